package ttl.android.winvest.custom_control;

import java.util.Date;

/**
 * CalendarView calls onMonthSelected on every grid rebuild and onDateSelected on each day tap.
 */
public interface OnCalendarChangeListener {
	/**
	 * Receive notice when a day is selected.
	 * @param date The date selected.
	 */
	void onDateSelected(Date date);
	/**
	 * Receive notice when a new month is selected.
	 * @param date The date selected.
	 */
	void onMonthSelected(Date date);
}
