/*
 * Holds one market index snapshot read from a MarketIndex element. Every field is optional text,
 * so the getters return null for absent elements and do no parsing or formatting.
 */
package ttl.android.winvest.model.response.vnmarket;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MarketIndex", strict = false)
public class VNIndexCType implements Serializable {

    private static final long serialVersionUID = -4923745539639318414L;

    /**
     * Change and percent are kept as sent, so any sign or symbol in the text passes through
     * unchanged.
     */
    @Element(name = "indexChange", required = false)
    private String mvIndexChange;

    @Element(name = "indexPercent", required = false)
    private String mvIndexPercent;

    /**
     * These mappings are also used through VNIndexEntryValueCType, whose root is value, inside
     * each VNIndexEntrysCType.
     */
    @Element(name = "marketId", required = false)
    private String mvMarketID;

    @Element(name = "marketIndex", required = false)
    private String mvMarketIndex;

    @Element(name = "marketStatus", required = false)
    private String mvMarketStatus;

    /**
     * Time is a string and no date parsing happens here, so its format is whatever the reply
     * sends.
     */
    @Element(name = "marketTime", required = false)
    private String mvMarketTime;

    /**
     * Totals are text too, so callers that add or compare them must parse them first.
     */
    @Element(name = "marketTotalQty", required = false)
    private String mvMarketTotalQty;

    @Element(name = "marketTotalValue", required = false)
    private String mvMarketTotalValue;

    /**
     * @return the indexChange
     */
    public String getIndexChange() {
        return mvIndexChange;
    }

    /**
     * @return the indexPercent
     */
    public String getIndexPercent() {
        return mvIndexPercent;
    }

    /**
     * @return the marketID
     */
    public String getMarketID() {
        return mvMarketID;
    }

    /**
     * @return the marketIndex
     */
    public String getMarketIndex() {
        return mvMarketIndex;
    }

    /**
     * @return the marketStatus
     */
    public String getMarketStatus() {
        return mvMarketStatus;
    }

    /**
     * @return the marketTime
     */
    public String getMarketTime() {
        return mvMarketTime;
    }

    /**
     * @return the mvMarketTotalQty
     */
    public String getMarketTotalQty() {
        return mvMarketTotalQty;
    }

    /**
     * @return the mvMarketTotalValue
     */
    public String getMarketTotalValue() {
        return mvMarketTotalValue;
    }
}
