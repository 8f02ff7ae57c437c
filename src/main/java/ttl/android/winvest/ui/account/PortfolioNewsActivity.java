/*
 * Shows news for the user's portfolio in a pull-to-refresh sectioned list that can be grouped by
 * stock or by date through header tabs, while a header checkbox switches between ascending and
 * descending order. On create, one background task loads the news through the controller, and each
 * pull on the list runs a second task that reloads it through a different controller call. Both
 * tasks store the result in newsItems and rebuild the adapter through refreshAdapter. That method
 * carries the sort direction over from the previous adapter and rewrites the footer summary.
 * Tapping a news row launches another screen, passing the tapped item.
 */
package ttl.android.winvest.ui.account;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import ttl.android.view.AmazingListView;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.custom_control.HeaderTab;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.admin.AccountBalanceEnquiryResp;
import ttl.android.winvest.model.ui.admin.PortfolioInstrumentInfoResp;
import ttl.android.winvest.model.ui.market.StockNewLoopResp;
import ttl.android.winvest.mvc.controller.acc.CustomerPortfolioController;
import ttl.android.winvest.mvc.view.acc.CustomerPortfolioView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.PortfolioNewsSectionListAdapter;
import ttl.android.winvest.ui.adapter.PortfolioNewsSectionListItem;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class PortfolioNewsActivity extends ttlBaseDragActivity implements CustomerPortfolioView, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {
	ttlSectionRefreshListView newsListView;
	private List<StockNewLoopResp> newsItems;
	/**
	 * Passed unchanged into every new adapter; only onCheckedChanged changes it.
	 */
	private int sortMode = 1; //1: Stock mode, 2: Date mode
	private int lightTabColor;
	private int normalTabColor;
	/**
	 * Recomputed by refreshAdapter from newsItems, with 0 when the list is null; it decides the
	 * footer wording.
	 */
	private int newsCount = 0;
	private ttlCheckBox sortCheckBox;
	private ttlRadioButton dateRadioButton;
	private ttlRadioButton stockRadioButton;
	/**
	 * Label key inserted into the footer's sort description; onCheckedChanged keeps it in step
	 * with sortMode.
	 */
	private String sortLabelKey = "label_Stock";

	private CustomerPortfolioController controller = new CustomerPortfolioController(this);
	
	public PortfolioNewsActivity() {
		super(true);
		rootViewId=R.id.rootPortfolioNewsLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.portfolios_news_layout);
		this.attachSlidingMenu(true);
		mainHeader=(ttlMainHeaderControl) findViewById(R.id.portfolioNewsHeader);
		mainHeader.setHeaderTitle(R.string.portfolio_news_title);
		mainHeader.setHeaderLabelID("portfolio_news_title");
		HeaderTab headerTabs=new HeaderTab(R.layout.portfolios_new_tab_layout);
		mainHeader.addHeaderTabs(headerTabs);
		this.initFirstLoadingLayout();
		
		RadioGroup radioGroup=(RadioGroup)findViewById(R.id.portfolios_news_tab_radiogrp);
		radioGroup.setOnCheckedChangeListener(this);
		normalTabColor=skinEngineManager.getColorByRscId("sys_tab_item_normal_font_color");
		lightTabColor=skinEngineManager.getColorByRscId("sys_tab_item_light_font_color");
				
		sortCheckBox = (ttlCheckBox)mainHeader.findViewById(R.id.ckbList);
		sortCheckBox.setVisibility(View.VISIBLE);
		sortCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Until the first load completes there is no adapter, so toggling the checkbox
				// then has no effect.
				PortfolioNewsSectionListAdapter adapter=(PortfolioNewsSectionListAdapter)newsListView.getAdapter();
				if (adapter != null) {
					int sortLabelCtx = 0;
					// 26 means descending and 25 ascending; updateFooterText tests for 26 to
					// choose the descending label.
					if (isChecked) {//Descending mode
						sortLabelCtx = 26;
					}else{
						sortLabelCtx = 25;
					}
					
					adapter.sortHeader(sortLabelCtx);
					// The re-sorted adapter is set on the list again, and the footer is then
					// updated to the new direction.
					newsListView.setAdapter(adapter);
					updateFooterText(sortLabelCtx);
				}
			}
		});
		this.initBottomLayout();
		newsListView=(ttlSectionRefreshListView)findViewById(R.id.portfoliosNewsTable);
		newsListView.setShowIndicator(false);
		newsListView.setOnItemClickListener(this);

		// The footer is added only when none exists, so it is never stacked twice on the same
		// list.
		if (((AmazingListView)newsListView.getRefreshableView()).getFooterViewsCount() == 0) {
			View v = LayoutInflater.from(this).inflate(R.layout.table_footer_layout, 
								(ViewGroup)newsListView.getRefreshableView(), false);
			((AmazingListView)newsListView.getRefreshableView()).addFooterView(v);
		}
		((ttlTextView)newsListView.findViewById(R.id.footer_text)).setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
		// Scrolling is disabled while a refresh runs.
		newsListView.setScrollingWhileRefreshingEnabled(false);
		newsListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
            	// Update the LastUpdatedLabel
				String dateLabel = DateUtils.formatDateTime(PortfolioNewsActivity.this, 
												System.currentTimeMillis(),
												DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(dateLabel);
                
                // The fetch task ends the pull indicator through onRefreshComplete once its result
                // has been applied.
                new PortfolioNewsFetchTask().execute();
            }
		});
		
		// Initial load; when it finishes, the first-loading layout is hidden.
		new RawPortfolioNewsTask().execute();

		ttlLinearLayout rootLayout=(ttlLinearLayout) findViewById(rootViewId);
		rootLayout.setBackgroundRscID("bg_market_quote");
		
		stockRadioButton = (ttlRadioButton)findViewById(R.id.btnStock);
		dateRadioButton = (ttlRadioButton)findViewById(R.id.btnDate);
		
		
		stockRadioButton.setBackgroundRscID("portfolionews_tab_item_drawable_selector");
		dateRadioButton.setBackgroundRscID("portfolionews_tab_item_drawable_selector");
		stockRadioButton.setTextColor(this.lightTabColor);
		// The stock tab starts highlighted to match the default sortMode of 1.
		dateRadioButton.setTextColor(this.normalTabColor);

	}
	
	final class PortfolioNewsFetchTask extends RefreshListAsyncTask {
		@Override
		public Object doInBackground(Object... params) {
			List<StockNewLoopResp> news=loadPortfolioNews();
			return news;
		}

		@Override
		public void doStuffWithResult(Object result) {
			// The result argument is not used; refreshAdapter reads the newsItems field that
			// doInBackground set.
			refreshAdapter(sortMode);
			hideFirstLoadingLayout();
			newsListView.onRefreshComplete();			
		}
		
		/**
		 * If the controller throws, newsItems keeps its previous value, so the list shows the
		 * earlier data, or nothing on a first load.
		 */
		private List<StockNewLoopResp> loadPortfolioNews() {
			try {
				newsItems = controller.getPortfoliosNews();
			}catch(Exception e) {
				e.printStackTrace();
			}						
			return newsItems;
		}

	}
	
	final class RawPortfolioNewsTask extends RefreshListAsyncTask {
		@Override
		public Object doInBackground(Object... params) {
			List<StockNewLoopResp> news=loadRawPortfolioNews();
			return news;
		}

		@Override
		public void doStuffWithResult(Object result) {
			refreshAdapter(sortMode);
			hideFirstLoadingLayout();
			newsListView.onRefreshComplete();			
		}
		
		/**
		 * Same as loadPortfolioNews but uses the controller's raw-news call; on failure the
		 * previous list is returned.
		 */
		private List<StockNewLoopResp> loadRawPortfolioNews() {
			try {
				newsItems = controller.getRawPortfoliosNews();
			}catch(Exception e) {
				e.printStackTrace();
			}						
			return newsItems;
		}

	}	
	
	@Override
	public void setPortfolioInstrumentList(List<PortfolioInstrumentInfoResp> list) {
	}

	@Override
	public void setAccountBalance(AccountBalanceEnquiryResp balance) {
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		// Any other id leaves sortMode unchanged, but the adapter is still rebuilt below.
		switch (checkedId) {
		case R.id.btnStock:
			sortLabelKey = "label_Stock";
			this.sortMode = 1;
			this.stockRadioButton.setTextColor(this.lightTabColor);
			this.dateRadioButton.setTextColor(this.normalTabColor);
			break;

		case R.id.btnDate:
			this.sortMode = 2;
			sortLabelKey = "label_date";
			this.stockRadioButton.setTextColor(this.normalTabColor);
			this.dateRadioButton.setTextColor(this.lightTabColor);
			break;
		}
		// Rebuilding regroups the items by the new mode while keeping the current ascending or
		// descending direction.
		refreshAdapter(sortMode);
		
	}
	
	/**
	 * Builds the footer text. With 0 items it is the no-items label, a comma, then the
	 * last-90-days label. With 3 items in descending mode grouped by stock it is "3  " plus the
	 * items label, then "," plus the Stock label, a space and the descending label. The singular
	 * label is used only for exactly one item in en_US. No sort suffix is added for fewer than two
	 * items.
	 */
	private void updateFooterText(int sortLabelCtx) {
		try {
			ttlTextView txtView = (ttlTextView)newsListView.findViewById(R.id.footer_text);
			
			String dateRange = languageManager.getLabel("label_last90days");
			String footerText;
			if (newsCount == 0)
				footerText = languageManager.getLabel("label_no_items") + "," + dateRange;
			else{
				footerText = "";
				String secondLabelText = "";
				if (newsCount == 1 && preferenceManager.getLanguage() == Language.en_US) {
					secondLabelText = languageManager.getLabel("label_item") ;
				}else{
					secondLabelText = languageManager.getLabel("label_items") ;
				}
				footerText += (newsCount + "  " + secondLabelText );
			}
			
			if(newsCount > 1) {
				// 26: descending sort mode
				if (26 == sortLabelCtx) {
					footerText += (","+languageManager.getLabel(sortLabelKey)+" "+ languageManager.getLabel("label_sort_desc"));
				} else{
					footerText += (","+languageManager.getLabel(sortLabelKey)+" "+ languageManager.getLabel("label_sort_asc"));
				}
			}
			
			txtView.setText(footerText);
		}catch(Exception e) {
			e.printStackTrace();
		}		
			
	}
	
	private void refreshAdapter(int sortMode) {
		try
		{
			// With no previous adapter, the first list is sorted in descending order.
			int sortType = 26;
			PortfolioNewsSectionListAdapter currAdapter = (PortfolioNewsSectionListAdapter)newsListView.getAdapter();
			if (currAdapter != null) {
				// Keeps the direction the user last chose, so switching tabs or refreshing does
				// not reset it.
				sortType = currAdapter.getCurrentSortMode();
			}
				
			PortfolioNewsSectionListAdapter adapter = new PortfolioNewsSectionListAdapter(this, sortMode);
			adapter.addNewsItems(newsItems);
			adapter.sortHeader(sortType);
			// newsCount must be set before updateFooterText, which reads it.
			newsCount = newsItems == null ? 0 : newsItems.size();
			newsListView.setAdapter(adapter);
			
			updateFooterText(sortType);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only rows whose tag is a news item respond; other rows, such as the footer, are ignored.
		Object tag=view.getTag();
		if (tag instanceof PortfolioNewsSectionListItem){
			PortfolioNewsSectionListItem item = (PortfolioNewsSectionListItem) tag;
			winvest.launchActivity(this,"100026",new ActivityLaunchArgument(item));
		}
	}

}
