/*
 * Reads a byte stream split into sessions and turns each session into a decoded frame, all driven
 * by the synchronized pump state machine. readAvailable calls pump(0) and then reports what the
 * current decoder has. Each 0x01 marker byte creates a fresh FrameDecoder from the subclass, feeds
 * it the buffered input and emits what it returns. When that decoder finishes successfully, its
 * frame is offered to the source queue. A 0x00 byte ends the stream, and any other marker byte
 * locks the decoder and throws. Listeners added through addListener receive a DecodeEvent with a
 * numeric code at each step.
 */
package app.mux.codec;

import app.net.mux.protocol.FrameSource;
import app.net.mux.protocol.ProtocolException;
import app.net.mux.protocol.codec.event.DecodeEvent;
import app.net.mux.protocol.codec.event.Event;
import app.net.mux.protocol.codec.event.EventDispatcher;
import app.net.mux.protocol.codec.event.EventListener;

/**
 * Reads sessions from the stream: a leading 0x01 starts a decoding
 * session, 0x00 ends the stream. Successfully decoded frames are offered
 * to the frame queue.
 */
public abstract class AbstractDecoder extends FrameSource
{
    private static final String ERR_DECODING_ERROR = decode("");

    /**
     * State codes: 0 waits for a source, 1 waits for a marker byte, 3 decodes, 4 and 5 are
     * terminal; pump does nothing further once it reaches 4 or 5.
     */
    private int state;
    private FrameQueue source;
    private FrameDecoder decoder;
    private EventDispatcher events;
    /**
     * The three session flags are reset on each 0x01 so that onFinished, the result event and the
     * error counting each happen once per session.
     */
    private boolean started;
    private boolean finished;
    private boolean notified;
    /**
     * Counts consecutive failed sessions; a successful session resets it, and reaching maxErrors
     * also resets it after raising failureCount.
     */
    private int errorCount;
    private int maxErrors;
    /**
     * Any nonzero value makes the final 0x00 end in state 5 with success false instead of state 4.
     */
    private int failureCount;

    public AbstractDecoder()
    {
        this(null);
    }

    public AbstractDecoder(FrameQueue source)
    {
        this.setSource(source);
        this.events = new EventDispatcher();
        this.state = 0; // INIT
        this.maxErrors = 3;
        this.errorCount = 0;
    }

    protected abstract FrameDecoder createDecoder();

    public void setSource(FrameQueue source)
    {
        this.source = source;
    }

    /**
     * Advances the state machine and returns what the current decoder
     * has available, or 0 without a decoder.
     */
    protected int readAvailable() throws ProtocolException
    {
        // Let the state machine consume what is buffered
        this.pump(0);

        if (this.decoder != null)
        {
            return this.decoder.available();
        }
        else
        {
            return 0;
        }
    }

    /**
     * maxDataOut is passed on to decoder.read; the recursive call after a finished session passes
     * 0 instead.
     */
    protected synchronized void pump(int maxDataOut) throws ProtocolException
    {
        switch (this.state)
        {
            case 0: // INIT
                // With no queue to offer frames to, the decoder stays in INIT and reads nothing.
                if (this.source == null)
                {
                    return;
                }
                this.state = 1; // START
                // fall through
            case 1:
            {
                // Wait for the session byte
                if (this.available() < 1)
                {
                    return;
                }
                // Exactly one byte is consumed as the marker; the bytes after it are left for the
                // decoding step below.
                byte[] used = this.take(1);

                if (used[0] == 0x01)
                {
                    this.decoder = this.createDecoder();
                    this.started = false;
                    this.finished = false;
                    this.notified = false;

                    this.state = 3; // DECODING

                    // Each new session always dispatches code 1 and then code 2 before any data is
                    // fed.
                    this.dispatchEvent(new DecodeEvent(this, 1, null));
                    this.dispatchEvent(new DecodeEvent(this, 2, null));
                }
                else if (used[0] == 0x00)
                {
                    // 0x00 is a clean end only if no run of maxErrors failures ever happened.
                    this.setLocked(true);
                    if (this.failureCount == 0)
                    {
                        this.setSuccess(true);
                        this.state = 4; // FINISHED
                    }
                    else
                    {
                        this.setSuccess(false);
                        this.state = 5; // LOCKED
                    }

                    this.dispatchEvent(new DecodeEvent(this, 0, null));
                    return;
                }
                else
                {
                    // An unknown marker byte locks the decoder in state 5, sends event 12 and then
                    // throws, so the caller sees the failure.
                    this.setLocked(true);
                    this.setSuccess(false);
                    this.state = 5; // LOCKED
                    this.dispatchEvent(new DecodeEvent(this, 12, null));

                    throw new ProtocolException(ERR_DECODING_ERROR);
                }
            }
            // fall through: decode the buffered data

            case 3:
            {
                try
                {
                    int dataAvail = this.available();
                    // A pending rest is fed first; only when there is none are the currently
                    // available bytes taken, so a call feeds at most one of them.
                    if (this.hasRest())
                    {
                        byte[] data = this.takeRest();
                        this.decoder.feed(data);
                        this.started = true;
                    }
                    else if (dataAvail > 0)
                    {
                        byte[] data = this.take(dataAvail);
                        this.decoder.feed(data);
                        this.started = true;
                    }
                    byte[] decodedData = this.decoder.read(maxDataOut);
                    if ((decodedData != null) && (decodedData.length > 0))
                    {
                        this.emit(decodedData);
                    }
                    // The finished flag makes onFinished run once even if pump is called again
                    // before the session closes.
                    if (this.decoder.isFinished() && !this.finished)
                    {
                        this.finished = true;
                        this.onFinished();
                    }
                }
                catch (ProtocolException pe)
                {
                    // Any ProtocolException from the decoder or from emit locks in state 5, passes
                    // its message with event 13 and is rethrown.
                    this.setLocked(true);
                    this.setSuccess(false);
                    this.state = 5; // LOCKED
                    this.dispatchEvent(new DecodeEvent(this, 13, pe.getMessage()));
                    throw pe;
                }

                // The notified flag makes sure takeFrame and offer happen only once per session;
                // event 3 carries the frame id.
                if (!this.notified && this.decoder.isFinished())
                {
                    this.notified = true;
                    if (this.decoder.isSuccessful())
                    {
                        Frame resultFrame = this.decoder.takeFrame();
                        this.source.offer(resultFrame);
                        this.dispatchEvent(new DecodeEvent(this, 3, new Long(resultFrame.id())));
                    }
                    else
                    {
                        this.dispatchEvent(new DecodeEvent(this, 14, null));
                    }
                }

                // Session complete: count the result and start the next one
                if (this.decoder.isFinished() && this.started && this.finished)
                {
                    if (this.decoder.isSuccessful())
                    {
                        this.errorCount = 0;
                    }
                    else
                    {
                        // Example: with maxErrors 3, two failed sessions in a row send event 4
                        // each, and the third raises failureCount to 1, resets errorCount and
                        // sends event 15.
                        this.errorCount++;
                        if (this.errorCount >= this.maxErrors)
                        {
                            this.failureCount++;
                            this.errorCount = 0;
                            this.dispatchEvent(new DecodeEvent(this, 15, null));
                        }
                        else
                        {
                            this.dispatchEvent(new DecodeEvent(this, 4, null));
                        }
                    }
                    // Going back to START and pumping again right away handles a marker byte that
                    // is already buffered; the return skips the break below.
                    this.state = 1; // START
                    this.pump(0);
                    return;
                }
            }
            break;

            // States 4 and 5 end up here.
            default:
                return;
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

    /**
     * Each character is XORed with a repeating five-entry key and the result is interned.
     */
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int[] key = {18, 100, 42, 91, 100};
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] = (char) (chars[i] ^ key[i % 5]);
        }
        return new String(chars).intern();
    }
}
