package com.valravel.webpin.digest;

import javax.crypto.Cipher;

/**
 * Key state of the retail MAC: blocks are encrypted with single DES under K1, and the final block
 * with triple DES (K1, K2, K1).
 */
public class CbcState extends DesEngine {

	private Cipher single;
	private boolean last;

	/** @param key 16 bytes: K1 then K2 */
	public CbcState(byte[] key) {
		super(key);
		byte[] k1 = new byte[8];
		ByteArrays.copy(key, 0, k1, 0, 8);
		single = init("DES", k1);
		ByteArrays.clear(k1);
	}

	public void setFinal(boolean last) {
		this.last = last;
	}

	@Override
	public void processBlock(byte[] in, int inOff, byte[] out, int outOff) {
		if (last) super.processBlock(in, inOff, out, outOff);
		else encrypt(single, in, inOff, out, outOff);
	}

	public void clear() {
		last = false;
		finish();
	}
}
