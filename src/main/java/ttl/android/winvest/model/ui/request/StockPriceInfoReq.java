/*
 * Holds one instrument id string, set and read through the InstrumentID accessors, plus the
 * inherited session, language and market settings.
 */
package ttl.android.winvest.model.ui.request;

public class StockPriceInfoReq extends UIReqBaseModel {

	private static final long serialVersionUID = 6203449759093729247L;
	private String instrumentId;

	public String getInstrumentID() {
		return instrumentId;
	}

	public void setInstrumentID(String instrumentId) {
		this.instrumentId = instrumentId;
	}

}
