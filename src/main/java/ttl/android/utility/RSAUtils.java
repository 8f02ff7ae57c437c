package ttl.android.utility;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * RSA helpers of the old web service login: a public key from the modulus and exponent that the
 * app parameters carry (hex text), and encryption with it (PKCS#1 padding, hex text out).
 */
public class RSAUtils {

	public static RSAPublicKey getPublicKey(String modulus, String exponent) throws Exception {
		RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(modulus, 16), new BigInteger(exponent, 16));
		return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
	}

	public static String encryptByPublicKey(String data, RSAPublicKey publicKey) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		for (byte b : encrypted) {
			hex.append(String.format("%02X", b));
		}
		return hex.toString();
	}
}
