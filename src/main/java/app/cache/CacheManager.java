package app.cache;

/**
 * <p>
 * Singleton holding the shared cache event queue.
 * </p>
 *
 * @see       Cache
 */

public class CacheManager
{
	public static CacheManager getInstance()
	{
		return instance;
	}

	private static CacheManager instance = new CacheManager();

	private CacheManager()
	{
	}

	public CacheEventQueue getQueue()
	{
		return queue;
	}

	private CacheEventQueue queue = new CacheEventQueue();
}
