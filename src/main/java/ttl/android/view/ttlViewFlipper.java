package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The app's flipper for menu pages and quote panels.
 */
public class ttlViewFlipper extends ViewFlipper {

	public ttlViewFlipper(Context context) {
		super(context);
	}

	public ttlViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
