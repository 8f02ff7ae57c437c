/*
 * Shows a screen for creating price alerts on one instrument: the user enters a stock code and a
 * target price, picks a higher-than or lower-than condition, and saves it through
 * PriceAlertController, while a quote panel and the list of existing alerts for that code refresh
 * around it. Background work runs in two RefreshListAsyncTask subclasses: StockQuoteTask loads a
 * snapshot quote and then restarts the streaming quote, and PriceAlertFetchTask reloads the alerts
 * for stockCode into a fresh PriceAlertSectionAdapter that keeps the current sort. Overridden
 * callbacks such as setStockTextBox, setSpreadTableCode, setCurrencyCode and setResult update
 * shared fields like stockCode, spreadTableCode and lastPrice, which the tasks and listeners read
 * later. A custom keypad dialog with a wheel drives both inputs, and refreshSpreadPrices builds
 * the price wheel only once spreadTableCode is set. Streaming starts in onResume, stops in onPause
 * and onDestroy, and its updates arrive in quoteRequestDidResponse.
 */
package ttl.android.winvest.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.valletro.datafeed.AAQuoteRequest;
import com.valletro.datafeed.listener.AAQuoteRequestListener;
import com.valletro.model.AAQuoteData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.AmazingListView;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlImageButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlRadioGroup;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.ttlDisclaimerNoteLayout;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlKeyBoardEditText;
import ttl.android.winvest.custom_control.ttlKeyPadDialog;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlPriceSpanControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.order.PriceWarningConditionOperater;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.model.ui.order.PriceAlertInfoResp;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;
import ttl.android.winvest.model.ui.request.StockQuoteReq;
import ttl.android.winvest.mvc.controller.order.PriceAlertController;
import ttl.android.winvest.mvc.view.order.PriceAlertView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.EnterOrderWheelPriceAdapter;
import ttl.android.winvest.ui.adapter.EnterOrderWheelStockAdapter;
import ttl.android.winvest.ui.adapter.IPriceAlertListChangeListener;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.adapter.PriceAlertSectionAdapter;
import ttl.android.winvest.ui.adapter.PriceAlertSectionItem;
import ttl.android.winvest.ui.adapter.PriceComparator;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.model.OrderParamInfo;

public class NewPriceAlertActivity extends ttlActivity implements PriceAlertView,
		IPriceAlertListChangeListener, View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, OnKeyBoardQuoteListner, AAQuoteRequestListener {

	/**
	 * Built in the constructor with this activity as its view; every subscription, delete,
	 * instrument lookup, quote and alert fetch goes through it.
	 */
	private PriceAlertController priceAlertController;

	private ttlSectionRefreshListView priceAlertListView;
	/**
	 * Supplies the market ID used for quotes, alerts and orders; onCreate looks it up from the
	 * market code held in the preferences.
	 */
	MarketFling marketFling;

	private ttlTextView marketImageLabel;
	private ttlTextView lastPriceText;
	private ttlTextView openPriceText;
	private ttlTextView prevClosePriceText;
	private ttlTextView loHiText;
	private ttlTextView priceChangeText;
	private ttlTextView priceChangePercentText;
	private ttlImageView riseFallImage;
	private ttlImageButton enterOrderButton;
	private ttlButton saveButton;
	private ttlDisclaimerNoteLayout disclaimerNoteLayout;
	private ttlLinearLayout firstLoadingLayout4;
	/**
	 * A new dialog is created on every touch-down in the stock box (HKEX only) or in the price
	 * control, and keyBoard is re-read from it each time; keyBoard stays null until the first such
	 * touch, which is why the focus and text listeners check it for null.
	 */
	ttlKeyPadDialog keyPadDialog;

	ttlEnterOrderKeyBoard keyBoard;
	
	ttlPriceSpanControl priceSpanControl;
	ttlKeyBoardEditText stockEditText;

	/**
	 * Code whose quote and alerts are shown; onCreate sets it to "" when launched without a code,
	 * and setStockTextBox replaces it with each code the lookup returns.
	 */
	private String stockCode;
	/**
	 * Created in onCreate only when the market data source name matches; startStreamingQuote and
	 * stopStreamingQuote repeat that same name check before touching it.
	 */
	private AAQuoteRequest quoteRequest;
	// stop and start of the stream run off the UI thread, one after the other in the order called (its
	// one thread ends while idle)
	private final ExecutorService streamingThread = new ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>());
	EnterOrderWheelStockAdapter stockWheelAdapter;
	EnterOrderWheelPriceAdapter priceWheelAdapter;
	/**
	 * Latest price, written both by StockQuoteTask and by streaming responses; tapping the last
	 * price copies it into the price field, and it seeds the price wheel when the price field is
	 * empty.
	 */
	BigDecimal lastPrice;
	/**
	 * Drives the footer text; PriceAlertFetchTask sets it from the fetched list size and
	 * notifyCountChange sets it from the adapter's count.
	 */
	private int alertCount = 0;
	private String currencyCode = "HKD";
	/**
	 * Sent with every subscription; stays SmallerThan until the radio group reports the
	 * higher-than button.
	 */
	private PriceWarningConditionOperater priceCondition = PriceWarningConditionOperater.SmallerThan;

	/**
	 * Keeps onQuote from sending a second lookup while one is pending; only setStockTextBox and
	 * onResume set it back to false.
	 */
	private boolean searchInProgress = false;
	/**
	 * Empty until setSpreadTableCode is called, and while empty refreshSpreadPrices leaves the
	 * price wheel as it is.
	 */
	private String spreadTableCode;

	/**
	 * Stays true until the first successful streaming response has been applied, so that with
	 * streaming turned off in the preferences one response is still shown before the request is
	 * stopped.
	 */
	private boolean firstQuote= true;

	/**
	 * Sets rootViewId and the controller before onCreate runs, so both are ready when the base
	 * class and the listeners need them.
	 */
	public NewPriceAlertActivity() {
		super(true);
		this.rootViewId = R.id.rootNewPriceAlertLayout;
		this.priceAlertController = new PriceAlertController(this);
	}

	/**
	 * Wires the header, the alert list with its footer and pull to refresh, the listeners of the
	 * stock box and the price control, the buttons and the radio group, and splits the details
	 * area into two half-width columns. It then branches on the launch argument: with no code it
	 * clears every field and shows an empty list, otherwise it starts the quote and alert fetches.
	 * Skin resources are applied last, and quoteRequest is created only for the matching market
	 * data source.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_pricealert_layout);

		this.firstLoadingLayout4 = (ttlLinearLayout) findViewById(R.id.first_loading_layout);

		// Customize Header
		this.mainHeader = (ttlMainHeaderControl) findViewById(R.id.priceAlertHeader);
		this.mainHeader.enableHome(false);
		this.mainHeader.setHeaderTitle(R.string.new_price_alert_title);
		this.mainHeader.setHeaderLabelID("new_price_alert_title");
		this.marketFling = this.winvest.getMarketFling(this.preferenceManager
				.getMarketID().getCode());

		disclaimerNoteLayout = (ttlDisclaimerNoteLayout) findViewById(R.id.ttlDisclaimerNotelayout1);
		disclaimerNoteLayout.setDisclaimerNoteVisibility(false);

		ttlCheckBox priceAlertImage = (ttlCheckBox) this.mainHeader
				.findViewById(R.id.ckbList);
		// The checkbox is hidden, but its listener stays attached, so checking it still re-sorts
		// the list and rewrites the footer.
		priceAlertImage.setVisibility(View.GONE);
		priceAlertImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public final void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// priceAlertListView is assigned further down, which works because this listener
				// only runs after onCreate has finished.
				PriceAlertSectionAdapter listAdapter = (PriceAlertSectionAdapter) priceAlertListView
						.getAdapter();

				if (listAdapter != null) {

					// 252: sort by symbol, 253: sort by alert price
					int sortType = isChecked ? 252 : 253;
					listAdapter.sortValueDesc(sortType);
					updateFooterLabel(sortType);
					// The sorted adapter is set again so that the list redraws in its new order.
					priceAlertListView.setAdapter(listAdapter);
				}
			}
		});

		this.priceAlertListView = (ttlSectionRefreshListView) this
				.findViewById(R.id.listViewPriceAlert);
		this.priceAlertListView.setShowIndicator(false);

		LayoutInflater mInflater2 = LayoutInflater.from(this);
		// The footer goes onto the inner AmazingListView, and the footer text is then found
		// through the outer list view; updateFooterLabel looks it up the same way every time.
		View footerLabel = mInflater2.inflate(R.layout.table_footer_layout,
				this.priceAlertListView.getRefreshableView(), false);
		((AmazingListView) this.priceAlertListView.getRefreshableView())
				.addFooterView(footerLabel);

		ttlTextView label = (ttlTextView) this.priceAlertListView
				.findViewById(R.id.footer_text);
		label.setTextColor(this.skinEngineManager
				.getColorByRscId("sys_font_color"));

		// Enable pull to refresh
		this.priceAlertListView.setScrollingWhileRefreshingEnabled(false);

		// Each pull starts a new PriceAlertFetchTask and keeps it in asyncTasks; the task's
		// doStuffWithResult calls onRefreshComplete, which ends the refresh indicator.
		this.priceAlertListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {

			@Override
			public final void onRefresh(
					final PullToRefreshBase<AmazingListView> refreshView) {
				// Update the LastUpdatedLabel
				String currentDateTime = DateUtils.formatDateTime(
						NewPriceAlertActivity.this,
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				// The last-updated label shows the current date and time in abbreviated form.
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
						currentDateTime);

				PriceAlertFetchTask task = new PriceAlertFetchTask();
				task.execute((Object[]) null);
				NewPriceAlertActivity.this.asyncTasks.add(task);
			}
		});

		LayoutInflater inflater = LayoutInflater.from(this);
		View titleView = inflater.inflate(
				R.layout.table_market_selection_title,
				this.priceAlertListView, false);
		((AmazingListView) this.priceAlertListView.getRefreshableView())
				.setPinnedHeaderView(titleView);

		this.stockEditText = (ttlKeyBoardEditText) findViewById(R.id.editTextStock);
		this.stockEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		this.stockEditText.setKeyBoardWheelUpdate(true);

		// On HKEX the input type is set to TYPE_NULL only while the touch is handed to the view,
		// which stops the system keyboard from opening, and then it is put back. On touch-down the
		// custom keypad opens in quote mode with a wheel of the stock codes RuntimeData keeps for
		// the market.
		this.stockEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public final boolean onTouch(View v, MotionEvent event) {
				MarketID marketId = NewPriceAlertActivity.this.marketFling
						.getMarketID();

				int inputType = NewPriceAlertActivity.this.stockEditText
						.getInputType();
				if (MarketID.HKEX.equals(marketId)) {
					NewPriceAlertActivity.this.stockEditText
							.setInputType(InputType.TYPE_NULL);
				}
				// The event is passed on by hand so the box still moves its cursor and gains
				// focus, because this listener returns true and consumes the event.
				NewPriceAlertActivity.this.stockEditText.onTouchEvent(event);

				NewPriceAlertActivity.this.stockEditText
						.setInputType(inputType);
				NewPriceAlertActivity.this.stockEditText.selectAll();

				// ACTION_DOWN has no break and falls through to default, which only breaks, so the
				// code path is the same either way.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					if (MarketID.HKEX.equals(marketId)) {
						NewPriceAlertActivity.this.keyPadDialog = new ttlKeyPadDialog(
								NewPriceAlertActivity.this);
						NewPriceAlertActivity.this.keyBoard = NewPriceAlertActivity.this.keyPadDialog
								.getKeyBoard();
						NewPriceAlertActivity.this.keyPadDialog.show();
						NewPriceAlertActivity.this.keyBoard
								.setKeyPadMode(ttlEnterOrderKeyBoard.QUOTE_MODE);
						// Registers this activity as the keypad's quote listener, so the keypad's
						// quote action reaches onQuote.
						NewPriceAlertActivity.this.keyBoard
								.setQuoteEvent(NewPriceAlertActivity.this);
						ttlEnterOrderKeyBoard tempKeyboard = NewPriceAlertActivity.this.keyBoard;
						List<String> codeList = RuntimeData.getInstance()
								.getQuoteStockCodes(
										NewPriceAlertActivity.this.marketFling
												.getMarketID());

						NewPriceAlertActivity.this.stockWheelAdapter = new EnterOrderWheelStockAdapter(
								NewPriceAlertActivity.this, codeList);
						tempKeyboard
								.setKeyBoardWheelViewAdapter(NewPriceAlertActivity.this.stockWheelAdapter);
						// The keypad keeps one target view per adapter class name; the stock box
						// is registered here, and the price control under the price adapter's
						// name.
						tempKeyboard
								.addKeyBoardListener(
										EnterOrderWheelStockAdapter.class
												.getName(),
										NewPriceAlertActivity.this.stockEditText);
						// Price focus is cleared before stock focus is requested, so the stock
						// focus listener runs and rebuilds the stock wheel for this keypad.
						NewPriceAlertActivity.this.priceSpanControl
								.clearFocus();
						NewPriceAlertActivity.this.stockEditText
								.requestFocus();

						String input = Utils
								.trim(NewPriceAlertActivity.this.stockEditText
										.getText());
						NewPriceAlertActivity.this.keyBoard
								.setKeyBoardWheelItemByItem(input);

						NewPriceAlertActivity.this.stockEditText.selectAll();

						NewPriceAlertActivity.this.keyBoard.changeLanguage();

					}

					NewPriceAlertActivity.this.stockEditText.selectAll();
				default:
					// Do nothing
					break;
				}
				return true;
			}
		});

		// Keeps the system keyboard hidden whenever focus changes, tells the keypad whether to
		// show its quote display, and on gaining focus rebuilds the stock wheel so that codes
		// added by setStockTextBox appear and the wheel sits on the typed text.
		this.stockEditText
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public final void onFocusChange(View v, boolean hasFocus) {
						NewPriceAlertActivity.this.getWindow()
								.setSoftInputMode(
										WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
						

						if (NewPriceAlertActivity.this.keyBoard != null) {
							NewPriceAlertActivity.this.keyBoard
									.displayQuote(hasFocus);
						}

						if (hasFocus
								&& NewPriceAlertActivity.this.keyBoard != null) {
							List<String> codeList = RuntimeData.getInstance()
									.getQuoteStockCodes(
											NewPriceAlertActivity.this.marketFling
													.getMarketID());

							NewPriceAlertActivity.this.stockWheelAdapter = new EnterOrderWheelStockAdapter(
									NewPriceAlertActivity.this, codeList);
							NewPriceAlertActivity.this.keyBoard
									.setKeyBoardWheelViewAdapter(NewPriceAlertActivity.this.stockWheelAdapter);

							String input = Utils
									.trim(NewPriceAlertActivity.this.stockEditText
											.getText());
							NewPriceAlertActivity.this.keyBoard
									.setKeyBoardWheelItemByItem(input);

							NewPriceAlertActivity.this.priceSpanControl
									.clearFocus();
						}

					}
				});
		
		// Only afterTextChanged does any work: it moves the stock wheel to the typed code, and it
		// does nothing until a keypad exists.
		this.stockEditText.addTextChangedListener(new TextWatcher() {

	            @Override
	            public final void onTextChanged(CharSequence s, int start,
	                    int before, int count) {
	            }

				@Override
				public final void afterTextChanged(Editable s) {
					String input = Utils
							.trim(NewPriceAlertActivity.this.stockEditText
									.getText());
					if (NewPriceAlertActivity.this.keyBoard != null) {
						NewPriceAlertActivity.this.keyBoard
								.setKeyBoardWheelItemByItem(input);
					}
				}

				@Override
				public final void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}
	        });
		
		
		this.priceSpanControl = (ttlPriceSpanControl) this
				.findViewById(R.id.ttlPriceSpanControlPrice);

		// On touch-down a new keypad opens in price mode with whatever price wheel
		// refreshSpreadPrices last built, and the price control is registered as its target.
		// refreshSpreadPrices is then called with the current text; it runs after keyBoard is
		// assigned, so a rebuilt wheel goes straight into the new keypad.
		this.priceSpanControl.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public final boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					NewPriceAlertActivity.this.keyPadDialog = new ttlKeyPadDialog(
							NewPriceAlertActivity.this);
					NewPriceAlertActivity.this.keyBoard = NewPriceAlertActivity.this.keyPadDialog
							.getKeyBoard();
					NewPriceAlertActivity.this.keyPadDialog.show();

					NewPriceAlertActivity.this.keyBoard
							.setKeyPadMode(ttlEnterOrderKeyBoard.PRICE_MODE);

					NewPriceAlertActivity.this.keyBoard
							.setKeyBoardWheelViewAdapter(NewPriceAlertActivity.this.priceWheelAdapter);
					NewPriceAlertActivity.this.keyBoard.addKeyBoardListener(
							EnterOrderWheelPriceAdapter.class.getName(),
							NewPriceAlertActivity.this.priceSpanControl);
					NewPriceAlertActivity.this.stockEditText.clearFocus();
					NewPriceAlertActivity.this.priceSpanControl
							.requestEditerFocus();

					NewPriceAlertActivity.this.priceSpanControl
							.setTextSelection();

					// refresh spread prices
					refreshSpreadPrices(Utils
							.parseBigDecimal(NewPriceAlertActivity.this.priceSpanControl
									.getText()));
					NewPriceAlertActivity.this.keyBoard.changeLanguage();
					break;
				default:
					// Do nothing
					break;
				}
				return true;
			}
		});

		// Each step of the price control rebuilds the wheel around the new value; nothing happens
		// after the change.
		this.priceSpanControl
				.setOnPriceChangeListener(new ttlPriceSpanControl.OnPriceChangedListener() {

					@Override
					public final void onBeforeChanged(
							ttlPriceSpanControl ctrl, BigDecimal val) {
						refreshSpreadPrices(val);
					}

					@Override
					public final void onAfterChanged(ttlPriceSpanControl ctrl,
							BigDecimal val) {
					}
				});

		// Re-registers the price control as the keypad target on every focus change. On gaining
		// focus the wheel is built around the typed price, or around lastPrice with the wheel
		// moved to its first entry when the field is empty. On losing focus the typed price is
		// reformatted.
		this.priceSpanControl
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public final void onFocusChange(View v, boolean hasFocus) {
						if (NewPriceAlertActivity.this.keyBoard != null) {
							NewPriceAlertActivity.this.keyBoard
									.setQtyMode(false);

							NewPriceAlertActivity.this.keyBoard
									.addKeyBoardListener(
											EnterOrderWheelPriceAdapter.class
													.getName(),
											NewPriceAlertActivity.this.priceSpanControl);
						}
						
						if (hasFocus) {

							try{
							if (!Utils
									.isNullOrEmpty(NewPriceAlertActivity.this.priceSpanControl
											.getText())) {
								BigDecimal price = Utils
										.parseBigDecimal(NewPriceAlertActivity.this.priceSpanControl
												.getText());
								refreshSpreadPrices(price);
							} else {
								// With lastPrice at zero, as after a launch without a code,
								// refreshSpreadPrices returns at once and the wheel is left
								// unchanged.
								refreshSpreadPrices(NewPriceAlertActivity.this.lastPrice);
								if (NewPriceAlertActivity.this.keyBoard != null) {
									NewPriceAlertActivity.this.keyBoard
											.setKeyBoardWheelItemByPosion(0);
								}
							}

							NewPriceAlertActivity.this.getWindow()
									.setSoftInputMode(
											WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);							
							NewPriceAlertActivity.this.stockEditText.clearFocus();
							}catch (Exception e) {
								e.printStackTrace();
							}

						} else {
							NewPriceAlertActivity.this.priceSpanControl
									.formatPrice();
						}
					}
				});

		this.marketImageLabel = (ttlTextView) findViewById(R.id.label_market_image);

		this.lastPriceText = (ttlTextView) findViewById(R.id.label_lastprice);
		// A tap on the last price goes to onClick, which copies the formatted lastPrice into the
		// price field.
		this.lastPriceText.setOnClickListener(this);

		this.priceChangeText = (ttlTextView) findViewById(R.id.label_price_change_value);
		this.priceChangePercentText = (ttlTextView) findViewById(R.id.label_price_change_percent);

		this.riseFallImage = (ttlImageView) findViewById(R.id.imageViewRiseFall);

		this.saveButton = (ttlButton) findViewById(R.id.btnSave);

		this.enterOrderButton = (ttlImageButton) findViewById(R.id.btnEnterOrder);

		this.saveButton.setOnClickListener(this);
		this.enterOrderButton.setOnClickListener(this);

		ttlRadioGroup priceConditionRadioGroup = (ttlRadioGroup) findViewById(R.id.lower_higher_radiogrp);
		priceConditionRadioGroup.setOnCheckedChangeListener(this);

		this.initBottomLayout();

		// The currency comes from the market here, and setCurrencyCode can replace it later with
		// the currency of the looked-up instrument.
		if (this.marketFling != null) {
			MarketID currentMarketId = this.marketFling.getMarketID();
			this.currencyCode = currentMarketId.getCurrencyCode();
			this.marketImageLabel
					.setBackgroundResource(this.marketFling.getFlingImgRscId());
		}

		this.priceSpanControl.setTextHint(R.string.label_Hkd);
		// Overwrites the plain hint set just before with a resolved message that contains the
		// currency label.
		this.priceSpanControl.setTextHint(Utils.resolveMsg(this.languageManager
				.getLabel("hint_text_price_currency"), new String[] { getCurrencyLabel(this.currencyCode) }));

		// Half the screen width in pixels; for example a 1080 px screen gives 540 for each column,
		// and the last price box gets 540 / 3 = 180 px plus 15 dp converted to pixels, with the
		// integer division dropping any remainder.
		int screenWidth = Utils.getScreenPix(this)[0] / 2;

		ttlLinearLayout rightLayout = (ttlLinearLayout) this
				.findViewById(R.id.linearLayoutDetailsRight);
		ttlLinearLayout leftLayout = (ttlLinearLayout) this
				.findViewById(R.id.linearLayoutDetailsLeft);
		leftLayout.getLayoutParams().width = screenWidth;
		rightLayout.getLayoutParams().width = screenWidth;

		ViewGroup.LayoutParams layoutParam = this.lastPriceText
				.getLayoutParams();
		layoutParam.width = 1 * screenWidth / 3 + Utils.dip2px(winvest, 15);

		layoutParam = this.stockEditText
				.getLayoutParams();
		layoutParam.width = 1 * screenWidth / 3 + Utils.dip2px(winvest, 3);

		// The launch argument is cast to a String; any exception in either branch is printed and
		// onCreate carries on with the theming below.
		try {
			this.stockCode = (String) this.launchArgument.getArgumentValue();

			if (Utils.isNullOrEmpty(this.stockCode)) {
				this.firstLoadingLayout4.setVisibility(View.GONE);
				this.stockCode = "";
				this.lastPrice = BigDecimal.ZERO;
				this.lastPriceText.setText("");
				this.riseFallImage.setBackgroundDrawable(null);
				this.priceChangeText.setText("");
				this.priceChangePercentText.setText("");
				this.priceSpanControl.setText("");
				this.stockEditText.setText("");

				// An empty instrument adapter, with no items and no alert listener, stays in place
				// until a code is found and PriceAlertFetchTask replaces it.
				PriceAlertSectionAdapter listAdapter = new PriceAlertSectionAdapter(
						this,
						PriceAlertSectionAdapter.PRICE_ALERT_INSTRUMENT);
				this.priceAlertListView.setAdapter(listAdapter);

				this.alertCount = 0;

				// With alertCount 0 the footer shows only the no-items label, so the sort type
				// passed here is never read.
				this.updateFooterLabel(25);

			} else {
				// keyBoard is still null at this point, so the text watcher does not move any
				// wheel.
				this.stockEditText.setText(this.stockCode);

				StockQuoteTask stockQuoteTask = new StockQuoteTask(
						this.marketFling.getMarketID(), this.stockCode);
				stockQuoteTask.execute(new Void[0]);

				// This all-alerts adapter is only a placeholder; PriceAlertFetchTask replaces it
				// with an instrument adapter and carries over its sort type.
				PriceAlertSectionAdapter listAdapter = new PriceAlertSectionAdapter(
						this, PriceAlertSectionAdapter.PRICE_ALERT_ALL);
				this.priceAlertListView.setAdapter(listAdapter);

				this.showFirstLoadingLayout();

				this.updateFooterLabel(252);

				PriceAlertFetchTask task = new PriceAlertFetchTask();
				task.execute((Object[]) null);
				this.asyncTasks.add(task);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The resource names set below take effect when onThemeChanged is called on the root
		// layout at the end of this block.
		ttlLinearLayout rootLayout = (ttlLinearLayout) this.getContentView();
		
		rootLayout.setBackgroundRscID("bg_enterorder");
		
		// The "hk" image also replaces the market image when no market was found.
		if (this.marketFling == null
				|| MarketID.HKEX.equals(this.marketFling.getMarketID())) {
			this.marketImageLabel.setBackgroundRscID("hk");
		}
		this.stockEditText.setBackgroundRscID("enterorder_stock");
		this.lastPriceText.setBackgroundRscID("last_price_drawable_selector");
		this.lastPriceText.setTextColorRscID("newalert_lastprice_font_color");
		
		ttlRadioButton btnLowerThan =(ttlRadioButton)this.findViewById(R.id.btnLowerthan);
		btnLowerThan.setBackgroundRscID("lower_than_drawable_selector");
		btnLowerThan.setTextColorRscID("newalert_button_font_color_selector");
		
		ttlRadioButton btnHigher=(ttlRadioButton)this.findViewById(R.id.btnHigher);
		btnHigher.setBackgroundRscID("higher_than_drawable_selector");
		btnHigher.setTextColorRscID("newalert_button_font_color_selector");
		
		this.saveButton.setBackgroundRscID("button_save_drawable_selector");
		this.enterOrderButton.setBackgroundRscID("bringorder_drawable_selector");
		this.saveButton.setTextColorRscID("sys_font_color_white");
		
		ttlTextView wcurrency = (ttlTextView)this.findViewById(R.id.label_currency);
		wcurrency.setTextColorRscID("sys_label_text_font_color");

		this.priceSpanControl.getPriceEditer().setBackgroundRscID("enterorder_box");
		this.priceSpanControl.getUpNumberPicker().setBackgroundRscID("span_up_drawable_selector");
		this.priceSpanControl.getDownNumberPicker().setBackgroundRscID("span_down_drawable_selector");
		this.priceSpanControl.getPriceEditer().setTextColorRscID("sys_edit_text_font_color");
		
		ttlTextView labelOpen = (ttlTextView)this.findViewById(R.id.labelOpen);
		this.openPriceText = (ttlTextView)this.findViewById(R.id.labelOpenValue);
		ttlTextView labelPrevClose = (ttlTextView)this.findViewById(R.id.labelPrevClose);
		this.prevClosePriceText = (ttlTextView)this.findViewById(R.id.labelPrevCloseValue);
		ttlTextView labelLoHi = (ttlTextView)this.findViewById(R.id.label_Lo_hi);
		this.loHiText = (ttlTextView)this.findViewById(R.id.label_Lo_hi_value);
		
		labelOpen.setTextColorRscID("sys_label_text_font_color");
		labelPrevClose.setTextColorRscID("sys_label_text_font_color");
		labelLoHi.setTextColorRscID("sys_label_text_font_color");
		this.openPriceText.setTextColorRscID("sys_value_text_font_color");
		this.prevClosePriceText.setTextColorRscID("sys_value_text_font_color");
		this.loHiText.setTextColorRscID("sys_value_text_font_color");
		
		rootLayout.onThemeChanged();
		
		// The request is created with an empty symbol; startStreamingQuote sets the real symbol
		// before each start.
		if (this.marketDataInfo.getMarketDataName().equalsIgnoreCase(
				"AAStock")) {
			this.quoteRequest = new AAQuoteRequest(getApplicationContext(), "");
			this.quoteRequest.setAAQuoteRequestListener(this);
		}
	}
	
	/**
	 * Clears searchInProgress so a lookup can be sent again after returning, and restarts the
	 * stream that onPause stopped.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		this.searchInProgress = false;
		
		if (!Utils.isNullOrEmpty(stockCode)){
			this.startStreamingQuote(this.stockCode);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		this.stopStreamingQuote();
	}

	/**
	 * Builds the footer from alertCount and the sort type. For example, 0 alerts gives the
	 * no-items label; 1 alert in en_US gives "1  " plus the singular label; 3 alerts sorted with
	 * 252 gives "3  " plus the plural label, a comma and the symbol-sort label. The sort text is
	 * added only when there are two or more alerts, and any exception is printed and leaves the
	 * footer as it was.
	 */
	private void updateFooterLabel(int sortType) {
		try {

			ttlTextView footerLabel = (ttlTextView) this.priceAlertListView
					.findViewById(R.id.footer_text);

			String labelText = "";
			if (this.alertCount == 0) {

				labelText = this.languageManager.getLabel("label_no_items");
			} else {

				String labelItem = (this.alertCount == 1
						&& this.preferenceManager.getLanguage() == Language.en_US) ? this.languageManager
						.getLabel("label_item") : this.languageManager
						.getLabel("label_items");
				labelText = this.alertCount + "  " + labelItem;
			}

			if (this.alertCount > 1) {
				labelText += ","
						+ ((252 == sortType) ? this.languageManager
								.getLabel("label_sort_by_symbol_desc")
								: (this.languageManager
										.getLabel("label_sort_by_alert_price_desc")));
			}

			footerLabel.setText(labelText);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Enter order copies the code and price into an OrderInfoResp and launches the order screen.
	 * If the market's order parameters are missing or do not allow placing orders, it returns
	 * before super.onClick, and with no market ID it launches without market or currency. Save
	 * checks the symbol first and then the price, and disables the button until setResult
	 * re-enables it.
	 */
	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.btnEnterOrder: {
			String stockCode = Utils.trim(this.stockEditText.getText());

			if (!Utils.isNullOrEmpty(stockCode)) {
				OrderInfoResp orderInfo = new OrderInfoResp();
				MarketID marketID = this.marketFling.getMarketID();
				if (marketID != null) {
					OrderParamInfo orderParam = this.winvest
							.getOrderParamInfo(marketID.getCode());
					if (orderParam != null && orderParam.getPlaceOrder()) {
						orderInfo.setMarketID(this.marketFling.getMarketID()
								.getCode());
						orderInfo.setCurrencyID(this.marketFling.getMarketID()
								.getCurrencyCode());
					} else {
						return;
					}
				}

				orderInfo.setInstrumentID(stockCode);
				orderInfo.setPrice(this.priceSpanControl.getText());

				this.winvest.launchActivity(this,
						"000001",
						new ActivityLaunchArgument(orderInfo));
			}
			break;
		}
		case R.id.btnSave: {
			String symbol = Utils.trim(this.stockEditText.getText());
			String price = Utils.trim(this.priceSpanControl.getText());

			if (Utils.isNullOrEmpty(symbol)) {

				new AlertMessageManager(this).show("INPUTORDER005");

			} else if (Utils.isNullOrEmpty(price)) {

				new AlertMessageManager(this).show("INPUTORDER003");

			} else {

				this.priceAlertController.priceAlertSubscription(
						this.marketFling.getMarketID().getCode(), symbol,
						this.priceCondition, price);

				this.saveButton.setEnabled(false);
			}
			break;
		}

		case R.id.label_lastprice:
			// Copies lastPrice into the price field using the screen's price format.
			String price = FormatManager.PriceQtyFormatter.formatPrice(
					this.lastPrice, this.priceFormat);
			this.priceSpanControl.setText(price);
			break;

		default:
			// empty here
			break;
		}
		
		super.onClick(view);
	}

	/**
	 * Runs only when the stock box has text and no lookup is pending. It clears the price, formats
	 * the typed code for the market and asks the controller for the instrument. searchInProgress
	 * stays true until setStockTextBox or onResume resets it.
	 */
	@Override
	public void onQuote() {
		if (!Utils.isNullOrEmpty(this.stockEditText.getText())
				&& !this.searchInProgress) {
			this.searchInProgress = true;
			this.priceSpanControl.setText("");
			String symbolPriceAlert = formatSymbol(
					Utils.trim(this.stockEditText.getText()),
					this.marketFling.getMarketID());
			this.priceAlertController.getInstrumentBy(
					this.marketFling.getMarketID(), symbolPriceAlert);

			// On markets other than HKEX the system keyboard is used for the code, so it is hidden
			// once the lookup starts.
			if (!MarketID.HKEX.equals(this.marketFling.getMarketID())) {
				Utils.hideSoftInput(this, this.stockEditText);
			}
		}
	}

	/**
	 * Colors the change values and the last price by comparing the current price with the previous
	 * close. For example, 10.2 against 10.0 shows the rise arrow and rise color, and 10.0 against
	 * 10.0 shows no arrow and the neutral value color. If either price is null the views are left
	 * unchanged.
	 */
	private void updateChangeColors(BigDecimal currPrice,
			BigDecimal prevClosePrice) {

		if (currPrice == null || prevClosePrice == null)
			return;

		boolean isRise;
		int compareValue = currPrice.compareTo(prevClosePrice);

		if (compareValue > 0) {
			isRise = true;
		} else {
			isRise = false;
		}

		this.riseFallImage.setImageDrawable(null);

		if (compareValue != 0) {

			int arrowColor = WinvestPreferenceManager.getInstance()
					.getRiseFallArrowImageRscIdBy(isRise);

			this.riseFallImage.setImageResource(arrowColor);
		}

		int color = compareValue == 0 ? this.skinEngineManager
				.getColorByRscId("sys_value_text_font_color")
				: WinvestPreferenceManager.getInstance().getRiseFallColorBy(
						isRise);

		this.priceChangeText.setTextColor(color);
		this.priceChangePercentText.setTextColor(color);
		this.lastPriceText.setTextColor(color);
	}

	/**
	 * Builds the keypad's price wheel as count steps below and above the price, where count comes
	 * from the InputOrderPriceAdapterCount property. For example, price 10.00, spread 0.02 and
	 * count 3 give 9.940, 9.960, 9.980, 10.000, 10.020, 10.040 and 10.060. It returns without
	 * changes when the table code is empty, when the price is null or zero, when the spread is
	 * zero or equal to the price, or when the price is not a whole multiple of the spread (10.01
	 * with 0.02 leaves 0.01).
	 */
	final void refreshSpreadPrices(BigDecimal price) {
		if (Utils.isNullOrEmpty(this.spreadTableCode)) {
			return;
		}

		if (price == null || price.compareTo(BigDecimal.ZERO) == 0) {
			return;
		}

		BigDecimal spreadPrice = BigDecimal.ZERO;
		ArrayList<BigDecimal> spreadPrices = new ArrayList<BigDecimal>();

		try {
			SpreadePriceResp spreadPriceResp = SpreadPriceCacheManager
					.getInstance().getSpreadPrice(this.spreadTableCode, price);
			if (spreadPriceResp != null) {
				spreadPrice = spreadPriceResp.getSpreadPrice();
			}

			if (spreadPrice.compareTo(BigDecimal.ZERO) == 0) {
				return;
			}

			if (price.compareTo(spreadPrice) == 0) {
				return;
			}

			if (price.remainder(spreadPrice).compareTo(BigDecimal.ZERO) != 0) {
				return;
			}

			// The property is unboxed from Integer, so a missing value throws here and the catch
			// prints it, leaving the wheel unchanged.
			int count = (Integer) Winvest.getInstance().getSysProperty(
					"InputOrderPriceAdapterCount");

			// temp keeps the step count for the upward loop, because the downward loop counts
			// count down to zero.
			int temp = count;

			while (count > 0) {
				BigDecimal downPrice = price.subtract(spreadPrice
						.multiply(new BigDecimal(count)));

				// Only prices above zero are kept; for example price 0.03 with spread 0.01 and
				// count 5 keeps 0.02 and 0.01 below it and drops 0.00 and the negative values.
				if (BigDecimal.ZERO.compareTo(downPrice) < 0) {
					spreadPrices
							.add(downPrice.setScale(3, RoundingMode.UP));
				}
				count--;
			}

			spreadPrices.add(price.setScale(3, RoundingMode.UP));

			count = 1;
			while (count <= temp) {
				spreadPrices.add(price.add(
						spreadPrice.multiply(new BigDecimal(count))).setScale(3, RoundingMode.UP));
				count++;
			}

			Collections.sort(spreadPrices, new PriceComparator());

			// A new adapter replaces the field on every successful rebuild; the price control's
			// touch handler later hands this field to new keypads.
			this.priceWheelAdapter = new EnterOrderWheelPriceAdapter(this,
					spreadPrices);
			this.priceWheelAdapter.setItemContentFormat(this.priceFormat);

			if (this.keyBoard != null) {
				this.keyBoard
						.setKeyBoardWheelViewAdapter(this.priceWheelAdapter);
				// The wheel is positioned on the price scaled the same way as its entries, so that
				// it matches one of them.
				this.keyBoard.setKeyBoardWheelItemByItem(price.setScale(3,
						RoundingMode.UP));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps the two radio buttons to the condition sent on save; any other ID leaves priceCondition
	 * as it was.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.btnHigher:
			this.priceCondition = PriceWarningConditionOperater.GreaterThan;
			break;
		case R.id.btnLowerthan:
			this.priceCondition = PriceWarningConditionOperater.SmallerThan;
			break;
		default:
			// Empty here.
			break;
		}
	}

	/**
	 * Always re-enables the save button that onClick disabled. On success it shows the
	 * subscription message and reloads the alert list; on failure it does nothing more.
	 */
	@Override
	public void setResult(boolean result) {

		this.saveButton.setEnabled(true);

		if (result == true) {
			new AlertMessageManager(this).show("PRICEALERTSUBSCRIPTION001");

			PriceAlertFetchTask task = new PriceAlertFetchTask();
			task.execute(new Void[0]);
		}
	}

	/**
	 * Called through the alert listener that PriceAlertFetchTask sets on each adapter; deletion is
	 * passed to the controller by alert ID.
	 */
	@Override
	public void removePriceAlert(PriceAlertSectionItem item) {
		this.priceAlertController.priceAlertDelete(item.getAlertID());
	}

	/**
	 * Keeps the footer in step with the adapter's count, using the adapter's current sort, or 252
	 * when no adapter is set.
	 */
	@Override
	public void notifyCountChange(int count) {
		this.alertCount = count;

		PriceAlertSectionAdapter currentAdapter = (PriceAlertSectionAdapter) this.priceAlertListView
				.getAdapter();
		int currentSortType = (currentAdapter == null ? 252
				: currentAdapter.getCurrentSortType());

		this.updateFooterLabel(currentSortType);
	}

	/**
	 * Loads the alerts for stockCode through the controller in doInBackground, then rebuilds the
	 * list in doStuffWithResult. A null result, including one caused by an exception, shows an
	 * empty list with a count of 0.
	 */
	final class PriceAlertFetchTask extends RefreshListAsyncTask {

		@Override
		public final Object doInBackground(final Object[] params) {
			return this.fetchPriceAlerts();
		}

		@Override
		public final void doStuffWithResult(final Object result) {
			@SuppressWarnings("unchecked")
			List<PriceAlertInfoResp> priceItems = (List<PriceAlertInfoResp>) result;

			PriceAlertSectionAdapter listAdapter = new PriceAlertSectionAdapter(
					NewPriceAlertActivity.this,
					PriceAlertSectionAdapter.PRICE_ALERT_INSTRUMENT);
			listAdapter.setPriceAlertItems(priceItems);

			listAdapter.setAlertListener(NewPriceAlertActivity.this);

			// The new adapter inherits the sort of the adapter it replaces, so a reload does not
			// reset the user's ordering.
			int currentSortType = 252;
			PriceAlertSectionAdapter currentAdapter = (PriceAlertSectionAdapter) NewPriceAlertActivity.this.priceAlertListView
					.getAdapter();
			if (currentAdapter != null) {
				currentSortType = currentAdapter.getCurrentSortType();
			}

			listAdapter.sortValueDesc(currentSortType);

			// The count is set before updateFooterLabel, because the footer reads alertCount.
			NewPriceAlertActivity.this.alertCount = (priceItems == null ? 0
					: priceItems.size());

			NewPriceAlertActivity.this.updateFooterLabel(currentSortType);

			NewPriceAlertActivity.this.priceAlertListView
					.setAdapter(listAdapter);

			// Call onRefreshComplete when the list has been refreshed.
			NewPriceAlertActivity.this.priceAlertListView
					.onRefreshComplete();

			// Hides the loading view shown by showFirstLoadingLayout or setStockTextBox once any
			// fetch has finished.
			NewPriceAlertActivity.this.firstLoadingLayout4
					.setVisibility(View.GONE);
		}

		private List<PriceAlertInfoResp> fetchPriceAlerts() {
			List<PriceAlertInfoResp> result = null;

			try {
				result = NewPriceAlertActivity.this.priceAlertController
						.getPriceAlertsByInstrument(NewPriceAlertActivity.this.stockCode);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}
	}

	/**
	 * Holds the market and code captured when the task was created, and fetches a snapshot quote
	 * for them in the background.
	 */
	final class StockQuoteTask extends RefreshListAsyncTask {
		private String instrumentId;
		private MarketID marketId;

		public StockQuoteTask(MarketID marketId, String instrumentId) {
			this.marketId = marketId;
			this.instrumentId = instrumentId;
		}

		@Override
		public final Object doInBackground(final Object[] params) {
			return this.fetchStockQuote();
		}

		@Override
		public final void doStuffWithResult(final Object results) {

			StockQuoteResp resp = null;
			int qutoeType = 0;
			try {
				resp = (StockQuoteResp) results;

				if (resp != null && resp.getQuote() != null) {
					qutoeType = resp.getReal();
					StockQuoteInfoResp quote = resp.getQuote();

					NewPriceAlertActivity.this.lastPrice = quote
							.getLastPrice();

					String formatLastPrice = FormatManager.PriceQtyFormatter
							.formatPrice(NewPriceAlertActivity.this.lastPrice,
									NewPriceAlertActivity.this.priceFormat);
					NewPriceAlertActivity.this.lastPriceText
							.setText(formatLastPrice);

					String changePercent = quote.getPricePercentChange();
					NewPriceAlertActivity.this.priceChangePercentText
							.setText(" " + changePercent + " ");

					String priceChange = Utils.trim(quote.getPriceChange());
					NewPriceAlertActivity.this.priceChangeText
							.setText(FormatManager.PriceQtyFormatter
									.formatPrice(priceChange,
											NewPriceAlertActivity.this.priceFormat));

					NewPriceAlertActivity.this.openPriceText
							.setText(FormatManager.PriceQtyFormatter
									.formatPrice(quote.getOpenPrice(),
											NewPriceAlertActivity.this.priceFormat));

					NewPriceAlertActivity.this.prevClosePriceText
							.setText(FormatManager.PriceQtyFormatter
									.formatPrice(quote.getPrevClosePrice(),
											NewPriceAlertActivity.this.priceFormat));

					StringBuilder lowestHighest = new StringBuilder();
					lowestHighest.append(FormatManager.PriceQtyFormatter
							.formatPrice(quote.getLowestPrice(),
									NewPriceAlertActivity.this.priceFormat,
									false, true));
					lowestHighest.append("-");
					lowestHighest.append(FormatManager.PriceQtyFormatter
							.formatPrice(quote.getHighestPrice(),
									NewPriceAlertActivity.this.priceFormat,
									false, true));

					NewPriceAlertActivity.this.loHiText.setText(lowestHighest
							.toString());

					// Update rise/fall
					NewPriceAlertActivity.this
							.updateChangeColors(quote.getLastPrice(),
									quote.getPrevClosePrice());
				}

				NewPriceAlertActivity.this.disclaimerNoteLayout
						.setQuoteType(qutoeType);

				String symbol = Utils
						.trim(NewPriceAlertActivity.this.stockEditText.getText());
				NewPriceAlertActivity.this.stopStreamingQuote();
				
				NewPriceAlertActivity.this.startStreamingQuote(symbol);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Any exception while building the request or fetching is printed and gives a null result,
		 * which doStuffWithResult treats as having no quote.
		 */
		private StockQuoteResp fetchStockQuote() {
			StockQuoteResp result = null;

			try {
				StockQuoteReq req = new StockQuoteReq();
				req.setInstrumentID(this.instrumentId);
				req.setMarketCode(this.marketId.getCode());

				result = NewPriceAlertActivity.this.priceAlertController
						.getMarketStockQuote(req);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}
	}

	/**
	 * Called with the looked-up code. A non-empty code fills the stock box with the cursor at its
	 * end, records the code in RuntimeData for the stock wheel, and starts both the quote fetch
	 * and the alert fetch with the loading view shown. An empty code still replaces stockCode but
	 * reloads nothing, and every path clears searchInProgress.
	 */
	@Override
	public void setStockTextBox(String symbol) {
		try {
			this.stockCode = symbol;
			if (!Utils.isNullOrEmpty(this.stockCode)) {
				this.stockEditText.setText(symbol);
				this.stockEditText.setSelection(this.stockCode != null ? this.stockCode
						.length() : 0);

				RuntimeData.getInstance().addQuoteStockCode(
						this.marketFling.getMarketID(), this.stockCode);

				if (this.keyBoard != null) {
					this.keyBoard.setKeyBoardWheelItemByItem(this.stockCode);
				}

				StockQuoteTask stockQuoteTask = new StockQuoteTask(
						this.marketFling.getMarketID(), this.stockCode);
				stockQuoteTask.execute((Object[]) null);
				this.asyncTasks.add(stockQuoteTask);

				this.firstLoadingLayout4.setVisibility(View.VISIBLE);

				PriceAlertFetchTask task = new PriceAlertFetchTask();
				task.execute((Object[]) null);
				this.asyncTasks.add(task);
			}
			this.searchInProgress = false;
		} catch (Exception e) {
			e.printStackTrace();
			Logr.e("***********setStockTextBox**************:" + symbol
					+ "exception :" + e.getMessage());
			this.searchInProgress = false;
		}
	}

	@Override
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;

		// The hint update goes through currencyHandler. That Handler is bound to the looper of the
		// thread that built the activity, so the hint is set on that thread even when this method
		// is called from elsewhere.
		Message message = new Message();
		message.obj = currencyCode;
		currencyHandler.sendMessage(message);
	}

	/**
	 * Once set, refreshSpreadPrices can build the price wheel from this table.
	 */
	@Override
	public void setSpreadTableCode(String stc) {
		this.spreadTableCode = stc;
	}
	
	Handler currencyHandler = new Handler() {

		@Override
		public final void handleMessage(Message msg) {
			try {
				String currencyCode = (String) msg.obj;
				// The hint becomes only the currency label, replacing the resolved hint message
				// that onCreate set.
				String currencyLabel = NewPriceAlertActivity.this
						.getCurrencyLabel(currencyCode);
				NewPriceAlertActivity.this.priceSpanControl
						.setTextHint(currencyLabel);			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Queues another stop even when onPause has already queued one, since stopStreamingQuote does
	 * not track whether a stream is running.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
				
		this.stopStreamingQuote();
	}

	/**
	 * Streams only for HKEX, only when the market data source is AAStock and only once the
	 * streaming library is logged on. These are the same conditions under which quoteRequest was
	 * created in onCreate. start and stop run on one background thread, in the order called, so a
	 * stop called before a start cannot end the stream that the start opened.
	 */
	private void startStreamingQuote(final String symbol) {
		if (!Utils.isNullOrEmpty(symbol) && MarketID.HKEX == this.marketFling.getMarketID()
				&& this.marketDataInfo.getMarketDataName().equalsIgnoreCase(
						"AAStock")
				&& this.winvest.getLogonStreamingLib()) {

			// The Thread object is only passed to the executor as a Runnable, so run() executes on
			// the executor's worker; setSymbol comes before start so the stream opens on the new
			// code.
			Thread t = new Thread() {
				@Override
				public final void run() {
					NewPriceAlertActivity.this.quoteRequest.setSymbol(symbol);
					NewPriceAlertActivity.this.quoteRequest.start();
				}
			};
			streamingThread.execute(t);
		}
	}

	/**
	 * Uses the same market, source and logon checks as startStreamingQuote but no symbol check, so
	 * a stop is queued even when nothing was started.
	 */
	private void stopStreamingQuote() {
		if (this.marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock")
				&& this.winvest.getLogonStreamingLib() && MarketID.HKEX == this.marketFling.getMarketID()) {

			Thread t = new Thread() {
				@Override
				public final void run() {
					NewPriceAlertActivity.this.quoteRequest.stop();
				}
			};

			streamingThread.execute(t);
		}
	}

	/**
	 * Ignores responses from any other request. A successful response has its float fields parsed
	 * into BigDecimal, and the change and percentage are derived from them: for example last 10.5
	 * and previous close 10.0 give a change of 0.5 and a ratio of 0.05, which toPercentageString
	 * formats with 3 as its second argument. A zero previous close leaves the percentage as "-". A
	 * failed response is only logged.
	 */
	@Override
	public void quoteRequestDidResponse(AAQuoteRequest request) {
		try {

			if (request == this.quoteRequest) {

				if (request.isSuccess()) {

					AAQuoteData quoteData = request.quoteData();

					// With the streaming preference off, every response after the first stops the
					// request, but this response is still applied below.
					if (!WinvestPreferenceManager.getInstance().getIsStreaming() && !this.firstQuote) {
						this.quoteRequest.stop();
						Logr.e("**************aastock streaming stop**************");
					} 
					
					this.lastPrice = Utils.parseBigDecimal(Float.valueOf(quoteData.getLast()));
					String formatLastPrice = FormatManager.PriceQtyFormatter
							.formatPrice(this.lastPrice, this.priceFormat);

					this.lastPriceText.setText(formatLastPrice);

					BigDecimal openPrice = Utils.parseBigDecimal(Float.valueOf(quoteData.getOpen()));
					BigDecimal prevClosePrice = Utils.parseBigDecimal(Float.valueOf(quoteData.getPrevClose()));

					BigDecimal priceChange = BigDecimal.ZERO;
					// If parsing yields null, the change stays zero and the percentage stays "-".
					if (this.lastPrice != null && prevClosePrice != null) {
						priceChange = this.lastPrice.subtract(prevClosePrice);
					}

					String changePercent = "-";
					if (prevClosePrice != null
							&& prevClosePrice.compareTo(BigDecimal.ZERO) != 0
							&& priceChange != null) {

						try {
							changePercent = FormatManager.PriceQtyFormatter
									.toPercentageString(priceChange
											.divide(prevClosePrice, 10,
													RoundingMode.HALF_UP), 3);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					String priceChangeTxt = Utils.trim(priceChange);

					this.priceChangeText.setText(FormatManager.PriceQtyFormatter
							.formatPrice(priceChangeTxt, this.priceFormat));
					this.priceChangePercentText.setText(" " + changePercent + " ");

					this.openPriceText.setText(FormatManager.PriceQtyFormatter
							.formatPrice(openPrice, this.priceFormat));				
					this.prevClosePriceText.setText(FormatManager.PriceQtyFormatter
									.formatPrice(prevClosePrice,this.priceFormat));

					// Lowest-Highest price
					StringBuilder lowestHighestPrice = new StringBuilder();
					lowestHighestPrice.append(FormatManager.PriceQtyFormatter
							.formatPrice(Float.valueOf(quoteData.getLow()),
									this.priceFormat, false, true));
					lowestHighestPrice.append("-");
					lowestHighestPrice.append(FormatManager.PriceQtyFormatter
							.formatPrice(Float.valueOf(quoteData.getHigh()), this.priceFormat, false, true));

					this.loHiText.setText(lowestHighestPrice.toString());

					// Update rise/fall
					updateChangeColors(this.lastPrice, prevClosePrice);

					Logr.e("quoteRequestDidResponse:" + quoteData.toString());
					
					// Cleared only after a successful response has been applied, so with streaming
					// off the next response is the one that stops the request.
					this.firstQuote = false;
				} else {
					Logr.i("quoteRequestDidResponse:" + request.getAAError().getMessage());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logr.e("*************new price alert quoteRequestDidResponse*************:" + e.getMessage());
		}
	}

	/**
	 * Index responses are not used on this screen.
	 */
	@Override
	public void indicesRequestDidResponse(AAQuoteRequest request) {
	}
}
