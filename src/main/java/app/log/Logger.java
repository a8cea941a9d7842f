package app.log;

import java.util.logging.Level;

/**
 * A named logger handing on to {@code java.util.logging}.
 */
public class Logger {

	private java.util.logging.Logger logger;

	/**
	 * @param name the logger's name
	 */
	public Logger(String name)
	{
		logger = java.util.logging.Logger.getLogger(name);
	}

	/**
	 * Log a message and its cause at debug level ({@code FINE}).
	 */
	public void debug(String message, Throwable t)
	{
		logger.log(Level.FINE, message, t);
	}
}
