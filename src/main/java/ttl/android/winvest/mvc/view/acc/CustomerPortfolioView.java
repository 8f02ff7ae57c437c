/*
 * Declares what the portfolio screen must accept besides the ViewBase calls: one account balance
 * response and a list of instrument holdings.
 */
package ttl.android.winvest.mvc.view.acc;

import java.util.List;

import ttl.android.winvest.model.ui.admin.AccountBalanceEnquiryResp;
import ttl.android.winvest.model.ui.admin.PortfolioInstrumentInfoResp;
import ttl.android.winvest.mvc.view.ViewBase;

public interface CustomerPortfolioView  extends ViewBase{
	
	public void setAccountBalance(AccountBalanceEnquiryResp accountBalance);
	public void setPortfolioInstrumentList(List<PortfolioInstrumentInfoResp> portfolioInstrumentList);
}
