/*
 * Serializable value holder for one news entry, keeping its source, ID, stock code, date and text
 * as plain getter and setter pairs.
 */
package ttl.android.winvest.ui.adapter;

import java.io.Serializable;
import java.util.Date;

public class MarketFilperNewsListItem implements Serializable {
	
	/**
	 * Fixed so that stored serialized forms of this class stay readable as long as its fields are
	 * unchanged.
	 */
	private static final long serialVersionUID = -7100031026530408493L;
	private String source;
	private String newId;
	private String stockCode;
	private Date newDate;
	private String newDetails;
	
	public Date getNewDate() {
		return newDate;
	}
	public void setNewDate(Date newDate) {
		this.newDate = newDate;
	}
	public String getNewDetails() {
		return newDetails;
	}
	public void setNewDetails(String newDetails) {
		this.newDetails = newDetails;
	}
	public String getNewId() {
		return newId;
	}
	public void setNewId(String newId) {
		this.newId = newId;
	}
	public String getStockCode() {
		return stockCode;
	}
	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	
	
	

}
