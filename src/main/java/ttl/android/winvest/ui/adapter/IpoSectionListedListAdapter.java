/*
 * Groups IPOStockCType entries by market and then by currency into IpoSectionListItem sections for
 * the base section adapter. Each listed row shows the code, localised name, listing date and
 * confirmed price, and every section is re-sorted by listing date on request. addIposToList must
 * run first, since sortValueDesc only reorders what getSectionItems already holds.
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
import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.IPOStockCType;
import ttl.android.winvest.pub.R;

public class IpoSectionListedListAdapter extends BaseOrderSectionListViewAdapter<IpoSectionListItem>
{
	/**
	 * Last requested sort key: 253 sorts the newest listing date first, any other value the oldest
	 * first, and empty dates go last either way.
	 */
	private int sortType = 253;
	private Winvest winvest;
	private Map<MarketID, Map<String, List<IpoSectionListItem>>> itemsByMarketAndCurrency;

	public IpoSectionListedListAdapter(Context context)
	{
		super(context);
		this.winvest = Winvest.getInstance();
		this.itemsByMarketAndCurrency = new HashMap<MarketID, Map<String, List<IpoSectionListItem>>>();
		setSectionHeaderLayoutID(R.id.table_market_selection_title_LinearLayout);
		setSectionContentLayoutID(R.id.firstLayout);
	}
	
	public int getCurrentSortType()
	{
		return sortType;
	}
	
	public void addIposToList(List<IPOStockCType> _pList)
	{
		// The grouping map is rebuilt from scratch on each call; with a null or empty list
		// addItems is not called, so the base adapter is left as it was.
		this.itemsByMarketAndCurrency.clear();
		
		if (_pList != null && _pList.size() > 0)
		{
			for (IPOStockCType model : _pList)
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
						// If an equal item is already in this currency's list, it is removed and
						// the new one appended, so the later entry wins and moves to the end.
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
		// A recycled view is reused; when the item or its overview is null the labels are not set
		// and keep the previous row's text.
		if(view == null)
		{ 
			view =  LayoutInflater.from(context).inflate(R.layout.ipo_listed_section_list_item, null);
		}
		
		ttlTextView labelStockName = (ttlTextView)view.findViewById(R.id.label_stock_name);
		ttlTextView labelStockCode = (ttlTextView)view.findViewById(R.id.label_stock_code);
		ttlTextView labelListingDate = (ttlTextView)view.findViewById(R.id.label_listing_date);
		ttlTextView labelConfirmPrice = (ttlTextView)view.findViewById(R.id.label_confirm_price);
		
		IpoSectionListItem item = this.getItem(index);
		
		if(item != null && item.getIpoOverView() != null)
		{
			IPOStockCType ipoStock = item.getIpoOverView();
			
			labelStockCode.setText(ipoStock.getInstrumentID());
			labelStockName.setText(ipoStock.getInstrumentName(LanguageManager.getInstance().getCurrentLanguageID()));
			// Listing dates show in yyyy-MM-dd form, or as "-" when Utils.isNullOrEmpty finds
			// none; the price uses the inherited priceFormat.
			if (!Utils.isNullOrEmpty(ipoStock.getListingDate()))
				labelListingDate.setText(DateUtils.formatDate(ipoStock.getListingDate(), "yyyy-MM-dd"));
			else
				labelListingDate.setText("-");
			labelConfirmPrice.setText(FormatManager.PriceQtyFormatter.formatPrice(ipoStock.getConfirmedPrice(), this.priceFormat));
		}
		
		labelStockName.setTextColorRscID("sys_value_text_font_color");
		labelStockCode.setTextColorRscID("sys_value_text_font_color");
		labelListingDate.setTextColorRscID("sys_value_text_font_color");;
		labelConfirmPrice.setTextColorRscID("sys_value_text_font_color");

		ttlLinearLayout iplListedRowLinearLayout = (ttlLinearLayout)view.findViewById(R.id.ipo_listed_row_LinearLayout);
		iplListedRowLinearLayout.onThemeChanged();

		return view;
	}
	
	public void sortValueDesc(int type)
	{
		// The key is stored before sorting, so getCurrentSortType reports it even if sorting
		// throws and the exception is only printed.
		this.sortType = type;
		
		try
		{
			List<Pair<AmazingSectionHeaderInfo, List<IpoSectionListItem>>> items = this.getSectionItems();	
			if(items != null)
			{
				for(int i=0; i<items.size(); i++)
				{
					List<IpoSectionListItem> curItems = items.get(i).second;
					// Each section's list is sorted in place, and notifyDataSetChanged then
					// redraws the rows.
					Collections.sort(curItems, new ListedComparator(type));
				}
				
				this.notifyDataSetChanged();
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	final class ListedComparator implements Comparator<IpoSectionListItem> 
	{	
		private int sortKey = 253;
		
		public ListedComparator(int key)
		{
			this.sortKey = key;
		}

		@Override
		public int compare(IpoSectionListItem one, IpoSectionListItem another) 
		{
			// The arguments are swapped into compareTo. Traced with key 253 and one listed earlier
			// than another: another's date compared to one's is positive, so one goes after it,
			// which gives newest first. If one has no date, another's Date.compareTo(null) throws
			// and the catch returns 1, so one also goes last.
			return another.compareTo(one, sortKey, "LISTED");
		}
	}
}
