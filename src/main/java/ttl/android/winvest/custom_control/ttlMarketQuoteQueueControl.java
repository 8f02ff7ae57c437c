/*
 * Shows a stock's best bid and ask, five price levels on each side with their queued volume and
 * order count, the last two trades, and a page of detail figures, all inside a view flipper that
 * the user pages through with flings. Data comes in two ways: setQuote fills every view from a
 * StockQuoteInfoResp snapshot and its spread table, while startAAStockQuoteRequest starts an
 * AAQuoteRequest whose callbacks reach quoteRequestDidResponse. Both paths work out each level's
 * price by stepping from the best price by the current spread, and store that price as the
 * button's tag. onClick reads the tag back and passes it to the OnQueueChangedListener. The
 * constructors run initView, which binds every view and creates the request, so all other methods
 * depend on it having finished.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.valletro.datafeed.AAQuoteRequest;
import com.valletro.datafeed.listener.AAQuoteRequestListener;
import com.valletro.model.AAQuoteData;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ttl.android.utility.FormatManager;
import ttl.android.utility.FormatterUtil;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.view.ttlViewFlipper;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.model.ui.market.SpreadPriceTableResp;
import ttl.android.winvest.model.ui.market.SpreadTableItemResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;
import ttl.android.winvest.pub.R;

/**
 * Acts as its own click handler for the price buttons, touch handler for the flipper container,
 * gesture listener for flings, and callback target for the quote request.
 */
public class ttlMarketQuoteQueueControl extends ttlLinearLayout implements View.OnClickListener, View.OnTouchListener,
		GestureDetector.OnGestureListener, AAQuoteRequestListener {

	/**
	 * Shared app object; the price and amount format patterns used throughout are read from its
	 * company properties.
	 */
	private Winvest winvest = Winvest.getInstance();

	/**
	 * Kept so onFling can load the slide animations.
	 */
	private Context context;
	// Defining a GestureDetector
	private GestureDetector gestureDetector;
	/**
	 * Holds the pages that onFling moves between with showNext and showPrevious.
	 */
	private ttlViewFlipper viewFlipper;

	/**
	 * The detail page's own bid and ask buttons; they show the same values and carry the same
	 * price tags as bidPriceButton and askPriceButton.
	 */
	private ttlBidAskQueueButton detailBidButton;
	private ttlBidAskQueueButton detailAskButton;

	private ttlTextView detailOpenLabel;
	private ttlTextView detailVolumeLabel;
	private ttlTextView detailTurnoverLabel;
	private ttlTextView detailPrevCloseLabel;

	private ttlTextView epsLabel;
	private ttlTextView currencyLabel;
	private ttlTextView peLabel;
	private ttlTextView yieldLabel;
	private ttlTextView dividendPayoutLabel;

	private ttlTextView marketCapLabel;
	private ttlTextView lotSizeLabel;
	private ttlTextView week52LowLabel;
	private ttlTextView week52HighLabel;

	/**
	 * Best bid and best ask buttons for the queue page, each followed by its five level buttons;
	 * level buttons 1 to 5 match queue index 0 to 4 in the fill methods.
	 */
	private ttlBidAskQueueButton bidPriceButton;
	private ttlOrderPriceQueueButton bidQueue1Button;
	private ttlOrderPriceQueueButton bidQueue2Button;
	private ttlOrderPriceQueueButton bidQueue3Button;
	private ttlOrderPriceQueueButton bidQueue4Button;
	private ttlOrderPriceQueueButton bidQueue5Button;

	private ttlBidAskQueueButton askPriceButton;
	private ttlOrderPriceQueueButton askQueue1Button;
	private ttlOrderPriceQueueButton askQueue2Button;
	private ttlOrderPriceQueueButton askQueue3Button;
	private ttlOrderPriceQueueButton askQueue4Button;
	private ttlOrderPriceQueueButton askQueue5Button;

	private ttlTextView lastTransactionTimeLabel;
	private ttlTextView lastTransactionPriceLabel;
	private ttlTextView lastTransactionQtyLabel;
	private ttlTextView lastTransactionTypeLabel;

	private ttlTextView secondTransactionTimeLabel;
	private ttlTextView secondTransactionPriceLabel;
	private ttlTextView secondTransactionQtyLabel;
	private ttlTextView secondTransactionTypeLabel;

	private ttlTextView openValueLabel;
	private ttlTextView queueTurnoverLabel;
	private ttlTextView volumeLabel;

	/**
	 * Receives the price tagged on whichever price button is tapped; it may stay null, in which
	 * case taps are only logged.
	 */
	private OnQueueChangedListener queueChangedListener;

	// Spread Price
	private BigDecimal bidSpread;
	/**
	 * Like bidSpread above, this holds the price step between levels; each setQuote call and each
	 * successful stream response overwrites it.
	 */
	private BigDecimal askSpread;

	/**
	 * Key for spread lookups in SpreadPriceCacheManager; only the streaming path reads it, so set
	 * it before starting the request.
	 */
	private String spreadTableCode;

	// AA Stock quote request
	private AAQuoteRequest quoteRequest;

	/**
	 * Read once in initView and used for volume and turnover, while prices use the PriceFormat
	 * property read on each update.
	 */
	private String amountFormat;

	/**
	 * Receives the raw AAQuoteData on every successful stream response, before the views are
	 * updated.
	 */
	private IAAStockStreamQuoteListener quotePriceListener;

	// is first response indicator
	private boolean firstResponse = true;

	/**
	 * Both constructors hand off to initView, so code-built and XML-inflated instances are set up
	 * the same way.
	 */
	public ttlMarketQuoteQueueControl(Context context) {
		super(context);
		initView(context);
	}

	public ttlMarketQuoteQueueControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Inflates the layout, binds views, blanks them and creates the quote request. Any exception
	 * is printed and swallowed, which leaves fields from the failing step onward unset.
	 */
	private void initView(Context context) {
		try {
			amountFormat = (String) winvest.getCompanyProperty("AmountFormat");
			this.context = context;
			// Touches on the flipper container go through onTouch into this detector, which calls
			// back the gesture methods below.
			gestureDetector = new GestureDetector(this);
			setOrientation(LinearLayout.VERTICAL);
			setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			// Must come before the findViewById calls, because every id below is looked up in this
			// inflated tree.
			addView(LayoutInflater.from(context).inflate(R.layout.market_quote_fliper_layout, null));

			viewFlipper = (ttlViewFlipper) findViewById(R.id.viewFlipperQuote);
			((ttlLinearLayout) findViewById(R.id.LinearLayoutFlipper)).setOnTouchListener(this);

			// Binding has to come before the clear calls, because clearQueueViews and
			// clearDetailViews write straight to these fields.
			bindBidAskViews();
			bindDetailViews();

			clearQueueViews();
			clearDetailViews();

			// Created with an empty symbol; startAAStockQuoteRequest supplies the real symbol
			// before it starts.
			quoteRequest = new AAQuoteRequest(this.context, "");
			quoteRequest.setAAQuoteRequestListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds the detail page views. The two detail price buttons get the same text and label id as
	 * the queue page pair, and click listeners, so tapping them also reports a price.
	 */
	private void bindDetailViews() {
		detailBidButton = (ttlBidAskQueueButton) findViewById(R.id.btnDetailBidPrice);
		detailBidButton.setBidAskText(R.string.Bid);
		detailBidButton.setBidAskLabelID("price_bid");

		detailAskButton = (ttlBidAskQueueButton) findViewById(R.id.btnDetailAskPrice);
		detailAskButton.setBidAskText(R.string.Ask);
		detailAskButton.setBidAskLabelID("price_ask");

		detailOpenLabel = (ttlTextView) findViewById(R.id.label_detail_open_value);
		detailVolumeLabel = (ttlTextView) findViewById(R.id.label_detail_volume_value);
		detailTurnoverLabel = (ttlTextView) findViewById(R.id.label_detail_turnover_value);
		detailPrevCloseLabel = (ttlTextView) findViewById(R.id.label_prev_close_value);

		epsLabel = (ttlTextView) findViewById(R.id.label_eps_value);
		currencyLabel = (ttlTextView) findViewById(R.id.label_currency);
		peLabel = (ttlTextView) findViewById(R.id.label_pe_value);
		yieldLabel = (ttlTextView) findViewById(R.id.label_yield_value);
		dividendPayoutLabel = (ttlTextView) findViewById(R.id.label_div_payout_value);

		marketCapLabel = (ttlTextView) findViewById(R.id.label_market_cap_value);
		lotSizeLabel = (ttlTextView) findViewById(R.id.label_lot_size_value);
		week52LowLabel = (ttlTextView) findViewById(R.id.label_52_week_lo_value);
		week52HighLabel = (ttlTextView) findViewById(R.id.label_52_week_hi_value);

		detailBidButton.setOnClickListener(this);
		detailAskButton.setOnClickListener(this);
	}

	/**
	 * Binds the queue page views and registers the twelve bid and ask price buttons with onClick;
	 * the trade and summary labels are display only.
	 */
	private void bindBidAskViews() {
		bidPriceButton = (ttlBidAskQueueButton) findViewById(R.id.btnBidPrice);
		bidPriceButton.setBidAskText(R.string.Bid);
		bidPriceButton.setBidAskLabelID("price_bid");
		bidQueue1Button = (ttlOrderPriceQueueButton) findViewById(R.id.btnBidQueue1);
		bidQueue2Button = (ttlOrderPriceQueueButton) findViewById(R.id.btnBidQueue2);
		bidQueue3Button = (ttlOrderPriceQueueButton) findViewById(R.id.btnBidQueue3);
		bidQueue4Button = (ttlOrderPriceQueueButton) findViewById(R.id.btnBidQueue4);
		bidQueue5Button = (ttlOrderPriceQueueButton) findViewById(R.id.btnBidQueue5);

		askPriceButton = (ttlBidAskQueueButton) findViewById(R.id.btnAskPrice);
		askPriceButton.setBidAskText(R.string.Ask);
		askPriceButton.setBidAskLabelID("price_ask");
		askQueue1Button = (ttlOrderPriceQueueButton) findViewById(R.id.btnAskQueue1);
		askQueue2Button = (ttlOrderPriceQueueButton) findViewById(R.id.btnAskQueue2);
		askQueue3Button = (ttlOrderPriceQueueButton) findViewById(R.id.btnAskQueue3);
		askQueue4Button = (ttlOrderPriceQueueButton) findViewById(R.id.btnAskQueue4);
		askQueue5Button = (ttlOrderPriceQueueButton) findViewById(R.id.btnAskQueue5);

		bidPriceButton.setOnClickListener(this);
		bidQueue1Button.setOnClickListener(this);
		bidQueue2Button.setOnClickListener(this);
		bidQueue3Button.setOnClickListener(this);
		bidQueue4Button.setOnClickListener(this);
		bidQueue5Button.setOnClickListener(this);
		askPriceButton.setOnClickListener(this);
		askQueue1Button.setOnClickListener(this);
		askQueue2Button.setOnClickListener(this);
		askQueue3Button.setOnClickListener(this);
		askQueue4Button.setOnClickListener(this);
		askQueue5Button.setOnClickListener(this);

		openValueLabel = (ttlTextView) findViewById(R.id.label_open_value);
		volumeLabel = (ttlTextView) findViewById(R.id.label_volume_value);
		queueTurnoverLabel = (ttlTextView) findViewById(R.id.label_turnover_value);

		lastTransactionTimeLabel = (ttlTextView) findViewById(R.id.label_lastTransationTime_value);
		lastTransactionQtyLabel = (ttlTextView) findViewById(R.id.label_lastTransationQty_value);
		lastTransactionPriceLabel = (ttlTextView) findViewById(R.id.label_lastTransationPrice_value);
		lastTransactionTypeLabel = (ttlTextView) findViewById(R.id.label_lastTransationType_value);

		secondTransactionTimeLabel = (ttlTextView) findViewById(R.id.label_secondTransationTime_value);
		secondTransactionQtyLabel = (ttlTextView) findViewById(R.id.label_secondTransationQty_value);
		secondTransactionPriceLabel = (ttlTextView) findViewById(R.id.label_secondTransationPrice_value);
		secondTransactionTypeLabel = (ttlTextView) findViewById(R.id.label_secondTransationType_value);

	}

	/**
	 * Fills both pages from a snapshot. The views are blanked first, so a null resp leaves an
	 * empty control and no stale values. The currency label is cleared here because
	 * clearDetailViews does not touch it, and only the streaming path sets it.
	 */
	public void setQuote(StockQuoteInfoResp resp) {
		clearQueueViews();
		clearDetailViews();
		currencyLabel.setText("");
		if (resp != null) {

			// Repeats the outer null check, so it is always true here.
			if (resp != null) {
				try {
					String priceFormat = (String) winvest.getCompanyProperty("PriceFormat");
					BigDecimal bid = resp.getBidPrice();
					BigDecimal ask = resp.getAskPrice();

					// The formatted bid goes on both pages, and the unformatted BigDecimal becomes
					// the tag that onClick forwards.
					bidPriceButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(bid, priceFormat));
					bidPriceButton.setTag(bid);
					detailBidButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(bid, priceFormat));
					detailBidButton.setTag(bid);

					// With no spread table both lists stay null, and every level button then shows
					// "0k" and "(0)" while still being tagged with its computed price.
					SpreadPriceTableResp spreadTable = resp.getSpreadPriceTable();
					CopyOnWriteArrayList<SpreadTableItemResp> bidSpreadTableItemList = null;
					CopyOnWriteArrayList<SpreadTableItemResp> askSpreadTableItemList = null;
					if (spreadTable != null) {
						bidSpreadTableItemList = spreadTable.getBidQueue();
						askSpreadTableItemList = spreadTable.getAskQueue();
					}

					// Each level steps down from the bid by the spread. For example, bid 10.00 and
					// bidSpread 0.02 give tags of 10.00, 9.98, 9.96, 9.94 and 9.92 on levels 1 to
					// 5.
					bidSpread = resp.getBidSpread();
					setQueueButton(bidSpreadTableItemList, bid, bidQueue1Button, 0);
					// If the bid or the spread is null, the price passed is null, so that button's
					// tag becomes null and taps on it are ignored.
					setQueueButton(bidSpreadTableItemList, (bid != null && bidSpread != null) ? bid.subtract(bidSpread
							.multiply(new BigDecimal(1))) : null, bidQueue2Button, 1);
					setQueueButton(bidSpreadTableItemList, (bid != null && bidSpread != null) ? bid.subtract(bidSpread
							.multiply(new BigDecimal(2))) : null, bidQueue3Button, 2);
					setQueueButton(bidSpreadTableItemList, (bid != null && bidSpread != null) ? bid.subtract(bidSpread
							.multiply(new BigDecimal(3))) : null, bidQueue4Button, 3);
					setQueueButton(bidSpreadTableItemList, (bid != null && bidSpread != null) ? bid.subtract(bidSpread
							.multiply(new BigDecimal(4))) : null, bidQueue5Button, 4);

					askPriceButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(ask, priceFormat));
					askPriceButton.setTag(ask);
					detailAskButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(ask, priceFormat));
					detailAskButton.setTag(ask);

					// Ask levels step upward. For example, ask 10.02 and askSpread 0.02 give
					// 10.02, 10.04, 10.06, 10.08 and 10.10.
					askSpread = resp.getAskSpread();
					setQueueButton(askSpreadTableItemList, ask, askQueue1Button, 0);
					setQueueButton(askSpreadTableItemList, (ask != null && askSpread != null) ? ask.add(askSpread
							.multiply(new BigDecimal(1))) : null, askQueue2Button, 1);
					setQueueButton(askSpreadTableItemList, (ask != null && askSpread != null) ? ask.add(askSpread
							.multiply(new BigDecimal(2))) : null, askQueue3Button, 2);
					setQueueButton(askSpreadTableItemList, (ask != null && askSpread != null) ? ask.add(askSpread
							.multiply(new BigDecimal(3))) : null, askQueue4Button, 3);
					setQueueButton(askSpreadTableItemList, (ask != null && askSpread != null) ? ask.add(askSpread
							.multiply(new BigDecimal(4))) : null, askQueue5Button, 4);

				} catch (Exception ex) {
					// An exception here skips the remaining queue buttons, but the detail section
					// below still runs.
					ex.printStackTrace();
				}
			}

			// This section is outside any try block, so an exception thrown here reaches the
			// caller. The detail bid and ask text is written again here with the same format.
			String priceFormat = (String) winvest.getCompanyProperty("PriceFormat");
			// ttlView update

			detailBidButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(resp.getBidPrice(), priceFormat));
			detailAskButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(resp.getAskPrice(), priceFormat));
			detailOpenLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(resp.getOpenPrice(), priceFormat));
			// Volume and turnover go through formatPrice with amountFormat instead of the price
			// pattern.
			detailVolumeLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(resp.getVolume(), amountFormat));
			detailTurnoverLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(resp.getTurnover(), amountFormat));
			detailPrevCloseLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(resp.getPrevClosePrice(), priceFormat));

			epsLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(resp.getEPS(), priceFormat));
			peLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(resp.getPERatio(), priceFormat));
			yieldLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(resp.getYield(), priceFormat));
			dividendPayoutLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(resp.getDividend(), priceFormat));

			// Market cap uses a fixed two-decimal grouping pattern instead of a company property.
			marketCapLabel.setText(FormatterUtil.formatLongBigDecimal(resp.getMarketCap(), "#,##0.00"));
			lotSizeLabel.setText(FormatManager.PriceQtyFormatter.formatQty(Long.valueOf(resp.getLotSize())));
			week52LowLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(resp.getWeekLow52W(), priceFormat));
			week52HighLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(resp.getWeekHigh52W(), priceFormat));
		}
	}

	/**
	 * Fills one level button from a spread table list. The tag is set first, so the button carries
	 * its price even when the list has no entry for this level. A missing list, a missing entry or
	 * a null item leaves the text at "0k" and "(0)".
	 */
	private static void setQueueButton(List<SpreadTableItemResp> queues, BigDecimal price, ttlOrderPriceQueueButton btn,
			int queueNo) {
		try {
			String queueVolume = "0k";
			int orderCount = 0;

			btn.setTag(price);
			if (queues != null && !queues.isEmpty()) {
				if (queues.size() > queueNo) {
					SpreadTableItemResp item = queues.get(queueNo);
					if (item != null) {
						BigDecimal volume = item.getVolume();
						if (volume != null) {
							// Shows volume in thousands. 25000 becomes "25k" and 1500 becomes
							// "1.5k". Dividing by 1000 always terminates, so the exact divide
							// cannot throw.
							volume = volume.divide(new BigDecimal(1000));
						} else {
							volume = BigDecimal.ZERO;
						}
						queueVolume = String.valueOf(volume) + "k";
						// A null broker count shows as "(0)".
						orderCount = (item.getBrokerQueued() != null) ? item.getBrokerQueued().intValue() : 0;
					}
				}
			}
			btn.setButtonText(queueVolume, "(" + String.valueOf(orderCount) + ")");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * isAsk swaps which of the two drawables the bid and ask buttons on both pages get. The ten
	 * level buttons always use the preference buy colour for bids and the sell colour for asks,
	 * whatever isAsk is.
	 */
	public void setPriceQueueColor(boolean isAsk) {
		int buyColor = WinvestPreferenceManager.getInstance().getBuyColor();
		int sellColor = WinvestPreferenceManager.getInstance().getSellColor();

		if (isAsk) {
			bidPriceButton.setButtonDrawable(R.drawable.askbidprice_green_drawable_selector);
			askPriceButton.setButtonDrawable(R.drawable.askbidprice_red_drawable_selector);
			detailBidButton.setButtonDrawable(R.drawable.askbidprice_green_drawable_selector);
			detailAskButton.setButtonDrawable(R.drawable.askbidprice_red_drawable_selector);
		} else {
			bidPriceButton.setButtonDrawable(R.drawable.askbidprice_red_drawable_selector);
			askPriceButton.setButtonDrawable(R.drawable.askbidprice_green_drawable_selector);
			detailBidButton.setButtonDrawable(R.drawable.askbidprice_red_drawable_selector);
			detailAskButton.setButtonDrawable(R.drawable.askbidprice_green_drawable_selector);
		}
		bidQueue1Button.setButtonTextColor(buyColor);
		bidQueue2Button.setButtonTextColor(buyColor);
		bidQueue3Button.setButtonTextColor(buyColor);
		bidQueue4Button.setButtonTextColor(buyColor);
		bidQueue5Button.setButtonTextColor(buyColor);
		askQueue1Button.setButtonTextColor(sellColor);
		askQueue2Button.setButtonTextColor(sellColor);
		askQueue3Button.setButtonTextColor(sellColor);
		askQueue4Button.setButtonTextColor(sellColor);
		askQueue5Button.setButtonTextColor(sellColor);
	}

	/**
	 * Blanks the text of the queue page views only. Button tags keep their last prices until the
	 * next quote replaces them.
	 */
	private void clearQueueViews() {
		bidPriceButton.setBidAskValue("");
		bidQueue1Button.setButtonText("", "");
		bidQueue2Button.setButtonText("", "");
		bidQueue3Button.setButtonText("", "");
		bidQueue4Button.setButtonText("", "");
		bidQueue5Button.setButtonText("", "");

		askPriceButton.setBidAskValue("");
		askQueue1Button.setButtonText("", "");
		askQueue2Button.setButtonText("", "");
		askQueue3Button.setButtonText("", "");
		askQueue4Button.setButtonText("", "");
		askQueue5Button.setButtonText("", "");

		lastTransactionTimeLabel.setText("");
		lastTransactionQtyLabel.setText("");
		lastTransactionPriceLabel.setText("");
		lastTransactionTypeLabel.setText("");

		secondTransactionTimeLabel.setText("");
		secondTransactionQtyLabel.setText("");
		secondTransactionPriceLabel.setText("");
		secondTransactionTypeLabel.setText("");

		openValueLabel.setText("");
		queueTurnoverLabel.setText("");
		volumeLabel.setText("");
	}

	/**
	 * Blanks the detail page values; currencyLabel is handled by setQuote.
	 */
	private void clearDetailViews() {
		detailBidButton.setBidAskValue("");
		detailAskButton.setBidAskValue("");

		detailOpenLabel.setText("");
		detailVolumeLabel.setText("");
		detailTurnoverLabel.setText("");
		detailPrevCloseLabel.setText("");

		epsLabel.setText("");
		peLabel.setText("");
		yieldLabel.setText("");
		dividendPayoutLabel.setText("");

		marketCapLabel.setText("");
		lotSizeLabel.setText("");
		week52LowLabel.setText("");
		week52HighLabel.setText("");
	}

	/** Gesture Detector **/
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Passes every touch to the detector. Its result becomes the touch result, which is why
		// onDown must return true.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true claims the down event, so the container keeps getting the move and up
		// events; without that, onFling would never fire.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Horizontal swipes are checked first, with a 120-pixel threshold. For example, a start at
		// x 400 and an end at x 250 is a 150-pixel left swipe, which shows the next page. Velocity
		// is not used.
		if (e1.getX() - e2.getX() > 120) {
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.left_in));
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.left_out));
			viewFlipper.showNext();
			return true;
		} else if (e1.getX() - e2.getX() < -120) {
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.right_in));
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.right_out));
			viewFlipper.showPrevious();
			return true;
		} else if (e1.getY() - e2.getY() > 200) {
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
			viewFlipper.showNext();
			return true;
		} else if (e1.getY() - e2.getY() < -200) {
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_down_in));
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_down_out));
			viewFlipper.showPrevious();
			return true;
		}
		// Shorter flings are not consumed.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Scrolls are left unhandled, so only completed flings change the page.
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/** End of Gesture Detector **/

	@Override
	public void onClick(View v) {
		// Every view registered here carries a BigDecimal tag or none at all. A null tag, set
		// before any quote or when a level price could not be computed, is only logged.
		BigDecimal price = (BigDecimal) v.getTag();
		Logr.d("Market Quote price", "price:" + price);
		if (queueChangedListener != null && price != null) {
			queueChangedListener.onChanged(price);
		}
	}

	/**
	 * Replaces any earlier listener; passing null turns tap reporting off.
	 */
	public void setOnQueueChangedListener(OnQueueChangedListener listener) {
		queueChangedListener = listener;
	}

	/** AA Stock Stream Request **/
	public void setSpreadTableCode(String spreadTableCode) {
		// Needed only by quoteRequestDidResponse, which uses it to look up spreads.
		this.spreadTableCode = spreadTableCode;
	}

	public void setQuotePriceListener(IAAStockStreamQuoteListener listener) {
		this.quotePriceListener = listener;
	}

	/**
	 * A null or empty symbol leaves the request untouched; otherwise the symbol is set and the
	 * request started.
	 */
	public void startAAStockQuoteRequest(String symbol) {
		if (!Utils.isNullOrEmpty(symbol)) {
			quoteRequest.setSymbol(symbol);
			quoteRequest.start();
		}
	}

	/**
	 * Relies on initView having created quoteRequest.
	 */
	public void stopAAStockQuoteRequest() {
		quoteRequest.stop();
	}

	@Override
	public void quoteRequestDidResponse(AAQuoteRequest quoteRequest) {
		try {

			// check if the quote request is same to preloaded quote request
			if (quoteRequest == this.quoteRequest) {
				// quoteRequest not failed
				if (quoteRequest.isSuccess()) {
					// if the streaming mode is off and this is not the first response,
					// stop the quote
					if (!WinvestPreferenceManager.getInstance().getIsStreaming() && !firstResponse) {
						// firstResponse is only cleared after a success has been handled, so with
						// streaming off the request stops on the second successful response, and
						// that response is still displayed.
						quoteRequest.stop();
					}
					final AAQuoteData quoteData = quoteRequest.quoteData();

					// Called even when quoteData is null, so listeners must handle that case.
					if (quotePriceListener != null) {
						quotePriceListener.quoteStreamingResponse(quoteData);
					}

					// Quote Data present
					if (quoteData != null) {
						try {
							// The queue page uses priceFormat, and the detail block reads the same
							// property again as detailPriceFormat.
							String priceFormat = (String) winvest.getCompanyProperty("PriceFormat");
							// ttlView update
							if (quoteData != null) {
								try {

									String detailPriceFormat = (String) winvest.getCompanyProperty("PriceFormat");

									detailBidButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(
											Float.valueOf(quoteData.getBid()), detailPriceFormat));
									detailAskButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(
											Float.valueOf(quoteData.getAsk()), detailPriceFormat));
									detailOpenLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
											Float.valueOf(quoteData.getOpen()), detailPriceFormat));
									detailVolumeLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
											Long.valueOf(quoteData.getVolume()), amountFormat));
									detailTurnoverLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
											Long.valueOf(quoteData.getTurnover()), amountFormat));
									detailPrevCloseLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
											Float.valueOf(quoteData.getPrevClose()), detailPriceFormat));

									epsLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
											Float.valueOf(quoteData.getEPS()), detailPriceFormat));
									// The currency appears in parentheses and is only set on this
									// path.
									currencyLabel.setText("(" + quoteData.getCurrency() + ")");
									peLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
											Float.valueOf(quoteData.getPERatio()), detailPriceFormat));
									// Yield is passed as it comes, without the Float.valueOf
									// wrapping the other fields get.
									yieldLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(quoteData.getYield(),
											detailPriceFormat));
									dividendPayoutLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
											Float.valueOf(quoteData.getDividend()), detailPriceFormat));

									lotSizeLabel.setText(FormatManager.PriceQtyFormatter.formatQty(
											Float.valueOf(quoteData.getLotSize())));
									week52LowLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
											Float.valueOf(quoteData.getWeekLow52W()), detailPriceFormat));
									week52HighLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
											Float.valueOf(quoteData.getWeekHigh52W()), detailPriceFormat));

								} catch (Exception ex) {
									// A failure in the detail block does not stop the queue table
									// update below.
									ex.printStackTrace();
								}
							}

							// update queue table
							float[] bidQueues = (float[]) quoteData.getBidOrder();
							float[] askQueues = (float[]) quoteData.getAskOrder();

							// Order arrays give order counts per level and share arrays give
							// volumes, with index 0 as the best level. A cast failure jumps to the
							// outer catch and skips everything after this point.
							float[] bidQueueVolumes = (float[]) quoteData.getBidShare();
							float[] askQueueVolumes = (float[]) quoteData.getAskShare();

							// Parse Bid/Offer price
							BigDecimal bidPrice = Utils.parseBigDecimal(Float.valueOf(quoteData.getBid()));
							BigDecimal askPrice = Utils.parseBigDecimal(Float.valueOf(quoteData.getAsk()));

							// The float prices are converted to BigDecimal so they can be tags and
							// take part in the level arithmetic. These writes replace the detail
							// bid and ask text set above.
							bidPriceButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(bidPrice, priceFormat));
							bidPriceButton.setTag(bidPrice);
							detailBidButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(bidPrice, priceFormat));
							detailBidButton.setTag(bidPrice);
							askPriceButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(askPrice, priceFormat));
							askPriceButton.setTag(askPrice);
							detailAskButton.setBidAskValue(FormatManager.PriceQtyFormatter.formatPrice(askPrice, priceFormat));
							detailAskButton.setTag(askPrice);

							// Bid/Ask Spread
							SpreadePriceResp spreadResp = null;
							// The spread is looked up separately at the bid and at the ask price.
							// A miss gives ZERO, which makes all five levels on that side carry
							// the same price as level 1.
							spreadResp = SpreadPriceCacheManager.getInstance().getSpreadPrice(spreadTableCode, bidPrice);
							bidSpread = (spreadResp != null) ? spreadResp.getSpreadPrice() : BigDecimal.ZERO;

							spreadResp = SpreadPriceCacheManager.getInstance().getSpreadPrice(spreadTableCode, askPrice);
							askSpread = (spreadResp != null) ? spreadResp.getSpreadPrice() : BigDecimal.ZERO;

							// Level prices follow the same rule as setQuote, but volumes and
							// counts come from the stream arrays instead of a spread table.
							setOrderQueueButton(bidQueues, bidQueueVolumes, bidPrice, bidQueue1Button, 0);
							setOrderQueueButton(
									bidQueues,
									bidQueueVolumes,
									(bidPrice != null && bidSpread != null) ? bidPrice.subtract(bidSpread
											.multiply(new BigDecimal(1))) : null, bidQueue2Button, 1);
							setOrderQueueButton(
									bidQueues,
									bidQueueVolumes,
									(bidPrice != null && bidSpread != null) ? bidPrice.subtract(bidSpread
											.multiply(new BigDecimal(2))) : null, bidQueue3Button, 2);
							setOrderQueueButton(
									bidQueues,
									bidQueueVolumes,
									(bidPrice != null && bidSpread != null) ? bidPrice.subtract(bidSpread
											.multiply(new BigDecimal(3))) : null, bidQueue4Button, 3);
							setOrderQueueButton(
									bidQueues,
									bidQueueVolumes,
									(bidPrice != null && bidSpread != null) ? bidPrice.subtract(bidSpread
											.multiply(new BigDecimal(4))) : null, bidQueue5Button, 4);
							// Ask levels add the spread; for example, ask 5.00 with spread 0.01
							// gives 5.00 up to 5.04.
							setOrderQueueButton(askQueues, askQueueVolumes, askPrice, askQueue1Button, 0);
							setOrderQueueButton(
									askQueues,
									askQueueVolumes,
									(askPrice != null && askSpread != null) ? askPrice.add(askSpread
											.multiply(new BigDecimal(1))) : null, askQueue2Button, 1);
							setOrderQueueButton(
									askQueues,
									askQueueVolumes,
									(askPrice != null && askSpread != null) ? askPrice.add(askSpread
											.multiply(new BigDecimal(2))) : null, askQueue3Button, 2);
							setOrderQueueButton(
									askQueues,
									askQueueVolumes,
									(askPrice != null && askSpread != null) ? askPrice.add(askSpread
											.multiply(new BigDecimal(3))) : null, askQueue4Button, 3);
							setOrderQueueButton(
									askQueues,
									askQueueVolumes,
									(askPrice != null && askSpread != null) ? askPrice.add(askSpread
											.multiply(new BigDecimal(4))) : null, askQueue5Button, 4);

							String[] transactionTime = (String[]) quoteData.getLastTransactionTime();
							// Both trade rows need at least two entries. With fewer, the labels
							// keep their earlier text, since this path never clears them.
							if (transactionTime != null && transactionTime.length > 1) {
								lastTransactionTimeLabel.setText(transactionTime[0]);
								secondTransactionTimeLabel.setText(transactionTime[1]);
							}

							String[] transactionQuantity = (String[]) quoteData.getLastTransactionQuantity();
							if (transactionQuantity != null && transactionQuantity.length > 1) {
								lastTransactionQtyLabel.setText(transactionQuantity[0]);
								secondTransactionQtyLabel.setText(transactionQuantity[1]);
							}

							float[] transactionPrice = (float[]) quoteData.getLastTransactionPrice();
							// Trade prices use the queue page price format, one row per entry.
							if (transactionPrice != null && transactionPrice.length > 1) {
								lastTransactionPriceLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
										Float.valueOf(transactionPrice[0]), priceFormat));
								secondTransactionPriceLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
										Float.valueOf(transactionPrice[1]), priceFormat));
							}

							String[] transactionType = (String[]) quoteData.getLastTransactionType();
							if (transactionType != null && transactionType.length > 1) {
								lastTransactionTypeLabel.setText(transactionType[0]);
								secondTransactionTypeLabel.setText(transactionType[1]);
							}
							// Open, turnover and volume are repeated on the queue page, using the
							// same formats as the detail page.
							openValueLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
									Float.valueOf(quoteData.getOpen()), priceFormat));
							queueTurnoverLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
									Long.valueOf(quoteData.getTurnover()), amountFormat));
							volumeLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
									Long.valueOf(quoteData.getVolume()), amountFormat));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					Logr.i("quoteRequestDidResponse", String.valueOf(quoteData));
					// Cleared even when quoteData is null, so any successful response counts as
					// the first.
					firstResponse = false;
				} else {
					// On failure firstResponse stays unchanged, so failed responses never count
					// toward stopping a non-streaming request.
					Logr.i("quoteRequestDidResponse", quoteRequest.getAAError().getMessage());
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Index responses are not used by this control.
	 */
	@Override
	public void indicesRequestDidResponse(AAQuoteRequest quoteRequest) {
	}

	/**
	 * Fills one level button from the stream arrays. The tag is set first. If either array is null
	 * or too short for queueNo, the button text keeps its previous value, unlike setQueueButton,
	 * which writes "0k" and "(0)".
	 */
	private static void setOrderQueueButton(float[] queues, float[] queueVolumes, BigDecimal price,
			ttlOrderPriceQueueButton btn, int queueNo) {
		try {

			btn.setTag(price);
			if (queues != null && queueVolumes != null) {
				if (queues.length > queueNo && queueVolumes.length > queueNo) {
					// The float order count goes through BigDecimal and intValue, which drops any
					// fraction, so 3.0 shows as "(3)".
					Number orderCount = Utils.parseBigDecimal(Float.valueOf(queues[queueNo]));
					String queueVolume = FormatterUtil
							.formatLongBigDecimal(Utils.parseBigDecimal(Float.valueOf(queueVolumes[queueNo])), "#,##0.0");
					int orderCountValue = (orderCount != null) ? orderCount.intValue() : 0;
					btn.setButtonText(queueVolume, "(" + String.valueOf(orderCountValue) + ")");
				}
			}
			// Logged for every button, including those whose text was left unchanged.
			Logr.v("tag", ":" + price);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
