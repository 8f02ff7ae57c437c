package ttl.android.winvest.ui.adm;
import android.view.View;
import android.widget.RadioGroup;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.custom_control.ttlFundamentalCombinateTextView;
import ttl.android.winvest.model.ui.market.CashFlowLoopResp;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * The Class FundamentalActivity shows the fundamental data of a stock.
 */

public class FundamentalActivity extends ttlBaseDragActivity implements FundamentalView, RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnKeyBoardQuoteListner,
        onFundamentalMenuChangeListener, OnWheelHorizontalChangedListener {


    /**
     * Each of these rows holds two columns, filled only by showCashFlow: the left side with the
     * current-year figure and the right side with the previous-year figure. A row added here must
     * also be set in both branches below and blanked in the else branch, or it keeps its old text
     * when the data changes.
     */
    private ttlFundamentalCombinateTextView tax;
    private ttlFundamentalCombinateTextView currency2;
    private ttlFundamentalCombinateTextView unit2;
    private ttlFundamentalCombinateTextView auditor2;
    private ttlFundamentalCombinateTextView dividendPaid;
    private ttlFundamentalCombinateTextView interestPaid2;
    private ttlFundamentalCombinateTextView interestReceived;
    private ttlFundamentalCombinateTextView dividendReceived;
    private ttlFundamentalCombinateTextView operatingActivitiesValue;
    private ttlFundamentalCombinateTextView returnOnInvestmentOthers;
    private ttlFundamentalCombinateTextView additionsToFixedAssetsValue;
    private ttlFundamentalCombinateTextView disposalFixedAssets;
    private ttlFundamentalCombinateTextView decreaseInInvestmentsValue;
    private ttlFundamentalCombinateTextView investingOthers;
    private ttlFundamentalCombinateTextView investingActivitiesValue;
    private ttlFundamentalCombinateTextView beforeFinancing;
    private ttlFundamentalCombinateTextView increaseInInvestmentsValue;
    private ttlFundamentalCombinateTextView investingRecoveries;
    private ttlFundamentalCombinateTextView debtEquityIssue;
    private ttlFundamentalCombinateTextView borrowingDecrease;
    private ttlFundamentalCombinateTextView debtEquityRepayment;
    private ttlFundamentalCombinateTextView borrowingIncrease;
    private ttlFundamentalCombinateTextView cashChange;
    private ttlFundamentalCombinateTextView financingRecoveries;
    private ttlFundamentalCombinateTextView equityFinancingValue;
    private ttlFundamentalCombinateTextView beginningCash;
    private ttlFundamentalCombinateTextView financingOthers;
    private ttlFundamentalCombinateTextView exchangeEffect;
    private ttlFundamentalCombinateTextView cashAtEndYearValue;


    /**
     * Show cash flow.
     *
     * @param cashFlowCurrentYear  the cash flow shown in the left column
     * @param cashFlowPreviousYear the cash flow shown in the right column
     */
    private void showCashFlow(CashFlowLoopResp cashFlowCurrentYear, CashFlowLoopResp cashFlowPreviousYear) {
        // Only the left column is guarded without an else. When the current-year response is null
        // or empty, no left value is written, so each row keeps whatever its left side showed
        // before this call. The right column is handled differently below.
        if (!Utils.isNullOrEmpty(cashFlowCurrentYear)) {
            // cash flow
            this.operatingActivitiesValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getOperAct()));
            // Every numeric figure goes through formatQty with the getter's value as given. Unlike
            // currency, unit and auditor, these get no null or empty check here, so any
            // placeholder for missing figures comes from the formatter.
            this.interestReceived.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getIntRec()));
            this.interestPaid2.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getIntPaid()));
            this.dividendReceived.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getDivRec()));
            this.dividendPaid.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getDivPaid()));
            this.returnOnInvestmentOthers.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getRoiOthers()));
            this.tax.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getTax()));
            this.investingActivitiesValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getInv()));
            this.additionsToFixedAssetsValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getPurFa()));
            this.disposalFixedAssets.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getDisFa()));
            this.increaseInInvestmentsValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getPurInv()));
            this.decreaseInInvestmentsValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getDisInv()));
            this.investingRecoveries.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getInvRco()));
            this.investingOthers.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getInvOthers()));
            this.beforeFinancing.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getBeforeFin()));
            this.borrowingIncrease.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getIncBorrow()));
            this.borrowingDecrease.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getDecBorrow()));
            this.debtEquityIssue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getDebtEquity()));
            this.debtEquityRepayment.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getRepDebtEquity()));
            this.equityFinancingValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getShares()));
            this.financingRecoveries.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getFinRco()));
            this.financingOthers.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getFinOthers()));
            this.cashChange.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getChangeCsh()));
            this.beginningCash.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getBeg()));
            this.exchangeEffect.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getExch()));
            this.cashAtEndYearValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getEnd()));
            // Currency, unit and auditor show "-" when empty, so a year that has data but lacks
            // these fields still shows a visible mark. getCurrencyLabel and getUnitText are only
            // ever called with non-empty values.
            this.currency2.setLeftTextValue(Utils.isNullOrEmpty(cashFlowCurrentYear.getCurrency()) ? "-" : getCurrencyLabel(cashFlowCurrentYear.getCurrency()));
            this.unit2.setLeftTextValue(Utils.isNullOrEmpty(cashFlowCurrentYear.getUnit()) ? "-" : getUnitText(cashFlowCurrentYear.getUnit()));
            this.auditor2.setLeftTextValue(Utils.isNullOrEmpty(cashFlowCurrentYear.getAuditor()) ? "-" : cashFlowCurrentYear.getAuditor());

        }

        // The right column is filled from the previous-year response using the same getter for
        // each row as the left column. Keep the two branches in step so that each row compares
        // like with like across the two years.
        if (!Utils.isNullOrEmpty(cashFlowPreviousYear)) {
            // cash flow
            this.operatingActivitiesValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getOperAct()));
            this.interestReceived.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getIntRec()));
            this.interestPaid2.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getIntPaid()));
            this.dividendReceived.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getDivRec()));
            this.dividendPaid.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getDivPaid()));
            this.returnOnInvestmentOthers.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getRoiOthers()));
            this.tax.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getTax()));
            this.investingActivitiesValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getInv()));
            this.additionsToFixedAssetsValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getPurFa()));
            this.disposalFixedAssets.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getDisFa()));
            this.increaseInInvestmentsValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getPurInv()));
            this.decreaseInInvestmentsValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getDisInv()));
            this.investingRecoveries.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getInvRco()));
            this.investingOthers.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getInvOthers()));
            this.beforeFinancing.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getBeforeFin()));
            this.borrowingIncrease.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getIncBorrow()));
            this.borrowingDecrease.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getDecBorrow()));
            this.debtEquityIssue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getDebtEquity()));
            this.debtEquityRepayment.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getRepDebtEquity()));
            this.equityFinancingValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getShares()));
            this.financingRecoveries.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getFinRco()));
            this.financingOthers.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getFinOthers()));
            this.cashChange.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getChangeCsh()));
            this.beginningCash.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getBeg()));
            this.exchangeEffect.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getExch()));
            this.cashAtEndYearValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getEnd()));
            // These three rows use the same "-" rule as the left column, so a present year with a
            // missing currency, unit or auditor shows "-" on both sides.
            this.currency2.setRightTextValue(Utils.isNullOrEmpty(cashFlowPreviousYear.getCurrency()) ? "-" : getCurrencyLabel(cashFlowPreviousYear.getCurrency()));
            this.unit2.setRightTextValue(Utils.isNullOrEmpty(cashFlowPreviousYear.getUnit()) ? "-" : getUnitText(cashFlowPreviousYear.getUnit()));
            this.auditor2.setRightTextValue(Utils.isNullOrEmpty(cashFlowPreviousYear.getAuditor()) ? "-" : cashFlowPreviousYear.getAuditor());
        } else {
            // no data for the right column: clear it
            this.operatingActivitiesValue.setRightTextValue("");
            // When there is no previous-year data, every right-hand value is set to "" rather than
            // "-". A missing year therefore shows a blank column, while a missing field within a
            // present year shows "-". This list must name every row set in the branch above, or
            // that row keeps the figure from the last stock or period shown.
            this.interestReceived.setRightTextValue("");
            this.interestPaid2.setRightTextValue("");
            this.dividendReceived.setRightTextValue("");
            this.dividendPaid.setRightTextValue("");
            this.returnOnInvestmentOthers.setRightTextValue("");
            this.tax.setRightTextValue("");
            this.investingActivitiesValue.setRightTextValue("");
            this.additionsToFixedAssetsValue.setRightTextValue("");
            this.disposalFixedAssets.setRightTextValue("");
            this.increaseInInvestmentsValue.setRightTextValue("");
            this.decreaseInInvestmentsValue.setRightTextValue("");
            this.investingRecoveries.setRightTextValue("");
            this.investingOthers.setRightTextValue("");
            this.beforeFinancing.setRightTextValue("");
            this.borrowingIncrease.setRightTextValue("");
            this.borrowingDecrease.setRightTextValue("");
            this.debtEquityIssue.setRightTextValue("");
            this.debtEquityRepayment.setRightTextValue("");
            this.equityFinancingValue.setRightTextValue("");
            this.financingRecoveries.setRightTextValue("");
            this.financingOthers.setRightTextValue("");
            this.cashChange.setRightTextValue("");
            this.beginningCash.setRightTextValue("");
            this.exchangeEffect.setRightTextValue("");
            this.cashAtEndYearValue.setRightTextValue("");
            this.currency2.setRightTextValue("");
            this.unit2.setRightTextValue("");
            // The auditor row is the last of the 29 rows. The right column is now fully blanked,
            // and no left value is touched in this branch.
            this.auditor2.setRightTextValue("");
        }
    }

}
