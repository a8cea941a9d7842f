package app.crypto.block;

import app.crypto.CryptoException;
import app.crypto.Transform;
import crypto.random.RandomHolder;
import c.a.a.n;
import c.a.a.q;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.IDEAEngine;
import org.bouncycastle.crypto.params.KeyParameter;

import java.util.Random;

/**
 * Symmetric block cipher using CBC mode (cipher block chaining).
 */
public class CbcCipher extends Transform {

	/* Initialization vector, passed to the block cipher as its key parameter */
	private byte[] iv;

	/* Key of 8 bytes length, XORed into the first block */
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
				c ^= 4;
				break;
			}
			case 1: {
				c ^= 25;
				break;
			}
			case 2: {
				c ^= 31;
				break;
			}
			case 3: {
				c ^= 63;
				break;
			}
			default: {
				c ^= 21;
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
	 * Creates new instance of CBC cypher with random generated key and IV.
	 */
	public CbcCipher() {
		this(null, null);
	}

	/**
	 * Creates new instance of cipher using custom IV and symmetric key. If
	 * either iv or key is null, random ones will be generated.
	 * 
	 * @param iv
	 *            the initialization vector
	 * @param key
	 *            the symmetrical key
	 */
	public CbcCipher(byte[] iv, byte[] key) {
		setIv(iv);
		setKey(key);
	}

	/**
	 * @param iv
	 *            the iv to set
	 */
	public void setIv(byte[] iv) {
		if (iv == null) {
			this.iv = generateIv();
		} else {
			this.iv = iv;
		}
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(byte[] key) {
		if (key == null) {
			this.key = generateKey();
		} else if (key.length == 8) {
			this.key = key;
		} else if (key.length > 8) {
			this.key = new byte[8];
			System.arraycopy(key, 0, this.key, 0, 8);
		} else {
			// short key: fill the rest with zero bytes
			this.key = new byte[8];
			System.arraycopy(key, 0, this.key, 0, key.length);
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
		try {
			BlockCipher algorithm = new IDEAEngine();
			// cipher initialization - note
			// the iv is passed as the key parameter
			algorithm.init(true, new KeyParameter(iv));
			int blockSize = algorithm.getBlockSize();
			// data length, multiple of block size
			int dataLength = (data.length / blockSize + 1) * blockSize;
			// padding length
			int paddingLength = dataLength - data.length;

			// padded data
			byte[] packed = new byte[dataLength];

			// copy data
			System.arraycopy(data, 0, packed, 0, data.length);

			// fill remaining bytes with 0x00
			for (int i = data.length; i < dataLength; i++) {
				packed[i] = (byte) 0x00;
			}
			// put number of padded bytes at end
			packed[packed.length - 1] = (byte) paddingLength;

			// offset parameters for the block cipher call
			int inPos = 0;
			int outPos = 0;

			for (int j = 0; j < dataLength / blockSize; j++) {
				if (j == 0) {
					// first block, XOR with key
					for (int i = 0; i < blockSize; i++) {
						packed[i] ^= key[i];
					}
				} else {
					// i-byte block
					// ith block = encr[(i-1)th block] XOR
					// plaintext[ith block],
					// where 1 <= i < dataLength/blockSize
					for (int i = 0; i < blockSize; i++) {
						packed[j * blockSize + i] ^= packed[(j - 1) * blockSize
								+ i];
					}
				}
				swapBytePairs(packed, j * blockSize, blockSize);
				algorithm.processBlock(packed, inPos, packed, outPos);
				swapBytePairs(packed, j * blockSize, blockSize);
				inPos += blockSize;
				outPos += blockSize;
			}
			// return encrypted data
			return packed;
		} catch (Exception ex) {
			throw new CryptoException(message + ex.toString(),
					ex);
		}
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
		try {
			// int used for offset in the for loop
			// appended to each new decrypted block
			int inPos = 0;
			// int used for offset in the for
			// loop, updated in each iteration
			int outPos = 0;
			// int representation of a padded byte
			int paddedBytes = 0;
			// Create block cipher
			BlockCipher algorithm = new IDEAEngine();

			// cipher initialization - note
			// the iv is passed as the key parameter
			algorithm.init(false, new KeyParameter(iv));

			// Length of data to decrypt
			int dataLength = data.length;

			// Block size of algorithm
			int blockSize = algorithm.getBlockSize();

			// Use byte[] due to expected
			// byte[] return value
			byte[] decrypted = new byte[dataLength];

			// Copy data into decrypted byte[]
			System.arraycopy(data, 0, decrypted, 0, data.length);

			// Reverse CBC mode, block by block
			for (int j = 0; j < dataLength / blockSize; j++) {
				swapBytePairs(decrypted, j * blockSize, blockSize);
				algorithm.processBlock(decrypted, inPos, decrypted, outPos);
				swapBytePairs(decrypted, j * blockSize, blockSize);
				if (j == 0) {
					for (int i = 0; i < blockSize; i++) {
						decrypted[i] ^= key[i];
					}
				} else {
					for (int i = 0; i < blockSize; i++) {
						decrypted[j * blockSize + i] ^= data[(j - 1) * blockSize
								+ i];
					}
				}
				inPos += blockSize;
				outPos += blockSize;
			}
			// The last decrypted byte is the
			// amount of padded data

			// &0xff converts from signed byte to int
			paddedBytes = decrypted[decrypted.length - 1] & 0xff;
			// strip the padding
			byte[] output = new byte[dataLength - paddedBytes];
			// copy over all true data.
			System.arraycopy(decrypted, 0, output, 0, output.length);
			return output;

		} catch (Exception ex) {
			throw new CryptoException(message + ex.toString(),
					ex);
		}
	}

	/**
	 * Method for one time encryption of the provided data with the specified IV
	 * and key.
	 * 
	 * @param data
	 *            the data to encrypt
	 * @param iv
	 *            the initialization vector
	 * @param key
	 *            the symmetrical key
	 * 
	 * @return byte array of encrypted data
	 * 
	 * @throws CryptoException
	 *             if some error occurs
	 */
	public static byte[] encrypt(byte[] data, byte[] iv, byte[] key)
			throws CryptoException {
		return (new CbcCipher(iv, key)).encrypt(data);
	}

	/**
	 * Method for one time decryption of the provided data with the specified IV
	 * and key.
	 * 
	 * @param data
	 *            the data to decrypt
	 * @param iv
	 *            the initialization vector
	 * @param key
	 *            the symmetrical key
	 * 
	 * @return byte array of decrypted data
	 * 
	 * @throws CryptoException
	 *             if some error occurs
	 */
	public static byte[] decrypt(byte[] data, byte[] iv, byte[] key)
			throws CryptoException {
		return (new CbcCipher(iv, key)).decrypt(data);
	}

	/*
	 * Swaps of subsequent pairs of bytes of length at offset.
	 */
	private static void swapBytePairs(byte[] data, int offset, int length) {
		// swap bytes in pairs
		if ((data.length % 2 == 0) && (length % 2 == 0)) {
			for (int i = offset; i < offset + length; i = i + 2) {
				byte tmp = data[i + 0];
				data[i + 0] = data[i + 1];
				data[i + 1] = tmp;
			}
		}
	}

	/**
	 * Generates a random IV using a key generator of strength 128.
	 * 
	 * @return the random IV
	 */
	public static byte[] generateIv() {
		n generator = new n();

		generator.a(new q(RandomHolder.currentProvider()
				.createRandom(), 128));

		return generator.a();
	}

	/**
	 * Method that generates random 8 bytes key.
	 * 
	 * @return key of 8 bytes length
	 */
	public static byte[] generateKey() {
		Random random = RandomHolder.currentProvider().createRandom();
		byte[] bytes = new byte[8];
		random.nextBytes(bytes);

		return bytes;
	}

}
