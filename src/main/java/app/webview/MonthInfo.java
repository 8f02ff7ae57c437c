package app.webview;

/**
 * A displayed month: its Calendar month and year and the title shown above its grid.
 */
public class MonthInfo {
	public final int month;
	public final int year;
	public final String title;

	public MonthInfo(int month, int year, String title) {
		this.month = month;
		this.year = year;
		this.title = title;
	}
}
