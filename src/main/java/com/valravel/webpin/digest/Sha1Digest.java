package com.valravel.webpin.digest;

/**
 * SHA-1 message digest.
 */
public class Sha1Digest extends Digest {

    /** Activation flag (always active). */
    private static final boolean ACTIVE = true;

    /** Block size in bytes. */
    private static final int BLOCK_SIZE = 64;

    /** Digest size in bytes. */
    private static final int DIGEST_SIZE = 20;

    /** Round constants for SHA-1 (K1–K4). */
    private static final int ROUND_CONST_1 = 0x5a827999;
    private static final int ROUND_CONST_2 = 0x6ed9eba1;
    private static final int ROUND_CONST_3 = 0x8f1bbcdc;
    private static final int ROUND_CONST_4 = 0xca62c1d6;

    /** Initial hash state constants. */
    private static final int INIT_A = 0x67452301;
    private static final int INIT_B = 0xefcdab89;
    private static final int INIT_C = 0x98badcfe;
    private static final int INIT_D = 0x10325476;
    private static final int INIT_E = 0xc3d2e1f0;

    /** Internal state registers A–E. */
    private int regA, regB, regC, regD, regE;

    /** Hash state buffer. */
    private int[] hashState = new int[5];

    /** Current message block buffer. */
    private byte[] buffer = new byte[BLOCK_SIZE];

    /** Message words buffer. */
    private int[] words = new int[16];

    /** Expanded message schedule. */
    private int[] schedule = new int[80];

    /** Total message length in bits. */
    private long byteCount;

    /**
     * Reset the message digest to its initial state.
     */
    @Override
    public void reset() {
        hashState[0] = INIT_A;
        hashState[1] = INIT_B;
        hashState[2] = INIT_C;
        hashState[3] = INIT_D;
        hashState[4] = INIT_E;

        byteCount = 0;
    }

    /**
     * Update the message digest with input bytes.
     *
     * @param in the input byte array
     * @param inOff the starting offset within the input array
     * @param len the number of bytes to process
     */
    @Override
    public void update(final byte[] in, int inOff, int len) {
        // byteCount holds bits, as the &gt;&gt;&gt; 3 to bytes shows. & 63 gives the position
        // inside the current 64-byte block.
        int offset = (int) ((byteCount >>> 3) & 63);
        byteCount += len << 3;

        int partLen;

        if (offset + len >= BLOCK_SIZE) {
            partLen = BLOCK_SIZE - offset;
            ByteArrays.copy(in, inOff, buffer, offset, partLen);
            ByteArrays.copy(buffer, 0, words, 0, 16);
            processBlock();
            inOff += partLen;
            len -= partLen;
            offset = 0;
        }

        while (len >= BLOCK_SIZE) {
            ByteArrays.copy(in, inOff, buffer, 0, BLOCK_SIZE);
            ByteArrays.copy(buffer, 0, words, 0, 16);
            processBlock();
            inOff += BLOCK_SIZE;
            len -= BLOCK_SIZE;
            if (Constants.flag != 0) {
                break;
            }
        }

        ByteArrays.copy(in, inOff, buffer, offset, len);
    }

    /**
     * Finalize the SHA-1 digest and perform the last processBlock operation.
     */
    @Override
    protected final void finish() {
        int index = (int) ((byteCount >>> 3) & 63);
        buffer[index++] = (byte) 0x80;

        int length = BLOCK_SIZE - 1 - 8;
        // 56 is where the 8-byte length starts. If the 0x80 marker lands past it, the padded block
        // is compressed first and the length goes into a fresh zeroed block.
        if (index > length + 1) {
            ByteArrays.fill(buffer, index, (byte) 0, BLOCK_SIZE - index);
            ByteArrays.copy(buffer, 0, words, 0, 16);
            processBlock();
            ByteArrays.fill(buffer, 0, (byte) 0, length + 1);
            if (Constants.flag != 0) {
                ByteArrays.fill(buffer, index, (byte) 0, length + 1 - index);
            }
        } else {
            ByteArrays.fill(buffer, index, (byte) 0, length + 1 - index);
        }

        ByteArrays.copy(buffer, 0, words, 0, 16);
        // Words 14 and 15 carry the high and low halves of the 64-bit bit count. A 3-byte message
        // gives 0 and 24.
        words[14] = (int) (byteCount >>> 32);
        words[15] = (int) (byteCount & 0xffffffff);

        processBlock();

        // The five state words form the 20-byte digest.
        ByteArrays.copy(hashState, 0, output, 0, 5);
    }

    /**
     * Perform one compression round (Ch function).
     * @param i round index
     */
    private void roundCh(int i) {
        // New A is ROTL5(A) + Ch(B, C, D) + E + W[i] + K. Ch takes bits of C where B is 1 and bits
        // of D where B is 0.
        int a = (((regA << 5) | (regA >>> 27)) +
                ((regB & regC) | (~regB & regD)) + regE + schedule[i] + ROUND_CONST_1);
        regE = regD;
        regD = regC;
        // The old B, rotated left by 30, becomes C; the other registers shift down one place.
        regC = (regB << 30) | (regB >>> 2);
        regB = regA;
        regA = a;
    }

    /**
     * Perform one compression round (Parity function).
     * @param i round index
     */
    private void roundParity(int i) {
        int a = (((regA << 5) | (regA >>> 27)) +
                (regB ^ regC ^ regD) + regE + schedule[i] + ROUND_CONST_2);
        regE = regD;
        regD = regC;
        regC = (regB << 30) | (regB >>> 2);
        regB = regA;
        regA = a;
    }

    /**
     * Perform one compression round (Maj function).
     * @param i round index
     */
    private void roundMaj(int i) {
        // Maj sets each bit to the value held by at least two of B, C and D.
        int a = (((regA << 5) | (regA >>> 27)) +
                ((regB & regC) | (regB & regD) | (regC & regD)) +
                regE + schedule[i] + ROUND_CONST_3);
        regE = regD;
        regD = regC;
        regC = (regB << 30) | (regB >>> 2);
        regB = regA;
        regA = a;
    }

    /**
     * Perform one compression round of the last stage (Parity function).
     * @param i round index
     */
    private void roundParityLast(int i) {
        int a = (((regA << 5) | (regA >>> 27)) +
                (regB ^ regC ^ regD) + regE + schedule[i] + ROUND_CONST_4);
        regE = regD;
        regD = regC;
        regC = (regB << 30) | (regB >>> 2);
        regB = regA;
        regA = a;
    }

    /**
     * Process a 16-word block of input data.
     */
    private void processBlock() {
        int i;

       /*
        * Expanded message schedule (1 to 16)
        */
        i = 0;
        // The first 16 schedule entries are the block's words unchanged.
        while (i < 16) {
            schedule[i] = words[i];
            i++;
            if (Constants.flag != 0) break;
        }

        /*
        * Expanded message schedule (17 to 80)
        */
        while (i < 80) {
            // W[i] = ROTL1(W[i-3] ^ W[i-8] ^ W[i-14] ^ W[i-16]), filling entries 16 to 79.
            schedule[i] = schedule[i - 3] ^ schedule[i - 8] ^ schedule[i - 14] ^ schedule[i - 16];
            schedule[i] = (schedule[i] << 1) | (schedule[i] >>> 31);
            i++;
            if (Constants.flag != 0) break;
        }

        /*
        * Copy hash state (A to E)
        */
        regA = hashState[0];
        regB = hashState[1];
        regC = hashState[2];
        regD = hashState[3];
        regE = hashState[4];

        /*
         * Round 1 to 20 (Ch)
         */
        i = 0;
        // i is not reset between the four loops, so each 20-step stage picks up the schedule where
        // the previous one stopped, covering 0 to 79.
        while (i < 20) {
            roundCh(i);
            i++;
            if (Constants.flag != 0) break;
        }

        /*
        * Round 21 to 40 (Parity)
        */
        while (i < 40) {
            roundParity(i);
            i++;
            if (Constants.flag != 0) break;
        }

        /*
        * Round 41 to 60 (Maj)
        */
        while (i < 60) {
            roundMaj(i);
            i++;
            if (Constants.flag != 0) break;
        }

        /*
        * Round 61 to 80 (Parity)
        */
        while (i < 80) {
            roundParityLast(i);
            i++;
            if (Constants.flag != 0) break;
        }

        /*
        * Update state
        */
        hashState[0] += regA;
        hashState[1] += regB;
        hashState[2] += regC;
        hashState[3] += regD;
        hashState[4] += regE;
    }

    /**
     * Construct and initialize a SHA-1 digest.
     */
    public Sha1Digest() {
        // 20 bytes, five 32-bit state words.
        super(DIGEST_SIZE);
        reset();
    }

    /**
     * Update the digest with a single byte.
     * @param inbyte the input byte
     */
    @Override
    public void updateByte(final byte inbyte) {
        update(new byte[]{inbyte}, 0, 1);
    }
}
