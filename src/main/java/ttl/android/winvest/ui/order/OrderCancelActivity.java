/*
 * Shows one order's details on a confirm screen and sends a cancel request for it. onCreate reads
 * the order book item passed as the launch argument, fills the market, stock, type, price,
 * quantity and good-till fields from it, and keeps the order id and group id in fields. Pressing
 * confirm hands those two ids to the OrderController, which reports back through setResult. A true
 * result shows a message naming the group id, launches another activity and closes this one. The
 * back button and any dismissed dialog also close the screen.
 */
package ttl.android.winvest.ui.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import java.math.BigDecimal;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.Side;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.mvc.controller.order.OrderController;
import ttl.android.winvest.mvc.view.order.OrderView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.OrderBookSectionListItem;
import ttl.android.winvest.ui.adapter.ttlBaseFlingItem;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.model.OrderTypeInfo;

/**
 * Acts as the OrderView for its own OrderController, so the controller's callbacks, setResult and
 * setStockPriceInfo, land in this activity.
 */
public class OrderCancelActivity extends ttlActivity implements OrderView, View.OnClickListener {
	private ttlButton confirmButton;
	private ttlButton backButton;
	private ttlTextView stockCodeText;
	private ttlTextView stockNameText;
	private ttlTextView typeText;
	private ttlTextView priceText;
	private ttlTextView marketText;
	private ttlTextView executedQtyText;
	private ttlTextView avgPriceText;
	private ttlTextView osQtyText;
	private ttlTextView gtdText;
	/**
	 * Set only in onCreate from the launched order and sent, together with orderGroupId, to
	 * cancelOrder; it also decides in the catch block whether confirm is disabled.
	 */
	private String orderId;

	private ttlTextView orderIdText;

	private OrderController orderController;
	private OrderBookSectionListItem orderItem = null;

	private String orderGroupId;

	// Guards against sending the cancel request more than once
	private boolean cancelRequested = false;

	/**
	 * Passes true to the base class and names the root layout before onCreate runs; the controller
	 * is created here with this activity as its view, so it exists before any click can reach it.
	 */
	public OrderCancelActivity() {
		super(true);
		this.rootViewId = R.id.rootCancelOrderLayout;
		this.orderController = new OrderController(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.order_cancel_layout);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.ordercancelHeader);
		mainHeader.enableHome(false);
		mainHeader.setBackLableID("order_journal_title");

		confirmButton = (ttlButton) findViewById(R.id.btnConfirm);
		confirmButton.setOnClickListener(this);

		backButton = (ttlButton) findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);

		initBottomLayout();

		marketText = (ttlTextView) findViewById(R.id.label_Market_value);
		orderIdText = (ttlTextView) findViewById(R.id.label_order_id_value);
		stockCodeText = (ttlTextView) findViewById(R.id.label_stock_value);
		stockNameText = (ttlTextView) findViewById(R.id.label_stock_name_value);
		typeText = (ttlTextView) findViewById(R.id.label_type_value);
		priceText = (ttlTextView) findViewById(R.id.label_price_value);
		executedQtyText = (ttlTextView) findViewById(R.id.label_executed_qty_value);
		avgPriceText = (ttlTextView) findViewById(R.id.label_avg_price_value);
		osQtyText = (ttlTextView) findViewById(R.id.label_os_qty_value);
		gtdText = (ttlTextView) findViewById(R.id.label_gtd_value);

		// Colours are set by resource key rather than by colour value, for every value field
		// alike.
		marketText.setTextColorRscID("sys_font_color");
		orderIdText.setTextColorRscID("sys_font_color");
		stockCodeText.setTextColorRscID("sys_font_color");
		stockNameText.setTextColorRscID("sys_font_color");
		typeText.setTextColorRscID("sys_font_color");
		priceText.setTextColorRscID("sys_font_color");
		executedQtyText.setTextColorRscID("sys_font_color");
		avgPriceText.setTextColorRscID("sys_font_color");
		osQtyText.setTextColorRscID("sys_font_color");
		gtdText.setTextColorRscID("sys_font_color");

		// Any failure while filling the fields is printed. The screen still opens with whatever was
		// set up to that point; the confirm button is disabled only when the failure came before
		// the order's id was read. If no order arrives, orderId and orderGroupId stay null.
		try {
			orderItem = (OrderBookSectionListItem) launchArgument.getArgumentValue();
			if (orderItem != null && orderItem.getOrder() != null) {
				final OrderInfoResp order = orderItem.getOrder();
				// Side.SELL.equals picks the sell resources only for SELL; any other side,
				// including null, gets the buy background and label.
				final String bsLabelKey =
						Side.SELL.equals(order.getBS()) ? "order_confirm_sell"
								: "order_confirm_buy";
				final String buySellLabelKey =
						Side.SELL.equals(order.getBS()) ? "label_sell"
								: "label_buy";
				((ttlLinearLayout) findViewById(R.id.layoutDetails)).setBackgroundRscID(bsLabelKey);
				final String buySellDisplay = languageManager.getLabel(buySellLabelKey);

				// The group id, not the order id, is what the user sees as the order id and what
				// the success message names; the order id is only sent with the cancel request.
				final String orderGroupId_Local = order.getOrderGroupID();
				this.orderId = order.getOrderID();

				this.orderGroupId = orderGroupId_Local;

				orderIdText.setText(orderGroupId_Local);
				final String stockCode = order.getInstrumentID();

				// For a sell order the title reads the label_cancel text, a space, then the
				// label_sell text, coloured with the side's buy or sell colour.
				final String actionBuySellDisplay = languageManager.getLabel("label_cancel")
						+ " " + buySellDisplay;
				mainHeader.setHeaderTitle(actionBuySellDisplay);
				mainHeader.setHeaderTitleTextColor(WinvestPreferenceManager.getInstance()
						.getBuySellTextColorBySide(order.getBS()));

				final MarketID marketCode = order.getMarketID();
				// A null or empty currency on the order falls back to the market's own currency
				// code.
				final String currId = Utils.isNullOrEmpty(order.getCurrencyID())
						? marketCode.getCurrencyCode() : order.getCurrencyID();
				final String currencyLabel = getCurrencyLabel(currId);
				final ttlBaseFlingItem marketItem = winvest.getMarketFling(marketCode.getCode());
				final ttlTextView orderMarket = marketText;
				// The old icon is cleared first; the new one gets bounds equal to its minimum
				// size, because setCompoundDrawables draws a drawable only within the bounds
				// already set on it.
				if (marketItem != null) {
					orderMarket.setCompoundDrawables(null, null, null, null);
					final Drawable bmp = SkinEngineManager.getInstance()
							.getBitmapDrawable4Internal(marketItem.getImgRscId());
					bmp.setBounds(0, 0, bmp.getMinimumWidth(), bmp.getMinimumHeight());
					orderMarket.setCompoundDrawables(bmp, null, null, null);
				}
				orderMarket.setText(getMarketExchangeLabel(marketCode));

				stockCodeText.setText(stockCode);
				stockNameText.setText(order.getInstrumentNameBy(WinvestPreferenceManager.getInstance()
						.getLanguage()));

				// When the order type has no registered info, the type text stays as the layout
				// left it.
				final OrderTypeInfo orderTypeInfo =
						Winvest.getInstance().getOrderTypeInfo(order.getOrderType());
				if (orderTypeInfo != null) {
					typeText.setLabelID(orderTypeInfo.getLabelID());
					typeText.changeLanguage();
				}
				// The price uses the activity's priceFormat, while the average price below uses
				// the company property AvgPriceFormat, so the two can show different precision;
				// the price text is the currency label, two spaces, then the formatted price.
				final String priceDisplay =
						FormatManager.PriceQtyFormatter.formatPrice(order.getPrice(), priceFormat);
				final String priceStr = currencyLabel + "  " + priceDisplay;

				priceText.setText(priceStr);
				executedQtyText.setText(FormatManager.PriceQtyFormatter.formatQty(
						Long.valueOf(order.getFilledQty())));
				final String avgPriceStrFormat =
						(String) winvest.getCompanyProperty("AvgPriceFormat");

				avgPriceText.setText(FormatManager.PriceQtyFormatter.formatPrice(
						order.getAvgPrice(), avgPriceStrFormat));
				osQtyText.setText(FormatManager.PriceQtyFormatter.formatQty(Long.valueOf(order.getOSQty())));
				final String goodTillDateDisplay = FormatManager.DateFormatter.DateToStringFormat(
						order.getGoodTillDate(), "yyyy-MM-dd");
				// "-" means no good-till date, i.e. a day order
				if ("-".equalsIgnoreCase(goodTillDateDisplay)) {
					gtdText.setText(languageManager.getLabel("label_day_order"));
				} else {
					gtdText.setText(goodTillDateDisplay);
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
			if (this.orderId == null) {
				confirmButton.setEnabled(false);
			}
		}

		((ttlLinearLayout) getContentView()).setBackgroundRscID("bg_homebackground");

		// Button skins and label colours are applied whether or not filling the fields succeeded.
		this.confirmButton.setBackgroundRscID("button_confirm_drawable_selector");
		this.confirmButton.setTextColorRscID("sys_font_color_white");

		this.backButton.setBackgroundRscID("button_back_drawable_selector");
		this.backButton.setTextColorRscID("sys_font_color_white");

		final ttlTextView marketLabel = (ttlTextView) findViewById(R.id.label_Market);
		final ttlTextView orderIdLabel = (ttlTextView) findViewById(R.id.label_order_id);
		final ttlTextView stockLabel = (ttlTextView) findViewById(R.id.label_stock);
		final ttlTextView nameLabel = (ttlTextView) findViewById(R.id.label_name);
		final ttlTextView priceLabel = (ttlTextView) findViewById(R.id.label_price);
		final ttlTextView typeLabel = (ttlTextView) findViewById(R.id.label_type);
		final ttlTextView executedQtyLabel = (ttlTextView) findViewById(R.id.label_executed_qty);
		final ttlTextView avgPriceLabel = (ttlTextView) findViewById(R.id.label_avg_price);
		final ttlTextView osQtyLabel = (ttlTextView) findViewById(R.id.label_os_qty);
		final ttlTextView gtdLabel = (ttlTextView) findViewById(R.id.label_gtd);
		marketLabel.setTextColorRscID("sys_font_color");
		orderIdLabel.setTextColorRscID("sys_font_color");
		stockLabel.setTextColorRscID("sys_font_color");
		nameLabel.setTextColorRscID("sys_font_color");
		priceLabel.setTextColorRscID("sys_font_color");
		typeLabel.setTextColorRscID("sys_font_color");
		executedQtyLabel.setTextColorRscID("sys_font_color");
		avgPriceLabel.setTextColorRscID("sys_font_color");
		osQtyLabel.setTextColorRscID("sys_font_color");
		gtdLabel.setTextColorRscID("sys_font_color");
	}

	/**
	 * Price snapshots from the controller are ignored on this screen.
	 */
	@Override
	public void setStockPriceInfo(BigDecimal snapPrice) {
	}

	/**
	 * The flag and the disabled button together let confirm send at most one cancel request per
	 * screen; the flag is never reset in this class. Every click, handled or not, also goes on to
	 * the base class's onClick after the switch.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnBack:
				finish();
				break;
			case R.id.btnConfirm:
				if (!cancelRequested) {
					// The button is disabled before the request is made, so a quick second tap
					// meets a disabled button.
					v.setEnabled(false);
					orderController.cancelOrder(this.orderId, this.orderGroupId);
					cancelRequested = true;
				}
				break;
		}
		super.onClick(v);
	}


	/**
	 * Only a true result acts: it shows the order-group id followed by the INPUTORDER007 label's
	 * text, starts the activity keyed "000002" with an empty argument, and finishes. A false
	 * result leaves the screen open with confirm already disabled.
	 */
	@Override
	public void setResult(boolean result) {
		if (result) {
			final String message =
					languageManager.getLabel("label_order_id") + ": " + orderGroupId + " "
							+ languageManager.getLabel("INPUTORDER007");
			final AlertMessageManager alertDialog = new AlertMessageManager(this);
			alertDialog.show(message);

			winvest.launchActivity(this, "000002",
					new ActivityLaunchArgument());
			this.finish();
		}
	}

	/**
	 * Any dialog dismissal finishes the screen first, then lets the base handler run.
	 */
	@Override
	public void onAfterDismiss(DialogType type, Object result) {
		this.finish();
		super.onAfterDismiss(type, result);
	}
}
