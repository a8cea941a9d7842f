package app.cache;

import app.crypto.Transform;
import app.plain.PlainCodec;

/**
 * <p>
 * This is an abstract class for homogeneous collections of cache entries.
 * </p>
 *
 * @see       Cache
 */

public abstract class AbstractCache extends Cache {

	private Cache store = new Cache();
	private Transform codec;

	public AbstractCache()
	{
	}

	public AbstractCache(Object ctx)
	{
		super(ctx);
	}

	/***************************************************************
	 * Assigns a byte codec algorithm to this cache. Subsequent put
	 * operations create entries that use the algorithm for encoding/decoding
	 * entry bytes. In addition, entries put before a codec was assigned are
	 * moved into this cache with the new algorithm.
	 *
	 * @param c codec to assign to this cache
	 * @see Transform
	 * @see PlainCodec
	 * */
	public synchronized void setCodec(Transform c)
	{
		synchronized ( store ) {

			if (c == null)
				codec = new PlainCodec();
			else
				codec = c;

			// Move entries held back while no codec was set.
			while (store.size() > 0) {
				Object key = store.keyAt(0);
				put(key, store.remove(key));
			}
		}
	}

	public synchronized void put(Object key, CacheEntry entry)
	{
		if (codec == null) {
			store.put(key, entry);
		} else {
			synchronized ( store ) {
				CacheEntry codedEntry = createEntry(codec);
				codedEntry.setTime(entry.getTime());
				codedEntry.setKey(entry.getKey());
				codedEntry.setData(entry.getData());
				super.put(key, codedEntry);
			}
		}
	}

	protected abstract CacheEntry createEntry(Transform codec);
}
