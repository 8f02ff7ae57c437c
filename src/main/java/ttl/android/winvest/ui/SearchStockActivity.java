/*
 * Searches instruments by keyword for the preferred market and lists the matches, filtered to one
 * of three stock types ("S", "W", "D") chosen by radio buttons. The Enter key and the search
 * button both start a SearchTask, which queries InstrumentCacheManager in the background and then
 * refills the shared stockSearchResults list and calls showResults for the checked type. Switching
 * the radio choice re-filters that same list without a new query. Picking a row reaches
 * OnAfterSearchStock, which passes the code and market to the activity in activityRef and closes
 * this screen.
 */
package ttl.android.winvest.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.AmazingListView;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlRadioGroup;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.InstrumentCacheManager;
import ttl.android.winvest.custom_control.ttlClearableEditText;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.StockSearchInfoResp;
import ttl.android.winvest.model.ui.market.StockSearchResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ttlActivity;
import ttl.android.winvest.ui.adapter.SearchStockSectionListAdapter;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;

/**
 * Acts as its own listener for button clicks, the result adapter's row selection and the stock
 * type radio group.
 */
public class SearchStockActivity extends ttlActivity implements View.OnClickListener, SearchStockSectionListAdapter.OnAfterSearchStockListener, RadioGroup.OnCheckedChangeListener {

    // ===========UI===========
    private ttlImageView searchButton;
    private ttlTextView backTextView;
    // ===========Widget Data===========
    private ttlClearableEditText stockCodeEditText;
    /**
     * Read once at construction and used only to decide whether the type radio group is shown;
     * SearchTask reads the market from preferences again at query time.
     */
    private MarketID marketId;

    private SearchStockSectionListAdapter resultAdapter;

    private ttlSectionRefreshListView resultListView;

    // launch mode
    private String launchMode = "N";
    // result count
    private int resultCount = 0;
    private WinvestPreferenceManager preferenceManager4 = WinvestPreferenceManager.getInstance();

    private ttlRadioButton stockRadioButton;
    private ttlRadioButton warrantRadioButton;
    private ttlRadioButton cbbcRadioButton;

    /**
     * Holds the unfiltered result of the latest search across all types; it is cleared when each
     * search completes, so it is empty until the first search finishes.
     */
    private List<StockSearchInfoResp> stockSearchResults = new ArrayList<StockSearchInfoResp>();

    /**
     * Constructor
     */
    public SearchStockActivity() {
        super(false);
        this.rootViewId = R.id.rootSearchStockLayout;
        marketId = preferenceManager4.getMarketID();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handle enter key as search
        if (KeyEvent.KEYCODE_ENTER == keyCode) {
            // Enter starts the same search as the search button, shows the loading layout until
            // doStuffWithResult hides it, and forces the soft keyboard hidden; the key is still
            // passed on to the superclass.
            showFirstLoadingLayout();
            SearchTask searchTask = new SearchTask();
            searchTask.execute((Object[]) null);
            asyncTasks.add(searchTask);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        return super.onKeyUp(keyCode, event);
    }

    /*
     * (non-Javadoc)
     *
     * @see ttl.android.winvest.ttlActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_stock_layout);
        // Init first loading view
        initFirstLoadingLayout();
        // The loading layout is prepared now but stays hidden until a search starts.
        hideFirstLoadingLayout();

        searchButton = (ttlImageView) findViewById(R.id.btnSearch);
        searchButton.setOnClickListener(this);

        backTextView = (ttlTextView) findViewById(R.id.txtBackBtn);
        Drawable ivDrawable = SkinEngineManager.getInstance().getBitmapDrawable4Internal("button_home_left");
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or the icon would not show.
        ivDrawable.setBounds(0, 0, ivDrawable.getMinimumWidth(), ivDrawable
                .getMinimumHeight());
        backTextView.setCompoundDrawables(ivDrawable, null, null, null);
        backTextView.setTextColorStateRscID("top_toolbar_text_font_color_select");
        backTextView.setOnClickListener(this);

        stockCodeEditText = (ttlClearableEditText) findViewById(R.id.txtStockCode);
        // Initialize search result list view
        resultListView = (ttlSectionRefreshListView) findViewById(R.id.searchStock_table);
        resultListView.setShowIndicator(false);
        resultListView.setScrollingWhileRefreshingEnabled(false);
        // Pull-to-refresh is disabled; the listener only keeps the last-updated label current.
        resultListView.setMode(PullToRefreshBase.Mode.DISABLED);
        resultListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
            @Override
            public final void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
                String label = DateUtils.formatDateTime(SearchStockActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        //for footer
        if (resultListView.getRefreshableView().getFooterViewsCount() == 0) {
            // Added only when the list has no footer yet, so a second footer is never stacked; the
            // footer text later shows the result count.
            View footerView = LayoutInflater.from(this).inflate(R.layout.table_footer_layout,
                    this.resultListView.getRefreshableView(), false);
            resultListView.getRefreshableView().addFooterView(footerView);
        }

        ((ttlTextView) resultListView.findViewById(R.id.footer_text))
                .setTextColor(skinEngineManager
                        .getColorByRscId("sys_font_color"));
        // Focus to text box and make keyboard appear
        stockCodeEditText.requestFocus();
        // Whenever the field gains focus the keyboard is forced visible; both search paths hide it
        // again afterwards.
        stockCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        try {
            // A missing or non-String launch argument throws, is caught, and leaves launchMode at
            // its default "N".
            launchMode = (String) launchArgument.getArgumentValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //if it is launched from market summary to find stock
        if ("F".equalsIgnoreCase(launchMode)) {
            backTextView.setLabelID("label_back");
        } else {
            backTextView.setLabelID("label_home");
        }

        final ttlLinearLayout stockTypeLayout = (ttlLinearLayout) findViewById(R.id.layoutStockType);
        // The type layout depends on the market data setting, and the radio group inside it is
        // shown only for HKEX.
        stockTypeLayout.setVisibility(marketDataInfo.getSearchStockTypeEnable() ? View.VISIBLE : View.GONE);

        final RadioGroup stockRadioGroup = (RadioGroup) findViewById(R.id.stock_type_radiogrp);
        stockRadioGroup.setOnCheckedChangeListener(this);
        stockRadioGroup.setVisibility(MarketID.HKEX == marketId ? View.VISIBLE : View.GONE);

        stockRadioButton = (ttlRadioButton)findViewById(R.id.btnSearchStock);
        warrantRadioButton = (ttlRadioButton)findViewById(R.id.btnSearchWarrnat);
        cbbcRadioButton = (ttlRadioButton)findViewById(R.id.btnSearchCBBC);

        // Clearing first guarantees that checking the stock button fires onCheckedChanged even if
        // it was already checked, so the button colours are set and showResults installs an
        // initial adapter whose footer shows the no-items label.
        stockRadioGroup.clearCheck();
        stockRadioGroup.check(R.id.btnSearchStock);

        //theme config
        ttlLinearLayout mainToolbarLayout = (ttlLinearLayout) findViewById(R.id.main_toolbar_layout);
        mainToolbarLayout.setBackgroundRscID("main_toolbar");

        searchButton.setBackgroundRscID("button_search_drawable_selector");
        stockCodeEditText.setBackgroundRscID("enterorder_stock");

        // Same view as stockRadioGroup, looked up again through its themed type to set its
        // background.
        ttlRadioGroup typeBtnGroup = (ttlRadioGroup) findViewById(R.id.stock_type_radiogrp);
        typeBtnGroup.setBackgroundRscID("search_stock_type_bg");

        stockRadioButton.setBackgroundRscID("button_search_s_drawable_selector");
        warrantRadioButton.setBackgroundRscID("button_search_w_drawable_selector");
        cbbcRadioButton.setBackgroundRscID("button_search_d_drawable_selector");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Search button
            case R.id.btnSearch:
                // Runs the search, then drops focus from the field and hides the keyboard so the
                // results are visible.
                showFirstLoadingLayout();
                SearchTask searchTask = new SearchTask();
                searchTask.execute((Object[]) null);
                asyncTasks.add(searchTask);
                stockCodeEditText.clearFocus();
                Utils.hideSoftInput(SearchStockActivity.this, stockCodeEditText);
                break;
            // Back button clicked
            case R.id.txtBackBtn: {
                // Back closes the screen without returning a stock to the caller.
                this.finish();
                Utils.hideSoftInput(SearchStockActivity.this, stockCodeEditText);
                break;
            }
        }
    }

    @Override
    public void OnAfterSearchStock(String stockCode, MarketID marketID) {
        // The selection is forwarded only when a calling activity reference is set; without one
        // the screen stays open.
        if (activityRef != null) {
            activityRef.get().afterSearchStockListener(stockCode, marketID);
            this.finish();    //finish this activity

        }
    }



    /**
     * Builds a new adapter on every call from the type-filtered copy of stockSearchResults and
     * updates the footer: zero results show the no-items label, one result in en_US uses the
     * singular label, any other count uses the plural, e.g. 3 gives "3  " followed by the plural
     * label. A failure in the footer update is caught so the adapter is still set.
     */
    private void showResults(String stockType) {
        resultAdapter = new SearchStockSectionListAdapter(this, this.launchMode);
        resultAdapter.setOnAfterSearchStockListener(this);
        List<StockSearchInfoResp> stocks = this.filterStocksByType(stockType);
        resultAdapter.addSearchStocks(stocks);

        resultCount = stocks.size();
        try {
            final ttlTextView footerText = (ttlTextView) this.resultListView.findViewById(R.id.footer_text);
            String label;
            if (0 == this.resultCount) {
                label = languageManager.getLabel("label_no_items");
            } else {
                String labelItem;
                if (1 == resultCount && Language.en_US == this.preferenceManager4.getLanguage()) {
                    labelItem = languageManager.getLabel("label_item");
                } else {
                    labelItem = languageManager.getLabel("label_items");
                }
                label = this.resultCount + "  " + labelItem;
            }
            footerText.setText(label);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.resultListView.setAdapter(resultAdapter);
    }

    /**
     * Keeps entries that have a non-empty symbol and whose type matches case-insensitively, e.g.
     * "w" matches "W"; an exception while scanning ends the loop and returns the matches found up
     * to that point.
     */
    private List<StockSearchInfoResp> filterStocksByType(String stockType) {
        List<StockSearchInfoResp> newStockSearchInfos = new ArrayList<StockSearchInfoResp>();

        try {
            if (null != this.stockSearchResults && !this.stockSearchResults.isEmpty()) {
                for (StockSearchInfoResp stockSearchInfo : stockSearchResults) {
                    if (!Utils.isNullOrEmpty(stockSearchInfo.getSymbol()) && stockSearchInfo.getStockType().equalsIgnoreCase(stockType)) {
                        newStockSearchInfos.add(stockSearchInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newStockSearchInfos;
    }


    /*
     * Search Stock Task
     */
    final class SearchTask extends RefreshListAsyncTask {
        /**
         * A blank or whitespace-only keyword skips the query and returns null, which doSt
         * uffWithResult treats as no results.
         */
        @Override
        public final Object doInBackground(Object[] params) {
            String keyword = Utils.trim(stockCodeEditText.getText());
            resultAdapter = new SearchStockSectionListAdapter(SearchStockActivity.this, launchMode);
            if (!(Utils.isNullOrEmpty(keyword))) {
                return InstrumentCacheManager.getInstance().searchInstrumentBykeyword(keyword, preferenceManager4.getMarketID());
            } else {
                return null;
            }
        }

        @Override
        public final void doStuffWithResult(Object result) {
            // A null result leaves stockSearchResults empty after the clear, so the footer reports
            // no items.
            final StockSearchResp stockSearchResp = (StockSearchResp) result;
            try {
                stockSearchResults.clear();

                if (null != stockSearchResp) {
                    stockSearchResults.addAll(stockSearchResp.getStockList());
                }

                LayoutInflater inflater = LayoutInflater.from(SearchStockActivity.this);
                View view = inflater.inflate(R.layout.search_stock_header_layout, SearchStockActivity.this
                        .resultListView, false);
                resultListView.getRefreshableView().setPinnedHeaderView(view);

                // Reapplies the currently checked type so a new search keeps the user's selection,
                // with the stock type as the fallback.
                if (cbbcRadioButton.isChecked()) {
                    showResults("D");
                } else if (warrantRadioButton.isChecked()) {
                    showResults("W");
                } else {
                    showResults("S");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logr.e("*************SearchStockTask*************" + e.toString());
            }

            // Runs even when building the results failed, so the loading layout never stays on
            // screen.
            hideFirstLoadingLayout();
        }
    }

    /**
     * Only re-filters the cached results and recolours the buttons; no new search is made.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            switch (checkedId) {
                case R.id.btnSearchStock:
                    updateRadioColors("S");
                    showResults("S");
                    break;
                case R.id.btnSearchWarrnat:
                    updateRadioColors("W");
                    showResults("W");
                    break;
                case R.id.btnSearchCBBC:
                    updateRadioColors("D");
                    showResults("D");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logr.e("******search stock onCheckedChanged**********" + e.toString());
        }
    }

    /**
     * The checked type gets white text and the other two the default font colour; any code other
     * than "S" or "W" is treated as "D". onThemeChanged is then called on each button so the new
     * colour ids take effect.
     */
    private void updateRadioColors(String stockType) {
        try {
            if ("S".equals(stockType)) {
                stockRadioButton.setTextColorRscID("sys_font_color_white");
                warrantRadioButton.setTextColorRscID("sys_font_color");
                cbbcRadioButton.setTextColorRscID("sys_font_color");
            } else if ("W".equals(stockType)) {
                stockRadioButton.setTextColorRscID("sys_font_color");
                warrantRadioButton.setTextColorRscID("sys_font_color_white");
                cbbcRadioButton.setTextColorRscID("sys_font_color");
            } else {
                stockRadioButton.setTextColorRscID("sys_font_color");
                warrantRadioButton.setTextColorRscID("sys_font_color");
                cbbcRadioButton.setTextColorRscID("sys_font_color_white");
            }

            stockRadioButton.onThemeChanged();
            warrantRadioButton.onThemeChanged();
            cbbcRadioButton.onThemeChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
