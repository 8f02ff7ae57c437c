/*
 * Shows the user's order history as a sectioned pull-to-refresh list, fetched for a 7-, 30- or
 * 90-day period and grouped either by stock or by date. onCreate builds the header tabs from
 * configured tab info and routes pull-to-refresh and both radio groups to this activity. Without
 * the day-end check, onResume clears the list and starts an OrderHistoryTask. With the check
 * enabled, every load first runs a TaskStatusTask, which either reveals the list and chains an
 * OrderHistoryTask or hides everything behind an error label. Fetched orders land in the shared
 * orderHistory field, and reloadList rebuilds the adapter and footer from it using stockCode,
 * selectedPeriod and displayMode.
 */
package ttl.android.winvest.ui.account;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.AmazingListView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlRadioGroup;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.custom_control.HeaderTab;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.admin.TaskStatusResp;
import ttl.android.winvest.model.ui.admin.TransactionHistoryItemResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.mvc.controller.admin.TransactionController;
import ttl.android.winvest.mvc.view.admin.TransactionView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.OrderHistorySectionListAdapter;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.model.TransactionHistoryTabInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class OrderHistoryActivity extends ttlBaseDragActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,TransactionView{
	private ttlRadioButton typeRadioButton;
	private ttlRadioButton dateRadioButton;
	private ttlRadioButton stockRadioButton;
	private ttlSectionRefreshListView transactionListView;
	private ttlTextView errorMessageLabel;
	
	private int normalFontColor;//未选中按钮的正常颜色
	private int lightFontColor;//对应的按钮高亮
	/**
	 * Replaced wholesale by setOrderHistory, so it can become null when a fetch fails; onResume
	 * and updateFooterText check for null before using it.
	 */
	private List<OrderInfoResp> orderHistory = new ArrayList<OrderInfoResp>();
	/**
	 * Taken from the launch argument in onCreate and passed unchanged to every getOrderHistory
	 * call; a non-empty value also turns the screen into a single-stock view.
	 */
	private String stockCode;
	private String transactionType = "STOCK";// [STOCK, DATE]
	/**
	 * Period lengths in days, passed to getOrderHistory and matched in updateFooterText to pick
	 * the footer's period label.
	 */
	private int period7Days = 7;
	private int period30Days = 30;
	private int period90Days = 90;
	private int selectedPeriod = period7Days;
	// 1029: grouped by stock, 1027: grouped by date
	private int displayMode = 1029;
	private TransactionController transactionController;
	
	/**
	 * Read once per instance; the property must hold a non-null Boolean, because the cast result
	 * is unboxed into this primitive.
	 */
	private boolean dayendCheckEnabled = false;
	
	public OrderHistoryActivity() {
		super(true);
		rootViewId = R.id.rootTransactionHistoryLayout;
		// The controller gets this activity as its TransactionView; the tasks below call it from
		// their background step.
		transactionController = new TransactionController(this);
		
		dayendCheckEnabled = (Boolean) winvest.getCompanyProperty("DayendStartCheckEnable");
	}
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent onCreate must run first, since fields it provides such as winvest,
        // skinEngineManager and launchArgument are used throughout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_history_layout);
        
        mainHeader = (ttlMainHeaderControl) findViewById(R.id.transactionhistoryHeader);
        mainHeader.setHeaderTitle(R.string.transaction_history_title);
        mainHeader.setHeaderLabelID("transaction_history_title");
        
        errorMessageLabel = (ttlTextView) findViewById(R.id.label_error_message);
        errorMessageLabel.setText("");
        errorMessageLabel.setLabelID("SYSTEM003");
        errorMessageLabel.setTextColorRscID("sys_font_color");
        
        // A failure in tab setup is only printed and onCreate carries on, with any radio button
        // field not yet assigned still null.
        try {
	        final HeaderTab headerTab = new HeaderTab(R.layout.transaction_type_tab_layout);
	        mainHeader.addHeaderTabs(headerTab);
	        ttlRadioGroup typeRadioGroup = (ttlRadioGroup) findViewById(R.id.transaction_type_tab_radiogrp);
	        typeRadioGroup.setOnCheckedChangeListener(this);
	
	        dateRadioButton = (ttlRadioButton) mainHeader.findViewById(R.id.btnDate);
	        typeRadioButton = (ttlRadioButton) mainHeader.findViewById(R.id.btnType);
	        stockRadioButton = (ttlRadioButton) mainHeader.findViewById(R.id.btnStock);
        
        
        // Tab1 configures the stock button, Tab2 the type button and Tab3 the date button; a
        // disabled tab is GONE, and its tag and label come from the configuration.
        TransactionHistoryTabInfo stockTabInfo = winvest.getTransactionHistoryTabInfo("Tab1");
        int stockTabVisible = (stockTabInfo.isEnable()) ? View.VISIBLE : View.GONE;
        stockRadioButton.setBackgroundRscID("transaction_tab_item_drawable_selector");
        stockRadioButton.setVisibility(stockTabVisible);
        stockRadioButton.setTag(stockTabInfo.getTag());
        stockRadioButton.setLabelID(stockTabInfo.getLabelID());
        
        TransactionHistoryTabInfo typeTabInfo = winvest.getTransactionHistoryTabInfo("Tab2");
        int typeTabVisible = (typeTabInfo.isEnable()) ? View.VISIBLE : View.GONE;
        typeRadioButton.setBackgroundRscID("transaction_tab_item_drawable_selector");
        typeRadioButton.setVisibility(typeTabVisible);
        typeRadioButton.setTag(typeTabInfo.getTag());
        typeRadioButton.setLabelID(typeTabInfo.getLabelID());

        TransactionHistoryTabInfo dateTabInfo = winvest.getTransactionHistoryTabInfo("Tab3");
        int dateTabVisible = (dateTabInfo.isEnable()) ? View.VISIBLE : View.GONE;
        dateRadioButton.setBackgroundRscID("transaction_tab_item_drawable_selector");
        dateRadioButton.setVisibility(dateTabVisible);
        dateRadioButton.setTag(dateTabInfo.getTag());
        dateRadioButton.setLabelID(dateTabInfo.getLabelID());
        	        
        } catch (Exception ex) {
	        ex.printStackTrace();
        }
        
        // These colours must be loaded before highlightTab runs below, which applies them to the
        // tab text.
        normalFontColor = skinEngineManager.getColorByRscId("sys_tab_item_normal_font_color");
        lightFontColor = skinEngineManager.getColorByRscId("sys_tab_item_light_font_color");
        
        // Prepares the loading layout that the show/hideFirstLoadingLayout calls in this class
        // toggle.
        initFirstLoadingLayout();
        transactionListView = (ttlSectionRefreshListView) findViewById(R.id.transactionhistoryTable);
        transactionListView.setShowIndicator(false);
        
        final LayoutInflater inflater = LayoutInflater.from(this);
        // The list is passed as parent only for layout parameters; attachToRoot is false because
        // the view is attached through addFooterView.
        final View footerView = inflater.inflate(R.layout.table_footer_layout, (ViewGroup) transactionListView.getRefreshableView(), false);
        
        AmazingListView listview = (AmazingListView) transactionListView.getRefreshableView();
        listview.addFooterView(footerView);
        transactionListView.setScrollingWhileRefreshingEnabled(false);
        
        transactionListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
        		String label = DateUtils.formatDateTime(OrderHistoryActivity.this, System.currentTimeMillis(), 
            			DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				
				// A pull-to-refresh takes the same route as a period change: with the day-end
				// check on, status is checked first and orders are fetched only if day-end has not
				// started.
				if (dayendCheckEnabled) {
					TaskStatusTask task = new TaskStatusTask();
					task.execute((Void[]) null);
					asyncTasks.add(task);
				} else {
					OrderHistoryTask task = new OrderHistoryTask();
					task.execute((Void[]) null);
					asyncTasks.add(task);
				}
            }
        });

        var topTypeRadioGroup = (ttlRadioGroup) findViewById(R.id.top_type_radiogrp);
        // The period buttons in this group share the listener with the grouping tabs;
        // onCheckedChanged tells them apart by checked id.
        topTypeRadioGroup.setOnCheckedChangeListener(this);
		
		initBottomLayout();
		
		ttlLinearLayout rootLayout = (ttlLinearLayout) findViewById(rootViewId);
        rootLayout.setBackgroundRscID("bg_market_quote");

        // Highlights the stock tab to match displayMode's initial value.
        highlightTab(R.id.btnStock);
        // The footer text is looked up through the list view because the footer layout was added
        // to the list as a footer.
        var footerText = (ttlTextView) transactionListView.findViewById(R.id.footer_text);
        footerText.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
        
        try {
        	stockCode = Utils.trim(launchArgument.getArgumentValue());
        	String stockName = Utils.trim(launchArgument.getArgumentValue2());
        	// With a stock code, home is disabled, all three tabs are hidden, the title becomes
        	// the code and name joined by a space, and the list switches to date grouping.
        	if (!Utils.isNullOrEmpty(stockCode)) {
        		mainHeader.enableHome(false);
        		stockRadioButton.setVisibility(View.GONE);
        		dateRadioButton.setVisibility(View.GONE);
        		typeRadioButton.setVisibility(View.GONE);
        		String displayName = stockCode + " " + Utils.rightTrim(stockName.trim());
        		mainHeader.setHeaderTitle(displayName);
        		// Calling the listener directly runs the btnDate branch (highlight, displayMode,
        		// reload) without changing which radio button the group has checked.
        		onCheckedChanged((ttlRadioGroup) findViewById(R.id.transaction_type_tab_radiogrp), R.id.btnDate);
        		displayMode = 1027;
        	}
        	// At this point orderHistory is still empty, so this shows an empty list; the data
        	// arrives from the task started in onResume or by the status check below.
        	reloadList();
        } catch (Exception e) {
        	e.printStackTrace();
        	Logr.e("*************init exception ex:" + e.toString());
        }
        
        // In day-end mode onResume does not fetch, so this status task is the initial load; the
        // radio groups and list stay hidden until its result decides what to show.
        if (dayendCheckEnabled) {
        	showFirstLoadingLayout();
        	RadioGroup topTypeRadioGroup2 = (RadioGroup) findViewById(R.id.top_type_radiogrp);
        	RadioGroup typeRadioGroup2 = (RadioGroup) findViewById(R.id.transaction_type_tab_radiogrp);
        	topTypeRadioGroup2.setVisibility(View.GONE);
			typeRadioGroup2.setVisibility(View.GONE);
        	transactionListView.setVisibility(View.GONE);
        	TaskStatusTask task = new TaskStatusTask();
			task.execute((Void[]) null);
			asyncTasks.add(task);
	    }
    }
    
    @Override
	public void onResume() {
		super.onResume();
		
		try {
			// Each resume refetches from scratch: clearing first means the footer shows the
			// no-items label for the current period, e.g. "<no items>,<last 7 days>", while the
			// task runs.
			if (!dayendCheckEnabled) {
				if (orderHistory != null) {
					orderHistory.clear();
				}
				transactionListView.setAdapter(new OrderHistorySectionListAdapter(this, displayMode));
				showFirstLoadingLayout();
				updateFooterText();
				OrderHistoryTask task = new OrderHistoryTask();
				task.execute((Void[]) null);
				asyncTasks.add(task);
				
				final LayoutInflater inflater = LayoutInflater.from(this);
				AmazingListView listview = (AmazingListView) transactionListView.getRefreshableView();
				// The pinned section header is set again here because setAdapter above installed a
				// new adapter.
				listview.setPinnedHeaderView(inflater.inflate(R.layout.table_market_selection_title, transactionListView, false));
			}
        } catch (Exception e) {
        	e.printStackTrace();
			Logr.e("**********OrderHistoryActivity******" + e.toString());
        }
	}
    
    /**
     * Only the stock and date buttons are recoloured; the type button keeps its colour, and any
     * other id changes nothing.
     */
    private void highlightTab(int type) {
		switch (type) {
			case R.id.btnStock:
				dateRadioButton.setTextColor(normalFontColor);
				stockRadioButton.setTextColor(lightFontColor);
				break;
			case R.id.btnDate:
				dateRadioButton.setTextColor(lightFontColor);
				stockRadioButton.setTextColor(normalFontColor);
				break;
		}
	}

    private void updateFooterText() {
    	try {
    		int size = orderHistory == null ? 0 : orderHistory.size();
    		
    		ttlLinearLayout footerTextLayout = (ttlLinearLayout) transactionListView.findViewById(R.id.footer_layout);
    		footerTextLayout.setVisibility(View.VISIBLE);
    		var footerText = (ttlTextView) transactionListView.findViewById(R.id.footer_text);
    		String typeString = "";
    		// Example: selectedPeriod 30 gives label_last30days; any value other than 7 or 30
    		// falls through to the 90-day label.
    		if (period7Days == selectedPeriod) {
    			typeString = languageManager.getLabel("label_last7days");
    		} else if (period30Days == selectedPeriod) {
    			typeString = languageManager.getLabel("label_last30days");
    		} else {
    			typeString = languageManager.getLabel("label_last90days");
    		}
    		String text;
	    	// Example: 0 orders gives "<no items>,<period>"; 3 orders give "3  <items>,<period>",
	    	// with two spaces after the count.
	    	if (size == 0) {
	    		text = languageManager.getLabel("label_no_items");
	    		text += "," + typeString;
	    	} else {
	    		String item;
	    		// The singular label is used only for exactly one order under en_US; every other
	    		// language always uses the plural label.
	    		if (size == 1 && preferenceManager.getLanguage() == Language.en_US) {
	    			item = languageManager.getLabel("label_item");
	    		} else {
	    			item = languageManager.getLabel("label_items");
	    		}
	    		
	    		text = size + "  " + item + "," + typeString;
	    	}
    		footerText.setText(text);
    	} catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds a new adapter with the current displayMode over the already-held orderHistory, so
     * switching grouping regroups without refetching; any error is only logged.
     */
    private void reloadList() {
    	try {
    		var adapter = new OrderHistorySectionListAdapter(OrderHistoryActivity.this, displayMode);
            adapter.setTransactionItems(orderHistory);
            final LayoutInflater inflater = LayoutInflater.from(this);
            AmazingListView listView = (AmazingListView) transactionListView.getRefreshableView();
            listView.setPinnedHeaderView(inflater.inflate(R.layout.table_market_selection_title, transactionListView, false));
            
			transactionListView.setAdapter(adapter);
            updateFooterText();
        } catch (Exception ex) {
        	ex.printStackTrace();
        	Logr.e("*************switchTransactionMode exception ex:" + ex.toString());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Period buttons trigger a new fetch, and grouping buttons only regroup the existing data
        // through reloadList.
        switch (checkedId) {
            case R.id.label_day_7:
                selectedPeriod = period7Days;
            	transactionListView.setAdapter(new OrderHistorySectionListAdapter(this, displayMode));
            	showFirstLoadingLayout();
                // orderHistory is not cleared here, so the footer shows the previous count with
                // the new period's label until the fetch finishes.
                updateFooterText();
                if (dayendCheckEnabled) {
                	TaskStatusTask task = new TaskStatusTask();
    				task.execute((Void[]) null);
    				asyncTasks.add(task);
                } else {
                	OrderHistoryTask task = new OrderHistoryTask();
                	task.execute((Void[]) null);
                	asyncTasks.add(task);
                }
            	
                break;
            case R.id.label_day_30:
                selectedPeriod = period30Days;
                transactionListView.setAdapter(new OrderHistorySectionListAdapter(this, displayMode));
                showFirstLoadingLayout();
                updateFooterText();
                if (dayendCheckEnabled) {
                	TaskStatusTask task = new TaskStatusTask();
    				task.execute((Void[]) null);
    				asyncTasks.add(task);
                } else {
	                OrderHistoryTask task = new OrderHistoryTask();
					task.execute((Void[]) null);
					asyncTasks.add(task);
                }
                break;
            case R.id.label_day_90:
                selectedPeriod = period90Days;
                transactionListView.setAdapter(new OrderHistorySectionListAdapter(this, displayMode));
                showFirstLoadingLayout();
                updateFooterText();
                if (dayendCheckEnabled) {
                	TaskStatusTask task = new TaskStatusTask();
    				task.execute((Void[]) null);
    				asyncTasks.add(task);
                } else {
                	OrderHistoryTask task = new OrderHistoryTask();
                	task.execute((Void[]) null);
                	asyncTasks.add(task);
                }
                break;
            case R.id.btnStock:
            	highlightTab(checkedId);
            	transactionType = "STOCK";
            	displayMode = 1029;
            	reloadList();
            	break;
            case R.id.btnDate:
            	highlightTab(checkedId);    
            	transactionType = "DATE";
            	displayMode = 1027;
            	reloadList();
            	break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
    
	@Override
	public void setTransactions(List<TransactionHistoryItemResp> transactions) {
		
	}

	@Override
	public void setOrderHistory(List<OrderInfoResp> OrdResp) {
		// Stores the reference as given, including null from a failed fetch.
		orderHistory = OrdResp;
	}
	
	/**
	 * Checks on a background thread whether day-end processing has started; its result decides
	 * whether order history may be loaded.
	 */
	final class TaskStatusTask extends RefreshListAsyncTask {
		@Override
		public Object doInBackground(Object... params) {
			return fetchTaskStatus();
		}
		
		@Override
		public void doStuffWithResult(Object result) {
			// result is null when the status request threw; the call below then throws into the
			// catch, which only ends the refresh and the loading layout.
			TaskStatusResp taskStatus = (TaskStatusResp) result;
			try {
				RadioGroup topTypeRadioGroup = (RadioGroup) findViewById(R.id.top_type_radiogrp);
	        	RadioGroup typeRadioGroup = (RadioGroup) findViewById(R.id.transaction_type_tab_radiogrp);
				// Day-end not started: the views are revealed and an OrderHistoryTask is chained,
				// and that task is what later ends the refresh and hides the loading layout.
				if (!taskStatus.getDayendStarted()) {
	    			Logr.e("**************LoadTaskStatusTask*****************day en start false");
	    			topTypeRadioGroup.setVisibility(View.VISIBLE);
	    			typeRadioGroup.setVisibility(View.VISIBLE);
	    			transactionListView.setVisibility(View.VISIBLE);
	    			errorMessageLabel.setVisibility(View.GONE);
	    			updateFooterText();
					OrderHistoryTask task = new OrderHistoryTask();
					task.execute((Void[]) null);
					asyncTasks.add(task);
					final LayoutInflater inflater = LayoutInflater.from(OrderHistoryActivity.this);
					AmazingListView listView = (AmazingListView) transactionListView.getRefreshableView();
					listView.setPinnedHeaderView(inflater.inflate(R.layout.table_market_selection_title, transactionListView, false));
					
	        	} else {
	        		// Day-end started: the refresh indicator and loading layout are ended here,
	        		// and the list and tabs are replaced by the error label set up in onCreate.
	        		Logr.e("**************LoadTaskStatusTask*****************day en start true");
	        		transactionListView.onRefreshComplete();
		        	typeRadioGroup.setVisibility(View.GONE);
	        		topTypeRadioGroup.setVisibility(View.GONE);
		        	transactionListView.setVisibility(View.GONE);
    	        	hideFirstLoadingLayout();
    	        	errorMessageLabel.setVisibility(View.VISIBLE);
    	        	return;
	        	}
			} catch (Exception e) {
	        	e.printStackTrace();
	        	Logr.e("**************LoadTaskStatusTask*****************:" + e.toString());
	        	transactionListView.onRefreshComplete();
	        	hideFirstLoadingLayout();
	        }        
		}
		
		/**
		 * Any exception from the controller is printed and turned into a null result, which
		 * doStuffWithResult handles through its catch.
		 */
		private TaskStatusResp fetchTaskStatus() {
			TaskStatusResp taskStatus = null;
			try {	
				taskStatus = transactionController.getTaskStatus();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return taskStatus;
		}
	}
    
	final class OrderHistoryTask extends RefreshListAsyncTask{
		@Override
		public Object doInBackground(Object... params) {
			return fetchOrderHistory();
		}
		
		@Override
		public void doStuffWithResult(Object result) {
			// The result is null when fetchOrderHistory caught an exception; storing it then gives
			// a footer count of 0.
			var respList = (List<OrderInfoResp>) result;
			try {
				setOrderHistory(respList);
				reloadList();
			} catch (Exception e) {
	        	e.printStackTrace();
	        	Logr.e("*************TransactionTask*************" + e.toString());
	        }          
			// Runs whether or not the reload threw, so the refresh indicator and loading layout
			// always end after a fetch.
			transactionListView.onRefreshComplete();
			hideFirstLoadingLayout();
		}
		
		private List<OrderInfoResp> fetchOrderHistory() {
			List<OrderInfoResp> orderHistory = null;
			try {
				// The stock code may be null or empty; the period is in days, and the third
				// argument is always null here.
				orderHistory = transactionController.getOrderHistory(stockCode, selectedPeriod, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return orderHistory;
		}
	}
}
