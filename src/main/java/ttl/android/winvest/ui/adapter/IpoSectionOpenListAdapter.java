/*
 * Groups IPOStockCType entries by market and currency into IpoSectionListItem sections, as the
 * listed adapter does, and also keeps the passed list for getIpoItems. Each row shows the code,
 * localised name and listing date beside an apply button. The button's label, background and click
 * handling depend on whether the entitlement ID is in appliedIds and on the IPO status. Tapping an
 * active button calls launchActivity with id 100019 and that entitlement ID, and sortValueDesc
 * reorders each section by listing date.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.DateUtils;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.IPOStockCType;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;

public class IpoSectionOpenListAdapter extends BaseOrderSectionListViewAdapter<IpoSectionListItem> implements View.OnClickListener
{
	private int sortType = 253;
	/**
	 * Starts empty so getIpoItems is non-null before the first load; addIposToList then replaces
	 * it with the caller's list itself, which may be null.
	 */
	private List<IPOStockCType> ipoItems = new ArrayList<IPOStockCType>();
	private List<String> appliedIds;
	private ImageCache imageCache;
	private Map<MarketID, Map<String, List<IpoSectionListItem>>> itemsByMarketAndCurrency;
	
	public IpoSectionOpenListAdapter(Context context, List<String> appliedIds)
	{
		super(context);
		this.itemsByMarketAndCurrency = new HashMap<MarketID, Map<String, List<IpoSectionListItem>>>();
		setSectionHeaderLayoutID(R.id.table_market_selection_title_LinearLayout);
		setSectionContentLayoutID(R.id.firstLayout);
		// The caller's list is kept, not copied, and is read on every row bind, so later changes
		// to it show on the next redraw.
		this.appliedIds = appliedIds;
		
		imageCache = new ImageCache(this.context.getApplicationContext());
		
	}
	
	public int getCurrentSortType()
	{
		return sortType;
	}
	
	public List<IPOStockCType> getIpoItems()
	{
		return this.ipoItems;
	}
	
	public void addIposToList(List<IPOStockCType> _list)
	{
		this.ipoItems = _list;
		itemsByMarketAndCurrency.clear();
		
		if (_list != null && _list.size() > 0)
		{
			for (IPOStockCType model : _list)
			{			
				IpoSectionListItem item = new IpoSectionListItem();
				item.setIpoOverView(model);
				MarketID marketID = MarketID.getMarketIDbyName(model.getMarketID());
				String currencyID = model.getCurrencyID();
								
				if(this.itemsByMarketAndCurrency.containsKey(marketID))
				{
					Map<String, List<IpoSectionListItem>> currencyItems = this.itemsByMarketAndCurrency.get(marketID);
					if(currencyItems.containsKey(currencyID))
					{
						List<IpoSectionListItem> items = currencyItems.get(currencyID);
						if(items.contains(item))
						{
							items.remove(item);
							items.add(item);
						}else
						{
							items.add(item);
						}
					}else
					{
						List<IpoSectionListItem> items = new ArrayList<IpoSectionListItem>();
						items.add(item);
						currencyItems.put(currencyID, items);
					}
				}else
				{
					Map<String, List<IpoSectionListItem>> currencyItems = new HashMap<String, List<IpoSectionListItem>>();
					List<IpoSectionListItem> items = new ArrayList<IpoSectionListItem>();
					items.add(item);
					currencyItems.put(currencyID, items);
					this.itemsByMarketAndCurrency.put(marketID, currencyItems);
				}
			}
			
			addItems(itemsByMarketAndCurrency);
		}
	}

	@Override
	public View getAmazingView(int index, View view, ViewGroup viewGroup)
	{
		if (view == null)
		{
			view = LayoutInflater.from(context).inflate(R.layout.ipo_open_section_list_item, null);
		}
		
		ttlTextView labelStockName = (ttlTextView)view.findViewById(R.id.label_stock_name);
		ttlTextView labelStockCode = (ttlTextView)view.findViewById(R.id.label_stock_code);
		ttlTextView labelListingDate = (ttlTextView)view.findViewById(R.id.label_listing_date);
		ttlButton btnApply = (ttlButton) view.findViewById(R.id.btnApply);
		
		labelStockName.setTextColorRscID("sys_value_text_font_color");
		labelStockCode.setTextColorRscID("sys_value_text_font_color");
		labelListingDate.setTextColorRscID("sys_value_text_font_color");
		
		IpoSectionListItem item = this.getItem(index);
		
		if (item != null && item.getIpoOverView() != null)
		{
			IPOStockCType ipoStock = item.getIpoOverView();
			
			String status = ipoStock.getStatus();
			
			// Views are recycled, so any old listener is cleared first and only the open branch
			// sets it again. With appliedIds null no branch runs, and the button keeps its
			// recycled label and background without a listener.
			btnApply.setOnClickListener(null);
			if(appliedIds != null) {
				//如果已applied
				if(appliedIds.contains(ipoStock.getEntitlementID())) {
					btnApply.setLabelID("label_ipo_applied");
					btnApply.setBackgroundRscID("ipo_applied");
					btnApply.setTextColorRscID("sys_font_color_black");
					
				} else if ("O".equalsIgnoreCase(status)) {
					btnApply.setLabelID("label_ipo_apply_now");
					btnApply.setBackgroundRscID("ipo_apply_now_drawable_selector");
					btnApply.setTextColorRscID("sys_font_color_white");
					btnApply.setOnClickListener(this);
					
				} else {
					btnApply.setLabelID("label_ipo_closed");
					btnApply.setBackgroundRscID("ipo_closed");
					btnApply.setTextColorRscID("sys_font_color_black");
				}
			}
			btnApply.onThemeChanged();
			btnApply.changeLanguage();
			
			labelStockCode.setText(ipoStock.getInstrumentID());
			labelStockName.setText(ipoStock.getInstrumentName(LanguageManager.getInstance().getCurrentLanguageID()));
			
			if (!Utils.isNullOrEmpty(ipoStock.getListingDate()))
				labelListingDate.setText(DateUtils.formatDate(ipoStock.getListingDate(), "yyyy-MM-dd"));
			else
				labelListingDate.setText("-");
			
			// The tag lets onClick find this row's item; it is only reset when the item and its
			// overview are present.
			btnApply.setTag(item);
		}
		
		ttlLinearLayout ipoOpenRowLinearLayout = (ttlLinearLayout)view.findViewById(R.id.ipo_open_row_LinearLayout);
		ipoOpenRowLinearLayout.onThemeChanged();
		
		return view;
	}
	
	@Override
	public void onClick(View view)
	{
		// A view with no tag is ignored; otherwise the tagged item's entitlement ID becomes the
		// launch argument.
		IpoSectionListItem orderItem = (IpoSectionListItem) view.getTag();
		if (orderItem != null)
		{
			Winvest.getInstance().launchActivity(context, "100019", new ActivityLaunchArgument(orderItem.getIpoOverView().getEntitlementID()));
		}
	}
	
	public void sortValueDesc(int type)
	{
		// Stored before sorting so getCurrentSortType reflects the request even if the sort
		// throws.
		this.sortType = type;
		
		try
		{
			List<Pair<AmazingSectionHeaderInfo, List<IpoSectionListItem>>> items = this.getSectionItems();	
			if(items != null)
			{				
				for(int i=0; i<items.size(); i++)
				{
					List<IpoSectionListItem> curItems = items.get(i).second;
					// Each section's list is sorted in place. Any exception, such as from an item
					// without an overview, is caught and printed, and the redraw is skipped.
					Collections.sort(curItems, new OpenComparator(type));
				}
				
				this.notifyDataSetChanged();
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	final class OpenComparator implements Comparator<IpoSectionListItem> 
	{	
		private int sortKey = 253;
		
		public OpenComparator(int key)
		{
			this.sortKey = key;
		}

		@Override
		public int compare(IpoSectionListItem one, IpoSectionListItem another) 
		{		    
			// Same swap as in the listed comparator: key 253 orders the newest listing date first,
			// any other key the oldest first. With another key, one listed earlier than another
			// gives one.compareTo(another) negative, so one comes first. A missing date on either
			// side sorts last.
			return another.compareTo(one, sortKey, "OPEN");
		}
	}
}
