package app.cache;

import app.crypto.Transform;

/**
 * <p>
 * EncodingCache is a type of Cache that on initialization expects a
 * codec of which it encodes all entries with. The cache uses this
 * codec in any and all encoding of byte stores.
 * </p>
 *
 * @see       Cache
 */

public class EncodingCache extends AbstractCache {

	/**
	 * Creates an unspecified instance of an EncodingCache.
	 *
	 * @see CacheEntry
	 *
	 */

	public EncodingCache()
	{
		super();
	}

	public EncodingCache(Object ctx)
	{
		super(ctx);
	}

	protected CacheEntry createEntry(Transform codec)
	{
		return new EncodingCacheEntry(codec);
	}
}
