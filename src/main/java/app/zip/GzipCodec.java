package app.zip;

import app.crypto.CryptoException;
import app.crypto.Transform;
import app.util.ByteUtils;
import app.util.DataException;

/**
 * Gzip encoder/decoder.
 *
 */

public class GzipCodec extends Transform {

	public GzipCodec() {
		super();
	}
	
	/**
	 * Compress given input to gzip output.
	 * 
	 * @param in Input <code>byte[]</code>, never null.
	 * @return Compressed output, never null.
	 * @throws CryptoException
	 */
	public byte[] encrypt(byte in[])
	throws CryptoException {
		byte retValue[] = null;
		try {
			retValue = ByteUtils.gzip(in);
		} catch (DataException dX) {
			throw new CryptoException(dX);
		}
		return retValue;
	}

	/**
	 * Decompress given gzip input.
	 * 
	 * @param in Input <code>byte[]</code>, never null.
	 * @return Decompressed output, never null.
	 * @throws CryptoException
	 */
	public byte[] decrypt(byte in[])
	throws CryptoException {
		byte retValue[] = null;
		try {
			retValue = ByteUtils.gunzip(in);
		} catch (DataException dX) {
			throw new CryptoException(dX);
		}
		return retValue;
	}
}
