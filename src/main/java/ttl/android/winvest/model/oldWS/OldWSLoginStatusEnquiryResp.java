/*
 * Reads an ItradeWS reply that holds one optional ISLOGIN element as raw text; the getter returns
 * it unchanged, or null when the element is absent.
 */
package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ItradeWS", strict = false)
public class OldWSLoginStatusEnquiryResp extends OldWSBaseModel {

	private static final long serialVersionUID = -8116775417155989025L;

	@Element(name = "ISLOGIN", required = false)
	private String mvIsLogin;

	/**
	 * @return the mvIsLogin
	 */
	public String getIsLogin() {
		return mvIsLogin;
	}

}
