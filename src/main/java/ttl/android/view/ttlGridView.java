package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The app's grid (menu pages, theme list).
 */
public class ttlGridView extends GridView {

	public ttlGridView(Context context) {
		super(context);
	}

	public ttlGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
