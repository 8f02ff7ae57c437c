/*
 * Shows a news list with three tabs (all news, portfolio news and watchlist news), fetching each
 * tab's list in a background task through CustomerPortfolioController and rendering it with
 * NewsSectionListAdapter. onCreate wires the header, tab radio group, hidden sort checkbox and
 * pull-to-refresh, then starts the all-news fetch. A tab change sets currentNewsType, newsCategory
 * and labelKey and shows that tab's cached list, and fetches through reloadNews when the list is
 * null or empty. Each task stores its result in its own list field and shows it only if its tab is
 * still current when it finishes. showNewsList and updateFooterLabel share itemCount, and the
 * footer shows the item count and sort direction.
 */
package ttl.android.winvest.ui.market;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import ttl.android.view.AmazingListView;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.custom_control.HeaderTab;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.admin.AccountBalanceEnquiryResp;
import ttl.android.winvest.model.ui.admin.PortfolioInstrumentInfoResp;
import ttl.android.winvest.model.ui.market.StockNewLoopResp;
import ttl.android.winvest.mvc.controller.acc.CustomerPortfolioController;
import ttl.android.winvest.mvc.view.acc.CustomerPortfolioView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.NewsSectionListAdapter;
import ttl.android.winvest.ui.adapter.NewsSectionListItem;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * The two CustomerPortfolioView callbacks are empty here; the controller is used only for its news
 * getters, called from the task classes below.
 */
public class NewsActivity extends ttlBaseDragActivity implements
		CustomerPortfolioView, RadioGroup.OnCheckedChangeListener,
		AdapterView.OnItemClickListener {

	/**
	 * A pull-to-refresh wrapper around an AmazingListView; showNewsList gives it a new adapter
	 * each time a list is shown.
	 */
	ttlSectionRefreshListView newsListView;

	/**
	 * One cached list per tab, null until that tab's first fetch returns; a fetch that throws
	 * leaves the previous value in place.
	 */
	private List<StockNewLoopResp> allNewsList;
	private List<StockNewLoopResp> favoriteNewsList;
	private List<StockNewLoopResp> portfoliosNewsList;
	
	/**
	 * Tab keys, compared case-insensitively with currentNewsType both to pick a task in reloadNews
	 * and to decide whether a finished task may show its list.
	 */
	private final String allNewsType = "ALL_NEWS";
	private final String portfoliosNewsType = "PORTFOLIOS_NEWS";
	private final String favoriteNewsType = "FAVORITE_NEWS";
	
	private String currentNewsType = allNewsType;
	
	/**
	 * Passed to the adapter constructor: 1 for the all-news tab, 2 for the portfolio and watchlist
	 * tabs.
	 */
	private int newsCategory = 1;
	
	/**
	 * Size of the list last given to showNewsList, read by updateFooterLabel.
	 */
	private int itemCount = 0;
	
	/**
	 * Language key for the column name in the footer's sort text, switched per tab in
	 * onCheckedChanged.
	 */
	private String labelKey = "label_news";
	
	private ttlCheckBox sortCheckBox;
	
	/**
	 * Set only by pull-to-refresh in this class; once true, the watchlist and portfolio tasks use
	 * the non-raw controller getters.
	 */
	boolean refreshRequested = false;
	
	private CustomerPortfolioController customerPortfolioController;
	
	private ttlRadioButton favoriteRadioButton;
	
	private ttlRadioButton portfoliosRadioButton;
	
	private ttlRadioButton newsRadioButton;
	
	/**
	 * The controller gets this activity as its view, and rootViewId is set before onCreate so the
	 * background layout can be looked up there.
	 */
	public NewsActivity() {
		super(true);
		customerPortfolioController = new CustomerPortfolioController(
				this);
		rootViewId = R.id.rootNewsLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_layout);
		attachSlidingMenu(true);
		
		mainHeader = (ttlMainHeaderControl)findViewById(R.id.NewsHeader);
		mainHeader.setHeaderTitle(R.string.label_news);
		mainHeader.setHeaderLabelID("news_title");
		HeaderTab headerTabs = new HeaderTab(R.layout.new_tab_layout);
		mainHeader.addHeaderTabs(headerTabs);		
		
		// Loading overlay stays until a task's doStuffWithResult calls hideFirstLoadingLayout.
		initFirstLoadingLayout();

		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.news_tab_radiogrp);
		radioGroup.setOnCheckedChangeListener(this);
		
		sortCheckBox = (ttlCheckBox) mainHeader.findViewById(R.id.ckbList);
		// Hidden, yet its listener is still wired, so a programmatic check would still re-sort.
		sortCheckBox.setVisibility(View.GONE);
		sortCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						NewsSectionListAdapter newsAdapter = (NewsSectionListAdapter) newsListView
								.getAdapter();

						// The adapter is null until the first list has been shown, so a toggle
						// before then changes nothing.
						if (newsAdapter != null) {
							// 26 sorts descending, 25 ascending
							int sortMode = isChecked ? 26 : 25;

							newsAdapter.sortHeader(sortMode);
							// Setting the re-sorted adapter again makes the list rebind to the new
							// order.
							newsListView.setAdapter(newsAdapter);

							updateFooterLabel(sortMode);
						}
					}
				});

		initBottomLayout();

		newsListView = (ttlSectionRefreshListView) findViewById(R.id.NewsTable);

		View newsListHeaderView = LayoutInflater.from(this).inflate(
				R.layout.news_list_header, newsListView, false);
		((AmazingListView) newsListView.getRefreshableView())
				.setPinnedHeaderView(newsListHeaderView);

		newsListView.setShowIndicator(false);
		// Item clicks that open news detail are wired only for one market-data source name.
		if(winvest.getMarketDataInfo().getMarketDataName().equalsIgnoreCase("AAStock")){
			newsListView.setOnItemClickListener(this);
		}
		
		// A footer is added only when the list has none, so the footer text view looked up below
		// exists exactly once.
		if (((AmazingListView) newsListView.getRefreshableView())
				.getFooterViewsCount() == 0) {
			View footerView = LayoutInflater.from(this).inflate(
					R.layout.table_footer_layout,
					(ViewGroup) newsListView.getRefreshableView(), false);
			((AmazingListView) newsListView.getRefreshableView())
					.addFooterView(footerView);
		}

		((ttlTextView) newsListView.findViewById(R.id.footer_text))
				.setTextColor(skinEngineManager
						.getColorByRscId("sys_font_color"));

		newsListView.setScrollingWhileRefreshingEnabled(false);
		newsListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<AmazingListView> refreshView) {

						String label = DateUtils.formatDateTime(
								NewsActivity.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);

						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);
						
						// Marks that a refresh was requested, then fetches only the tab that is
						// current at pull time.
						refreshRequested = true;

						reloadNews();
					}
				});
		
		// The first load is always all news, matching the default currentNewsType.
		AbstractAsyncTask task = new AllNewsTask();
		task.execute((Object[])null);
		asyncTasks.add(task);	
		
		ttlLinearLayout backgroundLayout = (ttlLinearLayout) findViewById(rootViewId);
		backgroundLayout.setBackgroundRscID("bg_market_quote");
		
		Drawable newsBtnTop = getResources().getDrawable(R.drawable.news_allnews);
		newsRadioButton = (ttlRadioButton)findViewById(R.id.btnNews);
		newsRadioButton.setBackgroundDrawable(null);
		newsRadioButton.setDrawableRscID("news_allnews_drawable_selector");
		newsRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, newsBtnTop, null, null);
		newsRadioButton.setCompoundDrawables(null, null, null, null);
		
		Drawable portfoliosBtnTop = getResources().getDrawable(R.drawable.news_portfolilos);
		portfoliosRadioButton = (ttlRadioButton)findViewById(R.id.btnPortfolios);
		portfoliosRadioButton.setBackgroundDrawable(null);
		portfoliosRadioButton.setDrawableRscID("news_portfolilos_drawable_selector");
		portfoliosRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, portfoliosBtnTop, null, null);
		portfoliosRadioButton.setCompoundDrawables(null, null, null, null);
		
		Drawable watchlistBtnTop = getResources().getDrawable(R.drawable.news_watchlist);
		favoriteRadioButton = (ttlRadioButton)findViewById(R.id.btnFavorite);
		favoriteRadioButton.setBackgroundDrawable(null);
		favoriteRadioButton.setDrawableRscID("news_watchlist_drawable_selector");
		favoriteRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, watchlistBtnTop, null, null);	
		favoriteRadioButton.setCompoundDrawables(null, null, null, null);
			
	}

	@Override
	public void setPortfolioInstrumentList(
			List<PortfolioInstrumentInfoResp> portfolioInstrumentList) {

	}

	@Override
	public void setAccountBalance(AccountBalanceEnquiryResp accountBalance) {

	}

	/**
	 * Fetches all news off the UI thread; doStuffWithResult then ends the loading overlay and the
	 * pull-to-refresh spinner in every case.
	 */
	final class AllNewsTask extends RefreshListAsyncTask {
		
		@Override
		public final Object doInBackground(Object... params) {
			
			return fetchAllNews();
		}
		
		@Override
		public final void doStuffWithResult(Object result){
			// Shows the field, not the result, and only while the all news tab is still current,
			// so a tab switch during the fetch leaves the other tab's list in place.
			if(allNewsType.equalsIgnoreCase(currentNewsType)){
				showNewsList(newsCategory, allNewsList);
			}
			hideFirstLoadingLayout();
			newsListView.onRefreshComplete();
		}
		
		private List<StockNewLoopResp> fetchAllNews(){
			
			try {
				
				// If this throws, the earlier allNewsList is returned and shown again.
				allNewsList = customerPortfolioController.getAllNews();
					
			} catch (Exception e) {
				e.printStackTrace();
			}

			return allNewsList;
		}

	}
	
	final class FavoritesNewsTask extends RefreshListAsyncTask {
		
		@Override
		public final Object doInBackground(Object... params) {
			
			return fetchFavoritesNews();
		}
		
		@Override
		public final void doStuffWithResult(Object result){
			if(favoriteNewsType.equalsIgnoreCase(currentNewsType)){
				showNewsList(newsCategory, favoriteNewsList);
			}
			hideFirstLoadingLayout();
			newsListView.onRefreshComplete();
		}
		
		private List<StockNewLoopResp> fetchFavoritesNews(){
			
			try {
				// After a pull-to-refresh the non-raw getter is used; before any pull, the raw
				// getter is.
				if(refreshRequested){
					favoriteNewsList = customerPortfolioController.getFavoritesNews();
				}else{
					favoriteNewsList = customerPortfolioController.getRawFavoritesNews();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}

			return favoriteNewsList;
		}

	}
	
	final class PortfoliosNewsTask extends RefreshListAsyncTask {
		
		@Override
		public final Object doInBackground(Object... params) {
			
			return fetchPortfoliosNews();
		}
		
		@Override
		public final void doStuffWithResult(Object result){
			if(portfoliosNewsType.equalsIgnoreCase(currentNewsType)){
				showNewsList(newsCategory, portfoliosNewsList);
			}
			hideFirstLoadingLayout();
			newsListView.onRefreshComplete();
		}
		
		/**
		 * Same flow as the watchlist fetch, with the refresh flag choosing between the portfolio
		 * getters.
		 */
		private List<StockNewLoopResp> fetchPortfoliosNews(){
			
			try {
				if(refreshRequested){
					portfoliosNewsList = customerPortfolioController.getPortfoliosNews();
				}else{
					portfoliosNewsList = customerPortfolioController.getRawPortfoliosNews();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}

			return portfoliosNewsList;
		}

	}
	
	/**
	 * Starts the task for the current tab; any value other than the all-news or portfolio key
	 * falls through to the watchlist task.
	 */
	final void reloadNews(){
		
		if(allNewsType.equalsIgnoreCase(currentNewsType)){
			
			AbstractAsyncTask task = new AllNewsTask();
			task.execute((Object[])null);
			asyncTasks.add(task);
			
		}else if(portfoliosNewsType.equalsIgnoreCase(currentNewsType)){
			
			AbstractAsyncTask task = new PortfoliosNewsTask();
			task.execute((Object[])null);
			asyncTasks.add(task);
			
		}else{	
			
			AbstractAsyncTask task = new FavoritesNewsTask();
			task.execute((Object[])null);
			asyncTasks.add(task);				
		}		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		// Stays an empty list if checkedId matches no case, which then triggers a reload for the
		// unchanged tab.
		List<StockNewLoopResp> newsList = new ArrayList<StockNewLoopResp>();
		
		switch (checkedId) {
		case R.id.btnNews:
			currentNewsType = allNewsType;
			labelKey = "label_news";
			newsCategory = 1;
			newsList = allNewsList;
			break;
		case R.id.btnFavorite:
			currentNewsType = favoriteNewsType;
			newsCategory = 2;
			labelKey = "label_favorite";
			
			newsList = favoriteNewsList;			
			// A logged-out user is sent to the screen with id "100001", but the tab switch below
			// still runs and a fetch may start.
			if (!WinvestLoginManager.getInstance().isLogin()) {
				// login screen
				winvest.launchActivity(this, "100001",
						new ActivityLaunchArgument(Boolean.FALSE));
			}			

			break;
		case R.id.btnPortfolios:
			currentNewsType = portfoliosNewsType;
			newsCategory = 2;
			labelKey = "portfolio_title";
			
			newsList = portfoliosNewsList;
			
			if (!WinvestLoginManager.getInstance().isLogin()) {
				// login screen
				winvest.launchActivity(this, "100001",
						new ActivityLaunchArgument(Boolean.FALSE));
			}
			
			break;			
		}
		
		// The cached list is shown at once; e.g. on a first switch to portfolios the list is null,
		// so the adapter gets null, itemCount becomes 0, the footer reads the no-items label, and
		// PortfoliosNewsTask is started.
		showNewsList(newsCategory, newsList);
		if(newsList == null || newsList.isEmpty()){
			showFirstLoadingLayout();
			reloadNews();
		}
	}	
	
    /**
     * Builds the footer text from itemCount, language and sort mode; e.g. 3 items with mode 26
     * gives "3  " plus the plural label, a comma, the tab label and the descending label, while 1
     * item in en_US gives the singular label with no sort text.
     */
    final void updateFooterLabel(int sortMode){

		try {
			
			// adjust footer label
			ttlTextView footerlText = (ttlTextView) newsListView
					.findViewById(R.id.footer_text);
			String footerText = "";
			if (itemCount == 0) {
				footerText = languageManager.getLabel("label_no_items");
			} else {
				String text = "";
				if (itemCount == 1
						&& preferenceManager.getLanguage() == Language.en_US) {
					text = languageManager.getLabel("label_item");
				} else {
					text = languageManager.getLabel("label_items");
				}
				footerText = itemCount + "  " + text;
			}

			// Sort direction is appended only when more than one item exists, since one item or
			// none has no order to show.
			if (itemCount > 1) {
				// 26 is the descending sort mode
				if (26 == sortMode) {
					footerText = footerText
							+ ","
							+ languageManager.getLabel(labelKey)
							+ " "
							+ languageManager
									.getLabel("label_sort_desc");
				} else {
					footerText = footerText
							+ ","
							+ languageManager.getLabel(labelKey)
							+ " "
							+ languageManager
									.getLabel("label_sort_asc");
				}
			}

			footerlText.setText(footerText);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
	/**
	 * Builds a fresh adapter for each display, carrying over the sort mode of the adapter it
	 * replaces, or 26 when there is none.
	 */
	private void showNewsList(int category, List<StockNewLoopResp> newsList){

		try {
			NewsSectionListAdapter newsAdapter = (NewsSectionListAdapter) newsListView
					.getAdapter();

			// descending by default
			int sortMode = 26;
			if (newsAdapter != null) {
				sortMode = newsAdapter.getCurrentSortMode();
			}

			newsAdapter = new NewsSectionListAdapter(this, category);
			newsAdapter.addNewsItems(newsList);
			newsAdapter.sortHeader(sortMode);

			// Must be set before updateFooterLabel, which reads it to pick the footer text.
			itemCount = newsList == null ? 0 : newsList.size();

			updateFooterLabel(sortMode);
			newsListView.setAdapter(newsAdapter);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		
		// Only rows tagged with a NewsSectionListItem open the detail screen "100028", which
		// receives that item; other rows are ignored.
		Object itemTag = view.getTag();
		if(itemTag instanceof NewsSectionListItem){
			NewsSectionListItem listItem = (NewsSectionListItem) itemTag;
			// news detail screen
			winvest.launchActivity(NewsActivity.this, "100028",
					new ActivityLaunchArgument(listItem));
		}		
	}

}
