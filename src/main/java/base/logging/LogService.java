package base.logging;

import app.log.Logger;

/**
 * Gives access to the logger factory.
 */
public class LogService {

	private static LogService instance = new LogService();

	private LoggerFactory factory = new LoggerFactory();

	private LogService()
	{
	}

	/**
	 * @return the shared log service
	 */
	public static LogService getInstance()
	{
		return instance;
	}

	/**
	 * @return the factory of named loggers
	 */
	public LoggerFactory getLoggerFactory()
	{
		return factory;
	}

	/**
	 * Makes named loggers.
	 */
	public static class LoggerFactory {

		/**
		 * @param name the logger's name
		 * @return a logger of that name
		 */
		public Logger getLogger(String name)
		{
			return new Logger(name);
		}
	}
}
