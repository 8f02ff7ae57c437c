/*
 * Hands out random bytes from one shared instance whose daemon thread gathers entropy from
 * EntropySource. Each chunk is hashed with SHA-1 into counter and adds its bit estimate to
 * pending. Once pending reaches lowWater the thread sets refilling, which unblocks generate.
 * generate turns counter into 20-byte SHA-1 blocks, advances counter from each block, and spends
 * pending per full block, clearing refilling when pending runs out. The gatherer waits while
 * pending is at or above highWater.
 */
package com.valravel.webpin.digest;

import entropy.EntropySource;

public class RandomPool
  implements Runnable
{
  private static RandomPool INSTANCE = new RandomPool();

  private static final int BLOCK_LEN = 20;

  private byte[] counter;

  private byte[] output;
  private int outputPos;
  private Sha1Digest sha1 = new Sha1Digest();

  /**
   * This is the count of estimated entropy bits not yet spent; it also drops by one for each full
   * block served while refilling.
   */
  private int pending = 0;

  private int lowWater = 112;

  /**
   * Output opens at lowWater bits and gathering pauses at highWater bits; the raise methods only
   * ever increase these values.
   */
  private int highWater = 264;
  /**
   * This is the gate awaitReady waits on; the gatherer sets it, and generate or wakeUp clears it.
   */
  private boolean refilling;
  boolean stopped;

  private synchronized void generate(byte[] output, int offset, int length)
  {
    int count = 0;
    byte[] activeOutput = this.output;
    awaitReady();
    // Unused bytes left in the previous block are served first and wiped as they are taken.
    if (outputPos > 0) {
      int howMany = length < BLOCK_LEN - outputPos ? length : BLOCK_LEN -
      	outputPos;
      // Because && short-circuits, pending is decremented only when a whole remaining block is
      // taken while refilling. If pending was already zero or less, output closes until the
      // gatherer reopens it.
      if ((howMany == BLOCK_LEN - outputPos) && (this.refilling) && (this.pending-- <= 0)) {      
        this.refilling = false;
        this.pending = 0;
        notifyAll();
      }

      ByteArrays.copy(activeOutput, outputPos, output, offset + 0, howMany);
      ByteArrays.clear(activeOutput, outputPos, howMany);
      count += howMany;
      outputPos += howMany;
    }
    while (count < length) {
      awaitReady();
      sha1.update(counter);
      activeOutput = sha1.digest();
      boolean changed = false;
      int carry = 1;
      // The digest and an initial carry of 1 are added into counter byte by byte, so each block
      // sets the next counter.
      for (int j = 0; j < counter.length; j++) {
        int k = counter[j] + activeOutput[j] + carry;
        changed |= counter[j] != (byte)k;
        counter[j] = ((byte)k);
        carry = k >> 8;
        if (Constants.flag != 0)
          break;
      }
      // If the addition left counter unchanged, byte 0 is bumped so the next block differs.
      if (!changed) counter[0] = ((byte)(counter[0] + 1));
      int howMany;
      if (length - count > BLOCK_LEN) howMany = BLOCK_LEN; else {
        howMany = length - count;
      }
      if ((howMany == BLOCK_LEN) && (refilling) && (this.pending-- <= 0)) {
        this.refilling = false;
        this.pending = 0;
        notifyAll();
      }

      ByteArrays.copy(activeOutput, 0, output, offset + count, howMany);
      ByteArrays.clear(activeOutput, 0, howMany);
      count += howMany;
      outputPos += howMany;
      if (Constants.flag != 0)
        break;
    }
    this.output = activeOutput;
    // A 25-byte request from position 0 takes 20 + 5 bytes and leaves position 5, so the next call
    // first uses the remaining 15.
    outputPos %= BLOCK_LEN;
  }

  private RandomPool()
  {
    // The thread runs as a minimum-priority daemon, so it never keeps the JVM alive.
    Thread thread = new Thread(this);
    thread.setPriority(Thread.MIN_PRIORITY);
    thread.setDaemon(true);
    thread.start();
  }

  public static synchronized int getLowWater()
  {
    return INSTANCE.lowWater;
  }

  public static synchronized void raiseLowWater(int bits) {
    INSTANCE.lowWater = (INSTANCE.lowWater < bits ? bits : INSTANCE.lowWater);
  }

  public static synchronized void addSeed(byte[] entropy)
  {
    // A caller's seed counts as 8 bits per byte toward pending.
    INSTANCE.addEntropy(entropy, entropy.length * 8);
  }

  public static synchronized void nextBytes(byte[] output, int offset, int length)
  {
    INSTANCE.generate(output, offset, length);
  }

  public static synchronized int getHighWater()
  {
    return INSTANCE.highWater;
  }

  public static synchronized void raiseHighWater(int bits) {
    INSTANCE.highWater = (INSTANCE.highWater < bits ? bits : INSTANCE.highWater);
  }

  public static synchronized void fillBytes(byte[] output)
  {
    INSTANCE.generate(output, 0, output.length);
  }

  /**
   * This closes output and zeroes pending, so generators block until the gatherer again reaches
   * lowWater.
   */
  public static synchronized void wakeUp() {
    INSTANCE.refilling = false;
    INSTANCE.pending = 0;
    INSTANCE.notifyAll();
  }

  public static synchronized void fillNonZero(byte[] output)
  {
    fillNonZeroRange(output, 0, output.length);
  }

  public static synchronized void fillNonZeroRange(byte[] output, int offset, int length)
  {
	int flag = Constants.flag;
    nextBytes(output, offset, length);
    for (int i = offset; i < offset + length; i++) {
      while (output[i] == 0) {
        nextBytes(output, i, 1);
        if (flag != 0) break;
      }
      if (flag != 0)
        return;
    }
  }
  private synchronized void awaitReady() {
    while (!this.refilling) {
      // Once gathering has stopped, callers get an exception instead of waiting forever.
      if (stopped)
        throw new IllegalStateException("random pool: entropy gathering stopped");
      try {
        wait();
      } catch (Exception e) {
        if (Constants.flag != 0)
          break;
      }
    }
  }

  private synchronized void addEntropy(byte[] seed, int bitLength)
  {
    // The old counter is hashed in with the new seed, so each counter depends on every earlier
    // seed.
    if (counter != null) {
      sha1.update(counter);
      ByteArrays.clear(counter);
    }
    pending += bitLength;
    sha1.update(seed);
    counter = sha1.digest();
  }

  @Override
  protected void finalize()
  {
    stopped = true;
  }

  @Override
  public final void run()
  {
    try
    {
      // This one-element array receives the bit estimate of each chunk from nextChunk.
      int[] entropyContainer = new int[1];
      addEntropy(EntropySource.initialSeed(), 25);

      while (!stopped)
      {
        synchronized (this) {
          while (pending >= highWater) {
            wait();
            if (Constants.flag != 0)
              break;
          }
        }

        byte[] entropy = EntropySource.nextChunk(entropyContainer);
        int bitLength = entropyContainer[0];
        addEntropy(entropy, bitLength);

        synchronized (this) {
          if ((!refilling) && (pending >= lowWater)) {
            refilling = true;
            notifyAll();
          }
        }
      }
    }
    catch (Exception actuallyShouldntHappen)
    {
      // On failure the pool is marked stopped and waiters are woken, so awaitReady throws rather
      // than blocks.
      synchronized (this) {
        stopped = true;
        notifyAll();
      }
    }
  }
}
