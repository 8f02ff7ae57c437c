package ttl.android.winvest.ui.adm;

import android.view.View;
import android.widget.RadioGroup;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.custom_control.ttlFundamentalCombinateTextView;
import ttl.android.winvest.custom_control.ttlWheelHorizontalControl;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * Screen for a stock's fundamentals. It serves as its own listener for the radio group, clicks,
 * the keyboard quote, the fundamental menu and the horizontal wheel; this part only registers it
 * with the cash flow wheel.
 */
public class FundamentalActivity extends ttlBaseDragActivity implements FundamentalView,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnKeyBoardQuoteListner, onFundamentalMenuChangeListener,
        OnWheelHorizontalChangedListener {

    /**
     * Closing-date wheel of the cash flow section. It stays null until initViews3 runs, so code
     * that reads it must not run before then.
     */
    private ttlWheelHorizontalControl cashFlowWheel;
    /**
     * Value views for the cash flow rows, 24 through 52. All are null until initViews3 binds them
     * from the current layout.
     */
    private ttlFundamentalCombinateTextView operatingActivitiesValue;
    private ttlFundamentalCombinateTextView interestReceived;
    private ttlFundamentalCombinateTextView interestPaid2;
    private ttlFundamentalCombinateTextView dividendReceived;
    private ttlFundamentalCombinateTextView dividendPaid;
    private ttlFundamentalCombinateTextView returnOnInvestmentOthers;
    private ttlFundamentalCombinateTextView tax;
    private ttlFundamentalCombinateTextView investingActivitiesValue;
    private ttlFundamentalCombinateTextView additionsToFixedAssetsValue;
    private ttlFundamentalCombinateTextView disposalFixedAssets;
    private ttlFundamentalCombinateTextView increaseInInvestmentsValue;
    private ttlFundamentalCombinateTextView decreaseInInvestmentsValue;
    /**
     * Bound to the related-parties row of investing activities, not to a row named after this
     * field.
     */
    private ttlFundamentalCombinateTextView investingRecoveries;
    private ttlFundamentalCombinateTextView investingOthers;
    private ttlFundamentalCombinateTextView beforeFinancing;
    private ttlFundamentalCombinateTextView borrowingIncrease;
    private ttlFundamentalCombinateTextView borrowingDecrease;
    private ttlFundamentalCombinateTextView debtEquityIssue;
    private ttlFundamentalCombinateTextView debtEquityRepayment;
    private ttlFundamentalCombinateTextView equityFinancingValue;
    /**
     * Bound to the related-parties row of financing activities.
     */
    private ttlFundamentalCombinateTextView financingRecoveries;
    private ttlFundamentalCombinateTextView financingOthers;
    private ttlFundamentalCombinateTextView cashChange;
    private ttlFundamentalCombinateTextView beginningCash;
    private ttlFundamentalCombinateTextView exchangeEffect;
    private ttlFundamentalCombinateTextView cashAtEndYearValue;
    private ttlFundamentalCombinateTextView currency2;
    private ttlFundamentalCombinateTextView unit2;
    private ttlFundamentalCombinateTextView auditor2;
    /**
     * Must be non-null before initViews3 runs. That method reads it for every row background and
     * throws NullPointerException on the first use if it is unset.
     */
    private ImageCache imageCache2;

    /** Binds and skins the cash flow section views. */
    private void initViews3() {
        ttlTextView labelClosingDate = (ttlTextView) findViewById(R.id.label_closing_date);
        cashFlowWheel = (ttlWheelHorizontalControl)findViewById(R.id.wheel_closing_date_control_cf);
        // Registers this activity as the wheel's listener, so date changes from the wheel come
        // back through this class.
        cashFlowWheel.setOnWheelHorizontalChangedListener(this);

        // Skin assets are looked up by string name at runtime. A misspelled name is not caught at
        // compile time and only shows up when the skin resolves it.
        cashFlowWheel.getFlingGallery().setBackgroundRscID("horizontal_wheel");
        cashFlowWheel.getLeftArrow().setBackgroundRscID("left_arrow");
        cashFlowWheel.getRightArrow().setBackgroundRscID("right_arrow");

        // Most rows are found as a layout, a label and a value. Rows found without a layout (the
        // section totals, the related-parties rows, the debt-instrument rows, and the cash change,
        // beginning and end-of-year rows) get no row background below.
        ttlTextView labelOperatingActivities = (ttlTextView) findViewById(R.id.label_operating_activities);
        operatingActivitiesValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_operating_activities);
        ttlLinearLayout interestLayout = (ttlLinearLayout) findViewById(R.id.interest_received_layout);
        ttlTextView labelInterestReceived = (ttlTextView) findViewById(R.id.label_interest_received);
        interestReceived = (ttlFundamentalCombinateTextView) findViewById(R.id.value_interest_received);
        ttlLinearLayout interestPaidLayout = (ttlLinearLayout) findViewById(R.id.interest_paid_cf_layout);
        ttlTextView labelInterestPaid = (ttlTextView) findViewById(R.id.label_interest_paid_cf);
        interestPaid2 = (ttlFundamentalCombinateTextView) findViewById(R.id.value_interest_paid_cf);
        ttlLinearLayout dividendReceivedLayout = (ttlLinearLayout) findViewById(R.id.dividend_received_layout);
        ttlTextView labelDividendReceived = (ttlTextView) findViewById(R.id.label_dividend_received);
        dividendReceived = (ttlFundamentalCombinateTextView) findViewById(R.id.value_dividend_received);
        ttlLinearLayout dividendPaidLayout = (ttlLinearLayout) findViewById(R.id.dividend_paid_layout);
        ttlTextView labelDividendPaid = (ttlTextView) findViewById(R.id.label_dividend_paid);
        dividendPaid = (ttlFundamentalCombinateTextView) findViewById(R.id.value_dividend_paid);
        ttlLinearLayout otherROILayout = (ttlLinearLayout) findViewById(R.id.other_roi_layout);
        ttlTextView labelROIOthers = (ttlTextView) findViewById(R.id.label_roi_others);
        returnOnInvestmentOthers = (ttlFundamentalCombinateTextView) findViewById(R.id.value_roi_others);
        ttlLinearLayout taxLayout = (ttlLinearLayout) findViewById(R.id.taxes_refunded_layout);
        ttlTextView labelTax = (ttlTextView) findViewById(R.id.label_taxes_refunded);
        tax = (ttlFundamentalCombinateTextView) findViewById(R.id.value_taxes_refunded);
        ttlTextView labelInvestingActivities = (ttlTextView) findViewById(R.id.label_investing_activities);
        investingActivitiesValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_investing_activities);
        ttlLinearLayout additionsToFixedAssetsLayout = (ttlLinearLayout) findViewById(R.id.additions_to_fixed_assets_layout);
        ttlTextView labelAdditionsToFixedAssets = (ttlTextView) findViewById(R.id.label_additions_to_fixed_assets);
        additionsToFixedAssetsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_additions_to_fixed_assets);
        ttlLinearLayout disposalOfFixedAssetsLayout = (ttlLinearLayout) findViewById(R.id.disposal_of_fixed_assets_layout);
        ttlTextView labelDisposalOfFixedAssets = (ttlTextView) findViewById(R.id.label_disposal_of_fixed_assets);
        disposalFixedAssets = (ttlFundamentalCombinateTextView) findViewById(R.id.value_disposal_of_fixed_assets);
        ttlLinearLayout increaseInInvestmentsLayout = (ttlLinearLayout) findViewById(R.id.increase_in_investments_layout);
        ttlTextView labelIncreaseInInvestments = (ttlTextView) findViewById(R.id.label_increase_in_investments);
        increaseInInvestmentsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_increase_in_investments);
        ttlLinearLayout decreaseInInvestmentsLayout = (ttlLinearLayout) findViewById(R.id.decrease_in_investments_layout);
        ttlTextView labelDecreaseInInvestments = (ttlTextView) findViewById(R.id.label_decrease_in_investments);
        decreaseInInvestmentsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_decrease_in_investments);
        ttlTextView labelRelatedPartiesInv = (ttlTextView) findViewById(R.id.label_related_parties_inv);
        investingRecoveries = (ttlFundamentalCombinateTextView) findViewById(R.id.value_related_parties_inv);
        ttlLinearLayout otherInvLayout = (ttlLinearLayout) findViewById(R.id.other_inv_layout);
        ttlTextView labelInvOthers = (ttlTextView) findViewById(R.id.label_inv_others);
        investingOthers = (ttlFundamentalCombinateTextView) findViewById(R.id.value_inv_others);

        // Subtotal row between the investing and financing groups. It has no layout of its own, so
        // it is left out of the row-background pass.
        ttlTextView labelBeforeFinancingActivities = (ttlTextView) findViewById(R.id.label_before_financing_activities);
        beforeFinancing = (ttlFundamentalCombinateTextView) findViewById(R.id.value_before_financing_activities);

        ttlLinearLayout newLoansLayout = (ttlLinearLayout) findViewById(R.id.new_loans_layout);
        ttlTextView labelNewLoans = (ttlTextView) findViewById(R.id.label_new_loans);
        borrowingIncrease = (ttlFundamentalCombinateTextView) findViewById(R.id.value_new_loans);
        ttlLinearLayout loansRepaymentLayout = (ttlLinearLayout) findViewById(R.id.loans_repayment_layout);
        ttlTextView labelLoansRepayment = (ttlTextView) findViewById(R.id.label_loans_repayment);
        borrowingDecrease = (ttlFundamentalCombinateTextView) findViewById(R.id.value_loans_repayment);
        ttlTextView labelDebtEquityInstruments = (ttlTextView) findViewById(R.id.label_fixed_income_debt_instruments);
        debtEquityIssue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_fixed_income_debt_instruments);
        ttlTextView labelEquityRepayment = (ttlTextView) findViewById(R.id.label_repayment_of_fixed_income_debt_instruments);
        debtEquityRepayment = (ttlFundamentalCombinateTextView) findViewById(R.id.value_repayment_of_fixed_income_debt_instruments);
        ttlLinearLayout equityFinancingLayout = (ttlLinearLayout) findViewById(R.id.equity_financing_layout);
        ttlTextView labelEquityFinancing = (ttlTextView) findViewById(R.id.label_equity_financing);
        equityFinancingValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_equity_financing);
        ttlTextView labelRelatedPartiesFin = (ttlTextView) findViewById(R.id.label_related_parties_fin);
        financingRecoveries = (ttlFundamentalCombinateTextView) findViewById(R.id.value_related_parties_fin);
        ttlLinearLayout otherFinLayout = (ttlLinearLayout) findViewById(R.id.other_fin_layout);
        ttlTextView labelFinOthers = (ttlTextView) findViewById(R.id.label_fin_others);
        financingOthers = (ttlFundamentalCombinateTextView) findViewById(R.id.value_fin_others);
        ttlTextView labelIncreaseInCash = (ttlTextView) findViewById(R.id.label_increase_in_cash);
        cashChange = (ttlFundamentalCombinateTextView) findViewById(R.id.value_increase_in_cash);
        ttlTextView labelCashBeginningYear = (ttlTextView) findViewById(R.id.label_cash_beginning_year);
        beginningCash = (ttlFundamentalCombinateTextView) findViewById(R.id.value_cash_beginning_year);
        ttlTextView labelChangeInExchangeRate = (ttlTextView) findViewById(R.id.label_change_in_exchange_rate_others);
        exchangeEffect = (ttlFundamentalCombinateTextView) findViewById(R.id.value_change_in_exchange_rate_others);
        ttlTextView labelCashAtEndYear = (ttlTextView) findViewById(R.id.label_cash_at_end_year);
        cashAtEndYearValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_cash_at_end_year);
        ttlLinearLayout currencyCfLayout = (ttlLinearLayout) findViewById(R.id.currency_cf_layout);
        ttlTextView labelCurrency = (ttlTextView) findViewById(R.id.label_currency_cf);
        currency2 = (ttlFundamentalCombinateTextView) findViewById(R.id.value_currency_cf);
        ttlLinearLayout unitCfLayout = (ttlLinearLayout) findViewById(R.id.unit_cf_layout);
        ttlTextView labelUnit = (ttlTextView) findViewById(R.id.label_unit_cf);
        unit2 = (ttlFundamentalCombinateTextView) findViewById(R.id.value_unit_cf);
        ttlLinearLayout auditorsOpinionLayout = (ttlLinearLayout) findViewById(R.id.auditors_opinion_cf_layout);
        ttlTextView labelAuditorsOpinion = (ttlTextView) findViewById(R.id.label_auditors_opinion_cf);
        auditor2 = (ttlFundamentalCombinateTextView) findViewById(R.id.value_auditors_opinion_cf);


        // Only the rows wrapped in a ttlLinearLayout get the single-row background. Adding a new
        // row of that kind means binding its layout above and adding it to this list, or it keeps
        // the layout's default background.
        interestLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        interestPaidLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        dividendReceivedLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        dividendPaidLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        otherROILayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        taxLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        additionsToFixedAssetsLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        disposalOfFixedAssetsLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        increaseInInvestmentsLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        decreaseInInvestmentsLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        otherInvLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        newLoansLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        loansRepaymentLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        equityFinancingLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        otherFinLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        currencyCfLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        unitCfLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        auditorsOpinionLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));

        // Every label, including the closing-date label bound at the top, uses the same skin color
        // key. The value views are not recolored here.
        labelClosingDate.setTextColorRscID("sys_label_text_font_color");
        labelOperatingActivities.setTextColorRscID("sys_label_text_font_color");
        labelInterestReceived.setTextColorRscID("sys_label_text_font_color");
        labelInterestPaid.setTextColorRscID("sys_label_text_font_color");
        labelDividendReceived.setTextColorRscID("sys_label_text_font_color");
        labelDividendPaid.setTextColorRscID("sys_label_text_font_color");
        labelROIOthers.setTextColorRscID("sys_label_text_font_color");
        labelTax.setTextColorRscID("sys_label_text_font_color");
        labelInvestingActivities.setTextColorRscID("sys_label_text_font_color");
        labelAdditionsToFixedAssets.setTextColorRscID("sys_label_text_font_color");
        labelDisposalOfFixedAssets.setTextColorRscID("sys_label_text_font_color");
        labelIncreaseInInvestments.setTextColorRscID("sys_label_text_font_color");
        labelDecreaseInInvestments.setTextColorRscID("sys_label_text_font_color");
        labelRelatedPartiesInv.setTextColorRscID("sys_label_text_font_color");
        labelInvOthers.setTextColorRscID("sys_label_text_font_color");
        labelBeforeFinancingActivities.setTextColorRscID("sys_label_text_font_color");
        labelNewLoans.setTextColorRscID("sys_label_text_font_color");
        labelLoansRepayment.setTextColorRscID("sys_label_text_font_color");
        labelDebtEquityInstruments.setTextColorRscID("sys_label_text_font_color");
        labelEquityRepayment.setTextColorRscID("sys_label_text_font_color");
        labelEquityFinancing.setTextColorRscID("sys_label_text_font_color");
        labelRelatedPartiesFin.setTextColorRscID("sys_label_text_font_color");
        labelFinOthers.setTextColorRscID("sys_label_text_font_color");
        labelIncreaseInCash.setTextColorRscID("sys_label_text_font_color");
        labelCashBeginningYear.setTextColorRscID("sys_label_text_font_color");
        labelChangeInExchangeRate.setTextColorRscID("sys_label_text_font_color");
        labelCashAtEndYear.setTextColorRscID("sys_label_text_font_color");
        labelCurrency.setTextColorRscID("sys_label_text_font_color");
        labelUnit.setTextColorRscID("sys_label_text_font_color");
        labelAuditorsOpinion.setTextColorRscID("sys_label_text_font_color");

        // Twelve divider views. Each id must exist in the layout, or the matching
        // setBackgroundColor call throws NullPointerException.
        View dividingView1 = findViewById(R.id.dividingview1);
        View dividingView2 = findViewById(R.id.dividingview2);
        View dividingView3 = findViewById(R.id.dividingview3);
        View dividingView4 = findViewById(R.id.dividingview4);
        View dividingView5 = findViewById(R.id.dividingview5);
        View dividingView6 = findViewById(R.id.dividingview6);
        View dividingView7 = findViewById(R.id.dividingview7);
        View dividingView8 = findViewById(R.id.dividingview8);
        View dividingView9 = findViewById(R.id.dividingview9);
        View dividingView10 = findViewById(R.id.dividingview10);
        View dividingView11 = findViewById(R.id.dividingview11);
        View dividingView12 = findViewById(R.id.dividingview12);

        // The color is read from the skin once and copied as an int into every divider. A skin
        // change made after this call does not reach the dividers until this method runs again.
        int dividingViewColor = SkinEngineManager.getInstance().getColorByRscId("dividing_view_color");
        dividingView1.setBackgroundColor(dividingViewColor);
        dividingView2.setBackgroundColor(dividingViewColor);
        dividingView3.setBackgroundColor(dividingViewColor);
        dividingView4.setBackgroundColor(dividingViewColor);
        dividingView5.setBackgroundColor(dividingViewColor);
        dividingView6.setBackgroundColor(dividingViewColor);
        dividingView7.setBackgroundColor(dividingViewColor);
        dividingView8.setBackgroundColor(dividingViewColor);
        dividingView9.setBackgroundColor(dividingViewColor);
        dividingView10.setBackgroundColor(dividingViewColor);
        dividingView11.setBackgroundColor(dividingViewColor);
        dividingView12.setBackgroundColor(dividingViewColor);

    }

}
