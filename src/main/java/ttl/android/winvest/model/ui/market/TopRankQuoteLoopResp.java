/*
 * Holds one row of a top-ranked quote list as plain strings that the getters return unparsed, plus
 * an int real flag defaulting to 0. Unlike the other quote types, its market is not stored but
 * fixed by getMarketID.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

import ttl.android.winvest.model.enums.MarketID;

public class TopRankQuoteLoopResp implements Serializable {

	private static final long serialVersionUID = -8631839283204918335L;

	/* is real */
	private int real = 0;

	public int getReal() {
		return real;
	}

	public void setReal(int real) {
		this.real = real;
	}

	private String id;

	public void setID(String id) {
		this.id = id;
	}

	private String desp;

	public void setDesp(String desp) {
		this.desp = desp;
	}

	private String price;

	public void setPrice(String price) {
		this.price = price;
	}

	private String change;

	public void setChange(String change) {
		this.change = change;
	}

	private String pctChange;

	public void setPctChange(String pctChange) {
		this.pctChange = pctChange;
	}

	private String volume;

	public void setVolume(String volume) {
		this.volume = volume;
	}

	private String turnover;

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}

	private String lastUpd;

	public void setLastUpd(String lastUpd) {
		this.lastUpd = lastUpd;
	}

	/**
	 * yearValue and todayValue stay null until their setters run, and no getter converts them.
	 */
	private String yearValue;
	private String todayValue;

	public void setTodayValue(String todayValue) {
		this.todayValue = todayValue;
	}

	public void setYearValue(String yearValue) {
		this.yearValue = yearValue;
	}

	/**
	 * These getters return the stored strings as set, so any numeric comparison of price, change
	 * or volume has to parse them outside this class.
	 */
	public String getID() {
		return id;
	}

	public String getDesp() {
		return desp;
	}

	public String getPrice() {
		return price;
	}

	public String getChange() {
		return change;
	}

	public String getPctChange() {
		return pctChange;
	}

	public String getVolume() {
		return volume;
	}

	public String getTurnover() {
		return turnover;
	}

	public String getLastUpd() {
		return lastUpd;
	}

	public String getYearValue() {
		return yearValue;
	}

	public String getTodayValue() {
		return todayValue;
	}

	/**
	 * No field or setter feeds this, so the market of a row cannot be changed through this class.
	 */
	public MarketID getMarketID() {
		// always HKEX
		return MarketID.HKEX;
	}
}
