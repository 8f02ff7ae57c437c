/*
 * Reads the QPISESSION element of a login reply into a session string, which callers can read
 * through the getter or replace through the setter.
 */
package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ItradeWS", strict = false)
public class OldWSQPIGenLoginResp extends OldWSBaseModel{

	private static final long serialVersionUID = -8536269988916420255L;

	@Element(name= "QPISESSION", required = false )
	private String mvSessionID;
	
	/**
	 * @return the mvSessionID
	 */
	public String getSessionID() {
		return mvSessionID;
	}


	/**
	 * @param sessionID the mvSessionID to set
	 */
	public void setSessionID(String sessionID) {
		this.mvSessionID = sessionID;
	}
	
}
