package ttl.android.winvest.ui.adm;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import java.util.AbstractCollection;
import java.util.Map;
import ttl.android.utility.FormatterUtil;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.ttlGridView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlKeyBoardEditText;
import ttl.android.winvest.custom_control.ttlKeyPadDialog;
import ttl.android.winvest.model.ui.market.BalanceSheetLoopResp;
import ttl.android.winvest.model.ui.market.CashFlowLoopResp;
import ttl.android.winvest.model.ui.market.CompanyProfileResp;
import ttl.android.winvest.model.ui.market.CorporateInfoResp;
import ttl.android.winvest.model.ui.market.DividendHistInfoResp;
import ttl.android.winvest.model.ui.market.EarnSummLoopResp;
import ttl.android.winvest.model.ui.market.ProfitLossLoopResp;
import ttl.android.winvest.model.ui.market.SecBuybackInfoResp;
import ttl.android.winvest.mvc.controller.market.FundamentalController;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.FundamentalMenuItemAdapter;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.dialog.AlertMessageManager;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

// Screen that shows a stock's fundamentals, one section at a time.
public class FundamentalActivity extends ttlBaseDragActivity implements FundamentalView, RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnKeyBoardQuoteListner, onFundamentalMenuChangeListener,
        OnWheelHorizontalChangedListener {

    private FundamentalController controller;

    private PopupWindow popupWindow;
    private ttlEnterOrderKeyBoard enterOrderKeyBoard;

    private ttlKeyBoardEditText codeEditText;

    private ttlLinearLayout contentLayout3;

    private ttlGridView menuGridView;

    String currentSection;
    private ttlTextView instrumentIdText;
    private ttlTextView instrumentNameText;
    private ttlTextView lastUpdateText;
    private String stockCode;

    private MarketFling marketFling2;

    private ttlTextView companyProfileContent;

    private ttlKeyPadDialog keyPadDialog;

    private ttlTextView shareIssuedLabel;
    private ttlTextView chairmanLabel;
    private ttlTextView parCurrencyLabel;
    private ttlTextView parLabel;

    private ttlTextView shareholderLabel;
    private ttlTextView directorLabel;
    private ttlTextView companySecretaryValue;
    private ttlTextView bankerLabel;
    private ttlTextView solicitorLabel;
    private ttlTextView auditorLabel;
    private ttlTextView regOfficeLabel;
    private ttlTextView shareRegLabel;

    private ttlTextView shareRegTelNoLabel;
    private ttlTextView inetAddrLabel;
    private ttlTextView emailAddressValue;
    private ttlTextView telNoLabel;
    private ttlTextView faxNoLabel;

    private Map<String, BalanceSheetLoopResp> balanceSheetCache;
    private Map<String, ProfitLossLoopResp> profitLossCache;
    private Map<String, CashFlowLoopResp> cashFlowCache;
    private Map<String, EarnSummLoopResp> earnSummaryMap;

    /**
     * Any section that matches none of the names, including null, falls through to the balance
     * sheet. The order matters: the layout is inflated and its views bound before onQuote, so the
     * response setters find the new views. Language and theme are applied last so they reach the
     * freshly added content.
     */
    private void showSection(String section) {
        this.currentSection = section;

        if ("COMPANYPROFILE".equalsIgnoreCase(section)) {
            this.mainHeader.setHeaderLabelID("label_company_profile");
            inflateLayout(R.layout.fundamental_company_profile);
            updateLoginStatus();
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
            initViews();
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
            initViews2();
        } else if ("CASHFLOW".equalsIgnoreCase(section)) {
            this.mainHeader.setHeaderLabelID("label_cash_flow");
            inflateLayout(R.layout.fundamental_cash_flow);
            initViews3();
        } else {
            this.mainHeader.setHeaderLabelID("label_balance_sheet");
            inflateLayout(R.layout.fundamental_balance_sheet);
            initBalanceSheetViews();
        }

        this.onQuote();

        this.mainHeader.changeLanguage();
        this.contentLayout3.onThemeChanged();
    }

    /**
     * The view is inflated before the old content is removed, so if inflation throws, the
     * exception is only printed and the previous section's views stay in place.
     */
    private void inflateLayout(int resource) {
        try {
            View view = LayoutInflater.from(this).inflate(resource, contentLayout3, false);
            contentLayout3.removeAllViews();
            this.contentLayout3.addView(view);
            this.contentLayout3.changeLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects at least nine entries in buttons besides selectedBtn, since the loop reads indexes 0
     * to 8 regardless of the array length. With fewer, the exception is caught and printed after
     * the earlier buttons have already been reset.
     */
    private static void highlightButtons(ttlRadioButton selectedBtn, ttlRadioButton... buttons) {
        try {
            selectedBtn.setTextColorRscID("sys_font_color_white");
            selectedBtn.onThemeChanged();
            // Buttons get the default font color while only selectedBtn keeps white, so
            // selectedBtn should not also appear in buttons.
            for (int i = 0; i < 9; i++) {
                ttlRadioButton btn = buttons[i];
                btn.setTextColorRscID("sys_font_color");
                btn.onThemeChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.txtToolBtn: {
                // The menu popup and its adapter are built once and reused on later clicks. The
                // tab list is therefore read only on first use.
                if (this.popupWindow == null) {
                    View popupView = LayoutInflater.from(this).inflate(R.layout.fundamental_menu_popupwindow_layout, null);

                    this.menuGridView = (ttlGridView) popupView.findViewById(R.id.menuGridView);

                    FundamentalMenuItemAdapter adapter = new FundamentalMenuItemAdapter(this, this.buildTabList());
                    adapter.setMenuListener(this);
                    this.menuGridView.setAdapter(adapter);

                    this.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    this.popupWindow.setFocusable(true);
                    this.popupWindow.setOutsideTouchable(true);
                    // A background drawable is set so that touches outside the popup dismiss it.
                    this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                }
                this.popupWindow.setAnimationStyle(R.style.fundamenatal_menu_popupwindow_anim_style);
                this.popupWindow.showAsDropDown(this.mainHeader);
                break;
            }
            case R.id.txtWatchlistBtn: {
                // When not logged in, this opens the login-related activity and returns without
                // adding anything. With no current stock code, nothing is added.
                if (!WinvestLoginManager.getInstance().isLogin()) {
                    winvest.launchActivity(this, "100001", new ActivityLaunchArgument(Boolean.FALSE));
                    return;
                }
                if (!Utils.isNullOrEmpty(this.stockCode)) {
                    this.controller.addCurrentStockToFavorite(this.marketFling2.getMarketID(), this.stockCode);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only these three sections refresh the shortcut button here. If the code is empty or the
        // user is logged out, the button keeps its previous state.
        if ("COMPANYPROFILE".equalsIgnoreCase(this.currentSection)
                || "CORPORATEINFORMATION".equalsIgnoreCase(this.currentSection)
                || "SECURITESBUYBACK".equalsIgnoreCase(this.currentSection)) {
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
     * Loads dividend history off the UI thread for one stock code captured at construction. A
     * fetch failure yields null, and then the list and its refresh indicator are left unchanged.
     */
    final class DividendHistTask extends RefreshListAsyncTask {
        private String stockCode;

        @Override
        public final void doStuffWithResult(Object result) {
            DividendHistInfoResp resp = (DividendHistInfoResp) result;
            if (resp != null) {
                setDividendHistoryList(resp);
                dividendHistoryListView.onRefreshComplete();
            }
        }

        public DividendHistTask(String stockCode) {
            this.stockCode = stockCode;
        }

        @Override
        public final Object doInBackground(Object... arg0) {
            return this.fetchDividendHist();
        }

        private DividendHistInfoResp fetchDividendHist() {
            DividendHistInfoResp resp = null;
            try {
                resp = controller.getDividendHist(
                        marketFling2.getMarketID(), stockCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resp;
        }

    }

    /**
     * Same pattern as DividendHistTask for buyback data. A null result leaves the list and the
     * refresh indicator untouched.
     */
    final class SecBuybackTask extends RefreshListAsyncTask {
        private String stockCode;

        @Override
        public final void doStuffWithResult(Object result) {
            SecBuybackInfoResp resp = (SecBuybackInfoResp) result;
            if (resp != null) {
                setSecurtesBuybackList(resp);
                buybackListView.onRefreshComplete();
            }
        }

        public SecBuybackTask(String stockCode) {
            this.stockCode = stockCode;
        }

        @Override
        public final Object doInBackground(Object... arg0) {
            return this.fetchSecBuyback();
        }

        private SecBuybackInfoResp fetchSecBuyback() {
            SecBuybackInfoResp resp = null;
            try {
                resp = controller.getSecuritesBuyback(
                        marketFling2.getMarketID(), stockCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resp;
        }
    }

    @Override
    public void onQuote() {

        // Only a non-empty code triggers a request. An empty field just clears the id and name,
        // and the last-update text is cleared in both cases.
        if (!Utils.isNullOrEmpty(this.codeEditText.getText())) {
            Logr.e("*************************************fundament onquote*******************:" + currentSection);

            // The typed text is trimmed and formatted for the current market before use. The same
            // formatted code is written back to the field and checked against favorites.
            String stockcode = this.formatSymbol(Utils.trim(this.codeEditText.getText()), this.marketFling2.getMarketID());

            if ("COMPANYPROFILE".equalsIgnoreCase(currentSection)) {
                this.controller.getCompanyProfile(this.marketFling2.getMarketID(), stockcode);
            } else if ("CORPORATEINFORMATION".equalsIgnoreCase(currentSection)) {
                this.controller.getCorporateInfo(this.marketFling2.getMarketID(), stockcode);
            } else if ("SECURITESBUYBACK".equalsIgnoreCase(currentSection)) {
                // Tasks are added to asyncTasks so they are tracked alongside the other tasks this
                // screen starts.
                AsyncTask task = new SecBuybackTask(stockcode);
                task.execute((Object[]) null);
                ((AbstractCollection) asyncTasks).add(task);
            } else if ("MARKETDATA".equalsIgnoreCase(currentSection)) {
                this.controller.getMarketDataInfo(this.marketFling2.getMarketID(), stockcode);
            } else if ("FINANCIALRATIOS".equalsIgnoreCase(currentSection)) {
                this.controller.getFinancialRatio(this.marketFling2.getMarketID(), stockcode);
            } else if ("EARNINGSSUMMARY".equalsIgnoreCase(currentSection)) {
                // The section's cached data is dropped before each request, so results for a
                // previous stock are not reused for the new one.
                this.earnSummaryMap = null;
                this.controller.getEarnSumm(this.marketFling2.getMarketID(), stockcode);
            } else if ("DIVIDENDHISTORY".equalsIgnoreCase(currentSection)) {
                AsyncTask task = new DividendHistTask(stockcode);
                task.execute((Object[]) null);
                ((AbstractCollection) asyncTasks).add(task);
            } else if ("PROFITLOSS".equalsIgnoreCase(currentSection)) {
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

            this.codeEditText.setText(stockcode);
            // The shortcut button reflects whether the formatted code is already a favorite in
            // this market.
            if (RuntimeData.getInstance().containsFavorite(this.marketFling2.getMarketID(), stockcode)) {
                this.setIsStockShortCutButtonEnable(true);
            } else
                this.setIsStockShortCutButtonEnable(false);
        } else {
            this.instrumentIdText.setText("");
            this.instrumentNameText.setText("");
        }

        this.lastUpdateText.setText("");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (keyPadDialog != null)
            keyPadDialog.dismiss();
        return super.onTouchEvent(event);
    }

    /**
     * An empty code shows the no-information alert and clears the name and last-update text. Only
     * a non-empty code is written to the field and registered as a quote code. The keyboard wheel
     * is updated even when the code is empty.
     */
    private void applyStockCode(String stockCode) {
        this.stockCode = stockCode;
        this.instrumentIdText.setText(stockCode);
        if (Utils.isNullOrEmpty(stockCode)) {
            new AlertMessageManager(this).show("label_no_related_information");
            this.instrumentNameText.setText("");
            this.lastUpdateText.setText("");
        } else {

            this.codeEditText.setText(stockCode);

            RuntimeData.getInstance().addQuoteStockCode(this.marketFling2.getMarketID(), stockCode);
        }
        if (this.enterOrderKeyBoard != null) {
            this.enterOrderKeyBoard.setKeyBoardWheelItemByItem(stockCode);
        }

        this.codeEditText.selectAll();
    }

    @Override
    public void setCompanyProfile(CompanyProfileResp resp) {
        // Responses that arrive after the user has switched to another section are ignored. Any
        // exception, including a null resp, is printed and leaves the fields partly filled.
        if ("COMPANYPROFILE".equalsIgnoreCase(this.currentSection)) {
            try {
                this.applyStockCode(resp.getInstrumentID());

                // With no instrument id, empty fields show blank. When an id is present, an empty
                // field shows "-", so a known stock with no par value displays "-" rather than
                // nothing.
                boolean isBlank = Utils.isNullOrEmpty(resp.getInstrumentID());
                this.instrumentNameText.setText(resp.getInstrumentName());
                this.lastUpdateText.setText(resp.getLastUpdate());
                this.chairmanLabel.setText(resp.getChairman());
                if (Utils.isNullOrEmpty(resp.getShareIssued())) {
                    this.shareIssuedLabel.setText(isBlank ? "" : "-");
                } else {
                    this.shareIssuedLabel.setText(FormatterUtil.formatLongBigDecimal(Utils.parseBigDecimal(resp.getShareIssued()), "#,##0.00"));
                }
                if (Utils.isNullOrEmpty(resp.getParCurrency())) {
                    this.parCurrencyLabel.setText(isBlank ? "" : "-");
                } else {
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
                    // The profile text is rendered as HTML markup, not shown as raw text.
                    this.companyProfileContent.setText(Html.fromHtml(resp.getProfile()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setCorporateInfo(CorporateInfoResp resp) {
        // Same section guard and blank-versus-"-" rule as setCompanyProfile.
        if ("CORPORATEINFORMATION".equalsIgnoreCase(this.currentSection)) {
            try {

                this.applyStockCode(resp.getInstrumentID());
                boolean isBlank = Utils.isNullOrEmpty(resp.getInstrumentID());

                this.instrumentNameText.setText(resp.getInstrumentName());
                this.lastUpdateText.setText(resp.getLastUpdate());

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
                // These contact fields are set as plain text with no "-" fallback, so empty values
                // show blank even when a stock id is present.
                this.shareRegTelNoLabel.setText(resp.getShareRegTelNo());
                this.inetAddrLabel.setText(resp.getInetAddr());
                this.emailAddressValue.setText(resp.getEmail());
                this.telNoLabel.setText(resp.getTelNo());
                this.faxNoLabel.setText(resp.getFaxNo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
