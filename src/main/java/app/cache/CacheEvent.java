package app.cache;

import base.event.Event;

/**
 * <p>
 * A CacheEvent instance is generated and passed to listeners attached to a
 * cache who subsequently receive notification when the events occur. This class
 * defines the data members that make up such an event.
 * </p>
 *
 * @see       Cache
 */

public class CacheEvent
	extends Event {

	public CacheEvent(Object source, int type, Object content)
	{
		this(source, type, System.currentTimeMillis(), content);
	}

	public CacheEvent(Object source, int type, long time, Object content)
	{
		super(source, type, time, content);
	}

	public Object getContent()
	{
		return getPayload();
	}

	public String toString()
	{
		return labels[1] + getType() + labels[0] + getContent().toString();
	}
	private static String labels[] = {"", ""};
}
