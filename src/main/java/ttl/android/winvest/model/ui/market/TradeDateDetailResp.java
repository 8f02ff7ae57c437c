/*
 * Holds one market's trading calendar: the market id text, the current and last trade dates, and a
 * list of trade dates, all stored as given.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TradeDateDetailResp implements Serializable {

	private static final long serialVersionUID = -131785077498297327L;

	/* Market ID */
	private String market = null;

	/**
	 * Returns the raw market string rather than a MarketID as the other classes do, and its setter
	 * is named setMarket.
	 */
	public String getMarketID() {
		return this.market;
	}

	/* Current Trade Date */
	private Date currentTradeDate;

	public Date getCurrentTradeDate() {
		return currentTradeDate;
	}

	/* Trade Date */
	private List<Date> tradeDates;

	/**
	 * Null until setTradeDates is called.
	 */
	public List<Date> getTradeDates() {
		return tradeDates;
	}

	/* Last Trade Date */
	private Date lastTradeDate;

	public Date getLastTradeDate() {
		return lastTradeDate;
	}

	public void setLastTradeDate(Date lastTradeDate) {
		this.lastTradeDate = lastTradeDate;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public void setCurrentTradeDate(Date currentTradeDate) {
		this.currentTradeDate = currentTradeDate;
	}

	public void setTradeDates(List<Date> tradeDates) {
		this.tradeDates = tradeDates;
	}
}
