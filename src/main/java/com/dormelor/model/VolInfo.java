/*
 * Raw traded volume for one bar and its 5- and 10-period moving averages. KChartRenderer finds the
 * axis top from vol alone, then scales all three against a minimum of 0.
 */
package com.dormelor.model;

/**
 * 成交量信息model
 *
 */
public class VolInfo {
	/**
	 * 成交量
	 */
	private float vol;
	
	/**
	 * 成交量ma5
	 */
	private float mavol5;
	
	/**
	 * 成交量ma10
	 */
	private float mavol10;
	
	public VolInfo() {
		super();
	}

	public VolInfo(float vol, float mavol5, float mavol10) {
		super();
		this.vol = vol;
		this.mavol5 = mavol5;
		this.mavol10 = mavol10;
	}

	public float getVol() {
		return vol;
	}

	public void setVol(float vol) {
		this.vol = vol;
	}

	public float getMavol5() {
		return mavol5;
	}

	public void setMavol5(float mavol5) {
		this.mavol5 = mavol5;
	}

	public float getMavol10() {
		return mavol10;
	}

	public void setMavol10(float mavol10) {
		this.mavol10 = mavol10;
	}
	
}
