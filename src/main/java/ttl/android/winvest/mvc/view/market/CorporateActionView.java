/*
 * Marker view contract for corporate actions that adds nothing beyond the ViewBase calls.
 */
package ttl.android.winvest.mvc.view.market;

import ttl.android.winvest.mvc.view.ViewBase;

public interface CorporateActionView extends ViewBase {

}
