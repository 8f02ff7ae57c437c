/*
 * Reports whether a watch-list request succeeded, as one flag that stays false until setIsSuccess
 * sets it.
 */
package ttl.android.winvest.model.ui.market;

import ttl.android.winvest.model.ui.UIModelBase;

public class WatchListResp extends UIModelBase {
	private static final long serialVersionUID = -7420536668537426801L;
	
	private boolean success = false;
	
	public boolean isSccuess() {
		return success;
	}
	public void setIsSuccess(boolean success) {
		this.success = success;
	}
	
}
