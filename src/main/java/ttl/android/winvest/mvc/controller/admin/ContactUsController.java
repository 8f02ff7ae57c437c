/*
 * Fetches the contact list on the caller's thread and hands it to the view, or shows the service's
 * error dialog instead. A null response leaves the view unchanged, and any exception is only
 * printed.
 */
package ttl.android.winvest.mvc.controller.admin;

import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.ui.admin.ContactUsResp;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.view.admin.ContactUsView;
import ttl.android.winvest.service.admin.AdminService;

public class ContactUsController {
	private ContactUsView view;
	private AdminService adminService = new AdminService();
	
	public ContactUsController(ContactUsView view){
		this.view = view;
	}
	
	public void getContactUs(){
		try {
			ContactUsResp response = adminService.getContactUs();
			if(response != null){
				if(WinvestServicesValidatorManager.isSuccessStatus(response)){
					view.setContacts(response.getItems());
				} else{
					DialogMessage dialogMessage =  WinvestServicesValidatorManager.getDialogMessage(response);
					view.setReturnMessage(dialogMessage);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
