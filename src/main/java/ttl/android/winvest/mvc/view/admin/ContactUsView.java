/*
 * View contract that receives the list of contact entries to show, plus the ViewBase calls.
 */
package ttl.android.winvest.mvc.view.admin;

import java.util.List;

import ttl.android.winvest.model.ui.admin.ContactUsItemResp;
import ttl.android.winvest.mvc.view.ViewBase;

public interface ContactUsView  extends ViewBase{

	public void setContacts(List<ContactUsItemResp> contacts);
	
}
