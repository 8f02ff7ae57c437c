/*
 * Tells its INumberPicker to stop repeating when a press ends. This happens on touch or trackball
 * up or cancel, or on release of the centre or enter key, and the button calls the picker's cancel
 * method for its own view id before the base class handles the event.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import ttl.android.view.ttlButton;
import ttl.android.winvest.pub.R;

/**
 * Increment or decrement button of a span control. Releasing it stops the repeat that a long
 * press started in its number picker.
 */
public class ttlNumberPickerButton extends ttlButton {

	private INumberPicker numberPicker;

	public ttlNumberPickerButton(Context context) {
		super(context);
	}

	public ttlNumberPickerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlNumberPickerButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setNumberPicker(INumberPicker picker) {
		numberPicker = picker;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Checked before super, so the repeat stops even when the base class consumes the event.
		cancelLongpressIfRequired(event);
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		cancelLongpressIfRequired(event);
		return super.onTrackballEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
			cancelLongpress();
		}
		return super.onKeyUp(keyCode, event);
	}

	private void cancelLongpressIfRequired(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_CANCEL
				|| event.getAction() == MotionEvent.ACTION_UP) {
			cancelLongpress();
		}
	}

	private void cancelLongpress() {
		// With no picker set, releases do nothing.
		if (numberPicker == null) {
			return;
		}
		// The view id chooses the direction. A button with any other id cancels nothing.
		if (R.id.btnIncrement == getId()) {
			numberPicker.cancelIncrement();
		} else if (R.id.btnDecrement == getId()) {
			numberPicker.cancelDecrement();
		}
	}
}
