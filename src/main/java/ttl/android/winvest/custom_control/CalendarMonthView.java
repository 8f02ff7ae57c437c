package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.webview.MonthInfo;
import app.webview.CalendarDay;

import ttl.android.utility.FormatManager;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.model.ui.market.MarketEventLoopResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.EventIpoListItem;

/**
 * Displays a month on calendar
 */
public class CalendarMonthView extends LinearLayout {
	private ttlTextView monthTitle;
	private CalendarRowView headerRow;
	private CalendarGridView gridView;
	private Listener listener;

	private Map<String, List<EventIpoListItem>> eventsByDate = new HashMap<String, List<EventIpoListItem>>();
	private LanguageManager languageManager = LanguageManager.getInstance();

	private boolean sundayFirst = true;
	private String[] dayLabels = new String[7];

	/**
	 * Handler for day click events
	 */
	public interface Listener {
		void handleClick(CalendarDay day);
	}

	/**
	 * Create the CalendarMonthView with Context and AttributeSet
	 * 
	 * @param context
	 * @param attrs
	 */
	public CalendarMonthView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Retrieving the inflated view, and prepare it for showing.
	 * 
	 * @param parent
	 *            the parent view of the calendar
	 * @param inflater
	 *            the layout inflater
	 * @param dateFormat
	 *            the date format for the week day names
	 * @param listener
	 *            the lister for day click event
	 * @param weekNamesArray
	 *            the calendar used to build the week day names
	 *            
	 * @return the CalendarMonthView
	 */
	public static CalendarMonthView create(ViewGroup parent,
			LayoutInflater inflater, DateFormat dateFormat, Listener listener,
			Calendar weekNamesArray) {
		CalendarMonthView view = (CalendarMonthView) inflater.inflate(
				R.layout.calendar_month, parent, false);
		int startDayOfWeek, previousDate;
		// The current weekday is saved because the loop below overwrites DAY_OF_WEEK on the
		// caller's calendar.
		startDayOfWeek = weekNamesArray.get(Calendar.DAY_OF_WEEK);
		previousDate = weekNamesArray.getFirstDayOfWeek();

		// Get the parent row and initialize it with names.
		CalendarRowView header = (CalendarRowView) view.headerRow;
		for (int i = 0; i < 7; i++) {
			// previousDate + i can exceed 7, e.g. Monday-first gives 8 at i = 6. This relies on
			// Calendar's default lenient mode to roll it to Sunday.
			weekNamesArray.set(Calendar.DAY_OF_WEEK, previousDate + i);
			TextView textView = (TextView) header.getChildAt(i);
			textView.setText(dateFormat
					.format(weekNamesArray.getTime()));
		}
		// Reset original date after formatting
		weekNamesArray.set(Calendar.DAY_OF_WEEK, startDayOfWeek);
		view.listener = listener;
		return view;
	}
	
	/**
	 * Inflate the view without setting the week day names
	 * 
	 * @param parent
	 * @param dateFormat
	 * @param listener
	 * @return the CalendarMonthView
	 */
	public static CalendarMonthView create(ViewGroup parent, DateFormat dateFormat, Listener listener) {
		// This overload sets no header text. The header is filled later by init() from dayLabels.
		CalendarMonthView view = (CalendarMonthView) LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_month, parent, false);
		view.listener = listener;
		
		return view;
	}

	/**
	 * Set click listener for the next, prev and current month button
	 * 
	 * @param listnr
	 */
	public void setHeaderListner(View.OnClickListener listnr) {
		final ttlImageView im_prev = (ttlImageView) findViewById(R.id.btnPrevMonth);
		final ttlImageView im_next = (ttlImageView) findViewById(R.id.btnNextMonth);
		final TextView txt_month = (TextView) findViewById(R.id.monthTitle);

		im_prev.setOnClickListener(listnr);
		im_next.setOnClickListener(listnr);
		txt_month.setOnClickListener(listnr);
	}

	/**
	 * there are 2 types first day of week: 1) sunday 2) monday
	 * 
	 * @param isSunday
	 *            - true if sunday day otherwise monday
	 */
	public void setSundayFirstDay(boolean isSunday) {
		// Call this before init(). Until then every dayLabels entry is null, and init() writes
		// those nulls into the header.
		sundayFirst = isSunday;
		if (sundayFirst) {
			dayLabels[0] = languageManager.getLabel("label_sun");
			dayLabels[1] = languageManager.getLabel("label_mon");
			dayLabels[2] = languageManager.getLabel("label_tue");
			dayLabels[3] = languageManager.getLabel("label_wed");
			dayLabels[4] = languageManager.getLabel("label_thu");
			dayLabels[5] = languageManager.getLabel("label_fri");
			dayLabels[6] = languageManager.getLabel("label_sat");
		} else {
			dayLabels[0] = languageManager.getLabel("label_mon");
			dayLabels[1] = languageManager.getLabel("label_tue");
			dayLabels[2] = languageManager.getLabel("label_wed");
			dayLabels[3] = languageManager.getLabel("label_thu");
			dayLabels[4] = languageManager.getLabel("label_fri");
			dayLabels[5] = languageManager.getLabel("label_sat");
			dayLabels[6] = languageManager.getLabel("label_sun");
		}
	}

	/*
	 * Init the layout calendar here
	 * 
	 * @see android.view.View#onFinishInflate()
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Title of the month on the head
		monthTitle = (ttlTextView) findViewById(R.id.monthTitle);

		// Grid for rendering the days of the month
		gridView = (CalendarGridView) findViewById(R.id.calendar_grid);

		// Row for the abbreviated weeks (Mon, Tue, ..)
		headerRow = (CalendarRowView) findViewById(R.id.headerRow);
		((CalendarRowView) headerRow).setIsHeaderRow(true);
	}

	/**
	 * Init the calendar with MonthInfo
	 * 
	 * @param minfo
	 * @param cells
	 */
	public void init(MonthInfo minfo, List<List<CalendarDay>> cells) {
		
		// Reset View title
		monthTitle.setText(minfo.title);

		// The header is always rewritten from dayLabels, which replaces any names set by the
		// Calendar-based create().
		for (int i = 0; i < 7; i++) {

			TextView textView = (TextView) headerRow.getChildAt(i);
			textView.setText(dayLabels[i]);

		}

		int numRows = cells.size();

		// The layout is expected to hold six week rows. Rows beyond cells.size() are set GONE, so
		// the grid leaves them out of its measured height.
		for (int i = 0; i < 6; i++) {
			CalendarRowView row = (CalendarRowView) gridView.getChildAt(i);
			row.setListener(listener);
			if (i < numRows) {
				row.setVisibility(VISIBLE);
				List<CalendarDay> rowCells = cells.get(i);
				// Only as many cells as the row has days are updated. Any remaining cells keep the
				// text and tag from an earlier init().
				for (int c = 0; c < rowCells.size(); c++) {
					CalendarDay cell = rowCells.get(c);

					CheckedTextView textView = (CheckedTextView) row
							.getChildAt(c);
					textView.setText(Integer.toString(cell.dayOfMonth));

					// Set states
					textView.setEnabled(true);
					// Checked means the day belongs to the displayed month.
					textView.setChecked(cell.inMonth);
					textView.setSelected(cell.selected);
					// Set text color by selectable
					if (cell.selectable) {
						textView.setTextColor(getResources().getColorStateList(
								R.drawable.calendar_text_drawable_selector));
					} else {
						textView.setTextColor(getResources().getColor(
								R.color.calendar_text_unselectable));
					}

					// Save the details into the view tag
					textView.setTag(cell);
				}
			} else {
				row.setVisibility(GONE);
			}
		}
	}

	/**
	 * Mark the dates that have market events with a circle
	 * 
	 * @param eventLoops
	 */
	public void updateByEvents(List<MarketEventLoopResp> eventLoops) {
		
		// A null list leaves the existing markers untouched. An empty list clears every marker.
		if(eventLoops==null)
			return;

		eventsByDate.clear();
		if (eventLoops != null) {
			for (MarketEventLoopResp eachEventLoop : eventLoops) {
				EventIpoListItem eachEvent = new EventIpoListItem(eachEventLoop);
				// Event dates and cell dates are both reduced to yyyy-MM-dd, so they match by day
				// regardless of time of day.
				String dateKey = FormatManager.DateFormatter.WinvestServletDateToString(
						eachEvent.getEventDate(), "yyyy-MM-dd");

				// An event equal to one already listed for that date is replaced by the newer
				// instance, which moves it to the end.
				if (eventsByDate.containsKey(dateKey)) {
					List<EventIpoListItem> tmpList = eventsByDate.get(dateKey);
					if (tmpList.contains(eachEvent)) {
						tmpList.remove(eachEvent);
						tmpList.add(eachEvent);
					} else {
						tmpList.add(eachEvent);
					}

				} else {
					List<EventIpoListItem> tmpList = new ArrayList<EventIpoListItem>();
					tmpList.add(eachEvent);
					eventsByDate.put(dateKey, tmpList);
				}
			}
		}

		for (int i = 0; i < 6; i++) {
			// Any failure in a row, such as a cell that is not a CalendarDayCell, stops the
			// remaining rows. Rows already processed keep their new markers.
			try {
				View childView = gridView.getChildAt(i);
				CalendarRowView row = (CalendarRowView) childView;

				for (int c = 0; c < 7; c++) {
					CalendarDayCell textView = (CalendarDayCell) row
							.getChildAt(c);

					Object obj = textView.getTag();
					// Cells that init() never tagged keep whatever marker they already have.
					if (obj instanceof CalendarDay) {
						CalendarDay day = (CalendarDay) obj;
						String tmpDateKey = FormatManager.DateFormatter.WinvestServletDateToString(day.date, "yyyy-MM-dd");
						List<EventIpoListItem> tmpEventIpoList = null;
						if (eventsByDate != null) {
							if (eventsByDate.containsKey(tmpDateKey)) {
								tmpEventIpoList = eventsByDate.get(tmpDateKey);
							}
						}

						boolean hasEvent = false;
						if (tmpEventIpoList != null) {
							if (tmpEventIpoList.size() > 0)
								hasEvent = true;
						}

						textView.setHasCircle(hasEvent);
						// Needed because setHasCircle does not trigger a redraw.
						textView.invalidate();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
	}
}
