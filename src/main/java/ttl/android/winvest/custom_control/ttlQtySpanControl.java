/*
 * A numeric quantity spinner: an edit field flanked by increment and decrement buttons, keeping an
 * int value in [minValue, maxValue] that mirrors the field's text. Typed text, keypad calls and
 * focus loss all go through setValueFromText. That method parses the text, range-checks it,
 * notifies the OnChangedListener and rewrites the text with the DecimalFormat pattern. Button
 * clicks and long-press repeats go through setValue instead. A long press posts a repeating
 * runnable on the handler that runs until cancelIncrement or cancelDecrement clears its flag. The
 * keypad callbacks act only while the edit field has focus, so focus decides which control the
 * keypad feeds.
 */
package ttl.android.winvest.custom_control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.text.DecimalFormat;

import ttl.android.utility.Utils;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.OnEnterOrderKeyBoardListener;

public class ttlQtySpanControl extends ttlLinearLayout implements INumberPicker,
		OnEnterOrderKeyBoardListener, View.OnClickListener,
		View.OnFocusChangeListener, View.OnLongClickListener {

	private Context context;
	private View root;
	private ttlNumericEditText editText;
	private ttlNumberPickerButton incrementButton;
	private ttlNumberPickerButton decrementButton;
	private final Handler handler;

	private OnChangedListener changeListener;
	private TextWatcher textWatcher;
	private OnFocusChangeListener focusChangeListener;

	/**
	 * The comma is accepted alongside the digits so that grouped text, such as what the formatter
	 * produces, can pass the input filter.
	 */
	private char[] digitChars = new char[] { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', ',' };

	/**
	 * value is the committed number; previousValue is what was passed as oldVal on the last change
	 * notice.
	 */
	private int value;
	private int previousValue;
	/**
	 * When false, onUpdateText and offDefualtKeyBoard do nothing, so keypad text is ignored.
	 */
	private boolean keyBoardWheelUpdate = true;

	// amount added per click; also used as the repeat delay (ms) on long press
	private int step = 1;
	private int minValue = 0;
	private int maxValue = 1000000000;

	/**
	 * DecimalFormat pattern used by updateDisplay; the default groups thousands, so 1234567 shows
	 * as 1,234,567.
	 */
	private String textFormat = "#,##0";

	/**
	 * Long-press flags polled by repeatRunnable; each stays set until the matching cancel method
	 * runs.
	 */
	private boolean incrementing = false;
	private boolean decrementing = false;
	private int editWidth = 85;
	private final ttlNumberRangeKeyListener numberRangeKeyListener;

	public ttlQtySpanControl(final Context context) {
		this(context, null);
	}

	public ttlQtySpanControl(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ttlQtySpanControl(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs);

		this.context = context;
		handler = new Handler();
		numberRangeKeyListener = new ttlNumberRangeKeyListener();
		numberRangeKeyListener.setDigitChars(digitChars);

		// The view is inflated without a parent and then added, so the explicit MATCH_PARENT
		// params are the ones the layout uses.
		root = LayoutInflater.from(this.context).inflate(
				R.layout.span_control_layout, null);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		root.setLayoutParams(layoutParams);
		addView(root);

		editText = (ttlNumericEditText) findViewById(R.id.txtSpanBody);

		// The input type is cleared only for the length of the touch, so the field still places
		// its cursor but no soft keyboard opens; returning true stops any other touch handling.
		editText.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int inType = editText.getInputType(); // backup the input type
				editText.setInputType(InputType.TYPE_NULL); // disable soft
															// input
				editText.onTouchEvent(event); // let the view handle the touch
				editText.setInputType(inType); // restore input type
				return true; // consume the touch event
			}
		});

		editText.setOnFocusChangeListener(this);

		editText.setFilters(new InputFilter[] { new ttlNumberPickerInputFilter(
				numberRangeKeyListener) });

		incrementButton = (ttlNumberPickerButton) findViewById(R.id.btnIncrement);
		incrementButton.setOnClickListener(this);
		incrementButton.setOnLongClickListener(this);
		incrementButton.setNumberPicker(this);

		decrementButton = (ttlNumberPickerButton) findViewById(R.id.btnDecrement);
		decrementButton.setOnClickListener(this);
		decrementButton.setOnLongClickListener(this);
		decrementButton.setNumberPicker(this);

		textWatcher = new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {

				// Empty text is skipped, so clearing the field leaves value unchanged. Non-empty
				// text goes through setValueFromText, whose updateDisplay sets the text again and
				// re-enters this watcher; the second pass finds value equal to the parsed number
				// and returns early, which ends the loop.
				if (s.length() > 0) {
					String value = String.valueOf(editText.getText());
					if (Utils.isNullOrEmpty(value)) {
						updateDisplay();
					} else {
						setValueFromText(value);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};

		editText.addTextChangedListener(textWatcher);
	}

	public void resize(int width) {
		// Width is split into 160ths with integer division: each button gets 26 units and the
		// field gets the rest. For example, width 320 gives unit 2, buttons of 52 px and a field
		// of 216 px; below 160 the unit is 0, so the buttons get width 0 and the field takes all
		// of it.
		editWidth = width - (width / 160) * 52;
		editText.getLayoutParams().width = editWidth;
		incrementButton.getLayoutParams().width = (width / 160) * 26;
		decrementButton.getLayoutParams().width = (width / 160) * 26;
	}

	/**
	 * Replaces the keyboard-suppressing listener set in the constructor, since both are set on the
	 * edit field.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener l) {
		editText.setOnTouchListener(l);
	}

	public void clearFocus() {
		editText.clearFocus();
	}

	public void requestEditerFocus() {
		editText.requestFocus();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Pending typed text is committed first, so the step applies to the number on screen.
		String value = String.valueOf(editText.getText());
		if (Utils.isNullOrEmpty(value)) {
			updateDisplay();
		} else {
			setValueFromText(value);
		}

		if (!editText.hasFocus()) {
			editText.requestFocus();
		}

		// Buttons are matched by identity; any other view only triggers the sync above.
		if (v.equals(incrementButton)) {
			setValue(this.value + step);
		} else if (v.equals(decrementButton)) {
			setValue(this.value - step);
		}
	}

	public void setTextHinLabelID(String labelID) {
		editText.setLabelID(labelID);
	}

	public void setText(CharSequence text) {
		editText.setText(text);
	}

	private void updateDisplay() {
		editText.setText(new DecimalFormat(textFormat).format(value));
		// The cursor moves to the end so that further typing appends.
		editText.setSelection(editText.getText().length());
	}

	public void setOnChangeListener(OnChangedListener val) {
		changeListener = val;
	}

	public void setTextFormat(String format) {
		textFormat = format;
	}

	/**
	 * Changes both the amount per click and the long-press repeat delay.
	 */
	public void setSpeed(int val) {
		step = val;
	}

	public int getSpeed() {
		return step;
	}

	public void setTextSelection() {
		editText.setSelection(editText.getText().length());
	}

	public void setTextHint(int textResId) {
		editText.setHint(textResId);
	}

	public void setTextHint(String text) {
		editText.setHint(text);
	}

	public int getCurrentValue() {
		return value;
	}

	public String getText() {
		return editText.getText() == null ? "" : editText.getText().toString();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		editText.setEnabled(enabled);
		incrementButton.setEnabled(enabled);
		decrementButton.setEnabled(enabled);
	}

	public interface OnChangedListener {
		public void onChanged(ttlQtySpanControl picker, int oldVal, int newVal);
	}

	public void setOnTextFocusChangeListener(OnFocusChangeListener val) {
		focusChangeListener = val;
	}

	/**
	 * Out-of-range results wrap instead of clamping: above maxValue becomes minValue, and below
	 * minValue becomes 0. For example, 1000000000 + 1 gives minValue and 0 - 1 gives 0. The
	 * listener fires even when the value is unchanged.
	 */
	private void setValue(int value) {
		if (value > maxValue) {
			value = minValue;
		} else if (value < minValue) {
			value = 0;
		}

		previousValue = this.value;
		this.value = value;

		if (changeListener != null) {
			changeListener.onChanged(this, previousValue, this.value);
		}

		updateDisplay();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus commits the text, or redraws the formatted value if the field is empty.
		if (!hasFocus) {
			String value = String.valueOf(((ttlNumericEditText) v).getText());
			if (Utils.isNullOrEmpty(value)) {
				updateDisplay();
			} else {
				setValueFromText(value);
			}

			// Text that still holds two adjacent commas after its first character is reset to 0
			// without notifying the change listener.
			String dd = Utils.trim(((ttlNumericEditText) v).getText());
			if (!Utils.isNullOrEmpty(dd)) {
				if (dd.indexOf(",,") > 0) {
					editText.setText("0");
					previousValue = 0;
					this.value = 0;
				}
			}
		}

		// The outside listener hears every focus change, gained or lost, after the commit above.
		if (focusChangeListener != null) {
			focusChangeListener.onFocusChange(v, hasFocus);
		}
	}

	private void setValueFromText(CharSequence cs) {
		int temp = Utils.parseInt(cs.toString());

		// This early return is what stops the watcher looping when updateDisplay rewrites the same
		// number.
		if (value == temp) {
			return;
		}

		// A parsed number outside the range is dropped, and updateDisplay then restores the text
		// of the current value.
		if (temp >= minValue && temp <= maxValue) {
			if (value != temp) {
				previousValue = value;
				value = temp;

				if (changeListener != null) {
					changeListener.onChanged(this, previousValue, value);
				}
			}
		}

		updateDisplay();
	}

	public void requesFocus() {
		editText.requestFocus();
	}

	@Override
	public boolean onLongClick(View v) {
		// Focus is taken first so that keypad callbacks and the later focus-loss commit apply to
		// this control.
		editText.requestFocus();

		if (R.id.btnIncrement == v.getId()) {
			incrementing = true;
			handler.post(repeatRunnable);
		} else if (R.id.btnDecrement == v.getId()) {
			decrementing = true;
			handler.post(repeatRunnable);
		}

		// Returning true consumes the long press, so onClick does not also fire for it.
		return true;
	}

	private final Runnable repeatRunnable = new Runnable() {
		@Override
		public void run() {
			// Each run applies one step and reschedules itself; once both flags are false it stops
			// rescheduling. Increment wins if both flags are set.
			if (incrementing) {
				setValue(value + step);
				handler.postDelayed(this, step);
			} else if (decrementing) {
				setValue(value - step);
				handler.postDelayed(this, step);
			}
		}
	};

	@Override
	public void cancelIncrement() {
		incrementing = false;
	}

	@Override
	public void cancelDecrement() {
		decrementing = false;
	}

	@Override
	public void onEditTextKeyDown(int keyCode, KeyEvent event) {
		if (editText.isFocused()) {
			editText.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onEditTextKeyUp(int keyCode, KeyEvent event) {
		if (editText.isFocused()) {
			editText.onKeyUp(keyCode, event);
		}
	}

	@Override
	public void onClickAcNum() {
		if (editText.isFocused()) {
			// Zeroes the value without calling the change listener; the watcher skips the empty
			// text that follows.
			previousValue = 0;
			value = 0;
			editText.setText("");
		}
	}

	@Override
	public void onUpdateText(String text) {
		if (!keyBoardWheelUpdate) {
			return;
		}

		if (editText.isFocused()) {
			// setText fires the watcher, which parses the text and may reformat it.
			editText.setText(text);
			String temp = text;
			editText.setSelection(temp == null ? 0 : editText.getText()
					.length());
		}
	}

	@Override
	public void offDefualtKeyBoard() {
		if (!keyBoardWheelUpdate) {
			return;
		}

		// The touch listener restores whatever type it found, so after this call the field stays
		// at TYPE_NULL and no soft keyboard opens.
		editText.setInputType(InputType.TYPE_NULL);
	}

	@Override
	public void setKeyBoardWheelUpdate(boolean keyBoardWheelUpdate) {
		this.keyBoardWheelUpdate = keyBoardWheelUpdate;
	}

	public ttlNumericEditText getEditer() {
		return editText;
	}

	public ttlNumberPickerButton getDownNumberPicker() {
		return decrementButton;
	}

	public ttlNumberPickerButton getUpNumberPicker() {
		return incrementButton;
	}

}
