/*
 * Base for readers that split a text into tokens. setText stores the text and delimiters and calls
 * onTextChanged, and setMode re-applies the text before onModeChanged, so subclasses can rebuild
 * their scan state. nextFloat and nextLong parse next() through NumberParser, which throws
 * NumberFormatException on bad input.
 */
package com.valletro.parser;

abstract class AbstractValueReader implements ValueReader {

	protected byte mode = 1; // 1 forward, -1 reverse
	protected String text; // message or line of text
	protected String delimiters; // delimiter characters

	/**
	 * Constructor
	 * 
	 * @param text
	 * @param delimiters
	 */
	public AbstractValueReader(String text, String delimiters) {
		setText(text, delimiters);
		// mode already starts at 1, so this call changes nothing and fires no hook.
		setMode((byte) 1);
	}

	public float nextFloat() {
		return NumberParser.parseFloat(next());
	}

	public boolean setMode(byte mode) {
		if (this.mode != mode) {
			this.mode = mode;
			setText(text, delimiters);
			onModeChanged(this.mode);
			return true;
		}
		return false;
	}

	public boolean setText(String text, String delimiters) {
		this.text = text;
		this.delimiters = delimiters;
		onTextChanged(text, delimiters);
		return true;
	}

	abstract protected void onModeChanged(byte mode);

	abstract protected void onTextChanged(String text, String delimiters);

	public long nextLong() {
		return NumberParser.parseLong(next());
	}
}
