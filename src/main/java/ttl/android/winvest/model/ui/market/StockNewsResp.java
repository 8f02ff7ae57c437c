/*
 * Wraps the list of StockNewLoopResp entries and creates it empty on construction.
 */
package ttl.android.winvest.model.ui.market;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class StockNewsResp extends UIModelBase {

	private static final long serialVersionUID = 3481862204297137263L;
	
	private List<StockNewLoopResp> stockNewList;

	public StockNewsResp() {
		super();
		// Non-null from the start, so callers can add entries until a setter replaces the list.
		stockNewList = new ArrayList<StockNewLoopResp>();
	}

	public List<StockNewLoopResp> getStockNewList() {
		return stockNewList;
	}

	public void setStockNewList(List<StockNewLoopResp> stockNewList) {
		this.stockNewList = stockNewList;
	}
}
