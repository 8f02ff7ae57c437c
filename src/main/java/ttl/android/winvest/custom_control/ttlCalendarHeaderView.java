/*
 * Shows the seven weekday names above the calendar grid by inflating a header layout and filling
 * its seven text views. Each column is set to one seventh of the screen width, the same width the
 * calendar view gives its day cells, so the headers line up over the columns. The label order
 * depends on whether Sunday or Monday starts the week, and setSundayIsFirstDay redoes the labels
 * when that changes.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

/**
 * Calendar header view showing the weekday labels
 * 
 *
 */
public class ttlCalendarHeaderView extends ttlLinearLayout {

	private boolean sundayIsFirstDay = false;
	
	/**
	 * Weekday names are fetched from this shared instance by key, not from string resources.
	 */
	private LanguageManager lManager = LanguageManager.getInstance();
	
	private int columnWidth = 45;
		
	public ttlCalendarHeaderView(Context context) {
		super(context);

		initViews(context);
	}

	public ttlCalendarHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}

	/**
	 * The layout must be inflated before refreshLabels runs, because its findViewById lookups
	 * search the inflated children.
	 */
	private void initViews(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		
		LayoutInflater inf = LayoutInflater.from(context);

		addView(inf.inflate(R.layout.calendar_header_layout, null));
	
		int[] screenSize = Utils.getScreenPix(context);
		
		// Integer division: a 1080-pixel-wide screen gives 154-pixel columns, leaving 2 pixels
		// unused.
		columnWidth = screenSize[0]/7;
		
		refreshLabels();
	}
	
	public void setSundayIsFirstDay(boolean sundayFirst)
	{
		this.sundayIsFirstDay = sundayFirst;
		
		refreshLabels();
	}
	
	private void refreshLabels()
	{
		ttlTextView h1 = (ttlTextView) findViewById(R.id.txtHeaderView1);
		ttlTextView h2 = (ttlTextView) findViewById(R.id.txtHeaderView2);
		ttlTextView h3 = (ttlTextView) findViewById(R.id.txtHeaderView3);
		ttlTextView h4 = (ttlTextView) findViewById(R.id.txtHeaderView4);
		ttlTextView h5 = (ttlTextView) findViewById(R.id.txtHeaderView5);
		ttlTextView h6 = (ttlTextView) findViewById(R.id.txtHeaderView6);
		ttlTextView h7 = (ttlTextView) findViewById(R.id.txtHeaderView7);
        
		// Widths are changed in place on the existing layout params, so they take effect at the
		// next layout pass.
		h1.getLayoutParams().width = columnWidth;
		h2.getLayoutParams().width = columnWidth;
		h3.getLayoutParams().width = columnWidth;
		h4.getLayoutParams().width = columnWidth;
		h5.getLayoutParams().width = columnWidth;
		h6.getLayoutParams().width = columnWidth;
		h7.getLayoutParams().width = columnWidth;
		
		Integer[] labels = {null, R.string.label_sun, R.string.label_mon, R.string.label_tue, R.string.label_wed, R.string.label_thu, R.string.label_fri, R.string.label_sat};
		
		if(sundayIsFirstDay)
		{
			h1.setText(lManager.getLabel("label_sun"));
			h2.setText(lManager.getLabel("label_mon"));
			h3.setText(lManager.getLabel("label_tue"));
			h4.setText(lManager.getLabel("label_wed"));
			h5.setText(lManager.getLabel("label_thu"));
			h6.setText(lManager.getLabel("label_fri"));
			h7.setText(lManager.getLabel("label_sat"));
		}
		else
		{
			// Monday-first order puts Sunday in the last column, matching the calendar grid when
			// its setFirstDayOfWeek gets false.
			h1.setText(lManager.getLabel("label_mon"));
			h2.setText(lManager.getLabel("label_tue"));
			h3.setText(lManager.getLabel("label_wed"));
			h4.setText(lManager.getLabel("label_thu"));
			h5.setText(lManager.getLabel("label_fri"));
			h6.setText(lManager.getLabel("label_sat"));
			h7.setText(lManager.getLabel("label_sun"));
		}
		
		invalidate();
	}
}
