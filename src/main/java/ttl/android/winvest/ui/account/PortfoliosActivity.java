/*
 * Shows a trading account's portfolio under three header tabs: positions (instrument list, balance
 * summary and a settled-versus-market pie), allocation (per-instrument list, summary and a pie
 * that adds a settled slice) and cash (one row per balance loop). A PortfolioRefreshTask asks the
 * controller for the account and portfolio in the background; the CustomerPortfolioView callbacks
 * store the instrument list and balance in fields, and refreshCurrentTab then rebuilds the current
 * tab from those fields. When the day-end check is enabled, a DayendStatusTask runs first and
 * starts the portfolio load only if the day-end has not started; otherwise it hides the content
 * and shows an error label. Each tab's layout is inflated once and cached by its tab key, so
 * switching tabs reuses the same list views.
 */
package ttl.android.winvest.ui.account;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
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
import ttl.android.winvest.custom_control.ChartDetailsItem;
import ttl.android.winvest.custom_control.HeaderTab;
import ttl.android.winvest.custom_control.ttlChartView;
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
import ttl.android.winvest.ui.adapter.ChartViewAdapter;
import ttl.android.winvest.ui.adapter.PortfolioCashSectionListAdapter;
import ttl.android.winvest.ui.adapter.PortfolioSectionListAdapter;
import ttl.android.winvest.ui.adapter.PortfolioSectionListItem;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.model.OrderParamInfo;
import ttl.android.winvest.ui.common.model.PortfolioTabInfo;
import ttl.android.winvest.ui.common.model.PortfoliosInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * Acts as its own tab listener, list item listener and controller view, so the controller created
 * in the constructor reports results straight into this activity's fields.
 */
public class PortfoliosActivity extends ttlBaseDragActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, CustomerPortfolioView {

	/**
	 * Header checkbox that flips the sort order of the positions or allocation list; it is hidden
	 * on the cash tab and while the day-end check hides the tabs.
	 */
	private ttlCheckBox sortCheckBox;

	/**
	 * Assigned only by initCashList, so it stays null until the cash tab has been built.
	 */
	private ttlSectionRefreshListView cashListView;

	/**
	 * Tab buttons; their visibility, tag and label come from the company tab settings "Tab1",
	 * "Tab2" and "Tab3" in onCreate.
	 */
	ttlRadioButton positionTabButton;
	ttlRadioButton allocationTabButton;
	private ttlRadioButton cashTabButton;
	/**
	 * The selected tab gets lightFontColor and the others normalFontColor (see updateTabColors);
	 * both are read from the skin in onCreate.
	 */
	private int normalFontColor;
	private int lightFontColor;

	/**
	 * Shown only when DayendStatusTask reports that the day-end has started; hidden again once it
	 * reports not started.
	 */
	private ttlTextView errorMessageLabel;

	/**
	 * Last list passed to setPortfolioInstrumentList; null until the first load, in which case the
	 * positions list is built empty.
	 */
	private List<PortfolioInstrumentInfoResp> portfolioInstruments;

	/**
	 * Found in onCreate when the first tab is positions, otherwise on the first switch to the
	 * positions tab.
	 */
	ttlSectionRefreshListView stockListView;

	/**
	 * Assigned by initAllocationList each time the allocation tab is built or refreshed.
	 */
	ttlSectionRefreshListView chartListView;

	/**
	 * Holds exactly one tab view at a time; it stays hidden until the first PortfolioRefreshTask
	 * result arrives and is hidden again when the day-end has started.
	 */
	private ttlLinearLayout contentLayout;

	/**
	 * Keys are "POSITIONS", "ALLOCATION" and "CASH"; a cached view keeps its list adapters while
	 * detached.
	 */
	private Map<String, View> viewCache = new HashMap<String, View>();

	/**
	 * Compared with marketValueMode to choose the N-suffixed balance and market values, and with
	 * "X" to hide the loan outstanding row.
	 */
	private String investorTypeId;

	/**
	 * Shared by both sortable lists: updateLoginStatus and drawAllocationChart set it just before
	 * updateFooterText reads it, so the footer counts whichever list was built last.
	 */
	private int itemCount = 0;

	/**
	 * Written by the background load; when a load throws, the previous value is kept and returned.
	 */
	private AccountBalanceAndPortfolioResp accountAndPortfolio = null;

	/**
	 * Sum of non-negative instrument market values, recomputed in setPortfolioInstrumentList and
	 * used by drawAllocationChart as the base of every percentage.
	 */
	private BigDecimal totalMarketValue = BigDecimal.ZERO;

	/**
	 * Matched case-insensitively in refreshCurrentTab; any value other than "POSITIONS" or
	 * "ALLOCATION" is handled as the cash tab there.
	 */
	private String currentTab = "POSITIONS";

	/**
	 * Investor type whose N-suffixed values replace the plain ones in summaries, charts and, when
	 * the override flag is set, instrument market values.
	 */
	private final String marketValueMode = "MS";

	/**
	 * Company property; when false the marginable and settled rows are hidden and the money label
	 * is always buying power.
	 */
	private boolean accountTypeEnable = false;

	/**
	 * Company settings that switch the two pie charts on or off and enable the market value
	 * override.
	 */
	private PortfoliosInfo portfoliosInfo;

	private CustomerPortfolioController portfolioController;

	/**
	 * Both are copied from the latest balance in setAccountBalance and passed to each newly built
	 * list adapter.
	 */
	private String currencyCode;
	private String enableMargin;

	/**
	 * Null until the first load delivers a balance; the summary and chart code skip value filling
	 * while it is null.
	 */
	private AccountBalanceEnquiryResp accountBalance;

	/**
	 * When true, every initial load and most pull-to-refresh actions first go through
	 * DayendStatusTask.
	 */
	boolean dayendStartCheckEnable = false;

	/**
	 * Runs before onCreate, so only the controller, root id and company properties are set here;
	 * the two Boolean properties are unboxed, so each must be present.
	 */
	public PortfoliosActivity() {
		super(true);
		viewCache.clear();
		portfolioController = new CustomerPortfolioController(this);
		// Used in onCreate to find the root layout and apply its background.
		rootViewId = R.id.rootPortfolioLayout;
		portfoliosInfo = (PortfoliosInfo) winvest.getCompanyProperty("PortfoliosInfo");
		accountTypeEnable = (Boolean) winvest.getCompanyProperty("AccountTypeEnable");
		dayendStartCheckEnable = (Boolean) winvest.getCompanyProperty("DayendStartCheckEnable");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById below.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.portfolios_layout);

		contentLayout = (ttlLinearLayout) findViewById(R.id.linearLayoutContent);
		// Kept hidden until PortfolioRefreshTask.doStuffWithResult makes it visible.
		contentLayout.setVisibility(View.GONE);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.portfolioHeader);
		mainHeader.setHeaderTitle(R.string.portfolio_title);
		mainHeader.setHeaderLabelID("portfolio_title");

		errorMessageLabel = (ttlTextView) findViewById(R.id.label_error_message);

		attachSlidingMenu(true);

		// The radio group and tab buttons live in this header tab, so they can be looked up only
		// after it is added.
		HeaderTab tab = new HeaderTab(R.layout.portfolios_type);
		mainHeader.addHeaderTabs(tab);

		// A failure anywhere in the tab setup is logged and onCreate continues with the sort box
		// and header setup below.
		try {
			// bind Tab listener
			RadioGroup allocationTabGroup = (RadioGroup) findViewById(R.id.portfolios_type_tab_radiogrp);
			allocationTabGroup.setOnCheckedChangeListener(this);

			positionTabButton = (ttlRadioButton) findViewById(R.id.btnPosition);
			allocationTabButton = (ttlRadioButton) findViewById(R.id.btnAllocation);
			cashTabButton = (ttlRadioButton) findViewById(R.id.btnCash);

			// A disabled tab is set to GONE but still receives its tag and label.
			PortfolioTabInfo position_tab_info = winvest.getPortfolioTabInfo("Tab1");
			boolean position_enable = position_tab_info.isEnable();
			int position_visible = position_enable ? View.VISIBLE : View.GONE;
			positionTabButton
					.setBackgroundRscID("portfolio_tab_item_drawable_selector");
			positionTabButton.setVisibility(position_visible);
			positionTabButton.setTag(position_tab_info.getTag());
			positionTabButton.setLabelID(position_tab_info.getLabelID());

			PortfolioTabInfo allocation_tab_info = winvest.getPortfolioTabInfo("Tab2");
			boolean allocation_enable = allocation_tab_info.isEnable();
			int allocation_visible = allocation_enable ? View.VISIBLE : View.GONE;
			allocationTabButton
					.setBackgroundRscID("portfolio_tab_item_drawable_selector");
			allocationTabButton.setVisibility(allocation_visible);
			allocationTabButton.setTag(allocation_tab_info.getTag());
			allocationTabButton.setLabelID(allocation_tab_info.getLabelID());

			PortfolioTabInfo cash_tab_info = winvest.getPortfolioTabInfo("Tab3");
			boolean cash_enable = cash_tab_info.isEnable();
			int cash_visible = cash_enable ? View.VISIBLE : View.GONE;
			cashTabButton.setBackgroundRscID("portfolio_tab_item_drawable_selector");
			cashTabButton.setVisibility(cash_visible);
			cashTabButton.setTag(cash_tab_info.getTag());
			cashTabButton.setLabelID(cash_tab_info.getLabelID());

			// The first content shown is chosen by the tag of the position button, not by its id:
			// a tag of "POSITIONS" builds the positions layout, "ALLOCATION" the allocation
			// layout, and anything else the cash layout.
			currentTab = (String) positionTabButton.getTag();
			if ("POSITIONS".equalsIgnoreCase(currentTab)) {
				// Inflated against contentLayout without attaching, then added and cached so a
				// later switch back to this tab reuses the same view.
				View row = LayoutInflater.from(this).inflate(R.layout.portfolios_position_layout,
						contentLayout, false);
				contentLayout.addView(row);
				viewCache.put("POSITIONS", row);
				try {
					// Looked up only after the row is added, so it is found through the activity's
					// view hierarchy.
					stockListView = (ttlSectionRefreshListView) findViewById(R.id.stockTable);
					stockListView.setShowIndicator(false);
					stockListView.getRefreshableView().setOnItemClickListener(this);
					// The footer count check means the footer is added once even if this list is
					// set up again.
					if (stockListView.getRefreshableView().getFooterViewsCount() == 0) {
						View footer_view = LayoutInflater.from(this).inflate(
								R.layout.table_footer_layout, stockListView.getRefreshableView(),
								false);
						stockListView.getRefreshableView().addFooterView(footer_view);
					}
					ttlTextView footerText = (ttlTextView) stockListView.findViewById(R.id.footer_text);
					footerText.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
					stockListView.setScrollingWhileRefreshingEnabled(false);
					// A pull stamps the current date and time as the last-updated label, then
					// either re-checks the day-end status or reloads the portfolio directly.
					stockListView
							.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
								@Override
								public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
									String label = DateUtils.formatDateTime(PortfoliosActivity.this,
											System.currentTimeMillis(),
											DateUtils.FORMAT_SHOW_TIME
													| DateUtils.FORMAT_SHOW_DATE
													| DateUtils.FORMAT_ABBREV_ALL);
									refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
									if (dayendStartCheckEnable == true) {
										AbstractAsyncTask dayendTask = new DayendStatusTask();
										dayendTask.execute((Object[]) null);
										asyncTasks.add(dayendTask);
									} else {
										AbstractAsyncTask refreshTask = new PortfolioRefreshTask(
												stockListView);
										refreshTask.execute((Object[]) null);
										asyncTasks.add(refreshTask);
									}
								}
							});
					// Without the day-end check the first load starts here, and updateLoginStatus
					// immediately binds an adapter built from the still-null instrument list, so
					// the footer shows the no-items label until data arrives.
					if (dayendStartCheckEnable == false) {
						AbstractAsyncTask loadTask = new PortfolioRefreshTask(
								stockListView);
						loadTask.execute((Object[]) null);
						asyncTasks.add(loadTask);
						updateLoginStatus();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// At this point accountBalance is still null, so only row visibility and text
				// colors are applied; values are filled once the load completes.
				updatePositionSummary();
			} else if ("ALLOCATION".equalsIgnoreCase(currentTab)) {
				View row = LayoutInflater.from(this).inflate(R.layout.portfolios_allocation_layout,
						contentLayout, false);
				contentLayout.addView(row);
				viewCache.put("ALLOCATION", row);
				// The allocation list is wired before the load task is created so the task has a
				// list to end its refresh indicator on.
				initAllocationList();
				if (dayendStartCheckEnable == false) {
					AbstractAsyncTask loadTask = new PortfolioRefreshTask(chartListView);
					loadTask.execute((Object[]) null);
					asyncTasks.add(loadTask);
				}
			} else {
				View row = LayoutInflater.from(this).inflate(R.layout.portfolios_cash_layout,
						contentLayout, false);
				contentLayout.addView(row);
				viewCache.put("CASH", row);
				initCashList();
				if (dayendStartCheckEnable == false) {
					AbstractAsyncTask loadTask = new PortfolioRefreshTask(cashListView);
					loadTask.execute((Object[]) null);
					asyncTasks.add(loadTask);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		sortCheckBox = (ttlCheckBox) mainHeader.findViewById(R.id.ckbList);
		sortCheckBox.setVisibility(View.VISIBLE);
		sortCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Sorting applies only to the positions and allocation lists; on the cash tab a
				// toggle does nothing.
				if (positionTabButton.isChecked()) {
					PortfolioSectionListAdapter adapter = (PortfolioSectionListAdapter) stockListView
							.getAdapter();
					if (adapter != null) {
						// Checked gives sort code 252, unchecked 251; updateFooterText adds the
						// market-value text for 251 and the symbol text for any other code.
						int sortMode = isChecked ? 252 : 251;
						adapter.sortValueDesc(sortMode);
						// Setting the same adapter again makes the list redraw in the new order.
						stockListView.setAdapter(adapter);
						updateFooterText(sortMode, stockListView);
					}
				} else if (allocationTabButton.isChecked()) {
					ChartViewAdapter adapter = (ChartViewAdapter) chartListView.getAdapter();
					if (adapter != null) {
						// The allocation adapter uses 261 when checked and shares 251 with the
						// positions list when unchecked.
						int sortMode = isChecked ? 261 : 251;
						adapter.sortValueDesc(sortMode);
						chartListView.setAdapter(adapter);
						updateFooterText(sortMode, chartListView);
					}
				}
			}
		});

		// The matching hideFirstLoadingLayout calls are in both background tasks' result handlers.
		initFirstLoadingLayout();
		normalFontColor = skinEngineManager.getColorByRscId("sys_tab_item_normal_font_color");
		lightFontColor = skinEngineManager.getColorByRscId("sys_tab_item_light_font_color");

		// investorTypeId is read after the first load task has been created; summaries that
		// compare it run later, from the task result.
		initBottomLayout();
		investorTypeId = winvest.getCurrentTradingAccInvestorTypeID();

		ttlLinearLayout rlayout = (ttlLinearLayout) findViewById(rootViewId);
		rlayout.setBackgroundRscID("bg_market_quote");

		// The text is cleared and the label id SYSTEM003 assigned; DayendStatusTask only toggles
		// its visibility.
		errorMessageLabel.setText("");
		errorMessageLabel.setLabelID("SYSTEM003");
		errorMessageLabel.setTextColorRscID("sys_font_color");
		// The position button is highlighted here whatever tab the tags chose as the first
		// content.
		updateTabColors(R.id.btnPosition); // default tab is positions
		// With the day-end check, the sort box and tabs stay hidden until DayendStatusTask reports
		// that the day-end has not started; that task then starts the portfolio load for the
		// current tab.
		if (dayendStartCheckEnable == true) {
			RadioGroup allocationTabGroup1 = (RadioGroup) findViewById(R.id.portfolios_type_tab_radiogrp);
			sortCheckBox.setVisibility(View.GONE);
			allocationTabGroup1.setVisibility(View.GONE);
			AbstractAsyncTask dayendTask = new DayendStatusTask();
			dayendTask.execute((Object[]) null);
			asyncTasks.add(dayendTask);
		}
	}

	/**
	 * Inflates a tab layout on its first visit and reuses the cached view afterwards;
	 * contentLayout is emptied first so only this tab's view remains attached.
	 */
	private void showTabLayout(String tab, int layoutId) {
		View tabContentView = null;
		if (!viewCache.containsKey(tab)) {
			LayoutInflater inflater = LayoutInflater.from(this);
			tabContentView = inflater.inflate(layoutId, contentLayout, false);
			viewCache.put(tab, tabContentView);
		} else {
			tabContentView = viewCache.get(tab);
		}
		// The detached view stays in viewCache, so its list views and adapters survive until the
		// tab is shown again.
		contentLayout.removeAllViews();
		contentLayout.addView(tabContentView);
		// Reapplies language labels to the newly attached views.
		contentLayout.changeLanguage();
	}

	/**
	 * Called on the first build and on every allocation refresh; each call rebinds the item click
	 * and pull listeners, but the footer is added only once.
	 */
	private void initAllocationList() {
		try {
			chartListView = (ttlSectionRefreshListView) findViewById(R.id.listview_chart);
			chartListView.setShowIndicator(false);
			chartListView.getRefreshableView().setOnItemClickListener(this);
			if (chartListView.getRefreshableView().getFooterViewsCount() == 0) {
				View footer_view = LayoutInflater.from(this).inflate(R.layout.table_footer_layout,
						chartListView.getRefreshableView(), false);
				chartListView.getRefreshableView().addFooterView(footer_view);
			}
			ttlTextView footerText = (ttlTextView) chartListView.findViewById(R.id.footer_text);
			footerText.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
			chartListView.setScrollingWhileRefreshingEnabled(false);
			chartListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
				@Override
				public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
					String label = DateUtils.formatDateTime(PortfoliosActivity.this,
							System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
									| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
					refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
					AbstractAsyncTask refreshTask = new PortfolioRefreshTask(chartListView);
					refreshTask.execute((Object[]) null);
					asyncTasks.add(refreshTask);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same setup as the allocation list but with no item click listener; called on every cash
	 * refresh.
	 */
	private void initCashList() {
		try {
			cashListView = (ttlSectionRefreshListView) findViewById(R.id.cashTable);
			cashListView.setShowIndicator(false);
			if (cashListView.getRefreshableView().getFooterViewsCount() == 0) {
				View footer_view = LayoutInflater.from(this).inflate(R.layout.table_footer_layout,
						cashListView.getRefreshableView(), false);
				cashListView.getRefreshableView().addFooterView(footer_view);
			}
			ttlTextView footerText = (ttlTextView) cashListView.findViewById(R.id.footer_text);
			footerText.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
			cashListView.setScrollingWhileRefreshingEnabled(false);
			cashListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
				@Override
				public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
					String label = DateUtils.formatDateTime(PortfoliosActivity.this,
							System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
									| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
					refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
					// Like the positions list, a pull here re-checks the day-end status first when
					// that check is enabled.
					if (dayendStartCheckEnable == true) {
						AbstractAsyncTask dayendTask = new DayendStatusTask();
						dayendTask.execute((Object[]) null);
						asyncTasks.add(dayendTask);
					} else {
						AbstractAsyncTask refreshTask = new PortfolioRefreshTask(cashListView);
						refreshTask.execute((Object[]) null);
						asyncTasks.add(refreshTask);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the footer text from itemCount and the sort code. Example: itemCount 3 and sort 251
	 * give "3  " plus the items label, then "," and the market-value-desc label; itemCount 0 gives
	 * only the no-items label.
	 */
	final void updateFooterText(int sort, ttlSectionRefreshListView refreshListView) {
		try {
			TextView footerText = (ttlTextView) refreshListView.findViewById(R.id.footer_text);
			String itemText = "";
			if (itemCount == 0) {
				itemText = languageManager.getLabel("label_no_items");
			} else {
				// The singular label is used only for exactly one item in US English; every other
				// language uses the plural label.
				String itemSfx = (itemCount == 1 && preferenceManager.getLanguage() == Language.en_US) ? languageManager
						.getLabel("label_item") : languageManager.getLabel("label_items");
				itemText = itemCount + "  " + itemSfx;
			}
			// A sort description is appended only when there are at least two items, since one
			// item has no order to describe.
			if (itemCount > 1) {
				if (251 == sort) {
					itemText += "," + languageManager.getLabel("label_sort_by_marketvalue_desc");
				} else {
					itemText += "," + languageManager.getLabel("label_sort_by_symbol_desc");
				}
			}
			footerText.setText(itemText);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the positions list from portfolioInstruments, keeping the previous adapter's sort
	 * type, or 251 when no adapter was set yet.
	 */
	private void updateLoginStatus() {
		int sortingColumn = 251;
		PortfolioSectionListAdapter adapter = (PortfolioSectionListAdapter) stockListView
				.getAdapter();
		if (adapter != null) {
			sortingColumn = adapter.getCurrentSortType();
		}
		// A new adapter is created on each call, so it picks up enableMargin and currencyCode from
		// the most recent balance.
		PortfolioSectionListAdapter instrumentListAdapter = new PortfolioSectionListAdapter(PortfoliosActivity.this,
				enableMargin);
		instrumentListAdapter.setBuyPowerCurrencyCode(currencyCode);
		instrumentListAdapter.addInstruments(portfolioInstruments);
		// itemCount is set before updateFooterText runs; a null list counts as zero.
		itemCount = portfolioInstruments == null ? 0 : portfolioInstruments.size();
		View pinnedHeaderView = LayoutInflater.from(PortfoliosActivity.this).inflate(
				R.layout.table_market_selection_title, stockListView, false);
		// The pinned header view is inflated again on every rebuild.
		stockListView.getRefreshableView().setPinnedHeaderView(pinnedHeaderView);

		instrumentListAdapter.sortValueDesc(sortingColumn);
		stockListView.setAdapter(instrumentListAdapter);
		updateFooterText(sortingColumn, stockListView);
	}

	/**
	 * Shows or hides the chart image and its two color legends from the company setting, then,
	 * once a balance exists, draws a two-slice pie of today's settlement against the market value
	 * into a bitmap.
	 */
	private void drawPositionChart() {

		ImageView chartContainerView = (ImageView) findViewById(R.id.img_position_chart_container);

		boolean display = portfoliosInfo.getPortfoliosPositionChart();

		if (chartContainerView != null) {
			if (display) {
				chartContainerView.setVisibility(View.VISIBLE);
			} else {
				chartContainerView.setVisibility(View.GONE);
			}
		}

		View mktColorLabel = findViewById(R.id.label_position_mkt_color);
		if (mktColorLabel != null) {
			if (display) {
				mktColorLabel.setVisibility(View.VISIBLE);
			} else {
				mktColorLabel.setVisibility(View.GONE);
			}
		}

		View settledColorLabel = findViewById(R.id.label_position_settled_color);
		if (settledColorLabel != null) {
			if (display) {
				settledColorLabel.setVisibility(View.VISIBLE);
			} else {
				settledColorLabel.setVisibility(View.GONE);
			}
		}

		// Visibility is applied even before the first balance arrives; drawing needs a balance.
		if (accountBalance == null) {
			return;
		}

		if (!display) {
			return;
		}

		// 105 dp is converted to pixels and used as both the width and height of the bitmap.
		int size = Utils.dip2px(winvest, 105.0F); // set the width of the bitmap

		if (chartContainerView != null) {

			Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

			BigDecimal marketVal;
			// For investor type "MS" the N-suffixed market value is charted.
			if (marketValueMode.equalsIgnoreCase(investorTypeId)) {
				marketVal = accountBalance.getMarketValueN();
			} else {
				marketVal = accountBalance.getMarketValue();
			}

			BigDecimal settledPortion = BigDecimal.ZERO;
			BigDecimal marketValuePortion = BigDecimal.ZERO;

			BigDecimal settledAmount = accountBalance.getTodaySettlement();
			// Null or negative amounts are clamped to zero so both portions stay between 0 and 1.
			if (settledAmount == null || BigDecimal.ZERO.compareTo(settledAmount) > 0) {
				settledAmount = BigDecimal.ZERO;
			}
			if (marketVal == null || BigDecimal.ZERO.compareTo(marketVal) > 0) {
				marketVal = BigDecimal.ZERO;
			}
			BigDecimal totalValue = marketVal.add(settledAmount);
			List<ChartDetailsItem> chartData = new ArrayList<ChartDetailsItem>();

			ChartDetailsItem settledItem = new ChartDetailsItem();
			// When both amounts are zero, the total is zero and both slices keep a zero portion.
			if (totalValue != null && totalValue.compareTo(BigDecimal.ZERO) != 0) {
				// divide
				settledPortion = settledAmount.divide(totalValue, 6, BigDecimal.ROUND_UP);
				marketValuePortion = marketVal.divide(totalValue, 6, BigDecimal.ROUND_UP);
			}

			String itemPercentagneString = FormatManager.PriceQtyFormatter.toPercentageString(settledPortion, 2);
			settledItem.setPercentString(itemPercentagneString);
			settledItem.setPercentValue(settledPortion);
			settledItem.setStockName(languageManager.getLabel("label_settled"));
			// Sequence "0" colors the settled slice and "1" the market value slice; each legend
			// label is painted with the same color as its slice.
			int color = Utils.getColorBySeq("0");
			settledColorLabel.setBackgroundColor(color);
			settledItem.setColor(color);
			chartData.add(settledItem);

			ChartDetailsItem item = new ChartDetailsItem();

			itemPercentagneString = FormatManager.PriceQtyFormatter.toPercentageString(marketValuePortion, 2);
			item.setPercentString(itemPercentagneString);
			item.setPercentValue(marketValuePortion);

			int themeColor = Utils.getColorBySeq("1");
			mktColorLabel.setBackgroundColor(themeColor);

			item.setColor(themeColor);
			chartData.add(item);

			// The chart view is never attached to the layout; it is drawn directly onto a canvas
			// over the bitmap, which the ImageView then shows.
			ttlChartView chartView = new ttlChartView(this);
			chartView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
			chartView.setGeometry(size, size, 2, 2, 2, 2);
			chartView.setChartData(chartData);
			chartView.invalidate();
			chartView.draw(new Canvas(b));

			chartContainerView.setImageBitmap(null);
			chartContainerView.setImageBitmap(b);
		}
	}

	/**
	 * Builds the allocation list with one item per instrument and, if the chart is enabled, a pie
	 * that adds a settled slice before the instruments; percentages are shares of instrument value
	 * plus settled amount.
	 */
	private void drawAllocationChart() {

		ImageView chartContainerView = (ImageView) findViewById(R.id.img_allocation_chart_container);

		boolean display = portfoliosInfo.getPortfoliosAllocationChart();

		View settledColorLabel = findViewById(R.id.label_allocation_settled_color);
		if (settledColorLabel != null) {
			if (display) {
				settledColorLabel.setVisibility(View.VISIBLE);
			} else {
				settledColorLabel.setVisibility(View.GONE);
			}
		}

		if (chartContainerView != null) {
			if (display) {
				chartContainerView.setVisibility(View.VISIBLE);
			} else {
				chartContainerView.setVisibility(View.GONE);
			}
		}

		// Needs both the balance and the instrument list; until both have arrived only visibility
		// is updated.
		if (accountBalance == null || portfolioInstruments == null) {
			return;
		}

		int size = Utils.dip2px(winvest, 105.0F); // set the width of the bitmap

		if (chartContainerView != null) {

			Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

			// Starts from the total computed in setPortfolioInstrumentList, which used the same
			// override rule as the loop below.
			BigDecimal total = totalMarketValue;

			List<ChartDetailsItem> chartData = new ArrayList<ChartDetailsItem>();

			BigDecimal settledAmount = BigDecimal.ZERO;
			// Today's settlement counts only for account type "C"; for other types the settled
			// slice is zero.
			if ("C".equalsIgnoreCase(preferenceManager.getAccountType())) {
				settledAmount = accountBalance.getTodaySettlement();
			}
			if (settledAmount == null || BigDecimal.ZERO.compareTo(settledAmount) > 0) {
				settledAmount = BigDecimal.ZERO;
			}
			if (total == null || BigDecimal.ZERO.compareTo(total) > 0) {
				total = BigDecimal.ZERO;
			}
			// Example: instruments worth 3000 and 1000 on a "C" account with 1000 settled give a
			// total of 5000, so the rows read 60% and 20% and the settled slice 20%.
			total = total.add(settledAmount);

			BigDecimal itemPercent = BigDecimal.ZERO;
			ChartDetailsItem settledItem = new ChartDetailsItem();
			// The settled item is always tagged with the HKEX market and the HKD currency label.
			settledItem.setMarketID(MarketID.HKEX);
			settledItem.setCurrency(languageManager.getLabel("label_currency_hkd"));
			settledItem.setMarketValue(settledAmount);
			if (total != null && total.compareTo(BigDecimal.ZERO) != 0) {
				// divide
				itemPercent = settledAmount.divide(total, 6, BigDecimal.ROUND_UP);
			}

			String pctStr = FormatManager.PriceQtyFormatter.toPercentageString(itemPercent, 2);
			settledItem.setPercentString(pctStr);
			settledItem.setPercentValue(itemPercent);
			settledItem.setStockName(languageManager.getLabel("label_settled"));
			int color = Utils.getColorBySeq("0");
			settledColorLabel.setBackgroundColor(color);
			settledItem.setColor(color);

			// Starts at 1 so instrument colors follow the settled slice's sequence "0".
			int index = 1;
			for (PortfolioInstrumentInfoResp instrument : portfolioInstruments) {
				ChartDetailsItem item = new ChartDetailsItem();
				// An instrument that throws is logged and left out, and index is not advanced, so
				// the remaining colors stay consecutive.
				try {
					item.setMarketID(MarketID.getMarketIDbyName(instrument.getMarketID()));
					item.setCurrency(instrument.getCurrencyID());
					item.setStockCode(instrument.getInstrumentID());
					if (preferenceManager.getLanguage() == Language.zh_TW
							|| preferenceManager.getLanguage() == Language.zh_CN) {
						item.setStockName(instrument.getInstrumentChineseShortName());
					} else {
						item.setStockName(instrument.getInstrumentShortName());
					}

					BigDecimal marketValue;

					marketValue = Utils.parseBigDecimal(instrument.getMarketValue());

					// if company property is marketValueOverride true
					// then replace market with marketValueN
					if (portfoliosInfo.getPortfoliosMarketValueOverride()
							&& marketValueMode.equalsIgnoreCase(investorTypeId)) {
						marketValue = Utils.parseBigDecimal(instrument.getMarketValueN());
					}

					// The list shows the parsed value as it is; only the percentage below uses the
					// clamped value.
					item.setMarketValue(marketValue);

					// set color
					item.setColor(Utils.getColorBySeq(String.valueOf(index)));

					itemPercent = BigDecimal.ZERO;
					// calculate percentage
					if (total != null && total.compareTo(BigDecimal.ZERO) != 0) {
						if (marketValue == null || BigDecimal.ZERO.compareTo(marketValue) > 0) {
							marketValue = BigDecimal.ZERO;
						}
						// divide
						itemPercent = marketValue.divide(total, 6, BigDecimal.ROUND_UP);
					}

					String itemPercentagneString = FormatManager.PriceQtyFormatter
							.toPercentageString(itemPercent, 2);
					item.setPercentString(itemPercentagneString);
					item.setPercentValue(itemPercent);
					chartData.add(item);
					index++;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Keeps the sort chosen on the previous adapter, or 251 when none exists.
			int sortingColumn = 251;
			ChartViewAdapter adapter = (ChartViewAdapter) chartListView.getAdapter();
			if (adapter != null) {
				sortingColumn = adapter.getCurrentSortType();
			}

			// Counts only instruments; the settled item is not in the list.
			itemCount = chartData.size();
			// Display mode 1025 is the starting mode; onItemClick switches between 1025 and 1026.
			adapter = new ChartViewAdapter(PortfoliosActivity.this, chartData,
					1025, currencyCode);
			View pinnedHeaderView = LayoutInflater.from(PortfoliosActivity.this).inflate(
					R.layout.table_market_selection_title, chartListView, false);
			chartListView.getRefreshableView().setPinnedHeaderView(pinnedHeaderView);
			adapter.sortValueDesc(sortingColumn);
			chartListView.setAdapter(adapter);
			updateFooterText(sortingColumn, chartListView);

			// With the chart turned off the list stays and only the pie is left out.
			if (!display) {
				return;
			}

			// The settled slice goes first so it takes the first chart position and color sequence
			// "0".
			List<ChartDetailsItem> newData = new ArrayList<ChartDetailsItem>();
			newData.add(settledItem);
			newData.addAll(chartData);
			ttlChartView chartView = new ttlChartView(this);
			chartView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
			chartView.setGeometry(size, size, 2, 2, 2, 2);
			chartView.setChartData(newData);
			chartView.invalidate();
			chartView.draw(new Canvas(bitmap));

			chartContainerView.setImageBitmap(null);
			chartContainerView.setImageBitmap(bitmap);
		}
	}

	/**
	 * Fills the positions summary: row visibility by account type, then values from the balance
	 * when one exists, then label colors, then the position chart. Any failed lookup ends the
	 * method early, skipping the later steps, including the chart.
	 */
	private void updatePositionSummary() {
		try {
			String accountType = preferenceManager.getAccountType();

			int marginableValueVisibility = View.GONE;
			int layoutSettledVisibility = View.GONE;

			// With account types disabled both optional rows stay hidden; type "C" shows the
			// settled row and hides the marginable row, every other type does the reverse.
			if (accountTypeEnable) {
				marginableValueVisibility = accountType.equalsIgnoreCase("C") ? View.GONE
						: View.VISIBLE;
				layoutSettledVisibility = accountType.equalsIgnoreCase("C") ? View.VISIBLE
						: View.GONE;
			}
			ttlTextView marginCallLabel = (ttlTextView) findViewById(R.id.label_position_margin_call);
			ttlTextView currencyLabel = (ttlTextView) findViewById(R.id.label_position_currency);
			TextView marginCallValueLabel = (ttlTextView) findViewById(R.id.label_position_margin_call_value);
			ttlTextView withdrawableLabel = (ttlTextView) findViewById(R.id.label_position_withdrawable);
			ttlTextView withdrawableValueLabel = (ttlTextView) findViewById(R.id.label_position_withdrawable_value);
			ttlTextView totalMarketValueLabel = (ttlTextView) findViewById(R.id.label_position_total_marketvalue);
			ttlTextView totalMarketValueValueLabel = (ttlTextView) findViewById(R.id.label_position_total_marketvalue_value);
			ttlTextView marginableValueLabel = (ttlTextView) findViewById(R.id.label_position_marginable_value);
			ttlTextView marginableValueValueLabel = (ttlTextView) findViewById(R.id.label_position_marginable_value_value);
			ttlTextView loanoutstandingLabel = (ttlTextView) findViewById(R.id.label_position_loanoutstanding);
			ttlTextView loanoutstandingValueLabel = (ttlTextView) findViewById(R.id.label_position_loanoutstanding_value);
			ttlTextView settledLabel = (ttlTextView) findViewById(R.id.label_position_settled);
			ttlTextView settledValueLabel = (ttlTextView) findViewById(R.id.label_position_settled_value);

			View layoutMarginableValueVisibility = findViewById(R.id.layout_position_marginable);
			View settledLayout = findViewById(R.id.layout_position_settled);
			View loanoutstandingLayout = findViewById(R.id.layout_position_loanoutstanding);

			layoutMarginableValueVisibility.setVisibility(marginableValueVisibility);
			settledLayout.setVisibility(layoutSettledVisibility);

			// Investor type "X" hides the loan outstanding row; every other type shows it.
			loanoutstandingLayout.setVisibility("X".equalsIgnoreCase(investorTypeId) ? View.GONE
					: View.VISIBLE);

			if (accountBalance != null) {

				// Investor type "MS" uses the N-suffixed market value; all others use the plain
				// value.
				BigDecimal marketValue = marketValueMode
						.equalsIgnoreCase(investorTypeId) ? accountBalance.getMarketValueN()
						: accountBalance.getMarketValue();
				String marketValueString = FormatManager.PriceQtyFormatter.formatPrice(
						marketValue, amountFormat);
				if (totalMarketValueValueLabel != null) {
					totalMarketValueValueLabel.setText(marketValueString);
				}

				if (withdrawableValueLabel != null) {
					String withdrawableValue = FormatManager.PriceQtyFormatter.formatPrice(
							accountBalance.getWithdrawableAmount(), amountFormat);
					withdrawableValueLabel.setText(withdrawableValue);
				}

				BigDecimal todaySettlement = accountBalance.getTodaySettlement();

				if (settledValueLabel != null) {
					String todaySettlementString = FormatManager.PriceQtyFormatter.formatPrice(
							todaySettlement, amountFormat);
					settledValueLabel.setText(todaySettlementString);
				}

				String _currencyId = accountBalance.getCurrencyId();

				String _label = languageManager.getLabel(_currencyId);

				currencyLabel.setText("(" + _label + ")");

				String labelId;
				// The label reads buying power unless account types are enabled and the account is
				// not "C", in which case it reads margin call.
				if (!accountTypeEnable) {
					labelId = "label_buying_power";
				} else {
					labelId = accountType.equalsIgnoreCase("C") ? "label_buying_power"
							: "label_margin_call";
				}
				marginCallLabel.setText(languageManager.getLabel(labelId));
				marginCallLabel.setLabelID(labelId);
				BigDecimal buyingPower = accountBalance.getBuyingPower();

				// With account types enabled, a non-"C" account shows the margin call in place of
				// buying power, clamped at zero: a margin call of -500 is shown as 0.
				if (accountTypeEnable) {
					BigDecimal marginCall = marketValueMode
							.equalsIgnoreCase(investorTypeId) ? accountBalance.getMarginCallN()
							: accountBalance.getMarginCall();
					if (BigDecimal.ZERO.compareTo(marginCall) > 0) {
						marginCall = BigDecimal.ZERO;
					}

					buyingPower = accountType.equalsIgnoreCase("C") ? accountBalance
							.getBuyingPower() : marginCall;
				}

				// Account type "M" shows this value in red whether or not account types are
				// enabled; every other type uses the normal font color.
				int color = accountType.equalsIgnoreCase("M") ? skinEngineManager
						.getColorByRscId("sys_font_color_red") : skinEngineManager
						.getColorByRscId("sys_font_color");
				String buyingPowerString = FormatManager.PriceQtyFormatter.formatPrice(buyingPower,
						amountFormat);
				marginCallValueLabel.setText(buyingPowerString);
				marginCallValueLabel.setTextColor(color);

				BigDecimal marginableValue = marketValueMode.equalsIgnoreCase(investorTypeId) ? accountBalance
						.getMarginableValueN() : accountBalance.getMarginableValue();
				if (marginableValueValueLabel != null) {
					String marginableValuefmt = FormatManager.PriceQtyFormatter.formatPrice(
							marginableValue, amountFormat);
					marginableValueValueLabel.setText(marginableValuefmt);
				}

				// Unlike the other values, investor type "MS" takes getLoanOutStanding and every
				// other type takes getLoanOutStandingF.
				String loanout = FormatManager.PriceQtyFormatter
						.formatPrice(
								marketValueMode.equalsIgnoreCase(investorTypeId) ? accountBalance
										.getLoanOutStanding()
										: accountBalance.getLoanOutStandingF(), amountFormat);
				loanoutstandingValueLabel.setText(loanout);
			}

			// Text colors are applied even when no balance has loaded yet.
			marginCallLabel.setTextColorRscID("sys_label_text_font_color");
			currencyLabel.setTextColorRscID("sys_value_text_font_color");
			withdrawableLabel.setTextColorRscID("sys_label_text_font_color");
			withdrawableValueLabel.setTextColorRscID("sys_value_text_font_color");
			totalMarketValueLabel.setTextColorRscID("sys_label_text_font_color");
			totalMarketValueValueLabel.setTextColorRscID("sys_value_text_font_color");
			loanoutstandingLabel.setTextColorRscID("sys_label_text_font_color");
			loanoutstandingValueLabel.setTextColorRscID("sys_value_text_font_color");
			settledLabel.setTextColorRscID("sys_label_text_font_color");
			settledValueLabel.setTextColorRscID("sys_value_text_font_color");
			marginableValueLabel.setTextColorRscID("sys_label_text_font_color");
			marginableValueValueLabel.setTextColorRscID("sys_value_text_font_color");

			// The chart is drawn last, after the summary labels are filled.
			drawPositionChart();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds whichever tab currentTab names from the stored balance and instruments; called
	 * after every completed load and on every tab switch.
	 */
	private void refreshCurrentTab() {
		try {
			if (currentTab.equalsIgnoreCase("POSITIONS")) {
				updateLoginStatus();
				updatePositionSummary();
			} else if (currentTab.equalsIgnoreCase("ALLOCATION")) {
				// The allocation list is set up again before its summary and chart are filled, so
				// chartListView refers to the attached allocation view.
				initAllocationList();
				try {

					String accountType = preferenceManager.getAccountType();

					int marginableValueVisibility = View.GONE;
					int layoutSettledVisibility = View.GONE;

					// Same visibility rules as the positions summary, applied to the allocation
					// view ids.
					if (accountTypeEnable) {
						marginableValueVisibility = accountType.equalsIgnoreCase("C") ? View.GONE
								: View.VISIBLE;
						layoutSettledVisibility = accountType.equalsIgnoreCase("C") ? View.VISIBLE
								: View.GONE;
					}
					ttlTextView marginCallLabel = (ttlTextView) findViewById(R.id.label_allocation_margin_call);
					TextView currencyLabel = (ttlTextView) findViewById(R.id.label_allocation_currency);
					TextView marginCallValueLabel = (ttlTextView) findViewById(R.id.label_allocation_margin_call_value);
					TextView withdrawableValueLabel = (ttlTextView) findViewById(R.id.label_allocation_withdrawable_value);
					TextView totalMarketValueValueLabel = (ttlTextView) findViewById(R.id.label_allocation_total_marketvalue_value);
					TextView marginableValueValueLabel = (ttlTextView) findViewById(R.id.label_allocation_marginable_value_value);
					TextView loanoutstandingValueLabel = (ttlTextView) findViewById(R.id.label_allocation_loanoutstanding_value);
					TextView settledValueLabel = (ttlTextView) findViewById(R.id.label_allocation_settled_value);

					View layoutMarginableValueVisibility = findViewById(R.id.layout_allocation_marginable);
					View settledLayout = findViewById(R.id.layout_allocation_settled);
					View loanoutstandingFeeLayout = findViewById(R.id.layout_allocation_loanoutstanding);

					settledLayout.setVisibility(layoutSettledVisibility);
					// Only the marginable row is null-checked; the other allocation views are used
					// directly.
					if (layoutMarginableValueVisibility != null) {
						layoutMarginableValueVisibility.setVisibility(marginableValueVisibility);
					}

					loanoutstandingFeeLayout
							.setVisibility("X".equalsIgnoreCase(investorTypeId) ? View.GONE
									: View.VISIBLE);

					if (accountBalance != null) {

						BigDecimal marketValue = marketValueMode.equalsIgnoreCase(investorTypeId) ? accountBalance
								.getMarketValueN() : accountBalance.getMarketValue();
						totalMarketValueValueLabel.setText(FormatManager.PriceQtyFormatter
								.formatPrice(marketValue, amountFormat));
						withdrawableValueLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
								accountBalance.getWithdrawableAmount(), amountFormat));
						BigDecimal todaySettlement = accountBalance.getTodaySettlement();
						settledValueLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
								todaySettlement, amountFormat));

						String _currencyId = accountBalance.getCurrencyId();

						String _label = languageManager.getLabel(_currencyId);

						currencyLabel.setText("(" + _label + ")");

						String labelId;
						if (!accountTypeEnable) {
							labelId = "label_buying_power";
						} else {
							labelId = accountType.equalsIgnoreCase("C") ? "label_buying_power"
									: "label_margin_call";
						}
						marginCallLabel.setText(languageManager.getLabel(labelId));
						marginCallLabel.setLabelID(labelId);
						BigDecimal buyingPower = accountBalance.getBuyingPower();

						if (accountTypeEnable) {
							BigDecimal marginCall = marketValueMode
									.equalsIgnoreCase(investorTypeId) ? accountBalance
									.getMarginCallN() : accountBalance.getMarginCall();
							if (BigDecimal.ZERO.compareTo(marginCall) > 0) {
								marginCall = BigDecimal.ZERO;
							}

							buyingPower = accountType.equalsIgnoreCase("C") ? accountBalance
									.getBuyingPower() : marginCall;
						}

						// As on the positions tab, account type "M" turns the value red.
						int marginCallColor = accountType.equalsIgnoreCase("M") ? skinEngineManager
								.getColorByRscId("sys_font_color_red") : skinEngineManager
								.getColorByRscId("sys_font_color");
						marginCallValueLabel.setText(FormatManager.PriceQtyFormatter.formatPrice(
								buyingPower, amountFormat));
						marginCallValueLabel.setTextColor(marginCallColor);

						marginableValueValueLabel
								.setText(FormatManager.PriceQtyFormatter
										.formatPrice(
												marketValueMode.equalsIgnoreCase(investorTypeId) ? accountBalance
														.getMarginableValueN()
														: accountBalance.getMarginableValue(),
												amountFormat));
						// loanoutstanding value
						loanoutstandingValueLabel
								.setText(FormatManager.PriceQtyFormatter
										.formatPrice(
												marketValueMode.equalsIgnoreCase(investorTypeId) ? accountBalance
														.getLoanOutStanding()
														: accountBalance.getLoanOutStandingF(),
												amountFormat));
					}

					// The chart and list come after the summary, so a failure in the summary skips
					// them.
					drawAllocationChart();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// The cash tab lists the balance's loop entries and has no sort; its footer counts
				// the loops directly and leaves itemCount untouched.
				initCashList();
				if (accountBalance != null) {
					List<AccountBalanceLoopResp> loops = accountBalance.getAccountBalanceLoopList();
					// init cash section list
					PortfolioCashSectionListAdapter cashSectionListAdapter = new PortfolioCashSectionListAdapter(this);
					cashSectionListAdapter.addCashItems(loops);
					View pinnedHeaderView = LayoutInflater.from(PortfoliosActivity.this).inflate(
							R.layout.table_market_selection_title, cashListView, false);
					cashListView.getRefreshableView().setPinnedHeaderView(pinnedHeaderView);
					cashListView.setAdapter(cashSectionListAdapter);
					TextView footerText = (ttlTextView) cashListView.findViewById(R.id.footer_text);
					String itemText = "";
					// A null or empty loop list shows the no-items label.
					if (loops == null || loops.size() == 0) {
						itemText = languageManager.getLabel("label_no_items");
					} else {
						String itemSfx = (loops.size() == 1 && preferenceManager.getLanguage() == Language.en_US) ? languageManager
								.getLabel("label_item") : languageManager.getLabel("label_items");
						itemText = loops.size() + "  " + itemSfx;
					}
					footerText.setText(itemText);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Highlights the selected tab button and resets the other two; an unknown id leaves all colors
	 * unchanged.
	 */
	private void updateTabColors(int buttonID) {
		switch (buttonID) {
			case R.id.btnPosition:
				positionTabButton.setTextColor(lightFontColor);
				allocationTabButton.setTextColor(normalFontColor);
				cashTabButton.setTextColor(normalFontColor);
				break;
			case R.id.btnAllocation:
				positionTabButton.setTextColor(normalFontColor);
				allocationTabButton.setTextColor(lightFontColor);
				cashTabButton.setTextColor(normalFontColor);
				break;
			case R.id.btnCash:
				positionTabButton.setTextColor(normalFontColor);
				allocationTabButton.setTextColor(normalFontColor);
				cashTabButton.setTextColor(lightFontColor);
				break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// In each case the tab view is attached first, so the later lookups and refresh find that
		// tab's views.
		switch (checkedId) {
			case R.id.btnPosition:
				showTabLayout("POSITIONS", R.layout.portfolios_position_layout);
				currentTab = "POSITIONS";
				// The positions list is looked up here only when the first tab shown was not
				// positions, and only its item click listener is bound.
				if (stockListView == null) {
					stockListView = (ttlSectionRefreshListView) findViewById(R.id.stockTable);
					stockListView.getRefreshableView().setOnItemClickListener(this);
				}
				updateLoginStatus();
				sortCheckBox.setVisibility(View.VISIBLE);
				refreshCurrentTab();
				break;
			case R.id.btnAllocation:
				showTabLayout("ALLOCATION", R.layout.portfolios_allocation_layout);
				currentTab = "ALLOCATION";
				sortCheckBox.setVisibility(View.VISIBLE);
				refreshCurrentTab();
				break;
			case R.id.btnCash:
				showTabLayout("CASH", R.layout.portfolios_cash_layout);
				currentTab = "CASH";
				// INVISIBLE rather than GONE keeps the checkbox's space in the header on the cash
				// tab.
				sortCheckBox.setVisibility(View.INVISIBLE);
				refreshCurrentTab();
				break;
		}

		updateTabColors(checkedId);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	/**
	 * On the allocation tab a tap switches the list between display modes 1025 and 1026, keeping
	 * its items and sort; on the positions tab it gathers order details from the tapped row's tag.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
		if (allocationTabButton.isChecked()) {
			ChartViewAdapter adapter = (ChartViewAdapter) chartListView.getAdapter();
			if (adapter != null) {
				int sortingColumn = adapter.getCurrentSortType();
				// toggle the display mode of the chart list
				if (1025 == adapter.getDisplayMode()) {
					// A new adapter is built from the same chart items, and the current sort is
					// reapplied because a new adapter starts unsorted.
					adapter = new ChartViewAdapter(PortfoliosActivity.this,
							adapter.getChartDetailsItems(), 1026,
							currencyCode);
					adapter.sortValueDesc(sortingColumn);
					chartListView.setAdapter(adapter);
				} else {
					adapter = new ChartViewAdapter(PortfoliosActivity.this,
							adapter.getChartDetailsItems(), 1025,
							currencyCode);
					adapter.sortValueDesc(sortingColumn);
					chartListView.setAdapter(adapter);
				}
			}
		} else if (positionTabButton.isChecked()) {
			// The row's tag carries the list item; rows without one, such as the footer, are
			// ignored.
			PortfolioSectionListItem selectItem = (PortfolioSectionListItem) v.getTag();
			if (selectItem != null) {
				OrderInfoResp orderInfo = new OrderInfoResp();
				MarketID marketId = selectItem.getMarketID();
				if (marketId != null) {
					OrderParamInfo orderParamInfo = winvest.getOrderParamInfo(marketId.getCode());
					// A market with no order settings, or one whose settings disallow placing
					// orders, ends the tap here.
					if (orderParamInfo == null || !orderParamInfo.getPlaceOrder()) {
						return;
					}
					orderInfo.setMarketID(marketId.getCode());
				}
				PortfolioInstrumentInfoResp instrument = selectItem.getInstrument();
				if (instrument != null) {
					// Price comes from the nominal price and quantity from the tradable quantity
					// as a whole number.
					orderInfo.setPrice(instrument.getNominalPrice().toString());
					orderInfo.setQty(Utils.trim(Long.valueOf(instrument.getTradableQty().longValue())));
				}
				orderInfo.setCurrencyID(selectItem.getCurrency());
				orderInfo.setInstrumentID(selectItem.getInstrumentCode());
			}
		}
	}

	/**
	 * Stores the instrument list and recomputes the total market value used by
	 * drawAllocationChart; a null list is stored but keeps the previous total.
	 */
	@Override
	public void setPortfolioInstrumentList(List<PortfolioInstrumentInfoResp> instrumentList) {
		this.portfolioInstruments = instrumentList;
		if (portfolioInstruments != null) {
			totalMarketValue = BigDecimal.ZERO;
			// calculate total market value to calculate the
			// current portfolio item's percentage
			for (PortfolioInstrumentInfoResp instrument : portfolioInstruments) {
				BigDecimal marketValue = Utils.parseBigDecimal(instrument.getMarketValue());

				// if company property is marketValueOverride true
				// then replace market with marketValueN
				if (portfoliosInfo.getPortfoliosMarketValueOverride()
						&& marketValueMode.equalsIgnoreCase(investorTypeId)) {
					marketValue = Utils.parseBigDecimal(instrument.getMarketValueN());
				}

				// Example: values 1000, -200 and an unparsable one add up to 1000, since negatives
				// and nulls count as zero.
				if (marketValue == null || BigDecimal.ZERO.compareTo(marketValue) > 0) {
					marketValue = BigDecimal.ZERO;
				}
				totalMarketValue = totalMarketValue.add(marketValue);
			}

		}
	}

	/**
	 * A null balance is stored, but the previous currency code and margin flag are kept.
	 */
	@Override
	public void setAccountBalance(AccountBalanceEnquiryResp accountBalance) {
		this.accountBalance = accountBalance;
		if (accountBalance != null) {
			currencyCode = accountBalance.getCurrencyId();
			enableMargin = accountBalance.getEnableMargin();
		}
	}

	/**
	 * Loads the account and portfolio in the background, then rebuilds the current tab and ends
	 * the pull indicator of the list it was created with.
	 */
	final class PortfolioRefreshTask extends RefreshListAsyncTask {

		private ttlSectionRefreshListView refreshListView;

		@Override
		public Object doInBackground(Object[] arg0) {
			// The returned value is not read by doStuffWithResult, which rebuilds from the fields
			// filled through the view callbacks.
			return loadAccountAndPortfolio();
		}

		@Override
		public void doStuffWithResult(Object result) {
			try {
				// The loading layout is hidden and the content shown before the rebuild, so the
				// first result makes the tab visible.
				hideFirstLoadingLayout();
				contentLayout.setVisibility(View.VISIBLE);
				refreshCurrentTab();
				refreshListView.onRefreshComplete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public PortfolioRefreshTask(ttlSectionRefreshListView pullToRefresh) {
			refreshListView = pullToRefresh;
		}

		/**
		 * If the controller throws, the exception is logged and the previous result is returned.
		 */
		private AccountBalanceAndPortfolioResp loadAccountAndPortfolio() {
			try {
				accountAndPortfolio = portfolioController.getAccountAndPortfolio();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return accountAndPortfolio;
		}
	}

	/**
	 * Fetches the day-end task status and, depending on it, either starts the portfolio load for
	 * the current tab or shows the error label in place of the content.
	 */
	final class DayendStatusTask extends RefreshListAsyncTask {

		@Override
		public Object doInBackground(Object[] arg0) {
			return loadTaskStatus();
		}

		@Override
		public void doStuffWithResult(Object result) {
			// A failed status load yields null here, so getDayendStarted throws inside the try;
			// the error is logged and the loading and pull indicators are ended.
			TaskStatusResp dayendStatus = (TaskStatusResp) result;
			try {
				RadioGroup allocationTabGroup2 = (RadioGroup) findViewById(R.id.portfolios_type_tab_radiogrp);
				// Day-end not started: the sort box, tabs and content are brought back and a
				// PortfolioRefreshTask is created for the list of the current tab.
				if (dayendStatus.getDayendStarted() == false) {
					sortCheckBox.setVisibility(View.VISIBLE);
					allocationTabGroup2.setVisibility(View.VISIBLE);
					errorMessageLabel.setVisibility(View.GONE);
					// The portfolio is reloaded for whichever tab is current.
					if (currentTab.equalsIgnoreCase("POSITIONS")) {
						AbstractAsyncTask portfolioTask = new PortfolioRefreshTask(stockListView);
						portfolioTask.execute((Object[]) null);
						asyncTasks.add(portfolioTask);
					} else if (currentTab.equalsIgnoreCase("ALLOCATION")) {
						AbstractAsyncTask portfolioTask = new PortfolioRefreshTask(chartListView);
						portfolioTask.execute((Object[]) null);
						asyncTasks.add(portfolioTask);
					} else if (currentTab.equalsIgnoreCase("CASH")) {
						AbstractAsyncTask portfolioTask = new PortfolioRefreshTask(cashListView);
						portfolioTask.execute((Object[]) null);
						asyncTasks.add(portfolioTask);
					}
				} else {
					// Day-end started: indicators are ended, and the content, sort box and tabs
					// are hidden behind the error label.
					hideFirstLoadingLayout();
					if (stockListView != null)
						stockListView.onRefreshComplete();
					if (cashListView != null)
						cashListView.onRefreshComplete();

					contentLayout.setVisibility(View.GONE);
					sortCheckBox.setVisibility(View.GONE);
					allocationTabGroup2.setVisibility(View.GONE);
					errorMessageLabel.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logr.e("**************LoadTaskStatusTask*****************:" + e.toString());
				hideFirstLoadingLayout();
				if (stockListView != null)
					stockListView.onRefreshComplete();
				if (cashListView != null)
					cashListView.onRefreshComplete();
			}
		}

		/**
		 * Returns null when the controller throws.
		 */
		private TaskStatusResp loadTaskStatus() {
			TaskStatusResp taskStatusResp = null;
			try {
				taskStatusResp = portfolioController.getTaskStatus();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return taskStatusResp;
		}
	}
}
