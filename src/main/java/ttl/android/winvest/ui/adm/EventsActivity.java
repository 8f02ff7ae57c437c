/*
 * Shows a month of market events in two modes switched by a checkbox: a calendar with a flat list
 * of the selected day's items, or a sectioned list of the whole month. Loading runs through
 * LoadEventsTask. That task calls MarketEventController for the month but ignores its return value
 * and reads marketEvents, which setMarketEventsByMonth fills and forwards through EventsHandler to
 * the calendar view. A month change from the calendar reloads for the new month, while a day tap
 * only swaps ipoItems to that cell's tag and redraws. The prev, next and today buttons flip the
 * calendar with a two-half 3D rotation.
 */
package ttl.android.winvest.ui.adm;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ttl.android.view.AmazingListView;
import ttl.android.view.ttlCheckBox;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.custom_control.OnCalendarDayChangeListener;
import ttl.android.winvest.custom_control.ttlCalendarDayCell;
import ttl.android.winvest.custom_control.ttlCalendarHeaderView;
import ttl.android.winvest.custom_control.ttlCalendarView;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.MarketEventLoopResp;
import ttl.android.winvest.mvc.controller.market.MarketEventController;
import ttl.android.winvest.mvc.view.market.MarketEventView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.EventIpoListAdapter;
import ttl.android.winvest.ui.adapter.EventIpoListItem;
import ttl.android.winvest.ui.adapter.EventIpoSectionListAdapter;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.Rotate3dAnimation;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class EventsActivity extends ttlBaseDragActivity implements View.OnClickListener, OnCalendarDayChangeListener, MarketEventView{
	private TextView dateHeaderView;
	/**
	 * Items of the most recently selected calendar day, taken from the day cell's tag; in calendar
	 * mode the flat list shows only these.
	 */
	private List<EventIpoListItem> ipoItems = new ArrayList<EventIpoListItem>();
	private MarketEventController controller;
	/**
	 * The whole month's events as last passed to setMarketEventsByMonth; they feed the section
	 * list and the calendar. Null until the first delivery.
	 */
	private List<MarketEventLoopResp> marketEvents;
	/**
	 * Month to load; each month change replaces it with a clone, so later edits to the calendar
	 * view's own object do not shift it.
	 */
	private Calendar currentCalendar = Calendar.getInstance();
	private PullToRefreshListView ipoListView;
	private ttlSectionRefreshListView sectionListView;
	private ttlCheckBox listCheckBox;
	private ttlTextView todayButton;
	private ttlCalendarView calendarView;
	/**
	 * Bound to the looper of the thread running onCreate, so lists posted from
	 * setMarketEventsByMonth reach the calendar view on that thread.
	 */
	private Handler handler;

	public EventsActivity() {
		super(true);
		rootViewId = R.id.rootEventLayout;
		// The activity passes itself as the MarketEventView the controller reports to.
		controller = new MarketEventController(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.events_layout);
		attachSlidingMenu(true);
		
		Looper looper = Looper.myLooper();
		handler = new EventsHandler(looper);

		ttlImageView homeImage = (ttlImageView) findViewById(R.id.imgHome);
		homeImage.setOnClickListener(this);

		dateHeaderView = (TextView) findViewById(R.id.txtDateHeader);
		// The header starts at today's date, formatted with the localized pattern from the
		// language manager.
		Calendar cal = Calendar.getInstance();
		String dateFormat = languageManager.getLabel("label_calender_format");
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		String createdDateStr = sdf.format(cal.getTime());
		dateHeaderView.setText(createdDateStr);
		
		final ttlImageView prevMonthButton = (ttlImageView) findViewById(R.id.btnPrevMonth);
		final ttlImageView nextMonthButton = (ttlImageView) findViewById(R.id.btnNextMonth);
		
		// The same week-start preference drives both the weekday header and the day grid so their
		// columns line up.
		boolean isSundayFirstDay = WinvestPreferenceManager.getInstance().getIsSundayFirstDay();
		final ttlCalendarHeaderView headerView = (ttlCalendarHeaderView)findViewById(R.id.calendarHeaderView);
		headerView.setSundayIsFirstDay(isSundayFirstDay);
		
		todayButton = (ttlTextView) findViewById(R.id.txtToday);
		todayButton.setOnClickListener(this);
		
		calendarView = (ttlCalendarView) findViewById(R.id.calendarView1);
		calendarView.setFirstDayOfWeek(isSundayFirstDay);
		
		sectionListView = (ttlSectionRefreshListView) findViewById(R.id.sectionlistViewIpo);
		sectionListView.setShowIndicator(false);
		// footerView
		View sectionFooterView = LayoutInflater.from(this).inflate(R.layout.table_footer_layout, (ViewGroup) sectionListView.getRefreshableView(), false);
		((AmazingListView) sectionListView.getRefreshableView()).addFooterView(sectionFooterView);
		sectionListView.setScrollingWhileRefreshingEnabled(false);
		// Pulling reloads the month held in currentCalendar at the moment of the pull and stamps
		// the current time as the last-updated label.
		sectionListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
				String label = DateUtils.formatDateTime(EventsActivity.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// Do work to refresh the list here.
				new LoadEventsTask(currentCalendar).execute();
			}
		});
		
		ipoListView = (PullToRefreshListView) findViewById(R.id.listViewIpo);
		ipoListView.setShowIndicator(false);
		// footerView
		View paddingFooterView = LayoutInflater.from(this).inflate(R.layout.table_footer_layout, (ViewGroup) ipoListView.getRefreshableView(), false);
		ipoListView.getRefreshableView().addFooterView(paddingFooterView);
		ipoListView.setScrollingWhileRefreshingEnabled(false);
		// Same refresh as the section list, so either list reloads the whole month.
		ipoListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(EventsActivity.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// Do work to refresh the list here.
				new LoadEventsTask(currentCalendar).execute();
			}
		});
		
		listCheckBox = (ttlCheckBox) findViewById(R.id.ckbList);
		// Checked means calendar mode: the today button, calendar, header, month arrows and day
		// list show and the section list hides; unchecked is the reverse. The list is then rebuilt
		// for the new mode.
		listCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				int visibility = isChecked ? View.VISIBLE : View.GONE;
				todayButton.setVisibility(visibility);
				calendarView.setVisibility(visibility);
				headerView.setVisibility(visibility);
				prevMonthButton.setVisibility(visibility);
				nextMonthButton.setVisibility(visibility);
				
				ipoListView.setVisibility(visibility);
				sectionListView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
				updateList();
			}
		});
		
		calendarView.setOnCalendarDayChangeListener(this);
		prevMonthButton.setOnClickListener(this);
		nextMonthButton.setOnClickListener(this);
		// Restores the month last stored in Winvest before the first load.
		calendarView.resetByDate(Winvest.getInstance().getEventCalendar());
		
		// Starts in calendar mode; CompoundButton fires the listener only when the state actually
		// changes.
		listCheckBox.setChecked(true);
		
		initBottomLayout();
		
		new LoadEventsTask(currentCalendar).execute();

	}

	/**
	 * Rebuilds whichever list the checkbox mode shows with a fresh adapter and rewrites its
	 * footer. The singular label is used only for exactly one item in English: 1 item in en_US
	 * gives "1  " plus label_item, while 3 items or any other language uses label_items. A null or
	 * empty source gives label_no_items. Any exception is printed and the list is left as set so
	 * far.
	 */
	private synchronized void updateList() {
		try {
			if (listCheckBox.isChecked()) {
				EventIpoListAdapter adapter = new EventIpoListAdapter(this, this.ipoItems);
				this.ipoListView.setAdapter(adapter);

				// update footer
				TextView footerText = (ttlTextView) this.ipoListView.findViewById(R.id.footer_text);
				String text = "";
				if ((this.ipoItems == null) || (this.ipoItems.size() == 0)) {
					text = languageManager.getLabel("label_no_items");
				} else {
					String itemStr = (this.ipoItems.size() == 1) && (this.preferenceManager.getLanguage() == Language.en_US) ? this.languageManager.getLabel("label_item") : this.languageManager.getLabel("label_items");
					text = this.ipoItems.size() + "  " + itemStr;
				}
				footerText.setText(text);
			} else {
				// Section mode lists the whole month's marketEvents, not just the selected day,
				// with a pinned header inflated again on each rebuild.
				EventIpoSectionListAdapter adapter = new EventIpoSectionListAdapter(this, 1);
				adapter.setIpoItems(marketEvents);
				// headerView
				View sectionHeaderView = LayoutInflater.from(this).inflate(R.layout.events_ipo_section_list_header, sectionListView, false);
				((AmazingListView) sectionListView.getRefreshableView()).setPinnedHeaderView(sectionHeaderView);
				sectionListView.setAdapter(adapter);
	
				// update footer
				TextView footerText = (ttlTextView) this.sectionListView.findViewById(R.id.footer_text);
				String text = "";
				if ((this.marketEvents == null) || (this.marketEvents.size() == 0)) {
					text = languageManager.getLabel("label_no_items");
				} else {
					String itemStr = (this.marketEvents.size() == 1) && (this.preferenceManager.getLanguage() == Language.en_US) ? this.languageManager.getLabel("label_item") : this.languageManager.getLabel("label_items");
					text = this.marketEvents.size() + "  " + itemStr;
				}
				footerText.setText(text);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

		// Every click, handled here or not, is also passed on to the base class.
		switch (v.getId()) {
		case R.id.txtToday:
			animateCalendar(0);
			break;
		case R.id.btnPrevMonth:
			animateCalendar(1);
			break;
		case R.id.btnNextMonth:
			animateCalendar(2);
			break;
		case R.id.imgHome:
			// Home launches the screen registered under that code and closes this one.
			winvest.launchActivity(EventsActivity.this, "100025", new ActivityLaunchArgument());
			finish();
			break;
		}

		super.onClick(v);
	}

	// animationType: 0 = back to today, 1 = previous month, 2 = next month
	private void animateCalendar(int animationType) {
		final float centerX = calendarView.getWidth() / 2.0f;
		final float centerY = calendarView.getHeight() / 2.0f;

		// First half: rotate from 0 to 90 degrees about the calendar's centre with depth 310,
		// accelerating over 500 ms. Fill-after holds the view edge-on until the listener swaps the
		// month and plays the second half, so the month change is not seen mid-turn.
		final Rotate3dAnimation rotation = new Rotate3dAnimation(0, 90, centerX, centerY, 310.0f, true);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new MonthAnimationListener(animationType));

		calendarView.startAnimation(rotation);
	}

	/**
	 * Formats the given date with the localized pattern, the same way onCreate formats today.
	 */
	private void updateDateHeader(Calendar calender) {
		String dateFormat = languageManager.getLabel("label_calender_format");
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		String createdDateStr = sdf.format(calender.getTime());
		dateHeaderView.setText(createdDateStr);
	}

	@Override
	public void onCalendarMonthChange(Calendar calendar) {
		updateDateHeader(calendar);
		// Cloned so that later edits to the calendar view's object move neither the stored month
		// nor the month of a task already started.
		currentCalendar = (Calendar)calendar.clone();
		Winvest.getInstance().setEventCalendar(currentCalendar);
		//clear old result
		ipoListView.setAdapter(null);
		new LoadEventsTask(currentCalendar).execute();
	}

	@Override
	public void onCalendarDayChange(ttlCalendarDayCell dayCell) {
		updateDateHeader(dayCell.getDate());
		// The day cell's tag carries that day's item list. A null tag leaves ipoItems null, which
		// the footer in updateList shows as no items; a tag that is not a List throws here.
		this.ipoItems = (List<EventIpoListItem>) dayCell.getTag();
		updateList();
	}

	final class MonthAnimationListener implements Animation.AnimationListener {
		private final int animationType;

		private MonthAnimationListener(int animationType) {
			this.animationType = animationType;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Posted to the calendar view rather than run inline, so the month swap and second
			// rotation start after this animation callback returns.
			calendarView.post(new MonthSwitchRunnable(this.animationType));
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	final class MonthSwitchRunnable implements Runnable {
		private final int animationType;

		public MonthSwitchRunnable(int animationType) {
			this.animationType = animationType;
		}

		@Override
		public void run() {

			final float centerX = calendarView.getWidth() / 2.0f;
			final float centerY = calendarView.getHeight() / 2.0f;

			// Second half: turn from 90 degrees back to 0, decelerating, after the month shown has
			// been changed.
			final Rotate3dAnimation rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
			rotation.setDuration(500);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());

			// Type 1 steps back a month and 2 steps forward; anything else, including 0 from the
			// today button, jumps to the current date.
			if (this.animationType == 1) {
				calendarView.setPrevMonth();
			} else if (this.animationType == 2) {
				calendarView.setNextMonth();
			} else {
				calendarView.resetByDate(Calendar.getInstance());
			}

			calendarView.startAnimation(rotation);
		}
	}
	
	final class LoadEventsTask extends RefreshListAsyncTask {
		/**
		 * Month captured at creation; a later month change starts a new task instead of altering
		 * this one.
		 */
		private Calendar calendar;
		
		public LoadEventsTask(Calendar calendar) {
			this.calendar = calendar;
		}

		@Override
		public Object doInBackground(Object[] params)
        {
			return loadMarketEvents();
        }
        @Override
		public void doStuffWithResult(Object result)
        {
        	// Rebuilds the visible list, then stops the refresh spinner of whichever list the
        	// checkbox shows at completion time.
        	updateList();
            if (listCheckBox.isChecked()) 
            	ipoListView.onRefreshComplete();
            else
            	sectionListView.onRefreshComplete();
        }
        
        /**
         * The result is whatever marketEvents holds after the call, so it relies on
         * setMarketEventsByMonth having been called; if it was not, the previous list is returned.
         * On failure an empty list is passed the same way, so the calendar also receives it.
         */
        private List<MarketEventLoopResp> loadMarketEvents() {
			try {
				controller.getMarketEventsByMonth(calendar);
			} catch (Exception e) {
				e.printStackTrace();
				setMarketEventsByMonth(new ArrayList<MarketEventLoopResp>());
			}
			
			return marketEvents;
		}
	}
	
	@Override
	public void setMarketEventsByMonth(List<MarketEventLoopResp> events) {
		// Stores the list, then forwards the same list in a pooled Message, so the calendar view
		// is updated on the handler's looper whatever thread calls this.
		this.marketEvents = events;
		Message msg = Message.obtain();
		msg.obj = this.marketEvents;
		handler.sendMessage(msg);
	}
	
	final class EventsHandler extends Handler {
		public EventsHandler(Looper looper) {
			super(looper);
		}
		
		@Override
		public void handleMessage(Message msg) {
			// Unchecked cast of the payload that setMarketEventsByMonth places in the message.
			calendarView.setEventItems((List<MarketEventLoopResp>)msg.obj);
		}
	}
}
