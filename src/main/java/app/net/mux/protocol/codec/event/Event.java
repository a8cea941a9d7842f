package app.net.mux.protocol.codec.event;

/**
 * An event of the session encoder or decoder, raised now.
 */
public class Event extends base.event.Event
{
    public Event(Object source, int type, Object payload)
    {
        super(source, type, System.currentTimeMillis(), payload);
    }
}
