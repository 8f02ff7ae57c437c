/*
 * Extends the client login reply with one more optional element, otpRequired, which Simple XML
 * reads as raw text.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "OTPTicketCreationResp_CType", strict = false)
public class OtpTicketCreateRespCType extends ClientLoginRespCType {
    private static final long serialVersionUID = 7712448779340705823L;

    /**
     * Private, yet Simple XML fills it through this field annotation without calling the setter;
     * it stays null when the element is absent.
     */
    @Element(name = "otpRequired", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    private String OtpRequired;

    public String getOtpRequired() {
        return OtpRequired;
    }

    public void setOtpRequired(String otpRequired) {
        OtpRequired = otpRequired;
    }
}
