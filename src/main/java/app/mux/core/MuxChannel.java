package app.mux.core;

import app.net.mux.protocol.ByteConsumer;

/**
 * Common type of the mux channel implementations; it adds nothing to
 * {@link app.net.mux.protocol.ByteConsumer}.
 */
public interface MuxChannel extends ByteConsumer
{
}
