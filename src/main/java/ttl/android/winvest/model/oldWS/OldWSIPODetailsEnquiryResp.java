/*
 * Holds one IPO's detail reply, read by Simple XML from an ItradeWS root as a flat set of optional
 * text elements plus a wrapped LOTSPREADDETAIL list. Elements not listed here are ignored because
 * the root is not strict, and an absent element leaves its field null. Each getter hands back its
 * field unchanged, with no parsing or checking.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.IPODetailLotSpreadDetail;

@Root(name="ItradeWS", strict = false)
public class OldWSIPODetailsEnquiryResp extends OldWSBaseModel{

	private static final long serialVersionUID = 5914058220244371139L;

	@Element(name ="INSTRUMENTID", required = false)
	private String mvInstrumentID;
	
	@Element(name ="ENTITLEMENTID", required = false)
	private String mvEntitlementID;
	
	/**
	 * Share counts, prices, dates and times are all kept as strings, so a caller that needs a
	 * number or date must parse it and handle text that does not parse.
	 */
	@Element(name ="NUMBEROFOFFERSHARES", required = false)
	private String mvNumberOfOfferShareS;
	
	@Element(name ="NUMBEROFPUBLICOFFERSHARES", required = false)
	private String mvNumberOfPublicofferShares;
	
	@Element(name ="MINOFFERPRICE", required = false)
	private String mvMinOfferPrice;
	
	@Element(name ="MAXOFFERPRICE", required = false)
	private String mvMaxOfferPrice;
	
	@Element(name ="CONFIRMEDPRICE", required = false)
	private String mvConfirmedPrice;
	
	/**
	 * The end date and end time arrive as separate elements, and the EIPO pair below is a second,
	 * independent pair; joining a date with its time is left to the caller.
	 */
	@Element(name ="ENDDATE", required = false)
	private String mvEndDate;
	
	@Element(name ="ENDTIME", required = false)
	private String mvEndTime;
	
	@Element(name ="EIPOENDDATE", required = false)
	private String mvEIPOEndDate;
	
	@Element(name ="EIPOENDTIME", required = false)
	private String mvEIPOEndTime;
	
	@Element(name ="STATUS", required = false)
	private String mvStatus;
	
	/**
	 * There are two prospectus fields, one for each language element, and either may be null on
	 * its own.
	 */
	@Element(name ="PROSPECTUS", required = false)
	private String mvProspectus;
	
	@Element(name ="CHINESEPROSPECTUS", required = false)
	private String mvChineseProspectus;
	
	@Element(name ="WEBSITE", required = false)
	private String mvWebSite;
	
	@Element(name ="LISTINGDATE", required = false)
	private String mvListingDate;
	
	@Element(name ="REMARK", required = false)
	private String mvRemark;
	
	@Element(name ="MARKETID", required = false)
	private String mvMarketID;
	
	@Element(name ="CURRENCYID", required = false)
	private String mvCurrencyID;
	
	/**
	 * Field names differ from element names here: INSTRUMENTSHORTNAME fills mvInstrumentName and
	 * INSTRUMENTCHINESESHORTNAME fills mvInstrumentCName.
	 */
	@Element(name ="INSTRUMENTSHORTNAME", required = false)
	private String mvInstrumentName;
	
	@Element(name ="INSTRUMENTCHINESESHORTNAME", required = false)
	private String mvInstrumentCName;
	
	/**
	 * The handling fee is text as well, and its getter sits last in the class, out of field order.
	 */
	@Element(name ="HANDLINGFEE", required = false)
	private String mvHandlingFee;
	
	/**
	 * Unlike the other fields, this list is public, so callers can read or replace it directly.
	 * Simple XML fills it when LOTSPREADDETAIL is present; otherwise it stays at the explicit
	 * null.
	 */
	@ElementList(name="LOTSPREADDETAIL", required = false, type = IPODetailLotSpreadDetail.class)
	public List<IPODetailLotSpreadDetail> mvLotSpreadDetails=null;

	/**
	 * @return the instrumentID
	 */
	public String getInstrumentID() {
		return mvInstrumentID;
	}

	/**
	 * @return the entitlementID
	 */
	public String getEntitlementID() {
		return mvEntitlementID;
	}

	/**
	 * @return the numberOfOfferShareS
	 */
	public String getNumberOfOfferShareS() {
		return mvNumberOfOfferShareS;
	}

	/**
	 * @return the numberOfPublicofferShares
	 */
	public String getNumberOfPublicofferShares() {
		return mvNumberOfPublicofferShares;
	}

	/**
	 * @return the minOfferPrice
	 */
	public String getMinOfferPrice() {
		return mvMinOfferPrice;
	}

	/**
	 * @return the maxOfferPrice
	 */
	public String getMaxOfferPrice() {
		return mvMaxOfferPrice;
	}

	/**
	 * @return the confirmedPrice
	 */
	public String getConfirmedPrice() {
		return mvConfirmedPrice;
	}

	/**
	 * @return the endDate
	 */
	public String getEndDate() {
		return mvEndDate;
	}

	/**
	 * @return the endTime
	 */
	public String getEndTime() {
		return mvEndTime;
	}

	/**
	 * @return the eIPOEndDate
	 */
	public String getEIPOEndDate() {
		return mvEIPOEndDate;
	}

	/**
	 * @return the eIPOEndTime
	 */
	public String getEIPOEndTime() {
		return mvEIPOEndTime;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return mvStatus;
	}

	/**
	 * @return the prospectus
	 */
	public String getProspectus() {
		return mvProspectus;
	}

	/**
	 * @return the chineseProspectus
	 */
	public String getChineseProspectus() {
		return mvChineseProspectus;
	}

	/**
	 * @return the webSite
	 */
	public String getWebSite() {
		return mvWebSite;
	}

	/**
	 * @return the listingDate
	 */
	public String getListingDate() {
		return mvListingDate;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return mvRemark;
	}

	/**
	 * @return the marketID
	 */
	public String getMarketID() {
		return mvMarketID;
	}

	/**
	 * @return the currencyID
	 */
	public String getCurrencyID() {
		return mvCurrencyID;
	}

	/**
	 * @return the instrumentName
	 */
	public String getInstrumentName() {
		return mvInstrumentName;
	}

	/**
	 * @return the instrumentCName
	 */
	public String getInstrumentCName() {
		return mvInstrumentCName;
	}

	/**
	 * @return the lotSpreadDetails
	 */
	public List<IPODetailLotSpreadDetail> getLotSpreadDetails() {
		return mvLotSpreadDetails;
	}
	
	/**
	 * @return the mvHandlingFee
	 */
	public String getHandlingFee() {
		return mvHandlingFee;
	}

	
}
