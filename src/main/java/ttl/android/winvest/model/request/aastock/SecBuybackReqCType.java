/*
 * Holds an optional instrument ID for the AASecBuybackReq_CType request, which Simple XML maps to
 * and from XML. Because strict is false, unknown elements are skipped when the XML is read back.
 */
package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.request.BaseRequsetCType;

@Root(name = "AASecBuybackReq_CType", strict = false)
public class SecBuybackReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 8280681814756331949L;
	/**
	 * A missing element leaves this field null on read, and a null value is left out of the
	 * written XML.
	 */
	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String mvInstrumentID;

	public void setInstrumentID(String instrumentID) {
		this.mvInstrumentID = instrumentID;
	}

	public String getInstrumentID() {
		return mvInstrumentID;
	}
}
