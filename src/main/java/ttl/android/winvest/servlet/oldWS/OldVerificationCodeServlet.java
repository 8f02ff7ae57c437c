/*
 * Requests a captcha image of the given width and height from the old XML web service without
 * needing a login. It returns the captcha id with the image as bare Base64 text.
 */
package ttl.android.winvest.servlet.oldWS;

import ttl.android.winvest.model.oldWS.OldWSReqCType;
import ttl.android.winvest.model.oldWS.OldWSVerificationCodeResp;
import ttl.android.winvest.model.ui.admin.VerificationCodeResp;
import ttl.android.winvest.model.ui.request.VerificationCodeReq;
import ttl.android.winvest.servlet.ServletConnector;

public class OldVerificationCodeServlet extends ServletConnector<OldWSVerificationCodeResp, OldWSReqCType> {
	public OldVerificationCodeServlet(VerificationCodeReq request) {
		super(request);
		requireLogin = false; // before login
		xmlRootTag = "ItradeWS";
		servletName = "hksMobileCaptcha";
		urlPath = new StringBuilder()
				.append("action=").append(servletName)
				.append("&width=").append(request.getWidth())
				.append("&height=").append(request.getHeigth())
				.toString();
	}

	@Override
	public VerificationCodeResp execute() {
		OldWSVerificationCodeResp response = super.doGet4Xml(new OldWSVerificationCodeResp(), new OldWSReqCType());
		return toVerificationCodeResp(response);
	}

	/**
	 * Error fields are copied before the try, so they survive a failure. If reading the captcha
	 * throws, for example because it is null, the stack trace is printed and the response comes
	 * back with the id set but no image.
	 */
	private static VerificationCodeResp toVerificationCodeResp(OldWSVerificationCodeResp oldResp){
		VerificationCodeResp response = new VerificationCodeResp();
		fillErrorFields(oldResp, response);
		try {
			response.setCaptchaId(oldResp.getCaptchaId());
			// Remove the "data:image/png;base64," prefix, keeping only the Base64 data
			response.setCaptcha(oldResp.getCaptcha().replaceAll("data:image/png;base64,", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

}
