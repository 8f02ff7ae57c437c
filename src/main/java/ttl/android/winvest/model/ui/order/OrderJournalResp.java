/*
 * Holds a set of order journal rows together with a counter; both can be set through the
 * two-argument constructor or through the setters.
 */
package ttl.android.winvest.model.ui.order;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class OrderJournalResp extends UIModelBase {
	private static final long serialVersionUID = 9036167402686829362L;
	
	private int loopCounter;
	private List<OrderInfoResp> loopRows;
	
	public OrderJournalResp()
	{
		
	}
	
	public OrderJournalResp(int loopCounter, List<OrderInfoResp> loopRows)
	{
		// The counter is stored as passed and never compared with loopRows.size(), so the two can
		// disagree.
		this.loopCounter = loopCounter;
		this.loopRows = loopRows;
	}

	public int getLoopCounter() {
		return loopCounter;
	}

	public void setLoopCounter(int loopCounter) {
		this.loopCounter = loopCounter;
	}

	public List<OrderInfoResp> getLoopRows() {
		return loopRows;
	}

	public void setLoopRows(List<OrderInfoResp> loopRows) {
		this.loopRows = loopRows;
	}
	
}
