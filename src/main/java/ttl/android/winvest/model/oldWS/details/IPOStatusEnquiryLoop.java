/*
 * Holds one LOOP_ELEMENT record of an IPO subscription-status reply, mapped from child elements by
 * the Simple XML framework. Each field is public as well as exposed through a getter, so code can
 * read or overwrite values directly. Nothing here validates the values or keeps them consistent,
 * and absent elements stay null.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Unlike IPOOpenListEnquiryLoop, this root keeps the default strict mode, so a child element with
 * no matching field makes deserialization throw instead of being ignored.
 */
@Root(name = "LOOP_ELEMENT")
public class IPOStatusEnquiryLoop implements Serializable {
	private static final long serialVersionUID = 7251685425960143892L;

	@Element(name = "CLIENTID", required = false)
	public String mvClientID;

	@Element(name = "MARKETID", required = false)
	public String mvMarketID;

	@Element(name = "INSTRUMENTID", required = false)
	public String mvInstrumentID;

	@Element(name = "CURRENCYID", required = false)
	public String mvCurrencyID;

	@Element(name = "ENTITLEMENTID", required = false)
	public String mvEntitlementID;

	@Element(name = "APPLIEDQTY", required = false)
	public String mvAppliedQTY;

	@Element(name = "MAXOFFERPRICE", required = false)
	public String mvMaxOfferPrice;

	@Element(name = "SUBSCRIPTIONID", required = false)
	public String mvSubscriptionID;

	@Element(name = "INSTRUMENTSHORTNAME", required = false)
	public String mvInstrumentName;

	@Element(name = "INPUTDATE", required = false)
	public String mvInputDate;

	/**
	 * The Chinese name is read from INSTRUMENTCHINESESHORTNAME, a different tag from the
	 * INSTRUMENTCHINESENAME used by IPOOpenListEnquiryLoop.
	 */
	@Element(name = "INSTRUMENTCHINESESHORTNAME", required = false)
	public String mvInstrumentCName;

	@Element(name = "STATUS", required = false)
	public String mvStatus;

	@Element(name = "MINOFFERPRICE", required = false)
	public String mvMinOfferPrice;

	public String getInstrumentID() {
		return mvInstrumentID;
	}

	public String getSubscriptionID() {
		return mvSubscriptionID;
	}

	public String getEntitlementID() {
		return mvEntitlementID;
	}

	public String getClientID() {
		return mvClientID;
	}

	public String getAppliedQTY() {
		return mvAppliedQTY;
	}

	public String getMinOfferPrice() {
		return mvMinOfferPrice;
	}

	public String getMaxOfferPrice() {
		return mvMaxOfferPrice;
	}

	public String getInputDate() {
		return mvInputDate;
	}

	public String getStatus() {
		return mvStatus;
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
