/*
 * Simple XML request body for an order history query: client, market, instrument and a time range,
 * all optional strings that are left out when null.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Asks for the orders of a period, optionally of one market and instrument.
 */
@Root(name = "OrderHistoryReq_CType", strict = false)
public class OrderHistoryReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 5437735173798396162L;

	@Element(name = "clientID", required = false)
	@Namespace(reference = NameSpace)
	private String ClientID;

	public String getClientID() {
		return ClientID;
	}

	public void setClientID(String clientID) {
		this.ClientID = clientID;
	}

	/**
	 * Market and instrument may be left null, and then their elements are not written.
	 */
	@Element(name = "marketID", required = false)
	@Namespace(reference = NameSpace)
	private String MarketID;

	public String getMarketID() {
		return MarketID;
	}

	public void setMarketID(String marketID) {
		this.MarketID = marketID;
	}

	@Element(name = "instrumentID", required = false)
	@Namespace(reference = NameSpace)
	private String InstrumentID;

	public String getInstrumentID() {
		return InstrumentID;
	}

	public void setInstrumentID(String instrumentID) {
		this.InstrumentID = instrumentID;
	}

	/**
	 * fromTime and toTime are strings in whatever form the caller sets; nothing here checks their
	 * order or format.
	 */
	@Element(name = "fromTime", required = false)
	@Namespace(reference = NameSpace)
	private String FromTime;

	public String getFromTime() {
		return FromTime;
	}

	public void setFromTime(String fromTime) {
		this.FromTime = fromTime;
	}

	@Element(name = "toTime", required = false)
	@Namespace(reference = NameSpace)
	private String ToTime;

	public String getToTime() {
		return ToTime;
	}

	public void setToTime(String toTime) {
		this.ToTime = toTime;
	}

}
