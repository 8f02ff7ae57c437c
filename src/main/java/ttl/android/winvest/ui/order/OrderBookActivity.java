/*
 * Shows the user's orders in a pull-to-refresh sectioned list, filtered by one of four status tabs
 * (queued, filled, cancelled, all), and frames a selected row with two sliding panels. Every load
 * ends in switchOrderType, which filters orderMap by statusCode and builds a new adapter:
 * RefreshOrderBookTask runs controller.getOrderBookData(), whose orders reach the map wholesale
 * through SetData, then calls switchOrderType. Pushed updates arrive in notifyOrders, are parsed
 * there, and are merged into orderMap on the main thread by ordersHandler, which tells the current
 * adapter about each changed order. onCreate must run before onResume's refresh and before any
 * notification, because both paths use controller and orderListView.
 */
package ttl.android.winvest.ui.order;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.AmazingListView;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlFrameLayout;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlSlidingPanel;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.WinvestEMessageBackgroundTaskManager;
import ttl.android.winvest.custom_control.HeaderTab;
import ttl.android.winvest.custom_control.OrderBookSectionPagerItemLayout;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.EndUserStatus;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.mvc.controller.order.OrderBookController;
import ttl.android.winvest.mvc.view.order.OrderBookView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.OrderBookSectionListAdapter;
import ttl.android.winvest.ui.adapter.OrderBookSectionListItem;
import ttl.android.winvest.ui.common.IOrderNotifyListener;
import ttl.android.winvest.ui.common.IOrderPanelChangeListener;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class OrderBookActivity extends ttlBaseDragActivity implements
		IOrderNotifyListener, View.OnClickListener, OrderBookView,
		RadioGroup.OnCheckedChangeListener,View.OnTouchListener,IOrderPanelChangeListener {

	/**
	 * Created in onCreate before the order subscription, because notifyOrders dereferences it as
	 * soon as notifications can arrive.
	 */
	private OrderBookController controller;
	private ttlMainHeaderControl headerControl;

	private ttlCheckBox sortCheckBox;

	private ttlSectionRefreshListView orderListView;
	private RadioGroup tabRadioGroup;
	
	
	private ttlSlidingPanel bottomPanel;//bottom panel
	private ttlSlidingPanel topPanel;//top panel
	private ttlButton     bottomPanelHandle;
	private ttlLinearLayout topLinear;
	private ttlLinearLayout bottomLinear;
	private ttlFrameLayout frameLayout;
	private ttlButton topPanelHandle;
	/**
	 * Set only by onOpen; onTouch reads it on ACTION_DOWN, so a panel must have been opened before
	 * its overlay is touched.
	 */
	private OrderBookSectionPagerItemLayout pagerItemLayout;
	/**
	 * Taken from pagerItemLayout on ACTION_DOWN and used on the following ACTION_UP.
	 */
	private OrderBookSectionListAdapter sectionListAdapter;
	
	/**
	 * Filter passed to controller.getOrderByStatus: 'P' queued, 'F' filled, 'C' cancelled, 'A'
	 * all, as set by the tab handler; the default matches the queued header title set in onCreate.
	 */
	private char statusCode = 'P';
	/**
	 * Keyed by order ID, so a later order with the same ID replaces the earlier one; it holds
	 * every status, and filtering happens only when the adapter is rebuilt.
	 */
	private Map<String, OrderInfoResp> orderMap = new HashMap<String, OrderInfoResp>();
	/**
	 * Size of the filtered list from the last switchOrderType; the footer text depends on it, so
	 * it must be set before updateFooterLabel runs.
	 */
	private int orderCount = 0;
	/**
	 * Passed into each new adapter and kept in step with statusCode by the tab handler.
	 */
	private EndUserStatus userStatus = EndUserStatus.Pending;

	public OrderBookActivity() {
		super(true);
		rootViewId = R.id.rootOrderBookLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.order_orderbook_layout);

		this.initFirstLoadingLayout();
		this.headerControl = (ttlMainHeaderControl) findViewById(R.id.orderbookHeader);

		this.headerControl.setHeaderTitle(R.string.label_order_book_queued);
		this.headerControl.setHeaderLabelID("label_order_book_queued");
		this.attachSlidingMenu(true);

		HeaderTab headerTab = new HeaderTab(R.layout.order_book_tab_layout);
		this.headerControl.addHeaderTabs(headerTab);

		sortCheckBox = (ttlCheckBox) this.headerControl
				.findViewById(R.id.ckbList);
		sortCheckBox.setVisibility(View.VISIBLE);
		sortCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@SuppressWarnings("unchecked")
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Sorts the existing adapter in place: checked passes 252, unchecked passes 250,
				// and updateFooterLabel shows the order-ID sort label for 250 and the symbol sort
				// label for anything else.
				OrderBookSectionListAdapter adapter = (OrderBookSectionListAdapter) orderListView.getAdapter();
				if(adapter != null) {
					int sortType = isChecked?252:250;
					adapter.sortValueDesc(sortType);
					updateFooterLabel(sortType);
					orderListView.setAdapter(adapter);
				}
			}

		});

		tabRadioGroup = (RadioGroup) this.findViewById(R.id.order_book_tab_radiogrp);
		tabRadioGroup.setOnCheckedChangeListener(this);

		orderListView = (ttlSectionRefreshListView) findViewById(R.id.listViewOrderBook);

		orderListView.setShowIndicator(false);
		// Tapping an order opens its details screen.
		orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object item = parent.getItemAtPosition(position);
				if (item instanceof OrderBookSectionListItem) {
					OrderDetailsActivity.launch(OrderBookActivity.this, (OrderBookSectionListItem) item);
				}
			}
		});

		// Inflated against the refreshable list without attaching it, so that addFooterView does
		// the attaching; updateFooterLabel later finds footer_text inside it.
		View layout1 = LayoutInflater.from(this).inflate(
				R.layout.table_footer_layout,
				orderListView.getRefreshableView(), false);

		AmazingListView allItemList = orderListView.getRefreshableView();
		allItemList.addFooterView(layout1);

		TextView footerText = (ttlTextView) orderListView.findViewById(R.id.footer_text);
		footerText.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));

		// Stops the list from scrolling while a pull-to-refresh is in progress.
		orderListView.setScrollingWhileRefreshingEnabled(false);
		orderListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
					public void onRefresh(
							PullToRefreshBase<AmazingListView> refreshView) {
						// Do work to refresh the list here.
						String label = DateUtils.formatDateTime(
								OrderBookActivity.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);

						// Update the LastUpdatedLabel
						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);

						// A pull starts the same refresh task that onResume starts; the task is
						// kept in asyncTasks, and any exception while starting it is only printed.
						try {
							AbstractAsyncTask task = new RefreshOrderBookTask();
							task.execute((Object[]) null);
							asyncTasks.add(task);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	
		controller = new OrderBookController(this);
		this.initBottomLayout();
		// Subscribe to order change notifications
		WinvestEMessageBackgroundTaskManager.getInstance().addOrderSubscriber(
				this);
		
		topPanelHandle = (ttlButton) findViewById(R.id.panelHandleTop);
		bottomPanelHandle = (ttlButton) findViewById(R.id.panelHandleBottom);
		frameLayout = (ttlFrameLayout) findViewById(R.id.frame);
		topPanel = (ttlSlidingPanel) findViewById(R.id.leftPanel_top);
		topPanel.setOnPanelListener(new ttlSlidingPanel.OnPanelListener()
		{

			@Override
			public void onPanelOpened(ttlSlidingPanel panel) {

			}

			@Override
			public void onPanelClosed(ttlSlidingPanel panel) {

			}
					
		});
		topPanel.setOpen(false, true);
		topPanel.setInterpolator(null);
		topLinear = (ttlLinearLayout)findViewById(R.id.toplinear);
		bottomPanel = (ttlSlidingPanel) findViewById(R.id.leftPanel_bottom);
		bottomPanel.setOnPanelListener(new ttlSlidingPanel.OnPanelListener()
		{

			@Override
			public void onPanelOpened(ttlSlidingPanel panel) {
			}

			@Override
			public void onPanelClosed(ttlSlidingPanel panel) {
			}
					
		});
		bottomPanel.setOpen(false, true);
		bottomPanel.setInterpolator(null);
		bottomLinear = (ttlLinearLayout)findViewById(R.id.bottomlinear);
		// Both overlay layouts send their touches to onTouch, which consumes every event.
		topLinear.setOnTouchListener(this);
		bottomLinear.setOnTouchListener(this);
		ttlLinearLayout contentLayout = (ttlLinearLayout) this.findViewById(R.id.linearLayoutContent);

		contentLayout.setBackgroundDrawable(null);
		((ttlLinearLayout) getContentView())
				.setBackgroundRscID("bg_enterorder");
		
		// The skin decides whether the tab drawable is the background or sits beside the text
		boolean isTabTop=("Y".equalsIgnoreCase(skinEngineManager.getConstantByRscId("orderbook_tab_top_drawable")));
		
		ttlRadioButton t1b = (ttlRadioButton) findViewById(R.id.btnQueued);

		t1b.setBackgroundDrawable(null);
		if(isTabTop) t1b.setBackgroundRscID("orderbookqueue_drawable_selector");
		else t1b.setDrawableRscID("orderbookqueue_drawable_selector");

		t1b = (ttlRadioButton) findViewById(R.id.btnFilled);
		t1b.setBackgroundDrawable(null);
		if(isTabTop) t1b.setBackgroundRscID("orderbookfill_drawable_selector");
		else t1b.setDrawableRscID("orderbookfill_drawable_selector");

		t1b = (ttlRadioButton) findViewById(R.id.btnCancelled);
		t1b.setBackgroundDrawable(null);
		if(isTabTop) t1b.setBackgroundRscID("orderbookcancel_drawable_selector");
		else t1b.setDrawableRscID("orderbookcancel_drawable_selector");

		t1b = (ttlRadioButton) findViewById(R.id.btnAll);
		t1b.setBackgroundDrawable(null);
		if(isTabTop) t1b.setBackgroundRscID("orderbookall_drawable_selector");
		else t1b.setDrawableRscID("orderbookall_drawable_selector");
		
		if(!isTabTop) {
			((ttlRadioButton) findViewById(R.id.btnQueued)).setCompoundDrawables(null,null,null,null);
			((ttlRadioButton) findViewById(R.id.btnFilled)).setCompoundDrawables(null,null,null,null);
			((ttlRadioButton) findViewById(R.id.btnCancelled)).setCompoundDrawables(null,null,null,null);
			((ttlRadioButton) findViewById(R.id.btnAll)).setCompoundDrawables(null,null,null,null);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResume() {
		super.onResume();

		try {

			// The map is emptied before the reload, so the switchOrderType call at the end of this
			// method renders the current tab empty; with orderCount 0 the footer shows
			// label_no_items until the task completes.
			orderMap.clear();

			showFirstLoadingLayout();

			AbstractAsyncTask task = new RefreshOrderBookTask();
			task.execute((Object[]) null);
			asyncTasks.add(task);

			LayoutInflater inflate = LayoutInflater.from(this);
			View view = inflate.inflate(R.layout.table_market_selection_title,
					orderListView, false);
			orderListView.getRefreshableView().setPinnedHeaderView(view);

			switchOrderType(this.statusCode);
		} catch (Exception e) {
			e.printStackTrace();
			Logr.e("**********OrderBookActivity******" + e.getMessage());
		}
	}

	/**
	 * Builds the footer text from orderCount and the sort code. With 0 orders only label_no_items
	 * is shown. With 1 order in en_US the text is "1  " + label_item; any other count or language
	 * uses label_items, for example "3  " + label_items. A comma and a sort label follow: the
	 * order-ID label for 250, the symbol label otherwise. Exceptions are printed and the footer is
	 * left unchanged.
	 */
	private void updateFooterLabel(int sortValue) {
		String html = "";
		try {
			TextView footerText = (ttlTextView) orderListView
					.getRefreshableView().findViewById(R.id.footer_text);
			if (this.orderCount == 0) {
				html = languageManager.getLabel("label_no_items");
			} else {
				String label = "";
				if (this.orderCount == 1 && this.preferenceManager.getLanguage() == Language.en_US) {
					label = languageManager.getLabel("label_item");
				} else {
					label = languageManager.getLabel("label_items");
				}
				html = this.orderCount + "  " + label;

				if (250 == sortValue) {
					html = html
							+ ","
							+ this.languageManager
									.getLabel("label_sort_by_orderid_desc");
				} else {
					html = html
							+ ","
							+ this.languageManager
									.getLabel("label_sort_by_symbol_desc");
				}
			}

			footerText.setText(html);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Switch Order Type
	@SuppressWarnings("unchecked")
	private void switchOrderType(char statusCode) {
	    
		// Rebuilds the list from scratch while carrying the previous adapter's item height and
		// sort type into the new one; with no previous adapter they default to 0 and 250.
		try {
			
			int itemHeight = 0;
			int prevSortType = 250;
			OrderBookSectionListAdapter prevAdapter = (OrderBookSectionListAdapter) orderListView.getAdapter();
			if(prevAdapter != null) {
			    itemHeight = prevAdapter.getItemHeight();
			    prevSortType = prevAdapter.getCurrentSortType();
			}
			
			OrderBookSectionListAdapter adapter = new OrderBookSectionListAdapter(
					OrderBookActivity.this,this.userStatus);
			List<OrderInfoResp> result = new ArrayList<OrderInfoResp>();
			result = controller.getOrderByStatus(orderMap.values(), statusCode);
			// A null result counts as zero orders, so the footer falls back to label_no_items.
			orderCount = (result==null)?0:result.size();
			adapter.setIOrderPanelChangeListener(this);
			adapter.setOrderBookItems(result);
			adapter.sortValueDesc(prevSortType);
			adapter.setItemHeight(itemHeight);
			// Runs after orderCount is set and after sorting, so the footer count and sort label
			// match the rows that are about to be shown.
			updateFooterLabel(prevSortType);
			orderListView.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
			Logr.e("**********************order book switchOrderTypeMode *********:"
					+ statusCode + ":" + this.orderCount + "ex:" + e.getMessage());
		}
	}

	@Override
	public void SetData(List<OrderInfoResp> orderList) {
		// A null list leaves the previous map untouched; otherwise the map is replaced, and for
		// duplicate IDs the last entry wins. The list is not redrawn here, only by the next
		// switchOrderType.
		if (orderList != null) {
			this.orderMap.clear();
			for (OrderInfoResp orderObj : orderList) {
				orderMap.put(orderObj.getOrderID(), orderObj);
			}
		}

	}

	@Override
	synchronized public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (group == tabRadioGroup) {
			switch (checkedId) {
			case R.id.btnQueued:
				this.headerControl.setHeaderLabelID("label_order_book_queued");
				this.statusCode = 'P';
				userStatus = EndUserStatus.Pending;
				break;
			case R.id.btnFilled:
				this.statusCode = 'F';
				this.headerControl.setHeaderLabelID("label_order_book_fully_filed");
				userStatus = EndUserStatus.FullyFiled;
				break;
			case R.id.btnCancelled:
				this.statusCode = 'C';
				this.headerControl.setHeaderLabelID("label_order_book_cancelled");
				userStatus = EndUserStatus.Cancelled;
				break;
			case R.id.btnAll:
				this.statusCode = 'A';
				this.headerControl.setHeaderLabelID("label_order_book_all");
				userStatus = EndUserStatus.All;
				break;
			}
			this.switchOrderType(statusCode);
			this.headerControl.changeLanguage();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	public void notifyOrders(List<String> orderStringList) {
		// The orders are parsed on the calling thread, and only the result is posted. The map and
		// adapter are changed in ordersHandler, which was created with the activity and runs on
		// the main thread's looper.
		List<OrderInfoResp> orders = controller.getOrderBookData(orderStringList);

		Message message = new Message();
		message.obj = orders;

		// The handler ignores a null or empty list.
		ordersHandler.sendMessage(message);
	}

	@Override
	public void onDestroy() {

		// Unsubscribes before the base teardown so that no notification is posted for a destroyed
		// activity.
		WinvestEMessageBackgroundTaskManager.getInstance().removeOrderSubscriber(this);

		super.onDestroy();
	}

	final class RefreshOrderBookTask extends RefreshListAsyncTask {

		/**
		 * The controller's return value is discarded: the task yields orderMap's values as they
		 * stand after the call. A failure is printed, and the map's existing contents are
		 * returned.
		 */
		private Collection<OrderInfoResp> loadOrderBookData() {
			try {
				controller.getOrderBookData();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return orderMap.values();
		}

		@Override
		public Object doInBackground(Object... params) {
			return loadOrderBookData();
		}

		@SuppressWarnings("unchecked")
		@Override
		public void doStuffWithResult(Object result) {
			// The rows are rebuilt from orderMap through switchOrderType, not from result, which
			// is used only for the logged count; the pull-to-refresh state is ended and the
			// first-load layout is hidden afterwards.
			Collection<OrderInfoResp> data = (Collection<OrderInfoResp>) result;
			switchOrderType(statusCode);

			orderListView.onRefreshComplete();
			hideFirstLoadingLayout();
			Logr.e("**********************order book*********:" + statusCode + ":"
					+ (data != null ? data.size() : 0));
		}
	}

	Handler ordersHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {

			// For each non-null order, the map entry with the same ID is replaced, and the current
			// adapter is told about the change. The list is not refiltered, so orderCount and the
			// footer stay as they were until the next switchOrderType.
			List<OrderInfoResp> orders = (List<OrderInfoResp>)msg.obj;
			
			if(orders != null && !orders.isEmpty()) {
				for(OrderInfoResp info:orders) {
					if(info != null && orderMap != null) {
					            String orderID = info.getOrderID();
					            if(orderMap.containsKey(orderID)) orderMap.remove(orderID);
					            orderMap.put(orderID, info);
					            if(orderListView != null) {
					                OrderBookSectionListAdapter adapter = (OrderBookSectionListAdapter)orderListView.getAdapter();
					                if(adapter != null) {
					                    adapter.notifyOrderChange(info);
					                }
					            }
					}
				}
			}
		}
	};

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_DOWN takes the adapter from the opened row and resets that row's layout.
		// ACTION_UP marks the adapter as single-tag and then falls through to the ACTION_MOVE
		// break. Returning true consumes every event on both overlays.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			sectionListAdapter = pagerItemLayout.getOrderBookSectionListAdapter();
			pagerItemLayout.resetOrderBookSectionPagerItemLayout(pagerItemLayout);
			break;
			
		case MotionEvent.ACTION_UP:
			sectionListAdapter.setIsSingleTag(true);
			
		case MotionEvent.ACTION_MOVE:
			break;
		default:
			break;

		}
		return true;
	}
	
	@Override
	public void onOpen(int topViewheight, int bottomViewheight, View selectItem) {
		// Both handles are clicked first, then the panels are sized around the frame's on-screen
		// position (second element of getViewLocation) and height. Example with frame y 100 and
		// height 500: with topViewheight 80 and bottomViewheight 300, the top panel is 1 and the
		// bottom panel is 500-(300-100)=300. With 250 and 700, the top panel is 250-100=150 and
		// the bottom panel is 1. With 250 and 450, the top panel is 150 and the bottom panel is
		// (100+500)-450=150.
		pagerItemLayout = (OrderBookSectionPagerItemLayout)selectItem;
			//top panel click
			topPanelHandle.performClick();
			//bottom panel click
			bottomPanelHandle.performClick();
			int[] topPostion = Utils.getViewLocation(frameLayout);
			if (topPostion[1] >= topViewheight)
			{
				topPanel.getLayoutParams().height = 1;
				bottomPanel.getLayoutParams().height = frameLayout.getHeight() - (bottomViewheight -topPostion[1]);
			}
			else if (topPostion[1] + frameLayout.getHeight() <=bottomViewheight)
			{
				topPanel.getLayoutParams().height = topViewheight - topPostion[1];
				bottomPanel.getLayoutParams().height = 1;
			}
			else
			{
				topPanel.getLayoutParams().height = topViewheight- topPostion[1];
				bottomPanel.getLayoutParams().height = (topPostion[1]+frameLayout.getHeight()) -bottomViewheight;
			}
			
	}

	@Override
	public void onClose() {
		// Closes both panels, the counterpart of onOpen.
		topPanel.Close();
		bottomPanel.Close();
		
	}

   
}
