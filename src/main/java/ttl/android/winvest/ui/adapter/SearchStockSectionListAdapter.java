/*
 * Turns a stock search result into a sectioned list view with one section per stock type, and
 * handles taps on rows and on each row's action button. addSearchStocks groups the responses into
 * stocksByType, then buildSearchSections hands the groups to the base adapter as header/list
 * pairs. The base adapter then calls getAmazingView, which binds each row and registers this
 * adapter as click listener for both the row and its button. The search mode given to the
 * constructor decides whether the button adds a shortcut, toggles a favorite or is hidden. Row
 * taps go to an OnAfterSearchStockListener, which callers must register with
 * setOnAfterSearchStockListener.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.StockSearchInfoResp;
import ttl.android.winvest.mvc.controller.market.MarketQuoteController;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.SearchStockActivity;

public class SearchStockSectionListAdapter extends BaseAmazingSectionListViewAdapter<SearchStockSectionkListItem> implements View.OnClickListener{
	
	/**
	 * Supplies the market ID used for favorites and the language used for stock names.
	 */
	private WinvestPreferenceManager preferenceManager=null;
	private OnAfterSearchStockListener onAfterSearchStockListener = null;
	
	/**
	 * Groups of items keyed by stock type, emptied and rebuilt on every addSearchStocks call.
	 */
	private Map<String, List<SearchStockSectionkListItem>> stocksByType = new HashMap<String, List<SearchStockSectionkListItem>>();
	/**
	 * Set once by the constructor; it controls the button's visibility, label, color and click
	 * behavior.
	 */
	private String searchMode = SEARCH_STOCK_NULL;
	
	public final static String SEARCH_STOCK_ADD = "A";
	public final static String SEARCH_STOCK_FAVORITE = "F";
	public final static String SEARCH_STOCK_NULL = "N";

	//***********************************************************************************
	//Interface
	//***********************************************************************************
	public interface OnAfterSearchStockListener{
		/**
		 * Called on a row tap with the tapped item's instrument code and market ID.
		 */
		public void OnAfterSearchStock(String instCode,MarketID marketID);
	}

	
	/**
	 * The header and content layout IDs tell the base adapter which child views hold the section
	 * header and the row content.
	 */
	public SearchStockSectionListAdapter(Context context,String flag) {
		super(context);
		preferenceManager=WinvestPreferenceManager.getInstance();
		this.setSectionHeaderLayoutID(R.id.stock_search_table_selection_title_LinearLayout);
		this.setSectionContentLayoutID(R.id.searchStockRowLayout);
		this.searchMode = flag;
	}
	
	/**
	 * key: StockType
	 * value: SearchStockSectionkListItem
	 * @param stocks
	 */
	public void addSearchStocks(List<StockSearchInfoResp> stocks)
	{
		// Both the local groups and the base adapter's items are cleared first, so a null or empty
		// list leaves the view empty instead of showing the previous results.
		stocksByType.clear();
		this.removeAll();

		if (stocks != null && stocks.size() > 0) {
			
			// organize stocks by stockType
			for(StockSearchInfoResp stock : stocks)
			{
				// Responses with a null or empty symbol are skipped and never appear in any
				// section.
				if(!Utils.isNullOrEmpty(stock.getSymbol())){
					
					SearchStockSectionkListItem ss = new SearchStockSectionkListItem();
					ss.setInstrument(stock);
					String stockType = stock.getStockType();
	
					if( stocksByType.containsKey(stockType) )
					{
						List<SearchStockSectionkListItem> stks = stocksByType.get(stockType);
						// If an equal item is already in the group, the old one is removed and the
						// new one appended, so the latest response wins and moves to the end of
						// its group.
						if( stks.contains(ss) )
						{
							// remove old object
							stks.remove(ss);
							
							// add new object
							stks.add(ss);
						}
						else
						{
							stks.add(ss);
						}
					}// if stockType exists
					else
					{
							List<SearchStockSectionkListItem> stks = new ArrayList<SearchStockSectionkListItem>();
							
							stks.add(ss);
							
							// The first item of a new stock type starts that type's group.
							stocksByType.put(stockType, stks);
					}
				}
			}
			
			// Sections are built only once every response has been grouped.
			buildSearchSections();
		}
	}
	
	private void buildSearchSections()
	{
		List<Pair<AmazingSectionHeaderInfo, List<SearchStockSectionkListItem>>> result = new ArrayList<Pair<AmazingSectionHeaderInfo,List<SearchStockSectionkListItem>>>();

		if(stocksByType == null) 
			return;
		
		LanguageManager lm = LanguageManager.getInstance();
		
		// build one section per stockType, titled with its result count
		for (Map.Entry<String, List<SearchStockSectionkListItem>> s : stocksByType.entrySet())
		{
			String stockType = s.getKey();
			String stockCount = Utils.trim(s.getValue().size());
			String resultLang = lm.getLabel("label_result");
			// The header text keeps only the count and the localized result label; for example a
			// group of 3 items with the label "results" gives "( 3 results)". Sections follow
			// HashMap iteration order, which is not the order of the input.
			stockType = "( " + stockCount + " " + resultLang + ")";
			
			List<SearchStockSectionkListItem> values = s.getValue();
			result.add(new Pair<AmazingSectionHeaderInfo, List<SearchStockSectionkListItem>>(new AmazingSectionHeaderInfo(stockType), values));
		}
		
		this.addItems(result);
	}

	//***********************************************************************************
	//Interface OnClickListener 
	//***********************************************************************************
	@Override
	public void onClick(View v) {

		// The row view and its button both use this listener and are told apart by view ID.
		switch (v.getId()) {
		case R.id.search_stock_item_layuout:
			if(this.onAfterSearchStockListener != null){
				// The tag is the row item set in getAmazingView.
				SearchStockSectionkListItem item = (SearchStockSectionkListItem) v.getTag();
				this.onAfterSearchStockListener.OnAfterSearchStock(item.getInstrumentCode(),item.getMarketID());
			}
			break;
		case R.id.txtAddShortcut:
			SearchStockSectionkListItem row = (SearchStockSectionkListItem)v.getTag();
			if(row == null) return;
			
			StockSearchInfoResp stock = row.getInstrument();
			
			if (stock==null||Utils.isNullOrEmpty(stock.getSymbol()))	return;
			// In add mode the symbol and its market become a shortcut, and the search screen
			// closes if this adapter belongs to a SearchStockActivity.
			if( SEARCH_STOCK_ADD.equalsIgnoreCase(searchMode) )
			{
				Winvest.getInstance().addStockShortcut(stock.getSymbol(), stock.getMarketID(), true);
				
				if (this.context instanceof SearchStockActivity) {
					((SearchStockActivity)this.context).finish();
				}
			}
			else if( SEARCH_STOCK_FAVORITE.equalsIgnoreCase(this.searchMode) )
			{
				// In favorite mode the tap toggles the symbol in the favorite list of the market
				// from preferences, not the stock's own market, and recolors the button to match.
				ttlTextView textView = (ttlTextView)v;
				String symbol = stock.getSymbol();
				// 0 means nothing changed, 1 means the symbol was removed and 2 means it was added
				// and saved; the value is passed to the watchlist adjust task.
				int callSource = 0;
				
				// check if favorite list contains symbol
				if (RuntimeData.getInstance().containsFavorite(preferenceManager.getMarketID(), symbol))
				{	// if favorite list contains symbol, remove symbol and set button label to enable.
					RuntimeData.getInstance().removeFavoriteInstrument(preferenceManager.getMarketID(), symbol);
					textView.setTextColorRscID("market_add_watch_enable_font_color");
					callSource = 1;
				}
				else
				{	// if favorite list does not contain symbol, add symbol and set button label to disable.
					List<String> favs = RuntimeData.getInstance().getFavoriteInstrumentCodes(preferenceManager.getMarketID());
					favs.add(symbol);
					boolean saveIsSucc = RuntimeData.getInstance().saveFavoriteInstrumentList(preferenceManager.getMarketID(), favs);
					// When the save fails the button keeps the "enable" color and callSource stays
					// 0.
					if (!saveIsSucc)
					{
						textView.setTextColorRscID("market_add_watch_enable_font_color");
					}
					else
					{
						textView.setTextColorRscID("market_add_watch_disable_font_color");
						callSource = 2;
					}
				}			
				// refresh listview
				this.notifyDataSetChanged();
				// The watchlist adjust task runs only when the market data name equals "Luso",
				// ignoring case, and it still runs with callSource 0 after a failed save.
				String marketDataName = Winvest.getInstance().getMarketDataInfo().getMarketDataName();
				if(marketDataName.equalsIgnoreCase("Luso"))
				{
					// sync the watch list change with the market data server
					MarketQuoteController marketQuoteController = new MarketQuoteController();
					marketQuoteController.getLusoWatchlistAdjustTask(this.preferenceManager.getMarketID(), symbol,callSource).execute();
				}
			}
		default:
			break;
		}
	}

	//***********************************************************************************
	//set
	//***********************************************************************************
	public void setOnAfterSearchStockListener(
			OnAfterSearchStockListener onAfterSearchStockListener) {
		this.onAfterSearchStockListener = onAfterSearchStockListener;
	}


	//***********************************************************************************
	//@Override
	//***********************************************************************************
	@Override
	public final void bindSectionHeader(View view, final int position,final boolean displaySectionHeader) {
		
		// The header area is shown only for a row that starts a section and is hidden for every
		// other row.
		if (displaySectionHeader) {
			
			view.findViewById(getSectionHeaderLayoutID()).setVisibility(View.VISIBLE);

            TextView  titleTextView = (TextView) view.findViewById(R.id.label_stock_type);
            
            AmazingSectionHeaderInfo sectionHeaderInfo = null;
            // The base adapter maps the list position to a section index; -1 means no section, and
            // the title is then left as it was.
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
	}
	
	@Override
	 public void configurePinnedHeader(View header, int position, int alpha) {
        // This fills the header pinned at the top while scrolling, using the header variant of the
        // section lookup; alpha is not used.
        TextView title = (TextView) ((ttlLinearLayout)header).findViewById(R.id.label_stock_type);
        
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
		// A recycled view is reused, so every field below is reset for the current row.
		if(convertView==null){
			view=LayoutInflater.from(context).inflate(R.layout.search_stock_item, null);
		}else{
			view=convertView;
		}
		
		 view.setFocusable(true);
		 view.setClickable(true);
		 
		 ttlTextView stockCodeTxt =(ttlTextView) view.findViewById(R.id.label_stock_code);
		 ttlTextView stockNameTxt=(ttlTextView) view.findViewById(R.id.label_stock_name);
		 ttlTextView addShortcutTxt=(ttlTextView) view.findViewById(R.id.txtAddShortcut);

		// The button is hidden in null mode; INVISIBLE keeps its space, so rows line up in every
		// mode.
		addShortcutTxt.setVisibility(SEARCH_STOCK_NULL != this.searchMode ? View.VISIBLE : View.INVISIBLE);

		 SearchStockSectionkListItem row = getItem(position);
		 // A row without an instrument or symbol keeps the texts and listeners of the recycled
		 // view.
		 if (row != null && row.getInstrument()!=null) {
			 StockSearchInfoResp stock = row.getInstrument();
			 if(!Utils.isNullOrEmpty(stock.getSymbol())){
				 //update UI
				 stockCodeTxt.setText(stock.getSymbol());
				 
				 stockNameTxt.setText(stock.getNameByLanguage(preferenceManager.getLanguage()));
				 
				 //set up listener
				 view.setTag(row);
				 // Tagging the view and the button with the row lets onClick find the tapped item.
				 view.setOnClickListener(this);
				 
				 addShortcutTxt.setTag(row);
				 addShortcutTxt.setOnClickListener(this);
				 
				 //set button text
				 if( SEARCH_STOCK_ADD.equalsIgnoreCase(this.searchMode) )
				 {
					 addShortcutTxt.setLabelID("label_add_shortcut");
					 addShortcutTxt.setTextColorRscID("sys_top_header_stock_search_font_color");
				 }
				 else if( SEARCH_STOCK_FAVORITE.equalsIgnoreCase(this.searchMode) )
				 {
					 addShortcutTxt.setLabelID("label_watch_list");
					 String symbol = stock.getSymbol();
					 // The color shows whether the symbol is already a favorite for the preference
					 // market and uses the same two colors that onClick switches between.
					 if (RuntimeData.getInstance().containsFavorite(preferenceManager.getMarketID(), symbol))
					 {	// if favorite list contains symbol, set button label to disable
						 addShortcutTxt.setTextColorRscID("market_add_watch_disable_font_color");
					 }
					 else
					 {	// if favorite list does not contain symbol, set button label to enable
						 addShortcutTxt.setTextColorRscID("market_add_watch_enable_font_color");
					 }
				 }
				 // The theme and language are applied only after the label and color IDs are set,
				 // so the button picks up the new values.
				 addShortcutTxt.onThemeChanged();
				 addShortcutTxt.changeLanguage();
			 }
		 }
		return view;
	}
}
