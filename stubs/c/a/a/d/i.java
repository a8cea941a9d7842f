/*
 * Stand-in for the obfuscated crypto library's parameters with randomness
 * (c.a.a.d.i), which cannot be had under this name.
 */
package c.a.a.d;

import java.util.Random;
import org.bouncycastle.crypto.CipherParameters;

/**
 * Parameters together with a source of randomness.
 */
public class i implements CipherParameters {

	private Random random;
	private CipherParameters params;

	public i(Random random, CipherParameters params) {
		this.random = random;
		this.params = params;
	}

	/**
	 * @return the source of randomness
	 */
	public Random a() {
		return random;
	}

	/**
	 * @return the wrapped parameters
	 */
	public CipherParameters b() {
		return params;
	}
}
