package ttl.android.winvest.model.ui.request;

import java.util.List;

public class OrderEnquiryReq extends UIReqBaseModel
{
	private static final long	serialVersionUID	= -7703828271080732246L;
	/**
	 * Order IDs list kept by reference and null until set; duplicates and empty lists are passed
	 * through.
	 */
	private List<String>			orderIds;

	/**
	 * @return the orderIds
	 */
	public List<String> getOrderIds()
	{
		return orderIds;
	}

	/**
	 * @param orderIds
	 *            the orderIds to set
	 */
	public void setOrderIds(List<String> orderIds)
	{
		this.orderIds = orderIds;
	}
}
