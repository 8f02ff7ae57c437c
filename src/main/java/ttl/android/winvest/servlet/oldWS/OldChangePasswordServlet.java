/*
 * Changes the user's password through the older query-string web service. The constructor encodes
 * the old and new passwords into the GET path along with the language and trading account
 * sequence. execute reports only the error fields of the "ItradeWS" reply.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSChangePasswordResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.ui.admin.ChangePasswordResp;
import ttl.android.winvest.model.ui.request.ChangePasswordReq;
import ttl.android.winvest.servlet.ServletConnector;

/**
 * Change password servlet
 * 
 */
public class OldChangePasswordServlet extends
		ServletConnector<OldWSChangePasswordResp, OldWSReqCType> {

	/**
	 * The parameter prefixes include their equals sign, so the encoded value is appended straight
	 * after them.
	 */
	private final String oldPasswordParam = "oldPassword=";
	private final String passwordParam = "password=";

	public OldChangePasswordServlet(ChangePasswordReq request) {
		super(request);
		servletName = "hksMobileChangePassword";
		// Both passwords go through the inherited encodeParam before joining the query string,
		// while language and account sequence are appended as they are.
		urlPath = "action="
				+ servletName
				+ "&"
				+ oldPasswordParam
				+ encodeParam(request.getOldPassword())
				+ "&"
				+ passwordParam
				+ encodeParam(request.getNewPassword())
				+ "&lang="
				+ request.getLanguage().getValue()+"&tradingAccSeq="+tradingAccSeq;

		xmlRootTag = "ItradeWS";
	}

	@Override
	public ChangePasswordResp execute() {
		OldWSChangePasswordResp changePasswordResponse = super.doGet4Xml(
				new OldWSChangePasswordResp(), new OldWSReqCType());
		// The reply is reduced to its common error fields; no other data is mapped.
		ChangePasswordResp changePasswordResp = new ChangePasswordResp();
		fillErrorFields(changePasswordResponse, changePasswordResp);
		return changePasswordResp;
	}

}
