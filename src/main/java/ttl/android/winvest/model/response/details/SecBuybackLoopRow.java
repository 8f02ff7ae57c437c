/*
 * Maps one secBuybackLoopList element to a row of event ID, announce and buyback dates, high and
 * low prices, currency and quantity. Simple constructs the row with the no-argument constructor,
 * then writes each field from the child element named in its annotation. The getters and setters
 * just read and replace those fields.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
    @Namespace(reference = "http://ws.itrade.com/"),
    @Namespace(prefix= "ns2", reference = "http://ws.itrade.com/")
 })
@Root(name="secBuybackLoopList", strict=false)
public class SecBuybackLoopRow implements  Serializable { 
	private static final long serialVersionUID = -7000046773970206190L;

	// The field and accessors say EventID while the element is eventId. The explicit name keeps
	// the mapping working regardless of that case difference.
	@Element(required=false, name="eventId")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvEventID;
    
    @Element(required=false, name="announceDate")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvAnnounceDate;
    
    // Dates arrive and stay as raw strings, so their format is whatever the server sends. Any
    // comparison or display formatting happens in calling code.
    @Element(required=false, name="buybackDate")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvBuybackDate;
    
    // Prices and quantity are strings too, so convert them before arithmetic. Expect null when an
    // element is missing, because every element is optional.
    @Element(required=false, name="highPrice")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvHighPrice;
    
    @Element(required=false, name="lowPrice")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvLowPrice;
    
    @Element(required=false, name="currency")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvCurrency;
    
    @Element(required=false, name="quantity")
    @Namespace(reference = "http://ws.itrade.com/")
	protected String mvQuantity;
    
    public SecBuybackLoopRow() {
    }

	public String getEventID() {
		return mvEventID;
	}

	public void setEventID(String mvEventID) {
		this.mvEventID = mvEventID;
	}

	public String getAnnounceDate() {
		return mvAnnounceDate;
	}

	public void setAnnounceDate(String mvAnnounceDate) {
		this.mvAnnounceDate = mvAnnounceDate;
	}

	public String getBuybackDate() {
		return mvBuybackDate;
	}

	public void setBuybackDate(String mvBuybackDate) {
		this.mvBuybackDate = mvBuybackDate;
	}

	public String getHighPrice() {
		return mvHighPrice;
	}

	public void setHighPrice(String mvHighPrice) {
		this.mvHighPrice = mvHighPrice;
	}

	public String getLowPrice() {
		return mvLowPrice;
	}

	public void setLowPrice(String mvLowPrice) {
		this.mvLowPrice = mvLowPrice;
	}

	public String getCurrency() {
		return mvCurrency;
	}

	public void setCurrency(String mvCurrency) {
		this.mvCurrency = mvCurrency;
	}

	public String getQuantity() {
		return mvQuantity;
	}

	public void setQuantity(String mvQuantity) {
		this.mvQuantity = mvQuantity;
	}

}
