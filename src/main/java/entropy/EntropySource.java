package entropy;

import java.security.SecureRandom;

/**
 * Entropy for the library's random pool, taken from the JDK's SecureRandom.
 */
public class EntropySource {

	private static final SecureRandom RANDOM = new SecureRandom();

	public static byte[] initialSeed() {
		byte[] seed = new byte[20];
		RANDOM.nextBytes(seed);
		return seed;
	}

	/**
	 * @param bitsOut element 0 receives the number of entropy bits in the chunk
	 * @return the next chunk of random bytes
	 */
	public static byte[] nextChunk(int[] bitsOut) {
		byte[] chunk = new byte[8];
		RANDOM.nextBytes(chunk);
		bitsOut[0] = chunk.length * 8;
		return chunk;
	}
}
