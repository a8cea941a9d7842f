package base.event;

import java.util.EventObject;

/**
 * An event of a numbered type, raised at a given time, carrying a payload.
 */
public class Event extends EventObject {

	private int type;
	private long time;
	private Object payload;

	/**
	 * @param source  the object that raised the event
	 * @param type    the kind of event
	 * @param time    when it was raised, in milliseconds
	 * @param payload what the event carries
	 */
	public Event(Object source, int type, long time, Object payload)
	{
		super(source);
		this.type = type;
		this.time = time;
		this.payload = payload;
	}

	/**
	 * @return the kind of event
	 */
	public int getType()
	{
		return type;
	}

	/**
	 * @return what the event carries
	 */
	public Object getPayload()
	{
		return payload;
	}
}
