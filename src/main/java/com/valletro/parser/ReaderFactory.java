/*
 * Chooses a ValueReader implementation from the delimiter string. For example, ",;" gives a
 * StringTokenizer-based TokenReader, while "," gives a DelimiterReader that scans one character.
 */
package com.valletro.parser;

public class ReaderFactory {

	private static ReaderFactory instance = new ReaderFactory();

	protected ReaderFactory() {
		// empty
	}

	public static ValueReader create(String text, String delimiters) {
		return instance.selectReader(text, delimiters);
	}

	public static ValueReader createTokenReader(String text, String delimiters) {
		return instance.newTokenReader(text, delimiters);
	}

	public static ValueReader createDelimiterReader(String text, String delimiters) {
		return new DelimiterReader(text, delimiters);
	}

	protected ValueReader selectReader(String text, String delimiters) {
		// delimiters must be non-null. An empty string goes to DelimiterReader, which treats the
		// whole text as one token.
		if (delimiters.length() > 1)
			return createTokenReader(text, delimiters);

		return createDelimiterReader(text, delimiters);
	}

	protected ValueReader newTokenReader(String text, String delimiters) {
		return new TokenReader(text, delimiters);
	}
}
