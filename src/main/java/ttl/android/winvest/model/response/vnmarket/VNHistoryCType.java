package ttl.android.winvest.model.response.vnmarket;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Also serves as its own Comparator, ordering by matched price. VNAllHistoryRespCType sorts by
 * time with a separate comparator instead.
 */
@Root(name = "histories", strict = false)
public class VNHistoryCType implements Serializable, Comparator<VNHistoryCType> {

    private static final long serialVersionUID = -7324654355389822997L;

    // Instance Variables
    @Element(name = "marketId", required = false)
    private String mvMarketID;

    @Element(name = "matchedPrice", required = false)
    private String mvMatchedPrice;

    @Element(name = "stockCode", required = false)
    private String mvStockCode;

    @Element(name = "time", required = false)
    private String mvTime;

    @Element(name = "totalVol", required = false)
    private String mvTotalVol;

    @Element(name = "tradingDate", required = false)
    private String mvTradingDate;

    @Element(name = "vol", required = false)
    private String mvVol;

    /**
     * @return the symbol
     */
    public String getSymbol() {
        // The symbol comes from the stockCode element.
        return mvStockCode;
    }

    /**
     * @return the marketID
     */
    public String getMarketID() {
        return mvMarketID;
    }

    /**
     * @return the matched price
     */
    public String getMatchedPrice() {
        return mvMatchedPrice;
    }

    /**
     * @return the time
     */
    public String getTime() {
        return mvTime;
    }

    /**
     * @return the tradingDate
     */
    public String getTradingDate() {
        return mvTradingDate;
    }

    public String getTotalVolume() {
        return mvTotalVol;
    }

    public String getVolume() {
        return mvVol;
    }

    /**
     * Descending matched price, because object2 is compared to object1. Prices are compared as
     * numbers (as strings if not numeric), and a null price throws NullPointerException.
     */
    @Override
    public int compare(VNHistoryCType object1, VNHistoryCType object2) {

        try {
            return new BigDecimal(object2.getMatchedPrice()).compareTo(new BigDecimal(object1.getMatchedPrice()));
        } catch (NumberFormatException e) {
            return object2.getMatchedPrice().compareTo(object1.getMatchedPrice());
        }

    }
}
