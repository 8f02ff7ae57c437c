package ttl.android.view.flipper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import ttl.android.view.IThemeAttributes;
import ttl.android.view.i18n.ILanguage;
import ttl.android.view.theme.IChangeTheme;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.theme.ThemeType;
import ttl.android.winvest.ui.adapter.ttlBaseFlingAdapter;

/**
 * Shows one item of a fling adapter at a time. A sideways fling (or a tap on the left or right part)
 * moves to the previous or next item and tells the listener the new position; the ends do not wrap.
 * Touches come from the owner through onGalleryTouchEvent.
 */
public class ttlFlingGallery extends FrameLayout implements IThemeAttributes, ILanguage, IChangeTheme {

	/**
	 * Told the new position after a fling or tap moved the gallery.
	 */
	public interface OnFlingChangedListener {
		void onChanged(int position);
	}

	private static final int ANIMATION_DURATION = 200;

	private ttlBaseFlingAdapter adapter;
	private int currentPosition = 0;
	private OnFlingChangedListener flingChangedListener;
	private final GestureDetector gestureDetector;

	private String backgroundRscID;
	private String backgroundColorRscID;

	public ttlFlingGallery(Context context) {
		this(context, null);
	}

	public ttlFlingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new FlingGestureListener());
	}

	public void setOnFlingChangedListener(OnFlingChangedListener listener) {
		this.flingChangedListener = listener;
	}

	public void setAdapter(ttlBaseFlingAdapter adapter) {
		this.adapter = adapter;
		currentPosition = 0;
		showItem(0);
	}

	/**
	 * Shows the item at position without telling the listener; out-of-range positions are ignored.
	 */
	public void setCurrentItem(int position) {
		if (adapter == null || position < 0 || position >= adapter.getCount()) {
			return;
		}
		currentPosition = position;
		showItem(0);
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public boolean onGalleryTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Moves by step (-1 or +1) when there is an item there and tells the listener.
	 */
	private void moveBy(int step) {
		if (adapter == null) {
			return;
		}
		int next = currentPosition + step;
		if (next < 0 || next >= adapter.getCount()) {
			return;
		}
		currentPosition = next;
		showItem(step);
		if (flingChangedListener != null) {
			flingChangedListener.onChanged(currentPosition);
		}
	}

	private void showItem(int direction) {
		removeAllViews();
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		View item = adapter.getView(currentPosition, null, this);
		if (item == null) {
			return;
		}
		addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if (item instanceof IChangeTheme) {
			((IChangeTheme) item).onThemeChanged();
		}
		if (item instanceof ILanguage) {
			((ILanguage) item).changeLanguage();
		}
		if (direction != 0 && getWidth() > 0) {
			Animation slide = new TranslateAnimation(direction * getWidth(), 0, 0, 0);
			slide.setDuration(ANIMATION_DURATION);
			item.startAnimation(slide);
		}
	}

	private final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (Math.abs(velocityX) > Math.abs(velocityY)) {
				// flinging to the left brings the next item in from the right
				moveBy(velocityX < 0 ? 1 : -1);
				return true;
			}
			return false;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			int width = getWidth();
			if (width <= 0) {
				return false;
			}
			if (e.getX() < width / 3f) {
				moveBy(-1);
				return true;
			} else if (e.getX() > width * 2 / 3f) {
				moveBy(1);
				return true;
			}
			return false;
		}
	}

	@Override
	public void changeLanguage() {
		for (int i = 0; i < getChildCount(); i++) {
			View currentView = getChildAt(i);
			if (currentView instanceof ILanguage) {
				((ILanguage) currentView).changeLanguage();
			}
		}
	}

	@Override
	public void onThemeChanged() {
		try {
			SkinEngineManager.getInstance().onThemeChangeBy(backgroundColorRscID, ThemeType.BACKGROUND_COLOR, this);
			SkinEngineManager.getInstance().onThemeChangeBy(backgroundRscID, ThemeType.BACKGROUND_DRAWABLE, this);
			for (int i = 0; i < getChildCount(); i++) {
				View currentView = getChildAt(i);
				if (currentView instanceof IChangeTheme) {
					((IChangeTheme) currentView).onThemeChanged();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTextColorRscID(String stringId) {
	}

	@Override
	public void setBackgroundRscID(String stringId) {
		this.backgroundRscID = stringId;
	}

	@Override
	public void setDrawableRscID(String stringId) {
	}

	@Override
	public void setBackgroundColorRscID(String stringId) {
		this.backgroundColorRscID = stringId;
	}

	@Override
	public void setDrawablei18nEnable(boolean enable) {
	}
}
