/*
 * Request to cancel an order by its order ID together with an order group ID; both are strings
 * that stay null until they are set.
 */
package ttl.android.winvest.model.ui.request;

public class OrderCancelReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= -4967459995174566544L;
	private String				orderId;
	private String				orderGroupID;

	public String getOrderId()
	{
		return orderId;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	/**
	 * @return the orderGroupID
	 */
	public String getOrderGroupID()
	{
		return orderGroupID;
	}

	/**
	 * @param orderGroupID
	 *            the orderGroupID to set
	 */
	public void setOrderGroupID(String orderGroupID)
	{
		this.orderGroupID = orderGroupID;
	}
}
