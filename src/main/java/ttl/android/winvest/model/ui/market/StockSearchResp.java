/*
 * Carries a search's result list together with a Date timestamp and an int searchResult that
 * defaults to 0.
 */
package ttl.android.winvest.model.ui.market;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class StockSearchResp extends UIModelBase {

	private static final long serialVersionUID = 3481862204297137263L;

	/**
	 * Starts as an empty ArrayList, so getStockList returns a list rather than null unless
	 * setStockList is given null; the setter stores the caller's list reference.
	 */
	private List<StockSearchInfoResp> stockList = new ArrayList<StockSearchInfoResp>();

	public List<StockSearchInfoResp> getStockList() {
		return stockList;
	}

	public void setStockList(List<StockSearchInfoResp> stockList) {
		this.stockList = stockList;
	}

	/* TIME STAMP */
	private Date timeStamp;

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	/* search result */
	private int searchResult;

	public int getSearchResult() {
		return searchResult;
	}

	public void setSearchResult(int searchResult) {
		this.searchResult = searchResult;
	}
}
