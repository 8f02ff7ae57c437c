package ttl.android.winvest.ui.adm;
import android.view.View;
import android.widget.RadioGroup;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager.PriceQtyFormatter;
import ttl.android.utility.Utils;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.custom_control.ttlFundamentalCombinateTextView;
import ttl.android.winvest.custom_control.ttlWheelHorizontalControl;
import ttl.android.winvest.model.ui.market.BalanceSheetLoopResp;
import ttl.android.winvest.model.ui.market.BalanceSheetResp;
import ttl.android.winvest.model.ui.market.CashFlowLoopResp;
import ttl.android.winvest.model.ui.market.CashFlowResp;
import ttl.android.winvest.model.ui.market.EarnSummLoopResp;
import ttl.android.winvest.model.ui.market.ProfitLossLoopResp;
import ttl.android.winvest.model.ui.market.ProfitLossResp;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.ui.adapter.ClosingDateFling;
import ttl.android.winvest.ui.adapter.ClosingDateFlingAdapter;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * Shows fundamentals for one instrument in sections. Each section has a wheel of closing-date
 * pairs and a cache from closing date to that period's figures, shown as left and right columns.
 */
public class FundamentalActivity extends ttlBaseDragActivity implements FundamentalView, RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnKeyBoardQuoteListner, onFundamentalMenuChangeListener, OnWheelHorizontalChangedListener {

    private ttlTextView lastUpdateText;
    private ttlTextView instrumentNameText;
    private ttlTextView instrumentIdText;
    private ttlFundamentalCombinateTextView netProfitGrowthText;
    private ttlFundamentalCombinateTextView earnNetProfit;
    private ttlFundamentalCombinateTextView yieldPercentText;
    private ttlFundamentalCombinateTextView dividendPerShareText;
    private ttlFundamentalCombinateTextView epsGrowth;
    private ttlFundamentalCombinateTextView pe;
    private ttlFundamentalCombinateTextView earningsPerShareText;
    private ttlFundamentalCombinateTextView nav;
    private ttlFundamentalCombinateTextView currencyText;
    private ttlFundamentalCombinateTextView currencyConversion;
    private java.util.Map<String, EarnSummLoopResp> earnSummaryMap;
    private ttlFundamentalCombinateTextView dividendPayout;
    private ttlLinearLayout bankIncomeLayout;
    private ttlWheelHorizontalControl dateFlingView;
    private ttlFundamentalCombinateTextView othOperIncome;
    private ttlFundamentalCombinateTextView badDebt;
    private ttlLinearLayout bankIncomeDetailLayout;
    private ttlFundamentalCombinateTextView operExpense;
    private ttlFundamentalCombinateTextView netIntIncome;
    private ttlLinearLayout nonBankDetailLayout;
    private ttlFundamentalCombinateTextView taxationRate;
    private ttlFundamentalCombinateTextView assetDisposal;
    private ttlLinearLayout nonBankLayout;
    private ttlFundamentalCombinateTextView turnover;
    private ttlFundamentalCombinateTextView depreciation;
    private ttlFundamentalCombinateTextView netProfitGrowthValue;
    private ttlFundamentalCombinateTextView turnoverGrowth;
    private ttlFundamentalCombinateTextView interestCapitalised;
    private ttlFundamentalCombinateTextView interestPaid;
    private ttlFundamentalCombinateTextView taxation;
    private ttlFundamentalCombinateTextView profitBeforeTax;
    private ttlFundamentalCombinateTextView operatingProfit;
    private ttlFundamentalCombinateTextView associates;
    private ttlFundamentalCombinateTextView minorities;
    private ttlFundamentalCombinateTextView netProfit;
    private ttlFundamentalCombinateTextView auditor;
    private java.util.Map<String, ProfitLossLoopResp> profitLossCache;
    private ttlFundamentalCombinateTextView unit;
    private ttlFundamentalCombinateTextView currency;
    private ttlWheelHorizontalControl cashFlowFlingView;
    private java.util.Map<String, CashFlowLoopResp> cashFlowCache;
    private ttlWheelHorizontalControl balanceSheetFlingView;
    private java.util.Map<String, BalanceSheetLoopResp> balanceSheetCache;
    /**
     * Compared case-insensitively against "PROFITLOSS", "CASHFLOW", "BALANCESHEET" and
     * "EARNINGSSUMMARY" to decide which incoming response and which cache is used.
     */
    String currentSection; // name of the section currently shown

    @Override
    public void setProfitLoss(ProfitLossResp response) {
        // A response for a section other than the one on screen is dropped, so a late reply cannot
        // overwrite the section the user switched to.
        if ("PROFITLOSS".equalsIgnoreCase(this.currentSection)) {
            try {
                // Handling for Zero Results
                if (Utils.isNullOrEmpty(response.getInstrumentID())) {
                    // An empty instrument ID is treated as no results. The header texts are
                    // cleared and an alert is shown, and the method returns before the cache or
                    // wheel is touched.
                    updateBackgroundServices(false);
                    instrumentIdText.setText("");
                    instrumentNameText.setText("");
                    lastUpdateText.setText("");

                    AlertMessageManager alertMessageManager = new AlertMessageManager(FundamentalActivity.this);
                    alertMessageManager.show("label_no_related_information");
                    return;
                }

                updateBackgroundServices(true);
                applyStockCode(response.getInstrumentID());
                instrumentNameText.setText(response.getInstrumentName());
                lastUpdateText.setText(response.getLastUpdate());

                List<String> closingDateList = response.getClosingDateList();
                if (!Utils.isNullOrEmpty(closingDateList)) {
                    // The cache is assigned before the wheel is built because
                    // buildClosingDateFlings reads it for the first pair. An empty date list keeps
                    // the previous cache and adapter.
                    this.profitLossCache = response.getProfitLossInfoMap();
                    final ArrayList<ClosingDateFling> dateList = buildClosingDateFlings("PROFITLOSS", closingDateList);

                    ClosingDateFlingAdapter adapter = new ClosingDateFlingAdapter(FundamentalActivity.this, dateList);
                    this.dateFlingView.setAdapter(adapter);
                }
            } catch (Exception e) {
                // Any failure here is only printed, which can leave the header or columns partly
                // updated.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setCashFlowInfo(CashFlowResp response) {
        // Unlike profit and loss and balance sheet, this path has no empty-instrument branch, so
        // header texts are taken from the response as given.
        if ("CASHFLOW".equalsIgnoreCase(this.currentSection)) {
            try {
                applyStockCode(response.getInstrumentID());
                instrumentNameText.setText(response.getInstrumentName());
                lastUpdateText.setText(response.getLastUpdate());

                List<String> closingDateList = response.getClosingDateList();
                if (!Utils.isNullOrEmpty(closingDateList)) {
                    this.cashFlowCache = response.getCashFlowInfoMap();
                    final ArrayList<ClosingDateFling> dateList = buildClosingDateFlings("CASHFLOW", closingDateList);
                    ClosingDateFlingAdapter adapter = new ClosingDateFlingAdapter(FundamentalActivity.this, dateList);
                    this.cashFlowFlingView.setAdapter(adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setBalanceSheet(BalanceSheetResp response) {
        if ("BALANCESHEET".equalsIgnoreCase(this.currentSection)) {
            try {
                // Handling for Zero Results
                if (Utils.isNullOrEmpty(response.getInstrumentID())) {
                    // Same no-results rule as profit and loss: the header is cleared and an alert
                    // is shown before any cache or wheel update.
                    setContentVisible2(false);
                    instrumentIdText.setText("");
                    instrumentNameText.setText("");
                    lastUpdateText.setText("");

                    AlertMessageManager alertMessageManager = new AlertMessageManager(FundamentalActivity.this);
                    alertMessageManager.show("label_no_related_information");
                    return;
                }

                setContentVisible2(true);
                applyStockCode(response.getInstrumentID());
                instrumentNameText.setText(response.getInstrumentName());
                lastUpdateText.setText(response.getLastUpdate());

                List<String> closingDateList = response.getClosingDateList();
                if (!Utils.isNullOrEmpty(closingDateList)) {
                    // Assigned before building the wheel, because the first pair's figures are
                    // read from this map.
                    this.balanceSheetCache = response.getBalanceSheetInfoMap();
                    final ArrayList<ClosingDateFling> dateList = buildClosingDateFlings("BALANCESHEET", closingDateList);
                    ClosingDateFlingAdapter adapter = new ClosingDateFlingAdapter(FundamentalActivity.this, dateList);
                    this.balanceSheetFlingView.setAdapter(adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Pairs the closing dates two per wheel entry and fills the section's figures for the first pair.
    private ArrayList<ClosingDateFling> buildClosingDateFlings(String section, List<String> closingDateList) {
        final ArrayList<ClosingDateFling> dateList = new ArrayList<>();
        // Truncating division pairs the dates two per wheel entry: 5 dates give (5 - 1) / 2 = 2,
        // so entries 0..2 hold (d0,d1), (d2,d3) and (d4,""). An empty list still gives 0 and one
        // pass, so get(0) would throw; callers must pass a non-empty list.
        int quotient = (closingDateList.size() - 1) / 2;
        for (int i = 0; i <= quotient; i++) {
            String leftDate = closingDateList.get(i * 2);
            // With an odd count the last entry has no partner, so its right text is empty and the
            // figure lookup uses that empty key.
            String rightDate = i * 2 + 1 < closingDateList.size() ? closingDateList.get(i * 2 + 1) : "";
            ClosingDateFling fling = new ClosingDateFling("sys_value_text_font_color");
            fling.setLeftText(leftDate);
            fling.setRightText(rightDate);
            dateList.add(fling);

            // Only the first pair fills the figure columns when the wheel is built, so the
            // section's cache must be assigned before this method is called.
            if (i == 0) {
                if ("EARNINGSSUMMARY".equalsIgnoreCase(section)) {
                    EarnSummLoopResp leftItem = earnSummaryMap.get(leftDate);
                    EarnSummLoopResp rightItem = earnSummaryMap.get(rightDate);
                    setEarnSummaryValues(leftItem, rightItem);
                }
                if ("PROFITLOSS".equalsIgnoreCase(section)) {
                    ProfitLossLoopResp leftItem = profitLossCache.get(leftDate);
                    ProfitLossLoopResp rightItem = profitLossCache.get(rightDate);
                    setProfitLossValues(leftItem, rightItem);
                }
                if ("CASHFLOW".equalsIgnoreCase(section)) {
                    CashFlowLoopResp leftItem = cashFlowCache.get(leftDate);
                    CashFlowLoopResp rightItem = cashFlowCache.get(rightDate);
                    showCashFlow(leftItem, rightItem);
                }
                if ("BALANCESHEET".equalsIgnoreCase(section)) {
                    BalanceSheetLoopResp leftItem = balanceSheetCache.get(leftDate);
                    BalanceSheetLoopResp rightItem = balanceSheetCache.get(rightDate);
                    updateBalanceSheet(leftItem, rightItem);
                }
            }
        }
        return dateList;
    }

    /**
     * Populates the side-by-side earnings summary column views with the given items.
     * A null left item leaves its column as it is; a null right item clears the right column.
     */
    private void setEarnSummaryValues(EarnSummLoopResp leftEarnSummary, EarnSummLoopResp rightEarnSummary) {
        // A null or empty left item skips the whole block, so the left column keeps whatever it
        // last showed.
        if (!Utils.isNullOrEmpty(leftEarnSummary)) {
            earnNetProfit.setLeftTextValue(PriceQtyFormatter.formatQty(leftEarnSummary.getNetProf()));
            netProfitGrowthText.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getNpGrowth(), priceFormat));
            earningsPerShareText.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getEPS(), priceFormat));
            epsGrowth.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getEpsGrowth(), priceFormat));
            dividendPerShareText.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getDPS(), priceFormat));
            pe.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getPE(), priceFormat));
            yieldPercentText.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getYield(), priceFormat));
            dividendPayout.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getDividendPayout(), priceFormat));
            nav.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getNAV(), priceFormat));
            // An empty currency shows "-" instead of a looked-up label.
            currencyText.setLeftTextValue(Utils.isNullOrEmpty(leftEarnSummary.getCurrency()) ? "-" : getCurrencyLabel(leftEarnSummary.getCurrency()));
            currencyConversion.setLeftTextValue(leftEarnSummary.getCurrencyConversion());
        }

        if (!Utils.isNullOrEmpty(rightEarnSummary)) {
            earnNetProfit.setRightTextValue(PriceQtyFormatter.formatQty(rightEarnSummary.getNetProf()));
            netProfitGrowthText.setRightTextValue(PriceQtyFormatter.formatPrice(rightEarnSummary.getNpGrowth(), priceFormat));
            earningsPerShareText.setRightTextValue(PriceQtyFormatter.formatPrice(rightEarnSummary.getEPS(), priceFormat));
            epsGrowth.setRightTextValue(PriceQtyFormatter.formatPrice(rightEarnSummary.getEpsGrowth(), priceFormat));
            dividendPerShareText.setRightTextValue(PriceQtyFormatter.formatPrice(rightEarnSummary.getDPS(), priceFormat));
            pe.setRightTextValue(PriceQtyFormatter.formatPrice(rightEarnSummary.getPE(), priceFormat));
            yieldPercentText.setRightTextValue(PriceQtyFormatter.formatPrice(rightEarnSummary.getYield(), priceFormat));
            dividendPayout.setRightTextValue(PriceQtyFormatter.formatPrice(rightEarnSummary.getDividendPayout(), priceFormat));
            nav.setRightTextValue(PriceQtyFormatter.formatPrice(rightEarnSummary.getNAV(), priceFormat));
            currencyText.setRightTextValue(Utils.isNullOrEmpty(rightEarnSummary.getCurrency()) ? "-" : getCurrencyLabel(rightEarnSummary.getCurrency()));
            currencyConversion.setRightTextValue(rightEarnSummary.getCurrencyConversion());
        } else {
            // With no right item every right value is blanked, so an odd final date never shows
            // figures from an earlier pair.
            earnNetProfit.setRightTextValue("");
            netProfitGrowthText.setRightTextValue("");
            earningsPerShareText.setRightTextValue("");
            epsGrowth.setRightTextValue("");
            dividendPerShareText.setRightTextValue("");
            pe.setRightTextValue("");
            yieldPercentText.setRightTextValue("");
            dividendPayout.setRightTextValue("");
            nav.setRightTextValue("");
            currencyText.setRightTextValue("");
            currencyConversion.setRightTextValue("");
        }
    }

    /**
     * Populates the profit and loss column views with the given items.
     * A null left item leaves its column as it is; a null right item clears the right column.
     */
    private void setProfitLossValues(ProfitLossLoopResp leftProfitLoss, ProfitLossLoopResp rightProfitLoss) {
        // The layout is decided from the left item alone and stays false when it is null. The
        // right column then fills the non-bank rows, and visibility is not changed.
        boolean isBank = false;
        if (!Utils.isNullOrEmpty(leftProfitLoss)) {
            // Only an exact "0" net interest income, ignoring surrounding spaces, marks a non-bank
            // layout. Any other text, such as "0.00", shows the bank rows.
            if ("0".equalsIgnoreCase(Utils.trim(leftProfitLoss.getNetIntIncome()))) {
                isBank = false;
            } else {
                isBank = true;
            }

            // The bank and non-bank layouts are exclusive: exactly one pair of layouts is visible
            // after a non-null left item.
            int bankVisibility = isBank ? View.VISIBLE : View.GONE;
            int nonBankVisibility = !isBank ? View.VISIBLE : View.GONE;

            bankIncomeLayout.setVisibility(bankVisibility);
            bankIncomeDetailLayout.setVisibility(bankVisibility);
            nonBankLayout.setVisibility(nonBankVisibility);
            nonBankDetailLayout.setVisibility(nonBankVisibility);
            if (isBank) {
                netIntIncome.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getNetIntIncome()));
                othOperIncome.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getOthOperInc()));
                operExpense.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getOperExpense()));
                badDebt.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getBadDebt()));
                assetDisposal.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getAssDisposal()));
                taxationRate.setLeftTextValue(PriceQtyFormatter.formatPrice(leftProfitLoss.getTaxationRate(), amountFormat));
            } else {
                turnover.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getTurnover()));
                depreciation.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getDeprec()));
                interestPaid.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getIntPaid()));
                interestCapitalised.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getIntCap()));
                turnoverGrowth.setLeftTextValue(PriceQtyFormatter.formatPrice(leftProfitLoss.getTurnoverGrowth(), amountFormat));
                netProfitGrowthValue.setLeftTextValue(PriceQtyFormatter.formatPrice(leftProfitLoss.getNpGrowth(), amountFormat));
            }
            operatingProfit.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getOperProfit()));
            associates.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getAssociaties()));
            profitBeforeTax.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getPbt()));
            taxation.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getTaxation()));
            minorities.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getMinorities()));
            netProfit.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getNetProf()));
            currency.setLeftTextValue(Utils.isNullOrEmpty(leftProfitLoss.getCurrency()) ? "-" : getCurrencyLabel(leftProfitLoss.getCurrency()));
            // Unit and auditor fall back to "-" when empty, matching the currency rule.
            unit.setLeftTextValue(Utils.isNullOrEmpty(leftProfitLoss.getUnit()) ? "-" : getUnitText(leftProfitLoss.getUnit()));
            auditor.setLeftTextValue(Utils.isNullOrEmpty(leftProfitLoss.getAuditor()) ? "-" : leftProfitLoss.getAuditor());
        }

        if (!Utils.isNullOrEmpty(rightProfitLoss)) {
            // The right column follows the left column's bank or non-bank decision, even if its
            // own net interest income would decide differently.
            if (isBank) {
                netIntIncome.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getNetIntIncome()));
                othOperIncome.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getOthOperInc()));
                operExpense.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getOperExpense()));
                badDebt.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getBadDebt()));
                assetDisposal.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getAssDisposal()));
                taxationRate.setRightTextValue(PriceQtyFormatter.formatPrice(rightProfitLoss.getTaxationRate(), amountFormat));
            } else {
                turnover.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getTurnover()));
                depreciation.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getDeprec()));
                interestPaid.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getIntPaid()));
                interestCapitalised.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getIntCap()));
                turnoverGrowth.setRightTextValue(PriceQtyFormatter.formatPrice(rightProfitLoss.getTurnoverGrowth(), amountFormat));
                netProfitGrowthValue.setRightTextValue(PriceQtyFormatter.formatPrice(rightProfitLoss.getNpGrowth(), amountFormat));
            }
            operatingProfit.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getOperProfit()));
            associates.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getAssociaties()));
            profitBeforeTax.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getPbt()));
            taxation.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getTaxation()));
            minorities.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getMinorities()));
            netProfit.setRightTextValue(PriceQtyFormatter.formatQty(rightProfitLoss.getNetProf()));
            currency.setRightTextValue(Utils.isNullOrEmpty(rightProfitLoss.getCurrency()) ? "-" : getCurrencyLabel(rightProfitLoss.getCurrency()));
            unit.setRightTextValue(Utils.isNullOrEmpty(rightProfitLoss.getUnit()) ? "-" : getUnitText(rightProfitLoss.getUnit()));
            auditor.setRightTextValue(Utils.isNullOrEmpty(rightProfitLoss.getAuditor()) ? "-" : rightProfitLoss.getAuditor());
        } else {
            // Only the rows of the visible group are cleared. The other group is hidden, so its
            // stale right values cannot be seen until the layout flips.
            if (isBank) {
                netIntIncome.setRightTextValue("");
                othOperIncome.setRightTextValue("");
                operExpense.setRightTextValue("");
                badDebt.setRightTextValue("");
                assetDisposal.setRightTextValue("");
                taxationRate.setRightTextValue("");
            } else {
                turnover.setRightTextValue("");
                depreciation.setRightTextValue("");
                interestPaid.setRightTextValue("");
                interestCapitalised.setRightTextValue("");
                turnoverGrowth.setRightTextValue("");
                netProfitGrowthValue.setRightTextValue("");
            }
            operatingProfit.setRightTextValue("");
            associates.setRightTextValue("");
            profitBeforeTax.setRightTextValue("");
            taxation.setRightTextValue("");
            minorities.setRightTextValue("");
            netProfit.setRightTextValue("");
            currency.setRightTextValue("");
            unit.setRightTextValue("");
            auditor.setRightTextValue("");
        }
    }

}
