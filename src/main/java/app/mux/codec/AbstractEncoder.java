/*
 * Encodes the frames of an input queue, one session per frame, in a synchronized pump state
 * machine. readAvailable calls pump(0) and then reports what the current codec has. Each session
 * emits 0x01 and builds a fresh FrameCodec for the frame at the head of the input. The codec is
 * fed the buffered bytes and its output is emitted. A frame stays at the head until it encodes
 * successfully or fails maxRetries times in a row; after that many failures it is moved to the
 * output queue. Once the input is empty and verification is off, the encoder emits 0x00 and locks.
 */
package app.mux.codec;

import app.net.mux.protocol.FrameSource;
import app.net.mux.protocol.ProtocolException;
import app.net.mux.protocol.codec.event.EncodeEvent;
import app.net.mux.protocol.codec.event.Event;
import app.net.mux.protocol.codec.event.EventDispatcher;
import app.net.mux.protocol.codec.event.EventListener;

/**
 * Writes the frames of the input queue as encoded sessions: 0x01 before
 * each session, 0x00 once the input is empty and the encoder may finish.
 * A frame that fails is retried up to three times and then moved to the
 * output queue.
 */
public abstract class AbstractEncoder extends FrameSource
{
    private static final String ERROR_NO_FRAME = decode("");

    private FrameQueue input;
    private FrameQueue output;
    private FrameCodec codec;
    private Frame currentFrame;
    private boolean started;
    private boolean finished;
    /**
     * True keeps the encoder waiting on an empty input instead of finishing; a constructor with
     * until false clears it.
     */
    private boolean verifying = true;

    /**
     * State codes: 0 waits for an input, 1 starts a session, 2 picks the head frame, 3 encodes, 5
     * and 6 are terminal.
     */
    private int state;

    private EventDispatcher events;
    private int maxRetries;
    /**
     * Counts failures of the current head frame; a success resets it, and so does giving up on the
     * frame.
     */
    private int retryCount;

    public AbstractEncoder()
    {
        // With no input, pump stays in INIT; until is false here, so once an input is set the
        // encoder finishes as soon as it is empty.
        this(null, null, false);
    }

    public AbstractEncoder(FrameQueue input, boolean until)
    {
        this(input, null, until);
    }

    /**
     * @param input
     * Frames to encode.
     * @param output
     * Receives the frames that failed too often; a
     * {@link DefaultOutput} when null.
     * @param until
     * When false, the encoder finishes as soon as the input is empty.
     */
    public AbstractEncoder(FrameQueue input, FrameQueue output, boolean until)
    {
        this.setInput(input);
        this.setOutput(output);
        this.events = new EventDispatcher();
        this.state = 0; // INIT
        this.retryCount = 0;
        this.maxRetries = 3;
        if (!until)
        {
            this.disableVerification();
        }
    }

    protected abstract FrameCodec createCodec(Frame frame);

    public void setInput(FrameQueue input)
    {
        this.input = input;
    }

    public void setOutput(FrameQueue output)
    {
        if (output == null)
        {
            // Substituting DefaultOutput lets pump call output.size() and output.offer without
            // null checks.
            this.output = new DefaultOutput();
        }
        else
        {
            this.output = output;
        }
    }

    public void disableVerification()
    {
        this.verifying = false;
    }

    protected int readAvailable() throws ProtocolException
    {
        // Let the state machine consume what is buffered
        this.pump(0);

        if (this.codec != null)
        {
            return this.codec.available();
        }
        else
        {
            return 0;
        }
    }

    protected synchronized void pump(int maxDataOut) throws ProtocolException
    {
        switch (this.state)
        {
            case 0: // INIT
                if (this.input == null)
                {
                    return;
                }
                this.state = 1; // START
                // fall through
            case 1:
            {
                // With verification on, an empty input just returns in state 1, so frames added
                // later start a new session on the next pump.
                if (this.input.size() == 0)
                {
                    if (!this.verifying)
                    {
                        // Nothing left to encode: send 0x00 and lock
                        this.emit(new byte[]{0x00});

                        this.setLocked(true);
                        // Success means no frame was given up, because only given-up frames are
                        // offered to the output.
                        this.setSuccess(this.output.size() == 0);
                        this.state = 5; // LOCKED
                        this.dispatchEvent(new EncodeEvent(this, 0, null));
                    }

                    return;
                }

                // There is input: send 0x01
                this.emit(new byte[]{0x01});
                this.state = 2; // OFFSET
                this.dispatchEvent(new EncodeEvent(this, 1, null));
            }
            // fall through: start the session with the first frame

            case 2:
            {
                // Reached after 0x01 has already been emitted; with an empty input the encoder
                // waits here in state 2 without emitting a second marker.
                if (this.input.size() <= 0)
                {
                    return;
                }

                try
                {
                    // The frame stays in the input until it is encoded or given up
                    this.currentFrame = this.input.frameAt(0);
                    // A new codec is built for every attempt, so a retry encodes the frame again
                    // from the start.
                    this.codec = this.createCodec(this.currentFrame);
                    this.started = false;
                    this.finished = false;
                    this.state = 3; // ENCODING
                    this.dispatchEvent(new EncodeEvent(this, 2,
                        new Long(this.currentFrame.id())));
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    this.setLocked(true);
                    this.setSuccess(false);
                    // Failing to get the head frame locks in state 6, sends event 12 and rethrows
                    // the exception wrapped in a ProtocolException.
                    this.state = 6; // LOCKED_BY_EXCEPTION
                    String aioobeMsg = ERROR_NO_FRAME;
                    this.dispatchEvent(new EncodeEvent(this, 12, aioobeMsg));
                    throw new ProtocolException(aioobeMsg, aioobe);
                }
            }
            // fall through: encode the buffered data

            case 3:
            {
                try
                {
                    int dataAvail = this.available();
                    // A pending rest is fed first; only when there is none are the available bytes
                    // taken, so a call feeds at most one of them.
                    if (this.hasRest())
                    {
                        byte[] data = this.takeRest();
                        this.codec.feed(data);
                        this.started = true;
                    }
                    else if (dataAvail > 0)
                    {
                        byte[] data = this.take(dataAvail);
                        this.codec.feed(data);
                        this.started = true;
                    }
                    byte[] encodedData = this.codec.read(maxDataOut);
                    if ((encodedData != null) && (encodedData.length > 0))
                    {
                        this.emit(encodedData);
                    }
                    // The finished flag makes onFinished run once even if pump is called again
                    // before the session closes.
                    if (this.codec.isFinished() && !this.finished)
                    {
                        this.finished = true;
                        this.onFinished();
                    }
                }
                catch (ProtocolException pe)
                {
                    // Any ProtocolException from the codec or from emit locks in state 6, passes
                    // its message with event 13 and is rethrown.
                    this.setLocked(true);
                    this.setSuccess(false);
                    this.state = 6; // LOCKED_BY_EXCEPTION
                    this.dispatchEvent(new EncodeEvent(this, 13, pe.getMessage()));
                    throw pe;
                }

                // A session closes only after some data has been fed and onFinished has run.
                if (this.codec.isFinished() && this.started && this.finished)
                {
                    if (this.codec.isSuccessful())
                    {
                        // Frame done: remove it from the input
                        this.input.discard(0);
                        this.retryCount = 0;
                        this.dispatchEvent(new EncodeEvent(this, 3,
                            new Long(this.currentFrame.id())));
                    }
                    else
                    {
                        this.dispatchEvent(new EncodeEvent(this, 14,
                            new Long(this.currentFrame.id())));
                        // Example: with maxRetries 3, the first two failures send events 14 and
                        // then 4 and keep the frame at the head; the third sends 14 and then 15
                        // and moves the frame to the output.
                        this.retryCount++;
                        if (this.retryCount >= this.maxRetries)
                        {
                            // Give up: move the frame to the output
                            this.dispatchEvent(new EncodeEvent(this, 15,
                                new Long(this.currentFrame.id())));
                            this.input.discard(0);
                            this.output.offer(this.currentFrame);
                            this.retryCount = 0;
                        }
                        else
                        {
                            this.dispatchEvent(new EncodeEvent(this, 4,
                                new Long(this.currentFrame.id())));
                        }
                    }
                    // The recursive pump emits the next 0x01, or 0x00 if the input is now empty
                    // and verification is off; the break below then ends this call.
                    this.state = 1; // START
                    // Start the next session
                    this.pump(0);
                }
            }
            break;

            default:
            {
                // States 5 and 6 end up here, so a locked encoder ignores any further pump calls.
                return;
            }
        }
    }

    public void addListener(EventListener l)
    {
        this.events.addListener(l);
    }

    protected void dispatchEvent(Event e)
    {
        this.events.dispatch(e);
    }

    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int[] key = {80, 105, 45, 77, 9};
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] = (char) (chars[i] ^ key[i % 5]);
        }
        return new String(chars).intern();
    }
}
