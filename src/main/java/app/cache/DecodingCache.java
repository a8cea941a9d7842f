package app.cache;

import app.crypto.Transform;

/**
 * <p>
 * DecodingCache is a type of Cache that on initialization expects a
 * codec of which it assumes all entries are encoded with. The cache
 * uses this codec in any and all decoding of byte stores. The clients
 * of this cache need have no concern as to what the codec may do--
 * what was put() can be get()-ed without modification by the client.
 * </p>
 *
 * @see       Cache
 */

public class DecodingCache extends AbstractCache {

	/**
	 * Creates an unspecified instance of a DecodingCache.
	 *
	 * @see CacheEntry
	 *
	 */

	public DecodingCache()
	{
		super();	
	}

	public DecodingCache(Object ctx)
	{
		super(ctx);
	}

	protected CacheEntry createEntry(Transform codec)
	{
		return new DecodingCacheEntry(codec);
	}
}
