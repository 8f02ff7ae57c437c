/*
 * Groups IPO subscription records into list sections, first by market and then by currency, and
 * draws each record as a row showing its price range, applied quantity, entitlement reference,
 * input date and a status button. addIposToList rebuilds the grouping from scratch and hands the
 * finished nested map to the base section adapter through addItems. getAmazingView fills one row
 * from the item at a position. sortValueDesc stores the chosen sort type and re-sorts every
 * section's list in place with StatusComparator, then asks the list to redraw.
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
import ttl.android.view.ttlButton;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.IPOStockCType;
import ttl.android.winvest.pub.R;

public class IpoSectionStatusListAdapter extends BaseOrderSectionListViewAdapter<IpoSectionListItem> {

	/**
	 * Market, then currency ID, then the items in that section. The same map is reused across
	 * calls and is cleared at the start of each addIposToList.
	 */
	private Map<MarketID, Map<String, List<IpoSectionListItem>>> itemsByMarketAndCurrency;
	
	private Winvest winvest;
	/**
	 * Last sort type passed to sortValueDesc, exposed through getCurrentSortType; it starts at 253
	 * before any sort is requested.
	 */
	private int sortType = 253;
	
	public IpoSectionStatusListAdapter(Context context) {
		super(context);
		
		winvest = Winvest.getInstance();
		itemsByMarketAndCurrency = new HashMap<MarketID, Map<String, List<IpoSectionListItem>>>();
		
		setSectionHeaderLayoutID(R.id.table_market_selection_title_LinearLayout);
		setSectionContentLayoutID(R.id.firstLayout);
	}

	public int getCurrentSortType() {
		return this.sortType;
	}
	
	public void addIposToList(List<IPOStockCType> iposList) {
		
		//Clear previously grouped IPOs
		itemsByMarketAndCurrency.clear();
		
		// For a null or empty list the map stays cleared and addItems is not called, so the base
		// adapter is given no new data.
		if(iposList != null && iposList.size() > 0) {
			for(IPOStockCType ipo : iposList) {
				IpoSectionListItem ipoInSectionListItem = new IpoSectionListItem();
				ipoInSectionListItem.setIPOSubscribedStatus(ipo);
				
				MarketID marketID = MarketID.getMarketIDbyName(ipo.getMarketID());
				String currencyID = ipo.getCurrencyID();
				
				if(itemsByMarketAndCurrency.containsKey(marketID)){
					Map<String, List<IpoSectionListItem>> ipoListByCurrency = itemsByMarketAndCurrency.get(marketID);
					if (ipoListByCurrency.containsKey(currencyID)) {
						List<IpoSectionListItem> ipoList = ipoListByCurrency.get(currencyID);
						// contains and remove rely on IpoSectionListItem.equals. A record equal to
						// one already grouped replaces it and moves to the end: records A, B, A'
						// where A' equals A leave the list as B, A'.
						if (ipoList.contains(ipoInSectionListItem)) {
							ipoList.remove(ipoInSectionListItem);
							ipoList.add(ipoInSectionListItem);
						} else {
							ipoList.add(ipoInSectionListItem);
						}
					} else {
						List<IpoSectionListItem> ipoList = new ArrayList<IpoSectionListItem>();
						ipoList.add(ipoInSectionListItem);
						
						ipoListByCurrency.put(currencyID, ipoList);
					}
				} else {
					Map<String, List<IpoSectionListItem>> ipoListByCurrency = new HashMap<String, List<IpoSectionListItem>>();
					
					List<IpoSectionListItem> ipoList = new ArrayList<IpoSectionListItem>();
					ipoList.add(ipoInSectionListItem);
					ipoListByCurrency.put(currencyID, ipoList);
					
					itemsByMarketAndCurrency.put(marketID, ipoListByCurrency);
				}
				
			}
			// Runs once, after every record is grouped, so the base adapter receives the whole map
			// in one call.
			addItems(itemsByMarketAndCurrency);
		}
	}
	
	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; only a missing one is inflated, without a parent.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.ipo_section_status_list_item, null);

		ttlTextView stockCodeLabel 		= (ttlTextView) convertView.findViewById(R.id.label_stock_code);
		ttlTextView stockNameLabel 		= (ttlTextView) convertView.findViewById(R.id.label_stock_name);
		ttlTextView offerPriceValue 	= (ttlTextView) convertView.findViewById(R.id.label_offer_price_value);
		ttlTextView qtyValue 			= (ttlTextView) convertView.findViewById(R.id.label_qty_value);
		ttlTextView refNoValue 			= (ttlTextView) convertView.findViewById(R.id.label_ref_no_value);
		ttlTextView dateValue 			= (ttlTextView) convertView.findViewById(R.id.label_date);
		ttlButton 	btnStatus			= (ttlButton) convertView.findViewById(R.id.btnInputOnly);
		
		ttlTextView refNo 				= (ttlTextView) convertView.findViewById(R.id.label_ref_no);
		ttlTextView offerPrice 			= (ttlTextView) convertView.findViewById(R.id.label_offer_price);
		ttlTextView qty 				= (ttlTextView) convertView.findViewById(R.id.label_qty);
		
		IpoSectionListItem ipoSectionItem = getItem(position);
		
		// When the item or its status record is null, none of the text is set and only the colour
		// and theme steps below run.
		if (ipoSectionItem != null && ipoSectionItem.getIPOSubscribedStatus() != null) {
			IPOStockCType ipo = ipoSectionItem.getIPOSubscribedStatus();
			
			stockCodeLabel.setText(ipo.getInstrumentID());
			stockNameLabel.setText(ipo.getInstrumentName(LanguageManager.getInstance().getCurrentLanguageID()));
			// Shown as "min-max", with both ends formatted through the base adapter's priceFormat.
			offerPriceValue.setText(FormatManager.PriceQtyFormatter.formatPrice(ipo.getMinOfferPrice(), priceFormat) + "-" + FormatManager.PriceQtyFormatter.formatPrice(ipo.getMaxOfferPrice(), priceFormat));
			qtyValue.setText(FormatManager.PriceQtyFormatter.formatQty(ipo.getAppliedQty()));
			refNoValue.setText(ipo.getEntitlementID());
			// A null or empty input date is shown as "-".
			dateValue.setText(Utils.isNullOrEmpty(ipo.getInputDate())? "-" : DateUtils.formatDate(ipo.getInputDate(), "yyyy-MM-dd HH:mm:ss"));
			// Status letters I, H, D, X and W each pick a label ID. Any other value sets no label,
			// so the button keeps whatever label it already had.
			String status = ipo.getStatus();
			
			refNo.changeLanguage();
			offerPrice.changeLanguage();
			qty.changeLanguage();
		
			//Btn Status visibility
			btnStatus.setVisibility(View.VISIBLE);
			//Btn Status set label
			if("I".equals(status)){
				btnStatus.setLabelID("label_input_only");
			} else if("H".equals(status)){
				btnStatus.setLabelID("label_hold_only");
			} else if("D".equals(status)){
				btnStatus.setLabelID("label_allotted_only");
			} else if("X".equals(status)){
				btnStatus.setLabelID("label_cancelled_only");
			} else if("W".equals(status)){
				btnStatus.setLabelID("label_deducted_only");
			}
			// Called after setLabelID so the newly chosen label is shown in the current language.
			btnStatus.changeLanguage();
			btnStatus.setBackgroundColorRscID("ipo_status_color");
		}
		
		// Colours are applied on every call, whether or not the item was present.
		stockCodeLabel.setTextColorRscID("sys_value_text_font_color");
		stockNameLabel.setTextColorRscID("sys_value_text_font_color");
		offerPriceValue.setTextColorRscID("sys_value_text_font_color");
		qtyValue.setTextColorRscID("sys_value_text_font_color");
		refNoValue.setTextColorRscID("sys_value_text_font_color");
		dateValue.setTextColorRscID("sys_value_text_font_color");
		
		refNo.setTextColorRscID("sys_label_text_font_color");
		offerPrice.setTextColorRscID("sys_label_text_font_color");
		qty.setTextColorRscID("sys_label_text_font_color");

		// The whole row gets its theme and language refresh last, after all resource IDs above are
		// set.
		ttlLinearLayout ipoInfoLayout = (ttlLinearLayout) convertView.findViewById(R.id.ipo_status_row_LinearLayout);
		ipoInfoLayout.onThemeChanged();
		ipoInfoLayout.changeLanguage();
		return convertView;
	}

	/**
	 * Sorts each section's list in place and does not reorder the sections themselves. Any
	 * exception is printed and swallowed, which skips notifyDataSetChanged; a null section list
	 * also skips it.
	 */
	public void sortValueDesc(int sortType) {
		this.sortType = sortType;
		
		try {
			List<Pair<AmazingSectionHeaderInfo, List<IpoSectionListItem>>> sectionItems = getSectionItems();
			
			if (sectionItems != null) {
				for (int i = 0; i < sectionItems.size(); i++) {
					Collections.sort(sectionItems.get(i).second, new StatusComparator(sortType));
				}
				notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the items in swapped order, so lists come out in descending order of
	 * IpoSectionListItem.compareTo on the "STATUS" key under the given sort type.
	 */
	final class StatusComparator implements Comparator<IpoSectionListItem> {
		/**
		 * The 253 default is always overwritten by the constructor.
		 */
		private int sortType = 253;

		@Override
		public final int compare(IpoSectionListItem box1, IpoSectionListItem box2) {
			return box2.compareTo(box1, sortType, "STATUS");
		}

		public StatusComparator(int sortType) {
			this.sortType = sortType;
		}
	}
}
