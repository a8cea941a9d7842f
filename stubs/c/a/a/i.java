/*
 * Stand-in for the obfuscated crypto library's key pair (c.a.a.i), which
 * cannot be had under this name.
 */
package c.a.a;

/**
 * A public and a private key.
 */
public class i {

	private o publicKey;
	private o privateKey;

	public i(o publicKey, o privateKey) {
		this.publicKey = publicKey;
		this.privateKey = privateKey;
	}

	/**
	 * @return the public key
	 */
	public o a() {
		return publicKey;
	}

	/**
	 * @return the private key
	 */
	public o b() {
		return privateKey;
	}
}
