/*
 * Wraps a list of StockPriceLoopValueResp rows; the list is null until setStockPriceLoopList is
 * called.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class StockPriceInfoResp extends UIModelBase {

	private static final long serialVersionUID = 1879283837699376692L;

	private List<StockPriceLoopValueResp> stockPriceLoopList;

	public List<StockPriceLoopValueResp> getStockPriceLoopList() {
		return stockPriceLoopList;
	}

	public void setStockPriceLoopList(
			List<StockPriceLoopValueResp> stockPriceLoopList) {
		this.stockPriceLoopList = stockPriceLoopList;
	}
}
