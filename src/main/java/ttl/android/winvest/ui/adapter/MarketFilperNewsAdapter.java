/*
 * Plain list adapter over news items. addNews replaces the whole list, and each row shows the
 * formatted date and the text. The "more" image is shown only when the market data source name
 * equals "AAStock", ignoring case.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.pub.R;

public class MarketFilperNewsAdapter extends BaseAdapter {

	private Context context;
	private List<MarketFilperNewsListItem> newsItems = new ArrayList<MarketFilperNewsListItem>();
	
	public MarketFilperNewsAdapter(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * The list is cleared before copying and no notifyDataSetChanged is sent, so the caller must
	 * trigger the redraw. A null argument throws after the old items are already gone.
	 */
	public void addNews(List<MarketFilperNewsListItem> theNews) {
		newsItems.clear();
		newsItems.addAll(theNews);
	}
	
	@Override
	public int getCount() {
		return newsItems.size();
	}
	
	@Override
	public MarketFilperNewsListItem getItem(int i) {
		return newsItems.get(i);
	}
	
	@Override
	public long getItemId(int i) {
		// The position itself serves as the item ID.
		return i;
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
	
		// A new row is inflated on every call and the recycled view is ignored.
		View theView = LayoutInflater.from(context).inflate(R.layout.market_filper_news_list_item, null);
		ttlTextView labelNewDate = (ttlTextView) theView.findViewById(R.id.label_new_date);
		ttlTextView labelNewDetails = (ttlTextView) theView.findViewById(R.id.label_news_details);
		ttlImageView imgMore = (ttlImageView) theView.findViewById(R.id.img_more);
		// Hidden by default and shown only in the branch below.
		imgMore.setVisibility(View.GONE);
		if(Winvest.getInstance().getMarketDataInfo().getMarketDataName().equalsIgnoreCase("AAStock")) {
			imgMore.setVisibility(View.VISIBLE);
			imgMore.setDrawableRscID("button_allow_drawable_selector");
			imgMore.onThemeChanged();
		}
		
		MarketFilperNewsListItem anItem = getItem(i);
		
		if (anItem != null) {
			// The date is rendered with the pattern "yyyy-MM-dd HH:mm:ss".
			labelNewDate.setText(FormatManager.DateFormatter.DateToStringFormat(anItem.getNewDate() , "yyyy-MM-dd HH:mm:ss"));
			labelNewDetails.setText(anItem.getNewDetails());
			labelNewDate.setTextColorRscID("sys_font_color");
			labelNewDetails.setTextColorRscID("sys_font_color");
			labelNewDate.onThemeChanged();
			labelNewDetails.onThemeChanged();
		}
	
		// The row is tagged with its item, which is null when the list holds a null entry.
		theView.setTag(anItem);
		return theView;
	}
}
