package com.valletro.parser;

public class NumberParser {

	private static NumberParser instance = new NumberParser();

	static boolean initialized = false;

	static {
		init();
	}

	protected NumberParser() {
		// empty
	}

	public static float parseFloat(final String string) {
		// Strict: unparsable text throws NumberFormatException, and null throws
		// NullPointerException from Float.parseFloat.
		return getInstance().tryParseFloat(string, false);
	}

	static NumberParser getInstance() {
		return instance;
	}

	public static long parseLong(String string) {
		return getInstance().tryParseLong(string, false, Long.MIN_VALUE);
	}

	private static void init() {
	}

	/**
	 * Returns true if the string is null or empty.
	 */
	public static boolean isBlank(String string) {
		return getInstance().isEmpty(string);
	}

	/**
	 * @param s
	 * @param isLenient
	 * @return the parsed value, or Float.MIN_VALUE if lenient and unparsable
	 * @throws NumberFormatException if isLenient == false. Otherwise never fail
	 */
	float tryParseFloat(String s, boolean isLenient) {
		try {
			return Float.parseFloat(s);
		} catch (final NumberFormatException e) {
			if (!isLenient)
				throw e;
			// Float.MIN_VALUE is the smallest positive float, not a negative value. Callers
			// testing for failure must compare against it exactly.
			return Float.MIN_VALUE;
		}
	}

	protected long tryParseLong(String s, boolean isLenient, long defaultValue) {
		try {
			return Long.parseLong(s);
		} catch (final NumberFormatException e) {
			if (!isLenient)
				throw e;
			return defaultValue;
		}
	}

	/**
	 * A string of only whitespace does not count as empty.
	 */
	boolean isEmpty(final String string) {
		return string == null || string.equals("");
	}
}
