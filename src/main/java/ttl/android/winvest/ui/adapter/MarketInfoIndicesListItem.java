/*
 * Holds one index row for MarketInfoIndicesListAdapter, copied from a MarketIndexLoopResp. The
 * description becomes the name, and the last figure and price change are parsed into BigDecimal.
 * The percentage change stays a string so the adapter can show it as received.
 */
package ttl.android.winvest.ui.adapter;

import java.math.BigDecimal;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;

/**
 * List item for {@link MarketInfoIndicesListAdapter}
 *
 */
public class MarketInfoIndicesListItem extends ttlBaseOrderSectionListItem {
	
	private static final long serialVersionUID = 1985916269786076961L;
	
	
	private String stockName;
	private BigDecimal lastFig;
	private BigDecimal change;
	private String pctChange;

	public MarketInfoIndicesListItem(MarketIndexLoopResp vo){
		// A null response leaves every field null, and the adapter reads these fields through the
		// getters.
		if (vo!=null){
			this.stockName = vo.getDesp();
			this.lastFig = Utils.parseBigDecimal(vo.getLastFig());
			this.change = Utils.parseBigDecimal(vo.getPriceChange());
			this.pctChange = vo.getPricePercentChange();
		}
	}
	
	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}
	
	public BigDecimal getLastFig() {
		return lastFig;
	}

	public void setLastFig(BigDecimal lastFig) {
		this.lastFig = lastFig;
	}
	
	public BigDecimal getChange() {
		return change;
	}

	public void setChange(BigDecimal change) {
		this.change = change;
	}
	
	public String getPctChange() {
		return pctChange;
	}

	public void setPctChange(String pctChange) {
		this.pctChange = pctChange;
	}
	
}
