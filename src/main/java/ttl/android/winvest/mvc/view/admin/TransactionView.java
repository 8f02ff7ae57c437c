/*
 * Transaction view contract with two list setters: transaction history items, and order history,
 * which uses the OrderInfoResp type that the order book also takes.
 */
package ttl.android.winvest.mvc.view.admin;

import java.util.List;

import ttl.android.winvest.model.ui.admin.TransactionHistoryItemResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.mvc.view.ViewBase;

public interface TransactionView extends ViewBase{
	
	public void setTransactions(List<TransactionHistoryItemResp> transactions);
	
	public void setOrderHistory(List<OrderInfoResp> orderHistory);
}
