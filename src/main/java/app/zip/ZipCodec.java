package app.zip;

import app.crypto.CryptoException;
import app.crypto.Transform;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zip encoder/decoder.
 *
 */
public class ZipCodec extends Transform {
	private static String entryName;
	// decode the stored entry name
	static {
		char k0[] = "".toCharArray();
		for (int i=0; i<k0.length; i++) {
			switch (i % 5) {
				case (0) : k0[i] ^= 86; break;
				case (1) : k0[i] ^= 123; break;
				case (2) : k0[i] ^= 103; break;
				case (3) : k0[i] ^= 57; break;
				default : k0[i] ^= 96; break;
			}
		}
		entryName = new String(k0).intern();
	}

	public ZipCodec() {
		super();
	}

	/**
	 * Compress given input into zip archive output.
	 *
	 * @param in Input <code>byte[]</code>, never null.
	 * @return Zipped output, never null.
	 * @throws CryptoException
	 */
	public byte[] encrypt(byte in[])
	throws CryptoException {
		byte retValue[] = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ZipOutputStream zos = new ZipOutputStream(baos);
			zos.putNextEntry(new ZipEntry(entryName));
			zos.write(in, 0, in.length);
			zos.flush();
			zos.close();
			retValue = baos.toByteArray();
		} catch (IOException ioX) {
			throw new CryptoException(ioX);
		}
		return retValue;
	}

	/**
	 * Decompress the first entry of the given zip archive input.
	 *
	 * @param in Input <code>byte[]</code>, never null.
	 * @return unZipped output, never null.
	 * @throws CryptoException
	 */
	public byte[] decrypt(byte in[])
	throws CryptoException {
		byte retValue[] = null;
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(in);
			ZipInputStream zis = new ZipInputStream(bais);
			try {
				if (zis.getNextEntry() == null) {
					throw new ZipException();
				}
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte buf[] = new byte[128];
				int l = 0;
				while (l >= 0) {
					l = zis.read(buf, 0, buf.length);
					if (l < 1) {
						continue;
					}
					baos.write(buf, 0, l);
				}
				retValue = baos.toByteArray();
			} finally {
				zis.close();
			}
		} catch (IOException ioX) {
			throw new CryptoException(ioX);
		}
		return retValue;
	}
}
