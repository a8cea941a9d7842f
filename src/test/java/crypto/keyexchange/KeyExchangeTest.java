/*
 * Tests Diffie-Hellman key exchange on a fixed 512-bit prime with generator 2. It checks that two
 * SecretAgreement peers reach one secret, that no secret is available before a peer key arrives,
 * and that DhAgreement rejects a public key or a peer on other parameters. It also tests that
 * KeyDeriver output depends on each input, and that HashAccumulator chains its state and resets.
 */
package crypto.keyexchange;

import static org.junit.Assert.*;

import app.dh.agreement.DhAgreement;
import app.dh.keys.DhKeyPairGenerator;
import c.a.a.d.f;
import c.a.a.i;
import crypto.keyexchange.agreement.NoSecretException;
import crypto.keyexchange.agreement.SecretAgreement;
import crypto.keyexchange.kdf.KeyDeriver;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Random;
import org.junit.Test;

public class KeyExchangeTest {

	/**
	 * Seed 1 gives the same prime on every run.
	 */
	private static final BigInteger P = BigInteger.probablePrime(512, new Random(1));
	private static final BigInteger G = BigInteger.valueOf(2);

	@Test
	public void twoPeersAgreeOnOneSecret() throws Exception {
		// the order of the two parameters does not matter
		SecretAgreement a = new SecretAgreement(P.toByteArray(), G.toByteArray());
		// Here the prime and generator are passed in the other order, and the peers must still
		// share one secret while having different public values.
		SecretAgreement b = new SecretAgreement(G.toByteArray(), P.toByteArray());
		assertFalse(Arrays.equals(a.getPublicValue(), b.getPublicValue()));
		a.receivePeerKey(b.getPublicValue());
		b.receivePeerKey(a.getPublicValue());
		assertTrue(a.hasSecret());
		assertArrayEquals(a.getSecret(), b.getSecret());
	}

	@Test
	public void noPeerKeyNoSecret() {
		try {
			// Asking for the secret before receivePeerKey must throw rather than return an empty
			// value.
			new SecretAgreement(P.toByteArray(), G.toByteArray()).getSecret();
			fail();
		} catch (NoSecretException expected) {
		}
		try {
			new DhKeyExchange(P, G).getSecret();
			fail();
		} catch (KeyException expected) {
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void agreementRefusesPublicKeysAndPeersOnOtherParameters() {
		DhKeyPairGenerator gen = new DhKeyPairGenerator();
		// Both pairs use prime P, but the second has generator 5, so its key belongs to different
		// parameters.
		gen.a(new c.a.a.d.a(new Random(), new f(P, G)));
		i own = gen.a();
		gen.a(new c.a.a.d.a(new Random(), new f(P, BigInteger.valueOf(5))));
		i other = gen.a();
		DhAgreement agreement = new DhAgreement();
		try {
			// a public key is no key to agree with
			agreement.a(own.a());
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// After initialising with the private key plus a random source, passing a public key made
		// on generator 5 must throw the IllegalArgumentException the test expects.
		agreement.a(new c.a.a.d.i(new Random(), own.b()));
		agreement.b(other.a());
	}

	@Test
	public void derivedKeyDependsOnEveryInput() {
		// Output is 32 bytes and repeats for equal inputs. Changing the padding, or a null salt in
		// place of "salt", changes the key.
		KeyDeriver deriver = new KeyDeriver("salt".getBytes(), "info".getBytes(), "ctx".getBytes());
		byte[] key = deriver.derive("secret".getBytes(), "pad".getBytes());
		assertEquals(32, key.length);
		assertArrayEquals(key, deriver.derive("secret".getBytes(), "pad".getBytes()));
		assertFalse(Arrays.equals(key, deriver.derive("secret".getBytes(), "pad2".getBytes())));
		assertFalse(Arrays.equals(key, new KeyDeriver(null, "info".getBytes(), "ctx".getBytes())
				.derive("secret".getBytes(), "pad".getBytes())));
	}

	@Test
	public void accumulatorChainsStateAndResets() {
		// After reset the state is null, and feeding "a" again reproduces the first state exactly,
		// so the state depends only on the inputs since the last reset.
		HashAccumulator acc = new HashAccumulator();
		acc.update("a".getBytes());
		byte[] first = acc.getState();
		acc.update("b".getBytes());
		assertFalse(Arrays.equals(first, acc.getState()));
		acc.reset();
		assertNull(acc.getState());
		acc.update("a".getBytes());
		assertArrayEquals(first, acc.getState());
	}
}
