/*
 * Overrides read to fill the shared readBuffer from several priority slots instead of one.
 * candidateSlots lists the slots from the highest index down, and MarkedScheduler overrides it to
 * stop after a marked slot. read then asks each non-empty slot in that order for the bytes still
 * missing. It returns at most byteCount bytes from the buffer.
 */
package app.mux.core;

import app.net.mux.protocol.ProtocolException;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

/**
 * A {@link MuxScheduler} variant that gathers output from all non-empty
 * slots, highest slot index first, until the request is met.
 */
public class ReverseScheduler extends MuxScheduler
{
    /** The slots to read from, highest slot index first. */
    protected Vector candidateSlots()
    {
        Vector result = new Vector();
        Vector originalSlots = super.getSlots();
        // Empty slots are included here and skipped in read.
        for (int i = originalSlots.size() - 1; i >= 0; i--)
        {
            result.addElement(originalSlots.elementAt(i));
        }
        return result;
    }

    @Override
    public byte[] read(int byteCount) throws ProtocolException
    {
        if (byteCount == 0)
        {
            return new byte[0];
        }

        if (this.readBuffer.available() < byteCount)
        {
            int remaining = byteCount - this.readBuffer.available();
            Vector slots = this.candidateSlots();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int i = 0;
            // Example: for byteCount 100 with 30 bytes buffered, remaining is 70; if the first
            // slot returns 50, the next one is asked for 20. Because of framing, a slot can return
            // more than it was asked for, and the extra stays buffered for the next read.
            while (baos.size() < remaining && i < slots.size())
            {
                ChannelRegistry slot = (ChannelRegistry) slots.elementAt(i);
                if (!slot.isEmpty())
                {
                    byte[] data = slot.readBytes(remaining - baos.size());
                    baos.write(data, 0, data.length);
                }
                i++;
            }

            this.readBuffer.append(baos.toByteArray());
        }

        // This can be fewer than byteCount, or zero when no slot produced anything.
        int avail = Math.min(byteCount, this.readBuffer.available());
        if (avail == 0)
        {
            return new byte[0];
        }
        byte[] result = new byte[avail];
        this.readBuffer.read(result);
        return result;
    }
}
