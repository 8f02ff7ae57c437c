package ttl.android.winvest.model.response.vnmarket;

import java.io.Serializable;
import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import ttl.android.utility.Utils;

/**
 * Maps one <stocks> element. With strict=false the parser skips elements and attributes this class
 * does not declare, so extra fields from the server do not fail parsing.
 */
@Root(name = "stocks", strict = false)
public class VNStockInfoCType implements Serializable {
    /**
     * Kept fixed so that instances serialized earlier still deserialize. Change it only when old
     * serialized copies must be rejected.
     */
    private static final long serialVersionUID = 4684917773901877922L;

    /**
     * Every element is optional, and an absent tag leaves its field null. All values, prices and
     * quantities included, are held as the text the server sent. Callers such as getLastPrice do
     * their own parsing.
     */
    @Element(name = "averagePrice", required = false)
    private String mvAveragePrice;
    @Element(name = "buyForeignQty", required = false)
    private String mvBuyForeignQty;
    @Element(name = "ceilingPrice", required = false)
    private String mvCeilingPrice;
    /**
     * closePrice is not used by getLastPrice. Only matchPrice and openPrice take part there.
     */
    @Element(name = "closePrice", required = false)
    private String mvClosePrice;
    @Element(name = "currentRoom", required = false)
    private String mvCurrentRoom;
    @Element(name = "floorPrice", required = false)
    private String mvFloorPrice;
    @Element(name = "highestPrice", required = false)
    private String mvHighestPrice;
    @Element(name = "lowestPrice", required = false)
    private String mvLowestPrice;
    @Element(name = "marketID", required = false)
    private String mvMarketID;
    @Element(name = "matchPrice", required = false)
    private String mvMatchPrice;
    @Element(name = "matchQty", required = false)
    private String mvMatchQty;
    @Element(name = "openPrice", required = false)
    private String mvOpenPrice;
    @Element(name = "referencePrice", required = false)
    private String mvReferencePrice;
    @Element(name = "sellForeignQty", required = false)
    private String mvSellForeignQty;
    @Element(name = "stockCode", required = false)
    private String mvStockCode;
    @Element(name = "stockID", required = false)
    private String mvStockID;
    @Element(name = "stockName", required = false)
    private String mvStockName;
    @Element(name = "stockType", required = false)
    private String mvStockType;
    @Element(name = "totalMatchQty", required = false)
    private String mvTotalMatchQty;
    @Element(name = "totalMatchValue", required = false)
    private String mvTotalMatchValue;
    @Element(name = "tradingDate", required = false)
    private String mvTradingDate;
    @Element(name = "tradingUnit", required = false)
    private String mvTradingUnit;

    /**
     * @return the averagePrice
     */
    public String getAveragePrice() {
        return mvAveragePrice;
    }

    /**
     * @param mvAveragePrice
     *            the averagePrice to set
     */
    public void setAveragePrice(String mvAveragePrice) {
        this.mvAveragePrice = mvAveragePrice;
    }

    /**
     * @return the buyForeignQty
     */
    public String getBuyForeignQty() {
        return mvBuyForeignQty;
    }

    /**
     * @param mvBuyForeignQty
     *            the buyForeignQty to set
     */
    public void setBuyForeignQty(String mvBuyForeignQty) {
        this.mvBuyForeignQty = mvBuyForeignQty;
    }

    /**
     * @return the ceilingPrice
     */
    public String getCeilingPrice() {
        return mvCeilingPrice;
    }

    /**
     * @param mvCeilingPrice
     *            the ceilingPrice to set
     */
    public void setCeilingPrice(String mvCeilingPrice) {
        this.mvCeilingPrice = mvCeilingPrice;
    }

    /**
     * @return the closePrice
     */
    public String getClosePrice() {
        return mvClosePrice;
    }

    /**
     * @param mvClosePrice
     *            the closePrice to set
     */
    public void setClosePrice(String mvClosePrice) {
        this.mvClosePrice = mvClosePrice;
    }

    /**
     * @return the currentRoom
     */
    public String getCurrentRoom() {
        return mvCurrentRoom;
    }

    /**
     * @param mvCurrentRoom
     *            the currentRoom to set
     */
    public void setCurrentRoom(String mvCurrentRoom) {
        this.mvCurrentRoom = mvCurrentRoom;
    }

    /**
     * @return the floorPrice
     */
    public String getFloorPrice() {
        return mvFloorPrice;
    }

    /**
     * @param mvFloorPrice
     *            the floorPrice to set
     */
    public void setFloorPrice(String mvFloorPrice) {
        this.mvFloorPrice = mvFloorPrice;
    }

    /**
     * @return the highestPrice
     */
    public String getHighestPrice() {
        return mvHighestPrice;
    }

    /**
     * @param mvHighestPrice
     *            the highestPrice to set
     */
    public void setHighestPrice(String mvHighestPrice) {
        this.mvHighestPrice = mvHighestPrice;
    }

    /**
     * @return the lowestPrice
     */
    public String getLowestPrice() {
        return mvLowestPrice;
    }

    /**
     * @param mvLowestPrice
     *            the lowestPrice to set
     */
    public void setLowestPrice(String mvLowestPrice) {
        this.mvLowestPrice = mvLowestPrice;
    }

    /**
     * @return the marketID
     */
    public String getMarketID() {
        return mvMarketID;
    }

    /**
     * @param mvMarketID
     *            the marketID to set
     */
    public void setMarketID(String mvMarketID) {
        this.mvMarketID = mvMarketID;
    }

    /**
     * @return the matchPrice
     */
    public String getMatchPrice() {
        return mvMatchPrice;
    }

    /**
     * @param mvMatchPrice
     *            the matchPrice to set
     */
    public void setMatchPrice(String mvMatchPrice) {
        this.mvMatchPrice = mvMatchPrice;
    }

    /**
     * @return the matchQty
     */
    public String getMatchQty() {
        return mvMatchQty;
    }

    /**
     * @param mvMatchQty
     *            the matchQty to set
     */
    public void setMatchQty(String mvMatchQty) {
        this.mvMatchQty = mvMatchQty;
    }

    /**
     * @return the openPrice
     */
    public String getOpenPrice() {
        return mvOpenPrice;
    }

    /**
     * @param mvOpenPrice
     *            the openPrice to set
     */
    public void setOpenPrice(String mvOpenPrice) {
        this.mvOpenPrice = mvOpenPrice;
    }

    /**
     * @return the referencePrice
     */
    public String getReferencePrice() {
        return mvReferencePrice;
    }

    /**
     * @param mvReferencePrice
     *            the referencePrice to set
     */
    public void setReferencePrice(String mvReferencePrice) {
        this.mvReferencePrice = mvReferencePrice;
    }

    /**
     * @return the sellForeignQty
     */
    public String getSellForeignQty() {
        return mvSellForeignQty;
    }

    /**
     * @param mvSellForeignQty
     *            the sellForeignQty to set
     */
    public void setSellForeignQty(String mvSellForeignQty) {
        this.mvSellForeignQty = mvSellForeignQty;
    }

    /**
     * @return the stockCode
     */
    public String getStockCode() {
        return mvStockCode;
    }

    /**
     * @param mvStockCode
     *            the stockCode to set
     */
    public void setStockCode(String mvStockCode) {
        this.mvStockCode = mvStockCode;
    }

    /**
     * @return the stockID
     */
    public String getStockID() {
        return mvStockID;
    }

    /**
     * @param mvStockID
     *            the stockID to set
     */
    public void setStockID(String mvStockID) {
        this.mvStockID = mvStockID;
    }

    /**
     * @return the stockName
     */
    public String getStockName() {
        return mvStockName;
    }

    /**
     * @param mvStockName
     *            the stockName to set
     */
    public void setStockName(String mvStockName) {
        this.mvStockName = mvStockName;
    }

    /**
     * @return the stockType
     */
    public String getStockType() {
        return mvStockType;
    }

    /**
     * @param mvStockType
     *            the stockType to set
     */
    public void setStockType(String mvStockType) {
        this.mvStockType = mvStockType;
    }

    /**
     * @return the totalMatchQty
     */
    public String getTotalMatchQty() {
        return mvTotalMatchQty;
    }

    /**
     * @param mvTotalMatchQty
     *            the totalMatchQty to set
     */
    public void setTotalMatchQty(String mvTotalMatchQty) {
        this.mvTotalMatchQty = mvTotalMatchQty;
    }

    /**
     * @return the totalMatchValue
     */
    public String getTotalMatchValue() {
        return mvTotalMatchValue;
    }

    /**
     * @param mvTotalMatchValue
     *            the totalMatchValue to set
     */
    public void setTotalMatchValue(String mvTotalMatchValue) {
        this.mvTotalMatchValue = mvTotalMatchValue;
    }

    /**
     * @return the tradingDate
     */
    public String getTradingDate() {
        return mvTradingDate;
    }

    /**
     * @param mvTradingDate
     *            the tradingDate to set
     */
    public void setTradingDate(String mvTradingDate) {
        this.mvTradingDate = mvTradingDate;
    }

    /**
     * @return the tradingUnit
     */
    public String getTradingUnit() {
        return mvTradingUnit;
    }

    /**
     * @param mvTradingUnit
     *            the tradingUnit to set
     */
    public void setTradingUnit(String mvTradingUnit) {
        this.mvTradingUnit = mvTradingUnit;
    }

    /**
     * Gives the price to show as last: the match price, or the open price when the match price is
     * numerically zero. For example, a match of "25.6" gives 25.6 whatever the open price is, and
     * a match of "0.00" with an open of "25.3" gives 25.3.
     */
    public BigDecimal getLastPrice() {

        // Parsed again on every call with nothing cached, so a later setter call takes effect on
        // the next read.
        BigDecimal markPrice = Utils.parseBigDecimal(this.mvMatchPrice);
        // compareTo ignores scale, so "0", "0.0" and "0.00" all count as zero here, where equals
        // would treat them as different.
        if (markPrice.compareTo(BigDecimal.ZERO) == 0) {
            // Returned as parsed with no further check, so a zero open price also yields zero.
            return Utils.parseBigDecimal(this.mvOpenPrice);
        }
        return markPrice;
    }

}
