/*
 * Shows a month of market events as a collapsible calendar above one sectioned list, with a sort
 * dialog behind the header's more button. Every load runs LoadEventsTask, which asks
 * MarketEventController for the month in currentCalendar and stores the result in marketEvents.
 * The task then rebuilds the sorted list and its footer and hands the same list to the calendar. A
 * month change stores the new month in Winvest and reloads. Sorting re-sorts the current adapter
 * in place, and the chosen sort item is applied again on every later reload.
 */
package ttl.android.winvest.ui.adm;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ttl.android.view.AmazingListView;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.custom_control.CalendarView;
import ttl.android.winvest.custom_control.OnCalendarChangeListener;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.MarketEventLoopResp;
import ttl.android.winvest.mvc.controller.market.MarketEventController;
import ttl.android.winvest.mvc.view.market.MarketEventView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.CombineFilterTagListItem;
import ttl.android.winvest.ui.adapter.CombineSortTagListItem;
import ttl.android.winvest.ui.adapter.CombineSortTagType;
import ttl.android.winvest.ui.adapter.EventIpoSectionListAdapter;
import ttl.android.winvest.ui.common.AbstractAsyncTask;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.dialog.CombineDialog;
import ttl.android.winvest.ui.common.model.CombineDialogInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class EventsNewActivity extends ttlBaseDragActivity implements View.OnClickListener, MarketEventView,
		CalendarView.OnExpandCollapseListener, OnCalendarChangeListener {
	private ttlTextView todayButton;
	private ttlImageView moreButton;
	private MarketEventController controller;
	private CalendarView calendarView;
	private Calendar currentCalendar = Calendar.getInstance();
	/**
	 * The current sort, defaulting to date. sortItem also supplies the label appended to the
	 * footer and is applied again after each reload.
	 */
	private CombineSortTagType sortType = CombineSortTagType.SORT_BY_DATE;
	private CombineSortTagListItem sortItem = null;
	private ttlSectionRefreshListView sectionListView;
	private List<MarketEventLoopResp> marketEvents;
	private ttlImageView pullUpButton;

	public EventsNewActivity() {
		super(true);
		rootViewId = R.id.rootEventLayout;
		controller = new MarketEventController(this);
		sortItem = new CombineSortTagListItem(CombineSortTagType.SORT_BY_DATE, "sort_by_date");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.events_new_layout);
		attachSlidingMenu(true);
		initFirstLoadingLayout();

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.eventHeader);
		mainHeader.setHeaderTitle(R.string.market_event_title);
		mainHeader.setHeaderLabelID("market_event_title");
		moreButton = (ttlImageView) mainHeader.findViewById(R.id.imageMore);
		todayButton = (ttlTextView) mainHeader.findViewById(R.id.txtToday);
		todayButton.setOnClickListener(this);
		todayButton.setVisibility(View.VISIBLE);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setOnClickListener(this);

		calendarView = (CalendarView) findViewById(R.id.calendarView1);
		pullUpButton = (ttlImageView) findViewById(R.id.events_pullup);
		calendarView.setOnExpandCollapseListener(this);
		calendarView.setOnCalendarChangeListener(this);

		// The pull-up handle asks the calendar to animate; onExpandCollapsed then swaps the handle
		// and the today button.
		pullUpButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				calendarView.startAnimateView();
			}
		});

		sectionListView = (ttlSectionRefreshListView) findViewById(R.id.sectionlistViewIpo);
		sectionListView.setShowIndicator(false);
		// footerView
		View sectionFooterView = LayoutInflater.from(this).inflate(R.layout.table_footer_layout,
				(ViewGroup) sectionListView.getRefreshableView(), false);
		((AmazingListView) sectionListView.getRefreshableView()).addFooterView(sectionFooterView);
		sectionListView.setScrollingWhileRefreshingEnabled(false);
		// Pulling reloads the month in currentCalendar; each task is added to the base class's
		// asyncTasks.
		sectionListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
				String label = DateUtils.formatDateTime(EventsNewActivity.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// Do work to refresh the list here.
				AbstractAsyncTask loadEventsTask = new LoadEventsTask();
				loadEventsTask.execute((Object[]) null);

				asyncTasks.add(loadEventsTask);
			}
		});

		initBottomLayout();

		WinvestPreferenceManager preferencesManager = WinvestPreferenceManager.getInstance();
		calendarView.setSundayFirstDay(preferencesManager.getIsSundayFirstDay());
		// Opens on the month last stored in Winvest rather than on today.
		currentCalendar = winvest.getEventCalendar();
		calendarView.init(currentCalendar.getTime());
		AbstractAsyncTask loadEventsTask = new LoadEventsTask();
		loadEventsTask.execute((Object[]) null);
		asyncTasks.add(loadEventsTask);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageMore:
			Map<String, CombineDialogInfo> combineMap = winvest.getCombineDialogInfoMap();
			// Sort options for this screen are looked up under the key events, and a new
			// CombineDialogInfo is used when none is stored.
			CombineDialogInfo info = combineMap.get("events");
			if (info == null)
				info = new CombineDialogInfo();

			CombineDialog dialog = new CombineDialog(this, sortType, info.getSortItemList(), v);
			dialog.setOnCombineDialogListener(new CombineDialog.onCombineDialogListener() {

				@Override
				public void onSelectListener(CombineSortTagListItem item, CombineFilterTagListItem tag) {
					// Stores the choice, re-sorts the current adapter and sets it again so the
					// list redraws. With no adapter yet, the choice still applies on the next load
					// through updateLoginStatus.
					sortType = item.getOperatorType();
					sortItem = item;
					EventIpoSectionListAdapter adapter = (EventIpoSectionListAdapter) sectionListView.getAdapter();
					if (adapter != null) {
						adapter.sortValueDesc(item.getOperatorType());
						sectionListView.setAdapter(adapter);
						updateFooter();
					}
					mainHeader.changeLanguage();
				}
			});
			dialog.show();
			break;
		case R.id.txtToday:
			// Moves the calendar to the current date.
			calendarView.init(new Date());
			break;
		default:
			break;
		}

		super.onClick(v);
	}

	@Override
	public void onDateSelected(Date date) {

	}

	@Override
	public void onMonthSelected(Date date) {
		// Changes currentCalendar in place before storing it, then shows the loading layout until
		// the task's result hides it.
		currentCalendar.setTime(date);
		winvest.setEventCalendar(currentCalendar);
		showFirstLoadingLayout();
		AbstractAsyncTask loadEventsTask = new LoadEventsTask();
		loadEventsTask.execute((Object[]) null);
		asyncTasks.add(loadEventsTask);
	}

	final class LoadEventsTask extends RefreshListAsyncTask {

		@Override
		public Object doInBackground(Object[] params) {
			return loadMarketEvents();
		}

		@Override
		public void doStuffWithResult(Object result) {
			// This is the marketEvents field, which is null if the
			// load threw.
			List<MarketEventLoopResp> eventList = (List<MarketEventLoopResp>) result;
			// Rebuilds and sorts the list from marketEvents, marks the calendar with the same
			// list, then drops both loading indicators.
			updateLoginStatus();
			calendarView.setEventItems(eventList);
			hideFirstLoadingLayout();
			sectionListView.onRefreshComplete();
		}

		/**
		 * Reads currentCalendar when the task runs, so a task started before a month change loads
		 * the newer month.
		 */
		private List<MarketEventLoopResp> loadMarketEvents() {
			try {
				marketEvents = controller.getMarketEventsByMonth(currentCalendar);
			} catch (Exception e) {
				e.printStackTrace();
				marketEvents = null;
			}

			return marketEvents;
		}
	}

	@Override
	public void setMarketEventsByMonth(List<MarketEventLoopResp> events) {
		// Any callback value here is overwritten when the task assigns the controller's return
		// value afterwards, so the return value wins.
		this.marketEvents = events;
	}

	@Override
	public void onExpandCollapsed(boolean expand) {
		// Collapsed hides today with INVISIBLE, which keeps its space in the header, and shows the
		// pull-up handle; expanded reverses this.
		if (expand) {
			todayButton.setVisibility(View.VISIBLE);
			pullUpButton.setVisibility(View.GONE);
		} else {
			todayButton.setVisibility(View.INVISIBLE);
			pullUpButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Takes the count from the adapter on the list, uses the singular label only for one item in
	 * English, and appends the sort label. For example, 3 items sorted by date give "3  " plus
	 * label_items, a comma and the sort_by_date label. With no adapter the exception is printed
	 * and the footer is kept.
	 */
	private void updateFooter() {
		try {
			// update footer
			TextView footerText = (ttlTextView) this.sectionListView.findViewById(R.id.footer_text);
			String text = "";
			// The events listed, which coming and past events narrow to their days.
			int count = this.sectionListView.getAdapter().getCount();
			if (count == 0) {
				text = languageManager.getLabel("label_no_items");
			} else {
				String itemStr = (count == 1)
						&& (this.preferenceManager.getLanguage() == Language.en_US) ? this.languageManager
						.getLabel("label_item") : this.languageManager.getLabel("label_items");
				text = count + "  " + itemStr;
			}

			text += "," + languageManager.getLabel(sortItem.getLabelID());

			footerText.setText(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the section list: a fresh adapter over marketEvents and a new pinned header, sorted
	 * by the current sort item before it is set, then the footer.
	 */
	private synchronized void updateLoginStatus() {
		try {
			EventIpoSectionListAdapter adapter = new EventIpoSectionListAdapter(this, 1);
			adapter.setIpoItems(marketEvents);
			// headerView
			View sectionHeaderView = LayoutInflater.from(this).inflate(R.layout.events_ipo_section_list_header,
					sectionListView, false);
			((AmazingListView) sectionListView.getRefreshableView()).setPinnedHeaderView(sectionHeaderView);
			adapter.sortValueDesc(sortItem.getOperatorType());
			sectionListView.setAdapter(adapter);

			updateFooter();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
