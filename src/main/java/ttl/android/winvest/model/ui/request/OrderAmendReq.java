/*
 * Request to amend an existing order, identified by its order ID, with a new quantity, a new price
 * and a resubmit value. Every field is a String held exactly as set and null until then, so any
 * parsing of the quantity or price happens outside this class.
 */
package ttl.android.winvest.model.ui.request;

public class OrderAmendReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= 9067783046367653840L;
	private String				orderId;
	private String				newQty;
	private String				newPrice;
	private String				resubmit;

	public String getOrderId()
	{
		return orderId;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public String getNewQty()
	{
		return newQty;
	}

	public void setNewQty(String newQty)
	{
		this.newQty = newQty;
	}

	public String getNewPrice()
	{
		return newPrice;
	}

	public void setNewPrice(String newPrice)
	{
		this.newPrice = newPrice;
	}

	/**
	 * @return the resubmit
	 */
	public String getResubmit()
	{
		return resubmit;
	}

	/**
	 * @param resubmit
	 *            the resubmit to set
	 */
	public void setResubmit(String resubmit)
	{
		this.resubmit = resubmit;
	}
}
