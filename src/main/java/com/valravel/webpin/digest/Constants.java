package com.valravel.webpin.digest;

/**
 * Shared switch read by the digests and padding; starts at 0.
 */
public class Constants {
	public static int flag = 0;
}
