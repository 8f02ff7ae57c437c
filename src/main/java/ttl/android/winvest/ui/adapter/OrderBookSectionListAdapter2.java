/*
 * Groups order-book orders by market and then by currency, hands that map to the base section
 * adapter, and binds each order to an OrderBookItemFlipperControl whose drawables come from
 * SkinEngineManager. Bulk loads go through setOrderBookItems, single changes through
 * notifyOrderChange, and sortValueDesc reorders every section list the base class returns. Bound
 * flippers are collected in flipperControls so resetItemFlipperIndex can return one to its first
 * index, while setLastFlipperItem remembers one flipper and resets the one it replaces. The map is
 * emptied only by clearAllOrders, so a full reload calls it before setOrderBookItems.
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

import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.custom_control.OrderBookItemFlipperControl;
import ttl.android.winvest.model.enums.EndUserStatus;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.pub.R;

public class OrderBookSectionListAdapter2 extends
		BaseOrderSectionListViewAdapter<OrderBookSectionListItem> {
	
	/**
	 * Sort type reused when a new order arrives; 250 means order ID, any other value instrument
	 * ID.
	 */
	private int currentSortType = 250;
	
	/**
	 * Market ID to currency code to items; filled by setOrderBookItems and notifyOrderChange and
	 * searched by findOrderItem.
	 */
	private Map<MarketID, Map<String, List<OrderBookSectionListItem>>> itemsByMarketAndCurrency = new HashMap<MarketID, Map<String, List<OrderBookSectionListItem>>>();
	
	/**
	 * A control is appended on its first bind only; rebinds of a recycled view do not add it
	 * again.
	 */
	private List<OrderBookItemFlipperControl> flipperControls = new ArrayList<OrderBookItemFlipperControl>();

	private EndUserStatus endUserStatus;
	private ImageLoader imageLoader;
	
	/**
	 * Flipper most recently passed to setLastFlipperItem; null until the first call.
	 */
	private OrderBookItemFlipperControl lastFlipperControl;

	public OrderBookSectionListAdapter2(Context context, EndUserStatus endUserStatus) {
		super(context);
		this.setSectionHeaderLayoutID(R.id.table_market_selection_title_LinearLayout);
		this.setSectionContentLayoutID(R.id.orderBookItemFlipperControl1);
		this.flipperControls.clear();
		this.endUserStatus = endUserStatus;	
		this.imageLoader = new ImageLoader(context);
	}

	@Override
	public View getAmazingView(int groupPosition, View convertView, ViewGroup parent) {

		// A recycled row reuses its flipper, which is rebound below and, already listed, is not
		// added to flipperControls again.
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.order_book_selection_list_item_details, null);
		}
		
		OrderBookSectionListItem item = getItem(groupPosition);
		// Rows with no item or no order are returned without binding and never reach
		// flipperControls.
		if (item != null && item.getOrder() != null) {
			OrderBookItemFlipperControl flipper = (OrderBookItemFlipperControl)ViewHolder.get(convertView,R.id.orderBookItemFlipperControl1);
			
			flipper.setListAdapter(this);
			flipper.setOrderDetails(item);
			// The background resource name is picked from the order's getBS value.
			String backgroundRsc = WinvestPreferenceManager.getInstance().getOrderBookItemBgRscBySide3(item.getOrder().getBS());
			flipper.setBackgroundDrawable(SkinEngineManager.getInstance().getDrawable(backgroundRsc));
			
			ttlLinearLayout flipLayout = (ttlLinearLayout) flipper.findViewById(R.id.flipLayout);
			ttlImageView flipImageView = (ttlImageView) flipper.findViewById(R.id.flipImage);
			ttlButton modifyButton = (ttlButton) flipper.findViewById(R.id.btnModify);
			ttlButton cancelButton = (ttlButton) flipper.findViewById(R.id.btnCancel);
			ttlLinearLayout itemRoot = (ttlLinearLayout) flipper.findViewById(R.id.item_root);
			
			flipLayout.setBackgroundDrawable(SkinEngineManager.getInstance().getDrawable("orderbook_flip_bkg"));
			flipImageView.setImageDrawable(SkinEngineManager.getInstance().getDrawable("order_journal_flip"));
			itemRoot.setBackgroundDrawable(SkinEngineManager.getInstance().getDrawable("orderbook_modify_bkg"));
			modifyButton.setBackgroundRscID("orderbook_item_modify_selector");
			cancelButton.setBackgroundRscID("orderbook_item_cancel_selector");
			modifyButton.onThemeChanged();
			cancelButton.onThemeChanged();
			
			// Nothing in this class removes entries, so the list keeps every distinct flipper
			// bound so far.
			if (!flipperControls.contains(flipper)) {
				flipperControls.add(flipper);
			}
				
		}
		
		return convertView;
	}
	
	public void clearAllOrders() {
		itemsByMarketAndCurrency.clear();
	}
	
	/**
	 * Each order becomes a new item under its market and currency, with the inner map and list
	 * created on first use; an item equal to one already listed, by the base item's equals, is
	 * removed and the new one appended. addItems receives the whole map once after the loop; a
	 * null or empty list leaves everything untouched.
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
	 * Stores tag, sorts each section list in place in descending order and redraws; an exception
	 * is printed and swallowed, skipping the redraw.
	 */
	public void sortValueDesc(int tag) {
		this.currentSortType = tag;
		try {
			List<Pair<AmazingSectionHeaderInfo, List<OrderBookSectionListItem>>> allSectionItems = this.getSectionItems();
			if(allSectionItems != null) {
				for (int i = 0; i < allSectionItems.size(); i++) {
					Collections.sort(allSectionItems.get(i).second, new OrderBookSortComparator2(tag));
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
			
			// Kept when the adapter shows all statuses or the order's status matches; a known
			// order ID only swaps in the new order object, an unknown one is filed and the
			// sections resorted.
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
					
					// sortValueDesc redraws here, and the call below redraws a second time.
					this.sortValueDesc(currentSortType);
				}
				this.notifyDataSetChanged();
			}else if(this.endUserStatus == EndUserStatus.Pending && EndUserStatus.Pending != order.getUserOrderStatus()){
				//from pending order remove the item
				OrderBookSectionListItem orderItem = findOrderItem(order);
				// Only a pending-only adapter removes orders that left the pending state; an order
				// not found changes nothing.
				if(orderItem != null) {
					//remove action
					MarketID marketID = orderItem.getMarketID();
					String currency = orderItem.getCurrency();
					// Uses the market and currency fixed when the item was created, the same keys
					// it was filed under.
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
	 * Scans every list under every market and currency for the first item with the same order ID;
	 * returns null on no match or if any lookup throws, after printing the exception.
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
	
	/**
	 * Goes through flippers in the order they were first bound and resets only the first one not
	 * at its first index, then stops; any later ones away from it are left unchanged.
	 */
	public void resetItemFlipperIndex(){
		for (Iterator it = flipperControls.iterator(); it.hasNext();) {
			OrderBookItemFlipperControl object = (OrderBookItemFlipperControl) it.next();
			if (!object.isFirstIndex()) {
				object.resetFlipperIndex();
				break;
			}
		}
	}
	
	/**
	 * Resets the previously remembered flipper before remembering the new one, so passing the same
	 * flipper twice resets it and keeps it.
	 */
	public void setLastFlipperItem(OrderBookItemFlipperControl flipper){
		if (lastFlipperControl!=null){
			lastFlipperControl.resetFliper();
		}
	    lastFlipperControl = flipper;
	}
	
	/**
	 * Descending comparator: comparing e2 to e1 reverses the item's own order, so with 250 order
	 * ID "B2" comes before "A1".
	 */
	final class OrderBookSortComparator2 implements Comparator {
		private int sortType = 250;

		public OrderBookSortComparator2(int type) {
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
