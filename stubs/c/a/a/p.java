/*
 * Stand-in for the obfuscated crypto library's message digest type
 * (c.a.a.p), which cannot be had under this name.
 */
package c.a.a;

/**
 * A message digest.
 */
public interface p {

	/**
	 * Add bytes to the digest.
	 */
	void a(byte[] in, int off, int len);

	/**
	 * @return the digest size in bytes
	 */
	int b();

	/**
	 * Write the digest to {@code out} at {@code off} and reset.
	 *
	 * @return the number of bytes written
	 */
	int a(byte[] out, int off);

	/**
	 * Reset the digest.
	 */
	void c();
}
