/*
 * Simple XML request body with two optional string elements, instrumentID and marketID, in the
 * shared namespace; neither is checked, and a null one is left out of the XML.
 */
package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Asks for the information of one instrument of a market.
 */
@Root(name = "InstrumentInfoHKReq_CType", strict = false)
public class InstrumentInfoHKReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 2270036059657999716L;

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
	 * The market is sent as its own element beside the instrument ID.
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

}
