package app.crypto.block;

import app.crypto.CryptoException;
import app.crypto.Transform;

/**
 * Symmetric block cipher using CBC mode (cipher block chaining) with random
 * prefix of size 8 bytes.
 */
public class PrefixedCipher extends Transform {

	/* Symmetrical key */
	private byte[] key;

	/*
	 * Error message.
	 */
	private static String message;

	static {
		char[] ptr0 = "".toCharArray();
		int len0 = "".length();
		char[] ptr1 = ptr0;
		int mask = 0;
		while (len0 > 0) {
			mask = len0;
			char c = ptr1[len0 - 1];
			switch ((len0 - 1) % 5) {
			case 0: {
				c ^= 105;
				break;
			}
			case 1: {
				c ^= 77;
				break;
			}
			case 2: {
				c ^= 82;
				break;
			}
			case 3: {
				c ^= 69;
				break;
			}
			default: {
				c ^= 28;
				break;
			}
			}
			ptr1[len0 - 1] = c;
			len0--;
		}
		message = new String(ptr1).intern();
		len0 = mask;
	}

	/**
	 * Creates new instance of cipher using custom symmetric key. If the key is
	 * null, random one will be generated.
	 * 
	 * @param key
	 *            the symmetrical key
	 */
	public PrefixedCipher(byte[] key) {
		setKey(key);
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(byte[] key) {
		if (key == null) {
			this.key = CbcCipher.generateIv();
		} else {
			this.key = key;
		}
	}

	/**
	 * Encrypts the provided data using CBC mode.
	 * 
	 * @param data
	 *            data to encrypt
	 * @return byte array of encrypted data
	 * @throws CryptoException
	 *             thrown if some error occured
	 */
	public byte[] encrypt(byte[] data) throws CryptoException {
		return encrypt(data, key);
	}

	/**
	 * Decrypts the provided data using CBC mode.
	 * 
	 * @param data
	 *            data to decrypt
	 * @return byte array of decrypted data
	 * @throws CryptoException
	 *             thrown if some error occured
	 */
	public byte[] decrypt(byte[] data) throws CryptoException {
		return decrypt(data, key);
	}

	/**
	 * Method for one time encryption of the provided data with the specified
	 * random prefix and key.
	 * 
	 * @param data
	 *            the data to encrypt
	 * @param key
	 *            the symmetrical key
	 * 
	 * @return byte array of encrypted data
	 * 
	 * @throws CryptoException
	 *             if some error occurs
	 */
	public static byte[] encrypt(byte[] data, byte[] key)
			throws CryptoException {
		// generate random IV
		byte[] iv = CbcCipher.generateKey();

		byte[] part = new byte[iv.length + data.length];
		System.arraycopy(iv, 0, part, 0, iv.length);
		System.arraycopy(data, 0, part, iv.length, data.length);

		// encrypt the combined data
		byte[] encrypted = CbcCipher.encrypt(part, key, CbcCipher.generateKey());

		return encrypted;
	}

	/**
	 * Method for one time decryption of the provided data with the specified
	 * prefix key.
	 * 
	 * @param data
	 *            the data to decrypt
	 * @param key
	 *            the symmetrical key
	 * 
	 * @return byte array of decrypted data
	 * 
	 * @throws CryptoException
	 *             if some error occurs
	 */
	public static byte[] decrypt(byte[] data, byte[] key)
			throws CryptoException {
		if (data.length < 8) {
			throw new CryptoException(message);
		}
		// generate random IV with same length
		byte[] iv = CbcCipher.generateKey();
		// decrypt full data part
		byte[] part = CbcCipher.decrypt(data, key, iv);

		// strip the 8 bytes IV
		byte[] stripped = new byte[part.length - iv.length];
		System.arraycopy(part, iv.length, stripped, 0, stripped.length);

		return stripped;
	}

}
