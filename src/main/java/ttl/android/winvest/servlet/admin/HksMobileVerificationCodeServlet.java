/*
 * Requests a captcha image of a given theme, width and height, without needing a login. It returns
 * the captcha UUID together with the image as bare base64 text.
 */
package ttl.android.winvest.servlet.admin;

import ttl.android.winvest.model.request.VerificationCodeReqCType;
import ttl.android.winvest.model.response.VerificationCodeRespCType;
import ttl.android.winvest.model.ui.admin.VerificationCodeResp;
import ttl.android.winvest.model.ui.request.VerificationCodeReq;
import ttl.android.winvest.servlet.ServletConnector;

public class HksMobileVerificationCodeServlet extends ServletConnector<VerificationCodeRespCType, VerificationCodeReqCType> {
    /**
     * Carries only the size and theme; no session fields are set.
     */
    private VerificationCodeReqCType captchaRequest;
    //Theme, Width, Height

    public HksMobileVerificationCodeServlet(VerificationCodeReq request) {
        super(request);
        servletName = "captcha";
        xmlRootTag = "CaptchaResp_CType";
        urlPath = servletName;
        this.requireLogin = false;
        captchaRequest = new VerificationCodeReqCType();
        captchaRequest.setWidth(request.getWidth());
        // Height is read through the request's getHeigth accessor as named.
        captchaRequest.setHeight(request.getHeigth());
        captchaRequest.setTheme(request.getTheme());
    }

    @Override
    public VerificationCodeResp execute() {
        VerificationCodeRespCType response = super.doPostXml(new VerificationCodeRespCType(), captchaRequest);
        return buildResponse(response);
    }

    private static VerificationCodeResp buildResponse(VerificationCodeRespCType response) {
        VerificationCodeResp resp = new VerificationCodeResp();
        fillErrorFields(response, resp);

        try {
            resp.setCaptchaId(response.getCaptchaUUID());
            // Removes the data URI prefix wherever it occurs, so "data:image/png;base64,XYZ"
            // becomes "XYZ". If the encoded string is null, the exception is caught and printed,
            // and the captcha stays unset while the ID set just before is kept.
            resp.setCaptcha(response.getCaptchaEncodedString().replaceAll("data:image/png;base64,", ""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return resp;
    }
}
