package app.mux.codec;

/**
 * Decodes one frame in one session.
 */
public interface FrameDecoder extends FrameCodec
{
    /** The frame decoded by a successful session. */
    Frame takeFrame();
}
