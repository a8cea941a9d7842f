package app.crypto;

import static org.junit.Assert.*;

import app.cipher.CipherCodec;
import app.crypto.block.CbcCipher;
import app.crypto.block.PrefixedCipher;
import app.crypto.replace.ReplacementTransform;
import app.hex.HexCodec;
import app.plain.PlainCodec;
import app.zip.GzipCodec;
import app.zip.ZipCodec;
import org.junit.Test;

public class CodecsTest {

	private static final byte[] DATA = "The quick brown fox jumps over the lazy dog, twice: the quick brown fox.".getBytes();

	private static byte[] roundTrip(Transform t, byte[] data) throws CryptoException {
		byte[] coded = t.encrypt(data);
		assertArrayEquals(data, t.decrypt(coded));
		return coded;
	}

	@Test
	public void byteCodecsRoundTrip() throws CryptoException {
		assertSame(DATA, roundTrip(new PlainCodec(), DATA));
		assertFalse(new String(roundTrip(new ZipCodec(), DATA)).contains("quick"));
		assertFalse(new String(roundTrip(new GzipCodec(), DATA)).contains("quick"));
		assertEquals("00FF7F0A", new String(roundTrip(new HexCodec(), new byte[] { 0, -1, 127, 10 })));
		try {
			new ZipCodec().decrypt(DATA);
			fail();
		} catch (CryptoException expected) {
		}
	}

	@Test
	public void hexDecodesLowerCaseAndOddLengthAndRejectsBadDigits() throws CryptoException {
		HexCodec hex = new HexCodec();
		assertArrayEquals(new byte[] { (byte) 0xAB, (byte) 0xCD }, hex.decrypt("abCd".getBytes()));
		assertArrayEquals(new byte[] { 0x0A, (byte) 0xBC }, hex.decrypt("abc".getBytes()));
		try {
			hex.decrypt("1G".getBytes());
			fail();
		} catch (CryptoException expected) {
		}
	}

	@Test
	public void cipherCodecRoundTripsAndRejectsCorruptedText() throws CryptoException {
		byte[] key = new byte[64];
		for (int i = 0; i < key.length; i++) {
			key[i] = (byte) (i * 7);
		}
		byte[] coded = roundTrip(new CipherCodec(null, key), DATA);
		assertEquals(0, coded.length % 8);
		assertFalse(new String(coded).contains("quick"));
		roundTrip(new CipherCodec(), DATA);
		coded[coded.length - 1] ^= 0x55;
		try {
			new CipherCodec(null, key).decrypt(coded);
			fail();
		} catch (CryptoException expected) {
		}
	}

	@Test
	public void cbcCipherRoundTripsWithAnyKeyLength() throws CryptoException {
		byte[] iv = CbcCipher.generateIv();
		byte[] key = "8bytekey".getBytes();
		byte[] coded = CbcCipher.encrypt(DATA, iv, key);
		assertArrayEquals(DATA, CbcCipher.decrypt(coded, iv, key));
		assertFalse(new String(coded).contains("quick"));
		assertFalse(java.util.Arrays.equals(coded, CbcCipher.encrypt(DATA, iv, "otherkey".getBytes())));
		// a long key is cut to its first 8 bytes
		assertArrayEquals(coded, CbcCipher.encrypt(DATA, iv, "8bytekey and more".getBytes()));
		// a short key is filled up with zero bytes: another instance decrypts
		assertArrayEquals(DATA, CbcCipher.decrypt(CbcCipher.encrypt(DATA, iv, "abc".getBytes()), iv, "abc".getBytes()));
		roundTrip(new CbcCipher(), new byte[0]);
	}

	@Test
	public void prefixedCipherHidesRepeatsAndRejectsShortInput() throws CryptoException {
		PrefixedCipher cipher = new PrefixedCipher(CbcCipher.generateIv());
		byte[] coded = roundTrip(cipher, DATA);
		assertFalse(java.util.Arrays.equals(coded, cipher.encrypt(DATA)));
		// no key: one is generated and kept
		roundTrip(new PrefixedCipher(null), DATA);
		try {
			cipher.decrypt(new byte[7]);
			fail();
		} catch (CryptoException expected) {
		}
	}

	@Test
	public void replacementUpperCasesAndReplacesTokens() throws CryptoException {
		byte[] in = "a\\b\u0001\t\u001c\u001fz".getBytes();
		in = app.util.ByteUtils.concat(in, new byte[] { (byte) 0xE9, 127 });
		ReplacementTransform t = new ReplacementTransform();
		assertEquals("A/B^A^I^/^_Z0XE90X7F", new String(t.encrypt(in)));
		assertSame(in, t.decrypt(in));
	}

	@Test
	public void chainRunsForwardAndBackInReverse() throws CryptoException {
		ChainedTransform chain = new ChainedTransform(new Transform[] {
				new GzipCodec(), new CipherCodec(), new HexCodec() });
		byte[] coded = roundTrip(chain, DATA);
		assertTrue(new String(coded).matches("[0-9A-F]+"));
	}
}
