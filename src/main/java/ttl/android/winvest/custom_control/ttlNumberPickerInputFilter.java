package ttl.android.winvest.custom_control;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of the span controls' edit box: drops the characters that the key listener does
 * not accept.
 */
public class ttlNumberPickerInputFilter implements InputFilter {

	private final ttlNumberRangeKeyListener keyListener;

	public ttlNumberPickerInputFilter(ttlNumberRangeKeyListener keyListener) {
		this.keyListener = keyListener;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		return keyListener.filter(source, start, end, dest, dstart, dend);
	}
}
