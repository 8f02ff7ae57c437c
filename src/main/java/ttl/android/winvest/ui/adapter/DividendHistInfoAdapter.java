/*
 * Feeds a sectioned list with dividend history rows, each shown either as a compact summary or as
 * an expanded detail block. setItems wraps every response record in a DividendHistItem that starts
 * collapsed. getAmazingView binds one row and tags its clickable root with the record's event id.
 * onClick reads that tag back, flips the matching item, collapses all the others, then asks the
 * list to redraw. The expand flag on each wrapper is the only state that binding and clicks share.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.DateUtils;
import ttl.android.utility.Utils;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.model.ui.market.DividendHistLoopResp;
import ttl.android.winvest.pub.R;

public class DividendHistInfoAdapter extends BaseAmazingSectionListViewAdapter<DividendHistItem> implements View.OnClickListener{
	
	private List<DividendHistItem> items = new ArrayList<DividendHistItem>();
	
	public DividendHistInfoAdapter(Context context) {
		super(context);
	}
	
	/**
	 * The list is cleared first, so null or empty input leaves the adapter with no rows; this
	 * method does not notify the list itself, so a redraw has to be triggered separately.
	 */
	public void setItems(List<DividendHistLoopResp> itemList){
		items.clear();
		if (!Utils.isNullOrEmpty(itemList)) {
			for (DividendHistLoopResp dividendHistInfo : itemList) {
				DividendHistItem divItem = new DividendHistItem(dividendHistInfo,false);
				items.add(divItem);
			}
		}
	}
	
	public int getCount() {
		return this.items.size();
	}

	public DividendHistItem getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getAmazingView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old view tree, so every text, visibility and colour below is
		// written again on each bind to replace the previous record's values.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.dividend_history_item_layout, null);
		}

		ttlLinearLayout itemRoot = (ttlLinearLayout) convertView.findViewById(R.id.dividend_history_item_root);
		// The adapter itself handles the click; the identity of the row reaches onClick only
		// through the tag set on this same view further down.
		itemRoot.setOnClickListener(this);
		
		ttlLinearLayout itemRootLayout1 = (ttlLinearLayout) convertView.findViewById(R.id.item_root_layout_1);
		ttlLinearLayout itemRootLayout2 = (ttlLinearLayout) convertView.findViewById(R.id.item_root_layout_2);
		
		// section1 value
		ttlTextView valAnnounceDate = (ttlTextView) convertView.findViewById(R.id.value_announce_date);
		ttlTextView valYearEndedAt = (ttlTextView) convertView.findViewById(R.id.value_year_ended);
		ttlTextView valEvent = (ttlTextView) convertView.findViewById(R.id.value_event);
		ttlTextView valType = (ttlTextView) convertView.findViewById(R.id.value_type);
		TextView valParticular = (ttlTextView) convertView.findViewById(R.id.value_particular);
		ttlTextView lblPayableDate = (ttlTextView) convertView.findViewById(R.id.label_payable_date);
		ttlTextView valPayableDate = (ttlTextView) convertView.findViewById(R.id.value_payable_date);
		
		ttlImageView imgMore = (ttlImageView) convertView.findViewById(R.id.img_more);
		// The arrow icon is set by resource name, and onThemeChanged is what applies it to the
		// view.
		imgMore.setBackgroundRscID("button_arrow_down_drawable_selector");
		imgMore.onThemeChanged();
		
		// section2 label
		ttlTextView lblAnnounceDate = (ttlTextView) convertView.findViewById(R.id.label_announce_date);
		ttlTextView lblYearEndedAt = (ttlTextView) convertView.findViewById(R.id.label_year_ended);
		ttlTextView lblEvent = (ttlTextView) convertView.findViewById(R.id.label_event);
		ttlTextView lblType = (ttlTextView) convertView.findViewById(R.id.label_type);
		ttlTextView lblExDate = (ttlTextView) convertView.findViewById(R.id.label_ex_date);
		ttlTextView lblBookCloseDate = (ttlTextView) convertView.findViewById(R.id.label_book_close_date);
		ttlTextView lblPayableDate2 = (ttlTextView) convertView.findViewById(R.id.label_payable_date_2);
		// section2 value
		ttlTextView value2AnnounceDate = (ttlTextView) convertView.findViewById(R.id.value_announce_date_2);
		ttlTextView value2YearEndedAt = (ttlTextView) convertView.findViewById(R.id.value_year_ended_2);
		ttlTextView value2Event = (ttlTextView) convertView.findViewById(R.id.value_event_2);
		TextView value2Particular = (ttlTextView) convertView.findViewById(R.id.value_particular_2);
		ttlTextView value2Type = (ttlTextView) convertView.findViewById(R.id.value_type_2);
		ttlTextView valExDate = (ttlTextView) convertView.findViewById(R.id.value_ex_date);
		ttlTextView valBookCloseDate = (ttlTextView)convertView.findViewById(R.id.value_book_close_date);
		ttlTextView valPayableDate2 = (ttlTextView)convertView.findViewById(R.id.value_payable_date_2);
		
		DividendHistItem item = items.get(position);
		
		if (!Utils.isNullOrEmpty(item)) {
			// onClick compares this tag against each item's event id, ignoring case.
			itemRoot.setTag(item.getEventId());
			
			// Exactly one of the two blocks is visible: collapsed shows section 1, and expanded
			// shows section 2, which also carries the ex-date and book-close rows.
			if (item.isExpand()) {
				itemRootLayout1.setVisibility(View.GONE);
				itemRootLayout2.setVisibility(View.VISIBLE);
			} else {
				
				itemRootLayout1.setVisibility(View.VISIBLE);
				itemRootLayout2.setVisibility(View.GONE);
			}
			
			DividendHistLoopResp dividendHistInfo = item.getDividendHistInfo();
			
			// All dates in this row use the same year/month/day pattern with slashes.
			String announceDate = DateUtils.formatDate(dividendHistInfo.getAnnounceDate(), "yyyy/MM/dd");
			valAnnounceDate.setText(announceDate);
			// Empty text fields fall back to "-". Each value is computed once and reused by both
			// sections.
			String yearEnd = "-";
			if (!Utils.isNullOrEmpty(dividendHistInfo.getYearEnd())) {
				yearEnd = dividendHistInfo.getYearEnd();
			}
			valYearEndedAt.setText(yearEnd);
			String event = "-";
			if (!Utils.isNullOrEmpty(dividendHistInfo.getEvent())) {
				event = dividendHistInfo.getEvent();
			}
			valEvent.setText(event);
			
			String type = "-";
			if (!Utils.isNullOrEmpty(dividendHistInfo.getOption())) {
				type = dividendHistInfo.getOption();
			}
			valType.setText(type);
			
			String particular = "-";
			if (!Utils.isNullOrEmpty(dividendHistInfo.getParticular())) {
				particular = dividendHistInfo.getParticular();
			}
			valParticular.setText(particular);
			
			String payableDate = DateUtils.formatDate(dividendHistInfo.getPayDate(), "yyyy/MM/dd");
			valPayableDate.setText(payableDate);
			
			
			
			// Section 2 repeats the section 1 values, so toggling between the blocks needs only a
			// visibility change, not new text.
			value2AnnounceDate.setText(announceDate);
			
			value2YearEndedAt.setText(yearEnd);
			
			value2Event.setText(event);
			
			value2Particular.setText(particular);
			
			value2Type.setText(type);
			
			String exDate = DateUtils.formatDate(dividendHistInfo.getExDate(), "yyyy/MM/dd");
			valExDate.setText(exDate);
			// The book-close range is built in steps: a start present gives "start-", and an end
			// present is appended. Both present gives "start-end", only the start gives "start-",
			// only the end gives "-end", and neither leaves "-". Emptiness is tested on the Str
			// getters, while the formatting uses the date getters.
			String startBookDate = "-";
			if (!Utils.isNullOrEmpty(dividendHistInfo.getBookCloseStartStr())) {
				startBookDate = DateUtils.formatDate(dividendHistInfo.getBookCloseStart(), "yyyy/MM/dd")+ "-";
			}
			if (!Utils.isNullOrEmpty(dividendHistInfo.getBookCloseEndStr())) {
				startBookDate += DateUtils.formatDate(dividendHistInfo.getBookCloseEnd(), "yyyy/MM/dd");
			}
			valBookCloseDate.setText(startBookDate);
			
			valPayableDate2.setText(payableDate);
		}
		
		
		//set Label Color
		lblPayableDate.setTextColorRscID("sys_label_text_font_color");
		lblAnnounceDate.setTextColorRscID("sys_label_text_font_color");
		lblYearEndedAt.setTextColorRscID("sys_label_text_font_color");
		lblEvent.setTextColorRscID("sys_label_text_font_color");
		lblType.setTextColorRscID("sys_label_text_font_color");
		lblExDate.setTextColorRscID("sys_label_text_font_color");
		lblBookCloseDate.setTextColorRscID("sys_label_text_font_color");
		lblPayableDate2.setTextColorRscID("sys_label_text_font_color");
		//set Value Color
		valAnnounceDate.setTextColorRscID("sys_value_text_font_color");
		valYearEndedAt.setTextColorRscID("sys_value_text_font_color");
		valEvent.setTextColorRscID("sys_value_text_font_color");
		valType.setTextColorRscID("sys_value_text_font_color");
		valPayableDate.setTextColorRscID("sys_value_text_font_color");
		value2AnnounceDate.setTextColorRscID("sys_value_text_font_color");
		value2YearEndedAt.setTextColorRscID("sys_value_text_font_color");
		value2Event.setTextColorRscID("sys_value_text_font_color");
		value2Type.setTextColorRscID("sys_value_text_font_color");
		valExDate.setTextColorRscID("sys_value_text_font_color");
		valBookCloseDate.setTextColorRscID("sys_value_text_font_color");
		valPayableDate2.setTextColorRscID("sys_value_text_font_color");
		
		// Theme and language refresh run on the root once per bind, after all colour resource
		// names above are assigned.
		itemRoot.onThemeChanged();
		itemRoot.changeLanguage();
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dividend_history_item_root:
			
			// The tag holds the event id stored at bind time.
			String orderId = (String)v.getTag();
			// expand/collapse the clicked item and collapse all others
			for (DividendHistItem divItem : items) {
				
				// The matching item flips, so clicking an open row closes it. Every other item is
				// forced closed, so at most one distinct event id is expanded at a time; items
				// that share an id flip together.
				if (divItem.getEventId().equalsIgnoreCase(orderId)) {
					divItem.setIsExpand(!divItem.isExpand());
				}else {
					divItem.setIsExpand(false);
				}
			}
			
			// Redrawing makes getAmazingView reapply each item's visibility from its new flag.
			notifyDataSetChanged();
			break;

		default:
			break;
		}
	}
	
	
}
