/*
 * Shows sectors grouped by index market as a list whose section headers are always hidden, so it
 * reads as one flat list. addSectorItems turns a map of market to sectors into one section per
 * market, with header info taken from the market, and passes the sections to the base adapter's
 * addItems. Each row shows the sector's localized label or, if it has none, its description, and
 * carries its item as the view tag.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.model.enums.IndexMarket;
import ttl.android.winvest.model.ui.market.SectorType;
import ttl.android.winvest.pub.R;

public class MarketInfoSectorListAdapter extends BaseAmazingSectionListViewAdapter<MarketInfoSectorListItem> implements AdapterView.OnItemClickListener {
	
	private Context layoutContext;
	private Map<IndexMarket, List<SectorType>> sectorsByMarket;

	/**
	 * Constructs a {@link MarketInfoSectorListAdapter} instance
	 * @param mContext {@link Context} instance
	 */
	public MarketInfoSectorListAdapter(Context mContext){
		super(mContext);
		// Kept alongside the base adapter's context and used to inflate rows.
		this.layoutContext = mContext;
		this.setSectionHeaderLayoutID(R.id.amazing_list_view_title_LinearLayout);
		this.setSectionContentLayoutID(R.id.firstLayout);
	}
	
	public void addSectorItems(Map<IndexMarket, List<SectorType>> sectorsByMarket ){
		// The map is stored even when it is null or empty. In that case the method returns before
		// addItems, so no sections are added.
		this.sectorsByMarket = sectorsByMarket;
		if (sectorsByMarket == null || this.sectorsByMarket.isEmpty()) {
			return;
		} 
		
		try{
			List<Pair<AmazingSectionHeaderInfo, List<MarketInfoSectorListItem>>> lastModeSections = new ArrayList<Pair<AmazingSectionHeaderInfo, List<MarketInfoSectorListItem>>>();
			Set<IndexMarket> keys = this.sectorsByMarket.keySet();
			// Sections follow the iteration order of the map's key set, and sectors keep their
			// list order within each section.
			for(IndexMarket indexMarket : keys){
				List<SectorType> sectors = this.sectorsByMarket.get(indexMarket);
				List<MarketInfoSectorListItem> items = new ArrayList<MarketInfoSectorListItem>();
				
				for (SectorType sc: sectors){
					MarketInfoSectorListItem marketInfoSectorListItemObj = new MarketInfoSectorListItem();
					marketInfoSectorListItemObj.setSectorType(sc);
					items.add(marketInfoSectorListItemObj);
				}
				
				// The header info pairs the market's background image ID with its index label ID,
				// although the headers are hidden when bound.
				Pair<AmazingSectionHeaderInfo, List<MarketInfoSectorListItem>> pair = new Pair<AmazingSectionHeaderInfo, List<MarketInfoSectorListItem>>(
						new AmazingSectionHeaderInfo(indexMarket.getBackgroundImageRscID(), indexMarket.getIndexLabelID()),
						items);
				lastModeSections.add(pair);
			}
			
			this.addItems(lastModeSections);				
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	@Override
	public final void bindSectionHeader(View v, int position, boolean displaySectionHeader){

		// Hides the header in every row and in the pinned header, whatever the position, so no
		// section titles appear.
		View header = v.findViewById(this.getSectionHeaderLayoutID());
		header.setVisibility(View.GONE);
	}
	
	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		header.setVisibility(View.GONE);
	}

	@Override
	public void resetHeader(View header, int position) {
	}

	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(layoutContext);
			row = inflater.inflate(R.layout.market_sector_section_list_item, null);
		}
		
		ttlLinearLayout clickableLayout = (ttlLinearLayout)row.findViewById(R.id.firstLayout);
		ttlTextView label_sector = (ttlTextView) row.findViewById(R.id.label_sector);
		ttlImageView img= (ttlImageView) row.findViewById(R.id.img);
		
		Drawable drawable = SkinEngineManager.getInstance().getBitmapDrawable4Internal("market_info_favorite_bkg");
		clickableLayout.setBackgroundDrawable(null);
		clickableLayout.setBackgroundDrawable(drawable);
		
		label_sector.setTextColorRscID("sys_value_text_font_color");
		img.setBackgroundRscID("button_allow_drawable_selector");

		final MarketInfoSectorListItem report = getItem(position);
		if (report != null) {
			
			SectorType sector = report.getSectorType();
			

			// A non-empty label ID takes priority and is translated by changeLanguage; otherwise
			// the raw description is shown.
			if(!Utils.isNullOrEmpty(sector.getLabelID())){
				label_sector.setLabelID(sector.getLabelID());
				label_sector.changeLanguage();
			}else{
				label_sector.setText(sector.getDesp());
			}

		}
		
		
		// The tag lets click handling get the item back from the row. It is null when getItem
		// returned null.
		row.setTag(report);

		clickableLayout.onThemeChanged();
		
		return row;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	}
}
