/*
 * Supplies good-till-date choices to an order-entry wheel, one row per date shown as
 * year-month-day text. The constructor copies the given dates into the inherited item list.
 * getItem lets the base class build the row, then sets its text size, color and date text.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class GTDWheelAdapter extends	EnterOrderWheelAdapter<GtdFling> {

	public GTDWheelAdapter(final Context context, final List<GtdFling> gtdFlings) {
		super(context, R.layout.wheel_dialog_item);
		// A new list is filled so that later changes to the caller's list do not alter the wheel.
		items = new ArrayList<GtdFling>();
		items.addAll(gtdFlings);
	}

	@Override
	public View getItem(final int index, View convertView, final ViewGroup parent) {
		convertView = super.getItem(index, convertView, parent);
		ttlTextView textView = (ttlTextView) convertView.findViewById(R.id.wheel_item_text);
		// The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.font_size_super_largest));
		textView.setTextColorRscID("neworder_selectordialog_item_font_color");
		textView.onThemeChanged();
		GtdFling fling = getItemContent(index);
		// A null item leaves the row text as the base view set it.
		if (fling != null)
			textView.setText(fling.getDateString());
		return convertView;
	}
}
