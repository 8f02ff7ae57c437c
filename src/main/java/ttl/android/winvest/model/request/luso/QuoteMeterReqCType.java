/*
 * Holds the user and domain for the quote-meter request, and carries nothing else. Both are
 * optional Simple XML elements in the service namespace.
 */
package ttl.android.winvest.model.request.luso;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class QuoteMeterReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = -636971918178376862L;

	/** The uid. */
	@Element(name = "uid", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String UID;
	
	/** The Domain. */
	@Element(name = "domain", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String domain;

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getUID() {
		return UID;
	}

	/**
	 * The parameter uID is stored in the field UID, whose element is uid. The accessors take their
	 * casing from the field, not from the element name.
	 */
	public void setUID(String uID) {
		this.UID = uID;
	}
}
