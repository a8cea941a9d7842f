package app.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The library's settings, read from {@code config.properties} on the class path.
 */
public class Config {

	private static final String FILE_NAME = "config.properties";

	/**
	 * Read the settings file.
	 *
	 * @return the settings
	 * @throws IOException if the file is absent or cannot be read
	 */
	public static Properties getProperties()
	throws IOException {
		InputStream in = Config.class.getClassLoader().getResourceAsStream(FILE_NAME);
		if (in == null) {
			throw new IOException(FILE_NAME);
		}
		Properties properties = new Properties();
		try {
			properties.load(in);
		} finally {
			in.close();
		}
		return properties;
	}
}
