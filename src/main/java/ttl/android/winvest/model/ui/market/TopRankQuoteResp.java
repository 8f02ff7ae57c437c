/*
 * Wraps a list of TopRankQuoteLoopResp rows with a timestamp string and an int real flag on top of
 * UIModelBase.
 */
package ttl.android.winvest.model.ui.market;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class TopRankQuoteResp extends UIModelBase {

	private static final long serialVersionUID = 5275720553457503325L;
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

	protected List<TopRankQuoteLoopResp> quotes;

	/**
	 * The list is null until setQuotes is called, and the setter stores the caller's list
	 * reference.
	 */
	public List<TopRankQuoteLoopResp> getQuotes() {
		return quotes;
	}

	public void setQuotes(List<TopRankQuoteLoopResp> quotes) {
		this.quotes = quotes;
	}

}
