/*
 * Holds the details of one IPO application as a serializable bean: subscription, contact details,
 * price range, quantities, fees, instrument and message. Every field is a String reached through a
 * plain getter and setter. No value is parsed, checked or derived here, so callers do any number
 * formatting and must handle null for fields never set.
 */
package ttl.android.winvest.ui.adapter;

import java.io.Serializable;

public class IPODetailTransactionModel implements Serializable
{
	/**
	 * Java serialization checks this value, so changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1437952297415221075L;
	private String applyTime;
	private String offerQty, handlingFee;
	private String subscriptionID;
	private String tel;
	private String email;
	private String fax;
	/**
	 * Both ends of the price range are kept as text, and nothing here checks that minPrice does
	 * not exceed maxPrice.
	 */
	private String minPrice, maxPrice;
	private String applyQty;
	private String overrideAmount;
	private String applyIpoMessage;
	private String entitlementID;
	private String instrumentID;
	private String currencyID;
	private String instrumentChineseName;

	public String getHandlingFee() {
		return handlingFee;
	}

	public void setHandlingFee(String _handlingFee) {
		this.handlingFee = _handlingFee;
	}

	public String getCurrencyID() {
		return currencyID;
	}

	public void setCurrencyID(String currencyID) {
		this.currencyID = currencyID;
	}

	public String getEntitlementID() {
		return entitlementID;
	}

	/**
	 * The argument, whatever its name, is stored as entitlementID and is what getEntitlementID
	 * returns.
	 */
	public void setEntitlementID(String ipoCode) {
		this.entitlementID = ipoCode;
	}

	public String getInstrumentID() {
		return instrumentID;
	}

	public void setInstrumentID(String instrumentID) {
		this.instrumentID = instrumentID;
	}

	public String getInstrumentChineseName() {
		return instrumentChineseName;
	}

	public void setInstrumentChineseName(String instrumentChineseName) {
		this.instrumentChineseName = instrumentChineseName;
	}

	public void setOfferQty(String offerQty) {
		this.offerQty = offerQty;
	}

	public String getOfferQty() {
		return offerQty;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public String getSubscriptionID() {
		return subscriptionID;
	}

	public void setSubscriptionID(String subscriptionID) {
		this.subscriptionID = subscriptionID;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public String getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(String price) {
		this.maxPrice = price;
	}

	public String getApplyQty() {
		return applyQty;
	}

	public void setApplyQty(String qty) {
		this.applyQty = qty;
	}

	public void setApplyIpoMessage(String applyMessage) {
		this.applyIpoMessage = applyMessage;
	}

	public String getApplyIpoMessage() {

		return applyIpoMessage;
	}

	public String getOverrideAmount() {
		return overrideAmount;
	}

	public void setOverrideAmount(String overrideAmount) {
		this.overrideAmount = overrideAmount;
	}

}
