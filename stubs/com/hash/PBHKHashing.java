package com.hash;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the broker's client password hashing library (com.hash), which no registry
 * serves: hashClient turns the password into the lower-case hex of its SHA-256 digest. The
 * trading server stand-in accepts that form when its encryptMethod is "Y".
 */
public class PBHKHashing {

	public String hashClient(String password) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
