package app.cache;

/**
 * <p>
 * We associate the cache fields that are significant to our mutation queue: the
 * store for the data itself, and its current index in the cache. Events that
 * represent changes to entries also transport this object.
 * </p>
 *
 * @see       Cache
 * @see       CacheEvent
 */

public class IndexedEntry
{
	public IndexedEntry(int i, CacheEntry e)
	{
		setIndex(i);
		setEntry(e);
	}

	public CacheEntry getEntry()
	{
		return entry;
	}

	public void setEntry(CacheEntry e)
	{
		entry = e;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int i)
	{
		index = i;
	}

	private CacheEntry entry;
	private int index;
}
