/*
 * Response type whose only content is an inline list of PriceAlertElementCType entries, which
 * Simple XML reads from repeated priceAlertElementList elements.
 */
package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.PriceAlertElementCType;

@Root(name = "PriceAlertEnquiryResp_CType", strict = false)
public class PriceAlertEnquiryRespCType extends BaseResponseCType {
    private static final long serialVersionUID = 7198315664015358536L;

    @ElementList(name = "priceAlertElementList", inline = true, required = false, type = PriceAlertElementCType.class)
    @Namespace(reference = "http://ws.itrade.com/")
    protected List<PriceAlertElementCType> mvPriceAlertElements;

    /**
     * Returns the field itself, which is null rather than an empty list when no such elements came
     * back.
     */
    public List<PriceAlertElementCType> getPriceAlertElements() {
        return mvPriceAlertElements;
    }
}
