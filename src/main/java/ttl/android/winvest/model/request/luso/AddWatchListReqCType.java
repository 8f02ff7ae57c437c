/*
 * Holds the user, domain and stock code for a watch-list add request. Each one is an optional
 * Simple XML element in the service namespace, so any value left null is left out of the written
 * XML.
 */
package ttl.android.winvest.model.request.luso;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * The XML names come from the annotations and not from the field names, so renaming a field does
 * not change the wire format.
 */
public class AddWatchListReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = 934673172358690023L;

	/** The uid. */
	@Element(name = "uid", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String uID;
	
	/** The Domain. */
	@Element(name = "domain", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String domain;
	
	/** The stock code. */
	@Element(name = "code", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String code;
	
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	/**
	 * These accessors keep the field's lower-case u as getuID and setuID. Some sibling requests
	 * use getUID, so callers that look up accessors by name must use this spelling.
	 */
	public String getuID() {
		return uID;
	}

	public void setuID(String uID) {
		this.uID = uID;
	}


}
