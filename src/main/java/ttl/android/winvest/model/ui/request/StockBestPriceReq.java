/*
 * Carries one instrument id string through the InstrumentID accessors, alongside the inherited
 * session, language and market settings.
 */
package ttl.android.winvest.model.ui.request;

public class StockBestPriceReq extends UIReqBaseModel {

	private static final long serialVersionUID = 8192167295350101634L;
	private String instrumentId;

	public String getInstrumentID() {
		return instrumentId;
	}

	public void setInstrumentID(String instrumentId) {
		this.instrumentId = instrumentId;
	}

}
