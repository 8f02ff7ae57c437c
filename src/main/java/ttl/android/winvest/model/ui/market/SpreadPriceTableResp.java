/*
 * Holds the two sides of a price spread table, ask and bid, each as a copy-on-write list of
 * SpreadTableItemResp.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpreadPriceTableResp implements Serializable {

	private static final long serialVersionUID = 7850338694403616268L;
	
	/**
	 * Both lists start empty and not null. A copy-on-write list lets readers iterate a snapshot
	 * while another thread adds or removes items. A setter can still replace a list with null.
	 */
	CopyOnWriteArrayList<SpreadTableItemResp> askQueue = new CopyOnWriteArrayList<SpreadTableItemResp>();
	CopyOnWriteArrayList<SpreadTableItemResp> bidQueue = new CopyOnWriteArrayList<SpreadTableItemResp>();
	public void setAskQueue(CopyOnWriteArrayList<SpreadTableItemResp> askQueue) {
		this.askQueue = askQueue;
	}
	public void setBidQueue(CopyOnWriteArrayList<SpreadTableItemResp> bidQueue) {
		this.bidQueue = bidQueue;
	}
	public CopyOnWriteArrayList<SpreadTableItemResp> getAskQueue() {
		return askQueue;
	}
	public CopyOnWriteArrayList<SpreadTableItemResp> getBidQueue() {
		return bidQueue;
	}
	
	
}
