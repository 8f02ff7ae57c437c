package com.valravel.webpin.digest;

import java.util.Arrays;

/**
 * Byte array helpers, and two shared state switches that start false.
 */
public class ByteArrays {

	public static boolean toggle = false;
	public static boolean toggled = false;

	public static void copy(byte[] src, int srcOff, byte[] dst, int dstOff, int len) {
		System.arraycopy(src, srcOff, dst, dstOff, len);
	}

	public static void copyRange(byte[] src, int srcOff, byte[] dst, int dstOff, int len) {
		copy(src, srcOff, dst, dstOff, len);
	}

	/** Copies as many bytes as the shorter of the two arrays holds. */
	public static void copy(byte[] src, byte[] dst) {
		copy(src, 0, dst, 0, Math.min(src.length, dst.length));
	}

	/** Reads count big-endian 32-bit words from the bytes. */
	public static void copy(byte[] src, int srcOff, int[] dst, int dstOff, int count) {
		for (int i = 0; i < count; i++) {
			int j = srcOff + i * 4;
			dst[dstOff + i] = ((src[j] & 0xff) << 24) | ((src[j + 1] & 0xff) << 16)
					| ((src[j + 2] & 0xff) << 8) | (src[j + 3] & 0xff);
		}
	}

	/** Writes count 32-bit words as big-endian bytes. */
	public static void copy(int[] src, int srcOff, byte[] dst, int dstOff, int count) {
		for (int i = 0; i < count; i++) {
			int w = src[srcOff + i];
			int j = dstOff + i * 4;
			dst[j] = (byte) (w >>> 24);
			dst[j + 1] = (byte) (w >>> 16);
			dst[j + 2] = (byte) (w >>> 8);
			dst[j + 3] = (byte) w;
		}
	}

	public static void fill(byte[] arr, int off, byte value, int len) {
		Arrays.fill(arr, off, off + len, value);
	}

	public static void fill(byte[] arr, byte value) {
		Arrays.fill(arr, value);
	}

	public static void clear(byte[] arr) {
		if (arr != null) Arrays.fill(arr, (byte) 0);
	}

	public static void clear(byte[] arr, int off, int len) {
		fill(arr, off, (byte) 0, len);
	}

	public static void wipe(byte[] arr) {
		clear(arr);
	}
}
