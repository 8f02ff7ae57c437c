/*
 * Pairs one dividend history record with the expanded or collapsed flag that the list adapter
 * toggles on click.
 */
package ttl.android.winvest.ui.adapter;

import java.io.Serializable;

import ttl.android.winvest.model.ui.market.DividendHistLoopResp;

public class DividendHistItem implements Serializable {
	
	private static final long serialVersionUID = -5980405059540959576L;

	private boolean expand = false;
	
	private String eventId;
	
	private DividendHistLoopResp dividendHistInfo;
	
	public DividendHistItem(DividendHistLoopResp dividendHistInfo,boolean isExpand) {
		this.expand = isExpand;
		// The event id is copied once here; a later setDividendHistInfo does not update it, and
		// the adapter matches clicks against this copy.
		this.eventId = dividendHistInfo.getEventId();
		this.dividendHistInfo = dividendHistInfo;
	}
	
	public boolean isExpand() {
		return expand;
	}

	public void setIsExpand(boolean expand) {
		this.expand = expand;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public DividendHistLoopResp getDividendHistInfo() {
		return dividendHistInfo;
	}

	public void setDividendHistInfo(DividendHistLoopResp dividendHistInfo) {
		this.dividendHistInfo = dividendHistInfo;
	}
}
