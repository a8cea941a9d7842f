package app.net.mux.protocol.framing;

import app.net.mux.ReadBuffer;
import app.util.ByteUtils;

/**
 * Takes a stream of frames written by {@link FrameBuilder}, split in any
 * way, and gives back their payloads.
 */
public class FrameAssembler
{
    private ReadBuffer pending = new ReadBuffer();
    private byte[] length = null;

    /** Take the next part of the stream. */
    public void push(byte[] data)
    {
        this.pending.append(data);
    }

    /** Whether a whole frame has arrived. */
    public boolean hasFrame()
    {
        if (this.length == null && this.pending.available() >= 4)
        {
            this.length = new byte[4];
            this.pending.read(this.length);
        }
        return this.length != null
            && this.pending.available() >= ByteUtils.bytesToInt(this.length);
    }

    /** The payload of the next whole frame, or null if none has arrived. */
    public byte[] nextFrame()
    {
        if (!this.hasFrame())
        {
            return null;
        }
        byte[] payload = new byte[ByteUtils.bytesToInt(this.length)];
        this.pending.read(payload);
        this.length = null;
        return payload;
    }
}
