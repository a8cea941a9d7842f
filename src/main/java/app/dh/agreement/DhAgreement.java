/*
 * Computes a shared value by modular exponentiation: a(...) must be called first to store the
 * local key, its parameter set and a Random, and b(...) then raises the peer's value to the stored
 * key's exponent modulo the first value of that parameter set. A peer whose parameter set does not
 * equal the stored one is rejected with IllegalArgumentException.
 */
package app.dh.agreement;

import crypto.random.RandomHolder;
import c.a.a.d.b_2;
import c.a.a.d.d;
import c.a.a.d.e;
import c.a.a.d.f;
import c.a.a.d.i;
import c.a.a.k;
import org.bouncycastle.crypto.CipherParameters;

import java.math.BigInteger;
import java.util.Random;

public class DhAgreement implements k {

	private d privateKey;

	private f params;

	private Random random;

	private static String[] messages;

	static {
		String[] temp = new String[2];
		char[] ptr0 = "".toCharArray();
		int len0 = "".length();
		char[] ptr1 = ptr0;
		int mask = 0;
		while (len0 > 0) {
			mask = len0;
			char c = ptr1[len0 - 1];
			switch ((len0 - 1) % 5) {
			case 0: {
				c ^= 92;
				break;
			}
			case 1: {
				c ^= 61;
				break;
			}
			case 2: {
				c ^= 44;
				break;
			}
			case 3: {
				c ^= 83;
				break;
			}
			default: {
				c ^= 35;
				break;
			}
			}
			ptr1[len0 - 1] = c;
			len0--;
		}
		temp[0] = new String(ptr1).intern();
		len0 = mask;
		ptr0 = "".toCharArray();
		len0 = "".length();
		ptr1 = ptr0;
		mask = 0;
		while (len0 > 0) {
			mask = len0;
			char c = ptr1[len0 - 1];
			switch ((len0 - 1) % 5) {
			case 0: {
				c ^= 92;
				break;
			}
			case 1: {
				c ^= 61;
				break;
			}
			case 2: {
				c ^= 44;
				break;
			}
			case 3: {
				c ^= 83;
				break;
			}
			default: {
				c ^= 35;
				break;
			}
			}
			ptr1[len0 - 1] = c;
			len0--;
		}
		temp[1] = new String(ptr1).intern();
		len0 = mask;
		messages = temp;
	}

	public void a(CipherParameters params) {
		b_2 kParams;

		// An i argument supplies both the Random and the key; any other argument is taken as the
		// key itself, and a new Random comes from the current RandomHolder provider.
		if (params instanceof i) {
			i rParams = (i) params;

			this.random = rParams.a();
			kParams = (b_2) rParams.b();
		} else {
			this.random = RandomHolder.currentProvider().createRandom();

			kParams = (b_2) params;
		}

		if (!(kParams instanceof d)) {
			throw new IllegalArgumentException(
					messages[1]);
		}

		this.privateKey = (d) kParams;
		this.params = this.privateKey.a();
	}

	public BigInteger b(CipherParameters peerParams) {
		e pubKey = (e) peerParams;

		if (!pubKey.a().equals(this.params)) {
			throw new IllegalArgumentException(
					messages[0]);
		}

		// Calling b before a leaves privateKey and params null, so this line then throws
		// NullPointerException.
		return pubKey.a_3().modPow(privateKey.a_3(), params.a());
	}

}
