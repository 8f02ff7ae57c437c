package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;

import ttl.android.view.ttlEditText;

/**
 * The number box of the span controls: a themed edit text on one line.
 */
public class ttlNumericEditText extends ttlEditText {

	public ttlNumericEditText(Context context) {
		this(context, null);
	}

	public ttlNumericEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
	}

	public ttlNumericEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setSingleLine(true);
	}
}
