package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.ui.adapter.IAnimListItemAdapter;

/**
 * List row that shows its toggle view (a delete button) when swiped sideways and hides it on the
 * next swipe. One row of a list is the adapter's current anim item: while a row shows its toggle
 * view its texts are small and the adapter's item clicks are off.
 */
public abstract class AnimListItemLayout extends ttlLinearLayout {
	public static final int CHANGETEXTSIZE_SMALL = 0;
	public static final int CHANGETEXTSIZE_BIG = 1;

	private IAnimListItemAdapter adapter;
	private boolean animEnable = true;
	private boolean btFlag;
	private final GestureDetector gestureDetector;

	public AnimListItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new SwipeListener());
	}

	public AnimListItemLayout(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new SwipeListener());
	}

	/** The view that the swipe shows and hides, looked up in the given row. */
	public abstract View getAnimToggleView(View view);

	public void setAnimListItemAdapter(IAnimListItemAdapter adapter) {
		this.adapter = adapter;
	}

	public void setAnimEnable(boolean enable) {
		animEnable = enable;
		if (!enable)
			hideToggleView(false);
	}

	/** Set when the toggle view's button was pressed: the row closes without animation. */
	public void setBtFlag(boolean flag) {
		btFlag = flag;
		if (btFlag) {
			hideToggleView(false);
			btFlag = false;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (animEnable)
			gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	private boolean isToggleShown() {
		View toggle = getAnimToggleView(this);
		return toggle != null && toggle.getVisibility() == View.VISIBLE;
	}

	/** Shows the toggle view of this row and closes the one of the previous current row. */
	public void showToggleView() {
		View toggle = getAnimToggleView(this);
		if (toggle == null)
			return;
		if (adapter != null) {
			AnimListItemLayout current = adapter.getCurrentAnimItem();
			if (current != null && current != this)
				current.hideToggleView(true);
			adapter.setCurrentAnimItem(this);
			adapter.changeAnimItemTextStyle(CHANGETEXTSIZE_SMALL, this);
			adapter.setOnClickItemEnable(false);
		}
		toggle.setVisibility(View.VISIBLE);
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
				Animation.RELATIVE_TO_SELF, 0f, 0, 0, 0, 0);
		anim.setDuration(200);
		toggle.startAnimation(anim);
	}

	public void hideToggleView(boolean animate) {
		View toggle = getAnimToggleView(this);
		if (toggle == null || toggle.getVisibility() != View.VISIBLE)
			return;
		toggle.setVisibility(View.GONE);
		if (animate) {
			Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 1f, 0, 0, 0, 0);
			anim.setDuration(200);
			toggle.startAnimation(anim);
		}
		if (adapter != null) {
			adapter.changeAnimItemTextStyle(CHANGETEXTSIZE_BIG, this);
			adapter.setOnClickItemEnable(true);
			if (adapter.getCurrentAnimItem() == this)
				adapter.setCurrentAnimItem(null);
		}
	}

	private final class SwipeListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY()) * 2
					|| Math.abs(e2.getX() - e1.getX()) < getWidth() / 8f)
				return false;
			if (isToggleShown())
				hideToggleView(true);
			else
				showToggleView();
			return true;
		}
	}
}
