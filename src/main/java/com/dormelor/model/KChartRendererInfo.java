/*
 * Bundles the three draw records that KChartRenderer produces for one bar: candle geometry, MA
 * offsets and volume offsets. All three are built with the same x position.
 */
package com.dormelor.model;

/**
 * K加上MA绘制color的组合体model
 *
 */
public class KChartRendererInfo extends RendererInfo{
	
	private MARendererInfo maRendererInfo;
	
	private StockRendererInfo stockRendererInfo;
	
	private VolRendererInfo volRendererInfo;
	
	
	public KChartRendererInfo() {
		super();
	}

	/**
	 * Argument order is MA, candle, volume, unlike KChartInfo's stock, volume, MA order.
	 */
	public KChartRendererInfo(MARendererInfo maRendererInfo,
			StockRendererInfo stockRendererInfo, VolRendererInfo volRendererInfo) {
		super();
		this.maRendererInfo = maRendererInfo;
		this.stockRendererInfo = stockRendererInfo;
		this.volRendererInfo = volRendererInfo;
	}

	public MARendererInfo getMaRendererInfo() {
		return maRendererInfo;
	}
	

	public void setMaRendererInfo(MARendererInfo maRendererInfo) {
		this.maRendererInfo = maRendererInfo;
	}

	public StockRendererInfo getStockRendererInfo() {
		return stockRendererInfo;
	}

	public void setStockRendererInfo(StockRendererInfo stockRendererInfo) {
		this.stockRendererInfo = stockRendererInfo;
	}

	public VolRendererInfo getVolRendererInfo() {
		return volRendererInfo;
	}

	public void setVolRendererInfo(VolRendererInfo volRendererInfo) {
		this.volRendererInfo = volRendererInfo;
	}
}
