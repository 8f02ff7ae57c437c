package com.valravel.webpin.digest;

import java.security.InvalidKeyException;

import javax.crypto.spec.DESKeySpec;

/**
 * DES key checks: odd parity and the weak and semi-weak keys, on each 8-byte half of a key.
 */
public class Checksum {

	/** Sets the low bit of each byte so that every byte has odd parity. */
	public static void fixParity(byte[] key) {
		for (int i = 0; i < key.length; i++) {
			int b = key[i] & 0xfe;
			key[i] = (byte) (b | ((Integer.bitCount(b) & 1) == 0 ? 1 : 0));
		}
	}

	/** True if any 8-byte half of the key is a DES weak or semi-weak key. */
	public static boolean isWeak(byte[] key) {
		try {
			for (int off = 0; off + 8 <= key.length; off += 8) {
				if (DESKeySpec.isWeak(key, off)) return true;
			}
			return false;
		} catch (InvalidKeyException e) {
			return true;
		}
	}

	/** Prepares random bytes as a DES key (parity). */
	public static void stir(byte[] key) {
		fixParity(key);
	}

	/** True if the key must not be used (weak halves). */
	public static boolean isDegenerate(byte[] key) {
		return isWeak(key);
	}
}
