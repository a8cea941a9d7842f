package app.cache;

import app.crypto.CryptoException;
import app.crypto.Transform;
import app.plain.PlainCodec;
import app.log.Logger;
import base.logging.LogService;

/**
 * 
 * <p>
 * Performs post-retrieval decoding of byte data. Initialize this object with 
 * a Codec object to obviate the need for decoding after retrieving entries. 
 * </p>
 *
 * @see       CacheEntry
 */
public class DecodingCacheEntry extends CacheEntry {

	private static Logger logger = null;
	private Transform codec;

	public DecodingCacheEntry(Transform codec)
	{
		if (logger == null)
			logger = LogService.getInstance().getLoggerFactory().getLogger(getClass().getName());
		setCodec(codec);
	}

	/***************************************************************
	 * Assigns a Codec object to this entry. Passing null will cause this entry
	 * to treat subsequent data with a stub, or dummy, Codec.
	 *
	 */
	public void setCodec(Transform c)
	{
		if (c == null)
			codec = new PlainCodec();
		else
			codec = c;
	}

	/***************************************************************
	 * Returns a decoded array that has been decrypted. This assumes that
	 * an encoded array has been stored, for example by an encoding
	 * cache in response to a CacheEntry.setData() call.
	 *
	 */
	public byte[] getData()
	{
		byte[] chunk = super.getData();
		try {
			return codec.decrypt(chunk);
		} catch (CryptoException ex) {
			logger.debug("", ex);
			return null;
		}
	}
}
