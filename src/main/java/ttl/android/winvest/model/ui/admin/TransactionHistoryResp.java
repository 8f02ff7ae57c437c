/*
 * Carries two independent history lists, transaction items and order entries, each stored and
 * returned by reference.
 */
package ttl.android.winvest.model.ui.admin;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;
import ttl.android.winvest.model.ui.order.OrderInfoResp;

public class TransactionHistoryResp extends UIModelBase {

	private static final long serialVersionUID = 6069500993594773221L;

	private List<TransactionHistoryItemResp> transactionHistoryList;
	/**
	 * Set and read separately from the transaction list. Either may be null, and unlike
	 * PromotionResp no sorting is applied on read.
	 */
	private List<OrderInfoResp> orderHistoryList;

	public void setTransactionHistoryList(
			List<TransactionHistoryItemResp> transactionHistoryList) {
		this.transactionHistoryList = transactionHistoryList;
	}

	public List<TransactionHistoryItemResp> getTransactionHistoryList() {
		return transactionHistoryList;
	}

	public void setOrderHistoryList(List<OrderInfoResp> orderHistoryList) {
		this.orderHistoryList = orderHistoryList;
	}

	public List<OrderInfoResp> getOrderHistoryList() {
		return orderHistoryList;
	}
}
