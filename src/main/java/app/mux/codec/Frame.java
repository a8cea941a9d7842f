package app.mux.codec;

/**
 * A unit of data sent in one session of the encoder.
 */
public interface Frame
{
    /** The frame's identifier. */
    long id();
}
