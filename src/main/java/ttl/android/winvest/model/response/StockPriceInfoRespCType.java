/*
 * Response type holding an inline list of StockPriceLoopCType entries read from stockPriceList
 * elements, with a getter that never returns null.
 */
package ttl.android.winvest.model.response;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.StockPriceLoopCType;

@Root(name = "StockPriceInfoResp_CType", strict = false)
public class StockPriceInfoRespCType extends BaseResponseCType {
    private static final long serialVersionUID = -4912889817239160394L;

    @ElementList(name = "stockPriceList", inline = true, required = false, type = StockPriceLoopCType.class)
    @Namespace(reference = "http://ws.itrade.com/")
    private List<StockPriceLoopCType> mvStockPriceLoopList;

    /**
     * Swaps a null list for a new empty one and keeps it, so callers can iterate over it or add to
     * it without a null check.
     */
    public List<StockPriceLoopCType> getStockPriceLoopList() {
        if (mvStockPriceLoopList == null)
            mvStockPriceLoopList = new ArrayList<StockPriceLoopCType>();
        return mvStockPriceLoopList;
    }

    /**
     * Replaces the list outright; passing null only means the next get creates an empty one.
     */
    public void setStockPriceLoopList(List<StockPriceLoopCType> list) {
        mvStockPriceLoopList = list;
    }
}
