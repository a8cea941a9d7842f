package app.crypto;

/**
 * This class represents a bidirectional (encryption/decryption) transformation
 * of the given byte array.
 */
public abstract class Transform {

	/**
	 * Encrypts data and returns encrypted bytes.
	 * 
	 * @param data
	 *            the data to be encrypted
	 * @return the encrypted data
	 * @throws CryptoException
	 *             if encryption fails
	 */
	public abstract byte[] encrypt(byte[] data) throws CryptoException;

	/**
	 * Decrypts data and returns original bytes.
	 * 
	 * @param data
	 *            the data to be decrypted
	 * @return the original data
	 * @throws CryptoException
	 *             if decryption fails
	 */
	public abstract byte[] decrypt(byte[] data) throws CryptoException;

}
