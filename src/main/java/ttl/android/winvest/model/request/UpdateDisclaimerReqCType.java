/*
 * Builds a DisclaimerAgreedReq_CType XML request with client ID, agreed and isQuery elements in
 * the ws.itrade.com namespace. Callers fill the fields through plain setters before Simple XML
 * serializes the object, and any field left unset may stay null.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: update disclaimer request Description:
 * 
 */
@Root(name = "DisclaimerAgreedReq_CType", strict = false)
public class UpdateDisclaimerReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 3509911683166329100L;

	@Element(name = "clientID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvClientID;

	/**
	 * Kept as text, so the setter accepts any string and passes it on unchecked as the agreed
	 * element.
	 */
	@Element(name = "agreed", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvAgreed;

	/**
	 * Also a string flag; whatever text the caller supplies is written unchanged as the isQuery
	 * element.
	 */
	@Element(name = "isQuery", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvIsQuery;

	/**
	 * @return the mvClientID
	 */
	public String getClientID() {
		return mvClientID;
	}

	/**
	 * @param pmClientID
	 *            the mvClientID to set
	 */
	public void setClientID(String pmClientID) {
		this.mvClientID = pmClientID;
	}

	/**
	 * @return the mvAgreed
	 */
	public String getAgreed() {
		return mvAgreed;
	}

	/**
	 * @param pmAgreed
	 *            the mvAgreed to set
	 */
	public void setAgreed(String pmAgreed) {
		this.mvAgreed = pmAgreed;
	}

	public void setIsQuery(String pmMvIsQuery) {
		mvIsQuery = pmMvIsQuery;
	}
	
	public String getIsQuery() {
		return mvIsQuery;
	}

}
