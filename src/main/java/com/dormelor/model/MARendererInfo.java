/*
 * Carries one bar's three MA values after KChartRenderer has turned them into y offsets above the
 * price axis minimum, along with the inherited x.
 */
package com.dormelor.model;

/**
 * K加上MA线段绘制信息model
 *
 */
public class MARendererInfo extends RendererInfo{
	/**
	 * ma5
	 */
	private float ma5;
	
	/**
	 * ma10
	 */
	private float ma10;
	
	/**
	 * ma30
	 */
	private float ma30;
	
	public MARendererInfo() {
		super();
	}

	/**
	 * Only x and the three offsets are set; the inherited width and rising keep their defaults of
	 * 0 and false.
	 */
	public MARendererInfo(float xPosition, float ma5, float ma10, float ma30) {
		super();
		this.xPosition = xPosition;
		this.ma5 = ma5;
		this.ma10 = ma10;
		this.ma30 = ma30;
	}

	public float getMa5() {
		return ma5;
	}

	public void setMa5(float ma5) {
		this.ma5 = ma5;
	}

	public float getMa10() {
		return ma10;
	}

	public void setMa10(float ma10) {
		this.ma10 = ma10;
	}

	public float getMa30() {
		return ma30;
	}

	public void setMa30(float ma30) {
		this.ma30 = ma30;
	}
	
}
