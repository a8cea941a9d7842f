package app.mux;

import static org.junit.Assert.*;

import app.mux.core.MarkedScheduler;
import app.mux.core.MuxScheduler;
import app.mux.core.ReverseScheduler;
import app.net.mux.ReadBuffer;
import app.net.mux.protocol.ByteConsumer;
import app.net.mux.protocol.ProtocolException;
import app.util.ByteUtils;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class MuxTest {

    /** A channel that gives what it was set to send and keeps what it was fed. */
    static class Channel implements ByteConsumer
    {
        /**
         * out holds what the channel sends; in collects what it was fed.
         */
        ReadBuffer out = new ReadBuffer();
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        boolean done;

        Channel(String send, boolean done)
        {
            out.append(send.getBytes());
            this.done = done;
        }

        public void feed(byte[] data)
        {
            in.write(data, 0, data.length);
        }

        public byte[] read(int count)
        {
            // Fewer than count bytes come back once out runs low, and an empty array when nothing
            // is left.
            byte[] result = new byte[Math.min(count, out.available())];
            out.read(result);
            return result;
        }

        public boolean allFinished()
        {
            return done;
        }

        public boolean allEmpty()
        {
            // Empty only once done and all its output was read.
            return done && out.available() == 0;
        }

        String received()
        {
            return new String(in.toByteArray());
        }
    }

    private static Channel[] receivers(MuxScheduler scheduler)
    {
        Channel[] channels = { new Channel("", false), new Channel("", false) };
        // The third argument is the id the frames are routed by; it must match the sender's, while
        // 5 and 2 set the priority.
        scheduler.assign(channels[0], 5, Byte.valueOf((byte) 1));
        scheduler.assign(channels[1], 2, Byte.valueOf((byte) 2));
        return channels;
    }

    private static MuxScheduler senders(MuxScheduler scheduler)
    {
        scheduler.assign(new Channel("high priority data", true), 5, Byte.valueOf((byte) 1));
        scheduler.assign(new Channel("low", true), 2, Byte.valueOf((byte) 2));
        return scheduler;
    }

    @Test
    public void channelsAreMuxedByPriorityAndRoutedById() throws ProtocolException
    {
        MuxScheduler sender = senders(new MuxScheduler());
        MuxScheduler receiver = new MuxScheduler();
        Channel[] in = receivers(receiver);
        // One read carries only the highest-priority channel's frame even with room for more;
        // "low" follows on the next read.
        byte[] first = sender.read(1000);
        // fed back in any split
        receiver.feed(ByteUtils.subArray(first, 0, 3));
        receiver.feed(ByteUtils.subArray(first, 3, first.length - 3));
        assertEquals("high priority data", in[0].received());
        assertEquals("", in[1].received());
        assertFalse(sender.allEmpty());
        receiver.feed(sender.read(1000));
        assertEquals("low", in[1].received());
        assertTrue(sender.allEmpty());
        assertTrue(sender.allFinished());
        // Once every channel is empty a read gives an empty array.
        assertEquals(0, sender.read(1000).length);
    }

    @Test
    public void noChannelIsSkippedAfterADroppedOne() throws ProtocolException
    {
        MuxScheduler done = new MuxScheduler();
        for (int i = 1; i <= 3; i++)
            done.assign(new Channel("", true), 5, Byte.valueOf((byte) i));
        // Feeding nothing still drops every done channel; all three must go, none skipped while
        // the list shrinks.
        done.feed(new byte[0]);
        assertTrue(done.allEmpty());
        assertTrue(done.allFinished());
        MuxScheduler sender = new MuxScheduler();
        // Channel 1 is done and empty and is dropped; channel 2 must still be read in the same
        // call.
        sender.assign(new Channel("", true), 5, Byte.valueOf((byte) 1));
        sender.assign(new Channel("data", true), 5, Byte.valueOf((byte) 2));
        MuxScheduler receiver = new MuxScheduler();
        Channel[] in = receivers(receiver);
        receiver.feed(sender.read(50));
        assertEquals("data", in[1].received());
    }

    @Test
    public void framesForNoOpenChannelAreRejected() throws ProtocolException
    {
        MuxScheduler receiver = new MuxScheduler();
        // The receiving channel is done, so it is dropped after taking its first frame and the
        // second frame for id 1 has no channel.
        receiver.assign(new Channel("", true), 5, Byte.valueOf((byte) 1));
        // the channel is done after its first frame and is dropped
        receiver.feed(senders(new MuxScheduler()).read(1000));
        try
        {
            receiver.feed(senders(new MuxScheduler()).read(1000));
            fail();
        }
        catch (ProtocolException expected)
        {
        }
        try
        {
            // Bytes fed to a scheduler with no channel assigned are rejected.
            new MuxScheduler().feed(ByteUtils.intToBytes(0));
            fail();
        }
        catch (ProtocolException expected)
        {
        }
    }

    @Test
    public void reverseSchedulerReadsEverySlot() throws ProtocolException
    {
        MuxScheduler receiver = new MuxScheduler();
        Channel[] in = receivers(receiver);
        receiver.feed(senders(new ReverseScheduler()).read(1000));
        assertEquals("high priority data", in[0].received());
        assertEquals("low", in[1].received());
    }

    @Test
    public void markedSchedulerStopsAfterTheMarkedSlot() throws ProtocolException
    {
        MarkedScheduler marked = new MarkedScheduler();
        // The slot of priority 5 is marked, so reading stops after it and "low" is never sent.
        marked.markExhausted(5);
        MuxScheduler receiver = new MuxScheduler();
        Channel[] in = receivers(receiver);
        receiver.feed(senders(marked).read(1000));
        assertEquals("high priority data", in[0].received());
        assertEquals("", in[1].received());
    }
}
