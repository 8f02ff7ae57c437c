/*
 * A ttlButton subclass with no fields or overrides of its own; each constructor passes its
 * arguments straight to ttlButton, so all its behavior comes from there.
 */
package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * [MenuIconButton]标签解析代表类
 * 
 */
public class ttlMenuIconButton extends ttlButton {

	public ttlMenuIconButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ttlMenuIconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlMenuIconButton(Context context) {
		super(context);
	}

}
