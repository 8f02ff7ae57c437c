/*
 * Request carrying a session ID string, stored as given and null until it is set.
 */
package ttl.android.winvest.model.ui.request;

public class HeartbeatReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= 2142257630238514274L;
	private String				sessionID;

	public void setSessionID(String sessionID)
	{
		this.sessionID = sessionID;
	}

	public String getSessionID()
	{
		return sessionID;
	}

}
