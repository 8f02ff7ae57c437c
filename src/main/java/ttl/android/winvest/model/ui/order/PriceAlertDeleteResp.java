/*
 * Reports a price-alert delete result, where only "Y" in either case counts as success and null or
 * any other text counts as failure.
 */
package ttl.android.winvest.model.ui.order;

import ttl.android.winvest.model.ui.UIModelBase;

public class PriceAlertDeleteResp extends UIModelBase {
	private static final long serialVersionUID = 3251515943152630709L;
	private String isSuccess;

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
	
	public boolean isSuccess()
	{
		return "Y".equalsIgnoreCase(isSuccess);
	}
}
