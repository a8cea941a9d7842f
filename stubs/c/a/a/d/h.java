/*
 * Stand-in for the obfuscated crypto library's key parameter (c.a.a.d.h),
 * which cannot be had under this name.
 */
package c.a.a.d;

import c.a.a.o;

/**
 * A symmetric key.
 */
public class h implements o {

	private byte[] key;

	public h(byte[] key) {
		this.key = key;
	}

	/**
	 * @return the key bytes
	 */
	public byte[] a() {
		return key;
	}
}
