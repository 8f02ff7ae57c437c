package com.dormelor.model;

/**
 * 抽象各种绘制信息的父类
 */
public abstract class RendererInfo {
	
	/**
	 * x positon
	 *            点的x坐标<br>
	 */
	protected float xPosition;
	
	/**
	 * true for a day whose price rose: drawn filled green, otherwise outlined red
	 */
	protected boolean rising;
	
	/**
	 * @return{@link #xPosition}
	 */
	public float getX() {
		return xPosition;
	}
	
	/**
	 * @param x
	 *            {@link #xPosition}
	 */
	public void setX(float x) {
		this.xPosition = x;
	}

	/**
	 * @return {@link #rising}
	 */
	public boolean isRising() {
		// KChartRenderer sets true only when the day's rise percentage is above zero.
		return rising;
	}

	/**
	 * @param {@link #rising}
	 */
	public void setRising(boolean rising) {
		this.rising = rising;
	}

	/**
	 * draw width
	 */
	protected float width;
	
	/**
	 * @return {@link #width}
	 */
	public float getWidth() {
		return width;
	}
	
	/**
	 * @param {@link #width}
	 */
	public void setWidth(float width) {
		// Width shares units with x. KChartRenderer uses 10 and spaces bars 15 apart.
		this.width = width;
	}
}
