/*
 * Wraps the list of promotional messages returned by a query, storing and returning the caller's
 * list reference as is, or null if it was never set.
 */
package ttl.android.winvest.model.ui.message;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class QueryPromoMessagesResp extends UIModelBase {
	private static final long serialVersionUID = 3814173270368580652L;
	
	private List<PromoMessagesLoopResp> eMessages;

	public List<PromoMessagesLoopResp> getEMessages() {
		return eMessages;
	}

	public void setEMessages(List<PromoMessagesLoopResp> messages) {
		this.eMessages = messages;
	}
	
}
