package app.cache;

import java.util.Hashtable;

/**
 * <p>
 * Provides access to important, shared cache resources in a global context.
 * </p>
 *
 * @see       Cache
 */

public class CacheRegistry {

	private static CacheRegistry instance = new CacheRegistry();

	static {
		Cache c = new DecodingCache(CacheTypes.PRIMARY_TYPE);
		instance.putCache(CacheTypes.PRIMARY_TYPE, c);
		c = new DecodingCache(CacheTypes.SECONDARY_TYPE);
		instance.putCache(CacheTypes.SECONDARY_TYPE, c);
		c = new EncodingCache(CacheTypes.ENCODED_TYPE);
		instance.putCache(CacheTypes.ENCODED_TYPE, c);
	}

	public static CacheRegistry getInstance()
	{
		return instance;
	}

	private Hashtable caches = new Hashtable();

	private CacheRegistry()
	{
	}

	private void putCache(Object key, Cache cache)
	{
		caches.put(key, cache);
	}

	/**
	 * Returns an instance of the primary cache.
	 *
	 * @see Cache
	 */
	public Cache getPrimaryCache()
	{
		return (Cache)caches.get(CacheTypes.PRIMARY_TYPE);
	}

	/**
	 * Returns an instance of the secondary cache.
	 *
	 * @see Cache
	 */
	public Cache getSecondaryCache()
	{
		return (Cache)caches.get(CacheTypes.SECONDARY_TYPE);
	}

	/**
	 * Returns an instance of the tertiary, generally encoded cache.
	 *
	 * @see Cache
	 */
	public Cache getTertiaryCache()
	{
		return (Cache)caches.get(CacheTypes.ENCODED_TYPE);
	}

}
