/*
 * Shows securities buyback data as a list with a daily section followed by a monthly one, each row
 * giving the announce date, highest and lowest price and quantity. setSecBuybackItems wraps each
 * loop response in a SecBuybackListItem tagged with its localized section title and stores the
 * lists in itemsByTitle. buildBuybackSections then passes one header/list pair per title to the
 * base adapter. The base adapter drives bindSectionHeader, configurePinnedHeader and
 * getAmazingView to draw the headers and rows.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.ui.market.SecBuybackInfoResp;
import ttl.android.winvest.model.ui.market.SecBuybackLoopResp;
import ttl.android.winvest.pub.R;

public class SecBuybackInfoAdapter extends BaseAmazingSectionListViewAdapter<SecBuybackListItem> {
	private Winvest winvest = Winvest.getInstance();
	private LanguageManager languageManager= LanguageManager.getInstance();
	
	/**
	 * Insertion order is kept, so the daily section always comes before the monthly one.
	 */
	private final Map<String, List<SecBuybackListItem>> itemsByTitle = new LinkedHashMap<String, List<SecBuybackListItem>>();
	
	public SecBuybackInfoAdapter(Context context) {
		super(context);
		this.setSectionHeaderLayoutID(R.id.fundamentalTitleLinearLayout);
		this.setSectionContentLayoutID(R.id.securites_buyback_item_root);
	}

	public void setSecBuybackItems(SecBuybackInfoResp secBuybackInfoResp){
		// Clearing first means that when the daily list is null or empty, the view ends up empty.
		itemsByTitle.clear();
		this.removeAll();
		
		List<SecBuybackLoopResp> dailyLoopList=secBuybackInfoResp.getDailyLoopList();
		// The monthly section is built only when the daily list has entries, so monthly data alone
		// shows nothing.
		if(!Utils.isNullOrEmpty(dailyLoopList)){
			List<SecBuybackListItem> secBuybackListItems=new ArrayList<SecBuybackListItem>();
			String title =languageManager.getLabel("label_daily_securities_buyback");
			for(SecBuybackLoopResp secBuLoopResp :dailyLoopList ){
				secBuybackListItems.add(new SecBuybackListItem(title,secBuLoopResp));
			}
			// The localized label serves both as the map key and as the header text.
			itemsByTitle.put(title,secBuybackListItems);
			
			secBuybackListItems=new ArrayList<SecBuybackListItem>();
			title =languageManager.getLabel("label_monthly_securities_buyback");
			for(SecBuybackLoopResp secBuLoopResp :secBuybackInfoResp.getMonthlyLoopList() ){
				secBuybackListItems.add(new SecBuybackListItem(title,secBuLoopResp));
			}
			itemsByTitle.put(title,secBuybackListItems);

			buildBuybackSections();
		}
	}
	
	private void buildBuybackSections(){
		List<Pair<AmazingSectionHeaderInfo,List<SecBuybackListItem>>> result = new ArrayList<Pair<AmazingSectionHeaderInfo,List<SecBuybackListItem>>>();
		
		if(itemsByTitle == null) return;

		Set<String> sections=itemsByTitle.keySet();
		
		// One section per title, in the order the titles were put into the map.
		for(String title:sections){
			List<SecBuybackListItem> secBuyList=itemsByTitle.get(title);
			result.add(new Pair<AmazingSectionHeaderInfo, List<SecBuybackListItem>>(new AmazingSectionHeaderInfo(title),secBuyList));			
		}
		addItems(result);
	}
	@Override
	public final void bindSectionHeader(View view, final int position,final boolean displaySectionHeader) {
		// The header is shown only for the first row of a section; the title lookup matches the
		// one in the search adapter.
		if (displaySectionHeader) {
			view.findViewById(getSectionHeaderLayoutID()).setVisibility(View.VISIBLE);
            ttlTextView  titleTextView = (ttlTextView) view.findViewById(R.id.title_text);
            AmazingSectionHeaderInfo sectionHeaderInfo = null;
            int sectionIndex = getSectionForPosition(position);
            AmazingSectionHeaderInfo[] sections = getSections();
            if(sectionIndex != -1 && sectionIndex <= sections.length ){
            	sectionHeaderInfo = sections[sectionIndex];
            }
            if(sectionHeaderInfo!=null){            
            	titleTextView.setText(sectionHeaderInfo.getHeaderStrings());
            }
            
		} else {
			view.findViewById(getSectionHeaderLayoutID()).setVisibility(View.GONE);
		} 
		// Forces a redraw after the visibility or title change.
		view.invalidate();
	}
	
	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
	   
		 	ttlTextView title = (ttlTextView)header.findViewById(R.id.title_text);
        	AmazingSectionHeaderInfo sectionHeaderInfo = null;
        	int sectionIndex = getSectionForPositionHeader(position);
        	AmazingSectionHeaderInfo[] sections = getSections();
        	if(sectionIndex != -1 && sectionIndex <= sections.length ){
            	sectionHeaderInfo = sections[sectionIndex];
            }
        	if(sectionHeaderInfo!=null){            
        		title.setText(sectionHeaderInfo.getHeaderStrings());
        	}
	 }
	
	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent) {
		View view;
		if(convertView==null){
			view=LayoutInflater.from(context).inflate(R.layout.fundamental_securites_buyback_item_layout, null);
		}else{
			view=convertView;
		}
		 ttlLinearLayout root=(ttlLinearLayout) view.findViewById(R.id.securites_buyback_item_root);
		 
		 ttlLinearLayout leftLayout=(ttlLinearLayout)view.findViewById(R.id.left_layout);
		 // Sizes the left column to half the screen minus its own horizontal padding; for example,
		 // a 1080-pixel screen with 16-pixel padding on each side gives 540 - 16 - 16 = 508.
		 leftLayout.getLayoutParams().width=Utils.getScreenWidth(this.context)/2-leftLayout.getPaddingLeft()-leftLayout.getPaddingRight();
		 
		 ttlTextView valueTimeTxt =(ttlTextView) view.findViewById(R.id.value_time);
		 ttlTextView labelHighPriceTxt =(ttlTextView) view.findViewById(R.id.label_highest_price);
		 ttlTextView valueHighPriceTxt =(ttlTextView) view.findViewById(R.id.value_highest_price);
		 
		 ttlTextView labelQuantityTxt =(ttlTextView) view.findViewById(R.id.label_quantity_share);
		 ttlTextView valueQuantityTxt =(ttlTextView) view.findViewById(R.id.value_quantity_share);
		 ttlTextView labelLowPriceTxt=(ttlTextView) view.findViewById(R.id.label_lowest_price);
		 ttlTextView valueLowPriceTxt =(ttlTextView) view.findViewById(R.id.value_lowest_price);
		 
		 SecBuybackListItem row = getItem(position);
		 // When the row is empty the recycled view keeps its old values, but the colors below are
		 // still applied.
		 if (!Utils.isNullOrEmpty(row)) {
			 SecBuybackLoopResp secBuybackLoopResp=row.getSecBuybackLoopResp();
			 valueTimeTxt.setText(secBuybackLoopResp.getAnnounceDate());
			 // The company's price format is applied to both the high and low price; the quantity
			 // uses formatQty with no format argument.
			 String priceFormat = (String) winvest.getCompanyProperty("PriceFormat");
			 String valueHighPrice= FormatManager.PriceQtyFormatter.formatPrice(secBuybackLoopResp.getHighPrice(),priceFormat);
			 valueHighPriceTxt.setText(valueHighPrice);
			 
			 String valueQuantity=FormatManager.PriceQtyFormatter.formatQty(secBuybackLoopResp.getQuantity());
			 valueQuantityTxt.setText(valueQuantity);
			 
			 String valueLowPrice=FormatManager.PriceQtyFormatter.formatPrice(secBuybackLoopResp.getLowPrice(),priceFormat);
			 valueLowPriceTxt.setText(valueLowPrice);
		 }
		
		 valueTimeTxt.setTextColorRscID("sys_label_text_font_color");
		 labelHighPriceTxt.setTextColorRscID("sys_label_text_font_color");
		 labelQuantityTxt.setTextColorRscID("sys_label_text_font_color");
		 labelLowPriceTxt.setTextColorRscID("sys_label_text_font_color");
		 
		 valueHighPriceTxt.setTextColorRscID("sys_value_text_font_color");
		 valueQuantityTxt.setTextColorRscID("sys_value_text_font_color");
		 valueLowPriceTxt.setTextColorRscID("sys_value_text_font_color");
		 // Applying the theme and language on the root refreshes the color IDs set above for its
		 // children.
		 root.onThemeChanged();
		 root.changeLanguage();
		 return view;
	}

}
