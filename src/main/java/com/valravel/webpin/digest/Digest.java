package com.valravel.webpin.digest;

/**
 * Base of the message digests: buffers the input through update and hands out the digest.
 */
public abstract class Digest {

	/** digest bytes written by finish */
	protected byte[] output;

	public Digest(int outLen) {
		output = new byte[outLen];
	}

	public abstract void reset();

	public abstract void update(byte[] in, int inOff, int len);

	public abstract void updateByte(byte in);

	/** Pads the message, processes the last block and writes the digest to output. */
	protected abstract void finish();

	public void update(byte[] in) {
		update(in, 0, in.length);
	}

	public void update(String in) {
		update(in.getBytes());
	}

	/**
	 * Completes the digest and resets the instance for the next message.
	 * @return a copy of the digest bytes
	 */
	public byte[] digest() {
		finish();
		byte[] result = output.clone();
		ByteArrays.clear(output);
		reset();
		return result;
	}
}
