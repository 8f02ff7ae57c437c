/*
 * Request naming the price alert to amend by its alert ID, a string that is null until it is set.
 */
package ttl.android.winvest.model.ui.request;

public class PriceAlertAmendReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= -5936665541365464479L;
	private String				alertID;

	public String getAlertID() {
		return alertID;
	}

	public void setAlertID(String alertID) {
		this.alertID = alertID;
	}
}
