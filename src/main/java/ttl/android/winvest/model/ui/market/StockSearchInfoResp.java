/*
 * Describes one search hit: symbol, type, names in several languages, lot size and market. Values
 * are stored and returned as set, except the market, which is resolved through
 * MarketID.getMarketIDbyName on each read, and the display name, which getNameByLanguage picks by
 * language.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;

public class StockSearchInfoResp implements Serializable {

	private static final long serialVersionUID = -5605454184323124285L;

	/* symbol */
	private String symbol;

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	/* Stock Type */
	private String stockType;

	public String getStockType() {
		return stockType;
	}

	public void setStockType(String stockType) {
		this.stockType = stockType;
	}

	/* Default Name */
	private String defaultName;

	public String getDefaultName() {
		return defaultName;
	}

	public void setDefaultName(String defaultName) {
		this.defaultName = defaultName;
	}

	/* CHINESE TRADITIONAL Name */
	private String chineseTName;

	public String getChineseTName() {
		return chineseTName;
	}

	public void setChineseTName(String chineseTName) {
		this.chineseTName = chineseTName;
	}

	/* CHINESE Simplified Name */
	private String chineseCName;

	public String getChineseCName() {
		return chineseCName;
	}

	public void setChineseCName(String chineseCName) {
		this.chineseCName = chineseCName;
	}

	/* lot size */
	private String lotSize;

	/**
	 * Lot size is returned as the raw string here, unlike StockQuoteInfoResp, which parses it to
	 * long.
	 */
	public String getLotSize() {
		return lotSize;
	}

	public void setLotSize(String lotSize) {
		this.lotSize = lotSize;
	}

	/* market id */
	private String marketId;

	public MarketID getMarketID() {
		return MarketID.getMarketIDbyName(marketId);
	}

	public void setMarketID(String marketId) {
		this.marketId = marketId;
	}

	private String vnName;

	public String getVNName() {
		return vnName;
	}

	public void setVNName(String vnName) {

		this.vnName = vnName;
	}

	/**
	 * en_US, zh_TW and zh_CN map to the default, traditional and simplified names; any other
	 * Language value falls through to the default name, and a null language throws
	 * NullPointerException at the switch.
	 */
	public String getNameByLanguage(Language language) {
		switch (language) {
		case en_US:
			return this.getDefaultName();
		case zh_TW:
			return this.getChineseTName();
		case zh_CN:
			return this.getChineseCName();
		}
		return this.getDefaultName();
	}
}
