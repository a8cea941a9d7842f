package app.mux.core;

import app.net.mux.ReadBuffer;
import app.net.mux.protocol.ByteConsumer;
import app.net.mux.protocol.ProtocolException;
import app.net.mux.protocol.framing.FrameAssembler;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Scheduler over {@link app.net.mux.protocol.ByteConsumer} channels.
 *
 * <p>The scheduler is built on an 11-slot priority system: each slot
 * holds a {@link ChannelRegistry} of channels. Incoming frames are routed
 * to the slot of their channel id; output is read from the
 * highest-priority non-empty slot and buffered.
 *
 * <p>{@link ReverseScheduler} and {@link MarkedScheduler} change how
 * output is gathered across the slots.
 */
public class MuxScheduler implements MuxChannel
{
    private static final String ERR_UNEXPECTED_FRAME = decode("");

    private Vector slots;
    private FrameAssembler deframeStream;
    protected ReadBuffer readBuffer;
    private Hashtable channelIdByteToSlot;

    public MuxScheduler()
    {
        this.deframeStream = new FrameAssembler();
        this.readBuffer = new ReadBuffer();
        this.channelIdByteToSlot = new Hashtable();
        int numSlots = 10 + 1;
        this.slots = new Vector();
        for (int i = numSlots - 1; i >= 0; i--)
        {
            this.slots.addElement(new ChannelRegistry(new FrameWriter(this)));
        }
    }

    /**
     * Assign a channel to a priority slot.
     * @param consumer the ByteConsumer to mux
     * @param priority the slot number (clamped to 0..numSlots-1)
     * @param idByte   the single-byte channel identifier
     */
    public void assign(ByteConsumer consumer, int priority, Object idByte)
    {
        int numSlots = 10 + 1;
        if (priority > numSlots - 1)
        {
            priority = numSlots - 1;
        }
        else if (priority < 0)
        {
            priority = 0;
        }
        ChannelRegistry slot = (ChannelRegistry) this.slots.elementAt(priority);
        slot.register(consumer, ((Byte) idByte).byteValue());
        this.channelIdByteToSlot.put(idByte, new Integer(priority));
    }

    public synchronized void feed(byte[] rawFrames) throws ProtocolException
    {
        this.deframeStream.push(rawFrames);
        while (this.deframeStream.hasFrame())
        {
            byte[] frameData = this.deframeStream.nextFrame();
            if (frameData.length <= 0)
            {
                throw new ProtocolException(ERR_UNEXPECTED_FRAME);
            }
            byte idByte = frameData[0];
            byte[] payload = new byte[frameData.length - 1];
            System.arraycopy(frameData, 1, payload, 0, payload.length);

            Integer slotIndex = (Integer) this.channelIdByteToSlot.get(new Byte(idByte));
            if (slotIndex != null)
            {
                ChannelRegistry slot = (ChannelRegistry) this.slots.elementAt(slotIndex.intValue());
                slot.deliver(idByte, payload);
            }
        }
        // Let every slot drain its channels
        for (int i = this.slots.size() - 1; i >= 0; i--)
        {
            ChannelRegistry slot = (ChannelRegistry) this.slots.elementAt(i);
            slot.drain();
        }
    }

    /** Find the highest-priority non-empty slot; slot 0 when all are empty. */
    private ChannelRegistry selectSlot()
    {
        ChannelRegistry slot = null;
        boolean found = false;
        for (int i = this.slots.size() - 1; !found && i >= 0; i--)
        {
            slot = (ChannelRegistry) this.slots.elementAt(i);
            found = !slot.isEmpty();
        }
        return slot;
    }

    protected Vector getSlots()
    {
        return this.slots;
    }

    public byte[] read(int byteCount) throws ProtocolException
    {
        if (byteCount == 0)
        {
            return new byte[0];
        }

        if (this.readBuffer.available() < byteCount)
        {
            int remaining = byteCount - this.readBuffer.available();
            byte[] data = this.selectSlot().readBytes(remaining);
            this.readBuffer.append(data);
        }

        int avail = Math.min(byteCount, this.readBuffer.available());
        if (avail == 0)
        {
            return new byte[0];
        }
        byte[] result = new byte[avail];
        this.readBuffer.read(result);
        return result;
    }

    public boolean allFinished()
    {
        boolean result = true;
        for (int i = this.slots.size() - 1; i >= 0; i--)
        {
            ChannelRegistry slot = (ChannelRegistry) this.slots.elementAt(i);
            result = result && slot.isFinished();
        }
        return result;
    }

    public boolean allEmpty()
    {
        boolean result = true;
        for (int i = this.slots.size() - 1; i >= 0; i--)
        {
            ChannelRegistry slot = (ChannelRegistry) this.slots.elementAt(i);
            result = result && slot.isEmpty();
        }
        return result;
    }

    private static String decode(String encoded)
    {
        char[] ca = encoded.toCharArray();
        int l = ca.length;
        int i = 0;
        while (i < l)
        {
            ca[i] = (char) (ca[i] ^ (new int[]{122, 83, 125, 31, 73})[i % 5]);
            i++;
        }
        return new String(ca).intern();
    }
}
