package app.net.mux.protocol.codec.event;

import base.event.EventListener;

/**
 * Receives the events of the session encoder and decoder.
 */
public interface EventListener2 extends EventListener
{
}
