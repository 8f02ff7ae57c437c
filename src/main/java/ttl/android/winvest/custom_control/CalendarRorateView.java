/*
 * Shows one month of a calendar as a page of a turning cube. Three CalendarMonthView children hold
 * the month before, the month after and the displayed month, and a horizontal drag turns them with
 * Rotate3D animations. Each finger move goes into startRotation, which adds up the drag as degrees
 * in dragOffset. On release the page either snaps back or turns to a neighbour: it turns past 45
 * degrees, or on a fling faster than 500 pixels per second, and assignViewRoles then moves
 * displayedMonth and calls init to rebuild all three views around it. Day clicks from every page
 * go through one shared listener, header clicks step a month or open a month picker, and init must
 * run before any touch or click because the views and role fields are only set there.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.webview.CalendarDay;
import app.webview.MonthInfo;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;
import ttl.android.winvest.ui.common.Rotate3D;
import ttl.android.winvest.ui.common.dialog.CalendarSelectDialog;

public class CalendarRorateView extends FrameLayout
        implements View.OnClickListener, View.OnTouchListener {

    /**
     * Called from DayClickListener with the clicked cell's date; while it is null, clicks only
     * move the selection.
     */
    private OnDateSelectedListener onDateSelectedListener;
    /**
     * Filled by init in a fixed order that DayClickListener relies on: index 0 is the month
     * before, 1 the month after, 2 the displayed month; monthCells uses the same indexes.
     */
    final List<MonthInfo> months = new ArrayList<MonthInfo>();
    /**
     * Each entry is one month's grid: a list of weeks of seven CalendarDay cells each, as built by
     * buildWeeks.
     */
    final List<List<List<CalendarDay>>> monthCells = new ArrayList<List<List<CalendarDay>>>();

    /**
     * Read by buildWeeks and handed to each month view in init, so a change only shows at the next
     * init.
     */
    private boolean sundayFirst = true;
    /**
     * Taken once when the view is built and only given a week start afterwards; cells compare
     * against it to set their today flag.
     */
    private final Calendar today = Calendar.getInstance();
    /**
     * The month on screen. init zeroes its time of day, and prevMonth, nextMonth, assignViewRoles
     * and day clicks all move it.
     */
    private final Calendar displayedMonth = Calendar.getInstance();
    private final Calendar workCalendar = Calendar.getInstance();
    /**
     * The cell marked selected; buildWeeks points it at matching cells as they are built, and
     * DayClickListener swaps it on each click.
     */
    private CalendarDay selectedDay;

    private final CalendarMonthView.Listener cellListener = new DayClickListener();

    private DateFormat monthFormat;
    private DateFormat weekdayFormat;

    private CalendarMonthView prevMonthView;
    private CalendarMonthView nextMonthView;
    private CalendarMonthView currentMonthView;
    /**
     * Role pointers naming which fixed view acts as current, prev and next; startRotation animates
     * and shows these, not the fixed fields.
     */
    private ViewGroup currentGroup;
    private ViewGroup prevGroup;
    private ViewGroup nextGroup;

    /**
     * Obtained on the first event of a gesture and recycled on up or cancel, so each gesture
     * starts with fresh samples.
     */
    private VelocityTracker velocityTracker;
    /**
     * Last animations built by startRotation; assignViewRoles reuses prevRotation or nextRotation
     * for the face turning in after a rebuild.
     */
    private Rotate3D currentRotation;
    private Rotate3D prevRotation;
    private Rotate3D nextRotation;

    /**
     * X of the last applied move, so each move turns the page by the distance since then.
     */
    private int lastTouchX;

    /**
     * Total turn of the current face in degrees, positive for a drag to the right; cleared after
     * each release.
     */
    private float  dragOffset = 0.0F;
    /**
     * Set so a drag across the full screen width turns 90 degrees.
     */
    private float  degreesPerPixel;
    private int    centerX;
    private int    centerY;

    /**
     * Ring shift for the roles: 0 none, 1 after turning to the month before, 2 after turning to
     * the month after; assignViewRoles puts it back to 0.
     */
    private int    pageIndex = 0;

    /**
     * Modes for startRotation: following a drag, settling on release, and settling after a fling.
     */
    public final static int TYPE_ROTATING    = 0;
    public final static int TYPE_ENDROTATE   = 1;
    public final static int TYPE_VELROTATE   = 2;

    public CalendarRorateView(Context context) {
        super(context);
        setupDisplay();
    }

    public CalendarRorateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDisplay();
    }

    private void setupDisplay() {
        this.setBackgroundColor(getResources().getColor(R.color.calendar_bg));
        this.monthFormat   = new SimpleDateFormat("MMM yyyy");
        this.weekdayFormat = new SimpleDateFormat("EEE");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = getResources().getDisplayMetrics();
        // Centre and scale come from the screen, not the view's own size. Example: a 1080 pixel
        // wide screen gives 90/1080, about 0.083 degrees per pixel, so a 540 pixel drag turns 45
        // degrees.
        this.centerX   = displayMetrics.widthPixels / 2;
        this.centerY   = displayMetrics.heightPixels / 2;
        int xMax       = displayMetrics.widthPixels;
        double degrees = 90.0D;
        this.degreesPerPixel = (float)(degrees / displayMetrics.widthPixels);
    }

    /**
     * Every call removes the old month views and creates three new ones, so setSundayFirstDay only
     * takes effect through another call here.
     */
    public void init(Date currentDate) {
        this.monthCells.clear();
        this.months.clear();
        this.displayedMonth.setTime(currentDate);
        this.workCalendar.setTime(currentDate);
        // calendar is the same object as displayedMonth, so the time of day is zeroed on the field
        // itself.
        Calendar calendar = this.displayedMonth;
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // build calendar items
        List<List<CalendarDay>> weeks;
        MonthInfo mInfo;
        // prev calendar
        workCalendar.add(Calendar.MONTH, -1);
        // Calendar.add clamps the day of month: one month back from the 31st into a 30-day month
        // lands on the 30th, and two months on from there keep the 30th. The marked cell of a
        // neighbour can therefore differ from the anchor's day.
        mInfo = new MonthInfo(workCalendar.get(Calendar.MONTH), workCalendar.get(Calendar.YEAR),
                monthFormat.format(workCalendar.getTime()));
        weeks = buildWeeks(mInfo, workCalendar);
        monthCells.add(weeks);
        months.add(mInfo);
        // All three views share cellListener and take this view as header listener, so clicks from
        // any page reach DayClickListener and onClick.
        prevMonthView = CalendarMonthView.create(this, weekdayFormat, cellListener);
        prevMonthView.setSundayFirstDay(sundayFirst);
        prevMonthView.init(months.get(0), monthCells.get(0));
        prevMonthView.setHeaderListner(this);

        // next calendar
        workCalendar.add(Calendar.MONTH, 2);
        // Two months on from the month before is the month after the displayed one.
        mInfo = new MonthInfo(workCalendar.get(Calendar.MONTH), workCalendar.get(Calendar.YEAR),
                monthFormat.format(workCalendar.getTime()));
        weeks = buildWeeks(mInfo, workCalendar);
        monthCells.add(weeks);
        months.add(mInfo);
        nextMonthView = CalendarMonthView.create(this, weekdayFormat, cellListener);
        nextMonthView.setSundayFirstDay(sundayFirst);
        nextMonthView.init(months.get(1), monthCells.get(1));
        nextMonthView.setHeaderListner(this);

        // current calendar
        mInfo = new MonthInfo(displayedMonth.get(Calendar.MONTH), displayedMonth.get(Calendar.YEAR),
                monthFormat.format(displayedMonth.getTime()));
        // Built last, so if one of its cells matches the anchor, selectedDay ends on it rather
        // than on a neighbour's cell.
        weeks = buildWeeks(mInfo, displayedMonth);
        monthCells.add(weeks);
        months.add(mInfo);
        currentMonthView = CalendarMonthView.create(this, weekdayFormat, cellListener);
        currentMonthView.setSundayFirstDay(sundayFirst);
        currentMonthView.init(months.get(2), monthCells.get(2));
        currentMonthView.setHeaderListner(this);

        // The current month is added last so the FrameLayout draws it on top; the neighbours stay
        // hidden until a drag shows them.
        this.removeAllViews();
        this.addView(prevMonthView);
        this.addView(nextMonthView);
        this.addView(currentMonthView);

        prevMonthView.setVisibility(View.GONE);
        nextMonthView.setVisibility(View.GONE);
        // Roles start unshifted, matching pageIndex 0.
        currentGroup = currentMonthView;
        prevGroup = prevMonthView;
        nextGroup = nextMonthView;

        this.invalidate();
    }

    public void prevMonth() {
        // The moved date goes back through init, which rebuilds all three months around it.
        displayedMonth.add(Calendar.MONTH, -1);
        this.init(displayedMonth.getTime());
    }

    public void nextMonth() {
        displayedMonth.add(Calendar.MONTH, 1);
        this.init(displayedMonth.getTime());
    }

    public void setSundayFirstDay(boolean isSundayFirst) {
        this.sundayFirst = isSundayFirst;
    }

    private List<List<CalendarDay>> buildWeeks(MonthInfo currentMonth, Calendar c) {
        Calendar cal = Calendar.getInstance();
        int firstDayOfWeek = sundayFirst ? Calendar.SUNDAY : Calendar.MONDAY;
        cal.setFirstDayOfWeek(firstDayOfWeek);
        today.setFirstDayOfWeek(firstDayOfWeek);
        cal.setTime(c.getTime());
        List<List<CalendarDay>> weeks = new ArrayList<List<CalendarDay>>();

        // Example: if the 1st is a Wednesday (DAY_OF_WEEK 4), a Sunday-first grid steps back 3
        // days to Sunday and a Monday-first grid 2 days to Monday.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // step back to the first day of the week containing the 1st
        int previousDays = firstDayOfWeek == Calendar.SUNDAY ? cal.get(Calendar.DAY_OF_WEEK) - 1
                : cal.get(Calendar.DAY_OF_WEEK) - 2;
        // With Monday first, a month starting on Sunday gives 1 - 2 = -1; using 6 starts the row
        // on the Monday before.
        if (previousDays < 0) {
            previousDays = 6;
        }
        // Adding to DAY_OF_WEEK moves the date by whole days and crosses into the previous month
        // when needed.
        cal.add(Calendar.DAY_OF_WEEK, -previousDays);
        // Rows are added until the cursor reaches the month after, and a row is always finished,
        // so a grid has 4 to 6 weeks. The year tests cover the turn of the year: January's leading
        // December days pass through the year < clause, and after December the next January (month
        // 0) fails the year <= clause and stops the loop.
        while ((cal.get(Calendar.MONTH) < currentMonth.month + 1 || cal.get(Calendar.YEAR) < currentMonth.year)
                && cal.get(Calendar.YEAR) <= currentMonth.year) {
            List<CalendarDay> week = new ArrayList<CalendarDay>();
            weeks.add(week);
            for (int i = 0; i < 7; i++) {
                Date date = cal.getTime();
                // Only the month number is compared, which is enough here because the grid reaches
                // at most a week into each side month; overflow days are neither in the month nor
                // selectable.
                boolean inCurrentMonth = cal.get(Calendar.MONTH) == currentMonth.month;
                boolean selectable = inCurrentMonth;
                boolean isSelected = inCurrentMonth
                        && Utils.sameDate(cal, c);
                boolean isToday = Utils.sameDate(cal, today);
                int value = cal.get(Calendar.DAY_OF_MONTH);
                CalendarDay cell = new CalendarDay(date, inCurrentMonth, selectable,
                        isSelected, isToday, value);
                // Every build can overwrite selectedDay, so among matching cells the one from the
                // last month built wins.
                if (isSelected) {
                    selectedDay = cell;
                }
                week.add(cell);
                cal.add(Calendar.DATE, 1);
            }
        }
        return weeks;

    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /**
     * Shared by all three month views; it moves the selected flag from the old cell to the clicked
     * one and redraws.
     */
    final class DayClickListener implements CalendarMonthView.Listener {

        // all cell click in each CalendarMonthView will be handle here
        @Override
        public void handleClick(CalendarDay cell) {
            selectedDay.selected = false;
            selectedDay = cell;
            selectedDay.selected = true;
            // displayedMonth follows the clicked day, even an overflow day from a neighbour month,
            // so a later prevMonth or nextMonth steps from that day's month. The three views are
            // not rebuilt here.
            displayedMonth.setTime(cell.date);
            // Binds the displayed month's data again so the current page shows the moved flags.
            currentMonthView.init(months.get(2), monthCells.get(2));
            CalendarRorateView.this.invalidate();

            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(cell.date);
            }
        }
    }

    /**
     * Tracks the drag before any child sees the event, then hands the event to super, so day cells
     * and header buttons still get their clicks.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        Logr.e("***************", "dispatchTouchEvent");
        int x = (int)ev.getX();

        if (this.velocityTracker == null)
            this.velocityTracker = VelocityTracker.obtain(); //return a velocity tracker object
        this.velocityTracker.addMovement(ev);//add a user's movement to the tracker

        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN://cater the press
                // View touched
                this.lastTouchX = x;
                break;
            case MotionEvent.ACTION_UP://cater the up of press
                // End of touch
                this.velocityTracker.computeCurrentVelocity(1000);
                float xv = this.velocityTracker.getXVelocity();//get horizontal velocity of the last computed tracker
                // With computeCurrentVelocity(1000) the velocity is in pixels per second. Beyond
                // 500 either way counts as a fling, which turns the page in the drag's direction
                // at any angle.
                if(xv > 500||xv < - 500)
                {
                    this.startRotation(0, TYPE_VELROTATE);
                }
                else
                {
                    this.startRotation(0, TYPE_ENDROTATE);
                }
                // startRotation has to read dragOffset before it is cleared; assignViewRoles then
                // rebuilds around the new month if the page turned.
                this.assignViewRoles();
                this.updateVisibility();
                this.dragOffset = 0;
                if (this.velocityTracker != null) {
                    this.velocityTracker.clear();
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE://cater the move of press
                this.velocityTracker.computeCurrentVelocity(1000, 1000.0F);
                // Example: lastTouchX 200 and x 236 on a 1080 pixel screen give dx 36, which adds
                // 3 degrees to dragOffset.
                int dx = x - this.lastTouchX;
                if (dx != 0) {
                    this.startRotation(dx, TYPE_ROTATING);

                    // Past 90 degrees the face has turned fully away. The offset restarts at 0 and
                    // lastTouchX is kept, so the next move is measured from the old anchor.
                    if (this.dragOffset > 90.0F) {
                        this.dragOffset = 0.0F;
                    } else
                        this.lastTouchX = x;
                } else {
                    // A move with no horizontal change is not handed on to the children.
                    return false;
                }
                break;
            // A cancelled gesture drops the tracker without settling the rotation or clearing
            // dragOffset.
            case MotionEvent.ACTION_CANCEL:
                if (this.velocityTracker != null) {
                    this.velocityTracker.clear();
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Same drag handling as dispatchTouchEvent for use as an OnTouchListener. Action codes 0 to 3
     * are ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL, and every event is consumed
     * except a move with no horizontal change.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        int x = (int)event.getX();

        if (this.velocityTracker == null)
            this.velocityTracker = VelocityTracker.obtain(); //return a velocity tracker object
        this.velocityTracker.addMovement(event);//add a user's movement to the tracker

        switch (event.getAction())
        {
            case 0://cater the press
                // View touched
                this.lastTouchX = x;
                break;
            case 1://cater the up of press
                // End of touch
                this.velocityTracker.computeCurrentVelocity(1000);
                float xv = this.velocityTracker.getXVelocity();//get horizontal velocity of the last computed tracker
                if(xv > 500||xv < - 500)
                {
                    this.startRotation(0, TYPE_VELROTATE);
                }
                else
                {
                    this.startRotation(0, TYPE_ENDROTATE);
                }
                this.assignViewRoles();
                this.updateVisibility();
                this.dragOffset = 0;
                if (this.velocityTracker != null) {
                    this.velocityTracker.clear();
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2://cater the move of press
                this.velocityTracker.computeCurrentVelocity(1000, 1000.0F);
                int dx = x - this.lastTouchX;
                if (dx != 0) {
                    this.startRotation(dx, TYPE_ROTATING);

                    if (this.dragOffset > 90.0F) {
                        this.dragOffset = 0.0F;
                    } else
                        this.lastTouchX = x;
                } else {
                    return false;
                }
                break;
            case 3:
                if (this.velocityTracker != null) {
                    this.velocityTracker.clear();
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
        }
        return true;

    }

    /**
     * The three views form a ring. Each value of pageIndex shifts which one plays current, prev
     * and next. A turned page (index 1 the month before, 2 the month after) moves displayedMonth
     * to its month and rebuilds the three views around it, so its neighbours are the months beside
     * it; the face turning in goes on turning on the rebuilt current view.
     */
    private void assignViewRoles()
    {
        if (this.pageIndex == 0) {
            this.currentGroup = this.currentMonthView;
            this.prevGroup = this.prevMonthView;
            this.nextGroup = this.nextMonthView;
        }
        else if (this.pageIndex == 1) {
            this.currentGroup = this.prevMonthView;
            this.prevGroup = this.nextMonthView;
            this.nextGroup = this.currentMonthView;
        }
        else if (this.pageIndex == 2) {
            this.currentGroup = this.nextMonthView;
            this.prevGroup = this.currentMonthView;
            this.nextGroup = this.prevMonthView;
        }
        // init replaces all three views and points the group fields at the new ones, so the roles
        // picked above last only until this rebuild. pageIndex is cleared first so the code that
        // follows sees the unshifted ring.
        if (this.pageIndex != 0) {
            boolean back = this.pageIndex == 1;
            this.displayedMonth.add(Calendar.MONTH, back ? -1 : 1);
            this.pageIndex = 0;
            this.init(this.displayedMonth.getTime());
            // The rotation built for the incoming face is restarted on the new current view:
            // prevRotation when going back, nextRotation when going forward.
            toDoAnimation(this.currentMonthView, back ? prevRotation : nextRotation, back ? 0 : 1);
        }
    }

    private void updateVisibility()
    {
         // Called after assignViewRoles, which leaves pageIndex at 0, so at that point the
         // displayed month shows and both neighbours are hidden.
         if (this.pageIndex == 0) {
            this.currentMonthView.setVisibility(View.VISIBLE);
            this.prevMonthView.setVisibility(View.GONE);
            this.nextMonthView.setVisibility(View.GONE);
        } else if (this.pageIndex == 1) {
            this.currentMonthView.setVisibility(View.GONE);
            this.prevMonthView.setVisibility(View.VISIBLE);
            this.nextMonthView.setVisibility(View.GONE);
        }
        else if(this.pageIndex == 2){
            this.currentMonthView.setVisibility(View.GONE);
            this.prevMonthView.setVisibility(View.GONE);
            this.nextMonthView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Faces sit 90 degrees apart, with prev at +90 and next at -90 from the current face. After
     * the three animations are built, the current group and the neighbour on the drag's side are
     * shown and animated.
     */
    private void startRotation(int deltaX, int type)
    {
        float fromDegree = 0.0F;
        if (type == TYPE_ROTATING) {
            fromDegree = this.dragOffset;
            // Example: dragOffset 9 and deltaX 36 at 90/1080 degrees per pixel give 12. Current
            // turns from 9 to 12, prev from 99 to 102 and next from -81 to -78.
            this.dragOffset += deltaX * this.degreesPerPixel;
            currentRotation  = new Rotate3D(fromDegree, this.dragOffset, 0.0F, this.centerX, this.centerY);
            prevRotation = new Rotate3D(90.0F + fromDegree, 90.0F + this.dragOffset, 0.0F, this.centerX, this.centerY);
            nextRotation = new Rotate3D(-90.0F + fromDegree, -90.0F + this.dragOffset, 0.0F, this.centerX, this.centerY);
        }
        else if (type == TYPE_ENDROTATE) {
            // Both neighbours head for 0, face-on, which is used when the page turns; the else
            // branch below swings them back out instead.
            prevRotation = new Rotate3D(this.dragOffset+90.0F, 0.0F, 0.0F, this.centerX, this.centerY);
            nextRotation = new Rotate3D(this.dragOffset+(-90.0F), 0.0F, 0.0F, this.centerX, this.centerY);
            // Past 45 degrees the page turns and current goes to 90. pageIndex steps back: from 0,
            // Java gives -1 % 3 = -1, which becomes 2, the month after.
            if (this.dragOffset > 45.0F) {
                currentRotation = new Rotate3D(this.dragOffset, 90.0F, 0.0F, this.centerX, this.centerY);
                this.pageIndex = (this.pageIndex -1)%3;
                if(this.pageIndex < 0)
                {
                    this.pageIndex = 2;
                }
            }
            else if (this.dragOffset < -45F) {
                // Past -45 degrees the page turns the other way, and pageIndex goes from 0 to 1,
                // the month before.
                currentRotation = new Rotate3D(this.dragOffset, -90.0F, 0.0F, this.centerX, this.centerY);
                this.pageIndex = (this.pageIndex + 1)%3;
            }
            else {
                // Within 45 degrees each face returns to where it started.
                currentRotation = new Rotate3D(this.dragOffset, 0.0F, 0.0F, this.centerX, this.centerY);
                prevRotation = new Rotate3D(this.dragOffset+90.0F, 90.0F, 0.0F, this.centerX, this.centerY);
                nextRotation = new Rotate3D(this.dragOffset+(-90.0F), -90.0F, 0.0F, this.centerX, this.centerY);
            }
        }
        else if (type == TYPE_VELROTATE) {
            // A fling turns the page by the sign of the offset alone, even at a few degrees. At an
            // offset of exactly 0 neither branch runs, the rotations from the last move stay, and
            // no animation is started below.
            if (this.dragOffset > 0.0F) {
                currentRotation = new Rotate3D(this.dragOffset, 90.0F, 0.0F, this.centerX, this.centerY);
                nextRotation = new Rotate3D(this.dragOffset+(-90.0F), 0.0F, 0.0F, this.centerX, this.centerY);
                this.pageIndex = (this.pageIndex - 1)%3;
                if(this.pageIndex < 0)
                {
                    this.pageIndex = 2;
                }
            }
            else if (this.dragOffset < 0.0F) {
                currentRotation = new Rotate3D(this.dragOffset, -90.0F, 0.0F, this.centerX, this.centerY);
                prevRotation = new Rotate3D(this.dragOffset+90.0F, 0.0F, 0.0F, this.centerX, this.centerY);
                this.pageIndex = (this.pageIndex + 1)%3;
            }
        }

        currentRotation.setDuration(300L);
        prevRotation.setDuration(300L);
        nextRotation.setDuration(300L);
        // All three views are hidden, then only the role views for this frame are shown again.
        this.prevMonthView.setVisibility(View.GONE);
        this.nextMonthView.setVisibility(View.GONE);
        this.currentMonthView.setVisibility(View.GONE);
        this.currentGroup.setVisibility(View.VISIBLE);

        // A negative offset brings in the prev face and a positive one the next face; the two
        // sides pass setType 1 and 0 in mirrored order.
        if (this.dragOffset < 0.0F) {
            this.prevGroup.setVisibility(View.VISIBLE);
            toDoAnimation(this.currentGroup, currentRotation, 1);
            toDoAnimation(this.prevGroup, prevRotation, 0);
        } else if (this.dragOffset > 0.0F) {
            this.nextGroup.setVisibility(View.VISIBLE);
            toDoAnimation(this.currentGroup, currentRotation, 0);
            toDoAnimation(this.nextGroup, nextRotation, 1);
        }
    }

    public void toDoAnimation(ViewGroup viewGroup, Rotate3D rotate, int type)
    {
        rotate.setType(type);
        viewGroup.startAnimation(rotate);
    }

    @Override
    public void onClick(View v) {
        // Header clicks from all three month views land here, matched by the ids of the next, prev
        // and title views.
        switch (v.getId()) {
            case R.id.btnNextMonth:
                nextMonth();
                break;
            case R.id.btnPrevMonth:
                prevMonth();
                break;
            case R.id.monthTitle:
                CalendarSelectDialog calendarSelectDialog = new CalendarSelectDialog(this.getContext());
                calendarSelectDialog.setDismissListener(new IDialogDismissListener() {
                    @Override
                    public void onAfterDismiss(DialogType dialogType, Object obj) {
                        // Only the month picker's dismissal counts, and its result object is cast
                        // to the picked Date.
                        if (DialogType.CALENDAR_SELECTOR_DIALOG.equals(dialogType)) {
                            // show the month of the picked date
                            Date c = (Date) obj;
                            // init rebuilds all three pages around the picked date and uses it as
                            // the anchor for the selected cell.
                            CalendarRorateView.this.init(c);

                        }
                    }
                });
                calendarSelectDialog.show();
                break;
        }
    }
}
