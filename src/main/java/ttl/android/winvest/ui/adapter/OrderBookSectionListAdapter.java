/*
 * Groups order-book orders by market and then by currency, hands that nested map to the base
 * section adapter, and binds each order to a pager row view. setOrderBookItems fills the map in
 * bulk, notifyOrderChange updates, adds or removes single orders as they change, and sortValueDesc
 * reorders the section lists the base class returns. The map is emptied only by clearAllOrders, so
 * a full reload needs clearAllOrders before setOrderBookItems or old orders stay. Row binding
 * shares itemHeight and showModify with the pager views, and onOpenPanel and onClosePanel forward
 * the selected row to the registered panel listener.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.custom_control.OrderBookSectionPagerItemLayout;
import ttl.android.winvest.model.enums.EndUserStatus;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.IOrderPanelChangeListener;
import ttl.android.winvest.ui.common.ImageCache;

public class OrderBookSectionListAdapter extends
		BaseOrderSectionListViewAdapter<OrderBookSectionListItem> {
	
	/**
	 * Height forced onto each row's flip and root layouts; stays 0 until a detail layout reports a
	 * positive measured height, then keeps that first value unless setItemHeight replaces it.
	 */
	private int itemHeight = 0;
	/**
	 * Sort type last given to sortValueDesc and reused when a new order arrives; 250 sorts by
	 * order ID, any other value by instrument ID, as OrderBookSectionListItem.compareTo decides.
	 */
	private int currentSortType = 250;
	
	/**
	 * Market ID to currency code to the items of that pair; every bulk load and live update goes
	 * through this map, and findOrderItem searches it.
	 */
	private Map<MarketID, Map<String, List<OrderBookSectionListItem>>> itemsByMarketAndCurrency = new HashMap<MarketID, Map<String, List<OrderBookSectionListItem>>>();
	
	/** To indicate that the panel is in modify state or not */
	private boolean showModify = true;
	
	/** Do not allow multiple order tag? */
	private boolean singleTag = true;
	
	/** Current order pager item layout */
	private OrderBookSectionPagerItemLayout currentPagerItemLayout = null;
	
	private IOrderPanelChangeListener orderPanelChangeListener;

	private EndUserStatus endUserStatus;
	
	private ImageCache imageCache;

	public OrderBookSectionListAdapter(Context context, EndUserStatus endUserStatus) {
		super(context);
		this.setSectionHeaderLayoutID(R.id.table_market_selection_title_LinearLayout);
		this.setSectionContentLayoutID(R.id.orderBookItemPager);
		this.endUserStatus = endUserStatus;	
		// All row drawables are fetched through this cache, which is built on the application
		// context.
		imageCache = new ImageCache(this.context.getApplicationContext());
	}

	public void clearImageCache() {
	}
	
	@Override
	public View getAmazingView(int groupPosition, View convertView, ViewGroup parent) {

		// Inflate only when no recycled row is given; a recycled row keeps its old pager state,
		// which the visibility check below resets.
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.order_book_selection_list_item_diy, null);
		}
		
		OrderBookSectionListItem item = getItem(groupPosition);
		// Rows whose item or order is null are returned as they are, without rebinding.
		if (item != null && item.getOrder() != null) {	
			OrderBookSectionPagerItemLayout pagerItem = (OrderBookSectionPagerItemLayout)ViewHolder.get(convertView, R.id.orderBookItemPager);
			pagerItem.findViewByID(convertView);
			pagerItem.setOrderBookSectionListAdapter(this);
			pagerItem.setOrderDetails(item);
			
			// Set item background
			String backgroundRsc = WinvestPreferenceManager.getInstance().getOrderBookItemBgRscBySide3(item.getOrder().getBS());
			pagerItem.setBackgroundDrawable(this.imageCache.getDrawable(backgroundRsc));
			
			ttlLinearLayout flipLayout = (ttlLinearLayout) pagerItem.findViewById(R.id.flipLayout);
			ttlImageView flipImageView = (ttlImageView) pagerItem.findViewById(R.id.flipImage);
			ttlButton modifyButton = (ttlButton) pagerItem.findViewById(R.id.btnModify);
			ttlButton cancelButton = (ttlButton) pagerItem.findViewById(R.id.btnCancel);
			ttlLinearLayout itemRoot = (ttlLinearLayout) pagerItem.findViewById(R.id.item_root);
			ttlLinearLayout orderDetailLayout = (ttlLinearLayout) pagerItem.findViewById(R.id.orderDetailLayout);
			
			// getMeasuredHeight is 0 until the view has been measured, so early binds may read 0;
			// for example the first bind reads 0 and sets nothing, a later bind reads 180 and
			// fixes itemHeight at 180 for every row after it.
			int h = orderDetailLayout.getMeasuredHeight();
	        if (this.itemHeight == 0 && h > 0) {
	        	this.itemHeight = h;
	        }
			// Only once a height is known are the flip and root layouts forced to it, so the flip
			// panel matches the detail area.
			if(this.itemHeight > 0) {
		        // Set height of layout
		        flipLayout.getLayoutParams().height = this.itemHeight;
		        itemRoot.getLayoutParams().height = this.itemHeight;        
	        }
	        
	        
			// Set background image
			flipImageView.setImageDrawable(this.imageCache.getDrawable("order_journal_flip"));
			itemRoot.setBackgroundDrawable(this.imageCache.getDrawable("orderbook_modify_bkg"));
			cancelButton.setBackgroundDrawable(this.imageCache.getDrawable("orderbook_item_cancel_selector"));
			modifyButton.setBackgroundDrawable(this.imageCache.getDrawable("orderbook_item_modify_selector"));
			
			/**Check the current pager item is the firstlayout or secondlayout**/
			if(pagerItem.getFirstLayout().getVisibility() != View.VISIBLE) {
				pagerItem.getFirstLayout().setVisibility(View.VISIBLE);
				this.showModify = false;
			}
				
		}
		
		return convertView;
	}
	
	public void clearAllOrders() {
		itemsByMarketAndCurrency.clear();
	}
	
	/**
	 * Each order becomes a new item filed under its market and currency, creating the inner map or
	 * list on first use; an item equal to one already in its list, by the base item's equals,
	 * replaces it at the end of the list. The whole map goes to addItems once after the loop, and
	 * a null or empty list changes nothing, not even the map.
	 */
	public void setOrderBookItems(List<OrderInfoResp> orders) {
		
		if(orders != null && orders.size() > 0) {
			
			for (OrderInfoResp orderResp : orders) {
				ttlBaseOrderSectionListItem baseItem = new OrderBookSectionListItem(orderResp);
				MarketID marketID = baseItem.getMarketID();
				String currency = baseItem.getCurrency();
				if(this.itemsByMarketAndCurrency.containsKey(marketID)) {		
					Map<String, List<OrderBookSectionListItem>> currencyMap = itemsByMarketAndCurrency.get(marketID);
					if(currencyMap.containsKey(currency)) {		
						List<OrderBookSectionListItem> currencyList = currencyMap.get(currency);
						if(currencyList.contains(baseItem)) {
							currencyList.remove(baseItem);
							currencyList.add((OrderBookSectionListItem) baseItem);
						}else{
							currencyList.add((OrderBookSectionListItem) baseItem);
						}
					}else {
						List<OrderBookSectionListItem> currencyList = new ArrayList<OrderBookSectionListItem>();
						currencyList.add((OrderBookSectionListItem) baseItem);
						currencyMap.put(currency, currencyList);
					}
				}else {
					Map<String, List<OrderBookSectionListItem>> cMap = new HashMap<String, List<OrderBookSectionListItem>>();
					List<OrderBookSectionListItem> currencyList = new ArrayList<OrderBookSectionListItem>();
					currencyList.add((OrderBookSectionListItem) baseItem);
					cMap.put(currency, currencyList);
					itemsByMarketAndCurrency.put(marketID, cMap);
				}
			}
			this.addItems(itemsByMarketAndCurrency);
		}
	}
	
	public int getCurrentSortType() {
		return currentSortType;
	}

	/**
	 * Records tag as the current sort type and sorts every section list in place, descending
	 * because the comparator swaps its arguments; any exception is printed and swallowed, and then
	 * no redraw happens.
	 */
	public void sortValueDesc(int tag) {
		this.currentSortType = tag;
		try {
			List<Pair<AmazingSectionHeaderInfo, List<OrderBookSectionListItem>>> allSectionItems = this.getSectionItems();
			if(allSectionItems != null) {
				for (int i = 0; i < allSectionItems.size(); i++) {
					Collections.sort(allSectionItems.get(i).second, new OrderBookSortComparator(tag));
				}
			}
			this.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Order change Notify
	 * @param order
	 */
	public void notifyOrderChange(OrderInfoResp order) {
		
		if (order == null) {
			return;
		}
		
		try {
			
			// Orders are kept when the adapter shows all statuses or the order's status equals the
			// adapter's; an item with the same order ID just receives the new order object, while
			// an unknown order is filed under its market and currency and the sections are
			// resorted.
			if(this.endUserStatus==EndUserStatus.All||this.endUserStatus == order.getUserOrderStatus()){
				OrderBookSectionListItem orderItem = findOrderItem(order);
				if(orderItem != null) {
					orderItem.setOrder(order);
				} else {
					// Add new order
					ttlBaseOrderSectionListItem baseItem = new OrderBookSectionListItem(order);
					MarketID marketID = baseItem.getMarketID();
					String currency = baseItem.getCurrency();
					if(this.itemsByMarketAndCurrency.containsKey(marketID)) {		
						Map<String, List<OrderBookSectionListItem>> currencyMap = itemsByMarketAndCurrency.get(marketID);
						if(currencyMap.containsKey(currency)) {		
							List<OrderBookSectionListItem> currencyList = currencyMap.get(currency);
							currencyList.add((OrderBookSectionListItem) baseItem);
						}else {
							List<OrderBookSectionListItem> currencyList = new ArrayList<OrderBookSectionListItem>();
							currencyList.add((OrderBookSectionListItem) baseItem);
							currencyMap.put(currency, currencyList);
						}
					}else {
						Map<String, List<OrderBookSectionListItem>> cMap = new HashMap<String, List<OrderBookSectionListItem>>();
						List<OrderBookSectionListItem> currencyList = new ArrayList<OrderBookSectionListItem>();
						currencyList.add((OrderBookSectionListItem) baseItem);
						cMap.put(currency, currencyList);
						itemsByMarketAndCurrency.put(marketID, cMap);
					}
					
					// Resorting with the stored type places the new item; sortValueDesc already
					// redraws once, and the call below redraws again.
					this.sortValueDesc(currentSortType);
				}
				this.notifyDataSetChanged();
			}else if(this.endUserStatus == EndUserStatus.Pending && EndUserStatus.Pending != order.getUserOrderStatus()){
				//from pending order remove the item
				OrderBookSectionListItem orderItem = findOrderItem(order);
				if(orderItem != null) {
					//remove action
					MarketID marketID = orderItem.getMarketID();
					String currency = orderItem.getCurrency();
					// The keys are the market and currency copied into the item when it was
					// created, which are the keys it was filed under, since setOrder does not
					// change them.
					Map<String, List<OrderBookSectionListItem>> currencyMap = itemsByMarketAndCurrency.get(marketID);
					List<OrderBookSectionListItem> items = currencyMap.get(currency);
					items.remove(orderItem);
					this.notifyDataSetChanged();
				}
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Linear search of every list under every market and currency for the first item whose order
	 * ID equals the given one; returns null when nothing matches or when any lookup throws, for
	 * example on an item whose order ID is null, after printing the exception.
	 */
	private OrderBookSectionListItem findOrderItem(OrderInfoResp order) {
		try {
			String orderID = order.getOrderID();
			if(itemsByMarketAndCurrency != null) {
				
				Iterator<Map<String, List<OrderBookSectionListItem>>> cmts = itemsByMarketAndCurrency.values().iterator();
				while (cmts.hasNext()) {
					Map<String, List<OrderBookSectionListItem>> messageByCode = cmts.next();
					Iterator<List<OrderBookSectionListItem>> messages = messageByCode.values().iterator();
					
					while (messages.hasNext()) {
						List<OrderBookSectionListItem> list = messages.next();
							
							for (OrderBookSectionListItem item : list) {
								if(item.getOrder() != null && item.getOrder().getOrderID().equals(orderID)) {
									return item;
								}
							}
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;		
	}

	public boolean isShowModify() {
		return showModify;
	}
	
	public void setIsShowModify(boolean isShow) {
		this.showModify = isShow;
	}
	
	public OrderBookSectionPagerItemLayout getCurrentPagerItemLayout() {
		return currentPagerItemLayout;
	}
	
	public void setCurrentPagerItemLayout(OrderBookSectionPagerItemLayout currentPagerItemLayout) {
		this.currentPagerItemLayout = currentPagerItemLayout;
	}
	
	public void setIsSingleTag(boolean singleTag) {
		this.singleTag = singleTag;
	}
	
	public boolean isSingleTag() {
		return singleTag;
	}
	
	public void setIOrderPanelChangeListener(IOrderPanelChangeListener orderPanelChangeListener) {
		this.orderPanelChangeListener = orderPanelChangeListener;
	}
	
	/**
	 * Needs setCurrentPagerItemLayout and setIOrderPanelChangeListener to have been called; passes
	 * the second value from Utils.getViewLocation and that value plus the layout height, e.g. 300
	 * and 300 + 120 = 420.
	 */
	public void onOpenPanel() {
		int[] iArray = Utils.getViewLocation(currentPagerItemLayout);
		orderPanelChangeListener.onOpen(iArray[1], iArray[1]+currentPagerItemLayout.getHeight(), currentPagerItemLayout);
	}
	
	public void onClosePanel() {
		orderPanelChangeListener.onClose();
	}

	public void setItemHeight(int height) {
		this.itemHeight = height;
	}
	
	public int getItemHeight() {
		return this.itemHeight;
	}
	
	/**
	 * Descending comparator: because it compares e2 to e1, sort type 250 with order IDs "9" and
	 * "10" yields "9" first, since String comparison goes character by character and "9" is
	 * greater than "1".
	 */
	final class OrderBookSortComparator implements Comparator {
		private int sortType = 250;

		public OrderBookSortComparator(int type) {
			this.sortType = type;
		}

		@Override
		public final int compare(Object o1, Object o2) {
			OrderBookSectionListItem e1 = (OrderBookSectionListItem) o1;
			OrderBookSectionListItem e2 = (OrderBookSectionListItem) o2;
			return e2.compareTo(e1, this.sortType);
		}
	}

}
