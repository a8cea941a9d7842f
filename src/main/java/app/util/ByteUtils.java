package app.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Byte sequence utility methods.
 *
 */
public class ByteUtils {
	private static String messages[];
	// decode the stored message texts
	static {
		String encoded[] = { "9t", "" };
		messages = new String[encoded.length];
		for (int n=0; n<encoded.length; n++) {
			char k0[] = encoded[n].toCharArray();
			for (int i=0; i<k0.length; i++) {
				switch (i % 5) {
					case (0) : k0[i] ^= 9; break;
					case (1) : k0[i] ^= 12; break;
					case (2) : k0[i] ^= 33; break;
					case (3) : k0[i] ^= 52; break;
					default : k0[i] ^= 3; break;
				}
			}
			messages[n] = new String(k0).intern();
		}
	}

	/**
	 * Get bytes from an integer.
	 *
	 * @param i
	 * @return Byte array, 4 bytes length.
	 */
	public static byte[] intToBytes(int i) {
		byte retValue[] = new byte[4];
		int mask = 0xff;
		for (int n=0; n<4; n++) {
			retValue[n] = (byte) ((i >> (8*n)) & mask);
		}
		return retValue;
	}

	/**
	 * Get an integer from a byte array.
	 *
	 * @param data Byte array to convert, maximum of 4 bytes used.
	 * @return Integer.
	 */
	public static int bytesToInt(byte data[]) {
		int retValue = 0;
		int mask = 0xff;
		if (data == null) {
			data = new byte[0];
		}
		int end = 4;
		if (data.length < 4) {
			end = data.length;
		}
		for (int n=0; n<end; n++) {
			retValue += ((data[n] & mask) << (8*n));
		}
		return retValue;
	}

	/**
	 * Get an array of bytes from a long.
	 *
	 * @param k
	 * @return Byte array, 8 bytes length.
	 */
	public static byte[] longToBytes(long k) {
		byte retValue[] = new byte[8];
		long mask = 0xffL;
		for (int n=0; n<8; n++) {
			retValue[n] = (byte) ((k >> (8*n)) & mask);
		}
		return retValue;
	}

	/**
	 * Get a long from a byte array.
	 *
	 * @param data Byte array to convert, maximum of 8 bytes used.
	 * @return Long.
	 */
	public static long bytesToLong(byte data[]) {
		long retValue = 0L;
		long mask = 0xffL;
		if (data == null) {
			data = new byte[0];
		}
		int end = 8;
		if (data.length < 8) {
			end = data.length;
		}
		for (int n=0; n<end; n++) {
			retValue += ((data[n] & mask) << (8*n));
		}
		return retValue;
	}

	/**
	 * Is the first byte array the same as the second?
	 *
	 * @param a
	 * @param b
	 * @return True if match.
	 */
	public static boolean bytesEqual(byte a[], byte b[]) {
		if (a == null && b == null) {
			return true;
		}
		if (a == null || b == null) {
			return false;
		}
		if (a.length != b.length) {
			return false;
		}
		boolean match = true;
		for (int i=0; i<a.length && match; i++) {
			if (a[i] != b[i]) {
				match = false;
			}
		}
		return match;
	}

	/**
	 * Concatenates two byte arrays into one.
	 *
	 * @param a
	 * @param b
	 * @return Concatenated array.
	 */
	public static byte[] concat(byte a[], byte b[]) {
		if (a == null && b == null) {
			return null;
		}
		if (a == null || a.length == 0) {
			return b;
		}
		if (b == null || b.length == 0) {
			return a;
		}
		byte retValue[] = new byte[a.length + b.length];
		System.arraycopy(a, 0, retValue, 0, a.length);
		System.arraycopy(b, 0, retValue, a.length, b.length);
		return retValue;
	}

	/**
	 * Copy {@code length} bytes from {@code source} starting at index {@code offset}.
	 *
	 * @param source
	 * @param offset
	 * @param length
	 * @return Array of length {@code length}.
	 * @throws ArrayIndexOutOfBoundsException
	 */
	public static byte[] subArray(byte source[], int offset, int length)
	throws ArrayIndexOutOfBoundsException {
		if ((offset + length > source.length) || (length < 0)) {
			throw new ArrayIndexOutOfBoundsException(messages[1]);
		}
		byte retValue[] = new byte[length];
		System.arraycopy(source, offset, retValue, 0, retValue.length);
		return retValue;
	}

	/**
	 * Read all of the given stream into a byte array.
	 *
	 * @return Byte array, never null.
	 * @throws IOException
	 */
	public static byte[] readAll(InputStream is)
	throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte buf[] = new byte[128];
		int l = 0;
		while (is.available() >= 0 && l >= 0) {
			l = is.read(buf, 0, buf.length);
			if (l < 1) {
				continue;
			}
			baos.write(buf, 0, l);
		}
		return baos.toByteArray();
	}

	/**
	 * Compress input.
	 *
	 * @param in
	 * @return Compressed input, never null.
	 * @throws DataException
	 */
	public static byte[] gzip(byte in[])
	throws DataException {
		byte retValue[] = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			GZIPOutputStream zos = new GZIPOutputStream(baos);
			zos.write(in, 0, in.length);
			zos.finish();
			zos.close();
			baos.close();
			retValue = baos.toByteArray();
		} catch (IOException ioX) {
			throw new DataException(ioX);
		}
		return retValue;
	}

	/**
	 * Unzip input.
	 *
	 * @param in
	 * @return Uncompressed input, never null.
	 * @throws DataException
	 */
	public static byte[] gunzip(byte in[])
	throws DataException {
		byte retValue[] = null;
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(in);
			GZIPInputStream zis = new GZIPInputStream(bais);
			byte buf[];
			try {
				buf = readAll(new BufferedInputStream(zis));
			} finally {
				zis.close();
			}
			bais.close();
			retValue = buf;
		} catch (IOException ioX) {
			throw new DataException(ioX);
		}
		return retValue;
    }

    /**
     * Return a two-character hex representation of a byte, with a prefix.
	 *
     * @param _b
     * @return Prefixed two-character hex string.
     */
    public static String toHex(byte _b) {
    	String retValue = Integer.toHexString(_b);
    	while (retValue.length() < 2) {
    		retValue = "0" + retValue;
    	}
		int first = retValue.length() - 2;
		retValue = messages[0] + retValue.substring(first, first+2);
		return retValue;
    }
}
