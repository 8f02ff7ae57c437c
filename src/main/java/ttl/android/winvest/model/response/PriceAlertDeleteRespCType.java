/*
 * Response type for a delete reply carrying one optional isSuccess element, which Simple XML reads
 * as raw text and which callers can also set.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "PriceAlertDeleteResp_CType", strict = false)
public class PriceAlertDeleteRespCType extends BaseResponseCType {

    private static final long serialVersionUID = 4524857087090399331L;

    /**
     * Left null when the reply has no isSuccess element; the text is not parsed into a boolean.
     */
    @Element(name = "isSuccess", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String mvIsSuccess;

    /**
     * @return the mvIsSuccess
     */
    public String getIsSuccess() {
        return mvIsSuccess;
    }

    /**
     * @param isSuccess
     *            the isSuccess to set
     */
    public void setIsSuccess(String isSuccess) {
        mvIsSuccess = isSuccess;
    }

}
