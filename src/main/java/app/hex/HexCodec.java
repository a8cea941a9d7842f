package app.hex;

import app.crypto.CryptoException;
import app.crypto.Transform;
import app.util.ByteUtils;

import java.util.Hashtable;

/**
 * Hex codec.
 *
 */
public class HexCodec extends Transform {
	private static String errorPrefix;
	// decode the stored message text
	static {
		char k0[] = "".toCharArray();
		for (int i=0; i<k0.length; i++) {
			switch (i % 5) {
				case (0) : k0[i] ^= 52; break;
				case (1) : k0[i] ^= 116; break;
				case (2) : k0[i] ^= 47; break;
				case (3) : k0[i] ^= 68; break;
				default : k0[i] ^= 112; break;
			}
		}
		errorPrefix = new String(k0).intern();
	}

	private static String[] hexStrings;
	private static Hashtable byteLookup;

	// init maps
	static {
		hexStrings = new String[256];
		byteLookup = new Hashtable();
		initHexTable();
		initByteLookup();
	}

	/**
	 * Encode a byte sequence as upper-case hex text.
	 *
	 * @param data The data to encode, never null.
	 * @return Hex-encoded data, two digits a byte, never null.
	 */
	public byte[] encrypt(byte data[])
	throws CryptoException {
		StringBuffer sb = new StringBuffer(data.length * 2);
		for (int i=0; i<data.length; i++) {
			sb.append(hexStrings[data[i] & 0xff]);
		}
		return sb.toString().getBytes();
	}

	/**
	 * Decode a hex-encoded byte sequence.
	 *
	 * @see #fromHex(byte[])
	 */
	public byte[] decrypt(byte data[])
	throws CryptoException {
		return fromHex(data);
	}

	/**
	 * Decode a hex-encoded byte sequence.
	 *
	 * @param data The hex-encoded data, never null.
	 * @return Non-encoded data, never null.
	 * @throws CryptoException If a digit pair is not valid hex.
	 */
	public static byte[] fromHex(byte data[])
	throws CryptoException {
		data = toUpperHex(data);
		byte retValue[] = new byte[data.length / 2];
		StringBuffer sb;
		int i, j;
		for (i=0, j=0; i<data.length; i+=2, j++) {
			sb = new StringBuffer(2);
			sb.append((char)data[i]);
			sb.append((char)data[i+1]);
			Object o = byteLookup.get(sb.toString());
			if (o == null) {
				throw new CryptoException(errorPrefix+sb.toString()+"" );
			}
			retValue[j] = ((Byte)o).byteValue();
		}
		return retValue;
	}

	/*
	 * Since hex is not case dependent, this recodes all lower-case characters to upper-case.
	 */
	protected static byte[] toUpperHex(byte data[]) {
		byte preRet[] = null;
		if (data.length%2 != 0) {
			preRet = ByteUtils.concat("0".getBytes(), data);
		} else {
			preRet = new byte[data.length];
			System.arraycopy(data, 0, preRet, 0, data.length);
		}
		for (int i=0; i<preRet.length; i++) {
			switch ((char)preRet[i]) {
				case ('a') : preRet[i] = 'A'; break;
				case ('b') : preRet[i] = 'B'; break;
				case ('c') : preRet[i] = 'C'; break;
				case ('d') : preRet[i] = 'D'; break;
				case ('e') : preRet[i] = 'E'; break;
				case ('f') : preRet[i] = 'F'; break;
			}
		}
		return preRet;
	}

	protected static char[] hexDigits() {
		char retValue[] = new char[16];
		retValue[0] = '0';
		retValue[1] = '1';
		retValue[2] = '2';
		retValue[3] = '3';
		retValue[4] = '4';
		retValue[5] = '5';
		retValue[6] = '6';
		retValue[7] = '7';
		retValue[8] = '8';
		retValue[9] = '9';
		retValue[10] = 'A';
		retValue[11] = 'B';
		retValue[12] = 'C';
		retValue[13] = 'D';
		retValue[14] = 'E';
		retValue[15] = 'F';
		return retValue;
	}

	private static void initHexTable() {
		char digits[] = hexDigits();
		int k = 0;
		for (int i=0; i<16; i++) {
			for (int j=0; j<16; j++) {
				StringBuffer sb = new StringBuffer(2);
				sb.append(digits[i]);
				sb.append(digits[j]);
				hexStrings[k++] = sb.toString();
			}
		}
	}

	private static void initByteLookup() {
		for (int i=0; i<hexStrings.length; i++) {
			byte b = (byte)( i > 127 ? -256 + i : i );
			byteLookup.put(hexStrings[i], new Byte(b));
		}
	}
}
