/*
 * Response type with one optional isSuccess element kept as raw text; it is read-only once Simple
 * XML fills the private field.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for Price Alert Subscription response loop.
 * 
 */
@Root(name = "PriceAlertSubscriptionResp_CType", strict = false)
public class PriceAlertSubscriptionRespCType extends BaseResponseCType {

    private static final long serialVersionUID = 5069699041383906685L;

    /**
     * Null when the reply omits the element.
     */
    @Element(name = "isSuccess", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    private String isSuccess;

    public String getIsSuccess() {
        return isSuccess;
    }
}
