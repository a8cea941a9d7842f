package app.cache;

import app.crypto.CryptoException;
import app.crypto.Transform;
import app.plain.PlainCodec;
import app.log.Logger;
import base.logging.LogService;

/**
 * <p>
 * Performs pre-storage encoding of byte data. Initialize this object with a
 * Codec object to obviate the need for encoding before storing entries.
 * </p>
 *
 * @see       CacheEntry
*/
public class EncodingCacheEntry extends CacheEntry {

	private static Logger logger = null;
	private Transform codec;

	public EncodingCacheEntry(Transform codec)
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
	 * Calling this method with a decoded array of bytes will cause this object
	 * to store the encoded equivalent of this array, as indicated by the
	 * previously provided Codec object.
	 *
	 */
	public void setData(byte[] chunk)
	{
		// On an encoding failure, nothing is stored and the failure is thrown.
		byte[] encryptedChunk = null;
		try {
			encryptedChunk = codec.encrypt(chunk);
		} catch (CryptoException ex) {
			logger.debug("", ex);
			throw new IllegalArgumentException(ex.toString(), ex);
		}
		super.setData(encryptedChunk);
	}
}
