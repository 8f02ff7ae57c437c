/*
 * Wraps an inflated layout of a numeric edit box and two step buttons, and sends all input to the
 * box. A click or long press calls step, which reads the box, asks stepPrice for the neighbouring
 * price, writes it back formatted and tells the price listener before and after. A long press sets
 * a direction flag and posts repeatRunnable, which steps and re-posts itself until cancelIncrement
 * or cancelDecrement clears the flag. Focus, touch, enable and keyboard calls on the control are
 * passed to the box, and the keyboard listener methods act only while the box has focus.
 */
package ttl.android.winvest.custom_control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import ttl.android.utility.Utils;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.OnEnterOrderKeyBoardListener;

/**
 * Price picker: an editable price between increment and decrement buttons. A step moves the price
 * one spread of the spread table up or down; a price off the table moves to the next price on it.
 * Without a spread table the step is one unit of the last decimal place shown.
 */
public class ttlPriceSpanControl extends ttlLinearLayout implements INumberPicker,
		OnEnterOrderKeyBoardListener, View.OnClickListener,
		View.OnFocusChangeListener, View.OnLongClickListener {

	/**
	 * Step used when there is no spread table code or the table gives no positive spread; it is
	 * one unit of the third decimal that textFormat shows.
	 */
	private static final BigDecimal DEFAULT_STEP = new BigDecimal("0.001");
	/**
	 * Milliseconds between repeated steps while a button is held, about five steps a second.
	 */
	private static final long REPEAT_DELAY = 200;

	private Context context;
	private View root;
	private ttlNumericEditText editText;
	private ttlNumberPickerButton incrementButton;
	private ttlNumberPickerButton decrementButton;
	private final Handler handler;

	private OnPriceChangedListener priceChangeListener;
	private OnFocusChangeListener focusChangeListener;

	/**
	 * Characters the key listener lets through: digits, the decimal point and the grouping comma
	 * that show writes.
	 */
	private char[] digitChars = new char[] { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', '.', ',' };

	private String spreadTableCode;
	private final String textFormat = "#,##0.000";
	/**
	 * When false, onUpdateText and offDefualtKeyBoard return without touching the box.
	 */
	private boolean keyBoardWheelUpdate = true;
	/**
	 * Direction flags read by repeatRunnable; onLongClick sets them, and only cancelIncrement and
	 * cancelDecrement clear them.
	 */
	private boolean incrementing = false;
	private boolean decrementing = false;
	private final ttlNumberRangeKeyListener numberRangeKeyListener;

	public ttlPriceSpanControl(final Context context) {
		this(context, null);
	}

	public ttlPriceSpanControl(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ttlPriceSpanControl(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs);

		this.context = context;
		handler = new Handler();
		numberRangeKeyListener = new ttlNumberRangeKeyListener();
		numberRangeKeyListener.setDigitChars(digitChars);

		// The view is inflated without a parent, so the root's layout params from XML are not
		// applied; the MATCH_PARENT params below are set in their place.
		root = LayoutInflater.from(this.context).inflate(
				R.layout.span_control_layout, null);
		root.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		addView(root);

		editText = (ttlNumericEditText) root.findViewById(R.id.txtSpanBody);
		// Touching the field moves the cursor without opening the soft keyboard, as in the
		// quantity control.
		editText.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The input type is TYPE_NULL only while the touch is handled and is then
				// restored; returning true stops the default touch handling from running again on
				// the same event.
				int inType = editText.getInputType();
				editText.setInputType(InputType.TYPE_NULL);
				editText.onTouchEvent(event);
				editText.setInputType(inType);
				return true;
			}
		});
		editText.setOnFocusChangeListener(this);
		editText.setFilters(new InputFilter[] { new ttlNumberPickerInputFilter(
				numberRangeKeyListener) });

		incrementButton = (ttlNumberPickerButton) root.findViewById(R.id.btnIncrement);
		incrementButton.setOnClickListener(this);
		incrementButton.setOnLongClickListener(this);
		incrementButton.setNumberPicker(this);

		decrementButton = (ttlNumberPickerButton) root.findViewById(R.id.btnDecrement);
		decrementButton.setOnClickListener(this);
		decrementButton.setOnLongClickListener(this);
		decrementButton.setNumberPicker(this);
	}

	/**
	 * Only step fires these callbacks, so typing or setText never does; onBeforeChanged gets the
	 * price before the step (zero for an empty box), and onAfterChanged gets the new price after
	 * it is shown.
	 */
	public interface OnPriceChangedListener {
		public void onBeforeChanged(ttlPriceSpanControl spanControl, BigDecimal price);

		public void onAfterChanged(ttlPriceSpanControl spanControl, BigDecimal price);
	}

	public void setOnPriceChangeListener(OnPriceChangedListener listener) {
		priceChangeListener = listener;
	}

	/**
	 * The listener is kept here rather than passed to super, and onFocusChange feeds it from the
	 * edit box, so the View it receives is the box, not this control.
	 */
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener listener) {
		// The callers listen to the focus of the price box, which is the part that takes focus.
		focusChangeListener = listener;
	}

	public String getSpreadTableCode() {
		return spreadTableCode;
	}

	public void setSpreadTableCode(String spreadTableCode) {
		this.spreadTableCode = spreadTableCode;
	}

	/** The price shown, or null when the box is empty or holds no number. */
	public BigDecimal getPrice() {
		// Grouping commas are dropped, so "1,234.500" reads as 1234.500; text such as "1.2.3"
		// fails to parse and gives null.
		String text = Utils.trim(getText()).replace(",", "");
		if (text.length() == 0) {
			return null;
		}
		try {
			return new BigDecimal(text);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Rewrites the typed price in the control's format; an empty box stays empty. */
	public void formatPrice() {
		BigDecimal price = getPrice();
		if (price != null) {
			// Unreadable text, like empty text, is left untouched.
			show(price);
		}
	}

	private void show(BigDecimal price) {
		// The pattern groups thousands and always shows three decimals, so 1234.5 shows as
		// "1,234.500"; DecimalFormat's default half-even rule rounds longer fractions to three
		// places.
		editText.setText(new DecimalFormat(textFormat).format(price));
		setTextSelection();
	}

	/**
	 * The next price on the spread table above (up) or below the given one. Tick type 'C' finds
	 * the band a price starts, 'L' the band it ends, so a band boundary steps with the spread on
	 * its own side.
	 */
	BigDecimal stepPrice(BigDecimal price, boolean up) {
		BigDecimal spread = null;
		// Without a code, or with a band whose spread is null, zero or negative, the step falls
		// back to DEFAULT_STEP.
		if (!Utils.isNullOrEmpty(spreadTableCode)) {
			SpreadePriceResp band = SpreadPriceCacheManager.getInstance().getSpreadPriceBy(
					spreadTableCode, price, up ? 'C' : 'L');
			if (band != null && band.getSpreadPrice() != null
					&& band.getSpreadPrice().signum() > 0) {
				spread = band.getSpreadPrice();
			}
		}
		if (spread == null) {
			spread = DEFAULT_STEP;
		}
		// The quotient times the spread is the grid price at or below a non-negative price. With
		// spread 0.05, price 10.23 gives quotient 204, remainder 0.03 and onGrid 10.20, so up
		// gives 10.25 and down gives 10.20. Price 10.25 is on the grid, so up gives 10.30 and down
		// gives 10.20.
		BigDecimal[] parts = price.divideAndRemainder(spread);
		BigDecimal onGrid = parts[0].multiply(spread);
		BigDecimal result;
		if (up) {
			result = onGrid.add(spread);
		} else {
			// Down from an off-grid price stops at the grid price below it; only a price already
			// on the grid moves a full spread.
			result = parts[1].signum() == 0 ? onGrid.subtract(spread) : onGrid;
		}
		// A down step from zero (0 minus the spread) is held at zero instead of going negative.
		return result.signum() < 0 ? BigDecimal.ZERO : result;
	}

	private void step(boolean up) {
		BigDecimal price = getPrice();
		// An empty or unreadable box counts as zero, so an increment from empty gives the first
		// step above zero.
		if (price == null) {
			price = BigDecimal.ZERO;
		}
		if (priceChangeListener != null) {
			priceChangeListener.onBeforeChanged(this, price);
		}
		BigDecimal newPrice = stepPrice(price, up);
		// The box is rewritten before onAfterChanged runs, so the listener finds the formatted
		// text already in place.
		show(newPrice);
		if (priceChangeListener != null) {
			priceChangeListener.onAfterChanged(this, newPrice);
		}
	}

	@Override
	public void onClick(View v) {
		// Focus moves to the box before the step, so the focus listener hears of it first, and the
		// keyboard methods, which act only on a focused box, reach this control afterwards.
		if (!editText.hasFocus()) {
			editText.requestFocus();
		}
		if (v.equals(incrementButton)) {
			step(true);
		} else if (v.equals(decrementButton)) {
			step(false);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Returning true consumes the long press, so the click on release adds no extra step; the
		// runnable is posted at once, so the first step comes without delay.
		editText.requestFocus();
		if (R.id.btnIncrement == v.getId()) {
			incrementing = true;
			handler.post(repeatRunnable);
		} else if (R.id.btnDecrement == v.getId()) {
			decrementing = true;
			handler.post(repeatRunnable);
		}
		return true;
	}

	private final Runnable repeatRunnable = new Runnable() {
		@Override
		public void run() {
			// Increment wins if both flags are set; when neither is set the runnable ends without
			// re-posting, which stops the repeat.
			if (incrementing) {
				step(true);
				handler.postDelayed(this, REPEAT_DELAY);
			} else if (decrementing) {
				step(false);
				handler.postDelayed(this, REPEAT_DELAY);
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
	public void onFocusChange(View v, boolean hasFocus) {
		if (focusChangeListener != null) {
			focusChangeListener.onFocusChange(v, hasFocus);
		}
	}

	public void resize(int width) {
		// Same split as the quantity control: each button 26 units of width / 160.
		editText.getLayoutParams().width = width - (width / 160) * 52;
		incrementButton.getLayoutParams().width = (width / 160) * 26;
		decrementButton.getLayoutParams().width = (width / 160) * 26;
	}

	@Override
	public void setOnTouchListener(OnTouchListener l) {
		// Replaces the cursor-only touch listener set in the constructor, so the caller's listener
		// then handles every touch on the box.
		editText.setOnTouchListener(l);
	}

	@Override
	public void clearFocus() {
		editText.clearFocus();
	}

	public void requestEditerFocus() {
		editText.requestFocus();
	}

	@Override
	public void setFocusable(boolean focusable) {
		super.setFocusable(focusable);
		// Both flags are set so the box can take focus by touch as well as by keys.
		editText.setFocusable(focusable);
		editText.setFocusableInTouchMode(focusable);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		editText.setEnabled(enabled);
		incrementButton.setEnabled(enabled);
		decrementButton.setEnabled(enabled);
	}

	@Override
	public void changeLanguage() {
		super.changeLanguage();
		editText.changeLanguage();
	}

	public void setTextHinLabelID(String labelID) {
		editText.setLabelID(labelID);
	}

	public void setTextHint(int textResId) {
		editText.setHint(textResId);
	}

	public void setTextHint(String text) {
		editText.setHint(text);
	}

	public void setText(CharSequence text) {
		editText.setText(text);
	}

	public String getText() {
		return editText.getText() == null ? "" : editText.getText().toString();
	}

	public void setTextSelection() {
		// Puts the cursor after the last character.
		editText.setSelection(editText.getText().length());
	}

	public ttlNumericEditText getPriceEditer() {
		return editText;
	}

	public ttlNumberPickerButton getDownNumberPicker() {
		return decrementButton;
	}

	public ttlNumberPickerButton getUpNumberPicker() {
		return incrementButton;
	}

	@Override
	public void onEditTextKeyDown(int keyCode, KeyEvent event) {
		// Key events reach the box only while it is focused; otherwise they are dropped.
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
			// Empties the box without formatting it or calling the price listener.
			editText.setText("");
		}
	}

	@Override
	public void onUpdateText(String text) {
		if (!keyBoardWheelUpdate) {
			return;
		}
		if (editText.isFocused()) {
			editText.setText(text);
			// TextView.setText(null) leaves the box empty, so the cursor goes to 0 for null text
			// and to the end otherwise.
			editText.setSelection(text == null ? 0 : editText.getText().length());
		}
	}

	@Override
	public void offDefualtKeyBoard() {
		if (!keyBoardWheelUpdate) {
			return;
		}
		// The input type is not restored here, so from now on the box does not open the soft
		// keyboard; the touch listener above saves and restores this TYPE_NULL value as well.
		editText.setInputType(InputType.TYPE_NULL);
	}

	@Override
	public void setKeyBoardWheelUpdate(boolean keyBoardWheelUpdate) {
		this.keyBoardWheelUpdate = keyBoardWheelUpdate;
	}
}
