/*
 * Holds one market's display and data-feed settings: labels, names, links, ranking types and
 * several switches. Most switches are stored as raw text and turned into booleans only when read,
 * each by a case-insensitive comparison with "Y", while enable is a plain boolean. Other getters
 * return the stored text or list unchanged, so callers see exactly what was set.
 */
package ttl.android.winvest.ui.common.model;

import java.util.List;

import ttl.android.winvest.model.enums.TopRankType;

public class MarketDataInfo {

	private String labelID;
	private boolean enable;
	private String marketDataName;
	private String desc;
	private String quoteDomain;
	/**
	 * quoteMeterEnable, marketAutoQuote, loginRequire, searchStockTypeEnable and
	 * portfolioMarketValueEnable keep the raw text. Their setters take a String while their
	 * getters return a boolean, so a caller can't read back the original text.
	 */
	private String quoteMeterEnable;
	private String marketAutoQuote;
	private String drawableRscId;
	private String loginRequire;
	private String dataFeedClientLevel;
	private String dataFeedClientID;
	private String stockReal;
	private String stockKey;
	private String stockAutoLink;
	private String stockNewsLink;
	private String stockQuoteLink;
	private String stockFavoriteLink;
	/**
	 * Holds the list reference passed to setTopRankType and is null until that setter runs.
	 */
	private List<TopRankType> topRankType;
	private String searchStockTypeEnable;
	private String portfolioMarketValueEnable;
   
	/**
	 * Storing the empty string gives the same false from getPortfolioMarketValueEnable as null
	 * would. The other text switches stay null until set and also read as false.
	 */
	public MarketDataInfo(){
		portfolioMarketValueEnable="";
	}
	
	public String getLabelID() {
		return labelID;
	}

	public void setLabelID(String labelID) {
		this.labelID = labelID;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getMarketDataName() {
		return marketDataName;
	}

	public void setMarketDataName(String marketDataName) {
		this.marketDataName = marketDataName;
	}

	public String getDrawableRscId() {
		return drawableRscId;
	}

	public void setDrawableRscId(String drawableRscId) {
		this.drawableRscId = drawableRscId;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getQuoteDomain() {
		return quoteDomain;
	}

	public void setQuoteDomain(String quoteDomain) {
		this.quoteDomain = quoteDomain;
	}

	/**
	 * For example, "Y" or "y" gives true, while "N", "YES" or an unset null gives false; the same
	 * rule applies to every text switch in this class.
	 */
	public boolean getQuoteMeterEnable() {
		return "Y".equalsIgnoreCase(quoteMeterEnable);
	}

	public void setQuoteMeterEnable(String quoteMeterEnable) {
		this.quoteMeterEnable = quoteMeterEnable;
	}

	public boolean getLoginRequire() {
		return "Y".equalsIgnoreCase(loginRequire);
	}

	public void setLoginRequire(String loginRequire) {
		this.loginRequire = loginRequire;
	}

	public String getDataFeedClientLevel() {
		return dataFeedClientLevel;
	}

	public void setDataFeedClientLevel(String dataFeedClientLevel) {
		this.dataFeedClientLevel = dataFeedClientLevel;
	}

	public String getDataFeedClientID() {
		return dataFeedClientID;
	}

	public void setDataFeedClientID(String dataFeedClientID) {
		this.dataFeedClientID = dataFeedClientID;
	}

	public String getStockReal() {
		return stockReal;
	}

	public void setStockReal(String stockReal) {
		this.stockReal = stockReal;
	}

	public String getStockKey() {
		return stockKey;
	}

	public void setStockKey(String stockKey) {
		this.stockKey = stockKey;
	}

	public String getStockAutoLink() {
		return stockAutoLink;
	}

	public void setStockAutoLink(String stockAutoLink) {
		this.stockAutoLink = stockAutoLink;
	}

	public String getStockNewsLink() {
		return stockNewsLink;
	}

	public void setStockNewsLink(String stockNewsLink) {
		this.stockNewsLink = stockNewsLink;
	}

	public String getStockQuoteLink() {
		return stockQuoteLink;
	}

	public void setStockQuoteLink(String stockQuoteLink) {
		this.stockQuoteLink = stockQuoteLink;
	}

	public String getStockFavoriteLink() {
		return stockFavoriteLink;
	}

	public void setStockFavoriteLink(String stockFavoriteLink) {
		this.stockFavoriteLink = stockFavoriteLink;
	}

	public List<TopRankType> getTopRankType() {
		return topRankType;
	}

	public void setTopRankType(List<TopRankType> topRankType) {
		this.topRankType = topRankType;
	}

	public boolean getSearchStockTypeEnable() {
		return "Y".equalsIgnoreCase(searchStockTypeEnable);
	}

	public void setSearchStockTypeEnable(String searchStockTypeEnable) {
		this.searchStockTypeEnable = searchStockTypeEnable;
	}

	public boolean getMarketAutoQuote() {
		return "Y".equalsIgnoreCase(marketAutoQuote);
	}

	public void setMarketAutoQuote(String marketAutoQuote) {
		this.marketAutoQuote = marketAutoQuote;
	}
	
	/**
	 * Returns false for the empty string the constructor stores, so this switch stays off unless a
	 * setter supplies "Y" or "y".
	 */
	public boolean getPortfolioMarketValueEnable() {
		return "Y".equalsIgnoreCase(portfolioMarketValueEnable);
	}

	public void setPortfolioMarketValueEnable(String portfolioMarketValueEnable) {
		this.portfolioMarketValueEnable = portfolioMarketValueEnable;
	}

}
