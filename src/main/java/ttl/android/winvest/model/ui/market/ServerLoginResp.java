/*
 * Carries the session ID returned by a server login; it is null until setSessionID is called.
 */
package ttl.android.winvest.model.ui.market;

import ttl.android.winvest.model.ui.UIModelBase;

public class ServerLoginResp extends UIModelBase {

	private static final long serialVersionUID = -2330451107572891967L;
	
	private String sessionID;

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public String getSessionID() {
		return sessionID;
	}
}
