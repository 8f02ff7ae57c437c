// Small working replacement for the renamed outside slide-expandable library (not served by any
// registry): animates a view's height open (type 0) or shut (type 1); a shut view ends GONE.
package com.slideexpandable;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandCollapseAnimation extends Animation {
	public static final int EXPAND = 0;
	public static final int COLLAPSE = 1;

	private final View animatedView;
	private final int type;
	private final int fullHeight;
	private final int layoutHeight;

	public ExpandCollapseAnimation(View view, int type) {
		this.animatedView = view;
		this.type = type;
		ViewGroup.LayoutParams params = view.getLayoutParams();
		this.layoutHeight = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
		this.fullHeight = measureFullHeight(view);
		if (type == EXPAND) {
			setHeight(0);
			view.setVisibility(View.VISIBLE);
		}
	}

	private static int measureFullHeight(View view) {
		if (view.getVisibility() == View.VISIBLE && view.getHeight() > 0) {
			return view.getHeight();
		}
		int width = view.getWidth();
		if (width == 0 && view.getParent() instanceof View) {
			width = ((View) view.getParent()).getWidth();
		}
		int widthSpec = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}

	private void setHeight(int height) {
		ViewGroup.LayoutParams params = animatedView.getLayoutParams();
		if (params != null) {
			params.height = height;
			animatedView.requestLayout();
		}
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		if (interpolatedTime < 1.0f) {
			float part = type == EXPAND ? interpolatedTime : 1.0f - interpolatedTime;
			setHeight((int) (fullHeight * part));
		} else {
			// at the end the view gets its own height back; a shut view is hidden
			setHeight(layoutHeight);
			animatedView.setVisibility(type == EXPAND ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
