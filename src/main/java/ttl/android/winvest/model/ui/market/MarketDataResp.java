/*
 * Holds market data for one instrument as text fields, each with a getter and setter that store
 * and return the string unchanged. The extra getters at the end derive typed values on demand.
 * Three date strings are parsed with yyyy-MM-dd through DateUtils.strToDate, and four numeric
 * strings through Utils.parseBigDecimal. Nothing is cached, so each call reparses the current
 * string and a setter takes effect on the next read.
 */
package ttl.android.winvest.model.ui.market;

import java.math.BigDecimal;
import java.util.Date;

import ttl.android.utility.DateUtils;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.ui.UIModelBase;

/** 
 * <p> Title: iTrade MarketDataResp </p>
 * <p> Description:iTrade market data resp</p>
 */
public class MarketDataResp extends UIModelBase{
    //--- Field ---
	private static final long serialVersionUID = 1741526753288237792L;
    /**
     * instrumentID and instrumentName are plain text with no lookup or validation.
     */
    private String instrumentID;
    private String instrumentName;
    /**
     * Unlike epsStart, epsEnd and listing, this string has no parsed getter, so its layout is
     * never checked here.
     */
    private String lastUpdate;
    /**
     * epsStart and epsEnd are read as yyyy-MM-dd by getEpsStartDate and getEpsEndDate. Text in any
     * other layout is still stored, and DateUtils.strToDate decides what those getters then
     * return.
     */
    private String epsStart;
    private String epsEnd;
    /**
     * Read as yyyy-MM-dd by getListingDate, whereas IPOStockCType expects dd/MM/yyyy for its
     * listing date.
     */
    private String listing;
    private String tradeCurrency;
    private String reportCurrency;
    private String parCurrency;
    private String par;
    /**
     * authCap, issueCap and otherIssueCap each also have a BigDecimal getter that parses this same
     * string.
     */
    private String authCap;
    private String issueCap;
    private String otherIssueCap;
    private String boardLot;
    /**
     * Accessors for nav use upper-case names (getNAV, setNAV), as do eps, pe, dps and rsi14d, so
     * field and accessor names do not match by simple capitalisation.
     */
    private String nav;
    private String eps;
    private String pe;
    private String dps;
    /**
     * The field is yieldRate but the accessors are getYield and setYield; getYieldBig parses the
     * same string.
     */
    private String yieldRate;
    private String mpNav;
    /**
     * The accessors are spelled getIndexCostituent and setIndexCostituent, and callers must use
     * that spelling.
     */
    private String indexConstituent;
    /**
     * These accessors begin with an upper-case M, for example getMPctchg1m, while the fields start
     * with a lower-case m.
     */
    private String mPctchg1m;
    private String mPctchg3m;
    private String mPctchg1y;
    private String mPctchg1mRelative;
    private String mPctchg3mRelative;
    private String mPctchg1yRelative;
    private String mAvgVol1m;
    private String mAvgVol3m;
    private String closePrice;
    private String hlPrice1y;
    private String lPrice1y;
    private String marketCapital;
    private String moveAvg10d;
    private String moveAvg50d;
    private String moveAvg90d;
    private String moveAvg250d;
    /**
     * Has no typed getter; it is only ever returned as the text that was set.
     */
    private String rsi14d;
    
    //--- Constructor ---  
    public MarketDataResp() {
    }

    //--- Getter/Setter ---
    public String getInstrumentID() {
        return instrumentID;
    }

    public void setInstrumentID(String instrumentID) {
        this.instrumentID = instrumentID;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getEpsStart() {
        return epsStart;
    }

    public void setEpsStart(String epsStart) {
        this.epsStart = epsStart;
    }

    public String getEpsEnd() {
        return epsEnd;
    }

    public void setEpsEnd(String epsEnd) {
        this.epsEnd = epsEnd;
    }

    public String getListing() {
        return listing;
    }

    public void setListing(String listing) {
        this.listing = listing;
    }

    public String getTradeCurrency() {
        return tradeCurrency;
    }

    public void setTradeCurrency(String tradeCurrency) {
        this.tradeCurrency = tradeCurrency;
    }

    public String getReportCurrency() {
        return reportCurrency;
    }

    public void setReportCurrency(String reportCurrency) {
        this.reportCurrency = reportCurrency;
    }

    public String getParCurrency() {
        return parCurrency;
    }

    public void setParCurrency(String parCurrency) {
        this.parCurrency = parCurrency;
    }

    public String getPar() {
        return par;
    }

    public void setPar(String par) {
        this.par = par;
    }

    public String getAuthCap() {
        return authCap;
    }

    public void setAuthCap(String authCap) {
        this.authCap = authCap;
    }

    public String getIssueCap() {
        return issueCap;
    }

    public void setIssueCap(String issueCap) {
        this.issueCap = issueCap;
    }

    public String getOtherIssueCap() {
        return otherIssueCap;
    }

    public void setOtherIssueCap(String otherIssueCap) {
        this.otherIssueCap = otherIssueCap;
    }

    public String getBoardLot() {
        return boardLot;
    }

    public void setBoardLot(String boardLot) {
        this.boardLot = boardLot;
    }

    public String getNAV() {
        return nav;
    }

    public void setNAV(String nav) {
        this.nav = nav;
    }

    public String getEPS() {
        return eps;
    }

    public void setEPS(String eps) {
        this.eps = eps;
    }

    public String getPE() {
        return pe;
    }

    public void setPE(String pe) {
        this.pe = pe;
    }

    public String getDPS() {
        return dps;
    }

    public void setDPS(String dps) {
        this.dps = dps;
    }

    public String getYield() {
        return yieldRate;
    }

    public void setYield(String yieldRate) {
        this.yieldRate = yieldRate;
    }

    public String getMPnav() {
        return mpNav;
    }

    public void setMPnav(String mpNav) {
        this.mpNav = mpNav;
    }

    public String getIndexCostituent() {
        return indexConstituent;
    }

    public void setIndexCostituent(String indexConstituent) {
        this.indexConstituent = indexConstituent;
    }

    public String getMPctchg1m() {
        return mPctchg1m;
    }

    public void setMPctchg1m(String mPctchg1m) {
        this.mPctchg1m = mPctchg1m;
    }

    public String getMPctchg3m() {
        return mPctchg3m;
    }

    public void setMPctchg3m(String mPctchg3m) {
        this.mPctchg3m = mPctchg3m;
    }

    public String getMPctchg1y() {
        return mPctchg1y;
    }

    public void setMPctchg1y(String mPctchg1y) {
        this.mPctchg1y = mPctchg1y;
    }

    public String getMPctchg1mRelative() {
        return mPctchg1mRelative;
    }

    public void setMPctchg1mRelative(String mPctchg1mRelative) {
        this.mPctchg1mRelative = mPctchg1mRelative;
    }

    public String getMPctchg3mRelative() {
        return mPctchg3mRelative;
    }

    public void setMPctchg3mRelative(String mPctchg3mRelative) {
        this.mPctchg3mRelative = mPctchg3mRelative;
    }

    public String getMPctchg1yRelative() {
        return mPctchg1yRelative;
    }

    public void setMPctchg1yRelative(String mPctchg1yRelative) {
        this.mPctchg1yRelative = mPctchg1yRelative;
    }

    public String getMAvgVol1m() {
        return mAvgVol1m;
    }

    public void setMAvgVol1m(String mAvgVol1m) {
        this.mAvgVol1m = mAvgVol1m;
    }

    public String getMAvgVol3m() {
        return mAvgVol3m;
    }

    public void setMAvgVol3m(String mAvgVol3m) {
        this.mAvgVol3m = mAvgVol3m;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public String getHlPrice1y() {
        return hlPrice1y;
    }

    public void setHlPrice1y(String hlPrice1y) {
        this.hlPrice1y = hlPrice1y;
    }

    public String getLPrice1y() {
        return lPrice1y;
    }

    public void setLPrice1y(String lPrice1y) {
        this.lPrice1y = lPrice1y;
    }

    public String getMarketCapital() {
        return marketCapital;
    }

    public void setMarketCapital(String marketCapital) {
        this.marketCapital = marketCapital;
    }

    public String getMoveAvg10d() {
        return moveAvg10d;
    }

    public void setMoveAvg10d(String moveAvg10d) {
        this.moveAvg10d = moveAvg10d;
    }

    public String getMoveAvg50d() {
        return moveAvg50d;
    }

    public void setMoveAvg50d(String moveAvg50d) {
        this.moveAvg50d = moveAvg50d;
    }

    public String getMoveAvg90d() {
        return moveAvg90d;
    }

    public void setMoveAvg90d(String moveAvg90d) {
        this.moveAvg90d = moveAvg90d;
    }

    public String getMoveAvg250d() {
        return moveAvg250d;
    }

    public void setMoveAvg250d(String moveAvg250d) {
        this.moveAvg250d = moveAvg250d;
    }

    public String getRSI14d() {
        return rsi14d;
    }

    public void setRSI14d(String rsi14d) {
        this.rsi14d = rsi14d;
    }
    
    /**
     * Parses epsStart with yyyy-MM-dd on every call and leaves the stored string untouched, so the
     * string getter and this one stay usable side by side.
     */
    public Date getEpsStartDate(){
        return DateUtils.strToDate(epsStart, "yyyy-MM-dd");
    }
    
    public Date getEpsEndDate(){
        return DateUtils.strToDate(epsEnd, "yyyy-MM-dd");
    }
    
    /**
     * Same pattern as the EPS date getters, applied to listing.
     */
    public Date getListingDate(){
        return DateUtils.strToDate(listing, "yyyy-MM-dd");
    }
    
    /**
     * Converts yieldRate through Utils.parseBigDecimal on every call, and that method decides how
     * empty, null or non-numeric text is handled. BigDecimal keeps decimal digits exactly, so 3.25
     * stays 3.25 with no binary rounding.
     */
    public BigDecimal getYieldBig() {
    	return Utils.parseBigDecimal(yieldRate);
    }
    
    /**
     * Capital values are parsed on demand, so after a setter call with new text the next call
     * returns the new value.
     */
    public BigDecimal getAuthCapBig(){
        return Utils.parseBigDecimal(authCap);
    }
    
    public BigDecimal getIssueCapBig(){
        return Utils.parseBigDecimal(issueCap); 
    }
    
    public BigDecimal getOtherIssueCapBig(){
        return Utils.parseBigDecimal(otherIssueCap); 
    }
}
