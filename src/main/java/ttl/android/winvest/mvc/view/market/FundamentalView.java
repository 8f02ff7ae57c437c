/*
 * Fundamentals view contract in which each data set arrives as its own response object through its
 * own setter: market data, company profile, financial ratios, cash flow, earnings summary, balance
 * sheet, profit and loss, and corporate info. Because of this an implementer can fill each section
 * on its own, in any order. A boolean flag also controls the stock shortcut button.
 */
package ttl.android.winvest.mvc.view.market;

import ttl.android.winvest.model.ui.market.BalanceSheetResp;
import ttl.android.winvest.model.ui.market.CashFlowResp;
import ttl.android.winvest.model.ui.market.CompanyProfileResp;
import ttl.android.winvest.model.ui.market.CorporateInfoResp;
import ttl.android.winvest.model.ui.market.EarnSummResp;
import ttl.android.winvest.model.ui.market.FinancialRatioResp;
import ttl.android.winvest.model.ui.market.MarketDataResp;
import ttl.android.winvest.model.ui.market.ProfitLossResp;
import ttl.android.winvest.mvc.view.ViewBase;

public interface FundamentalView extends ViewBase {
	
	/**
	 * Takes a primitive boolean, while MarketDataView's method of the same name takes a boxed
	 * Boolean that could be null.
	 */
	public void setIsStockShortCutButtonEnable(boolean isStockShortCutButtonEnable);
	
	public void setMarketDataInfo(MarketDataResp marketDataInfo);
	
	public void setCompanyProfile(CompanyProfileResp comProfile);
	
	public void setFinancialRatio(FinancialRatioResp finRatio);			
	
	public void setCashFlowInfo(CashFlowResp cashFlow);
			
	public void setEarnSummInfo(EarnSummResp earnSumInfo);
	
	public void setBalanceSheet(BalanceSheetResp balanceSheet);

	public void setProfitLoss(ProfitLossResp profitLoss);

	public void setCorporateInfo(CorporateInfoResp corporateInfo);

}
