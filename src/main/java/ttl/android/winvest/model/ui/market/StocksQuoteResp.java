/*
 * Holds quotes for several instruments both as a list and as a string-keyed map, each with its own
 * setter, plus a timestamp string and an int real flag.
 */
package ttl.android.winvest.model.ui.market;

import java.util.HashMap;
import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class StocksQuoteResp extends UIModelBase {

	private static final long serialVersionUID = 3567224240213635026L;
	/* TIME STAMP */
	protected String timeStamp;

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	/* is real */
	protected int real;

	public int getReal() {
		return real;
	}

	public void setReal(int real) {
		this.real = real;
	}

	protected List<StockQuoteInfoResp> quotes;

	public List<StockQuoteInfoResp> getQuotes() {
		return quotes;
	}

	/**
	 * Despite its singular name this setter replaces the whole quotes list, which is null until it
	 * is called.
	 */
	public void setQuote(List<StockQuoteInfoResp> quotess) {
		this.quotes = quotess;
	}

	/* HashMap quote */
	private HashMap<String, StockQuoteInfoResp> quoteMap = new HashMap<String, StockQuoteInfoResp>();

	/**
	 * The map starts empty, and nothing here copies entries between it and the quotes list.
	 */
	public HashMap<String, StockQuoteInfoResp> getQuoteMap() {
		return quoteMap;
	}

	public void setQuoteMap(HashMap<String, StockQuoteInfoResp> quoteMap) {
		this.quoteMap = quoteMap;
	}

}
