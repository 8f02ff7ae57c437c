/*
 * Holds the trade date reply as a list of TradeDateInfoCType entries read from repeated
 * tradeDateInfoList elements; a setter lets callers replace the whole list.
 */
package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.details.TradeDateInfoCType;

/**
 * Class to handle the TradeDate Response Message Element from iTrade server
 */
@Root(name = "GetnTradeDateResp_CType", strict = false)
public class TradeDateRespCType extends BaseResponseCType {
    private static final long serialVersionUID = -4049174850508965669L;

    /**
     * inline=true means the entries sit directly under the root with no wrapper element; with none
     * present the field stays null, so getTradeDateInfoList can return null.
     */
    @ElementList(inline = true, name = "tradeDateInfoList", required = false, type = TradeDateInfoCType.class)
    @Namespace(reference = "http://ws.itrade.com/")
    protected List<TradeDateInfoCType> TradeDateInfoList;

    public List<TradeDateInfoCType> getTradeDateInfoList() {
        return TradeDateInfoList;
    }

    public void setTradeDateInfoList(List<TradeDateInfoCType> tradeDateInfoResult) {
        TradeDateInfoList = tradeDateInfoResult;
    }
}
