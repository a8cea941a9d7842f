/*
 * Stand-in for the obfuscated crypto library's Diffie-Hellman key
 * parameter (c.a.a.d.b_2), which cannot be had under this name.
 */
package c.a.a.d;

import org.bouncycastle.crypto.CipherParameters;

/**
 * A Diffie-Hellman key on its domain parameters.
 */
public class b_2 implements CipherParameters {

	private f params;

	public b_2(f params) {
		this.params = params;
	}

	/**
	 * @return the domain parameters
	 */
	public f a() {
		return params;
	}
}
