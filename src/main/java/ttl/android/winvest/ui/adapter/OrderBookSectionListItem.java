/*
 * Wraps one OrderInfoResp as a section list item, copying instrument, name, market and currency
 * into the base item, holding extra price, quantity and spread-table values that only their
 * setters fill, and comparing by order ID or instrument ID.
 */
package ttl.android.winvest.ui.adapter;

import java.math.BigDecimal;

import ttl.android.winvest.model.ui.order.OrderInfoResp;

public class OrderBookSectionListItem extends ttlBaseOrderSectionListItem {

	private static final long serialVersionUID = 7239081183402789821L;

	private OrderInfoResp order;

	private BigDecimal newOrderPrice;
	
	private BigDecimal normalPrice;
	
	private String spreadTableCode;
	
	private int newOrderQty;
	
	/**
	 * The base fields are copied only here, so a later setOrder replaces the order but keeps the
	 * original market and currency grouping keys; a null order throws at the first getter.
	 */
	public OrderBookSectionListItem(OrderInfoResp order) {
		this.order = order;
		this.setInstrumentCode(order.getInstrumentID());
		this.setInstrumentName(order.getShortName());
		this.setMarketID(order.getMarketID());
		this.setCurrency(order.getCurrencyID());
	}

	
	// GETTER & SETTER
	public BigDecimal getNormalPrice()
	{
		return normalPrice;
	}
	public void setNormalPrice( BigDecimal np )
	{
		normalPrice = np;
	}
	
	public void setOrder(OrderInfoResp order) {
		this.order = order;
	}

	public OrderInfoResp getOrder() {
		return order;
	}

	public int getNewOrderQty() {
		return newOrderQty;
	}

	public void setNewOrderQty(int newOrderQty) {
		this.newOrderQty = newOrderQty;
	}

	public BigDecimal getNewOrderPrice() {
		return newOrderPrice;
	}

	public void setNewOrderPrice(BigDecimal newOrderPrice) {
		this.newOrderPrice = newOrderPrice;
	}

	public void setSpreadTableCode(String spreadTableCode) {
		this.spreadTableCode = spreadTableCode;
	}

	public String getSpreadTableCode() {
		return spreadTableCode;
	}
	
	/**
	 * The argument is cast to this class, so another subclass throws ClassCastException; null
	 * gives 0, otherwise order IDs compare as Strings.
	 */
	@Override
	public int compareTo(ttlBaseOrderSectionListItem object) {

		OrderBookSectionListItem derived = (OrderBookSectionListItem) object;
		if (derived != null) {
			return ((this.order.getOrderID()).compareTo(derived.getOrder().getOrderID()));
		} else {
			return 0;
		}
	}
	
	/**
	 * Sort type 250 compares order IDs, any other value instrument IDs, both by String comparison;
	 * for example instrument "0005" sorts before "0700".
	 */
	public int compareTo(OrderBookSectionListItem object,int sortType) {
		if (object != null) {
			if(250==sortType){
			   return ((this.order.getOrderID()).compareTo(object.getOrder().getOrderID()));
			 }else{
			   return ((this.order.getInstrumentID()).compareTo(object.getOrder().getInstrumentID()));
			 }
		} else {
			return 0;
		}
	}
	
}
