/*
 * Market event view contract that receives the list of event entries, set per month as the method
 * name states.
 */
package ttl.android.winvest.mvc.view.market;

import java.util.List;

import ttl.android.winvest.model.ui.market.MarketEventLoopResp;
import ttl.android.winvest.mvc.view.ViewBase;

public interface MarketEventView extends ViewBase {
	
	public void setMarketEventsByMonth(List<MarketEventLoopResp> results);
	
}
