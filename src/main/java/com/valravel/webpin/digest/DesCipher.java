package com.valravel.webpin.digest;

/**
 * CBC chaining over a {@link DesEngine} (or the MAC's {@link CbcState}).
 */
public class DesCipher {

	private DesEngine engine;
	private byte[] chain = new byte[8];

	public DesCipher(DesEngine engine) {
		this.engine = engine;
	}

	public void setIv(byte[] iv) {
		ByteArrays.copy(iv, chain);
	}

	/** XORs the block with the chaining value, encrypts it, and keeps the result as the next one. */
	public void processBlock(byte[] in, int inOff, byte[] out, int outOff) {
		byte[] x = new byte[8];
		for (int i = 0; i < 8; i++) {
			x[i] = (byte) (in[inOff + i] ^ chain[i]);
		}
		engine.processBlock(x, 0, chain, 0);
		ByteArrays.copy(chain, 0, out, outOff, 8);
		ByteArrays.clear(x);
	}

	public void encryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
		processBlock(in, inOff, out, outOff);
	}

	public void finish() {
		clear();
	}

	public void clear() {
		ByteArrays.clear(chain);
	}
}
