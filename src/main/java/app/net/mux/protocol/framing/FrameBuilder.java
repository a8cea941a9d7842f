package app.net.mux.protocol.framing;

import app.util.ByteUtils;

import java.io.ByteArrayOutputStream;

/**
 * Builds length-prefixed frames: on the wire a frame is its length, as
 * {@link ByteUtils#intToBytes(int)}, then its payload.
 */
public class FrameBuilder
{
    private ByteArrayOutputStream frames = new ByteArrayOutputStream();
    private ByteArrayOutputStream open = new ByteArrayOutputStream();
    private boolean isOpen;

    /** Append bytes to the open frame. */
    public void add(byte[] data, int offset, int length)
    {
        this.open.write(data, offset, length);
        this.isOpen = true;
    }

    /**
     * Append bytes to the open frame.
     *
     * @return the bytes of the frames ended so far
     */
    public byte[] add(byte[] data)
    {
        this.add(data, 0, data.length);
        return this.frames.toByteArray();
    }

    /** End the open frame. */
    public void endFrame()
    {
        byte[] payload = this.open.toByteArray();
        this.frames.write(ByteUtils.intToBytes(payload.length), 0, 4);
        this.frames.write(payload, 0, payload.length);
        this.open.reset();
        this.isOpen = false;
    }

    /**
     * End the open frame, if any.
     *
     * @return the trailer of the stream, which is empty
     */
    public byte[] finish()
    {
        if (this.isOpen)
        {
            this.endFrame();
        }
        return new byte[0];
    }
}
