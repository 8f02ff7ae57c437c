/*
 * Groups news entries into titled sections for a pinned-header list and renders each entry as a
 * row. addNewsItems rebuilds everything from a fresh list: it wraps each response in a
 * PortfolioNewsSectionListItem and files it under a key chosen by displayMode. buildSections then
 * turns each bucket into a header and list pair for the base adapter. sortValueDesc reorders items
 * inside each section in place through NewsItemComparator, which reads the adapter's displayMode.
 * Row headers and the pinned header both look up the section for a position and show its key
 * passed through LanguageManager.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import ttl.android.utility.FormatManager;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.model.ui.market.StockNewLoopResp;
import ttl.android.winvest.pub.R;

public class PortfolioNewsSectionListAdapter extends
    BaseAmazingSectionListViewAdapter<PortfolioNewsSectionListItem> {

    /**
     * Last list given to addNewsItems, held by reference; sections are built from newsGroups, not
     * from this field.
     */
    private List<StockNewLoopResp> newsItems   = new ArrayList<StockNewLoopResp>();

    /**
     * Section key to the items filed under it, cleared and refilled on each addNewsItems call.
     * These lists become the section contents, so sorting them reorders what is shown.
     */
    private Map<String, List<PortfolioNewsSectionListItem>> newsGroups = new HashMap<String, List<PortfolioNewsSectionListItem>>();

    /**
     * Grouping and sort mode: 1 groups by instrument code plus name, any other value by calendar
     * day; set only by the constructor.
     */
    private int displayMode    = 1;

    public PortfolioNewsSectionListAdapter(Context context, int displayMode) {
        super(context);
        setSectionHeaderLayoutID(R.id.portfolios_news_table_selection_title_LinearLayout);
        setSectionContentLayoutID(R.id.portfolios_news_bg_layout);
        this.displayMode = displayMode;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public List<StockNewLoopResp> getNewsItems() {
        return newsItems;
    }

    /**
     * Replaces all content. State is cleared before the null or empty check, so passing null or an
     * empty list leaves the adapter with no sections and buildSections is skipped.
     */
    public void addNewsItems(List<StockNewLoopResp> items) {
    	this.newsItems = items;
    	newsGroups.clear();
    	removeAll();
    	if (items != null && items.size() > 0)
		{
        	for (StockNewLoopResp stockNewLoopResp : items)
    		{
    			PortfolioNewsSectionListItem listItem = new PortfolioNewsSectionListItem(stockNewLoopResp);
    			
    			String key = null;
    			// Example: code 0001 with name ABC gives the key "0001 ABC"; in date mode entries
    			// from the same day share one key because the time is dropped.
    			if (1 == displayMode) {
    				key = listItem.getInstrumentCode() + " " + listItem.getInstrumentName();
    			} else {
    				key = FormatManager.DateFormatter.DateToStringFormat(listItem.getNewDate(), "yyyy-MM-dd");
    			}
    			
    			if (newsGroups.containsKey(key))
    			{
    				List<PortfolioNewsSectionListItem> tempList = newsGroups.get(key);
    				// An item equal to one already in the bucket replaces it and moves to the end,
    				// so a duplicate appears once per section; equality comes from the item class
    				// hierarchy.
    				if (tempList.contains(listItem)) {
    					tempList.remove(listItem);
    					tempList.add(listItem);
    				} else {
    					tempList.add(listItem);
    				}
    			}
    			else
    			{
    				List<PortfolioNewsSectionListItem> tempList = new ArrayList<PortfolioNewsSectionListItem>();
    				tempList.add(listItem);
    				newsGroups.put(key, tempList);
    			}
    		}
        	buildSections();
    	}
    }
    
    /**
     * Direction depends on sortType and displayMode (see NewsItemComparator). Each section's list
     * is sorted in place, and it is the same list held in newsGroups; the view is then refreshed,
     * and any exception is printed and swallowed.
     */
    public void sortValueDesc(int sortType) {
		try {
			List<Pair<AmazingSectionHeaderInfo, List<PortfolioNewsSectionListItem>>> sectionList = this.getSectionItems();
			if (sectionList != null)
			{
				for (int sectionIndex = 0; sectionIndex < sectionList.size(); sectionIndex++)
				{
					List<PortfolioNewsSectionListItem> newList = sectionList.get(sectionIndex).second;
					Collections.sort(newList, new NewsItemComparator(sortType));
				}
			}
			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Section order follows HashMap iteration, which is unspecified, so sections are not ordered
     * by key; only items inside a section are sorted later.
     */
    private void buildSections() {
        List<Pair<AmazingSectionHeaderInfo, List<PortfolioNewsSectionListItem>>> sectionItems = new ArrayList<Pair<AmazingSectionHeaderInfo, List<PortfolioNewsSectionListItem>>>();

        if (newsGroups == null)
        	return;

        Iterator<Entry<String, List<PortfolioNewsSectionListItem>>> iter = newsGroups.entrySet().iterator();

        while(iter.hasNext()){
            Map.Entry<String, List<PortfolioNewsSectionListItem>> entry = (Map.Entry<String, List<PortfolioNewsSectionListItem>>) iter.next();
            String sectionName = entry.getKey();
            List<PortfolioNewsSectionListItem> list = (List<PortfolioNewsSectionListItem>)entry.getValue();
            
            Pair<AmazingSectionHeaderInfo, List<PortfolioNewsSectionListItem>> sectionItem = new Pair<AmazingSectionHeaderInfo, List<PortfolioNewsSectionListItem>>(
            		new AmazingSectionHeaderInfo(sectionName), list);
            sectionItems.add(sectionItem);
        }

        addItems(sectionItems);
    }

    @Override
    public final void bindSectionHeader(View view, int position, boolean displaySectionHeader)
    {
        // The header colour is reapplied on every bind so recycled rows take the current skin. The
        // header block is shown only when the base adapter reports that this position starts a
        // section.
        ttlLinearLayout tLinear = (ttlLinearLayout) view.findViewById(R.id.portfolios_news_table_selection_title_LinearLayout);
        tLinear.setBackgroundColor(SkinEngineManager.getInstance().getColorByRscId("news_details_table_header_color"));

        if (displaySectionHeader) {
            view.findViewById(getSectionHeaderLayoutID()).setVisibility(View.VISIBLE);
            TextView tView = (TextView) view.findViewById(R.id.label_type_text);
            int sectionIndex = this.getSectionForPosition(position);
            AmazingSectionHeaderInfo[] section = getSections();
            // A position outside any section gives INVALID_POSITION, so the label keeps its
            // previous text.
            AmazingSectionHeaderInfo sectionHeadInfo = sectionIndex != ListView.INVALID_POSITION && sectionIndex <= section.length ? section[sectionIndex] : null;
            if (sectionHeadInfo != null)
            {
            	String headerName = sectionHeadInfo.getHeaderStrings();
            	// The raw section key is sent through LanguageManager before it is displayed.
            	tView.setText(LanguageManager.getInstance().getLabel(headerName));
            }
        }
        else {
            view.findViewById(getSectionHeaderLayoutID()).setVisibility(View.GONE);
        }
    }

	/**
	 * Keeps the floating header in step while scrolling. It uses the same colour and title logic
	 * as bindSectionHeader, but resolves the section with getSectionForPositionHeader and never
	 * hides the header.
	 */
	@Override
	public void configurePinnedHeader(View vo, int position, int alpha)
	{
		ttlLinearLayout tLinear = (ttlLinearLayout) vo.findViewById(R.id.portfolios_news_table_selection_title_LinearLayout);
        tLinear.setBackgroundColor(SkinEngineManager.getInstance().getColorByRscId("news_details_table_header_color"));

		ttlLinearLayout vgEntryHeader = (ttlLinearLayout) vo;
		TextView tView = (TextView) vgEntryHeader.findViewById(R.id.label_type_text);
		
		int sectionIndex = this.getSectionForPositionHeader(position);
        AmazingSectionHeaderInfo[] section = getSections();
        AmazingSectionHeaderInfo sectionHeadInfo = sectionIndex != ListView.INVALID_POSITION && sectionIndex <= section.length ? section[sectionIndex] : null;
        if (sectionHeadInfo != null)
        {
            String headerName = sectionHeadInfo.getHeaderStrings();
            tView.setText(LanguageManager.getInstance().getLabel(headerName));
        }
	}

    /**
     * Reuses the recycled row when one is given, otherwise inflates the row layout. Theme
     * resources are set on each call so recycled rows pick up the current skin.
     */
    @Override
    public View getAmazingView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.portfolios_news_list_item, null);

        ttlTextView newDateLabel    = (ttlTextView) view.findViewById(R.id.label_new_date);
        ttlTextView newDeatilsLabel = (ttlTextView) view.findViewById(R.id.label_news_details);
        ttlImageView moreImage = (ttlImageView) view.findViewById(R.id.img_more);
        moreImage.setBackgroundRscID("button_allow_drawable_selector");
        moreImage.onThemeChanged();
        
        PortfolioNewsSectionListItem listItem = getItem(position);
        if (listItem != null) {
        	// The first line joins code and name with the full timestamp, e.g. "0001 ABC" then
        	// three spaces and a yyyy-MM-dd HH:mm:ss stamp. The second line is the news title,
        	// which the item stores as its details.
        	String newDateStr = listItem.getInstrumentCode() + " " + listItem.getInstrumentName();
			newDateLabel.setText(newDateStr + "   "
        			+ FormatManager.DateFormatter.DateToStringFormat(listItem.getNewDate(), "yyyy-MM-dd HH:mm:ss"));
        	newDeatilsLabel.setText(listItem.getNewDetails());
        }
        newDateLabel.setTextColorRscID("sys_font_color");
        newDeatilsLabel.setTextColorRscID("sys_font_color");
        
        // The row tag is the bound item, or null when getItem returns none.
        view.setTag(listItem);
        
        ttlLinearLayout tLinear = (ttlLinearLayout) view.findViewById(R.id.portfolios_news_bg_layout);
        tLinear.setBackgroundRscID("market_info_favorite_bkg");
        tLinear.onThemeChanged();
        
        return view;
    }
    
	/**
	 * Calls compareTo on the second item with the first, which reverses the item method's order.
	 * Traced: in mode 1, sortType 26 sorts oldest first and other types newest first; in other
	 * modes, 26 sorts by instrument code ascending and other types descending.
	 */
	final class NewsItemComparator implements Comparator
	{
		private int sortType = 252;
		
		public NewsItemComparator(int sortType)
		{
			this.sortType = sortType;
		}
		
		public final int compare(Object arg0, Object arg1)
		{
			PortfolioNewsSectionListItem item1 = (PortfolioNewsSectionListItem) arg0;
			PortfolioNewsSectionListItem item2 = (PortfolioNewsSectionListItem) arg1;
			int result = item2.compareTo(item1, displayMode, sortType);
			return result;
		}
	}
}
