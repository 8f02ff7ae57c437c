/*
 * Carries a single chart URL string, null until setChartUrl is called.
 */
package ttl.android.winvest.model.ui.market;

import ttl.android.winvest.model.ui.UIModelBase;

public class StockChartUrlResp extends UIModelBase{
	private static final long serialVersionUID = 5200650262740533355L;
	
	private String chartUrl;

	public void setChartUrl(String chartUrl) {
		this.chartUrl = chartUrl;
	}

	public String getChartUrl() {
		return chartUrl;
	}
}
