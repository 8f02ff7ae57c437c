package ttl.android.winvest.custom_control;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Key listener of the span controls: accepts only the digit characters the control sets.
 */
public class ttlNumberRangeKeyListener extends NumberKeyListener {

	private char[] digitChars = new char[] { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9' };

	public void setDigitChars(char[] digitChars) {
		this.digitChars = digitChars;
	}

	@Override
	protected char[] getAcceptedChars() {
		return digitChars;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
	}
}
