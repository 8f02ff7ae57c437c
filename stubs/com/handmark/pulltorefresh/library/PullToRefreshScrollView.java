/*
 * Stand-in for the pull-to-refresh library's scroll view (the rest of the library is built from
 * com.github.chrisbanes.pulltorefresh:library:2.1.1): the app's version refreshes a ttlScrollView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ttl.android.view.i18n.ILanguage;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.ttlScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ttlScrollView> implements ILanguage, IChangeTheme {

	public PullToRefreshScrollView(Context context) {
		super(context);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected ttlScrollView createRefreshableView(Context context, AttributeSet attrs) {
		ttlScrollView scrollView = new ttlScrollView(context, attrs);
		scrollView.setId(R.id.scrollview);
		return scrollView;
	}

	/** Hands a language change on to the scroll view and the views inside it. */
	@Override
	public void changeLanguage() {
		getRefreshableView().changeLanguage();
	}

	/** Hands a theme change on to the scroll view and the views inside it. */
	@Override
	public void onThemeChanged() {
		getRefreshableView().onThemeChanged();
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ttlScrollView view = getRefreshableView();
		View child = view.getChildAt(0);
		return child == null || view.getScrollY() >= child.getHeight() - view.getHeight();
	}
}
