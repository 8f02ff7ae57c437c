package app.webview;

import java.util.Date;

/**
 * One day cell of a month grid: its date and day of month, whether it lies in the displayed month,
 * can be picked, is the picked day or is today.
 */
public class CalendarDay {
	public final Date date;
	public final int dayOfMonth;
	public final boolean inMonth;
	public final boolean selectable;
	public final boolean today;
	public boolean selected;

	public CalendarDay(Date date, boolean inMonth, boolean selectable, boolean selected, boolean today,
			int dayOfMonth) {
		this.date = date;
		this.inMonth = inMonth;
		this.selectable = selectable;
		this.selected = selected;
		this.today = today;
		this.dayOfMonth = dayOfMonth;
	}
}
