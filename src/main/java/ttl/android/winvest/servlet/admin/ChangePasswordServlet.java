/*
 * Builds a change-password request from the UI request and inherited session values, posts it as
 * XML to the changePassword path, and returns a ChangePasswordResp that carries only the reply's
 * error fields. The constructor finishes the request before execute can send it.
 */
package ttl.android.winvest.servlet.admin;

import ttl.android.winvest.model.request.ChangePasswordReqCType;
import ttl.android.winvest.model.response.ChangePasswordRespCType;
import ttl.android.winvest.model.ui.admin.ChangePasswordResp;
import ttl.android.winvest.model.ui.request.ChangePasswordReq;
import ttl.android.winvest.servlet.ServletConnector;

public class ChangePasswordServlet extends ServletConnector<ChangePasswordRespCType, ChangePasswordReqCType> {

	private ChangePasswordReqCType request;
	public ChangePasswordServlet(ChangePasswordReq req) {
		super(req);
		this.servletName = "changePassword";
		this.urlPath = servletName;

		this.request = new ChangePasswordReqCType();
		this.request.setLanguage(req.getLanguage().getValue());
		this.request.setOldPassword(req.getOldPassword());
		this.request.setNewPassword(req.getNewPassword());
		// tradingAccSeq and channelId are inherited from ServletConnector and are read only after
		// super(req) has run.
		this.request.setTradingAccSeq(tradingAccSeq);

		this.request.setChannelID(channelId);
		
	}

	@Override
	public ChangePasswordResp execute() {

		ChangePasswordRespCType response = super.doPostXml(new ChangePasswordRespCType(), request);

		ChangePasswordResp  r = new ChangePasswordResp ();
		fillErrorFields(response, r);

		return r;
		
	}

}
