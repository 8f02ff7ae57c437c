/*
 * Holds one historical trade record as raw strings. Two getters convert on read: the market ID to
 * a MarketID and the matched price to a BigDecimal.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;
import java.math.BigDecimal;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.MarketID;

public class StockHistoryInfoResp implements Serializable {
	private static final long serialVersionUID = 4421159773316604183L;

	private String marketId;
	private String matchedPrice;
	private String symbol;
	private String time;
	private String tradingDate;
	private String totalVol;
	private String volume;
	
	/**
	 * Resolves the stored name through MarketID.getMarketIDbyName on every call. Because the
	 * getter and setter types differ, this pair does not act as a plain bean property.
	 */
	public MarketID getMarketID() {
		return MarketID.getMarketIDbyName(marketId);
	}
	public void setMarketID(String marketId) {
		this.marketId = marketId;
	}
	/**
	 * Parses the stored text through Utils on every call; the setter takes the raw string.
	 */
	public BigDecimal getMatchedPrice() {
		return Utils.parseBigDecimal(matchedPrice);
	}
	public void setMatchedPrice(String price) {
		this.matchedPrice = price;
	}
	public String getSymbol() {
		return symbol;
	}
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getTradingDate() {
		return tradingDate;
	}
	public void setTradingDate(String tradingDate) {
		this.tradingDate = tradingDate;
	}
	public String getTotalVol() {
		return totalVol;
	}
	public void setTotalVol(String totalVol) {
		this.totalVol = totalVol;
	}
	public String getVolume() {
		return volume;
	}
	public void setVolume(String volume) {
		this.volume = volume;
	}
}
