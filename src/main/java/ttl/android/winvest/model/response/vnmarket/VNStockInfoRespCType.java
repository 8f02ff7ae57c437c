/*
 * Wraps an optional StockInfo element of an XML response, adding it to the fields inherited from
 * BaseResponseCType; Simple XML fills the field and only a getter reads it.
 */
package ttl.android.winvest.model.response.vnmarket;

import org.simpleframework.xml.Element;

import ttl.android.winvest.model.response.BaseResponseCType;

public class VNStockInfoRespCType extends BaseResponseCType {
    private static final long serialVersionUID = -3027161030560228415L;

    /**
     * With required = false, a response that lacks StockInfo still parses.
     */
    @Element(name = "StockInfo", required = false, type = VNStockInfoCType.class)
    private VNStockInfoCType mvStockInfo;

    /**
     * @return the stockInfo
     */
    public VNStockInfoCType getStockInfo() {
        return mvStockInfo;
    }

}
