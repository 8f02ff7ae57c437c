/*
 * Holds the user, the domain and a position for a watch-list removal request. Each is an optional
 * Simple XML element in the service namespace.
 */
package ttl.android.winvest.model.request.luso;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class RemoveWatchListReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = -3744070213793234316L;

	/** The uid. */
	@Element(name = "uid", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String uID;
	
	/** The Domain. */
	@Element(name = "domain", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String domain;
	
	/** The position. */
	@Element(name = "position", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String position;
	
	
	/**
	 * The position is a plain string written as given. Nothing here parses it or checks its range.
	 */
	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	/**
	 * These accessors are spelled getuID and setuID, after the field, not getUID as in several
	 * sibling requests.
	 */
	public String getuID() {
		return uID;
	}

	public void setuID(String uID) {
		this.uID = uID;
	}


}
