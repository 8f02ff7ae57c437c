/*
 * Shows one month as a grid of CalendarDay cells in a CalendarMonthView and lets the user change
 * month by header buttons, a month picker dialog, horizontal swipes or tapping a day outside the
 * month. Every month change goes through init, which rebuilds the week grid for the month of a
 * date, adds a new month view next to the old child, rotates both according to currentDirection
 * and then removes the old child. Callers set currentDirection before calling init.
 * currentCalendar holds the shown day, and selection, navigation and listener callbacks all read
 * and update it.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.slideexpandable.ExpandCollapseAnimation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.webview.CalendarDay;
import app.webview.MonthInfo;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.MarketEventLoopResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;
import ttl.android.winvest.ui.common.Rotate3D2;
import ttl.android.winvest.ui.common.dialog.CalendarSelectDialog;

/**
 * Month calendar with swipe navigation between months and an
 * expand/collapse animation.
 */
public class CalendarView extends LinearLayout implements
		View.OnClickListener {

	public CalendarView(Context context) {
		super(context);
		initView();
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private OnExpandCollapseListener expandCollapseListener;

	public interface OnExpandCollapseListener {
		public void onExpandCollapsed(boolean isCollapse);
	}

	public void setOnExpandCollapseListener(OnExpandCollapseListener listener) {
		this.expandCollapseListener = listener;
	}

	/**
	 * These settings are shared by all instances: the swipe thresholds are compared with raw touch
	 * distances in pixels, and animDuration is the length in milliseconds of each month rotation.
	 */
	private static float rotateAngle = 90;
	private static int swipeThresholdY = 125;
	private static int swipeThresholdX = 100;
	private static int animDuration = 1000;
	/**
	 * These are the values of currentDirection. init plays a rotation only for forward or
	 * backward, so a change made with directionNone swaps the views without animation.
	 */
	private static int directionNone = 0, directionForward = 1,
			directionBackward = 2;

	private Rotate3D2 rotateCurrentOut, rotateCurrentIn, rotateNewIn;
	private CalendarDay selectedDay;

	private CalendarMonthView monthView;
	private DateFormat monthFormat, weekdayFormat;

	/**
	 * init clears both lists and then adds one entry to each: the month info and its weeks, each
	 * week a list of seven CalendarDay cells. The tap handler reads index 0 of both.
	 */
	final List<MonthInfo> monthInfos = new ArrayList<MonthInfo>();
	final List<List<List<CalendarDay>>> monthGrids = new ArrayList<List<List<CalendarDay>>>();

	private boolean sundayFirst = true;
	/**
	 * Each cell is compared with today to flag the current day.
	 */
	private final Calendar today = Calendar.getInstance();
	private final Calendar currentCalendar = Calendar.getInstance();
	private final CalendarMonthView.Listener cellListener = new CellClickListener();
	private OnCalendarChangeListener calendarChangeListener;

	private View oldView, newView;
	private int halfWidth, halfHeight;
	private int touchDownY = 0, touchDownX = 0;
	/**
	 * While isCollapsed is false, dispatchTouchEvent swallows every touch until startAnimateView
	 * collapses the view again. canSwitchMonth allows only one month change per drag and is reset
	 * on each ACTION_DOWN.
	 */
	private boolean isCollapsed = true, canSwitchMonth = true;
	private int currentDirection = 0;

	private void initView() {
		setBackgroundColor(getResources().getColor(R.color.calendar_bg));
		// The locale chosen here affects only the month title; weekdayFormat uses the device
		// default locale.
		Locale locale;
		if (WinvestPreferenceManager.getInstance().getLanguage() == Language.zh_CN
				|| WinvestPreferenceManager.getInstance().getLanguage() == Language.zh_TW)
			locale = Locale.CHINA;
		else
			locale = Locale.ENGLISH;

		monthFormat = new SimpleDateFormat("MMM yyyy", locale);
		weekdayFormat = new SimpleDateFormat("EEE");
		// The screen centre is taken from the full display, not from this view's size, and is
		// passed as the last two arguments of every Rotate3D2 built in init.
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		halfWidth = dm.widthPixels / 2;
		halfHeight = dm.heightPixels / 2;
	}

	/**
	 * Rebuilds the calendar for the month that contains date, marks that day selected, replaces
	 * the shown month view with a rotation, and reports the date passed in to onMonthSelected.
	 */
	public void init(Date date) {
		monthGrids.clear();
		monthInfos.clear();
		// Truncating the time to midnight makes every cell date built below, which is copied from
		// this calendar, a midnight value too. The tap handler's compareTo therefore treats a tap
		// on the shown day as equal.
		currentCalendar.setTime(date);
		currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
		currentCalendar.set(Calendar.MINUTE, 0);
		currentCalendar.set(Calendar.SECOND, 0);
		currentCalendar.set(Calendar.MILLISECOND, 0);

		MonthInfo monthInfo = new MonthInfo(
				currentCalendar.get(Calendar.MONTH),
				currentCalendar.get(Calendar.YEAR),
				monthFormat.format(currentCalendar.getTime()));
		List<List<CalendarDay>> weeks;
		{
			Calendar monthCal = currentCalendar;

			// monthCal is the same object as currentCalendar, so the grid is walked on a separate
			// copy to leave the shown date untouched.
			Calendar cal = Calendar.getInstance();
			int firstDayOfWeek = sundayFirst ? Calendar.SUNDAY
					: Calendar.MONDAY;
			cal.setFirstDayOfWeek(firstDayOfWeek);
			today.setFirstDayOfWeek(firstDayOfWeek);
			cal.setTime(monthCal.getTime());

			weeks = new ArrayList<List<CalendarDay>>();
			cal.set(Calendar.DAY_OF_MONTH, 1);
			// Example: when the 1st falls on a Wednesday with Sunday first, diff is 4 - 1 = 3, and
			// the grid starts three days earlier on Sunday. With Monday first and the 1st on a
			// Sunday, 1 - 2 = -1 becomes 6, which backs up to the previous Monday.
			int diff = cal.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek;
			if (diff < 0) {
				diff += 7;
			}
			cal.add(Calendar.DAY_OF_WEEK, -diff);

			// Whole weeks are added until cal has passed the shown month. For December, month + 1
			// is 12 and no month is that large, so the loop stops only when cal reaches January of
			// the next year, through the year check. For January, leading December days pass
			// through the earlier-year test.
			while ((cal.get(Calendar.MONTH) < monthInfo.month + 1 || cal.get(Calendar.YEAR) < monthInfo.year)
					&& cal.get(Calendar.YEAR) <= monthInfo.year) {
				// Create a new week.
				List<CalendarDay> week = new ArrayList<CalendarDay>();
				weeks.add(week);
				for (int c = 0; c < 7; c++) {
					Date day = cal.getTime();
					boolean inMonth = cal.get(Calendar.MONTH) == monthInfo.month;
					// Only an in-month cell whose day matches currentCalendar is marked selected,
					// and it is stored as selectedDay so the tap handler can clear it later.
					boolean selected = inMonth && Utils.sameDate(cal, monthCal);
					boolean isCurrnetDay = Utils.sameDate(cal, today);
					int value = cal.get(Calendar.DAY_OF_MONTH);
					CalendarDay calendarDay = new CalendarDay(
							day, inMonth, inMonth, selected, isCurrnetDay,
							value);
					if (selected)
						selectedDay = calendarDay;
					week.add(calendarDay);
					cal.add(Calendar.DATE, 1);
				}
			}
		}
		monthGrids.add(weeks);

		monthInfos.add(monthInfo);

		// A new month view is created on every call, so a view returned by getChildAt(0) before
		// addView is the previous month's view.
		monthView = CalendarMonthView.create(this, weekdayFormat, cellListener);

		monthView.setSundayFirstDay(sundayFirst);
		monthView.init(monthInfos.get(0), monthGrids.get(0));
		monthView.setHeaderListner(this);

		View tempOld = getChildAt(0);
		if (tempOld != null) {
			oldView = tempOld;
			newView = monthView;
		}
		addView(monthView);

		if (tempOld != null) {
			// Going forward, the old view turns from 0 to -angle and the new one from angle to 0.
			// Going backward, the old view turns from 0 to angle and the new one from -angle to 0.
			// Exceptions are only logged, so the swap still completes.
			try {
				// animate backward to previous month
				if (currentDirection == directionBackward) {
					rotateCurrentOut = new Rotate3D2(0, rotateAngle, 0,
							halfWidth, halfHeight);
					rotateCurrentIn = new Rotate3D2(-rotateAngle, 0, 0,
							halfWidth, halfHeight);
				} else if (currentDirection == directionForward) {
					// animate forward to next month
					rotateCurrentOut = new Rotate3D2(0, -rotateAngle, 0,
							halfWidth, halfHeight);
					rotateNewIn = new Rotate3D2(rotateAngle, 0, 0, halfWidth,
							halfHeight);
				}
				if (rotateCurrentOut != null) {
					rotateCurrentOut.setDuration(animDuration);
				}
				if (rotateNewIn != null) {
					rotateNewIn.setDuration(animDuration);
				}
				if (rotateCurrentIn != null) {
					rotateCurrentIn.setDuration(animDuration);
				}
				if (currentDirection == directionForward) {
					toDoAnimation(oldView, rotateCurrentOut, 1);
					toDoAnimation(newView, rotateNewIn, 0);
				} else if (currentDirection == directionBackward) {
					toDoAnimation(oldView, rotateCurrentOut, 0);
					toDoAnimation(newView, rotateCurrentIn, 1);
				}
				// currentDirection is reset only here, that is, only when an old view existed to
				// animate.
				currentDirection = directionNone;
			} catch (Exception ex) {
				Logr.e("doRotate:" + ex.getMessage());
			}
		}

		// Only the newest month view is kept as a child.
		if (getChildCount() > 1) {
			removeViewAt(0);
		}

		if (calendarChangeListener != null) {
			calendarChangeListener.onMonthSelected(date);
		}

		invalidate();
	}

	/**
	 * The type value is passed to Rotate3D2.setType before the animation starts on the view.
	 */
	public void toDoAnimation(final View view, final Rotate3D2 rotation,
			final int type) {
		rotation.setType(type);
		view.startAnimation(rotation);
	}

	/**
	 * Calendar clamps the day of month, so stepping back one month from March 31 lands on the last
	 * day of February, and that day becomes the selected one.
	 */
	public void prevMonth() {
		currentCalendar.add(Calendar.MONTH, -1);
		currentDirection = directionBackward;
		init(currentCalendar.getTime());
	}

	public void nextMonth() {
		currentCalendar.add(Calendar.MONTH, +1);
		currentDirection = directionForward;
		init(currentCalendar.getTime());
	}

	/**
	 * Assign the first day of the week.
	 * 
	 * @param sundayFirst
	 *            {@code true} if Sunday is the first day of the week,
	 *            {@code false} if Monday is the first day of the week.
	 */
	public void setSundayFirstDay(boolean sundayFirst) {
		this.sundayFirst = sundayFirst;
	}

	public void setOnCalendarChangeListener(
			OnCalendarChangeListener calendarChangeListener) {
		this.calendarChangeListener = calendarChangeListener;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnPrevMonth:
			prevMonth();
			break;
		case R.id.btnNextMonth:
			nextMonth();
			break;
		case R.id.monthTitle:
			CalendarSelectDialog selectDialog = new CalendarSelectDialog(
					getContext());
			selectDialog
					.setDismissListener(new IDialogDismissListener() {
						@Override
						public void onAfterDismiss(DialogType type,
								Object returnData) {
							if (DialogType.CALENDAR_SELECTOR_DIALOG
									.equals(type)) {
								Date date = (Date) returnData;
								// An earlier picked date rotates backward and a later one rotates
								// forward. A date in the same month and year uses directionNone,
								// so init rebuilds that month without rotating.
								if (currentCalendar.getTime()
										.compareTo(date) > 0) {
									currentDirection = directionBackward;
									if (currentCalendar.getTime().getYear() == date
											.getYear()
											&& currentCalendar.getTime()
													.getMonth() == date
													.getMonth())
										currentDirection = directionNone;
								} else if (currentCalendar.getTime()
										.compareTo(date) < 0) {
									currentDirection = directionForward;
									if (currentCalendar.getTime().getYear() == date
											.getYear()
											&& currentCalendar.getTime()
													.getMonth() == date
													.getMonth())
										currentDirection = directionNone;
								} else {
									currentDirection = directionNone;
								}
								init(date);
							}
						}

					});
			selectDialog.show();

			break;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!isCollapsed) {
			return true;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownY = (int) ev.getRawY();
			touchDownX = (int) ev.getRawX();
			canSwitchMonth = true;
			break;
		case MotionEvent.ACTION_MOVE:
			// An upward drag of more than 125 pixels expands the calendar, which then blocks all
			// touch handling.
			if (touchDownY - ev.getRawY() > CalendarView.swipeThresholdY
					&& isCollapsed) {
				animateExpandCollapse(this, 1, false);
				isCollapsed = false;
				return true;
			} else if (ev.getRawX() - touchDownX > CalendarView.swipeThresholdX
					&& canSwitchMonth) {
				prevMonth();
				canSwitchMonth = false;
				return true;

			} else if (ev.getRawX() - touchDownX < -CalendarView.swipeThresholdX
					&& canSwitchMonth) {
				nextMonth();
				canSwitchMonth = false;
				return true;
			}
			break;

		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Callers pass 1 on the upward swipe and 0 from startAnimateView. isCollapse is passed to the
	 * expand/collapse listener once the 250 ms animation ends.
	 */
	private void animateExpandCollapse(final View view,
			int expandCollapse, final boolean isCollapse) {
		Animation animation = new ExpandCollapseAnimation(
				view, expandCollapse);
		animation.setDuration(250);
		view.startAnimation(animation);
		animation
				.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {
					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						expandCollapseListener
								.onExpandCollapsed(isCollapse);
					}
				});
	}

	/**
	 * Collapses only when the view is expanded. Setting isCollapsed restores swipe handling.
	 */
	public void startAnimateView() {
		if (!isCollapsed) {
			animateExpandCollapse(this, 0, true);
			isCollapsed = true;
		}
	}

	/**
	 * The events go only to the current monthView; init creates a new one on every month change.
	 */
	public void setEventItems(List<MarketEventLoopResp> items) {
		monthView.updateByEvents(items);
	}

	/**
	 * Handles taps on day cells: it moves the selected flag from the previous selectedDay to the
	 * tapped cell and makes that cell's date current.
	 */
	final class CellClickListener implements CalendarMonthView.Listener {
		@Override
		public void handleClick(CalendarDay cellView) {
			// remove selected from previous
			selectedDay.selected = false;
			// assign to current
			selectedDay = cellView;
			selectedDay.selected = true;

			// The direction comes from comparing the old date with the tapped date. It matters
			// only if init runs below for an outside-month cell.
			Date oldDate = currentCalendar.getTime();
			currentCalendar.setTime(cellView.date);
			Date currentVisibleDate = currentCalendar.getTime();
			if (oldDate.compareTo(currentVisibleDate) < 0)
				currentDirection = directionForward;
			else if (oldDate.compareTo(currentVisibleDate) > 0)
				currentDirection = directionBackward;
			else
				currentDirection = directionNone;

			// The same view is refreshed with the existing grid, whose selected flags have just
			// been changed.
			monthView.init(monthInfos.get(0), monthGrids.get(0));
			invalidate();

			// onDateSelected fires first. If the tapped cell belongs to a neighbouring month, init
			// then rebuilds for that month, rotating in the direction computed above, and also
			// fires onMonthSelected.
			if (calendarChangeListener != null) {
				calendarChangeListener.onDateSelected(cellView.date);
			}
			// is this date outside the month?
			if (!cellView.inMonth)
				init(currentCalendar.getTime());

		}
	}
}
