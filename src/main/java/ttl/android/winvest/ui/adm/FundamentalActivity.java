package ttl.android.winvest.ui.adm;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import ttl.android.utility.Utils;
import ttl.android.view.ttlGridView;
import ttl.android.view.ttlHorizontalScrollView;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlRadioGroup;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlFundamentalCombinateTextView;
import ttl.android.winvest.custom_control.ttlFundamentalFinancialRatioRowView;
import ttl.android.winvest.custom_control.ttlKeyBoardEditText;
import ttl.android.winvest.custom_control.ttlKeyPadDialog;
import ttl.android.winvest.custom_control.ttlWheelHorizontalControl;
import ttl.android.winvest.model.ui.market.BalanceSheetLoopResp;
import ttl.android.winvest.model.ui.market.CashFlowLoopResp;
import ttl.android.winvest.model.ui.market.DividendHistInfoResp;
import ttl.android.winvest.model.ui.market.EarnSummLoopResp;
import ttl.android.winvest.model.ui.market.ProfitLossLoopResp;
import ttl.android.winvest.model.ui.market.SecBuybackInfoResp;
import ttl.android.winvest.mvc.controller.market.FundamentalController;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.DividendHistInfoAdapter;
import ttl.android.winvest.ui.adapter.EnterOrderWheelStockAdapter;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.adapter.SecBuybackInfoAdapter;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * Screen showing one instrument's fundamental data, split into sections picked from a radio-button
 * menu. It also serves as its own view for FundamentalController and as the listener for the menu,
 * the keyboard quote entry and the horizontal wheels.
 */
public class FundamentalActivity extends ttlBaseDragActivity implements FundamentalView, RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnKeyBoardQuoteListner, onFundamentalMenuChangeListener, OnWheelHorizontalChangedListener
{
    ttlHorizontalScrollView menuScrollView;

    private ttlImageView marketImage;
    private ImageCache imageCache2;

    // header
    private ttlTextView instrumentNameText;
    private ttlTextView instrumentIdText;
    private ttlTextView lastUpdateText;
    private ttlTextView closePriceText;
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
    private ttlLinearLayout contentLayout, contentLayout2, contentLayout3;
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
    private ttlTextView noInformationLabel;

    private ttlTextView noDataLabel;
    private ttlSectionRefreshListView dividendHistListView;

    private ttlSectionRefreshListView buybackListView;
    private ttlLinearLayout noDataLayout;

    //Corporate Info
    private ttlTextView companySecretaryValue;
    private ttlFundamentalCombinateTextView companyProfileContent;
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
    private ttlFundamentalCombinateTextView currency2;
    private ttlFundamentalCombinateTextView unit2;
    private ttlFundamentalCombinateTextView auditor2;
    private ttlFundamentalCombinateTextView additionsToFixedAssetsValue;
    private ttlFundamentalCombinateTextView investingRecoveries;
    private ttlFundamentalCombinateTextView increaseInInvestmentsValue;
    private ttlFundamentalCombinateTextView decreaseInInvestmentsValue;
    private ttlFundamentalCombinateTextView financingOthers;
    private ttlFundamentalCombinateTextView disposalFixedAssets;
    private ttlFundamentalCombinateTextView investingOthers;
    private ttlFundamentalCombinateTextView dividendReceived;
    private ttlFundamentalCombinateTextView interestPaid2;
    private ttlFundamentalCombinateTextView interestReceived;
    private ttlFundamentalCombinateTextView assetDisposal;

    private ttlLinearLayout bankIncomeLayout;
    private ttlLinearLayout bankIncomeDetailLayout;
    private ttlLinearLayout nonBankLayout;
    private ttlLinearLayout nonBankDetailLayout;

    // balance sheet right part
    private ttlLinearLayout bankSectionLayout;
    private ttlFundamentalCombinateTextView totalAssetsValue;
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
    private ttlTextView noMonthlyInfoLabel;
    private ttlTextView menuButton;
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
     * Name of the section on screen; the show methods below check it case-insensitively and drop
     * any response that arrives for another section. Starts on company profile.
     */
    String currentSection = companyProfileTab;
    /**
     * Starts empty; holds the tags from the constants above for the sections that are enabled.
     */
    private List<String> enabledTabTags = new ArrayList<String>();

    private PopupWindow popupWindow;

    // cached data
    private String stockCode;
    /**
     * No initializer, so each cache is null until assigned; readers must handle null as well as a
     * missing key.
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

    private FundamentalController controller;

    /**
     * Builds the stock-code wheel adapter from the quote stock codes RuntimeData holds for
     * marketFling2's market ID. It needs marketFling2 to be non-null, which the constructor
     * provides.
     */
    static EnterOrderWheelStockAdapter createStockWheelAdapter(FundamentalActivity activity)
    {
        List<String> quoteStockCodes = RuntimeData.getInstance().getQuoteStockCodes(activity.marketFling2.getMarketID());
        return new EnterOrderWheelStockAdapter(activity, quoteStockCodes);
    }

    /**
     * Starts the task, then records it in taskList. If execute throws, the task is never added.
     * The cast to Object[] passes null as the whole varargs array, not as a one-element array
     * holding null.
     */
    static void startTask(FundamentalActivity activity, AbstractAsyncTask task)
    {
        task.execute((Object[]) null);
        activity.taskList.add(task);
    }

    /**
     * Fills the dividend history list from a response, but only while the dividend history section
     * is current. Otherwise the response is ignored with no side effects.
     */
    static void showDividendHistory(FundamentalActivity activity, DividendHistInfoResp resp)
    {
        if (activity.dividendHistoryTab.equalsIgnoreCase(activity.currentSection))
        {
            // Any exception is printed and swallowed, so the screen keeps whatever it showed
            // before. A null resp ends up here through the NullPointerException from
            // getInstrumentID().
            try
            {
                // A null or empty instrument ID means no data. The header is blanked, the list is
                // emptied and a no-information alert is shown, and nothing from resp is applied.
                if (Utils.isNullOrEmpty(resp.getInstrumentID()))
                {
                    activity.instrumentIdText.setText("");
                    activity.instrumentNameText.setText("");
                    activity.lastUpdateText.setText("");
                    // The adapter is cast and cleared only when the list already has one, so a
                    // first empty response does not touch the adapter.
                    if (!Utils.isNullOrEmpty(activity.dividendHistListView.getAdapter()))
                    {
                        DividendHistInfoAdapter adapter = (DividendHistInfoAdapter) activity.dividendHistListView.getAdapter();
                        adapter.setItems(null);
                        // The same adapter is set again after its items are cleared, so the list
                        // redraws with no rows.
                        activity.dividendHistListView.setAdapter(adapter);
                    }
                    new AlertMessageManager(activity).show("label_no_related_information");
                    return;
                }
                activity.setInstrumentCode(resp.getInstrumentID());
                activity.instrumentNameText.setText(resp.getInstrumentName());
                activity.lastUpdateText.setText(resp.getLastUpdate());
                // Each valid response gets a fresh adapter rather than updating the old one, so no
                // rows from an earlier instrument remain.
                DividendHistInfoAdapter adapter = new DividendHistInfoAdapter(activity);
                adapter.setItems(resp.getDividendHistInfoList());
                activity.dividendHistListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the buyback list from a response, but only while the buyback section is current.
     * Otherwise the response is ignored.
     */
    static void showSecBuyback(FundamentalActivity activity, SecBuybackInfoResp resp)
    {
        if (activity.buybackTab.equalsIgnoreCase(activity.currentSection))
        {
            // Exceptions are printed and swallowed. A null resp fails at getInstrumentID() and is
            // caught here.
            try
            {
                // An empty or null instrument ID hides the buyback area instead of clearing its
                // adapter. It also blanks the header and shows the no-information alert.
                if (Utils.isNullOrEmpty(resp.getInstrumentID()))
                {
                    activity.setBuybackVisible(false);
                    activity.instrumentIdText.setText("");
                    activity.instrumentNameText.setText("");
                    activity.lastUpdateText.setText("");
                    new AlertMessageManager(activity).show("label_no_related_information");
                    return;
                }
                // The area is made visible again before it is filled, since an earlier empty
                // response may have hidden it.
                activity.setBuybackVisible(true);
                activity.setInstrumentCode(resp.getInstrumentID());
                activity.instrumentNameText.setText(resp.getInstrumentName());
                activity.lastUpdateText.setText(resp.getLastUpdate());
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
     * Same steps as startTask: execute first, then record the task in taskList.
     */
    static void runTask(FundamentalActivity activity, AbstractAsyncTask task)
    {
        task.execute((Object[]) null);
        activity.taskList.add(task);
    }

    /**
     * Sets up state that must exist before any callback. The root layout id, the market fling for
     * the market code in preferences, the controller bound to this view and the image cache are
     * all created here, at construction time.
     */
    public FundamentalActivity()
    {
        super(true);
        rootLayoutId = R.id.rootFundamentalLayout;
        marketFling = winvest.getMarketFling(preferenceManager.getMarketID().getCode());
        // Makes marketFling2 refer to the same object as marketFling, so both follow the preferred
        // market until one of them is reassigned.
        marketFling2 = marketFling;
        controller = new FundamentalController(this);
        imageCache2 = new ImageCache(this);
    }
}
