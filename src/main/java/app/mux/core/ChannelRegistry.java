package app.mux.core;

import app.net.mux.protocol.ByteConsumer;
import app.net.mux.protocol.ProtocolException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the channels of one priority slot: delivers incoming payloads to
 * them and reads their output in turn as frames tagged with the channel id.
 */
public class ChannelRegistry
{
    private Vector channelOrder;
    private Hashtable channelsByIdByte;
    private boolean allFinished;
    private FrameEncoder frameWriter;

    public ChannelRegistry(FrameEncoder fw)
    {
        this.frameWriter = fw;
        this.channelOrder = new Vector();
        this.channelsByIdByte = new Hashtable();
        this.allFinished = true;
    }

    /** Register a channel under the given id. */
    public void register(ByteConsumer consumer, byte channelIdByte)
    {
        Byte key = new Byte(channelIdByte);
        this.channelOrder.addElement(key);
        this.channelsByIdByte.put(key, consumer);
    }

    /** Remove a channel from this registry. */
    public ByteConsumer unregister(byte channelIdByte)
    {
        Byte key = new Byte(channelIdByte);
        ByteConsumer c = (ByteConsumer) this.channelsByIdByte.remove(key);
        if (c != null)
        {
            this.channelOrder.removeElement(key);
        }
        return c;
    }

    /** Deliver a frame payload to the appropriate channel. */
    public void deliver(byte channelIdByte, byte[] payload) throws ProtocolException
    {
        ByteConsumer consumer = (ByteConsumer) this.channelsByIdByte.get(new Byte(channelIdByte));
        if (consumer == null)
        {
            throw new ProtocolException(ChannelRegistry.MSGS[0] + channelIdByte);
        }

        consumer.feed(payload);

        // Once the channel is done, record its result and drop it
        if (consumer.allEmpty())
        {
            this.allFinished = this.allFinished && consumer.allFinished();
            this.unregister(channelIdByte);
        }
    }

    /** Feed an empty payload to every channel and drop those that are done. */
    public void drain() throws ProtocolException
    {
        for (int i = 0; i < this.channelOrder.size(); i++)
        {
            Byte id = (Byte) this.channelOrder.elementAt(i);
            ByteConsumer consumer = (ByteConsumer) this.channelsByIdByte.get(id);
            consumer.feed(new byte[0]);
            if (consumer.allEmpty())
            {
                this.allFinished = this.allFinished && consumer.allFinished();
                this.unregister(id.byteValue());
                i--;
            }
        }
    }

    /**
     * Read up to {@code size} bytes of framed output, taking chunks from
     * the channels in turn until enough is produced or no channel
     * produces anything more.
     */
    public synchronized byte[] readBytes(int size) throws ProtocolException
    {
        if (size == 0)
        {
            return new byte[0];
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
        int totalProduced = Integer.MAX_VALUE;
        // Fair share of the request for each channel
        int fairShare = (int) Math.ceil((double) size / this.channelOrder.size());

        while (totalProduced > 0 && baos.size() < size)
        {
            totalProduced = 0;
            int chunkSize = Math.max(8, Math.min(64,
                    Math.min(size - baos.size(), fairShare)));
            for (int i = 0; i < this.channelOrder.size() && baos.size() < size; i++)
            {
                // Rotate the first channel to the end of the order
                Object tmp = this.channelOrder.elementAt(0);
                this.channelOrder.removeElementAt(0);
                this.channelOrder.addElement(tmp);

                byte channelIdByte = ((Byte) tmp).byteValue();
                ByteConsumer consumer = (ByteConsumer) this.channelsByIdByte.get(tmp);
                byte[] produced = consumer.read(chunkSize);
                if (produced.length > 0)
                {
                    totalProduced += produced.length;
                    try
                    {
                        frameWriter.writeFrames(produced, channelIdByte, baos);
                    }
                    catch (IOException e)
                    {
                        throw new ProtocolException(ChannelRegistry.MSGS[1] + e.getMessage(), e);
                    }
                }

                // If channel is done, record its result and remove it
                if (consumer.allEmpty())
                {
                    this.allFinished = this.allFinished && consumer.allFinished();
                    this.unregister(channelIdByte);
                    i--;
                }
            }
        }

        return baos.toByteArray();
    }

    /** Check if all channels in this registry are done and all of them finished successfully. */
    public boolean isFinished()
    {
        return this.isEmpty() && this.allFinished;
    }

    /** Check if this registry has no channels registered. */
    public boolean isEmpty()
    {
        return this.channelsByIdByte.size() == 0;
    }

    private static String[] MSGS;

    static
    {
        MSGS = new String[]{decode(""), decode("")};
    }

    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int[] key = {33, 119, 90, 105, 92};
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] = (char) (chars[i] ^ key[i % 5]);
        }
        return new String(chars).intern();
    }
}
