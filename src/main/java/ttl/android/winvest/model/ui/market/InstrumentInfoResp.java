/*
 * Carries one instrument's reference data: code, market, currency, three short names, lot size,
 * price unit and spread table code. Every value is stored as set except the market. The market is
 * kept as text and converted to a MarketID enum each time getMarketID is called.
 */
package ttl.android.winvest.model.ui.market;

import java.math.BigDecimal;

import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.UIModelBase;

/** 
 * <p> Title: iTrade Android </p>
 * <p> Description:iTrade Android  InstrumentInfoResp </p>
 */
public class InstrumentInfoResp extends UIModelBase{
    // --- Field ---
    private static final long serialVersionUID = 4832274941213350303L;
    private String instrumentCode;
    /**
     * Kept as the raw name string, which getMarketID maps through MarketID.getMarketIDbyName on
     * every call. So the setter takes a String but the getter returns MarketID, and that lookup
     * decides what an unknown or null name yields.
     */
    private String marketID;
    private String currencyID;
    private String shortName;
    private String chineseShortName;
    private String vnShortName;
    /**
     * A primitive int, so it reads 0, not null, until setLotSize is called.
     */
    private int lotSize;
    private BigDecimal priceUnit;
    private String spreadTableCode;
    
    //--- Constructor ---  
    public InstrumentInfoResp() {
    }

    public String getSpreadTableCode() {
        return spreadTableCode;
    }

    public void setSpreadTableCode(String spreadTableCode) {
        this.spreadTableCode = spreadTableCode;
    }

    public int getLotSize() {
        return lotSize;
    }

    public void setLotSize(int lotSize) {
        this.lotSize = lotSize;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getChineseShortName() {
        return chineseShortName;
    }

    public void setChineseShortName(String chineseShortName) {
        this.chineseShortName = chineseShortName;
    }

    public String getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(String currencyID) {
        this.currencyID = currencyID;
    }

    public String getInstrumentCode() {
        return instrumentCode;
    }

    public void setInstrumentCode(String instrumentCode) {
        this.instrumentCode = instrumentCode;
    }

    public MarketID getMarketID() {
    	return MarketID.getMarketIDbyName(this.marketID);
    }

    public void setMarketID(String marketID) {
        this.marketID = marketID;
    }

    public BigDecimal getPriceUnit() {
        return priceUnit;
    }

    /**
     * Stored by reference as given; null until set.
     */
    public void setPriceUnit(BigDecimal priceUnit) {
        this.priceUnit = priceUnit;
    }
    
    /**
     * The accessors spell this VNShortName, so the accessor name and the field name do not match
     * by simple capitalisation.
     */
    public String getVNShortName() {
        return vnShortName;
    }
    
    public void setVNShortName(String vnShortName) {
        this.vnShortName = vnShortName;
    }

}
