package app.cache;

public class DateCacheEntry extends CacheEntry{

	public DateCacheEntry(DateFormatter df)
	{
		super();
		formatter = df;
	}

	// Prohibit changing key once it is created. This insures that the key is
	// always the time formatted as indicated by the given DateFormatter.
	public void setKey(Object key) { }

	public void setTime(long time)
	{
		super.setTime(time);
		// Use super.setKey here, since setKey is overridden to do nothing.
		super.setKey(formatter.format(time));
	}

	private DateFormatter formatter;

}
