/*
 * Callback for menu page events: the result of deleting a page, wiring a menu item's click, and
 * page change progress.
 */
package ttl.android.winvest.ui.common;

import ttl.android.winvest.custom_control.ttlMenuPageControl;
import ttl.android.winvest.ui.adapter.DragMenuItem;

public interface OnUpdatePageMenuListener {
	public void onPageDelete(ttlMenuPageControl pageControl, boolean bSuccess);
	public void addOnMenuClickListener(DragMenuItem mi);
	public void onChange(int nFrom, boolean bFinish);
}
