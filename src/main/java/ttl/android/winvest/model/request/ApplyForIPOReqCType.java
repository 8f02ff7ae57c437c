/*
 * Request payload that adds an entitlement ID, quantity, telephone and email to the inherited
 * shared fields. It goes through the same toXmlString() path as the other requests.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The root name is taken as given here, unlike sibling types that name their own _CType element.
 */
@Root(name = "", strict = false)
public class ApplyForIPOReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -6460687346188326862L;
	
	@Element(name="entitlementID", required=false)
	@Namespace(reference=BaseRequsetCType.NameSpace)
	private String mvEntitlementID;

	public String getEntitlementID() {
		return mvEntitlementID;
	}

	public void setEntitlementID(String mvEntitlementID) {
		this.mvEntitlementID = mvEntitlementID;
	}
	
	/**
	 * The quantity is held as a String and is written without any numeric check or formatting.
	 */
	@Element(name="qty", required=false)
	@Namespace(reference=BaseRequsetCType.NameSpace)
	private String mvQty;
	
	public String getQty() {
		return mvQty;
	}

	public void setQty(String mvQty) {
		this.mvQty = mvQty;
	}
	
	/**
	 * The Java name is Tel, but the XML element is named pTel.
	 */
	@Element(name="pTel", required=false)
	@Namespace(reference=BaseRequsetCType.NameSpace)
	private String mvTel;
	public String getTel() {
		return mvTel;
	}

	public void setTel(String mvTel) {
		this.mvTel = mvTel;
	}
	
	@Element(name="email", required=false)
	@Namespace(reference=BaseRequsetCType.NameSpace)
	private String mvEmail;
	public String getEmail() {
		return mvEmail;
	}

	public void setEmail(String mvEmail) {
		this.mvEmail = mvEmail;
	}
	

}
