/*
 * Renders one order-book row and lets the user open the row's action panels by tapping or swiping.
 * findViewByID must run first with the inflated row view, because it binds every child view that
 * the other methods use. setOrderDetails then fills the fields from an OrderBookSectionListItem
 * and decides which buttons show, recording a note label ID when an action is refused. The adapter
 * passed to setOrderBookSectionListAdapter stores which row is open and holds the isShowModify and
 * isSingleTag flags that these rows read and write: dispatchTouchEvent closes an open panel on
 * touch-down, and the GestureDetector callbacks onSingleTapUp and onFling open one.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRelativeLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.EndUserStatus;
import ttl.android.winvest.model.enums.InternalStatus;
import ttl.android.winvest.model.enums.Side;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.OrderBookSectionListAdapter;
import ttl.android.winvest.ui.adapter.OrderBookSectionListItem;
import ttl.android.winvest.ui.common.model.OrderParamInfo;
import ttl.android.winvest.ui.common.model.OrderStatusInfo;
import ttl.android.winvest.ui.common.model.OrderTypeInfo;

/**
 * Acts as its own gesture listener: onTouchEvent feeds every event to gestureDetector, which calls
 * back into onSingleTapUp and onFling.
 */
public class OrderBookSectionPagerItemLayout extends ttlRelativeLayout implements View.OnClickListener,
		GestureDetector.OnGestureListener, View.OnTouchListener {

	/**
	 * Created with this view as its listener; it only sees events that onTouchEvent passes to it.
	 */
	private GestureDetector gestureDetector;
	private ttlLinearLayout orderDetailLayout;

	private ttlTextView orderIdView;
	private ttlTextView stockCodeView;
	private ttlTextView stockNameView;
	private ttlTextView priceView;
	private ttlTextView sideView;
	private ttlTextView statusView;
	private ttlTextView lastUpdateView;
	private ttlTextView qtyView;
	private ttlTextView exeQtyView;
	private ttlTextView osQtyView;
	private ttlTextView orderTypeView;
	private ttlTextView avgPriceView;
	private ttlTextView netAmtView;
	private ttlTextView channelView;
	/**
	 * Panel that onFling slides in; it is hidden on the next touch-down, by onClick or by
	 * resetOrderBookSectionPagerItemLayout, and its VISIBLE state is how an open panel is
	 * detected.
	 */
	private ttlLinearLayout itemRootLayout;
	private ttlImageView flipImage;
	private OrderInfoResp order;

	/**
	 * Shown by onSingleTapUp while the flip animation plays; hidden when that animation ends or
	 * when the next touch-down closes it.
	 */
	ttlLinearLayout flipLayout;
	private ttlButton modifyButton;
	private ttlButton cancelButton;
	private ttlTextView operationNoteView;

	private Winvest winvest = Winvest.getInstance();

	private LanguageManager languageManager = LanguageManager.getInstance();

	private OrderParamInfo marketParam;
	private OrderParamInfo orderTypeParam;

	/**
	 * Visibility values used for every panel hide and show here; dispatchTouchEvent checks whether
	 * a panel is open by comparing against visibleVisibility.
	 */
	static int hiddenVisibility = GONE;
	private static int visibleVisibility = VISIBLE;
	OrderBookSectionListAdapter adapter = null;
	/**
	 * X of the last ACTION_DOWN in this view's coordinates; ACTION_MOVE measures horizontal travel
	 * from it.
	 */
	private float touchStartX = 0;

	/**
	 * Label ID shown in operationNoteView on a fling; canModify and canCancel overwrite it, and
	 * clearTexts resets it so a reused row does not keep the previous order's note.
	 */
	private String statusNoteLabelId = "";
	private Context context;

	public OrderBookSectionPagerItemLayout(Context context) {
		super(context);
		this.context = context;
		// Each constructor runs the same setup: stores the context for onClick's activity launch
		// and builds the detector.
		gestureDetector = new GestureDetector(this);
		setLongClickable(true);
	}

	public OrderBookSectionPagerItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		gestureDetector = new GestureDetector(this);
		setLongClickable(true);
	}

	public OrderBookSectionPagerItemLayout(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		gestureDetector = new GestureDetector(this);
		setLongClickable(true);
	}

	/**
	 * Must be called before setOrderDetails and before any touch arrives; it also blanks the
	 * values and applies the current language.
	 */
	public void findViewByID(View view) {
		orderDetailLayout = (ttlLinearLayout) view
				.findViewById(R.id.orderDetailLayout);
		itemRootLayout = (ttlLinearLayout) view.findViewById(R.id.item_root);
		flipLayout = (ttlLinearLayout) view.findViewById(R.id.flipLayout);

		// onTouch always returns false, so these listeners never consume an event and it still
		// reaches normal dispatch.
		orderDetailLayout.setOnTouchListener(this);
		itemRootLayout.setOnTouchListener(this);
		flipLayout.setOnTouchListener(this);

		flipImage = (ttlImageView) view.findViewById(R.id.flipImage);

		operationNoteView = (ttlTextView) view
				.findViewById(R.id.label_operation_note);

		modifyButton = (ttlButton) view.findViewById(R.id.btnModify);
		modifyButton.setOnClickListener(this);

		cancelButton = (ttlButton) view.findViewById(R.id.btnCancel);
		cancelButton.setOnClickListener(this);

		orderIdView = (ttlTextView) view.findViewById(R.id.label_order_id_value);
		stockCodeView = (ttlTextView) view
				.findViewById(R.id.label_stock_code_value);
		stockNameView = (ttlTextView) view
				.findViewById(R.id.label_stock_name_value);
		priceView = (ttlTextView) view.findViewById(R.id.label_price_value);
		sideView = (ttlTextView) view.findViewById(R.id.label_side_value);
		statusView = (ttlTextView) view.findViewById(R.id.label_status_value);
		lastUpdateView = (ttlTextView) view
				.findViewById(R.id.label_last_update_value);
		avgPriceView = (ttlTextView) view
				.findViewById(R.id.label_avg_price_value);
		qtyView = (ttlTextView) view.findViewById(R.id.label_qty_value);
		exeQtyView = (ttlTextView) view.findViewById(R.id.label_exe_qty_value);
		osQtyView = (ttlTextView) view.findViewById(R.id.label_os_qty_value);
		orderTypeView = (ttlTextView) view
				.findViewById(R.id.label_order_type_value);
		netAmtView = (ttlTextView) view.findViewById(R.id.label_net_amt_value);
		channelView = (ttlTextView) view.findViewById(R.id.label_channel_value);

		orderIdView.setTextColorRscID("sys_value_text_font_color");
		stockCodeView.setTextColorRscID("sys_value_text_font_color");
		stockNameView.setTextColorRscID("sys_value_text_font_color");
		priceView.setTextColorRscID("sys_value_text_font_color");
		lastUpdateView.setTextColorRscID("sys_value_text_font_color");
		orderTypeView.setTextColorRscID("sys_value_text_font_color");
		qtyView.setTextColorRscID("sys_value_text_font_color");
		exeQtyView.setTextColorRscID("sys_value_text_font_color");
		osQtyView.setTextColorRscID("sys_value_text_font_color");
		avgPriceView.setTextColorRscID("sys_value_text_font_color");
		netAmtView.setTextColorRscID("sys_value_text_font_color");
		channelView.setTextColorRscID("sys_value_text_font_color");

		ttlTextView orderIdLabelView = (ttlTextView) view
				.findViewById(R.id.label_order_id);
		ttlTextView qtyLabelView = (ttlTextView) view
				.findViewById(R.id.label_qty);
		ttlTextView osLabelView = (ttlTextView) view
				.findViewById(R.id.label_os_qty);
		ttlTextView exeLabelView = (ttlTextView) view
				.findViewById(R.id.label_exe_qty);
		ttlTextView avgLabelView = (ttlTextView) view
				.findViewById(R.id.label_avg_price);
		ttlTextView netAmtLabelView = (ttlTextView) view
				.findViewById(R.id.label_net_amt);
		ttlTextView channelLabelView = (ttlTextView) view
				.findViewById(R.id.label_channel);

		operationNoteView
				.setTextColorRscID("sys_font_color_red");
		orderIdLabelView.setTextColorRscID("sys_label_text_font_color");
		qtyLabelView.setTextColorRscID("sys_label_text_font_color");
		osLabelView.setTextColorRscID("sys_label_text_font_color");
		exeLabelView.setTextColorRscID("sys_label_text_font_color");
		avgLabelView.setTextColorRscID("sys_label_text_font_color");
		netAmtLabelView.setTextColorRscID("sys_label_text_font_color");
		channelLabelView.setTextColorRscID("sys_label_text_font_color");

		// Looked up on this layout rather than on the passed view, so this view must already
		// contain that child.
		ttlTextView flipLabel = (ttlTextView) findViewById(R.id.label_flip_text);
		flipLabel.setTextColorRscID("sys_font_color_white");
		modifyButton.setTextColorRscID("sys_font_color_white");
		cancelButton.setTextColorRscID("sys_font_color_white");

		clearTexts();

		changeLanguage();
	}

	/**
	 * Also empties statusNoteLabelId, so the note has to be computed again for each order.
	 */
	private void clearTexts() {
		orderIdView.setText("");
		stockCodeView.setText("");
		stockNameView.setText("");
		priceView.setText("");
		sideView.setText("");
		statusView.setText("");
		lastUpdateView.setText("");
		avgPriceView.setText("");
		qtyView.setText("");
		exeQtyView.setText("");
		osQtyView.setText("");
		orderTypeView.setText("");
		netAmtView.setText("");
		channelView.setText("");
		statusNoteLabelId = "";
	}

	/**
	 * Resets all state first, so a null item or an item without an order leaves blank fields and
	 * both buttons GONE. marketParam and orderTypeParam are loaded before canModify and canCancel
	 * because both read them. An exception stops filling at the failing field, leaves the fields
	 * already set, and is only printed.
	 */
	public void setOrderDetails(OrderBookSectionListItem item) {
		clearTexts();
		order = null;
		marketParam = null;
		orderTypeParam = null;
		modifyButton.setTag(null);
		cancelButton.setTag(null);
		modifyButton.setVisibility(GONE);
		cancelButton.setVisibility(GONE);

		if (item != null) {

			if (item.getOrder() != null) {
				try {

					order = item.getOrder();
					marketParam = winvest.getOrderParamInfo(order
							.getMarketIDString());
					orderTypeParam = winvest.getOrderParamInfo(order
							.getOrderType());
					// Each button carries the item as its tag; onClick hands that tag to the
					// launched activity.
					modifyButton.setTag(item);
					cancelButton.setTag(item);

					// Both checks write statusNoteLabelId, and the last write wins: if only one
					// fails, its note stays; if both fail, the generic note below replaces it.
					boolean canModify = canModify();
					boolean canCancel = canCancel();

					int modifyVisibility = canModify ? VISIBLE : GONE;
					int cancelVisibility = canCancel ? VISIBLE : GONE;

					if (!canModify && !canCancel) {
						statusNoteLabelId = "label_orderparam_note";
					}

					modifyButton.setVisibility(modifyVisibility);
					cancelButton.setVisibility(cancelVisibility);

					orderIdView.setText(order.getOrderGroupID());
					stockCodeView.setText(order.getInstrumentID());
					stockNameView.setText(order.getInstrumentNameBy(WinvestPreferenceManager
							.getInstance().getLanguage()));
					String pricePattern = (String) winvest
							.getCompanyProperty("PriceFormat");
					priceView.setText(FormatManager.PriceQtyFormatter
							.formatPrice(order.getPrice(), pricePattern));
					// Any side other than SELL is labelled as buy.
					String sideLabel = Side.SELL.equals(order.getBS()) ? "label_sell"
							: "label_buy";
					sideView.setText(languageManager.getLabel(sideLabel));

					sideView.setTextColor(WinvestPreferenceManager.getInstance()
							.getBuySellColorBySide(order.getBS()));

					if (order.getUserOrderStatus() != null) {
						InternalStatus internalStatus = order.getInternalStatus();
						if(internalStatus != null){
							// The status display is looked up by the internal status enum name;
							// label and colors change only when an entry exists and its flags
							// enable them.
							OrderStatusInfo statusInfo = Winvest
									.getInstance().getOrderStatusInfo(
											internalStatus.name());
							if (statusInfo != null) {
								statusView.setLabelID(statusInfo.getLabelID());

								if (statusInfo.isBGEnable()) {
									statusView.setBackgroundColor(statusInfo
											.getBGColor());
								}
								if (statusInfo.isFGEnable()) {
									statusView.setTextColor(statusInfo
											.getFGColor());
								}
							}

							statusView.changeLanguage();
						}
					}
					OrderTypeInfo orderTypeInfo = Winvest.getInstance()
							.getOrderTypeInfo(order.getOrderType());
					if (orderTypeInfo != null) {
						orderTypeView.setLabelID(orderTypeInfo.getLabelID());
						orderTypeView.changeLanguage();
					}
					lastUpdateView.setText(FormatManager.DateFormatter
							.DateToStringFormat(order.getModifiedTime(),
									"yyyy-MM-dd HH:mm:ss"));
					// Total quantity is outstanding plus filled; for example 300 outstanding and
					// 700 filled show 1000.
					qtyView.setText(FormatManager.PriceQtyFormatter
							.formatQty(order.getOSQty() + order.getFilledQty()));
					exeQtyView.setText(FormatManager.PriceQtyFormatter
							.formatQty(order.getFilledQty()));
					osQtyView.setText(FormatManager.PriceQtyFormatter
							.formatQty(order.getOSQty()));

					String avgPricePattern = (String) winvest
							.getCompanyProperty("AvgPriceFormat");
					String netAmountPattern = (String) winvest
							.getCompanyProperty("AmountFormat");
					avgPriceView.setText(FormatManager.PriceQtyFormatter
							.formatPrice(order.getAvgPrice(), avgPricePattern));
					netAmtView.setText(FormatManager.PriceQtyFormatter
							.formatPrice(order.getNetAmt(), netAmountPattern));
					// The label key is built from the channel ID, so a channel ID of 5 looks up
					// "CHANNEL_5".
					channelView
							.setText(languageManager.getLabel("CHANNEL_"
									+ order.getChannelID()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		// Theme and language are applied again whether or not an order was filled in.
		onThemeChanged();
		changeLanguage();
	}

	/**
	 * When the order's modify/cancel flag is set, cancel needs a Pending end-user status and
	 * isCancelable. Otherwise the market parameters, then the order-type parameters, can refuse
	 * it; a refusal returns early with that parameter's label as the note. If neither refuses, a
	 * Pending status alone allows cancel. Every other false result sets the generic status note.
	 */
	private boolean canCancel() {
		boolean enable = false;

		if (order != null) {

			if (order.getModifyCancelFlag()) {
				InternalStatus internalStatus = order.getInternalStatus();
				if (internalStatus != null
						&& EndUserStatus.Pending.equals(internalStatus
								.getEndUserStatus()) && order.getIsCancelable()) {
					enable = true;
				}
			} else {

				if (marketParam != null && !marketParam.getCancelOrder()) {
					statusNoteLabelId = marketParam.getLabelID();
					return false;
				}

				if (orderTypeParam != null && !orderTypeParam.getCancelOrder()) {
					statusNoteLabelId = orderTypeParam.getLabelID();
					return false;
				}

				InternalStatus internalStatus = order.getInternalStatus();
				if (internalStatus != null
						&& EndUserStatus.Pending.equals(internalStatus
								.getEndUserStatus())) {
					enable = true;
				}
			}

		}
		if (!enable) {
			statusNoteLabelId = "label_orderparam_status_note";
		}
		return enable;
	}

	/**
	 * Same decision as canCancel, but it uses isModifiable and getModifyOrder instead of the
	 * cancel fields.
	 */
	private boolean canModify() {
		boolean enable = false;

		if (order != null) {

			if (order.getModifyCancelFlag()) {
				InternalStatus internalStatus = order.getInternalStatus();
				if (internalStatus != null
						&& EndUserStatus.Pending.equals(internalStatus
								.getEndUserStatus()) && order.getIsModifiable()) {
					enable = true;
				}
			} else {

				if (marketParam != null && !marketParam.getModifyOrder()) {
					statusNoteLabelId = marketParam.getLabelID();
					return false;
				}

				if (orderTypeParam != null && !orderTypeParam.getModifyOrder()) {
					statusNoteLabelId = orderTypeParam.getLabelID();
					return false;
				}

				InternalStatus internalStatus = order.getInternalStatus();
				if (internalStatus != null
						&& EndUserStatus.Pending.equals(internalStatus
								.getEndUserStatus())) {
					enable = true;
				}
			}

		}
		if (!enable) {
			statusNoteLabelId = "label_orderparam_status_note";
		}
		return enable;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	/**
	 * Acts only while isShowModify is set by this gesture's ACTION_DOWN and at least one action is
	 * allowed. The || stops at the first true result, so canCancel may not run and
	 * statusNoteLabelId keeps canModify's value. Clearing isShowModify lets one touch-down open at
	 * most one panel.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (adapter.isShowModify()) {
			if (canModify() || canCancel()) {

				flipLayout.setVisibility(visibleVisibility);
				adapter.setIsShowModify(false);
				adapter.setCurrentPagerItemLayout(this);
				try {
					Animation slideOutAnimation = AnimationUtils
							.loadAnimation(getContext(),
									R.anim.orderbook_fip_anim);
					flipImage.setAnimation(slideOutAnimation);
					flipImage.setOnTouchListener(this);
					flipImage.setLongClickable(true);
					slideOutAnimation
							.setAnimationListener(new Animation.AnimationListener() {
								// Reads the open row from the adapter when the animation ends, so
								// it hides whichever row is recorded then, which need not be this
								// one.
								public final void onAnimationEnd(
										Animation animation) {
									OrderBookSectionPagerItemLayout currentPagerItemLayout = adapter
											.getCurrentPagerItemLayout();
									if (currentPagerItemLayout != null) {
										currentPagerItemLayout.flipLayout
												.setVisibility(hiddenVisibility);
										adapter.setCurrentPagerItemLayout(null);
										adapter.setIsShowModify(false);
									}
								}

								public final void onAnimationRepeat(
										Animation animation) {
								}

								public final void onAnimationStart(
										Animation animation) {
								}
							});
					flipImage.startAnimation(slideOutAnimation);
				} catch (Exception e2) {
					e2.printStackTrace();
				}

			}
		}

		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	/**
	 * Fires only while isShowModify is armed, and the note is set before the direction is checked.
	 * A leftward fling slides the panel in from the right, a rightward one from the left. Example:
	 * a start X of 300, an end X of 220 and a velocityX of -800 give 80 > 40 and 800 > 100, so the
	 * left branch runs. A shorter or slower fling clears the open-row record and opens nothing.
	 * The panel opens whether or not canModify or canCancel allowed an action.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (adapter.isShowModify()) {
			operationNoteView.setVisibility(Utils
					.isNullOrEmpty(LanguageManager.getInstance().getLabel(
							statusNoteLabelId)) ? GONE : VISIBLE);
			operationNoteView.setLabelID(statusNoteLabelId);
			operationNoteView.changeLanguage();
			if (e1.getX() - e2.getX() > 40 && Math.abs(velocityX) > 100) {
				// Starts one full view width to the right and moves to its resting place in 100
				// ms.
				Animation translate = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				translate.setDuration(100);
				translate.setInterpolator(new AccelerateInterpolator());
				itemRootLayout.startAnimation(translate);
				itemRootLayout.setVisibility(visibleVisibility);
				adapter.setIsShowModify(false);
				adapter.setCurrentPagerItemLayout(this);
				adapter.onOpenPanel();
			} else if (e2.getX() - e1.getX() > 40 && Math.abs(velocityX) > 100) {
				// Mirror of the leftward case: starts one full width to the left.
				Animation translate = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, -1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				translate.setDuration(100);
				translate.setInterpolator(new AccelerateInterpolator());
				itemRootLayout.startAnimation(translate);
				itemRootLayout.setVisibility(visibleVisibility);

				adapter.setIsShowModify(false);
				adapter.setCurrentPagerItemLayout(this);
				adapter.onOpenPanel();
			} else {
				adapter.setIsShowModify(false);
				adapter.setCurrentPagerItemLayout(null);
			}
		}
		return false;
	}

	/**
	 * Moves a view from its place to one full width right in 100 ms, speeding up; callers play it
	 * just before hiding a panel.
	 */
	private static Animation createSlideOutAnimation() {
		Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
		translate.setDuration(100);
		translate.setInterpolator(new AccelerateInterpolator());
		return translate;
	}

	/**
	 * A null tag does nothing; setOrderDetails sets the tag only when the item has an order. Each
	 * button launches the activity registered under its ID with the item as argument, then closes
	 * the panel.
	 */
	@Override
	public void onClick(View view) {
		OrderBookSectionListItem tag = (OrderBookSectionListItem) view.getTag();
		switch (view.getId()) {
		case R.id.btnModify:
			if (tag != null) {
				winvest.launchActivity(context, "100003",
						new ActivityLaunchArgument(tag));
				itemRootLayout.setVisibility(hiddenVisibility);
				adapter.setCurrentPagerItemLayout(null);
			}
			break;
		case R.id.btnCancel:
			if (tag != null) {
				winvest.launchActivity(context, "100005",
						new ActivityLaunchArgument(tag));
				itemRootLayout.setVisibility(hiddenVisibility);
				adapter.setCurrentPagerItemLayout(null);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Returning true keeps this view receiving the rest of the gesture (MOVE, UP), which the
	 * detector needs to recognise taps and flings.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		this.gestureDetector.onTouchEvent(event);
		return true;
	}

	/**
	 * Closes any open panel when touched and keeps the parent from
	 * intercepting horizontal swipes.
	 **/
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		float delta;
		int action = event.getAction();
		float curX = event.getX();
		// Masking the action lets multi-touch actions, which also carry a pointer index, match
		// these cases.
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			requestDisallowInterceptTouchEvent(false);

			OrderBookSectionPagerItemLayout currentPagerItemLayout = adapter
					.getCurrentPagerItemLayout();
			// Each down arms the tap and fling handlers. isSingleTag is set on ACTION_UP and
			// cleared when a panel closes, so a down that follows a close with no ACTION_UP since
			// keeps the handlers disarmed.
			adapter.setIsShowModify(true);
			if (!adapter.isSingleTag()) {
				requestDisallowInterceptTouchEvent(true);
				adapter.setIsShowModify(false);
			}

			// A touch on the open row or on any other row closes that row's panel first, the item
			// panel before the flip panel. Because isShowModify is cleared, the same touch cannot
			// open a new panel.
			if (currentPagerItemLayout != null) {

				if (this.equals(currentPagerItemLayout)) {
					if (currentPagerItemLayout.itemRootLayout.getVisibility() == visibleVisibility) {
						itemRootLayout
								.startAnimation(createSlideOutAnimation());
						itemRootLayout.setVisibility(hiddenVisibility);
						adapter.onClosePanel();
					} else if (currentPagerItemLayout.flipLayout
							.getVisibility() == visibleVisibility) {
						flipLayout.startAnimation(createSlideOutAnimation());
						flipLayout.setVisibility(hiddenVisibility);
					}

					adapter.setCurrentPagerItemLayout(null);
					adapter.setIsShowModify(false);
					requestDisallowInterceptTouchEvent(true);
				} else {
					if (currentPagerItemLayout.itemRootLayout.getVisibility() == visibleVisibility) {
						currentPagerItemLayout.itemRootLayout
								.startAnimation(createSlideOutAnimation());
						currentPagerItemLayout.itemRootLayout
								.setVisibility(hiddenVisibility);
						adapter.onClosePanel();
					} else if (currentPagerItemLayout.flipLayout
							.getVisibility() == visibleVisibility) {
						currentPagerItemLayout.flipLayout
								.startAnimation(createSlideOutAnimation());
						currentPagerItemLayout.flipLayout
								.setVisibility(hiddenVisibility);
					}

					adapter.setCurrentPagerItemLayout(null);
					adapter.setIsShowModify(false);
					requestDisallowInterceptTouchEvent(true);
				}
				adapter.setIsSingleTag(false);
			}
			touchStartX = curX;
			break;

		case MotionEvent.ACTION_UP:
			requestDisallowInterceptTouchEvent(true);
			adapter.setIsSingleTag(true);

			break;

		case MotionEvent.ACTION_MOVE:
			delta = curX - touchStartX;
			// Example: a down at X 100 and a move to X 160 give a delta of 60, which is over 50,
			// so the parent may no longer take over the horizontal swipe.
			if (Math.abs(delta) > 50) {
				requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			requestDisallowInterceptTouchEvent(false);
			break;
		}

		// The event always goes on to the default dispatch, so the children and onTouchEvent still
		// receive it.
		return super.dispatchTouchEvent(event);
	}

	public ttlLinearLayout getFirstLayout() {
		return orderDetailLayout;
	}

	/**
	 * Closes the panel of the row passed in, not necessarily this one, through this row's adapter.
	 * It also clears isSingleTag, so the next down keeps the tap and fling handlers disarmed until
	 * an ACTION_UP.
	 */
	public void resetOrderBookSectionPagerItemLayout(
			OrderBookSectionPagerItemLayout currentPagerItemLayout) {
		currentPagerItemLayout.itemRootLayout
				.startAnimation(createSlideOutAnimation());
		currentPagerItemLayout.itemRootLayout.setVisibility(hiddenVisibility);

		adapter.setCurrentPagerItemLayout(null);
		adapter.onClosePanel();
		adapter.setIsSingleTag(false);
	}

	/**
	 * Must be set before the first touch, because dispatchTouchEvent, onSingleTapUp and onFling
	 * use the adapter without checking it.
	 */
	public void setOrderBookSectionListAdapter(
			OrderBookSectionListAdapter orderBookSectionListAdapter) {
		this.adapter = orderBookSectionListAdapter;
	}

	public OrderBookSectionListAdapter getOrderBookSectionListAdapter() {
		return this.adapter;
	}

}
