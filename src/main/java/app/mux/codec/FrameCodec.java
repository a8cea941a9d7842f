package app.mux.codec;

import app.net.mux.protocol.ProtocolException;

/**
 * Encodes one frame in one session: takes what the peer sends and gives
 * what is to be sent to it.
 */
public interface FrameCodec
{
    /** The number of bytes ready to be read. */
    int available();

    /** Take bytes received from the peer. */
    void feed(byte[] data) throws ProtocolException;

    /** Give up to {@code max} bytes to send; all there is when {@code max} is 0. */
    byte[] read(int max) throws ProtocolException;

    /** Whether the session is over. */
    boolean isFinished();

    /** Whether the session succeeded. */
    boolean isSuccessful();
}
