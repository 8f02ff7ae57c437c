/*
 * Groups chart detail items by market and then by a currency key, and passes that nested map to
 * the section list base class. Each row shows a colour swatch, the stock code and name, and either
 * a percentage or a formatted market value, depending on the display mode. When the portfolio's
 * settled-buying-power flag is on, the currency key is the base currency; otherwise it is the
 * item's own currency. sortValueDesc sorts every section's list with a comparator that reverses
 * ChartDetailsItem.compareTo, then refreshes the list.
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
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.custom_control.ChartDetailsItem;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.model.PortfoliosInfo;

public class ChartViewAdapter extends BaseOrderSectionListViewAdapter<ChartDetailsItem>{
	/**
	 * Sort type codes passed straight to ChartDetailsItem.compareTo by SortComparator.
	 */
	public static final int SORT_MARKETVALUE_DESC	= 251;
	public static final int SORT_SYMBOL_DESC	= 261;
	
	private 			int                   currentSortType	= SORT_MARKETVALUE_DESC;
	private Map<MarketID, Map<String, List<ChartDetailsItem>>> chartItemsByMarket = new HashMap<MarketID, Map<String, List<ChartDetailsItem>>>();
	private List<ChartDetailsItem> chartDetailsItems = null;
	private Winvest winvest = Winvest.getInstance();
	private PortfoliosInfo               portfoliosInfo;
	/**
	 * NORMAL_MODE shows formatted market values and PERCENT_MODE shows percent strings.
	 * getAmazingView treats any value other than PERCENT_MODE like NORMAL_MODE.
	 */
	public static final int NORMAL_MODE = 1025;
	public static final int PERCENT_MODE = 1026;
	private int displayMode = NORMAL_MODE;
	
	private String baseCurrency;

	public ChartViewAdapter(Context context,List<ChartDetailsItem> chartDetailsItems,int displayMode,String baseCurr) {
		super(context);
		this.setSectionHeaderLayoutID(R.id.table_market_selection_title_LinearLayout);
		this.setSectionContentLayoutID(R.id.fristLayout);
		// PortfoliosInfo is read once here, and addChartItem calls into it, so it must be non-null
		// before grouping runs.
		portfoliosInfo = (PortfoliosInfo) winvest.getCompanyProperty("PortfoliosInfo");
		this.chartDetailsItems = chartDetailsItems;
		this.displayMode = displayMode;
		this.baseCurrency = baseCurr;
		addChartItem(this.chartDetailsItems);
	}
	
	public void addChartItem(List<ChartDetailsItem> items){
		
			// Both the grouping map and the base adapter's items are cleared first, so each call
			// replaces the contents instead of appending. A null or empty list leaves the adapter
			// empty, and addItems is not called.
			chartItemsByMarket.clear();
			removeAllItems();
			if (items!=null&&items.size()>0) {
				for(ChartDetailsItem item:items){
					MarketID marketID = item.getMarketID();
					String currency = "";
					// Example: with the flag on and base currency "HKD", a USD item and an HKD
					// item from the same market both land in the "HKD" group. With the flag off
					// they form two separate groups.
					if(portfoliosInfo.getPortfoliosBuyingPowerSettled()){
						currency = this.baseCurrency;
					}else{
						currency = item.getCurrency();
					}

					if(chartItemsByMarket.containsKey(marketID)){
						Map<String, List<ChartDetailsItem>> currItems = chartItemsByMarket.get(marketID);
						if(currItems.containsKey(currency)){
							List<ChartDetailsItem> currSubItems = currItems.get(currency);
							// contains and remove use equals. An equal item already in the group
							// is removed and the new one is appended, so the group keeps one copy
							// and the newer item moves to the end.
							if(currSubItems.contains(item)){
								currSubItems.remove(item);
								currSubItems.add(item);
							}else{
								currSubItems.add(item);
							}
						}else{
							List<ChartDetailsItem> currSubItems = new ArrayList<ChartDetailsItem>();
							currSubItems.add(item);
							
							currItems.put(currency, currSubItems);
						}
					}else{
						Map<String, List<ChartDetailsItem>> currItems = new HashMap<String, List<ChartDetailsItem>>();
						List<ChartDetailsItem> currSubItems = new ArrayList<ChartDetailsItem>();
						currSubItems.add(item);
						
						currItems.put(currency, currSubItems);
						
						chartItemsByMarket.put(marketID, currItems);
					}
					
				}
				
				this.addItems(chartItemsByMarket);
			}
		
	}
	
	 public int  getCurrentSortType(){
	    	return this.currentSortType;
	    }
	    
	    /**
	     * The sort type is stored before sorting, so getCurrentSortType reports it even if sorting
	     * fails. An exception is printed and swallowed, and notifyDataSetChanged is then skipped.
	     */
	    public void sortValueDesc(int type){
	    	this.currentSortType	= type;
	    	
			try {
				List<Pair<AmazingSectionHeaderInfo, List<ChartDetailsItem>>>  sectionItems = getSectionItems();
				if(sectionItems!=null) {
					for (int i=0;i<sectionItems.size();i++) {
						// Each section's item list is sorted in place. Section order itself is not
						// changed.
						Collections.sort((List<ChartDetailsItem>) ((Pair<AmazingSectionHeaderInfo, List<ChartDetailsItem>>) sectionItems.get(i)).second,
								new SortComparator(type));
					}
					
				}
				notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }
	    
	    public int getDisplayMode(){
	    	return this.displayMode;
	    }
	    
	    public List<ChartDetailsItem> getChartDetailsItems(){
	    	return this.chartDetailsItems;
	    }
	    
	    /**
	     * compare passes its arguments swapped into compareTo, which inverts that method's order.
	     * If compareTo ranks market value 100 before 200 for a sort type, this comparator puts 200
	     * first.
	     */
	    final class SortComparator	implements Comparator
	    {
	        private	int	sortType	= SORT_MARKETVALUE_DESC;
	        
        	@Override
	        public final int compare(Object object1, Object object2)
	        {
	        	ChartDetailsItem item1	= (ChartDetailsItem)object1;
	        	ChartDetailsItem item2	= (ChartDetailsItem)object2;
	        	
	            return item2.compareTo(item1, sortType);
	        }
	        
	        public SortComparator(int sortType)
	        {
	            this.sortType	= sortType;
	        }
	    }


		@Override
		public View getAmazingView(int section, View convertView, ViewGroup parent) {
			// Unlike the other adapters in this package, an existing convertView is reused, so
			// every field below is rewritten for each row.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(R.layout.portfolio_chart_list_item, null);
			}
			ttlTextView itemLabelColor = (ttlTextView) convertView.findViewById(R.id.item_label_color);
			TextView itemLabelStockCode = (ttlTextView)convertView.findViewById(R.id.item_label_stockcode);
			TextView itemLabelStockName = (ttlTextView)convertView.findViewById(R.id.item_label_stockname);
			TextView itemLabelValue = (ttlTextView)convertView.findViewById(R.id.item_label_value);
			
			// The index received as section is used directly as the item position for getItem.
			ChartDetailsItem item = getItem(section);
			if(item!=null){
				itemLabelColor.setBackgroundColor(item.getColor());
				itemLabelStockCode.setText(item.getStockCode());
				itemLabelStockName.setText(item.getStockName());
				if(PERCENT_MODE == displayMode){
					itemLabelValue.setText(item.getPercentString());
				}else{
					// amountFormat comes from the base class and decides how the market value is
					// formatted.
					itemLabelValue.setText(FormatManager.PriceQtyFormatter.formatPrice(item.getMarketValue(), this.amountFormat));
				}
			}
			return convertView;
		}

}
