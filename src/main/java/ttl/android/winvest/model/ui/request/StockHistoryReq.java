/*
 * Holds one instrument id string, set and read through the InstrumentID accessors, plus the
 * inherited request settings.
 */
package ttl.android.winvest.model.ui.request;

public class StockHistoryReq extends UIReqBaseModel {

	private static final long serialVersionUID = 6519482331282229698L;
	private String instrumentId;

	public String getInstrumentID() {
		return instrumentId;
	}

	public void setInstrumentID(String instrumentId) {
		this.instrumentId = instrumentId;
	}

}
