package ttl.android.winvest.model.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Class to handle the Captcha response message element from iTrade server
 */
@Root(name = "CaptchaResp_CType", strict = false)
public class VerificationCodeRespCType extends BaseResponseCType {

    private static final long serialVersionUID = -3332734471572265141L;

    /**
     * Both fields are filled only by deserialization, with no setters, and stay null when their
     * element is omitted.
     */
    @Element(name = "captchaUUID", required = false) @Namespace(reference = "http://ws.itrade.com/")
    private String CaptchaUUID;

    /**
     * Returned exactly as received; no decoding happens in this class.
     */
    @Element(name = "captchaEncodedString", required = false) @Namespace(reference = "http://ws.itrade.com/")
    private String CaptchaEncodedString;

    /**
     * method to get the CaptchaUUID
     */
    public String getCaptchaUUID() {
        return this.CaptchaUUID;
    }

    /**
     * method to get the CaptchaEncodedString
     */
    public String getCaptchaEncodedString() {
        return this.CaptchaEncodedString;
    }

}
