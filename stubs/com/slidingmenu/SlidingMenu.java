// Small working replacement for the renamed outside SlidingMenu library (not served by any
// registry): a frame holding a menu behind the activity's content; a horizontal fling on the content
// slides the content aside to show the menu (left mode) and back. Only the members the app calls,
// plus toggle/showMenu/showContent/isMenuShowing that do the sliding.
package com.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_WINDOW = 0;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout behind;
	private final FrameLayout above;
	private final GestureDetector gestures;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int shadowWidth;
	private Drawable shadow;
	private int behindOffset;
	private float fadeDegree;
	private boolean menuShowing;

	public SlidingMenu(Activity activity) {
		this((Context) activity);
	}

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behind.setVisibility(View.INVISIBLE);
		// Only a fast horizontal fling opens or shuts the menu here and the content never follows
		// the finger, unlike the SlidingMenu library, where the content can be dragged.
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (Math.abs(velocityX) <= Math.abs(velocityY)) {
					return false;
				}
				boolean towardMenu = (mode == LEFT) == (velocityX > 0);
				if (towardMenu && !menuShowing && canOpenFrom(e1)) {
					showMenu();
					return true;
				} else if (!towardMenu && menuShowing) {
					showContent();
					return true;
				}
				return false;
			}
		});
	}

	private boolean canOpenFrom(MotionEvent down) {
		if (down == null || touchModeAbove == TOUCHMODE_FULLSCREEN) {
			return true;
		}
		int margin = Math.max(shadowWidth, (int) (48 * getResources().getDisplayMetrics().density));
		return mode == LEFT ? down.getX() <= margin : down.getX() >= getWidth() - margin;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		this.touchModeAbove = touchMode;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId);
		invalidate();
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	/**
	 * The degree only sets the hidden menu's alpha, so no fade is seen, unlike the library, which
	 * dims the menu while it slides.
	 */
	public void setFadeDegree(float degree) {
		this.fadeDegree = degree;
	}

	public void setMenu(View menu) {
		behind.removeAllViews();
		behind.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setContent(View content) {
		above.removeAllViews();
		above.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Puts this menu into the activity: with SLIDING_CONTENT the views of the content frame move
	 * above the menu; with SLIDING_WINDOW the whole decor content does.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		if (getParent() != null) {
			throw new IllegalStateException("This SlidingMenu appears to already be attached");
		}
		ViewGroup host;
		if (slideStyle == SLIDING_WINDOW) {
			host = (ViewGroup) activity.getWindow().getDecorView();
		} else {
			host = (ViewGroup) activity.findViewById(android.R.id.content);
		}
		while (host.getChildCount() > 0) {
			View child = host.getChildAt(0);
			host.removeViewAt(0);
			above.addView(child);
		}
		host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	/**
	 * The content jumps aside at once, unlike the library's showMenu, which scrolls it there
	 * smoothly.
	 */
	public void showMenu() {
		menuShowing = true;
		behind.setVisibility(View.VISIBLE);
		behind.setAlpha(1f);
		int shift = Math.max(0, getWidth() - behindOffset);
		above.setTranslationX(mode == LEFT ? shift : -shift);
		invalidate();
	}

	/**
	 * The content jumps back at once, without the library's smooth scroll.
	 */
	public void showContent() {
		menuShowing = false;
		above.setTranslationX(0);
		behind.setAlpha(1f - fadeDegree);
		behind.setVisibility(View.INVISIBLE);
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (menuShowing && ev.getAction() == MotionEvent.ACTION_DOWN && isOverContent(ev)) {
			return true;
		}
		return gestures.onTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = gestures.onTouchEvent(ev);
		if (!handled && menuShowing && ev.getAction() == MotionEvent.ACTION_UP && isOverContent(ev)) {
			showContent();
			return true;
		}
		return handled || menuShowing;
	}

	private boolean isOverContent(MotionEvent ev) {
		float left = above.getLeft() + above.getTranslationX();
		return ev.getX() >= left && ev.getX() <= left + above.getWidth();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (menuShowing && shadow != null && shadowWidth > 0) {
			int edge = (int) (above.getLeft() + above.getTranslationX());
			if (mode == LEFT) {
				shadow.setBounds(edge - shadowWidth, 0, edge, getHeight());
			} else {
				edge += above.getWidth();
				shadow.setBounds(edge, 0, edge + shadowWidth, getHeight());
			}
			shadow.draw(canvas);
		}
	}
}
