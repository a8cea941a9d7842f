package app.net.mux.protocol.codec.event;

/**
 * Receives the events of the session encoder and decoder.
 */
public interface EventListener extends base.event.EventListener
{
}
