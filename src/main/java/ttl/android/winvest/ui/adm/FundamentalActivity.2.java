package ttl.android.winvest.ui.adm;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import java.util.ArrayList;
import java.util.List;
import ttl.android.utility.Utils;
import ttl.android.view.ttlHorizontalScrollView;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlRadioGroup;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.onFundamentalMenuChangeListener;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlKeyBoardEditText;
import ttl.android.winvest.custom_control.ttlKeyPadDialog;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.mvc.view.market.FundamentalView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.EnterOrderWheelStockAdapter;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.model.FundamentalTabInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * Fundamentals screen: a header with a stock code box that opens a custom keypad, and a tab menu
 * whose ten buttons are set up from the presenter's "Tab1" to "Tab10" settings.
 */
public class FundamentalActivity extends ttlBaseDragActivity implements FundamentalView,
    RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnKeyBoardQuoteListner, onFundamentalMenuChangeListener,
    OnWheelHorizontalChangedListener {

    // ======== Header Menu ========
    private ttlImageView marketImage;
    private ttlKeyBoardEditText codeEditText;
    private ttlKeyPadDialog keyPadDialog;
    private ttlEnterOrderKeyBoard enterOrderKeyBoard;

    private ttlTextView lastUpdateText;

    // ======== Company Profile ========
    private ttlTextView shareIssuedLabel;
    private ttlTextView chairmanLabel;
    private ttlTextView instrumentNameText;
    private ttlTextView instrumentIdText;
    private ttlTextView companyProfileContent;
    private int itemWidth;
    private ttlTextView parCurrencyLabel;
    private ttlTextView parLabel;
    private ttlRadioGroup menuRadioGroup;
    ttlHorizontalScrollView menuScrollView;

    private ttlRadioButton companyProfileButton;
    private ttlRadioButton corporateInfoButton;
    private ttlRadioButton buybackButton;
    private ttlRadioButton marketDataButton;
    private ttlRadioButton financialRatiosButton;
    private ttlRadioButton earningsSummaryButton;
    private ttlRadioButton dividendHistoryButton;
    private ttlRadioButton profitLossButton;
    private ttlRadioButton cashFlowButton;
    private ttlRadioButton balanceSheetButton;

    private ttlLinearLayout contentLayout3;
    private ttlTextView watchlistButton;
    private ttlTextView menuButton;
    String currentSection;

    private List<String> enabledTabTags;

    private MarketFling marketFling2;

    private ImageCache imageCache2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fundamental_info_layout);
        ((ttlLinearLayout) findViewById(R.id.linearLayout_focus)).requestFocus();

        // ======== Header ========
        mainHeader = (ttlMainHeaderControl) findViewById(R.id.fundamentHeader);
        mainHeader.enableHome(true);
        menuButton = (ttlTextView) mainHeader.findViewById(R.id.txtToolBtn);
        menuButton.setLabelID("label_menu");
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setOnClickListener(this);

        watchlistButton = (ttlTextView) findViewById(R.id.txtWatchlistBtn);
        watchlistButton.setOnClickListener(this);
        setIsStockShortCutButtonEnable(false);
        contentLayout3 = (ttlLinearLayout) findViewById(R.id.linearLayoutContent);

        // ======== Market logo ========
        marketImage = (ttlImageView) findViewById(R.id.imgMarket);
        marketImage.setBackgroundRscID(marketFling2.getImgRscId());

        // ======== Stock code edit text ========
        codeEditText = (ttlKeyBoardEditText) findViewById(R.id.edtStockCode);
        codeEditText.setBackgroundRscID("enterorder_stock");
        codeEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        codeEditText.changeLanguage();
        codeEditText.setKeyBoardWheelUpdate(true);
        codeEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionevent) {
                // The touch is passed to the edit text by hand because this listener returns true,
                // which stops the view's own touch handling from running.
                codeEditText.onTouchEvent(motionevent);
                // Input type 0 keeps the system soft keyboard from opening, so only the keypad
                // dialog below takes input.
                codeEditText.setInputType(0);
                switch (motionevent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new dialog and keyboard are built on every press, and both fields are
                        // replaced, so the focus listener always works on the latest pair.
                        keyPadDialog = new ttlKeyPadDialog(FundamentalActivity.this);
                        enterOrderKeyBoard = keyPadDialog.getKeyBoard();
                        keyPadDialog.show();
                        enterOrderKeyBoard.displayQuote(true);
                        enterOrderKeyBoard.setQuoteEvent(FundamentalActivity.this);
                        enterOrderKeyBoard.setKeyBoardWheelViewAdapter(getStockAdapter());
                        // The keyboard listener is registered under the stock adapter's class
                        // name.
                        enterOrderKeyBoard.addKeyBoardListener(EnterOrderWheelStockAdapter.class.getName(), codeEditText);
                        // Selecting all means the next code typed replaces the old one rather than
                        // adding to it.
                        codeEditText.selectAll();
                        break;

                    default:
                        break;
                }
                // Returning true consumes every action, including moves and releases, not only the
                // press that opens the keypad.
                return true;
            }
        });

        codeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Called when the focus state of a view has changed.
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus == true) {
                    // Sync the text of wheel stock adapter with user input.
                    if (enterOrderKeyBoard != null) {

                        // The adapter is set again before the wheel is moved, so the wheel is
                        // positioned against a current stock list.
                        enterOrderKeyBoard.setKeyBoardWheelViewAdapter(getStockAdapter());

                        // The text is trimmed so surrounding spaces do not stop the wheel matching
                        // a stock code.
                        String stockCode = Utils.trim(codeEditText.getText());
                        enterOrderKeyBoard.setKeyBoardWheelItemByItem(stockCode);
                    }
                } else {
                    // Losing focus closes the keypad. The isShowing check skips a dialog that is
                    // already closed.
                    if (keyPadDialog != null && keyPadDialog.isShowing()) {
                        keyPadDialog.dismiss();
                    }
                }
            }

        });

        // Filters run in array order, so input is upper-cased and then cut to the market's symbol
        // length. If getSymbolLength() returns 5, typing "abcdef" leaves "ABCDE".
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

        // The item width read above sets the initial scroll offset of this view.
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

        // The layout's own backgrounds are cleared first, so only the selector from each tab's
        // settings is drawn.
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

        // The company profile tab is the fallback selection. Tab2 to Tab10 are checked in order
        // and each one marked default replaces it, so the last default wins. Tab1's own default
        // flag is never read.
        View selectedBtn = companyProfileButton;

        FundamentalTabInfo compProfile = presenter.getFundamentalTab("Tab1");
        // Disabled tabs are GONE rather than hidden, so they take no room in the scrolling menu
        // row.
        int visible = compProfile.isEnable() ? View.VISIBLE : View.GONE;
        companyProfileButton.setTag(compProfile.getTag());
        companyProfileButton.setVisibility(visible);
        companyProfileButton.setBackgroundRscID(compProfile.getTabDrawableSelector());
        companyProfileButton.setLabelID(compProfile.getLabelID());
        if (compProfile.isEnable()) {
            // Only enabled tags are recorded, in tab order. The list size decides below whether
            // the menu is scrolled.
            enabledTabTags.add(compProfile.getTag());
        }

        FundamentalTabInfo corporateInfo = presenter.getFundamentalTab("Tab2");
        visible = corporateInfo.isEnable() ? View.VISIBLE : View.GONE;
        corporateInfoButton.setTag(corporateInfo.getTag());
        corporateInfoButton.setVisibility(visible);
        corporateInfoButton.setBackgroundRscID(corporateInfo.getTabDrawableSelector());
        corporateInfoButton.setLabelID(corporateInfo.getLabelID());
        // From Tab2 on, each default check comes before the enable check. A tab marked default but
        // disabled still becomes the selected button while it is GONE.
        if (corporateInfo.isDefault()) {
            selectedBtn = corporateInfoButton;
        }
        if (corporateInfo.isEnable()) {
            enabledTabTags.add(corporateInfo.getTag());
        }

        FundamentalTabInfo buyback = presenter.getFundamentalTab("Tab3");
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

        FundamentalTabInfo marketData = presenter.getFundamentalTab("Tab4");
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

        FundamentalTabInfo finRatio = presenter.getFundamentalTab("Tab5");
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

        FundamentalTabInfo earnSummary = presenter.getFundamentalTab("Tab6");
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

        FundamentalTabInfo divHist = presenter.getFundamentalTab("Tab7");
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

        FundamentalTabInfo profLossAcc = presenter.getFundamentalTab("Tab8");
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

        FundamentalTabInfo cashFlow = presenter.getFundamentalTab("Tab9");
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

        FundamentalTabInfo balanceSht = presenter.getFundamentalTab("Tab10");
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
        // The listener is attached first and the group is cleared just before this. Checking the
        // default tab therefore always counts as a change and reaches onCheckedChanged, even if
        // the layout had that button checked already.
        menuRadioGroup.check(selectedBtn.getId());
        // scroll the tab menu only when more than three tabs are enabled
        if (enabledTabTags.size() > 3) {
            // The scroll is posted so it runs after layout. Before the scroll view is measured,
            // scrollTo has no effect.
            menuScrollView.post(new Runnable() {
                @Override
                public void run() {
                    // The row shifts by one item width. With a 120 px item width, the menu opens
                    // 120 px in, with the first tab scrolled past.
                    menuScrollView.scrollTo(itemWidth, 0);
                }
            });
        }

        initBottomLayout();

        // The root of fundamental_info_layout must be a ttlLinearLayout, or this cast throws
        // ClassCastException.
        ttlLinearLayout mainLayout = (ttlLinearLayout) getContentView();
        mainLayout.setBackgroundRscID("bg_homebackground");
    }

    /**
     * Builds the menu model from the enabled tabs only, marking the tab whose tag matches
     * currentSection. currentSection must be set before this is called, because equalsIgnoreCase
     * is called on it.
     */
    private List<FundamentalTabInfo> buildTabList() {
        List<FundamentalTabInfo> fundamentalTabList = new ArrayList<FundamentalTabInfo>();
        // Tab names start at 1 and the loop bound is exclusive, so one is added. A size of 10
        // gives a bound of 11 and visits "Tab1" to "Tab10".
        int fundamentalTabSize = presenter.getFundamentalTabSize() + 1;

        for (int i = 1; i < fundamentalTabSize; i++) {

            String tabCatGory = "Tab" + String.valueOf(i);
            FundamentalTabInfo tab = presenter.getFundamentalTab(tabCatGory);
            if (tab.isEnable()) {
                // The match ignores case, so a section of "tab3" still selects a tab tagged
                // "Tab3". Every enabled tab has its flag set either way, so no stale selection is
                // left from an earlier call.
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

        ttlLinearLayout chairmanLayout = (ttlLinearLayout) findViewById(R.id.chairman_layout);
        ttlTextView labelChairman = (ttlTextView) findViewById(R.id.label_chairman);
        chairmanLabel = (ttlTextView) findViewById(R.id.value_chairman);

        ttlLinearLayout shareIssuedLayout = (ttlLinearLayout) findViewById(R.id.share_issued_layout);
        ttlTextView labelShareIssued = (ttlTextView) findViewById(R.id.label_share_issued);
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

}
