/*
 * Adds nothing to the client login reply; only its XML root name differs.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Root;

@Root(name = "OTPTicketVerificationResp_CType", strict = false)
public class OtpTicketVerificationRespCType extends ClientLoginRespCType {
    private static final long serialVersionUID = 1438024369189561183L;

}
