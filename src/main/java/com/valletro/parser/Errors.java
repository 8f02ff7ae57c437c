/*
 * fail() always throws UnsupportedOperationException carrying the given message.
 */
package com.valletro.parser;

public class Errors {

	public static void fail(String message) {
		throw new UnsupportedOperationException(message);
	}
}
