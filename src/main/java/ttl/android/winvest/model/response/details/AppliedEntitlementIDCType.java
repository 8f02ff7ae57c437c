/*
 * Holds one entitlement ID read from the service's XML reply in a Serializable bean. A reply
 * without the entitlementID element leaves the field null, and the non-strict root skips any
 * unknown elements.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
@Namespace(reference = "http://ws.itrade.com/"),
@Namespace(prefix = "ns2", reference = "http://ws.itrade.com/")
})
@Root(name="AppliedEntitlementID_CType",strict=false)
public class AppliedEntitlementIDCType implements Serializable{

	private static final long serialVersionUID = -6382713856716172293L;

	@Element(name = "entitlementID", required = false)
	private String mvEntitlementID;

	public String getEntitlementID() {
		return mvEntitlementID;
	}

	public void setEntitlementID(String entitlementID) {
		this.mvEntitlementID = entitlementID;
	}

}
