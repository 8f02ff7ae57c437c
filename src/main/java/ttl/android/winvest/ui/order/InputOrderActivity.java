/*
 * Runs the order-entry screen where the user picks a stock, price, quantity, order type and
 * good-till date, then buys or sells. A shared custom keyboard wheel changes its adapter to match
 * the focused field: stock codes for the code box, spread-step prices for the price box, and lot
 * multiples for the quantity box. Typing or choosing a code calls onQuote, which asks the
 * controller for the instrument, and the InputOrderView setters take the results.
 * setInstrumentCode then starts background quote and available-quantity tasks. The quote task
 * fills the last price and opens a streaming subscription that keeps it current. Buy and Sell
 * validate the code, price and quantity in that order before launching the "100002" activity with
 * an OrderInfoResp built from the current fields.
 */
package ttl.android.winvest.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.valletro.model.AAQuoteData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlRadioGroup;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.custom_control.HeaderTab;
import ttl.android.winvest.custom_control.IAAStockStreamQuoteListener;
import ttl.android.winvest.custom_control.OnKeyBoardPriceScrollListener;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnQueueChangedListener;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.ttlDisclaimerNoteLayout;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlEnterOrderPriceQueue;
import ttl.android.winvest.custom_control.ttlKeyBoardEditText;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlPriceSpanControl;
import ttl.android.winvest.custom_control.ttlQtySpanControl;
import ttl.android.winvest.custom_control.ttlWheelHorizontalControl;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.OrderType;
import ttl.android.winvest.model.enums.Side;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;
import ttl.android.winvest.model.ui.request.StockQuoteReq;
import ttl.android.winvest.mvc.controller.order.InputOrderController;
import ttl.android.winvest.mvc.view.order.InputOrderView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.EnterOrderWheelPriceAdapter;
import ttl.android.winvest.ui.adapter.EnterOrderWheelQtyAdapter;
import ttl.android.winvest.ui.adapter.EnterOrderWheelStockAdapter;
import ttl.android.winvest.ui.adapter.GtdFling;
import ttl.android.winvest.ui.adapter.GtdFlingAdapter;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.adapter.PriceComparator;
import ttl.android.winvest.ui.adapter.ttlBaseFlingAdapter;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.dialog.MarketSelectDialog;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;
import ttl.android.winvest.ui.vld.AbstractValidator;
import ttl.android.winvest.ui.vld.ValidationResult;
import ttl.android.winvest.ui.vld.vldOrderPrice;
import ttl.android.winvest.ui.vld.vldOrderQty;
import ttl.android.winvest.ui.vld.vldStockCode;

public class InputOrderActivity extends ttlBaseDragActivity implements InputOrderView, OnQueueChangedListener,
		RadioGroup.OnCheckedChangeListener, View.OnClickListener, IDialogDismissListener,
		OnWheelHorizontalChangedListener, OnKeyBoardQuoteListner, OnKeyBoardPriceScrollListener {

	/**
	 * The controller is created here with this activity as its InputOrderView, so it exists before
	 * onCreate and the quote callbacks run.
	 */
	public InputOrderActivity() {
		super(true);
		rootViewId = R.id.rootInputOrderLayout;
		controller = new InputOrderController(this);
	}

	private ttlImageView headerSearchIcon;
	ttlKeyBoardEditText stockCodeInput;
	/**
	 * The selected market. It comes from preferences in onCreate, from the market dialog in
	 * onAfterDismiss, or from setMarketID. Its MarketID drives quote lookups, GTD trade dates, the
	 * stock wheel's code list and the order's market code.
	 */
	MarketFling currentMarket;
	private InputOrderController controller;
	private ttlImageView riseFallArrow;

	ttlTextView priceChangeText;
	ttlPriceSpanControl priceControl;
	ttlTextView priceChangePercentText;
	ttlQtySpanControl qtyControl;
	EnterOrderWheelPriceAdapter priceAdapter;
	ttlEnterOrderKeyBoard keyBoard;
	private ttlWheelHorizontalControl gtdControl;
	EnterOrderWheelQtyAdapter qtyAdapter;
	EnterOrderWheelStockAdapter stockAdapter;
	private ttlRadioGroup orderTypeGroup;
	private ttlRadioButton marketOrderRadio;
	private ttlRadioButton auctionOrderRadio;
	private ttlRadioButton limitOrderRadio;
	private ttlEnterOrderPriceQueue priceQueue;
	private ttlTextView buyingPowerText;
	/**
	 * Set only through setSpreadTableCode. While it is null or empty, updatePriceWheel does
	 * nothing, so the price field keeps whatever wheel adapter it had before.
	 */
	String spreadTableCode;
	ttlTextView lastPriceText;
	private ttlTextView availableQtyText;
	/**
	 * A value of 0 means no lot size has arrived yet; setLotSize then leaves qtyAdapter and the
	 * quantity step unchanged.
	 */
	private int lotSize;

	/**
	 * Starts as HKD and is replaced by the market's currency or by setCurrencyCode. It feeds both
	 * the limit-price hint and buildOrderInfo.
	 */
	private String currencyCode = "HKD";
	private String instrumentShortName;
	/**
	 * The last price from the StockQuoteTask snapshot. The price wheel is centred on it when the
	 * price box gets focus while empty. The streaming listener writes only the text view, not this
	 * field.
	 */
	BigDecimal lastPrice;

	private ttlDisclaimerNoteLayout disclaimerLayout;
	private ttlTextView marketImageView;

	/**
	 * A Handler built with no arguments binds to the looper of the thread that constructs the
	 * activity. setHeaderText can therefore pass the title by message instead of touching the
	 * header directly.
	 */
	Handler headerTitleHandler = new Handler() {
		@Override
		public final void handleMessage(Message message) {
			String instrumentId = (String) message.obj;

			mainHeader.setHeaderTitle(instrumentId);
		}
	};

	/**
	 * Updates the price hint with the currency code of the message when a
	 * limit order is selected.
	 */
	Handler currencyHandler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			try {
				// Only limit orders show the currency hint, because market and auction orders put
				// their own hint on the price box in onCheckedChanged.
				if (limitOrderRadio.isChecked()) {
					String currencyCode = (String) msg.obj;
					String[] args = { getCurrencyLabel(currencyCode) };

					InputOrderActivity.this.priceControl.setTextHint(Utils
							.resolveMsg(InputOrderActivity.this.languageManager
									.getLabel("hint_text_price_currency"), args));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any of the findViewById lookups below, or they return
		// nothing.
		setContentView(R.layout.input_order_layout);
		// set focus to initiate the EditText control
		ttlLinearLayout linearLayoutFocus = (ttlLinearLayout) findViewById(R.id.linearLayout_focus);
		linearLayoutFocus.requestFocus();
		// init header
		mainHeader = (ttlMainHeaderControl) findViewById(R.id.enterOrderHeader);
		mainHeader.setHeaderTitle(R.string.enter_order_title);
		mainHeader.setHeaderLabelID("enter_order_title");

		headerSearchIcon = (ttlImageView) mainHeader.findViewById(R.id.imgSearch);
		headerSearchIcon.setVisibility(View.VISIBLE);

		// Adds the market/auction/limit order-type tab to the header; the radio buttons looked up
		// next live in that tab.
		HeaderTab inputOrderTypeTab = new HeaderTab(R.layout.order_type_tab_layout);
		mainHeader.addHeaderTabs(inputOrderTypeTab);

		limitOrderRadio = (ttlRadioButton) findViewById(R.id.btnLimit);
		marketOrderRadio = (ttlRadioButton) findViewById(R.id.btn_Market);
		auctionOrderRadio = (ttlRadioButton) findViewById(R.id.btnAuction);
		// getOrderType reads these tags back from whichever radio is checked, so every button in
		// the group needs an OrderType tag.
		limitOrderRadio.setTag(OrderType.LIMIT_ORDER);
		marketOrderRadio.setTag(OrderType.MARKET_ORDER);
		auctionOrderRadio.setTag(OrderType.AUCTION_ORDER);
		// The group is taken from the limit button's parent, so getOrderType scans exactly the
		// buttons in that tab.
		orderTypeGroup = (ttlRadioGroup) limitOrderRadio.getParent();

		disclaimerLayout = (ttlDisclaimerNoteLayout) findViewById(R.id.ttlDisclaimerNotelayout1);
		disclaimerLayout.setDisclaimerNoteVisibility(false);

		initBottomLayout();

		ttlTextView accountTypeTextView = (ttlTextView) findViewById(R.id.label_account_type);
		int accountBackgroundRscId = preferenceManager.getAccountTypeColor();
		accountTypeTextView.setBackgroundColor(getResources().getColor(accountBackgroundRscId));

		lastPriceText = (ttlTextView) findViewById(R.id.label_lastprice);
		stockCodeInput = (ttlKeyBoardEditText) findViewById(R.id.editTextStock);
		stockCodeInput.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				MarketID marketID = InputOrderActivity.this.currentMarket.getMarketID();
				int inputType = InputOrderActivity.this.stockCodeInput.getInputType();
				// For HKEX and MAMK the input type is TYPE_NULL only while the touch is handled, so the
				// tap does not open the soft keyboard; the old type is restored afterwards.
				// Returning true consumes the event.
				if (MarketID.HKEX.equals(marketID) || MarketID.MAMK.equals(marketID)) {

					InputOrderActivity.this.stockCodeInput.setInputType(InputType.TYPE_NULL);
				}
				// Passes the event on so the edit box still handles focus and cursor placement,
				// then restores the saved input type whatever market is active.
				InputOrderActivity.this.stockCodeInput.onTouchEvent(event);
				InputOrderActivity.this.stockCodeInput.setInputType(inputType);

				return true;
			}
		});

		priceQueue = (ttlEnterOrderPriceQueue) findViewById(R.id.ttlEnterOrderPriceQueue1);
		priceControl = (ttlPriceSpanControl) findViewById(R.id.ttlPriceSpanControlPrice);
		priceControl.changeLanguage();

		qtyControl = (ttlQtySpanControl) findViewById(R.id.ttlPriceSpanControlQty);
		marketImageView = (ttlTextView) findViewById(R.id.label_market_image);
		marketImageView.setOnClickListener(this);
		gtdControl = (ttlWheelHorizontalControl) findViewById(R.id.ttlWheelHorizontalControlGtd);

		keyBoard = (ttlEnterOrderKeyBoard) findViewById(R.id.ttlEnterOrderKeyBoard1);

		priceChangeText = (ttlTextView) findViewById(R.id.label_price_change_value);
		priceChangePercentText = (ttlTextView) findViewById(R.id.label_price_change_percent);
		riseFallArrow = (ttlImageView) findViewById(R.id.imageViewRiseFall);
		buyingPowerText = (ttlTextView) findViewById(R.id.label_buyingpower_value);
		availableQtyText = (ttlTextView) findViewById(R.id.label_availableQty_value);

		try {
			ttlButton buyButton = (ttlButton) findViewById(R.id.btnBuy);
			ttlButton sellButton = (ttlButton) findViewById(R.id.btnSell);
			stockCodeInput.setKeyBoardWheelUpdate(true);
			// On gaining focus, the wheel is loaded with the quote codes RuntimeData holds for the
			// current market and moved to the typed code, and the price and quantity boxes lose
			// focus. On losing focus, the typed code is looked up through onQuote.
			stockCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public final void onFocusChange(View v, boolean hasFocus) {
					// hide the soft keyboard
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
					keyBoard.displayQuote(hasFocus);
					if (hasFocus) {

						List<String> stocks = RuntimeData.getInstance().getQuoteStockCodes(
								InputOrderActivity.this.currentMarket.getMarketID());
						stockAdapter = new EnterOrderWheelStockAdapter(InputOrderActivity.this, stocks);
						keyBoard.setKeyBoardWheelViewAdapter(stockAdapter);

						String inputStockCode = Utils.trim(InputOrderActivity.this.stockCodeInput.getText());
						keyBoard.setKeyBoardWheelItemByItem(inputStockCode);
						priceControl.clearFocus();
						qtyControl.clearFocus();
					} else {
						onQuote();
					}
				}
			});

			// Keeps the wheel's selection in step with the typed code after every edit, not only
			// on focus changes.
			stockCodeInput.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					String inputStockCode = Utils.trim(stockCodeInput.getText());
					keyBoard.setKeyBoardWheelItemByItem(inputStockCode);
				}
			});

			buyButton.setOnClickListener(this);
			sellButton.setOnClickListener(this);
			lastPriceText.setOnClickListener(this);

			priceControl.clearFocus();
			priceControl.setTextHint(R.string.label_Hkd);
			String[] args = { getCurrencyLabel(currencyCode) };

			priceControl.setTextHint(Utils.resolveMsg(languageManager.getLabel("hint_text_price_currency"), args));
			priceControl.changeLanguage();

			qtyControl.setTextHint(R.string.label_Qty);
			qtyControl.setTextHint("hint_text_qty");
			qtyControl.changeLanguage();

			// Moves the wheel to the new quantity when the span control changes it, so both show
			// the same value.
			qtyControl.setOnChangeListener(new ttlQtySpanControl.OnChangedListener() {
				@Override
				public final void onChanged(ttlQtySpanControl ttlQtySpanControl, int oldValue, int newValue) {
					keyBoard.setKeyBoardWheelItemByItem(newValue);
				}
			});

			// Rebuilds the price wheel around the price as it stood before the change;
			// onAfterChanged is left empty.
			this.priceControl.setOnPriceChangeListener(new ttlPriceSpanControl.OnPriceChangedListener() {
				@Override
				public final void onAfterChanged(ttlPriceSpanControl ttlPriceSpanControl, BigDecimal newPrice) {
				}

				@Override
				public final void onBeforeChanged(ttlPriceSpanControl ttlPriceSpanControl, BigDecimal beforePrice) {
					updatePriceWheel(beforePrice);
				}
			});

			// Every focus change turns quantity mode off. On gain, the wheel centres on the typed
			// price, or on lastPrice with position 0 when the box is empty. On loss, the typed
			// text is reformatted.
			this.priceControl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public final void onFocusChange(View v, boolean hasFocus) {
					keyBoard.setQtyMode(false);

					if (hasFocus) {
						try {

							if (!Utils.isNullOrEmpty(InputOrderActivity.this.priceControl.getText())) {

								BigDecimal currentPrice = Utils.parseBigDecimal(InputOrderActivity.this.priceControl
										.getText());

								updatePriceWheel(currentPrice);

							} else {
								updatePriceWheel(InputOrderActivity.this.lastPrice);

								keyBoard.setKeyBoardWheelItemByPosion(0);
							}
							stockCodeInput.clearFocus();
							qtyControl.clearFocus();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						InputOrderActivity.this.priceControl.formatPrice();
					}

				}
			});

			// Puts the keyboard in quantity mode and shows the lot-multiple wheel. qtyAdapter is
			// built only in setLotSize, so before any lot size arrives the wheel gets whatever
			// that field holds.
			qtyControl.setOnTextFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public final void onFocusChange(View v, boolean hasFocus) {
					keyBoard.setQtyMode(hasFocus);

					if (hasFocus) {
						keyBoard.setKeyBoardWheelViewAdapter(qtyAdapter);

						// keep the soft keyboard hidden
						getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

						int qty = Utils.parseInt(qtyControl.getText());
						// A quantity of 0 selects the first wheel item, which is one lot; any
						// other value selects the matching lot multiple.
						if (qty == 0) {
							keyBoard.setKeyBoardWheelItemByPosion(0);
						} else {
							keyBoard.setKeyBoardWheelItemByItem(qty);
						}
						stockCodeInput.clearFocus();
						priceControl.clearFocus();
					}
				}
			});

			// The queue colours follow the user's buy-is-green preference, and picks from the
			// queue come back through onChanged.
			priceQueue.setPriceQueueColor(preferenceManager.getBuyIsGreen());
			priceQueue.setOnQueueChangedListener(this);

			int buyButtonRscId = preferenceManager.getBuySellOrderButtonRscBySide(Side.BUY);
			int sellButtonRscId = preferenceManager.getBuySellOrderButtonRscBySide(Side.SELL);
			buyButton.setBackgroundResource(buyButtonRscId);
			sellButton.setBackgroundResource(sellButtonRscId);

			// The market code saved in preferences picks the starting market, and it sets the
			// default currency and flag image.
			currentMarket = winvest.getMarketFling(preferenceManager.getMarketID().getCode());
			if (currentMarket != null) {
				this.currencyCode = currentMarket.getMarketID().getCurrencyCode();
				marketImageView.setBackgroundResource(currentMarket.getFlingImgRscId());
			}
			// register the keyboard wheel listeners
			keyBoard.setQuoteEvent(this);
			// Each edit control is registered under the class name of the wheel adapter that fills
			// it, pairing stock, price and quantity adapters with their own input.
			keyBoard.addKeyBoardListener(EnterOrderWheelStockAdapter.class.getName(), stockCodeInput);
			keyBoard.addKeyBoardListener(EnterOrderWheelPriceAdapter.class.getName(), priceControl);
			keyBoard.addKeyBoardListener(EnterOrderWheelQtyAdapter.class.getName(), qtyControl);
			keyBoard.setScrollerListener(this);
			loadGtdOptions(this.currentMarket.getMarketID());

			// Half the screen width is used for each of the two detail columns and is the base for
			// every size computed below.
			int imageWidth = Utils.getScreenPix(InputOrderActivity.this)[0];

			int width = imageWidth / 2;
			ttlLinearLayout accuntInfo = (ttlLinearLayout) findViewById(R.id.linearLayoutDetailsLeft);
			ttlLinearLayout otherInfo = (ttlLinearLayout) findViewById(R.id.linearLayoutDetailsRight);

			accuntInfo.getLayoutParams().width = width;
			otherInfo.getLayoutParams().width = width;

			// Integer division rounds first: with width 360, 360 / 160 = 2, times 10 is 20, and
			// (360 - 20) / 2 gives each button 170.
			buyButton.getLayoutParams().width = (width - width / 160 * 10) / 2;
			sellButton.getLayoutParams().width = (width - width / 160 * 10) / 2;

			// With width 360: last price text 120 + 30 = 150, stock code input 120 + 6 = 126. The
			// cast applies after multiplying by the height rate, so a rate of 1.5 gives 42 and
			// 45.
			lastPriceText.getLayoutParams().width = width * 1 / 3 + width / 160 * 15;
			lastPriceText.getLayoutParams().height = (int) (winvest.getScreenHeightRate() * 28);
			stockCodeInput.getLayoutParams().width = width * 1 / 3 + width / 160 * 3;
			stockCodeInput.getLayoutParams().height = (int) (winvest.getScreenHeightRate() * 30);

			this.priceControl.resize(width);
			this.qtyControl.resize(width);
			this.priceQueue.resize(width);

			// Forces upper case and caps the stock code at 5 characters, whatever the market.
			stockCodeInput.setFilters(new InputFilter[] { new InputFilter.AllCaps(),
					new InputFilter.LengthFilter(5) });
		} catch (Exception x) {
			x.printStackTrace();
		}

		try {
			// When the screen opens with an OrderInfoResp, the code, price and quantity are
			// prefilled and quoted, the home button is turned off, and search is shown only for
			// HKEX. A zero quantity or null price leaves that field as it was.
			OrderInfoResp input = (OrderInfoResp) this.launchArgument.getArgumentValue();
			if (input != null) {
				this.mainHeader.enableHome(false);
				this.stockCodeInput.setText(input.getInstrumentID());
				this.onQuote();

				if (input.getPrice() != null) {
					this.setPrice(FormatManager.PriceQtyFormatter.formatPrice(input.getPrice(), this.priceFormat));
				}

				if (input.getQty() != 0) {
					String qty = FormatManager.PriceQtyFormatter.formatQty(Long.valueOf(input.getQty()));
					this.qtyControl.setText(qty);
				}

				int visibleValue = MarketID.HKEX.equals(input.getMarketID()) ? View.VISIBLE : View.INVISIBLE;

				this.headerSearchIcon.setVisibility(visibleValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Buying power is fetched once per screen creation; nothing here refreshes it later.
		new BuyingPowerTask().execute();

		// Focusing the code box last fires its focus listener, so the keyboard starts on the stock
		// wheel.
		stockCodeInput.requestFocus();

	}

	/**
	 * Fills the GTD wheel with the market's trade dates only when the GTDOrder option is enabled.
	 * A null date list leaves the previous adapter in place, and exceptions are printed and
	 * ignored.
	 */
	private void loadGtdOptions(MarketID currentMarketId) {
		try {
			if (winvest.getOrderRequestInfoEnable("GTDOrder")) {
				ArrayList<GtdFling> flings = new ArrayList<GtdFling>();
				List<Date> list = RuntimeData.getInstance().getTradeDatesByMarket(currentMarketId);
				if (list != null) {
					for (Date date : list) {
						flings.add(new GtdFling(date));
					}
					GtdFlingAdapter adapter = new GtdFlingAdapter(this, flings);
					gtdControl.setAdapter(adapter);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Fills the keyboard wheel with prices spread steps around the given price.
	 */
	private void updatePriceWheel(BigDecimal price) {
		// The wheel is left unchanged when there is no spread table, when the price is null or
		// zero, when the spread is zero or equals the price, or when the price is not a whole
		// multiple of the spread.
		if (!Utils.isNullOrEmpty(spreadTableCode)) {

			if (price == null || price.compareTo(BigDecimal.ZERO) == 0) {
				return;
			}
			BigDecimal spread = BigDecimal.ZERO;

			ArrayList<BigDecimal> priceList = new ArrayList<BigDecimal>();
			try {
				SpreadePriceResp resp = SpreadPriceCacheManager.getInstance().getSpreadPrice(spreadTableCode, price);
				if (resp != null) {
					spread = resp.getSpreadPrice();
				}

				if (spread.compareTo(BigDecimal.ZERO) == 0) {
					return;
				}

				if (price.compareTo(spread) == 0) {
					return;
				}

				// Only prices on a spread step go on. With a spread of 0.02, 10.01 leaves a
				// remainder of 0.01 and returns here, while 10.00 leaves 0 and continues.
				BigDecimal remainder = price.remainder(spread);

				if (remainder.compareTo(BigDecimal.ZERO) != 0) {
					return;
				}

				// number of wheel items below and above the given price
				long adapterCount = (Integer) Winvest.getInstance().getSysProperty("InputOrderPriceAdapterCount");

				long adapterCountUp = adapterCount;
				long adapterCountDown = adapterCount;

				// Example with price 10.00, spread 0.02 and a count of 3: this loop adds 9.94,
				// 9.96 and 9.98, the next step adds 10.000, and the up loop adds 10.02, 10.04 and
				// 10.06. Steps at or below zero are skipped, so low prices give fewer items below.
				for (long i = adapterCountDown; i > 0; i--) {
					// get the downprice by times spread
					BigDecimal itemValue = price.subtract(spread.multiply(new BigDecimal(i)));
					if (itemValue.compareTo(BigDecimal.ZERO) > 0) {
						priceList.add(itemValue.setScale(3, BigDecimal.ROUND_UP));
					}
				}
				// add the given price to adapter
				priceList.add(price.setScale(3, BigDecimal.ROUND_UP));
				// get the upprice by times spread
				for (int i = 1; i <= adapterCountUp; i++) {
					priceList.add(price.add(spread.multiply(new BigDecimal(i))).setScale(3, BigDecimal.ROUND_UP));
				}

				// Every entry is scaled to 3 decimals so the wheel can find the given price by
				// value; PriceComparator then sets their order.
				Collections.sort(priceList, new PriceComparator());

				priceAdapter = new EnterOrderWheelPriceAdapter(InputOrderActivity.this, priceList);
				priceAdapter.setItemContentFormat(priceFormat);

				keyBoard.setKeyBoardWheelViewAdapter(priceAdapter);
				keyBoard.setKeyBoardWheelItemByItem(price.setScale(3, BigDecimal.ROUND_UP));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void setQty(long qty) {

	}

	@Override
	public void setGTD(Date date) {

	}

	/**
	 * Updates the market and the limit-price hint but not currencyCode; onAfterDismiss sets that
	 * separately.
	 */
	@Override
	public void setMarketID(MarketID marketID) {
		this.currentMarket = winvest.getMarketFling(marketID.getCode());
		if (limitOrderRadio.isChecked()) {
			String[] args = { getCurrencyLabel(marketID.getCurrencyCode()) };

			this.priceControl.setTextHint(Utils.resolveMsg(
					languageManager.getLabel("hint_text_price_currency"), args));
		}
	}

	@Override
	public void setOrderType(OrderType priceType) {
		// Any value other than auction or market, including null, checks the limit button.
		if (OrderType.AUCTION_ORDER == priceType) {
			auctionOrderRadio.setChecked(true);
		} else if (OrderType.MARKET_ORDER == priceType) {
			marketOrderRadio.setChecked(true);
		} else {
			limitOrderRadio.setChecked(true);
		}
	}

	/**
	 * Shows the code with the cursor at its end and adds a non-empty code to the runtime quote
	 * list for the stock wheel. It then starts the quote and available-quantity tasks and moves
	 * focus to the price editor. A null code gives selection 0.
	 */
	@Override
	public void setInstrumentCode(String stockCode) {
		try {
			this.stockCodeInput.setText(stockCode);
			int length = stockCode != null ? stockCode.length() : 0;
			this.stockCodeInput.setSelection(length);
			if (!Utils.isNullOrEmpty(stockCode)) {
				RuntimeData.getInstance().addQuoteStockCode(currentMarket.getMarketID(), stockCode);
			}

			new StockQuoteTask(currentMarket.getMarketID(), stockCode).execute();
			new AvailableQtyTask(currentMarket.getMarketID(), stockCode).execute();

			priceControl.clearFocus();
			priceControl.requestEditerFocus();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setPrice(String price) {
		// Prices are accepted only for limit orders, so taps on the last price or the queue do
		// nothing in market or auction mode.
		if (OrderType.LIMIT_ORDER == this.getOrderType()) {
			this.priceControl.setText(price);
			this.priceControl.setTextSelection();
			priceControl.clearFocus();
			priceControl.requestEditerFocus();
		}
	}

	@Override
	public void enablePrice(boolean enable) {
		this.priceControl.setEnabled(enable);
	}

	@Override
	public void onClick(View v) {
		// Buy and Sell differ only in the Side given to buildOrderInfo; nothing is launched if
		// validation fails. Every click, handled here or not, is also passed to the base class.
		switch (v.getId()) {
		case R.id.btnBuy:
			if (this.validateInput()) {
				winvest.launchActivity(this, "100002", new ActivityLaunchArgument(
						this.buildOrderInfo(Side.BUY)));
			}
			break;
		case R.id.btnSell:
			if (this.validateInput()) {
				winvest.launchActivity(this, "100002", new ActivityLaunchArgument(
						this.buildOrderInfo(Side.SELL)));
			}
			break;
		case R.id.label_lastprice:
			this.setPrice(this.lastPriceText.getText().toString());
			break;
		case R.id.label_market_image:

			if (winvest.getMarketSeletionEnable()) {
				MarketSelectDialog dialog = new MarketSelectDialog(this);
				dialog.setDismissListener(this);
				dialog.show();
			}
			break;
		}
		super.onClick(v);
	}

	/**
	 * Checks run in the order stock code, price, quantity. The first error shows its alert and
	 * stops, so at most one message appears, and a null result counts as a pass.
	 */
	private boolean validateInput() {
		AbstractValidator orderPriceValidator = new vldOrderPrice(this.priceControl);
		AbstractValidator stockCodeValidator = new vldStockCode(this.stockCodeInput);
		AbstractValidator orderQtyValidator = new vldOrderQty(this.qtyControl);
		ValidationResult result;
		result = stockCodeValidator.validate(this);
		if ((result != null) && result.hasError()) {
			AlertMessageManager manager = new AlertMessageManager(this);
			manager.show(result.getResultCode());
			return false;
		}

		result = orderPriceValidator.validate(this);
		if ((result != null) && result.hasError()) {
			AlertMessageManager manager = new AlertMessageManager(this);
			manager.show(result.getResultCode());
			return false;
		}

		result = orderQtyValidator.validate(this);
		if ((result != null) && result.hasError()) {
			AlertMessageManager manager = new AlertMessageManager(this);
			manager.show(result.getResultCode());
			return false;
		}

		return true;
	}

	/**
	 * Builds the order from the live fields. The order type is the checked tag's identifier, or an
	 * empty string if none is checked. The quantity is the span control's current value, trimmed.
	 * A GTD date is added only when the wheel has children and a current item.
	 */
	private OrderInfoResp buildOrderInfo(Side side) {
		OrderInfoResp orderInfo = new OrderInfoResp();

		orderInfo.setBS(side.toString());
		MarketID marketID = currentMarket.getMarketID();
		orderInfo.setCurrencyID(currencyCode);
		orderInfo.setMarketID(marketID.getCode());
		orderInfo.setInstrumentID(this.stockCodeInput.getText().toString());
		orderInfo.setShortName(instrumentShortName);
		orderInfo.setOrderType(this.getOrderType() == null ? "" : String.valueOf(this.getOrderType().identifier()));
		orderInfo.setPrice(this.priceControl.getText());
		orderInfo.setQty(Utils.trim(this.qtyControl.getCurrentValue()));
		if (this.gtdControl.getChildCount() != 0) {
			GtdFling gtd = (GtdFling) this.gtdControl.getCurrentItem();
			if (gtd != null)
				orderInfo.setGoodTillDate(gtd.getDateString());
		}
		orderInfo.setSpreadTableCode(this.spreadTableCode);

		return orderInfo;
	}

	@Override
	public void onWheelHorizontalChanged(View source, int position, ttlBaseFlingAdapter adapter) {

	}

	/**
	 * The same table code goes to the price control and the price queue so their step rules match
	 * the wheel built in updatePriceWheel.
	 */
	@Override
	public void setSpreadTableCode(String spreadTableCode) {
		this.spreadTableCode = spreadTableCode;
		this.priceControl.setSpreadTableCode(spreadTableCode);
		this.priceQueue.setSpreadTableCode(spreadTableCode);
	}

	/**
	 * Every child of the group is cast to ttlRadioButton, so the tab must hold only those buttons.
	 * The result is null when nothing is checked.
	 */
	public OrderType getOrderType() {
		OrderType result = null;
		for (int i = 0; i < orderTypeGroup.getChildCount(); i++) {
			ttlRadioButton child = (ttlRadioButton) orderTypeGroup.getChildAt(i);
			if (child.isChecked()) {
				result = (OrderType) child.getTag();
				break;
			}
		}
		return result;
	}

	/**
	 * p above q counts as a rise; equal prices take the fall arrow and colour. For example, p 10.2
	 * and q 10.0 is a rise, while p 10.0 and q 10.0 is not.
	 */
	final void updateRiseFallIndicator(BigDecimal p, BigDecimal q) {
		if ((p == null) || (q == null))
			return;

		boolean isRise = p.compareTo(q) > 0;

		int imgRscId = WinvestPreferenceManager.getInstance().getRiseFallArrowImageRscIdBy(isRise);
		riseFallArrow.setBackgroundResource(imgRscId);

		int colorRscId = WinvestPreferenceManager.getInstance().getRiseFallColorBy(isRise);
		priceChangeText.setTextColor(colorRscId);
		priceChangePercentText.setTextColor(colorRscId);
	}

	/**
	 * Market and auction orders clear and lock the price box with their own hint, while limit
	 * reopens it with the currency hint. The label refresh runs for any id.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case (R.id.btn_Market):
			this.priceControl.setEnabled(false);
			this.priceControl.setFocusable(false);
			this.priceControl.setText("");
			this.priceControl.setTextHint("label_order_type_market");
			this.priceControl.clearFocus();
			break;
		case (R.id.btnAuction):
			this.priceControl.setEnabled(false);
			this.priceControl.setFocusable(false);
			this.priceControl.setText("");
			this.priceControl.setTextHint("label_order_type_auction");
			this.priceControl.clearFocus();
			break;
		case (R.id.btnLimit):
			this.priceControl.setEnabled(true);
			this.priceControl.setFocusable(true);

			String[] args = { getCurrencyLabel(currencyCode) };
			this.priceControl.setTextHint(Utils.resolveMsg(
					languageManager.getLabel("hint_text_price_currency"), args));
			break;
		}

		this.priceControl.changeLanguage();
	}

	/**
	 * Does nothing for an empty code; otherwise the trimmed code is passed through formatSymbol
	 * for the current market before the controller lookup.
	 */
	@Override
	public void onQuote() {
		if (!Utils.isNullOrEmpty(this.stockCodeInput.getText())) {
			String formatInstrumentId = this.formatSymbol(Utils.trim(this.stockCodeInput.getText()),
					this.currentMarket.getMarketID());
			this.controller.getInstrumentBy(this.currentMarket.getMarketID(), formatInstrumentId);
		}
	}

	/**
	 * A price picked in the queue is formatted with the screen's price format and goes through
	 * setPrice, so it is ignored unless the order is a limit order.
	 */
	@Override
	public void onChanged(BigDecimal value) {
		// get price from priceQueue
		this.setPrice(FormatManager.PriceQtyFormatter.formatPrice(value, this.priceFormat));
	}

	/**
	 * Fills and focuses the code box and quotes the code; an empty result changes nothing.
	 */
	@Override
	public void afterSearchStockListener(String stockCode, MarketID newMarketID) {
		try {
			if (!Utils.isNullOrEmpty(stockCode)) {
				this.stockCodeInput.setText(stockCode);
				this.stockCodeInput.requestFocus();
				onQuote();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The lot size becomes the quantity control's step and the base of the wheel list. With lot
	 * 500 and an adapter count of 3, the wheel holds 500, 1,000 and 1,500, shown with thousands
	 * separators.
	 */
	@Override
	public void setLotSize(int lotSize) {
		this.lotSize = lotSize;
		if (this.lotSize != 0) {
			this.qtyControl.setSpeed(this.lotSize);

			ArrayList<Integer> qtyList = new ArrayList<Integer>();
			long adapterCount = (Integer) Winvest.getInstance().getSysProperty("InputOrderQtyAdapterCount");
			for (int i = 1; i <= adapterCount; i++) {
				qtyList.add(this.lotSize * (i));
			}

			this.qtyAdapter = new EnterOrderWheelQtyAdapter(this, qtyList);
			this.qtyAdapter.setItemContentFormat("###,###");
		}
	}

	/**
	 * The title goes through headerTitleHandler rather than being set here, so the header is
	 * updated on that handler's thread.
	 */
	@Override
	public void setHeaderText(String instrumentId) {
		Message msg = new Message();
		msg.obj = instrumentId;

		this.headerTitleHandler.sendMessage(msg);
	}

	/**
	 * The field is set at once, while the hint update is passed by message to currencyHandler,
	 * which applies it only for limit orders.
	 */
	@Override
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;

		Message msg = new Message();
		msg.obj = currencyCode;

		this.currencyHandler.sendMessage(msg);
	}

	@Override
	public void setInstrumentShortName(String instrumentShortName) {
		this.instrumentShortName = instrumentShortName;
	}

	@Override
	public void onPriceScrollListener(int currentState, int scrollX, Object selectedItem) {
	}

	/**
	 * Stops the streaming quotes started by StockQuoteTask so they do not keep running after the
	 * screen is gone.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		priceQueue.stopAAStockQuoteRequest();
	}

	/**
	 * Handles only the market selector. It applies the chosen market: search is shown for HKEX
	 * only, and the price hint, currency, GTD dates and flag image all follow the new MarketID.
	 */
	@Override
	public void onAfterDismiss(DialogType dialogType, Object dismissResult) {
		if (DialogType.MARKET_SELECTOR_DIALOG.equals(dialogType)) {
			currentMarket = (MarketFling) dismissResult;
			if (currentMarket != null) {
				int visibleValue = MarketID.HKEX.equals(currentMarket.getMarketID()) ? View.VISIBLE
						: View.INVISIBLE;
				headerSearchIcon.setVisibility(visibleValue);
				setMarketID(this.currentMarket.getMarketID());
				if (currentMarket.getMarketID() != null)
					this.currencyCode = currentMarket.getMarketID().getCurrencyCode();

				loadGtdOptions(currentMarket.getMarketID());

				marketImageView.setBackgroundResource(currentMarket.getFlingImgRscId());
			}
		}

	}


	/**
	 * Fetches the holding quantity for one market and code in the background and writes it,
	 * formatted, into the available-quantity label.
	 */
	final class AvailableQtyTask extends RefreshListAsyncTask {
		private String stockCode;
		private MarketID market;

		public AvailableQtyTask(MarketID market, String stockCode) {
			this.market = market;
			this.stockCode = stockCode;
		}

		@Override
		public final Object doInBackground(Object[] args) {
			return this.fetchAvailableQty();
		}

		/**
		 * Any failure is printed and reported as 0, so the label shows zero rather than staying
		 * blank.
		 */
		private Long fetchAvailableQty() {
			long qty = 0;
			try {
				qty = InputOrderActivity.this.controller.getAvailableQty(market, stockCode);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return qty;
		}

		@Override
		public final void doStuffWithResult(Object result) {
			Long qty = (Long) result;
			String qtyString = FormatManager.PriceQtyFormatter.formatQty(qty);
			InputOrderActivity.this.availableQtyText.setText(qtyString);
		}
	}

	/**
	 * Fetches the account's buying power in the background for the label on this screen.
	 */
	final class BuyingPowerTask extends RefreshListAsyncTask {
		public BuyingPowerTask() {
		}

		@Override
		public final Object doInBackground(Object[] args) {
			return this.fetchBuyingPower();
		}

		private BigDecimal fetchBuyingPower() {
			BigDecimal price = null;
			try {
				price = InputOrderActivity.this.controller.getBuyingPower("");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return price;
		}

		/**
		 * A null result leaves the label unchanged; zero or negative values show "0", and positive
		 * values use amountFormat.
		 */
		@Override
		public final void doStuffWithResult(Object result) {
			BigDecimal buyingPower = (BigDecimal) result;
			if (buyingPower != null) {
				if (buyingPower.compareTo(BigDecimal.ZERO) > 0) {
					String buyingPowerText = FormatManager.PriceQtyFormatter.formatPrice(buyingPower, amountFormat);
					InputOrderActivity.this.buyingPowerText.setText(buyingPowerText);
				} else {
					InputOrderActivity.this.buyingPowerText.setText("0");
				}
			}
		}
	}



	/**
	 * Loads a snapshot quote for one market and code, then switches the price queue's streaming
	 * subscription to the code now in the box.
	 */
	final class StockQuoteTask extends RefreshListAsyncTask {
		private MarketID market;
		private String stockCode;

		public StockQuoteTask(MarketID market, String stockCode) {
			this.market = market;
			this.stockCode = stockCode;
		}

		/**
		 * Returns null when the request throws, so doStuffWithResult skips the price fields.
		 */
		private StockQuoteResp fetchQuote() {
			StockQuoteResp quote = null;
			try {
				StockQuoteReq requestInfo = new StockQuoteReq();
				requestInfo.setInstrumentID(this.stockCode);
				requestInfo.setMarketCode(market.getCode());
				quote = InputOrderActivity.this.controller.getStockQuoteResponse(requestInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return quote;
		}

		@Override
		public final void doStuffWithResult(Object object) {
			StockQuoteResp quote = (StockQuoteResp) object;
			// Stays 0 when no quote came back, so the disclaimer is then given 0 as its quote
			// type.
			int real = 0;
			try {

				if (quote != null && quote.getQuote() != null) {
					real = quote.getReal();
					StockQuoteInfoResp qinfo = quote.getQuote();
					lastPrice = qinfo.getLastPrice();

					String lastPriceString = FormatManager.PriceQtyFormatter.formatPrice(lastPrice,
							priceFormat);
					lastPriceText.setText(lastPriceString);

					String priceChangePecent = qinfo.getPricePercentChange();
					priceChangePercentText.setText("(" + priceChangePecent + ")");

					String priceChange = Utils.trim(qinfo.getPriceChange());
					priceChangeText.setText(priceChange);

					priceQueue.setSpreadPriceTable(qinfo, currentMarket.getMarketID());
					updateRiseFallIndicator(qinfo.getLastPrice(), qinfo.getPrevClosePrice());

				}

				disclaimerLayout.setQuoteType(real);

				// The old stream is stopped before the new one starts, so only one subscription
				// runs at a time. The new one uses the trimmed text of the code box, not the
				// task's stockCode.
				priceQueue.stopAAStockQuoteRequest();
				// get new quote by stock code
				String strStockSymbol = Utils.trim(stockCodeInput.getText());
				priceQueue.startAAStockQuoteRequest(strStockSymbol);
				priceQueue.setQuotePriceListener(new IAAStockStreamQuoteListener() {
					@Override
					public void quoteStreamingResponse(AAQuoteData quoteData) {

						if (quoteData != null) {
							try {
								BigDecimal lastPrice = Utils.parseBigDecimal(quoteData.getLast()); // last price
								Utils.parseBigDecimal(quoteData.getOpen());
								BigDecimal prevClosePrice = Utils.parseBigDecimal(quoteData.getPrevClose());
								// The change stays zero when either price is missing. Otherwise it
								// is last minus previous close: 10.5 and 10.0 give 0.5.
								BigDecimal priceChange = BigDecimal.ZERO;
								if (lastPrice == null || prevClosePrice == null) {
								} else {
									priceChange = lastPrice.subtract(prevClosePrice);
								}

								// Stays "-" when the previous close is missing or zero, which also
								// avoids dividing by zero. Otherwise 0.5 / 10.0 gives 0.050000 at
								// 6 places, HALF_UP, which is then formatted with 3 digits.
								String pricepercent = "-";
								if (prevClosePrice != null && prevClosePrice.compareTo(BigDecimal.ZERO) != 0
										&& priceChange != null) {
									try {

										pricepercent = FormatManager.PriceQtyFormatter.toPercentageString(
												priceChange.divide(prevClosePrice, 6, RoundingMode.HALF_UP), 3);
									} catch (Exception xe) {
										xe.printStackTrace();
									}

								}
								String lastPriceString = FormatManager.PriceQtyFormatter.formatPrice(lastPrice,
										priceFormat);
								lastPriceText.setText(lastPriceString);

								priceChangeText.setText(Utils.trim(priceChange));

								InputOrderActivity.this.priceChangePercentText.setText("(" + pricepercent + ")");

								updateRiseFallIndicator(lastPrice, prevClosePrice);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public final Object doInBackground(Object[] args) {
			return this.fetchQuote();
		}
	}

	@Override
	public void setIsAddFavoriteEnable(Boolean isAddFavoriteEnable) {
	}
}
