package app.cache;

import app.util.ByteUtils;

/**
 * <p>
 * The basic unit of storage in a cache is an entry. CacheEntry defines methods
 * for setting and accessing its fields: a storage key, a timestamp and the
 * storage array itself. The storage array for an entry can be a collection of
 * bytes in any byte format.
 * </p>
 *
 * @see       Cache
 */

public class CacheEntry {

	private byte[] data = null;
	private Object key = null;
	private long time = 0L;

	/***************************************************************
	 * Return a handle to the stored data for this entry.
	 *
	 */
	public byte[] getData()
	{
		return data;
	}

	/***************************************************************
	 * Sets the given handle to a data array as the data block for this entry.
	 *
	 */
	public void setData(byte[] bytes)
	{
		data = bytes;
	}

	/***************************************************************
	 * Gets the key for this entry.
	 *
	 */
	public Object getKey()
	{
		return key;
	}

	/***************************************************************
	 * Sets a key for this entry using the given handle to an object.
	 *
	 */
	public void setKey(Object k)
	{
		key = k;
	}

	/***************************************************************
	 * Gets the size of the data block for this entry, in bytes.
	 *
	 */
	public int getSize()
	{
		byte[] chunk = getData();
		if (chunk == null)
			return 0;
		else
			return chunk.length;
	}

	/***************************************************************
	 * Gets the timestamp for this entry.
	 *
	 */
	public long getTime()
	{
		return time;
	}

	/***************************************************************
	 * Sets the timestamp for this entry.
	 *
	 */
	public void setTime(long t)
	{
		time = t;
	}

	public boolean equals(Object obj)
	{
		CacheEntry entry;
		if (obj == null)
			return false;
		try {
			entry = (CacheEntry) obj;
		} catch (ClassCastException ex) {
			return false;
		}
		boolean stage = true;
		stage = stage && (this.getTime() == entry.getTime());
		if (this.getKey() == null) {
			stage = stage && (entry.getKey() == null);
		} else {
			stage = stage && (this.getKey().equals(entry.getKey()));
		}
		stage = stage && ByteUtils.bytesEqual(this.getData(), entry.getData());
		return stage;
	}

	public String toString()
	{
		if (key == null || key.toString().length() == 0)
			return Long.toString(time);
		else
			return key.toString();
	}
}
