/*
 * Shows the account's transaction history as a pull-to-refresh sectioned list, with header tabs
 * that regroup the same fetched list by stock, type or date and a checkbox that flips the sort
 * direction. TransactionTask fetches rows through the controller using transactionFilter, stores
 * them with setTransactions and rebuilds the adapter through switchTransactionMode(sortMode). Tab
 * changes set sortLabelKey and sortMode together before rebuilding, and every rebuild or re-sort
 * rewrites the footer through updateFooterText. A non-empty launch argument hides the tabs,
 * disables home and forces date grouping.
 */
package ttl.android.winvest.ui.account;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.AmazingListView;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlRadioGroup;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.HeaderTab;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.admin.TransactionHistoryItemResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.mvc.controller.admin.TransactionController;
import ttl.android.winvest.mvc.view.admin.TransactionView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.BaseAmazingSectionListViewAdapter;
import ttl.android.winvest.ui.adapter.TransactionHistorySectionListAdapter;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.model.TransactionHistoryTabInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class TransactionHistoryActivity extends ttlBaseDragActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener, TransactionView {
	private ttlSectionRefreshListView listView;
	private List<TransactionHistoryItemResp> transactions;
	private ttlRadioButton typeTabButton;
	private ttlRadioButton dateTabButton;
	private ttlRadioButton stockTabButton;
	/**
	 * Label key naming the current grouping in the footer text; onCheckedChanged always sets it
	 * together with sortMode, so the two must stay paired.
	 */
	private String sortLabelKey = "label_Stock";
	// tab modes: 1027 date, 1028 type, 1029 stock
	private int sortMode = 1029;

	private ttlCheckBox listCheckBox;

	private int normalFontColor;
	private int lightFontColor;

	/**
	 * Trimmed launch argument passed to controller.getTransactionHistory on every fetch; when
	 * non-empty, onCreate switches to the filtered view.
	 */
	private String transactionFilter;

	private TransactionController controller;

	/**
	 * rootViewId must be set here because onCreate uses it to find the root layout, and the
	 * controller is given this activity as its TransactionView.
	 */
	public TransactionHistoryActivity() {
		super(true);
		rootViewId = R.id.rootTranctionHistoryLayout;
		controller = new TransactionController(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.transaction_history_layout);

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.transactionhistoryHeader);
		mainHeader.setHeaderTitle(R.string.transaction_history_title);
		mainHeader.setHeaderLabelID("transaction_history_title");

		// init tab
		try {
			HeaderTab headerTab = new HeaderTab(
					R.layout.transaction_type_tab_layout);
			mainHeader.addHeaderTabs(headerTab);

			ttlRadioGroup transactionRadioGroup = (ttlRadioGroup) findViewById(R.id.transaction_type_tab_radiogrp);
			transactionRadioGroup.setOnCheckedChangeListener(this);

			dateTabButton = (ttlRadioButton) mainHeader.findViewById(R.id.btnDate);
			typeTabButton = (ttlRadioButton) mainHeader.findViewById(R.id.btnType);
			stockTabButton = (ttlRadioButton) mainHeader.findViewById(R.id.btnStock);

			// Tab1 configures the stock button, Tab2 the type button and Tab3 the date button; a
			// disabled tab is set GONE, and tag and label come from the same config.
			TransactionHistoryTabInfo tabInfoStock = winvest.getTransactionHistoryTabInfo("Tab1");
			int tabVisbilityStock = (tabInfoStock.isEnable()) ? View.VISIBLE : View.GONE;
			stockTabButton.setBackgroundRscID("transaction_tab_item_drawable_selector");
			stockTabButton.setVisibility(tabVisbilityStock);
			stockTabButton.setTag(tabInfoStock.getTag());
			stockTabButton.setLabelID(tabInfoStock.getLabelID());

			TransactionHistoryTabInfo tabInfoType = winvest.getTransactionHistoryTabInfo("Tab2");
			int tabVisbilityType = (tabInfoType.isEnable()) ? View.VISIBLE : View.GONE;
			typeTabButton.setBackgroundRscID("transaction_tab_item_drawable_selector");
			typeTabButton.setVisibility(tabVisbilityType);
			typeTabButton.setTag(tabInfoType.getTag());
			typeTabButton.setLabelID(tabInfoType.getLabelID());

			TransactionHistoryTabInfo tabInfoDate = winvest.getTransactionHistoryTabInfo("Tab3");
			int tabVisbilityDate = (tabInfoDate.isEnable()) ? View.VISIBLE : View.GONE;
			dateTabButton.setBackgroundRscID("transaction_tab_item_drawable_selector");
			dateTabButton.setVisibility(tabVisbilityDate);
			dateTabButton.setTag(tabInfoDate.getTag());
			dateTabButton.setLabelID(tabInfoDate.getLabelID());
		} catch (Exception e){
			e.printStackTrace();
		}

		// Resolved before updateTabColors runs further down, since that method only applies these
		// two stored colors.
		normalFontColor = skinEngineManager.getColorByRscId("sys_tab_item_normal_font_color");
		lightFontColor = skinEngineManager.getColorByRscId("sys_tab_item_light_font_color");

		initFirstLoadingLayout();

		// enable sort using checkbox
		listCheckBox = (ttlCheckBox) mainHeader.findViewById(R.id.ckbList);
		listCheckBox.setVisibility(View.VISIBLE);
		listCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The adapter is null until switchTransactionMode first runs, and a toggle before
				// then is ignored.
				BaseAmazingSectionListViewAdapter adapter = (TransactionHistorySectionListAdapter) listView
						.getAdapter();
				if (adapter != null) {
					// 26: descending, 25: ascending
					int sort;
					if (isChecked) {
						sort = 26;
					} else {
						sort = 25;
					}

					adapter.sortHeader(sort);
					// Setting the same adapter again makes the list redraw in the new order.
					listView.setAdapter(adapter);
					updateFooterText(sort);
				}

			}

		});

		listView = (ttlSectionRefreshListView) findViewById(R.id.transactionhistoryTable);
		listView.setShowIndicator(false);

		// Inflated with the list as parent for layout params but not attached; the footer text is
		// then found through listView because the footer is now part of it.
		View footerView = LayoutInflater.from(this).inflate(
				R.layout.table_footer_layout,
				(ViewGroup) listView.getRefreshableView(), false);
		((AmazingListView) listView.getRefreshableView())
				.addFooterView(footerView);
		ttlTextView mFootText = (ttlTextView) listView
				.findViewById(R.id.footer_text);
		mFootText.setTextColor(skinEngineManager
				.getColorByRscId("sys_font_color"));

		listView.setScrollingWhileRefreshingEnabled(false);
		// Each pull stamps the current time as the last-updated label and starts a fresh
		// TransactionTask, tracked in asyncTasks like the initial load.
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
				String label = DateUtils.formatDateTime(
						TransactionHistoryActivity.this,
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy()
						.setLastUpdatedLabel(label);
				TransactionTask ts = new TransactionTask();
				ts.execute((Object[]) null);
				asyncTasks.add(ts);
			}
		});
		initBottomLayout();

		// highlight the stock tab by default
		((ttlLinearLayout) findViewById(rootViewId))
				.setBackgroundRscID("bg_market_quote");
		// Matches the default sortMode 1029 (stock grouping).
		updateTabColors(R.id.btnStock);

		try {
			transactionFilter = Utils.trim(launchArgument.getArgumentValue());
			transactionFilter = Utils.trim(transactionFilter);
			String stockName=Utils.trim(launchArgument.getArgumentValue2());
			stockName=Utils.trim(stockName);
			// Filtered mode: calling onCheckedChanged directly with btnDate sets sortLabelKey to
			// "label_date", sortMode to 1027 and rebuilds the adapter before any data has arrived.
			if (!(transactionFilter == null || "".equals(transactionFilter))) {
				mainHeader.enableHome(false);

				stockTabButton.setVisibility(View.GONE);
				dateTabButton.setVisibility(View.GONE);
				typeTabButton.setVisibility(View.GONE);

				mainHeader.setHeaderTitle(transactionFilter+" "+Utils.rightTrim(stockName.trim()));

				ttlRadioGroup transactionRadioGroup = (ttlRadioGroup) findViewById(R.id.transaction_type_tab_radiogrp);
				onCheckedChanged(transactionRadioGroup, R.id.btnDate);

				sortMode = 1027;
			}

			// In filtered mode getEnableHome reflects the enableHome(false) call above.
			attachSlidingMenu(mainHeader.getEnableHome());


			// Initial load; its result is applied in doStuffWithResult, which also hides the
			// first-loading layout.
			TransactionTask ts = new TransactionTask();
			ts.execute((Object[]) null);
			asyncTasks.add(ts);

			// init table header
			View pinnedHeader = LayoutInflater.from(this).inflate(
					R.layout.transaction_history_list_header, listView, false);
			((AmazingListView) listView.getRefreshableView())
					.setPinnedHeaderView(pinnedHeader);

			// Builds an adapter so the checkbox and footer have one before the fetch completes;
			// transactions is still unset unless the task has already delivered, so the footer
			// shows the no-items text.
			switchTransactionMode(sortMode);
		} catch (Exception e) {
			e.printStackTrace();
			Logr.e("*************init exception ex:" + e.toString());
		}
	}

	/**
	 * The checked tab gets the light color and the other two the normal color; any other id leaves
	 * all colors unchanged.
	 */
	private void updateTabColors(int checkedId) {
		switch (checkedId) {
		case R.id.btnDate:
			dateTabButton.setTextColor(lightFontColor);
			typeTabButton.setTextColor(normalFontColor);
			stockTabButton.setTextColor(normalFontColor);
			break;
		case R.id.btnStock:
			dateTabButton.setTextColor(normalFontColor);
			typeTabButton.setTextColor(normalFontColor);
			stockTabButton.setTextColor(lightFontColor);
			break;
		case R.id.btnType:
			dateTabButton.setTextColor(normalFontColor);
			typeTabButton.setTextColor(lightFontColor);
			stockTabButton.setTextColor(normalFontColor);
			break;
		}
	}

	/**
	 * Example: 0 rows gives "no items,last 90 days" labels; 1 row gives "1  item" with no sort
	 * suffix; 5 rows with sort 26 gives "5  items last 90 days,Stock desc". Any sort value other
	 * than 26 reads as ascending.
	 */
	private void updateFooterText(int sort) {
		try {
			final int transactionCount = (transactions == null) ? 0 : transactions
					.size();

			ttlTextView mFootText = (ttlTextView) listView
					.findViewById(R.id.footer_text);
			String transactionCountText = languageManager.getLabel("label_last90days");

			if (transactionCount == 0) {
				transactionCountText = languageManager
						.getLabel("label_no_items")
						+ ","
						+ transactionCountText;
			} else {
				String nextTextLabel = "label_items";
				// The singular label is used only for exactly one row and only when the language
				// is en_US.
				if (transactionCount == 1 && preferenceManager.getLanguage()==Language.en_US) {
					nextTextLabel = "label_item";
				}
				transactionCountText = transactionCount + "  "
						+ languageManager.getLabel(nextTextLabel);
			}

			// With zero or one row the sort direction is not shown.
			if (transactionCount > 1) {
				if (26 == sort) {
					transactionCountText = transactionCountText
							+ " "
							+ languageManager.getLabel("label_last90days")
							+ ","
							+ languageManager.getLabel(sortLabelKey)
							+ " "
							+ languageManager.getLabel("label_sort_desc");
				} else {
					transactionCountText = transactionCountText
							+ " "
							+ languageManager.getLabel("label_last90days")
							+ ","
							+ languageManager.getLabel(sortLabelKey)
							+ " "
							+ languageManager.getLabel("label_sort_asc");
				}
			}

			mFootText.setText(transactionCountText);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * A fresh adapter is built for the tab mode, but the current adapter's sort direction carries
	 * over, defaulting to 26 (descending) when no adapter exists yet. On exception the list keeps
	 * its previous adapter.
	 */
	private void switchTransactionMode(int tabMode) {
		try{
			int currentSortMode = 26;
			BaseAmazingSectionListViewAdapter currentAdapter = (TransactionHistorySectionListAdapter) listView
					.getAdapter();
			if (currentAdapter != null) {
				currentSortMode = currentAdapter.getCurrentSortMode();
			}

			BaseAmazingSectionListViewAdapter adapter = new TransactionHistorySectionListAdapter(TransactionHistoryActivity.this,
					tabMode);

			((TransactionHistorySectionListAdapter) adapter).setTransactionItems(transactions);
			// Sorting happens before setAdapter so the list first draws in the kept order.
			adapter.sortHeader(currentSortMode);

			updateFooterText(currentSortMode);
			listView.setAdapter(adapter);
		}catch (Exception e){
			e.printStackTrace();
			Logr.e("**********switchTransactionMode***********"+e.toString());
		}
	}

	/**
	 * Only stores the list; nothing redraws until switchTransactionMode runs, as doStuffWithResult
	 * does next.
	 */
	@Override
	public void setTransactions(List<TransactionHistoryItemResp> transactions) {
		this.transactions = transactions;
	}
	/**
	 * Required by TransactionView; this screen shows no order history, so the body is empty.
	 */
	@Override
	public void setOrderHistory(List<OrderInfoResp> orders) {

	}
	/**
	 * Fetch happens in doInBackground, and the result is applied in doStuffWithResult, which
	 * touches the list views.
	 */
	final class TransactionTask extends RefreshListAsyncTask {
		@Override
		public Object doInBackground(Object... params) {
			List<TransactionHistoryItemResp> result = fetchTransactions();
			return result;
		}

		@Override
		public void doStuffWithResult(Object result) {
			// A failed fetch yields null, which is still stored, so the footer then reports no
			// items.
			List<TransactionHistoryItemResp> transactions = (List<TransactionHistoryItemResp>) result;

			try {
				setTransactions(transactions);
				switchTransactionMode(sortMode);
			} catch (Exception e) {
				e.printStackTrace();
				Logr.e("*************TransactionTask*************"+e.toString());
			}

			// Runs whether or not applying the data failed, so neither the pull indicator nor the
			// first-loading layout stays on screen.
			listView.onRefreshComplete();
			hideFirstLoadingLayout();
		}



		/**
		 * Exceptions from the controller are logged and swallowed, so a failure returns null.
		 */
		private List<TransactionHistoryItemResp> fetchTransactions() {
			List<TransactionHistoryItemResp> transactions = null;
			try {
				transactions = controller.getTransactionHistory(transactionFilter);
			} catch (Exception e) {
				e.printStackTrace();
				Logr.e("*****************TransactionTask***************"+e.toString());
			}
			return transactions;
		}

	}

	/**
	 * Each tab id maps to a label key and one of the three tab modes, after which the adapter is
	 * rebuilt with the existing sort direction and the tab colors follow; other ids only reach
	 * updateTabColors, which ignores them.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.btnDate:
			sortLabelKey = "label_date";
			sortMode = 1027;
			switchTransactionMode(1027);
			break;
		case R.id.btnStock:
			sortLabelKey = "label_Stock";
			sortMode = 1029;
			switchTransactionMode(1029);
			break;
		case R.id.btnType:
			sortLabelKey = "label_Type";
			sortMode = 1028;
			switchTransactionMode(1028);
			break;
		}
		updateTabColors(checkedId);
	}
}
