package ttl.android.winvest.ui.adm;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import ttl.android.utility.Utils;
import ttl.android.view.AmazingListView;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.custom_control.ttlFundamentalCombinateTextView;
import ttl.android.winvest.custom_control.ttlKeyBoardEditText;
import ttl.android.winvest.custom_control.ttlWheelHorizontalControl;
import ttl.android.winvest.model.ui.market.DividendHistInfoResp;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * Fundamentals screen for one stock: a closing-date wheel, income rows for bank and non-bank
 * layouts, and a pull-to-refresh dividend history list.
 */
public class FundamentalActivity extends ttlBaseDragActivity
        implements FundamentalView, RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, OnKeyBoardQuoteListner, onFundamentalMenuChangeListener,
        OnWheelHorizontalChangedListener {
    private ttlKeyBoardEditText codeEditText;

    private ttlTextView noInformationLabel;
    private ttlLinearLayout contentLayout;

    private ttlWheelHorizontalControl closingDateWheel;

    private ttlSectionRefreshListView dividendHistListView;

    private ttlLinearLayout bankIncomeLayout;
    private ttlFundamentalCombinateTextView netIntIncome;
    private ttlFundamentalCombinateTextView othOperIncome;
    private ttlFundamentalCombinateTextView operExpense;
    private ttlFundamentalCombinateTextView badDebt;
    private ttlFundamentalCombinateTextView assetDisposal;

    private ttlLinearLayout bankIncomeDetailLayout;
    private ttlFundamentalCombinateTextView taxationRate;

    private ttlLinearLayout nonBankLayout;
    private ttlFundamentalCombinateTextView turnover;

    private ttlLinearLayout nonBankDetailLayout;
    private ttlFundamentalCombinateTextView depreciation;
    private ttlFundamentalCombinateTextView interestPaid;
    private ttlFundamentalCombinateTextView interestCapitalised;
    private ttlFundamentalCombinateTextView turnoverGrowth;
    private ttlFundamentalCombinateTextView netProfitGrowthValue;
    private ttlFundamentalCombinateTextView operatingProfit;
    private ttlFundamentalCombinateTextView associates;
    private ttlFundamentalCombinateTextView profitBeforeTax;
    private ttlFundamentalCombinateTextView taxation;
    private ttlFundamentalCombinateTextView minorities;
    private ttlFundamentalCombinateTextView netProfit;
    private ttlFundamentalCombinateTextView auditor;
    private ttlFundamentalCombinateTextView currency;
    private ttlFundamentalCombinateTextView unit;

    private MarketFling marketFling2;
    private ImageCache imageCache2;

    /**
     * Configures the dividend history list and its pull-to-refresh handler; codeEditText and
     * marketFling2 must be set before a pull can fire.
     */
    private void setupDividendList() {
        dividendHistListView = (ttlSectionRefreshListView) findViewById(R.id.dividendHistoryListView);
        // The pull indicator is hidden; refresh is triggered only by the pull gesture.
        dividendHistListView.setShowIndicator(false);
        // Scrolling is blocked while a refresh is in progress, so the list cannot be moved while
        // its contents are being replaced.
        dividendHistListView.setScrollingWhileRefreshingEnabled(false);
        ((AmazingListView) dividendHistListView.getRefreshableView()).setDivider(getResources().getDrawable(R.drawable.setting_list_divide_line_color));
        ((AmazingListView) dividendHistListView.getRefreshableView()).setDividerHeight(2);
        // Each pull stamps the current time into the header and starts a fresh dividend request
        // for whatever code is in the field at that moment.
        dividendHistListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {

            @Override
            public final void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
                // Abbreviated date and time of this refresh, shown in the pull header as the
                // last-updated text.
                String label = DateUtils.formatDateTime(FundamentalActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // The label is set before the task starts, so it records when the refresh was
                // requested, not when it finished.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                String code = Utils.trim(codeEditText.getText());
                // The symbol is formatted with the market currently selected in marketFling2, so
                // the same typed code can yield different requests on different markets.
                String stockCode = formatSymbol(code, marketFling2.getMarketID());
                refreshAsyncTask(new DividendHistTask(stockCode));

            }
        });
    }

    /**
     * Looks up and skins every fundamentals row; it only styles views and fills no values.
     */
    private void initViews2() {
        noInformationLabel = (ttlTextView) findViewById(R.id.no_monthly_information_pl);
        noInformationLabel.setTextColorRscID("sys_value_text_font_color");
        contentLayout = (ttlLinearLayout) findViewById(R.id.content_layout_pl);

        ttlTextView closingDateLabel = (ttlTextView) findViewById(R.id.label_closing_date);
        closingDateWheel = (ttlWheelHorizontalControl) findViewById(R.id.wheel_closing_date_control_pl);
        // The activity itself receives wheel changes, as it implements
        // OnWheelHorizontalChangedListener.
        closingDateWheel.setOnWheelHorizontalChangedListener(this);
        // Wheel, arrows and labels take skin resource names rather than drawables, so their look
        // follows the active skin.
        closingDateWheel.getFlingGallery().setBackgroundRscID("horizontal_wheel");
        closingDateWheel.getLeftArrow().setBackgroundRscID("left_arrow");
        closingDateWheel.getRightArrow().setBackgroundRscID("right_arrow");

        // bankIncomeLayout, bankIncomeDetailLayout, nonBankLayout and nonBankDetailLayout are kept
        // as fields, while the per-row layouts and labels stay local because they are only styled
        // once here.
        bankIncomeLayout = (ttlLinearLayout) findViewById(R.id.net_interest_income_content_layout_0);
        ttlLinearLayout netInterestIncomeLayout = (ttlLinearLayout) findViewById(R.id.net_interest_income_layout);
        ttlTextView netInterestIncomeLabel = (ttlTextView) findViewById(R.id.label_net_interest_income);
        netIntIncome = (ttlFundamentalCombinateTextView) findViewById(R.id.value_net_interest_income);

        ttlLinearLayout otherOperatingIncomeLayout = (ttlLinearLayout) findViewById(R.id.other_operating_income_layout);
        ttlTextView otherOperatingIncomeLabel = (ttlTextView) findViewById(R.id.label_other_operating_income);
        othOperIncome = (ttlFundamentalCombinateTextView) findViewById(R.id.value_other_operating_income);

        ttlLinearLayout operatingExpensesLayout = (ttlLinearLayout) findViewById(R.id.operating_expenses_layout);
        ttlTextView operatingExpensesLabel = (ttlTextView) findViewById(R.id.label_operating_expenses);
        operExpense = (ttlFundamentalCombinateTextView) findViewById(R.id.value_operating_expenses);

        ttlLinearLayout badDebtLayout = (ttlLinearLayout) findViewById(R.id.bad_debt_provisions_layout);
        ttlTextView badDebtLabel = (ttlTextView) findViewById(R.id.label_bad_debt_provisions);
        badDebt = (ttlFundamentalCombinateTextView) findViewById(R.id.value_bad_debt_provisions);

        ttlLinearLayout assetsDisposalLayout = (ttlLinearLayout) findViewById(R.id.assets_disposal_layout);
        ttlTextView assetsDisposalLabel = (ttlTextView) findViewById(R.id.label_assets_disposal);
        assetDisposal = (ttlFundamentalCombinateTextView) findViewById(R.id.value_assets_disposal);

        bankIncomeDetailLayout = (ttlLinearLayout) findViewById(R.id.taxation_rate_layout);
        ttlTextView taxationRateLabel = (ttlTextView) findViewById(R.id.label_taxation_rate);
        taxationRate = (ttlFundamentalCombinateTextView) findViewById(R.id.value_taxation_rate);

        nonBankLayout = (ttlLinearLayout) findViewById(R.id.turnover_pl_layout);
        ttlTextView turnoverLabel = (ttlTextView) findViewById(R.id.label_turnover_pl);
        turnover = (ttlFundamentalCombinateTextView) findViewById(R.id.value_turnover_pl);

        nonBankDetailLayout = (ttlLinearLayout) findViewById(R.id.turnover_content_layout);
        ttlLinearLayout depreciationLayout = (ttlLinearLayout) findViewById(R.id.depreciation_layout);
        ttlTextView depreciationLabel = (ttlTextView) findViewById(R.id.label_depreciation);
        depreciation = (ttlFundamentalCombinateTextView) findViewById(R.id.value_depreciation);

        ttlLinearLayout interestPaidLayout = (ttlLinearLayout) findViewById(R.id.interest_paid_layout);
        ttlTextView interestPaidLabel = (ttlTextView) findViewById(R.id.label_interest_paid);
        interestPaid = (ttlFundamentalCombinateTextView) findViewById(R.id.value_interest_paid);

        ttlLinearLayout interestCapitalizedLayout = (ttlLinearLayout) findViewById(R.id.interest_capitalized_layout);
        ttlTextView interestCapitalizedLabel = (ttlTextView) findViewById(R.id.label_interest_capitalized);
        interestCapitalised = (ttlFundamentalCombinateTextView) findViewById(R.id.value_interest_capitalized);

        ttlLinearLayout turnoverGrowthLayout = (ttlLinearLayout) findViewById(R.id.turnover_growth_layout);
        ttlTextView turnoverGrowthLabel = (ttlTextView) findViewById(R.id.label_turnover_growth);
        turnoverGrowth = (ttlFundamentalCombinateTextView) findViewById(R.id.value_turnover_growth);

        ttlLinearLayout netProfitGrowthLayout = (ttlLinearLayout) findViewById(R.id.net_profit_growth_pl);
        ttlTextView netProfitGrowthLabel = (ttlTextView) findViewById(R.id.label_net_profit_growth_pl);
        netProfitGrowthValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_net_profit_growth_pl);


        ttlLinearLayout operatingProfitLayout = (ttlLinearLayout) findViewById(R.id.operating_profit_layout);
        ttlTextView operatingProfitLabel = (ttlTextView) findViewById(R.id.label_operating_profit);
        operatingProfit = (ttlFundamentalCombinateTextView) findViewById(R.id.value_operating_profit);

        ttlLinearLayout associatesLayout = (ttlLinearLayout) findViewById(R.id.associates_layout);
        ttlTextView associatesLabel = (ttlTextView) findViewById(R.id.label_associates);
        associates = (ttlFundamentalCombinateTextView) findViewById(R.id.value_associates);

        ttlLinearLayout profitBeforeTaxLayout = (ttlLinearLayout) findViewById(R.id.profit_before_taxation_layout);
        ttlTextView profitBeforeTaxLabel = (ttlTextView) findViewById(R.id.label_profit_before_taxation);
        profitBeforeTax = (ttlFundamentalCombinateTextView) findViewById(R.id.value_profit_before_taxation);

        ttlLinearLayout taxationLayout = (ttlLinearLayout) findViewById(R.id.taxation_layout);
        ttlTextView taxationLabel = (ttlTextView) findViewById(R.id.label_taxation);
        taxation = (ttlFundamentalCombinateTextView) findViewById(R.id.value_taxation);


        ttlLinearLayout minoritiesLayout = (ttlLinearLayout) findViewById(R.id.minority_interests_layout);
        ttlTextView minoritiesLabel = (ttlTextView) findViewById(R.id.label_minority_interests);
        minorities = (ttlFundamentalCombinateTextView) findViewById(R.id.value_minority_interests);

        ttlLinearLayout netProfitLayout = (ttlLinearLayout) findViewById(R.id.net_profit_layout);
        ttlTextView netProfitLabel = (ttlTextView) findViewById(R.id.label_net_profit);
        netProfit = (ttlFundamentalCombinateTextView) findViewById(R.id.value_net_profit);

        ttlLinearLayout currencyLayout = (ttlLinearLayout) findViewById(R.id.currency_pl_layout);
        ttlTextView currencyLabel = (ttlTextView) findViewById(R.id.label_currency_pl);
        currency = (ttlFundamentalCombinateTextView) findViewById(R.id.value_currency_pl);

        ttlLinearLayout unitLayout = (ttlLinearLayout) findViewById(R.id.unit_layout);
        ttlTextView unitLabel = (ttlTextView) findViewById(R.id.label_unit_pl);
        unit = (ttlFundamentalCombinateTextView) findViewById(R.id.value_unit);

        ttlLinearLayout auditorLayout = (ttlLinearLayout) findViewById(R.id.auditors_opinion_layout);
        ttlTextView auditorLabel = (ttlTextView) findViewById(R.id.label_auditors_opinion);
        auditor = (ttlFundamentalCombinateTextView) findViewById(R.id.value_auditors_opinion);

        // imageCache2 has to be assigned before initViews2 is called; every row background below
        // is fetched from it by name.
        netInterestIncomeLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        otherOperatingIncomeLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        operatingExpensesLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        badDebtLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        assetsDisposalLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        bankIncomeDetailLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        nonBankLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        depreciationLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        interestPaidLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        interestCapitalizedLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        turnoverGrowthLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        netProfitGrowthLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        operatingProfitLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        associatesLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        profitBeforeTaxLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        taxationLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        minoritiesLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        netProfitLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        currencyLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        unitLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        auditorLayout.setBackgroundDrawable(this.imageCache2.getDrawable("fundamental_info_single_row_bkg"));

        // Every label shares one skin colour key; value fields are not recoloured here.
        closingDateLabel.setTextColorRscID("sys_label_text_font_color");
        netInterestIncomeLabel.setTextColorRscID("sys_label_text_font_color");
        otherOperatingIncomeLabel.setTextColorRscID("sys_label_text_font_color");
        operatingExpensesLabel.setTextColorRscID("sys_label_text_font_color");
        badDebtLabel.setTextColorRscID("sys_label_text_font_color");
        assetsDisposalLabel.setTextColorRscID("sys_label_text_font_color");
        taxationRateLabel.setTextColorRscID("sys_label_text_font_color");
        turnoverLabel.setTextColorRscID("sys_label_text_font_color");
        depreciationLabel.setTextColorRscID("sys_label_text_font_color");
        interestPaidLabel.setTextColorRscID("sys_label_text_font_color");
        interestCapitalizedLabel.setTextColorRscID("sys_label_text_font_color");
        turnoverGrowthLabel.setTextColorRscID("sys_label_text_font_color");
        netProfitGrowthLabel.setTextColorRscID("sys_label_text_font_color");
        operatingProfitLabel.setTextColorRscID("sys_label_text_font_color");
        associatesLabel.setTextColorRscID("sys_label_text_font_color");
        profitBeforeTaxLabel.setTextColorRscID("sys_label_text_font_color");
        taxationLabel.setTextColorRscID("sys_label_text_font_color");
        minoritiesLabel.setTextColorRscID("sys_label_text_font_color");
        netProfitLabel.setTextColorRscID("sys_label_text_font_color");
        currencyLabel.setTextColorRscID("sys_label_text_font_color");
        unitLabel.setTextColorRscID("sys_label_text_font_color");
        auditorLabel.setTextColorRscID("sys_label_text_font_color");

        View dividingView1 = findViewById(R.id.dividingview1);
        // The divider colour comes from the skin engine at setup time only.
        dividingView1.setBackgroundColor(SkinEngineManager.getInstance().getColorByRscId("dividing_view_color"));

        // Must run after contentLayout and noInformationLabel are looked up above, or it
        // dereferences null. The screen starts with the no-information label shown until data
        // arrives.
        updateBackgroundServices(false);

    }

    // Shows the content layout when there is data, otherwise the "no information" label.
    private void updateBackgroundServices(boolean isData) {
        // The two visibilities are always opposite, so exactly one of content and the
        // no-information label is shown. GONE also removes the hidden one from layout.
        int contentVisibility = (isData == true) ? ttlLinearLayout.VISIBLE : ttlLinearLayout.GONE;
        int noInfoVisibility = (isData == true) ? ttlLinearLayout.GONE : ttlLinearLayout.VISIBLE;

        contentLayout.setVisibility(contentVisibility);
        noInformationLabel.setVisibility(noInfoVisibility);
    }

    /**
     * Loads dividend history for one stock code and hands it to the list. Each pull-to-refresh
     * creates a new instance through refreshAsyncTask.
     */
    final class DividendHistTask extends RefreshListAsyncTask {
        private String stockCode;

        @Override
        public final Object doInBackground(Object[] params) {
            return fetchDividendHist();
        }

        @Override
        public final void doStuffWithResult(Object result) {
            // The cast holds because doInBackground only returns fetchDividendHist's value, which
            // is a DividendHistInfoResp or null.
            DividendHistInfoResp dividendHistResp = (DividendHistInfoResp) result;

            // A null result, which is what a failed or thrown fetch yields, leaves the list
            // untouched: nothing is displayed and the refresh is not marked complete here.
            if (dividendHistResp != null) {
                displayDividendHistList(dividendHistResp);
                dividendHistListView.onRefreshComplete();
            }
        }

        /**
         * The stock code is captured when the pull fires, so later edits to the code field do not
         * change what this task requests.
         */
        public DividendHistTask(String stockCode) {
            this.stockCode = stockCode;
        }

        /**
         * The market ID is read from marketFling2 when the fetch runs, not when the task was
         * built, while the stock code was fixed at construction.
         */
        private DividendHistInfoResp fetchDividendHist() {

            DividendHistInfoResp resp = null;
            // Any exception from the controller is printed and swallowed, so callers only ever see
            // a response or null, never a throw.
            try {
                resp = controller.getDividendHist(marketFling2.getMarketID(), stockCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resp;
        }
    }
}
