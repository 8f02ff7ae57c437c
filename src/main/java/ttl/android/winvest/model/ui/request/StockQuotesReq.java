/*
 * Carries a list of instrument id strings. The setter keeps the given list reference and the
 * getter returns that same reference, so later changes to the list show through.
 */
package ttl.android.winvest.model.ui.request;

import java.util.List;

public class StockQuotesReq extends UIReqBaseModel {

	private static final long serialVersionUID = -8302784922590237343L;

	private List<String> instrumentIds;

	public List<String> getInstrumentIDs() {
		return instrumentIds;
	}

	public void setInstrumentIDs(List<String> instrumentIds) {
		this.instrumentIds = instrumentIds;
	}

}
