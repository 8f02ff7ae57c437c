/*
 * Request naming the client, trading account sequence and session to end. Client ID and account
 * sequence start null, while the session ID starts empty, so getSessionID returns "" until it is
 * set.
 */
package ttl.android.winvest.model.ui.request;

public class LogoutReq extends UIReqBaseModel
{

	private static final long	serialVersionUID	= 1110315346607858421L;
	private String				clientID;
	private String				tradingAccSeq;
	private String				sessionID			= "";

	public String getClientID()
	{
		return clientID;
	}

	public void setClientID(String _clientID)
	{
		this.clientID = _clientID;
	}

	public String getTradingAccSeq()
	{
		return tradingAccSeq;
	}

	public void setTradingAccSeq(String _tradingAccSeq)
	{
		this.tradingAccSeq = _tradingAccSeq;
	}

	public String getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(String sessionID)
	{
		this.sessionID = sessionID;
	}
}
