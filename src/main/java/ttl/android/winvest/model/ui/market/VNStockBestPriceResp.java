/*
 * Holds a three-level order book snapshot for one stock: the three best ask levels and the three
 * best bid levels, each a BigDecimal price paired with an int quantity. Values are filled through
 * plain setters and read back unchanged. The market is the exception: it is stored as text and
 * turned into a MarketID enum only when read. Unset prices stay null while unset quantities read
 * as 0, so a zero quantity can mean either an empty level or a level that was never filled.
 */
package ttl.android.winvest.model.ui.market;

import java.math.BigDecimal;

import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.UIModelBase;

public class VNStockBestPriceResp extends UIModelBase {
	private static final long serialVersionUID = -3986485986914529018L;
	
	private String stockID;
    /**
     * Raw market name text; only getMarketID reads it, converting it through
     * MarketID.getMarketIDbyName on every call.
     */
    private String marketID;
    private String stockCode;
    /**
     * Levels are numbered 1 to 3 on both sides; each level has its own getter and setter, and
     * nothing here checks any ordering between levels.
     */
    private BigDecimal bestAsk3Price;
    private int bestAsk3Qty;
    private BigDecimal bestAsk2Price;
    private int bestAsk2Qty;
    private BigDecimal bestAsk1Price;
    private int bestAsk1Qty;
    private BigDecimal bestBid3Price;
    private int bestBid3Qty;
    private BigDecimal bestBid2Price;
    private int bestBid2Qty;
    private BigDecimal bestBid1Price;
    private int bestBid1Qty;
    
	public BigDecimal getBestAsk1Price() {
		return bestAsk1Price;
	}
	public void setBestAsk1Price(BigDecimal bestAsk1Price) {
		this.bestAsk1Price = bestAsk1Price;
	}
	public int getBestAsk1Qty() {
		return bestAsk1Qty;
	}
	public void setBestAsk1Qty(int bestAsk1Qty) {
		this.bestAsk1Qty = bestAsk1Qty;
	}
	public BigDecimal getBestAsk2Price() {
		return bestAsk2Price;
	}
	public void setBestAsk2Price(BigDecimal bestAsk2Price) {
		this.bestAsk2Price = bestAsk2Price;
	}
	public int getBestAsk2Qty() {
		return bestAsk2Qty;
	}
	public void setBestAsk2Qty(int bestAsk2Qty) {
		this.bestAsk2Qty = bestAsk2Qty;
	}
	public BigDecimal getBestAsk3Price() {
		return bestAsk3Price;
	}
	public void setBestAsk3Price(BigDecimal bestAsk3Price) {
		this.bestAsk3Price = bestAsk3Price;
	}
	public int getBestAsk3Qty() {
		return bestAsk3Qty;
	}
	public void setBestAsk3Qty(int bestAsk3Qty) {
		this.bestAsk3Qty = bestAsk3Qty;
	}
	public BigDecimal getBestBid1Price() {
		return bestBid1Price;
	}
	public void setBestBid1Price(BigDecimal bestBid1Price) {
		this.bestBid1Price = bestBid1Price;
	}
	public int getBestBid1Qty() {
		return bestBid1Qty;
	}
	public void setBestBid1Qty(int bestBid1Qty) {
		this.bestBid1Qty = bestBid1Qty;
	}
	public BigDecimal getBestBid2Price() {
		return bestBid2Price;
	}
	public void setBestBid2Price(BigDecimal bestBid2Price) {
		this.bestBid2Price = bestBid2Price;
	}
	public int getBestBid2Qty() {
		return bestBid2Qty;
	}
	public void setBestBid2Qty(int bestBid2Qty) {
		this.bestBid2Qty = bestBid2Qty;
	}
	public BigDecimal getBestBid3Price() {
		return bestBid3Price;
	}
	public void setBestBid3Price(BigDecimal bestBid3Price) {
		this.bestBid3Price = bestBid3Price;
	}
	public int getBestBid3Qty() {
		return bestBid3Qty;
	}
	public void setBestBid3Qty(int bestBid3Qty) {
		this.bestBid3Qty = bestBid3Qty;
	}

	/**
	 * Returns the enum, not the stored text, so setMarketID takes a String while getMarketID gives
	 * a MarketID; no getter exposes the raw string.
	 */
	public MarketID getMarketID() {
		return MarketID.getMarketIDbyName(marketID);
	}
	
	public void setMarketID(String marketID) {
		this.marketID = marketID;
	}
	public String getStockCode() {
		return stockCode;
	}
	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}
	public String getStockID() {
		return stockID;
	}
	public void setStockID(String stockID) {
		this.stockID = stockID;
	}
}
