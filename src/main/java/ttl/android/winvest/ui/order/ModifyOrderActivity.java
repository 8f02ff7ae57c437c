/*
 * Lets the user change the price and quantity of an existing order passed in as an
 * OrderBookSectionListItem extra. onCreate wires the views, pre-fills them from that order and
 * asks the controller to load the instrument. The InputOrderView setters, chiefly
 * setSpreadTableCode, setLotSize, setInstrumentCode and setCurrencyCode, then fill the shared
 * fields that the price and quantity keypad wheels and the quote task read. The price wheel stays
 * empty until spreadTableCode is set, and the quantity wheel until setLotSize builds qtyAdapter.
 * Pressing Modify validates both fields, writes the new values into the same item and hands it to
 * another activity.
 */
package ttl.android.winvest.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.valletro.model.AAQuoteData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import ttl.android.winvest.model.enums.Language;
import ttl.android.utility.FormatManager;
import ttl.android.utility.FormatManager.PriceQtyFormatter;
import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlEditText;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.custom_control.IAAStockStreamQuoteListener;
import ttl.android.winvest.custom_control.OnQueueChangedListener;
import ttl.android.winvest.custom_control.ttlDisclaimerNoteLayout;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlEnterOrderPriceQueue;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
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
import ttl.android.winvest.ui.vld.AbstractValidator;
import ttl.android.winvest.ui.vld.ValidationResult;
import ttl.android.winvest.ui.vld.vldOrderPrice;
import ttl.android.winvest.ui.vld.vldOrderQty;

/**
 * Screen for modifying the price and quantity of an existing order.
 */
public class ModifyOrderActivity extends ttlActivity implements
				View.OnClickListener, InputOrderView, OnQueueChangedListener {
	/**
	 * Built in the constructor with this activity as its view, so it exists before onCreate runs.
	 */
	private InputOrderController orderController;
	/**
	 * Last traded price from the most recent quote snapshot, written by StockQuoteTask.
	 */
	private BigDecimal lastPrice;
	
	ttlEnterOrderKeyBoard keyBoard;
	private ttlButton modifyButton;
	private ttlQtySpanControl qtySpanControl;
	private ttlPriceSpanControl priceSpanControl;		
	private ttlEditText stockEditText;
	ttlTextView lastPriceLabel, priceChangeLabel, priceChangePercentLabel;
	
	private ttlTextView buyingPowerLabel;
	private ttlTextView marketImage;	
	private ttlTextView gtdLabel;
	private ttlDisclaimerNoteLayout disclaimerNoteLayout;

	private ttlEnterOrderPriceQueue priceQueue;
	private ttlImageView riseFallImage;
	
	private OrderBookSectionListItem orderBookItem;
	private MarketID marketID;
	private OrderType orderType;
	private String currencyCode;

	private int lotSize;
		
	/**
	 * The extra is keyed by the item class's name, the same key onCreate reads it back with, so
	 * the item must be Serializable to travel in the Intent.
	 */
	public static void launch(Context context, OrderBookSectionListItem orderBookItem) {
		Intent i = new Intent(context,ModifyOrderActivity.class);
		i.putExtra(OrderBookSectionListItem.class.getName(), orderBookItem);
		context.startActivity(i);
	}
	
	public ModifyOrderActivity() {
		super(true);	
		rootViewId = R.id.rootModifyOrderLayout;
		orderController 	= new InputOrderController(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.modify_order_layout);
		initBottomLayout();

		buyingPowerLabel  = (ttlTextView) findViewById(R.id.label_buyingpower_value);
        marketImage= (ttlTextView)findViewById(R.id.label_market_image);
        disclaimerNoteLayout = (ttlDisclaimerNoteLayout)findViewById(R.id.ttlDisclaimerNotelayout1);
		// The disclaimer text stays hidden; StockQuoteTask only passes the quote type to this
		// layout later.
		disclaimerNoteLayout.setDisclaimerNoteVisibility(false);
		
		//Title
		mainHeader = (ttlMainHeaderControl)findViewById(R.id.modifyorderHeader);
		mainHeader.enableHome(false);
        mainHeader.setBackLableID("order_journal_title");

		
		modifyButton 		= (ttlButton) findViewById(R.id.btnModify);
		modifyButton.setOnClickListener(this);
		
		gtdLabel   = (ttlTextView)findViewById(R.id.label_gtd_value);
		lastPriceLabel 			= (ttlTextView) findViewById(R.id.label_lastprice);
		priceChangeLabel  		= (ttlTextView)findViewById(R.id.label_price_change_value);
		priceChangePercentLabel = (ttlTextView)findViewById(R.id.label_price_change_percent);
		riseFallImage 			= (ttlImageView)findViewById(R.id.imageViewRiseFall);
		
		priceQueue = (ttlEnterOrderPriceQueue)findViewById(R.id.ttlEnterOrderPriceQueue1);
		// Passing this activity as the queue listener means a price chosen in the queue reaches
		// onChanged and is copied into the price field.
		priceQueue.setPriceQueueColor(preferenceManager.getBuyIsGreen());
		priceQueue.setOnQueueChangedListener(this);

		

		stockEditText = (ttlEditText)findViewById(R.id.editTextStock);

		keyBoard = (ttlEnterOrderKeyBoard)findViewById(R.id.ttlEnterOrderKeyBoard1);
		priceSpanControl = (ttlPriceSpanControl)findViewById(R.id.ttlPriceSpanControlPrice);
						
		qtySpanControl = (ttlQtySpanControl)findViewById(R.id.ttlPriceSpanControlQty);
		// set hint for qty text view.
		qtySpanControl.setTextHint(R.string.label_Qty);
        qtySpanControl.setTextHinLabelID("label_Qty");
        qtySpanControl.changeLanguage();
		// Each span control registers under the class name of its wheel adapter, so the keypad can
		// route input to whichever field owns the adapter it is showing.
		keyBoard.addKeyBoardListener(EnterOrderWheelPriceAdapter.class.getName(), priceSpanControl);
		keyBoard.addKeyBoardListener(EnterOrderWheelQtyAdapter.class.getName(), qtySpanControl);
	
				
		//Currency 
		TextView currencyValue = (ttlTextView)findViewById(R.id.label_currency_value);
		String defaultCurrency = languageManager.getLabel("label_currency_hkd");
		currencyValue.setText("(" + defaultCurrency + ")");
		
		// When the price gains focus, builds a wheel of nearby tick prices around the typed price;
		// when it loses focus, the typed text is reformatted. The same list-building logic also
		// runs in onBeforeChanged below.
		priceSpanControl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public final void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					try {
						String edatxtCode = priceSpanControl.getText();
						if (! (Utils.isNullOrEmpty(edatxtCode))) {
							ArrayList<BigDecimal> priceAdapterList;
							BigDecimal spprice;
							spprice = Utils.parseBigDecimal(priceSpanControl.getText());
							// With no spread table there is no tick size, so the wheel keeps
							// whatever adapter it had.
							if(Utils.isNullOrEmpty(spreadTableCode)){
								//If spread table code is null or empty string, return .
								return;
							}
							if(spprice == null|| spprice.compareTo(BigDecimal.ZERO) == 0){
								//If price is null or equal 0, return .
								return;
							}
							SpreadePriceResp spadPpricResp;
							BigDecimal spreadPrice = BigDecimal.ZERO;
							priceAdapterList = new ArrayList<BigDecimal>();
							try {
								spadPpricResp = SpreadPriceCacheManager.getInstance().getSpreadPrice(spreadTableCode, spprice);
								if(spadPpricResp!=null){
									spreadPrice = spadPpricResp.getSpreadPrice();
								}
								// A zero tick, or a price exactly one tick high, builds nothing;
								// such a price would leave only itself and higher steps on the
								// wheel.
								if(spreadPrice.compareTo(BigDecimal.ZERO) == 0 || spprice.compareTo(spreadPrice) == 0){
									//If spread price is zero or spread price equal price .
									return;
								}				
								// The price must sit on a tick boundary: 10.52 with a 0.05 tick
								// leaves 0.02 and is rejected, while 10.50 leaves 0 and goes on.
								if(spprice.remainder(spreadPrice).compareTo(BigDecimal.ZERO) != 0){
									//Price is not in in the spread table.
									return;
								}
								
								// The system property gives how many ticks to list on each side;
								// the cast assumes it is stored as an Integer, and any failure is
								// caught and ends the handler.
								int aapterCount = (Integer)Winvest.getInstance().getSysProperty("InputOrderPriceAdapterCount");
								int tempCount = aapterCount;
								while(aapterCount>0){
									// Steps down from the price. With price 10.50, tick 0.05 and
									// count 3 this yields 10.35, 10.40 and 10.45; for price 0.10
									// it keeps only 0.05, because 0.00 and negatives fail the
									// greater-than-zero test.
									BigDecimal before = spprice.subtract(spreadPrice.multiply(new BigDecimal(aapterCount)));
									if(before.compareTo(BigDecimal.ZERO) > 0){
										// Scale 3 with ROUND_UP gives every entry the same scale
										// as the selected item set below, so 10.35 becomes 10.350
										// and can be matched on the wheel.
										priceAdapterList.add(before.setScale(3,BigDecimal.ROUND_UP));
									}
									aapterCount --;
								}
								priceAdapterList.add(spprice.setScale(3,BigDecimal.ROUND_UP));
								int after = 1;
								// Upper steps are always added, since a sum above a positive price
								// cannot fall to zero; the example above adds 10.55, 10.60 and
								// 10.65.
								while(after<= tempCount){
									BigDecimal after2 = spprice.add(spreadPrice.multiply(new BigDecimal(after)));
									priceAdapterList.add(after2.setScale(3,BigDecimal.ROUND_UP));
									after ++;
								}
								// Lower steps were added farthest first and the middle and upper
								// ones in rising order; the comparator orders the whole list.
								Collections.sort(priceAdapterList,new PriceComparator());
							} catch (Exception e) {
								e.printStackTrace();
								return;
							}
							//Set data set to adapter
							priceAdapter = new EnterOrderWheelPriceAdapter(ModifyOrderActivity.this, priceAdapterList);
							priceAdapter.setItemContentFormat(priceFormat);
							keyBoard.setKeyBoardWheelViewAdapter(priceAdapter);
							// Selects the typed price, already scaled to 3 places like the list
							// entries, so the wheel opens on the current value.
							keyBoard.setKeyBoardWheelItemByItem(spprice.setScale(3,BigDecimal.ROUND_UP));
							
						}else{
							//If the price text is empty, clear the keyboard wheel adapter.
							keyBoard.setKeyBoardWheelViewAdapter(null);
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else {
					// On focus loss the control normalises what was typed into its price display
					// format.
					priceSpanControl.formatPrice();
				}
				
			}
		});
		
		// Change adapter to Qty keypad if the Qty text box is changed into focus
		qtySpanControl.setOnTextFocusChangeListener(new View.OnFocusChangeListener() {
			public final void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// qtyAdapter is only built by setLotSize; before that, or with a lot size of
					// zero, this sets a null adapter.
					keyBoard.setKeyBoardWheelViewAdapter(qtyAdapter);
				}
			}
		});
		
		//Set wheel view item when quantity value change
		qtySpanControl.setOnChangeListener(new ttlQtySpanControl.OnChangedListener() {
			public final void onChanged(
					ttlQtySpanControl qtySpanControl, int oldVal,
					int newVal) {
				// Keeps the wheel selection in step with the quantity when it is changed by any
				// means.
				keyBoard.setKeyBoardWheelItemByItem(newVal);
			}
		});
		
		
		priceSpanControl.setOnPriceChangeListener(new ttlPriceSpanControl.OnPriceChangedListener() {
			
			// Rebuilds and re-centres the price wheel from the value passed in; same checks and
			// worked example as the focus handler above.
			public final void onBeforeChanged(
					ttlPriceSpanControl priceSpanControl, BigDecimal before) {
				if(Utils.isNullOrEmpty(spreadTableCode)){
					//If spread table code is null or empty string, return .
					return;
				}
				//Get adapter price list of spread table.
				ArrayList<BigDecimal> priceAdapterList = null;
				BigDecimal spprice;
				spprice = before;
				if(spprice == null|| spprice.compareTo(BigDecimal.ZERO) == 0){
					//If price is null or equal 0, return .
					return;
				}
				SpreadePriceResp spadPpricResp;
				BigDecimal spreadPrice = BigDecimal.ZERO;
				priceAdapterList = new ArrayList<BigDecimal>();
				try {
					spadPpricResp = SpreadPriceCacheManager.getInstance().getSpreadPrice(spreadTableCode, spprice);
					if(spadPpricResp!=null){
						spreadPrice = spadPpricResp.getSpreadPrice();
					}
					if(spreadPrice.compareTo(BigDecimal.ZERO) == 0 || spprice.compareTo(spreadPrice) == 0){
						//If spread price is zero or spread price equal price .
						return;
					}				
					if(spprice.remainder(spreadPrice).compareTo(BigDecimal.ZERO) != 0){
						//Price is not in in the spread table.
						return;
					}
					
					int aapterCount = (Integer)Winvest.getInstance().getSysProperty("InputOrderPriceAdapterCount");
					int tempCount = aapterCount;
					while(aapterCount>0){
						BigDecimal amendBefore = spprice.subtract(spreadPrice.multiply(new BigDecimal(aapterCount)));
						if(amendBefore.compareTo(BigDecimal.ZERO) > 0){
							priceAdapterList.add(amendBefore.setScale(3,BigDecimal.ROUND_UP));
						}
						aapterCount --;
					}
					priceAdapterList.add(spprice.setScale(3,BigDecimal.ROUND_UP));
					int after = 1;
					while(after<= tempCount){
						BigDecimal after2 = spprice.add(spreadPrice.multiply(new BigDecimal(after)));
						priceAdapterList.add(after2.setScale(3,BigDecimal.ROUND_UP));
						after ++;
					}
					Collections.sort(priceAdapterList,new PriceComparator());
					//Set data set to adapter
					priceAdapter = new EnterOrderWheelPriceAdapter(ModifyOrderActivity.this, priceAdapterList);
					priceAdapter.setItemContentFormat(priceFormat);
					keyBoard.setKeyBoardWheelViewAdapter(priceAdapter);
					keyBoard.setKeyBoardWheelItemByItem(spprice.setScale(3,BigDecimal.ROUND_UP));
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				
				
			}
			
			public final void onAfterChanged(
					ttlPriceSpanControl priceSpanControl, BigDecimal after) {
					
			}
		});
		
		// Tapping the last price copies it into the price field through onClick.
		lastPriceLabel.setOnClickListener(this);

		int[] screenPix = Utils.getScreenPix(this);
		// Each of the two detail columns takes half the screen width.
		int width = screenPix[0] / 2;
		
		View linearLayoutDetailsLeft = findViewById(R.id.linearLayoutDetailsLeft);
		View linearLayoutDetailsRight = findViewById(R.id.linearLayoutDetailsRight);

		LayoutParams params = linearLayoutDetailsLeft.getLayoutParams();
		params.width = width;
		params = linearLayoutDetailsRight.getLayoutParams();
		params.width = width;
		
		params = lastPriceLabel.getLayoutParams();
		int labelWidth = width * 1 / 3;
		// Widens the label beyond a third of the column by 15 px for every full 160 px of column
		// width; for a 540 px column, 540/160 is 3 in integer division, so the width is 180 + 45 =
		// 225.
		labelWidth = labelWidth + (width / 160) * 15;
		params.width = labelWidth;
		// Height scales a 28-unit base by the app's screen-height ratio.
		params.height = (int) (winvest.getScreenHeightRate() * 28);
		
		params = stockEditText.getLayoutParams();
		int stockEditWidth = width * 1 / 3;
		// Same rule with a 3 px step, so a 540 px column gives 180 + 9 = 189.
		stockEditWidth = stockEditWidth + (width / 160) * 3;
		params.width = stockEditWidth;
		params.height = (int) (winvest.getScreenHeightRate() * 30);
		
		priceSpanControl.resize(width);
		qtySpanControl.resize(width);
		priceQueue.resize(width);
		
		orderBookItem = (OrderBookSectionListItem)getIntent().getSerializableExtra(OrderBookSectionListItem.class.getName());
		// With no item or no order in the extra, the screen keeps its empty fields and neither the
		// instrument lookup nor the buying-power task is started.
		if (orderBookItem != null && orderBookItem.getOrder() != null) {
			try {
				OrderInfoResp order = orderBookItem.getOrder();
				marketID = order.getMarketID();
				// Set 'Modify' title display.
			 	Language language = WinvestPreferenceManager.getInstance().getLanguage();
				// Header shows the instrument name in the user's chosen language, with the order
				// group ID underneath and a background picked by side.
				mainHeader.setHeaderTitle(order.getInstrumentNameBy(language));
				mainHeader.enableHeaderBottom(true);
				String orderID = languageManager.getLabel("label_order_id") 
									+ "      " + order.getOrderGroupID();
				mainHeader.setHeaderBottomTitle(orderID);
				mainHeader.setHeaderBackgroundColor(order.getBS());
				
			    int backgroundId = preferenceManager.getBuySellOrderButtonRscBySide(order.getBS());
			    modifyButton.setBackgroundResource(backgroundId);
				// Any side other than SELL is labelled as a buy.
				String bsKey = Side.SELL.equals(order.getBS())? "label_sell" : "label_buy";
				String modifyLabel = languageManager.getLabel("label_modify") + " " + languageManager.getLabel(bsKey);
				modifyButton.setText(modifyLabel);
				
				String instrCode = order.getInstrumentID();
				stockEditText.setText(instrCode);
				if (!Utils.isNullOrEmpty(instrCode)) {
					// Only a non-empty instrument code starts the lookup through the controller.
					orderController.getInstrumentBy(order.getMarketID(), instrCode);
				}
				// Uses only the first character of the order's type string; an empty string throws
				// here, and the outer catch then skips the remaining setup, including the price,
				// quantity and buying power.
				orderType = OrderType.valueOf(order.getOrderType().charAt(0));				
				
				BigDecimal orderPrice = order.getPrice();
				
				// Market and auction orders carry no editable price, so the field is disabled,
				// unfocusable and shows a hint instead; with no focus, the price wheel is never
				// built for them.
				if (OrderType.MARKET_ORDER == orderType || OrderType.AUCTION_ORDER.equals(orderType)) {
					
					priceSpanControl.setTextHint(R.string.INPUTORDER_MARKET);
					priceSpanControl.setEnabled(false);
					priceSpanControl.setFocusable(false);
					priceSpanControl.clearFocus();		
				}
				else {
					priceSpanControl.setTextHint(R.string.label_Hkd);
					priceSpanControl.setText(PriceQtyFormatter.formatPrice(orderPrice, priceFormat));
					priceSpanControl.setTextSelection();
				}
				// Pre-fills the total order size, outstanding plus filled; for example 300
				// outstanding and 200 filled gives 500.
				long modifyQty = order.getOSQty() + order.getFilledQty();
				String qty = Utils.trim(modifyQty);				
				qtySpanControl.setText(qty);
		        // A null marketID throws here, and the outer catch skips the rest of the setup.
		        ttlBaseFlingItem fling = winvest.getMarketFling(marketID.getCode());
		        if(fling != null)
		        {
		        	marketImage.setBackgroundResource(fling.getFlingImgRscId());
		        }

				String txtGTDdate = FormatManager.DateFormatter.DateToStringFormat(order.getGoodTillDate(), "yyyy-MM-dd");
				// The date formatter's "-" result is shown as a day order rather than as a date.
				if ("-".equalsIgnoreCase(txtGTDdate)) {
					gtdLabel.setText(languageManager.getLabel("label_day_order"));
				} else {
					gtdLabel.setText(txtGTDdate);
				}
				new BuyingPowerTask().execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		} 
	}
	
	/**
	 * Loads buying power off the UI thread, then shows it in the label.
	 */
	final class BuyingPowerTask extends RefreshListAsyncTask {

		@Override
		public final Object doInBackground(Object[] params) {
			return fetchBuyingPower();
		}

		public final void doStuffWithResult(Object result) {
			BigDecimal buyingPowerResp = (BigDecimal)result;
			
			// A null result, from a failed fetch, leaves the label as it was; zero or negative
			// values are shown as a plain "0".
			if(buyingPowerResp != null)					
			{
				if(buyingPowerResp.compareTo(BigDecimal.ZERO) > 0) // has value
				{
					String bpWth2Dec = PriceQtyFormatter.formatPrice(buyingPowerResp, amountFormat);
					buyingPowerLabel.setText(bpWth2Dec);
				}
				else
				{
					buyingPowerLabel.setText("0");
				}
			}
		}

		private BigDecimal fetchBuyingPower() {
			BigDecimal result = null;

			try {						
				// Errors are printed and give null, which doScreenResult's null check then
				// ignores.
				result = orderController.getBuyingPower("");							
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return result;
		}
	}
	
	public OrderType getOrderType() {
		return orderType;
	}

	
	/**
	 * Only a price strictly above the previous close counts as a rise; an equal price takes the
	 * non-rise arrow and colour. Both arguments must be non-null, or compareTo throws.
	 */
	final void updateRiseFallColors(BigDecimal currentPrice, BigDecimal prevClosePrice) {
		boolean isRise = currentPrice.compareTo(prevClosePrice) > 0 ? true : false;
    	int imageResId = WinvestPreferenceManager.getInstance().getRiseFallArrowImageRscIdBy(isRise);
    	riseFallImage.setBackgroundResource(imageResId);

    	int colorId = WinvestPreferenceManager.getInstance().getRiseFallColorBy(isRise);
    	priceChangeLabel.setTextColor(colorId);
    	priceChangePercentLabel.setTextColor(colorId);
    }

	public void onClick(View v) {       
        switch (v.getId()) {
        case R.id.btnModify:
        	// Price is validated before quantity; the first error found is shown by its result
        	// code and stops the click, so the order is left unchanged.
        	AbstractValidator priceValidator = new vldOrderPrice(priceSpanControl);
        	AbstractValidator qtyValidator = new vldOrderQty(qtySpanControl);
        	ValidationResult priceValiResult = priceValidator.validate(this);
       	 	if(priceValiResult != null){
        	 	if (priceValiResult.hasError()) {
	            	String resultCode = priceValiResult.getResultCode();
	            	AlertMessageManager alertMessage = new AlertMessageManager(this);
	        		alertMessage.show(resultCode);
	            	return;
        	 	}
        	}
       	 	ValidationResult qtyValiResult = qtyValidator.validate(this);
       	 	if(qtyValiResult != null){
        	 	if(qtyValiResult.hasError()){
        	 		String resultCode = qtyValiResult.getResultCode();
	            	AlertMessageManager alertMessage = new AlertMessageManager(this);
	        		alertMessage.show(resultCode);
	            	return;
        	 	}
        	}
        	
        	// Writes the current spread table code and the new price and quantity into the same
        	// item that came in the Intent, then passes it on as the launch argument.
        	orderBookItem.setSpreadTableCode(spreadTableCode);
        	String modifiedPrice = priceSpanControl.getText();
        	 
        	orderBookItem.setNewOrderPrice(Utils.parseBigDecimal(modifiedPrice));
        	orderBookItem.setNewOrderQty(qtySpanControl.getCurrentValue());
        	
        	winvest.launchActivity(this, "100004", new ActivityLaunchArgument(orderBookItem));
            
        	break;
        case R.id.label_lastprice:
			// This case falls through into default, which only breaks; super.onClick then runs for
			// every click, including after a Modify launch.
			setPrice(lastPriceLabel.getText().toString());
		default:
        	break;
        }
        super.onClick(v);
    }
	
	public void setPrice(String price) {		
		// Text is run through the price format before display, so callers may pass raw or already
		// formatted strings.
		price = PriceQtyFormatter.formatPrice(price, priceFormat);
		priceSpanControl.setText(price);
		
	}
	
	public void setQty(long qty) {		
	}
	
	public void enablePrice(boolean flag) {
	};
	
	public void setGTD(Date date) {		
	}
	
	public void setMarketID(MarketID marketID) {		
	}
	
	public void setOrderType(OrderType orderType) {		
	}
	
	/**
	 * Fetches a one-off quote snapshot for the instrument, shows it, then starts the streaming
	 * quote that keeps the same labels current.
	 */
	final class StockQuoteTask extends RefreshListAsyncTask {
		
		private MarketID marketId;
		private String instrumentId;
		
		public StockQuoteTask(MarketID marketId,String instrumentId ){
			this.marketId = marketId;
			this.instrumentId = instrumentId;
		}
		
		@Override
		public final Object doInBackground(Object[] params) {
			return fetchStockQuote();
		}
		
		public final void doStuffWithResult(Object result) {
			try{
				StockQuoteResp stockQuoteResp = (StockQuoteResp)result;
				
				// Stays 0 when no quote comes back, so the disclaimer is still given a quote type.
				int real = 0;
				if(stockQuoteResp != null && stockQuoteResp.getQuote() != null)						
				{
					real = stockQuoteResp.getReal();
					StockQuoteInfoResp stockInfor = stockQuoteResp.getQuote();
					lastPrice = stockInfor.getLastPrice();
					String lastPriceString = PriceQtyFormatter.formatPrice(lastPrice, priceFormat);
					lastPriceLabel.setText(lastPriceString);
					
					String percentage = stockInfor.getPricePercentChange();
					String percentageString = "(" + percentage + ")";
					priceChangePercentLabel.setText(percentageString);
					
					String priceString = Utils.trim(stockInfor.getPriceChange());
					priceChangeLabel.setText(priceString);
					// The price queue needs both the quote and the market to lay out its spread
					// prices.
					priceQueue.setSpreadPriceTable(stockInfor,marketID);
					updateRiseFallColors(stockInfor.getLastPrice(), stockInfor.getPrevClosePrice());
				}
				
				disclaimerNoteLayout.setQuoteType(real);
				
				// Streaming uses the code in the stock field, not the instrumentId field, and
				// starts even when the snapshot failed.
				String instrumentCode = Utils.trim(stockEditText.getText());								
				
				priceQueue.startAAStockQuoteRequest(instrumentCode);
				
				priceQueue.setQuotePriceListener(new IAAStockStreamQuoteListener(){
					
					
					public void quoteStreamingResponse(AAQuoteData aQuoteData){
					
					
							if(aQuoteData != null){	
								
								
								try{

																		
									// Each streamed field is parsed on its own; a missing last or
									// previous close leaves the change at zero.
									BigDecimal last = Utils.parseBigDecimal(aQuoteData.getLast());
									BigDecimal open  = Utils.parseBigDecimal(aQuoteData.getOpen());
									BigDecimal prevClose  = Utils.parseBigDecimal(aQuoteData.getPrevClose());
									
									BigDecimal change = BigDecimal.ZERO;
									if(last != null && prevClose != null)
										change = last.subtract(prevClose);
									
									// Stays "-" when the previous close is missing or zero, which
									// also prevents a division by zero.
									String percentageChange = "-";
									if( prevClose != null && prevClose.compareTo(BigDecimal.ZERO) != 0 && change != null)
									
									try
									{	
										// Change over previous close, kept to 6 places before
										// formatting; last 10.50 and previous close 10.00 give
										// 0.050000.
										percentageChange = PriceQtyFormatter.toPercentageString(change.divide(prevClose, 6, RoundingMode.HALF_UP), 3);										
									}
									catch (Exception ex){
										
										ex.printStackTrace();
									
									}
																	
									String lastPriceString = PriceQtyFormatter.formatPrice(last, priceFormat);
									lastPriceLabel.setText(lastPriceString);
									
									String priceString = Utils.trim(change);
									priceChangeLabel.setText(priceString);
									
									priceChangePercentLabel.setText("(" + percentageChange + ")");
									
									updateRiseFallColors(last, prevClose);

								}
								catch(Exception ex) {
								
									ex.printStackTrace();
									
								}							
							}
					}
				});
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}	
	
		private StockQuoteResp fetchStockQuote() {
			StockQuoteResp result = null;

			try {		
				StockQuoteReq request = new StockQuoteReq();
				request.setInstrumentID(instrumentId);
				// A null marketId throws here; the error is caught and null is returned, which
				// doStuffWithResult treats as no quote.
				request.setMarketCode(marketId.getCode());
				result = orderController.getStockQuoteResponse(request);								
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}
}

	public void setInstrumentCode(String instrumentCode) {
		try{	
			// Moves focus to the price field before the quote loads, which fires its focus handler
			// and builds the price wheel if a spread table code is already set.
			priceSpanControl.requestEditerFocus();
			new StockQuoteTask(marketID,instrumentCode).execute();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Tick table code shared by the price wheel builders, the price control, the price queue and
	 * the order item written on Modify.
	 */
	String spreadTableCode ;
	
	public void setSpreadTableCode(String spreadTableCode) {
		this.spreadTableCode = spreadTableCode;
		priceSpanControl.setSpreadTableCode(spreadTableCode);
		priceQueue.setSpreadTableCode(spreadTableCode);
	}
	
	public void onChanged(BigDecimal price) {
		setPrice(PriceQtyFormatter.formatPrice(price, priceFormat));
	}

	EnterOrderWheelPriceAdapter priceAdapter;
	EnterOrderWheelQtyAdapter qtyAdapter;
	/**
	 * Stores the lot size and builds the quantity keypad adapter from it.
	 * @param lotSize lot size
	 */
	public void setLotSize(int lotSize) {
		// The field is stored even when the lot size is zero, but the early return then leaves the
		// speed and qtyAdapter as they were.
		this.lotSize = lotSize;
		
		int size = this.lotSize;
		if (size == 0) {
			return;
		}
		// Set speed of qty if lot size change
		qtySpanControl.setSpeed(size);
		
		// Create qty keypad adapter
		ArrayList<Integer> lists = new ArrayList<Integer>();
		// Lists multiples of the lot size; a lot size of 500 with a count of 5 gives 500, 1000,
		// 1500, 2000 and 2500.
		int aapterCount = (Integer)Winvest.getInstance().getSysProperty("InputOrderQtyAdapterCount");
		for (int i = 1; i <= aapterCount; i++) {
			lists.add(i * size);
		}
		qtyAdapter = new EnterOrderWheelQtyAdapter(this, lists);
		qtyAdapter.setItemContentFormat("###,###");

	}

	public void setHeaderText(String sliderContent) {
	}

	public void setInstrumentShortName(String shortName) {
		
		

	}
	
	public void setIsAddFavoriteEnable(Boolean isEanble) {		
	}

	/**
	 * The no-argument Handler is tied to the looper of the thread that builds the activity, so the
	 * hint change runs there whatever thread calls setCurrencyCode.
	 */
	Handler currencyHandler = new Handler(){
		public final void handleMessage(Message msg) {
			try {
				String currencyValue = (String)msg.obj;				
	         	// A code not listed here leaves the previous hint label, but changeLanguage is
	         	// still called.
	         	if ("HKD".equalsIgnoreCase(currencyValue)) {
	         		priceSpanControl.setTextHinLabelID("label_currency_hkd");
	         	} else if ("USD".equalsIgnoreCase(currencyValue)) {
	         		priceSpanControl.setTextHinLabelID("label_currency_usd");
	         	} else if ("VND".equalsIgnoreCase(currencyValue)) {
	         		priceSpanControl.setTextHinLabelID("label_currency_vnd");
	         	} else if ("CNY".equalsIgnoreCase(currencyValue)) {
	         		priceSpanControl.setTextHinLabelID("label_currency_cny");
	         	}
	         	priceSpanControl.changeLanguage();
			} catch (Exception ex) {
					ex.printStackTrace();
			}				
		}
	};

	public void setCurrencyCode(String currencyCode) {
		// Stores the code and hands the hint update to currencyHandler rather than changing the
		// view directly.
		this.currencyCode = currencyCode; 
		Message currencyMsg = new Message();
		currencyMsg.obj = currencyCode;
		currencyHandler.sendMessage(currencyMsg);
		
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();//Stop the request of streaming quote service.
		// Stops the streaming quote that StockQuoteTask started for the price queue.
		priceQueue.stopAAStockQuoteRequest();
	}
	
}
