/*
 * Request payload serialized as BankBalanceEnquiryReq_CType: it adds only an optional client ID to
 * the shared fields from BaseRequsetCType.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="BankBalanceEnquiryReq_CType", strict = false)
public class BankBalanceEnquiryReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -6842072694740061825L;

	/**
	 * The field is protected, so subclasses can reach it directly as well as through the
	 * accessors.
	 */
	@Element(name = "clientID", required = false)
	@Namespace(reference = NameSpace) 
	protected String mvClientID;

	public String getClientID() {
		return mvClientID;
	}

	public void setClientID(String mvClientID) {
		this.mvClientID = mvClientID;
	}
}
