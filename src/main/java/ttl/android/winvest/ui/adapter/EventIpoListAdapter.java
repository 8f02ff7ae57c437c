/*
 * Binds a flat list of corporate-event items to rows of the event list layout. Each row shows the
 * item's instrument code, name and description, plus an icon chosen from its event type and, for
 * most types, the language setting. The layout's section title bar is hidden because this list has
 * no sections. Rows for the three IPO types show a "more" image and become clickable. A click
 * reads the item back from the row's tag and launches an activity with it as the argument.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.pub.R;

public class EventIpoListAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;
	/**
	 * Replaced by the constructor's list. A null list makes getCount return 0 and getItem return
	 * null.
	 */
	private List<EventIpoListItem> items = new ArrayList<EventIpoListItem>();
	/**
	 * Shared preference singleton, read on every bind to pick the localized icon.
	 */
	private WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();
	public EventIpoListAdapter(Context context,List<EventIpoListItem> items){
		this.context = context;
		this.items = items;
	}
	@Override
	public int getCount() {
		if(items == null)
			return 0;
		return items.size();
	}
	@Override
	public EventIpoListItem getItem(int position) {
		if(items == null)
			return null;
		// Throws for a position outside the list, but the ListView only asks for positions below
		// getCount.
		return items.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an item when the list changes.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflate = LayoutInflater.from(context);
		// A new row is inflated on every call and the convertView passed in is not reused, so no
		// click listener or visibility from an earlier item carries over.
		convertView = inflate.inflate(R.layout.event_list_ipo_item, null);
		View tableSelectionTitleLinearLayout = (ttlLinearLayout) convertView
				.findViewById(R.id.event_ipo_table_selection_title_LinearLayout);
		// The row layout is shared with the sectioned adapter, and its title bar is hidden here
		// since this list has no headers.
		if (tableSelectionTitleLinearLayout != null)
			tableSelectionTitleLinearLayout.setVisibility(View.GONE);
			TextView code = (ttlTextView) convertView
					.findViewById(R.id.label_stock_code);
			TextView name = (ttlTextView) convertView
					.findViewById(R.id.label_stock_name);
			TextView description = (ttlTextView) convertView
					.findViewById(R.id.label_ipo_description_value);
			View imgIpo = (ttlImageView)convertView.findViewById(R.id.img_ipo);
			ttlImageView imgMore = (ttlImageView) convertView.findViewById(R.id.img_more);
			EventIpoListItem item = getItem(position);
			if (item != null) {
				code.setText(item.getInstrument());
				name.setText(item.getInstrumentName());
				description.setText(item.getDescription());
				EventIpoListItem.Catype catype=item.getCaType();
				// The three IPO types each use one fixed drawable. The other types pick a
				// traditional-Chinese, simplified-Chinese or default drawable from the language
				// preference. For example, BONS with zh_CN yields sc_bons, and BONS with any
				// language other than zh_TW or zh_CN yields en_bons. SV and a null type (an
				// unknown code) fall to the last branch.
				int resid = 0;
				if(EventIpoListItem.Catype.IPO_AL==catype){
					resid = R.drawable.ipo_al_en_us;
				}else if(EventIpoListItem.Catype.IPO_END==catype){
				    resid = R.drawable.ipo_end_en_us;
				}else if(EventIpoListItem.Catype.IPO_ST==catype){
				    resid = R.drawable.ipo_st_en_us;
				}else if(EventIpoListItem.Catype.BONR==catype){
					if(Language.zh_TW.equals(preferenceManager.getLanguage()))
						resid = R.drawable.tc_bonr;
					else if(Language.zh_CN.equals(preferenceManager.getLanguage()))
						resid = R.drawable.sc_bonr;
					else
						resid = R.drawable.en_bonr;
                }else if(EventIpoListItem.Catype.BONS==catype){
                	if(Language.zh_TW.equals(preferenceManager.getLanguage()))
                		resid = R.drawable.tc_bons;
                	else if(Language.zh_CN.equals(preferenceManager.getLanguage()))
                		resid = R.drawable.sc_bons;
                	else
                		resid = R.drawable.en_bons;
                }else if(EventIpoListItem.Catype.BONW==catype){
                	if(Language.zh_TW.equals(preferenceManager.getLanguage()))
                		resid = R.drawable.tc_bonw;
                	else if(Language.zh_CN.equals(preferenceManager.getLanguage()))
                		resid = R.drawable.sc_bonw;
                	else
                		resid = R.drawable.en_bonw;
                }else if(EventIpoListItem.Catype.DIV==catype){
                	if(Language.zh_TW.equals(preferenceManager.getLanguage()))
                		resid = R.drawable.tc_div;
                	else if(Language.zh_CN.equals(preferenceManager.getLanguage()))
                		resid = R.drawable.sc_div;
                	else
                		resid = R.drawable.en_div;
                }else if(EventIpoListItem.Catype.EX_END==catype){
                	if(Language.zh_TW.equals(preferenceManager.getLanguage()))
                		resid = R.drawable.tc_ex_stop;
                	else if(Language.zh_CN.equals(preferenceManager.getLanguage()))
                		resid = R.drawable.sc_ex_stop;
                	else
                		resid = R.drawable.en_ex_stop;
                }else if(EventIpoListItem.Catype.EX_ST==catype){
                	if(Language.zh_TW.equals(preferenceManager.getLanguage()))
                		resid = R.drawable.tc_ex_start;
                	else if(Language.zh_CN.equals(preferenceManager.getLanguage()))
                		resid = R.drawable.sc_ex_start;
                	else
                		resid = R.drawable.en_ex_start;
                }else{
                	resid = R.drawable.ipo_al_en_us;
                }
				
				imgIpo.setBackgroundResource(resid);
				// The tag carries the item to onClick.
				convertView.setTag(item);
				catype=item.getCaType();
				// Only IPO rows get a click listener; other rows need no reset because each row is
				// freshly inflated.
				if(EventIpoListItem.Catype.IPO_ST==catype||EventIpoListItem.Catype.IPO_END==catype||EventIpoListItem.Catype.IPO_AL==catype){
					imgMore.setVisibility(View.VISIBLE);
					convertView.setOnClickListener(this);
				}else{
					imgMore.setVisibility(View.GONE);
				}
			}
		return convertView;
	}
	@Override
	public void onClick(View view) {
		// The tag was set in getView; a view without one yields null and nothing happens.
		EventIpoListItem item = (EventIpoListItem) view.getTag();
		if (item != null) {
			item.getCaType();
			// Launches the activity registered under this id, passing the whole item as its
			// argument.
			Winvest.getInstance().launchActivity(context, "000007", new ActivityLaunchArgument(
					item));
		}
	}

}
