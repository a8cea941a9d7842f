package app.net.mux.protocol.codec.event;

/**
 * An event of the session encoder.
 */
public class EncodeEvent extends Event
{
    public EncodeEvent(Object source, int type, Object payload)
    {
        super(source, type, payload);
    }
}
