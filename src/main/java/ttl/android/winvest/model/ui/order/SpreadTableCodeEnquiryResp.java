/*
 * Holds one spread table code from an enquiry; the string is stored and returned as given, with no
 * checks.
 */
package ttl.android.winvest.model.ui.order;

import ttl.android.winvest.model.ui.UIModelBase;

public class SpreadTableCodeEnquiryResp extends UIModelBase
{

	private static final long	serialVersionUID	= -7983532765620626387L;
	/**
	 * Null until setSpreadTableCode is called, so a fresh instance returns null.
	 */
	private String				spreadTableCode;

	/**
	 * @return the spreadTableCode
	 */
	public String getSpreadTableCode()
	{
		return spreadTableCode;
	}

	/**
	 * @param spreadTableCode
	 *            the spreadTableCode to set
	 */
	public void setSpreadTableCode(String spreadTableCode)
	{
		this.spreadTableCode = spreadTableCode;
	}
}
