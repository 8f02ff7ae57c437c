/*
 * Shows a read-only review of an order passed in as the launch argument and submits it when the
 * user confirms. onCreate fills the labels, swaps the order type for its market-specific value,
 * works out the good-till-date text sent with the order, and may ask the controller for a trade
 * price so setStockPriceInfo can check the input price. submitOrder passes the order to
 * OrderController. setResult and onAfterDismiss then share the orderSubmitted and resultSuccess
 * flags to decide whether to finish, allow a retry, or resubmit with confirm flag "Y".
 */
package ttl.android.winvest.ui.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import java.math.BigDecimal;
import java.util.Date;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.OrderType;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.enums.Side;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;
import ttl.android.winvest.mvc.controller.order.OrderController;
import ttl.android.winvest.mvc.view.order.OrderView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.ttlBaseFlingItem;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.model.OrderTypeInfo;

public class InputOrderConfirmActivity extends ttlActivity implements
		OrderView, View.OnClickListener {

	/**
	 * Confirm is disabled while a submission is outstanding, and also when onCreate fails while
	 * filling the details.
	 */
	private ttlButton confirmButton;
	private ttlButton backButton;

	private OrderInfoResp orderInfo = null;

	/**
	 * Copied from the order in onCreate. An empty or null code makes setStockPriceInfo skip the
	 * spread check.
	 */
	private String spreadTableCode;

	/**
	 * Guards against sending the same order twice. It is set in submitOrder and cleared only by a
	 * failed setResult.
	 */
	private boolean orderSubmitted = false;
	/**
	 * Last result given to setResult. onAfterDismiss reads it to choose between resubmitting and
	 * completing after a warning.
	 */
	private boolean resultSuccess = true;

	/**
	 * Good-till-date sent with the order as yyyy-MM-dd. It stays empty unless GTD display and GTD
	 * orders are both enabled and the date differs from the current trade date.
	 */
	private String goodTillDateText = "";

	private ttlLinearLayout cornerLayout = null;

	private ttlTextView spreadSizeWarningLabel = null;

	private OrderController orderController;

	/**
	 * The controller is built here, before onCreate, and holds this activity as its OrderView.
	 */
	public InputOrderConfirmActivity() {
		super(true);
		this.rootViewId = R.id.rootOrderConfirmLayout;
		orderController = new OrderController(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.order_confirm_layout);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.orderconfirmHeader);
		mainHeader.enableHome(false);
		mainHeader.setBackLableID("enter_order_title");

		confirmButton = (ttlButton) findViewById(R.id.btnConfirm);
		confirmButton.setEnabled(true);
		confirmButton.setOnClickListener(this);

		backButton = (ttlButton) findViewById(R.id.btnBack);
		backButton.setEnabled(true);
		backButton.setOnClickListener(this);

		initBottomLayout();

		try {
			// A null argument skips all detail filling, but the buttons stay wired, so confirm
			// then does nothing because submitOrder needs orderInfo.
			orderInfo = (OrderInfoResp) launchArgument.getArgumentValue();
			if (orderInfo != null) {
				spreadTableCode = orderInfo.getSpreadTableCode();

				String headerLabelID = null;
				if (Side.SELL.equals(orderInfo.getBS())) {
					headerLabelID = "head_order_sell";
				} else {
					headerLabelID = "head_order_buy";
				}

				mainHeader.setHeaderLabelID(headerLabelID);
				mainHeader
						.setHeaderTitleTextColor(WinvestPreferenceManager
								.getInstance().getBuySellTextColorBySide(
										orderInfo.getBS()));

				ttlTextView marketLabel = (ttlTextView) findViewById(R.id.label_Market_value);
				ttlTextView stockNameLabel = (ttlTextView) findViewById(R.id.label_stock_name_value);
				ttlTextView stockLabel = (ttlTextView) findViewById(R.id.label_stock_value);
				ttlTextView stockOrderTypeLabel = (ttlTextView) findViewById(R.id.label_type);
				ttlTextView orderTypeLabel = (ttlTextView) findViewById(R.id.label_type_value);
				ttlTextView qtyLabel = (ttlTextView) findViewById(R.id.label_qty_value);
				ttlTextView priceLabel = (ttlTextView) findViewById(R.id.label_price_value);
				ttlTextView gtdLabel = (ttlTextView) findViewById(R.id.label_gtd_value);
				ttlTextView grossAmtLabel = (ttlTextView) findViewById(R.id.label_gross_amt_value);

				marketLabel
						.setTextColorRscID("sys_font_color");
				stockNameLabel
						.setTextColorRscID("sys_font_color");
				stockLabel.setTextColorRscID("sys_font_color");
				stockOrderTypeLabel.setTextColorRscID("sys_font_color");
				orderTypeLabel
						.setTextColorRscID("sys_font_color");
				qtyLabel.setTextColorRscID("sys_font_color");
				priceLabel.setTextColorRscID("sys_font_color");
				gtdLabel.setTextColorRscID("sys_font_color");
				grossAmtLabel
						.setTextColorRscID("sys_font_color");

				final ttlTextView Session_order_type_warning = (ttlTextView) findViewById(R.id.label_Session_Order_Type);
				Session_order_type_warning
						.setTextColorRscID("sys_label_text_font_color");
				Session_order_type_warning
						.setLabelID("Session_Order_Description");
				Session_order_type_warning.changeLanguage();
				String ruleBGID = null;
				if (Side.SELL.equals(orderInfo.getBS())) {
					ruleBGID = "order_confirm_sell";
				} else {
					ruleBGID = "order_confirm_buy";
				}
				((ttlLinearLayout) findViewById(R.id.layoutDetails))
						.setBackgroundRscID(ruleBGID);

				spreadSizeWarningLabel = (ttlTextView) findViewById(R.id.label_spread_size_warning);
				spreadSizeWarningLabel.setLabelID("INPUTORDER014");
				spreadSizeWarningLabel.changeLanguage();

				ttlTextView gtd_Warning = (ttlTextView) findViewById(R.id.label_gtd_warning_message);
				gtd_Warning.setLabelID("INPUTORDER013");
				gtd_Warning.changeLanguage();

				MarketID marketID = orderInfo.getMarketID();

				// Falls back to the market's own currency when the order has none, e.g. a null or
				// empty currency on an HKEX order uses the HKEX currency code.
				String currencyID = Utils
						.isNullOrEmpty(orderInfo.getCurrencyID()) ? marketID
						.getCurrencyCode() : orderInfo.getCurrencyID();

				String currencyLabel = getCurrencyLabel(currencyID);

				ttlBaseFlingItem mashUpActivie = winvest.getMarketFling(marketID.getCode());

				if (mashUpActivie != null) {
					marketLabel.setCompoundDrawables(null, null, null, null);
					Drawable drawable = SkinEngineManager.getInstance()
							.getBitmapDrawable4Internal(
									mashUpActivie.getImgRscId());

					// setCompoundDrawables draws nothing without bounds, so the drawable is sized
					// to its minimum width and height first.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());

					marketLabel.setCompoundDrawables(drawable, null, null, null);
				}

				marketLabel.setText(getMarketExchangeLabel(marketID));
				stockNameLabel.setText(orderInfo.getShortName());
				stockLabel.setText(orderInfo.getInstrumentID());

				// Only the first character selects the type. An empty order type (the entry screen
				// sends one when no type is selected) has no type to show or replace.
				OrderType orderType = Utils.isNullOrEmpty(orderInfo.getOrderType()) ? null
						: OrderType.valueOf(orderInfo.getOrderType().charAt(0));

				BigDecimal price = orderInfo.getPrice();

				// Auction and market orders show a dash instead of a price. A null order type
				// still formats the price.
				if (OrderType.AUCTION_ORDER != orderType
						&& OrderType.MARKET_ORDER != orderType) {
					priceLabel.setText(currencyLabel + "  "
							+ FormatManager.PriceQtyFormatter.formatPrice(price, priceFormat));
				} else {
					priceLabel.setText(currencyLabel + " -");
				}

				if (orderType != null) {
					OrderTypeInfo orderTypeInfo = Winvest.getInstance()
							.getOrderTypeInfo(
									String.valueOf(orderType.identifier()));

					if (orderTypeInfo != null) {
						String valueString = null;

						// HKEX orders use the HK value of the order type and every other market
						// uses the US value.
						if (MarketID.HKEX.equals(marketID)) {
							valueString = orderTypeInfo.getHkValue();
						} else {
							valueString = orderTypeInfo.getUsValue();
						}

						findViewById(R.id.layoutOrderType);
						// The session order type note appears only for HKEX limit orders.
						Session_order_type_warning
								.setVisibility((MarketID.HKEX.equals(marketID) && (OrderType.LIMIT_ORDER == orderType)) ? View.VISIBLE
										: View.GONE);

						// Overwrites the order's type with the market-specific value, so
						// submitOrder sends that value rather than the one first passed in.
						orderInfo.setOrderType(valueString);

						OrderTypeInfo selectedOrderTypeInfo = Winvest
								.getInstance().getOrderTypeInfo(valueString);
						if (selectedOrderTypeInfo != null) {
							orderTypeLabel.setLabelID(selectedOrderTypeInfo
									.getLabelID());
							orderTypeLabel.changeLanguage();
						}

					}
				}

				qtyLabel.setText(FormatManager.PriceQtyFormatter.formatQty(Long.valueOf(orderInfo.getQty())));
				gtdLabel.setText(FormatManager.DateFormatter.DateToStringFormat(
						orderInfo.getGoodTillDate(), "yyyy-MM-dd"));

				// Gross amount is price times quantity, e.g. 12.5 × 400 = 5000, formatted with
				// amountFormat. With no price the label is left unset.
				if (orderInfo.getPrice() != null) {
					BigDecimal useoff = orderInfo.getPrice().multiply(
							new BigDecimal(orderInfo.getQty()));
					grossAmtLabel.setText(currencyLabel
							+ "  "
							+ FormatManager.PriceQtyFormatter.formatPrice(useoff, amountFormat));
				}

				boolean showTableCell = winvest
						.getOrderRequestInfoEnable("CheckPrice20Spread");

				// Requests the stock's trade price. setStockPriceInfo, the view callback that
				// takes a trade price, then runs the spread check.
				if (showTableCell) {

					orderController.getStockNormalPriceBy(marketID.getCode(),
							orderInfo.getInstrumentID());
				}

				boolean displayGTD = winvest
						.getOrderRequestInfoEnable("DisplayGTD");

				boolean isSameGTD = true;

				if (displayGTD) {

					boolean isGTDOrder = winvest
							.getOrderRequestInfoEnable("GTDOrder");

					Date goodTillDate = null;
					if (isGTDOrder) {

						goodTillDate = orderInfo.getGoodTillDate();

						Date tradeDate = RuntimeData.getInstance()
								.getCurrentTradeDate(marketID);

						if (tradeDate != null && goodTillDate != null) {

							// Date.compareTo compares to the millisecond, so a good-till-date on
							// the trade day but with a different time counts as different.
							isSameGTD = ((tradeDate.compareTo(goodTillDate) == 0) ? true
									: false);

							gtd_Warning.setVisibility(isSameGTD ? View.GONE
									: View.VISIBLE);

							// A different date reveals the corner layout, which holds the GTD
							// warning.
							if (!isSameGTD) {
								findViewById(R.id.layout_corner).setVisibility(View.VISIBLE);
							}

							goodTillDateText = isSameGTD ? ""
									: FormatManager.DateFormatter.DateToStringFormat(
											orderInfo.getGoodTillDate(),
											"yyyy-MM-dd");
						}

					} else {

						// Non-GTD setups submit as a day order, so no date is sent and the label
						// shows the day-order text.
						goodTillDateText = "";

						gtdLabel.setText(languageManager
								.getLabel("label_day_order"));

					}

				} else {

					// With GTD display off, the label shows the current trade date and no date is
					// sent. If no trade date is known, the label keeps the order's date.
					Date tradeDate = RuntimeData.getInstance()
							.getCurrentTradeDate(marketID);

					if (tradeDate != null) {

						goodTillDateText = "";
						gtdLabel.setText(FormatManager.DateFormatter.DateToStringFormat(tradeDate,
								"yyyy-MM-dd"));
					}
				}

				// The divider shows only with the GTD warning. isSameGTD stays true whenever the
				// GTD comparison did not run.
				findViewById(R.id.label_view_spilt).setVisibility(
						isSameGTD ? View.GONE : View.VISIBLE);

			}
		} catch (Exception e) {
			// Any failure above leaves the details partly filled, so confirm is disabled. The
			// skin setup below still runs and the back button remains usable.
			e.printStackTrace();
			confirmButton.setEnabled(false);
		}

		((ttlLinearLayout) getContentView())
				.setBackgroundRscID("bg_homebackground");
		confirmButton
				.setBackgroundRscID("button_confirm_drawable_selector");

		confirmButton.setTextColorRscID("sys_font_color_white");
		backButton.setBackgroundRscID("button_back_drawable_selector");
		backButton.setTextColorRscID("sys_font_color_white");

		// The corner layout's background comes from a skin constant resolved to a drawable
		// resource ID by name.
		cornerLayout = (ttlLinearLayout) findViewById(R.id.layout_corner);
		String layoutCornerRscId = skinEngineManager
				.getConstantByRscId("login_layout_corner");
		int layoutCornerID = winvest.getResources().getIdentifier(
				layoutCornerRscId, "drawable", winvest.getPackageName());
		cornerLayout.setBackgroundResource(layoutCornerID);

		ttlTextView label_Market = (ttlTextView) findViewById(R.id.label_Market);
		ttlTextView label_stock = (ttlTextView) findViewById(R.id.label_stock);
		ttlTextView label_name = (ttlTextView) findViewById(R.id.label_name);
		ttlTextView label_price = (ttlTextView) findViewById(R.id.label_price);
		ttlTextView label_qty = (ttlTextView) findViewById(R.id.label_qty);
		ttlTextView label_gtd = (ttlTextView) findViewById(R.id.label_gtd);
		ttlTextView label_cross_amt = (ttlTextView) findViewById(R.id.label_cross_amt);

		label_Market.setTextColorRscID("sys_font_color");
		label_stock.setTextColorRscID("sys_font_color");
		label_name.setTextColorRscID("sys_font_color");
		label_price.setTextColorRscID("sys_font_color");
		label_qty.setTextColorRscID("sys_font_color");
		label_gtd.setTextColorRscID("sys_font_color");
		label_cross_amt.setTextColorRscID("sys_font_color");
	}

	@Override
	public void onClick(View view) {
		// Confirm always sends flag "N" first. "Y" is sent only from onAfterDismiss after a
		// warning.
		switch (view.getId()) {
		case R.id.btnConfirm:
			submitOrder("N");
			break;

		case R.id.btnBack:
			this.finish();
			break;
		default:
			break;
		}
	}

	private void submitOrder(String confirmFlag) {
		if (orderInfo != null) {

			MarketID marketID = orderInfo.getMarketID();
			Side bs = orderInfo.getBS();
			String stockCode = orderInfo.getInstrumentID();
			BigDecimal price = orderInfo.getPrice();
			long qty = orderInfo.getQty();

			String orderType = orderInfo.getOrderType();

			// Disabling the button before the call and setting the flag block a second tap from
			// sending a duplicate order.
			if (!orderSubmitted) {
				confirmButton.setEnabled(false);
				orderController.enterOrder(confirmFlag, marketID, bs, stockCode,
						price, qty, orderType, goodTillDateText);
				orderSubmitted = true;
			}
		}
	}

	@Override
	public void setResult(boolean result) {
		// Saved so that a later warning dialog dismissal knows whether this result failed.
		resultSuccess = result;
		if (result) {
			String message = "INPUTORDER001";
			(new AlertMessageManager(this)).show(message);
			// On success the alert is shown, the next activity is launched and this screen closes.
			winvest.launchActivity(this, "000002",
					new ActivityLaunchArgument());
			finish();
		} else {
			// On failure, confirm is enabled again and the guard is cleared so the user can retry.
			confirmButton.setEnabled(true);
			orderSubmitted = false;
		}

	}

	@Override
	public void onAfterDismiss(DialogType from, Object dialogData) {

		// A positive dismissal carrying a Warning status either resubmits with "Y" when the last
		// result failed, or completes as a success. It returns without reaching super. Any other
		// positive dismissal closes the screen.
		if (DialogType.ALERT_POSITIVE_DIALOG.equals(from)) {
			if (dialogData instanceof ResponseStatus) {
				ResponseStatus status = (ResponseStatus) dialogData;
				if (ResponseStatus.Warning == status) {
					if (!resultSuccess) {
						this.submitOrder("Y");
					} else {
						this.setResult(true);
					}
					return;
				}
			}

			this.finish();
		} else if (DialogType.ALERT_NEGATIVE_DIALOG.equals(from)) {
			this.finish();

		}
		super.onAfterDismiss(from, dialogData);
	}

	@Override
	public void setStockPriceInfo(BigDecimal tradePrice) {

		if (!Utils.isNullOrEmpty(spreadTableCode)) {
			try {
				// orderInfo is not checked for null here, and any exception in the check is only
				// printed.
				BigDecimal inputPrice = orderInfo.getPrice();

				SpreadePriceResp spreadPriceResp = SpreadPriceCacheManager
						.getInstance().getSpreadPrice(spreadTableCode,
								tradePrice);

				BigDecimal buffer = BigDecimal.ZERO;

				if (spreadPriceResp != null) {
					int sysBufferSize = ((Integer) winvest
							.getSysProperty("PriceSpreadSize")).intValue();
					BigDecimal spreadPrice = spreadPriceResp.getSpreadPrice();

					// The buffer is PriceSpreadSize spread steps, e.g. size 20 × spread 0.01 =
					// 0.20. With no spread entry the buffer stays zero.
					buffer = Utils.parseBigDecimal(Integer.valueOf(sysBufferSize)).multiply(
							spreadPrice);
				}

				// Warn when the input price lies outside the allowed spread range around the trade price
				boolean inRange = true;

				// A zero input or trade price skips the check and counts as in range.
				if (inputPrice.compareTo(BigDecimal.ZERO) != 0
						&& tradePrice.compareTo(BigDecimal.ZERO) != 0) {
					BigDecimal b = tradePrice.add(buffer);

					BigDecimal a = tradePrice.subtract(buffer);

					// Both bounds are exclusive, e.g. trade 10.00 and buffer 0.20 accept 9.80 <
					// price < 10.20, so 10.20 warns. A zero buffer makes every nonzero price out
					// of range.
					inRange = ((inputPrice.compareTo(a) > 0) && (b
							.compareTo(inputPrice) > 0));
				}

				spreadSizeWarningLabel.setVisibility(inRange ? View.GONE
						: View.VISIBLE);

				// The corner layout is only ever shown here, never hidden, so a GTD warning shown
				// in onCreate is not cleared.
				if (!inRange) {
					cornerLayout.setVisibility(View.VISIBLE);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
