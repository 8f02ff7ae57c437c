/*
 * Requests the hksMobileServices document from the location given in the request, without
 * requiring a login. It parses the reply, whose XML root tag is hksMobileServices.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.OldWSServicesResp;
import ttl.android.winvest.model.ui.admin.ServicesInfoResp;
import ttl.android.winvest.model.ui.request.ServicesReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileServicesServlet extends ServletConnector<OldWSServicesResp, OldWSReqCType>{

	public OldHksMobileServicesServlet(ServicesReq req) {
		super(req);

		// requireLogin is cleared and serviceLocation is taken from the request, and unlike the
		// other enquiries no urlPath is built here.
		requireLogin = false;
		serviceLocation = req.getServicesUrl();
		servletName = "hksMobileServices";
		xmlRootTag = "hksMobileServices";
	}

	@Override
	public ServicesInfoResp execute() {
		super.doGet4Xml(new OldWSServicesResp(), new OldWSReqCType());
		return null;
	}

}
