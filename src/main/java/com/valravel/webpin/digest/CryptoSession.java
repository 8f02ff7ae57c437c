/*
 * Holds a session's 16-byte key plus a modulus and exponent. computeMac runs the key over
 * zero-padded 8-byte blocks and keeps 4 bytes of the last output. getEncryptedBlock wraps the key
 * in a DER-style structure, pads it through BlockPadding to the modulus length, and applies
 * modPow. Modulus and exponent must be set by setKey or setKeyHex first, or WPException code 30 is
 * thrown.
 */
package com.valravel.webpin.digest;

import java.math.BigInteger;

public class CryptoSession {
	public static final int MODE_ZERO;
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	
	static {
		MODE_ZERO = 0;
	};
	

	private static final int FLAG_DEFAULT = 4;

	private static byte[] ZERO_IV = {
		(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0
	};

	protected BigInteger modulus = null;
	protected BigInteger exponent = null;
	/**
	 * FLAG_DEFAULT<<2 makes the key 16 bytes long.
	 */
	protected byte[] key = new byte[FLAG_DEFAULT<<2];
	 
	public byte[] computeMac(byte[] macData) throws WPException {
		if (key ==  null) {
			throw new WPException(22, xorDecode(""));
		} 
		byte[] fullMessage = padToBlock(macData, 0);
		CbcState cbcState = new CbcState(key);
		
		DesCipher cipher = new DesCipher(cbcState);
		
		byte[] encrypted = new byte[8];
		cipher.setIv(ZERO_IV);
		// This is the offset of the last block, which is marked final before it is encrypted; for
		// a 16-byte padded message it is 8.
		int cipherLength = fullMessage.length - 8;
		for (int i = 0; i < fullMessage.length; i += 8)
		{
			if (i == cipherLength) cbcState.setFinal(true);
			cipher.encryptBlock(fullMessage, i, encrypted, 0);
			if (Constants.flag != 0)
		        break;
		}
		// encrypted is overwritten on each block, so only the last block's output survives, and
		// its first 4 bytes form the MAC.
		byte[] mac = new byte[4];
		ByteArrays.copy(encrypted, 0, mac, 0, 4);
		cbcState.clear();
		cipher.clear();
		ByteArrays.clear(encrypted);
		
		return mac;
	}

	 

	public static String buildRsaBlock(BigInteger modulus, BigInteger exponent, int padType, byte[] tdKey, byte[] macData)
		throws WPException
	{
		int flag = Constants.flag;
		if ((modulus == null) || (exponent == null)) {
			throw new WPException(30, xorDecode(""));
		}
		// This gives the modulus length in bytes: a 1024-bit modulus yields (1024+1)/8 = 128.
		int length = (modulus.bitLength() + 1) / 8;
		// The DER SEQUENCE (48) holds two OCTET STRINGs (4), one for tdKey and one for macData.
		// The size reserves 8 bytes for macData, so a 16-byte key with ZERO_IV gives 30 bytes and
		// a length byte of 28.
		byte[] keyBlock = new byte[tdKey.length + 4 + 1 + 1 + 8];
		keyBlock[0] = 48;
		keyBlock[1] = ((byte)(keyBlock.length - 2));
		keyBlock[2] = 4;
		keyBlock[3] = ((byte)tdKey.length);
		ByteArrays.copy(tdKey, 0, keyBlock, 4, tdKey.length);
		keyBlock[(tdKey.length + 4)] = 4;
		keyBlock[(tdKey.length + 5)] = ((byte)macData.length);
		ByteArrays.copy(macData, 0, keyBlock, tdKey.length + 6, macData.length);
		byte[] paddedBlock = BlockPadding.pad(padType, length, keyBlock);
		// The leading zero byte, or the cleared top bit for type 4, keeps this value positive.
		BigInteger bigInt = new BigInteger(paddedBlock);
		ByteArrays.clear(paddedBlock);
		ByteArrays.clear(keyBlock);
		BigInteger raisedBigInt = bigInt.modPow(exponent, modulus);
		String encryptedBlock = raisedBigInt.abs().toString(16).toUpperCase();
		// Zeros are added on the left to reach 2 hex characters per modulus byte, for example 256
		// for 128 bytes.
		while (encryptedBlock.length() < length * 2) {
			encryptedBlock = ("0" + encryptedBlock);
			if (flag != 0) {
		          ByteArrays.toggled = !ByteArrays.toggled;
		          break;
			}
		}
		 
		return encryptedBlock;
	}
	/**
	 * Each character is XORed with one of five fixed masks, chosen by its index mod 5.
	 */
	private static String xorDecode(String s) {
	    char chars[] = s.toCharArray();

	    int len = chars.length;
	    for (int i = 0; i < len; ++i) {
	        int mask;
	        switch (i % 5) {
	            case 0:  mask = 106; break;
	            case 1:  mask = 16;  break;
	            case 2:  mask = 82;  break;
	            case 3:  mask = 22;  break;
	            default: mask = 7;   break;
	        }
	        chars[i] = (char) (chars[i] ^ mask);
	    }

	    return new String(chars);
	}
	protected static byte[] padToBlock(byte[] message, int mode)
	{
		// The remainder mod 8 decides the padding, and input already a multiple of 8 returns the
		// same array rather than a copy. A 13-byte message gets 3 pad bytes, giving 16.
		int pad = message.length & 7;
		  if (pad == 0) return message;
		  int len = 8 - pad;
		  byte[] retval = new byte[message.length + len];
		  ByteArrays.copy(message, 0, retval, 0, message.length);
		  // Mode 1 pads with the count itself (three bytes of 3), mode 0 pads with zeros, and any
		  // other mode pads with random bytes.
		  if (mode == 1) {
		    ByteArrays.fill(retval, message.length, (byte)len, len);
		    if (Constants.flag == 0) return retval;
		  }
		  if (mode == 0) {
		    ByteArrays.fill(retval, message.length, (byte)0, len);
		    if (Constants.flag == 0) return retval;
		  }
		  RandomPool.nextBytes(retval, message.length, len);
		  return retval;
		}

	public String macHex(byte[] macData) throws WPException {
		byte[] mac = computeMac(macData);
		return Hex.encode(mac).toUpperCase();
	}

	public void fillRandom()
	{
		boolean keyIsOK = false;
		// The key is redrawn and stirred until Checksum.isDegenerate returns false.
		while (!keyIsOK) {
			RandomPool.fillBytes(key);
			Checksum.stir(key);
			keyIsOK = !Checksum.isDegenerate(key);
			if (keyIsOK && Constants.flag != 0)
		        break;
		}
		
		
	}

	public void seedRandom(String passPhrase)
	{
		RandomPool.addSeed(passPhrase.getBytes());
	}

	public void setKeyHex(String modulus, String exponent)
	{
		this.modulus = new BigInteger(modulus, 16);
		this.exponent = new BigInteger(exponent, 16);
	}

	public void setKey(BigInteger modulus, BigInteger exponent) {
		this.modulus = modulus;
		this.exponent = exponent;
	}

	public String getEncryptedBlock() throws WPException {
		
	    
		// Padding type 2 gives random non-zero filler, and ZERO_IV fills the 8-byte second field.
		return buildRsaBlock(modulus, exponent, 2, key, ZERO_IV);
	}

	public BigInteger[] getKeys() throws WPException {
		if ((modulus == null) || (exponent == null)) {
			throw new WPException(30, xorDecode(""));
		}
		BigInteger[] keys = { modulus, exponent };
		return keys;
	}

	public int getModulusLength() throws WPException {
		if (modulus == null) {
			throw new WPException(30,  xorDecode(""));
		}
		return (modulus.bitLength() + 1) / 8;
	}

	public void clearKey() {
		if (key != null) ByteArrays.clear(key);
	}

	/**
	 * The key is wiped on collection, and any Throwable from super.finalize is ignored.
	 */
	@Override
	protected void finalize() {
		clearKey();
		try
		{
			super.finalize();
		} catch (Throwable t) {
			return;
		}
		
	}
}
