package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.SpreadePriceCType;

/**
 * To hold spread tables from the web service
 */

@Root(name = "SpreadTableResp_CType", strict = false)
public class SpreadTabletRespCType extends BaseResponseCType {
    private static final long serialVersionUID = -5108663027697048218L;

    @ElementList(name = "spreadTableList", inline = true, required = false, type = SpreadePriceCType.class)
    @Namespace(reference = "http://ws.itrade.com/")
    protected List<SpreadePriceCType> SpreadPriceList;

    /**
     * Gets the value of the spreadPriceList property.
     * 
     * @return the list of {@link SpreadePriceCType}
     */
    public List<SpreadePriceCType> getSpreadPriceList() {
        // Null when no spreadTableList entries were read.
        return SpreadPriceList;
    }

    /**
     * Sets the value of the SpreadPriceList property.
     * 
     * @param spreadPriceList
     *            the list of {@link SpreadePriceCType}
     */
    public void setSpreadPriceList(List<SpreadePriceCType> spreadPriceList) {
        // Stores the given reference as is, without copying. Later changes to that list show
        // through the getter, and null is accepted.
        SpreadPriceList = spreadPriceList;
    }

}
