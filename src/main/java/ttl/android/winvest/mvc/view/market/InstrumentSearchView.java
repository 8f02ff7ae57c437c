/*
 * Marker view contract for instrument search that declares nothing beyond ViewBase.
 */
package ttl.android.winvest.mvc.view.market;

import ttl.android.winvest.mvc.view.ViewBase;

public interface InstrumentSearchView extends ViewBase{
	
}
