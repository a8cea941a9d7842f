/*
 * Exception type built on ChainedException, with a no-argument and a message constructor.
 */
package crypto.keyexchange.agreement;

import app.util.ChainedException;

public class NoSecretException extends ChainedException
{

	/**
	 * Default constructor
	 */
	public NoSecretException()
	{
		super();
	}

	/**
	 * Constructor with message
	 */
	public NoSecretException(String message)
	{
		super(message);
	}

}
