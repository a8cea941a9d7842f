package app.crypto;

import app.util.ChainedException;

/**
 * This class represents an exception thrown from Crypto tool classes.
 */
public class CryptoException extends ChainedException {

	/**
	 * Consructs exception with no message and no nested cause.
	 */
	public CryptoException() {
	}

	/**
	 * Constructs exception with the specified message and no nested cause.
	 * 
	 * @param message
	 *            the error message
	 */
	public CryptoException(String message) {
		super(message);
	}

	/**
	 * Constructs exception with the specified message and the nested cause.
	 * 
	 * @param message
	 *            the error message
	 * @param cause
	 *            the nested cause
	 */
	public CryptoException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Construct exception with no message but the nested cause.
	 * 
	 * @param cause
	 *            the nested cause
	 */
	public CryptoException(Throwable cause) {
		super(cause);
	}

}
