/*
 * Reads a transaction history reply into a list of TransactionHistoryItem rows and returns that
 * list itself through getItems.
 */
package ttl.android.winvest.model.response;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.TransactionHistoryItem;

@Root(name = "", strict = false)
public class TransactionHistoryRespCType extends BaseResponseCType {

    private static final long serialVersionUID = -5261757059960746294L;

    /**
     * Without inline, the rows are expected inside one LoopRows wrapper element; an absent wrapper
     * leaves items null.
     */
    @ElementList(name = "LoopRows", required = false, type = TransactionHistoryItem.class)
    private List<TransactionHistoryItem> items;

    /**
     * @return the items
     */
    public List<TransactionHistoryItem> getItems() {
        return items;
    }

}
