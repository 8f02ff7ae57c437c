/*
 * Wraps a financial-ratio reply for one instrument: its ID and name, a last-update string, and a
 * list of FinancialRatioLoopResp rows. Each accessor reads or writes its field directly. The list
 * reference is kept as passed in, unsorted and not copied, so changes the caller makes later show
 * through getFinancialRatioList.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class FinancialRatioResp extends UIModelBase{
	private static final long serialVersionUID = 2531540485928049970L;
	
	private String instrumentID;
	private String instrumentName;
	/**
	 * Null until set; an empty list and a null list remain distinct to callers.
	 */
	private List<FinancialRatioLoopResp> financialRatioList;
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
	public String getLastUpdate() {
		return lastUpdate;
	}
	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
	public List<FinancialRatioLoopResp> getFinancialRatioList() {
		return financialRatioList;
	}
	public void setFinancialRatioList(List<FinancialRatioLoopResp> financialRatioList) {
		this.financialRatioList = financialRatioList;
	}
}
