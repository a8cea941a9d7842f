package app.sync.tracker;

import app.util.Queue;

/**
 * The frames of a panel in their keyboard order.
 */
public class PacketQueue
    extends Queue
{

    /**
     * Add a frame after those already queued.
     */
    public void enqueue(Frame frame)
    {
        push(frame);
    }

    /**
     * @return the frame at the given place in the order
     */
    public Frame frameAt(int index)
    {
        return (Frame) items.elementAt(index);
    }
}
