/*
 * Builds the menu items for the services screen from one of two sources, chosen by the company
 * property LoopInstallFunction. One source is the local list of function infos, each converted by
 * Winvest. The other is a remote list fetched from the URL in the Link property. The result is
 * registered as pending installs and also returned; it is empty if the remote call fails or
 * returns no items. Runs on the caller's thread and catches no exceptions.
 */
package ttl.android.winvest.mvc.controller.admin;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.admin.ServicesInfoResp;
import ttl.android.winvest.model.ui.admin.ServicesItemResp;
import ttl.android.winvest.model.ui.request.ServicesReq;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.view.admin.ServicesView;
import ttl.android.winvest.service.admin.AdminService;
import ttl.android.winvest.ui.adapter.DragMenuItem;
import ttl.android.winvest.ui.common.model.FunctionInfo;

public class ServicesController {
	private ServicesView view;
	private AdminService adminService = new AdminService();
	
	public ServicesController(ServicesView view){
		this.view = view;
	}
	
	public List<DragMenuItem> getServicesFunctions(){
		List<DragMenuItem> menuItems = new ArrayList<DragMenuItem>();
		
		// The property must hold a Boolean. A null value throws NullPointerException on unboxing,
		// and any other type throws ClassCastException.
		if((Boolean) Winvest.getInstance().getCompanyProperty("LoopInstallFunction")){
			List<FunctionInfo> fncInfos = Winvest.getInstance().getServicesFunctions();
			FunctionInfo functionInfo;
			for(int i=0;i<fncInfos.size();i++){
				functionInfo = fncInfos.get(i);
				menuItems.add(Winvest.getInstance().getDragItemFor(functionInfo));
			}
		} else{
			String path = (String) Winvest.getInstance().getCompanyProperty("Link");
			Language requestLanguage = WinvestPreferenceManager.getInstance().getLanguage();
			ServicesReq requestParam = new ServicesReq();
			requestParam.setLanguage(requestLanguage);
			requestParam.setServicesUrl(path);
			ServicesInfoResp response = adminService.getServicesFunctions(requestParam);
			if(WinvestServicesValidatorManager.isSuccessStatus(response)){
				List<ServicesItemResp> itemList = response.getServicesItems();
				// A null or empty item list yields no menu items, but the empty list still reaches
				// setPendingInstalls below.
				if(!Utils.isNullOrEmpty(itemList)){
					for(ServicesItemResp item : itemList){
						DragMenuItem dragItem = new DragMenuItem();
						// The argument order is package name, class name, scheme, and whatever
						// reads the item must use the same order.
						dragItem.setFunctionArgument(new String[]{item.getPackageName(),item.getClassName(),item.getScheme()});
						dragItem.setFunctionText(item.getLabelName());
						dragItem.setFunctionImageName(item.getImageUrl());
						// Every remote item opens the same target activity and differs only by its
						// activity code. For example, an item with code "A1" gets "100032.A1".
						dragItem.setTargetActivity(Winvest.getInstance().getTargetActivityClass("100032"));
						dragItem.setActivityCode("100032."+item.getCode());
						// Remote items are marked as deletable, as not needing login and as not
						// native.
						dragItem.setIsDelete(true);
						dragItem.setLoginRequire(false);
						dragItem.setNative(false);
						menuItems.add(dragItem);
					}
				}
			} else{
				DialogMessage dialogMessage = WinvestServicesValidatorManager.getDialogMessage(response);
				view.setReturnMessage(dialogMessage);
			}
		}
		// Reached on every path, so a failed remote fetch passes an empty list here as well.
		Winvest.getInstance().setPendingInstalls(menuItems);
		return menuItems;
	}
}
