package app.net.mux.protocol;

/**
 * A channel that takes bytes in and gives bytes out.
 */
public interface ByteConsumer
{
    /** Take incoming bytes. */
    void feed(byte[] data) throws ProtocolException;

    /** Give up to {@code count} bytes of output. */
    byte[] read(int count) throws ProtocolException;

    /** Whether the channel is done and succeeded. */
    boolean allFinished();

    /** Whether the channel is done and all of its output was read. */
    boolean allEmpty();
}
