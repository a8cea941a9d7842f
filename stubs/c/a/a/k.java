/*
 * Stand-in for the obfuscated crypto library's key agreement type
 * (c.a.a.k), which cannot be had under this name.
 */
package c.a.a;

import java.math.BigInteger;
import org.bouncycastle.crypto.CipherParameters;

/**
 * A key agreement.
 */
public interface k {

	/**
	 * Initialise with the private key parameters.
	 */
	void a(CipherParameters params);

	/**
	 * @return the agreed value for the peer's public key
	 */
	BigInteger b(CipherParameters pubKey);
}
