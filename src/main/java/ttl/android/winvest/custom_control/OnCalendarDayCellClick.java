package ttl.android.winvest.custom_control;

/**
 * Single-callback interface for taps on a ttlCalendarDayCell.
 */
public interface OnCalendarDayCellClick {
	/**
	 * Receive notice when a day cell is clicked.
	 * @param cellView The calender cell view
	 */
	void OnClick(ttlCalendarDayCell cellView);
}
