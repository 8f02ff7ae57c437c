/*
 * Holds one buyback row, with every value kept as a string. Three helpers convert quantity and the
 * prices into numbers through Utils for arithmetic.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;
import java.math.BigDecimal;

import ttl.android.utility.Utils;

public class SecBuybackLoopResp implements Serializable {
	private static final long serialVersionUID = 3854565169152490971L;
	
	protected String eventID  ;
	/**
	 * Read as yyyy-MM-dd by the sort in SecBuybackInfoResp, which later overwrites it with
	 * yyyy/MM/dd on daily rows or yyyy/MM on monthly summary rows.
	 */
	protected String announceDate;
	protected String buybackDate;
	protected String highPrice;
	protected String lowPrice;
	protected String currency ;
	protected String quantity;
	
	public String getEventID() {
		return eventID;
	}
	public void setEventID(String eventID) {
		this.eventID = eventID;
	}
	public String getAnnounceDate() {
		return announceDate;
	}
	public void setAnnounceDate(String announceDate) {
		this.announceDate = announceDate;
	}
	public String getBuybackDate() {
		return buybackDate;
	}
	public void setBuybackDate(String buybackDate) {
		this.buybackDate = buybackDate;
	}
	public String getHighPrice() {
		return highPrice;
	}
	public void setHighPrice(String highPrice) {
		this.highPrice = highPrice;
	}
	public String getLowPrice() {
		return lowPrice;
	}
	public void setLowPrice(String lowPrice) {
		this.lowPrice = lowPrice;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	/**
	 * These three helpers parse the stored text on every call and cache nothing, so changing the
	 * string field changes what they return.
	 */
	public BigDecimal getQuantityDig() {
		return Utils.parseBigDecimal(quantity);
	}
	
	public double getHighPriceDig() {
		return Utils.parseDouble(highPrice);
	}
	
	public double getLowPriceDig() {
		return Utils.parseDouble(lowPrice);
	}
}
