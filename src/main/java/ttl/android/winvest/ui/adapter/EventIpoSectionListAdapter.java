/*
 * Groups market events into sections keyed by day and feeds them to a sectioned list with optional
 * pinned day headers. Either setIpoItems (raw responses) or setIpoSectionItems (ready items) fills
 * a map from day key to that day's items, then builds sections from it. sortValueDesc rebuilds the
 * sections, filtered against today's day key, and sorts each section. NONE_MODE hides both row
 * headers and the pinned header; any other mode shows them. Rows are bound like the flat event
 * adapter, and clicks on IPO rows launch an activity with the item.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.market.MarketEventLoopResp;
import ttl.android.winvest.pub.R;

public class EventIpoSectionListAdapter extends BaseAmazingSectionListViewAdapter<EventIpoListItem> implements View.OnClickListener{
	public static final int NONE_MODE = 0;
	public static final int DATE_MODE = 1;
	/**
	 * Last raw list given to setIpoItems; setIpoSectionItems leaves it unchanged.
	 */
	private List<MarketEventLoopResp> ipoItems = new ArrayList<MarketEventLoopResp>();
	/**
	 * Maps a day key to that day's items. The key is the event date formatted year-month-day, so
	 * all events of one day share one list.
	 */
	private Map<String,List<EventIpoListItem>> ipoEventMap = new HashMap<String, List<EventIpoListItem>>();
	private WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();
	/**
	 * Null until sortValueDesc is called; while it is null, buildSections keeps every day.
	 */
	private CombineSortTagType combineSortTagType;
	/**
	 * Fixed at construction and only ever compared against NONE_MODE.
	 */
	private int displayMode = NONE_MODE;
	
	public int getDisplayMode() {
		return displayMode;
	}
	public List<MarketEventLoopResp> getIpoItems() {
		return ipoItems;
	}
	public Map<String, List<EventIpoListItem>> getIpoEventMap() {
		return ipoEventMap;
	}
	
	public EventIpoSectionListAdapter(Context _context,int _displayMode) {
		super(_context);
		// These IDs name the header bar and the content area inside each row layout;
		// bindSectionHeader and getAmazingView look them up.
		setSectionHeaderLayoutID(R.id.event_ipo_table_selection_title_LinearLayout);
		setSectionContentLayoutID(R.id.fristLayout);
		displayMode = _displayMode;
	}
	public void setIpoSectionItems(List<EventIpoListItem> eventIpoListItems){
		// With null or empty input only the map is cleared and no sections are built.
		ipoEventMap.clear();
		if (eventIpoListItems != null&& eventIpoListItems.size() > 0) {
			for (EventIpoListItem eitem : eventIpoListItems) {
				String dateKey = FormatManager.DateFormatter.WinvestServletDateToString(eitem.getEventDate(), "yyyy-MM-dd");
				if(ipoEventMap.containsKey(dateKey)){
					List<EventIpoListItem> teiIpoList = ipoEventMap.get(dateKey);
					// List contains uses equals, which this item type inherits from Object, so it
					// only matches the same instance. Such a repeat is moved to the end of its
					// day's list rather than added twice.
					if(teiIpoList.contains(eitem)){
						teiIpoList.remove(eitem);
						teiIpoList.add(eitem);
					}else{
						teiIpoList.add(eitem);
					}
				}else{
					List<EventIpoListItem> teiIpoList = new ArrayList<EventIpoListItem>();
					teiIpoList.add(eitem);
					ipoEventMap.put(dateKey, teiIpoList);
				}
			}
			buildSections();
		}
		
		
	}
	public void setIpoItems(List<MarketEventLoopResp> _ipoItems) {
		// The reference is kept as given.
		ipoItems = _ipoItems;
		ipoEventMap.clear();
		removeAll();
		if(ipoItems!=null&& ipoItems.size() >0){
			for(MarketEventLoopResp resp:ipoItems){
				// Each response is converted here, so its date is parsed and its type code looked
				// up on every call.
				EventIpoListItem item = new EventIpoListItem(resp);
				String dateKey = FormatManager.DateFormatter.WinvestServletDateToString(item.getEventDate(), "yyyy-MM-dd");
				if(ipoEventMap.containsKey(dateKey)){
					List<EventIpoListItem> ipoList = ipoEventMap.get(dateKey);
					if(ipoList.contains(item)){
						ipoList.remove(item);
						ipoList.add(item);
					}else{
						ipoList.add(item);
					}
				}else{
					List<EventIpoListItem> ipoList = new ArrayList<EventIpoListItem>();
					ipoList.add(item);
					ipoEventMap.put(dateKey, ipoList);
				}
			}
			buildSections();
		}
	}
	
	/**
	 * Sections are added in HashMap iteration order, which has no relation to the date keys.
	 * SHOW_REMAINING_EVENT keeps the days from today on, SHOW_PAST_EVENT the days before today.
	 */
	private void buildSections() {
		List<Pair<AmazingSectionHeaderInfo, List<EventIpoListItem>>> sections = new ArrayList<Pair<AmazingSectionHeaderInfo, List<EventIpoListItem>>>();
		if(ipoEventMap==null)
			return ;
		// Today's key uses the same pattern as the map keys. Fixed-width year-month-day strings
		// compare as text in date order, so compareTo against today orders days chronologically.
		String today = FormatManager.DateFormatter.WinvestServletDateToString(new Date(), "yyyy-MM-dd");
		for(Map.Entry<String, List<EventIpoListItem>> entry : ipoEventMap.entrySet()) {
			String sectionName = entry.getKey();
			// With no sort type set, neither test matches and every day is kept.
			if((combineSortTagType==CombineSortTagType.SHOW_REMAINING_EVENT&&sectionName.compareTo(today)<0)
					||(combineSortTagType==CombineSortTagType.SHOW_PAST_EVENT&&sectionName.compareTo(today)>=0))
				continue;
			List<EventIpoListItem> events = entry.getValue();
			// Each section's header is built from its day key.
			sections.add(new Pair<AmazingSectionHeaderInfo, List<EventIpoListItem>>(new AmazingSectionHeaderInfo(sectionName), events));
		}
		addItems(sections);
	}
	
	@Override
	public final void bindSectionHeader(final View view,
			final int position,
			final boolean displaySectionHeader) {
		// Shows the header bar with the text of the section that holds this position, or hides it
		// when no header belongs at this row.
		if (displaySectionHeader) {
			((ttlLinearLayout)view.findViewById(getSectionHeaderLayoutID())).setVisibility(View.VISIBLE);
			TextView labelHeaderLine1 = (TextView) view
					.findViewById(R.id.label_type_text);
			AmazingSectionHeaderInfo headerInfo = null;
			// A section of -1 means the position maps to no section, and the label's text is left
			// as it was.
			final int section = getSectionForPosition(position);
			AmazingSectionHeaderInfo[] sections = getSections();
			if (section != -1&&section<=sections.length)
				headerInfo = sections[section];
			if (headerInfo != null)
				labelHeaderLine1.setText(headerInfo.getHeaderStrings());
		} else {
			view.findViewById(getSectionHeaderLayoutID()).setVisibility(View.GONE);
		}
		// This overrides the branch above, so headers never show in NONE_MODE.
		if(displayMode == NONE_MODE)
			view.findViewById(getSectionHeaderLayoutID()).setVisibility(View.GONE);
	}
	
	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		ttlLinearLayout pinnedHeader = (ttlLinearLayout) header;
		TextView labelHeaderLine1 = (TextView) pinnedHeader
				.findViewById(R.id.label_type_text);
		AmazingSectionHeaderInfo headerInfo = null;
		final int section = getSectionForPositionHeader(position);
		AmazingSectionHeaderInfo[] sections = getSections();
		if (section != -1&&section<=sections.length)
			headerInfo = sections[section];
		if (headerInfo != null)
			labelHeaderLine1.setText(headerInfo.getHeaderStrings());
		// In NONE_MODE the pinned header is hidden after its text is set.
		if (pinnedHeader != null && displayMode == NONE_MODE) {
			pinnedHeader.setVisibility(View.GONE);
		}
	}
	
	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled here, so every bind must set the click state below for both cases.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.event_list_ipo_item, null);
		// In NONE_MODE the row's own header bar is also hidden.
		if(displayMode==NONE_MODE){
			View tableSelectionTitleLinearLayout = convertView.findViewById(getSectionHeaderLayoutID());
			if (tableSelectionTitleLinearLayout != null)
				tableSelectionTitleLinearLayout.setVisibility(View.GONE);
		}
		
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
			// Same icon choice as the flat adapter. The IPO types get fixed drawables, the other
			// types get language-specific drawables, and SV or a null type get the IPO allotment
			// drawable.
			EventIpoListItem.Catype catype=item.getCaType();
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
			// The tag hands the item to onClick.
			convertView.setTag(item);
			catype=item.getCaType();
			if(EventIpoListItem.Catype.IPO_ST==catype||EventIpoListItem.Catype.IPO_END==catype||EventIpoListItem.Catype.IPO_AL==catype){
				imgMore.setVisibility(View.VISIBLE);
				convertView.setOnClickListener(this);
			}else{
				imgMore.setVisibility(View.GONE);
				// A recycled row may have been an IPO row, so its listener and clickable flag are
				// cleared. Otherwise tapping it would launch the activity with this non-IPO item.
				convertView.setOnClickListener(null);
				convertView.setClickable(false);
			}
		}
		return convertView;
	}
	@Override
	public void onClick(View view) {
		// The row's tag, set in getAmazingView, holds the item.
		EventIpoListItem item=(EventIpoListItem) view.getTag();
		if(item!=null){
			item.getCaType();
			// Launches the activity registered under this id with the item as its argument.
			Winvest.getInstance().launchActivity(context, "000007",
                    new ActivityLaunchArgument(item));
		}
		
	}
	/**
	 * Stores the sort type, rebuilds the sections from every day of the map (the two show types
	 * keep only their days), calls sortHeader(26), then sorts each section's items in descending
	 * order. An exception is only printed, and notifyDataSetChanged is then skipped.
	 */
	public void sortValueDesc(CombineSortTagType combineSortTagType)
	{
		// Stored before rebuilding so buildSections applies the show filter for this type.
		this.combineSortTagType = combineSortTagType;
		try
		{
			removeAll();
			buildSections();
			List<Pair<AmazingSectionHeaderInfo, List<EventIpoListItem>>> sectionItems = getSectionItems();
			if(sectionItems != null)
			{
				sortHeader(26);
				// Each section's items are sorted with this sort type. Under a show type every
				// pair compares equal, so the stable sort keeps their existing order.
				for (int i = 0; i < sectionItems.size(); i++)
				{
					List<EventIpoListItem> items = sectionItems.get(i).second;
					Collections.sort(items, new SortComparator(combineSortTagType));
				}
			}
			notifyDataSetChanged();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Reverses the item's two-argument compareTo to give descending order. If A's date is before
	 * B's, compare(A, B) returns B.compareTo(A), which is positive, so B sorts first.
	 */
	final class SortComparator implements Comparator
	{
		private CombineSortTagType sortType = CombineSortTagType.SORT_BY_DATE;
		public SortComparator(CombineSortTagType sortType)
		{
			this.sortType = sortType;
		}
		public final int compare(Object o1, Object o2)
		{
			EventIpoListItem pl1 = (EventIpoListItem) o1;
			EventIpoListItem pl2 = (EventIpoListItem) o2;
			return pl2.compareTo(pl1, sortType);
		}
	}
	

}
