package app.cache;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>
 * The cache class acts as a simple storage system for arrays of bytes
 * contained in a cache-entry object. Users of this class must provide a key
 * for the entry, which acts as a unique store for the object. This can be
 * used to store multiple cache instances of the same or similar content, for
 * example a list of separate stories.
 * </p>
 *
 * @see CacheEntry
 */

public class Cache {

	public Cache()
	{
	}

	public Cache(Object ctx)
	{
		this();
		setContext(ctx);
	}

	public void setContext(Object ctx)
	{
		context = ctx;
	}

	public int size()
	{
		return entries.size();
	}

	public void put(Object key, CacheEntry entry)
	{
		if (entries.containsKey(key))
			keyOrder.removeElement(key);
		entries.put(key, entry);
		keyOrder.addElement(key);
		// Event type 0: entry put.
		notifyListeners(new CacheEvent(this, 0, key));
	}

	public CacheEntry remove(Object key)
	{
		Object retval = entries.remove(key);
		if (retval != null) {
			keyOrder.removeElement(key);
			// Event type 1: entry removed.
			notifyListeners(new CacheEvent(this, 1, key));
		}
		return (CacheEntry)retval;
	}

	public Enumeration keys()
	{
		return keyOrder.elements();
	}

	public Enumeration values()
	{
		CacheEntry intermediate;
		Vector aggregator = new Vector();
		Enumeration inputter = keyOrder.elements();
		while (inputter.hasMoreElements()) {
			Object key = inputter.nextElement();
			intermediate = null;
			if (key != null)
				intermediate = (CacheEntry)entries.get(key);
			if (intermediate != null)
				aggregator.addElement(intermediate);
		}
		return aggregator.elements();
	}

	public boolean containsEntry(CacheEntry entry)
	{
		return entries.contains(entry);
	}

	public CacheEntry get(Object key)
	{
		return (CacheEntry)entries.get(key);
	}

	public Object keyAt(int offset)
	{
		return keyOrder.elementAt(offset);
	}

	public CacheEntry valueAt(int offset)
	{
		Object key = keyOrder.elementAt(offset);
		return (CacheEntry)entries.get(key);
	}

	public void addListener(CacheListener listener)
	{
		if (listeners.contains(listener))
			return;
		listeners.addElement(listener);
	}

	public void removeListener(CacheListener listener)
	{
		if (!listeners.contains(listener))
			return;
		synchronized ( listeners ) {
			listeners.removeElement(listener);
		}
	}

	private void notifyListeners(CacheEvent e)
	{
		if (listeners.size() == 0)
			return;
		synchronized ( listeners ) {
			int i = 0;
			while (i < listeners.size()) {
				((CacheListener)listeners.elementAt(i)).onEvent(e);
				i++;
			}
		}
	}

	private Hashtable entries = new Hashtable();
	private Vector keyOrder = new Vector();

	private Vector listeners = new Vector();

	private Object context;
}
