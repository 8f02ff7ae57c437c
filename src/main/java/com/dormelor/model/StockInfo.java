/*
 * Raw daily quote for one stock. KChartRenderer reads its max and min prices to fix the price axis
 * bounds and maps open, close, max and min to candle y offsets. It treats a rise percentage above
 * zero as a rising bar.
 */
package com.dormelor.model;

/**
 * 股票信息model
 *
 */
public class StockInfo {
	
	//日期改为index索引的形式进行画图
	
	/**
	 * 股票代号<br>
	 * stock code
	 */
	private String stockCode;
	
	/**
	 * 当日涨幅<br>
	 * rise percentage of the day
	 */
	private float risePercentage;
	
	/**
	 * 成交量<br>
	 * volume
	 */
	private float volume;
	
	/**
	 * 开盘价<br>
	 * openingPrice
	 */
	private float openingPrice;
	
	/**
	 * 闭盘价<br>
	 * closingPrice
	 */
	private float closingPrice;
	
	/**
	 * 当日的最高价<br>
	 * max price of the day
	 */
	private float maxPrice;
	
	/**
	 * 当日的最低价<br>
	 * min price of the day
	 */
	private float minPrice;
	
	public StockInfo() {
		super();
	}
	
	/**
	 * Parameter order is opening, closing, max, min, rise percentage. The stock code stays null
	 * and volume stays 0, since only the setters fill them.
	 */
	public StockInfo( float openingPrice, float closingPrice, float maxPrice, float minPrice,
			float risePercentage) {
		super();
		this.closingPrice = closingPrice;
		this.openingPrice = openingPrice;
		this.maxPrice = maxPrice;
		this.minPrice = minPrice;
		this.risePercentage = risePercentage;
	}

	public String getStockCode() {
		return stockCode;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	/**
	 * Zero counts as not rising, because KChartRenderer tests for strictly greater than 0.
	 */
	public float getRisePercentage() {
		return risePercentage;
	}

	public void setRisePercentage(float risePercentage) {
		this.risePercentage = risePercentage;
	}

	/**
	 * KChartRenderer takes bar volume from VolInfo, not from this field.
	 */
	public float getVolume() {
		return volume;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public float getOpeningPrice() {
		return openingPrice;
	}

	public void setOpeningPrice(float openingPrice) {
		this.openingPrice = openingPrice;
	}

	public float getClosingPrice() {
		return closingPrice;
	}

	public void setClosingPrice(float closingPrice) {
		this.closingPrice = closingPrice;
	}

	public float getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(float maxPrice) {
		this.maxPrice = maxPrice;
	}

	public float getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(float minPrice) {
		this.minPrice = minPrice;
	}
	
}
