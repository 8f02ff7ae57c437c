/*
 * Carries a success flag kept as raw text; the setter stores the string unchanged and isSuccess
 * turns it into a boolean.
 */
package ttl.android.winvest.model.ui.order;

import ttl.android.winvest.model.ui.UIModelBase;

public class PriceAlertSubscriptionResp extends UIModelBase
{

	private static final long	serialVersionUID	= 7008479615092078412L;
	private String				success;

	/**
	 * @param isSuccess
	 *            the success to set
	 */
	public void setIsSuccess(String isSuccess)
	{
		this.success = isSuccess;
	}

	/**
	 * @return the isSuccess
	 */
	public boolean isSuccess()
	{
		// Only "Y" in either case counts as success: "y" gives true, while "N", any other text or
		// an unset null gives false.
		return "Y".equalsIgnoreCase(success);
	}

}
