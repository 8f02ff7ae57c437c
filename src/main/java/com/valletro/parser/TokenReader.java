package com.valletro.parser;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Value reader backed by a StringTokenizer, used for multi-character
 * delimiter sets.
 */
class TokenReader extends AbstractValueReader {

	/**
	 * Must stay without an initializer: onTextChanged assigns it from the super constructor, and
	 * an initializer would run afterwards and reset it to null.
	 */
	private StringTokenizer tokenizer;

	private int index;

	private String[] tokens = null;

	TokenReader(String text, String delimiters) {
		super(text, delimiters);
	}

	private void tokenize() {
		// In reverse mode all tokens are held in the array. index starts at the last one and
		// next() walks down to 0.
		index = tokenizer.countTokens();
		tokens = new String[index];

		int i = 0;
		while (tokenizer.hasMoreTokens()) {
			tokens[i++] = tokenizer.nextToken();
		}

		index -= 1;
	}

	@Override
	protected void onModeChanged(byte mode) {

		// onTextChanged has been called, and has already tokenized in reverse mode
		if (mode == 1) {
			tokens = null;
			index = -1;
		}
	}

	@Override
	protected void onTextChanged(String text, String delimiters) {

		// StringTokenizer treats each delimiter character separately and skips empty fields.
		tokenizer = new StringTokenizer(text, delimiters);
		// special treatment in reverse order scan
		if (mode == -1) {
			tokenize();
		}
	}

	@Override
	public boolean hasNext() {

		if (mode == -1)
			return index >= 0;

		return tokenizer.hasMoreTokens();
	}

	@Override
	public String next() {

		if (mode == -1) {
			if (index < 0)
				throw new NoSuchElementException();
			return tokens[index--];
		}

		return tokenizer.nextToken();
	}
}
