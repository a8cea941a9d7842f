package app.plain;

import app.crypto.CryptoException;
import app.crypto.Transform;

/**
 * Plaintext encoder/decoder.
 *
 */
public class PlainCodec extends Transform {

	/**
	 * Identity transform.
	 * 
	 * @param in
	 * @return in
	 */
	public byte[] encrypt(byte in[])
	throws CryptoException {
		return in;
	}

	/**
	 * Identity transform.
	 *
	 * @param in
	 * @return in
	 */
	public byte[] decrypt(byte in[])
	throws CryptoException {
		return in;
	}
}
