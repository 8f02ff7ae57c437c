/*
 * A ListView that passes language and theme changes on to whichever row views are currently its
 * children. It has no skin keys of its own. A ListView's children are only the rows attached at
 * that moment, so rows created later get their labels and skin only through whatever binds them.
 */
package ttl.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import ttl.android.view.i18n.ILanguage;
import ttl.android.view.theme.IChangeTheme;

/**
 * [ListView]标签解析代表类
 * 
 */
public class ttlListView extends ListView implements ILanguage, IChangeTheme {

	private float pendingOffset = 0;
	private int scrollState = 0;
	private int maxItems = 10;
	private boolean dirty = false;

	public ttlListView(Context context) {
		super(context);
	}

	public ttlListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	/**
	 * 实现语言改变接口方法
	 */
	@Override
	public void changeLanguage() {
		// Visits attached rows only; rows scrolled out of view are not children and are not
		// updated here.
		for (int i = 0; i < this.getChildCount(); i++) {
			View currentView = this.getChildAt(i);
			if (currentView instanceof ILanguage) {
				((ILanguage) currentView).changeLanguage();
			}
		}
	}

	/**
	 * 实现换肤接口方法
	 */
	@Override
	public void onThemeChanged() {
		// There is no try block, so an exception from a row reaches the caller and leaves later
		// rows unchanged.
		for (int i = 0; i < this.getChildCount(); i++) {
			View currentView = this.getChildAt(i);
			if (currentView instanceof IChangeTheme) {
				((IChangeTheme) currentView).onThemeChanged();
			}
		}
	}

}
