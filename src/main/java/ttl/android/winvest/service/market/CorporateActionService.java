/*
 * Sends one entitlement code to the corporate action enquiry servlet, with the language taken from
 * the preference manager, and returns the typed response.
 */
package ttl.android.winvest.service.market;

import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.ui.market.CorporateActionEnquiryResp;
import ttl.android.winvest.model.ui.request.CorporateActionReq;
import ttl.android.winvest.servlet.ServletFactory;

/**
 * Corporate Action service. 
 * */
public class CorporateActionService {
	/**
	 * Fetched once per service object, but getLanguage is called on each query, so a request uses
	 * whatever language the manager reports at that moment.
	 */
	private WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance(); 
	
	/**
	 * Query Corporate Action History.
	 * 
	 * @param entitlementCode the entitlement code
	 * */
	public CorporateActionEnquiryResp queryCorporateActions(String entitlementCode){
		CorporateActionReq req = new CorporateActionReq();
		req.setEntitlementID(entitlementCode);
		req.setLanguage(this.preferenceManager.getLanguage());
		
		CorporateActionEnquiryResp resp = (CorporateActionEnquiryResp) ServletFactory
				.getInstance().newInstance(
						"HKSMobileCorporateActionEnquiry",
						req).execute();		
		return resp;
	}	
}
