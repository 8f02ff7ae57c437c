package com.valravel.webpin.digest;

/**
 * Shared runtime state of the library; starts at 0.
 */
public class RuntimeFlags {
	public static int flags = 0;
}
