/*
 * Fetches application parameters for a company code from the older query-string web service before
 * any login. execute fetches the "ItradeWS" XML and converts it into an AppParamInfoResp. The
 * converter copies the error fields, encryption method, minimum supported mobile version,
 * supported markets and RSA key parts.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSAppParamResp;
import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.ui.admin.AppParamInfoResp;
import ttl.android.winvest.model.ui.request.AppParamReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldHksMobileAppParamServlet extends
		ServletConnector<OldWSAppParamResp, OldWSReqCType> {

	public OldHksMobileAppParamServlet(AppParamReq request) {
		super(request);
		// App parameters are read before the user logs in, so this call is marked as not requiring
		// a login.
		requireLogin = false;
		super.xmlRootTag = "ItradeWS";
		super.servletName = "hksMobileAppParam";
		// The company code is the only input; it is appended to the path as it is.
		super.urlPath = "action=" + servletName + "&" + "companyCode="
				+ request.getCompanyCode();
	}

	@Override
	public AppParamInfoResp execute() {
		OldWSAppParamResp appParamResp = super.doGet4Xml(new OldWSAppParamResp(),new OldWSReqCType());
		return convertToAppParamInfoResp(appParamResp);
	}

	private static AppParamInfoResp convertToAppParamInfoResp(
			OldWSAppParamResp response) {
		AppParamInfoResp appParamInfoResp = new AppParamInfoResp();
		// Copy common fields
		fillErrorFields(response, appParamInfoResp);
		try {

			appParamInfoResp
					.setEncryptMethodByCompany(response.getEncryptMethodByCompany());
			appParamInfoResp.setMinSupportMobileVersion(response
					.getMinSupportMobileVersion());
			// The reply's mobile supported market value feeds the UI's supported market field.
			appParamInfoResp
					.setSupportedMarket(response.getMobileSupportedMarket());
			// The modulus, exponents and key values are copied as received; the converter does not
			// check or combine them.
			appParamInfoResp.setRSAModulus(response.getRSAModulus());
			appParamInfoResp.setRSAExponents(response.getRSAExponents());
			appParamInfoResp.setRSAPkeys(response.getRSAPKey());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appParamInfoResp;
	}
}
