/*
 * Holds one datafeed error code and turns it into a user-facing message through a fixed table of
 * known codes.
 */
package com.valletro.datafeed;

import java.io.Serializable;

/**
 * Error of a datafeed request, sent with the logon broadcasts as the "AAError" extra.
 */
public class AAError implements Serializable {
	private static final long serialVersionUID = 1L;

	private final int errorCode;

	public AAError(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getMessage() {
		// Codes 5001, 5002 and 6001 share one text; any other unknown code falls back to its
		// number, e.g. 1234 gives "Error 1234".
		switch (errorCode) {
		case 5001:
		case 5002:
		case 6001:
			return "Access denied";
		case 6000:
			return "Access level too low for this request";
		case 7000:
			return "The user has logged on elsewhere";
		case 8000:
			return "No quote for this symbol";
		case 9000:
			return "No network connection";
		case 9999:
			return "Network error";
		default:
			return "Error " + errorCode;
		}
	}

	@Override
	public String toString() {
		// For example, code 9000 prints "AAError 9000: No network connection".
		return "AAError " + errorCode + ": " + getMessage();
	}
}
