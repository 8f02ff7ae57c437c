/*
 * Shows a confirmation screen for changing an existing order's price and quantity, and sends the
 * change when the user confirms. onCreate reads an OrderBookSectionListItem from the launch
 * argument and fills the detail labels from it. When the CheckPrice20Spread option is on, it also
 * asks the controller for the stock's normal price, and setStockPriceInfo shows a spread warning.
 * Confirm goes through isServiceRunning to OrderController.modifyOrder, and the outcome comes back
 * through setResult. onAfterDismiss can resend with "Y" after a warning dialog, and the submitting
 * and resultOk flags carry state between these callbacks.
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
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.enums.Side;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;
import ttl.android.winvest.mvc.controller.order.OrderController;
import ttl.android.winvest.mvc.view.order.OrderView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.OrderBookSectionListItem;
import ttl.android.winvest.ui.adapter.ttlBaseFlingItem;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.model.OrderTypeInfo;

public class OrderModifyConfirmActivity extends ttlActivity implements OrderView, View.OnClickListener {
	
	private ttlButton confirmButton,backButton;
	private ttlTextView marketValue,orderIdValue,stockValue,
	stockNameValue,typeValue,newPriceValue,newQtyValue,gtdValue,grossAmtValue;
	private OrderBookSectionListItem orderItem = null;
	private String orderId = "";
	private String orderGroupId = "";
	/**
	 * Guards against sending twice: set when a modify request goes out, cleared only by a failed
	 * setResult.
	 */
	private boolean submitting = false;
	/**
	 * Last outcome passed to setResult; onAfterDismiss reads it to choose between resending and
	 * finishing.
	 */
	private boolean resultOk = true;
	private String spreadTableCode;
	/**
	 * Stays ZERO unless onCreate reads a price, and a zero price makes setStockPriceInfo skip its
	 * range check.
	 */
	private BigDecimal newOrderPrice = BigDecimal.ZERO;
	
	private ttlLinearLayout cornerLayout = null;
	private ttlTextView spreadWarningLabel = null;
	private OrderController orderController;
	
	public OrderModifyConfirmActivity() {
		super(true);
		rootViewId = R.id.rootModifyConfrimLayout;
		// The controller gets this activity as its OrderView, so results arrive through setResult
		// and setStockPriceInfo.
		orderController = new OrderController(this);
	}
	
	@Override
	public void  onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_modify_confirm_layout);
		
		mainHeader = (ttlMainHeaderControl)findViewById(R.id.ordermodifyconfirmHeader);
		mainHeader.enableHome(false);
		mainHeader.setBackLableID("order_modify_title");
		
		confirmButton=(ttlButton)findViewById(R.id.btnConfirm);
		confirmButton.setEnabled(true);
		confirmButton.setOnClickListener(this);
		
		backButton = (ttlButton)findViewById(R.id.btnBack);
		backButton.setEnabled(true);
		backButton.setOnClickListener(this);
		
		initBottomLayout();
		
		marketValue = (ttlTextView)findViewById(R.id.label_Market_value);
		orderIdValue = (ttlTextView)findViewById(R.id.label_order_id_value);
		stockValue = (ttlTextView)findViewById(R.id.label_stock_value);
		stockNameValue = (ttlTextView)findViewById(R.id.label_stock_name_value);
		typeValue = (ttlTextView)findViewById(R.id.label_type_value);
		newPriceValue = (ttlTextView)findViewById(R.id.label_new_price_value);
		newQtyValue = (ttlTextView)findViewById(R.id.label_new_qty_value);
		gtdValue = (ttlTextView)findViewById(R.id.label_gtd_value);
		grossAmtValue = (ttlTextView)findViewById(R.id.label_gross_amt_value);
		
		marketValue.setTextColorRscID("sys_font_color");
		orderIdValue.setTextColorRscID("sys_font_color");
		stockValue.setTextColorRscID("sys_font_color");
		stockNameValue.setTextColorRscID("sys_font_color");
		typeValue.setTextColorRscID("sys_font_color");
		newPriceValue.setTextColorRscID("sys_font_color");
		newQtyValue.setTextColorRscID("sys_font_color");
		gtdValue.setTextColorRscID("sys_font_color");
		grossAmtValue.setTextColorRscID("sys_font_color");
		// Any exception while filling the details is printed, leaving the later labels blank, and
		// the rest of onCreate still runs.
		try {
			cornerLayout = (ttlLinearLayout) this.findViewById(R.id.layout_corner);
			spreadWarningLabel = (ttlTextView) findViewById(R.id.label_spread_size_warning);
			spreadWarningLabel.setLabelID("INPUTORDER014");
			spreadWarningLabel.changeLanguage();

			ttlTextView gtdWarningLabel = (ttlTextView) findViewById(R.id.label_gtd_warning_message);
			gtdWarningLabel.setLabelID("INPUTORDER013");
			gtdWarningLabel.changeLanguage();
			
			Object object = launchArgument.getArgumentValue();
			orderItem = (OrderBookSectionListItem) object;
			if (orderItem !=null && orderItem.getOrder() != null) {
				spreadTableCode = orderItem.getSpreadTableCode();
				OrderInfoResp order = orderItem.getOrder();
				
				// Only SELL gets the sell background; any other side, including null, gets the buy
				// one.
				String oBg = Side.SELL.equals(order.getBS())?"order_confirm_sell":"order_confirm_buy";
				ttlLinearLayout detailsLayout = (ttlLinearLayout)findViewById(R.id.layoutDetails);
				detailsLayout.setBackgroundRscID(oBg);
				
				// The order ID is what modifyOrder sends, while the screen and the success message
				// show the group ID.
				orderId = order.getOrderID();
				orderGroupId = order.getOrderGroupID();
				orderIdValue.setText(orderGroupId);
				
				String stockCode = order.getInstrumentID();
				String bsLabelID = Side.SELL.equals(order.getBS())?"label_sell":"label_buy";
				String bsLabel = languageManager.getLabel("label_modify") + " " + languageManager.getLabel(bsLabelID);
				mainHeader.setHeaderTitle(bsLabel);
				mainHeader.setHeaderTitleTextColor(WinvestPreferenceManager.getInstance().getBuySellTextColorBySide(order.getBS()));
				
				MarketID marketID = order.getMarketID();
				// Falls back to the market's currency when the order carries no currency ID,
				// whether null or empty.
				String currencyCode = Utils.isNullOrEmpty(order.getCurrencyID()) ? marketID.getCurrencyCode() : order.getCurrencyID();
				String currLabel = getCurrencyLabel(currencyCode);
				
				ttlBaseFlingItem marketItem  = winvest.getMarketFling(marketID.getCode());
				// The icon is shown only when the market has a fling item; setCompoundDrawables
				// draws a drawable only after setBounds, so the bounds are set to its minimum size
				// first.
				if( marketItem != null){
				     marketValue.setCompoundDrawables(null, null, null, null);
				     Drawable img = SkinEngineManager.getInstance().getBitmapDrawable4Internal(marketItem.getImgRscId());
				     img.setBounds( 0, 0, img.getMinimumWidth(), img.getMinimumHeight());
				     marketValue.setCompoundDrawables(img, null, null, null);
				}
				
				marketValue.setText(getMarketExchangeLabel(marketID));
				stockValue.setText(stockCode);
				stockNameValue.setText(order.getShortName());
				
				String orderType = order.getOrderType();
				//Get OrderTypeInfo
				OrderTypeInfo orderTypeInfo = Winvest.getInstance().getOrderTypeInfo(orderType);
				if(orderTypeInfo!=null){
					typeValue.setLabelID(orderTypeInfo.getLabelID());
					typeValue.changeLanguage();
				}
				newOrderPrice = orderItem.getNewOrderPrice();
				String newOrderPriceString = currLabel + "  " + FormatManager.PriceQtyFormatter.formatPrice(newOrderPrice, priceFormat);
				newPriceValue.setText(newOrderPriceString);
				newQtyValue.setText(FormatManager.PriceQtyFormatter.formatQty(orderItem.getNewOrderQty()));
				// Gross amount is new price times new quantity, for example 12.50 × 400 = 5000.00,
				// formatted with amountFormat rather than priceFormat.
				BigDecimal newGrossAmount = orderItem.getNewOrderPrice().multiply(new BigDecimal(orderItem.getNewOrderQty()));
				String newGrossAmountString = currLabel + "  " + FormatManager.PriceQtyFormatter.formatPrice(newGrossAmount, amountFormat);
				grossAmtValue.setText(newGrossAmountString);
				
				String gtdString = FormatManager.DateFormatter.DateToStringFormat(order.getGoodTillDate(), "yyyy-MM-dd");
				// A "-" from the formatter means the order has no good-till date, so it is shown
				// as a day order.
				if ("-".equalsIgnoreCase(gtdString))
					gtdValue.setText(languageManager.getLabel("label_day_order"));
				else
					gtdValue.setText(gtdString);
			    
				boolean hideWarningLabel = true;
				// The range check itself happens in setStockPriceInfo, which receives the normal
				// price.
				if (winvest.getOrderRequestInfoEnable("CheckPrice20Spread")) {
					orderController.getStockNormalPriceBy(marketID.getCode(), order.getInstrumentID());	
				}
				
				//hide the "gtd warning" message when the good-till date is the current trade date.
				Date gtd = order.getGoodTillDate();
				Date currentTrdDate = RuntimeData.getInstance().getCurrentTradeDate(marketID);
				// Date.compareTo compares exact milliseconds, so the GTD warning appears whenever
				// the two dates differ, including by time of day; if either date is null the
				// warning keeps its layout state.
				if(currentTrdDate!=null&&gtd!=null){
					hideWarningLabel = currentTrdDate.compareTo(gtd) == 0;
					gtdWarningLabel.setVisibility(hideWarningLabel?View.GONE:View.VISIBLE);
					if(!hideWarningLabel){
						cornerLayout.setVisibility(View.VISIBLE);
					}
				}
				
				// The separator follows the GTD check only, and it stays hidden when either date
				// is null.
				findViewById(R.id.label_view_spilt).setVisibility(hideWarningLabel?View.GONE:View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		//set background
		ttlLinearLayout layout = (ttlLinearLayout)getContentView();
		layout.setBackgroundRscID("bg_homebackground");
		
		confirmButton.setBackgroundRscID("button_confirm_drawable_selector");
		confirmButton.setTextColorRscID("sys_font_color_white");
		backButton.setBackgroundRscID("button_back_drawable_selector");
		backButton.setTextColorRscID("sys_font_color_white");

		// The corner background is looked up by name from the skin; getIdentifier returns 0 when
		// no drawable of that name exists.
		String mainContentCorner = skinEngineManager.getConstantByRscId("login_layout_corner");
		int res = winvest.getResources().getIdentifier(mainContentCorner, "drawable", winvest.getPackageName());
		cornerLayout.setBackgroundResource(res);
		
		
		ttlTextView stockLabel = (ttlTextView)findViewById(R.id.label_Market);
		ttlTextView orderIdLabel = (ttlTextView)findViewById(R.id.label_order_id);
		ttlTextView stocknLabel = (ttlTextView)findViewById(R.id.label_stock);
		ttlTextView stocknameLabel = (ttlTextView)findViewById(R.id.label_name);
		ttlTextView typeLabel = (ttlTextView)findViewById(R.id.label_type);
		ttlTextView newPriceLabel = (ttlTextView)findViewById(R.id.label_new_price);
		ttlTextView newqtyLabel = (ttlTextView)findViewById(R.id.label_new_qty);
		ttlTextView gtdLabel = (ttlTextView)findViewById(R.id.label_gtd);
		ttlTextView grossAmount = (ttlTextView)findViewById(R.id.label_gross_amt);
		
		stockLabel.setTextColorRscID("sys_font_color");
		orderIdLabel.setTextColorRscID("sys_font_color");
		stocknLabel.setTextColorRscID("sys_font_color");
		stocknameLabel.setTextColorRscID("sys_font_color");
		typeLabel.setTextColorRscID("sys_font_color");
		newPriceLabel.setTextColorRscID("sys_font_color");
		newqtyLabel.setTextColorRscID("sys_font_color");
		gtdLabel.setTextColorRscID("sys_font_color");
		grossAmount.setTextColorRscID("sys_font_color");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnBack:
				finish();
				break;
				
		     // Confirm always sends "N" first; "Y" is sent only from onAfterDismiss after a
		     // warning.
		     case R.id.btnConfirm:
		    	 isServiceRunning("N");
		    	 break;
		     default:
		    	 break;
		}
		super.onClick(v);
	}
	
	/**
	 * Sends the modify request at most once until a failed result re-enables it, disabling the
	 * confirm button meanwhile; the flag is set after the call returns.
	 */
	private void isServiceRunning(String confirm){
		if(!submitting){
			confirmButton.setEnabled(false);
			orderController.modifyOrder(confirm, orderId, orderItem.getNewOrderQty(), orderItem.getNewOrderPrice());
			submitting = true;
		}
	}
	
	@Override
	public void setResult(boolean orderResult) {
		this.resultOk = orderResult;
		if(orderResult){
			String message = languageManager.getLabel("label_order_id") + ": " + orderGroupId + " "
							+ languageManager.getLabel("INPUTORDER009");
			new AlertMessageManager(this).show(message);
			winvest.launchActivity(this, "000002", new ActivityLaunchArgument());
			finish();
		}else{
			confirmButton.setEnabled(true);
			submitting = false;
		}
	}

	@Override
	public void onAfterDismiss(DialogType dialogType, Object object) {
		if(DialogType.ALERT_POSITIVE_DIALOG.equals(dialogType)){
			if(object instanceof ResponseStatus){
				ResponseStatus responseStatus = (ResponseStatus) object;
				if(ResponseStatus.Warning == responseStatus){
					if(!resultOk){
						isServiceRunning("Y");
					}else{
						setResult(true);
					}
					return;
				}else{
					finish();
				}
			}else{
				finish();
			}
		}else if(DialogType.ALERT_NEGATIVE_DIALOG.equals(dialogType)){
			finish();	
		}
		super.onAfterDismiss(dialogType, object);
	}

	@Override
	public void setStockPriceInfo(BigDecimal normalPrice) {
		// Without a spread table code no check is made, and the label keeps its layout visibility.
		if (Utils.isNullOrEmpty(spreadTableCode)) {
			return;
		}

		try {
			SpreadePriceResp spreadPrice = SpreadPriceCacheManager.getInstance().getSpreadPrice(spreadTableCode, normalPrice);
			BigDecimal priceAllow = BigDecimal.ZERO;
			if (spreadPrice != null) {
				int spreadSizeValue = (Integer) winvest.getSysProperty("PriceSpreadSize");
				BigDecimal spreadSize = spreadPrice.getSpreadPrice();
				priceAllow = Utils.parseBigDecimal(spreadSizeValue).multiply(spreadSize);
			}
			boolean hideWarningLabel = true;

			BigDecimal zero = BigDecimal.ZERO;
			if (newOrderPrice.compareTo(zero) != 0 && normalPrice.compareTo(zero) != 0) {
				BigDecimal maxPrice = normalPrice.add(priceAllow);
				BigDecimal minPrice = normalPrice.subtract(priceAllow);
				hideWarningLabel = newOrderPrice.compareTo(minPrice) > 0 && maxPrice.compareTo(newOrderPrice) > 0;
			}
	
			spreadWarningLabel.setVisibility(hideWarningLabel ? View.GONE : View.VISIBLE);
			if (!hideWarningLabel) {
				// The corner layout holding the warnings is revealed when either warning is shown,
				// and it is never hidden again here.
				cornerLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
