/*
 * Holds one bar's raw inputs for a K-line chart: a price record, a volume record and moving
 * averages. KChartRenderer reads all three from each entry and calls their getters directly, so
 * each must be set before rendering.
 */
package com.dormelor.model;

/**
 * K加上MA信息model
 *
 */
public class KChartInfo extends ChartInfo{
	
	private StockInfo stockInfo;
	
	private VolInfo volInfo;
	
	private MAInfo maInfo;
	
	public KChartInfo() {
		super();
	}
	
	public KChartInfo(StockInfo stockInfo, VolInfo volInfo, MAInfo maInfo) {
		super();
		this.stockInfo = stockInfo;
		this.volInfo = volInfo;
		this.maInfo = maInfo;
	}

	public StockInfo getStockInfo() {
		return stockInfo;
	}

	public void setStockInfo(StockInfo stockInfo) {
		this.stockInfo = stockInfo;
	}

	public VolInfo getVolInfo() {
		return volInfo;
	}

	public void setVolInfo(VolInfo volInfo) {
		this.volInfo = volInfo;
	}

	public MAInfo getMaInfo() {
		return maInfo;
	}

	public void setMaInfo(MAInfo maInfo) {
		this.maInfo = maInfo;
	}
	
}
