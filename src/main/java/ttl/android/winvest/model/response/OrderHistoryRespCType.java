package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.OrderHistoryCType;

@Root(name = "OrderHistoryResp_CType", strict = false)
public class OrderHistoryRespCType extends BaseResponseCType {

    private static final long serialVersionUID = -6573469427665638703L;

    /**
     * List of OrderHistoryCType
     */
    @ElementList(name = "orderHistoryList", inline = true, required = false, type = OrderHistoryCType.class)
    @Namespace(reference = "http://ws.itrade.com/")
    protected List<OrderHistoryCType> items;

    /** Loop Counter from Order History Resp CType */
    @Element(name = "loopCounter", required = false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String mvLoopCounter;

    /**
     * Gets the value of the items property.
     * 
     */
    public List<OrderHistoryCType> getItems() {
        // Null, not an empty list, when no orderHistoryList entries arrived.
        return items;
    }

    /**
     * Get the loopCounter
     * 
     * @return the loopCounter
     */
    public String getLoopCounter() {
        // Returned as the text received, so any numeric use needs parsing by the caller.
        return mvLoopCounter;
    }

}
