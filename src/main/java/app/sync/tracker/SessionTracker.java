package app.sync.tracker;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

/**
 * Sets the keyboard order of a panel's frames from their queue.
 */
public class SessionTracker
{

    /**
     * The instance is built eagerly; setQueue must be called before applyKeyboardOrder or queue is
     * null.
     */
    private static SessionTracker instance = new SessionTracker();

    private PacketQueue queue;

    private SessionTracker()
    {
    }

    public static SessionTracker getInstance()
    {
        return instance;
    }

    public void setQueue(PacketQueue queue)
    {
        this.queue = queue;
    }

    /**
     * Make Tab go from each frame of the queue to the next, and Shift+Tab
     * back, wrapping, in the container of the frames; focus starts at the
     * first frame.
     */
    public void applyKeyboardOrder()
    {
        // Every queued frame must be a Component; an empty queue fails at order[0] with
        // ArrayIndexOutOfBoundsException.
        final Component order[] = new Component[queue.size()];
        for(int i = 0; i < order.length; i++)
            order[i] = (Component) queue.frameAt(i);
        // All frames are taken to share the parent of the first.
        Container container = order[0].getParent();
        container.setFocusCycleRoot(true);
        container.setFocusTraversalPolicy(new FocusTraversalPolicy() {

            private int indexOf(Component component)
            {
                for(int i = 0; i < order.length; i++)
                    if(order[i] == component)
                        return i;
                // A component not in the order counts as the first, so Tab from it goes to the
                // second frame.
                return 0;
            }

            public Component getComponentAfter(Container root, Component component)
            {
                return order[(indexOf(component) + 1) % order.length];
            }

            public Component getComponentBefore(Container root, Component component)
            {
                // Adding the length keeps the index non-negative: with 3 frames, before index 0 is
                // (0 + 3 - 1) % 3 = 2.
                return order[(indexOf(component) + order.length - 1) % order.length];
            }

            public Component getFirstComponent(Container root)
            {
                return order[0];
            }

            public Component getLastComponent(Container root)
            {
                return order[order.length - 1];
            }

            public Component getDefaultComponent(Container root)
            {
                return order[0];
            }
        });
    }
}
