package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * The same namespace URI is declared twice, once unprefixed and once under the ns2 prefix, so both
 * spellings refer to one namespace.
 */
@NamespaceList({ @Namespace(reference = "http://ws.itrade.com/"),
        @Namespace(prefix = "ns2", reference = "http://ws.itrade.com/") })
@Root(name = "dividendHistLoopList", strict = false)
public class DividendHistLoopRow implements Serializable {

	// Fixed serialization id; changing it, or changing a field's type, makes rows serialized
	// earlier fail to deserialize.
	private static final long serialVersionUID = -6350565822220631555L;
	// Fields are matched by the annotation's name, not by the Java field name, so renaming
	// mvEventId is harmless but changing "eventId" stops it being filled; required = false lets a
	// row without this element load with null here instead of failing.
	@Element(name = "eventId", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvEventId;
	@Element(name = "announceDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvAnnounceDate;
	@Element(name = "yearEnd", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvYearEnd;
	@Element(name = "event", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvEvent;
	@Element(name = "particular", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvParticular;
	@Element(name = "currency", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvCurrency;
	@Element(name = "ordinaryDividend", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvOrdinaryDividend;
	@Element(name = "specialDividend", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvSpecialDividend;
	@Element(name = "option", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvOption;
	// exDate, bookCloseStart, bookCloseEnd and payDate stay plain text in whatever format the
	// response uses; nothing here checks their format or their order.
	@Element(name = "exDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvExDate;
	@Element(name = "bookCloseStart", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvBookCloseStart;
	@Element(name = "bookCloseEnd", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvBookCloseEnd;
	@Element(name = "payDate", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvPayDate;

	// Returns the stored text as is, which is null when the element was absent.
	public String getEventId() {
		return mvEventId;
	}

	// Setters store any value, including null or an empty string, without checks.
	public void setEventId(String value) {
		this.mvEventId = value;
	}

	public String getAnnounceDate() {
		return mvAnnounceDate;
	}

	public void setAnnounceDate(String value) {
		this.mvAnnounceDate = value;
	}

	public String getYearEnd() {
		return mvYearEnd;
	}

	public void setYearEnd(String value) {
		this.mvYearEnd = value;
	}

	public String getEvent() {
		return mvEvent;
	}

	public void setEvent(String value) {
		this.mvEvent = value;
	}

	public String getParticular() {
		return mvParticular;
	}

	public void setParticular(String value) {
		this.mvParticular = value;
	}

	public String getCurrency() {
		return mvCurrency;
	}

	public void setCurrency(String value) {
		this.mvCurrency = value;
	}

	public String getOrdinaryDividend() {
		return mvOrdinaryDividend;
	}

	public void setOrdinaryDividend(String value) {
		this.mvOrdinaryDividend = value;
	}

	public String getSpecialDividend() {
		return mvSpecialDividend;
	}

	public void setSpecialDividend(String value) {
		this.mvSpecialDividend = value;
	}

	public String getOption() {
		return mvOption;
	}

	public void setOption(String value) {
		this.mvOption = value;
	}

	public String getExDate() {
		return mvExDate;
	}

	public void setExDate(String value) {
		this.mvExDate = value;
	}

	public String getBookCloseStart() {
		return mvBookCloseStart;
	}

	public void setBookCloseStart(String value) {
		this.mvBookCloseStart = value;
	}

	public String getBookCloseEnd() {
		return mvBookCloseEnd;
	}

	public void setBookCloseEnd(String value) {
		this.mvBookCloseEnd = value;
	}

	public String getPayDate() {
		return mvPayDate;
	}

	// Last setter; like the others, it overwrites whatever the parse put into the field.
	public void setPayDate(String value) {
		this.mvPayDate = value;
	}

}
