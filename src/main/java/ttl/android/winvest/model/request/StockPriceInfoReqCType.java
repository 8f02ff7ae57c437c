package ttl.android.winvest.model.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Purpose: Give stock price info Description:
 * 
 */
@Root(name = "StockPriceInfoReq_CType", strict = false)
public class StockPriceInfoReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = 4988339717645646720L;

	/**
	 * Both elements are optional, so a request with neither set still serializes, just without
	 * them.
	 */
	@Element(name = "instrumentID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvInstrumentID;

	/**
	 * Instrument and market are sent as independent strings, and nothing here checks that they
	 * belong together.
	 */
	@Element(name = "marketID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	private String mvMarketID;

	/**
	 * @return the mvInstrumentID
	 */
	public String getInstrumentID() {
		return mvInstrumentID;
	}

	/**
	 * @param pmInstrumentID
	 *            the mvInstrumentID to set
	 */
	public void setInstrumentID(String pmInstrumentID) {
		this.mvInstrumentID = pmInstrumentID;
	}

	/**
	 * @return the mvMarketID
	 */
	public String getMarketID() {
		return mvMarketID;
	}

	/**
	 * @param pmMarketID
	 *            the mvMarketID to set
	 */
	public void setMarketID(String pmMarketID) {
		this.mvMarketID = pmMarketID;
	}

}
