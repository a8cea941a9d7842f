/*
 * Runs an encoder and a decoder against each other through two MuxSchedulers, moving at most ten
 * bytes each way per round. It checks that frames from a queue arrive in order, and that a frame
 * the decoder refuses goes to the encoder's output queue without holding back the frames after it.
 * The test codecs send a length byte, an id byte and the text, and the answer is one byte: 1 for
 * accepted, 0 for refused.
 */
package app.mux.codec;

import static org.junit.Assert.*;

import app.mux.core.MuxScheduler;
import app.net.mux.protocol.ProtocolException;
import app.net.mux.protocol.codec.event.EventListener;
import app.util.ByteUtils;
import base.event.Event;
import java.io.ByteArrayOutputStream;
import java.util.Vector;
import org.junit.Test;

public class SessionCodecTest {

    /** The caller's frame: an id and a text. */
    static class TextFrame implements Frame
    {
        final long id;
        final String text;

        TextFrame(long id, String text)
        {
            this.id = id;
            this.text = text;
        }

        public long id()
        {
            return id;
        }
    }

    /** Sends [length][id][text] and waits for the peer's answer: 1 accepted, 0 rejected. */
    static class SendCodec implements FrameCodec
    {
        byte[] out;
        boolean finished;
        boolean successful;

        SendCodec(TextFrame frame)
        {
            byte[] text = frame.text.getBytes();
            // The length byte counts the id and the text, so "second" with id 2 becomes 7, then 2,
            // then its six letters: eight bytes in all. As a positive byte it holds only texts up
            // to 126 bytes.
            out = ByteUtils.concat(new byte[] { (byte) (text.length + 1), (byte) frame.id }, text);
        }

        public int available()
        {
            return out.length;
        }

        public void feed(byte[] data)
        {
            // An empty feed leaves the session open, and the first byte of any non-empty answer
            // decides success.
            if (data.length > 0)
            {
                finished = true;
                successful = data[0] == 1;
            }
        }

        public byte[] read(int max)
        {
            // A max of 0 means all that is left; whatever is returned is dropped from out, so
            // available falls accordingly.
            int count = max == 0 ? out.length : Math.min(max, out.length);
            byte[] result = ByteUtils.subArray(out, 0, count);
            out = ByteUtils.subArray(out, count, out.length - count);
            return result;
        }

        public boolean isFinished()
        {
            return finished;
        }

        public boolean isSuccessful()
        {
            return successful;
        }
    }

    /** Takes a frame as SendCodec writes it, rejects the text "bad" and answers. */
    static class AnswerDecoder extends SendCodec implements FrameDecoder
    {
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        TextFrame frame;

        AnswerDecoder()
        {
            super(new TextFrame(0, ""));
            // The super constructor fills out with bytes of its own frame; clearing them means
            // nothing is sent until a whole frame has been decoded.
            out = new byte[0];
        }

        public void feed(byte[] data)
        {
            in.write(data, 0, data.length);
            byte[] got = in.toByteArray();
            // A frame is whole once more bytes than its length byte have arrived, since the length
            // byte itself is one more: for "second" that is 8 bytes against a length of 7. The
            // text starts after the id, at offset 2.
            if (got.length > 0 && got.length > got[0])
            {
                frame = new TextFrame(got[1], new String(got, 2, got[0] - 1));
                finished = true;
                successful = !frame.text.equals("bad");
                out = new byte[] { (byte) (successful ? 1 : 0) };
            }
        }

        public Frame takeFrame()
        {
            return frame;
        }
    }

    static class Encoder extends AbstractEncoder
    {
        Encoder(FrameQueue input)
        {
            super(input, false);
        }

        protected FrameCodec createCodec(Frame frame)
        {
            return new SendCodec((TextFrame) frame);
        }
    }

    static class Decoder extends AbstractDecoder
    {
        Decoder(FrameQueue received)
        {
            super(received);
        }

        protected FrameDecoder createDecoder()
        {
            return new AnswerDecoder();
        }
    }

    static class Recorder implements EventListener
    {
        Vector types = new Vector();

        public void onEvent(Event event)
        {
            types.addElement(Integer.valueOf(event.getType()));
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test starts with empty queues, fresh
     * schedulers and empty recorders.
     */
    private final DefaultOutput input = new DefaultOutput();
    private final DefaultOutput received = new DefaultOutput();
    private final MuxScheduler sending = new MuxScheduler();
    private final MuxScheduler receiving = new MuxScheduler();
    private final Encoder encoder = new Encoder(input);
    private final Decoder decoder = new Decoder(received);
    private final Recorder encoded = new Recorder();
    private final Recorder decoded = new Recorder();

    private void run(String[] texts) throws ProtocolException
    {
        for (int i = 0; i < texts.length; i++)
        {
            input.offer(new TextFrame(i + 1, texts[i]));
        }
        encoder.addListener(encoded);
        decoder.addListener(decoded);
        sending.assign(encoder, 3, Byte.valueOf((byte) 7));
        receiving.assign(decoder, 3, Byte.valueOf((byte) 7));
        // Rounds stop once both schedulers report their output all read; the cap of 100 keeps a
        // stalled exchange from looping forever and lets the assertion below fail instead.
        for (int i = 0; i < 100 && !(sending.allEmpty() && receiving.allEmpty()); i++)
        {
            receiving.feed(sending.read(10));
            sending.feed(receiving.read(10));
        }
        assertTrue(sending.allEmpty() && receiving.allEmpty());
        // Every frame offered must have left the input queue, whether it was delivered or moved to
        // the output.
        assertEquals(0, input.size());
    }

    @Test
    public void framesArriveInOrderThroughTwoSchedulers() throws ProtocolException
    {
        run(new String[] { "first frame", "second", "third frame, longer than one read" });
        assertEquals(3, received.size());
        assertEquals("first frame", ((TextFrame) received.frameAt(0)).text);
        assertEquals(2L, received.frameAt(1).id());
        assertEquals("third frame, longer than one read", ((TextFrame) received.frameAt(2)).text);
        assertTrue(encoded.types.contains(Integer.valueOf(3)));
        assertTrue(decoded.types.contains(Integer.valueOf(3)));
        assertEquals(Integer.valueOf(0), encoded.types.lastElement());
        assertEquals(Integer.valueOf(0), decoded.types.lastElement());
        assertTrue(sending.allFinished());
        assertTrue(receiving.allFinished());
    }

    @Test
    public void aRejectedFrameIsTriedThreeTimesThenMovedToTheOutput() throws ProtocolException
    {
        DefaultOutput failed = new DefaultOutput();
        encoder.setOutput(failed);
        run(new String[] { "good", "bad", "good again" });
        assertEquals(2, received.size());
        // The refused frame with id 2 does not hold back the third frame, which arrives as the
        // second one received.
        assertEquals(3L, received.frameAt(1).id());
        assertEquals(1, failed.size());
        assertEquals(2L, failed.frameAt(0).id());
        int rejected = 0;
        for (int i = 0; i < encoded.types.size(); i++)
        {
            if (encoded.types.elementAt(i).equals(Integer.valueOf(14)))
            {
                rejected++;
            }
        }
        assertEquals(3, rejected);
        assertTrue(encoded.types.contains(Integer.valueOf(15)));
        assertTrue(decoded.types.contains(Integer.valueOf(15)));
        // After a refused frame neither scheduler reports allFinished, even though run has already
        // required both to have emptied their output.
        assertFalse(sending.allFinished());
        assertFalse(receiving.allFinished());
    }
}
