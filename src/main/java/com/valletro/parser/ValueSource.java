package com.valletro.parser;

public interface ValueSource {

	/**
	 * nextFloat and nextLong consume one token and throw NumberFormatException when it does not
	 * parse.
	 */
	float nextFloat();

	long nextLong();

	boolean hasNext();

	/**
	 * This method shall be called after hasNext() is true
	 */
	String next();
}
