package app.util;

/**
 * Exception for data that cannot be read, converted or taken.
 *
 */
public class DataException extends ChainedException {

	/**
	 * @param message Error message.
	 */
	public DataException(String message) {
		super(message);
	}

	/**
	 * @param t The wrapped cause.
	 */
	public DataException(Throwable t) {
		super(t);
	}
}
