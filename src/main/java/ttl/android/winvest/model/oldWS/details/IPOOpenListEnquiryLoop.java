/*
 * Holds one LOOP_ELEMENT record of an IPO open-list reply. The Simple XML framework fills its
 * private fields by reflection, and the getters only read them. Each value stays the raw text of
 * its element, so prices and dates are neither parsed nor checked here. A missing element leaves
 * its field null.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Because strict is false, extra child elements in the record are skipped instead of failing the
 * whole read, so unknown tags can appear beside the mapped ones.
 */
@Root(name = "LOOP_ELEMENT", strict = false)
public class IPOOpenListEnquiryLoop implements Serializable {
	private static final long serialVersionUID = 7677950327504585264L;

	@Element(name = "ENTITLEMENTID", required = false)
	private String mvEntitlementID;

	@Element(name = "INSTRUMENTID", required = false)
	private String mvInstrumentID;

	@Element(name = "LISTINGDATE", required = false)
	private String mvListingDate;

	@Element(name = "STATUS", required = false)
	private String mvStatus;

	@Element(name = "MINOFFERPRICE", required = false)
	private String mvMinOfferPrice;

	@Element(name = "MAXOFFERPRICE", required = false)
	private String mvMaxOfferPrice;

	@Element(name = "MARKETID", required = false)
	private String mvMarketID;

	@Element(name = "CURRENCYID", required = false)
	private String mvCurrencyID;

	/**
	 * The short-name tag fills mvInstrumentName and INSTRUMENTCHINESENAME below fills
	 * mvInstrumentCName; the getter names follow the fields, not the tags.
	 */
	@Element(name = "INSTRUMENTSHORTNAME", required = false)
	private String mvInstrumentName;

	@Element(name = "CONFIRMEDPRICE", required = false)
	private String mvConfirmedPrice;

	@Element(name = "INSTRUMENTCHINESENAME", required = false)
	private String mvInstrumentCName;

	public String getInstrumentID() {
		return mvInstrumentID;
	}

	public String getEntitlementID() {
		return mvEntitlementID;
	}

	public String getStatus() {
		return mvStatus;
	}

	public String getListingDate() {
		return mvListingDate;
	}

	public String getMinOfferPrice() {
		return mvMinOfferPrice;
	}

	public String getMaxOfferPrice() {
		return mvMaxOfferPrice;
	}

	public String getConfirmedPrice(){
		return mvConfirmedPrice;
	}

	public String getMarketID() {
		return mvMarketID;
	}

	public String getCurrencyID() {
		return mvCurrencyID;
	}

	public String getInstrumentName() {
		return mvInstrumentName;
	}
	
	public String getInstrumentCName() {
		return mvInstrumentCName;
	}

}
