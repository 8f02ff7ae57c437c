/*
 * Holds a portfolio enquiry result: a client ID, a warning message, a list of per-instrument
 * entries and a map from string keys to BigDecimal market values. Each is stored and returned as
 * the given reference, with no copying and no totals computed here.
 */
package ttl.android.winvest.model.ui.admin;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class PortfolioEnquiryResp extends UIModelBase {
	private static final long serialVersionUID = 2193499096360670786L;
	/**
	 * These three fields are protected, unlike currencyMarketValue, so subclasses can read and
	 * assign them directly.
	 */
	protected String clientID;
	protected String warningMessage;
	protected List<PortfolioInstrumentInfoResp> instrumentInfoList;
	private HashMap<String, BigDecimal> currencyMarketValue;

	public String getClientID() {
		return clientID;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public List<PortfolioInstrumentInfoResp> getInstrumentInfoList() {
		return instrumentInfoList;
	}

	public void setInstrumentInfoList(
			List<PortfolioInstrumentInfoResp> instrumentInfoList) {
		this.instrumentInfoList = instrumentInfoList;
	}

	public String getWarningMessage() {
		return warningMessage;
	}

	public void setWarningMessage(String warningMessage) {
		this.warningMessage = warningMessage;
	}

	public HashMap<String, BigDecimal> getCurrencyMarketValue() {
		return currencyMarketValue;
	}

	/**
	 * Typed as HashMap rather than Map, so callers must pass a HashMap or a subclass of it. The
	 * reference is kept as given.
	 */
	public void setCurrencyMarketValue(
			HashMap<String, BigDecimal> currencyMarketValue) {
		this.currencyMarketValue = currencyMarketValue;
	}
}
