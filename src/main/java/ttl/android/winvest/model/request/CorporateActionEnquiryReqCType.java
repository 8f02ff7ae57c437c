/*
 * Request payload whose root element is ShareholdsReq_CType, even though the class name suggests
 * otherwise. It adds a client ID and a show-count flag.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ShareholdsReq_CType", strict = false)
public class CorporateActionEnquiryReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -6698704913137547143L;

	@Element(name = "clientID")
	private String mvClientID;
	public String getClientID() {
		return mvClientID;
	}
	public void setClientID(String mvClientID) {
		this.mvClientID = mvClientID;
	}
	
	@Element(name = "showcountOnly")
	private String mvShowcountOnly;
	public String getShowcountOnly() {
		return mvShowcountOnly;
	}
	public void setShowcountOnly(String mvShowcountOnly) {
		this.mvShowcountOnly = mvShowcountOnly;
	}
	
}
