/*
 * Stand-in for the obfuscated crypto library's block cipher type (c.a.a.l),
 * which cannot be had under this name.
 */
package c.a.a;

/**
 * A block cipher.
 */
public interface l {

	/**
	 * Initialise the cipher.
	 *
	 * @param encrypt true to encrypt, false to decrypt
	 * @param params the key parameters
	 */
	void a(boolean encrypt, o params);

	/**
	 * @return the block size in bytes
	 */
	int b();

	/**
	 * Process one block.
	 *
	 * @return the number of bytes written
	 */
	int a(byte[] in, int inOff, byte[] out, int outOff);
}
