package com.valravel.webpin.crypto;

import com.valravel.webpin.digest.BlockPadding;
import com.valravel.webpin.digest.ByteArrays;
import com.valravel.webpin.digest.Digest;
import com.valravel.webpin.digest.RandomPool;
import com.valravel.webpin.digest.Sha1Digest;
import com.valravel.webpin.digest.WPException;

import java.math.BigInteger;

/**
 * The source of keystream bytes: each new state is the {@link Sha1Digest} of a counter block
 * followed by a seed made of a tag and random bytes.
 */
public class KeystreamGenerator {

	public static final byte TAG_1 = 1; // used in BlockCipher.fillRandom
	public static final byte TAG_2 = 2;
	public static final byte TAG_3 = 3;
	public static final byte TAG_4 = 4;
	/** current state of the engine */
	private byte state[];
	/** number of state bytes not yet handed out */
	private int remaining;
	/** offset of next read */
	private int position;
	/** fill value of the next counter block */
	private char counterChar;
	/** length of the next counter block */
	private int blockIndex;
	/** tag and random seed bytes */
	private byte seed[];
	
	/**
	 * Retrieve longer chunks of data from the engine. 
	 * @param rndm byte array to fill with keystream data
	 */
	public void fill(byte[] rndm) {
		for(int i = 0, n = rndm.length; n > 0;) {
			if(remaining <= 0) {
				remaining = state.length;
				position = 0;
				byte block[] = new byte[blockIndex];
				ByteArrays.wipe(state);
				ByteArrays.fill(block, (byte)counterChar);
				Digest digest = new Sha1Digest();
				digest.update(block);
				digest.update(seed);
				state = digest.digest();
				++blockIndex;
				++counterChar;
				ByteArrays.wipe(block);
			}
			int q = (n <= remaining) ? n : remaining;
			ByteArrays.copyRange(state, position, rndm, i, q);
			i += q;
			position += q;
			n -= q;
			remaining -= q;
			if (WPException.abort) break;
		}
	}

	/**
	 * Create an engine seeded with tag 1.
	 */
	public KeystreamGenerator() {
		this(KeystreamGenerator.TAG_1);
	}

	/**
	 * Create an engine with a tagged random seed.
	 * @param tag single byte which labels the session
	 */
	public KeystreamGenerator( byte tag ) {
		boolean abort = WPException.abort;
		state = new byte[20];
		remaining = 0;
		position = 0;
		counterChar = 'A';
		blockIndex = 1;
		seed = new byte[50];
		seed [0] = (byte)1;
		seed [1] = (byte)tag;
		RandomPool.nextBytes(seed, 2, seed.length - 2);
		if (abort) {
			ByteArrays.toggle = !ByteArrays.toggle;
		}
	}
	
	/**
	 * Pad the seed to the byte length of the modulus, raise it to the exponent modulo the
	 * modulus and return the result as upper-case hex, left-padded with zeros to twice that length.
	 * @param modulus RSA modulus 
	 * @param exponent RSA exponent
	 * @return encrypted data block
	 */
	public String powModHex(BigInteger modulus, BigInteger exponent) {
		boolean abort = WPException.abort;
		int byteLength = (modulus.bitLength() + 1) / 8;
		byte pad[] = BlockPadding.pad(2, byteLength, seed);
		BigInteger bkey = new BigInteger(pad);
		bkey = bkey.modPow(exponent, modulus).abs();
		String hex = bkey.toString(16).toUpperCase();
		while(hex.length() < byteLength * 2) {
			hex = "0".concat(hex);
			if (abort) break;
		}
		if (ByteArrays.toggle) {
			WPException.abort = !abort;
		}
		return hex;
	}
}
