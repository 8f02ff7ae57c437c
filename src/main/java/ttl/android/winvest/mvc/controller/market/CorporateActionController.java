/*
 * Holds the view it is built with and passes each corporate action query, keyed only by instrument
 * code, to a CorporateActionService that each controller creates for itself.
 */
package ttl.android.winvest.mvc.controller.market;

import ttl.android.winvest.mvc.view.market.CorporateActionView;
import ttl.android.winvest.service.market.CorporateActionService;

public class CorporateActionController {
	
	private CorporateActionView view;
    private CorporateActionService corporateActionService = new CorporateActionService();
    
    public CorporateActionController(CorporateActionView view){
		this.view = view;
	}
    
    public void queryCorporateActions(final String instrumentCode){
		corporateActionService.queryCorporateActions(instrumentCode);
	}
}
