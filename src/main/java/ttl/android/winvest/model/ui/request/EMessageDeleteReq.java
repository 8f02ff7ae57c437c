package ttl.android.winvest.model.ui.request;

public class EMessageDeleteReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= 2831203202793155010L;
	/**
	 * Identifier of the single message to delete; a plain string, null until set.
	 */
	private String				messageID;

	/**
	 * @return the messageID
	 */
	public String getMessageID()
	{
		return messageID;
	}

	/**
	 * @param messageID
	 *            the messageID to set
	 */
	public void setMessageID(String messageID)
	{
		this.messageID = messageID;
	}
}
