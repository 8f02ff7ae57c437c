/*
 * Replaces each capital with the lower-case letter at the same array index, changing only what is
 * shown while the underlying text keeps its case.
 */
package ttl.android.view;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed capitals as lower-case letters.
 */
public class LowerTransformationMethod extends ReplacementTransformationMethod {

	private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();

	@Override
	protected char[] getOriginal() {
		return UPPER;
	}

	@Override
	protected char[] getReplacement() {
		return LOWER;
	}
}
