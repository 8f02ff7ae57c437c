/*
 * Binds a login view to the shared admin controller base and adds no behaviour of its own.
 */
package ttl.android.winvest.mvc.controller.admin;

import ttl.android.winvest.mvc.view.admin.LoginView;

public class LoginController extends AdminController {
	
	public LoginController(LoginView view){
		super(view);
	}
	
}
