/*
 * Lets the user change the price and quantity of an existing order, then hands the edited order to
 * another screen. The order item arrives as the launch argument in onAttachedToWindow, which fills
 * the side button, order type, price, quantity and good-till date, and asks the controller to look
 * up the instrument. This activity is the controller's view. Its setters store the instrument
 * code, spread table, lot size, currency and name, and start background tasks for the quote
 * snapshot, available quantity and buying power. Price and quantity are edited through a keypad
 * dialog whose wheels are built from the spread table and lot size. Streaming quotes from the
 * market flipper start after each snapshot, restart in onResume, and stop in onPause and
 * onDestroy.
 */
package ttl.android.winvest.ui.order;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.valletro.model.AAQuoteData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlEditText;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlScrollView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.custom_control.IAAStockStreamQuoteListener;
import ttl.android.winvest.custom_control.IBidAskUpdateListener;
import ttl.android.winvest.custom_control.OnQueueChangedListener;
import ttl.android.winvest.custom_control.ttlBidAskQueueButton;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlKeyPadDialog;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlMarketFliperControl;
import ttl.android.winvest.custom_control.ttlPriceSpanControl;
import ttl.android.winvest.custom_control.ttlQtySpanControl;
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
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.EnterOrderWheelPriceAdapter;
import ttl.android.winvest.ui.adapter.EnterOrderWheelQtyAdapter;
import ttl.android.winvest.ui.adapter.OrderBookSectionListItem;
import ttl.android.winvest.ui.adapter.PriceComparator;
import ttl.android.winvest.ui.adapter.ttlBaseFlingItem;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.model.OrderTypeInfo;
import ttl.android.winvest.ui.vld.AbstractValidator;
import ttl.android.winvest.ui.vld.ValidationResult;
import ttl.android.winvest.ui.vld.vldOrderPrice;
import ttl.android.winvest.ui.vld.vldOrderQty;

/**
 * Serves three roles: click handler for the side, last-price, bid and ask views; the
 * InputOrderView the controller is built with; and the OnQueueChangedListener the market flipper
 * calls back through onChanged when a queue price is picked.
 */
public class ModifyOrderNewActivity extends ttlActivity
        implements View.OnClickListener, InputOrderView, OnQueueChangedListener {
    /**
     * Set from the order in onAttachedToWindow before the instrument lookup, so tasks started from
     * setInstrumentCode see the order's market.
     */
    MarketID marketID;
    String instrumentCode;
    String instrumentShortName;
    private OrderType orderType;
    private OrderBookSectionListItem orderItem;
    /**
     * Updated only by the quote snapshot in StockQuoteTask; the streaming listener declares its
     * own local lastPrice. It is the fallback centre for the price wheel when the price field is
     * empty, and it stays null until the first snapshot arrives.
     */
    BigDecimal lastPrice;
    /**
     * Stays null until setSpreadTableCode runs, and updatePriceWheel does nothing while it is null
     * or empty.
     */
    private String spreadTableCode;
    /**
     * A value of 0 means no quantity wheel has been built, so qtyAdapter keeps whatever value it
     * had.
     */
    private int lotSize;
    private String currencyCode;
    private InputOrderController inputOrderController;
    /**
     * Read once at construction; it decides whether buying power is fetched once with an empty
     * currency on attach, or per currency in setCurrencyCode.
     */
    private boolean useCurrencyBuyingPower;
    private ttlButton buyButton;
    private ttlButton sellButton;
    private ttlTextView gtdValue;
    private ttlTextView orderTypeValue;
    ttlPriceSpanControl priceSpanControl;
    ttlQtySpanControl  qtySpanControl;
    private ttlMarketFliperControl marketFlipper;
    ttlBidAskQueueButton bidButton;
    ttlBidAskQueueButton askButton;
    private ttlTextView lastPriceValue;
    private ttlImageView riseFallImage;
    private ttlTextView pricePercentChangeValue;
    private ttlTextView priceChangeValue;
    private ttlTextView buyingPowerValue;
    private ttlTextView availableQtyValue;
    private ttlTextView marketImage;
    PullToRefreshScrollView refreshScroll;
    /**
     * Null until setLotSize receives a non-zero lot size, so the quantity keypad can be handed a
     * null adapter before that.
     */
    EnterOrderWheelQtyAdapter qtyAdapter;
    /**
     * Replaced each time updatePriceWheel gets past its early returns.
     */
    EnterOrderWheelPriceAdapter priceAdapter;
    /**
     * Both stay null until the first touch on a span control creates a dialog, which is why the
     * focus and change listeners check keyBoard for null.
     */
    ttlKeyPadDialog keyPadDialog;
    ttlEnterOrderKeyBoard keyBoard;
    /**
     * The company property is cast to Boolean and unboxed, so it must be present; a null value
     * would throw during construction.
     */
    public ModifyOrderNewActivity() {
        super(true);
        rootViewId = R.id.rootModifyOrderLayout;
        inputOrderController = new InputOrderController(this);
        useCurrencyBuyingPower = (Boolean) Winvest.getInstance().getCompanyProperty("BuyingPowerByCurrencyID");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_order_layout_ii);
        initBottomLayout();
        mainHeader = (ttlMainHeaderControl) findViewById(R.id.modifyorderHeader);
        mainHeader.enableHome(false);
        mainHeader.setBackLableID("order_journal_title");
        buyButton = (ttlButton) findViewById(R.id.btnModifyBuy);
        buyButton.setOnClickListener(this);
        sellButton = (ttlButton) findViewById(R.id.btnModifySell);
        sellButton.setOnClickListener(this);
        gtdValue = (ttlTextView) findViewById(R.id.label_gtd_value);
        orderTypeValue = (ttlTextView) findViewById(R.id.label_ordertype_value);
        buyingPowerValue = (ttlTextView) findViewById(R.id.label_buyingpower_value);
        availableQtyValue = (ttlTextView) findViewById(R.id.label_availableQty_value);
        marketImage = (ttlTextView) findViewById(R.id.label_market_image);
        lastPriceValue = (ttlTextView) findViewById(R.id.label_lastPrice_value);
        priceChangeValue = (ttlTextView) findViewById(R.id.label_price_change_value);
        pricePercentChangeValue = (ttlTextView) findViewById(R.id.label_price_percent_change_value);
        riseFallImage = (ttlImageView) findViewById(R.id.imageViewRiseFall);
        priceSpanControl = (ttlPriceSpanControl) findViewById(R.id.ttlPriceSpanControlPrice);
        qtySpanControl = (ttlQtySpanControl) findViewById(R.id.ttlPriceSpanControlQty);
        // The HKD hint is only a default; currencyHandler replaces it with the instrument's
        // currency label unless the order is a market or auction order.
        priceSpanControl.setTextHint(languageManager.getLabel("label_currency_hkd"));
        qtySpanControl.setTextHint(R.string.label_Qty);
        qtySpanControl.setTextHinLabelID("label_Qty");
        qtySpanControl.changeLanguage();
        // Returning true for every event consumes the touch, so the control's own touch handling
        // never runs and all quantity entry goes through the keypad dialog opened on ACTION_DOWN.
        qtySpanControl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Focus the editor without bringing up the soft keyboard
                        ttlEditText editTxt = qtySpanControl.getEditer();
                        int inputType = editTxt.getInputType();
                        // Focus is requested while the input type is TYPE_NULL, then the saved
                        // type is restored so the field keeps its original type afterwards.
                        editTxt.setInputType(InputType.TYPE_NULL);
                        editTxt.requestFocus();
                        editTxt.setInputType(inputType);
                        // Each press builds a new dialog, and the keyBoard field then points at
                        // the newest keyboard, which the focus and change listeners below drive.
                        keyPadDialog = new ttlKeyPadDialog(ModifyOrderNewActivity.this);
                        keyBoard = keyPadDialog.getKeyBoard();
                        keyPadDialog.show();
                        keyBoard.setKeyPadMode(ttlEnterOrderKeyBoard.QTY_MODE);
                        // qtyAdapter can still be null here if setLotSize has not yet run with a
                        // non-zero lot size.
                        keyBoard.setKeyBoardWheelViewAdapter(qtyAdapter);
                        // Registered under the adapter's class name so keyboard input is routed to
                        // the quantity control.
                        keyBoard.addKeyBoardListener(EnterOrderWheelQtyAdapter.class.getName(), qtySpanControl);
                        priceSpanControl.clearFocus();
                        qtySpanControl.requestEditerFocus();
                        qtySpanControl.setTextSelection();
                        // The wheel is positioned on the quantity already typed, for example 2000
                        // selects the 2000 item when the lot-based list contains it.
                        int qty = Utils.parseInt(qtySpanControl.getText());
                        keyBoard.setKeyBoardWheelItemByItem(qty);
                        keyBoard.changeLanguage();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        // Mirrors the quantity handler in price mode, and likewise consumes every touch.
        priceSpanControl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Focus the editor without bringing up the soft keyboard
                        ttlEditText editTxt = priceSpanControl.getPriceEditer();
                        int inputType = editTxt.getInputType();
                        editTxt.setInputType(InputType.TYPE_NULL);
                        editTxt.requestFocus();
                        editTxt.setInputType(inputType);
                        keyPadDialog = new ttlKeyPadDialog(ModifyOrderNewActivity.this);
                        keyBoard = keyPadDialog.getKeyBoard();
                        keyPadDialog.show();
                        keyBoard.setKeyPadMode(ttlEnterOrderKeyBoard.PRICE_MODE);
                        // The current priceAdapter is set first; updatePriceWheel below replaces
                        // it only when the typed price is a valid tick, otherwise the older list
                        // stays on the wheel.
                        keyBoard.setKeyBoardWheelViewAdapter(priceAdapter);
                        keyBoard.addKeyBoardListener(EnterOrderWheelPriceAdapter.class.getName(), priceSpanControl);
                        qtySpanControl.clearFocus();
                        priceSpanControl.requestEditerFocus();
                        priceSpanControl.setTextSelection();
                        BigDecimal price = Utils.parseBigDecimal(priceSpanControl.getText());
                        // Rebuilds the wheel around the typed price and selects it on the keyboard
                        // just created.
                        updatePriceWheel(price);
                        keyBoard.changeLanguage();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        // Any focus change takes the keyboard out of quantity mode. On gaining focus the wheel is
        // centred on the typed price, or on lastPrice with its first item selected when the field
        // is empty; on losing focus the text is reformatted.
        priceSpanControl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(keyBoard != null) {
                    keyBoard.setQtyMode(false);
                }
                if (hasFocus) {
                    try {
                        if (!Utils.isNullOrEmpty(priceSpanControl.getText())) {
                            BigDecimal price = Utils.parseBigDecimal(priceSpanControl.getText());
                            updatePriceWheel(price);
                        } else {
                            // If no quote snapshot has arrived yet, lastPrice is null and
                            // updatePriceWheel returns without changing the wheel.
                            updatePriceWheel(lastPrice);
                            if(keyBoard != null) {
                                keyBoard.setKeyBoardWheelItemByPosion(0);
                            }
                        }
                        // Keeps the system soft keyboard hidden so only the keypad dialog edits
                        // the price.
                        ModifyOrderNewActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        qtySpanControl.clearFocus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    priceSpanControl.formatPrice();
                }
            }
        });
        // Quantity mode on the keyboard follows this focus. On gaining focus the quantity list
        // goes back on the wheel, because the price handlers may have put the price list there.
        qtySpanControl.setOnTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(keyBoard != null) {
                    keyBoard.setQtyMode(hasFocus);
                }
                if (hasFocus) {
                    if(keyBoard != null) {
                        keyBoard.setKeyBoardWheelViewAdapter(qtyAdapter);
                    }
                    ModifyOrderNewActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams
                            .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    int qty = Utils.parseInt(qtySpanControl.getText());
                    // A parsed value of 0, as for an empty field, selects the first wheel item
                    // instead of searching for 0, which the lot-multiple list never contains.
                    if (qty == 0) {
                        if(keyBoard != null) {
                            keyBoard.setKeyBoardWheelItemByPosion(0);
                        }
                    } else {
                        if(keyBoard != null) {
                            keyBoard.setKeyBoardWheelItemByItem(qty);
                        }
                    }
                    priceSpanControl.clearFocus();
                }
            }
        });
        // Keeps the wheel in step when the quantity changes through the span control's own
        // buttons.
        qtySpanControl.setOnChangeListener(new ttlQtySpanControl.OnChangedListener() {
            @Override
            public void onChanged(ttlQtySpanControl spanControl, int oldValue, int newValue) {

                if(keyBoard != null) {
                    keyBoard.setKeyBoardWheelItemByItem(newValue);
                }
            }
        });
        // Before each price change the wheel is rebuilt around the new value; onAfterChanged does
        // nothing.
        priceSpanControl.setOnPriceChangeListener(new ttlPriceSpanControl.OnPriceChangedListener() {
            @Override
            public final void onBeforeChanged(ttlPriceSpanControl spanControl, BigDecimal value) {
                updatePriceWheel(value);
            }
            @Override
            public void onAfterChanged(ttlPriceSpanControl spanControl, BigDecimal value) {
            }
        });
        lastPriceValue.setOnClickListener(this);
        bidButton = (ttlBidAskQueueButton) findViewById(R.id.labelBestBid);
        bidButton.setBidAskText(R.string.Bid);
        bidButton.setBidAskLabelID("price_bid");
        bidButton.setOnClickListener(this);
        askButton = (ttlBidAskQueueButton) findViewById(R.id.labelBestAsk);
        askButton.setBidAskText(R.string.Ask);
        askButton.setBidAskLabelID("price_ask");
        askButton.setOnClickListener(this);
        bidButton.setButtonDrawable(R.drawable.bid_ask_price_drawable_selector);
        askButton.setButtonDrawable(R.drawable.bid_ask_price_drawable_selector);
        marketFlipper = (ttlMarketFliperControl) findViewById(R.id.ttlMarketFliperControl1);
        marketFlipper.setOnQueueChangedListener(this);
        bidButton.setBidAskTextColor(preferenceManager.getBuyColor());
        askButton.setBidAskTextColor(preferenceManager.getSellColor());
        refreshScroll = (PullToRefreshScrollView) findViewById(R.id.quote_refresh);
        // Pull-to-refresh stamps the current date and time on the loading label and starts a
        // snapshot in refreshing mode. That task ends the refresh itself; without an instrument
        // code the refresh is ended at once so the indicator does not stay.
        refreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ttlScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ttlScrollView> refreshView) {
                String text = DateUtils.formatDateTime(ModifyOrderNewActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(text);
                if(!Utils.isNullOrEmpty(instrumentCode)){
                    new StockQuoteTask(marketID, instrumentCode, (byte)0).execute(new Void[0]);
                }else{
                    refreshScroll.onRefreshComplete();
                }
            }
        });
        // Each column takes half the screen width minus Utils.dip2px(winvest, 10.0F). With a 1080
        // px screen and 30 px from dip2px, width is 540 - 30 = 510.
        final int[] point = Utils.getScreenPix(this);
        int width = point[0] / 2 - Utils.dip2px(winvest, 10.0F);
        View layoutOpen = findViewById(R.id.layoutOpen);
        View layoutPreClose = findViewById(R.id.layoutPreClose);
        View layoutBuyingPower = findViewById(R.id.layoutBuyingPower);
        View layoutBid = findViewById(R.id.layoutBid);
        View gtd = findViewById(R.id.label_gtd);
        layoutOpen.getLayoutParams().width = width;
        layoutPreClose.getLayoutParams().width = width;
        layoutBuyingPower.getLayoutParams().width = width;
        gtd.getLayoutParams().width = width;
        layoutBid.getLayoutParams().width = width;
        priceSpanControl.getLayoutParams().width = width;
        gtdValue.getLayoutParams().width = width;
        // The buy and sell buttons share one half-column: with the same numbers buttonWidth is 510
        // / 2 = 255, and the ask button below gets 510 - 255 = 255.
        int buttonWidth = point[0] / 2 - Utils.dip2px(winvest, 10.0F);
        buttonWidth = buttonWidth / 2;
        buyButton.getLayoutParams().width = buttonWidth;
        sellButton.getLayoutParams().width = buttonWidth;
        int w = point[0] / 2 - Utils.dip2px(winvest, 10.0F);
        askButton.getLayoutParams().width = w - buttonWidth;
        // Skinning runs inside one try, so a missing view or resource logs the exception and skips
        // every later statement in the block, including the GTD visibility setting.
        try {
            final ttlLinearLayout mainLay = (ttlLinearLayout) this.getContentView();
            mainLay.setBackgroundRscID("bg_market_quote");
            lastPriceValue.setTextColorRscID("sys_value_text_font_color");
            lastPriceValue.setBackgroundRscID("last_price_drawable_selector");
            gtdValue.setBackgroundRscID("horizontal_wheel");
            orderTypeValue.setBackgroundRscID("horizontal_wheel");
            marketFlipper.setBackgroundRscID("bg_widget");
            priceSpanControl.getPriceEditer().setBackgroundRscID("enterorder_box");
            priceSpanControl.getUpNumberPicker().setBackgroundRscID("span_up_drawable_selector");
            priceSpanControl.getDownNumberPicker().setBackgroundRscID("span_down_drawable_selector");
            qtySpanControl.getEditer().setBackgroundRscID("enterorder_box");
            qtySpanControl.getDownNumberPicker().setBackgroundRscID( "span_down_drawable_selector");
            qtySpanControl.getUpNumberPicker().setBackgroundRscID("span_up_drawable_selector");
            priceSpanControl.getPriceEditer().setTextColorRscID("sys_edit_text_font_color");
            qtySpanControl.getEditer().setTextColorRscID("sys_edit_text_font_color");
            bidButton.setBackgroundRscID("bid_ask_price_drawable_selector");
            askButton.setBackgroundRscID("bid_ask_price_drawable_selector");
            ttlTextView labelStockCode = (ttlTextView) findViewById(R.id.labelStockCode);
            ttlTextView txtStockName = (ttlTextView) findViewById(R.id.txtStockName);
            labelStockCode.setTextColorRscID("sys_value_text_font_color");
            txtStockName.setTextColorRscID("sys_value_text_font_color");
            ttlTextView labelOpen = (ttlTextView) findViewById(R.id.labelOpen);
            ttlTextView labelOpenValue = (ttlTextView) findViewById(R.id.labelOpenValue);
            labelOpen.setTextColorRscID("sys_label_text_font_color");
            labelOpenValue.setTextColorRscID("sys_value_text_font_color");
            ttlTextView labelPrevClose = (ttlTextView) findViewById(R.id.labelPrevClose);
            ttlTextView labelPrevCloseValue = (ttlTextView) findViewById(R.id.labelPrevCloseValue);
            labelPrevClose.setTextColorRscID("sys_label_text_font_color");
            labelPrevCloseValue.setTextColorRscID("sys_value_text_font_color");
            ttlTextView label_Lo_hi = (ttlTextView) findViewById(R.id.label_Lo_hi);
            ttlTextView label_Lo_hi_value = (ttlTextView) findViewById(R.id.label_Lo_hi_value);
            label_Lo_hi.setTextColorRscID("sys_label_text_font_color");
            label_Lo_hi_value.setTextColorRscID("sys_value_text_font_color");
            ttlTextView labelBuyingPower = (ttlTextView) findViewById(R.id.labelBuyingpower);
            ttlTextView label_Buyingpower_value = (ttlTextView) findViewById(R.id.label_buyingpower_value);
            labelBuyingPower.setTextColorRscID("sys_label_text_font_color");
            label_Buyingpower_value.setTextColorRscID("sys_value_text_font_color");
            ttlTextView label_avail_qty = (ttlTextView) findViewById(R.id.label_avail_qty);
            ttlTextView label_availableQty_value = (ttlTextView) findViewById(R.id.label_availableQty_value);
            label_avail_qty.setTextColorRscID("sys_label_text_font_color");
            label_availableQty_value.setTextColorRscID("sys_value_text_font_color");
            ttlTextView label_gtd = (ttlTextView) findViewById(R.id.label_gtd);
            ttlTextView label_orderType = (ttlTextView) findViewById(R.id.label_orderType);
            label_gtd.setTextColorRscID("sys_label_text_font_color");
            label_orderType.setTextColorRscID("sys_label_text_font_color");
            orderTypeValue.setTextColorRscID("sys_edit_text_font_color");
            gtdValue.setTextColorRscID("sys_edit_text_font_color");
            buyButton.setTextColorRscID("sys_font_color_white");
            sellButton.setTextColorRscID("sys_font_color_white");
            boolean isDisplayGTD = winvest.getOrderRequestInfoEnable("DisplayGTD");
            // INVISIBLE rather than GONE keeps the GTD row's space in the layout when GTD display
            // is off.
            int visible = isDisplayGTD ? View.VISIBLE : View.INVISIBLE;
            label_gtd.setVisibility(visible);
            gtdValue.setVisibility(visible);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * The order is read when the window attaches, not in onCreate. The cast of the launch argument
     * sits outside the try, so any other argument type throws, while a null item or order just
     * leaves the screen unfilled.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        orderItem = (OrderBookSectionListItem) launchArgument.getArgumentValue();
        if (orderItem != null && orderItem.getOrder() != null) {
            try {
                OrderInfoResp resp = orderItem.getOrder();
                marketID = resp.getMarketID();
                marketFlipper.setFirstPageByMarket(marketID);
                // The title reads modify, order-id label, six spaces, then the order group ID.
                mainHeader.setHeaderTitle(languageManager.getLabel("label_modify") + " " + languageManager.getLabel("label_order_id") + "      " + resp.getOrderGroupID());
                mainHeader.enableHeaderBottom(false);
                buyButton.setBackgroundRscID(preferenceManager.getBuySellOrderButtonRscBySide2(Side.BUY));
                sellButton.setBackgroundRscID(preferenceManager.getBuySellOrderButtonRscBySide2(Side.SELL));
                Side side = resp.getBS();
                // Only the button for the order's side is shown and relabelled; any side other
                // than BUY is treated as sell.
                if (Side.BUY == side) {
                    buyButton.setVisibility(View.VISIBLE);
                    sellButton.setVisibility(View.INVISIBLE);
                    String buy = languageManager.getLabel("label_modify") + " " + languageManager.getLabel("label_buy");
                    buyButton.setText(buy);
                } else {
                    buyButton.setVisibility(View.INVISIBLE);
                    sellButton.setVisibility(View.VISIBLE);
                    String sell = languageManager.getLabel("label_modify") + " " + languageManager.getLabel("label_sell");
                    sellButton.setText(sell);
                }
                instrumentCode = resp.getInstrumentID();
                if (!Utils.isNullOrEmpty(instrumentCode)) {
                    // The instrument is looked up only when the order carries an instrument code;
                    // without one, no quote, available-quantity or currency data is requested.
                    inputOrderController.getInstrumentBy(resp.getMarketID(), instrumentCode);
                }
                // The order type enum comes from the first character of the type string. An empty
                // string throws here, the outer catch logs it, and the remaining setup is skipped.
                orderType = OrderType.valueOf(resp.getOrderType().charAt(0));
                OrderTypeInfo orderTypeInfo = Winvest.getInstance().getOrderTypeInfo(resp.getOrderType());
                if (orderTypeInfo != null) {
                    orderTypeValue.setLabelID(orderTypeInfo.getLabelID());
                    orderTypeValue.changeLanguage();
                }
                BigDecimal price = resp.getPrice();
                // Market and auction orders have no editable price: the field shows the market
                // label as a hint and is disabled. Other types get the order's price formatted
                // into the field.
                if (OrderType.MARKET_ORDER == orderType || OrderType.AUCTION_ORDER.equals(orderType)) {
                    priceSpanControl.setTextHint(languageManager.getLabel("label_order_type_market"));
                    priceSpanControl.setEnabled(false);
                    priceSpanControl.setFocusable(false);
                    priceSpanControl.clearFocus();
                } else {
                    priceSpanControl.setText(FormatManager.PriceQtyFormatter.formatPrice(price, priceFormat));
                    priceSpanControl.setTextSelection();
                }
                // Outstanding plus filled quantity gives the order's full quantity, for example
                // 2000 outstanding and 1000 filled shows 3000.
                long availableQty = resp.getOSQty() + resp.getFilledQty();
                String qty = Utils.trim(Long.valueOf(availableQty));
                qtySpanControl.setText(qty);
                ttlBaseFlingItem baseFlingItem = winvest.getMarketFling(marketID.getCode());
                if (baseFlingItem != null) {
                    marketImage.setBackgroundDrawable(SkinEngineManager.getInstance().getBitmapDrawable4Internal(baseFlingItem.getImgRscId()));
                }
                String gtds = FormatManager.DateFormatter.DateToStringFormat(resp.getGoodTillDate(), "yyyy-MM-dd");
                // When the date formatter yields "-", the order is shown as a day order instead of
                // a date.
                if ("-".equalsIgnoreCase(gtds)) {
                    gtdValue.setText(languageManager.getLabel("label_day_order"));
                } else {
                    gtdValue.setText(gtds);
                }
                // When buying power is not per currency it is fetched once here with an empty
                // currency; otherwise setCurrencyCode starts the fetch once the currency is known.
                if (!useCurrencyBuyingPower) {
                    AbstractAsyncTask buyingPowerTask = (AbstractAsyncTask) new BuyingPowerTask("").execute((Object[]) null);
                    asyncTasks.add(buyingPowerTask);
                }
                // Applies the side-specific backgrounds set above.
                buyButton.onThemeChanged();
                sellButton.onThemeChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Read by currencyHandler to leave the market-order hint in place.
     */
    public OrderType getOrderType() {
        return orderType;
    }
    /**
     * Compares last price with previous close: equal clears the arrow and uses the neutral value
     * colour, higher gives the rise arrow and colour, lower gives the fall ones. For example 10.50
     * against 10.20 gives 1, a rise. A null argument throws, which every caller catches.
     */
    final void updateRiseFallColor(BigDecimal lastPrice, BigDecimal preClose) {
        int ret = lastPrice.compareTo(preClose);
        boolean rise = ret > 0;
        // Clearing first means an unchanged price ends with no arrow, not the one from the
        // previous update.
        riseFallImage.setBackgroundDrawable(null);
        if (ret != 0) {
            int riseFallRscId = WinvestPreferenceManager.getInstance().getRiseFallArrowImageRscIdBy(rise);
            riseFallImage.setBackgroundResource(riseFallRscId);
        }
        int colorId = ret == 0 ? skinEngineManager.getColorByRscId("sys_value_text_font_color") : WinvestPreferenceManager.getInstance().getRiseFallColorBy(rise);
        priceChangeValue.setTextColor(colorId);
        pricePercentChangeValue.setTextColor(colorId);
        lastPriceValue.setTextColor(colorId);
    }
    /**
     * Builds the price wheel as the typed price plus up to count ticks on each side, using the
     * single tick size the spread cache returns for that price. With count 3, tick 0.01 and price
     * 10.00 the list is 9.970 to 10.030 in seven steps, each scaled to three decimals.
     */
    final void updatePriceWheel(BigDecimal price) {
        if (Utils.isNullOrEmpty(spreadTableCode)) return;
        if (price == null || price.compareTo(BigDecimal.ZERO) == 0) return;
        BigDecimal priceSpread = BigDecimal.ZERO;
        ArrayList<BigDecimal> sources = new ArrayList<BigDecimal>();
        try {
            SpreadePriceResp resp = SpreadPriceCacheManager.getInstance().getSpreadPrice(spreadTableCode, price);
            if (resp != null) {
                priceSpread = resp.getSpreadPrice();
            }
            // A tick of zero means the cache had no entry, so the wheel is left unchanged.
            if (priceSpread.compareTo(BigDecimal.ZERO) == 0) return;
            // A price equal to the tick returns early, leaving the wheel unchanged.
            if (price.compareTo(priceSpread) == 0) return;
            // Off-tick prices leave the wheel unchanged, for example 10.005 with tick 0.01 leaves
            // remainder 0.005.
            if (price.remainder(priceSpread).compareTo(BigDecimal.ZERO) != 0) return;
            // The system property must be present; a null value fails the unboxing and lands in
            // the catch below with the wheel unchanged.
            int c = (Integer) Winvest.getInstance().getSysProperty("InputOrderPriceAdapterCount");
            int count = c;
            // Lower steps that would be zero or negative are dropped, for example price 0.03, tick
            // 0.01 and count 3 keep only 0.010 and 0.020.
            for (int i = count; i > 0; i--) {
                BigDecimal priceTmp = price.subtract(priceSpread.multiply(new BigDecimal(i)));
                if (priceTmp.compareTo(BigDecimal.ZERO) > 0) {
                    sources.add(priceTmp.setScale(3, BigDecimal.ROUND_UP));
                }
            }
            sources.add(price.setScale(3, BigDecimal.ROUND_UP));
            // Upper steps have no ceiling, so there are always count of them.
            for (int v = 1; v <= count; v++) {
                BigDecimal priceTmp = price.add(priceSpread.multiply(new BigDecimal(v)));
                sources.add(priceTmp.setScale(3, BigDecimal.ROUND_UP));
            }
            // The order shown is whatever PriceComparator defines, regardless of the order the
            // loops add items in.
            Collections.sort(sources, new PriceComparator());
            priceAdapter = new EnterOrderWheelPriceAdapter(this, sources);
            priceAdapter.setItemContentFormat(priceFormat);
            // A keyboard exists only after a span control has been touched. When it does, it gets
            // the new list and selects the typed price, scaled to match the list items.
            if(keyBoard != null) {
                keyBoard.setKeyBoardWheelViewAdapter(priceAdapter);
                keyBoard.setKeyBoardWheelItemByItem(price.setScale(3, BigDecimal.ROUND_UP));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * The side buttons validate and submit; the last-price, bid and ask views copy their price
     * into the price field. super.onClick runs for every id except when validation fails, which
     * returns first.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnModifyBuy:
            case R.id.btnModifySell:
                // Price is validated first, and its failure is the one shown if both checks would
                // fail.
                AbstractValidator vldPrice = new vldOrderPrice(priceSpanControl);
                AbstractValidator vldQty = new vldOrderQty(qtySpanControl);
                ValidationResult validResult = vldPrice.validate(this);
                if (validResult != null && validResult.hasError()) {
                    AlertMessageManager dlg = new AlertMessageManager(this);
                    dlg.show(validResult.getResultCode());
                    return;
                }
                // The quantity check is skipped for the MAMK market.
                if (!MarketID.MAMK.equals(marketID)) {
                    validResult = vldQty.validate(this);
                    if (validResult != null && validResult.hasError()) {
                        AlertMessageManager dlg = new AlertMessageManager(this);
                        dlg.show(validResult.getResultCode());
                        return;
                    }
                }
                // The same order item that came in as the launch argument is updated in place and
                // passed on, carrying the spread table, new price, new quantity and the
                // instrument's short name.
                orderItem.setSpreadTableCode(spreadTableCode);
                String priceStr = priceSpanControl.getText();
                orderItem.setNewOrderPrice(Utils.parseBigDecimal(priceStr));
                orderItem.setNewOrderQty(qtySpanControl.getCurrentValue());
                orderItem.getOrder().setShortName(instrumentShortName);
                this.winvest.launchActivity(this, "100004", new ActivityLaunchArgument(orderItem));
                break;
            case R.id.label_lastPrice_value:
                // The shown last price is already formatted; setPrice formats it again with
                // priceFormat.
                setPrice(lastPriceValue.getText().toString());
                break;
            case R.id.labelBestBid:
                // The tag holds the BigDecimal written by the latest snapshot, stream or bid/ask
                // update.
                setPrice(Utils.trim((BigDecimal)v.getTag()));
                break;
            case R.id.labelBestAsk:
                setPrice(Utils.trim((BigDecimal)v.getTag()));
                break;
        }
        super.onClick(v);
    }
    @Override
    public void setPrice(String price) {
        priceSpanControl.setText(FormatManager.PriceQtyFormatter.formatPrice(price, priceFormat));
    }
    @Override
    public void setQty(long qty) {
    }
    @Override
    public void enablePrice(boolean enable) {
    }
    @Override
    public void setGTD(Date date) {
    }
    @Override
    public void setMarketID(MarketID marketID) {
    }
    @Override
    public void setOrderType(OrderType orderType) {
    }
    /**
     * Stores the code, shows it, focuses the price editor, and starts the quote and
     * available-quantity tasks with the market set in onAttachedToWindow; both are tracked in
     * asyncTasks.
     */
    @Override
    public void setInstrumentCode(String instrumentCode) {
        try {
            this.instrumentCode = instrumentCode;
            ttlTextView labelCode = (ttlTextView) findViewById(R.id.labelStockCode);
            labelCode.setText(instrumentCode);
            priceSpanControl.requestEditerFocus();
            AbstractAsyncTask stockQuoteTask = (AbstractAsyncTask) new StockQuoteTask(marketID, instrumentCode).execute((Object[]) null);
            asyncTasks.add(stockQuoteTask);
            AbstractAsyncTask availableQtyTask = (AbstractAsyncTask) new AvailableQtyTask(marketID, instrumentCode).execute((Object[]) null);
            asyncTasks.add(availableQtyTask);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void setHeaderText(String text) {
    }
    /**
     * One spread table is shared by this screen's wheel, the price span control and the market
     * flipper; once it is set, updatePriceWheel can build lists.
     */
    @Override
    public void setSpreadTableCode(String spreadTableCode) {
        this.spreadTableCode = spreadTableCode;
        priceSpanControl.setSpreadTableCode(spreadTableCode);
        marketFlipper.setSpreadTableCode(spreadTableCode);
    }
    /**
     * Also called from quote results when no usable name is known, and always for VN markets on a
     * snapshot.
     */
    @Override
    public void setInstrumentShortName(String shortName) {
        this.instrumentShortName = shortName;
        ttlTextView txtInstrument = (ttlTextView) findViewById(R.id.txtStockName);
        txtInstrument.setText(shortName);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops streaming quotes when the screen is destroyed.
        marketFlipper.stopAAStockQuoteRequest();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Streaming restarts only once an instrument code is known; the first start comes from
        // StockQuoteTask after the initial snapshot.
        if (!Utils.isNullOrEmpty(instrumentCode)) {
            if(marketFlipper != null) {
                marketFlipper.startAAStockQuoteRequest(instrumentCode);
            }
        }
    }
    @Override
    public void setIsAddFavoriteEnable(Boolean isAddFavoriteEnable) {
    }
    @Override
    public void onPause() {
        super.onPause();
        // Streaming stops whenever the screen leaves the foreground and restarts in onResume.
        marketFlipper.stopAAStockQuoteRequest();
    }
    @Override
    public void onChanged(BigDecimal price) {
        // A queue price from the market flipper is formatted here and formatted again inside
        // setPrice.
        setPrice(FormatManager.PriceQtyFormatter.formatPrice(price, priceFormat));
    }
    @Override
    public void setLotSize(int lotSize) {
        this.lotSize = lotSize;
        // A lot size of 0 leaves the span step and wheel unchanged. Otherwise the span steps by
        // one lot and the wheel lists count multiples, for example lot 500 and count 5 give 500,
        // 1000, 1500, 2000 and 2500.
        if (this.lotSize != 0) {
            qtySpanControl.setSpeed(this.lotSize);
            ArrayList<Integer> source = new ArrayList<Integer>();
            // The system property must be present, as the cast is unboxed into an int.
            int count = (Integer) Winvest.getInstance().getSysProperty("InputOrderQtyAdapterCount");
            for (int i = 1; i <= count; i++) {
                source.add(i * this.lotSize);
            }
            qtyAdapter = new EnterOrderWheelQtyAdapter(this, source);
            qtyAdapter.setItemContentFormat("###,###");
        }
    }
    /**
     * Created with the default constructor during construction, so messages run on the looper of
     * the thread that built the activity; market and auction orders return early and keep their
     * market hint.
     */
    Handler currencyHandler = new Handler() {
        @Override
        public final void handleMessage(android.os.Message msg) {
            try {
                OrderType orderType = getOrderType();
                boolean result = OrderType.MARKET_ORDER == orderType || OrderType.AUCTION_ORDER == orderType;
                if (result) {
                    return;
                }
                String currencyCode = (String) msg.obj;
                String hint = ModifyOrderNewActivity.this.getCurrencyLabel(currencyCode);
                priceSpanControl.setTextHint(hint);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    /**
     * Stores the currency and posts it to currencyHandler, which sets the price hint on that
     * looper's thread. When buying power is per currency, it is fetched here for this currency.
     */
    @Override
    public void setCurrencyCode(String code) {
        this.currencyCode = code;
        Message msg = new Message();
        msg.obj = code;
        currencyHandler.sendMessage(msg);
        if (useCurrencyBuyingPower) {
            AbstractAsyncTask buyingPowerTask = (AbstractAsyncTask) new BuyingPowerTask(currencyCode).execute((Object[]) null);
            asyncTasks.add(buyingPowerTask);
        }
    }
    /**
     * Fetches buying power for one currency in the background and shows it with that currency's
     * label.
     */
    final class BuyingPowerTask extends RefreshListAsyncTask {
        private WeakReference<String> currencyRef = null;
        public BuyingPowerTask(String currencyCode) {
            // The currency is read through this reference both for the fetch and for the label.
            this.currencyRef = new WeakReference<String>(currencyCode);
        }
        @Override
        public final void doStuffWithResult(Object result) {
            BigDecimal buyingPower = (BigDecimal) result;
            // A null result, from a failed fetch, leaves the label as it was.
            if (buyingPower != null) {
                // Positive values are shown with amountFormat; zero or negative shows the currency
                // label with 0 formatted by priceFormat, so -500 is shown as zero.
                if (buyingPower.compareTo(BigDecimal.ZERO) > 0) {
                    String value = FormatManager.PriceQtyFormatter.formatPrice(buyingPower, amountFormat);
                    buyingPowerValue.setText(getCurrencyLabel(currencyRef.get()) + " " + value);
                } else {
                    buyingPowerValue.setText(getCurrencyLabel(currencyRef.get()) + " " + FormatManager.PriceQtyFormatter.formatPrice("0", priceFormat));
                }
            }
        }
        @Override
        public final Object doInBackground(Object[] parameters) {
            return fetchBuyingPower();
        }
        private BigDecimal fetchBuyingPower() {
            BigDecimal returnValue = null;
            try {
                // An exception is logged and null is returned, which doStuffWithResult treats as
                // no update.
                returnValue = inputOrderController.getBuyingPower(currencyRef.get());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return returnValue;
        }
    }
    /**
     * Fetches the sellable or available quantity for the instrument and shows it formatted.
     */
    final class AvailableQtyTask extends RefreshListAsyncTask {
        private MarketID marketId;
        private String instrumentCode;
        public AvailableQtyTask(MarketID marketId, String instrumentCode) {
            this.marketId = marketId;
            this.instrumentCode = instrumentCode;
        }
        @Override
        public final void doStuffWithResult(Object result) {
            Long availableQty = (Long) result;
            String value = FormatManager.PriceQtyFormatter.formatQty(availableQty);
            availableQtyValue.setText(value);
        }
        @Override
        public final Object doInBackground(Object[] parameters) {
            return fetchAvailableQty();
        }
        private Long fetchAvailableQty() {
            // Starts at 0 so a failed fetch still returns a value and the label shows a formatted
            // 0.
            long returnValue = 0;
            try {
                returnValue = inputOrderController.getAvailableQty(marketId, instrumentCode);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return returnValue;
        }
    }
    /**
     * Loads a quote snapshot, fills the quote labels, then hands the instrument to the market
     * flipper for streaming updates. The three-argument constructor marks a pull-to-refresh run;
     * the byte's value is ignored.
     */
    final class StockQuoteTask extends RefreshListAsyncTask {
          private MarketID marketId;
          private String instrumentCode;
          private boolean refreshing = false;
          public StockQuoteTask(MarketID marketId, String instrumentCode) {
              this.marketId = marketId;
              this.instrumentCode = instrumentCode;
          }
          public StockQuoteTask(MarketID marketId, String instrumentCode, byte refreshing) {
              this.refreshing = true;
              this.marketId = marketId;
              this.instrumentCode = instrumentCode;
          }
          @Override
          public final void doStuffWithResult(Object result) {
              StockQuoteResp resp = (StockQuoteResp) result;
              // The do-while(false) runs once; refresh completion below sits outside the try, so
              // it runs even when filling the labels throws.
              do {
                  try {
                      // Stays 0 when there is no quote, and is passed to the flipper as the quote
                      // type.
                      int real = 0;
                      if (resp != null && resp.getQuote() != null) {
                          real = resp.getReal();
                          StockQuoteInfoResp quoteInfoResp = (StockQuoteInfoResp) resp.getQuote();
                          lastPrice = quoteInfoResp.getLastPrice();
                          String lastPriceStr = FormatManager.PriceQtyFormatter.formatPrice(lastPrice, priceFormat);
                          lastPriceValue.setText(lastPriceStr);
                          String pricePercentChangeStr = quoteInfoResp.getPricePercentChange();
                          pricePercentChangeValue.setText(" " + pricePercentChangeStr + " ");
                          String priceChangeStr = Utils.trim(quoteInfoResp.getPriceChange());
                          priceChangeStr = Utils.trim(priceChangeStr);
                          priceChangeValue.setText(FormatManager.PriceQtyFormatter.formatPrice(priceChangeStr, priceFormat));
                          ttlTextView labelOpenValue = (ttlTextView) findViewById(R.id.labelOpenValue);
                          labelOpenValue.setText(FormatManager.PriceQtyFormatter.formatPrice(quoteInfoResp.getOpenPrice(), priceFormat));
                          ttlTextView labelPreCloseValue = (ttlTextView) findViewById(R.id.labelPrevCloseValue);
                          labelPreCloseValue.setText(FormatManager.PriceQtyFormatter.formatPrice(quoteInfoResp.getPrevClosePrice(), priceFormat));
                          ttlTextView labelLoHiValue = (ttlTextView) findViewById(R.id.label_Lo_hi_value);
                          labelLoHiValue.setText(FormatManager.PriceQtyFormatter.formatPrice(quoteInfoResp.getLowestPrice(), priceFormat, false, true) + "-" + FormatManager.PriceQtyFormatter.formatPrice(quoteInfoResp.getHighestPrice(), priceFormat, false, true));
                          BigDecimal bid = quoteInfoResp.getBidPrice();
                          BigDecimal ask = quoteInfoResp.getAskPrice();
                          bidButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(bid, priceFormat));
                          askButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(ask, priceFormat));
                          // The raw prices are kept as tags because the bid and ask click handler
                          // copies them into the price field.
                          bidButton.setTag(bid);
                          askButton.setTag(ask);
                          updateRiseFallColor(quoteInfoResp.getLastPrice(), quoteInfoResp.getPrevClosePrice());
                          boolean isVnMarket = winvest.isVnMarket(marketID);
                          // VN markets always take the quote's description as the name; other
                          // markets do so only when the name is empty or "-".
                          if (isVnMarket || Utils.isNullOrEmpty(instrumentShortName) || "-".equals(instrumentShortName)) {
                              setInstrumentShortName(quoteInfoResp.getDesp());
                          }
                      }
                      marketFlipper.setQuoteType(real);
                      // The flipper's stream is stopped before being started again, so each
                      // snapshot restarts streaming with the new quote.
                      marketFlipper.stopAAStockQuoteRequest();
                      if (resp != null) {
                          // The quote is passed even when null, as long as the response exists.
                          StockQuoteInfoResp quote = resp.getQuote();
                          marketFlipper.setQuote(quote);
                      }
                      marketFlipper.startAAStockQuoteRequest(ModifyOrderNewActivity.this.instrumentCode);
                      // Each streamed update sets the labels from float fields, computes change as
                      // last minus previous close, and computes percent change as that change over
                      // previous close at scale 10. For example 10.5 against 10.0 gives 0.5 and
                      // 0.05. The views are looked up by id for each update.
                      marketFlipper.setQuotePriceListener(new IAAStockStreamQuoteListener() {
                          public void quoteStreamingResponse(AAQuoteData data) {
                              if (data != null) {
                                  try {
                                      ttlTextView lastPriceValue = (ttlTextView) findViewById(R.id.label_lastPrice_value);
                                      ttlTextView priceChangeValue = (ttlTextView) findViewById(R.id.label_price_change_value);
                                      ttlTextView pricePercentChangeValue = (ttlTextView) findViewById(R.id.label_price_percent_change_value);
                                      ttlTextView labelOpenValue = (ttlTextView) findViewById(R.id.labelOpenValue);
                                      ttlTextView labelPreCloseValue = (ttlTextView) findViewById(R.id.labelPrevCloseValue);
                                      ttlTextView labelLoHiValue = (ttlTextView) findViewById(R.id.label_Lo_hi_value);
                                      BigDecimal bidPrice = Utils.parseBigDecimal(Float.valueOf(data.getBid()));
                                      BigDecimal askPrice = Utils.parseBigDecimal(Float.valueOf(data.getAsk()));
                                      BigDecimal lastPrice = Utils.parseBigDecimal(Float.valueOf(data.getLast()));
                                      Utils.parseBigDecimal(Float.valueOf(data.getOpen()));
                                      BigDecimal preClosePrice = Utils.parseBigDecimal(Float.valueOf(data.getPrevClose()));
                                      BigDecimal priceChange = BigDecimal.ZERO;
                                      if (lastPrice != null && preClosePrice != null) {
                                          priceChange = lastPrice.subtract(preClosePrice);
                                      }
                                      // Percent change stays "-" when previous close is null or
                                      // zero, which avoids dividing by zero.
                                      String priceChangePercent = "-";
                                      if (preClosePrice != null && preClosePrice.compareTo(BigDecimal.ZERO) != 0 && priceChange != null) {
                                          try {
                                              BigDecimal changePercent = priceChange.divide(preClosePrice, 10, BigDecimal.ROUND_HALF_UP);
                                              priceChangePercent = FormatManager.PriceQtyFormatter
                                                      .toPercentageString(changePercent, 3);
                                          } catch (Exception e) {
                                              e.printStackTrace();
                                          }
                                      }
                                      labelOpenValue.setText(FormatManager.PriceQtyFormatter
                                                      .formatPrice(Float.valueOf(data.getOpen()), priceFormat));
                                      labelPreCloseValue.setText(FormatManager.PriceQtyFormatter
                                                      .formatPrice(Float.valueOf(data.getPrevClose()), priceFormat));
                                      String loHiText = FormatManager.PriceQtyFormatter
                                                      .formatPrice(Float.valueOf(data.getLow()), priceFormat, false, true)
                                                      + "-" + FormatManager.PriceQtyFormatter
                                                      .formatPrice(Float.valueOf(data.getHigh()), priceFormat, false, true);
                                      labelLoHiValue.setText(loHiText);
                                      bidButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(bidPrice, priceFormat));
                                      askButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(askPrice, priceFormat));
                                      bidButton.setTag(bidPrice);
                                      askButton.setTag(askPrice);
                                      lastPriceValue.setText(FormatManager.PriceQtyFormatter.formatPrice(lastPrice, priceFormat));
                                      priceChangeValue.setText(FormatManager.PriceQtyFormatter
                                                      .formatPrice(Utils.trim(priceChange), priceFormat));
                                      pricePercentChangeValue.setText(" " + priceChangePercent + " ");
                                      // If lastPrice or preClosePrice is null this throws; the
                                      // labels above are already set and the catch below logs it.
                                      updateRiseFallColor(lastPrice, preClosePrice);
                                      // Unlike the snapshot, the stream fills the name only when
                                      // none is known, even for VN markets.
                                      if (Utils.isNullOrEmpty(instrumentShortName) || "-".equals(instrumentShortName)) {
                                          setInstrumentShortName(data.getDesp());
                                      }
                                  } catch (Exception ex) {
                                      ex.printStackTrace();
                                  }
                              }
                          }
                      });
                      // Best bid and ask from the flipper overwrite both the texts and the tags
                      // read by the bid and ask click handler.
                      marketFlipper.setOnBidAskUpdateListener(new IBidAskUpdateListener() {
                          @Override
                          public final void onBidAskPriceUpdate(BigDecimal bestBidPrice, BigDecimal bestAskPrice) {
                              bidButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(bestBidPrice, priceFormat));
                              askButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(bestAskPrice, priceFormat));
                              bidButton.setTag(bestBidPrice);
                              askButton.setTag(bestAskPrice);
                          }
                      });
                  } catch (Exception ex) {
                      ex.printStackTrace();
                  }
              } while (false);
              // Only the pull-to-refresh run ends the refresh indicator.
              if (refreshing) {
                  refreshScroll.onRefreshComplete();
              }
          }
          @Override
          public final Object doInBackground(Object[] parameters) {
              return fetchStockQuote();
          }
          /**
           * Builds a quote request that carries the flipper's chart width and height. Any
           * exception is logged and null is returned, so doStuffWithResult skips the labels but
           * still restarts streaming.
           */
          private StockQuoteResp fetchStockQuote() {
              StockQuoteResp returnValue = null;
              try {
                  StockQuoteReq req = new StockQuoteReq();
                  req.setInstrumentID(instrumentCode);
                  req.setMarketCode(marketId.getCode());
                  int[] chartSize = marketFlipper.getChartSize();
                  req.setChartW(chartSize[0]);
                  req.setChartH(chartSize[1]);
                  returnValue = inputOrderController.getStockQuoteResponse(req);
              } catch (Exception ex) {
                  ex.printStackTrace();
              }
              return returnValue;
          }
    }
}
