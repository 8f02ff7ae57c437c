/*
 * Declares three admin operations (disclaimer update, portfolio enquiry and transaction history),
 * each returning a servlet response model. AdminService implements it and adds further calls that
 * are reachable only through the concrete class.
 */
package ttl.android.winvest.service.admin;

import java.util.Date;

import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.admin.PortfolioEnquiryResp;
import ttl.android.winvest.model.ui.admin.TransactionHistoryResp;
import ttl.android.winvest.model.ui.admin.UpdateDisclaimerResp;

/**
 * Interface to sub system admin service of Winvest.
 */
public interface IAdminService {

	UpdateDisclaimerResp updateDisclaimer(boolean agreeDisclaimer, Language language);
	 
	PortfolioEnquiryResp getPortfolio(Language language);
	
	TransactionHistoryResp getTransactionHistory(Date startDate, Date endDate, String transactionType, MarketID marketID, String instrumentID, Language language);
	
}
