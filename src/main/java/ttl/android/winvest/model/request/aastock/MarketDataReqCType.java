package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * The root name given here, not the class name, decides the XML element; strict false makes
 * reading tolerate unmapped elements.
 */
@Root(name = "AAMarketDataReq_CType", strict = false)
public class MarketDataReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = 6172213439706998210L;

	/** The instrument id. */
	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String mvInstrumentID;

	/**
	 * Sets the instrument id.
	 * 
	 * @param instrumentID
	 *            the new instrument id
	 */
	public void setInstrumentID(String instrumentID) {
		// Passing null drops instrumentID from the output.
		this.mvInstrumentID = instrumentID;
	}

	/**
	 * Gets the instrument id.
	 * 
	 * @return the instrument id
	 */
	public String getInstrumentID() {
		return mvInstrumentID;
	}
}
