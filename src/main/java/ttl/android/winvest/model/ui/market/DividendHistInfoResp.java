/*
 * Wraps a dividend-history reply for one instrument: its ID and name, a last-update string, and a
 * list of DividendHistLoopResp rows with one event per row. The setter keeps the caller's list
 * reference, so later changes to that list show through the getter.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class DividendHistInfoResp extends UIModelBase{
	private static final long serialVersionUID = 7941067131070795200L;
	
	private String instrumentID;
	private String instrumentName;
	/**
	 * Null until set, and stored without sorting, unlike the closing dates in EarnSummResp.
	 */
	private List<DividendHistLoopResp> dividendHistInfoList;
	private String lastUpdate;
	
	public String getInstrumentID() {
		return instrumentID;
	}

	public void setInstrumentID(String instrumentID) {
		this.instrumentID = instrumentID;
	}

	public String getInstrumentName() {
		return instrumentName;
	}

	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}

	public List<DividendHistLoopResp> getDividendHistInfoList() {
		return dividendHistInfoList;
	}

	public void setDividendHistInfoList(List<DividendHistLoopResp> dividendHistInfoList) {
		this.dividendHistInfoList = dividendHistInfoList;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
}
