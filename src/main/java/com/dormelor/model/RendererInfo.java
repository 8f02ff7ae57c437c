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
	 * draw type. true fill with red color,otherwise green color
	 */
	protected boolean type;
	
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
	 * @return {@link #type}
	 */
	public boolean isType() {
		// True means the bar is drawn filled red and false means green. KChartRenderer sets true
		// only when the day's rise percentage is above zero.
		return type;
	}

	/**
	 * @param {@link #type}
	 */
	public void setType(boolean type) {
		this.type = type;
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
