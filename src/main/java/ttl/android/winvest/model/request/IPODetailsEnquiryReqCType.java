/*
 * Simple XML request body with one optional entitlementID element; because required = false, a
 * null ID leaves the element out and only what BaseRequsetCType writes is sent.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Asks for the details of one IPO entitlement.
 */
@Root(name = "IPODetailsEnquiryReq_CType", strict = false)
public class IPODetailsEnquiryReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 7052147374931452387L;

	@Element(name = "entitlementID", required = false)
	@Namespace(reference = NameSpace)
	private String EntitlementID;

	public String getEntitlementID() {
		return EntitlementID;
	}

	public void setEntitlementID(String entitlementID) {
		this.EntitlementID = entitlementID;
	}

}
