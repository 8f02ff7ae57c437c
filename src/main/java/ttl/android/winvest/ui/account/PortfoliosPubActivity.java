/*
 * Builds the portfolio screen, which shows a trading account's positions and cash balances in
 * pull-to-refresh section lists under header tabs. onCreate sets up the tabs from company tab
 * configuration and inflates the layout for the first tab. It then starts AccountBalanceTask
 * directly, or, when the day-end check is enabled, starts TaskStatusTask first; that task starts
 * AccountBalanceTask only if day-end has not begun. AccountBalanceTask fetches the combined
 * balance and portfolio through the controller and stores the instruments, balance, currency code
 * and margin flag in fields. refreshCurrentList then rebuilds the adapter for whichever tab
 * selectedTab names, while tab views are cached in a map and swapped into contentLayout.
 */
package ttl.android.winvest.ui.account;

import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.AmazingListView;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.HeaderTab;
import ttl.android.winvest.custom_control.ttlDisclaimerNoteLayout;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.admin.AccountBalanceAndPortfolioResp;
import ttl.android.winvest.model.ui.admin.AccountBalanceEnquiryResp;
import ttl.android.winvest.model.ui.admin.AccountBalanceLoopResp;
import ttl.android.winvest.model.ui.admin.PortfolioInstrumentInfoResp;
import ttl.android.winvest.model.ui.admin.TaskStatusResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.mvc.controller.acc.CustomerPortfolioController;
import ttl.android.winvest.mvc.view.acc.CustomerPortfolioView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.PortfolioAccBalSectionPubListAdapter;
import ttl.android.winvest.ui.adapter.PortfolioSectionListAdapter;
import ttl.android.winvest.ui.adapter.PortfolioSectionListItem;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.model.PortfolioTabInfo;
import ttl.android.winvest.ui.common.model.PortfoliosInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class PortfoliosPubActivity extends ttlBaseDragActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener,
		CustomerPortfolioView 
{
	/**
	 * Tab keys used both as tabViewCache keys and for case-insensitive comparison with the radio
	 * button tags from tab configuration.
	 */
	private static final String TAB_CASH = "CASH";
	private static final String TAB_POSITIONS = "POSITIONS";

	private int normalFontColor;
	private int lightFontColor;
	/**
	 * Inflated tab views keyed by TAB_POSITIONS or TAB_CASH, so switching back to a tab reuses the
	 * same view and the list widgets inside it.
	 */
	private Map<String,View> tabViewCache = new HashMap<String,View>(); 
	/**
	 * Number of position rows; set in refreshPositionList and read by updateFooter for the count
	 * and the choice of singular or plural label.
	 */
	private int itemCount = 0;
	private ttlTextView totalValueLabel;
	private ttlTextView errorMessageLabel;
	/**
	 * Stays null until a positions layout is attached; onCheckedChanged looks it up if the first
	 * tab shown was cash.
	 */
	ttlSectionRefreshListView positionsTable;
	private ttlSectionRefreshListView cashTable;
	private ttlCheckBox sortCheckBox;

	ttlRadioButton positionRadio;
	private ttlRadioButton cashRadio, allocationRadio;

	private ttlTextView totalValueText;

	private ttlLinearLayout contentLayout;

	// Trading Account Type -> MS only
	private final String tradingAccountType = "MS";

	private AccountBalanceEnquiryResp accountBalance;

	private String buyPowerCurrencyCode;

	/**
	 * Set by AccountBalanceTask to the balance's market value chosen by investor type.
	 */
	private BigDecimal marketValue = BigDecimal.ZERO;
	
	private String investorTypeId;
	
	private List<PortfolioInstrumentInfoResp> instrumentList;
	
	private AccountBalanceAndPortfolioResp accountAndPortfolio = null;
	
	/**
	 * Margin flag from the latest balance, passed to each new PortfolioSectionListAdapter; null
	 * until the first balance arrives.
	 */
	private String enableMargin;

	private PortfoliosInfo portfoliosInfo;
	
	private int positionLayoutId ;
	private int cashLayoutId ;
	
	/**
	 * When true, every load goes through TaskStatusTask first, and the sort box and tab group stay
	 * hidden until it reports that day-end has not started.
	 */
	boolean dayendCheckEnabled = false;

	/**
	 * Decides which list refreshCurrentList rebuilds and whether totals are written; onCreate
	 * replaces this default with the first tab's tag.
	 */
	private String selectedTab = TAB_POSITIONS;

	private CustomerPortfolioController controller;

	/**
	 * Runs before onCreate, so it only reads company properties and creates the controller.
	 * "DayendStartCheckEnable" must be set, because the Boolean is unboxed into a primitive field.
	 */
	public PortfoliosPubActivity() {
		super(true);
		this.positionLayoutId = R.layout.portfolios_pub_position_layout;
		this.cashLayoutId = R.layout.portfolios_cash_layout;
		
		tabViewCache.clear(); 
		// The controller receives this activity as its CustomerPortfolioView.
		this.controller = new CustomerPortfolioController(this);
		this.rootViewId = R.id.rootPortfolioLayout;
		portfoliosInfo = (PortfoliosInfo) this.winvest.getCompanyProperty("PortfoliosInfo");
		dayendCheckEnabled = (Boolean) winvest.getCompanyProperty("DayendStartCheckEnable");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.portfolios_layout);
				
		this.contentLayout = (ttlLinearLayout) this.findViewById(R.id.linearLayoutContent);
		// Kept hidden until AccountBalanceTask's finally block shows it, so the user sees the
		// loading layout rather than empty tables.
		contentLayout.setVisibility(View.GONE);
		
		mainHeader = (ttlMainHeaderControl) this.findViewById(R.id.portfolioHeader);
		mainHeader.setHeaderTitle(R.string.portfolio_title);
		mainHeader.setHeaderLabelID("portfolio_title");
		
		this.errorMessageLabel = (ttlTextView) this.findViewById(R.id.label_error_message);
		
		attachSlidingMenu(true);
		
		// The radio group is added into the header here, so the findViewById calls below can only
		// find the tab buttons after addHeaderTabs.
		HeaderTab portfolioTyepTab = new HeaderTab(R.layout.portfolios_type);
		mainHeader.addHeaderTabs(portfolioTyepTab);

		try 
		{			
			RadioGroup portfolio_type_tab_radiogrp = (RadioGroup) this.findViewById(R.id.portfolios_type_tab_radiogrp);
			portfolio_type_tab_radiogrp.setOnCheckedChangeListener(this);
			positionRadio = (ttlRadioButton) this.findViewById(R.id.btnPosition);
			allocationRadio = (ttlRadioButton) this.findViewById(R.id.btnAllocation);
			cashRadio = (ttlRadioButton) this.findViewById(R.id.btnCash);

			// Each tab's visibility, tag and label come from the "Tab1" to "Tab3" configuration;
			// the tag is the value selectedTab takes and compares with the TAB_ constants.
			PortfolioTabInfo tabInfo1 = winvest.getPortfolioTabInfo("Tab1");
			int positionTabVisibility = tabInfo1.isEnable() ? View.VISIBLE: View.GONE;
			
			positionRadio.setBackgroundRscID("portfolio_tab_item_drawable_selector");
			positionRadio.setVisibility(positionTabVisibility);
			positionRadio.setTag(tabInfo1.getTag());
			positionRadio.setLabelID(tabInfo1.getLabelID());
			
			PortfolioTabInfo tabInfo2 = winvest.getPortfolioTabInfo("Tab2");
			int allocationTabVisibility = tabInfo2.isEnable() ? View.VISIBLE: View.GONE;
			
			allocationRadio.setBackgroundRscID("portfolio_tab_item_drawable_selector");
			allocationRadio.setVisibility(allocationTabVisibility);
			allocationRadio.setTag(tabInfo2.getTag());
			allocationRadio.setLabelID(tabInfo2.getLabelID());
			
			PortfolioTabInfo tabInfo3 = winvest.getPortfolioTabInfo("Tab3");
			int cashTabVisibility = tabInfo3.isEnable() ? View.VISIBLE: View.GONE;
			
			cashRadio.setBackgroundRscID("portfolio_tab_item_drawable_selector");
			cashRadio.setVisibility(cashTabVisibility);
			cashRadio.setTag(tabInfo3.getTag());
			cashRadio.setLabelID(tabInfo3.getLabelID());


			// The first tab's tag picks which layout is built first; any tag other than
			// "POSITIONS" (ignoring case) leads to the cash layout in the else branch.
			this.selectedTab = (String) positionRadio.getTag();
			if (TAB_POSITIONS.equalsIgnoreCase(this.selectedTab)) 
			{
				LayoutInflater layoutInflater = LayoutInflater.from(this);
				View contentLayout = layoutInflater.inflate(positionLayoutId,this.contentLayout,false);			
				this.contentLayout.addView(contentLayout);
				// Caching under TAB_POSITIONS lets showContent reuse this view later instead of
				// inflating a second copy.
				this.tabViewCache.put(TAB_POSITIONS,contentLayout);
				
				try 
				{
					// The views below are found through the activity because the inflated view is
					// already attached under contentLayout.
					ttlDisclaimerNoteLayout position_disclaimerNoteLayout = (ttlDisclaimerNoteLayout) findViewById(R.id.ttlDisclaimerNotelayout1);
					position_disclaimerNoteLayout.setVisibility(portfoliosInfo.getPortfoliosMarketValueDisclaimer()?View.VISIBLE:View.GONE);
					position_disclaimerNoteLayout.setDisclaimerNoteVisibility(false);
					position_disclaimerNoteLayout.setQuoteType(0,false);
					
					
					this.totalValueLabel = (ttlTextView) this.findViewById(R.id.label_total_portlio_value);
					this.totalValueText = (ttlTextView) this.findViewById(R.id.label_total_portlio_value_value);
					totalValueLabel.setTextColorRscID("sys_label_text_font_color");
					totalValueText.setTextColorRscID("sys_value_text_font_color");
					findViewById(R.id.dividingview1).setBackgroundColor(
							skinEngineManager.getColorByRscId("dividing_view_color"));
						
					positionsTable = (ttlSectionRefreshListView) this.findViewById(R.id.stockTable);
					positionsTable.setShowIndicator(false);
		        	((AmazingListView)(positionsTable.getRefreshableView())).setOnItemClickListener(this);
		        	
		        	// A footer is added only when the list has none, so each list keeps exactly
		        	// one footer.
		        	if(((AmazingListView)positionsTable.getRefreshableView()).getFooterViewsCount() == 0)
		        	{
		        		LayoutInflater inflater = LayoutInflater.from(this);
			        	View footer = inflater.inflate(R.layout.table_footer_layout, (ViewGroup)positionsTable.getRefreshableView(), false);
			        	((AmazingListView)positionsTable.getRefreshableView()).addFooterView(footer);
		        	}
		        	

					// footer_text receives the item count and sort text; footer_text2 is used only
					// for the cash balance warning.
					TextView footerText = (ttlTextView) positionsTable.findViewById(R.id.footer_text);
		        	TextView footerText2 = (ttlTextView) positionsTable.findViewById(R.id.footer_text2);
		        	footerText.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
		        	footerText2.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
		        	
		        	// Pull-to-refresh stamps the last-updated time, then reloads through
		        	// TaskStatusTask in day-end mode or through AccountBalanceTask bound to
		        	// positionsTable, whose onRefreshComplete ends this list's spinner.
		        	positionsTable.setScrollingWhileRefreshingEnabled(false);
		        	positionsTable.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
		                @Override
		                public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
		                    // Update the LastUpdatedLabel
		                    String label = DateUtils.formatDateTime(PortfoliosPubActivity.this, System.currentTimeMillis(), 
		                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		                    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		                    if(dayendCheckEnabled)
		        			{
		        				AbstractAsyncTask dayEndTask = new TaskStatusTask();
		        				dayEndTask.execute((Object[]) null);
		        				asyncTasks.add(dayEndTask);
		        			}
		                    else
		                    {
		                    	AbstractAsyncTask asyncTask = new AccountBalanceTask(positionsTable);
			                    asyncTask.execute((Object[]) null);
			                    asyncTasks.add(asyncTask);
		                    }
		                }
		            });
		        	
		        	// In day-end mode the first load is started at the end of onCreate instead,
		        	// after the day-end status is known.
		        	if(!dayendCheckEnabled)
		        	{
			        	AbstractAsyncTask accountBalanceTask = new AccountBalanceTask(positionsTable);
			        	accountBalanceTask.execute((Object[]) null);
						asyncTasks.add(accountBalanceTask);
						
						//refresh list for the first time if position tab is selected
	        			refreshPositionList();
		        	}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			} 			
			else
			{
				LayoutInflater layoutInflater = LayoutInflater.from(PortfoliosPubActivity.this);
				View contentLayout = layoutInflater.inflate(cashLayoutId, this.contentLayout,false);
				this.contentLayout.addView(contentLayout);
				this.tabViewCache.put(TAB_CASH,contentLayout);
				// Must run before the task is built, because it assigns the cashTable that the
				// task later completes.
				updateLoginStatus();
				if(!dayendCheckEnabled)
				{
					AbstractAsyncTask accountBalanceTask = new AccountBalanceTask(cashTable);
					accountBalanceTask.execute((Object[]) null);
					asyncTasks.add(accountBalanceTask);
				}
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		// The sort checkbox is part of the header, not of the tab content, so it is found through
		// mainHeader.
		sortCheckBox = (ttlCheckBox) mainHeader.findViewById(R.id.ckbList);
		sortCheckBox.setVisibility(View.VISIBLE);

		sortCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) 
			{
				// Sorting applies only while the positions tab is checked. Setting the adapter
				// again redisplays the sorted rows, and the footer is rebuilt with the same sort
				// code.
				if (positionRadio.isChecked()) 
				{
					PortfolioSectionListAdapter posAdapter = (PortfolioSectionListAdapter) positionsTable
							.getAdapter();
					if (posAdapter != null) 
					{
						// 251: by market value descending, 25: by symbol ascending
						int sortType = isChecked ? 251 : 25;
						posAdapter.sortValueDesc(sortType);
						positionsTable.setAdapter(posAdapter);
						updateFooter(sortType,positionsTable);
					}
				}
			}
		});

		this.initFirstLoadingLayout();

		// These colours must be loaded before highlightTab is called below, since that method only
		// copies them onto the tab buttons.
		normalFontColor = this.skinEngineManager.getColorByRscId("sys_tab_item_normal_font_color");
		lightFontColor = this.skinEngineManager.getColorByRscId("sys_tab_item_light_font_color");
		
		this.initBottomLayout();

		investorTypeId = winvest.getCurrentTradingAccInvestorTypeID();

		// Set background image
		ttlLinearLayout rootLayout = (ttlLinearLayout)this.findViewById(rootViewId);
		rootLayout.setBackgroundRscID("bg_market_quote");

		// The error label is preset to the "SYSTEM003" label; TaskStatusTask makes it visible only
		// when day-end has started.
		this.errorMessageLabel.setText("");
		this.errorMessageLabel.setLabelID("SYSTEM003");
		this.errorMessageLabel.setTextColorRscID("sys_font_color");
		
		this.highlightTab(R.id.btnPosition);
		
		// Day-end mode hides the sort box and tab group until TaskStatusTask decides whether data
		// may be loaded.
		if(dayendCheckEnabled)
		{
			RadioGroup portfolio_type_tab_radiogrp = (RadioGroup) this.findViewById(R.id.portfolios_type_tab_radiogrp);
			sortCheckBox.setVisibility(View.GONE);
			portfolio_type_tab_radiogrp.setVisibility(View.GONE);
			
			AbstractAsyncTask loadTaskStatusTask = new TaskStatusTask();

			loadTaskStatusTask.execute((Object[]) null);
			asyncTasks.add(loadTaskStatusTask);
		}
	}

	// Shows the cached view of a tab, inflating it on first use
	private void showContent(String contentName,int contentLayoutId) 
	{
		// Example: the first switch to cash inflates and caches the cash layout; switching back to
		// positions reuses the cached view. removeAllViews keeps only one tab view in
		// contentLayout, and changeLanguage reapplies labels to the view just added.
		View contentView;
		if(this.tabViewCache.containsKey(contentName))
        {
			contentView = this.tabViewCache.get(contentName);
        }
        else
        {			
			contentView = LayoutInflater.from(this).inflate(contentLayoutId, this.contentLayout,false);
			this.tabViewCache.put(contentName,contentView);
        }
		this.contentLayout.removeAllViews();
		this.contentLayout.addView(contentView);
		this.contentLayout.changeLanguage();
	}

	/**
	 * Binds cashTable from the attached cash layout, adds its footer once, colours both footer
	 * texts and installs the pull-to-refresh listener. It must run after the cash layout is
	 * attached, because findViewById searches the activity's views. refreshCurrentList calls it on
	 * every cash refresh, so the listener is set again each time.
	 */
	private void updateLoginStatus() 
	{						
		try 
		{
			this.cashTable = (ttlSectionRefreshListView) this.findViewById(R.id.cashTable);
			cashTable.setShowIndicator(false);
			
			if(((AmazingListView)cashTable.getRefreshableView()).getFooterViewsCount() == 0)
        	{
        		LayoutInflater inflater = LayoutInflater.from(this);
	        	View footer = inflater.inflate(R.layout.table_footer_layout, (ViewGroup)cashTable.getRefreshableView(), false);
	        	((AmazingListView)cashTable.getRefreshableView()).addFooterView(footer);
        	}
        	

			TextView footerText = (ttlTextView) cashTable.findViewById(R.id.footer_text);
        	TextView footerText2 = (ttlTextView) cashTable.findViewById(R.id.footer_text2);
        	footerText.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
        	footerText2.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
        	
        	cashTable.setScrollingWhileRefreshingEnabled(false);
        	cashTable.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
                    // Update the LastUpdatedLabel
                    String label = DateUtils.formatDateTime(PortfoliosPubActivity.this, System.currentTimeMillis(), 
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                    if(dayendCheckEnabled)
        			{
        				AbstractAsyncTask dayEndTask = new TaskStatusTask();
        				dayEndTask.execute((Object[]) null);
        				asyncTasks.add(dayEndTask);
        			}
                    else
                    {
                    	AbstractAsyncTask asyncTask = new AccountBalanceTask(cashTable);
	                    asyncTask.execute((Object[]) null);
	                    asyncTasks.add(asyncTask);
                    }
                }
            });
        	
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds the footer from itemCount and the sort code. Example: itemCount 3 with type 251 gives
	 * "3  items," followed by the market-value-descending label. Only 1 item under en_US uses the
	 * singular label. The sort suffix appears only for more than one item, and any code other than
	 * 251 is described as symbol ascending.
	 */
	final void updateFooter(int type,ttlSectionRefreshListView table)
	{
		try 
		{
			
			TextView footerText = (ttlTextView) table.findViewById(R.id.footer_text);
			
			String footerStrings = "";
			String resultText = "";
			if (itemCount == 0) 
			{
				resultText = this.languageManager.getLabel("label_no_items");
			} 
			else 
			{
				String items;
				if (itemCount == 1
						&& this.preferenceManager.getLanguage() == Language.en_US) 
				{
					items = languageManager.getLabel("label_item");
				}
				else
				{
					items = languageManager.getLabel("label_items");
				}
				resultText = itemCount + "  " + items;
			}
			footerStrings = resultText;
			if (itemCount > 1) 
			{
				if (251 == type) 
				{
					footerStrings = footerStrings
							+ ","
							+ languageManager
									.getLabel("label_sort_by_marketvalue_desc");
				} 
				else// sorted by symbol
				{
					footerStrings = footerStrings
							+ ","
							+ languageManager
									.getLabel("label_sort_by_symbol_asc");
				}
			}
			
			footerText.setText(footerStrings);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the sort order of the old adapter, or code 25 when there is none, and builds a fresh
	 * adapter from the latest instrumentList, currency code and margin flag. Example: after the
	 * user checks sort, the old adapter reports 251, so the new rows are sorted by market value
	 * descending. positionsTable must be non-null here.
	 */
	private void refreshPositionList() 
	{
		int sortType = 25;
		PortfolioSectionListAdapter posAdapter = (PortfolioSectionListAdapter) positionsTable
				.getAdapter();
		if (posAdapter != null) 
		{
			sortType = posAdapter.getCurrentSortType();
		}
		posAdapter = new PortfolioSectionListAdapter(PortfoliosPubActivity.this,enableMargin);
		posAdapter.setBuyPowerCurrencyCode(buyPowerCurrencyCode);
		posAdapter.addInstruments(this.instrumentList);
		itemCount = this.instrumentList==null?0:this.instrumentList.size();
		
		//title header for the all quote table view
		final View pinnedHeader = LayoutInflater.from(this)
				.inflate(R.layout.table_market_selection_title,
						positionsTable, false);
		((AmazingListView) (positionsTable.getRefreshableView()))
				.setPinnedHeaderView(pinnedHeader);
		
		posAdapter.sortValueDesc(sortType);
		positionsTable.setAdapter(posAdapter);
		updateFooter(sortType,positionsTable);
	}

	/**
	 * On the positions tab this only rebuilds the positions list. Any other tab rebinds the cash
	 * table, then fills it only when a balance has arrived. Example: a loop list of 2 entries
	 * gives the footer "2  items".
	 */
	private void refreshCurrentList() 
	{
		try 
		{
			if (this.selectedTab.equalsIgnoreCase(TAB_POSITIONS)) 
			{
				refreshPositionList();
			} 
			else 
			{
				updateLoginStatus();
				
				if (this.accountBalance != null) 
				{
					List<AccountBalanceLoopResp> accountBalanceLoopRespList = this.accountBalance.getAccountBalanceLoopList();

					PortfolioAccBalSectionPubListAdapter cashAdapter = new PortfolioAccBalSectionPubListAdapter(PortfoliosPubActivity.this);
					cashAdapter.addCashItems(accountBalanceLoopRespList);
					
					//title header for the all quote table view
					final View pinnedHeader = LayoutInflater.from(this)
							.inflate(R.layout.table_market_selection_title,
									cashTable, false);
					((AmazingListView) (cashTable.getRefreshableView()))
							.setPinnedHeaderView(pinnedHeader);
					cashTable.setAdapter(cashAdapter);
					
					TextView footerText = (ttlTextView)cashTable.findViewById(R.id.footer_text);
					
					
					String footerStr = "";
					if(accountBalanceLoopRespList == null || accountBalanceLoopRespList.size() == 0)
					{
						footerStr = languageManager.getLabel("label_no_items");
						
					}
					else
					{
						String items;
						if(accountBalanceLoopRespList.size() == 1 && this.preferenceManager.getLanguage() == Language.en_US )
							items = languageManager.getLabel("label_item");
						else
							items = languageManager.getLabel("label_items");
						
						
						footerStr = accountBalanceLoopRespList.size() + "  " + items;
					}

			    	// Show the account balance warning message on the cash tab
			    	if(this.selectedTab.equalsIgnoreCase(TAB_CASH))
			    	{  
			    		if (this.accountBalance != null) 
			    		{
				    		TextView footerText2 = (ttlTextView)cashTable.findViewById(R.id.footer_text2);
				    		footerText2.setVisibility(View.VISIBLE);
				    		footerText2.setText(Html.fromHtml(this.accountBalance.getWarningMessage()));
			    		}
			    	}
					
					footerText.setText(footerStr);
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Only the positions and cash ids are handled; any other id, such as the allocation button,
	 * leaves the tab colours unchanged.
	 */
	private void highlightTab(int checkedId) 
	{
		switch (checkedId) 
		{
		case R.id.btnPosition:
			this.positionRadio.setTextColor(lightFontColor);
			this.allocationRadio.setTextColor(normalFontColor);
			this.cashRadio.setTextColor(normalFontColor);
			break;
		case R.id.btnCash:
			this.positionRadio.setTextColor(normalFontColor);
			this.allocationRadio.setTextColor(normalFontColor);
			this.cashRadio.setTextColor(lightFontColor);
			break;

		}
	}

	/**
	 * For positions, refreshPositionList runs directly and again through refreshCurrentList; both
	 * read the same fields, so the result is the same. The allocation button matches no case, so
	 * only highlightTab runs, and that changes nothing for that id.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) 
	{
		switch (checkedId) 
		{
		case R.id.btnPosition:
			this.showContent(TAB_POSITIONS,positionLayoutId);
			// Needed when the first tab shown was cash, because positionsTable is assigned only
			// when the positions layout is built in onCreate.
			if(positionsTable == null)
				positionsTable = (ttlSectionRefreshListView) this.findViewById(R.id.stockTable);
			this.selectedTab = TAB_POSITIONS;
			this.refreshPositionList();
			sortCheckBox.setVisibility(View.VISIBLE);
			this.refreshCurrentList();
			break;
		
		case R.id.btnCash:
			this.showContent(TAB_CASH,cashLayoutId);
			this.selectedTab = TAB_CASH;
			sortCheckBox.setVisibility(View.INVISIBLE);
			//sorting combobox should only be shown only for position
			this.refreshCurrentList();
			break;
		}
		highlightTab(checkedId);
	}

	/**
	 * Delegates to the base activity's click handling.
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
	}

	/**
	 * Acts only on the positions tab, taking the row's item from the view tag. If the item's
	 * market disallows orders the method returns at once; otherwise it copies the market code,
	 * nominal price, tradable quantity, currency and instrument code into an OrderInfoResp. A null
	 * market skips both the order check and the market code.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		if (this.positionRadio.isChecked()) 
		{
			PortfolioSectionListItem positionSectionListItem = (PortfolioSectionListItem) view.getTag();

			if (positionSectionListItem != null) 
			{				
				OrderInfoResp orderInfo = new OrderInfoResp();
				
				MarketID marketID = positionSectionListItem.getMarketID();
				if(marketID!=null)
				{
					boolean allowOrder = marketID.getAllowOrder();
					if(allowOrder==false)
					{
						return;
					}
					orderInfo.setMarketID(marketID.getCode());
				}
				PortfolioInstrumentInfoResp portfolioInstrument =  positionSectionListItem.getInstrument(); 
				if(portfolioInstrument!=null)
				{
					orderInfo.setPrice(Utils.trim(portfolioInstrument.getNominalPrice()));
					orderInfo.setQty(Utils.trim(Long.valueOf(portfolioInstrument.getTradableQty().longValue())));
				}
				orderInfo.setCurrencyID(positionSectionListItem.getCurrency());
				orderInfo.setInstrumentID(positionSectionListItem.getInstrumentCode());
			}
		}
	}

	/**
	 * On failure the field keeps its previous value, so the caller gets the last successful
	 * response, or null if nothing has loaded yet.
	 */
	private AccountBalanceAndPortfolioResp fetchAccountAndPortfolio()
	{
		try 
		{
			accountAndPortfolio = controller.getAccountAndPortfolio();			
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		return accountAndPortfolio;
	}

	// Loads the account balance and portfolio, then refreshes the given list
	final class AccountBalanceTask extends
			RefreshListAsyncTask {
		
		/**
		 * The list whose refresh spinner is ended in the finally block, whatever the outcome.
		 */
		private ttlSectionRefreshListView listView;
		
		public AccountBalanceTask(ttlSectionRefreshListView listView) {
			super();
			this.listView = listView;
		}

		/**
		 * The fetch goes through fetchAccountAndPortfolio, which catches errors, so a failed fetch
		 * yields the last successful response or null rather than an exception.
		 */
		@Override
		public Object doInBackground(Object... arg0) {
			return fetchAccountAndPortfolio();
		}

		/**
		 * Stores the portfolio and balance into the activity's fields, then redraws the current
		 * tab. Total values are written only on the positions tab and only when the currency map
		 * is non-empty. Example: a map holding two currencies yields two label lines and two value
		 * lines joined by "<br />", with the trailing break removed. Labels and values are built
		 * in the same loop, so their lines stay aligned in the map's iteration order.
		 */
		@Override
		public void doStuffWithResult(Object result) {
			AccountBalanceAndPortfolioResp accBalArray = (AccountBalanceAndPortfolioResp) result;
			try 
			{
				if (accBalArray != null) 
				{
					if(accBalArray.getPortfolioResp() != null)
					{
						instrumentList = accBalArray.getPortfolioResp()	.getInstrumentInfoList();						
						HashMap<String, BigDecimal> currencyMarketValueTuple = accBalArray.getPortfolioResp().getCurrencyMarketValue();
						if(selectedTab.equalsIgnoreCase(TAB_POSITIONS) && (!Utils.isNullOrEmpty(currencyMarketValueTuple)))
						{
							Iterator<Map.Entry<String, BigDecimal>> itr = currencyMarketValueTuple.entrySet().iterator();
							String totalValueLabelTemplate = languageManager.getLabel("label_total_portfolio_value");
							
							
							StringBuilder sbLabel = new StringBuilder();
							StringBuilder sbValue = new StringBuilder();
							while(itr.hasNext())
							{
								Map.Entry<String, BigDecimal> currencyTuple = itr.next();
								String currency = currencyTuple.getKey();
								String formatedValue = FormatManager.PriceQtyFormatter.formatPrice(currencyTuple.getValue());
								
								sbLabel.append(Utils.resolveMsg(totalValueLabelTemplate,new String[]{languageManager.getLabel(currency)}) + "<br />");
								sbValue.append(formatedValue + "<br />");
							}
							
							// Drop the trailing line break
							int indexBeginLabel = sbLabel.toString().lastIndexOf("<br />");
							int indexBeginValue = sbValue.toString().lastIndexOf("<br />");
							String balanceTotal = sbLabel.toString();
							String balanceTotalVal = sbValue.toString();
							if(indexBeginLabel >= 0 && indexBeginValue >=0)
							{
								balanceTotal = balanceTotal.substring(0, indexBeginLabel);
								balanceTotalVal = balanceTotalVal.substring(0, indexBeginValue);
							}

							totalValueLabel.setText(Html.fromHtml(balanceTotal));
							totalValueText.setText(Html.fromHtml(balanceTotalVal));
						}
					}

					accountBalance = accBalArray.getBalanceResp();
					if (accountBalance != null) 
					{
						buyPowerCurrencyCode = accountBalance.getCurrencyId();
						
						BigDecimal marketValue;
						// Investor type "M" or "MS" uses getMarketValueN; every other type,
						// including null, uses getMarketValue.
						if("M".equalsIgnoreCase(investorTypeId) || "MS".equalsIgnoreCase(investorTypeId))
						{
							marketValue = accountBalance.getMarketValueN();
						}
						else
						{
							marketValue = accountBalance.getMarketValue();
						}
						
						PortfoliosPubActivity.this.marketValue = marketValue; 
						enableMargin = accountBalance.getEnableMargin();
						
					}
				}
				// Runs even when the result is null, redrawing the tab from whatever the fields
				// already hold.
				refreshCurrentList();
				
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				Logr.d("*******************load account balance exception :"+ e.toString());
			}
			finally
			{
				PortfoliosPubActivity.this.hideFirstLoadingLayout();
				contentLayout.setVisibility(View.VISIBLE);
				listView.onRefreshComplete();
			}
		}
	}
	
	// Checks whether the day-end process has started before loading data
	final class TaskStatusTask extends RefreshListAsyncTask 
	{
		public TaskStatusTask() {
		}

		/**
		 * The fetch result, possibly null, is passed on to doStuffWithResult, which chooses the
		 * next step.
		 */
		@Override
		public Object doInBackground(Object... arg0) {
			return fetchTaskStatus();
		}

		/**
		 * There are three outcomes. A null status stops loading and leaves the screen as it is. If
		 * day-end has not started, the controls are shown and a balance load starts for the
		 * selected tab. If day-end has started, the content and controls are hidden and the error
		 * label is shown.
		 */
		@Override
		public void doStuffWithResult(Object result) {
			TaskStatusResp taskStatus = (TaskStatusResp) result;
			try 
			{
				RadioGroup portfolio_type_tab_radiogrp = (RadioGroup) findViewById(R.id.portfolios_type_tab_radiogrp);
				if(taskStatus == null)
				{
					PortfoliosPubActivity.this.hideFirstLoadingLayout();
					if(positionsTable != null)
						positionsTable.onRefreshComplete();
					if(cashTable != null)
						cashTable.onRefreshComplete();
					return;
				}
				if(!taskStatus.getDayendStarted())
				{
					sortCheckBox.setVisibility(View.VISIBLE);
					portfolio_type_tab_radiogrp.setVisibility(View.VISIBLE);
					errorMessageLabel.setVisibility(View.GONE);
					
					
					// A selectedTab matching neither key starts no load, so the loading layout
					// stays until the next refresh.
					if(selectedTab.equalsIgnoreCase(TAB_POSITIONS)) //refresh list for the first time if position tab is selected
					{
						
						AbstractAsyncTask getAccBalTask = new AccountBalanceTask(positionsTable);
						getAccBalTask.execute((Object[]) null);
						asyncTasks.add(getAccBalTask);
					}
					else if(selectedTab.equalsIgnoreCase(TAB_CASH))
					{
						AbstractAsyncTask getAccBalTask = new AccountBalanceTask(cashTable);
						getAccBalTask.execute((Object[]) null);
						asyncTasks.add(getAccBalTask);
					}
				}
				else
				{
					PortfoliosPubActivity.this.hideFirstLoadingLayout();
					if(positionsTable != null)
						positionsTable.onRefreshComplete();
					if(cashTable != null)
						cashTable.onRefreshComplete();
					// Hiding contentLayout here undoes the visibility set by any earlier
					// AccountBalanceTask, so only the error message remains.
					contentLayout.setVisibility(View.GONE);
					sortCheckBox.setVisibility(View.GONE);
					portfolio_type_tab_radiogrp.setVisibility(View.GONE);
					errorMessageLabel.setVisibility(View.VISIBLE);
				}
			} 
			catch (Exception e) {
				e.printStackTrace();
				Logr.e("**************LoadTaskStatusTask*****************:"
						+ e.toString());
			}
		}

		private TaskStatusResp fetchTaskStatus()
		{
			// Returns null on failure. doStuffWithResult then ends the loading state and leaves
			// the rest of the screen as it was.
			TaskStatusResp taskStatus = null;
			try 
			{				
				taskStatus = controller.getTaskStatus();
				
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			return taskStatus;
		}
	}

	/**
	 * Left empty; this screen receives balance data from the return value of
	 * fetchAccountAndPortfolio in AccountBalanceTask.
	 */
	@Override
	public void setAccountBalance(AccountBalanceEnquiryResp accountBalanceResp) {
		
		
	}

	/**
	 * Left empty; the instrument list is taken from the portfolio response in AccountBalanceTask
	 * instead.
	 */
	@Override
	public void setPortfolioInstrumentList(List<PortfolioInstrumentInfoResp> instruments) {
		
		
	}
}
