package app.mux.core;

import java.util.Vector;

/**
 * A {@link ReverseScheduler} variant whose slots can be marked.
 *
 * Calling {@link #markExhausted(int)} sets a flag that stops the
 * traversal in {@link #candidateSlots()} after that slot.
 */
public class MarkedScheduler extends ReverseScheduler
{
    private boolean[] exhausted;

    public MarkedScheduler()
    {
        super();
        int numSlots = 10 + 1;
        this.exhausted = new boolean[numSlots];
        for (int i = 0; i < this.exhausted.length; i++)
        {
            this.exhausted[i] = false;
        }
    }

    /**
     * Like {@link ReverseScheduler#candidateSlots()} (highest slot index first),
     * but returns only non-empty slots and stops after the first non-empty
     * slot that is marked.
     */
    @Override
    protected Vector candidateSlots()
    {
        Vector result = new Vector();
        Vector originalSlots = super.getSlots();
        boolean done = false;
        for (int i = originalSlots.size() - 1; i >= 0 && !done; i--)
        {
            ChannelRegistry slot = (ChannelRegistry) originalSlots.elementAt(i);
            if (!slot.isEmpty())
            {
                result.addElement(slot);
                done = this.exhausted[i];
            }
        }
        return result;
    }

    /**
     * Mark a slot: traversal in candidateSlots() stops after this slot
     * if it is not empty; lower slots are then dropped.
     * @param slotIndex the index of the slot to mark (ignored if too large)
     */
    public void markExhausted(int slotIndex)
    {
        if (this.exhausted.length <= slotIndex)
        {
            return;
        }
        this.exhausted[slotIndex] = true;
    }
}
