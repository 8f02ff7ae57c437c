/*
 * Groups stock news into titled sections for a sectioned list with a pinned header, either by
 * calendar day or by instrument depending on displayMode. addNewsItems replaces the raw news,
 * buckets each item under a string key in newsBySection, then buildSections turns each bucket into
 * a header-and-items pair handed to the base adapter through addItems. sortValueDesc reorders
 * items inside the existing sections without rebuilding them. bindSectionHeader,
 * configurePinnedHeader and getAmazingView then draw headers and rows, passing each section key
 * through LanguageManager before showing it.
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.ui.market.StockNewLoopResp;
import ttl.android.winvest.pub.R;

public class NewsSectionListAdapter extends BaseAmazingSectionListViewAdapter<NewsSectionListItem> {

    /**
     * Calls compareTo on the second item with the first as argument, which inverts that method's
     * order: in date mode with a sortOrder other than 26, an earlier item A and a later item B
     * give B-date versus A-date, a positive result, so the later news sorts first.
     */
    final class NewsItemComparator implements Comparator {
        private int sortOrder = 252;


        /**
         * NewsItemComparator
         *
         * @param sortOrder the sortOrder to set
         */
        public NewsItemComparator(int sortOrder) {
            super();
            this.sortOrder = sortOrder;
        }

        @Override
        public final int compare(Object obj1, Object obj2) {
            NewsSectionListItem source = (NewsSectionListItem) obj1;
            NewsSectionListItem target = (NewsSectionListItem) obj2;
            // displayMode is read from the enclosing adapter, so sorting follows the adapter's
            // grouping mode rather than any mode set on the items.
            return target.compareTo(source, displayMode, sortOrder);
        }

    }

    /**
     * The last list passed to addNewsItems, kept as given even when null or empty.
     */
    private List<StockNewLoopResp> newsItems = new ArrayList<StockNewLoopResp>();
    /**
     * Maps each section key to its news items; cleared and refilled by every addNewsItems call.
     */
    private Map<String, List<NewsSectionListItem>> newsBySection = new HashMap<String, List<NewsSectionListItem>>();
    // 1: sections grouped by date, otherwise by instrument
    private int displayMode = 1;


    /**
     * NewsSectionListAdapter
     *
     * @param context
     */
    public NewsSectionListAdapter(Context context, int displayMode) {
        super(context);
        this.setSectionHeaderLayoutID(R.id.news_table_selection_title_LinearLayout);
        this.setSectionContentLayoutID(R.id.news_bg_layout);
        this.displayMode = displayMode;
    }

    /**
     * @return the displayMode
     */
    public int getDisplayMode() {
        return displayMode;
    }


    public List<StockNewLoopResp> getNewsItems() {
        return newsItems;
    }

    /**
     * A null or empty list clears all groups and base-adapter items and builds no sections,
     * leaving the list empty.
     */
    public void addNewsItems(List<StockNewLoopResp> newsItems) {
        this.newsItems = newsItems;
        this.newsBySection.clear();
        this.removeAll();

        if (null != newsItems && newsItems.size() > 0) {
            for (StockNewLoopResp item : newsItems) {
                NewsSectionListItem nItem = new NewsSectionListItem(item);
                String key = "";

                if (1 == this.displayMode) {
                    // Date mode keys by day only, so all news from the same day shares one
                    // section.
                    key = FormatManager.DateFormatter.DateToStringFormat(nItem.getNewDate(), "yyyy-MM-dd");
                } else {
                    // Other modes key by code plus trimmed name; code 00005 with name " ABC "
                    // gives "00005 ABC".
                    key = nItem.getInstrumentCode() + " " + Utils.trim(nItem.getInstrumentName());
                }
                List<NewsSectionListItem> temp = null;

                if (this.newsBySection.containsKey(key)) {
                    temp = this.newsBySection.get(key);
                    // An item equal (per equals) to one already in the section is moved to the
                    // end, so a repeated entry appears once, at the place of its last occurrence.
                    if (temp.contains(nItem)) {
                        temp.remove(nItem);
                        temp.add(nItem);
                    } else {
                        temp.add(nItem);
                    }
                } else {
                    temp = new ArrayList<NewsSectionListItem>();
                    temp.add(nItem);
                    this.newsBySection.put(key, temp);
                }
            }
            buildSections();
        }
    }

    /**
     * Sorts each section's items in place with NewsItemComparator and redraws; the order of the
     * sections themselves is unchanged. Any exception is caught and printed.
     */
    public void sortValueDesc(int termId) {
        try {
            List<Pair<AmazingSectionHeaderInfo, List<NewsSectionListItem>>> listSections = this.getSectionItems();
            if (null != listSections) {
                for (int i = 0; i < listSections.size(); i++) {
                    Collections.sort(listSections.get(i).second,
                            new NewsItemComparator(termId));
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sections follow the HashMap's iteration order, which is not sorted by key, so the order of
     * sections is not tied to date or instrument.
     */
    private void buildSections() {
        List<Pair<AmazingSectionHeaderInfo, List<NewsSectionListItem>>> lstSection =
                new ArrayList<Pair<AmazingSectionHeaderInfo, List<NewsSectionListItem>>>();
        if (newsBySection == null) {
            return;
        }
        Iterator<Map.Entry<String, List<NewsSectionListItem>>> entries =
                this.newsBySection.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry<String, List<NewsSectionListItem>> entry = entries.next();
            String key = entry.getKey();
            List<NewsSectionListItem> value = entry.getValue();

            lstSection.add(new Pair<AmazingSectionHeaderInfo, List<NewsSectionListItem>>(new AmazingSectionHeaderInfo(key),
                    value));
        }

        // The whole section list is handed to the base adapter in one addItems call.
        addItems(lstSection);
    }

    /**
     * The header background is themed on every bind; the title row is shown only when
     * displaySectionHeader is true and hidden otherwise.
     */
    @Override
    public final void bindSectionHeader(View view, int position, boolean displaySectionHeader) {

        ttlLinearLayout detailLinearLayout =
                (ttlLinearLayout) view.findViewById(R.id.news_table_selection_title_LinearLayout);
        detailLinearLayout.setBackgroundColorRscID("news_details_table_header_color");
        detailLinearLayout.onThemeChanged();

        if (displaySectionHeader) {
            view.findViewById(this.getSectionHeaderLayoutID()).setVisibility(View.VISIBLE);
            TextView headerText = (TextView) view.findViewById(R.id.label_type_text);

            // A section index of -1 skips setting the title, so the text view keeps whatever it
            // held before.
            final int sectionNumber = getSectionForPosition(position);
            final AmazingSectionHeaderInfo[] arrSection = getSections();
            AmazingSectionHeaderInfo sectionInfo = null;
            if ((sectionNumber != -1) && (sectionNumber <= arrSection.length)) {
                sectionInfo = arrSection[sectionNumber];
            }
            if (null != sectionInfo) {
                String title = sectionInfo.getHeaderStrings();
                // The section key is used as the label key for LanguageManager.getLabel, and the
                // result is what the header shows.
                headerText.setText(LanguageManager.getInstance().getLabel(title));
            }
        } else {
            view.findViewById(this.getSectionHeaderLayoutID()).setVisibility(View.GONE);
        }
    }

    /**
     * Draws the pinned header the same way bindSectionHeader draws a row header, but picks the
     * section with getSectionForPositionHeader and always sets the title without hiding the
     * header.
     */
    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {

        ttlLinearLayout detailLinearLayout =
                (ttlLinearLayout) header.findViewById(R.id.news_table_selection_title_LinearLayout);
        detailLinearLayout.setBackgroundColorRscID("news_details_table_header_color");
        detailLinearLayout.onThemeChanged();

        TextView headerText = (TextView) ((ttlLinearLayout) header).findViewById(R.id.label_type_text);

        final int sectionNumber = getSectionForPositionHeader(position);
        final AmazingSectionHeaderInfo[] arrSection = getSections();
        AmazingSectionHeaderInfo sectionInfo = null;
        if ((sectionNumber != -1) && (sectionNumber <= arrSection.length)) {
            sectionInfo = arrSection[sectionNumber];
        }
        if (null != sectionInfo) {
            String title = sectionInfo.getHeaderStrings();
            headerText.setText(LanguageManager.getInstance().getLabel(title));
        }
    }


    /**
     * Reuses convertView when one is given; each row shows instrument code, trimmed name and a
     * full timestamp above the news title.
     */
    @Override
    public View getAmazingView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.news_list_item, null);
        }
        final ttlTextView  newsDate = convertView.findViewById(R.id.label_new_date);
        final ttlTextView  newsDetails = convertView
                .findViewById(R.id.label_news_details);
        final ttlImageView imgMore = convertView
                .findViewById(R.id.img_more);
        // The more image is hidden first and shown only when the market data name matches one
        // provider string, ignoring case, so a recycled row does not keep a visible arrow.
        imgMore.setVisibility(View.GONE);
        if (Winvest.getInstance().getMarketDataInfo().getMarketDataName()
                .equalsIgnoreCase("AAStock")) {
            imgMore.setVisibility(View.VISIBLE);
            imgMore.setDrawableRscID("button_allow_drawable_selector");
            imgMore.onThemeChanged();
        }

        ttlLinearLayout detailLinearLayout =
                (ttlLinearLayout) convertView.findViewById(R.id.news_bg_layout);
        detailLinearLayout.setBackgroundRscID("market_info_favorite_bkg");
        detailLinearLayout.onThemeChanged();


        NewsSectionListItem item = getItem(position);
        if (null != item) {
            String title = item.getInstrumentCode() + " " + Utils.trim(item.getInstrumentName());
            newsDate.setText(
                    Utils.trim(title) + "   " + FormatManager.DateFormatter.DateToStringFormat(item.getNewDate(),
                            "yyyy-MM-dd HH:mm:ss"));
            newsDetails.setText(item.getNewDetails());
        }

        newsDate.setTextColorRscID("sys_font_color");
        newsDetails.setTextColorRscID("sys_font_color");
        newsDate.onThemeChanged();
        newsDetails.onThemeChanged();
        // The item tag lets code holding the row view get its news item back.
        convertView.setTag(item);
        return convertView;
    }

}
