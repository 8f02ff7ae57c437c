/*
 * Replaces each lower-case letter with the capital at the same array index, changing only what is
 * shown while the text keeps its case.
 */
package ttl.android.view;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed lower-case letters as capitals.
 */
public class CapTransformationMethod extends ReplacementTransformationMethod {

	private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
	private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	@Override
	protected char[] getOriginal() {
		return LOWER;
	}

	@Override
	protected char[] getReplacement() {
		return UPPER;
	}
}
