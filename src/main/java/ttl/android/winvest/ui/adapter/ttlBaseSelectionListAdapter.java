/*
 * Turns a two-level map (market, then section key, then a list of rows) into one flat,
 * position-indexed list with a section header for each inner list. getCount, getItem,
 * getSectionForPosition, getPositionForSection and getSections all walk the same nested entry
 * order and add up list sizes as they go. They therefore agree on positions only while the map is
 * unchanged between calls. Header text and background come from the first row of each section.
 * That row is cast to ttlBaseOrderSectionListItem and its MarketID picks a drawable.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.view.ttlSectionHeaderListAdapter;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.pub.R;

public class ttlBaseSelectionListAdapter<T> extends ttlSectionHeaderListAdapter {
    protected Context context;
    /**
     * Keyed by market. Each inner entry is one section and its list holds that section's rows.
     * Because this is a HashMap, markets are walked in hash order, not insertion order.
     */
    private Map<MarketID, Map<String, List<T>>> marketSections =
            new HashMap<MarketID, Map<String, List<T>>>();
    
    public ttlBaseSelectionListAdapter(Context context) {
        this.context = context;
    }
    
    /**
     * putAll replaces the whole inner map of a market that is already present, so sections are not
     * merged one by one. No change notification is sent here.
     */
    public void addItems(Map<MarketID, Map<String, List<T>>> items) {
        marketSections.putAll(items);
    }
    
    @Override
    public int getCount() {
        if (marketSections == null) return 0; 
        // iterate and get the total count of all order items
        int count = 0;
        // Rows are the sum of all list sizes, and headers add no rows of their own. For example,
        // HKEX with sections of 3 and 2 rows plus USEX with one section of 1 row gives 6.
        for (Map.Entry<MarketID, Map<String, List<T>>> sections : marketSections.entrySet()) {
            Map<String, List<T>> orderSections = sections.getValue();
            for (Map.Entry<String, List<T>> orders : orderSections.entrySet()) {
                List<T> orderList = new ArrayList<T>();
                orderList = orderSections.get(orders.getKey());
                count += orderList.size();
            }
        }
        return count;
    }
    
    /**
     * Counts every inner entry as one section, including any whose list is empty.
     */
    private int getSectionCount() {
        int count = 0;
        Map<MarketID, Map<String, List<T>>> orderList = marketSections;
        for (Map.Entry<MarketID, Map<String, List<T>>> orderItem : orderList.entrySet()) {
            count += orderItem.getValue().entrySet().size();
        }
        return count;
    }

    @Override
    public T getItem(int position) {
        int count = 0;
        // Walks the sections while keeping the start offset in count. With section sizes 3 and 2,
        // position 4 misses 0..2, so count becomes 3, then falls in 3..4 and returns index 1 of
        // the second list. A negative position or one at or past getCount returns null.
        for (Map.Entry<MarketID, Map<String, List<T>>> sections : marketSections.entrySet()) {
            Map<String, List<T>> orderSections = sections.getValue();
            for (Map.Entry<String, List<T>> orders : orderSections.entrySet()) {
                List<T> orderList = new ArrayList<T>();
                orderList = orderSections.get(orders.getKey());
                if (position >= count && position < count + orderList.size()) {
                    return orderList.get(position - count); 
                }
                count += orderList.size();
            }
        }
        
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public final void bindSectionHeader(View view, int position, boolean displaySectionHeader) {
        // The header layout lives inside each row view and is shown only for rows where the base
        // class asks for a header. Otherwise it is hidden with GONE, so it takes no space.
        if (displaySectionHeader) {
            View lion = view.findViewById(getSectionHeaderLayoutID());
            lion.setVisibility(View.VISIBLE);
            
            TextView exchangeName = (ttlTextView) lion.findViewById(R.id.label_exchange);
            TextView exchangeCurrency = (ttlTextView) lion.findViewById(R.id.label_currencyCode);
            
            // getSections builds a new array on each call. The header data is the first row of the
            // section that holds this position.
            ttlBaseOrderSectionListItem sectionItem = getSections()[getSectionForPosition(position)];
            if (sectionItem != null) {
                exchangeName.setText(sectionItem.getMarketID().getCode());
                exchangeCurrency.setText(sectionItem.getCurrency());
                lion.setBackgroundResource(getHeaderBackgroundRes(sectionItem.getMarketID()));
            }
            
        } else {
            view.findViewById(getSectionHeaderLayoutID()).setVisibility(View.GONE);
        }
        
    }
    
    /**
     * Several markets share one drawable, for example USEX and NASDAQ, or HNX, HO and HA. Any
     * market not listed gets the HK header.
     */
    private static int getHeaderBackgroundRes(MarketID id) {
        switch (id) {
            case AUEX:
                return R.drawable.header_au;
            case USEX:
            case NASDAQ:
                return R.drawable.header_us;
            case HKEX:
                return R.drawable.header_hk;
            case HNX:
            case HO:
            case HA:
                return R.drawable.header_vn;
            case SGEX:
                return R.drawable.header_sgd;
            case THEX:
                return R.drawable.header_thb;
            case MAMK:
                return R.drawable.header_ch;
            case MYEX:
                return R.drawable.header_myr;
            case PHEX:
                return R.drawable.header_php;
            case JPEX:
               return R.drawable.header_jp;
            default:
                return R.drawable.header_hk;
        }
    }

    @Override
    public View getAmazingView(int position, View convertView, ViewGroup parent) {
        // Hands back the recycled view unchanged, since this class inflates no row layout of its
        // own.
        return convertView;
    }
    
    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // Fills the pinned header the same way bindSectionHeader does, but never changes its
        // visibility.
        View lion = header.findViewById(getSectionHeaderLayoutID());
        TextView exchangeName = (ttlTextView) lion.findViewById(R.id.label_exchange);
        TextView exchangeCurrency = (ttlTextView) lion.findViewById(R.id.label_currencyCode);
        
        ttlBaseOrderSectionListItem sectionItem = getSections()[getSectionForPosition(position)];
        if (sectionItem != null) {
            exchangeName.setText(sectionItem.getMarketID().getCode());
            exchangeCurrency.setText(sectionItem.getCurrency());
            lion.setBackgroundResource(getHeaderBackgroundRes(sectionItem.getMarketID()));
        }
    }

    @Override
    public int getPositionForSection(int section) {
        // Clamps section into 0 to sectionCount-1 and returns the first position of that section.
        // With sizes 3, 2 and 4, section 2 returns 5. With no sections the clamp gives -1, nothing
        // matches, and 0 is returned.
        if (section <= 0 ) { section = 0; }
        int sectionCount = getSectionCount() - 1;
        if (section > sectionCount) { section = sectionCount; }
        int count = 0;
        int countSection = 0;
        for (Map.Entry<MarketID, Map<String, List<T>>> sections : marketSections.entrySet()) {
            Map<String, List<T>> orderSections = sections.getValue();
            for (Map.Entry<String, List<T>> orders : orderSections.entrySet()) {
                List<T> orderList = new ArrayList<T>();
                orderList = orderSections.get(orders.getKey());
                if (section == countSection) {
                    return count;                
                }
                countSection++;
                count += orderList.size();
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        int countSection  = 0;
        int count = 0;

        for (Map.Entry<MarketID, Map<String, List<T>>> sections : marketSections.entrySet()) {
            Map<String, List<T>> orderSections = sections.getValue();
            for (Map.Entry<String, List<T>> orders : orderSections.entrySet()) {
                int orderListSize = orders.getValue().size();
                if (position >= count && position < count + orderListSize) {
                    return countSection;
                }
                    
                countSection++;
                count += orderListSize;
            }
        }
        
        return -1;
    }

    @Override
    public ttlBaseOrderSectionListItem[] getSections() {
        // The array length equals getSectionCount, so each inner entry fills exactly one slot, in
        // the same walk order as the other methods.
        int sectionCount = getSectionCount();
        int count = 0;
        
        ttlBaseOrderSectionListItem[] section = new ttlBaseOrderSectionListItem[sectionCount];
        for (Map.Entry<MarketID, Map<String, List<T>>> sections : marketSections.entrySet()) {
            Map<String, List<T>> orderSections = sections.getValue();
            for (Map.Entry<String, List<T>> orders : orderSections.entrySet()) {
                // Requires every section list to be non-empty and its first row to be a
                // ttlBaseOrderSectionListItem. Otherwise get(0) or the cast throws.
                ttlBaseOrderSectionListItem sectionListItem =
                        (ttlBaseOrderSectionListItem) orderSections.get(orders.getKey()).get(0);
                section[count++] = sectionListItem;
            }
        }
        
        return section;
    }
}
