/*
 * Horizontal selector built from a ttlFlingGallery between left and right arrow images, inflated
 * from one layout. Touches on this layout go straight to the gallery, and the gallery's
 * position-change callbacks are passed to an optional listener together with this control and the
 * current adapter. Items can be selected by position, or by item through the adapter's
 * getPosition, and getCurrentItem maps the gallery's position back to an adapter item.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import ttl.android.view.flipper.ttlFlingGallery;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.ttlBaseFlingAdapter;
import ttl.android.winvest.ui.adapter.ttlBaseFlingItem;

public class ttlWheelHorizontalControl extends ttlLinearLayout implements View.OnTouchListener,
		ttlFlingGallery.OnFlingChangedListener {

	private ttlFlingGallery flingGallery;
	private ttlImageView leftArrow;
	private ttlImageView rightArrow;
	private OnWheelHorizontalChangedListener wheelListener;
	private ttlBaseFlingAdapter adapter;

	public ttlWheelHorizontalControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}

	public ttlWheelHorizontalControl(Context context) {
		super(context);
		initLayout(context);
	}

	private void initLayout(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		// The control asks to fill its parent in both directions.
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
			LinearLayout.LayoutParams.FILL_PARENT));
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent, then added, so the layout becomes this view's only child.
		View view = inflater.inflate(R.layout.wheel_horizontal_layout, null);
		addView(view);
		bindViews(view);
		this.setOnTouchListener(this);
		flingGallery.setOnFlingChangedListener(this);
	}

	private void bindViews(View view) {
		flingGallery = (ttlFlingGallery)view.findViewById(R.id.flingGallery);
		leftArrow = (ttlImageView)view.findViewById(R.id.left_arrow);
		rightArrow = (ttlImageView)view.findViewById(R.id.right_arrow);
	}

	public void setAdapter(ttlBaseFlingAdapter adapter) {
		this.adapter = adapter;
		// A null adapter is stored but not passed on, so the gallery keeps whatever adapter it
		// already had.
		if (this.adapter != null) {
			flingGallery.setAdapter(this.adapter);
		}
	}

	public ttlBaseFlingAdapter getAdapter() {
		return this.adapter;
	}

	public void setCurrentItem(int position) {
		flingGallery.setCurrentItem(position);
	}

	public void setCurrentItem(ttlBaseFlingItem sel) {
		// Needs an adapter to be set, since the item's position is looked up through it.
		int selection = adapter.getPosition(sel);
		flingGallery.setCurrentItem(selection);
	}

	/**
	 * Returns null when no adapter has been set, even though the gallery has a position.
	 */
	public ttlBaseFlingItem getCurrentItem() {
		int currentPosition = flingGallery.getCurrentPosition();
		if (adapter != null) {
			return (ttlBaseFlingItem)adapter.getItem(currentPosition);
		}
		return null;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The gallery's return value decides whether this view consumes the touch.
		return flingGallery.onGalleryTouchEvent(event);
	}

	@Override
	public void onChanged(int position) {
		// Position changes are dropped until a listener has been registered.
		if (wheelListener != null) {
			wheelListener.onWheelHorizontalChanged(this, position, adapter);
		}
	}

	public void setOnWheelHorizontalChangedListener(OnWheelHorizontalChangedListener wheelListener) {
		this.wheelListener = wheelListener;
	}

	public ttlFlingGallery getFlingGallery() {
		return flingGallery;
	}

	public ttlImageView getLeftArrow() {
		return leftArrow;
	}

	public ttlImageView getRightArrow() {
		return rightArrow;
	}

}
