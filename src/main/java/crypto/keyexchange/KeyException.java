package crypto.keyexchange;

import app.util.ChainedException;

public class KeyException extends ChainedException
{
	
	/**
	 * Default constructor
	 */
	public KeyException()
	{
		super();
	}

	/**
	 * Constructor with message
	 */
	public KeyException(String message)
	{
		super(message);
	}

	/**
	 * Constructor to wrap an existing exception in this typed one.
	 */
	public KeyException(Throwable ex)
	{
		super(ex);
	}

}
