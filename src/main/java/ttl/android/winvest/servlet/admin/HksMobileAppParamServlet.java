/*
 * Fetches application parameters for a company without a login by posting an XML request built
 * from the company code and language. toResponse copies the error fields first. It then copies the
 * encryption method, minimum app version, supported markets and password expiry days.
 */
package ttl.android.winvest.servlet.admin;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.request.AppParamReqCType;
import ttl.android.winvest.model.response.AppParamRespCType;
import ttl.android.winvest.model.ui.admin.AppParamInfoResp;
import ttl.android.winvest.model.ui.request.AppParamReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileAppParamServlet extends ServletConnector<AppParamRespCType, AppParamReqCType> {

	private AppParamReqCType request;

	public HksMobileAppParamServlet(AppParamReq req) {
		super(req);

		this.servletName = "queryAppParamInfo";
		this.xmlRootTag = "AppParamInfoResp_CType";
		this.urlPath = servletName;

		// Marks this call as not needing a login.
		requireLogin = false;

		this.request = new AppParamReqCType();
		this.request.setCompanyCode(req.getCompanyCode());
		this.request.setLanguage(req.getLanguage().getValue());

	}

	@Override
	public AppParamInfoResp execute() {
		return toResponse(doPostXml(new AppParamRespCType(), request));
	}

	private static AppParamInfoResp toResponse(AppParamRespCType response) {
		AppParamInfoResp r = new AppParamInfoResp();
		fillErrorFields(response, r);

		try {
			//add encryptMethod
			r.setEncryptMethodByCompany(response.getEncryptMethod());

			String minVersionLimit = response.getMinSupportAppVersion();

			// take the version part of the first "platform:version" entry
			if(!Utils.isNullOrEmpty(minVersionLimit)){
				String[] arraySplit = minVersionLimit.split(",");
				if(arraySplit[0].contains(":")){
					minVersionLimit = arraySplit[0].split(":")[1];
				}
			}

			r.setMinSupportMobileVersion(minVersionLimit);
			//add supported market.

			r.setSupportedMarket(response.getMobileSupportedMarket());
			r.setClientPasswordExpiryDay(response.getClientPasswordExpiryDay());
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return r;
	}
}
