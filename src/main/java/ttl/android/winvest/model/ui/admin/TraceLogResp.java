/*
 * Adds no members of its own beyond a serialVersionUID.
 */
package ttl.android.winvest.model.ui.admin;

import ttl.android.winvest.model.ui.UIModelBase;

public class TraceLogResp extends UIModelBase {

	private static final long serialVersionUID = 8361599480204916884L;
}
