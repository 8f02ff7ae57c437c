/*
 * Maps one Quote element of a server XML reply onto fields through Simple XML annotations, and
 * gives each value a getter and, for most fields, a setter. The parser fills each field by
 * reflection from the child element named in its annotation. Every mapping is optional and the
 * root is not strict, so missing elements leave the Java defaults (null, 0 or the zero char) and
 * unknown elements are skipped. Nearly every value stays as the raw text the server sent, so
 * converting it to numbers or dates is left to callers. The quote response classes in this package
 * hold it either as one child or as a repeated inline list.
 */
package ttl.android.winvest.model.response.aastock;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Non-strict mode lets the parser skip child elements and attributes that have no matching field,
 * so extra tags in a reply do not make parsing fail. Because the class is Serializable, a quote
 * can be written out as a whole only if every nested object it holds is serializable too;
 * otherwise Java serialization throws at runtime.
 */
@Root(name = "Quote", strict = false)
public class AAStockQuoteCType implements Serializable {
    /**
     An object represents the detail data of quote structure
     */
    private static final long serialVersionUID = 561781106221529081L;

    /**
     * ErrorCode and ErrorMessage are read from inside the quote element itself, so each quote in a
     * multi-quote reply carries its own pair; both stay null when the server leaves them out.
     */
    @Element(name = "ErrorCode", required = false)
    private String mvErrorCode;

    @Element(name = "ErrorMessage", required = false)
    private String mvErrorMessage;

    /**
     * The symbol is kept exactly as sent, with no trimming or padding, so code that matches quotes
     * by symbol must use the server's own format.
     */
    @Element(name = "Symbol", required = false)
    private String mvSymbol;

    @Element(name = "QuoteType", required = false)
    private String mvQuoteType;

    @Element(name = "Desp", required = false)
    private String mvDesp;

    @Element(name = "IndustryDesp", required = false)
    private String mvIndustryDesp;

    @Element(name = "NomType", required = false)
    private String mvNominalType;

    /**
     * The spreads are kept as text like the price fields; a missing element leaves null rather
     * than zero, so callers must check for null before parsing a number.
     */
    @Element(name = "BidSpread", required = false)
    private String mvBidSpread;

    @Element(name = "AskSpread", required = false)
    private String mvAskSpread;

    /**
     * Last through Low are held as strings, not numbers, so no rounding or locale formatting
     * happens here: a value sent as 12.340 comes back from the getter as 12.340, trailing zero
     * included.
     */
    @Element(name = "Last", required = false)
    private String mvLastPrice;

    @Element(name = "Bid", required = false)
    private String mvBidPrice;

    @Element(name = "Ask", required = false)
    private String mvAskPrice;

    @Element(name = "Open", required = false)
    private String mvOpenPrice;

    @Element(name = "PrevClose", required = false)
    private String mvPrevClosePrice;

    @Element(name = "High", required = false)
    private String mvHighestPrice;

    @Element(name = "Low", required = false)
    private String mvLowestPrice;

    /**
     * Because they are strings, Volume and Turnover take totals of any size; an int field could
     * not hold a turnover above 2147483647.
     */
    @Element(name = "Volume", required = false)
    private String mvVolume;

    @Element(name = "Turnover", required = false)
    private String mvTurnover;

    /**
     * The ratio and valuation fields are stored as the server's text; a caller comparing or
     * summing them must parse each value first and handle null for absent elements.
     */
    @Element(name = "EPS", required = false)
    private String mvEPS;

    @Element(name = "Yield", required = false)
    private String mvYield;

    @Element(name = "PERatio", required = false)
    private String mvPERatio;

    @Element(name = "Dividend", required = false)
    private String mvDividend;

    @Element(name = "MarketCap", required = false)
    private String mvMarketCap;

    /**
     * Lot size is text too, so multiplying lots by it to get share counts needs a parse step in
     * the caller.
     */
    @Element(name = "LotSize", required = false)
    private String mvLotSize;

    @Element(name = "OutstandingQty", required = false)
    private String mvOutstandingQty;

    @Element(name = "OutstandingPct", required = false)
    private String mvOutstandingPct;

    @Element(name = "WeekHigh52W", required = false)
    private String mvWeekHigh52W;

    @Element(name = "WeekLow52W", required = false)
    private String mvWeekLow52W;

    /**
     * The underlying, issuer, warrant, pricing-ratio and moneyness fields are filled only when the
     * reply includes those elements; for a quote without them they all stay null.
     */
    @Element(name = "UnderlyingName", required = false)
    private String mvUnderlyingName;

    @Element(name = "UnderlyingPrice", required = false)
    private String mvUnderlyingPrice;

    @Element(name = "UnderlyingPrevClose", required = false)
    private String mvUnderlyingPrevClose;

    @Element(name = "LinkID", required = false)
    private String mvLinkID;

    @Element(name = "Issuer", required = false)
    private String mvIssuer;

    @Element(name = "WarrantType", required = false)
    private String mvWarrantType;

    /**
     * Both dates are kept as raw strings with no conversion here, unlike AAStockSearchRespCType,
     * whose timestamp getter turns its text into a Date.
     */
    @Element(name = "ExpDate", required = false)
    private String mvExpDate;

    @Element(name = "LastTradingDate", required = false)
    private String mvLastTradingDate;

    @Element(name = "Premium", required = false)
    private String mvPremium;

    @Element(name = "EntitlementRatio", required = false)
    private String mvEntitlementRatio;

    @Element(name = "Gearing", required = false)
    private String mvGearing;

    @Element(name = "EffGearing", required = false)
    private String mvEffGearing;

    @Element(name = "Delta", required = false)
    private String mvDelta;

    @Element(name = "ImpVol", required = false)
    private String mvImpVol;

    @Element(name = "Strike", required = false)
    private String mvStrikePrice;

    @Element(name = "Moneyness", required = false)
    private String mvMoneyness;

    @Element(name = "Suspension", required = false)
    private char mvSupension;

    /**
     * MarketID is an int: the element text must be a whole number to convert, and a missing
     * element reads as 0, which cannot be told apart from a 0 sent by the server.
     */
    @Element(name = "MarketID", required = false)
    private int mvMarketID;

    @Element(name = "Currency", required = false)
    private String mvCurrency;

    @Element(name = "LastUpdate", required = false)
    private String mvLastUpdate;

    /**
     * BidAsk becomes one nested object whose own annotations define its inner layout; the field is
     * null when the element is absent.
     */
    @Element(name = "BidAsk", required = false)
    private SpreadPriceTableCType mvSpreadPriceTable;

    @Element(name = "BidSize", required = false)
    private String mvBidSize;

    @Element(name = "AskSize", required = false)
    private String mvAskSize;

    /**
     * Each transaction group keeps time, quantity and price as three separate strings from sibling
     * elements; nothing here checks that the three values of one group agree with each other.
     */
    @Element(name = "LastTransactionTime", required = false)
    private String mvLastTransactionTime;

    @Element(name = "LastTransactionQuantity", required = false)
    private String mvLastTransactionQty;

    @Element(name = "LastTransactionPrice", required = false)
    private String mvLastTransactionPrice;

    @Element(name = "SecondTransactionTime", required = false)
    private String mvSecondTransactionTime;

    @Element(name = "SecondTransactionQuantity", required = false)
    private String mvSecondTransactionQty;

    @Element(name = "SecondTransactionPrice", required = false)
    private String mvSecondTransactionPrice;

    /**
     * IEV and IEP break the mv naming pattern, but parsing matches only the annotation names.
     * These two fields, isCAS, isVCM and the CAS and VCMs mappings have getters and no setters, so
     * only the parser sets them.
     */
    @Element(name = "IEV", required = false)
    private String IEV;
    @Element(name = "IEP", required = false)
    private String IEP;
    /**
     * isCAS and isVCM are strings, not booleans, so whatever text arrives is kept and callers must
     * compare it themselves.
     */
    @Element(name = "isCAS", required = false)
    private String isCAS;
    @Element(name = "isVCM", required = false)
    private String isVCM;
    /**
     * The explicit type fixes the class the parser creates for the CAS element; without the
     * element the field stays null.
     */
    @Element(name = "CAS", type = AACASCType.class, required = false)
    private AACASCType mvCASCType;
    /**
     * VCMs is a wrapped list: its entries sit inside one VCMs element rather than directly under
     * Quote, unlike the inline Quote list in AAStockQuotesRespCType. A missing wrapper leaves
     * null, not an empty list.
     */
    @ElementList(name = "VCMs", type = AAVCMCType.class, required = false)
    private List<AAVCMCType> mvVCMCType;

    // Set by the client, not parsed from the XML
    private String firstPrice;

    /**
     * The accessors below read and write the fields directly, with no checks or conversion, so a
     * setter stores any value, null included, and the next getter returns it unchanged.
     */
    public String getErrorCode() {
        return mvErrorCode;
    }

    public void setErrorCode(String mvErrorCode) {
        this.mvErrorCode = mvErrorCode;
    }

    public String getErrorMessage() {
        return mvErrorMessage;
    }

    public void setErrorMessage(String mvErrorMessage) {
        this.mvErrorMessage = mvErrorMessage;
    }

    public String getSymbol() {
        return mvSymbol;
    }

    public void setSymbol(String mvSymbol) {
        this.mvSymbol = mvSymbol;
    }

    public String getQuoteType() {
        return mvQuoteType;
    }

    public void setQuoteType(String mvQuoteType) {
        this.mvQuoteType = mvQuoteType;
    }

    public String getDesp() {
        return mvDesp;
    }

    public void setDesp(String mvDesp) {
        this.mvDesp = mvDesp;
    }

    public String getIndustryDesp() {
        return mvIndustryDesp;
    }

    public void setIndustryDesp(String mvIndustryDesp) {
        this.mvIndustryDesp = mvIndustryDesp;
    }

    public String getNominalType() {
        return mvNominalType;
    }

    public void setNominalType(String mvNominalType) {
        this.mvNominalType = mvNominalType;
    }

    public String getBidSpread() {
        return mvBidSpread;
    }

    public void setBidSpread(String mvBidSpread) {
        this.mvBidSpread = mvBidSpread;
    }

    public String getAskSpread() {
        return mvAskSpread;
    }

    public void setAskSpread(String mvAskSpread) {
        this.mvAskSpread = mvAskSpread;
    }

    public String getLastPrice() {
        return mvLastPrice;
    }

    public void setLastPrice(String mvLastPrice) {
        this.mvLastPrice = mvLastPrice;
    }

    public String getBidPrice() {
        return mvBidPrice;
    }

    public void setBidPrice(String mvBidPrice) {
        this.mvBidPrice = mvBidPrice;
    }

    public String getAskPrice() {
        return mvAskPrice;
    }

    public void setAskPrice(String mvAskPrice) {
        this.mvAskPrice = mvAskPrice;
    }

    public String getOpenPrice() {
        return mvOpenPrice;
    }

    public void setOpenPrice(String mvOpenPrice) {
        this.mvOpenPrice = mvOpenPrice;
    }

    /**
     * firstPrice is the one field the parser never fills, so it stays null until a caller sets it;
     * it is not transient, so Java serialization carries it along with the parsed values.
     */
    public String getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(String firstPrice) {
        this.firstPrice = firstPrice;
    }

    public String getPrevClosePrice() {
        return mvPrevClosePrice;
    }

    public void setPrevClosePrice(String mvPrevClosePrice) {
        this.mvPrevClosePrice = mvPrevClosePrice;
    }

    public String getHighestPrice() {
        return mvHighestPrice;
    }

    public void setHighestPrice(String mvHighestPrice) {
        this.mvHighestPrice = mvHighestPrice;
    }

    public String getLowestPrice() {
        return mvLowestPrice;
    }

    public void setLowestPrice(String mvLowestPrice) {
        this.mvLowestPrice = mvLowestPrice;
    }

    public String getVolume() {
        return mvVolume;
    }

    public void setVolume(String mvVolume) {
        this.mvVolume = mvVolume;
    }

    public String getTurnover() {
        return mvTurnover;
    }

    public void setTurnover(String mvTurnover) {
        this.mvTurnover = mvTurnover;
    }

    public String getEPS() {
        return mvEPS;
    }

    public void setEPS(String mvEPS) {
        this.mvEPS = mvEPS;
    }

    public String getYield() {
        return mvYield;
    }

    public void setYield(String mvYield) {
        this.mvYield = mvYield;
    }

    public String getPERatio() {
        return mvPERatio;
    }

    public void setPERatio(String mvPERatio) {
        this.mvPERatio = mvPERatio;
    }

    public String getDividend() {
        return mvDividend;
    }

    public void setDividend(String mvDividend) {
        this.mvDividend = mvDividend;
    }

    public String getMarketCap() {
        return mvMarketCap;
    }

    public void setMarketCap(String mvMarketCap) {
        this.mvMarketCap = mvMarketCap;
    }

    public String getLotSize() {
        return mvLotSize;
    }

    public void setLotSize(String mvLotSize) {
        this.mvLotSize = mvLotSize;
    }

    public String getMoneyness() {
        return mvMoneyness;
    }

    public void setMoneyness(String mvMoneyness) {
        this.mvMoneyness = mvMoneyness;
    }

    public String getOutstandingQty() {
        return mvOutstandingQty;
    }

    public void setOutstandingQty(String mvOutstandingQty) {
        this.mvOutstandingQty = mvOutstandingQty;
    }

    public String getOutstandingPct() {
        return mvOutstandingPct;
    }

    public void setOutstandingPct(String mvOutstandingPct) {
        this.mvOutstandingPct = mvOutstandingPct;
    }

    public String getStrikePrice() {
        return mvStrikePrice;
    }

    public void setStrikePrice(String mvStrikePrice) {
        this.mvStrikePrice = mvStrikePrice;
    }

    public String getWeekHigh52W() {
        return mvWeekHigh52W;
    }

    public void setWeekHigh52W(String mvWeekHigh52W) {
        this.mvWeekHigh52W = mvWeekHigh52W;
    }

    public String getWeekLow52W() {
        return mvWeekLow52W;
    }

    public void setWeekLow52W(String mvWeekLow52W) {
        this.mvWeekLow52W = mvWeekLow52W;
    }

    public String getLinkID() {
        return mvLinkID;
    }

    public void setLinkID(String mvLinkID) {
        this.mvLinkID = mvLinkID;
    }

    public String getIssuer() {
        return mvIssuer;
    }

    public void setIssuer(String mvIssuer) {
        this.mvIssuer = mvIssuer;
    }

    public String getWarrantType() {
        return mvWarrantType;
    }

    public void setWarrantType(String mvWarrantType) {
        this.mvWarrantType = mvWarrantType;
    }

    public String getUnderlyingName() {
        return mvUnderlyingName;
    }

    public void setUnderlyingName(String mvUnderlyingName) {
        this.mvUnderlyingName = mvUnderlyingName;
    }

    public String getUnderlyingPrice() {
        return mvUnderlyingPrice;
    }

    public void setUnderlyingPrice(String mvUnderlyingPrice) {
        this.mvUnderlyingPrice = mvUnderlyingPrice;
    }

    public String getUnderlyingPrevClose() {
        return mvUnderlyingPrevClose;
    }

    public void setUnderlyingPrevClose(String mvUnderlyingPrevClose) {
        this.mvUnderlyingPrevClose = mvUnderlyingPrevClose;
    }

    public String getExpDate() {
        return mvExpDate;
    }

    public void setExpDate(String mvExpDate) {
        this.mvExpDate = mvExpDate;
    }

    public String getLastTradingDate() {
        return mvLastTradingDate;
    }

    public void setLastTradingDate(String mvLastTradingDate) {
        this.mvLastTradingDate = mvLastTradingDate;
    }

    public String getPremium() {
        return mvPremium;
    }

    public void setPremium(String mvPremium) {
        this.mvPremium = mvPremium;
    }

    public String getEntitlementRatio() {
        return mvEntitlementRatio;
    }

    public void setEntitlementRatio(String mvEntitlementRatio) {
        this.mvEntitlementRatio = mvEntitlementRatio;
    }

    public String getGearing() {
        return mvGearing;
    }

    public void setGearing(String mvGearing) {
        this.mvGearing = mvGearing;
    }

    public String getEffGearing() {
        return mvEffGearing;
    }

    public void setEffGearing(String mvEffGearing) {
        this.mvEffGearing = mvEffGearing;
    }

    public String getDelta() {
        return mvDelta;
    }

    public void setDelta(String mvDelta) {
        this.mvDelta = mvDelta;
    }

    public String getImpVol() {
        return mvImpVol;
    }

    public void setImpVol(String mvImpVol) {
        this.mvImpVol = mvImpVol;
    }

    public char getSupension() {
        return mvSupension;
    }

    public void setSupension(char mvSupension) {
        this.mvSupension = mvSupension;
    }

    /**
     * Returns 0 both when MarketID was missing and when the server sent 0.
     */
    public int getMarketID() {
        return mvMarketID;
    }

    public void setMarketID(int mvMarketID) {
        this.mvMarketID = mvMarketID;
    }

    public String getCurrency() {
        return mvCurrency;
    }

    public void setCurrency(String mvCurrency) {
        this.mvCurrency = mvCurrency;
    }

    public String getLastUpdate() {
        return mvLastUpdate;
    }

    public void setLastUpdate(String mvLastUpdate) {
        this.mvLastUpdate = mvLastUpdate;
    }

    /**
     * Returns the nested object held here, not a copy, so changes made through it change this
     * quote.
     */
    public SpreadPriceTableCType getSpreadPriceTable() {
        return mvSpreadPriceTable;
    }

    public void setSpreadPriceTable(SpreadPriceTableCType mvSpreadPriceTable) {
        this.mvSpreadPriceTable = mvSpreadPriceTable;
    }

    public String getBidSize() {
        return mvBidSize;
    }

    public void setBidSize(String mvBidSize) {
        this.mvBidSize = mvBidSize;
    }

    public String getAskSize() {
        return mvAskSize;
    }

    public void setAskSize(String mvAskSize) {
        this.mvAskSize = mvAskSize;
    }

    public String getLastTransactionTime() {
        return mvLastTransactionTime;
    }

    public void setLastTransactionTime(String mvLastTransactionTime) {
        this.mvLastTransactionTime = mvLastTransactionTime;
    }

    public String getLastTransactionQty() {
        return mvLastTransactionQty;
    }

    public void setLastTransactionQty(String mvLastTransactionQty) {
        this.mvLastTransactionQty = mvLastTransactionQty;
    }

    public String getLastTransactionPrice() {
        return mvLastTransactionPrice;
    }

    public void setLastTransactionPrice(String mvLastTransactionPrice) {
        this.mvLastTransactionPrice = mvLastTransactionPrice;
    }

    public String getSecondTransactionTime() {
        return mvSecondTransactionTime;
    }

    public void setSecondTransactionTime(String mvSecondTransactionTime) {
        this.mvSecondTransactionTime = mvSecondTransactionTime;
    }

    public String getSecondTransactionQty() {
        return mvSecondTransactionQty;
    }

    public void setSecondTransactionQty(String mvSecondTransactionQty) {
        this.mvSecondTransactionQty = mvSecondTransactionQty;
    }

    public String getSecondTransactionPrice() {
        return mvSecondTransactionPrice;
    }

    public void setSecondTransactionPrice(String mvSecondTransactionPrice) {
        this.mvSecondTransactionPrice = mvSecondTransactionPrice;
    }

    /**
     * Read-only access to the fields that have no setters; outside code can read them but not
     * replace them.
     */
    public String getIEV() {
        return IEV;
    }

    public String getIEP() {
        return IEP;
    }

    public String getIsCAS() {
        return isCAS;
    }

    public AACASCType getCASCType() {
        return mvCASCType;
    }

    public String getIsVCM() {
        return isVCM;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this quote;
     * it may be null. AAStockSearchRespCType instead wraps its list in an unmodifiable view.
     */
    public List<AAVCMCType> getVCMCType() {
        return mvVCMCType;
    }

}
