/*
 * Callback that receives a list of order number strings to act on.
 */
package ttl.android.winvest.ui.common;

import java.util.List;

public interface IOrderNotifyListener{
	public abstract void notifyOrders(List<String> orderNumVect);
}
