/*
 * Buffers the IndexedEntry carried by each IndexedEntryEvent it receives as a listener, ignoring
 * other event types; callers drain it with dequeue and inspect it with peek.
 */
package app.cache;

import app.util.DataException;
import app.util.Queue;
import base.event.Event;

/**
 * <p>
 * Simple queue of mutation objects.
 * </p>
 *
 * @see       Cache
 * @see       CacheEvent
 */

public class CacheEventQueue implements CacheEventListener {

	public void enqueue(IndexedEntry ie)
	{
		queue.push(ie);
	}

	public IndexedEntry dequeue()
	{
		// A DataException from the queue is swallowed, so null means no entry was returned.
		try {
			return (IndexedEntry)queue.pop();
		} catch (DataException ex) {
		}
		return null;
	}

	public IndexedEntry peek()
	{
		try {
			return (IndexedEntry)queue.peek();
		} catch (DataException ex) {
		}
		return null;
	}

	public int size()
	{
		return queue.size();
	}

	public void onEvent(Event event)
	{
		if (!(event instanceof IndexedEntryEvent))
			return;
		IndexedEntryEvent ie = (IndexedEntryEvent)event;
		this.enqueue(ie.getIndexedEntry());
	}

	private Queue queue = new Queue();
}
