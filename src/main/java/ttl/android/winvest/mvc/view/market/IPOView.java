/*
 * IPO view contract that takes IPO stock lists for each stage (status, open, listed, submitted,
 * proceeded), the details of one IPO, the applied entitlements, and an IPO document given as a
 * File.
 */
package ttl.android.winvest.mvc.view.market;

import java.io.File;
import java.util.List;

import ttl.android.winvest.model.ui.market.ApplyForIPOResp;
import ttl.android.winvest.model.ui.market.IPODetailsEnquiryResp;
import ttl.android.winvest.model.ui.market.IPOStockCType;
import ttl.android.winvest.mvc.view.ViewBase;

public interface IPOView  extends ViewBase{
	
	public void setIPO_PDF(File ipoDoc);
	
	public void setIpoStatus(List<IPOStockCType> ipoStatus);
	
	public void setIpoOpens(List<IPOStockCType> ipoOpens);
	
	public void setIpoListeds(List<IPOStockCType> ipoListeds);
	
	public void setIpoDetails(IPODetailsEnquiryResp ipoDetails);
	
	public void setAppliedEntitlements(List<String> appliedEntitlements);
	
	public void setSubmittedIPOStatus(List<IPOStockCType> submittedIPOStatus);
	
	public void setProceedIPOs(List<IPOStockCType> proceedIPOs);
	
	/**
	 * Hands over the confirm-or-cancel flag and the apply response together, so the implementer
	 * gets both in one call.
	 */
	public void setConfirmOrCancel(boolean confirmOrCancel, ApplyForIPOResp applyResp);
}
