/*
 * Keeps frames in memory in the order they were offered; callers count them, read one by position
 * and remove one by position, each call locking the instance so threads can share it.
 */
package app.mux.codec;

import java.util.Vector;

/**
 * A {@link FrameQueue} held in memory.
 */
public class DefaultOutput implements FrameQueue
{
    private Vector frames = new Vector();

    public synchronized void offer(Frame frame)
    {
        this.frames.addElement(frame);
    }

    public synchronized int size()
    {
        return this.frames.size();
    }

    public synchronized Frame frameAt(int index) throws ArrayIndexOutOfBoundsException
    {
        return (Frame) this.frames.elementAt(index);
    }

    /**
     * Removing a frame moves every later frame down one index, so a caller walking the queue must
     * not advance its index after a discard.
     */
    public synchronized void discard(int index)
    {
        this.frames.removeElementAt(index);
    }
}
