/*
 * Keeps listeners in the order added and hands each event to them in that order, on the calling
 * thread.
 */
package app.net.mux.protocol.codec.event;

import java.util.Vector;

/**
 * Hands each event to every listener added.
 */
public class EventDispatcher
{
    private Vector listeners = new Vector();

    /**
     * A listener added twice receives each event twice.
     */
    public void addListener(EventListener listener)
    {
        this.listeners.addElement(listener);
    }

    public void dispatch(Event event)
    {
        for (int i = 0; i < this.listeners.size(); i++)
        {
            ((EventListener) this.listeners.elementAt(i)).onEvent(event);
        }
    }
}
