/*
 * Lays out a month as a six-by-seven grid of day cells and keeps it in step with the shown month,
 * the selected day and a set of market events. setFirstDayOfWeek must run first: it builds the 42
 * cells, sizes them to a seventh of the screen width and shows the month of the selected date.
 * alignToWeekStart moves the shared currentCal back to the first grid day. refreshCells then walks
 * 42 consecutive days from there, giving each cell its date, today, selected and event flags.
 * Month navigation, resetByDate, event updates and cell clicks all go through these two steps.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.model.ui.market.MarketEventLoopResp;
import ttl.android.winvest.ui.adapter.EventIpoListItem;

public class ttlCalendarView extends ttlLinearLayout implements OnCalendarDayCellClick 
{
	private int firstDayOfWeek;

	private List<MarketEventLoopResp> eventList = new ArrayList<MarketEventLoopResp>();
	/**
	 * Keys are "yyyy-MM-dd" strings, the same format refreshCells builds for each cell's date, so
	 * the lookups match.
	 */
	private Map<String, List<EventIpoListItem>> eventsByDate = new HashMap<String, List<EventIpoListItem>>();
	
	private ArrayList<ttlCalendarDayCell> dayCellList = new ArrayList<ttlCalendarDayCell>();

	private OnCalendarDayChangeListener dayChangeListener = null;

	private int currentMonth = 0;
	private int currentYear  = 0;

	/**
	 * currentCal holds the first grid day once aligned, iterateCalendar is scratch space for
	 * walking the grid, and selectedCalendar holds the last clicked day.
	 */
	private Calendar currentCal 	  = Calendar.getInstance();
	private Calendar todayCalendar    = Calendar.getInstance();
	private Calendar iterateCalendar  = Calendar.getInstance();
	private Calendar selectedCalendar = Calendar.getInstance();

	private Context context;

	private int cellWidth  = 45;
	private int cellHeight = 45;

	public ttlCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
	}

	public int setFirstDayOfWeek(boolean sundayIsFirstDay)
	{
		if (sundayIsFirstDay)
			firstDayOfWeek = Calendar.SUNDAY;
		else
			firstDayOfWeek = Calendar.MONDAY;

		try {

			int[] screenSize = Utils.getScreenPix(context);

			cellWidth = screenSize[0]/7;
			cellHeight = cellWidth;

			ViewGroup mainLayout = createRow(VERTICAL);
			ViewGroup ll1 = createRow(VERTICAL);

			dayCellList.clear();

			// Six rows always fit a month: a 31-day month starting in the last column fills 1 cell
			// of the first row and 30 cells over the next five.
			for(int j = 0; j < 6; j++) {
				LinearLayout row = createRow(HORIZONTAL);

				for(int i = 0; i < 7; i++) {
					ttlCalendarDayCell cell = new ttlCalendarDayCell(context, cellWidth, cellHeight);

					cell.setOnCalendarDayCellClick(this);
					dayCellList.add(cell);
					row.addView(cell);
				}
				ll1.addView(row);
			}

			mainLayout.addView(ll1);
			// Clearing old children first lets this method run again without stacking a second
			// grid.
			this.removeAllViews();
			this.addView(mainLayout);

			todayCalendar.setTimeInMillis(System.currentTimeMillis());
			todayCalendar.setFirstDayOfWeek(getFirstDayOfWeek());

			// A selected time of zero is treated as no selection, so the grid opens on today's
			// month; otherwise it opens on the selected date's month.
			if (selectedCalendar.getTimeInMillis() == 0){
				currentCal.setTimeInMillis(System.currentTimeMillis());
				currentCal.setFirstDayOfWeek(getFirstDayOfWeek());
			}
			else{
				currentCal.setTimeInMillis(selectedCalendar.getTimeInMillis());
				currentCal.setFirstDayOfWeek(getFirstDayOfWeek());
			}

			alignToWeekStart();

			this.currentCal = this.currentCal;

			ttlCalendarDayCell cellToFocus = refreshCells();

			if(cellToFocus	!= null)
				cellToFocus.requestFocus();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return firstDayOfWeek;
	}

	public int getFirstDayOfWeek() {
		return firstDayOfWeek;
	}

	/**
	 * Replaces the whole event set; a null list just empties the map, and the grid is redrawn in
	 * both cases.
	 */
	public void setEventItems(List<MarketEventLoopResp> events){
		eventList = events;
		eventsByDate.clear();

		if(eventList != null){
			for(MarketEventLoopResp event : eventList){
				EventIpoListItem infoItem = new EventIpoListItem(event);

				String date_key = FormatManager.DateFormatter.WinvestServletDateToString(infoItem.getEventDate(),"yyyy-MM-dd");
				if(eventsByDate.containsKey(date_key)){
					List<EventIpoListItem> items = eventsByDate.get(date_key);

					// An item equal to one already stored for that date is removed and added
					// again, so the newer object takes its place at the end of the list.
					if(items.contains(infoItem)){
						items.remove(infoItem);
						items.add(infoItem);
					}
					else{
						items.add(infoItem);
					}
				}
				else{
					List<EventIpoListItem> items = new ArrayList<EventIpoListItem>();

					items.add(infoItem);

					eventsByDate.put(date_key, items);
				}
			}
		}
		refreshCells();
	}
	
	private ttlLinearLayout createRow(int ori){
		ttlLinearLayout row = new ttlLinearLayout(context);
		row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		row.setOrientation(ori);
		
		return row;
	}
	
	private void alignToWeekStart() {
		// Month and year are recorded before the shift below, because that shift can move
		// currentCal into the previous month or year.
		currentMonth = currentCal.get(Calendar.MONTH);
		currentYear = currentCal.get(Calendar.YEAR);	

		currentCal.set(Calendar.DAY_OF_MONTH, 1);

		Calendar calEvent = Calendar.getInstance();

		calEvent.set(Calendar.YEAR, currentYear);
		calEvent.set(Calendar.MONTH, currentMonth);

		Calendar c = currentCal;

		// The listener receives the first of the month, before the step back to the week start,
		// through the same object that is shifted afterwards.
		if(dayChangeListener != null) 
			dayChangeListener.onCalendarMonthChange(c);
		
		int u = 0;

		if (getFirstDayOfWeek() == Calendar.MONDAY){
			u = 0;
			// Example with Monday first: a month starting on Wednesday (DAY_OF_WEEK 4) gives u =
			// 2, so the grid starts on the Monday two days earlier; a month starting on Sunday (1)
			// gives −1, which becomes 6.
			u = currentCal.get(Calendar.DAY_OF_WEEK) - 2;
			if (u < 0)
				u = 6;
		}

		if (getFirstDayOfWeek() == Calendar.SUNDAY){
			u = 0;
			u = currentCal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
			if (u < 0)
				u = 6;
		}

		currentCal.add(Calendar.DAY_OF_MONTH, -u);
	}

	private ttlCalendarDayCell refreshCells()
	{
		ttlCalendarDayCell cell = null;

		try {

			// Epoch zero again stands for no selection; when it holds, no cell is marked.
			boolean isSelected = selectedCalendar.getTimeInMillis() != 0;

			int s_year  = selectedCalendar.get(Calendar.YEAR);
			int s_month = selectedCalendar.get(Calendar.MONTH);
			int s_day   = selectedCalendar.get(Calendar.DAY_OF_MONTH);

			iterateCalendar.setTimeInMillis(currentCal.getTimeInMillis());

			for (int i = 0; i < dayCellList.size(); i++)
			{
				int dc_year  = iterateCalendar.get(Calendar.YEAR);
				int dc_month = iterateCalendar.get(Calendar.MONTH);
				int dc_day   = iterateCalendar.get(Calendar.DAY_OF_MONTH);

				int dc_dayOfWeek = iterateCalendar.get(Calendar.DAY_OF_WEEK);  /* 1 sun 2 mon 7 sat */

				ttlCalendarDayCell c = dayCellList.get(i);

				boolean isToday = false;

				if (todayCalendar.get(Calendar.YEAR) == dc_year &&
						todayCalendar.get(Calendar.MONTH) == dc_month &&
						todayCalendar.get(Calendar.DAY_OF_MONTH) == dc_day)
				{
					isToday = true;
				}

				boolean isWeekend = false;

				if (dc_dayOfWeek == 7 || dc_dayOfWeek == 1)
					isWeekend = true;

				// January 1 is flagged as a weekend as well.
				if (dc_month == 0 && dc_day == 1)
					isWeekend = true;

				String dateStr = FormatManager.DateFormatter.WinvestServletDateToString(iterateCalendar.getTime(), "yyyy-MM-dd");
				List<EventIpoListItem> itemList = null;
				if(eventsByDate != null){
					if(eventsByDate.containsKey(dateStr)){
						itemList = eventsByDate.get(dateStr);
					}
				}
				boolean hasEvent = false;
				if(itemList != null && itemList.size() > 0){
					hasEvent = true;
				}
				// The cell's tag carries that day's event items, or null when there are none, so a
				// click handler can read them from the cell.
				c.setTag(itemList);
				
				c.setData(dc_year, dc_month, dc_day, isToday, isWeekend, currentMonth, hasEvent);

				boolean isCellSelected = false;

				if (isSelected)
				{
					if (s_year == dc_year && s_month == dc_month && s_day == dc_day) 
					{
						isCellSelected = true;
						cell = c;
					}
				}

				c.setSelected(isCellSelected);

				iterateCalendar.add(Calendar.DAY_OF_MONTH, 1);
			}

			invalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returns the cell showing the selected date, or null when that date is not among the 42
		// shown days.
		return cell;
	}

	public void resetByDate(Calendar calendar)
	{
		this.currentMonth = calendar.get(Calendar.MONTH);
		this.currentYear  = calendar.get(Calendar.YEAR);

		// The caller's Calendar object itself becomes currentCal and is shifted in place by this
		// call and by later month moves.
		this.currentCal = calendar;

		alignToWeekStart();
		refreshCells();
	}

	public Calendar getCurrentCalendar()
	{
		return currentCal;
	}

	public void setPrevMonth()
	{
		currentMonth--;

		if (currentMonth == -1) {
			currentMonth = 11;
			currentYear--;
		}

		// The day is set to 1 before month and year so that a day such as 31 cannot roll a lenient
		// Calendar over into the following month.
		this.currentCal.set(Calendar.DAY_OF_MONTH, 1);

		this.currentCal.set(Calendar.MONTH, currentMonth);
		this.currentCal.set(Calendar.YEAR, currentYear);

		alignToWeekStart();
		refreshCells();
	}

	public void setNextMonth()
	{
		currentMonth++;

		if (currentMonth == 12) {
			currentMonth = 0;
			currentYear++;
		}

		this.currentCal.set(Calendar.DAY_OF_MONTH, 1);

		this.currentCal.set(Calendar.MONTH, this.currentMonth);
		this.currentCal.set(Calendar.YEAR, this.currentYear);

		alignToWeekStart();
		refreshCells();
	}

	public void setOnCalendarDayChangeListener(OnCalendarDayChangeListener dayChangeListener) {
		this.dayChangeListener = dayChangeListener;
	}

	@Override
	public void OnClick(ttlCalendarDayCell cell)
	{
		// refreshCells marks cells by comparing their dates with selectedCalendar, so the clicked
		// cell stays selected after the refresh.
		selectedCalendar.setTimeInMillis(cell.getDate().getTimeInMillis());

		cell.setSelected(true);
		refreshCells();

		Calendar c = selectedCalendar;

		// The listener gets the month-change call with the selected date before the day-change
		// call with the cell.
		if(dayChangeListener != null) 
			dayChangeListener.onCalendarMonthChange(c);
		
		if(dayChangeListener != null) {
			dayChangeListener.onCalendarDayChange(cell);
		}
		
		
	}

	/**
	 * Maps a column index from 0 to 6 to a Calendar weekday constant. With Monday first, 0 gives 2
	 * (Monday) and 6 gives 8, which is turned into 1 (Sunday); with Sunday first, the result is
	 * the index plus one. Any other first day gives −1.
	 */
	public static int getWeekDay(int day, int firstDayOfWeek){
		int res = -1;

		int cDay = -1;
		
		if(firstDayOfWeek == Calendar.MONDAY){
			int u = day+2;
			
			if(u > 7)
				cDay = 1;
			else
				cDay = u;
		}
		
		if(firstDayOfWeek == Calendar.SUNDAY){
			cDay = day+1;
		}
		
		res = cDay;
		
		return res;
	}
}
