/*
 * An on-screen order-entry keypad that pairs a wheel picker with digit, delete, clear and quote
 * buttons. Button clicks become synthetic down/up KeyEvent pairs, sent to every listener stored in
 * keyBoardListeners. Wheel selections go only to the listener registered under the class name of
 * the current adapter's type. keyPadMode, set through setKeyPadMode, decides whether the period
 * key sends two zeros or a period and whether the quote key fires. During a wheel scroll the
 * per-item change callbacks are held back, so only the item where the scroll stops is reported.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.wheel.widget.OnWheelChangedListener;
import ttl.android.view.wheel.widget.OnWheelScrollListener;
import ttl.android.view.wheel.widget.WheelView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.EnterOrderWheelAdapter;
import ttl.android.winvest.ui.adapter.EnterOrderWheelPriceAdapter;
import ttl.android.winvest.ui.adapter.EnterOrderWheelQtyAdapter;
import ttl.android.winvest.ui.adapter.EnterOrderWheelStockAdapter;
import ttl.android.winvest.ui.adapter.OnEnterOrderKeyBoardListener;

/**
 * Acts as its own OnWheelChangedListener, so the wheel's item changes arrive in onChanged on this
 * instance.
 */
public class ttlEnterOrderKeyBoard extends ttlLinearLayout implements OnWheelChangedListener
{

	private final String placeholder = "";

	/**
	 * Shows whichever adapter was last passed to setKeyBoardWheelViewAdapter, so its items may be
	 * stocks, prices or quantities.
	 */
	private WheelView qtyWheel;

	private ttlButton key1;
	private ttlButton key2;
	private ttlButton key3;
	private ttlButton key4;
	private ttlButton key5;
	private ttlButton key6;
	private ttlButton key7;
	private ttlButton key8;
	private ttlButton key9;
	private ttlButton key0;
	private ttlButton keyTripleZero;
	private ttlButton keyPeriod;
	private ttlButton keyDelete;
	private ttlButton keyClear;
	private ttlButton keyQuote;

	/**
	 * True between onScrollingStarted and onScrollingFinished; while it is set, onChanged does not
	 * push the selection to listeners.
	 */
	private boolean scrolling = false;

	/**
	 * Null until setKeyBoardWheelViewAdapter is called; notifyDataChanged,
	 * setKeyBoardWheelItemByItem and updateSelectedText do nothing while it is null.
	 */
	private EnterOrderWheelAdapter adapter = null;

	/**
	 * Button events go to every value here, in HashMap order, which is not defined. Wheel
	 * selections look up one entry by adapter class name, so a listener that wants them must be
	 * registered under that exact name.
	 */
	private HashMap<String, OnEnterOrderKeyBoardListener> keyBoardListeners = new HashMap<String, OnEnterOrderKeyBoardListener>();

	/**
	 * 入力モード
	 */
	public static final int QTY_MODE = 1;
	public static final int PRICE_MODE = 2;
	public static final int QUOTE_MODE = 3;

	/**
	 * Defaults to quote mode, so the quote key can fire before any setKeyPadMode call, although
	 * the buttons keep the visibility from the layout until a mode or displayQuote call changes
	 * it.
	 */
	private int keyPadMode = QUOTE_MODE;

	private boolean quoteDisplayed = false;
	/**
	 * setQtyMode changes only the period key's label; whether that key sends two zeros is decided
	 * by keyPadMode in KeyClickListener, not by this flag.
	 */
	private boolean qtyMode = false;

	private OnKeyBoardQuoteListner quoteListener;

	public ttlEnterOrderKeyBoard(Context context)
	{
		super(context);
		init(context);
	}

	public ttlEnterOrderKeyBoard(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	/**
	 * Field initializers run before the constructor body, so init always replaces this default
	 * before bindViews reads it.
	 */
	private int buttonWidth = 64;

	private void init(Context context)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.enterorder_keyboard_layout, null);
		// The inflated layout becomes a child of this LinearLayout, and bindViews looks up every
		// key inside it.
		this.addView(view);

		int screenWidth = Utils.getScreenPix(Winvest.getInstance())[0];
		int margin = Utils.dip2px(Winvest.getInstance(), 12.0F);

		// Splits the usable width into five columns with integer division; for example a 1080 px
		// screen with a 36 px margin gives (1080 - 36) / 5 = 208 px, dropping the 0.8 remainder.
		buttonWidth = (screenWidth - margin) / 5;

		// Must follow the width calculation, because bindViews copies buttonWidth into each key's
		// layout params.
		bindViews(view);
		keyBoardListeners.clear();
	}

	private void bindViews(View view)
	{
		// key pad
		qtyWheel = (WheelView) view.findViewById(R.id.listViewQty);

		// Two listeners are needed: this instance sees each item change, while scrollListener
		// marks when a drag or fling starts and ends.
		qtyWheel.addChangingListener(this);
		qtyWheel.addScrollingListener(scrollListener);

		key1 = (ttlButton) view.findViewById(R.id.keyboard_num1);
		key2 = (ttlButton) view.findViewById(R.id.keyboard_num2);
		key3 = (ttlButton) view.findViewById(R.id.keyboard_num3);
		key4 = (ttlButton) view.findViewById(R.id.keyboard_num4);
		key5 = (ttlButton) view.findViewById(R.id.keyboard_num5);
		key6 = (ttlButton) view.findViewById(R.id.keyboard_num6);
		key7 = (ttlButton) view.findViewById(R.id.keyboard_num7);
		key8 = (ttlButton) view.findViewById(R.id.keyboard_num8);
		key9 = (ttlButton) view.findViewById(R.id.keyboard_num9);
		key0 = (ttlButton) view.findViewById(R.id.keyboard_num0);
		keyTripleZero = (ttlButton) view.findViewById(R.id.keyboard_num000);
		keyPeriod = (ttlButton) view.findViewById(R.id.keyboard_Period);
		keyDelete = (ttlButton) view.findViewById(R.id.keyboard_del);
		keyClear = (ttlButton) view.findViewById(R.id.keyboard_ac);
		keyQuote = (ttlButton) view.findViewById(R.id.keyboard_quote);

		// the delete key keeps its own backspace background, so it is not in this list
		List<ttlButton> keys = new ArrayList<ttlButton>();
		keys.add(key1);
		keys.add(key2);
		keys.add(key3);
		keys.add(key4);
		keys.add(key5);
		keys.add(key6);
		keys.add(key7);
		keys.add(key8);
		keys.add(key9);
		keys.add(key0);
		keys.add(keyTripleZero);
		keys.add(keyPeriod);
		keys.add(keyClear);
		keys.add(keyQuote);

		// The widths are written into the existing layout params before the first layout pass, so
		// they take effect when the keypad is first measured.
		key1.getLayoutParams().width = buttonWidth;
		key2.getLayoutParams().width = buttonWidth;
		key3.getLayoutParams().width = buttonWidth;
		key4.getLayoutParams().width = buttonWidth;
		key5.getLayoutParams().width = buttonWidth;
		key6.getLayoutParams().width = buttonWidth;
		key7.getLayoutParams().width = buttonWidth;
		key8.getLayoutParams().width = buttonWidth;
		key9.getLayoutParams().width = buttonWidth;
		key0.getLayoutParams().width = buttonWidth;
		keyTripleZero.getLayoutParams().width = buttonWidth;
		keyPeriod.getLayoutParams().width = buttonWidth;
		keyDelete.getLayoutParams().width = buttonWidth;
		keyClear.getLayoutParams().width = buttonWidth;

		// The quote key spans two columns, so with the 208 px example it is 416 px wide.
		keyQuote.getLayoutParams().width = buttonWidth * 2;

		KeyClickListener listener = new KeyClickListener();
		key1.setOnClickListener(listener);
		key2.setOnClickListener(listener);
		key3.setOnClickListener(listener);
		key4.setOnClickListener(listener);
		key5.setOnClickListener(listener);
		key6.setOnClickListener(listener);
		key7.setOnClickListener(listener);
		key8.setOnClickListener(listener);
		key9.setOnClickListener(listener);
		key0.setOnClickListener(listener);
		keyTripleZero.setOnClickListener(listener);
		keyPeriod.setOnClickListener(listener);
		keyDelete.setOnClickListener(listener);
		keyClear.setOnClickListener(listener);
		keyQuote.setOnClickListener(listener);


		// Only the delete key gets the backspace selector; the loop below gives every other key
		// the common button selector.
		keyDelete.setBackgroundRscID("keyboard_backspace_drawable_selector");

		for(ttlButton button : keys)
		{
			button.setBackgroundRscID("keyboard_button_drawable_selector");
			// Setting the resource id alone does not redraw the button; onThemeChanged is what
			// applies the new background.
			button.onThemeChanged();

		}

		// The delete key is refreshed on its own because the loop above skips it.
		keyDelete.onThemeChanged();

	}

	/**
	 * QTY_MODE and PRICE_MODE only relabel the period key and do not restore the hidden 000 and
	 * period keys. After quote mode, displayQuote(false) is needed to show them again.
	 */
	public void setKeyPadMode(int mode)
	{
		this.keyPadMode = mode;

		if(QTY_MODE == mode)
		{
			keyPeriod.setText("00");
		}
		else if(PRICE_MODE == mode)
		{
			keyPeriod.setText(".");
		}
		else
		{

			keyTripleZero.setVisibility(View.GONE);
			keyPeriod.setVisibility(View.GONE);
			keyQuote.setVisibility(View.VISIBLE);
		}

	}

	public int getKeyPadMode()
	{
		return keyPadMode;
	}

	/**
	 * Swaps the quote key for the 000 and period pair, or back. keyPadMode is unchanged, so the
	 * quote key still fires only in QUOTE_MODE.
	 */
	public void displayQuote(boolean display)
	{
		this.quoteDisplayed = display;

		int quoteVisibility = display ? View.VISIBLE : View.GONE;
		int numVisibility = display ? View.GONE : View.VISIBLE;
		keyTripleZero.setVisibility(numVisibility);
		keyPeriod.setVisibility(numVisibility);
		keyQuote.setVisibility(quoteVisibility);

	}

	/**
	 * The label here matches what the period key sends only when keyPadMode agrees: "00" is sent
	 * only in QTY_MODE.
	 */
	public void setQtyMode(boolean qtyMode)
	{
		this.qtyMode = qtyMode;

		if(this.qtyMode)
		{
			keyPeriod.setText("00");
		}
		else
		{
			keyPeriod.setText(".");
		}

	}

	/**
	 * Holds a single quote listener; a later call replaces the earlier one, and null turns quote
	 * clicks into no-ops.
	 */
	public void setQuoteEvent(OnKeyBoardQuoteListner listener)
	{
		quoteListener = listener;
	}

	/**
	 * set keyboard wheelview adapter;
	 * 
	 * @param adapt the wheel adapter
	 */
	public void setKeyBoardWheelViewAdapter(EnterOrderWheelAdapter adapt)
	{
		this.adapter = adapt;
		qtyWheel.setViewAdapter(null);
		qtyWheel.setViewAdapter(adapter);
	}

	/**
	 * notify data changed
	 */
	public void notifyDataChanged()
	{
		if(adapter != null)
		{
			adapter.notifyDataChanged();
		}
	}

	/**
	 * The position goes straight to the wheel with no range check here; out-of-range handling is
	 * left to WheelView.
	 */
	public void setKeyBoardWheelItemByPosion(int position)
	{
		qtyWheel.setCurrentItem(position);
	}

	public void setKeyBoardWheelItemByItem(Object item)
	{
		if(adapter != null)
		{
			try
			{
				// A negative position means the adapter did not find the item, and the wheel is
				// left where it was; any exception from the adapter is printed and swallowed.
				int position = adapter.getPosition(item);
				if(position >= 0)
				{
					qtyWheel.setCurrentItem(position);
				}

			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * The first listener registered under a key wins; a later call with the same key is ignored
	 * rather than replacing it.
	 */
	public void addKeyBoardListener(String key, OnEnterOrderKeyBoardListener listener)
	{
		if( !keyBoardListeners.containsKey(key))
			keyBoardListeners.put(key, listener);
	}

	/**
	 * Each keystroke is sent as a fresh ACTION_DOWN event and then an ACTION_UP event, and each
	 * listener receives both before the next listener is called.
	 */
	final class KeyClickListener implements OnClickListener
	{

		@Override
		public void onClick(View view)
		{
			KeyEvent downEvent;
			KeyEvent upEvent;
			switch( view.getId() )
			{
				// Clear sends no key event; it calls onClickAcNum on every listener instead.
				case R.id.keyboard_ac:
					for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
					{
						listener.onClickAcNum();
					}
					break;
				case R.id.keyboard_num1:
					downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1);
					upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_1);
					for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
					{
						listener.onEditTextKeyDown(KeyEvent.KEYCODE_1, downEvent);
						listener.onEditTextKeyUp(KeyEvent.KEYCODE_1, upEvent);
					}
					break;
				case R.id.keyboard_num2:
					downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2);
					upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_2);
					for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
					{
						listener.onEditTextKeyDown(KeyEvent.KEYCODE_2, downEvent);
						listener.onEditTextKeyUp(KeyEvent.KEYCODE_2, upEvent);
					}
					break;
				case R.id.keyboard_num3:
					downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3);
					upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_3);
					for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
					{
						listener.onEditTextKeyDown(KeyEvent.KEYCODE_3, downEvent);
						listener.onEditTextKeyUp(KeyEvent.KEYCODE_3, upEvent);
					}
					break;
				case R.id.keyboard_num4:
					downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4);
					upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_4);
					for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
					{
						listener.onEditTextKeyDown(KeyEvent.KEYCODE_4, downEvent);
						listener.onEditTextKeyUp(KeyEvent.KEYCODE_4, upEvent);
					}
					break;
				case R.id.keyboard_num5:
					downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5);
					upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5);
					for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
					{
						listener.onEditTextKeyDown(KeyEvent.KEYCODE_5, downEvent);
						listener.onEditTextKeyUp(KeyEvent.KEYCODE_5, upEvent);
					}
					break;
				case R.id.keyboard_num6:
					downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_6);
					upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_6);
					for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
					{
						listener.onEditTextKeyDown(KeyEvent.KEYCODE_6, downEvent);
						listener.onEditTextKeyUp(KeyEvent.KEYCODE_6, upEvent);
					}
					break;
				case R.id.keyboard_num7:
					downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7);
					upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_7);
					for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
					{
						listener.onEditTextKeyDown(KeyEvent.KEYCODE_7, downEvent);
						listener.onEditTextKeyUp(KeyEvent.KEYCODE_7, upEvent);
					}
					break;
				case R.id.keyboard_num8:
					downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_8);
					upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_8);
					for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
					{
						listener.onEditTextKeyDown(KeyEvent.KEYCODE_8, downEvent);
						listener.onEditTextKeyUp(KeyEvent.KEYCODE_8, upEvent);
					}
					break;
				case R.id.keyboard_num9:
					downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9);
					upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_9);
					for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
					{
						listener.onEditTextKeyDown(KeyEvent.KEYCODE_9, downEvent);
						listener.onEditTextKeyUp(KeyEvent.KEYCODE_9, upEvent);
					}
					break;
				case R.id.keyboard_num0:
					downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0);
					upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0);
					for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
					{
						listener.onEditTextKeyDown(KeyEvent.KEYCODE_0, downEvent);
						listener.onEditTextKeyUp(KeyEvent.KEYCODE_0, upEvent);
					}
					break;
				// The 000 key sends three full 0 keystrokes in a row. Every listener receives one
				// down/up pair before the next pair is built.
				case R.id.keyboard_num000:
					for(int i = 0; i < 3; i++)
					{
						downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0);
						upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0);
						for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
						{
							listener.onEditTextKeyDown(KeyEvent.KEYCODE_0, downEvent);
							listener.onEditTextKeyUp(KeyEvent.KEYCODE_0, upEvent);
						}
					}
					break;
				case R.id.keyboard_Period:
					// In QTY_MODE this key sends two 0 keystrokes to match its "00" label; in
					// PRICE_MODE or QUOTE_MODE it sends a single KEYCODE_PERIOD stroke.
					if(QTY_MODE == keyPadMode)
					{
						for(int i = 0; i < 2; i++)
						{
							downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0);
							upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0);
							for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
							{
								listener.onEditTextKeyDown(KeyEvent.KEYCODE_0, downEvent);
								listener.onEditTextKeyUp(KeyEvent.KEYCODE_0, upEvent);
							}
						}
					}
					else
					{
						downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD);
						upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_PERIOD);
						for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
						{
							listener.onEditTextKeyDown(KeyEvent.KEYCODE_PERIOD, downEvent);
							listener.onEditTextKeyUp(KeyEvent.KEYCODE_PERIOD, upEvent);
						}
					}
					break;
				case R.id.keyboard_del:
					downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
					upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
					for(OnEnterOrderKeyBoardListener listener : keyBoardListeners.values())
					{
						listener.onEditTextKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
						listener.onEditTextKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
					}
					break;
				case R.id.keyboard_quote:

					// The quote key does nothing unless a quote listener is set and the pad is in
					// QUOTE_MODE; displayQuote alone is not enough.
					if(quoteListener != null && QUOTE_MODE == keyPadMode)
						quoteListener.onQuote();
					break;
				default:
					break;
			}

		}

	};

	// Passes the wheel's current item to the listener registered under the adapter's class name
	private void updateSelectedText()
	{
		if(adapter != null)
		{
			adapter.getItemsCount();
			Logr.e("***************position :" + qtyWheel.getCurrentItem());
			// Reads the item at the wheel's current index; a null item is sent as an empty string
			// in the branches below.
			Object item = adapter.getItemContent(qtyWheel.getCurrentItem());

			// The branches are checked in order stock, price, quantity, and only the first match
			// is used. An adapter of any other type reaches no listener.
			if( adapter instanceof EnterOrderWheelStockAdapter )
			{
				String val = item == null ? "" : item.toString();
				final String adapterName = EnterOrderWheelStockAdapter.class.getName();
				if(keyBoardListeners.containsKey(adapterName))
				{
					keyBoardListeners.get(adapterName).onUpdateText(val);
				}

			}
			else if( adapter instanceof EnterOrderWheelPriceAdapter )
			{
				String val = item == null ? "" : item.toString();
				final String adapterName = EnterOrderWheelPriceAdapter.class.getName();
				if(keyBoardListeners.containsKey(adapterName))
				{
					keyBoardListeners.get(adapterName).onUpdateText(val);
				}
			}
			else if( adapter instanceof EnterOrderWheelQtyAdapter )
			{
				String val = item == null ? "" : item.toString();
				final String adapterName = EnterOrderWheelQtyAdapter.class.getName();
				if(keyBoardListeners.containsKey(adapterName))
				{
					keyBoardListeners.get(adapterName).onUpdateText(val);
				}

			}

		}

	}

	/**
	 * Ends a scroll by clearing the flag before updating, so the item where the wheel stops is
	 * reported once, after the changes that onChanged skipped.
	 */
	private OnWheelScrollListener scrollListener = new OnWheelScrollListener()
	{

		@Override
		public void onScrollingStarted(WheelView wheel)
		{
			scrolling = true;
		}

		@Override
		public void onScrollingFinished(WheelView wheel)
		{
			scrolling = false;
			updateSelectedText();
		}

	};

	/**
	 * 滚动监听
	 */
	public void setScrollerListener(OnKeyBoardPriceScrollListener listener)
	{
		priceScrollListener = listener;
	}

	private OnKeyBoardPriceScrollListener priceScrollListener;

	/**
	 * A change that arrives while no scroll is in progress is reported at once. A change during a
	 * scroll is skipped here and covered by onScrollingFinished.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue)
	{
		if( !scrolling)
		{
			updateSelectedText();
		}
	}

}
