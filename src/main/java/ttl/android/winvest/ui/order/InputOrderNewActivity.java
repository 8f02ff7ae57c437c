/*
 * Drives the order-entry screen, where the user picks a market, enters a stock code, and sets
 * price, quantity, order type and good-till date before pressing Buy or Sell. Entering a code ends
 * in onQuote, which asks InputOrderController to look up the instrument. The InputOrderView
 * setters (setInstrumentCode, setCurrencyCode, setSpreadTableCode, setLotSize) then take the
 * instrument's data and start async tasks for the quote, the available quantity and the buying
 * power. After a quote arrives, the market flipper streams further updates to the listener classes
 * of this package, which write straight into the package-private fields here. Keypad dialogs
 * opened by the touch listeners share the keyBoard field, and its price and quantity wheels are
 * rebuilt from the spread table and the lot size. Buy and Sell validate the inputs and launch
 * activity "100002" with an OrderInfoResp built from the current fields.
 */
package ttl.android.winvest.ui.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.view.wheel.widget.OnWheelChangedListener;
import ttl.android.view.wheel.widget.WheelView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnQueueChangedListener;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.ttlBidAskQueueButton;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlKeyBoardEditText;
import ttl.android.winvest.custom_control.ttlKeyPadDialog;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlMarketFliperControl;
import ttl.android.winvest.custom_control.ttlPriceSpanControl;
import ttl.android.winvest.custom_control.ttlQtySpanControl;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.OrderType;
import ttl.android.winvest.model.enums.Side;
import ttl.android.winvest.model.ui.market.CASInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.market.VCMInfoResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;
import ttl.android.winvest.model.ui.request.StockQuoteReq;
import ttl.android.winvest.mvc.controller.order.InputOrderController;
import ttl.android.winvest.mvc.view.order.InputOrderView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.EnterOrderWheelPriceAdapter;
import ttl.android.winvest.ui.adapter.EnterOrderWheelQtyAdapter;
import ttl.android.winvest.ui.adapter.EnterOrderWheelStockAdapter;
import ttl.android.winvest.ui.adapter.GTDWheelAdapter;
import ttl.android.winvest.ui.adapter.GtdFling;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.adapter.OrderTypeFling;
import ttl.android.winvest.ui.adapter.OrderTypeWheelAdapter;
import ttl.android.winvest.ui.adapter.PriceComparator;
import ttl.android.winvest.ui.adapter.ttlBaseFlingAdapter;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.dialog.GTDSelectorDialog;
import ttl.android.winvest.ui.common.dialog.MarketSelectDialog;
import ttl.android.winvest.ui.common.dialog.OrderTypeSelectorDialog;
import ttl.android.winvest.ui.common.model.OrderTypeTabInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;
import ttl.android.winvest.ui.vld.AbstractValidator;
import ttl.android.winvest.ui.vld.ValidationResult;
import ttl.android.winvest.ui.vld.vldOrderPrice;
import ttl.android.winvest.ui.vld.vldOrderQty;
import ttl.android.winvest.ui.vld.vldStockCode;

public class InputOrderNewActivity extends ttlBaseDragActivity implements InputOrderView, OnQueueChangedListener,
		RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnWheelHorizontalChangedListener,
		OnKeyBoardQuoteListner {
	
	/**
	 * Read once in the constructor from the company property BuyingPowerByCurrencyID. When true,
	 * buying power is fetched again in every setCurrencyCode call for that currency. When false,
	 * it is fetched once at attach time with an empty currency.
	 */
	private boolean		buyingPowerByCurrency;
	
	/**
	 * Package-private so the bid/ask and quote-stream listeners can update them. Each button's tag
	 * holds the BigDecimal price that onClick copies into the price field.
	 */
	ttlBidAskQueueButton	bidButton;
	ttlBidAskQueueButton	askButton;
	private ttlTextView	favoriteButton;
	private ttlImageView		riseFallImage;
	private ttlTextView	casVcmButton;
	private ttlTextView	buyingPowerText;
	private ttlTextView	availableQtyText;
	private ttlTextView	lastPriceText;
	private ttlTextView	priceChangeText;
	private ttlTextView	priceChangePercentText;
	/**
	 * Selected market. It is replaced at attach time, by setMarketID and by the market selector
	 * dialog, and the listeners in this package read its MarketID to choose keypad and quote
	 * behaviour.
	 */
	MarketFling			currentMarket;
	private ttlMarketFliperControl	marketFlipper;
	private GTDWheelAdapter	gtdAdapter;
	private GtdFling		selectedGtd;
	private OrderTypeWheelAdapter	orderTypeAdapter;
	private OrderTypeFling	selectedOrderType;
	private InputOrderController	orderController;
	/**
	 * Set by setSpreadTableCode. While it is null or empty, setupPriceWheel builds no price wheel.
	 * It is also copied into every order that buildOrderInfo creates.
	 */
	private String			spreadTableCode;
	/**
	 * Stays "HKD" until a market or setCurrencyCode replaces it. It feeds the price hint, the
	 * buying-power label and the order's currency.
	 */
	private String			currencyCode	= "HKD";
	private ttlLinearLayout stockQuoteLayout;
	private ttlImageView	marketImage;
	ttlKeyBoardEditText		stockCodeEditor;
	ttlPriceSpanControl priceControl;
	ttlQtySpanControl		qtyControl;
	private ttlTextView		orderTypeText;
	private ttlTextView		gtdText;
	/**
	 * Wheel adapters handed to the keypad. priceAdapter is rebuilt by setupPriceWheel and
	 * qtyAdapter by setLotSize. stockAdapter is rebuilt by the code focus and touch listeners from
	 * the codes kept in RuntimeData.
	 */
	EnterOrderWheelPriceAdapter	priceAdapter;
	EnterOrderWheelQtyAdapter	qtyAdapter;
	EnterOrderWheelStockAdapter	stockAdapter;
	/**
	 * Keypad of the ttlKeyPadDialog most recently opened by a touch listener. It stays null until
	 * one opens, so code outside those listeners checks it before use.
	 */
	ttlEnterOrderKeyBoard				keyBoard;
	ttlKeyPadDialog				keyPadDialog;
	/**
	 * Stored by setLotSize, which also uses it as the quantity control's step and the base of the
	 * quantity wheel.
	 */
	private int				lotSize;
	private Drawable downArrowDrawable;
	PullToRefreshScrollView	refreshView;
	/**
	 * Last traded price from the most recent StockQuoteTask result.
	 */
	BigDecimal				lastPrice;
	String					instrumentCode;
	String					instrumentShortName;
	// Current action variable
	private boolean	quotePending		= false;
	/**
	 * Flags from the latest quote or stream update. They decide whether the CAS/VCM button shows
	 * and are passed to its popup.
	 */
	private boolean	casEligible			= false;
	private boolean	vcmEligible			= false;
	/**
	 * Latest CAS and VCM details. Each StockQuoteTask result replaces them, and each streamed
	 * quote rebuilds them or sets them to null.
	 */
	CASInfoResp				casInfo				= null;
	VCMInfoResp				vcmInfo				= null;
	
	/**
	 * Created without a Looper argument, so messages run on the thread that constructed the
	 * activity. Market and auction orders are skipped because onOrderTypeChanged has disabled the
	 * price field and put the order-type label in its hint.
	 */
	Handler				currencyHandler		= new Handler() {
															public final void handleMessage(Message msg) {
																try {
																	OrderType orderType = getOrderType();
																	
																	if ((OrderType.MARKET_ORDER == orderType)
																			|| (OrderType.AUCTION_ORDER == orderType)) {
																		return;
																	}
																	String currencyCode = (String) msg.obj;
																	priceControl.setTextHint(Utils.resolveMsg(languageManager
																			.getLabel("hint_text_price_currency"),
																			new String[] { getCurrencyLabel(currencyCode) }));
																} catch (Exception ex) {
																	ex.printStackTrace();
																}
															}
														};
	
	/**
	 * The controller is created with this activity as its view before any lifecycle call, so
	 * onQuote and the tasks can use it at any point.
	 */
	public InputOrderNewActivity() {
		super(true);
		rootViewId = R.id.rootInputOrderLayout;
		this.orderController = new InputOrderController(this);
		buyingPowerByCurrency = (Boolean) Winvest.getInstance().getCompanyProperty("BuyingPowerByCurrencyID");
	}
	
	/** Runs a task and keeps it in the activity's task list. */
	static void executeTask(InputOrderNewActivity activity, AbstractAsyncTask task) {
		// Lets the refresh listener start a task and record it in asyncTasks, the same way the
		// tasks created inside this class are recorded.
		task.execute((Object[]) null);
		activity.asyncTasks.add(task);
	}
	
	/**
	 * Only finds views and attaches click listeners. Skinning, the editor listeners, market setup
	 * and the launch argument wait for onAttachedToWindow.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.input_order_layout_ii);
		((ttlLinearLayout) this.findViewById(R.id.linearLayout_focus)).requestFocus();
		mainHeader = (ttlMainHeaderControl) this.findViewById(R.id.enterOrderHeader);
		mainHeader.enableEnterOrderLayout(true);
		this.initBottomLayout();
		this.casVcmButton = (ttlTextView) this.findViewById(R.id.btnCasVcm);
		this.casVcmButton.setBackgroundRscID("btn_cas_vcm");
		this.casVcmButton.setTextColorRscID("sys_font_color_white");
		this.casVcmButton.setOnClickListener(this);
		// Stays hidden until updateCasVcmVisibility sees a CAS or VCM eligible flag.
		this.casVcmButton.setVisibility(View.GONE);
		this.stockQuoteLayout = (ttlLinearLayout) this.findViewById(R.id.stockQuoteFirstLayout);
		this.lastPriceText = (ttlTextView) this.findViewById(R.id.label_lastPrice_value);
		this.favoriteButton = (ttlTextView) mainHeader.findViewById(R.id.txtFavoriteBtn);
		this.favoriteButton.setVisibility(View.VISIBLE);
		this.favoriteButton.setOnClickListener(this);
		this.marketImage = (ttlImageView) this.findViewById(R.id.imgEnterOrderMarket);
		this.marketImage.setOnClickListener(this);
		// The stock code editor and the favorite button live in the header control, so they are
		// looked up through mainHeader.
		this.stockCodeEditor = (ttlKeyBoardEditText) this.mainHeader.findViewById(R.id.edtEnterOrderStockCode);
		this.stockCodeEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
		this.stockCodeEditor.changeLanguage();
		this.priceControl = (ttlPriceSpanControl) this.findViewById(R.id.ttlPriceSpanControlPrice);
		priceControl.changeLanguage();
		this.qtyControl = (ttlQtySpanControl) this.findViewById(R.id.ttlPriceSpanControlQty);
		this.gtdText = (ttlTextView) this.findViewById(R.id.label_gtd_value);
		this.orderTypeText = (ttlTextView) this.findViewById(R.id.label_ordertype_value);
		this.orderTypeText.setOnClickListener(this);
		this.priceChangeText = (ttlTextView) this.findViewById(R.id.label_price_change_value);
		this.priceChangePercentText = (ttlTextView) this.findViewById(R.id.label_price_percent_change_value);
		this.riseFallImage = (ttlImageView) this.findViewById(R.id.imageViewRiseFall);
		this.buyingPowerText = (ttlTextView) this.findViewById(R.id.label_buyingpower_value);
		this.availableQtyText = (ttlTextView) this.findViewById(R.id.label_availableQty_value);
		this.bidButton = (ttlBidAskQueueButton) this.findViewById(R.id.labelBestBid);
		this.bidButton.setBidAskText(R.string.Bid);
		this.bidButton.setBidAskLabelID("price_bid");
		this.bidButton.setOnClickListener(this);
		this.askButton = (ttlBidAskQueueButton) this.findViewById(R.id.labelBestAsk);
		this.askButton.setBidAskText(R.string.Ask);
		this.askButton.setBidAskLabelID("price_ask");
		this.askButton.setOnClickListener(this);
		this.marketFlipper = (ttlMarketFliperControl) this.findViewById(R.id.ttlMarketFliperControl1);
		this.marketFlipper.setBackgroundRscID("bg_widget");
		this.marketFlipper.setOnQueueChangedListener(this);
		refreshView = (PullToRefreshScrollView) this.findViewById(R.id.quote_refresh);
		// Init refresh view listener
		refreshView.setOnRefreshListener(new InputOrderNewRefreshListener(this));
	}
	
	/**
	 * Split into three try blocks so a failure while skinning does not stop the listeners, market
	 * setup or launch argument from being applied. Each block logs its exception and lets the next
	 * block run.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// try to load skin
		try {
			// set background drawable
			ttlLinearLayout rootLayout = (ttlLinearLayout) this.getContentView();
			rootLayout.setBackgroundRscID("bg_market_quote");
			((ttlTextView) this.findViewById(R.id.labelStockCode)).setTextColorRscID("sys_value_text_font_color");
			((ttlTextView) this.findViewById(R.id.txtStockName)).setTextColorRscID("sys_value_text_font_color");
			((ttlTextView) this.findViewById(R.id.labelOpen)).setTextColorRscID("sys_label_text_font_color");
			((ttlTextView) this.findViewById(R.id.labelOpenValue)).setTextColorRscID("sys_value_text_font_color");
			((ttlTextView) this.findViewById(R.id.labelPrevClose)).setTextColorRscID("sys_label_text_font_color");
			((ttlTextView) this.findViewById(R.id.labelPrevCloseValue)).setTextColorRscID("sys_value_text_font_color");
			((ttlTextView) this.findViewById(R.id.label_Lo_hi)).setTextColorRscID("sys_label_text_font_color");
			((ttlTextView) this.findViewById(R.id.label_Lo_hi_value)).setTextColorRscID("sys_value_text_font_color");
			((ttlTextView) this.findViewById(R.id.labelBuyingpower)).setTextColorRscID("sys_label_text_font_color");
			((ttlTextView) this.findViewById(R.id.label_buyingpower_value)).setTextColorRscID("sys_value_text_font_color");
			((ttlTextView) this.findViewById(R.id.label_avail_qty)).setTextColorRscID("sys_label_text_font_color");
			((ttlTextView) this.findViewById(R.id.label_availableQty_value)).setTextColorRscID("sys_value_text_font_color");
			// last_price_drawable_selector
			this.lastPriceText.setBackgroundRscID("last_price_drawable_selector");
			this.lastPriceText.setTextColor(skinEngineManager.getColorByRscId("sys_value_text_font_color"));
			// price + - quantity + -
			this.priceControl.getPriceEditer().setBackgroundRscID("enterorder_box");
			this.priceControl.getUpNumberPicker().setBackgroundRscID("span_up_drawable_selector");
			this.priceControl.getDownNumberPicker().setBackgroundRscID("span_down_drawable_selector");
			// qty
			this.qtyControl.getEditer().setBackgroundRscID("enterorder_box");
			this.qtyControl.getDownNumberPicker().setBackgroundRscID("span_down_drawable_selector");
			this.qtyControl.getUpNumberPicker().setBackgroundRscID("span_up_drawable_selector");
			this.priceControl.getPriceEditer().setTextColorRscID("sys_edit_text_font_color");
			this.qtyControl.getEditer().setTextColorRscID("sys_edit_text_font_color");
			this.gtdText.setBackgroundRscID("horizontal_wheel");
			this.orderTypeText.setBackgroundRscID("horizontal_wheel");
			this.gtdText.setTextColorRscID("sys_edit_text_font_color");
			this.orderTypeText.setTextColorRscID("sys_edit_text_font_color");
			downArrowDrawable = this.skinEngineManager.getBitmapDrawable4Internal("down_arrow");
			downArrowDrawable.setBounds(0, 0, downArrowDrawable.getMinimumWidth(), downArrowDrawable.getMinimumHeight());
			this.orderTypeText.setCompoundDrawables(null, null, downArrowDrawable, null);
			this.gtdText.setCompoundDrawables(null, null, null, null);
			// At the first attach currentMarket is not yet set (that happens in the next block),
			// so on that pass setupGtd does the GTD wiring.
			if (this.winvest.getOrderRequestInfoEnable("GTDOrder") && (this.currentMarket != null) && this.currentMarket.getGTD()) {
				this.gtdText.setCompoundDrawables(null, null, downArrowDrawable, null);
				this.gtdText.setOnClickListener(this);
			}
			((ttlTextView) this.findViewById(R.id.label_gtd)).setTextColorRscID("sys_label_text_font_color");
			((ttlTextView) this.findViewById(R.id.label_orderType)).setTextColorRscID("sys_label_text_font_color");
			// DisplayGTD controls only visibility. INVISIBLE keeps the label's space in the layout
			// so the rows don't shift.
			if (this.winvest.getOrderRequestInfoEnable("DisplayGTD")) {
				((ttlTextView) this.findViewById(R.id.label_gtd)).setVisibility(View.VISIBLE);
				this.gtdText.setVisibility(View.VISIBLE);
			} else {
				((ttlTextView) this.findViewById(R.id.label_gtd)).setVisibility(View.INVISIBLE);
				this.gtdText.setVisibility(View.INVISIBLE);
			}
			this.stockCodeEditor.setBackgroundRscID("enterorder_stock");
			this.bidButton.setBackgroundRscID("bid_ask_price_drawable_selector");
			this.askButton.setBackgroundRscID("bid_ask_price_drawable_selector");
			rootLayout.onThemeChanged();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		try {
			ttlButton buyButton = (ttlButton) this.findViewById(R.id.btnBuy);
			ttlButton sellButton = (ttlButton) this.findViewById(R.id.btnSell);
			buyButton.setTextColorRscID("sys_font_color_white");
			sellButton.setTextColorRscID("sys_font_color_white");
			this.stockCodeEditor.setKeyBoardWheelUpdate(true);
			this.stockCodeEditor.setOnEditorActionListener(new InputOrderNewCodeEditorActionListener(this));
			this.stockCodeEditor.setOnKeyListener(new InputOrderNewCodeKeyListener(this));
			this.stockCodeEditor.setOnFocusChangeListener(new InputOrderNewCodeFocusListener(this));
			this.stockCodeEditor.addTextChangedListener(new InputOrderNewCodeTextWatcher(this));
			buyButton.setOnClickListener(this);
			sellButton.setOnClickListener(this);
			this.lastPriceText.setOnClickListener(this);
			priceControl.clearFocus();
			priceControl.setTextHint(R.string.label_Hkd);
			// Replaces the plain label hint set just above with the currency-specific hint built
			// from the current currencyCode.
			priceControl
					.setTextHint(Utils.resolveMsg(languageManager.getLabel("hint_text_price_currency"),
							new String[] { getCurrencyLabel(this.currencyCode) }));
			qtyControl.setTextHint(R.string.label_Qty);
			qtyControl.setTextHint(languageManager.getLabel("hint_text_qty"));
			this.stockCodeEditor.setOnTouchListener(new InputOrderNewCodeTouchListener(this));
			this.qtyControl.setOnTouchListener(new InputOrderNewQtyTouchListener(this));
			this.priceControl.setOnTouchListener(new InputOrderNewPriceTouchListener(this));
			this.priceControl.setOnPriceChangeListener(new InputOrderNewPriceChangeListener(this));
			this.priceControl.setOnFocusChangeListener(new InputOrderNewPriceFocusListener(this));
			/** Qty change listener */
			this.qtyControl.setOnChangeListener(new InputOrderNewQtyChangeListener(this));
			/** Quantity editer focus change */
			this.qtyControl.setOnTextFocusChangeListener(new InputOrderNewQtyFocusListener(this));
			buyButton.setBackgroundRscID(this.preferenceManager.getBuySellOrderButtonRscBySide2(Side.BUY));
			sellButton.setBackgroundRscID(this.preferenceManager.getBuySellOrderButtonRscBySide2(Side.SELL));
			buyButton.onThemeChanged();
			sellButton.onThemeChanged();
			// The market saved in preferences becomes currentMarket. If no MarketFling matches,
			// the calls below throw and the catch skips the rest of this block.
			currentMarket = this.winvest.getMarketFling(this.preferenceManager.getMarketID().getCode());
			if (currentMarket != null) {
				this.currencyCode = currentMarket.getMarketID().getCurrencyCode();
				this.marketImage.setBackgroundRscID(currentMarket.getImgRscId());
				this.marketImage.onThemeChanged();
			}
			// set order types
			setupOrderTypes(currentMarket.getMarketID());
			// Runs after setupOrderTypes because it reads getOrderType to decide whether to show
			// the currency hint.
			setMarketID(currentMarket.getMarketID());
			// setup GTD
			setupGtd(currentMarket.getMarketID());
			// limit stock code length
			this.stockCodeEditor.setFilters(new InputFilter[] { new InputFilter.AllCaps(),
					new InputFilter.LengthFilter(currentMarket.getSymbolLength()) });
			this.bidButton.setBidAskTextColor(this.preferenceManager.getBuyColor());
			this.askButton.setBidAskTextColor(this.preferenceManager.getSellColor());
			// Each half-row gets half the screen width minus a 12 dip margin. For example, on a
			// 1080 px screen with dip2px giving 36 px, width = 540 - 36 = 504.
			int width = (Utils.getScreenPix(this)[0] / 2);
			float margin_12dip = 12.0F;
			float density = Utils.dip2px(winvest, margin_12dip);
			width = width - (int) density;
			ttlLinearLayout layoutOpen = (ttlLinearLayout) InputOrderNewActivity.this.findViewById(R.id.layoutOpen);
			ttlLinearLayout layoutPreClose =
					(ttlLinearLayout) InputOrderNewActivity.this.findViewById(R.id.layoutPreClose);
			ttlLinearLayout layoutBuyingPower =
					(ttlLinearLayout) InputOrderNewActivity.this.findViewById(R.id.layoutBuyingPower);
			ttlLinearLayout layoutBid = (ttlLinearLayout) InputOrderNewActivity.this.findViewById(R.id.layoutBid);
			ttlTextView LabelOrderTypeVal = (ttlTextView) InputOrderNewActivity.this.findViewById(R.id.label_gtd);
			layoutOpen.getLayoutParams().width = width;
			layoutPreClose.getLayoutParams().width = width;
			layoutBuyingPower.getLayoutParams().width = width;
			LabelOrderTypeVal.getLayoutParams().width = width;
			layoutBid.getLayoutParams().width = width;
			this.priceControl.getLayoutParams().width = width;
			this.gtdText.getLayoutParams().width = width;
			// The bid button gets half the row minus an 11 dip margin. Continuing the example with
			// 33 px for 11 dip: 252 - 33 = 219.
			int buttonWidth = (width / 2);
			float bidAskPriceMargin = 11.0F;
			float bidAskPriceMarginPx = Utils.dip2px(winvest, bidAskPriceMargin);
			buttonWidth = buttonWidth - (int) bidAskPriceMarginPx;
			this.bidButton.getLayoutParams().width = buttonWidth;
			// The ask button takes the remainder (504 - 219 = 285 in the example), so the two
			// buttons always add up to the row width.
			this.askButton.getLayoutParams().width = (width - buttonWidth);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// When launched with an OrderInfoResp, the form is pre-filled for that order's
			// instrument and market, and the header's home action is disabled.
			OrderInfoResp orderInfo = (OrderInfoResp) launchArgument.getArgumentValue();
			if (orderInfo != null) {
				mainHeader.enableHome(false);
				instrumentCode = orderInfo.getInstrumentID();
				this.stockCodeEditor.setText(instrumentCode);
				this.currentMarket = this.winvest.getMarketFling(orderInfo.getMarketID().getCode());
				if (currentMarket != null) {
					this.currencyCode = currentMarket.getMarketID().getCurrencyCode();
					this.marketImage.setBackgroundRscID(currentMarket.getImgRscId());
					this.marketImage.onThemeChanged();
				}
				setupOrderTypes(orderInfo.getMarketID());
				setupGtd(currentMarket.getMarketID());
				setMarketID(currentMarket.getMarketID());
				this.marketFlipper.setFirstPageByMarket(currentMarket.getMarketID());
				// The quote is requested before the price and quantity are filled because onQuote
				// clears both fields.
				onQuote();
				if (orderInfo.getPrice() != null) {
					this.setPrice(FormatManager.PriceQtyFormatter.formatPrice(orderInfo.getPrice(), priceFormat));
				}
				// A quantity of 0 means none was supplied, so the field stays empty.
				if (orderInfo.getQty() != 0L) {
					String str = FormatManager.PriceQtyFormatter.formatQty(Long.valueOf(orderInfo.getQty()));
					qtyControl.setText(str);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// get buying power
		if (!buyingPowerByCurrency) {
			// Only in the single-currency setup. Otherwise setCurrencyCode starts a fetch for each
			// resolved currency.
			BuyingPowerTask buyingPowerTask = new BuyingPowerTask("");
			buyingPowerTask.execute((Object[]) null);
			asyncTasks.add(buyingPowerTask);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Clears any lookup left pending before the pause, then restarts streaming for the
		// instrument already resolved.
		this.quotePending = false;
		if (!Utils.isNullOrEmpty(this.instrumentCode) && this.marketFlipper != null) {
			marketFlipper.startAAStockQuoteRequest(this.instrumentCode);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Streaming is stopped while the screen is not in front and restarted in onResume.
		marketFlipper.stopAAStockQuoteRequest();
	}
	
	/**
	 * Collects every enabled order type that supports the market into the wheel adapter and picks
	 * the selected one.
	 */
	private void setupOrderTypes(MarketID marketID) {
		boolean setDefault = false;
		ArrayList<OrderTypeFling> orderTypes = new ArrayList<OrderTypeFling>();
		// Set all Market order types
		Map<String, OrderTypeTabInfo> mapOrderType = winvest.getOrderTypeTabInfos();
		Iterator<Entry<String, OrderTypeTabInfo>> mapTypeIter = mapOrderType.entrySet().iterator();
		while (mapTypeIter.hasNext()) {
			Entry<String, OrderTypeTabInfo> mapEntry = mapTypeIter.next();
			OrderTypeTabInfo orderTypeInfo = mapEntry.getValue();
			if (orderTypeInfo.isEnable() && orderTypeInfo.isSupportMarket(marketID)) {
				OrderTypeFling fling = new OrderTypeFling();
				fling.setFlingLabelID(orderTypeInfo.getLabelID());
				fling.setOrderType(OrderType.valueOf(orderTypeInfo.getEnumValue()));
				orderTypes.add(fling);
				// If several entries are marked default, the last one iterated wins. If none is,
				// the first collected type is used.
				if (orderTypeInfo.isDefault()) {
					selectedOrderType = fling;
					setDefault = true;
				}
			}
		}
		// When the market supports no types, selectedOrderType and its label keep their previous
		// values, but the adapter below is still rebuilt from the empty list.
		if (!orderTypes.isEmpty()) {
			if (!setDefault) {
				this.selectedOrderType = orderTypes.get(0);
			}
			this.orderTypeText.setLabelID(selectedOrderType.getFlingLabelID());
			this.orderTypeText.changeLanguage();
		}
		orderTypeAdapter = new OrderTypeWheelAdapter(this, orderTypes);
	}
	
	/**
	 * Three outcomes: the GTDOrder feature is off, giving a plain day-order label; the market has
	 * no GTD, giving a disabled day-order label with no arrow; or GTD is on, giving a clickable
	 * picker loaded with the market's trade dates, with the first date selected.
	 */
	private void setupGtd(MarketID marketID) {
		try {
			if (this.winvest.getOrderRequestInfoEnable("GTDOrder")) {
				gtdText.setEnabled(currentMarket.getGTD());
				if (currentMarket.getGTD()) {
					this.gtdText.setOnClickListener(this);
					this.gtdText.setCompoundDrawables(null, null, downArrowDrawable, null);
					ArrayList<GtdFling> gtds = new ArrayList<GtdFling>();
					List<Date> dates = RuntimeData.getInstance().getTradeDatesByMarket(marketID);
					// When no trade dates are cached for the market, gtdAdapter and selectedGtd
					// keep whatever they held before.
					if (dates != null) {
						for (Date date : dates) {
							GtdFling fling = new GtdFling(date);
							gtds.add(fling);
						}
						gtdAdapter = new GTDWheelAdapter(InputOrderNewActivity.this, gtds);
					}
					if (!gtds.isEmpty()) {
						this.selectedGtd = gtds.get(0);
						this.gtdText.setText(this.selectedGtd.getDateString());
					}
				} else {
					this.gtdText.setCompoundDrawables(null, null, null, null);
					this.gtdText.setText(languageManager.getLabel("label_day_order"));
				}
			} else {
				this.gtdText.setText(languageManager.getLabel("label_day_order"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Builds a price wheel of tick-spaced prices around price, using the spread (tick) for that
	 * price from the spread table cache. Nothing is built when the table code is missing or the
	 * price is null or zero.
	 */
	void setupPriceWheel(BigDecimal price) {
		if (Utils.isNullOrEmpty(spreadTableCode)) {
			return;
		} else if ((price == null) || (price.compareTo(BigDecimal.ZERO) == 0)) {
			return;
		}
		BigDecimal spread = BigDecimal.ZERO;
		ArrayList<BigDecimal> priceList = new ArrayList<BigDecimal>();
		try {
			SpreadPriceCacheManager spreadPriceCacheManager = SpreadPriceCacheManager.getInstance();
			SpreadePriceResp resp = spreadPriceCacheManager.getSpreadPrice(this.spreadTableCode, price);
			if (resp != null) {
				spread = resp.getSpreadPrice();
			}
			// Also stops when no spread was found (still zero), when the price equals one tick, or
			// when the price is off the tick grid. For example, price 10.01 with spread 0.02
			// leaves remainder 0.01, so no wheel is built.
			if ((spread.compareTo(BigDecimal.ZERO) == 0) || (price.compareTo(spread) == 0)) {
				return;
			} else if (price.remainder(spread).compareTo(BigDecimal.ZERO) != 0) {
				return;
			}
			// Get adapter count
			int iCount = (Integer) Winvest.getInstance().getSysProperty("InputOrderPriceAdapterCount");
			// get below sub price
			int tmp = iCount;
			// Adds up to iCount prices below the current one, lowest first, and keeps only
			// positive values. For example, price 0.02, spread 0.01 and iCount 3 give -0.01 and
			// 0.00 (both dropped) and 0.01 (kept).
			while (tmp > 0) {
				BigDecimal sub = price.subtract(spread.multiply(new BigDecimal(tmp))); // sub-1
				if (sub.compareTo(BigDecimal.ZERO) > 0) {
					priceList.add(sub.setScale(3, RoundingMode.UP));
				}
				tmp--;
			}
			// The current price sits between the lower and upper entries. For example, price
			// 10.00, spread 0.02 and iCount 3 give 9.940, 9.960, 9.980, 10.000, 10.020, 10.040 and
			// 10.060, all at scale 3.
			priceList.add(price.setScale(3, RoundingMode.UP));
			// get above sub price
			for (int i = 1; i <= iCount; i++) {
				BigDecimal a = price.add(spread.multiply(new BigDecimal(i))); // add
				priceList.add(a.setScale(3, RoundingMode.UP));
			}
			// Sort price list
			Collections.sort(priceList, new PriceComparator());
			priceAdapter = new EnterOrderWheelPriceAdapter(InputOrderNewActivity.this, priceList);
			priceAdapter.setItemContentFormat(priceFormat);
			// When a keypad is open, the new wheel is pushed into it and scrolled to the current
			// price. Otherwise the adapter waits for the next price touch.
			if (keyBoard != null) {
				keyBoard.setKeyBoardWheelViewAdapter(priceAdapter);
				keyBoard.setKeyBoardWheelItemByItem(price.setScale(3, RoundingMode.UP));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onQuote() {
		// Does nothing when the editor is empty or a lookup is already pending. Price, quantity
		// and available quantity are cleared first so values from the previous instrument aren't
		// kept.
		if (!Utils.isNullOrEmpty(stockCodeEditor.getText()) && !quotePending) {
			quotePending = true;
			qtyControl.setText("");
			priceControl.setText("");
			this.availableQtyText.setText("-");
			// The trimmed code is formatted for the market before the controller looks it up.
			String stockCode = formatSymbol(Utils.trim(stockCodeEditor.getText()), currentMarket.getMarketID());
			this.orderController.getInstrumentBy(currentMarket.getMarketID(), stockCode);
			// The soft keyboard is hidden for every market except HKEX.
			if (!MarketID.HKEX.equals(currentMarket.getMarketID())) {
				Utils.hideSoftInput(this, stockCodeEditor);
			}
		}
	}
	
	@Override
	public void onWheelHorizontalChanged(View wheel, int oldValue, ttlBaseFlingAdapter newAdapter) {
	}
	
	/**
	 * Auction and market orders take no price, so the field is disabled, emptied and hinted with
	 * the order type's label. Every other type re-enables it with the currency hint.
	 */
	public void onOrderTypeChanged(OrderType orderType) {
		if (OrderType.AUCTION_ORDER == orderType) {
			priceControl.setEnabled(false);
			priceControl.setFocusable(false);
			priceControl.setText("");
			priceControl.setTextHint(languageManager.getLabel("label_order_type_auction"));
			priceControl.clearFocus();
		} else if (OrderType.MARKET_ORDER == orderType) {
			priceControl.setEnabled(false);
			priceControl.setFocusable(false);
			priceControl.setText("");
			priceControl.setTextHint(languageManager.getLabel("label_order_type_market"));
			priceControl.clearFocus();
		} else {
			priceControl.setEnabled(true);
			priceControl.setFocusable(true);
			priceControl.setTextHint(Utils.resolveMsg(languageManager.getLabel("hint_text_price_currency"),
					new String[] { getCurrencyLabel(this.currencyCode) }));
		}
	}
	
	@Override
	public void onAfterDismiss(DialogType dialogType, Object data) {
		// Selecting a market rebuilds order types, GTD, filters and the market image, then wipes
		// every quote field, tag and input tied to the previous instrument.
		if (DialogType.MARKET_SELECTOR_DIALOG.equals(dialogType)) {
			this.currentMarket = (MarketFling) data;
			if (this.currentMarket != null) {
				this.stockCodeEditor.setFilters(new InputFilter[] { new InputFilter.AllCaps(),
						new InputFilter.LengthFilter(currentMarket.getSymbolLength()) });
				this.marketFlipper.setFirstPageByMarket(currentMarket.getMarketID());
				// setupOrderTypes runs before setMarketID, which reads the new selection.
				// currencyCode is refreshed after that, so the onOrderTypeChanged call at the end
				// builds its hint with the new currency.
				setupOrderTypes(currentMarket.getMarketID());
				setMarketID(currentMarket.getMarketID());
				if (currentMarket.getMarketID() != null) {
					this.currencyCode = currentMarket.getMarketID().getCurrencyCode();
				}
				setupGtd(currentMarket.getMarketID());
				this.marketImage.setBackgroundRscID(currentMarket.getImgRscId());
				this.marketImage.onThemeChanged();
				instrumentCode = "";
				lastPriceText.setText("");
				priceChangePercentText.setText("");
				priceChangeText.setText("");
				bidButton.setBidAskValue("");
				askButton.setBidAskValue("");
				TextView tvOpen = (ttlTextView) InputOrderNewActivity.this.findViewById(R.id.labelOpenValue);
				TextView tvPreClose = (ttlTextView) InputOrderNewActivity.this.findViewById(R.id.labelPrevCloseValue);
				TextView tvLoHiVal = (ttlTextView) InputOrderNewActivity.this.findViewById(R.id.label_Lo_hi_value);
				TextView tvStockName = (ttlTextView) InputOrderNewActivity.this.findViewById(R.id.txtStockName);
				TextView tvStckCode = (ttlTextView) InputOrderNewActivity.this.findViewById(R.id.labelStockCode);
				tvOpen.setText("");
				tvPreClose.setText("");
				tvLoHiVal.setText("");
				tvStckCode.setText("");
				tvStockName.setText("");
				lastPriceText.setTag("");
				// Bid and ask tags are reset to empty strings so a Bid or Ask click cannot copy a
				// price from the previous market.
				bidButton.setTag("");
				askButton.setTag("");
				riseFallImage.setBackgroundDrawable(null);
				this.availableQtyText.setText("-");
				// show market data
				marketFlipper.resetQuoteData();
				this.qtyControl.setText("");
				this.priceControl.setText("");
				// Emptying the editor fires the code text watcher, which moves an open keypad's
				// stock wheel.
				this.stockCodeEditor.setText("");
				setIsAddFavoriteEnable(Boolean.FALSE);
				// Re-applies the enabled state and hint of the price field for the order type
				// chosen for the new market.
				onOrderTypeChanged(selectedOrderType.getOrderType());
			}
		} else if (DialogType.ORDER_TYPE_SELECTOR_DIALOG.equals(dialogType)) {
		} else if (DialogType.GTD_SELECTOR_DIALOG.equals(dialogType)) {
		}
		// Runs for every dialog type, including order type and GTD, whose selections were already
		// applied by their wheel listeners.
		super.onAfterDismiss(dialogType, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBuy:
			// Buy and Sell share the same path: the order is built only after validateOrder
			// passes, and only the side differs.
			if (validateOrder()) {
				this.winvest.launchActivity(InputOrderNewActivity.this, "100002",
						new ActivityLaunchArgument(buildOrderInfo(Side.BUY)));
			}
			break;
		case R.id.btnSell:
			if (validateOrder()) {
				this.winvest.launchActivity(InputOrderNewActivity.this, "100002",
						new ActivityLaunchArgument(buildOrderInfo(Side.SELL)));
			}
			break;
		case R.id.labelBestBid: // ask & bid quote
		case R.id.labelBestAsk:
			// The tag holds the BigDecimal set by the quote task or a stream listener. After a
			// market change it is an empty string.
			this.setPrice(Utils.trim(Utils.parseBigDecimal(v.getTag())));
			break;
		case R.id.label_ordertype_value:
			// OrderType dialog
			OrderTypeSelectorDialog orderTypeDialog = new OrderTypeSelectorDialog(InputOrderNewActivity.this);
			orderTypeDialog.setDismissListener(InputOrderNewActivity.this);
			orderTypeDialog.setAdapter(orderTypeAdapter);
			// The selection is applied on every wheel movement, not on dismiss, so the label and
			// the price field state follow the wheel live.
			orderTypeDialog.setOnWheelChangedListener(new OnWheelChangedListener() {
				@Override
				public final void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (orderTypeAdapter != null) {
						OrderTypeFling fling = (OrderTypeFling) orderTypeAdapter.getItemContent(newValue);
						selectedOrderType = fling;
						orderTypeText.setLabelID(selectedOrderType.getFlingLabelID());
						orderTypeText.changeLanguage();
						onOrderTypeChanged(selectedOrderType.getOrderType());
					}
				}
			});
			// Scrolls the wheel to the current order type before the dialog shows.
			orderTypeDialog.setKeyBoardWheelItemByItem(this.selectedOrderType);
			orderTypeDialog.show();
			break;
		case R.id.label_gtd_value:
			// GTD Dialog
			GTDSelectorDialog gtdDialog = new GTDSelectorDialog(InputOrderNewActivity.this);
			gtdDialog.setDismissListener(InputOrderNewActivity.this);
			gtdDialog.setAdapter(gtdAdapter);
			gtdDialog.setOnWheelChangedListener(new OnWheelChangedListener() {
				@Override
				public final void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (gtdAdapter != null) {
						GtdFling fling = (GtdFling) gtdAdapter.getItemContent(newValue);
						selectedGtd = fling;
						gtdText.setText(selectedGtd.getDateString());
					}
				}
			});
			gtdDialog.show();
			break;
		case R.id.label_lastPrice_value:
			this.setPrice(lastPriceText.getText().toString());
			break;
		case R.id.txtFavoriteBtn:
			// Uses the editor's current text, which may differ from the last resolved
			// instrumentCode.
			String var = Utils.trim(stockCodeEditor.getText());
			if (!Utils.isNullOrEmpty(var)) {
				orderController.addCurrentStockToFavorite(currentMarket.getMarketID(), var);
			}
			break;
		case R.id.btnCasVcm:
			this.showCasVcmPopup(this.stockQuoteLayout, casInfo, vcmInfo, casEligible, vcmEligible);
			break;
		case R.id.imgEnterOrderMarket:
			// The chosen market comes back through onAfterDismiss.
			if (this.winvest.getMarketSeletionEnable()) {
				MarketSelectDialog marketDialog = new MarketSelectDialog(InputOrderNewActivity.this);
				marketDialog.setDismissListener(InputOrderNewActivity.this);
				marketDialog.show();
			}
			break;
		default:
			break;
		}
		// Runs after every case, including clicks this switch doesn't handle.
		super.onClick(v);
	}
	
	/**
	 * Checks the stock code, then the price, then the quantity, and alerts with the first
	 * failure's result code. It also requires a resolved instrumentCode, because the editor text
	 * alone does not prove the lookup succeeded.
	 */
	private boolean validateOrder() {
		boolean enable = true;
		AbstractValidator priceVal = new vldOrderPrice(priceControl);
		AbstractValidator codeVal = new vldStockCode(stockCodeEditor);
		AbstractValidator qtyVal = new vldOrderQty(qtyControl);
		ValidationResult valResult = codeVal.validate(this);
		if (valResult != null && valResult.hasError()) {
			new AlertMessageManager(InputOrderNewActivity.this).show(valResult.getResultCode());
			return false;
		}
		valResult = priceVal.validate(InputOrderNewActivity.this);
		if (valResult != null && valResult.hasError()) {
			new AlertMessageManager(InputOrderNewActivity.this).show(valResult.getResultCode());
			return false;
		}
		// The quantity is not checked for the MAMK market
		if (currentMarket.getMarketID().equals(MarketID.MAMK)) {
		} else {
			valResult = qtyVal.validate(InputOrderNewActivity.this);
			if (valResult != null && valResult.hasError()) {
				new AlertMessageManager(InputOrderNewActivity.this).show(valResult.getResultCode());
				return false;
			}
		}
		if (Utils.isNullOrEmpty(instrumentCode)) {
			// Reached when the code passed its own validator but no lookup has set instrumentCode.
			new AlertMessageManager(this).show("INPUTORDER005");
			return false;
		}
		return enable;
	}
	
	public OrderType getOrderType() {
		// Null only when setupOrderTypes never found a type for any market.
		return (this.selectedOrderType != null ? this.selectedOrderType.getOrderType() : null);
	}
	
	/**
	 * Copies the current selections into an OrderInfoResp for the next screen. The price is the
	 * editor's raw text and the quantity is the control's current value.
	 */
	private OrderInfoResp buildOrderInfo(Side side) {
		OrderInfoResp orderInfo = new OrderInfoResp();
		orderInfo.setBS(side.getSideChar());
		MarketID market = this.currentMarket.getMarketID();
		orderInfo.setCurrencyID(this.currencyCode);
		orderInfo.setMarketID(market.getCode());
		orderInfo.setInstrumentID(instrumentCode);
		orderInfo.setShortName(instrumentShortName);
		OrderType orderType = getOrderType();
		// An empty string when no order type is selected.
		orderInfo.setOrderType((orderType == null) ? "" : String.valueOf(orderType.identifier()));
		orderInfo.setPrice(this.priceControl.getText());
		orderInfo.setQty(Utils.trim(Integer.valueOf(this.qtyControl.getCurrentValue())));
		// A GTD date is sent only when the feature is on, the market supports it and a date was
		// chosen, so day orders carry none.
		if (this.winvest.getOrderRequestInfoEnable("GTDOrder") && this.currentMarket.getGTD() && (this.selectedGtd != null)) {
			orderInfo.setGoodTillDate(this.selectedGtd.getDateString());
		}
		orderInfo.setSpreadTableCode(this.spreadTableCode);
		return orderInfo;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	}
	
	/**
	 * Called by the market flipper, which this activity registers as its queue listener. The
	 * chosen queue price is formatted and becomes the order price.
	 */
	@Override
	public void onChanged(BigDecimal profit) {
		setPrice(FormatManager.PriceQtyFormatter.formatPrice(profit, priceFormat));
	}
	
	/**
	 * Ignored for auction and market orders, whose price field is disabled. Otherwise the text is
	 * selected and focus moves back to the editor.
	 */
	@Override
	public void setPrice(String price) {
		OrderType orderType = getOrderType();
		if ((OrderType.AUCTION_ORDER != orderType) && (OrderType.MARKET_ORDER != orderType)) {
			priceControl.setText(price);
			priceControl.setTextSelection();
			priceControl.clearFocus();
			priceControl.requestEditerFocus();
		}
	}
	
	@Override
	public void enablePrice(boolean enable) {
	}
	
	@Override
	public void setQty(long qty) {
	}
	
	@Override
	public void setGTD(Date gtd) {
	}
	
	/**
	 * Re-reads the MarketFling for the code, so currentMarket is replaced even when the caller
	 * passed the same market. The currency hint is set only for limit orders.
	 */
	@Override
	public void setMarketID(MarketID marketID) {
		this.currentMarket = this.winvest.getMarketFling(marketID.getCode());
		this.marketFlipper.setFirstPageByMarket(currentMarket.getMarketID());
		OrderType orderType = getOrderType();
		boolean enable = (OrderType.LIMIT_ORDER == orderType) ? true : false;
		if (enable) {
			priceControl.setTextHint(Utils.resolveMsg(languageManager.getLabel("hint_text_price_currency"),
					new String[] { getCurrencyLabel(marketID.getCurrencyCode()) }));
		}
	}
	
	@Override
	public void setOrderType(OrderType orderType) {
	}
	
	@Override
	public void setHeaderText(String name) {
	}
	
	/**
	 * An empty code only clears the pending flag. A real code fills the editor and labels, records
	 * the code for the stock wheels, and starts the quote and available-quantity tasks.
	 */
	@Override
	public void setInstrumentCode(String code) {
		try {
			this.instrumentCode = code;
			if (!Utils.isNullOrEmpty(code)) {
				// Passes "N" flags for the previous instrument until the quote task reports fresh
				// CAS and VCM flags.
				updateCasVcmVisibility("N", "N");
				this.stockCodeEditor.setText(this.instrumentCode);
				((ttlTextView) this.findViewById(R.id.labelStockCode)).setText(code);
				this.stockCodeEditor.setSelection((code != null) ? code.length() : 0);
				// Codes recorded here are the ones the focus and touch listeners load into the
				// stock wheel for this market.
				RuntimeData.getInstance().addQuoteStockCode(this.currentMarket.getMarketID(), code);
				if (keyBoard != null) {
					keyBoard.setKeyBoardWheelItemByItem(code);
				}
				StockQuoteTask stockQuoteTask =
						new StockQuoteTask(this.currentMarket.getMarketID(), this.instrumentCode);
				stockQuoteTask.execute((Object[]) null);
				asyncTasks.add(stockQuoteTask);
				// Get available qty
				AvailableQtyTask availableQtyTask = new AvailableQtyTask(currentMarket.getMarketID(), instrumentCode);
				availableQtyTask.execute((Object[]) null);
				asyncTasks.add(availableQtyTask);
				priceControl.clearFocus();
				priceControl.requestEditerFocus();
			}
			// Cleared on both the empty and non-empty paths, and again in the catch, so onQuote
			// can run again after any result.
			this.quotePending = false;
		} catch (Exception ex) {
			ex.printStackTrace();
			this.quotePending = false;
		}
	}
	
	@Override
	public void setInstrumentShortName(String shortName) {
		this.instrumentShortName = shortName;
		((ttlTextView) this.findViewById(R.id.txtStockName)).setText(shortName);
	}
	
	@Override
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
		// The hint is updated through currencyHandler, after this call returns.
		Message msg = new Message();
		msg.obj = currencyCode;
		this.currencyHandler.sendMessage(msg);
		if (this.buyingPowerByCurrency) {
			BuyingPowerTask buyingPowerTask = new BuyingPowerTask(this.currencyCode);
			buyingPowerTask.execute((Object[]) null);
			asyncTasks.add(buyingPowerTask);
		}
	}
	
	@Override
	public void setSpreadTableCode(String spreadTableCode) {
		this.spreadTableCode = spreadTableCode;
		this.priceControl.setSpreadTableCode(this.spreadTableCode);
		this.marketFlipper.setSpreadTableCode(this.spreadTableCode);
	}
	
	@Override
	public void setLotSize(int lotSize) {
		this.lotSize = lotSize;
		if (this.lotSize != 0) {
			this.qtyControl.setSpeed(this.lotSize);
			ArrayList<Integer> qtyList = new ArrayList<Integer>();
			// get adapter count
			int iCount = (Integer) Winvest.getInstance().getSysProperty("InputOrderQtyAdapterCount");
			for (int i = 1; i <= iCount; i++) {
				qtyList.add(this.lotSize * i);
			}
			qtyAdapter = new EnterOrderWheelQtyAdapter(InputOrderNewActivity.this, qtyList);
			qtyAdapter.setItemContentFormat("###,###");
		}
	}
	
	/**
	 * Parses the flags from the quote or stream and shows the button when either is set.
	 */
	void updateCasVcmVisibility(String isCAS, String isVCM) {
		this.casEligible = Utils.parseBoolean(isCAS);
		this.vcmEligible = Utils.parseBoolean(isVCM);
		if (!this.casEligible && !this.vcmEligible) {
			this.casVcmButton.setVisibility(View.GONE);
		} else {
			this.casVcmButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Does nothing when either price is null. An equal price clears the arrow and uses the skin's
	 * value color; otherwise the direction picks the arrow and the rise or fall color.
	 */
	void updatePriceChangeColor(final BigDecimal lastPrice, final BigDecimal prevClosePrice) {
		if (lastPrice == null || prevClosePrice == null) return;
		final boolean isUp = lastPrice.compareTo(prevClosePrice) > 0;
		final int compareResult = lastPrice.compareTo(prevClosePrice);
		riseFallImage.setBackgroundDrawable(null);
		if (compareResult != 0) {
			int arrow = WinvestPreferenceManager.getInstance().getRiseFallArrowImageRscIdBy(isUp);
			riseFallImage.setBackgroundResource(arrow);
		}
		int color = 0;
		if (compareResult == 0) {
			color = skinEngineManager.getColorByRscId("sys_value_text_font_color");
		} else {
			color = WinvestPreferenceManager.getInstance().getRiseFallColorBy(isUp);
		}
		priceChangeText.setTextColor(color);
		priceChangePercentText.setTextColor(color);
		lastPriceText.setTextColor(color);
	}
	
	/**
	 * <i>AsyncTask</i> that loads the buying power for a currency.
	 */
	final class BuyingPowerTask extends RefreshListAsyncTask {
		private WeakReference<String>	currencyRef;
		public BuyingPowerTask(final String currencyRef) {
			this.currencyRef = null;
			this.currencyRef = new WeakReference<String>(currencyRef);
		}
		@Override
		public final Object doInBackground(Object[] params) {
			return fetchBuyingPower();
		}
		@Override
		public final void doStuffWithResult(Object object) {
			// A null result (a failed fetch) leaves the label unchanged. A zero or negative amount
			// is shown as a formatted "0" with priceFormat, and a positive one with amountFormat.
			BigDecimal buyingPower = (BigDecimal) object;
			if (buyingPower != null) {
				if (buyingPower.compareTo(BigDecimal.ZERO) > 0) {
					String price = FormatManager.PriceQtyFormatter.formatPrice(buyingPower, amountFormat);
					buyingPowerText.setText(getCurrencyLabel(this.currencyRef.get()) + " " + price);
				} else {
					buyingPowerText.setText(getCurrencyLabel(this.currencyRef.get())
							+ " "
							+ FormatManager.PriceQtyFormatter.formatPrice("0", priceFormat));
				}
			}
		}
		private BigDecimal fetchBuyingPower() {
			BigDecimal buyingPower = null;
			try {
				// Any exception leaves buyingPower null, so doStuffWithResult keeps the old text.
				buyingPower = orderController.getBuyingPower(this.currencyRef.get());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return buyingPower;
		}
	}
	
	/**
	 * <i>AsyncTask</i> that loads the available quantity.
	 */
	final class AvailableQtyTask extends RefreshListAsyncTask {
		
		private String instrumentCode;
		private MarketID	market;
		
		public AvailableQtyTask(final MarketID market, final String instrumentCode) {
			super();
			this.market = market;
			this.instrumentCode = instrumentCode;
		}
		@Override
		public final Object doInBackground(Object[] params) {
			return fetchAvailableQty();
		}
		@Override
		public final void doStuffWithResult(Object object) {
			// A failed fetch yields 0, so the label shows a formatted zero instead of the "-" set
			// when the lookup began.
			Long result = (Long) object;
			String val = FormatManager.PriceQtyFormatter.formatQty(result);
			availableQtyText.setText(val);
		}
		private Long fetchAvailableQty() {
			long result = 0L;
			try {
				result = orderController.getAvailableQty(this.market, this.instrumentCode);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return result;
		}
	}
	/**
	 * <i>AsyncTask</i> that loads the stock quote.
	 */
	final class StockQuoteTask extends RefreshListAsyncTask {
		private WeakReference<MarketID>	marketRef;
		private WeakReference<String>	instrumentRef;
		// mark is pull refresh
		private boolean isPullRefresh = false;
		
		public StockQuoteTask(final MarketID marketRef, final String instrumentRef) {
			this.marketRef = null;
			this.instrumentRef = null;
			this.marketRef = new WeakReference<MarketID>(marketRef);
			this.instrumentRef = new WeakReference<String>(instrumentRef);
		}
		/**
		 * The third argument only marks the task as a pull refresh. Its value is not read.
		 */
		public StockQuoteTask(final MarketID marketRef, final String instrumentRef, final byte refreshFlag) {
			this.marketRef = null;
			this.instrumentRef = null;
			// indicate it is pull refresh
			this.isPullRefresh = true;
			this.marketRef = new WeakReference<MarketID>(marketRef);
			this.instrumentRef = new WeakReference<String>(instrumentRef);
		}
		@Override
		public final Object doInBackground(Object[] params) {
			return fetchQuote();
		}
		/**
		 * Fills the quote labels, the bid/ask buttons and the CAS/VCM state from the response,
		 * then restarts streaming for the editor's code with fresh listeners. A response without a
		 * quote skips the labels but still restarts streaming.
		 */
		@Override
		public final void doStuffWithResult(Object object) {
			StockQuoteInfoResp quoteInfo;
			StockQuoteResp stockQuoteResp = (StockQuoteResp) object;
			// Stays 0 when there is no quote, and is handed to the flipper either way.
			int quoteType = 0;
			try {
				if (stockQuoteResp != null) {
					if (stockQuoteResp.getQuote() != null) {
						quoteType = stockQuoteResp.getReal();
						quoteInfo = stockQuoteResp.getQuote();
						lastPrice = quoteInfo.getLastPrice();
						String last = FormatManager.PriceQtyFormatter.formatPrice(lastPrice, priceFormat);
						lastPriceText.setText(last);
						casInfo = quoteInfo.getCASInfo();
						vcmInfo = quoteInfo.getVCMInfoResp();
						updateCasVcmVisibility(quoteInfo.getIsCAS(), quoteInfo.getIsVCM());
						String pricePercentChange = quoteInfo.getPricePercentChange();
						priceChangePercentText.setText(" " + pricePercentChange + " ");
						String price_change = Utils.trim(quoteInfo.getPriceChange());
						priceChangeText.setText(FormatManager.PriceQtyFormatter.formatPrice(price_change, priceFormat));
						((ttlTextView) (InputOrderNewActivity.this.findViewById(R.id.labelOpenValue)))
								.setText(FormatManager.PriceQtyFormatter.formatPrice(quoteInfo.getOpenPrice(),
										priceFormat));
						((ttlTextView) (InputOrderNewActivity.this.findViewById(R.id.labelPrevCloseValue)))
								.setText(FormatManager.PriceQtyFormatter.formatPrice(quoteInfo.getPrevClosePrice(),
										priceFormat));
						((ttlTextView) (InputOrderNewActivity.this.findViewById(R.id.label_Lo_hi_value)))
								.setText(FormatManager.PriceQtyFormatter.formatPrice(quoteInfo.getLowestPrice(),
										priceFormat, false, true)
										+ "-"
										+ FormatManager.PriceQtyFormatter.formatPrice(quoteInfo.getHighestPrice(),
												priceFormat, false, true));
						BigDecimal askPrice = quoteInfo.getAskPrice();
						BigDecimal bidPrice = quoteInfo.getBidPrice();
						bidButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(bidPrice, priceFormat));
						askButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(askPrice, priceFormat));
						bidButton.setTag(bidPrice);
						askButton.setTag(askPrice);
						updatePriceChangeColor(quoteInfo.getLastPrice(), quoteInfo.getPrevClosePrice());
						// For VN markets the quote's description always replaces the short name.
						// For other markets it does so only when the name is empty or "-".
						if (winvest.isVnMarket(currentMarket.getMarketID())
								|| (Utils.isNullOrEmpty(instrumentShortName) || "-".equals(instrumentShortName))) {
							setInstrumentShortName(quoteInfo.getDesp());
						}
					}
				}
				marketFlipper.setQuoteType(quoteType);
				String code = Utils.trim(stockCodeEditor.getText());
				// Streaming is stopped before the snapshot is loaded and started again afterwards,
				// so stream updates apply on top of the new snapshot.
				marketFlipper.stopAAStockQuoteRequest();
				if (stockQuoteResp != null) {
					quoteInfo = stockQuoteResp.getQuote();
					marketFlipper.setQuote(quoteInfo);
				}
				marketFlipper.startAAStockQuoteRequest(code);
				marketFlipper.setQuotePriceListener(new InputOrderNewQuoteStreamListener(InputOrderNewActivity.this));
				// Add bid ask update listener
				marketFlipper.setOnBidAskUpdateListener(new InputOrderNewBidAskListener(InputOrderNewActivity.this));
			} catch (Exception e) {
				e.printStackTrace();
				Logr.d("*****************setquote***************:" + e.toString());
			}
			// for pull refresh, end refresh
			if (isPullRefresh) {
				// Outside the try block, so a pull refresh always stops its spinner, even when
				// applying the quote failed.
				refreshView.onRefreshComplete();
			}
		}
		/**
		 * Requests the quote together with a chart sized to the flipper's chart area. Any
		 * exception returns null.
		 */
		private StockQuoteResp fetchQuote() {
			StockQuoteResp quoteResp = null;
			try {
				StockQuoteReq stockQuoteReq = new StockQuoteReq();
				stockQuoteReq.setInstrumentID(instrumentRef.get());
				stockQuoteReq.setMarketCode(marketRef.get().getCode());
				int[] chartSize = marketFlipper.getChartSize();
				stockQuoteReq.setChartW(chartSize[0]);// set chart w
				stockQuoteReq.setChartH(chartSize[1]); // set chart h
				quoteResp = orderController.getStockQuoteResponse(stockQuoteReq);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return quoteResp;
		}
	}
	
	@Override
	public void setIsAddFavoriteEnable(Boolean isEnable) {
		String colorRef = (isEnable.booleanValue()) ? "market_add_watch_disable_font_color" : "market_add_watch_enable_font_color";
			// Only the favorite text color changes with the flag. The click handling stays the
			// same.
			this.favoriteButton.setTextColorRscID(colorRef);
			this.favoriteButton.onThemeChanged();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Streaming is stopped here as well as in onPause.
			this.marketFlipper.stopAAStockQuoteRequest();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
