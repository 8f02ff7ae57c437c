/*
 * Shows a trading account's portfolio as a positions tab (holdings plus total market value) and a
 * cash tab (balances per currency), each a pull-to-refresh sectioned list. The activity passes
 * itself as the view to CustomerPortfolioController, and its view-interface setters store the
 * instruments, the balance and the derived totals in fields. AccountPortfolioLoadTask fetches in
 * the background, then rebuilds whichever tab currentTab names from those fields. When the day-end
 * check is enabled, TaskStatusLoadTask runs first: it starts the portfolio load only if day-end
 * has not started, and otherwise hides the tabs and shows the error label. Tab content views are
 * inflated lazily and cached in tabViews, so switching tabs swaps cached views rather than
 * reinflating them.
 */
package ttl.android.winvest.ui.account;

import android.os.AsyncTask;
import android.os.Bundle;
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
import ttl.android.winvest.ui.adapter.PortfolioAccBalSectionListAdapter;
import ttl.android.winvest.ui.adapter.PortfolioSectionListAdapter;
import ttl.android.winvest.ui.adapter.PortfolioSectionListItem;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.model.PortfolioTabInfo;
import ttl.android.winvest.ui.common.model.PortfoliosInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class PortfoliosLusoActivity extends ttlBaseDragActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener,
		CustomerPortfolioView {

	/**
	 * Sort codes passed to the positions adapter's sortValueDesc and checked in updateFooterText;
	 * market value is the default when no adapter exists yet, and the header checkbox picks
	 * quantity when checked.
	 */
	final static int SORT_TYPE_MARKVALUE_DESC = 251;
	final static int SORT_TYPE_QTYVALUE_DESC = 252;
	/**
	 * Header checkbox that toggles the positions sort between market value and quantity; it is
	 * hidden on the cash tab and while the day-end gate is closed.
	 */
	private ttlCheckBox listCheckBox;
	ttlSectionRefreshListView positionListView;
	ttlRadioButton positionTabButton;
	private ttlRadioButton allocationTabButton;
	private ttlSectionRefreshListView cashListView;
	private int normalTabColor;
	private ttlRadioButton cashTabButton;
	private int selectedTabColor;

	private ttlTextView errorMessageLabel;
	private ttlLinearLayout contentLayout;
	private AccountBalanceEnquiryResp accountBalance;
	private List<PortfolioInstrumentInfoResp> portfolioInstruments;
	private String investorTypeId;
	private String currencyCode;
	private String marginFlag;
	/**
	 * Caches inflated tab roots under "POSITIONS" or "CASH", so switchTabContent reuses the same
	 * view tree and the list views found in it stay valid.
	 */
	private Map<String, View> tabViews = new HashMap<String, View>();
	/**
	 * Number of positions last rendered, set in populatePositions and read by updateFooterText for
	 * the count and sort suffix.
	 */
	private int itemCount = 0;
	private AccountBalanceAndPortfolioResp accountAndPortfolio = null;
	/**
	 * Decides which tab updateLoginStatus and TaskStatusLoadTask rebuild; it is always compared
	 * ignoring case.
	 */
	private String currentTab = "POSITIONS";
	/**
	 * Compared with investorTypeId to decide whether the alternate market value replaces the
	 * normal one in the total.
	 */
	private final String marketCode = "MS";
	/**
	 * Recomputed from scratch on every setPortfolioInstrumentList call and shown in the positions
	 * header by populatePositions.
	 */
	private BigDecimal totalMarketValue = BigDecimal.ZERO;
	/**
	 * When true, every load and every refresh goes through TaskStatusLoadTask before the portfolio
	 * is fetched.
	 */
	boolean dayendCheckEnabled = false;

	private int positionLayoutId = R.layout.portfolios_luso_position_layout;
	private int cashLayoutId = R.layout.portfolios_cash_layout;

	private CustomerPortfolioController portfolioController;

	private PortfoliosInfo portfoliosInfo;

	public PortfoliosLusoActivity() {
		super(true);
		tabViews.clear();
		// The controller receives this activity as its CustomerPortfolioView, which is why the
		// setters below are overrides.
		portfolioController = new CustomerPortfolioController(this);
		rootViewId = R.id.rootPortfolioLayout;
		// Company properties are read in the constructor, before onCreate, so both fields are
		// ready when the first tasks start.
		portfoliosInfo = (PortfoliosInfo)winvest.getCompanyProperty("PortfoliosInfo");
		dayendCheckEnabled = (Boolean)winvest.getCompanyProperty("DayendStartCheckEnable");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.portfolios_layout);

		contentLayout = (ttlLinearLayout) findViewById(R.id.linearLayoutContent);
		// Content stays hidden until a load result arrives; AccountPortfolioLoadTask makes it
		// visible.
		contentLayout.setVisibility(View.GONE);
		mainHeader = (ttlMainHeaderControl) findViewById(R.id.portfolioHeader);
		mainHeader.setHeaderTitle(R.string.portfolio_title);
		mainHeader.setHeaderLabelID("portfolio_title");

		errorMessageLabel = (ttlTextView) findViewById(R.id.label_error_message);
		attachSlidingMenu(true);
		mainHeader.addHeaderTabs(new HeaderTab(R.layout.portfolios_type));
		try {
			RadioGroup tabRadioGroup = (RadioGroup) findViewById(R.id.portfolios_type_tab_radiogrp);
			tabRadioGroup.setOnCheckedChangeListener(this);
			positionTabButton = (ttlRadioButton) findViewById(R.id.btnPosition);
			allocationTabButton = (ttlRadioButton) findViewById(R.id.btnAllocation);
			cashTabButton = (ttlRadioButton) findViewById(R.id.btnCash);

	        // Each of the three tabs is configured from its tab info: the enable flag sets
	        // visibility, the tag becomes the tab key, and the label id sets its text.
	        PortfolioTabInfo tab1Info = (PortfolioTabInfo)winvest.getPortfolioTabInfo("Tab1");
	        int visibility1 = tab1Info.isEnable() ? View.VISIBLE : View.GONE;
			positionTabButton.setBackgroundRscID("portfolio_tab_item_drawable_selector");
			positionTabButton.setVisibility(visibility1);
			positionTabButton.setTag(tab1Info.getTag());
			positionTabButton.setLabelID(tab1Info.getLabelID());
			PortfolioTabInfo tab2Info = (PortfolioTabInfo)winvest.getPortfolioTabInfo("Tab2");
			int visibility2 = tab2Info.isEnable() ? View.VISIBLE : View.GONE;
			allocationTabButton.setBackgroundRscID("portfolio_tab_item_drawable_selector");
			allocationTabButton.setVisibility(visibility2);
			allocationTabButton.setTag(tab2Info.getTag());
			allocationTabButton.setLabelID(tab2Info.getLabelID());
	        PortfolioTabInfo tab3Info = (PortfolioTabInfo)winvest.getPortfolioTabInfo("Tab3");
	        int visibility3 = tab3Info.isEnable() ? View.VISIBLE : View.GONE;
			cashTabButton.setBackgroundRscID("portfolio_tab_item_drawable_selector");
			cashTabButton.setVisibility(visibility3);
			cashTabButton.setTag(tab3Info.getTag());
			cashTabButton.setLabelID(tab3Info.getLabelID());
			
			// The first tab's tag picks the initial content; any value other than "POSITIONS"
			// (case-insensitive) builds the cash layout instead.
			currentTab = (String)positionTabButton.getTag();
			if ("POSITIONS".equalsIgnoreCase(currentTab)) {
				//init position item
				View portfolioTabRoot = LayoutInflater.from(this).inflate(
						positionLayoutId, contentLayout, false);
				contentLayout.addView(portfolioTabRoot);
				tabViews.put("POSITIONS", portfolioTabRoot);
				try {
					ttlTextView labelPortfolioValue = (ttlTextView) findViewById(R.id.label_total_portlio_value);
					ttlTextView labelValue = (ttlTextView) findViewById(R.id.label_total_portlio_value_value);
					labelPortfolioValue.setTextColorRscID("sys_label_text_font_color");
					labelValue.setTextColorRscID("sys_value_text_font_color");
					findViewById(R.id.dividingview1).setBackgroundColor(skinEngineManager.getColorByRscId("dividing_view_color"));
					positionListView = (ttlSectionRefreshListView) findViewById(R.id.stockTable);
					positionListView.setShowIndicator(false);
					((AmazingListView) positionListView.getRefreshableView())
					.setOnItemClickListener(this);
					// A footer is added only when the list has none, so the footer text view is
					// always found and never duplicated.
					if (((AmazingListView)positionListView.getRefreshableView()).getFooterViewsCount() == 0) {
						View footerView = LayoutInflater.from(this).inflate(
								R.layout.table_footer_layout,(ViewGroup)positionListView.getRefreshableView(), false);
						((AmazingListView)positionListView.getRefreshableView()).addFooterView(footerView);
					}
					ttlTextView txtView = (ttlTextView) positionListView.findViewById(R.id.footer_text);
					txtView.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
					positionListView.setScrollingWhileRefreshingEnabled(false);
					// Pull-to-refresh stamps the last-updated time, then either rechecks day-end
					// status or reloads the portfolio for this list.
					positionListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
						@Override
						public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
							String label = DateUtils.formatDateTime(PortfoliosLusoActivity.this, System.currentTimeMillis(),
									           DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
				
							refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
							if (dayendCheckEnabled) {
								AbstractAsyncTask task = new TaskStatusLoadTask();
								task.execute();
								asyncTasks.add(task);
							} else {
								AbstractAsyncTask task = new AccountPortfolioLoadTask(positionListView);
								task.execute();
								asyncTasks.add(task);
							}						
						}
					});
							
					
					// Without the day-end gate the load starts at once, and populatePositions
					// renders the current fields immediately, before the task's result arrives.
					if (!dayendCheckEnabled) {						
						AbstractAsyncTask task = new AccountPortfolioLoadTask(positionListView);
						task.execute();		
						asyncTasks.add(task);
						populatePositions();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				//init cash item
				View cashTabRoot = LayoutInflater.from(this).inflate(cashLayoutId,
						contentLayout, false);
				contentLayout.addView(cashTabRoot);
				tabViews.put("CASH", cashTabRoot);
				// The cash list must be set up after its layout is added to contentLayout, since
				// setupCashTable looks it up through findViewById.
				setupCashTable();
				if (!dayendCheckEnabled) {
					AbstractAsyncTask task = new AccountPortfolioLoadTask(cashListView);
					task.execute();
					asyncTasks.add(task);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Re-sorts the existing positions adapter in place and re-sets it on the list to redraw;
		// it does nothing on the cash tab or before the first adapter exists.
		listCheckBox = (ttlCheckBox) mainHeader
				.findViewById(R.id.ckbList);
		listCheckBox.setVisibility(View.VISIBLE);
		listCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (positionTabButton.isChecked()) {
							PortfolioSectionListAdapter adapter = (PortfolioSectionListAdapter) positionListView
									.getAdapter();
							if (adapter != null) {
								int sortType;
								if (isChecked) {
									sortType = SORT_TYPE_QTYVALUE_DESC;
								} else {
									sortType = SORT_TYPE_MARKVALUE_DESC;
								}
								adapter.sortValueDesc(sortType);
								positionListView.setAdapter(adapter);
								updateFooterText(sortType, positionListView);
							}
						}
					}
				});

		initFirstLoadingLayout();

		normalTabColor = skinEngineManager.getColorByRscId("sys_tab_item_normal_font_color");
		selectedTabColor = skinEngineManager.getColorByRscId("sys_tab_item_light_font_color");
		initBottomLayout();
		investorTypeId = winvest.getCurrentTradingAccInvestorTypeID();
		ttlLinearLayout rootLayout = (ttlLinearLayout)findViewById(rootViewId);
		rootLayout.setBackgroundRscID("bg_market_quote");
		errorMessageLabel.setText("");
		errorMessageLabel.setLabelID("SYSTEM003");
		errorMessageLabel.setTextColorRscID("sys_font_color");
		// The positions tab is highlighted here whatever the first tab's tag chose.
		highlightTab(R.id.btnPosition);
		// Under the day-end gate the tabs and sort checkbox stay hidden until TaskStatusLoadTask
		// reports that day-end has not started.
		if (dayendCheckEnabled) {
			RadioGroup tabRadioGroup = (RadioGroup) findViewById(R.id.portfolios_type_tab_radiogrp);
			listCheckBox.setVisibility(View.GONE);
			tabRadioGroup.setVisibility(View.GONE);
			AbstractAsyncTask task = new TaskStatusLoadTask();
			task.execute();
			asyncTasks.add(task);
		}		
	}

	/**
	 * Reuses the cached root for the tag or inflates and caches a new one, then makes it the only
	 * child of contentLayout and reapplies language labels to it; it does not wire up any lists in
	 * the new view.
	 */
	private void switchTabContent(String tag, int tabRootViewId) {
		View portfolioChildView;
		if (tabViews.containsKey(tag)) {
		     portfolioChildView = (View)tabViews.get(tag);
			
		} else {
			portfolioChildView = LayoutInflater.from(this).inflate(tabRootViewId,
					contentLayout, false);
			tabViews.put(tag, portfolioChildView);
			
		}
		contentLayout.removeAllViews();
		contentLayout.addView(portfolioChildView);
		contentLayout.changeLanguage();
	}

	/**
	 * Looks up the cash list in the current hierarchy, so it must run after the cash root is
	 * attached; updateLoginStatus calls it on each cash rebuild, which replaces the refresh
	 * listener while the footer guard prevents a second footer.
	 */
	private void setupCashTable() {
		try {
			cashListView = (ttlSectionRefreshListView) this
					.findViewById(R.id.cashTable);
			cashListView.setShowIndicator(false);
			if (((AmazingListView)cashListView.getRefreshableView()).getFooterViewsCount() == 0) {
				View footerView = LayoutInflater.from(this).inflate(
						R.layout.table_footer_layout,(ViewGroup)cashListView.getRefreshableView(), false);
				((AmazingListView)cashListView.getRefreshableView()).addFooterView(footerView);
			}
			ttlTextView txtView = (ttlTextView) cashListView
					.findViewById(R.id.footer_text);
			txtView.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
			cashListView.setScrollingWhileRefreshingEnabled(false);
			cashListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
				@Override
				public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
					String label = DateUtils.formatDateTime(PortfoliosLusoActivity.this,
							System.currentTimeMillis(),
							DateUtils.FORMAT_SHOW_TIME
									| DateUtils.FORMAT_SHOW_DATE
									| DateUtils.FORMAT_ABBREV_ALL);

					refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
							label);
					
					if (dayendCheckEnabled) {
						AbstractAsyncTask task = new TaskStatusLoadTask();
						task.execute();
						asyncTasks.add(task);
					} else {
						AbstractAsyncTask task = new AccountPortfolioLoadTask(cashListView);
						task.execute();
						asyncTasks.add(task);
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the positions footer, for example 1 item in en_US gives "1  " plus label_item, and 3
	 * items sorted by market value give "3  " plus label_items, a comma, and the market-value sort
	 * label.
	 */
	private void updateFooterText(int sortType, ttlSectionRefreshListView portListView) {

		try {
			TextView txtView = (ttlTextView) portListView.findViewById(R.id.footer_text);
			String itemNumberText;
			// Zero items shows only the no-items label; the singular label is used only for
			// exactly one item in en_US, and every other language uses the plural label.
			if (this.itemCount == 0) {
				itemNumberText = languageManager.getLabel("label_no_items");
			} else {
				String numItems;
				if (this.itemCount == 1
						&& preferenceManager.getLanguage() == Language.en_US) {
					numItems = languageManager
							.getLabel("label_item");
				} else {
					numItems = languageManager
							.getLabel("label_items");
				}
				itemNumberText = itemCount + "  " + numItems;

			}

			// The sort suffix is added only when there is more than one item; any sort type other
			// than market value is labelled as the symbol sort.
			if (this.itemCount > 1) {
				if (SORT_TYPE_MARKVALUE_DESC == sortType) {
					itemNumberText += "," + languageManager.getLabel("label_sort_by_marketvalue_desc");
				} else {
					itemNumberText += "," + languageManager.getLabel("label_sort_by_symbol_desc");
				}
			}
			txtView.setText(itemNumberText);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the positions list from the stored fields with a fresh adapter each time, carrying
	 * over the previous adapter's sort type so a reload keeps the user's chosen order.
	 */
	private void populatePositions() {
		
		((ttlTextView) findViewById(R.id.label_total_portlio_value_value))
				.setText(FormatManager.PriceQtyFormatter.formatPrice(totalMarketValue,
						amountFormat));
	
		int sortType = SORT_TYPE_MARKVALUE_DESC;
		PortfolioSectionListAdapter adapter = (PortfolioSectionListAdapter) positionListView
				.getAdapter();
		if (adapter != null) {
			sortType = adapter.getCurrentSortType();
		}
		PortfolioSectionListAdapter position_adapter = new PortfolioSectionListAdapter(
				PortfoliosLusoActivity.this, marginFlag);
		// The currency and margin flag come from the last account balance passed to
		// setAccountBalance.
		position_adapter.setBuyPowerCurrencyCode(currencyCode);
		position_adapter.addInstruments(portfolioInstruments);
		// A null instrument list counts as zero items for the footer.
		itemCount = portfolioInstruments == null ? 0 : portfolioInstruments
				.size();
		((AmazingListView) positionListView.getRefreshableView())
				.setPinnedHeaderView(LayoutInflater.from(this).inflate(
						R.layout.table_market_selection_title,
						positionListView, false));
		position_adapter.sortValueDesc(sortType);
		positionListView.setAdapter(position_adapter);
		updateFooterText(sortType, positionListView);
	}

	/**
	 * Rebuilds whichever tab currentTab names; the cash tab is filled only when a balance has been
	 * stored, so it stays unchanged until one arrives.
	 */
	private void updateLoginStatus()  {
		try {
			if (currentTab.equalsIgnoreCase("POSITIONS")) {
				populatePositions();
			} else {
				setupCashTable();
				if (accountBalance != null) {
					List<AccountBalanceLoopResp> balances = accountBalance
							.getAccountBalanceLoopList();
					PortfolioAccBalSectionListAdapter adapter = new PortfolioAccBalSectionListAdapter(
							this);
					adapter.addCashItems(balances);
					((AmazingListView) cashListView.getRefreshableView())
					.setPinnedHeaderView(LayoutInflater.from(this).inflate(
							R.layout.table_market_selection_title,
							cashListView, false));
					cashListView.setAdapter(adapter);
					TextView txtView = (ttlTextView) cashListView
							.findViewById(R.id.footer_text);
					String itemNumberText;
					// The cash footer counts balance rows with the same singular and plural rules
					// as positions but has no sort suffix.
					if (balances == null || balances.size() == 0) {
						itemNumberText = languageManager.getLabel("label_no_items");
					} else {
						String numItems;
						if (balances.size() == 1
								&& preferenceManager.getLanguage() == Language.en_US) {
							numItems = languageManager
									.getLabel("label_item");
						} else {
							numItems = languageManager
									.getLabel("label_items");
						}
						itemNumberText = balances.size() +
								"  " + numItems;
					}
					txtView.setText(itemNumberText);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the positions and cash tabs can be shown as selected; the allocation tab always gets
	 * the normal colour in these cases, and any other id leaves all colours unchanged.
	 */
	private void highlightTab(int tabId) {
		switch (tabId) {
		case R.id.btnPosition:
			positionTabButton.setTextColor(selectedTabColor);
			allocationTabButton.setTextColor(normalTabColor);
			cashTabButton.setTextColor(normalTabColor);
			break;
		case R.id.btnCash:
			positionTabButton.setTextColor(normalTabColor);
			allocationTabButton.setTextColor(normalTabColor);
			cashTabButton.setTextColor(selectedTabColor);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Stores the instruments and sums their market values into totalMarketValue; for example,
	 * parsed values 100 and -20 give a total of 100, because negatives count as zero.
	 */
	@Override
	public void setPortfolioInstrumentList(List<PortfolioInstrumentInfoResp> portfolioInstruments) {
		this.portfolioInstruments = portfolioInstruments;
		totalMarketValue = BigDecimal.ZERO;
		if (this.portfolioInstruments != null) {
			for (PortfolioInstrumentInfoResp inst : this.portfolioInstruments) {
				BigDecimal mv = Utils.parseBigDecimal(inst.getMarketValue());
				// The alternate market value is used only when the company override is on and the
				// investor type equals "MS" ignoring case; a null investorTypeId never matches.
				if (portfoliosInfo.getPortfoliosMarketValueOverride() && marketCode.equalsIgnoreCase(investorTypeId)) {
					mv = Utils.parseBigDecimal(inst.getMarketValueN());
				}
				// A null parse result and a negative value both add zero.
				if (null != mv && BigDecimal.ZERO.compareTo(mv) > 0) {
					mv = BigDecimal.ZERO; // negative value set to zero
				} else if (null == mv) {
					mv = BigDecimal.ZERO;
				}
				totalMarketValue = totalMarketValue.add(mv);
			}
		}
	}
	
	/**
	 * Keeps the balance for the cash tab and copies its currency and margin flag for the next
	 * positions adapter; a null response leaves the previous currency and flag in place.
	 */
	@Override
	public void setAccountBalance(AccountBalanceEnquiryResp accountBalanceResp) {
		this.accountBalance = accountBalanceResp;
		if (null != this.accountBalance) {
			this.currencyCode = this.accountBalance.getCurrencyId();
			this.marginFlag = this.accountBalance.getEnableMargin();
		}
	}

	/**
	 * Swaps in the chosen tab's content, records it in currentTab before rebuilding, and then
	 * highlights the matching button.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.btnCash:
			switchTabContent("CASH", cashLayoutId);
			currentTab = "CASH";
			// INVISIBLE hides the sort checkbox on the cash tab while still keeping its space in
			// the header.
			listCheckBox.setVisibility(View.INVISIBLE);
			updateLoginStatus();
			break;
		case R.id.btnPosition:
			switchTabContent("POSITIONS", positionLayoutId);
			// When the first tab built was cash, the positions list only exists once its layout
			// has been swapped in, so it is looked up here.
			if (null == positionListView) {
				positionListView = (ttlSectionRefreshListView) findViewById(R.id.stockTable);
			}
			currentTab = "POSITIONS";
			populatePositions();
			listCheckBox.setVisibility(View.VISIBLE);
			updateLoginStatus();
			break;
		default:
			break;
		}
		highlightTab(checkedId);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	/**
	 * On the positions tab, fills an order from the tapped row's item: the market code when the
	 * market allows orders, the nominal price, the tradable quantity as a long, the currency and
	 * the instrument code.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long arg3) {
		if (positionTabButton.isChecked()) {
			PortfolioSectionListItem pslItem = (PortfolioSectionListItem) view
					.getTag();
			if (null != pslItem) {
				OrderInfoResp order = new OrderInfoResp();
				MarketID market = pslItem.getMarketID();
				if (null != market) {
					// A row whose market disallows orders is ignored entirely.
					if (!market.getAllowOrder()) { return; }
					order.setMarketID(market.getCode());
				}

				PortfolioInstrumentInfoResp instInfo = pslItem.getInstrument();
				if (null != instInfo) {
					order.setPrice(instInfo.getNominalPrice().toString());
					order.setQty(Utils.trim(Long.valueOf(instInfo
							.getTradableQty().longValue())));
				}
				order.setCurrencyID(pslItem.getCurrency());
				order.setInstrumentID(pslItem.getInstrumentCode());
			}
		}
	}

	/**
	 * Background load of the account and portfolio; the result object is not read, because
	 * rendering uses the fields the view setters filled.
	 */
	final class AccountPortfolioLoadTask extends RefreshListAsyncTask {

		private ttlSectionRefreshListView listView;

		public AccountPortfolioLoadTask(ttlSectionRefreshListView listView) {
			this.listView = listView;
		}

		@Override
		public Object doInBackground(Object[] arg0) {
			AccountBalanceAndPortfolioResp accountAndPortfolios = fetchAccountAndPortfolio();
			return accountAndPortfolios;
		}

		@Override
		public void doStuffWithResult(Object response) {
			try {
				// On completion the first loading layout is hidden, the content is shown, the
				// current tab is rebuilt, and the refresh spinner stops on the list this task was
				// created with.
				hideFirstLoadingLayout();
				contentLayout.setVisibility(View.VISIBLE);
				updateLoginStatus();
				listView.onRefreshComplete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Exceptions are swallowed, so a failed fetch returns whatever the shared field held from
		 * the last successful call, or null before any.
		 */
		private AccountBalanceAndPortfolioResp fetchAccountAndPortfolio() {
			try {
				accountAndPortfolio = portfolioController.getAccountAndPortfolio();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return accountAndPortfolio;
		}
	}

	/**
	 * Day-end gate that asks the controller for task status and decides whether the portfolio may
	 * be loaded at all.
	 */
	final class TaskStatusLoadTask extends RefreshListAsyncTask {

		public TaskStatusLoadTask() {
		}

		@Override
		public Object doInBackground(Object[] arg0) {
			return fetchTaskStatus();
		}

		@Override
		public void doStuffWithResult(Object response) {
			TaskStatusResp taskStatusResp = (TaskStatusResp)response;
			try {
				RadioGroup tabRadioGroup = (RadioGroup) findViewById(R.id.portfolios_type_tab_radiogrp);
				// A null status from a failed fetch lands in the catch block, which only clears
				// the loading indicators and leaves the tabs hidden.
				if (!taskStatusResp.getDayendStarted()) {
					listCheckBox.setVisibility(View.VISIBLE);
					tabRadioGroup.setVisibility(View.VISIBLE);
					errorMessageLabel.setVisibility(View.GONE);
					// The portfolio load targets the list of the tab in currentTab, so its refresh
					// spinner is the one stopped when the load finishes.
					if (currentTab.equalsIgnoreCase("POSITIONS")) {
						AbstractAsyncTask task = new AccountPortfolioLoadTask(positionListView);
						task.execute();
						asyncTasks.add(task);
					} else if (currentTab.equalsIgnoreCase("CASH")) {
						AbstractAsyncTask task = new AccountPortfolioLoadTask(cashListView);
						task.execute();
						asyncTasks.add(task);			
					}
				} else {
					// Once day-end has started, all content and controls are hidden and only the
					// error label (label id SYSTEM003) remains visible.
					hideFirstLoadingLayout();
					if (null != positionListView) { positionListView.onRefreshComplete(); }
					if (null != cashListView) { cashListView.onRefreshComplete(); }
					contentLayout.setVisibility(View.GONE);
					listCheckBox.setVisibility(View.GONE);
					tabRadioGroup.setVisibility(View.GONE);
					errorMessageLabel.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logr.e("**************LoadTaskStatusTask*****************:"
						+ e.toString());
				hideFirstLoadingLayout();
				if (null != positionListView) { positionListView.onRefreshComplete(); }
				if (null != cashListView) { cashListView.onRefreshComplete(); }
			}
		}

		/**
		 * Returns null when the controller call throws.
		 */
		private TaskStatusResp fetchTaskStatus() {
			TaskStatusResp taskStatus = null;
			try {
				taskStatus = portfolioController.getTaskStatus();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return taskStatus;
		}

	}

}
