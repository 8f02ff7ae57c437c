/*
 * Serializable holder for one Index element of a reply, keeping a description, last figure, update
 * time, symbol, change figures and day statistics, every one as optional text.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Index", strict = false)
public class AAStockIndexCType implements Serializable {

    private static final long serialVersionUID = 7199500625083490219L;

    /**
     * The fields use two naming styles but map alike; some getters are renamed, so PctChange is
     * read through getPricePercentChange and Change through getPriceChange.
     */
    @Element(name = "Desp", required = false)
    private String mvDesp;

    @Element(name = "LastFig", required = false)
    private String mvLastFig;

    /**
     * The element is LastUpd while the getter is getLastUpdate; the value is returned as received
     * with no date parsing.
     */
    @Element(name = "LastUpd", required = false)
    private String mvLastUpdate;

    @Element(name = "Symbol", required = false)
    private String mvSymbol;

    @Element(name = "PctChange", required = false)
    private String mvPctChange;

    @Element(name = "Change", required = false)
    private String mvChange;

    /**
     * Missing elements leave these fields null, so callers must check for null before parsing
     * volume, turnover or prices as numbers.
     */
    @Element(name = "StockID", required = false)
    private String StockID;

    @Element(name = "DayHigh", required = false)
    private String DayHigh;

    @Element(name = "DayLow", required = false)
    private String DayLow;

    @Element(name = "DayOpen", required = false)
    private String DayOpen;

    @Element(name = "Volume", required = false)
    private String Volume;

    @Element(name = "Turnover", required = false)
    private String Turnover;


    public String getDesp() {
        return mvDesp;
    }

    public String getLastFig() {
        return mvLastFig;
    }

    public String getLastUpdate() {
        return mvLastUpdate;
    }

    public String getSymbol() {
        return mvSymbol;
    }

    public String getPricePercentChange() {
        return mvPctChange;
    }

    public String getPriceChange() {
        return mvChange;
    }

    public String getStockID() {
        return StockID;
    }

    public String getDayHigh() {
        return DayHigh;
    }

    public String getDayLow() {
        return DayLow;
    }

    public String getDayOpen() {
        return DayOpen;
    }

    public String getVolume() {
        return Volume;
    }

    public String getTurnover() {
        return Turnover;
    }
}
