/*
 * Records that the user accepted the disclaimer. The update is sent on a background task with the
 * current language, and the view's callBack then runs on the UI thread. If the update throws, the
 * error is logged and callBack is not called.
 */
package ttl.android.winvest.mvc.controller.admin;

import ttl.android.utility.Logr;
import ttl.android.winvest.WinvestBackgroundTaskManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.mvc.view.admin.DisclaimerView;
import ttl.android.winvest.service.admin.AdminService;

public class DisclaimerController extends AdminController {
	
	private DisclaimerView view;
	private AdminService adminService2 = new AdminService();
	
	public DisclaimerController(DisclaimerView view) {
		super(view);
		this.view = view;
	}

	public void setAccept() {
		try {
			WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {
				
				@Override
				public void run() {
					try {
						adminService2.updateDisclaimer(true, WinvestPreferenceManager.getInstance().getLanguage());
						view.runUI(new Runnable() {
							
							@Override
							public void run() {
								view.callBack();
							}
						});
					} catch (Exception e) {
						Logr.e(Thread.currentThread().getName(), e.toString());
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
