/*
 * Maps the UserNotificationRegistrationResp_CType reply to a single isSuccess string in the
 * service namespace, readable and settable.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Class to handle the UserNotificationReg Response Message Element from iTrade server
 */

@Root(name = "UserNotificationRegistrationResp_CType", strict = false)
public class UserNotificationRespCType extends BaseResponseCType {
    private static final long serialVersionUID = 2817631671902480826L;

    /**
     * Left null when the element is absent and returned as raw text, so callers must compare the
     * string themselves.
     */
    @Element(name = "isSuccess", required = false) @Namespace(reference = "http://ws.itrade.com/")
    protected String isSuccess;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

}
