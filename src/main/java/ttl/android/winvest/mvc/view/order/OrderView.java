/*
 * Order view contract that takes a current price as a BigDecimal and a boolean result.
 */
package ttl.android.winvest.mvc.view.order;

import java.math.BigDecimal;

import ttl.android.winvest.mvc.view.ViewBase;

public interface OrderView  extends ViewBase{
	
	public void setStockPriceInfo(BigDecimal currentPrice);
	
	public void setResult(boolean result);
}
