package app.net.mux.protocol.codec.event;

/**
 * An event of the session decoder.
 */
public class DecodeEvent extends Event
{
    public DecodeEvent(Object source, int type, Object payload)
    {
        super(source, type, payload);
    }
}
