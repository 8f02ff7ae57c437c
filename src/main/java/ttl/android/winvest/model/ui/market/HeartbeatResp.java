/*
 * Adds no fields or methods to UIModelBase; only its type sets this reply apart.
 */
package ttl.android.winvest.model.ui.market;

import ttl.android.winvest.model.ui.UIModelBase;

public class HeartbeatResp extends UIModelBase {
	private static final long serialVersionUID = -8383243162973615984L;
}
