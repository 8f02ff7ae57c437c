/*
 * Checks the market events screen and its calendar widgets under Robolectric. Most tests build
 * EventsNewActivity, wait through waitFor until its section adapter's day map is filled, then act
 * through clicks or finger taps and read the adapter again. The helpers pick and assertDays drive
 * the More dialog's filters and check which days remain. Two tests build the calendar views
 * directly inside a bare Activity, and one logs in and calls CorporateActionService without any
 * screen.
 */
package ttl.android.winvest.ui.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ttl.android.view.ttlSectionRefreshListView;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.custom_control.CalendarRorateView;
import ttl.android.winvest.custom_control.ttlCalendarView;
import ttl.android.winvest.model.enums.EventCommand;
import ttl.android.winvest.model.enums.EventStatus;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.CorporateActionLoop;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.service.market.CorporateActionService;
import ttl.android.winvest.ui.adapter.AmazingSectionHeaderInfo;
import ttl.android.winvest.ui.adapter.EventIpoListItem;
import ttl.android.winvest.ui.adapter.EventIpoSectionListAdapter;

/**
 * The market event calendar job: the month's events from the trading stand-in, grouped by day,
 * and browsing to the next month.
 */
public class EventsJobTest extends AdmJob {

	private static Map<String, List<EventIpoListItem>> eventsByDay(EventsNewActivity activity) {
		// Returns null while the list has no adapter yet, so waitFor conditions can be checked
		// before loading completes.
		EventIpoSectionListAdapter adapter = (EventIpoSectionListAdapter)
				((ttlSectionRefreshListView) activity.findViewById(R.id.sectionlistViewIpo)).getAdapter();
		return adapter == null ? null : adapter.getIpoEventMap();
	}

	@Test
	public void monthsShowTheirEventsByDay() throws Exception {
		final EventsNewActivity activity = Robolectric.buildActivity(EventsNewActivity.class).setup().get();
		// Day keys are checked by prefix, so a key in yyyy-MM-dd form belongs to the month whose
		// yyyy-MM string it starts with.
		final SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.US);
		final Calendar shown = Calendar.getInstance();
		waitFor(() -> eventsByDay(activity) != null && !eventsByDay(activity).isEmpty());
		for (String day : eventsByDay(activity).keySet()) {
			assertTrue(day, day.startsWith(month.format(shown.getTime())));
		}
		// The title is kept so the test can check afterwards that it changed.
		String title = ((TextView) activity.findViewById(R.id.monthTitle)).getText().toString();

		activity.findViewById(R.id.btnNextMonth).performClick();
		// Calendar.add carries the year over, so December moves on to January of the next year.
		shown.add(Calendar.MONTH, 1);
		final String next = month.format(shown.getTime());
		// The old month's map stays in place until the new load replaces it, so this waits until
		// its first key belongs to the next month.
		waitFor(() -> eventsByDay(activity) != null && !eventsByDay(activity).isEmpty()
				&& eventsByDay(activity).keySet().iterator().next().startsWith(next));
		assertTrue(!title.equals(((TextView) activity.findViewById(R.id.monthTitle)).getText().toString()));
		// every stock of the quote table has its three events in the month, one to a day per kind
		int events = 0;
		for (List<EventIpoListItem> day : eventsByDay(activity).values()) {
			events += day.size();
			for (EventIpoListItem e : day) {
				assertEquals(next, month.format(e.getEventDate()));
			}
		}
		// Twenty-one events are seven stocks times the three events each.
		assertEquals(21, events);
	}

	@Test
	public void switchingTheWeeksFirstDayKeepsOneMonthGrid() {
		ttlCalendarView calendar = new ttlCalendarView(Robolectric.buildActivity(Activity.class).setup().get(), null);
		// Switching the first day one way and then back must replace the month grid rather than
		// add a second one, leaving exactly one child.
		calendar.setFirstDayOfWeek(true);
		calendar.setFirstDayOfWeek(false);
		assertEquals(1, calendar.getChildCount());
	}

	/** The month the turning calendar shows in front. */
	private static String shownMonth(CalendarRorateView calendar) {
		// Hidden pages are skipped, and the title of the first visible child is given, or null if
		// none is visible.
		for (int i = 0; i < calendar.getChildCount(); i++) {
			if (calendar.getChildAt(i).getVisibility() == View.VISIBLE) {
				return ((TextView) calendar.getChildAt(i).findViewById(R.id.monthTitle)).getText().toString();
			}
		}
		return null;
	}

	@Test
	public void theTurningCalendarShowsTheMonthOfEachTurn() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		CalendarRorateView calendar = new CalendarRorateView(host);
		host.setContentView(calendar);
		calendar.init(new Date());
		// The default-locale format must match the title the view writes.
		SimpleDateFormat title = new SimpleDateFormat("MMM yyyy");
		Calendar month = Calendar.getInstance();
		// Moving to day 1 keeps the month arithmetic from clamping; without it, a 31st plus one
		// month could land on a shorter month's last day.
		month.set(Calendar.DAY_OF_MONTH, 1);
		int width = calendar.getResources().getDisplayMetrics().widthPixels;
		for (int turn = 0; turn < 2; turn++) { // a slow drag to the right across the page turns the month after in
			long t = SystemClock.uptimeMillis();
			// The drag runs from one tenth to nine tenths of the screen width over two seconds,
			// for example from 32 to 288 on a 320-pixel screen.
			calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width / 10, 100, 0));
			calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, width * 9 / 10, 100, 0));
			calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, width * 9 / 10, 100, 0));
			month.add(Calendar.MONTH, 1);
			assertEquals(title.format(month.getTime()), shownMonth(calendar));
		}
		// the month buttons go on from the month turned to
		calendar.findViewById(R.id.btnNextMonth).performClick();
		month.add(Calendar.MONTH, 1);
		assertEquals(title.format(month.getTime()), shownMonth(calendar));
	}

	@Test
	public void theClientsCorporateActionsComeWithTheirCommandAndStatus() throws Exception {
		WinvestLoginManager.getInstance().setCookie(null, MessageType.UNNOTIFYSUBSCRIBER);
		assertTrue(WinvestServicesValidatorManager.isSuccessStatus(
			WinvestLoginManager.getInstance().login(Language.en_US, "C001", "pass1234", "pass1234")));
		List<CorporateActionLoop> actions = new CorporateActionService().queryCorporateActions(null).getCorporateActionList();
		assertTrue(!actions.isEmpty());
		for (CorporateActionLoop action : actions) {
			assertEquals(EventCommand.A, action.getCommand());
			assertEquals(EventStatus.Notified, action.getEventStatus());
		}
	}

	@Test
	public void moreSortsTheEventsOfEachDayByKind() throws Exception {
		final EventsNewActivity activity = Robolectric.buildActivity(EventsNewActivity.class).setup().get();
		waitFor(() -> eventsByDay(activity) != null && !eventsByDay(activity).isEmpty());
		// the header's Today and More buttons show their art
		assertNotNull(activity.findViewById(R.id.txtToday).getBackground());
		assertNotNull(((ImageView) activity.findViewById(R.id.imageMore)).getDrawable());

		tap(activity.getWindow().getDecorView(), activity.findViewById(R.id.imageMore));
		// The latest dialog is the one the More tap just opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ListView sorts = (ListView) dialog.findViewById(R.id.list_top);
		assertEquals("sorted by event", ((TextView) sorts.getChildAt(1).findViewById(R.id.label_type)).getText().toString());
		tap(dialog.getWindow().getDecorView(), sorts.getChildAt(1));

		EventIpoSectionListAdapter adapter = (EventIpoSectionListAdapter)
				((ttlSectionRefreshListView) activity.findViewById(R.id.sectionlistViewIpo)).getAdapter();
		int days = 0;
		for (Pair<AmazingSectionHeaderInfo, List<EventIpoListItem>> day : adapter.getSectionItems()) {
			// Within each day, entitlement IDs must not rise. days counts the pairs compared, so a
			// value above zero proves that at least one day held two events.
			for (int i = 1; i < day.second.size(); i++) {
				assertTrue(day.second.get(i - 1).getEntitlementID().compareTo(day.second.get(i).getEntitlementID()) >= 0);
				days++;
			}
		}
		assertTrue(days > 0);
	}

	/** Taps More, then the dialog's row of that label; gives the events then listed, which the footer counts. */
	private static int pick(EventsNewActivity activity, String label) {
		tap(activity.getWindow().getDecorView(), activity.findViewById(R.id.imageMore));
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView sorts = (ListView) dialog.findViewById(R.id.list_top);
		// Every row whose label matches is tapped, and the loop goes on over all the rows.
		for (int i = 0; i < sorts.getChildCount(); i++) {
			if (label.equals(((TextView) sorts.getChildAt(i).findViewById(R.id.label_type)).getText().toString())) {
				tap(dialog.getWindow().getDecorView(), sorts.getChildAt(i));
			}
		}
		int listed = ((ttlSectionRefreshListView) activity.findViewById(R.id.sectionlistViewIpo)).getAdapter().getCount();
		String footer = ((TextView) activity.findViewById(R.id.footer_text)).getText().toString();
		// The footer ends with a comma and the label. When events are listed, it starts with their
		// count and two spaces, so 12 events give a footer starting "12  ".
		assertTrue(footer, footer.endsWith("," + label) && (listed == 0 || footer.startsWith(listed + "  ")));
		return listed;
	}

	/** Each day the list shows is from today on, or before today. */
	private static void assertDays(EventsNewActivity activity, boolean fromToday) {
		// Comparing strings works because the format puts the year first and pads with zeros, so
		// day "05-09" sorts before "05-10".
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		EventIpoSectionListAdapter adapter = (EventIpoSectionListAdapter)
				((ttlSectionRefreshListView) activity.findViewById(R.id.sectionlistViewIpo)).getAdapter();
		for (AmazingSectionHeaderInfo day : adapter.getSections()) {
			assertEquals(day.getHeaderStrings(), fromToday, day.getHeaderStrings().compareTo(today) >= 0);
		}
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone, whose More dialog shows all four rows
	public void comingAndPastEventsSplitTheMonthAtToday() throws Exception {
		final EventsNewActivity activity = Robolectric.buildActivity(EventsNewActivity.class).setup().get();
		waitFor(() -> eventsByDay(activity) != null && !eventsByDay(activity).isEmpty());
		// The count taken before any filter is the total that the filters are checked against.
		int all = ((ttlSectionRefreshListView) activity.findViewById(R.id.sectionlistViewIpo)).getAdapter().getCount();
		int coming = pick(activity, "coming events");
		assertDays(activity, true);
		int past = pick(activity, "past events");
		assertDays(activity, false);
		// Coming plus past equals all, so splitting at today leaves no event out and counts none
		// twice.
		assertEquals(all, coming + past);
		// a sort lists every event again (the dialog's first row has no window place under the host
		// until the dialog lays out again, so the tap takes the second sort)
		assertEquals(all, pick(activity, "sorted by event"));
	}
}

