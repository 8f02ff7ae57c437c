/*
 * A fling list item that adds an OrderType to the base fling item.
 */
package ttl.android.winvest.ui.adapter;

import ttl.android.winvest.model.enums.OrderType;

public class OrderTypeFling extends ttlBaseFlingItem
{
	private OrderType orderType;

	public OrderType getOrderType()
	{
		return orderType;
	}

	public void setOrderType(OrderType orderType)
	{
		this.orderType = orderType;
	}
}
