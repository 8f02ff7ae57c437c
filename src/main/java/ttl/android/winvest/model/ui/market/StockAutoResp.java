/*
 * Wraps the list of StockAutoLoopResp entries and never leaves it null on construction.
 */
package ttl.android.winvest.model.ui.market;

import java.util.ArrayList;
import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class StockAutoResp extends UIModelBase {

	private static final long serialVersionUID = -7221956672714715017L;
	
	private List<StockAutoLoopResp> stockAutoList;

	public StockAutoResp() {
		super();
		// Starts empty so callers can add entries right away, until a setter replaces it.
		stockAutoList = new ArrayList<StockAutoLoopResp>();
	}
	public List<StockAutoLoopResp> getStockAutoList() {
		return stockAutoList;
	}
	public void setStockAutoList(List<StockAutoLoopResp> stockAutoList) {
		this.stockAutoList = stockAutoList;
	}

}
