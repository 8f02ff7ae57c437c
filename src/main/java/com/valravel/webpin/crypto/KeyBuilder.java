package com.valravel.webpin.crypto;

import com.valravel.webpin.digest.Digest;
import com.valravel.webpin.digest.Hex;
import com.valravel.webpin.digest.Md5Digest;
import com.valravel.webpin.digest.Sha1Digest;
import com.valravel.webpin.digest.WPException;

/**
 * Builds key bytes from key text and check digits. 
 */
public class KeyBuilder {

/**
 * Key type value for key text that is padded to 16 characters and hex-decoded.
 */
	public static final int KEY_TYPE_RAW = 0;
/**
 * Key type value for key text digested with {@link Md5Digest}.
 */
	public static final int KEY_TYPE_SINGLE = 1;
/**
 * Key type value for key text digested with {@link Md5Digest}, the last 8 bytes XORed with the
 * check bytes.
 */
	public static final int KEY_TYPE_DOUBLE = 2;
/**
 * Key type value for key text digested with {@link Sha1Digest}, the last 8 bytes XORed with the
 * check bytes.
 */
	public static final int KEY_TYPE_TRIPLE = 3;
/**
 * Key type value for key text that is padded to 20 characters and hex-decoded.
 */
	public static final int KEY_TYPE_EXTENDED = 4;
/**
 * Key type value used for range checking.
 */
	private static final int KEY_TYPE_LIMIT = 5;
/**
 * Invalid key type value, used as the lower bound for range checking.
 */
	private static final int KEY_TYPE_INVALID = -1;

	private static final int KEY_TYPE_COUNT = 6;
	
	/** raw key data. */
	String key;

	/** 12 check digits, XORed into the digested key for some key types; empty (zero check bytes) until set. */
	String checkDigits = "";

	/**
	 * Bytes 2 to 7 hold the 12 check digits as hex nibbles; bytes 0 and 1 are zero.
	 */
	private byte[] buildCheckBytes() {
		byte[] check = new byte[8];
		for(int i = 0; i < check.length; i++) {
			int x = (i - 2) * 2;
			int hi = Character.digit(((x >= 0) && (x < checkDigits.length())) ? checkDigits.charAt(x) : '0', 16);
			int lo = Character.digit((((x+1) >= 0) && ((x+1) < checkDigits.length())) ? checkDigits.charAt(x+1) : '0', 16);
			check[i] = (byte)((byte)((byte)hi << 4) + (byte)lo);
			if (WPException.abort) break;
		}
		return check;
	}

	/**
	 * Key conversion function. 
	 * @param keyType one of the KEY_TYPE values from 0 to 4
	 * @return the key bytes built from the key text as described at the key type
	 * @throws WPException if the key type is out of range or the key text is too long
	 */
	public byte[] getKey(int keyType) throws WPException {
		byte[] klow = null;

		String zeros = new String(decodeText(""));
		byte[] check = buildCheckBytes();
		if(!((keyType > KEY_TYPE_INVALID) && (keyType < KEY_TYPE_LIMIT))) {
			throw new WPException(43, decodeText(""));
		}
		switch(keyType) {
		case KeyBuilder.KEY_TYPE_RAW: {
			if(key.length() > 16) {
				throw new WPException(11, decodeText(""));
			}
			klow = Hex.fromHex(key.concat(zeros.substring(0, 16 - key.length())));
			break;
		}
		case KeyBuilder.KEY_TYPE_SINGLE: {
			Digest digester = new Md5Digest();
			digester.update(key);
			klow = digester.digest();
			break;
		}
		case KeyBuilder.KEY_TYPE_DOUBLE: {
			Digest digester = new Md5Digest();
			digester.update(key);
			klow = digester.digest();
			int j = klow.length - 8;
			for(int i = 0; i < 8; ++i, ++j) {
				klow[j] = (byte)(klow[j] ^ check[i]);
			}
			break;
		}
		case KeyBuilder.KEY_TYPE_TRIPLE: {
			Digest digester = new Sha1Digest();
			digester.update(key);
			klow = digester.digest();
			int j = klow.length - 8;
			for(int i = 0; i < 8; ++i, ++j) {
				klow[j] = (byte)(klow[j] ^ check[i]);
			}
			break;
		}
		case KeyBuilder.KEY_TYPE_EXTENDED: {
			if(key.length() > 20) {
				throw new WPException(11, decodeText(""));
			}
			klow = Hex.fromHex(key.concat(zeros.substring(0, 20 - key.length())));
			break;
		}
		default: {
			break;
		}
		}
		return klow;
	}
	
	private static String decodeText(String encoded) {
		char chars[] = encoded.toCharArray();
		int n = chars.length;
		int i = 0;
		while(i < n) {
			int key;
			switch( i % 5 ) {
				case 0 : {
					key = 44;
					break;
				}
				case 1 : {
					key = 116;
					break;
				}
				case 2 : {
					key = 31;
					break;
				}
				case 3 : {
					key = 44;
					break;
				}
				default : {
					key = 44;
					break;
				}
			}
			chars[i] = (char)(chars[i] ^ key);
			++i;
		}
		return new String(chars);
	}
	
	/**
	 * Set the literal text for the key. The text must have at least 6 characters, all letters
	 * or digits.
	 */
	public void setKey(String key) throws WPException {
		if(key == null) {
			throw new WPException(11, decodeText(""));
		}
		if(key.length() < 6) {
			throw new WPException(11, decodeText(""));
		}
		for(int i = 0; i < key.length(); i++) {
			if( !Character.isLetterOrDigit( key.charAt( i ))) {
					throw new WPException( 11, decodeText(""));
			}
			if (WPException.abort) break;
		}
		this.key = key;
	}
	
	public void clear() {
		key = "";
		checkDigits = decodeText("");
	}
	
	/**
	 * Set the check digits string, left-padded to 12 characters; all characters must be digits. 
	 */
	public void setCheckDigits(String checkDigits) throws WPException {
		String FILLER = new String(decodeText(""));
		if(checkDigits == null) {
			throw new WPException(12, decodeText(""));
		}
		if(checkDigits.length() < 12) {
			 checkDigits = FILLER.substring(0, 12 - checkDigits.length()).concat(checkDigits);
		}
		if(checkDigits.length() != 12) {
			throw new WPException(12, decodeText(""));
		}
		for(int i = 0; i < checkDigits.length(); i++) {
			if( !Character.isDigit( checkDigits.charAt(i) )) {
					throw new WPException( 12, decodeText(""));
			}
			if (WPException.abort) break;
		}
		this.checkDigits = checkDigits;
	}
	
	@Override
	protected void finalize() {
		try {
			setKey("");
			setCheckDigits(decodeText(""));
		} catch(WPException e) {
		}
	}	
}
