package com.valravel.webpin.digest;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Two-key triple DES (encrypt K1, decrypt K2, encrypt K1) on single 8-byte blocks, done by the
 * JDK's DESede cipher.
 */
public class DesEngine {

	private Cipher cipher;

	/** @param key 16 bytes: K1 then K2 */
	public DesEngine(byte[] key) {
		byte[] k = new byte[24];
		ByteArrays.copy(key, 0, k, 0, 16);
		ByteArrays.copy(key, 0, k, 16, 8);
		cipher = init("DESede", k);
		ByteArrays.clear(k);
	}

	static Cipher init(String algorithm, byte[] key) {
		try {
			Cipher c = Cipher.getInstance(algorithm + "/ECB/NoPadding");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, algorithm));
			return c;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	static void encrypt(Cipher c, byte[] in, int inOff, byte[] out, int outOff) {
		try {
			c.update(in, inOff, 8, out, outOff);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Encrypts the 8-byte block at inOff into out at outOff. */
	public void processBlock(byte[] in, int inOff, byte[] out, int outOff) {
		encrypt(cipher, in, inOff, out, outOff);
	}

	public void finish() {
		try {
			cipher.doFinal();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
