package ttl.android.winvest.model.ui.request;

public class BuyingPowerEnquiryReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= -1546049185084504877L;
	/**
	 * Currency code as an opaque string; null until set, and no default currency is chosen here.
	 */
	private String				currencyID;

	/**
	 * @return the currencyID
	 */
	public String getCurrencyID()
	{
		return currencyID;
	}

	/**
	 * @param currencyID
	 *            the currencyID to set
	 */
	public void setCurrencyID(String currencyID)
	{
		this.currencyID = currencyID;
	}
}
