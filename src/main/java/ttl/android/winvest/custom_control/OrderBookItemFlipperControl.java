/*
 * A list-row view for one order in an order book: it inflates a layout holding a view flipper,
 * fills its value labels from the order, and shows modify and cancel buttons only when the order's
 * market parameters allow the action and the order's internal status maps to a pending end-user
 * status. Touches on the row, detail and flip layouts all go through onTouch into one
 * GestureDetector. A horizontal fling of more than 20 pixels moves the flipper to its next or
 * previous child, and a single tap plays a hint animation. Taps, and flings that start on the
 * first child, report this row to the section list adapter, so setListAdapter is expected to be
 * called before touch events arrive.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Logr;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.view.ttlViewFlipper;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.EndUserStatus;
import ttl.android.winvest.model.enums.InternalStatus;
import ttl.android.winvest.model.enums.Side;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.OrderBookSectionListAdapter2;
import ttl.android.winvest.ui.adapter.OrderBookSectionListItem;
import ttl.android.winvest.ui.common.model.OrderParamInfo;
import ttl.android.winvest.ui.common.model.OrderStatusInfo;
import ttl.android.winvest.ui.common.model.OrderTypeInfo;

public class OrderBookItemFlipperControl extends ttlLinearLayout implements
		View.OnClickListener, View.OnTouchListener, GestureDetector.OnGestureListener {

	private ttlViewFlipper viewFlipper;
	private GestureDetector gestureDetector;
	private Context context;
	private Winvest winvest = Winvest.getInstance();
	private ttlButton modifyButton;
	private ttlButton cancelButton;

	private LanguageManager languageManager = LanguageManager.getInstance();


	/**
	 * Null until setOrderDetails receives an item with an order; while null, isModifiable and
	 * isCancellable both return false.
	 */
	private OrderInfoResp currentOrder;
	private ttlTextView orderIdLabel;
	private ttlTextView stockCodeLabel;
	private ttlTextView stockNameLabel;
	private ttlTextView priceLabel;
	private ttlTextView sideLabel;
	private ttlTextView statusLabel;
	private ttlTextView lastUpdateLabel;
	private ttlTextView qtyLabel;
	private ttlTextView exeQtyLabel;
	private ttlTextView osQtyLabel;
	private ttlTextView orderTypeLabel;
	private ttlTextView netAmtLabel;
	private ttlTextView channelLabel;
	private ttlTextView avgPriceLabel;
	private ttlLinearLayout flipLayout;
	private ttlImageView flipImageView;
	/**
	 * Order-action permissions for the current order's market, looked up in setOrderDetails and
	 * read by isModifiable and isCancellable.
	 */
	private OrderParamInfo orderParams;

	/**
	 * Tracks the flipper's displayed child after each fling and is set back to 0 by
	 * resetFlipperIndex; isFirstIndex reads this field rather than asking the flipper.
	 */
	private int flipperIndex = 0;
	private OrderBookSectionListAdapter2 sectionListAdapter;

	private boolean changed = false;
	
	public OrderBookItemFlipperControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}
	

	public OrderBookItemFlipperControl(Context context) {
		super(context);
		initialize(context);
	}
	

	
	/**
	 * The order of steps matters: the buttons are looked up before bindLabels because it sets
	 * their text colour, and the labels must be bound before clearValues empties them. Any
	 * exception is printed and swallowed, so fields after the failing step stay null.
	 */
	private void initialize(Context context){
		
		try{
			this.context = context;
			gestureDetector = new GestureDetector(this);
			LayoutInflater inflater = LayoutInflater.from(this.context);
			View layout = inflater.inflate(R.layout.orderbook_item_fliper_layout, this);
			viewFlipper = (ttlViewFlipper)layout.findViewById(R.id.viewFlipperOrderBook);
			
			ttlLinearLayout llayout = (ttlLinearLayout)findViewById(R.id.LinearLayoutOrderBookFlipper);
			// The outer, detail and flip layouts all share this control's onTouch, so a swipe
			// anywhere on the row reaches the same gesture detector.
			llayout.setOnTouchListener(this);
						
			flipLayout = (ttlLinearLayout)layout.findViewById(R.id.flipLayout);
			ttlLinearLayout detailLayout = (ttlLinearLayout)layout.findViewById(R.id.orderDetailLayout);
			flipImageView = (ttlImageView) layout.findViewById(R.id.flipImage);
			detailLayout.setOnTouchListener(this);
			flipLayout.setOnTouchListener(this);
			
			modifyButton = (ttlButton)layout.findViewById(R.id.btnModify);
			modifyButton.setOnClickListener(this);
			cancelButton = (ttlButton)layout.findViewById(R.id.btnCancel);
			cancelButton.setOnClickListener(this);
			bindLabels(layout);
			clearValues();
			changeLanguage();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		
	}
		
	/**
	 * Value labels get the value colour key and title labels get the label colour key. Side and
	 * status labels get no key here because setOrderDetails colours them per order.
	 */
	private void bindLabels(View layout){
		orderIdLabel = (ttlTextView) layout.findViewById(R.id.label_order_id_value);
		orderIdLabel.setTextColorRscID("sys_value_text_font_color");
		
		stockCodeLabel = (ttlTextView) layout.findViewById(R.id.label_stock_code_value);
		stockCodeLabel.setTextColorRscID("sys_value_text_font_color");
		
		stockNameLabel = (ttlTextView) layout.findViewById(R.id.label_stock_name_value);
		stockNameLabel.setTextColorRscID("sys_value_text_font_color");
		
		priceLabel = (ttlTextView) layout.findViewById(R.id.label_price_value);
		priceLabel.setTextColorRscID("sys_value_text_font_color");
		
		sideLabel = (ttlTextView) layout.findViewById(R.id.label_side_value);
		
		statusLabel = (ttlTextView) layout.findViewById(R.id.label_status_value);
		lastUpdateLabel = (ttlTextView) layout.findViewById(R.id.label_last_update_value);
		lastUpdateLabel.setTextColorRscID("sys_value_text_font_color");
		
		avgPriceLabel = (ttlTextView)layout.findViewById(R.id.label_avg_price_value);
		avgPriceLabel.setTextColorRscID("sys_value_text_font_color");
		qtyLabel = (ttlTextView) layout.findViewById(R.id.label_qty_value);
		qtyLabel.setTextColorRscID("sys_value_text_font_color");
		exeQtyLabel = (ttlTextView) layout.findViewById(R.id.label_exe_qty_value);
		exeQtyLabel.setTextColorRscID("sys_value_text_font_color");
		osQtyLabel = (ttlTextView) layout.findViewById(R.id.label_os_qty_value);
		osQtyLabel.setTextColorRscID("sys_value_text_font_color");
		orderTypeLabel = (ttlTextView) layout.findViewById(R.id.label_order_type_value);
		orderTypeLabel.setTextColorRscID("sys_value_text_font_color");
		
		netAmtLabel = (ttlTextView) layout.findViewById(R.id.label_net_amt_value);
		netAmtLabel.setTextColorRscID("sys_value_text_font_color");
		channelLabel = (ttlTextView) layout.findViewById(R.id.label_channel_value);
		channelLabel.setTextColorRscID("sys_value_text_font_color");
		
		ttlTextView titleOrderIDLabel = (ttlTextView) layout.findViewById(R.id.label_order_id);
		titleOrderIDLabel.setTextColorRscID("sys_label_text_font_color");
		
		ttlTextView titleQtyLabel = (ttlTextView) layout.findViewById(R.id.label_qty);
		titleQtyLabel.setTextColorRscID("sys_label_text_font_color");
		ttlTextView titleOSQtyLabel = (ttlTextView) layout.findViewById(R.id.label_os_qty);
		titleOSQtyLabel.setTextColorRscID("sys_label_text_font_color");
		ttlTextView titleExeQtyLabel = (ttlTextView) layout.findViewById(R.id.label_exe_qty);
		titleExeQtyLabel.setTextColorRscID("sys_label_text_font_color");
		
		ttlTextView titleAvgPriceLabel = (ttlTextView) layout.findViewById(R.id.label_avg_price);
		titleAvgPriceLabel.setTextColorRscID("sys_label_text_font_color");
		
		ttlTextView titleNetAmtLabel = (ttlTextView) layout.findViewById(R.id.label_net_amt);
		titleNetAmtLabel.setTextColorRscID("sys_label_text_font_color");
		
		ttlTextView titleChannelLabel = (ttlTextView) layout.findViewById(R.id.label_channel);
		titleChannelLabel.setTextColorRscID("sys_label_text_font_color");
		
		ttlTextView flipLabel = (ttlTextView) findViewById(R.id.label_flip_text);
		flipLabel.setTextColorRscID("sys_label_text_font_color");
		modifyButton.setTextColorRscID("sys_font_color_white");
		cancelButton.setTextColorRscID("sys_font_color_white");
	}
	
	/**
	 * Empties every value label so that a row reused for another order, or given no order, shows
	 * no data left from before.
	 */
	private void clearValues(){
		orderIdLabel.setText("");
		stockCodeLabel.setText("");
		stockNameLabel.setText("");
		priceLabel.setText("");
		sideLabel.setText("");
		statusLabel.setText("");
		lastUpdateLabel.setText("");
		avgPriceLabel.setText("");
		qtyLabel.setText("");
		exeQtyLabel.setText("");
		osQtyLabel.setText("");
		orderTypeLabel.setText("");
		netAmtLabel.setText("");
		channelLabel.setText("");
	}
	
	/**
	 * Acts only when the flipper is off child 0; in that case it jumps back without animation and
	 * resets flipperIndex.
	 */
	public void resetFlipperIndex(){
		if(viewFlipper != null && viewFlipper.getDisplayedChild() != 0){
			viewFlipper.setDisplayedChild(0);
			flipperIndex = 0;
		}
	}
	public boolean isFirstIndex(){
		return flipperIndex == 0;
	}
	
	/**
	 * Everything is reset first, so a null item, an item without an order, or an exception part
	 * way through leaves a blank row with both buttons hidden. Both buttons are tagged with the
	 * item so onClick can pass it to the launched activity. Theme and language are refreshed at
	 * the end in every case.
	 */
	public void setOrderDetails(OrderBookSectionListItem orderItem){

		clearValues();
		currentOrder = null;
		orderParams = null;
		modifyButton.setTag(null);
		cancelButton.setTag(null);
		modifyButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		if(orderItem !=null && orderItem.getOrder()!= null){
			try{
				this.currentOrder = orderItem.getOrder();

				// orderParams must be set before the visibility checks on the next lines, because
				// both checks read it.
				orderParams = winvest.getOrderParamInfo(currentOrder.getMarketID().getCode());
				modifyButton.setTag(orderItem);
				cancelButton.setTag(orderItem);
				   
				int btnModifyVisibility = isModifiable() ? View.VISIBLE : View.GONE;
				int btnCancelVisibility = isCancellable() ? View.VISIBLE : View.GONE;
				
				modifyButton.setVisibility(btnModifyVisibility);
				cancelButton.setVisibility(btnCancelVisibility);
				
				orderIdLabel.setText(currentOrder.getOrderGroupID());
				stockCodeLabel.setText(currentOrder.getInstrumentID());
				stockNameLabel.setText(currentOrder.getInstrumentNameBy(WinvestPreferenceManager.getInstance().getLanguage()));
					
				String priceFormat = (String)winvest.getCompanyProperty("PriceFormat");
				priceLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(currentOrder.getPrice(),priceFormat));
				
				// Any side other than SELL, including null, shows the buy label, since
				// SELL.equals(null) is false.
				String lblKey = Side.SELL.equals(currentOrder.getBS()) ? "label_sell" : "label_buy";
				sideLabel.setText(languageManager.getLabel(lblKey));
				sideLabel.setTextColor(WinvestPreferenceManager.getInstance().getBuySellColorBySide(currentOrder.getBS()));
				
				// The status is shown only when both the user status and the internal status are
				// present. The display info is found by the internal status enum's name, and its
				// background and text colours are applied only when the info enables them.
				if(currentOrder.getUserOrderStatus()!=null){
					InternalStatus internalStatus = currentOrder.getInternalStatus();
					if(internalStatus != null) {
						OrderStatusInfo orderStatuInfo = Winvest.getInstance().getOrderStatusInfo(internalStatus.name());
						if(orderStatuInfo != null){
							statusLabel.setLabelID(orderStatuInfo.getLabelID());
							if(orderStatuInfo.isBGEnable()) 
								statusLabel.setBackgroundColor(orderStatuInfo.getBGColor());
							if(orderStatuInfo.isFGEnable()) 
								statusLabel.setTextColor(orderStatuInfo.getFGColor());
							
						}
						statusLabel.changeLanguage();
					}
				}

				OrderTypeInfo orderTypeInfo = Winvest.getInstance().getOrderTypeInfo(currentOrder.getOrderType());
				if (orderTypeInfo != null) {
					orderTypeLabel.setLabelID(orderTypeInfo.getLabelID());
				    orderTypeLabel.changeLanguage();
				}
				// Shows the modified time as, for example, 2000-01-31 14:05:09.
				lastUpdateLabel.setText(FormatManager.DateFormatter.DateToStringFormat(currentOrder.getModifiedTime(), "yyyy-MM-dd HH:mm:ss"));
				qtyLabel.setText(FormatManager.PriceQtyFormatter.formatQty(currentOrder.getQty()));
				exeQtyLabel.setText(FormatManager.PriceQtyFormatter.formatQty(currentOrder.getFilledQty()));
				osQtyLabel.setText(FormatManager.PriceQtyFormatter.formatQty(currentOrder.getOSQty()));

				String avgPriceFormat = (String)winvest.getCompanyProperty("AvgPriceFormat");
				
				avgPriceLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(currentOrder.getAvgPrice(),avgPriceFormat));
				netAmtLabel.setText(currentOrder.getNetAmt()); 
				channelLabel.setText(currentOrder.getChannelID());
				
				}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		onThemeChanged();
		changeLanguage();
	}
	
	/**
	 * True only when there is an order, its market's parameters allow cancelling, and its internal
	 * status maps to the Pending end-user status; a null internal status gives false.
	 */
	private boolean isCancellable(){
		if(currentOrder == null) return false;
		
		if(orderParams == null || !orderParams.getCancelOrder()) return false;
		
		InternalStatus internalStatus = currentOrder.getInternalStatus();
		return internalStatus != null ? EndUserStatus.Pending.equals(internalStatus.getEndUserStatus()) : false;
		
	}
	/**
	 * Same rule as isCancellable, except that it checks the market's modify permission.
	 */
	private boolean isModifiable(){
		if(currentOrder == null) return false;
		
		if(orderParams == null || !orderParams.getModifyOrder())
			return false;

		InternalStatus internalStatus = currentOrder.getInternalStatus();
		return internalStatus != null ? EndUserStatus.Pending.equals(internalStatus.getEndUserStatus()) : false;
	}

	/**
	 * Returning true makes the detector claim the down event, so the view keeps getting the rest
	 * of the gesture that fling detection needs.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}
	
	/**
	 * Worked example: a down at x=300 and an up at x=250 give 50, which is more than 20, so the
	 * flipper shows its next child with left animations. A move from x=250 to x=300 gives -50 and
	 * shows the previous child. A difference within ±20, or a row with no allowed action, returns
	 * false and does not flip.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
		try {

			if (isModifiable() || isCancellable()) {
				// A row off its first child is already the adapter's last one, which would put it
				// back on child 0 before the swipe back.
				if (isFirstIndex())
					this.sectionListAdapter.setLastFlipperItem(this);
				Logr.e("***************onFling***********:" + getId());

				if (e1.getX() - e2.getX() > 20) {
					viewFlipper.setInAnimation(AnimationUtils.loadAnimation(
							this.context, R.anim.left_in));
					viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
							this.context, R.anim.left_out));
					viewFlipper.showNext();
					// Keeps flipperIndex in step with the child the flipper now shows.
					flipperIndex = viewFlipper.getDisplayedChild();
					return true;
				}

				else if (e1.getX() - e2.getX() < -20) {
					viewFlipper.setInAnimation(AnimationUtils.loadAnimation(
							this.context, R.anim.right_in));
					viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
							this.context, R.anim.right_out));
					viewFlipper.showPrevious();
					flipperIndex = viewFlipper.getDisplayedChild();
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
		
	}

	/**
	 * Scrolls are not consumed, so they are not treated as a flip.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
		
	}
	
	
	/**
	 * Cancels the flip image's hint animation if it has started, then puts the flipper back on
	 * child 0.
	 */
	public void resetFliper() {
		Animation anim = flipImageView.getAnimation();
		if (anim != null) {
			if (anim.hasStarted()) {
				anim.cancel();
			}
		}
		Logr.e("***********stopFliperAnimation************");
		resetFlipperIndex();
	}

	
	/**
	 * Any tap records this row as the adapter's last flipper item. Only actionable rows show the
	 * flip layout and play the hint animation; the listener hides the layout again when the
	 * animation ends. It returns false so the tap is not consumed.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		
		if(e==null) return false;
		if (flipLayout != null) {
			Logr.e("************onSingleTapUp**************:"
					+ e.getPointerCount());
			sectionListAdapter.setLastFlipperItem(this);
			
			if (isModifiable() || isCancellable()) {
				flipLayout.setVisibility(VISIBLE);
				Animation anim = AnimationUtils.loadAnimation(context,
						R.anim.orderbook_fip_anim);

				// The animation is attached to the image before it is started, which is what lets
				// resetFliper find it later through getAnimation and cancel it.
				flipImageView.setAnimation(anim);
				anim.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						flipLayout.setVisibility(GONE);
					}
				});
				flipImageView.startAnimation(anim);
			}

		}
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A row that cannot be modified or cancelled is kept on child 0. Other rows keep their
		// current child, so a fling can move either way from it.
		if (!isModifiable() && !isCancellable()) {
			resetFlipperIndex();
		}
		// The result decides whether the touch is consumed; it is true for down events and for
		// flings that flipped.
		return gestureDetector.onTouchEvent(event);
		
	}
	
	/**
	 * The tag holds the list item set in setOrderDetails; a null tag means no order was loaded, so
	 * nothing is launched. The flipper goes back to child 0 before the launch, so the row shows
	 * its first child again when the user returns.
	 */
	@Override
	public void onClick(View v) {
		OrderBookSectionListItem orderItem = (OrderBookSectionListItem)v.getTag();
		switch (v.getId()) {
		case R.id.btnCancel:
			if(orderItem != null){
				resetFlipperIndex();
				winvest.launchActivity(context, "100005", new ActivityLaunchArgument(orderItem));
			}
			break;
		case R.id.btnModify:
			if(orderItem != null){
				resetFlipperIndex();
				winvest.launchActivity(context, "100003", new ActivityLaunchArgument(orderItem));
			}
			break;

		}
	}
	
	/**
	 * Needed by onFling and onSingleTapUp, which call the adapter without checking for null.
	 */
	public void setListAdapter(OrderBookSectionListAdapter2 sectionListAdapter){
		this.sectionListAdapter = sectionListAdapter;
	}
}
