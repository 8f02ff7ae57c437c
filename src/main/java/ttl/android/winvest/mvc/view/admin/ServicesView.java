/*
 * Services view contract that receives the list of service function items to show, plus the
 * ViewBase calls.
 */
package ttl.android.winvest.mvc.view.admin;

import java.util.List;

import ttl.android.winvest.model.ui.admin.ServicesItemResp;
import ttl.android.winvest.mvc.view.ViewBase;

public interface ServicesView extends ViewBase{
	
	public void setServicesFunctions(List<ServicesItemResp> servicesFunctions);

}
