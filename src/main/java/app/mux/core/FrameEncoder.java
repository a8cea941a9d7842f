package app.mux.core;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the data of one channel to an {@link OutputStream} as frames
 * tagged with the channel id.
 */
public interface FrameEncoder
{
    /**
     * Pack the data into frames and write them to the given stream.
     *
     * @param interleavedData the data read from the channel
     * @param channelId the channel id to tag the frames with
     * @param os the output stream to write frames to
     * @throws IOException on write errors
     */
    void writeFrames(byte[] interleavedData, byte channelId, OutputStream os) throws IOException;
}
