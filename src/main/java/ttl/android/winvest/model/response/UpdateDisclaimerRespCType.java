/*
 * Maps the DisclaimerAgreedResp_CType reply into two optional flags, isSuccess and showDisclaimer,
 * both kept as raw strings in the service namespace, with setters so a reply can also be filled by
 * hand.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Class to handle the UpdateDisclaimer Response Message Element from iTrade server
 */
@Root(name = "DisclaimerAgreedResp_CType", strict = false)
public class UpdateDisclaimerRespCType extends BaseResponseCType {
    private static final long serialVersionUID = -2425209140191620580L;

    /**
     * Neither field has an initial value, so either getter returns null when its element is
     * absent; the strings are not turned into booleans here.
     */
    @Element(name = "isSuccess", required = false) @Namespace(reference = "http://ws.itrade.com/")
    protected String mvIsSuccess;

    @Element(name = "showDisclaimer", required = false) @Namespace(reference = "http://ws.itrade.com/")
    protected String mvShowDisclaimer;

    public void setIsSuccess(String isSuccess) {
        this.mvIsSuccess = isSuccess;
    }

    public String getIsSuccess() {
        return mvIsSuccess;
    }

    public void setShowDisclaimer(String showDisclaimer) {
        this.mvShowDisclaimer = showDisclaimer;
    }

    public String getShowDisclaimer() {
        return mvShowDisclaimer;
    }
}
