package app.mux.codec;

/**
 * An ordered queue of frames.
 */
public interface FrameQueue
{
    /** Add a frame at the end. */
    void offer(Frame frame);

    /** The number of frames queued. */
    int size();

    /**
     * The frame at {@code index}.
     *
     * @throws ArrayIndexOutOfBoundsException past the end of the queue
     */
    Frame frameAt(int index) throws ArrayIndexOutOfBoundsException;

    /** Remove the frame at {@code index}. */
    void discard(int index);
}
