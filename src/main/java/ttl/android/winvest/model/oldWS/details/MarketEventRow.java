/*
 * Maps one LoopRowValue row, a dated event tied to an instrument and entitlement, into string
 * fields that the Simple XML framework fills and the getters only read.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Non-strict, so unknown child elements are ignored. Every field is optional, so a row missing any
 * tag still parses and that getter returns null.
 */
@Root(name = "LoopRowValue", strict = false)
public class MarketEventRow implements Serializable {
	private static final long serialVersionUID = -4736712942600281445L;

	@Element(name = "EVENTDATE", required = false)
	private String mvEventDate;

	@Element(name = "CATYPE", required = false)
	private String mvCaType;

	@Element(name = "DESCRIPTION", required = false)
	private String mvDescription;

	@Element(name = "INSTRUMENTID", required = false)
	private String mvInstrumentID;

	@Element(name = "INSTRUMENTNAME", required = false)
	private String mvInstrumentName;

	@Element(name = "ENTITLEMENTID", required = false)
	private String mvEntitlementID;

	public String getEventDate() {
		return mvEventDate;
	}

	public String getCaType() {
		return mvCaType;
	}

	public String getDescription() {
		return mvDescription;
	}

	public String getInstrumentID() {
		return mvInstrumentID;
	}

	public String getInstrumentName() {
		return mvInstrumentName;
	}

	public String getEntitlementID() {
		return mvEntitlementID;
	}

}
