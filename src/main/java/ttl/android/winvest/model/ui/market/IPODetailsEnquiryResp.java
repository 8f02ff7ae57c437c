/*
 * Holds the details of one IPO offer as strings: share counts, an offer price range and a
 * confirmed price, two separate closing date and time pairs, status, prospectus and
 * chineseProspectus, a web site, listing date, market and currency IDs, English and Chinese names,
 * a handling fee, and a list of IPOLotSpreadDetail rows. Plain getters and setters store each
 * value unchanged. getInstrumentName(Language) chooses between the two names by language. No field
 * is parsed or validated, so dates, times and amounts reach callers as the text that was set.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.UIModelBase;

public class IPODetailsEnquiryResp extends UIModelBase{
	private static final long serialVersionUID = -325879924883700925L;

	private String instrumentID;
	private String entitlementID;
	private String numberOfOfferShares;
	private String numberOfPublicofferShares;
	
	/**
	 * The price bounds and confirmedPrice are independent strings, and nothing checks that
	 * minOfferPrice is no greater than confirmedPrice or that confirmedPrice is no greater than
	 * maxOfferPrice.
	 */
	private String minOfferPrice;
	private String maxOfferPrice;
	private String confirmedPrice;
	/**
	 * endDate and endTime form one closing deadline and eipoEndDate and eipoEndTime form a second;
	 * nothing here combines or compares them.
	 */
	private String endDate;
	private String endTime;
	private String eipoEndDate; 
	private String eipoEndTime;
	private String status;
	private String prospectus;
	private String chineseProspectus;
	private String webSite;
	private String listingDate;
	private String remark;
	private String marketID;
	private String currencyID;
	private String instrumentName;
	private String instrumentCName;
	private String handlingFee;
	/**
	 * Each row pairs an applied quantity with an overrideAmount; the list is stored as passed in,
	 * in its given order.
	 */
	private List<IPOLotSpreadDetail> lotSpreadDetails;
	
	public String getInstrumentID() {
		return instrumentID;
	}

	public void setInstrumentID(String instrumentID) {
		this.instrumentID = instrumentID;
	}

	public String getEntitlementID() {
		return entitlementID;
	}

	public void setEntitlementID(String entitlementID) {
		this.entitlementID = entitlementID;
	}

	public String getNumberOfOfferShares() {
		return numberOfOfferShares;
	}

	public void setNumberOfOfferShares(String numberOfOfferShares) {
		this.numberOfOfferShares = numberOfOfferShares;
	}

	public String getNumberOfPublicofferShares() {
		return numberOfPublicofferShares;
	}

	public void setNumberOfPublicofferShares(String numberOfPublicofferShares) {
		this.numberOfPublicofferShares = numberOfPublicofferShares;
	}

	public String getMinOfferPrice() {
		return minOfferPrice;
	}

	public void setMinOfferPrice(String minOfferPrice) {
		this.minOfferPrice = minOfferPrice;
	}

	public String getMaxOfferPrice() {
		return maxOfferPrice;
	}

	public void setMaxOfferPrice(String maxOfferPrice) {
		this.maxOfferPrice = maxOfferPrice;
	}

	public String getConfirmedPrice() {
		return confirmedPrice;
	}

	public void setConfirmedPrice(String confirmedPrice) {
		this.confirmedPrice = confirmedPrice;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * The upper-case EIPO in these accessor names gives bean properties EIPOEndDate and
	 * EIPOEndTime rather than names matching the fields.
	 */
	public String getEIPOEndDate() {
		return eipoEndDate;
	}

	public void setEIPOEndDate(String eipoEndDate) {
		this.eipoEndDate = eipoEndDate;
	}

	public String getEIPOEndTime() {
		return eipoEndTime;
	}

	public void setEIPOEndTime(String eipoEndTime) {
		this.eipoEndTime = eipoEndTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProspectus() {
		return prospectus;
	}

	public void setProspectus(String prospectus) {
		this.prospectus = prospectus;
	}

	public String getChineseProspectus() {
		return chineseProspectus;
	}

	public void setChineseProspectus(String chineseProspectus) {
		this.chineseProspectus = chineseProspectus;
	}

	public String getWebSite() {
		return webSite;
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}

	public String getListingDate() {
		return listingDate;
	}

	public void setListingDate(String listingDate) {
		this.listingDate = listingDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getMarketID() {
		return marketID;
	}

	public void setMarketID(String marketID) {
		this.marketID = marketID;
	}

	public String getCurrencyID() {
		return currencyID;
	}

	public void setCurrencyID(String currencyID) {
		this.currencyID = currencyID;
	}

	public String getInstrumentName() {
		return instrumentName;
	}

	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}

	public String getInstrumentCName() {
		return instrumentCName;
	}

	public void setInstrumentCName(String instrumentCName) {
		this.instrumentCName = instrumentCName;
	}

	/**
	 * Returns instrumentCName for zh_CN or zh_TW and instrumentName for any other value, including
	 * null, because == never dereferences language. There is no fallback: zh_TW with only
	 * instrumentName set returns null.
	 */
	public String getInstrumentName(Language language) {
		if (language == Language.zh_CN || language == Language.zh_TW) {
			return instrumentCName;
		} else {
			return instrumentName;
		}
	}

	/**
	 * Text as supplied; no fee is calculated from the lot spread rows.
	 */
	public String getHandlingFee() { return handlingFee; }

	public void setHandlingFee(String handlingFee) { this.handlingFee = handlingFee; }

	public List<IPOLotSpreadDetail> getLotSpreadDetails() {
		return lotSpreadDetails;
	}
	public void setLotSpreadDetails(List<IPOLotSpreadDetail> lotSpreadDetails) {
		this.lotSpreadDetails = lotSpreadDetails;
	}
}
