/*
 * Request carrying one notification ID, held as a plain string with no checks.
 */
package ttl.android.winvest.model.ui.request;

public class EMessageNotificationReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= 3495755042607154186L;
	/**
	 * Null until setNotificationID is called, so the getter returns null on a fresh instance.
	 */
	private String				notificationID;

	/**
	 * @return the notificationID
	 */
	public String getNotificationID()
	{
		return notificationID;
	}

	/**
	 * @param notificationID
	 *            the notificationID to set
	 */
	public void setNotificationID(String notificationID)
	{
		this.notificationID = notificationID;
	}
}
