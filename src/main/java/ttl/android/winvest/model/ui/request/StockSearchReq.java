/*
 * Holds one instrument search keyword string alongside the inherited session, language and market
 * settings, stored and returned unchanged.
 */
package ttl.android.winvest.model.ui.request;

public class StockSearchReq extends UIReqBaseModel {

	private static final long serialVersionUID = 3017026358060279576L;

	private String instrumentKeyword;

	public String getInstrumentKeyword() {
		return instrumentKeyword;
	}

	public void setInstrumentKeyword(String instrumentKeyword) {
		this.instrumentKeyword = instrumentKeyword;
	}

}
