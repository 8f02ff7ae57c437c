/*
 * Error-report response that adds nothing to UIModelBase except its serialVersionUID.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.winvest.model.ui.UIModelBase;

public class ErrorReportResp extends UIModelBase {
	private static final long serialVersionUID = 8361599480204916884L;
}
