package com.valravel.webpin.crypto;

import com.valravel.webpin.digest.ByteArrays;
import com.valravel.webpin.digest.Checksum;
import com.valravel.webpin.digest.CryptoSession;
import com.valravel.webpin.digest.DesCipher;
import com.valravel.webpin.digest.DesEngine;
import com.valravel.webpin.digest.Hex;
import com.valravel.webpin.digest.WPException;

/**
 * Encrypts data with a 16-byte cipher key in single block (ECB) or chained (CBC) mode and
 * supplies the random key material of the session.
 * <p>
 * Encryption is done with one of the following:
 * <ul>
 * 	<li>{@link BlockCipher#encrypt}
 * 	<li>{@link BlockCipher#encryptHex}
 * </ul>
 */
public class BlockCipher extends CryptoSession {

	/** ECB mode */
	public static final int MODE_SINGLE = 1;
	/** CBC mode */
	public static final int MODE_CHAINED = 2;
	/** used internally to sanity check input */
	private static final int MODE_NONE = 0;
	/** used internally to sanity check input */
	private static final int MODE_LIMIT = 3;
	
	/** 16-byte cipher key */
	private byte cipherKey[] = new byte[16];
	/** chaining value used in CBC mode */
	private byte iv[] = new byte[8];
	/** keystream engine */
	private KeystreamGenerator engine = null;
	
	/**
	 * Encrypt the supplied data using the cipher key and (in CBC mode) the initial chaining
	 * vector. The data is first passed through {@link CryptoSession#padToBlock} with the block size.
	 * @param in cleartext data to be encrypted
	 * @param mode 1 (ECB) or 2 (CBC)
	 * @param blockSize block size handed to the padding
	 * @return ciphertext
	 */
	public byte[] encrypt(byte[] in, int mode, int blockSize) throws WPException {
		if(cipherKey == null) {
			throw new WPException(22, decodeText(""));
		} else if(!isValidMode(mode)) {
			throw new WPException(42, decodeText(""));
		}
		byte blocks[] = CryptoSession.padToBlock(in, blockSize);
		boolean abort = WPException.abort;
		DesEngine engine = new DesEngine(cipherKey);
		byte ciphertext[] = new byte[blocks.length];
		
		switch(mode) {
		case MODE_CHAINED: {// encryptCBC
			DesCipher chainingEngine = new DesCipher(engine);
			chainingEngine.setIv(iv);
			for(int j = 0; j < ciphertext.length; j += 8) {
				chainingEngine.processBlock(blocks, j, ciphertext, j);
				if (abort) break;
			}
			chainingEngine.finish();
			if (!abort) {
				engine.finish();
				return ciphertext;
			}
		}
		default: {
			break;
		}
		}
		for(int j = 0; j < ciphertext.length; j += 8) {
			engine.processBlock(blocks, j, ciphertext, j);
			if (abort) break;
		}
		engine.finish();
		return ciphertext;
	}
	
	/**
	 * Encrypt the supplied data as {@link #encrypt} does and return the ciphertext as upper-case hex.
	 * @param in cleartext data to be encrypted
	 * @param mode 1 (ECB) or 2 (CBC)
	 * @param blockSize block size handed to the padding
	 * @return encrypted output <em>(hex string of ciphertext bytes)</em>
	 * @throws WPException 
	 */
	public String encryptHex(byte[] in, int mode, int blockSize) throws WPException {
		byte ciphertext[] = encrypt(in, mode, blockSize);
		return Hex.toHex(ciphertext).toUpperCase();
	}
	
	/**
	 * Fill the cipher key, the chaining value and the session key from a new keystream generator
	 * and fix the parity of both keys, repeating until neither key is weak.
	 */
	@Override
	public void fillRandom() {
		engine = new KeystreamGenerator(KeystreamGenerator.TAG_1);
		boolean rtn = false;
		while(!rtn) {
			engine.fill(cipherKey);
			engine.fill(iv);
			engine.fill(key);
			Checksum.fixParity(cipherKey);
			Checksum.fixParity(key);
			if (Checksum.isWeak(cipherKey) || Checksum.isWeak(key)) continue;
			rtn = true;
			if (WPException.abort) break;
		}
	}

	/**
	 * Test if the method supplied is supported by the engine. 
	 * @param mode the integer representing a mode of operation. 
	 * 		<ul>
	 * 		<li>{@link BlockCipher#MODE_SINGLE}
	 * 		<li>{@link BlockCipher#MODE_CHAINED}
	 * 		</ul>
	 * @return true if the mode is supported by the engine
	 */
	public boolean isValidMode(int mode) {
		return (mode > MODE_NONE) && (mode < MODE_LIMIT);
	}
	
	/**
	 * Returns a hexadecimal representation of the keystream seed encrypted with the RSA
	 * modulus and exponent.
	 * @see com.valravel.webpin.digest.Hex#toHex
	 */
	@Override
	public String getEncryptedBlock() throws WPException {
		if(modulus == null) {
			throw new WPException(
				30,
				decodeText(""));
		}
		return engine.powModHex(modulus, exponent);
	}

	public void setIv(byte[] in) throws WPException {
		if((in == null) || (in.length != 8)) {
			throw new WPException(
				50,
				decodeText(""));
		}
		ByteArrays.copy(in, iv);
	}

	@Override
	public void clearKey() {
		if(key != null) {
			ByteArrays.wipe(key);
		}
		if(cipherKey != null) {
			ByteArrays.wipe(cipherKey);
		}
		if(iv != null) {
			ByteArrays.wipe(iv);
		}
	}

	public byte[] getIv() { return iv; }

	@Override
	public void finalize() {
		clearKey();
		try {
			super.finalize();
		} catch(Throwable t) {
		}
	}
	
	private static String decodeText(String encoded) {
		char chars[] = encoded.toCharArray();
		int n = chars.length;
		int i = 0;
		while(i < n) {
			int key;
			switch( i % 5 ) {
				case 0 : {
					key = 98;
					break;
				}
				case 1 : {
					key = 104;
					break;
				}
				case 2 : {
					key = 115;
					break;
				}
				case 3 : {
					key = 12;
					break;
				}
				default : {
					key = 63;
					break;
				}
			}
			chars[i] = (char)(chars[i] ^ key);
			++i;
		}
		return new String(chars);
	}	
}
