package ttl.android.winvest.ui.adm;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.ttlGridView;
import ttl.android.view.ttlHorizontalScrollView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioGroup;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.custom_control.ttlFundamentalCombinateTextView;
import ttl.android.winvest.model.ui.market.BalanceSheetLoopResp;
import ttl.android.winvest.model.ui.market.CashFlowLoopResp;
import ttl.android.winvest.model.ui.market.DividendHistInfoResp;
import ttl.android.winvest.model.ui.market.EarnSummLoopResp;
import ttl.android.winvest.model.ui.market.ProfitLossLoopResp;
import ttl.android.winvest.model.ui.market.SecBuybackInfoResp;
import ttl.android.winvest.mvc.controller.market.FundamentalController;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.ClosingDateFling;
import ttl.android.winvest.ui.adapter.FundamentalMenuItemAdapter;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.adapter.ttlBaseFlingAdapter;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.model.FundamentalTabInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class FundamentalActivity extends ttlBaseDragActivity implements FundamentalView, RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnKeyBoardQuoteListner, onFundamentalMenuChangeListener,OnWheelHorizontalChangedListener {

	private Map<String, BalanceSheetLoopResp> balanceSheetCache;

	private Map<String, ProfitLossLoopResp> profitLossCache;

	private Map<String, CashFlowLoopResp> cashFlowCache;

	private Map<String, EarnSummLoopResp> earnSummaryMap;

	private ttlLinearLayout bankSectionLayoutA, bankSectionLayoutB, bankSectionLayoutC, debtSectionLayout;

	private ttlTextView labelTextView;

	private ttlFundamentalCombinateTextView fixedAssetsValue, investmentView, currentAssetsValue, currentLiabilitiesValue, shareCapitalValue, reservesValue, equityValue, currencyValue, unitValue, auditorView;

	private ttlFundamentalCombinateTextView depositsGrowthValue, loansGrowthValue, otherAssetsValue, totalAssetsValue, otherLiabilitiesValue, liquidFundsValue, loansValue, depositsValue;

	private ttlFundamentalCombinateTextView inventoryValue, shortTermDebtValue, totalDebtValue, cashOnHandValue;

	private MarketFling marketFling2;
	private ttlTextView watchlistButton;

	private List<String> enabledTabTags;

	private int itemWidth;

	ttlHorizontalScrollView menuScrollView;

	private ttlRadioGroup menuRadioGroup;
	String currentSection;
	private PopupWindow popupWindow;
	private ttlGridView menuGridView;

	private ttlSectionRefreshListView dividendHistListView;

	private ttlSectionRefreshListView buybackListView;

	private FundamentalController controller;
	/**
	 * Updates Balance Sheet
	 * 
	 * @param balanceSheetA values for the left column
	 * @param balanceSheetB values for the right column
	 */
	private void updateBalanceSheet(BalanceSheetLoopResp balanceSheetA, BalanceSheetLoopResp balanceSheetB) {
		// isBank is decided only from the left column's deposits. Any value other than "0" after
		// trimming counts as a bank, so "0.00" still shows the bank sections. When balanceSheetA
		// is empty, isBank stays false, and the section visibility, label and left column keep
		// whatever the previous call set.
		boolean isBank = false;
		if (!Utils.isNullOrEmpty(balanceSheetA)) {
			if ("0".equalsIgnoreCase(Utils.trim(balanceSheetA.getDeposits()))) {
				isBank = false;
			} else {
				isBank = true;
			}

			bankSectionLayoutA.setVisibility((isBank) ? View.VISIBLE : View.GONE);
			bankSectionLayoutB.setVisibility((isBank) ? View.VISIBLE : View.GONE);
			bankSectionLayoutC.setVisibility((isBank) ? View.VISIBLE : View.GONE);

			debtSectionLayout.setVisibility((isBank) ? View.GONE : View.VISIBLE);

			// The same row is relabelled rather than swapped. Banks show other liabilities in it,
			// and everyone else shows total debt under the long-term debt label.
			String labelID = (isBank) ? "label_other_liabilities" : "label_long_term_debt";

			labelTextView.setLabelID(labelID);
			labelTextView.setText(languageManager.getLabel(labelID));

			fixedAssetsValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getFixAssets()));
			investmentView.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getInvest()));
			currentAssetsValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getCurrAssets()));
			currentLiabilitiesValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getCurrLiab()));
			shareCapitalValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getShareCap()));
			reservesValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getReserves()));
			equityValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getEquity()));
			currencyValue.setLeftTextValue((Utils.isNullOrEmpty(balanceSheetA.getCurrency())) ? "-" : getCurrencyLabel(balanceSheetA.getCurrency()));
			unitValue.setLeftTextValue((Utils.isNullOrEmpty(balanceSheetA.getUnit())) ? "-" : getUnitText(balanceSheetA.getUnit()));

			if (isBank) {
				otherAssetsValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getOtherAssets()));
				totalAssetsValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getTotalAss()));
				otherLiabilitiesValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getOtherLiab()));

				liquidFundsValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getLiquidFund()));
				loansValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getLoans()));
				depositsValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getDeposits()));

				// Growth figures go through formatPrice with amountFormat, while every other
				// balance sheet field uses formatQty.
				loansGrowthValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatPrice(balanceSheetA.getLoansGrowth(), amountFormat));
				depositsGrowthValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatPrice(balanceSheetA.getDepositsGrowth(), amountFormat));
			} else {
				// For non-banks this row shows total debt, so the same value appears here and in
				// totalDebtValue.
				otherLiabilitiesValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getTotalDebt()));

				inventoryValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getInventory()));
				cashOnHandValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getCash()));
				shortTermDebtValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getStDebt()));
				totalDebtValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getTotalDebt()));
			}

			auditorView.setLeftTextValue((Utils.isNullOrEmpty(balanceSheetA.getAuditor())) ? "-" : balanceSheetA.getAuditor());
		}

		if (!Utils.isNullOrEmpty(balanceSheetB)) {
			fixedAssetsValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getFixAssets()));
			investmentView.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getInvest()));
			currentAssetsValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getCurrAssets()));
			currentLiabilitiesValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getCurrLiab()));
			shareCapitalValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getShareCap()));
			reservesValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getReserves()));
			equityValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getEquity()));
			currencyValue.setRightTextValue((Utils.isNullOrEmpty(balanceSheetB.getCurrency())) ? "-" : getCurrencyLabel(balanceSheetB.getCurrency()));
			unitValue.setRightTextValue((Utils.isNullOrEmpty(balanceSheetB.getUnit())) ? "-" : getUnitText(balanceSheetB.getUnit()));

			// The right column follows the left column's bank decision, even if balanceSheetB's
			// own deposits would say otherwise.
			if (isBank) {
				otherAssetsValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getOtherAssets()));
				totalAssetsValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getTotalAss()));
				otherLiabilitiesValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getOtherLiab()));

				liquidFundsValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getLiquidFund()));
				loansValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getLoans()));
				depositsValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getDeposits()));
				loansGrowthValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatPrice(balanceSheetB.getLoansGrowth(), amountFormat));
				depositsGrowthValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatPrice(balanceSheetB.getDepositsGrowth(), amountFormat));
			} else {
				otherLiabilitiesValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getTotalDebt()));

				inventoryValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getInventory()));
				cashOnHandValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getCash()));
				shortTermDebtValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getStDebt()));
				totalDebtValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetB.getTotalDebt()));
			}

			auditorView.setRightTextValue((Utils.isNullOrEmpty(balanceSheetB.getAuditor())) ? "-" : balanceSheetB.getAuditor());
		} else {
			fixedAssetsValue.setRightTextValue("");
			investmentView.setRightTextValue("");
			currentAssetsValue.setRightTextValue("");
			currentLiabilitiesValue.setRightTextValue("");
			shareCapitalValue.setRightTextValue("");
			reservesValue.setRightTextValue("");
			equityValue.setRightTextValue("");
			currencyValue.setRightTextValue("");
			unitValue.setRightTextValue("");

			if (isBank) {
				otherAssetsValue.setRightTextValue("");
				totalAssetsValue.setRightTextValue("");
				otherLiabilitiesValue.setRightTextValue("");

				liquidFundsValue.setRightTextValue("");
				loansValue.setRightTextValue("");
				depositsValue.setRightTextValue("");
				loansGrowthValue.setRightTextValue("");
				depositsGrowthValue.setRightTextValue("");
			} else {
				otherLiabilitiesValue.setRightTextValue("");

				inventoryValue.setRightTextValue("");
				cashOnHandValue.setRightTextValue("");
				shortTermDebtValue.setRightTextValue("");
				totalDebtValue.setRightTextValue("");
			}
			auditorView.setRightTextValue("");
		}
	}

	/**
	 * gets unit text to display according to unit
	 * 
	 * @param unit
	 * @return
	 */
	private String getUnitText(String unit) {
		// Only "Mn" and "'000" are recognised, ignoring case. Any other unit displays "-".
		String unitToDisplay = "-";
		if ("Mn".equalsIgnoreCase(unit)) {
			unitToDisplay = languageManager.getLabel("label_mn");
		} else if ("'000".equalsIgnoreCase(unit)) {
			unitToDisplay = languageManager.getLabel("lable_k");
		}
		return unitToDisplay;
	}

	/**
	 * Sets the text color of the stock shortcut view depending on the value of <code>isPressed</code>
	 */
	@Override
	public void setIsStockShortCutButtonEnable(boolean isPressed) {
		if (watchlistButton != null) {
			String colorTheme;
			// A pressed shortcut uses the disabled colour. onThemeChanged is needed so the new
			// colour resource is applied.
			colorTheme = (isPressed) ? "market_add_watch_disable_font_color" : "market_add_watch_enable_font_color";
			watchlistButton.setTextColorRscID(colorTheme);
			watchlistButton.onThemeChanged();
		}
	}

	@Override
	public void onTagChange(String tag) {
		// The current section must be set before updateMenuSelection, which marks grid items
		// against it.
		currentSection = tag;
		if (popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
		updateMenuSelection();
		// RadioGroup.check ignores the id that is already checked. Clearing first makes sure the
		// check below reports a change even when the same tab is chosen again.
		menuRadioGroup.clearCheck();
		// The scroll is reset to the start first, and it is only shifted when there are more tabs
		// than the three that fit.
		menuScrollView.scrollTo(0, 0);
		if(enabledTabTags.size() > 3 ){
			menuScrollView.scrollTo(getTabScrollOffset(tag),0);
		}
		if("COMPANYPROFILE".equalsIgnoreCase(tag)){
			menuRadioGroup.check(R.id.btn_company_profile);
		}else
		if("CORPORATEINFORMATION".equalsIgnoreCase(tag)){
			menuRadioGroup.check(R.id.btn_corporate_information);
		}else
		if("SECURITESBUYBACK".equalsIgnoreCase(tag)){
			menuRadioGroup.check(R.id.btn_securites_buyback);
		}else
		if("MARKETDATA".equalsIgnoreCase(tag)){
			menuRadioGroup.check(R.id.btn_market_data);
		}else
		if("FINANCIALRATIOS".equalsIgnoreCase(tag)){
			menuRadioGroup.check(R.id.btn_financial_ratios);
		}else
		if("EARNINGSSUMMARY".equalsIgnoreCase(tag)){
			menuRadioGroup.check(R.id.btn_earnings_summary);
		}else
		if("DIVIDENDHISTORY".equalsIgnoreCase(tag)){
			menuRadioGroup.check(R.id.btn_dividend_history);
		}else
		if("PROFITLOSS".equalsIgnoreCase(tag)){
			menuRadioGroup.check(R.id.btn_profit_loss);
		}else
		if("CASHFLOW".equalsIgnoreCase(tag)){
			menuRadioGroup.check(R.id.btn_cash_flow);
		}else{
			menuRadioGroup.check(R.id.btn_balance_sheet);
		}
	}
	
	/**
	 * Returns the horizontal offset that keeps the tag one slot from the left edge, clamped so the
	 * last three tabs fill the view. For example, with 6 tabs and itemWidth 100: indexes 0 and 1
	 * give 0, index 2 gives 100, index 3 gives 200, and indexes 4 and 5 give 300. A tag that is
	 * not in the list has index -1 and gives itemWidth * -2.
	 */
	private int getTabScrollOffset(String tag){
		int index = -1; 
		index = enabledTabTags.indexOf(tag);
		return (index==0||index==1)?0:((index>(enabledTabTags.size()-3))?itemWidth*(enabledTabTags.size()-3):itemWidth*(index-1));
	}

	/**
	 * Flags exactly the items whose tag matches currentSection, ignoring case. If currentSection
	 * is null, no item is selected.
	 */
	private void updateMenuSelection() {
		FundamentalMenuItemAdapter adapter = (FundamentalMenuItemAdapter) menuGridView.getAdapter();
		for (FundamentalTabInfo menuInfo : adapter.getMenuInfos()) {
			if(menuInfo.getTag().equalsIgnoreCase(currentSection)){
				menuInfo.setIsSelected(true);
			}else{
				menuInfo.setIsSelected(false);
			}
		}
		// Setting the same adapter again makes the grid redraw with the new selection flags.
		menuGridView.setAdapter(adapter);
	}

	@Override
	public void onWheelHorizontalChanged(View view, int index, ttlBaseFlingAdapter adapter) {
		// The wheel item's left and right texts are the cache keys for the two columns. A date
		// with no cached entry passes null for that column.
		ClosingDateFling Closingdatefling = (ClosingDateFling)adapter.getItem(index);
		// Views other than the four closing-date wheels are ignored.
		switch (view.getId()) {
		case R.id.wheel_closing_date_control:
			setEarnSummaryValues(earnSummaryMap.get(Closingdatefling.getLeftText()), earnSummaryMap.get(Closingdatefling.getRightText()));
			break;
		case R.id.wheel_closing_date_control_bs:
			updateBalanceSheet(balanceSheetCache.get(Closingdatefling.getLeftText()), balanceSheetCache.get(Closingdatefling.getRightText()));
			break;
		case R.id.wheel_closing_date_control_cf:
			showCashFlow(cashFlowCache.get(Closingdatefling.getLeftText()), cashFlowCache.get(Closingdatefling.getRightText()));
			break;
		case R.id.wheel_closing_date_control_pl:
			setProfitLossValues(profitLossCache.get(Closingdatefling.getLeftText()), profitLossCache.get(Closingdatefling.getRightText()));
			break;
			
		default:
			break;
		}
		
	}

	/**
	 * Represents Dividend History Task
	 * 
	 */
	final class DividendHistTask extends RefreshListAsyncTask {
		/** stock code to get the data */
		private String stockCode;

		/**
		 * task with stock code as input
		 * 
		 * @param stockCode
		 */
		public DividendHistTask(String stockCode) {
			super();
			this.stockCode = stockCode;
		}

		@Override
		public final Object doInBackground(Object[] params) {
			DividendHistInfoResp dvdHist;
			dvdHist = fetchDividendHist();
			return dvdHist;
		}

		@Override
		public final void doStuffWithResult(Object result) {
			DividendHistInfoResp dvdHist = (DividendHistInfoResp) result;
			if (dvdHist != null) {
				showDividendHistory(dvdHist);
				dividendHistListView.onRefreshComplete();
			}
		}

		/**
		 * This method fetched the Dividend History Info Resp responses
		 * 
		 * @return DividendHistInfoResp instance
		 */
		private DividendHistInfoResp fetchDividendHist() {
			DividendHistInfoResp dvdHistInfoResp = null;
			try {
				dvdHistInfoResp = controller.getDividendHist(marketFling2.getMarketID(), stockCode);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return dvdHistInfoResp;
		}
	}

	/**
	 * Represents Security Buyback Task
	 * 
	 */
	final class SecBuybackTask extends RefreshListAsyncTask {
		/** stock code to get the data */
		private String stockCode;

		/**
		 * task with stock code as input
		 * 
		 * @param stockCode
		 */
		public SecBuybackTask(String stockCode) {
			super();
			this.stockCode = stockCode;
		}

		@Override
		public final Object doInBackground(Object[] params) {
			SecBuybackInfoResp secBuybackInfoResponse;
			secBuybackInfoResponse = fetchSecBuyback();
			return secBuybackInfoResponse;
		}

		@Override
		public final void doStuffWithResult(Object result) {
			SecBuybackInfoResp secBuybackInfoResponse = (SecBuybackInfoResp) result;
			if (secBuybackInfoResponse != null) {
				showSecBuyback(secBuybackInfoResponse);
				buybackListView.onRefreshComplete();
			}
		}

		/**
		 * This method fetched the Security Buyback Info Resp responses
		 * 
		 * @return SecBuybackInfoResp instance
		 */
		private SecBuybackInfoResp fetchSecBuyback() {
			SecBuybackInfoResp secBuybackInfoResp = null;
			try {
				secBuybackInfoResp = controller.getSecuritesBuyback(marketFling2.getMarketID(), stockCode);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return secBuybackInfoResp;
		}
	}
}
