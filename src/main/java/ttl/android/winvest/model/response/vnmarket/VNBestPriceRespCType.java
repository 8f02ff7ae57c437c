/*
 * Holds the three best ask and three best bid levels for one stock from a BestPrice reply, plus
 * the market and stock identifiers; the getters return the stored fields unchanged.
 */
package ttl.android.winvest.model.response.vnmarket;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.response.BaseResponseCType;

@Root(name = "BestPrice", strict = false)
public class VNBestPriceRespCType extends BaseResponseCType {

    private static final long serialVersionUID = -3027161030560228415L;

    /**
     * Prices are read as BigDecimal, so a missing element leaves null and text that is not a
     * decimal number makes reading fail.
     */
    @Element(name = "bestAsk1Price", required = false)
    private BigDecimal mvBestAsk1Price;

    /**
     * Quantities are primitive ints, so a missing element leaves 0 and a zero quantity cannot be
     * told apart from an absent one; values beyond int range cannot be read.
     */
    @Element(name = "bestAsk1Qty", required = false)
    private int mvBestAsk1Qty;

    @Element(name = "bestAsk2Price", required = false)
    private BigDecimal mvBestAsk2Price;

    @Element(name = "bestAsk2Qty", required = false)
    private int mvBestAsk2Qty;

    @Element(name = "bestAsk3Price", required = false)
    private BigDecimal mvBestAsk3Price;

    @Element(name = "bestAsk3Qty", required = false)
    private int mvBestAsk3Qty;

    /**
     * Bid levels mirror the ask levels, numbered 1 to 3, with price and quantity stored apart.
     */
    @Element(name = "bestBid1Price", required = false)
    private BigDecimal mvBestBid1Price;

    @Element(name = "bestBid1Qty", required = false)
    private int mvBestBid1Qty;

    @Element(name = "bestBid2Price", required = false)
    private BigDecimal mvBestBid2Price;

    @Element(name = "bestBid2Qty", required = false)
    private int mvBestBid2Qty;

    @Element(name = "bestBid3Price", required = false)
    private BigDecimal mvBestBid3Price;

    @Element(name = "bestBid3Qty", required = false)
    private int mvBestBid3Qty;

    /**
     * Market and stock identifiers are plain text; nothing here maps the market ID to an enum.
     */
    @Element(name = "marketID", required = false)
    private String mvMarketID;

    @Element(name = "stockCode", required = false)
    private String mvStockCode;

    @Element(name = "stockID", required = false)
    private String mvStockID;

    /**
     * @return the bestAsk1Price
     */
    public BigDecimal getBestAsk1Price() {
        // Null when the reply had no bestAsk1Price.
        return mvBestAsk1Price;
    }

    /**
     * @return the bestAsk1Qty
     */
    public int getBestAsk1Qty() {
        // Returns 0 both for a zero quantity and for a missing one.
        return mvBestAsk1Qty;
    }

    /**
     * @return the bestAsk2Price
     */
    public BigDecimal getBestAsk2Price() {
        return mvBestAsk2Price;
    }

    /**
     * @return the bestAsk2Qty
     */
    public int getBestAsk2Qty() {
        return mvBestAsk2Qty;
    }

    /**
     * @return the bestAsk3Price
     */
    public BigDecimal getBestAsk3Price() {
        return mvBestAsk3Price;
    }

    /**
     * @return the bestAsk3Qty
     */
    public int getBestAsk3Qty() {
        return mvBestAsk3Qty;
    }

    /**
     * @return the bestBid1Price
     */
    public BigDecimal getBestBid1Price() {
        // Null when the reply had no bestBid1Price; the same holds for the other bid prices.
        return mvBestBid1Price;
    }

    /**
     * @return the bestBid1Qty
     */
    public int getBestBid1Qty() {
        // As with the ask quantities, 0 may mean the element was absent.
        return mvBestBid1Qty;
    }

    /**
     * @return the bestBid2Price
     */
    public BigDecimal getBestBid2Price() {
        return mvBestBid2Price;
    }

    /**
     * @return the bestBid2Qty
     */
    public int getBestBid2Qty() {
        return mvBestBid2Qty;
    }

    /**
     * @return the bestBid3Price
     */
    public BigDecimal getBestBid3Price() {
        return mvBestBid3Price;
    }

    /**
     * @return the bestBid3Qty
     */
    public int getBestBid3Qty() {
        return mvBestBid3Qty;
    }

    /**
     * @return the marketID
     */
    public String getMarketID() {
        return mvMarketID;
    }

    /**
     * @return the stockCode
     */
    public String getStockCode() {
        return mvStockCode;
    }

    /**
     * @return the stockID
     */
    public String getStockID() {
        return mvStockID;
    }

}
