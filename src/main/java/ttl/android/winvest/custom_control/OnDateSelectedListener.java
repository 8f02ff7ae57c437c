package ttl.android.winvest.custom_control;

import java.util.Date;

/**
 * Day-only counterpart of OnCalendarChangeListener, with no month callback.
 */
public interface OnDateSelectedListener {
	/**
	 * Receive notice when a day is selected.
	 * 
	 * @param date
	 *            The date selected.
	 */
	void onDateSelected(Date date);
}
