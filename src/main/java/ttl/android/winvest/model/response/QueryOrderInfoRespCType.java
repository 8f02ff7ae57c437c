package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.OrderInfoCType;

/**
 * <p>
 * Java class for Query Order Info response loop.
 * 
 */
@Root(name = "QueryOrderInfoResp_CType", strict = false)
public class QueryOrderInfoRespCType extends BaseResponseCType {
    /**
	 * serialVersionUID
	 */
    private static final long serialVersionUID = -6320135314417983867L;

    /**
     * Holds OrderInfoCType
     */
    @ElementList(name = "orderInfoList", inline = true, required = false, type = OrderInfoCType.class)
    @Namespace(reference = "http://ws.itrade.com/")
    protected List<OrderInfoCType> OrderInfoList;

    /**
     * Constructor for QueryOrderInfoRespCType
     */
    public QueryOrderInfoRespCType() {

    }

    /**
     * getter method for orderInfo List
     */
    public List<OrderInfoCType> getOrderInfoList() {
        // Null, not an empty list, when no orderInfoList entries were read. The entries are
        // inline, with no wrapper element.
        return OrderInfoList;
    }

}
