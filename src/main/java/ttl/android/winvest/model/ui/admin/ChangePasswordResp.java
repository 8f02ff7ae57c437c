/*
 * Password-change response that adds nothing to UIModelBase but a serialVersionUID.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.winvest.model.ui.UIModelBase;

public class ChangePasswordResp extends UIModelBase {
	private static final long serialVersionUID = -7314721772801736261L;
}
