package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Renaming the class does not change the XML because the root name is fixed here; unknown elements
 * are ignored on read.
 */
@Root(name = "AAProfitLossReq_CType", strict = false)
public class ProfitLossReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = 7786620782368275108L;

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
		// A null value is left out, not sent empty.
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
