/*
 * An AmazingListView that adds no behaviour; each constructor passes its arguments straight to the
 * superclass.
 */
package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class ttlSectionHeaderListView extends AmazingListView {

	public ttlSectionHeaderListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ttlSectionHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlSectionHeaderListView(Context context) {
		super(context);
	}

}
