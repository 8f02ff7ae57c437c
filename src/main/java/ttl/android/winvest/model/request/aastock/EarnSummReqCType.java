package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * The request of Earnings Summary (Request Schema)
 * 
 */

@Root(name = "AAEarnSummReq_CType", strict = false)
public class EarnSummReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = 1998881234317336963L;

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
		// A null id is allowed; with required set to false, the instrumentID element is left out
		// of the written request rather than sent empty.
		this.mvInstrumentID = instrumentID;
	}

	/**
	 * Gets the instrument id.
	 * 
	 * @return the instrument id
	 */
	public String getInstrumentID() {
		// Null until the setter runs.
		return mvInstrumentID;
	}
}
