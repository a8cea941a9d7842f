package app.net.mux.protocol;

import app.util.ChainedException;

/**
 * A stream that breaks the multiplexer's protocol.
 */
public class ProtocolException extends ChainedException
{
    public ProtocolException(String message)
    {
        super(message);
    }

    public ProtocolException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
