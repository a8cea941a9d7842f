/*
 * Stand-in for the obfuscated crypto library's key pair (c.a.a.i), which
 * cannot be had under this name.
 */
package c.a.a;

import org.bouncycastle.crypto.CipherParameters;

/**
 * A public and a private key.
 */
public class i {

	private CipherParameters publicKey;
	private CipherParameters privateKey;

	public i(CipherParameters publicKey, CipherParameters privateKey) {
		this.publicKey = publicKey;
		this.privateKey = privateKey;
	}

	/**
	 * @return the public key
	 */
	public CipherParameters a() {
		return publicKey;
	}

	/**
	 * @return the private key
	 */
	public CipherParameters b() {
		return privateKey;
	}
}
