/*
 * Adapts price alerts into a sectioned list whose rows can animate. setPriceAlertItems groups
 * incoming alerts in sectionMap by market and currency and hands the map to the base adapter.
 * getAmazingView binds each row and registers this adapter as click listener on its views. onClick
 * then deletes an alert, opens order entry, or launches another activity with the instrument code.
 * sortValueDesc re-sorts each section in place, and the text sizes captured while binding rows are
 * what changeAnimItemTextStyle restores when the animated row, shared with AnimListItemLayout
 * through currentAnimItem, grows back.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.custom_control.AnimListItemLayout;
import ttl.android.winvest.custom_control.PriceAlertAnimItemLayout;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.model.ui.order.PriceAlertInfoResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.model.OrderParamInfo;

public class PriceAlertSectionAdapter extends BaseOrderSectionListViewAdapter<PriceAlertSectionItem> implements
		IAnimListItemAdapter, View.OnClickListener {
	/**
	 * Filter modes compared against filterType. In PRICE_ALERT_ALL mode the more icon uses a
	 * selector and its click launches an activity; otherwise it shows a fixed icon and its click
	 * does nothing.
	 */
	public static int PRICE_ALERT_ALL = 0;
	public static int PRICE_ALERT_INSTRUMENT = 1;
	private Winvest winvest = Winvest.getInstance();
	/**
	 * Alerts grouped by market, then by currency. The map is kept across setPriceAlertItems calls,
	 * so each call adds to what earlier calls put in.
	 */
	private Map<MarketID, Map<String, List<PriceAlertSectionItem>>> sectionMap = new HashMap<MarketID, Map<String, List<PriceAlertSectionItem>>>();
	/**
	 * Passed to sortValueDesc it selects price ordering, since PriceAlertSectionItem.compareTo
	 * compares by price for any type other than 252.
	 */
	public static final int SORT_PRICE_DESC = 253;// descending
	private int filterType = PRICE_ALERT_ALL;
	private ImageCache imageCache;
	/**
	 * Row currently in its animated state, set and read through the IAnimListItemAdapter methods.
	 * It is cleared when that row is rebound or when the alert in the last position is deleted.
	 */
	private AnimListItemLayout currentAnimItem;
	/**
	 * These sizes are read from the most recently bound row, and changeAnimItemTextStyle uses them
	 * to put a row back to full size.
	 */
	private float codeTextSize;
	private float nameTextSize;
	private float conditionTextSize;
	private float createTimeTextSize;
	private float createTimeValueTextSize;
	private float alertTimeTextSize;
	/**
	 * 252 orders by instrument code; only sortValueDesc changes it.
	 */
	private int sortType = 252;
	/**
	 * setOnClickItemEnable(false) clears this to block the next more-icon launch; onClick sets it
	 * back to true at the end of each click it handles.
	 */
	private boolean onClickEnabled = true;
	/**
	 * After a delete, onClick walks this list's visible rows to hide every delete button and show
	 * every more icon; may stay null.
	 */
	private ttlSectionRefreshListView parentListView;
	/**
	 * Told about each deleted alert and the new item count; may be null.
	 */
	private IPriceAlertListChangeListener alertListener;

	public void setParentListView(ttlSectionRefreshListView listView) {
		this.parentListView = listView;
	}

	public void setAlertListener(IPriceAlertListChangeListener iPriceAlertListChangeListener) {
		this.alertListener = iPriceAlertListChangeListener;
	}

	public PriceAlertSectionAdapter(Context context, int filterType) {
		super(context);
		setSectionHeaderLayoutID(R.id.table_market_selection_title_LinearLayout);
		setSectionContentLayoutID(R.id.pricealertLayout);
		this.filterType = filterType;
		imageCache = new ImageCache(context.getApplicationContext());
	}

	/**
	 * Does nothing for null or empty input. Every alert is filed under HKEX and HKD, so all alerts
	 * land in one section.
	 */
	public void setPriceAlertItems(List<PriceAlertInfoResp> items) {

		if (items == null || items.isEmpty())
			return;

		// loop population
		for (PriceAlertInfoResp item : items) {
			PriceAlertSectionItem priceAlertInfo = new PriceAlertSectionItem();
			priceAlertInfo.setMarketID(MarketID.HKEX);
			priceAlertInfo.setCurrency("HKD");
			priceAlertInfo.setAlertID(item.getAlertID());
			priceAlertInfo.setInstrumentCode(item.getInstrumentID());

			priceAlertInfo.setAlertPrice(item.getAlertPrice());
			priceAlertInfo.setCreattionTime(item.getCreattionTime());
			priceAlertInfo.setInstrumentSName(item.getInstrumentSName());
			priceAlertInfo.setInstrumentSCName(item.getInstrumentSCName());
			priceAlertInfo.setMessage(item.getMessage());
			priceAlertInfo.setNotificationTime(item.getNotificationTime());
			priceAlertInfo.setNotified(item.getNotified());
			priceAlertInfo.setSign(item.getSign());

			MarketID marketID = priceAlertInfo.getMarketID();
			String currency = priceAlertInfo.getCurrency();
			if (sectionMap.containsKey(marketID)) {
				Map<String, List<PriceAlertSectionItem>> currencySectionMap = sectionMap.get(marketID);
				if (currencySectionMap.containsKey(currency)) {
					List<PriceAlertSectionItem> sectionItems = currencySectionMap.get(currency);
					// remove drops the first entry equal to the new one before it is appended, so
					// the section keeps a single copy and the updated alert moves to the end.
					if (sectionItems.contains(priceAlertInfo)) {
						// replace the old value
						sectionItems.remove(priceAlertInfo);
						sectionItems.add(priceAlertInfo);
					} else {
						sectionItems.add(priceAlertInfo);
					}
				} else {
					List<PriceAlertSectionItem> sectionItems = new ArrayList<PriceAlertSectionItem>();
					sectionItems.add(priceAlertInfo);

					currencySectionMap.put(currency, sectionItems);
				}
			} else {
				Map<String, List<PriceAlertSectionItem>> currencySectionMap = new HashMap<String, List<PriceAlertSectionItem>>();
				List<PriceAlertSectionItem> sectionItems = new ArrayList<PriceAlertSectionItem>();
				sectionItems.add(priceAlertInfo);

				currencySectionMap.put(currency, sectionItems);
				sectionMap.put(marketID, currencySectionMap);
			}
		}
		// Passes the whole accumulated map, not just this batch.
		addItems(sectionMap);
	}

	public int getCurrentSortType() {
		return this.sortType;
	}

	/**
	 * Stores the type for getCurrentSortType and sorts every section's list in place with
	 * SortComparator, giving descending order. Any exception is printed and swallowed, and
	 * notifyDataSetChanged is then skipped.
	 */
	public void sortValueDesc(final int sortType) {
		this.sortType = sortType;

		try {
			List<Pair<AmazingSectionHeaderInfo, List<PriceAlertSectionItem>>> allItems = getSectionItems();
			if (allItems != null) {

				for (int i = 0; i < allItems.size(); i++) {
					Collections.sort(allItems.get(i).second, new SortComparator(sortType));
				}
			}

			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public android.view.View getAmazingView(int position, android.view.View convertView, android.view.ViewGroup parent) {
		// A fresh row is inflated only when no recycled view is passed; a recycled row keeps its
		// old values until they are overwritten below.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.price_alert_selection_list_item, null);
		}

		// get title Layout (may be symbol, symbolName,price, .. )
		PriceAlertAnimItemLayout titleLayout = (PriceAlertAnimItemLayout) convertView.findViewById(R.id.pricealertLayout);
		// Lets the row report its animation state back to this adapter.
		titleLayout.setAnimListItemAdapter(this);
		titleLayout.setBackgroundDrawable(imageCache.getDrawable("price_alert_item_bkg"));

		ttlTextView labelCond = (ttlTextView) convertView.findViewById(R.id.label_condition);
		ttlTextView labelAlertTime = (ttlTextView) convertView.findViewById(R.id.label_alert_time);
		ttlTextView labelCreateTime = (ttlTextView) convertView.findViewById(R.id.label_createtime);

		labelCond.changeLanguage();
		labelAlertTime.changeLanguage();
		labelCreateTime.changeLanguage();

		ttlButton btDelete = (ttlButton) convertView.findViewById(R.id.btnFDel);
		btDelete.changeLanguage();

		ttlLinearLayout instrumentLayout = (ttlLinearLayout) convertView.findViewById(R.id.instrumentLayout);

		ttlImageView imgMore = (ttlImageView) convertView.findViewById(R.id.img_more);
		ttlTextView labelCode = (ttlTextView) convertView.findViewById(R.id.label_instrument_code);
		ttlTextView labelName = (ttlTextView) convertView.findViewById(R.id.label_instrument_name);

		View imgBringOrder = (ttlImageView) convertView.findViewById(R.id.img_enter_order);

		ttlTextView labelCondValue = (ttlTextView) convertView.findViewById(R.id.label_condition_value);
		ttlTextView labelAlertTimeValue = (ttlTextView) convertView.findViewById(R.id.label_alert_time_value);
		ttlTextView labelCreateTimeValue = (ttlTextView) convertView.findViewById(R.id.label_createtime_value);
		ttlTextView labelAlertPriceValue = (ttlTextView) convertView.findViewById(R.id.label_alert_price_value);

		// set value
		PriceAlertSectionItem item = getItem(position);

		// For a null item the value texts are left as they were, and every tag below is set to
		// null.
		if (item != null) {
			// Stored so onClick can remove the item at this position.
			item.setListPosition(position);

			labelCode.setText(item.getInstrumentCode());
			labelName.setText(item.getInstrumentNameBy(WinvestPreferenceManager.getInstance().getLanguage()));

			// A notified alert gets a disabled more icon with the activated image. An unnotified
			// one gets the selector in PRICE_ALERT_ALL mode and the active image otherwise.
			if ("Y".equalsIgnoreCase(item.getNotified())) {
				imgMore.setEnabled(false);
			} else {
				imgMore.setEnabled(true);
			}
			imgMore.setBackgroundRscID("Y".equalsIgnoreCase(item.getNotified()) ? "price_alert_activated"
					: (PRICE_ALERT_ALL == filterType ? "button_allow_drawable_selector"
							: "price_alert_active"));

			labelCondValue.setText(item.getSign());
			labelAlertTimeValue.setText(FormatManager.DateFormatter.DateToStringFormat(item.getNotificationTime(),
					"yyyy-MM-dd HH:mm:ss"));
			labelCreateTimeValue.setText(FormatManager.DateFormatter.DateToStringFormat(item.getCreattionTime(),
					"yyyy-MM-dd HH:mm:ss"));
			labelAlertPriceValue.setText(FormatManager.PriceQtyFormatter.formatPrice(item.getAlertPrice(), priceFormat));
		}// end of item != null

		btDelete.setBackgroundDrawable(imageCache.getDrawable("market_info_favorite_delete"));
		imgBringOrder.setBackgroundDrawable(imageCache.getDrawable("bringorder_drawable_selector"));

		labelCode.setTextColorRscID("sys_value_text_font_color");

		labelName.setTextColorRscID("sys_value_text_font_color");

		labelCond.setTextColorRscID("sys_label_text_font_color");
		labelCondValue.setTextColorRscID("sys_value_text_font_color");
		labelAlertPriceValue.setTextColorRscID("sys_value_text_font_color");

		labelCreateTime.setTextColorRscID("sys_label_text_font_color");
		labelCreateTimeValue.setTextColorRscID("sys_value_text_font_color");
		labelAlertTime.setTextColorRscID("sys_label_text_font_color");
		labelAlertTimeValue.setTextColorRscID("sys_value_text_font_color");

		// set tag
		convertView.setTag(item);
		labelCond.setTag(item);
		labelAlertTime.setTag(item);
		labelCreateTime.setTag(item);
		instrumentLayout.setTag(item);
		imgMore.setTag(item);
		labelCode.setTag(item);
		labelName.setTag(item);
		labelCondValue.setTag(item);
		labelAlertTimeValue.setTag(item);
		labelCreateTimeValue.setTag(item);
		labelAlertPriceValue.setTag(item);
		btDelete.setTag(item);
		imgBringOrder.setTag(item);
		// Every tagged view shares this adapter as listener; onClick tells them apart by view ID
		// and reads the alert from the tag.
		imgBringOrder.setOnClickListener(this);

		btDelete.setOnClickListener(this);
		convertView.setOnClickListener(this);

		labelCond.setOnClickListener(this);
		labelAlertTime.setOnClickListener(this);
		labelCreateTime.setOnClickListener(this);
		instrumentLayout.setOnClickListener(this);
		imgMore.setOnClickListener(this);

		labelCode.setOnClickListener(this);
		labelName.setOnClickListener(this);
		labelCondValue.setOnClickListener(this);
		labelAlertTimeValue.setOnClickListener(this);
		labelCreateTimeValue.setOnClickListener(this);
		labelAlertPriceValue.setOnClickListener(this);

		titleLayout.onThemeChanged();

		// if current anim is not null and point to this item, reset the text
		// size
		if (titleLayout.equals(currentAnimItem)) {
			// change text size and reset the curret animitem pointer
			changeAnimItemTextStyle(AnimListItemLayout.CHANGETEXTSIZE_BIG, titleLayout);
			setCurrentAnimItem(null);
		}

		// The restore above used the sizes saved while binding the previous row; the saved sizes
		// are then refreshed from this row.
		codeTextSize = labelCode.getTextSize();
		nameTextSize = labelName.getTextSize();

		conditionTextSize = labelCond.getTextSize();
		createTimeTextSize = labelCreateTime.getTextSize();
		createTimeValueTextSize = labelCreateTimeValue.getTextSize();

		alertTimeTextSize = labelAlertTime.getTextSize();

		return convertView;
	}

	@Override
	public void onClick(View v) {

		// Every view this adapter listens to carries its row's alert as tag.
		PriceAlertSectionItem item = (PriceAlertSectionItem) (v.getTag());

		if (R.id.btnFDel == v.getId()) {
			if (item != null) {
				v.setVisibility(View.GONE);
				if (currentAnimItem != null) {
					currentAnimItem.setBtFlag(true);
				}

				// The animated-row pointer is cleared only when the deleted alert is in the last
				// position; any other deletion keeps it.
				if (item.getListPosition() == (this.getCount() - 1)) {
					setCurrentAnimItem(null);
				}

				// The position saved in getAmazingView identifies the row to remove.
				this.remove(item, item.getListPosition());

				if (this.alertListener != null) {
					alertListener.removePriceAlert(item);

					// Counted after the remove, so the listener gets the new total.
					int size = getCount();
					alertListener.notifyCountChange(size);
				}
			}

			// Runs even for a null item and resets every visible row so the delete button is
			// hidden and the more icon shown.
			if (parentListView != null) {
				for (int i = 0; i < parentListView.getChildCount(); i++) {
					View childView = parentListView.getChildAt(i);
					ttlButton btn = (ttlButton) childView.findViewById(R.id.btnFDel);
					if (btn != null) {
						btn.setVisibility(View.GONE);
					}

					ttlImageView img = (ttlImageView) childView.findViewById(R.id.img_more);
					if (img != null) {
						img.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		else if (R.id.img_enter_order == v.getId()) {
			// Enter order
			PriceAlertSectionItem priceAlertSectionItem = (PriceAlertSectionItem) v.getTag();
			if (priceAlertSectionItem != null) {
				OrderInfoResp tradingObject = new OrderInfoResp();
				MarketID marketID = priceAlertSectionItem.getMarketID();
				// A null market skips the check and leaves the market ID unset.
				if (marketID != null) {
					// check if place order is enabled for the market
					OrderParamInfo orderParamInfo = winvest.getOrderParamInfo(marketID.getCode());
					// With no parameters for the market, or order placing turned off, nothing is
					// launched and the method returns before onClickEnabled is reset.
					if ((orderParamInfo == null) || !orderParamInfo.getPlaceOrder()) {
						return;
					}
					tradingObject.setMarketID(priceAlertSectionItem.getMarketID().getCode());
				}
				tradingObject.setCurrencyID(priceAlertSectionItem.getCurrency());
				tradingObject.setInstrumentID(priceAlertSectionItem.getInstrumentCode());
				// A missing alert price is sent as "0".
				tradingObject.setPrice(priceAlertSectionItem.getAlertPrice() == null ? "0" : priceAlertSectionItem
						.getAlertPrice().toString());
				Winvest.getInstance().launchActivity(context, "000001",
						new ActivityLaunchArgument(tradingObject));
			}
		} else if (R.id.img_more == v.getId() && PRICE_ALERT_ALL == filterType) {

			// Runs only in PRICE_ALERT_ALL mode, and only when clicks have not been disabled
			// through setOnClickItemEnable.
			if (item != null && onClickEnabled) {
				Winvest.getInstance().launchActivity(context, "100024",
						new ActivityLaunchArgument(item.getInstrumentCode()));
			}
		}

		// Re-enables clicks after each click, so setOnClickItemEnable(false) blocks at most one.
		onClickEnabled = true;
	}

	/**
	 * CHANGETEXTSIZE_SMALL sets the code, name, condition label, condition value and price to the
	 * small font dimension, and the time labels keep their size. CHANGETEXTSIZE_BIG puts back the
	 * sizes saved in getAmazingView, with the condition value and price taking the code size. Any
	 * other type changes nothing. A missing view throws inside the try and is printed.
	 */
	@Override
	public void changeAnimItemTextStyle(int type, View v) {
		try {
			ttlTextView labelCode = (ttlTextView) v.findViewById(R.id.label_instrument_code);
			ttlTextView labelName = (ttlTextView) v.findViewById(R.id.label_instrument_name);

			ttlTextView labelCond = (ttlTextView) v.findViewById(R.id.label_condition);
			ttlTextView labelAlertTime = (ttlTextView) v.findViewById(R.id.label_alert_time);
			ttlTextView labelCreateTime = (ttlTextView) v.findViewById(R.id.label_createtime);

			ttlTextView labelCondValue = (ttlTextView) v.findViewById(R.id.label_condition_value);
			ttlTextView labelAlertTimeValue = (ttlTextView) v.findViewById(R.id.label_alert_time_value);
			ttlTextView labelCreateTimeValue = (ttlTextView) v.findViewById(R.id.label_createtime_value);
			ttlTextView labelAlertPriceValue = (ttlTextView) v.findViewById(R.id.label_alert_price_value);

			if (AnimListItemLayout.CHANGETEXTSIZE_SMALL == type) {
				// change to small font
				int smallFontSize = Winvest.getInstance().getResources().getDimensionPixelSize(R.dimen.font_size_samll);
				// The dimension is already in pixels, so sizes are set in COMPLEX_UNIT_PX rather
				// than the default scaled units.
				labelCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallFontSize);
				labelName.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallFontSize);
				labelCond.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallFontSize);
				labelCondValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallFontSize);
				labelAlertPriceValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallFontSize);
			} else if (AnimListItemLayout.CHANGETEXTSIZE_BIG == type) {
				// change to big font
				labelCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, codeTextSize);
				// getTextSize returned pixels, so the saved values are applied in pixels too.
				labelName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
				labelCond.setTextSize(TypedValue.COMPLEX_UNIT_PX, conditionTextSize);
				labelCondValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, codeTextSize);
				labelAlertPriceValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, codeTextSize);

				labelCreateTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, createTimeTextSize);
				// The alert time label reuses the create-time label size, while alertTimeTextSize,
				// read from the alert time label, goes to the alert time value.
				labelAlertTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, createTimeTextSize);

				labelCreateTimeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, createTimeValueTextSize);
				labelAlertTimeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, alertTimeTextSize);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setCurrentAnimItem(AnimListItemLayout item) {
		currentAnimItem = item;
	}

	@Override
	public AnimListItemLayout getCurrentAnimItem() {
		return currentAnimItem;
	}

	@Override
	public void setOnClickItemEnable(boolean isEnable) {
		this.onClickEnabled = isEnable;
	}

	/**
	 * Swaps the arguments to PriceAlertSectionItem.compareTo. Example with type 252 and codes
	 * "00005" and "00700": compare returns the sign of "00700" against "00005", which is positive,
	 * so "00700" sorts first.
	 */
	final class SortComparator implements Comparator {

		private int sortType = 252;

		public SortComparator(int sortType) {
			this.sortType = sortType;
		}

		/**
		 * Compares the second item against the first, reversing the item order.
		 */
		@Override
		public final int compare(Object mp1, Object mp2) {
			PriceAlertSectionItem i1 = (PriceAlertSectionItem) mp1;
			PriceAlertSectionItem i2 = (PriceAlertSectionItem) mp2;

			return i2.compareTo(i1, sortType);
		}
	}
}
