/*
 * Formats a millisecond timestamp as a date string used as a cache entry key, with the pattern
 * read from configuration once per instance.
 */
package app.cache;

import app.config.Config;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

	protected String getPattern()
	{
		String value = null;
		try {
			value = Config.getProperties().getProperty(defaults[1], defaults[0]);
		} catch (IOException ex) { }
		// Missing, empty or unreadable configuration falls back to the default pattern.
		if (value == null || value.length() == 0)
			value = defaults[0];
		return value;
	}

	public CacheEntry stamp(CacheEntry entry)
	{
		entry.setKey(format(entry.getTime()));
		return entry;
	}

	public Object format(long time)
	{
		Date date = new Date(time);
		DateFormat format = null;
		try {
			format = new SimpleDateFormat(pattern);
		} catch (IllegalArgumentException ex) {
			// An invalid configured pattern is replaced by the default for later calls too.
			pattern = defaults[0];
			format = new SimpleDateFormat(pattern);
		}
		return format.format(date);
	}

	private String pattern = getPattern();
	private static String defaults[] = {"yyyy-MM-dd", "cache.date.pattern"};
}
