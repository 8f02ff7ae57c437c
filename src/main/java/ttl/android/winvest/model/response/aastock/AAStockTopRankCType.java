/*
 * Binds one ranked stock quote element from an XML feed to a serializable object through Simple
 * XML field annotations. Every value stays as raw text, including price, change, percent change,
 * volume and turnover, so callers parse numbers themselves. The root is non-strict and each
 * element is optional, so unknown child elements are skipped and absent ones leave their field
 * null.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.enums.MarketID;

@Root(name = "Quote", strict = false)
public class AAStockTopRankCType implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old id unreadable.
     */
    private static final long serialVersionUID = -2996101248179121746L;

    @Element(name = "ID", required = false)
    private String mvID;

    @Element(name = "Desp", required = false)
    private String mvDesp;

    @Element(name = "Price", required = false)
    private String mvPrice;

    @Element(name = "Change", required = false)
    private String mvChange;

    @Element(name = "PctChange", required = false)
    private String mvPctChange;

    @Element(name = "Volume", required = false)
    private String mvVolume;

    @Element(name = "Turnover", required = false)
    private String mvTurnover;

    @Element(name = "LastUpd", required = false)
    private String mvLastUpd;

    @Element(name = "YearValue", required = false)
    private String mvYearValue;

    @Element(name = "TodayValue", required = false)
    private String mvTodayValue;

    public String getID() {
        return mvID;
    }

    public String getDesp() {
        return mvDesp;
    }

    public String getPrice() {
        return mvPrice;
    }

    public String getChange() {
        return mvChange;
    }

    public String getPctChange() {
        return mvPctChange;
    }

    public String getVolume() {
        return mvVolume;
    }

    public String getTurnover() {
        return mvTurnover;
    }

    public String getLastUpd() {
        return mvLastUpd;
    }

    public String getYearValue() {
        return mvYearValue;
    }

    public String getTodayValue() {
        return mvTodayValue;
    }

    /**
     * Not read from the XML: every quote reports the HKEX market whatever its content.
     */
    public MarketID getMarketID() {
        return MarketID.HKEX;
    }
}
