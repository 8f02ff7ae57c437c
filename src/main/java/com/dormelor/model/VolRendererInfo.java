package com.dormelor.model;

/**
 * 成交量和成交量mavol绘制信息model
 *
 */
public class VolRendererInfo extends RendererInfo{
	
	/**
	 * 成交量
	 */
	private float vol;
	
	/**
	 * 成交量ma5
	 */
	private float volma5;
	
	/**
	 * 成交量ma10
	 */
	private float volma10;
	
	
	public VolRendererInfo() {
		super();
	}

	/**
	 * Width comes before rising here, the reverse of StockRendererInfo's constructor. The y values
	 * are already scaled offsets.
	 */
	public VolRendererInfo(float xPosition, float vol, float volma5, float volma10,float width,boolean rising) {
		super();
		this.xPosition = xPosition;
		this.vol = vol;
		this.volma5 = volma5;
		this.volma10 = volma10;
		this.width = width;
		this.rising = rising;
	}

	public float getVol() {
		return vol;
	}

	public void setVol(float vol) {
		this.vol = vol;
	}

	public float getVolma5() {
		return volma5;
	}

	public void setVolma5(float volma5) {
		this.volma5 = volma5;
	}

	public float getVolma10() {
		return volma10;
	}

	public void setVolma10(float volma10) {
		this.volma10 = volma10;
	}

}
