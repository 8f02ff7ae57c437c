/*
 * Describes one past transaction entirely as strings: the instrument, its names and currency,
 * quantity, amount, average price, description, dates and type codes. It implements Serializable
 * directly and does no parsing, so all formatting and numeric handling falls to callers.
 */
package ttl.android.winvest.model.ui.admin;

import java.io.Serializable;

public class TransactionHistoryItemResp implements Serializable{
	
	private static final long serialVersionUID = 7925551712336234006L;
	
	private String stockID;
	private String name;
	/**
	 * The accessors for this field are getCShortName and setCShortName, with the leading c
	 * capitalised.
	 */
	private String cShortName;
	private String currencyID;
	/**
	 * qty, amt and avgPrice are unparsed text. Nothing here checks that amt agrees with qty times
	 * avgPrice.
	 */
	private String qty;
	private String amt;
	private String avgPrice;
	private String desc;
	/**
	 * Both dates are free-form strings. No format or ordering between tradeDate and settledDate is
	 * enforced.
	 */
	private String tradeDate;
	private String settledDate;
	/**
	 * type and txnTypeID are independent fields, and setting one does not affect the other.
	 */
	private String type;
	private String txnTypeID;
		
	public void setStockID(String stockID) {
		this.stockID = stockID;
	}
	public String getStockID() {
		return stockID;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName(){
		return name;
	}
	public void setCShortName(String cShortName) {
		this.cShortName = cShortName;
	}
	public String getCShortName() {
		return cShortName;
	}
	public void setCurrencyID(String currencyID) {				
		this.currencyID = currencyID;
	}
	public String getCurrencyID() {				
		return currencyID;
	}
	public String getAmt() {
		return amt;
	}
	public void setAmt(String amt) {
		this.amt = amt;
	}
	public String getAvgPrice() {
		return avgPrice;
	}
	public void setAvgPrice(String avgPrice) {
		this.avgPrice = avgPrice;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getTradeDate() {
		return tradeDate;
	}
	public void setTradeDate(String tradeDate) {
		this.tradeDate = tradeDate;
	}
	public String getQty() {
		return qty;
	}
	public void setQty(String qty) {
		this.qty = qty;
	}
	public String getSettledDate() {
		return settledDate;
	}
	public void setSettledDate(String settledDate) {
		this.settledDate = settledDate;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTxnTypeID(){
		return txnTypeID;
	}
	public void setTxnTypeID(String txnTypeID){
		this.txnTypeID = txnTypeID;
	}
}
