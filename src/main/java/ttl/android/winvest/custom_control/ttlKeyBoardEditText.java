/*
 * Lets an on-screen order keyboard drive this edit text through the listener callbacks, and each
 * callback acts only while this view has focus. A key-down callback becomes a new key event that
 * is dispatched to this view, so normal editing applies it. Wheel text updates replace the content
 * only after setKeyBoardWheelUpdate(true) has been called. The all-clear callback empties the
 * text, and offDefualtKeyBoard sets the input type to none.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;

import ttl.android.utility.Logr;
import ttl.android.view.ttlEditText;
import ttl.android.winvest.ui.adapter.OnEnterOrderKeyBoardListener;

public class ttlKeyBoardEditText extends ttlEditText implements
		OnEnterOrderKeyBoardListener {
	private boolean wheelUpdateEnabled = false;

	public ttlKeyBoardEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ttlKeyBoardEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ttlKeyBoardEditText(Context context) {
		super(context);
	}

	public void onEditTextKeyDown(int key, KeyEvent event) {
		if (!this.isFocused())
			return;
		Logr.e("*********onEditTextKeyDown**********" + key);
		// Builds a new ACTION_DOWN event with zero down and event times, no repeat and no meta
		// state; the event passed in is not reused. dispatch(this) delivers it to this view's own
		// key handling.
		KeyEvent newEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, key, 0, 0);
		newEvent.dispatch(this);
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		Logr.e("*********dispatchKeyEvent**********" + event.getKeyCode()
				+ ":" + event.getCharacters());
		return super.dispatchKeyEvent(event);
	}

	public void onEditTextKeyUp(int key, KeyEvent event) {
		if (!this.isFocused())
			return;
	}

	public void onUpdateText(String text) {
		// Stays false until setKeyBoardWheelUpdate(true), so wheel updates are ignored by default.
		if (wheelUpdateEnabled == false) {
			return;
		}
		if (!this.isFocused()) {
			return;
		}
		this.setText(text);
		String curText = this.getText() != null ? this.getText().toString()
				: "";
		// A null text puts the cursor at 0; otherwise the cursor goes after the last character of
		// the text now held, which is 5 for "12.50".
		if (text == null) {
			this.setSelection(0);
		} else {
			this.setSelection(curText.length());
		}
	}

	public void offDefualtKeyBoard() {
		this.setInputType(InputType.TYPE_NULL);
	}

	public void setKeyBoardWheelUpdate(boolean status) {
		wheelUpdateEnabled = status;
	}

	@Override
	public void onClickAcNum() {
		if (isFocused()) {
			this.setText("");
		}
	}

}
