package app.cache;

import base.event.Event;

/**
 * <p>
 * Basic collection of cache mutation events. Constructors specify a source
 * object as well as a IndexedEntry with which the listener can determine
 * what kind of change took place.
 * </p>
 *
 * @see       Cache
 * @see       IndexedEntry
 */

public class IndexedEntryEvent extends Event {

	public IndexedEntryEvent(Object source, IndexedEntry entry)
	{
		this(source, 0, System.currentTimeMillis(), entry);
	}

	public IndexedEntryEvent(Object source, int kind, long time, IndexedEntry entry)
	{
		super(source, kind, time, entry);
	}

	public IndexedEntry getIndexedEntry()
	{
		return (IndexedEntry)getPayload();
	}
}
