package ttl.android.winvest.custom_control;

import java.util.Calendar;

/**
 * interface for calendar day and month change listener
 * 
 * 
 */
public interface OnCalendarDayChangeListener {

	/**
	 * A day change passes the cell, while a month change passes a Calendar for the new month.
	 */
	void onCalendarDayChange(ttlCalendarDayCell newDay);

	void onCalendarMonthChange(Calendar newMonth);

}
