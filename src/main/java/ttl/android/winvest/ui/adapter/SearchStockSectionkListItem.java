/*
 * Search result row that wraps one stock search response; setting the response also copies its
 * market ID and symbol into the base item, and the search adapter reads them on row taps.
 */
package ttl.android.winvest.ui.adapter;

import ttl.android.winvest.model.ui.market.StockSearchInfoResp;

public class SearchStockSectionkListItem extends ttlBaseOrderSectionListItem{
	
	private static final long serialVersionUID = 1285973297119563774L;
	private StockSearchInfoResp instrument =null;
	
	
	
	public void setInstrument(StockSearchInfoResp instrument) {
		this.instrument = instrument;
		if(this.instrument!=null){
			setMarketID(instrument.getMarketID());
			setInstrumentCode(instrument.getSymbol());
		}
	}

	public StockSearchInfoResp getInstrument() {
		return instrument;
	}
}
