package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view that a pull-to-refresh scroll view wraps.
 */
public class ttlScrollView extends ScrollView {

	public ttlScrollView(Context context) {
		super(context);
	}

	public ttlScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
