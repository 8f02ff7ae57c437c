/*
 * Plain record for one point of an intraday time-share chart: timestamp, price and traded volume,
 * exposed through getters and setters with no checks.
 */
package com.dormelor.model;

import java.util.Date;

/**
 * 分时图对应的model类
 */
public class MinutesHours {
	
	/**
	 * 日期
	 */
	private Date date;
	
	/**
	 * 价格
	 */
	private float prices;

	/**
	 * 交易量
	 */
	private int Volume;
	
	/**
	 * Leaves date null and both numbers at 0 until the setters run.
	 */
	public MinutesHours() {}
	
	public MinutesHours(Date date, float prices, int volume) {
		super();
		this.date = date;
		this.prices = prices;
		Volume = volume;
	}

	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public float getPrices() {
		return prices;
	}
	public void setPrices(float prices) {
		this.prices = prices;
	}
	public int getVolume() {
		return Volume;
	}
	public void setVolume(int volume) {
		Volume = volume;
	}
}
