package com.valletro.parser;

import java.util.NoSuchElementException;

/**
 * Value reader for a single delimiter character. It scans the text with
 * indexOf / lastIndexOf instead of splitting it into a String[].
 */
class DelimiterReader extends AbstractValueReader {

	protected static byte NOT_FOUND = -1;
	protected static byte BACKWARD = -2;
	protected static byte FORWARD = 1;

	/**
	 * cursor is the start (forward) or end (reverse) of the next token. matchIndex is its other
	 * end, or NOT_FOUND when no match is pending.
	 */
	protected int cursor;
	protected int lastMatch;
	protected int matchIndex;
	protected int limit;
	protected char delimiter;
	protected byte direction = FORWARD; // -2 backward, 1 forward

	/**
	 * Constructor
	 * 
	 * @param text
	 * @param delimiters
	 */
	public DelimiterReader(String text, String delimiters) {
		super(text, delimiters);
	}

	private void resetBounds() {

		matchIndex = -1;
		if (mode == -1) {
			cursor = text.length();
			limit = 0;
			direction = BACKWARD;
		} else {
			cursor = 0;
			limit = text.length();
			direction = FORWARD;
		}

		// empty range: mark the match at the limit
		if (cursor == limit)
			matchIndex = limit;
	}

	private boolean findPrevious() {

		if (cursor <= 0) // no more character
			return false;

		// a match is already pending
		if (matchIndex != NOT_FOUND)
			return true;
		int index = text.lastIndexOf(delimiter, cursor - 1);

		// no more delimiter
		if (index == NOT_FOUND)
			index = limit - 1;

		// plus 1 past the match
		matchIndex = index + 1;
		return true;
	}

	private boolean findNext() {
		if (cursor >= limit)
			return false;

		// a match is already pending
		if (matchIndex != NOT_FOUND)
			return true;

		// Forward example: "a,,b" yields "a", "", "b", and the cursor moves to matchIndex + 1
		// after each token. A leading delimiter gives an empty first token; a trailing one gives
		// no empty last token.
		int index = text.indexOf(delimiter, cursor);

		// no more delimiter, take the rest of the text
		if (index == NOT_FOUND)
			index = limit;

		matchIndex = index;
		return true;
	}

	@Override
	protected void onModeChanged(byte mode) {
		resetBounds();
	}

	@Override
	protected void onTextChanged(String text, String delimiters) {
		resetBounds();
		// no delimiter: U+FFFF, a noncharacter that text does not hold, so the whole text is one token
		delimiter = (NumberParser.isBlank(delimiters)) ? '\uffff' : delimiters.charAt(0);
		lastMatch = NOT_FOUND;
	}

	@Override
	public boolean hasNext() {

		if (mode == -1)
			return findPrevious();

		return findNext();
	}

	@Override
	public String next() {

		// A match already found by hasNext() is used directly; otherwise hasNext() runs here to
		// find one.
		if (matchIndex == NOT_FOUND && !hasNext())
			throw new NoSuchElementException();

		String token = (mode == -1) ? text.substring(matchIndex, cursor) : text.substring(cursor, matchIndex);

		advance();
		return token;
	}

	protected void advance() {
		cursor = (mode == -1) ? matchIndex - 1 : matchIndex + direction;
		matchIndex = NOT_FOUND;
	}
}
