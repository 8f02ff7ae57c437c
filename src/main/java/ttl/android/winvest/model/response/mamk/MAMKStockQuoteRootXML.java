/*
 * Holds one MAMK stock quote as read from XML. Every element is optional text, so absent elements
 * leave fields null and unknown elements are skipped. Most getters return the raw text unchanged.
 * Volume and turnover pass through FormatterUtil, and the spread table parses the five bid and
 * five ask levels into numbers. Market and currency are fixed to MarketID.MAMK rather than read
 * from the reply.
 */
package ttl.android.winvest.model.response.mamk;

import java.io.Serializable;
import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import ttl.android.utility.FormatterUtil;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.response.aastock.SpreadPriceTableCType;

@Root(name = "root", strict = false)
public class MAMKStockQuoteRootXML implements Serializable {

    private static final long serialVersionUID = -2975083230019738747L;
    // Instance Variables
    @Element(name = "Ask_amount1", required = false)
    private String mvAsk_amount1;

    @Element(name = "Ask_amount2", required = false)
    private String mvAsk_amount2;

    @Element(name = "Ask_amount3", required = false)
    private String mvAsk_amount3;

    @Element(name = "Ask_amount4", required = false)
    private String mvAsk_amount4;

    @Element(name = "Ask_amount5", required = false)
    private String mvAsk_amount5;

    @Element(name = "Ask_price1", required = false)
    private String mvAsk_price1;

    @Element(name = "Ask_price2", required = false)
    private String mvAsk_price2;

    @Element(name = "Ask_price3", required = false)
    private String mvAsk_price3;

    @Element(name = "Ask_price4", required = false)
    private String mvAsk_price4;

    @Element(name = "Ask_price5", required = false)
    private String mvAsk_price5;

    /**
     * Spread values are kept as text apart from the price levels, and getBidSpread and
     * getAskSpread return them as sent.
     */
    @Element(name = "AskSpread", required = false)
    private String mvAskSpread;

    @Element(name = "Bid_amount1", required = false)
    private String mvBid_amount1;

    @Element(name = "Bid_amount2", required = false)
    private String mvBid_amount2;

    @Element(name = "Bid_amount3", required = false)
    private String mvBid_amount3;

    @Element(name = "Bid_amount4", required = false)
    private String mvBid_amount4;

    @Element(name = "Bid_amount5", required = false)
    private String mvBid_amount5;

    @Element(name = "Bid_price1", required = false)
    private String mvBid_price1;

    @Element(name = "Bid_price2", required = false)
    private String mvBid_price2;

    @Element(name = "Bid_price3", required = false)
    private String mvBid_price3;

    @Element(name = "Bid_price4", required = false)
    private String mvBid_price4;

    @Element(name = "Bid_price5", required = false)
    private String mvBid_price5;

    @Element(name = "BidSpread", required = false)
    private String mvBidSpread;

    @Element(name = "Desp", required = false)
    private String mvDesp;

    @Element(name = "High", required = false)
    private String mvHigh;

    @Element(name = "Last", required = false)
    private String mvLast;

    @Element(name = "LotSize", required = false)
    private String mvLotSize;

    @Element(name = "Low", required = false)
    private String mvLow;

    @Element(name = "Open", required = false)
    private String mvOpen;

    @Element(name = "PERatio", required = false)
    private String mvPERatio;

    @Element(name = "PrevClose", required = false)
    private String mvPrevClose;

    @Element(name = "Symbol", required = false)
    private String mvSymbol;

    /**
     * Also read by MAMKStockQuoteRespCType.getTimeStamp.
     */
    @Element(name = "TimeStamp", required = false)
    private String mvTimeStamp;

    @Element(name = "Turnover", required = false)
    private String mvTurnover;

    @Element(name = "Volume", required = false)
    private String mvVolume;

    /**
     * @return the timeStamp
     */
    public String getTimeStamp() {
        return mvTimeStamp;
    }

    public String getSymbol() {
        return mvSymbol;
    }

    /**
     * The market is constant for this type and nothing in the reply is consulted, so getCurrency
     * always reports the MAMK currency code as well.
     */
    public MarketID getMarketID() {
        return MarketID.MAMK;
    }

    public String getCurrency() {
        return MarketID.MAMK.getCurrencyCode();
    }

    /**
     * @return the mvLast
     */
    public String getLastPrice() {
        // Last traded price as raw text; no number check is made here.
        return mvLast;
    }

    /**
     * @return the mvBid_price1
     */
    public String getBidPrice() {
        // Level 1 of the bid depth, the same text that becomes the first bid price in
        // getSpreadPriceTable.
        return mvBid_price1;
    }

    public String getAskPrice() {
        return mvAsk_price1;
    }

    /**
     * @return the mvPrevClose
     */
    public String getPrevClosePrice() {
        return mvPrevClose;
    }

    /**
     * @return the mvHigh
     */
    public String getHighestPrice() {
        return mvHigh;
    }

    /**
     * @return the mvLow
     */
    public String getLowestPrice() {
        return mvLow;
    }

    public String getOpenPrice() {
        return mvOpen;
    }

    /**
     * @return the mvBidSpread
     */
    public String getBidSpread() {
        return mvBidSpread;
    }

    /**
     * @return the mvAskSpread
     */
    public String getAskSpread() {
        return mvAskSpread;
    }

    /**
     * @return the mvVolume
     */
    public String getVolume() {
        // Unlike the other getters this reformats the text: FormatterUtil.shortToBigDecimal turns
        // it into a BigDecimal and toString renders it back, so the result is that number's text
        // form, not the raw element.
        return FormatterUtil.shortToBigDecimal(mvVolume).toString();
    }

    /**
     * @return the mvTurnover
     */
    public String getTurnover() {
        // Formatted the same way as getVolume.
        return FormatterUtil.shortToBigDecimal(mvTurnover).toString();
    }

    /**
     * P/E ratio and lot size are returned as raw text with no parsing.
     */
    public String getPERatio() {
        return mvPERatio;
    }

    public String getLotSize() {
        return mvLotSize;
    }

    /**
     * Builds a new table on each call from thirty values in groups of three: BigDecimal.ZERO, then
     * the amount and the price of one level. Bid levels 1 to 5 come first, then ask levels 1 to 5,
     * so the second group is zero, Bid_amount2, Bid_price2, and the sixth is zero, Ask_amount1,
     * Ask_price1. Each amount and price goes through Utils.parseBigDecimal.
     */
    public SpreadPriceTableCType getSpreadPriceTable() {
        return new SpreadPriceTableCType(BigDecimal.ZERO, Utils.parseBigDecimal(mvBid_amount1),
                Utils.parseBigDecimal(mvBid_price1), BigDecimal.ZERO, Utils.parseBigDecimal(mvBid_amount2),
                Utils.parseBigDecimal(mvBid_price2), BigDecimal.ZERO, Utils.parseBigDecimal(mvBid_amount3),
                Utils.parseBigDecimal(mvBid_price3), BigDecimal.ZERO, Utils.parseBigDecimal(mvBid_amount4),
                Utils.parseBigDecimal(mvBid_price4), BigDecimal.ZERO, Utils.parseBigDecimal(mvBid_amount5),
                Utils.parseBigDecimal(mvBid_price5), BigDecimal.ZERO, Utils.parseBigDecimal(mvAsk_amount1),
                Utils.parseBigDecimal(mvAsk_price1), BigDecimal.ZERO, Utils.parseBigDecimal(mvAsk_amount2),
                Utils.parseBigDecimal(mvAsk_price2), BigDecimal.ZERO, Utils.parseBigDecimal(mvAsk_amount3),
                Utils.parseBigDecimal(mvAsk_price3), BigDecimal.ZERO, Utils.parseBigDecimal(mvAsk_amount4),
                Utils.parseBigDecimal(mvAsk_price4), BigDecimal.ZERO, Utils.parseBigDecimal(mvAsk_amount5),
                Utils.parseBigDecimal(mvAsk_price5));
    }

    /**
     * Description text, returned as sent.
     */
    public String getDesp() {

        return mvDesp;
    }
}
