/*
 * Wraps a list of StockHistoryInfoResp records; the list is null until setHistorys is called.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class StockAllHistoryResp extends UIModelBase {

	private static final long serialVersionUID = -7198772655934214944L;

	private List<StockHistoryInfoResp> historys;

	public List<StockHistoryInfoResp> getHistorys() {
		return historys;
	}

	public void setHistorys(List<StockHistoryInfoResp> historys) {
		this.historys = historys;
	}
}
