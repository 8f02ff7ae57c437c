package com.valravel.webpin.digest;

/**
 * Error of the library, with its error number.
 */
public class WPException extends Exception {

	/** shared switch read by the library's loops; starts false */
	public static boolean abort = false;

	private int errorNum;

	public WPException(int errorNum, String message) {
		super(message);
		this.errorNum = errorNum;
	}

	public int getErrorNum() {
		return errorNum;
	}
}
