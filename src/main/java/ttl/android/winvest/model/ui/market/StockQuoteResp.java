/*
 * Wraps a single StockQuoteInfoResp with a timestamp string and an int real flag, defaulting to 0,
 * on top of UIModelBase; the quote is null until setQuote is called.
 */
package ttl.android.winvest.model.ui.market;

import ttl.android.winvest.model.ui.UIModelBase;

public class StockQuoteResp extends UIModelBase {

	private static final long serialVersionUID = -5485453917298202666L;
	/* TIME STAMP */
	protected String timeStamp;

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	/* is real */
	protected int real = 0;

	public int getReal() {
		return real;
	}

	public void setReal(int real) {
		this.real = real;
	}

	protected StockQuoteInfoResp quote;

	public StockQuoteInfoResp getQuote() {
		return quote;
	}

	public void setQuote(StockQuoteInfoResp quote) {
		this.quote = quote;
	}
}
