package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * The root element name is fixed here, so renaming the class leaves the XML unchanged; strict
 * false lets reading ignore elements this class does not map.
 */
@Root(name = "AAFinancialRatioReq_CType", strict = false)
public class FinancialRatioReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = -5182986156288303939L;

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
		// Null is allowed and leaves the element out.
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
