/*
 * Shows a small white label over another view by wrapping that view in a new FrameLayout, which
 * takes its place in the parent, with the badge stacked on top. The badge starts hidden, and show,
 * hide and toggle change only its visibility.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count label drawn over a target view. The target is moved into a frame that also holds
 * the badge; the badge starts hidden.
 */
public class BadgeView extends TextView {
	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;
	public static final int POSITION_CENTER_RIGHT = 6;

	private int badgePosition = POSITION_TOP_RIGHT;

	public BadgeView(Context context, View target) {
		super(context);
		setTextColor(Color.WHITE);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		setGravity(Gravity.CENTER);
		// 4 dp in pixels, for example 8 px at density 2.0. The cast drops any fraction.
		int pad = (int) (4 * getResources().getDisplayMetrics().density);
		setPadding(pad, 0, pad, 0);
		setVisibility(View.GONE);
		// Only a target inside a ViewGroup is wrapped. Otherwise the badge stays unattached and
		// applyPosition finds no frame params to change.
		if (target != null && target.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) target.getParent();
			// The index and layout params are read before removal, so the frame takes the target's
			// exact slot and size in the parent.
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams lp = target.getLayoutParams();
			parent.removeView(target);
			FrameLayout frame = new FrameLayout(context);
			parent.addView(frame, index, lp);
			frame.addView(target, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// Added after the target, so the frame draws the badge above it.
			frame.addView(this, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			applyPosition();
		}
	}

	public void setBadgePosition(int position) {
		badgePosition = position;
		applyPosition();
	}

	private void applyPosition() {
		// Before the badge is in a frame, its params are not FrameLayout params, so only the
		// position value is recorded.
		if (!(getLayoutParams() instanceof FrameLayout.LayoutParams))
			return;
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
		switch (badgePosition) {
		case POSITION_TOP_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case POSITION_BOTTOM_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case POSITION_BOTTOM_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		case POSITION_CENTER:
			lp.gravity = Gravity.CENTER;
			break;
		case POSITION_CENTER_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			break;
		// POSITION_TOP_RIGHT and any unknown value both place the badge top right.
		default:
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
		}
		// Setting the params again makes the new gravity take effect in the next layout.
		setLayoutParams(lp);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void toggle() {
		setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
