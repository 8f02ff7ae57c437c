/*
 * Carries only a session ID, written by Simple XML as the optional element named session.
 */
package ttl.android.winvest.model.request.luso;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class HeartbeatReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = -3380948343433875750L;

	/** The sessionID. */
	@Element(name = "session", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String sessionID;
	
	/**
	 * These override the base-class accessors. Any code that sets or reads the session ID through
	 * a BaseRequsetCType reference therefore uses this field.
	 */
	@Override
	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	@Override
	public String getSessionID() {
		return sessionID;
	}
}
