/*
 * Groups the trade-date details of several markets in one list, which is null until
 * setMarketTradeDates is called.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class TradeDateResp extends UIModelBase {

	private static final long serialVersionUID = -131785077498297327L;

	private List<TradeDateDetailResp> marketTradeDates;

	public List<TradeDateDetailResp> getMarketTradeDates() {
		return marketTradeDates;
	}

	public void setMarketTradeDates(List<TradeDateDetailResp> marketTradeDates) {
		this.marketTradeDates = marketTradeDates;
	}
}
