/*
 * Maps an ItradeWS reply whose TransactionHistoryItem rows sit inside one LoopRows wrapper
 * element, unlike the inline lists of similar replies; items stays null if that wrapper is absent.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.TransactionHistoryItem;

@Root(name="ItradeWS", strict=false)
public class OldWSTransactionHistoryResp extends OldWSBaseModel {

	private static final long serialVersionUID = -2607150026615327275L;

	@ElementList(name="LoopRows", required=false, type=TransactionHistoryItem.class)
	private List<TransactionHistoryItem> items;
	
	/**
	 * @return the items
	 */
	public List<TransactionHistoryItem> getItems() {
		return items;
	}
	
}
