/*
 * Bottom-anchored date picker built from day, month and year wheels that returns the chosen date
 * through IDialogDismissListener. The constructor sets the month and year wheels to today, then
 * calls updateDayAdapter, which rebuilds the day wheel for the selected year and month and clamps
 * the day. Changing the month or year wheel calls it again. The two inner adapters draw every row
 * bold and tint one fixed row, the starting value. On Select, onClick reads the three wheel texts,
 * parses them into a Date and reports it as CALENDAR_SELECTOR_DIALOG before dismissing.
 */
package ttl.android.winvest.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ttl.android.utility.Utils;
import ttl.android.view.ttlButton;
import ttl.android.view.wheel.widget.OnWheelChangedListener;
import ttl.android.view.wheel.widget.WheelView;
import ttl.android.view.wheel.widget.adapters.ArrayWheelAdapter;
import ttl.android.view.wheel.widget.adapters.NumericWheelAdapter;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.IDialogDismissListener;

public class CalendarSelectDialog extends Dialog implements View.OnClickListener {

	private IDialogDismissListener dismissListener;

	public void setDismissListener(IDialogDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	public CalendarSelectDialog(Context context) {
		super(context, R.style.Theme_CalendarSelector);

		// anim direction
		this.getWindow().setWindowAnimations(
				R.style.CalendarSelector_dialog_anim_style);

		// dimension - at the bottom
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM;

		// dim background 0 = no background
		lp.dimAmount = 0.0f;

		// can cancel on touching outside
		this.setCanceledOnTouchOutside(true);

		this.getWindow().setAttributes(lp);

		setContentView(R.layout.calendar_dialog_layout);

		this.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		// init components
		ttlButton btnCancel = (ttlButton) findViewById(R.id.btnCancel);
		ttlButton btnSelect = (ttlButton) findViewById(R.id.btnSelect);

		// language
		btnCancel.changeLanguage();
		btnSelect.changeLanguage();

		// listener to button
		btnCancel.setOnClickListener(this);
		btnSelect.setOnClickListener(this);

		Calendar calendar = Calendar.getInstance();
		monthWheel = (WheelView) findViewById(R.id.month);
		yearWheel = (WheelView) findViewById(R.id.year);
		dayWheel = (WheelView) findViewById(R.id.day);

		OnWheelChangedListener listener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDayAdapter(yearWheel, monthWheel, dayWheel);
			}
		};

		// month
		int curMonth = calendar.get(Calendar.MONTH);
		// Month labels are one-based text, but wheel positions stay zero-based so they match
		// Calendar.MONTH directly: position 0 shows "1", January.
		String months[] = new String[]{"1","2","3","4","5","6","7","8","9","10","11","12"};

		monthAdapter = new MonthWheelAdapter(getContext(), months, curMonth);
		 monthWheel.setViewAdapter(monthAdapter);
		 monthWheel.setCurrentItem(curMonth);
		 monthWheel.addChangingListener(listener);

		// year
		int curYear = calendar.get(Calendar.YEAR);
		int startYear = 1901;
		// Year wheel positions are offsets from 1901. For example, a current year of 2024 gives
		// index 123, and updateDayAdapter maps 123 back to 1901 + 123 = 2024.
		int indexYear = curYear - startYear;
		int endYear = 2099;
		yearAdapter = new NumericWheelAdapter2(getContext(), startYear,endYear, indexYear);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(indexYear);
		yearWheel.addChangingListener(listener);

		// updats day items according to month and year
		updateDayAdapter(yearWheel, monthWheel, dayWheel);

		// day
		int curDay = calendar.get(Calendar.DAY_OF_MONTH);
		// The day is set after updateDayAdapter has installed the adapter for the current month,
		// so today's day, e.g. 15, becomes position 14.
		dayWheel.setCurrentItem(curDay - 1);
	}

	private WheelView yearWheel, dayWheel, monthWheel;
	private MonthWheelAdapter monthAdapter;
	private NumericWheelAdapter2 yearAdapter, dayAdapter;

	final class NumericWheelAdapter2 extends NumericWheelAdapter {

		/**
		 * Index of the row to tint, fixed at construction; for the day wheel it is today's day
		 * minus one, whatever month is shown.
		 */
		int selectedIndex = 0;
		int itemIndex = 0;

		public NumericWheelAdapter2(Context context, int minValue,
				int maxValue, int selectedIndex) {
			super(context, minValue, maxValue);
			this.selectedIndex = selectedIndex;
			setTextSize(16);
		}

		@Override
		public void configureTextView(TextView view) {
			super.configureTextView(view);
			// itemIndex holds the index from the latest getItem call, so only the row whose index
			// equals selectedIndex gets the highlight colour.
			if (itemIndex == selectedIndex) {
				view.setTextColor(0xff14508e);
			}
			view.setTypeface(Typeface.DEFAULT_BOLD);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			itemIndex = index;
			return super.getItem(index, cachedView, parent);
		}
	}

	final class MonthWheelAdapter extends ArrayWheelAdapter<String> {
		int itemIndex = 0;
		int selectedMonth = 0;

		public MonthWheelAdapter(Context context, String items[],
				int selectedMonth) {
			super(context, items);
			this.selectedMonth = selectedMonth;
			setTextSize(16);
		}

		@Override
		public void configureTextView(TextView view) {
			super.configureTextView(view);
			if (itemIndex == selectedMonth) {
				view.setTextColor(0xff14508e);
			}
			view.setTypeface(Typeface.DEFAULT_BOLD);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			itemIndex = index;
			return super.getItem(index, cachedView, parent);
		};

	}

	/**
	 * Updates day wheel. Sets max days according to selected month and year
	 */
	final void updateDayAdapter(WheelView yearWheel, final WheelView monthWheel,
			WheelView dayWheel) {
		Calendar calendar = Calendar.getInstance();
		int today = calendar.get(Calendar.DAY_OF_MONTH);
		// start from the first day so that setting a shorter month does not roll over
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// the year wheel starts at 1901
		calendar.set(Calendar.YEAR, 1901 + yearWheel.getCurrentItem());
		calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());

		// For example, month position 1 with year position 123 is February 2024, which gives 29
		// days and a day wheel running from 1 to 29.
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		dayAdapter = new NumericWheelAdapter2(getContext(), 1, maxDays,
				today - 1);

		dayWheel.setViewAdapter(dayAdapter);

		// The current day is kept if the new month still has it; otherwise the wheel moves to the
		// last day. Day 31, when switching to February 2023, becomes min(28, 31) = 28, position
		// 27.
		int curDay = Math.min(maxDays, dayWheel.getCurrentItem() + 1);
		dayWheel.setCurrentItem(curDay - 1, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCancel:
			dismiss();
			break;
		case R.id.btnSelect:
			// select event here
			String yearStr = Utils.trim(yearAdapter.getItemText(yearWheel
					.getCurrentItem()));
			String monthStr = Utils.trim(monthAdapter.getItemText(monthWheel
					.getCurrentItem()));
			String dayStr = Utils.trim(dayAdapter.getItemText(dayWheel
					.getCurrentItem()));
			
			// parse to date
			String formatedDateStr = yearStr + "-" + monthStr + "-" + dayStr;
			
			// Without a listener nothing is parsed or reported, but the dialog is still dismissed
			// below.
			if (dismissListener != null) {
				Date selectedDate;
				try {
					// Month and day are not zero-padded, e.g. "2024-2-9", yet parse with
					// yyyy-MM-dd because SimpleDateFormat reads a numeric field up to the next "-"
					// when parsing.
					selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
							.parse(formatedDateStr);
					dismissListener.onAfterDismiss(
							DialogType.CALENDAR_SELECTOR_DIALOG, selectedDate);
				} catch (ParseException e) {
					// A parse failure only prints the stack trace: the listener is not called, and
					// the dialog is still dismissed.
					e.printStackTrace();
				}
				
			}
			
			dismiss();
			break;
		default:
			break;
		}

	}
}
