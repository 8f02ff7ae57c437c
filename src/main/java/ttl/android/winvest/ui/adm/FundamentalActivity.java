/*
 * Shows one stock's fundamental data in ten sections, and each section is inflated into a shared
 * container when its tab or popup-menu entry is chosen. Choosing a section sets currentSection,
 * inflates and binds that section's views, then calls onQuote. onQuote formats the typed code and
 * asks FundamentalController, or one of the two nested list tasks, for the data. Results come back
 * through the FundamentalView setters and the static show helpers, which drop any response whose
 * section is no longer current. Four sections keep maps keyed by closing date, and a horizontal
 * wheel pages through them two dates at a time; the header, watchlist button and stock keypad are
 * shared by every section.
 */
package ttl.android.winvest.ui.adm;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import java.math.BigDecimal;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import ttl.android.utility.FormatManager.PriceQtyFormatter;
import ttl.android.utility.FormatManager;
import ttl.android.utility.FormatterUtil;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.AmazingListView;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlGridView;
import ttl.android.view.ttlHorizontalScrollView;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlRadioGroup;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlFundamentalCombinateTextView;
import ttl.android.winvest.custom_control.ttlFundamentalFinancialRatioRowView;
import ttl.android.winvest.custom_control.ttlKeyBoardEditText;
import ttl.android.winvest.custom_control.ttlKeyPadDialog;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlWheelHorizontalControl;
import ttl.android.winvest.model.ui.market.BalanceSheetLoopResp;
import ttl.android.winvest.model.ui.market.BalanceSheetResp;
import ttl.android.winvest.model.ui.market.CashFlowLoopResp;
import ttl.android.winvest.model.ui.market.CashFlowResp;
import ttl.android.winvest.model.ui.market.CompanyProfileResp;
import ttl.android.winvest.model.ui.market.CorporateInfoResp;
import ttl.android.winvest.model.ui.market.DividendHistInfoResp;
import ttl.android.winvest.model.ui.market.EarnSummLoopResp;
import ttl.android.winvest.model.ui.market.EarnSummResp;
import ttl.android.winvest.model.ui.market.FinancialRatioLoopResp;
import ttl.android.winvest.model.ui.market.FinancialRatioResp;
import ttl.android.winvest.model.ui.market.MarketDataResp;
import ttl.android.winvest.model.ui.market.ProfitLossLoopResp;
import ttl.android.winvest.model.ui.market.ProfitLossResp;
import ttl.android.winvest.model.ui.market.SecBuybackInfoResp;
import ttl.android.winvest.mvc.controller.market.FundamentalController;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.ClosingDateFling;
import ttl.android.winvest.ui.adapter.ClosingDateFlingAdapter;
import ttl.android.winvest.ui.adapter.DividendHistInfoAdapter;
import ttl.android.winvest.ui.adapter.EnterOrderWheelStockAdapter;
import ttl.android.winvest.ui.adapter.FundamentalMenuItemAdapter;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.adapter.SecBuybackInfoAdapter;
import ttl.android.winvest.ui.adapter.ttlBaseFlingAdapter;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.model.FundamentalTabInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * The activity is its own listener for the tab radio group, clicks, keypad quotes, popup-menu tag
 * changes and all four closing-date wheels. Each of those paths ends in showSection, onQuote or
 * onWheelHorizontalChanged, so section state has a single owner and no other object changes it.
 */
public class FundamentalActivity extends ttlBaseDragActivity implements FundamentalView, RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnKeyBoardQuoteListner, onFundamentalMenuChangeListener, OnWheelHorizontalChangedListener
{
    /**
     * Horizontal strip that holds the tab radio group. When more than three tabs are enabled,
     * onCreate and onTagChange scroll it in steps of itemWidth so that the chosen tab stays in
     * view.
     */
    ttlHorizontalScrollView menuScrollView;

    /**
     * Market logo next to the code box; onCreate gives it the image resource of marketFling2.
     */
    private ttlImageView marketImage;
    /**
     * Every section binder fetches its row backgrounds from this cache by the name
     * "fundamental_info_single_row_bkg". It is built in the constructor, so it already exists
     * before onCreate binds the first section.
     */
    private ImageCache imageCache2;

    // header
    private ttlTextView instrumentNameText;
    /**
     * Header texts shared by every section. Each response's instrument ID and name are written
     * here, and showNoRelatedInformation, onQuote and applyStockCode blank them when there is no
     * code.
     */
    private ttlTextView instrumentIdText;
    /**
     * onQuote always clears this text, so a previous stock's update time never shows while a
     * request is out; the next response fills it again.
     */
    private ttlTextView lastUpdateText;
    private ttlTextView closePriceText;
    /**
     * Market data values, bound in initMarketDataViews. After another section is inflated they
     * still point at the removed market data views, but setMarketDataInfo writes to them only
     * while MARKETDATA is the current section.
     */
    private ttlTextView change1MonthValue, change3MonthValue, change52WeekValue;
    private ttlTextView hsiRelative1MonthValue, hsiRelative3MonthValue, hsiRelative52WeekValue;
    private ttlTextView high52WeekValue;
    private ttlTextView rsi14DayValue;
    private ttlTextView marketCapText;

    private ttlTextView mpnavText;
    private ttlTextView indexConstituentText;
    private ttlTextView avgDailyVol1MonthValue, avgDailyVol3MonthValue;

    private ttlTextView lPrice1yText;
    private ttlTextView moveAvg10dText;
    private ttlTextView moveAvg50dText;
    private ttlTextView moveAvg90dText;
    private ttlTextView moveAvg250dText;

    // menu
    private ttlRadioGroup menuRadioGroup;
    /**
     * Each button's tag is set in onCreate from its FundamentalTabInfo, and onCheckedChanged
     * passes that tag to showSection, so the tag, not the button, decides which layout is
     * inflated.
     */
    private ttlRadioButton companyProfileButton;
    private ttlRadioButton buybackButton;
    private ttlRadioButton corporateInfoButton;
    private ttlRadioButton marketDataButton;
    private ttlRadioButton dividendHistoryButton;
    private ttlRadioButton financialRatiosButton;
    private ttlRadioButton balanceSheetButton;
    private ttlRadioButton cashFlowButton;
    private ttlRadioButton profitLossButton;
    private ttlRadioButton earningsSummaryButton;

    // context layout
    private ttlLinearLayout contentLayout, balanceSheetContentLayout, sectionContainer;
    /**
     * Grid inside the popup menu. It stays null until the menu button is first clicked, which is
     * why onCheckedChanged refreshes its selection only once popupWindow exists.
     */
    private ttlGridView menuGridView;

    // company profile
    private final String millionUnitCode = "Mn";
    private final String thousandUnitCode = "'000";
    private ttlTextView indexConstituentText2;
    private ttlTextView tradeCurrencyText;
    private ttlTextView issueCapHValue;
    private ttlTextView authCapText;
    private ttlTextView listingDateText;
    private ttlTextView issueCapText;
    private ttlTextView parLabel, parCurrencyLabel, parCurrencyText, parText;
    private ttlTextView reportCurrencyText;
    private ttlTextView epsText, dpsText, boardLotText;
    /**
     * Paired with contentLayout: updateBackgroundServices shows one and hides the other. It is
     * rebound together with contentLayout by the earnings, profit and loss and cash flow binders.
     */
    private ttlTextView noInformationLabel;

    private ttlTextView noDataLabel;
    /**
     * Pull-to-refresh list for dividend history. It is bound in setupDividendList, and
     * DividendHistTask ends its refresh state after every result, even a null one.
     */
    private ttlSectionRefreshListView dividendHistListView;

    /**
     * buybackListView sits inside detailsLayout, and setBuybackVisibility shows either that layout
     * or noDataLayout, never both.
     */
    private ttlSectionRefreshListView buybackListView;
    private ttlLinearLayout noDataLayout;

    //Corporate Info
    private ttlTextView companySecretaryValue;
    private ttlTextView companyProfileContent;
    private ttlTextView shareholderLabel;
    private ttlTextView auditorLabel;
    private ttlTextView chairmanLabel;
    private ttlTextView directorLabel;
    private ttlTextView solicitorLabel;
    private ttlTextView bankerLabel;
    private ttlTextView regOfficeLabel;
    private ttlTextView shareRegLabel;
    private ttlTextView telNoLabel;
    private ttlTextView faxNoLabel;
    private ttlTextView inetAddrLabel;
    private ttlTextView emailAddressValue;
    private ttlTextView shareRegTelNoLabel;

    // market data
    private ttlTextView yieldText;
    /**
     * peText and yieldText are plain market data values; the earnings section uses the separate
     * combinate views pe and yieldPercentText.
     */
    private ttlTextView peText;
    private ttlTextView navCurrencyLabelText, navText;

    // financial ratios
    private ttlFundamentalFinancialRatioRowView capitalAdequacyRow;
    private ttlFundamentalFinancialRatioRowView tdEquityRow;
    private ttlFundamentalFinancialRatioRowView loansEquityRow;
    private ttlFundamentalFinancialRatioRowView depositsEquityRow;
    private ttlFundamentalFinancialRatioRowView currentRatioRow;
    private ttlFundamentalFinancialRatioRowView quickRatioRow;
    private ttlFundamentalFinancialRatioRowView loansDepositsRow;
    private ttlFundamentalFinancialRatioRowView lfDepositsRow;
    private ttlFundamentalFinancialRatioRowView longTermDebtEquityRow;
    private ttlFundamentalFinancialRatioRowView tdCapexRow;
    private ttlFundamentalFinancialRatioRowView grossProfitMarginRow;
    private ttlFundamentalFinancialRatioRowView prePorfitMarginRow;
    private ttlFundamentalFinancialRatioRowView operatingProfitMarginRow;
    private ttlFundamentalFinancialRatioRowView netProfitMarginRow;
    private ttlFundamentalFinancialRatioRowView returnOnTotalAssetsRow;
    private ttlFundamentalFinancialRatioRowView returnOnCapitalEmployRow;
    private ttlFundamentalFinancialRatioRowView returnOnEquityRow;
    private ttlFundamentalFinancialRatioRowView depositsTaRow;
    private ttlFundamentalFinancialRatioRowView loansTaRow;
    private ttlFundamentalFinancialRatioRowView inventoryTurnoverRow;
    private ttlFundamentalFinancialRatioRowView dividendPayoutRow;
    private ttlFundamentalFinancialRatioRowView returnOnDepositsRow;
    private ttlFundamentalFinancialRatioRowView returnOnLoansRow;
    private ttlFundamentalFinancialRatioRowView costIncomeRow;
    /**
     * Row that carries the year-end string of each column, unformatted, above the numeric ratio
     * rows.
     */
    private ttlFundamentalFinancialRatioRowView dateRow;
    private ttlFundamentalFinancialRatioRowView interestCoverRow;
    private ttlFundamentalFinancialRatioRowView assetTurnoverRow;
    private ttlFundamentalFinancialRatioRowView debtorsTurnoverRow;
    private ttlFundamentalFinancialRatioRowView totalLiabilitiesEquityRow;
    private ttlFundamentalFinancialRatioRowView fixedAssetsTurnoverRow;

    // earning summary
    private ttlTextView epsStartDateText;
    private ttlTextView epsCurrency;
    private ttlTextView epsEndDateText;
    /**
     * Combinate views carry a left and a right value, one for each closing date of the wheel's
     * current pair.
     */
    private ttlFundamentalCombinateTextView earningsPerShareText;
    private ttlFundamentalCombinateTextView dividendPerShareText;
    private ttlFundamentalCombinateTextView earnNetProfit;
    private ttlFundamentalCombinateTextView nav;
    private ttlFundamentalCombinateTextView epsGrowth;
    private ttlFundamentalCombinateTextView netProfitGrowthText;
    private ttlFundamentalCombinateTextView pe;
    private ttlFundamentalCombinateTextView yieldPercentText;
    private ttlFundamentalCombinateTextView dividendPayout;

    // balance sheet
    private ttlWheelHorizontalControl balanceSheetWheel;
    private ttlWheelHorizontalControl cashFlowWheel;
    private ttlWheelHorizontalControl closingDateWheel;
    private ttlWheelHorizontalControl profitLossWheel;
    private ttlFundamentalCombinateTextView othOperIncome;
    private ttlFundamentalCombinateTextView operExpense;
    private ttlFundamentalCombinateTextView netIntIncome;
    private ttlFundamentalCombinateTextView badDebt;
    private ttlFundamentalCombinateTextView operatingProfit;
    private ttlFundamentalCombinateTextView returnOnInvestmentOthers;
    private ttlFundamentalCombinateTextView profitBeforeTax;
    private ttlFundamentalCombinateTextView taxation;
    private ttlFundamentalCombinateTextView associates;
    private ttlFundamentalCombinateTextView minorities;
    private ttlFundamentalCombinateTextView netProfit;
    private ttlFundamentalCombinateTextView auditor;
    private ttlFundamentalCombinateTextView currency;
    private ttlFundamentalCombinateTextView unit;
    private ttlFundamentalCombinateTextView interestPaid;
    private ttlFundamentalCombinateTextView interestCapitalised;
    private ttlFundamentalCombinateTextView turnover;
    private ttlFundamentalCombinateTextView closingDateWheelCurrency;
    private ttlFundamentalCombinateTextView closingDateWheelUnit;
    private ttlFundamentalCombinateTextView turnoverGrowth;
    private ttlFundamentalCombinateTextView netProfitGrowthValue;
    private ttlFundamentalCombinateTextView depreciation;
    private ttlFundamentalCombinateTextView taxationRate;
    private ttlFundamentalCombinateTextView operatingActivitiesValue;
    private ttlFundamentalCombinateTextView investingActivitiesValue;
    private ttlFundamentalCombinateTextView financingRecoveries;
    private ttlFundamentalCombinateTextView cashChange;
    private ttlFundamentalCombinateTextView beforeFinancing;
    private ttlFundamentalCombinateTextView equityFinancingValue;
    private ttlFundamentalCombinateTextView debtEquityRepayment;
    private ttlFundamentalCombinateTextView debtEquityIssue;
    private ttlFundamentalCombinateTextView beginningCash;
    private ttlFundamentalCombinateTextView exchangeEffect;
    private ttlFundamentalCombinateTextView cashAtEndYearValue;
    private ttlFundamentalCombinateTextView cashFlowCurrency;
    private ttlFundamentalCombinateTextView cashFlowUnit;
    private ttlFundamentalCombinateTextView cashFlowAuditor;
    private ttlFundamentalCombinateTextView additionsToFixedAssetsValue;
    private ttlFundamentalCombinateTextView investingRecoveries;
    private ttlFundamentalCombinateTextView increaseInInvestmentsValue;
    private ttlFundamentalCombinateTextView decreaseInInvestmentsValue;
    private ttlFundamentalCombinateTextView financingOthers;
    private ttlFundamentalCombinateTextView disposalFixedAssets;
    private ttlFundamentalCombinateTextView investingOthers;
    private ttlFundamentalCombinateTextView dividendReceived;
    private ttlFundamentalCombinateTextView cashFlowInterestPaid;
    private ttlFundamentalCombinateTextView interestReceived;
    private ttlFundamentalCombinateTextView assetDisposal;

    /**
     * Toggled by setProfitLossValues: the two bank layouts are shown for a bank, and the two
     * non-bank layouts are shown otherwise.
     */
    private ttlLinearLayout bankIncomeLayout;
    private ttlLinearLayout bankIncomeDetailLayout;
    private ttlLinearLayout nonBankLayout;
    private ttlLinearLayout nonBankDetailLayout;

    // balance sheet right part
    private ttlLinearLayout bankSectionLayout;
    private ttlFundamentalCombinateTextView totalAssetsValue;
    /**
     * debtSectionLayoutA wraps the deposits content, B the other assets row and C the total assets
     * row. updateBalanceSheet shows all three only for a bank.
     */
    private ttlLinearLayout debtSectionLayoutA;
    private ttlFundamentalCombinateTextView currencyValue;
    private ttlFundamentalCombinateTextView unitValue;
    private ttlFundamentalCombinateTextView cashOnHandValue;
    private ttlFundamentalCombinateTextView depositsGrowthValue;
    private ttlFundamentalCombinateTextView depositsValue;
    private ttlFundamentalCombinateTextView loansGrowthValue;
    private ttlFundamentalCombinateTextView loansValue;
    private ttlFundamentalCombinateTextView reservesValue;
    private ttlFundamentalCombinateTextView shareCapitalValue;
    private ttlFundamentalCombinateTextView equityValue;
    private ttlLinearLayout debtSectionLayoutB;
    private ttlFundamentalCombinateTextView otherLiabilitiesValue;
    private ttlFundamentalCombinateTextView otherAssetsValue;
    private ttlLinearLayout debtSectionLayoutC;
    private ttlFundamentalCombinateTextView currentLiabilitiesValue;
    private ttlFundamentalCombinateTextView currentAssetsValue;
    private ttlFundamentalCombinateTextView liquidFundsValue;
    private ttlFundamentalCombinateTextView shortTermDebtValue;
    private ttlFundamentalCombinateTextView totalDebtValue;
    private ttlFundamentalCombinateTextView inventoryValue;
    private ttlFundamentalCombinateTextView auditorView;
    private ttlFundamentalCombinateTextView fixedAssetsValue;
    private ttlFundamentalCombinateTextView investmentsValue;
    private ttlFundamentalCombinateTextView longTermDebtValue;
    private ttlFundamentalCombinateTextView minorityInterestsValue;
    private ttlFundamentalCombinateTextView netCurrentAssetsValue;

    // change content
    private ttlLinearLayout detailsLayout;

    //Menu EnterOrder keyboard
    private ttlEnterOrderKeyBoard enterOrderKeyBoard;
    private ttlKeyPadDialog keyPadDialog;
    private ttlKeyBoardEditText codeEditText;

    private ttlTextView titleText;
    private ttlTextView unitLabelText;
    /**
     * Balance sheet's "no information" label, kept apart from noInformationLabel so the balance
     * sheet has its own visibility toggle.
     */
    private ttlTextView noMonthlyInfoLabel;
    private ttlTextView menuButton;
    /**
     * Watchlist button; setIsStockShortCutButtonEnable only recolours it and never disables
     * clicks.
     */
    private ttlTextView watchlistButton;

    // section tags
    private final String companyProfileTab = "COMPANYPROFILE";
    private final String corporateInfoTab = "CORPORATEINFORMATION";
    private final String buybackTab = "SECURITESBUYBACK";
    private final String marketDataTab = "MARKETDATA";
    private final String financialRatiosTab = "FINANCIALRATIOS";
    private final String earningsSummaryTab = "EARNINGSSUMMARY";
    private final String dividendHistoryTab = "DIVIDENDHISTORY";
    private final String profitLossTab = "PROFITLOSS";
    private final String cashFlowTab = "CASHFLOW";
    private final String balanceSheetTab = "BALANCESHEET";
    /**
     * Section whose data may be shown; every response handler checks it first, so a late reply for
     * a section the user has left is dropped.
     */
    String currentSection = companyProfileTab;
    /**
     * Tags of the enabled tabs in Tab1 to Tab10 order; getTabScrollOffset turns a tag's index here
     * into a scroll position.
     */
    private List<String> enabledTabTags = new ArrayList<String>();

    private PopupWindow popupWindow;

    // cached data
    private String stockCode;
    /**
     * Maps from closing-date text to one period's figures. onQuote sets a map to null before
     * fetching, its response setter fills it, and onWheelHorizontalChanged reads it when the user
     * pages the wheel.
     */
    private Map<String, EarnSummLoopResp> earnSummaryMap;
    private Map<String, BalanceSheetLoopResp> balanceSheetCache;
    private Map<String, CashFlowLoopResp> cashFlowCache;
    private Map<String, ProfitLossLoopResp> profitLossCache;

    // item width
    private int itemWidth;

    // fling
    private MarketFling marketFling;
    private MarketFling marketFling2;

    /**
     * Fetches each section's data; the FundamentalView setters of this activity receive what it
     * returns for the controller-driven sections.
     */
    private FundamentalController controller;

    // ======== Company Profile ========
    private ttlTextView shareIssuedLabel;
    private ttlTextView telNoValue, shareRegTelNoValue, faxNoValue;
	private ttlTextView dpsCurrency    	 = null;
	private ttlFundamentalCombinateTextView currencyText;
	private ttlFundamentalCombinateTextView currencyConversion;
	/**
	 * Rows of fiscal-year highs, lows and P/E and yield ranges, written column by column with the
	 * other ratio rows.
	 */
	private ttlFundamentalFinancialRatioRowView fiscalYearHighRow;
	private ttlFundamentalFinancialRatioRowView fiscalYearLowRow;
	private ttlFundamentalFinancialRatioRowView fiscalYearPerRangeHighRow;
	private ttlFundamentalFinancialRatioRowView fiscalYearPerRangeLowRow;
	private ttlFundamentalFinancialRatioRowView fiscalYearYieldRangeHighRow;
	private ttlFundamentalFinancialRatioRowView fiscalYearYieldRangeLowRow;

	// ---------------------------
	// GROUP : ui component - Other
	// ---------------------------
	// closing date
	private ttlWheelHorizontalControl closingDateControl;
    /**
     * Cash flow values bound in initCashFlowViews and written by showCashFlow.
     */
    private ttlFundamentalCombinateTextView dividendPaid;
    private ttlFundamentalCombinateTextView tax;
    private ttlFundamentalCombinateTextView borrowingIncrease;
    private ttlFundamentalCombinateTextView borrowingDecrease;

	/**
	 * Balance sheet label that updateBalanceSheet relabels between other liabilities and long-term
	 * debt, which is why it is kept as a field.
	 */
	private ttlTextView labelTextView;
	private ttlFundamentalCombinateTextView investmentView;

    /**
     * Builds the keypad wheel's stock list from the quote codes RuntimeData holds for the current
     * market. applyStockCode adds every code a response confirms, so the list grows as stocks are
     * looked up.
     */
    static EnterOrderWheelStockAdapter createStockWheelAdapter(FundamentalActivity activity)
    {
        List<String> quoteStockCodes = RuntimeData.getInstance().getQuoteStockCodes(activity.marketFling2.getMarketID());
        return new EnterOrderWheelStockAdapter(activity, quoteStockCodes);
    }

    /**
     * Starts the task, then records it in asyncTasks. If execute throws, the task is never added.
     * The cast to Object[] passes null as the whole varargs array, not as a one-element array
     * holding null.
     */
    static void startTask(FundamentalActivity activity, AbstractAsyncTask task)
    {
        task.execute((Object[]) null);
        activity.asyncTasks.add(task);
    }

    /**
     * Shows a dividend history result. It is static and takes the activity explicitly, and
     * DividendHistTask calls it with a non-null response.
     */
    static void showDividendHistory(FundamentalActivity activity, DividendHistInfoResp resp)
    {
        // A result that arrives after the user has left the dividend section is ignored.
        if (activity.dividendHistoryTab.equalsIgnoreCase(activity.currentSection))
        {
            try
            {
                // An empty instrument ID means the stock has no data: the header is blanked, any
                // existing list items are cleared, and the alert is shown before returning.
                if (Utils.isNullOrEmpty(resp.getInstrumentID()))
                {
                    activity.instrumentIdText.setText("");
                    activity.instrumentNameText.setText("");
                    activity.lastUpdateText.setText("");
                    // The adapter is touched only if one exists, that is, after an earlier
                    // successful result. It is emptied and set again so the list redraws blank.
                    if (!Utils.isNullOrEmpty(activity.dividendHistListView.getAdapter()))
                    {
                        DividendHistInfoAdapter adapter = (DividendHistInfoAdapter) activity.dividendHistListView.getAdapter();
                        adapter.setItems(null);
                        activity.dividendHistListView.setAdapter(adapter);
                    }
                    new AlertMessageManager(activity).show("label_no_related_information");
                    return;
                }
                // Reached only with a non-empty ID, so applyStockCode writes the code back and
                // records it in the quote list without showing its own alert.
                activity.applyStockCode(resp.getInstrumentID());
                activity.instrumentNameText.setText(resp.getInstrumentName());
                activity.lastUpdateText.setText(resp.getLastUpdate());
                // A new adapter is built for every result rather than reusing the old one.
                DividendHistInfoAdapter adapter = new DividendHistInfoAdapter(activity);
                adapter.setItems(resp.getDividendHistInfoList());
                activity.dividendHistListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            catch (Exception e)
            {
                // Any failure while showing is printed and swallowed, leaving the list as it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a securities buyback result; SecBuybackTask calls it with a non-null response.
     */
    static void showSecBuyback(FundamentalActivity activity, SecBuybackInfoResp resp)
    {
        if (activity.buybackTab.equalsIgnoreCase(activity.currentSection))
        {
            try
            {
                if (Utils.isNullOrEmpty(resp.getInstrumentID()))
                {
                    // With no instrument ID the details are hidden and the no-data layout shown,
                    // then the header is blanked and the alert shown.
                    activity.setBuybackVisibility(false);
                    activity.instrumentIdText.setText("");
                    activity.instrumentNameText.setText("");
                    activity.lastUpdateText.setText("");
                    new AlertMessageManager(activity).show("label_no_related_information");
                    return;
                }
                // The details layout is shown before filling, undoing the hidden state that
                // initBuybackViews sets.
                activity.setBuybackVisibility(true);
                activity.applyStockCode(resp.getInstrumentID());
                activity.instrumentNameText.setText(resp.getInstrumentName());
                activity.lastUpdateText.setText(resp.getLastUpdate());
                // The adapter receives the whole response and builds its own rows from it.
                SecBuybackInfoAdapter adapter = new SecBuybackInfoAdapter(activity);
                adapter.setSecBuybackItems(resp);
                activity.buybackListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as startTask: execute first, then record the task in asyncTasks.
     */
    static void runTask(FundamentalActivity activity, AbstractAsyncTask task)
    {
        task.execute((Object[]) null);
        activity.asyncTasks.add(task);
    }

    /**
     * Field setup that needs the activity object runs here, before onCreate. The market fling is
     * chosen from the saved market code, and the controller gets this activity as its view.
     */
    public FundamentalActivity()
    {
        super(true);
        rootViewId = R.id.rootFundamentalLayout;
        // The market fling decides the logo, the symbol length of the code box and the market ID
        // that every request sends.
        marketFling = winvest.getMarketFling(preferenceManager.getMarketID().getCode());
        marketFling2 = marketFling;
        // The controller reports back through the FundamentalView methods of this activity.
        controller = new FundamentalController(this);
        imageCache2 = new ImageCache(this);
    }

    /**
     * Builds the header, code box and tabs, then checks the default tab. That check triggers the
     * first showSection and with it the first request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call below.
        setContentView(R.layout.fundamental_info_layout);
        ((ttlLinearLayout) findViewById(R.id.linearLayout_focus)).requestFocus();

        // ======== Header ========
        mainHeader = (ttlMainHeaderControl) findViewById(R.id.fundamentHeader);
        mainHeader.enableHome(true);
        // The menu button is looked up inside the header control and opens the popup menu through
        // onClick.
        menuButton = (ttlTextView) mainHeader.findViewById(R.id.txtToolBtn);
        menuButton.setLabelID("label_menu");
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setOnClickListener(this);

        watchlistButton = (ttlTextView) findViewById(R.id.txtWatchlistBtn);
        watchlistButton.setOnClickListener(this);
        // The watchlist colour starts in the "not a favourite" state; onQuote and onResume update
        // it once a code is known.
        setIsStockShortCutButtonEnable(false);
        // sectionContainer must be bound before the radio group check below, because that check
        // runs showSection and inflateLayout.
        sectionContainer = (ttlLinearLayout) findViewById(R.id.linearLayoutContent);

        // ======== Market logo ========
        marketImage = (ttlImageView) findViewById(R.id.imgMarket);
        marketImage.setBackgroundRscID(marketFling2.getImgRscId());

        // ======== Stock code edit text ========
        codeEditText = (ttlKeyBoardEditText) findViewById(R.id.edtStockCode);
        // The code box gets a themed background and Done as its IME action; changeLanguage and
        // setKeyBoardWheelUpdate are called on it before any listener is attached.
        codeEditText.setBackgroundRscID("enterorder_stock");
        codeEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        codeEditText.changeLanguage();
        codeEditText.setKeyBoardWheelUpdate(true);
        // Touches open the custom keypad in place of the system keyboard.
        codeEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionevent) {
                // The event is passed to the text box first so it still handles the touch itself.
                // InputType is then set to TYPE_NULL so the system keyboard is not requested.
                codeEditText.onTouchEvent(motionevent);
                codeEditText.setInputType(InputType.TYPE_NULL);
                switch (motionevent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new dialog is made on each touch-down, replacing any earlier one in
                        // keyPadDialog.
                        keyPadDialog = new ttlKeyPadDialog(FundamentalActivity.this);
                        enterOrderKeyBoard = keyPadDialog.getKeyBoard();
                        keyPadDialog.show();
                        enterOrderKeyBoard.displayQuote(true);
                        // Registering this activity as the quote listener makes the keypad's quote
                        // action call onQuote.
                        enterOrderKeyBoard.setQuoteEvent(FundamentalActivity.this);
                        // The wheel lists the stock codes recorded for the current market.
                        enterOrderKeyBoard.setKeyBoardWheelViewAdapter(createStockWheelAdapter(FundamentalActivity.this));
                        enterOrderKeyBoard.addKeyBoardListener(EnterOrderWheelStockAdapter.class.getName(), codeEditText);
                        // Selecting all lets the next keypad entry replace the whole code.
                        codeEditText.selectAll();
                        break;

                    default:
                        break;
                }
                // Returning true consumes the touch, so no other handler sees it.
                return true;
            }
        });

        // Keeps the keypad in step with focus: on gaining focus the keypad's wheel is resynced,
        // and on losing it an open keypad is dismissed.
        codeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Called when the focus state of a view has changed.
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus == true) {
                    // Sync the text of wheel stock adapter with user input.
                    if (enterOrderKeyBoard != null) {

                        // The adapter is rebuilt so codes added since the keypad opened appear on
                        // its wheel.
                        enterOrderKeyBoard.setKeyBoardWheelViewAdapter(createStockWheelAdapter(FundamentalActivity.this));

                        String stockCode = Utils.trim(codeEditText.getText());
                        // The wheel moves to the code currently typed, trimmed.
                        enterOrderKeyBoard.setKeyBoardWheelItemByItem(stockCode);
                    }
                } else {
                    if (keyPadDialog != null && keyPadDialog.isShowing()) {
                        keyPadDialog.dismiss();
                    }
                }
            }

        });

        // Typed codes are forced to capitals and cut to the market's symbol length; for example,
        // with a length of 5, "abcdef" becomes "ABCDE".
        codeEditText.setFilters(new InputFilter[] {
                new InputFilter.AllCaps(), new InputFilter.LengthFilter(marketFling2.getSymbolLength())});
        // ======== TextView ========
        instrumentIdText = (ttlTextView) findViewById(R.id.stock_code);
        instrumentNameText = (ttlTextView) findViewById(R.id.stock_name);
        instrumentIdText.setTextColorRscID("sys_value_text_font_color");
        instrumentNameText.setTextColorRscID("sys_value_text_font_color");

        ttlTextView lastUpdateLabel = (ttlTextView) findViewById(R.id.label_last_update);
        lastUpdateText = (ttlTextView) findViewById(R.id.value_last_update);

        lastUpdateLabel.setTextColorRscID("sys_label_text_font_color");
        lastUpdateText.setTextColorRscID("sys_value_text_font_color");

        // ======== Tab menu ========
        itemWidth = getResources().getDimensionPixelSize(R.dimen.fundamental_menu_item_width);

        menuScrollView = (ttlHorizontalScrollView) findViewById(R.id.menuHorizontalScrollView);
        menuRadioGroup = (ttlRadioGroup) findViewById(R.id.fundamental_tab_radiogrp);
        menuRadioGroup.setBackgroundRscID("search_stock_type_bg");

        companyProfileButton = (ttlRadioButton) findViewById(R.id.btn_company_profile);
        corporateInfoButton = (ttlRadioButton) findViewById(R.id.btn_corporate_information);
        buybackButton = (ttlRadioButton) findViewById(R.id.btn_securites_buyback);
        marketDataButton = (ttlRadioButton) findViewById(R.id.btn_market_data);
        financialRatiosButton = (ttlRadioButton) findViewById(R.id.btn_financial_ratios);
        earningsSummaryButton = (ttlRadioButton) findViewById(R.id.btn_earnings_summary);
        dividendHistoryButton = (ttlRadioButton) findViewById(R.id.btn_dividend_history);
        profitLossButton = (ttlRadioButton) findViewById(R.id.btn_profit_loss);
        cashFlowButton = (ttlRadioButton) findViewById(R.id.btn_cash_flow);
        balanceSheetButton = (ttlRadioButton) findViewById(R.id.btn_balance_sheet);

        // Default radio backgrounds are removed so only the themed selector set below is drawn.
        companyProfileButton.setBackgroundDrawable(null);
        corporateInfoButton.setBackgroundDrawable(null);
        buybackButton.setBackgroundDrawable(null);
        marketDataButton.setBackgroundDrawable(null);
        financialRatiosButton.setBackgroundDrawable(null);
        earningsSummaryButton.setBackgroundDrawable(null);
        dividendHistoryButton.setBackgroundDrawable(null);
        profitLossButton.setBackgroundDrawable(null);
        cashFlowButton.setBackgroundDrawable(null);
        balanceSheetButton.setBackgroundDrawable(null);

        // Company profile is the fallback selection; a later tab that reports itself as default
        // replaces it.
        View selectedBtn = companyProfileButton;

        // Tab1 configures the company profile button. Unlike the others, its isDefault is not
        // read, because it is already the fallback.
        FundamentalTabInfo compProfile = winvest.getFundamentalTab("Tab1");
        // A disabled tab is hidden entirely and left out of enabledTabTags, so scrolling and the
        // popup menu skip it.
        int visible = compProfile.isEnable() ? View.VISIBLE : View.GONE;
        companyProfileButton.setTag(compProfile.getTag());
        companyProfileButton.setVisibility(visible);
        companyProfileButton.setBackgroundRscID(compProfile.getTabDrawableSelector());
        companyProfileButton.setLabelID(compProfile.getLabelID());
        if (compProfile.isEnable()) {
            enabledTabTags.add(compProfile.getTag());
        }

        // Tabs two to ten repeat the same steps. Because each checks isDefault in turn, the last
        // one that reports default wins.
        FundamentalTabInfo corporateInfo = winvest.getFundamentalTab("Tab2");
        visible = corporateInfo.isEnable() ? View.VISIBLE : View.GONE;
        corporateInfoButton.setTag(corporateInfo.getTag());
        corporateInfoButton.setVisibility(visible);
        corporateInfoButton.setBackgroundRscID(corporateInfo.getTabDrawableSelector());
        corporateInfoButton.setLabelID(corporateInfo.getLabelID());
        // For example, if both Tab4 and Tab7 report default, selectedBtn ends as the dividend
        // history button.
        if (corporateInfo.isDefault()) {
            selectedBtn = corporateInfoButton;
        }
        if (corporateInfo.isEnable()) {
            enabledTabTags.add(corporateInfo.getTag());
        }

        FundamentalTabInfo buyback = winvest.getFundamentalTab("Tab3");
        visible = buyback.isEnable() ? View.VISIBLE : View.GONE;
        buybackButton.setTag(buyback.getTag());
        buybackButton.setVisibility(visible);
        buybackButton.setBackgroundRscID(buyback.getTabDrawableSelector());
        buybackButton.setLabelID(buyback.getLabelID());
        if (buyback.isDefault()) {
            selectedBtn = buybackButton;
        }
        if (buyback.isEnable()) {
            enabledTabTags.add(buyback.getTag());
        }

        FundamentalTabInfo marketData = winvest.getFundamentalTab("Tab4");
        visible = marketData.isEnable() ? View.VISIBLE : View.GONE;
        marketDataButton.setTag(marketData.getTag());
        marketDataButton.setVisibility(visible);
        marketDataButton.setBackgroundRscID(marketData.getTabDrawableSelector());
        marketDataButton.setLabelID(marketData.getLabelID());
        if (marketData.isDefault()) {
            selectedBtn = marketDataButton;
        }
        if (marketData.isEnable()) {
            enabledTabTags.add(marketData.getTag());
        }

        FundamentalTabInfo finRatio = winvest.getFundamentalTab("Tab5");
        visible = finRatio.isEnable() ? View.VISIBLE : View.GONE;
        financialRatiosButton.setTag(finRatio.getTag());
        financialRatiosButton.setVisibility(visible);
        financialRatiosButton.setBackgroundRscID(finRatio.getTabDrawableSelector());
        financialRatiosButton.setLabelID(finRatio.getLabelID());
        if (finRatio.isDefault()) {
            selectedBtn = financialRatiosButton;
        }
        if (finRatio.isEnable()) {
            enabledTabTags.add(finRatio.getTag());
        }

        FundamentalTabInfo earnSummary = winvest.getFundamentalTab("Tab6");
        visible = earnSummary.isEnable() ? View.VISIBLE : View.GONE;
        earningsSummaryButton.setTag(earnSummary.getTag());
        earningsSummaryButton.setVisibility(visible);
        earningsSummaryButton.setBackgroundRscID(earnSummary.getTabDrawableSelector());
        earningsSummaryButton.setLabelID(earnSummary.getLabelID());
        if (earnSummary.isDefault()) {
            selectedBtn = earningsSummaryButton;
        }
        if (earnSummary.isEnable()) {
            enabledTabTags.add(earnSummary.getTag());
        }

        FundamentalTabInfo divHist = winvest.getFundamentalTab("Tab7");
        visible = divHist.isEnable() ? View.VISIBLE : View.GONE;
        dividendHistoryButton.setTag(divHist.getTag());
        dividendHistoryButton.setVisibility(visible);
        dividendHistoryButton.setBackgroundRscID(divHist.getTabDrawableSelector());
        dividendHistoryButton.setLabelID(divHist.getLabelID());
        if (divHist.isDefault()) {
            selectedBtn = dividendHistoryButton;
        }
        if (divHist.isEnable()) {
            enabledTabTags.add(divHist.getTag());
        }

        FundamentalTabInfo profLossAcc = winvest.getFundamentalTab("Tab8");
        visible = profLossAcc.isEnable() ? View.VISIBLE : View.GONE;
        profitLossButton.setTag(profLossAcc.getTag());
        profitLossButton.setVisibility(visible);
        profitLossButton.setBackgroundRscID(profLossAcc.getTabDrawableSelector());
        profitLossButton.setLabelID(profLossAcc.getLabelID());
        if (profLossAcc.isDefault()) {
            selectedBtn = profitLossButton;
        }
        if (profLossAcc.isEnable()) {
            enabledTabTags.add(profLossAcc.getTag());
        }

        FundamentalTabInfo cashFlow = winvest.getFundamentalTab("Tab9");
        visible = cashFlow.isEnable() ? View.VISIBLE : View.GONE;
        cashFlowButton.setTag(cashFlow.getTag());
        cashFlowButton.setVisibility(visible);
        cashFlowButton.setBackgroundRscID(cashFlow.getTabDrawableSelector());
        cashFlowButton.setLabelID(cashFlow.getLabelID());
        if (cashFlow.isDefault()) {
            selectedBtn = cashFlowButton;
        }
        if (cashFlow.isEnable()) {
            enabledTabTags.add(cashFlow.getTag());
        }

        // The balance sheet tab is the last block, so if it reports default it overrides every
        // earlier one.
        FundamentalTabInfo balanceSht = winvest.getFundamentalTab("Tab10");
        visible = balanceSht.isEnable() ? View.VISIBLE : View.GONE;
        balanceSheetButton.setTag(balanceSht.getTag());
        balanceSheetButton.setVisibility(visible);
        balanceSheetButton.setBackgroundRscID(balanceSht.getTabDrawableSelector());
        balanceSheetButton.setLabelID(balanceSht.getLabelID());
        if (balanceSht.isDefault()) {
            selectedBtn = balanceSheetButton;
        }
        if (balanceSht.isEnable()) {
            enabledTabTags.add(balanceSht.getTag());
        }

        // Activate listener
        menuRadioGroup.setOnCheckedChangeListener(this);

        // force select default tab
        menuRadioGroup.clearCheck();
        // Checking the button notifies onCheckedChanged, which inflates the section and issues its
        // request. The clearCheck just before it ensures a notification even when the layout had
        // already checked this button, since RadioGroup ignores a check of the id it already
        // holds.
        menuRadioGroup.check(selectedBtn.getId());
        // scroll the tab menu only when more than three tabs are enabled
        if (enabledTabTags.size() > 3) {
            // The scroll is posted so it runs after layout; scrolling before the strip is measured
            // would have no room to move.
            menuScrollView.post(new Runnable() {
                @Override
                public void run() {
                    // Moves the strip one tab width to the right, regardless of which tab is
                    // default.
                    menuScrollView.scrollTo(itemWidth, 0);
                }
            });
        }

        // Bottom layout setup runs after the section has been inflated.
        initBottomLayout();

        // The root layout gets the themed home background last.
        ttlLinearLayout mainLayout = (ttlLinearLayout) getContentView();
        mainLayout.setBackgroundRscID("bg_homebackground");
    }

    /**
     * Builds the popup menu's list from the enabled tabs, in Tab order, with the entry matching
     * currentSection marked selected.
     */
    private List<FundamentalTabInfo> buildTabList() {
        List<FundamentalTabInfo> fundamentalTabList = new ArrayList<FundamentalTabInfo>();
        // The +1 makes the loop bound exclusive, so with 10 tabs i runs from 1 to 10, giving
        // "Tab1" to "Tab10".
        int fundamentalTabSize = winvest.getFundamentalTabSize() + 1;

        for (int i = 1; i < fundamentalTabSize; i++) {

            String tabCatGory = "Tab" + String.valueOf(i);
            FundamentalTabInfo tab = winvest.getFundamentalTab(tabCatGory);
            // Disabled tabs are left out, matching the hidden radio buttons.
            if (tab.isEnable()) {
                // Matching ignores case, as elsewhere in this class.
                if (currentSection.equalsIgnoreCase(tab.getTag())) {
                    tab.setIsSelected(true);
                } else {
                    tab.setIsSelected(false);
                }

                fundamentalTabList.add(tab);
            }
        }

        return fundamentalTabList;

    }

    /**
     * Binds the company profile views and applies their backgrounds and colours.
     */
    private void initCompanyProfileLayout() {

        // Must run after inflateLayout has added the company profile layout, since every lookup
        // searches the current view tree.
        ttlLinearLayout chairmanLayout = (ttlLinearLayout) findViewById(R.id.chairman_layout);
        ttlTextView labelChairman = (ttlTextView) findViewById(R.id.label_chairman);
        chairmanLabel = (ttlTextView) findViewById(R.id.value_chairman);

        ttlLinearLayout shareIssuedLayout = (ttlLinearLayout) findViewById(R.id.share_issued_layout);
        ttlTextView labelShareIssued = (ttlTextView) findViewById(R.id.label_share_issued);
        // shareIssuedLabel, parCurrencyLabel and parLabel hold values, despite their names;
        // setCompanyProfile writes into them.
        shareIssuedLabel = (ttlTextView) findViewById(R.id.value_share_issued);

        ttlLinearLayout parCurrencyLayout = (ttlLinearLayout) findViewById(R.id.par_currency_layout);
        ttlTextView labelParCurrency = (ttlTextView) findViewById(R.id.label_par_currency);
        parCurrencyLabel = (ttlTextView) findViewById(R.id.value_par_currency);

        ttlLinearLayout parValueLayout = (ttlLinearLayout) findViewById(R.id.par_value_layout);
        ttlTextView labelParValue = (ttlTextView) findViewById(R.id.label_par_value);
        parLabel = (ttlTextView) findViewById(R.id.value_par_value);

        ttlTextView labelCorporateProfile = (ttlTextView) findViewById(R.id.label_corporate_profile);
        companyProfileContent = (ttlTextView) findViewById(R.id.company_profile_content);

        // Single Row Layout
        chairmanLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        shareIssuedLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        parCurrencyLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
        parValueLayout.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));

        // Labels use the theme label colour, and values below use the theme value colour.
        labelChairman.setTextColorRscID("sys_label_text_font_color");
        labelShareIssued.setTextColorRscID("sys_label_text_font_color");
        labelParCurrency.setTextColorRscID("sys_label_text_font_color");
        labelParValue.setTextColorRscID("sys_label_text_font_color");
        labelCorporateProfile.setTextColorRscID("sys_label_text_font_color");

        chairmanLabel.setTextColorRscID("sys_value_text_font_color");
        shareIssuedLabel.setTextColorRscID("sys_value_text_font_color");
        parCurrencyLabel.setTextColorRscID("sys_value_text_font_color");
        parLabel.setTextColorRscID("sys_value_text_font_color");
        companyProfileContent.setTextColorRscID("sys_value_text_font_color");
    }
	
	/**
	 * Binds the corporate information views and applies their colours, row backgrounds and divider
	 * colour; it runs after inflateLayout for that section.
	 */
	private void initInfoViews(){
		
		// These local label declarations shadow the fields of the same names (shareRegTelNoLabel,
		// telNoLabel, faxNoLabel), so those fields are not assigned here. Only the value views are
		// stored in fields.
		ttlTextView substantialShareholdersLabel, directorsLabel, companySecretaryLabel,
			principalBankersLabel, solicitorsLabel, auditorsLabel, registeredOfficeLabel,
			shareRegistrarsLabel, shareRegTelNoLabel, internetAddressLabel, emailAddressLabel, telNoLabel, 
			faxNoLabel; 
		
		substantialShareholdersLabel = (ttlTextView)findViewById(R.id.label_substantial_shareholders);
		shareholderLabel = (ttlTextView)findViewById(R.id.value_sub_shareholders);
		directorsLabel = (ttlTextView)findViewById(R.id.label_directors);
		directorLabel = (ttlTextView)findViewById(R.id.value_directors);
		companySecretaryLabel = (ttlTextView)findViewById(R.id.label_company_secretary);
		companySecretaryValue = (ttlTextView)findViewById(R.id.value_company_secretary);
		principalBankersLabel = (ttlTextView)findViewById(R.id.label_principal_bankers);
		bankerLabel = (ttlTextView)findViewById(R.id.value_principal_bankers);
		solicitorsLabel = (ttlTextView)findViewById(R.id.label_solicitors);
		solicitorLabel = (ttlTextView)findViewById(R.id.value_solicitors);
		auditorsLabel = (ttlTextView)findViewById(R.id.label_auditors);
		auditorLabel = (ttlTextView)findViewById(R.id.value_auditors);
		registeredOfficeLabel = (ttlTextView)findViewById(R.id.label_registered_office);
		regOfficeLabel = (ttlTextView)findViewById(R.id.value_registered_office);
		shareRegistrarsLabel = (ttlTextView)findViewById(R.id.label_share_registrars);
		shareRegLabel = (ttlTextView)findViewById(R.id.value_share_registrars);
		shareRegTelNoLabel = (ttlTextView)findViewById(R.id.label_share_registrars_tel_no);
		shareRegTelNoValue = (ttlTextView)findViewById(R.id.value_share_registrars_tel_no);
		internetAddressLabel = (ttlTextView)findViewById(R.id.label_internet_address);
		inetAddrLabel = (ttlTextView)findViewById(R.id.value_internet_address);
		emailAddressLabel = (ttlTextView)findViewById(R.id.label_email_address);
		emailAddressValue = (ttlTextView)findViewById(R.id.value_email_address);
		telNoLabel = (ttlTextView)findViewById(R.id.label_tel_no);
		telNoValue = (ttlTextView)findViewById(R.id.value_tel_no);
		faxNoLabel = (ttlTextView)findViewById(R.id.label_fax_no);
		faxNoValue = (ttlTextView)findViewById(R.id.value_fax_no);
		
		// to label
		substantialShareholdersLabel.setTextColorRscID("sys_label_text_font_color");
		directorsLabel.setTextColorRscID("sys_label_text_font_color");
		companySecretaryLabel.setTextColorRscID("sys_label_text_font_color");
		principalBankersLabel.setTextColorRscID("sys_label_text_font_color");
		solicitorsLabel.setTextColorRscID("sys_label_text_font_color");
		auditorsLabel.setTextColorRscID("sys_label_text_font_color");
		registeredOfficeLabel.setTextColorRscID("sys_label_text_font_color");
		shareRegistrarsLabel.setTextColorRscID("sys_label_text_font_color");
		shareRegTelNoLabel.setTextColorRscID("sys_label_text_font_color");
		internetAddressLabel.setTextColorRscID("sys_label_text_font_color");
		emailAddressLabel.setTextColorRscID("sys_label_text_font_color");
		telNoLabel.setTextColorRscID("sys_label_text_font_color");
		faxNoLabel.setTextColorRscID("sys_label_text_font_color");

		// to values
		shareholderLabel.setTextColorRscID("sys_value_text_font_color");
		directorLabel.setTextColorRscID("sys_value_text_font_color");
		companySecretaryValue.setTextColorRscID("sys_value_text_font_color");
		bankerLabel.setTextColorRscID("sys_value_text_font_color");
		solicitorLabel.setTextColorRscID("sys_value_text_font_color");
		auditorLabel.setTextColorRscID("sys_value_text_font_color");
		regOfficeLabel.setTextColorRscID("sys_value_text_font_color");
		shareRegLabel.setTextColorRscID("sys_value_text_font_color");
		shareRegTelNoValue.setTextColorRscID("sys_value_text_font_color");
		inetAddrLabel.setTextColorRscID("sys_value_text_font_color");
	    emailAddressValue.setTextColorRscID("sys_value_text_font_color");
		telNoValue.setTextColorRscID("sys_value_text_font_color");
		faxNoValue.setTextColorRscID("sys_value_text_font_color");
		
		// Only the five contact value views get the row background; the long HTML values above do
		// not.
		shareRegTelNoValue.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
		inetAddrLabel.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
		emailAddressValue.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
		telNoValue.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
		faxNoValue.setBackgroundDrawable(imageCache2.getDrawable("fundamental_info_single_row_bkg"));
		
		
		// colorize the dividing views
		View divider1, divider2, divider3, divider4,divider5, divider6, divider7, divider8;
		// Eight divider views in this layout all take the theme's divider colour.
		divider1 = findViewById(R.id.dividingview1);
		divider2 = findViewById(R.id.dividingview2);
		divider3 = findViewById(R.id.dividingview3);
		divider4 = findViewById(R.id.dividingview4);
		divider5 = findViewById(R.id.dividingview5);
		divider6 = findViewById(R.id.dividingview6);
		divider7 = findViewById(R.id.dividingview7);
		divider8 = findViewById(R.id.dividingview8);
		
		// The colour is looked up once and reused for each divider.
		int dividingMainColor= SkinEngineManager.getInstance().getColorByRscId("dividing_view_color");
		divider1.setBackgroundColor(dividingMainColor);
		divider2.setBackgroundColor(dividingMainColor);
		divider3.setBackgroundColor(dividingMainColor);
		divider4.setBackgroundColor(dividingMainColor);
		divider5.setBackgroundColor(dividingMainColor);
		divider6.setBackgroundColor(dividingMainColor);
		divider7.setBackgroundColor(dividingMainColor);
		divider8.setBackgroundColor(dividingMainColor);
	}
	
	/**
	 * Binds the buyback section: titles, a pinned-header pull-to-refresh list and its refresh
	 * action. It ends with the no-data state until a result arrives.
	 */
	private void initBuybackViews()
	{
		// The local noMonthlyInfoLabel shadows the field of that name, which this method leaves
		// unchanged.
		ttlTextView dsbTitleLabel, msbTitleLabel, noDailyInfoLabel, noMonthlyInfoLabel; 
		
		// No-data and details layouts are stored so setBuybackVisibility can swap them.
		noDataLayout = (ttlLinearLayout)findViewById(R.id.secBuybackNoDataLayout);
		dsbTitleLabel = (ttlTextView)findViewById(R.id.daily_securites_buyback_title);
		msbTitleLabel = (ttlTextView)findViewById(R.id.monthly_securities_buyback_title);
		noDailyInfoLabel = (ttlTextView)findViewById(R.id.no_daily_information);
		noMonthlyInfoLabel = (ttlTextView)findViewById(R.id.no_monthly_information);
		
		dsbTitleLabel.setTextColorRscID("sys_label_text_font_color");
		msbTitleLabel.setTextColorRscID("sys_label_text_font_color");
		noDailyInfoLabel.setTextColorRscID("sys_value_text_font_color");
		noMonthlyInfoLabel.setTextColorRscID("sys_value_text_font_color");
		
		detailsLayout = (ttlLinearLayout)findViewById(R.id.secBuybackDetailsLayout);
		buybackListView = (ttlSectionRefreshListView) findViewById(R.id.secBuybackListView);
		// The pull indicator is hidden, and scrolling is blocked while a refresh runs.
		buybackListView.setShowIndicator(false);
		buybackListView.setScrollingWhileRefreshingEnabled(false);
		
		((AmazingListView)buybackListView.getRefreshableView()).setDivider(this.getResources().getDrawable(R.drawable.setting_list_divide_line_color));
		((AmazingListView)buybackListView.getRefreshableView()).setDividerHeight(2);
		// The pinned header is inflated with the list as parent but not attached, so it gets the
		// right layout params without joining the list.
		LayoutInflater inflater = LayoutInflater.from(this);
		View fundamentalTitle = inflater.inflate(R.layout.fundamental_title_layout, buybackListView, false);
		((AmazingListView)buybackListView.getRefreshableView()).setPinnedHeaderView(fundamentalTitle);
		
		// Pulling refreshes with the code currently typed, not the last confirmed stockCode.
		buybackListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {

			@Override
			public void onRefresh(
					PullToRefreshBase<AmazingListView> refreshView) {
				// The "last updated" label shows the current date and time in abbreviated form.
				String label = DateUtils.formatDateTime(
	    				FundamentalActivity.this, System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
		                | DateUtils.FORMAT_SHOW_DATE
		                | DateUtils.FORMAT_ABBREV_ALL);
				 
	    		 refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	    		 
	    		String stockCode = Utils.trim(codeEditText.getText()); // remove whitespace    	
		    	// The trimmed text is formatted for the current market before the request, as
		    	// onQuote does.
		    	stockCode = formatSymbol(stockCode, marketFling2
						.getMarketID());
		    	
		    	// Refresh data
		    	startTask(FundamentalActivity.this, new SecBuybackTask(stockCode));
			}
		});
	
		// The section starts on the no-data layout, so nothing stale shows before the first
		// result.
		setBuybackVisibility(false);
	}
	
	/**
	 * Shows details when visible is true, otherwise the no-data layout; the two flags are always
	 * opposite.
	 */
	private void setBuybackVisibility(boolean visible)
	{
		int layoutFlag = (visible)?View.VISIBLE:View.GONE;
		int noDataFlag = (!visible)?View.VISIBLE:View.GONE;
		detailsLayout.setVisibility(layoutFlag);
		noDataLayout.setVisibility(noDataFlag);
	}

	// Binds the fundamental info rows with their label and value views, then applies
	// the row background and the label/value text colours.
	private void initMarketDataViews() {

		 // Must run after inflateLayout adds the market data layout, because IDs such as
		 // par_currency_layout and nav_layout also appear in other section layouts.
		 ttlLinearLayout epsStartLayout = (ttlLinearLayout)findViewById(R.id.eps_start_layout);
		 ttlTextView epsStartLabel = (ttlTextView)findViewById(R.id.label_eps_start);
		 epsStartDateText = (ttlTextView)findViewById(R.id.value_eps_start);

		 ttlLinearLayout epsEndLayout = (ttlLinearLayout)findViewById(R.id.eps_end_layout);
		 ttlTextView epsEndLabel = (ttlTextView)findViewById(R.id.label_eps_end);
		 epsEndDateText = (ttlTextView)findViewById(R.id.value_eps_end);

		 ttlLinearLayout listingLayout = (ttlLinearLayout)findViewById(R.id.listing_layout); 
		 ttlTextView listingLabel = (ttlTextView)findViewById(R.id.label_listing);
		 listingDateText = (ttlTextView)findViewById(R.id.value_listing);

		 ttlLinearLayout tradeCurrencyLayout = (ttlLinearLayout)findViewById(R.id.trade_currency_layout);
		 ttlTextView tradeCurrencyLabel = (ttlTextView)findViewById(R.id.label_trade_currency);
		 tradeCurrencyText = (ttlTextView)findViewById(R.id.value_trade_currency);

		 ttlLinearLayout reportCurrencyLayout = (ttlLinearLayout)findViewById(R.id.report_currency_layout);
		 ttlTextView reportCurrencyLabel = (ttlTextView)findViewById(R.id.label_report_currency);
		 reportCurrencyText = (ttlTextView)findViewById(R.id.value_report_currency);

		 // Local parCurrencyLabel and parLabel shadow the fields of those names; only
		 // parCurrencyText and parText are stored.
		 ttlLinearLayout parCurrencyLayout = (ttlLinearLayout)findViewById(R.id.par_currency_layout);
		 ttlTextView parCurrencyLabel = (ttlTextView)findViewById(R.id.label_par_currency);
		 parCurrencyText = (ttlTextView)findViewById(R.id.value_par_currency);

		 ttlLinearLayout parLayout = (ttlLinearLayout)findViewById(R.id.par_layout); 
		 ttlTextView parLabel = (ttlTextView)findViewById(R.id.label_par);
		 parText = (ttlTextView)findViewById(R.id.value_par);

		 ttlLinearLayout authCapLayout = (ttlLinearLayout)findViewById(R.id.auth_cap_layout);
		 ttlTextView authCapLabel = (ttlTextView)findViewById(R.id.label_auth_cap);
		 authCapText = (ttlTextView)findViewById(R.id.value_auth_cap);

		 ttlLinearLayout issueCapLayout = (ttlLinearLayout)findViewById(R.id.issue_cap_layout);
		 ttlTextView issueCapLabel = (ttlTextView)findViewById(R.id.label_issue_cap);
		 issueCapText = (ttlTextView)findViewById(R.id.value_issue_cap);

		 ttlLinearLayout issueCapHLayout = (ttlLinearLayout)findViewById(R.id.issue_cap_h_layout);
		 ttlTextView issueCapHLabel = (ttlTextView)findViewById(R.id.label_issue_cap_h);
		 issueCapHValue = (ttlTextView)findViewById(R.id.value_issue_cap_h);

		 ttlLinearLayout boardLotLayout = (ttlLinearLayout)findViewById(R.id.board_lot_layout);
		 ttlTextView boardLotLabel = (ttlTextView)findViewById(R.id.label_board_lot);
		 boardLotText = (ttlTextView)findViewById(R.id.value_board_lot);

		 // navText is stored for market data. bindEarningsViews binds the same value_nav ID to the
		 // combinate view nav in its own layout.
		 ttlLinearLayout nav_layout = (ttlLinearLayout)findViewById(R.id.nav_layout);
		 ttlTextView navLabel = (ttlTextView)findViewById(R.id.label_nav);
		 navCurrencyLabelText = (ttlTextView)findViewById(R.id.label_nav_currency);
		 navText = (ttlTextView)findViewById(R.id.value_nav);

		 ttlLinearLayout epsLayout = (ttlLinearLayout)findViewById(R.id.eps_layout);
		 ttlTextView epsLabel = (ttlTextView)findViewById(R.id.label_eps);
		 epsCurrency = (ttlTextView)findViewById(R.id.label_eps_currency);
		 epsText = (ttlTextView)findViewById(R.id.value_eps);

		 ttlLinearLayout peLayout = (ttlLinearLayout)findViewById(R.id.p_e_layout);
		 ttlTextView peLabel = (ttlTextView)findViewById(R.id.label_p_e);
		 peText = (ttlTextView)findViewById(R.id.value_p_e);

		 ttlLinearLayout dpsLayout = (ttlLinearLayout)findViewById(R.id.dps_layout);
		 ttlTextView dpsLabel = (ttlTextView)findViewById(R.id.label_dps);
		 dpsCurrency = (ttlTextView)findViewById(R.id.label_dps_currency);
		 dpsText = (ttlTextView)findViewById(R.id.value_dps);

		 ttlLinearLayout yieldLayout = (ttlLinearLayout)findViewById(R.id.yield_layout);
		 ttlTextView yieldLabel = (ttlTextView)findViewById(R.id.label_yield);
		 yieldText = (ttlTextView)findViewById(R.id.value_yield);

		 ttlLinearLayout mpnavLayout = (ttlLinearLayout)findViewById(R.id.price_pnav_layout);
		 ttlTextView mpnavLabel = (ttlTextView)findViewById(R.id.label_price_pnav);
		 mpnavText = (ttlTextView)findViewById(R.id.value_price_pnav);

		 // The index constituent row has no layout wrapper here, so it gets no row background
		 // below.
		 ttlTextView indexConstituentLabel = (ttlTextView)findViewById(R.id.label_index_costituent);
		 indexConstituentText = (ttlTextView)findViewById(R.id.value_index_costituent);

         //1 month chg
		 ttlLinearLayout change1MonthLayout = (ttlLinearLayout)findViewById(R.id.layout_1_month_change);
		 ttlTextView change1MonthLabel = (ttlTextView)findViewById(R.id.label_1_month_change);
		 change1MonthValue = (ttlTextView)findViewById(R.id.value_1_month_change);

		 //3 month chg
		 ttlLinearLayout change3MonthLayout = (ttlLinearLayout)findViewById(R.id.layout_3_month_change);
		 ttlTextView change3MonthLabel = (ttlTextView)findViewById(R.id.label_3_month_change);
		 change3MonthValue = (ttlTextView)findViewById(R.id.value_3_month_change);

		 //52 week chg
		 ttlLinearLayout change52WeekLayout = (ttlLinearLayout)findViewById(R.id.layout_52_week_change);
		 ttlTextView change52WeekLabel = (ttlTextView)findViewById(R.id.label_52_week_change);
		 change52WeekValue = (ttlTextView)findViewById(R.id.value_52_week_change);

		 //1 month hsi relative chg
		 ttlLinearLayout hsiRelative1MonthLayout = (ttlLinearLayout)findViewById(R.id.layout_1_month_hsi_relative);
		 ttlTextView hsiRelative1MonthLabel = (ttlTextView)findViewById(R.id.label_1_month_hsi_relative);
		 hsiRelative1MonthValue = (ttlTextView)findViewById(R.id.value_1_month_hsi_relative);

		 //3 month hsi relative chg
		 ttlLinearLayout hsiRelative3MonthLayout = (ttlLinearLayout)findViewById(R.id.layout_3_month_hsi_relative);
		 ttlTextView hsiRelative3MonthLabel = (ttlTextView)findViewById(R.id.label_3_month_hsi_relative);
		 hsiRelative3MonthValue = (ttlTextView)findViewById(R.id.value_3_month_hsi_relative);

		 //52 week hsi relative chg
		 ttlLinearLayout hsiRelative52WeekLayout = (ttlLinearLayout)findViewById(R.id.layout_52_week_hsi_relative);
		 ttlTextView hsiRelative52WeekLabel = (ttlTextView)findViewById(R.id.label_52_week_hsi_relative);
		 hsiRelative52WeekValue = (ttlTextView)findViewById(R.id.value_52_week_hsi_relative);

		 ttlLinearLayout marketCapLayout = (ttlLinearLayout)findViewById(R.id.market_capital_layout);
		 ttlTextView marketCapLabel = (ttlTextView)findViewById(R.id.label_market_capital);
		 marketCapText = (ttlTextView)findViewById(R.id.value_market_capital);

		 //52 week high
		 ttlLinearLayout high52WeekLayout = (ttlLinearLayout)findViewById(R.id.layout_52_week_h);
		 ttlTextView high52WeekLabel = (ttlTextView)findViewById(R.id.label_52_week_h);
		 high52WeekValue = (ttlTextView)findViewById(R.id.value_52_week_h);

		 //52 week low
		 ttlLinearLayout low52WeekLayout = (ttlLinearLayout)findViewById(R.id.layout_52_week_l);
		 ttlTextView low52WeekLabel = (ttlTextView)findViewById(R.id.label_52_week_l);
		 // The 52-week low value is stored as lPrice1yText, and setMarketDataInfo fills it from
		 // getLPrice1y.
		 lPrice1yText = (ttlTextView)findViewById(R.id.value_52_week_l);

		 //1 month avarage daily vol
		 ttlLinearLayout avgDailyVol1MonthLayout = (ttlLinearLayout)findViewById(R.id.layout_1_mth_avg_daily_vol);
		 ttlTextView avgDailyVol1MonthLabel = (ttlTextView)findViewById(R.id.label_1_mth_avg_daily_vol);
		 avgDailyVol1MonthValue = (ttlTextView)findViewById(R.id.value_1_mth_avg_daily_vol);

		 //3 month avarage daily vol
		 ttlLinearLayout avgDailyVol3MonthLayout = (ttlLinearLayout)findViewById(R.id.layout_3_mth_avg_daily_vol);
		 ttlTextView avgDailyVol3MonthLabel = (ttlTextView)findViewById(R.id.label_3_mth_avg_daily_vol);
		 avgDailyVol3MonthValue = (ttlTextView)findViewById(R.id.value_3_mth_avg_daily_vol);

		 ttlLinearLayout closePriceLayout = (ttlLinearLayout)findViewById(R.id.close_price_layout);
		 ttlTextView closePriceLabel = (ttlTextView)findViewById(R.id.label_close_price);
		 closePriceText  = (ttlTextView)findViewById(R.id.value_close_price);

		 ttlLinearLayout moveAvg10dLayout = (ttlLinearLayout)findViewById(R.id.layout_10_day_moving_avg);
		 ttlTextView moveAvg10dLabel = (ttlTextView)findViewById(R.id.label_10_day_moving_avg);
		 moveAvg10dText = (ttlTextView)findViewById(R.id.value_10_day_moving_avg);

		 ttlLinearLayout moveAvg50dLayout = (ttlLinearLayout)findViewById(R.id.layout_50_day_moving_avg);
		 ttlTextView moveAvg50dLabel = (ttlTextView)findViewById(R.id.label_50_day_moving_avg);
		 moveAvg50dText = (ttlTextView)findViewById(R.id.value_50_day_moving_avg);

		 ttlLinearLayout moveAvg90dLayout = (ttlLinearLayout)findViewById(R.id.layout_90_day_moving_avg);
		 ttlTextView moveAvg90dLabel = (ttlTextView)findViewById(R.id.label_90_day_moving_avg);
		 moveAvg90dText = (ttlTextView)findViewById(R.id.value_90_day_moving_avg);

		 ttlLinearLayout moveAvg250dLayout = (ttlLinearLayout)findViewById(R.id.layout_250_day_moving_avg);
		 ttlTextView moveAvg250dLabel = (ttlTextView)findViewById(R.id.label_250_day_moving_avg);
		 moveAvg250dText = (ttlTextView)findViewById(R.id.value_250_day_moving_avg);

		 ttlLinearLayout rsi14DayLayout = (ttlLinearLayout)findViewById(R.id.layout_14_day_rsi);
		 ttlTextView rsi14DayLabel = (ttlTextView)findViewById(R.id.label_14_day_rsi);
		 rsi14DayValue = (ttlTextView)findViewById(R.id.value_14_day_rsi);

		 // Every market data row gets the same single-row background.
		 epsStartLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 epsEndLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 listingLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 tradeCurrencyLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 reportCurrencyLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 parCurrencyLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 parLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 authCapLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 issueCapLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 issueCapHLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 boardLotLayout.setBackgroundDrawable	(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 nav_layout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 epsLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 peLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 dpsLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 yieldLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 mpnavLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 change1MonthLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 change3MonthLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 change52WeekLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 hsiRelative1MonthLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 hsiRelative3MonthLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 hsiRelative52WeekLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 marketCapLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 high52WeekLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 low52WeekLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 avgDailyVol1MonthLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 avgDailyVol3MonthLayout.setBackgroundDrawable		(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 
		 closePriceLayout.setBackgroundDrawable(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 moveAvg10dLayout.setBackgroundDrawable(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 moveAvg50dLayout.setBackgroundDrawable(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 moveAvg90dLayout.setBackgroundDrawable(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 moveAvg250dLayout.setBackgroundDrawable(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));
		 rsi14DayLayout.setBackgroundDrawable(imageCache2.getDrawable	("fundamental_info_single_row_bkg"));

		 // Label colours first, then value colours; the order between them has no effect.
		 epsStartLabel	  .setTextColorRscID("sys_label_text_font_color");
		 epsEndLabel	  .setTextColorRscID("sys_label_text_font_color");
		 listingLabel	  .setTextColorRscID("sys_label_text_font_color");
		 tradeCurrencyLabel	  .setTextColorRscID("sys_label_text_font_color");
		 reportCurrencyLabel	  .setTextColorRscID("sys_label_text_font_color");
		 parCurrencyLabel	  .setTextColorRscID("sys_label_text_font_color");
		 parLabel	  .setTextColorRscID("sys_label_text_font_color");
		 authCapLabel	  .setTextColorRscID("sys_label_text_font_color");
		 issueCapLabel	  .setTextColorRscID("sys_label_text_font_color");
		 issueCapHLabel	  .setTextColorRscID("sys_label_text_font_color");
		 boardLotLabel	  .setTextColorRscID("sys_label_text_font_color");
		 navLabel	  .setTextColorRscID    ("sys_label_text_font_color");
		 epsLabel	  .setTextColorRscID ("sys_label_text_font_color");
		 peLabel	  .setTextColorRscID   ("sys_label_text_font_color");
		 dpsLabel	  .setTextColorRscID   ("sys_label_text_font_color");
		 yieldLabel	  .setTextColorRscID ("sys_label_text_font_color");
		 mpnavLabel	  .setTextColorRscID("sys_label_text_font_color");
		 
		 indexConstituentLabel	  .setTextColorRscID("sys_label_text_font_color");
		 change1MonthLabel	  .setTextColorRscID("sys_label_text_font_color");
		 change3MonthLabel	  .setTextColorRscID("sys_label_text_font_color");
		 change52WeekLabel	  .setTextColorRscID("sys_label_text_font_color");
		 hsiRelative1MonthLabel	  .setTextColorRscID("sys_label_text_font_color");
		 hsiRelative3MonthLabel	  .setTextColorRscID("sys_label_text_font_color");
		 hsiRelative52WeekLabel	  .setTextColorRscID("sys_label_text_font_color");
		 marketCapLabel	  .setTextColorRscID("sys_label_text_font_color");
		 high52WeekLabel	  .setTextColorRscID("sys_label_text_font_color");
		 low52WeekLabel	  .setTextColorRscID("sys_label_text_font_color");
		 avgDailyVol1MonthLabel	  .setTextColorRscID("sys_label_text_font_color");
		 avgDailyVol3MonthLabel	  .setTextColorRscID("sys_label_text_font_color");
		 closePriceLabel	  .setTextColorRscID   ("sys_label_text_font_color");
		 moveAvg10dLabel.setTextColorRscID("sys_label_text_font_color");
		 moveAvg50dLabel.setTextColorRscID("sys_label_text_font_color");
		 moveAvg90dLabel.setTextColorRscID("sys_label_text_font_color");
		 moveAvg250dLabel.setTextColorRscID("sys_label_text_font_color");
		 rsi14DayLabel.setTextColorRscID("sys_label_text_font_color");
		 
		 epsStartDateText			  .setTextColorRscID("sys_value_text_font_color");
		 epsEndDateText			  .setTextColorRscID("sys_value_text_font_color");
		 listingDateText			  .setTextColorRscID("sys_value_text_font_color");
		 tradeCurrencyText			  .setTextColorRscID("sys_value_text_font_color");
		 reportCurrencyText			  .setTextColorRscID("sys_value_text_font_color");
		 parCurrencyText			  .setTextColorRscID("sys_value_text_font_color");
		 parText			  .setTextColorRscID("sys_value_text_font_color");
		 authCapText			  .setTextColorRscID("sys_value_text_font_color");
		 issueCapText			  .setTextColorRscID("sys_value_text_font_color");
		 issueCapHValue			  .setTextColorRscID("sys_value_text_font_color");
		 boardLotText			  .setTextColorRscID("sys_value_text_font_color");
		 navCurrencyLabelText			  .setTextColorRscID("sys_value_text_font_color");
		 navText			  .setTextColorRscID("sys_value_text_font_color");
		 epsCurrency		  .setTextColorRscID("sys_value_text_font_color");
		 epsText			  .setTextColorRscID("sys_value_text_font_color");
		 peText			  .setTextColorRscID("sys_value_text_font_color");
		 dpsCurrency		  .setTextColorRscID("sys_value_text_font_color");
		 dpsText			  .setTextColorRscID("sys_value_text_font_color");
		 yieldText			  .setTextColorRscID("sys_value_text_font_color");
		 mpnavText			  .setTextColorRscID("sys_value_text_font_color");
		 indexConstituentText		  .setTextColorRscID("sys_value_text_font_color");
		 change1MonthValue			  .setTextColorRscID("sys_value_text_font_color");
		 change3MonthValue			  .setTextColorRscID("sys_value_text_font_color");
		 change52WeekValue			  .setTextColorRscID("sys_value_text_font_color");
		 hsiRelative1MonthValue			  .setTextColorRscID("sys_value_text_font_color");
		 hsiRelative3MonthValue			  .setTextColorRscID("sys_value_text_font_color");
		 hsiRelative52WeekValue			  .setTextColorRscID("sys_value_text_font_color");
		 marketCapText			  .setTextColorRscID("sys_value_text_font_color");
		 high52WeekValue			  .setTextColorRscID("sys_value_text_font_color");
		 lPrice1yText			  .setTextColorRscID("sys_value_text_font_color");
		 avgDailyVol1MonthValue			  .setTextColorRscID("sys_value_text_font_color");
		 avgDailyVol3MonthValue			  .setTextColorRscID("sys_value_text_font_color");

		 closePriceText			  .setTextColorRscID("sys_value_text_font_color");
		 moveAvg10dText				  .setTextColorRscID("sys_value_text_font_color");
		 moveAvg50dText				  .setTextColorRscID("sys_value_text_font_color");
		 moveAvg90dText				  .setTextColorRscID("sys_value_text_font_color");
		 moveAvg250dText				  .setTextColorRscID("sys_value_text_font_color");
		 rsi14DayValue				  .setTextColorRscID("sys_value_text_font_color");
	}

	/**
	 * Binds the earnings summary section. It runs after inflateLayout, and the wheel listener set
	 * here routes paging to onWheelHorizontalChanged.
	 */
	private void bindEarningsViews()
	{
		// Earnings Set up
		// The no-information text and content layout take the place of profit and loss's, which
		// is not on screen while this section is.
		noInformationLabel = (ttlTextView) findViewById(R.id.no_monthly_information_es);
		noInformationLabel.setTextColorRscID("sys_value_text_font_color");
		contentLayout = (ttlLinearLayout) findViewById(R.id.content_layout_es);

		ttlTextView label_closing_date = (ttlTextView) findViewById(R.id.label_closing_date);
		// The earnings wheel is stored in closingDateControl; its view ID
		// wheel_closing_date_control selects the earnings branch of the wheel handler.
		closingDateControl = (ttlWheelHorizontalControl) findViewById(R.id.wheel_closing_date_control);
		closingDateControl.setOnWheelHorizontalChangedListener(this);
		closingDateControl.getFlingGallery()
				.setBackgroundRscID("horizontal_wheel");
		closingDateControl.getLeftArrow().setBackgroundRscID(
				"left_arrow");
		closingDateControl.getRightArrow().setBackgroundRscID(
				"right_arrow");

		ttlLinearLayout net_profit_mn_layout = (ttlLinearLayout) findViewById(R.id.net_profit_mn_layout);
		ttlTextView label_net_profit_mn = (ttlTextView) findViewById(R.id.label_net_profit_mn);

		// earnNetProfit and the combinate views below each hold a left and right value for the
		// wheel's date pair.
		earnNetProfit = (ttlFundamentalCombinateTextView) findViewById(R.id.value_net_profit_mn);

		ttlLinearLayout net_profit_growth_layout = (ttlLinearLayout) findViewById(R.id.net_profit_growth_layout);
		ttlTextView label_net_profit_growth = (ttlTextView) findViewById(R.id.label_net_profit_growth);

		netProfitGrowthText = (ttlFundamentalCombinateTextView) findViewById(R.id.value_net_profit_growth);

		ttlLinearLayout earnings_per_share_layout = (ttlLinearLayout) findViewById(R.id.earnings_per_share_layout);
		ttlTextView label_earnings_per_share = (ttlTextView) findViewById(R.id.label_earnings_per_share);

		earningsPerShareText = (ttlFundamentalCombinateTextView) findViewById(R.id.value_earnings_per_share);

		ttlLinearLayout eps_growth_layout = (ttlLinearLayout) findViewById(R.id.eps_growth_layout);
		ttlTextView label_eps_growth = (ttlTextView) findViewById(R.id.label_eps_growth);

		epsGrowth = (ttlFundamentalCombinateTextView) findViewById(R.id.value_eps_growth);

		ttlLinearLayout dividend_per_share_layout = (ttlLinearLayout) findViewById(R.id.dividend_per_share_layout);
		ttlTextView label_dividend_per_share = (ttlTextView) findViewById(R.id.label_dividend_per_share);

		dividendPerShareText = (ttlFundamentalCombinateTextView) findViewById(R.id.value_dividend_per_share);

		ttlLinearLayout pe_x_layout = (ttlLinearLayout) findViewById(R.id.pe_x_layout);
		ttlTextView label_pe_x = (ttlTextView) findViewById(R.id.label_pe_x);

		pe = (ttlFundamentalCombinateTextView) findViewById(R.id.value_pe_x);

		ttlLinearLayout yield_percent_layout = (ttlLinearLayout) findViewById(R.id.yield_percent_layout);
		ttlTextView label_yield_percent = (ttlTextView) findViewById(R.id.label_yield_percent);

		yieldPercentText = (ttlFundamentalCombinateTextView) findViewById(R.id.value_yield_percent);

		ttlLinearLayout dividend_payout_layout = (ttlLinearLayout) findViewById(R.id.dividend_payout_layout);
		ttlTextView label_dividend_payout = (ttlTextView) findViewById(R.id.label_dividend_payout);

		dividendPayout = (ttlFundamentalCombinateTextView) findViewById(R.id.value_dividend_payout);

		ttlLinearLayout nav_layout = (ttlLinearLayout) findViewById(R.id.nav_layout);
		ttlTextView label_nav = (ttlTextView) findViewById(R.id.label_nav);

		// nav here is a combinate view of the earnings layout, separate from the market data
		// navText.
		nav = (ttlFundamentalCombinateTextView) findViewById(R.id.value_nav);

		ttlLinearLayout currency_layout = (ttlLinearLayout) findViewById(R.id.currency_layout);
		ttlTextView label_currency = (ttlTextView) findViewById(R.id.label_currency);

		currencyText = (ttlFundamentalCombinateTextView) findViewById(R.id.value_currency);

		ttlLinearLayout currency_converion_layout = (ttlLinearLayout) findViewById(R.id.currency_converion_layout);
		ttlTextView label_currency_converion = (ttlTextView) findViewById(R.id.label_currency_converion);

		// Holds the response's currency conversion text as received, with no formatting.
		currencyConversion = (ttlFundamentalCombinateTextView) findViewById(R.id.value_currency_converion);

		// set theme BG
		net_profit_mn_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		net_profit_growth_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		earnings_per_share_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		eps_growth_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		dividend_per_share_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		pe_x_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		yield_percent_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		dividend_payout_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		nav_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		currency_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		currency_converion_layout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

		// set theme label text colors
		label_closing_date.setTextColorRscID("sys_label_text_font_color");
		label_net_profit_mn.setTextColorRscID("sys_label_text_font_color");
		label_net_profit_growth.setTextColorRscID("sys_label_text_font_color");
		label_earnings_per_share.setTextColorRscID("sys_label_text_font_color");
		label_eps_growth.setTextColorRscID("sys_label_text_font_color");
		label_dividend_per_share.setTextColorRscID("sys_label_text_font_color");
		label_pe_x.setTextColorRscID("sys_label_text_font_color");
		label_yield_percent.setTextColorRscID("sys_label_text_font_color");
		label_dividend_payout.setTextColorRscID("sys_label_text_font_color");
		label_nav.setTextColorRscID("sys_label_text_font_color");
		label_currency.setTextColorRscID("sys_label_text_font_color");
		label_currency_converion.setTextColorRscID("sys_label_text_font_color");

		// Only the first divider of this layout is recoloured.
		findViewById(R.id.dividingview1).setBackgroundColor(
				SkinEngineManager.getInstance().getColorByRscId(
						"dividing_view_color"));

	}

	/**
	 * Binds the thirty financial ratio rows and their labels, and applies label colours and
	 * backgrounds. It runs after inflateLayout for the ratios section.
	 */
	private void bindRatioViews()
	{
		// Ratios Label Setup
		ttlTextView label_capital_adequacy = (ttlTextView) findViewById(R.id.label_capital_adequacy);
		capitalAdequacyRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_capital_adequacy_row);

		ttlTextView label_cost_to_income = (ttlTextView) findViewById(R.id.label_cost_to_income);
		costIncomeRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_cost_to_income_row);

		ttlTextView label_liquid_fund_deposits = (ttlTextView) findViewById(R.id.label_liquid_fund_deposits);
		lfDepositsRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_liquid_fund_deposits_row);

		ttlTextView label_current_ratio = (ttlTextView) findViewById(R.id.label_current_ratio);
		// The date row is bound here too, with no label of its own; it shows each column's year
		// end.
		dateRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_date_row);
		currentRatioRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_current_ratio_row);

		ttlTextView label_quick_ratio = (ttlTextView) findViewById(R.id.label_quick_ratio);
		// The quick ratio row's ID has no "_row" suffix, unlike its neighbours.
		quickRatioRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_quick_ratio);

		ttlTextView label_long_term_debt_equity = (ttlTextView) findViewById(R.id.label_long_term_debt_equity);
		longTermDebtEquityRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_term_debt_equity_row);

		ttlTextView label_total_debt_equity = (ttlTextView) findViewById(R.id.label_total_debt_equity);
		tdEquityRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_total_debt_equity_row);

		ttlTextView label_total_debt_capital_employed = (ttlTextView) findViewById(R.id.label_total_debt_capital_employed);
		tdCapexRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_total_debt_capital_employed_row);

		ttlTextView label_return_on_loans = (ttlTextView) findViewById(R.id.label_return_on_loans);
		returnOnLoansRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_return_on_loans_row);

		ttlTextView label_return_on_deposits = (ttlTextView) findViewById(R.id.label_return_on_deposits);
		returnOnDepositsRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_return_on_deposits_row);

		ttlTextView label_return_on_equity = (ttlTextView) findViewById(R.id.label_return_on_equity);
		returnOnEquityRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_return_on_equity_row);

		ttlTextView label_return_on_capital_employ = (ttlTextView) findViewById(R.id.label_return_on_capital_employ);
		returnOnCapitalEmployRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_return_on_capital_employ_row);

		ttlTextView label_return_on_total_assets = (ttlTextView) findViewById(R.id.label_return_on_total_assets);
		returnOnTotalAssetsRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_return_on_total_assets_row);

		ttlTextView label_operating_profit_margin = (ttlTextView) findViewById(R.id.label_operating_profit_margin);
		operatingProfitMarginRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_operating_profit_margin_row);

		ttlTextView label_pre_profit_margin = (ttlTextView) findViewById(R.id.label_pre_profit_margin);
		prePorfitMarginRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_pre_profit_margin_row);

		ttlTextView label_net_profit_margin = (ttlTextView) findViewById(R.id.label_net_profit_margin);
		netProfitMarginRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_net_profit_margin_row);

		ttlTextView label_inventory_turnover = (ttlTextView) findViewById(R.id.label_inventory_turnover);
		inventoryTurnoverRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_inventory_turnover_row);

		ttlTextView label_loans_deposits = (ttlTextView) findViewById(R.id.label_loans_deposits);
		loansDepositsRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_loans_deposits_row);

		ttlTextView label_loans_equity = (ttlTextView) findViewById(R.id.label_loans_equity);
		loansEquityRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_loans_equity_row);

		ttlTextView label_loans_total_assets = (ttlTextView) findViewById(R.id.label_loans_total_assets);
		loansTaRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_loans_total_assets_row);

		ttlTextView label_deposits_equity = (ttlTextView) findViewById(R.id.label_deposits_equity);
		depositsEquityRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_deposits_equity_row);

		ttlTextView label_deposits_total_assets = (ttlTextView) findViewById(R.id.label_deposits_total_assets);
		depositsTaRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_deposits_total_assets_row);

		ttlTextView label_dividend_payout = (ttlTextView) findViewById(R.id.label_dividend_payout);
		dividendPayoutRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_dividend_payout_row);

		// Fiscal-year high, low, P/E range and yield range rows, filled from the FyHigh and FyLow
		// getters.
		ttlTextView label_fiscal_year_h = (ttlTextView) findViewById(R.id.label_fiscal_year_h);
		fiscalYearHighRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_fiscal_year_h_row);

		ttlTextView label_fiscal_year_l = (ttlTextView) findViewById(R.id.label_fiscal_year_l);
		fiscalYearLowRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_fiscal_year_l_row);

		ttlTextView label_fiscal_year_per_range_h = (ttlTextView) findViewById(R.id.label_fiscal_year_per_range_h);
		fiscalYearPerRangeHighRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_fiscal_year_per_range_h_row);

		ttlTextView label_fiscal_year_per_range_l = (ttlTextView) findViewById(R.id.label_fiscal_year_per_range_l);
		fiscalYearPerRangeLowRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_fiscal_year_per_range_l_row);

		ttlTextView label_fiscal_year_yield_range_h = (ttlTextView) findViewById(R.id.label_fiscal_year_yield_range_h);
		fiscalYearYieldRangeHighRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_fiscal_year_yield_range_h_row);

		ttlTextView label_fiscal_year_yield_range_l = (ttlTextView) findViewById(R.id.label_fiscal_year_yield_range_l);
		fiscalYearYieldRangeLowRow = (ttlFundamentalFinancialRatioRowView) findViewById(R.id.value_fiscal_year_yield_range_l_row);

		// set theme label text colors and BG

		label_capital_adequacy
				.setTextColorRscID("sys_label_text_font_color");
		label_cost_to_income
				.setTextColorRscID("sys_label_text_font_color");
		label_liquid_fund_deposits
				.setTextColorRscID("sys_label_text_font_color");
		label_current_ratio
				.setTextColorRscID("sys_label_text_font_color");
		label_quick_ratio
				.setTextColorRscID("sys_label_text_font_color");
		label_long_term_debt_equity
				.setTextColorRscID("sys_label_text_font_color");
		label_total_debt_equity
				.setTextColorRscID("sys_label_text_font_color");
		label_total_debt_capital_employed
				.setTextColorRscID("sys_label_text_font_color");

		label_return_on_loans
				.setTextColorRscID("sys_label_text_font_color");
		label_return_on_deposits
				.setTextColorRscID("sys_label_text_font_color");
		label_return_on_equity
				.setTextColorRscID("sys_label_text_font_color");
		label_return_on_capital_employ
				.setTextColorRscID("sys_label_text_font_color");
		label_return_on_total_assets
				.setTextColorRscID("sys_label_text_font_color");
		label_operating_profit_margin
				.setTextColorRscID("sys_label_text_font_color");

		label_operating_profit_margin
				.setTextColorRscID("sys_label_text_font_color");
		label_pre_profit_margin
				.setTextColorRscID("sys_label_text_font_color");

		label_net_profit_margin
				.setTextColorRscID("sys_label_text_font_color");
		label_inventory_turnover
				.setTextColorRscID("sys_label_text_font_color");
		label_loans_deposits
				.setTextColorRscID("sys_label_text_font_color");
		label_loans_equity
				.setTextColorRscID("sys_label_text_font_color");

		label_loans_total_assets
				.setTextColorRscID("sys_label_text_font_color");
		label_deposits_equity
				.setTextColorRscID("sys_label_text_font_color");
		label_deposits_total_assets
				.setTextColorRscID("sys_label_text_font_color");
		label_dividend_payout
				.setTextColorRscID("sys_label_text_font_color");
		label_fiscal_year_h
				.setTextColorRscID("sys_label_text_font_color");
		label_fiscal_year_l
				.setTextColorRscID("sys_label_text_font_color");

		label_fiscal_year_per_range_h
				.setTextColorRscID("sys_label_text_font_color");
		label_fiscal_year_per_range_l
				.setTextColorRscID("sys_label_text_font_color");

		label_fiscal_year_yield_range_h
				.setTextColorRscID("sys_label_text_font_color");
		label_fiscal_year_yield_range_l
				.setTextColorRscID("sys_label_text_font_color");

		// Only some labels get the row background; those not listed keep their layout default.
		label_current_ratio.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_quick_ratio.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_long_term_debt_equity.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_total_debt_equity.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_total_debt_capital_employed.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

		label_return_on_equity.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_return_on_capital_employ.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_return_on_total_assets.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_operating_profit_margin.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_operating_profit_margin.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

		label_pre_profit_margin.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_net_profit_margin.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_inventory_turnover.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

		label_dividend_payout.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_fiscal_year_h.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_fiscal_year_l.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

		label_fiscal_year_per_range_h.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_fiscal_year_per_range_l.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

		label_fiscal_year_yield_range_h.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));
		label_fiscal_year_yield_range_l.setBackgroundDrawable(imageCache2
				.getDrawable("fundamental_info_single_row_bkg"));

	}

    /**
     * Binds the dividend history list and its pull-to-refresh action, which is the only way to
     * reload it besides onQuote.
     */
    private void setupDividendList() {
        dividendHistListView = (ttlSectionRefreshListView) findViewById(R.id.dividendHistoryListView);
        // Same list setup as the buyback list: no indicator, no scrolling while refreshing, and a
        // themed two-pixel divider.
        dividendHistListView.setShowIndicator(false);
        dividendHistListView.setScrollingWhileRefreshingEnabled(false);
        ((AmazingListView) dividendHistListView.getRefreshableView()).setDivider(getResources().getDrawable(R.drawable.setting_list_divide_line_color));
        ((AmazingListView) dividendHistListView.getRefreshableView()).setDividerHeight(2);
        // A pull shows the current time as the last update and starts a DividendHistTask for the
        // typed code.
        dividendHistListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {

            @Override
            public final void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
                String label = DateUtils.formatDateTime(FundamentalActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // The typed text is trimmed and formatted for the market, as onQuote does.
                String code = Utils.trim(codeEditText.getText());
                String stockCode = formatSymbol(code, marketFling2.getMarketID());
                // startTask records the task in asyncTasks after starting it.
                startTask(FundamentalActivity.this, new DividendHistTask(stockCode));

            }
        });
    }

    /**
     * Binds the profit and loss section: its wheel, the bank and non-bank row groups, and the rows
     * shared by both.
     */
    private void initProfitLossViews() {
        // Rebinds the shared noInformationLabel and contentLayout to this layout, so
        // updateBackgroundServices acts on profit and loss.
        noInformationLabel = (ttlTextView) findViewById(R.id.no_monthly_information_pl);
        noInformationLabel.setTextColorRscID("sys_value_text_font_color");
        contentLayout = (ttlLinearLayout) findViewById(R.id.content_layout_pl);

        // label_closing_date also appears in other section layouts; the lookup finds this layout's
        // copy because inflateLayout removed the previous section.
        ttlTextView closingDateLabel = (ttlTextView) findViewById(R.id.label_closing_date);
        // The profit and loss wheel; its ID wheel_closing_date_control_pl routes paging to
        // setProfitLossValues.
        closingDateWheel = (ttlWheelHorizontalControl) findViewById(R.id.wheel_closing_date_control_pl);
        closingDateWheel.setOnWheelHorizontalChangedListener(this);
        closingDateWheel.getFlingGallery().setBackgroundRscID("horizontal_wheel");
        closingDateWheel.getLeftArrow().setBackgroundRscID("left_arrow");
        closingDateWheel.getRightArrow().setBackgroundRscID("right_arrow");

        // bankIncomeLayout wraps the bank-only income rows that setProfitLossValues shows or
        // hides.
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

        // The taxation rate row itself is the bank detail layout that is toggled with
        // bankIncomeLayout.
        bankIncomeDetailLayout = (ttlLinearLayout) findViewById(R.id.taxation_rate_layout);
        ttlTextView taxationRateLabel = (ttlTextView) findViewById(R.id.label_taxation_rate);
        taxationRate = (ttlFundamentalCombinateTextView) findViewById(R.id.value_taxation_rate);

        // The turnover row itself is the non-bank layout, and turnover_content_layout below holds
        // the other non-bank rows.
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

        // imageCache2 has to be assigned before initProfitLossViews is called; every row background below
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
        dividingView1.setBackgroundColor(SkinEngineManager.getInstance().getColorByRscId("dividing_view_color"));

        // The section starts on "no information" until setProfitLossValues has data to show.
        updateBackgroundServices(false);

    }

    // Shows the content layout when there is data, otherwise the "no information" label.
    private void updateBackgroundServices(boolean isData) {
        // The two flags are always opposite: content for data, the label otherwise.
        int contentVisibility = (isData == true) ? ttlLinearLayout.VISIBLE : ttlLinearLayout.GONE;
        int noInfoVisibility = (isData == true) ? ttlLinearLayout.GONE : ttlLinearLayout.VISIBLE;

        // Acts on the pair bound most recently, so it must follow the current section's binder.
        contentLayout.setVisibility(contentVisibility);
        noInformationLabel.setVisibility(noInfoVisibility);
    }

    /** Binds and skins the cash flow section views. */
    private void initCashFlowViews() {
        // In profit and loss's place while this section is on screen, as for earnings summary.
        noInformationLabel = (ttlTextView) findViewById(R.id.no_monthly_information_cf);
        noInformationLabel.setTextColorRscID("sys_value_text_font_color");
        contentLayout = (ttlLinearLayout) findViewById(R.id.content_layout_cf);
        ttlTextView labelClosingDate = (ttlTextView) findViewById(R.id.label_closing_date);
        // The cash flow wheel; its ID wheel_closing_date_control_cf routes paging to showCashFlow.
        cashFlowWheel = (ttlWheelHorizontalControl)findViewById(R.id.wheel_closing_date_control_cf);
        cashFlowWheel.setOnWheelHorizontalChangedListener(this);

        cashFlowWheel.getFlingGallery().setBackgroundRscID("horizontal_wheel");
        cashFlowWheel.getLeftArrow().setBackgroundRscID("left_arrow");
        cashFlowWheel.getRightArrow().setBackgroundRscID("right_arrow");

        ttlTextView labelOperatingActivities = (ttlTextView) findViewById(R.id.label_operating_activities);
        operatingActivitiesValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_operating_activities);
        ttlLinearLayout interestLayout = (ttlLinearLayout) findViewById(R.id.interest_received_layout);
        ttlTextView labelInterestReceived = (ttlTextView) findViewById(R.id.label_interest_received);
        interestReceived = (ttlFundamentalCombinateTextView) findViewById(R.id.value_interest_received);
        ttlLinearLayout interestPaidLayout = (ttlLinearLayout) findViewById(R.id.interest_paid_cf_layout);
        ttlTextView labelInterestPaid = (ttlTextView) findViewById(R.id.label_interest_paid_cf);
        cashFlowInterestPaid = (ttlFundamentalCombinateTextView) findViewById(R.id.value_interest_paid_cf);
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
        // Recoveries rows under investing and financing are bound to the "related parties" IDs and
        // filled from getInvRco and getFinRco.
        investingRecoveries = (ttlFundamentalCombinateTextView) findViewById(R.id.value_related_parties_inv);
        ttlLinearLayout otherInvLayout = (ttlLinearLayout) findViewById(R.id.other_inv_layout);
        ttlTextView labelInvOthers = (ttlTextView) findViewById(R.id.label_inv_others);
        investingOthers = (ttlFundamentalCombinateTextView) findViewById(R.id.value_inv_others);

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
        cashFlowCurrency = (ttlFundamentalCombinateTextView) findViewById(R.id.value_currency_cf);
        ttlLinearLayout unitCfLayout = (ttlLinearLayout) findViewById(R.id.unit_cf_layout);
        ttlTextView labelUnit = (ttlTextView) findViewById(R.id.label_unit_cf);
        cashFlowUnit = (ttlFundamentalCombinateTextView) findViewById(R.id.value_unit_cf);
        ttlLinearLayout auditorsOpinionLayout = (ttlLinearLayout) findViewById(R.id.auditors_opinion_cf_layout);
        ttlTextView labelAuditorsOpinion = (ttlTextView) findViewById(R.id.label_auditors_opinion_cf);
        cashFlowAuditor = (ttlFundamentalCombinateTextView) findViewById(R.id.value_auditors_opinion_cf);


        // Only rows with a layout wrapper get the background; the subtotal rows keep their own.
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

        // Twelve dividers in the cash flow layout all take the theme divider colour.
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

	/**
	 * Binds the balance sheet views. The bank-only and non-bank groups are stored so
	 * updateBalanceSheet can show one set and hide the other.
	 */
	private void initBalanceSheetViews() {
		// The balance sheet uses its own label and content pair rather than the shared
		// noInformationLabel and contentLayout.
		this.noMonthlyInfoLabel = (ttlTextView) findViewById(R.id.no_monthly_information_bs);
		this.noMonthlyInfoLabel.setTextColorRscID("sys_value_text_font_color");
		this.balanceSheetContentLayout = (ttlLinearLayout) findViewById(R.id.content_layout_bs);
		ttlTextView closingdateView = (ttlTextView) findViewById(R.id.label_closing_date);
		// The balance sheet wheel; its ID wheel_closing_date_control_bs routes paging to
		// updateBalanceSheet.
		this.balanceSheetWheel = (ttlWheelHorizontalControl) findViewById(R.id.wheel_closing_date_control_bs);
		balanceSheetWheel.setOnWheelHorizontalChangedListener(this);
		balanceSheetWheel.getFlingGallery().setBackgroundRscID("horizontal_wheel");
		balanceSheetWheel.getLeftArrow().setBackgroundRscID("left_arrow");
		balanceSheetWheel.getRightArrow().setBackgroundRscID("right_arrow");
		
		ttlLinearLayout fixedAssetsLayout = (ttlLinearLayout) findViewById(R.id.fixed_assets_layout);
		ttlTextView fixedAssetstitleView = (ttlTextView) findViewById(R.id.label_fixed_assets);
		this.fixedAssetsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_fixed_assets);

		ttlLinearLayout investmentsLayout = (ttlLinearLayout) findViewById(R.id.investments_layout);
		ttlTextView investmentstitleView = (ttlTextView) findViewById(R.id.label_investments);
		this.investmentView = (ttlFundamentalCombinateTextView) findViewById(R.id.value_investments);

		ttlLinearLayout currentAssetsLayout = (ttlLinearLayout) findViewById(R.id.current_assets_layout);
		ttlTextView currentAssetstitleView = (ttlTextView) findViewById(R.id.label_current_assets);
		this.currentAssetsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_current_assets);

		// The other assets row doubles as debtSectionLayoutB, a bank-only part.
		this.debtSectionLayoutB = (ttlLinearLayout) findViewById(R.id.other_assets_layout);
		ttlTextView otherAssetstitleView = (ttlTextView) findViewById(R.id.label_other_assets);
		this.otherAssetsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_other_assets);

		// The total assets row doubles as debtSectionLayoutC, also bank-only.
		this.debtSectionLayoutC = (ttlLinearLayout) findViewById(R.id.total_assets_layout);
		ttlTextView totalAssetstitleView = (ttlTextView) findViewById(R.id.label_total_assets);
		this.totalAssetsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_total_assets);

		ttlLinearLayout otherLiabilitiesLayout = (ttlLinearLayout) findViewById(R.id.other_liabilities_layout);
		// Kept as a field because updateBalanceSheet swaps its label by company type.
		this.labelTextView = (ttlTextView) findViewById(R.id.label_other_liabilities);
		this.otherLiabilitiesValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_other_liabilities);

		ttlLinearLayout currentLiabilitiesLayout = (ttlLinearLayout) findViewById(R.id.current_liabilities_layout);
		ttlTextView currentLiabilitiestitleView = (ttlTextView) findViewById(R.id.label_current_liabilities);
		this.currentLiabilitiesValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_current_liabilities);

		ttlLinearLayout shareCapitalLayout = (ttlLinearLayout) findViewById(R.id.share_capital_layout);
		ttlTextView shareCapitaltitleView = (ttlTextView) findViewById(R.id.label_share_capital);
		this.shareCapitalValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_share_capital);

		ttlLinearLayout reservesLayout = (ttlLinearLayout) findViewById(R.id.reserves_layout);
		ttlTextView reservestitleView = (ttlTextView) findViewById(R.id.label_reserves);
		this.reservesValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_reserves);

		ttlLinearLayout equityLayout = (ttlLinearLayout) findViewById(R.id.equity_layout);
		ttlTextView equitytitleView = (ttlTextView) findViewById(R.id.label_equity);
		this.equityValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_equity);

		ttlLinearLayout currencyLayout = (ttlLinearLayout) findViewById(R.id.currency_bs_layout);
		ttlTextView currencytitleView = (ttlTextView) findViewById(R.id.label_currency_bs);
		this.currencyValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_currency_bs);

		ttlLinearLayout unitLayout = (ttlLinearLayout) findViewById(R.id.unit_bs_layout);
		ttlTextView unittitleView = (ttlTextView) findViewById(R.id.label_unit_bs);
		this.unitValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_unit_bs);

		// Deposits content is the bank-only group debtSectionLayoutA.
		this.debtSectionLayoutA = (ttlLinearLayout) findViewById(R.id.deposits_content_layout);

		ttlLinearLayout liquidFundsLayout = (ttlLinearLayout) findViewById(R.id.liquid_funds_layout);
		ttlTextView liquidFundstitleView = (ttlTextView) findViewById(R.id.label_liquid_funds);
		this.liquidFundsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_liquid_funds);

		ttlLinearLayout loansLayout = (ttlLinearLayout) findViewById(R.id.loans_bs_layout);
		ttlTextView loanstitleView = (ttlTextView) findViewById(R.id.label_loans_bs);
		this.loansValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_loans_bs);

		ttlLinearLayout depositsLayout = (ttlLinearLayout) findViewById(R.id.deposits_layout);
		ttlTextView depositstitleView = (ttlTextView) findViewById(R.id.label_deposits);
		this.depositsValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_deposits);

		ttlLinearLayout loansGrowthLayout = (ttlLinearLayout) findViewById(R.id.loans_growth_layout);
		ttlTextView loansGrowthtitleView = (ttlTextView) findViewById(R.id.label_loans_growth);
		this.loansGrowthValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_loans_growth);

		ttlLinearLayout depositsGrowthLayout = (ttlLinearLayout) findViewById(R.id.deposits_growth_layout);
		ttlTextView depositsGrowthtitleView = (ttlTextView) findViewById(R.id.label_deposits_growth);
		this.depositsGrowthValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_deposits_growth);

		// The no-deposits content is shown for non-banks; updateBalanceSheet stores it as
		// bankSectionLayout.
		this.bankSectionLayout = (ttlLinearLayout) findViewById(R.id.no_deposits_content_layout);

		ttlLinearLayout inventoryLayout = (ttlLinearLayout) findViewById(R.id.inventory_layout);
		ttlTextView inventorytitleView = (ttlTextView) findViewById(R.id.label_inventory);
		this.inventoryValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_inventory);

		ttlLinearLayout cashOnHandLayout = (ttlLinearLayout) findViewById(R.id.cash_on_hand_layout);
		ttlTextView cashOnHandtitleView = (ttlTextView) findViewById(R.id.label_cash_on_hand);
		this.cashOnHandValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_cash_on_hand);

		ttlLinearLayout shortTermDebtLayout = (ttlLinearLayout) findViewById(R.id.short_term_debt_layout);
		ttlTextView shortTermDebttitleView = (ttlTextView) findViewById(R.id.label_short_term_debt);
		this.shortTermDebtValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_short_term_debt);

		ttlLinearLayout totalDebtLayout = (ttlLinearLayout) findViewById(R.id.total_debt_layout);
		ttlTextView totalDebttitleView = (ttlTextView) findViewById(R.id.label_total_debt);
		this.totalDebtValue = (ttlFundamentalCombinateTextView) findViewById(R.id.value_total_debt);

		ttlLinearLayout auditorsOpinionLayout = (ttlLinearLayout) findViewById(R.id.auditors_opinion_layout);
		ttlTextView auditorstitleView = (ttlTextView) findViewById(R.id.label_auditors_opinion);
		// The auditor value uses its own _bs ID, while its row layout uses the ID shared with
		// profit and loss.
		this.auditorView = (ttlFundamentalCombinateTextView) findViewById(R.id.value_auditors_opinion_bs);

		fixedAssetsLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		investmentsLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		currentAssetsLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		debtSectionLayoutB
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		debtSectionLayoutC
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		otherLiabilitiesLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		currentLiabilitiesLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		shareCapitalLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		reservesLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		equityLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		currencyLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		unitLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		liquidFundsLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		loansLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		depositsLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		loansGrowthLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		depositsGrowthLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		inventoryLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		cashOnHandLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		shortTermDebtLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		totalDebtLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));
		auditorsOpinionLayout
		        .setBackgroundDrawable(imageCache2
		                .getDrawable("fundamental_info_single_row_bkg"));

		closingdateView.setTextColorRscID("sys_label_text_font_color");
		fixedAssetstitleView.setTextColorRscID("sys_label_text_font_color");
		investmentstitleView.setTextColorRscID("sys_label_text_font_color");
		currentAssetstitleView.setTextColorRscID("sys_label_text_font_color");
		otherAssetstitleView.setTextColorRscID("sys_label_text_font_color");
		totalAssetstitleView.setTextColorRscID("sys_label_text_font_color");
		labelTextView.setTextColorRscID("sys_label_text_font_color");
		currentLiabilitiestitleView.setTextColorRscID("sys_label_text_font_color");
		shareCapitaltitleView.setTextColorRscID("sys_label_text_font_color");
		reservestitleView.setTextColorRscID("sys_label_text_font_color");
		equitytitleView.setTextColorRscID("sys_label_text_font_color");
		currencytitleView.setTextColorRscID("sys_label_text_font_color");
		unittitleView.setTextColorRscID("sys_label_text_font_color");
		liquidFundstitleView.setTextColorRscID("sys_label_text_font_color");
		loanstitleView.setTextColorRscID("sys_label_text_font_color");
		depositstitleView.setTextColorRscID("sys_label_text_font_color");
		loansGrowthtitleView.setTextColorRscID("sys_label_text_font_color");
		depositsGrowthtitleView.setTextColorRscID("sys_label_text_font_color");
		inventorytitleView.setTextColorRscID("sys_label_text_font_color");
		cashOnHandtitleView.setTextColorRscID("sys_label_text_font_color");
		shortTermDebttitleView.setTextColorRscID("sys_label_text_font_color");
		totalDebttitleView.setTextColorRscID("sys_label_text_font_color");
		auditorstitleView.setTextColorRscID("sys_label_text_font_color");

		View dividingview = findViewById(R.id.dividingview1);
		dividingview.setBackgroundColor(SkinEngineManager.getInstance().getColorByRscId(
				"dividing_view_color"));

		// Starts on "no information" until a response with data arrives.
		setBalanceSheetContentVisible(false);
	}

	/**
	 * Shows the balance sheet content when true, otherwise the no-information label; the two are
	 * always opposite.
	 */
	private void setBalanceSheetContentVisible(boolean isvisible) {
		int contentVisibility = (isvisible == true ? View.VISIBLE : View.GONE);
		int labelVisibility = (isvisible == true ? View.GONE : View.VISIBLE);
		this.balanceSheetContentLayout.setVisibility(contentVisibility);
		this.noMonthlyInfoLabel.setVisibility(labelVisibility);
	}

	/*
	 * Menu Radio Button
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Logs every checked id, including the -1 that clearCheck delivers.
		Logr.e("*************onCheckedChanged************:" + checkedId);
		// The -1 from clearCheck matches no case, so clearing the group changes nothing here.
		switch (checkedId) {
		case (R.id.btn_company_profile):
			// The isChecked test limits each case to the button that is now checked.
			if(companyProfileButton.isChecked()){
				showSection((String) companyProfileButton.getTag());
				// The chosen button comes first and the other nine follow, which is the order
				// highlightButtons expects.
				highlightButtons(companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_corporate_information):
			if(corporateInfoButton.isChecked()){
				showSection((String) corporateInfoButton.getTag());
				highlightButtons(corporateInfoButton, companyProfileButton, buybackButton, marketDataButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_securites_buyback):
			if(buybackButton.isChecked()){
				showSection((String) buybackButton.getTag());
				highlightButtons(buybackButton, companyProfileButton, corporateInfoButton, marketDataButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break; 
		case (R.id.btn_market_data):
			if(marketDataButton.isChecked()){
				showSection((String) marketDataButton.getTag());
				highlightButtons(marketDataButton, companyProfileButton, corporateInfoButton, buybackButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_financial_ratios):
			if(financialRatiosButton.isChecked()){
				showSection((String) financialRatiosButton.getTag());
				highlightButtons(financialRatiosButton, companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_earnings_summary):
			if(earningsSummaryButton.isChecked()){
				showSection((String) earningsSummaryButton.getTag());
				highlightButtons(earningsSummaryButton, companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, financialRatiosButton, dividendHistoryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_dividend_history):
			if(dividendHistoryButton.isChecked()){
				showSection((String) dividendHistoryButton.getTag());
				highlightButtons(dividendHistoryButton, companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, financialRatiosButton, earningsSummaryButton, profitLossButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_profit_loss):
			if(profitLossButton.isChecked()){
				showSection((String) profitLossButton.getTag());
				highlightButtons(profitLossButton, companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, cashFlowButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_cash_flow):
			if(cashFlowButton.isChecked()){
				showSection((String) cashFlowButton.getTag());
				highlightButtons(cashFlowButton, companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, balanceSheetButton);
			}
			break;
		case (R.id.btn_balance_sheet):
			if(balanceSheetButton.isChecked()){
				showSection((String) balanceSheetButton.getTag());
				highlightButtons(balanceSheetButton, companyProfileButton, corporateInfoButton, buybackButton, marketDataButton, financialRatiosButton, earningsSummaryButton, dividendHistoryButton, profitLossButton, cashFlowButton);
			}
			break;

		}
		// The popup grid exists only after the menu button's first click, so its selection is
		// refreshed only then.
		if (popupWindow != null) {
			updateMenuSelection();
		}
	}

    /**
     * Switches the screen to one section: it records the section, inflates and binds that
     * section's layout, then requests its data.
     */
    private void showSection(String section) {
        // Set first, so responses still arriving for the previous section are dropped by their
        // section checks.
        this.currentSection = section;

        // Each branch sets the header title, inflates the section layout and runs its binder, in
        // that order, since binders search the freshly added view tree.
        if ("COMPANYPROFILE".equalsIgnoreCase(section)) {
            this.mainHeader.setHeaderLabelID("label_company_profile");
            inflateLayout(R.layout.fundamental_company_profile);
            initCompanyProfileLayout();
        } else if ("CORPORATEINFORMATION".equalsIgnoreCase(section)) {
            this.mainHeader.setHeaderLabelID("label_corporate_information");
            inflateLayout(R.layout.fundamental_corporate_information);
            initInfoViews();
        } else if ("SECURITESBUYBACK".equalsIgnoreCase(section)) {
            this.mainHeader.setHeaderLabelID("label_securites_buyback");
            inflateLayout(R.layout.fundamental_securites_buyback);
            initBuybackViews();
        } else if ("MARKETDATA".equalsIgnoreCase(section)) {
            this.mainHeader.setHeaderLabelID("label_market_data");
            inflateLayout(R.layout.fundamental_market_data);
            initMarketDataViews();
        } else if ("FINANCIALRATIOS".equalsIgnoreCase(section)) {
            this.mainHeader.setHeaderLabelID("label_financial_ratios");
            inflateLayout(R.layout.fundamental_financial_ratios);
            bindRatioViews();
        } else if ("EARNINGSSUMMARY".equalsIgnoreCase(section)) {
            this.mainHeader.setHeaderLabelID("label_earnings_summary");
            inflateLayout(R.layout.fundamental_earnings_summary);
            bindEarningsViews();
        } else if ("DIVIDENDHISTORY".equalsIgnoreCase(section)) {
            this.mainHeader.setHeaderLabelID("label_dividend_history");
            inflateLayout(R.layout.fundamental_dividend_history);
            setupDividendList();
        } else if ("PROFITLOSS".equalsIgnoreCase(section)) {
            this.mainHeader.setHeaderLabelID("label_profit_loss");
            inflateLayout(R.layout.fundamental_profit_loss);
            initProfitLossViews();
        } else if ("CASHFLOW".equalsIgnoreCase(section)) {
            this.mainHeader.setHeaderLabelID("label_cash_flow");
            inflateLayout(R.layout.fundamental_cash_flow);
            initCashFlowViews();
        } else {
            this.mainHeader.setHeaderLabelID("label_balance_sheet");
            inflateLayout(R.layout.fundamental_balance_sheet);
            initBalanceSheetViews();
        }

        // The request comes after binding, so the response finds the fields already pointing at
        // this section's views.
        this.onQuote();

        // Language and theme are reapplied so the new views pick up the current labels and skin.
        this.mainHeader.changeLanguage();
        this.sectionContainer.onThemeChanged();
    }

    /**
     * Replaces the container's only child with the given layout.
     */
    private void inflateLayout(int resource) {
        try {
            // Inflating against the container without attaching gives the view the container's
            // layout params. The old section is removed only after inflation succeeds.
            View view = LayoutInflater.from(this).inflate(resource, sectionContainer, false);
            // Removing the previous section means IDs shared between layouts now resolve to the
            // new one only.
            sectionContainer.removeAllViews();
            this.sectionContainer.addView(view);
            this.sectionContainer.changeLanguage();
        } catch (Exception e) {
            // If inflation fails, the error is printed and the old section stays on screen.
            e.printStackTrace();
        }
    }

    /**
     * Colours the selected tab white and the other nine with the normal font colour.
     */
    private static void highlightButtons(ttlRadioButton selectedBtn, ttlRadioButton... buttons) {
        try {
            selectedBtn.setTextColorRscID("sys_font_color_white");
            selectedBtn.onThemeChanged();
            // The count is fixed at nine, the number of other tabs every caller passes; each
            // button reapplies its theme after the colour change.
            for (int i = 0; i < 9; i++) {
                ttlRadioButton btn = buttons[i];
                btn.setTextColorRscID("sys_font_color");
                btn.onThemeChanged();
            }
        } catch (Exception e) {
            // A shorter array would stop at the missing index, with earlier buttons already
            // recoloured.
            e.printStackTrace();
        }
    }

    /**
     * Handles the menu and watchlist buttons after the base class has handled the click.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.txtToolBtn: {
                // The popup is built once and reused. Its list comes from buildTabList at that
                // moment, and later selection changes go through updateMenuSelection.
                if (this.popupWindow == null) {
                    View popupView = LayoutInflater.from(this).inflate(R.layout.fundamental_menu_popupwindow_layout, null);

                    this.menuGridView = (ttlGridView) popupView.findViewById(R.id.menuGridView);

                    // This activity becomes the menu listener, so choosing an entry calls
                    // onTagChange.
                    FundamentalMenuItemAdapter adapter = new FundamentalMenuItemAdapter(this, this.buildTabList());
                    adapter.setMenuListener(this);
                    this.menuGridView.setAdapter(adapter);

                    // Full width and wrap-content height, focusable so it takes touches, and
                    // dismissible by outside touches.
                    this.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    this.popupWindow.setFocusable(true);
                    this.popupWindow.setOutsideTouchable(true);
                    // An empty drawable is set as background so outside touches can dismiss the
                    // window.
                    this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                }
                // The animation style is reapplied on each show, just before the popup drops below
                // the header.
                this.popupWindow.setAnimationStyle(R.style.fundamenatal_menu_popupwindow_anim_style);
                this.popupWindow.showAsDropDown(this.mainHeader);
                break;
            }
            // Adds the last confirmed stock to the favourites.
            case R.id.txtWatchlistBtn: {
                // Without login, the base launcher is asked for the activity registered as
                // "100001", and nothing is added.
                if (!WinvestLoginManager.getInstance().isLogin()) {
                    winvest.launchActivity(this, "100001", new ActivityLaunchArgument(Boolean.FALSE));
                    return;
                }
                // Uses stockCode from the last response, not the typed text, and does nothing
                // before any stock has been confirmed.
                if (!Utils.isNullOrEmpty(this.stockCode)) {
                    this.controller.addCurrentStockToFavorite(this.marketFling2.getMarketID(), this.stockCode);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * On return to the screen, refreshes the watchlist colour for the first three sections only.
     */
    @Override
    public void onResume() {
        super.onResume();

        if ("COMPANYPROFILE".equalsIgnoreCase(this.currentSection)
                || "CORPORATEINFORMATION".equalsIgnoreCase(this.currentSection)
                || "SECURITESBUYBACK".equalsIgnoreCase(this.currentSection)) {
            // Needs both a confirmed stock and a login; otherwise the colour is left as it was.
            if (!Utils.isNullOrEmpty(this.stockCode) && WinvestLoginManager.getInstance().isLogin()) {
                if (RuntimeData.getInstance().containsFavorite(this.marketFling2.getMarketID(), this.stockCode)) {
                    this.setIsStockShortCutButtonEnable(true);
                } else {
                    this.setIsStockShortCutButtonEnable(false);
                }
            }
        }
    }

    /**
     * Requests the current section's data for the code in the box. The matching setter or task
     * handles the reply.
     */
    @Override
    public void onQuote() {

        // An empty box sends no request and only blanks the header.
        if (!Utils.isNullOrEmpty(this.codeEditText.getText())) {
            Logr.e("*************************************fundament onquote*******************:" + currentSection);

            // The typed text is trimmed and formatted for the market; this formatted code is both
            // sent and written back into the box.
            String stockcode = this.formatSymbol(Utils.trim(this.codeEditText.getText()), this.marketFling2.getMarketID());

            if ("COMPANYPROFILE".equalsIgnoreCase(currentSection)) {
                this.controller.getCompanyProfile(this.marketFling2.getMarketID(), stockcode);
            } else if ("CORPORATEINFORMATION".equalsIgnoreCase(currentSection)) {
                this.controller.getCorporateInfo(this.marketFling2.getMarketID(), stockcode);
            } else if ("SECURITESBUYBACK".equalsIgnoreCase(currentSection)) {
                // Buyback and dividend history load through their own tasks instead of the
                // controller, and are recorded in asyncTasks after starting.
                AsyncTask task = new SecBuybackTask(stockcode);
                task.execute((Object[]) null);
                ((AbstractCollection) asyncTasks).add(task);
            } else if ("MARKETDATA".equalsIgnoreCase(currentSection)) {
                this.controller.getMarketDataInfo(this.marketFling2.getMarketID(), stockcode);
            } else if ("FINANCIALRATIOS".equalsIgnoreCase(currentSection)) {
                this.controller.getFinancialRatio(this.marketFling2.getMarketID(), stockcode);
            } else if ("EARNINGSSUMMARY".equalsIgnoreCase(currentSection)) {
                // The earnings map is cleared before fetching, so wheel paging in the meantime
                // finds null and does nothing.
                this.earnSummaryMap = null;
                this.controller.getEarnSumm(this.marketFling2.getMarketID(), stockcode);
            } else if ("DIVIDENDHISTORY".equalsIgnoreCase(currentSection)) {
                AsyncTask task = new DividendHistTask(stockcode);
                task.execute((Object[]) null);
                ((AbstractCollection) asyncTasks).add(task);
            } else if ("PROFITLOSS".equalsIgnoreCase(currentSection)) {
                // The same clearing applies to profit and loss, cash flow and balance sheet before
                // each new request.
                this.profitLossCache = null;
                Logr.e("*************************************fundament getProfitLoss start*******************");
                this.controller.getProfitLoss(this.marketFling2.getMarketID(), stockcode);
                Logr.e("*************************************fundament getProfitLoss end*******************");
            } else if ("CASHFLOW".equalsIgnoreCase(currentSection)) {
                this.cashFlowCache = null;
                this.controller.getCashFlow(this.marketFling2.getMarketID(), stockcode);
            } else {
                this.balanceSheetCache = null;
                this.controller.getBalanceSheet(this.marketFling2.getMarketID(), stockcode);
            }

            // The formatted code replaces what was typed.
            this.codeEditText.setText(stockcode);
            // The watchlist colour reflects whether the formatted code is already a favourite in
            // this market.
            if (RuntimeData.getInstance().containsFavorite(this.marketFling2.getMarketID(), stockcode)) {
                this.setIsStockShortCutButtonEnable(true);
            } else
                this.setIsStockShortCutButtonEnable(false);
        } else {
            this.instrumentIdText.setText("");
            this.instrumentNameText.setText("");
        }

        // Runs in both branches, so the previous update time never lingers.
        this.lastUpdateText.setText("");
    }

    /**
     * Any touch on the activity itself dismisses an open keypad before normal handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (keyPadDialog != null)
            keyPadDialog.dismiss();
        return super.onTouchEvent(event);
    }

    /**
     * Records the instrument ID a response confirmed and mirrors it into the header, the code box,
     * the quote list and the keypad wheel.
     */
    private void applyStockCode(String stockCode) {
        // Stored even when empty, so an empty response also clears the stock the watchlist button
        // would add.
        this.stockCode = stockCode;
        this.instrumentIdText.setText(stockCode);
        // An empty ID shows the alert and blanks the name and update time. Callers that pass empty
        // IDs (company profile, corporate info, market data, ratios) rely on this for their
        // no-data message.
        if (Utils.isNullOrEmpty(stockCode)) {
            new AlertMessageManager(this).show("label_no_related_information");
            this.instrumentNameText.setText("");
            this.lastUpdateText.setText("");
        } else {

            // The box is updated only for a real code, so an empty reply leaves the typed text in
            // place.
            this.codeEditText.setText(stockCode);

            // Confirmed codes join the market's quote list, which createStockWheelAdapter reads.
            RuntimeData.getInstance().addQuoteStockCode(this.marketFling2.getMarketID(), stockCode);
        }
        // The keypad exists only after the code box has been touched once.
        if (this.enterOrderKeyBoard != null) {
            this.enterOrderKeyBoard.setKeyBoardWheelItemByItem(stockCode);
        }

        // Selecting all lets the next entry replace the whole code.
        this.codeEditText.selectAll();
    }

    /**
     * Fills the company profile section; the reply is ignored if the user has moved to another
     * section.
     */
    @Override
    public void setCompanyProfile(CompanyProfileResp resp) {
        if ("COMPANYPROFILE".equalsIgnoreCase(this.currentSection)) {
            try {
                // Called before the blank check so an empty ID produces the alert.
                this.applyStockCode(resp.getInstrumentID());

                // For an empty stock, missing fields show blank; for a real stock they show "-".
                boolean isBlank = Utils.isNullOrEmpty(resp.getInstrumentID());
                this.instrumentNameText.setText(resp.getInstrumentName());
                this.lastUpdateText.setText(resp.getLastUpdate());
                this.chairmanLabel.setText(resp.getChairman());
                if (Utils.isNullOrEmpty(resp.getShareIssued())) {
                    this.shareIssuedLabel.setText(isBlank ? "" : "-");
                } else {
                    // Shares issued are parsed to a decimal and shown with grouping and two
                    // decimals, e.g. "1234567" as 1,234,567.00 if the formatter writes it in full.
                    this.shareIssuedLabel.setText(FormatterUtil.formatLongBigDecimal(Utils.parseBigDecimal(resp.getShareIssued()), "#,##0.00"));
                }
                if (Utils.isNullOrEmpty(resp.getParCurrency())) {
                    this.parCurrencyLabel.setText(isBlank ? "" : "-");
                } else {
                    // Currency codes are shown through getCurrencyLabel instead of raw.
                    this.parCurrencyLabel.setText(this.getCurrencyLabel(resp.getParCurrency()));
                }
                if (Utils.isNullOrEmpty(resp.getPar())) {
                    this.parLabel.setText(isBlank ? "" : "-");
                } else {
                    this.parLabel.setText(resp.getPar());
                }

                if (Utils.isNullOrEmpty(resp.getProfile())) {
                    this.companyProfileContent.setText(isBlank ? "" : "-");
                } else {
                    // The profile text is HTML and is rendered through Html.fromHtml.
                    this.companyProfileContent.setText(Html.fromHtml(resp.getProfile()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills corporate information, using the same blank-versus-"-" rule as the company profile.
     */
    @Override
    public void setCorporateInfo(CorporateInfoResp resp) {
        if ("CORPORATEINFORMATION".equalsIgnoreCase(this.currentSection)) {
            try {

                // An empty ID raises the alert through applyStockCode before the fields are
                // blanked.
                this.applyStockCode(resp.getInstrumentID());
                boolean isBlank = Utils.isNullOrEmpty(resp.getInstrumentID());

                this.instrumentNameText.setText(resp.getInstrumentName());
                this.lastUpdateText.setText(resp.getLastUpdate());

                // Each HTML field is rendered through Html.fromHtml when present.
                if (Utils.isNullOrEmpty(resp.getShareholder())) {
                    this.shareholderLabel.setText(isBlank ? "" : "-");
                } else {
                    this.shareholderLabel.setText(Html.fromHtml(resp.getShareholder()));
                }
                if (Utils.isNullOrEmpty(resp.getDirector())) {
                    this.directorLabel.setText(isBlank ? "" : "-");
                } else {
                    this.directorLabel.setText(Html.fromHtml(resp.getDirector()));
                }
                if (Utils.isNullOrEmpty(resp.getCompsect())) {
                    this.companySecretaryValue.setText(isBlank ? "" : "-");
                } else {
                    this.companySecretaryValue.setText(Html.fromHtml(resp.getCompsect()));
                }
                if (Utils.isNullOrEmpty(resp.getBanker())) {
                    this.bankerLabel.setText(isBlank ? "" : "-");
                } else {
                    this.bankerLabel.setText(Html.fromHtml(resp.getBanker()));
                }
                if (Utils.isNullOrEmpty(resp.getSolicitor())) {
                    this.solicitorLabel.setText(isBlank ? "" : "-");
                } else {
                    this.solicitorLabel.setText(Html.fromHtml(resp.getSolicitor()));
                }
                if (Utils.isNullOrEmpty(resp.getAuditor())) {
                    this.auditorLabel.setText(isBlank ? "" : "-");
                } else {
                    this.auditorLabel.setText(Html.fromHtml(resp.getAuditor()));
                }
                if (Utils.isNullOrEmpty(resp.getRegOffice())) {
                    this.regOfficeLabel.setText(isBlank ? "" : "-");
                } else {
                    this.regOfficeLabel.setText(Html.fromHtml(resp.getRegOffice()));
                }
                if (Utils.isNullOrEmpty(resp.getShareReg())) {
                    this.shareRegLabel.setText(isBlank ? "" : "-");
                } else {
                    this.shareRegLabel.setText(Html.fromHtml(resp.getShareReg()));
                }
                // The five contact fields are set as received, without the "-" placeholder.
                this.shareRegTelNoValue.setText(resp.getShareRegTelNo());
                this.inetAddrLabel.setText(resp.getInetAddr());
                this.emailAddressValue.setText(resp.getEmail());
                this.telNoValue.setText(resp.getTelNo());
                this.faxNoValue.setText(resp.getFaxNo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //endregion

    @Override
    public void setMarketDataInfo(MarketDataResp response) {
        // Fills market data when that section is current; every value is blank for an empty stock.
        if("MARKETDATA".equalsIgnoreCase(currentSection)){
            try {
                // applyStockCode runs first so an empty ID shows the alert.
                applyStockCode(response.getInstrumentID());

                boolean isInstrumentCodeEmpty = Utils.isNullOrEmpty(response.getInstrumentID());

                instrumentNameText.setText(response.getInstrumentName());
                lastUpdateText.setText(response.getLastUpdate());
                // Dates are reformatted with the pattern yyyy/MM/dd.
                epsStartDateText.setText(isInstrumentCodeEmpty ? "" : ttl.android.utility.DateUtils.formatDate(response.getEpsStartDate(), "yyyy/MM/dd"));
                epsEndDateText.setText(isInstrumentCodeEmpty ? "" : ttl.android.utility.DateUtils.formatDate(response.getEpsEndDate(), "yyyy/MM/dd"));
                listingDateText.setText(isInstrumentCodeEmpty ? "" : ttl.android.utility.DateUtils.formatDate(response.getListingDate(), "yyyy/MM/dd"));
                // The trade currency label is worked out once and reused in brackets beside NAV,
                // EPS and DPS.
                String tradeCurrency = Utils.isNullOrEmpty(response.getTradeCurrency()) ? "-" : getCurrencyLabel(response.getTradeCurrency());
                tradeCurrencyText.setText(isInstrumentCodeEmpty ? "" : tradeCurrency);
                String reportCurrency = Utils.isNullOrEmpty(response.getReportCurrency()) ? "-" : getCurrencyLabel(response.getReportCurrency());
                reportCurrencyText.setText(isInstrumentCodeEmpty ? "" : reportCurrency);
                String parCurrency = Utils.isNullOrEmpty(response.getParCurrency()) ? "-" : getCurrencyLabel(response.getParCurrency());
                parCurrencyText.setText(isInstrumentCodeEmpty ? "" : parCurrency);
                // The par value is shown as received, with no blank rule for empty stocks.
                parText.setText(response.getPar());
                authCapText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatQty(response.getAuthCap()));
                issueCapText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatQty(response.getIssueCap()));
                issueCapHValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatQty(response.getOtherIssueCap()));
                boardLotText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatQty(response.getBoardLot()));

                // For example, a trade currency label of HKD gives "(HKD)" beside NAV, EPS and
                // DPS.
                navCurrencyLabelText.setText(isInstrumentCodeEmpty ? "" : "(" + tradeCurrency + ")");
                navText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getNAV(), priceFormat));
                epsCurrency.setText(isInstrumentCodeEmpty ? "" : "(" + tradeCurrency + ")");
                epsText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getEPS(), priceFormat));
                peText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getPE(), priceFormat));
                dpsCurrency.setText(isInstrumentCodeEmpty ? "" : "(" + tradeCurrency + ")");
                dpsText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getDPS(), priceFormat));

                // Yield is divided by 100 before toPercentageString with 3 digits, so 4.5 becomes
                // 0.045. Dividing by 100 always ends in a finite decimal, so BigDecimal.divide
                // cannot throw here.
                yieldText.setText(isInstrumentCodeEmpty ? "": FormatManager.PriceQtyFormatter.toPercentageString(response.getYieldBig().divide(new BigDecimal(100)), 3));

                mpnavText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPnav(), priceFormat));
                // The index constituent text is HTML when present, and "-" when missing for a real
                // stock.
                if (Utils.isNullOrEmpty(response.getIndexCostituent())) {
                    indexConstituentText.setText(isInstrumentCodeEmpty ? "" : "-");
                } else {
                    indexConstituentText.setText(Html.fromHtml(response.getIndexCostituent()));
                }

                // Percentage changes, relative changes and the RSI use amountFormat. Price-like
                // values use priceFormat.
                change1MonthValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPctchg1m(), amountFormat));
                change3MonthValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPctchg3m(), amountFormat));
                change52WeekValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPctchg1y(), amountFormat));
                hsiRelative1MonthValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPctchg1mRelative(), amountFormat));
                hsiRelative3MonthValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPctchg3mRelative(), amountFormat));
                hsiRelative52WeekValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMPctchg1yRelative(), amountFormat));

                // Market cap and both average volumes are formatted whether or not the stock is
                // blank, unlike their neighbours.
                marketCapText.setText(FormatterUtil.formatLongBigDecimal(Utils.parseBigDecimal(response.getMarketCapital()), "#,##0.00"));
                high52WeekValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getHlPrice1y(), priceFormat));
                lPrice1yText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getLPrice1y(), priceFormat));
                avgDailyVol1MonthValue.setText(FormatterUtil.formatLongBigDecimal(Utils.parseBigDecimal(response.getMAvgVol1m()), "#,##0.00"));
                avgDailyVol3MonthValue.setText(FormatterUtil.formatLongBigDecimal(Utils.parseBigDecimal(response.getMAvgVol3m()), "#,##0.00"));

                closePriceText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getClosePrice(), priceFormat));
                moveAvg10dText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMoveAvg10d(), priceFormat));
                moveAvg50dText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMoveAvg50d(), priceFormat));
                moveAvg90dText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMoveAvg90d(), priceFormat));
                moveAvg250dText.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getMoveAvg250d(), priceFormat));
                rsi14DayValue.setText(isInstrumentCodeEmpty ? "" : FormatManager.PriceQtyFormatter.formatPrice(response.getRSI14d(), amountFormat));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setFinancialRatio(FinancialRatioResp response) {
        // Fills up to five ratio columns when the ratios section is current.
        if("FINANCIALRATIOS".equalsIgnoreCase(currentSection)){
            try {
                // applyStockCode runs before the blank check, so an empty ID also raises the
                // alert.
                applyStockCode(response.getInstrumentID());

                instrumentNameText.setText(response.getInstrumentName());
                lastUpdateText.setText(response.getLastUpdate());

                // An empty stock clears all five columns.
                if (Utils.isNullOrEmpty(response.getInstrumentID())) {
                    for (int i = 0; i < 5; i++) {
                        setFinancialRatioColumn(null, i);
                    }
                } else {
                    List<FinancialRatioLoopResp> loopResp = response.getFinancialRatioList();
                    // A non-empty stock with an empty list touches no column, so the previous
                    // values stay.
                    if (!Utils.isNullOrEmpty(loopResp)) {
                        int size = loopResp.size();
                        // More than four entries: only the first five are shown, so seven entries
                        // fill columns 0 to 4.
                        if (size > 4) {
                            for (int i = 0; i < 5; i++) {
                                setFinancialRatioColumn(loopResp.get(i), i);
                            }
                        } else {
                            // Fewer entries fill from the left; for example three fill columns 0
                            // to 2.
                            for (int i = 0; i < size; i++) {
                                setFinancialRatioColumn(loopResp.get(i), i);
                            }

                            // The rest of the columns are blanked, columns 3 and 4 in that
                            // example.
                            for (int i = size; i < 5; i++) {
                                setFinancialRatioColumn(null, i);
                            }
                        }
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes one column across every ratio row; null blanks the column.
     */
    private void setFinancialRatioColumn(FinancialRatioLoopResp response, int column) {
        // Null comes from setFinancialRatio for columns beyond the data or for an empty stock.
        if (response == null) {
            capitalAdequacyRow.setTextValue("", column);
            costIncomeRow.setTextValue("", column);
            lfDepositsRow.setTextValue("", column);
            dateRow.setTextValue("", column);
            currentRatioRow.setTextValue("", column);
            quickRatioRow.setTextValue("", column);
            longTermDebtEquityRow.setTextValue("", column);
            tdEquityRow.setTextValue("", column);
            tdCapexRow.setTextValue("", column);
            returnOnLoansRow.setTextValue("", column);
            returnOnDepositsRow.setTextValue("", column);
            returnOnEquityRow.setTextValue("", column);
            returnOnCapitalEmployRow.setTextValue("", column);
            returnOnTotalAssetsRow.setTextValue("", column);
            operatingProfitMarginRow.setTextValue("", column);
            prePorfitMarginRow.setTextValue("", column);
            netProfitMarginRow.setTextValue("", column);
            inventoryTurnoverRow.setTextValue("", column);
            loansDepositsRow.setTextValue("", column);
            loansEquityRow.setTextValue("", column);
            loansTaRow.setTextValue("", column);
            depositsEquityRow.setTextValue("", column);
            depositsTaRow.setTextValue("", column);
            dividendPayoutRow.setTextValue("", column);
            fiscalYearHighRow.setTextValue("", column);
            fiscalYearLowRow.setTextValue("", column);
            fiscalYearPerRangeHighRow.setTextValue("", column);
            fiscalYearPerRangeLowRow.setTextValue("", column);
            fiscalYearYieldRangeHighRow.setTextValue("", column);
            fiscalYearYieldRangeLowRow.setTextValue("", column);
        }
        else {
            // Every numeric ratio uses amountFormat; only the year end is written raw.
            capitalAdequacyRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getCapitalAdequacy(), amountFormat), column);
            costIncomeRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getCostIncome(), amountFormat), column);
            lfDepositsRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getLfDeposits(), amountFormat), column);
            // The year end is shown unformatted in the date row.
            dateRow.setTextValue(response.getYearEnd(), column);
            currentRatioRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getCurrentRatio(), amountFormat), column);
            quickRatioRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getQuickRatio(), amountFormat), column);
            longTermDebtEquityRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getLtdEquity(), amountFormat), column);
            tdEquityRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getTdEquity(), amountFormat), column);
            tdCapexRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getTdCapex(), amountFormat), column);
            returnOnLoansRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getRoLoans(), amountFormat), column);
            returnOnDepositsRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getRoDeposits(), amountFormat), column);
            returnOnEquityRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getRoEquity(), amountFormat), column);
            returnOnCapitalEmployRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getRoCapex(), amountFormat), column);
            returnOnTotalAssetsRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getRoTa(), amountFormat), column);
            operatingProfitMarginRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getOpm(), amountFormat), column);
            prePorfitMarginRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getPtmp(), amountFormat), column);
            netProfitMarginRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getNpm(), amountFormat), column);
            inventoryTurnoverRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getInventoryTurnover(), amountFormat), column);
            loansDepositsRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getLoansDeposits(), amountFormat), column);
            loansEquityRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getLoansEquity(), amountFormat), column);
            loansTaRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getLoansTa(), amountFormat), column);
            depositsEquityRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getDepositsEquity(), amountFormat), column);
            depositsTaRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getDepositsTa(), amountFormat), column);
            dividendPayoutRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getDividendPayout(), amountFormat), column);
            fiscalYearHighRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getFyHigh(), amountFormat), column);
            fiscalYearLowRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getFyLow(), amountFormat), column);
            fiscalYearPerRangeHighRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getFyHighPe(), amountFormat), column);
            fiscalYearPerRangeLowRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getFyLowPe(), amountFormat), column);
            fiscalYearYieldRangeHighRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getFyHighYield(), amountFormat), column);
            fiscalYearYieldRangeLowRow.setTextValue(FormatManager.PriceQtyFormatter.formatPrice(response.getFyLowYield(), amountFormat), column);
        }
    }

    @Override
    public void setEarnSummInfo(EarnSummResp response) {
        // Fills the earnings summary when that section is current.
        if("EARNINGSSUMMARY".equalsIgnoreCase(currentSection)){
            try {
                // Handling for Zero Results: as profit and loss, the header is cleared, the figures
                // hidden and an alert shown before the map or wheel is touched.
                if (Utils.isNullOrEmpty(response.getInstrumentID())) {
                    updateBackgroundServices(false);
                    showNoRelatedInformation();
                    return;
                }

                // Content is shown before the stock is applied and the wheel built.
                updateBackgroundServices(true);
            	applyStockCode(response.getInstrumentID());
                instrumentNameText.setText(response.getInstrumentName());
                lastUpdateText.setText(response.getLastUpdate());
                List<String> closingDateList = response.getClosingDateList();
                if (!Utils.isNullOrEmpty(closingDateList)) {
                    // The map must be set before buildClosingDateFlings, which reads it for the
                    // first date pair.
                    earnSummaryMap = response.getEarnSummInfoMap();
                    ArrayList<ClosingDateFling> flingList = buildClosingDateFlings("EARNINGSSUMMARY", closingDateList);
                    ClosingDateFlingAdapter adapter = new ClosingDateFlingAdapter(FundamentalActivity.this, flingList);
                    // A new adapter replaces the wheel's list; the first pair's values were
                    // already written while it was built.
                    closingDateControl.setAdapter(adapter);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setProfitLoss(ProfitLossResp response) {
        // Fills profit and loss when that section is current, with the same empty-ID handling as
        // earnings.
        if ("PROFITLOSS".equalsIgnoreCase(this.currentSection)) {
            try {
                // Handling for Zero Results
                if (Utils.isNullOrEmpty(response.getInstrumentID())) {
                    updateBackgroundServices(false);
                    showNoRelatedInformation();
                    return;
                }

                updateBackgroundServices(true);
                applyStockCode(response.getInstrumentID());
                instrumentNameText.setText(response.getInstrumentName());
                lastUpdateText.setText(response.getLastUpdate());

                List<String> closingDateList = response.getClosingDateList();
                if (!Utils.isNullOrEmpty(closingDateList)) {
                    // The cache is set before the flings are built, since the first pair is read
                    // from it.
                    this.profitLossCache = response.getProfitLossInfoMap();
                    final ArrayList<ClosingDateFling> dateList = buildClosingDateFlings("PROFITLOSS", closingDateList);

                    ClosingDateFlingAdapter adapter = new ClosingDateFlingAdapter(FundamentalActivity.this, dateList);
                    // closingDateWheel is the profit and loss wheel.
                    this.closingDateWheel.setAdapter(adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** A stock without figures: the header is cleared and the no-related-information alert shown. */
    private void showNoRelatedInformation() {
        // Blanks the shared header and shows the no-related-information alert; it does not touch
        // section content.
        instrumentIdText.setText("");
        instrumentNameText.setText("");
        lastUpdateText.setText("");
        new AlertMessageManager(FundamentalActivity.this).show("label_no_related_information");
    }

    @Override
    public void setCashFlowInfo(CashFlowResp response) {
        // As profit and loss and balance sheet, an empty instrument ID clears the header and hides
        // the figures before the cache or wheel is touched.
        if ("CASHFLOW".equalsIgnoreCase(this.currentSection)) {
            try {
                // Handling for Zero Results
                if (Utils.isNullOrEmpty(response.getInstrumentID())) {
                    updateBackgroundServices(false);
                    showNoRelatedInformation();
                    return;
                }

                updateBackgroundServices(true);
                applyStockCode(response.getInstrumentID());
                instrumentNameText.setText(response.getInstrumentName());
                lastUpdateText.setText(response.getLastUpdate());

                List<String> closingDateList = response.getClosingDateList();
                if (!Utils.isNullOrEmpty(closingDateList)) {
                    // Cached before the flings are built because the first pair is read from it.
                    this.cashFlowCache = response.getCashFlowInfoMap();
                    final ArrayList<ClosingDateFling> dateList = buildClosingDateFlings("CASHFLOW", closingDateList);
                    ClosingDateFlingAdapter adapter = new ClosingDateFlingAdapter(FundamentalActivity.this, dateList);
                    this.cashFlowWheel.setAdapter(adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setBalanceSheet(BalanceSheetResp response) {
        // Fills the balance sheet when that section is current, using its own visibility toggle.
        if ("BALANCESHEET".equalsIgnoreCase(this.currentSection)) {
            try {
                // Handling for Zero Results
                if (Utils.isNullOrEmpty(response.getInstrumentID())) {
                    // The balance sheet hides its content with setBalanceSheetContentVisible
                    // instead of updateBackgroundServices.
                    setBalanceSheetContentVisible(false);
                    showNoRelatedInformation();
                    return;
                }

                setBalanceSheetContentVisible(true);
                applyStockCode(response.getInstrumentID());
                instrumentNameText.setText(response.getInstrumentName());
                lastUpdateText.setText(response.getLastUpdate());

                List<String> closingDateList = response.getClosingDateList();
                if (!Utils.isNullOrEmpty(closingDateList)) {
                    // Cached before the flings are built so the first pair can be shown.
                    this.balanceSheetCache = response.getBalanceSheetInfoMap();
                    final ArrayList<ClosingDateFling> dateList = buildClosingDateFlings("BALANCESHEET", closingDateList);
                    ClosingDateFlingAdapter adapter = new ClosingDateFlingAdapter(FundamentalActivity.this, dateList);
                    this.balanceSheetWheel.setAdapter(adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Pairs the closing dates two per wheel entry and fills the section's figures for the first pair.
    private ArrayList<ClosingDateFling> buildClosingDateFlings(String section, List<String> closingDateList) {
        final ArrayList<ClosingDateFling> dateList = new ArrayList<>();
        // Number of pairs minus one. For 5 dates, (5-1)/2 = 2 gives pairs (0,1), (2,3) and
        // (4,none); for 4 dates it gives (0,1) and (2,3). Callers pass only non-empty lists, since
        // (0-1)/2 truncates to 0 and get(0) would fail.
        int quotient = (closingDateList.size() - 1) / 2;
        for (int i = 0; i <= quotient; i++) {
            String leftDate = closingDateList.get(i * 2);
            // An odd last date gets "" on the right; the map lookup with "" then normally returns
            // null and the right column is cleared.
            String rightDate = i * 2 + 1 < closingDateList.size() ? closingDateList.get(i * 2 + 1) : "";
            ClosingDateFling fling = new ClosingDateFling("sys_value_text_font_color");
            fling.setLeftText(leftDate);
            fling.setRightText(rightDate);
            dateList.add(fling);

            // Only the first pair is shown now; later pairs wait for wheel paging.
            if (i == 0) {
                if ("EARNINGSSUMMARY".equalsIgnoreCase(section)) {
                    EarnSummLoopResp leftItem = earnSummaryMap.get(leftDate);
                    // Requires the section's map to have been set by the caller, as each setter
                    // does before calling here.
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
        // Each argument is checked with isNullOrEmpty, and only a present left item writes the
        // left column.
        if (!Utils.isNullOrEmpty(leftEarnSummary)) {
            earnNetProfit.setLeftTextValue(PriceQtyFormatter.formatQty(leftEarnSummary.getNetProf()));
            // Earnings figures other than net profit and the currency fields use priceFormat,
            // while net profit is formatted as a quantity.
            netProfitGrowthText.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getNpGrowth(), priceFormat));
            earningsPerShareText.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getEPS(), priceFormat));
            epsGrowth.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getEpsGrowth(), priceFormat));
            dividendPerShareText.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getDPS(), priceFormat));
            pe.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getPE(), priceFormat));
            yieldPercentText.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getYield(), priceFormat));
            dividendPayout.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getDividendPayout(), priceFormat));
            nav.setLeftTextValue(PriceQtyFormatter.formatPrice(leftEarnSummary.getNAV(), priceFormat));
            // A missing currency shows "-"; a present one goes through getCurrencyLabel.
            currencyText.setLeftTextValue(Utils.isNullOrEmpty(leftEarnSummary.getCurrency()) ? "-" : getCurrencyLabel(leftEarnSummary.getCurrency()));
            currencyConversion.setLeftTextValue(leftEarnSummary.getCurrencyConversion());
        }

        // The right column is filled when present and blanked otherwise, e.g. for an odd last
        // date.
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
            // Every right value is blanked so figures from an earlier pair do not remain.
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
        // The company type is decided from the left item only, and stays non-bank when the left
        // item is missing.
        boolean isBank = false;
        if (!Utils.isNullOrEmpty(leftProfitLoss)) {
            // Net interest income of exactly "0" after trimming means non-bank. Any other text,
            // even "0.00", counts as a bank, since this is a string comparison.
            if ("0".equalsIgnoreCase(Utils.trim(leftProfitLoss.getNetIntIncome()))) {
                isBank = false;
            } else {
                isBank = true;
            }

            // Bank rows and non-bank rows are always in opposite visibility.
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
                // Taxation rate, turnover growth and net profit growth use amountFormat; the other
                // figures are quantities.
                taxationRate.setLeftTextValue(PriceQtyFormatter.formatPrice(leftProfitLoss.getTaxationRate(), amountFormat));
            } else {
                turnover.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getTurnover()));
                depreciation.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getDeprec()));
                interestPaid.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getIntPaid()));
                interestCapitalised.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getIntCap()));
                turnoverGrowth.setLeftTextValue(PriceQtyFormatter.formatPrice(leftProfitLoss.getTurnoverGrowth(), amountFormat));
                netProfitGrowthValue.setLeftTextValue(PriceQtyFormatter.formatPrice(leftProfitLoss.getNpGrowth(), amountFormat));
            }
            // These rows show for both company types.
            operatingProfit.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getOperProfit()));
            associates.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getAssociaties()));
            profitBeforeTax.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getPbt()));
            taxation.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getTaxation()));
            minorities.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getMinorities()));
            netProfit.setLeftTextValue(PriceQtyFormatter.formatQty(leftProfitLoss.getNetProf()));
            currency.setLeftTextValue(Utils.isNullOrEmpty(leftProfitLoss.getCurrency()) ? "-" : getCurrencyLabel(leftProfitLoss.getCurrency()));
            // Units are shown through getUnitText, so anything other than Mn or '000 shows "-".
            unit.setLeftTextValue(Utils.isNullOrEmpty(leftProfitLoss.getUnit()) ? "-" : getUnitText(leftProfitLoss.getUnit()));
            auditor.setLeftTextValue(Utils.isNullOrEmpty(leftProfitLoss.getAuditor()) ? "-" : leftProfitLoss.getAuditor());
        }

        // The right column uses the type worked out from the left item and fills only that type's
        // rows.
        if (!Utils.isNullOrEmpty(rightProfitLoss)) {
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
            // Only the rows of the current type are blanked, along with the shared rows.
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


    /**
     * Show cash flow.
     *
     * @param cashFlowCurrentYear  the cash flow shown in the left column
     * @param cashFlowPreviousYear the cash flow shown in the right column
     */
    private void showCashFlow(CashFlowLoopResp cashFlowCurrentYear, CashFlowLoopResp cashFlowPreviousYear) {
        // The left column is written only when its item is present; otherwise it keeps its old
        // values.
        if (!Utils.isNullOrEmpty(cashFlowCurrentYear)) {
            // cash flow
            this.operatingActivitiesValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getOperAct()));
            this.interestReceived.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getIntRec()));
            this.cashFlowInterestPaid.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowCurrentYear.getIntPaid()));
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
            // Currency and unit go through the same label helpers as the other statements, and the
            // auditor shows "-" when missing.
            this.cashFlowCurrency.setLeftTextValue(Utils.isNullOrEmpty(cashFlowCurrentYear.getCurrency()) ? "-" : getCurrencyLabel(cashFlowCurrentYear.getCurrency()));
            this.cashFlowUnit.setLeftTextValue(Utils.isNullOrEmpty(cashFlowCurrentYear.getUnit()) ? "-" : getUnitText(cashFlowCurrentYear.getUnit()));
            this.cashFlowAuditor.setLeftTextValue(Utils.isNullOrEmpty(cashFlowCurrentYear.getAuditor()) ? "-" : cashFlowCurrentYear.getAuditor());

        }

        // Every cash flow figure is formatted as a quantity.
        if (!Utils.isNullOrEmpty(cashFlowPreviousYear)) {
            // cash flow
            this.operatingActivitiesValue.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getOperAct()));
            this.interestReceived.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getIntRec()));
            this.cashFlowInterestPaid.setRightTextValue(FormatManager.PriceQtyFormatter.formatQty(cashFlowPreviousYear.getIntPaid()));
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
            this.cashFlowCurrency.setRightTextValue(Utils.isNullOrEmpty(cashFlowPreviousYear.getCurrency()) ? "-" : getCurrencyLabel(cashFlowPreviousYear.getCurrency()));
            this.cashFlowUnit.setRightTextValue(Utils.isNullOrEmpty(cashFlowPreviousYear.getUnit()) ? "-" : getUnitText(cashFlowPreviousYear.getUnit()));
            this.cashFlowAuditor.setRightTextValue(Utils.isNullOrEmpty(cashFlowPreviousYear.getAuditor()) ? "-" : cashFlowPreviousYear.getAuditor());
        } else {
            // no data for the right column: clear it
            this.operatingActivitiesValue.setRightTextValue("");
            this.interestReceived.setRightTextValue("");
            this.cashFlowInterestPaid.setRightTextValue("");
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
            this.cashFlowCurrency.setRightTextValue("");
            this.cashFlowUnit.setRightTextValue("");
            this.cashFlowAuditor.setRightTextValue("");
        }
    }
	/**
	 * Updates Balance Sheet
	 * 
	 * @param balanceSheetA values for the left column
	 * @param balanceSheetB values for the right column
	 */
	private void updateBalanceSheet(BalanceSheetLoopResp balanceSheetA, BalanceSheetLoopResp balanceSheetB) {
		// As in profit and loss, the type comes from the left item only, and defaults to non-bank
		// when it is missing.
		boolean isBank = false;
		if (!Utils.isNullOrEmpty(balanceSheetA)) {
			// Deposits of exactly "0" after trimming mean non-bank; anything else counts as a
			// bank.
			if ("0".equalsIgnoreCase(Utils.trim(balanceSheetA.getDeposits()))) {
				isBank = false;
			} else {
				isBank = true;
			}

			// The three bank-only parts and the non-bank part are always in opposite visibility.
			debtSectionLayoutA.setVisibility((isBank) ? View.VISIBLE : View.GONE);
			debtSectionLayoutB.setVisibility((isBank) ? View.VISIBLE : View.GONE);
			debtSectionLayoutC.setVisibility((isBank) ? View.VISIBLE : View.GONE);

			bankSectionLayout.setVisibility((isBank) ? View.GONE : View.VISIBLE);

			// The shared liabilities row reads "other liabilities" for a bank and "long-term debt"
			// otherwise.
			String labelID = (isBank) ? "label_other_liabilities" : "label_long_term_debt";

			labelTextView.setLabelID(labelID);
			// The label id and the text are both set, so the current label is written to the view
			// straight away.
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

				loansGrowthValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatPrice(balanceSheetA.getLoansGrowth(), amountFormat));
				depositsGrowthValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatPrice(balanceSheetA.getDepositsGrowth(), amountFormat));
			} else {
				// For non-banks the shared liabilities row is filled from getTotalDebt, the same
				// value as totalDebtValue below.
				otherLiabilitiesValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getTotalDebt()));

				inventoryValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getInventory()));
				cashOnHandValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getCash()));
				shortTermDebtValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getStDebt()));
				totalDebtValue.setLeftTextValue(FormatManager.PriceQtyFormatter.formatQty(balanceSheetA.getTotalDebt()));
			}

			auditorView.setLeftTextValue((Utils.isNullOrEmpty(balanceSheetA.getAuditor())) ? "-" : balanceSheetA.getAuditor());
		}

		// The right column follows the type from the left item, and only that type's rows are
		// written.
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
			// With no right item every right value of the current type is blanked.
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
		// Unknown units show "-".
		String unitToDisplay = "-";
		// "Mn" maps to the label_mn text and "'000" to the lable_k text, both ignoring case.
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
		// Does nothing before onCreate has bound the button.
		if (watchlistButton != null) {
			String colorTheme;
			// A stock already in the favourites gets the disabled colour, otherwise the enabled
			// one; clicks stay possible either way.
			colorTheme = (isPressed) ? "market_add_watch_disable_font_color" : "market_add_watch_enable_font_color";
			watchlistButton.setTextColorRscID(colorTheme);
			watchlistButton.onThemeChanged();
		}
	}

	@Override
	public void onTagChange(String tag) {
		// Called when a popup menu entry is chosen; it makes the radio tabs follow the menu.
		currentSection = tag;
		// The popup closes before the tabs change.
		if (popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
		// The grid's selection is updated now; updateMenuSelection runs again when
		// onCheckedChanged follows.
		updateMenuSelection();
		// Clearing first makes the check below notify even when the same tab is chosen again, so
		// reselecting reloads the section.
		menuRadioGroup.clearCheck();
		// Resets the strip before scrolling it to the tab's offset.
		menuScrollView.scrollTo(0, 0);
		// With three or fewer tabs all of them fit, so no scrolling is done.
		if(enabledTabTags.size() > 3 ){
			menuScrollView.scrollTo(getTabScrollOffset(tag),0);
		}
		// Checking the tab's button runs onCheckedChanged, which calls showSection and requests
		// the data.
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
			// Any other tag selects the balance sheet, the same fallback as showSection.
			menuRadioGroup.check(R.id.btn_balance_sheet);
		}
	}
	
	/**
	 * Scroll position that keeps the chosen tab in view within a three-tab window.
	 */
	int getTabScrollOffset(String tag){
		int index = -1; 
		index = enabledTabTags.indexOf(tag);
		// With 10 enabled tabs: indexes 0 and 1 give 0, index 5 gives itemWidth*4, and index 9
		// exceeds 7 so it is capped at itemWidth*7. The last three tabs share the end position.
		return (index==0||index==1)?0:((index>(enabledTabTags.size()-3))?itemWidth*(enabledTabTags.size()-3):itemWidth*(index-1));
	}

	private void updateMenuSelection() {
		// The grid's adapter is the one onClick built; this is called only when the popup has been
		// created.
		FundamentalMenuItemAdapter adapter = (FundamentalMenuItemAdapter) menuGridView.getAdapter();
		for (FundamentalTabInfo menuInfo : adapter.getMenuInfos()) {
			if(menuInfo.getTag().equalsIgnoreCase(currentSection)){
				menuInfo.setIsSelected(true);
			}else{
				menuInfo.setIsSelected(false);
			}
		}
		// Setting the same adapter again makes the grid redraw with the new selection.
		menuGridView.setAdapter(adapter);
	}

	/**
	 * Pages a section wheel: the chosen entry's two dates are looked up in that section's cache.
	 */
	@Override
	public void onWheelHorizontalChanged(View view, int index, ttlBaseFlingAdapter adapter) {
		// Each entry holds a left and right date, as built by buildClosingDateFlings.
		ClosingDateFling Closingdatefling = (ClosingDateFling)adapter.getItem(index);
		// The wheel's view ID picks the section: plain for earnings, with _bs, _cf or _pl for the
		// others.
		switch (view.getId()) {
		case R.id.wheel_closing_date_control:
			// A null cache means a request is in flight or nothing has loaded yet, so paging does
			// nothing.
			if (earnSummaryMap != null) {
				setEarnSummaryValues(earnSummaryMap.get(Closingdatefling.getLeftText()), earnSummaryMap.get(Closingdatefling.getRightText()));
			}
			break;
		case R.id.wheel_closing_date_control_bs:
			if (balanceSheetCache != null) {
				updateBalanceSheet(balanceSheetCache.get(Closingdatefling.getLeftText()), balanceSheetCache.get(Closingdatefling.getRightText()));
			}
			break;
		case R.id.wheel_closing_date_control_cf:
			if (cashFlowCache != null) {
				showCashFlow(cashFlowCache.get(Closingdatefling.getLeftText()), cashFlowCache.get(Closingdatefling.getRightText()));
			}
			break;
		case R.id.wheel_closing_date_control_pl:
			if (profitLossCache != null) {
				setProfitLossValues(profitLossCache.get(Closingdatefling.getLeftText()), profitLossCache.get(Closingdatefling.getRightText()));
			}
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
			// The stock code is fixed when the task is made, so a later change to the box does not
			// affect this request.
			super();
			this.stockCode = stockCode;
		}

		@Override
		public final Object doInBackground(Object[] params) {
			// Runs the controller fetch and returns its reply, or null when the fetch failed.
			DividendHistInfoResp dvdHist;
			dvdHist = fetchDividendHist();
			return dvdHist;
		}

		@Override
		public final void doStuffWithResult(Object result) {
			// A null result skips showing, leaving the list unchanged.
			DividendHistInfoResp dvdHist = (DividendHistInfoResp) result;
			if (dvdHist != null) {
				showDividendHistory(FundamentalActivity.this, dvdHist);
			}
			// The pull-to-refresh state is ended even for a null result, on the list field bound
			// most recently.
			dividendHistListView.onRefreshComplete();
		}

		/**
		 * This method fetched the Dividend History Info Resp responses
		 * 
		 * @return DividendHistInfoResp instance
		 */
		private DividendHistInfoResp fetchDividendHist() {
			// Exceptions from the controller are printed, and null is returned in their place.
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
			// Same pattern as the dividend task: the stock code is captured once when the task is
			// made.
			super();
			this.stockCode = stockCode;
		}

		@Override
		public final Object doInBackground(Object[] params) {
			SecBuybackInfoResp secBuybackInfoResponse;
			// Returns the controller's reply, or null when fetchSecBuyback caught a failure.
			secBuybackInfoResponse = fetchSecBuyback();
			return secBuybackInfoResponse;
		}

		@Override
		public final void doStuffWithResult(Object result) {
			SecBuybackInfoResp secBuybackInfoResponse = (SecBuybackInfoResp) result;
			// A non-null reply goes to showSecBuyback, which checks the current section again.
			if (secBuybackInfoResponse != null) {
				showSecBuyback(FundamentalActivity.this, secBuybackInfoResponse);
			}
			// The buyback list's refresh state is ended whatever the result.
			buybackListView.onRefreshComplete();
		}

		/**
		 * This method fetched the Security Buyback Info Resp responses
		 * 
		 * @return SecBuybackInfoResp instance
		 */
		private SecBuybackInfoResp fetchSecBuyback() {
			// Any exception from the controller is printed, and the task returns null.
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
