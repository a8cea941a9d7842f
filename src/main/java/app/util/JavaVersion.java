package app.util;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Helper methods for version handling.
 *
 */
public class JavaVersion {
	private static String keys[];
	// decode the stored key texts
	static {
		String encoded[] = { "\037/Kb*\003+Opm\032 ", "<\014p", "&;S", ":<\\`h\020", "4>Moa", "\037/Kb*\003+Sgk\007" };
		keys = new String[encoded.length];
		for (int n=0; n<encoded.length; n++) {
			char k0[] = encoded[n].toCharArray();
			for (int i=0; i<k0.length; i++) {
				switch (i % 5) {
					case (0) : k0[i] ^= 117; break;
					case (1) : k0[i] ^= 78; break;
					case (2) : k0[i] ^= 61; break;
					case (3) : k0[i] ^= 3; break;
					default : k0[i] ^= 4; break;
				}
			}
			keys[n] = new String(k0).intern();
		}
	}

	/**
	 * Is the JVM version, read from a system property, greater than or equal to {@code version}?
	 *
	 * @param version
	 * @return <code>true</code> if JVM is greater than or equal to {@code version}, otherwise <code>false</code>.
	 */
	public static boolean isAtLeast(String version) {
		boolean retValue;
		try {
			retValue = versionAtLeast(System.getProperty(keys[0]), version);
		} catch (SecurityException sX) {
			return false;
		}
		return retValue;
	}

	/**
	 * Classify the JVM vendor, read from a system property, by matching known names.
	 *
	 * @return 0 or 1 for the matched vendor group, -1 if none matches.
	 */
	public static int detectVendor() {
		int retValue = -1;
		try {
			String vendorName = System.getProperty(keys[5]);
			if (vendorName.indexOf(keys[3]) != -1 ||
					vendorName.indexOf(keys[2]) != -1) {
				retValue = 0;
			} else if (vendorName.indexOf(keys[4]) != -1 ||
					vendorName.indexOf(keys[1]) != -1) {
				retValue = 1;
			}
		} catch (SecurityException sX) {
			// property not readable, keep -1
		}
		return retValue;
	}

	/**
	 * Is the reported version at least as great as the requested version?
	 *
	 * @param strReported
	 * @param strRequired
	 * @return True if first version is as great as second.  For example, if
	 * "1.4.2" is given as the strReported version, and "1.2" is given for
	 * strRequired, this would be considered true.
	 */
	public static boolean versionAtLeast(String strReported, String strRequired) {

		// if we have errors in input, we should never return true
		if (strReported == null || strRequired == null) {
			return false;
		}

		int[] result = null;
		int[] required = null;
		try {
			result = parseVersion(strReported);
			required = parseVersion(strRequired);
		} catch (NumberFormatException nX) {
			return false;
		}

		int size = Math.min(result.length, required.length);
		for (int i = 0; i < size; i++) {
			if (result[i] > required[i]) {
				return true;
			}
			if (result[i] < required[i]) {
				return false;
			}
		}
		return true;
	}

	private static int[] parseVersion(String strVersion)
	throws NumberFormatException {
		Vector tokens = new Vector();
		StringTokenizer st1 = new StringTokenizer(strVersion, ".", false);
		while (st1.hasMoreTokens()) {
			String sz = st1.nextToken();
			StringTokenizer st2 = new StringTokenizer(sz, "_", false);
			while (st2.hasMoreTokens()) {
				tokens.addElement(st2.nextToken());
			}
		}
		int[] returned = new int[tokens.size()];
		for (int i = 0; i < tokens.size(); i++) {
			returned[i] = Integer.parseInt((String) tokens.elementAt(i));
		}
		return returned;
	}
}
