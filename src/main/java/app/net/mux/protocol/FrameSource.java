package app.net.mux.protocol;

import app.net.mux.ReadBuffer;

/**
 * Base of the session encoder and decoder: buffers the bytes fed in and
 * the bytes emitted, and lets {@link #pump(int)} advance between the two.
 */
public abstract class FrameSource implements ByteConsumer
{
    private ReadBuffer input = new ReadBuffer();
    private ReadBuffer output = new ReadBuffer();
    private boolean locked;
    private boolean success;

    /** Buffer the incoming bytes and advance. */
    public void feed(byte[] data) throws ProtocolException
    {
        this.input.append(data);
        this.pump(0);
    }

    /** Advance, then give up to {@code count} bytes of what was emitted. */
    public byte[] read(int count) throws ProtocolException
    {
        this.pump(count);
        byte[] result = new byte[Math.min(count, this.output.available())];
        this.output.read(result);
        return result;
    }

    /** Advance the session, emitting up to {@code maxDataOut} bytes (all there is for 0). */
    protected abstract void pump(int maxDataOut) throws ProtocolException;

    /** The number of input bytes not yet taken. */
    protected int available()
    {
        return this.input.available();
    }

    /** Take {@code count} bytes of input. */
    protected byte[] take(int count)
    {
        byte[] result = new byte[count];
        this.input.read(result);
        return result;
    }

    /** Whether any input is left. */
    protected boolean hasRest()
    {
        return this.input.available() > 0;
    }

    /** Take all input left. */
    protected byte[] takeRest()
    {
        return this.take(this.input.available());
    }

    /** Add bytes to the output. */
    protected void emit(byte[] data)
    {
        this.output.append(data);
    }

    protected void setLocked(boolean locked)
    {
        this.locked = locked;
    }

    protected void setSuccess(boolean success)
    {
        this.success = success;
    }

    /** Called once the current session's codec is finished. */
    protected void onFinished()
    {
    }

    public boolean allFinished()
    {
        return this.locked && this.success;
    }

    public boolean allEmpty()
    {
        return this.locked && this.output.available() == 0;
    }
}
