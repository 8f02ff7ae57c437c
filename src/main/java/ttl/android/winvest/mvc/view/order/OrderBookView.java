/*
 * Order book view contract: SetData takes the order list, and showProgressDialog is declared again
 * from ViewBase with the same signature.
 */
package ttl.android.winvest.mvc.view.order;

import java.util.List;

import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.mvc.view.ViewBase;

public interface OrderBookView extends ViewBase {
	
	public void SetData(List<OrderInfoResp> orderBookList);
	
	@Override
	public void showProgressDialog(final String message);
}
