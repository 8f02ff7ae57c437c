package com.dormelor.model;

/**
 * K线绘制信息 model
 *
 */
public class StockRendererInfo extends RendererInfo{
	
	/**
	 * y_max
	 */
	private float yMax;
	
	/**
	 * y_min
	 */
	private float yMin;
	
	/**
	 * y_opening
	 */
	private float yOpening;
	
	/**
	 * y_closing
	 */
	private float yClosing;
	
	public StockRendererInfo() {
		super();
	}

	/**
	 * The parameter order is x, yMax, yMin, yOpening, yClosing, rising, width. The y values are
	 * offsets above the scaled minimum, so larger means higher.
	 */
	public StockRendererInfo(float xPosition,float yMax, float yMin, float yOpening,
			float yClosing,boolean rising, float width) {
		super();
		this.xPosition = xPosition;
		this.yMax = yMax;
		this.yMin = yMin;
		this.yClosing = yClosing;
		this.yOpening = yOpening;
		this.rising = rising;
		this.width = width;
	}
	
	/**
	 * This behaves exactly like the inherited getX and setX.
	 */
	@Override
	public float getX() {
		return this.xPosition;
	}

	@Override
	public void setX(float xPosition) {
		this.xPosition = xPosition;
	}
	
	
	public float getY_max() {
		return yMax;
	}

	public void setY_max(float yMax) {
		this.yMax = yMax;
	}

	public float getY_min() {
		return yMin;
	}

	public void setY_min(float yMin) {
		this.yMin = yMin;
	}

	public float getY_opening() {
		return yOpening;
	}

	public void setY_opening(float yOpening) {
		this.yOpening = yOpening;
	}

	public float getY_closing() {
		return yClosing;
	}

	public void setY_closing(float yClosing) {
		this.yClosing = yClosing;
	}
	
}
