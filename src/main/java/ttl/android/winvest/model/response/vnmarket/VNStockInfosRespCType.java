/*
 * Maps a StockInfoCollection XML response by adding a list of stock entries to the
 * BaseResponseCType fields; each entry is parsed as VNStockInfoCType and returned through
 * getStocks.
 */
package ttl.android.winvest.model.response.vnmarket;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "StockInfoCollection", strict = false)
public class VNStockInfosRespCType extends BaseResponseCType {
    private static final long serialVersionUID = 5331548395396062068L;

    /**
     * inline = true means the stocks elements sit directly under the root, with no wrapping list
     * element.
     */
    @ElementList(inline = true, name = "stocks", required = false, type = VNStockInfoCType.class)
    private List<VNStockInfoCType> mvStockInfos;

    /**
     * @return the stockInfos
     */
    public List<VNStockInfoCType> getStocks() {
        return mvStockInfos;
    }

}
