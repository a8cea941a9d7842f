package app.mux.core;

import app.net.mux.protocol.framing.FrameBuilder;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Concrete {@link FrameEncoder} that packs bytes into tagged frames and
 * writes them to an {@link OutputStream}.
 *
 * Splits the input into chunks of at most 128 bytes, prepends the
 * channel id byte to each chunk, ends a frame after it and writes the
 * result.
 */
public class FrameWriter implements FrameEncoder
{
    private final MuxScheduler owner;

    /**
     * @param owner the scheduler that owns this writer
     */
    protected FrameWriter(MuxScheduler owner)
    {
        this.owner = owner;
    }

    public void writeFrames(byte[] interleavedData, byte channelId, OutputStream os) throws IOException
    {
        FrameBuilder builder = new FrameBuilder();
        int offset = 0;
        while (offset < interleavedData.length)
        {
            int payloadSize = Math.min(128, interleavedData.length - offset);
            // Prepend channel id as single byte
            builder.add(new byte[]{channelId});
            builder.add(interleavedData, offset, payloadSize);
            builder.endFrame();
            offset += payloadSize;
        }
        os.write(builder.add(builder.finish()));
    }
}
