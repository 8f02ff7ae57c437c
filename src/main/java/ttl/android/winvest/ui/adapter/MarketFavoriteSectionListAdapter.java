/*
 * Adapts a list of favourite quotes to a sectioned list. It groups quotes by market and then by
 * currency, binds each row's code, name, last price and change, and routes taps to a listener or
 * to an order screen. When the market data source is named "AAStock" and the streaming library is
 * logged on, a watch-list request polls the symbols in symbolList on a background thread. Each
 * response goes through quoteRequestDidResponse to mRefreshPriceHandler, which matches the
 * streamed symbol to both a stored item and a visible row before redrawing that row. Row order
 * within a section is saved to RuntimeData under market_currency_symbol keys, and those keys are
 * read back when favourites are loaded.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valletro.datafeed.AAWatchListRequest;
import com.valletro.datafeed.listener.AAWatchListRequestListener;
import com.valletro.model.AAWatchListData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.AmazingListView;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.custom_control.AnimListItemLayout;
import ttl.android.winvest.custom_control.MarketFavoriteAnimItemLayout;
import ttl.android.winvest.custom_control.ttlDragSectionRefreshListView;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.model.MarketDataInfo;
import ttl.android.winvest.ui.common.model.OrderParamInfo;

/**
 * The Class is data adapter between ttlSectionListView and Favorite data
 * instrument table.
 */
public class MarketFavoriteSectionListAdapter extends
		BaseOrderSectionListViewAdapter<MarketFavoriteSectionListItem> implements
		AAWatchListRequestListener, View.OnClickListener, IAnimListItemAdapter{
	/**
	 * The four constants form two groups: NORMAL_MODE and EDIT_MODE are displayMode values, while
	 * the two PRICE_ constants are priceMode values. Only NORMAL_MODE and PRICE_PERCENT_MODE are
	 * tested by name, so any other displayMode acts as edit mode and any other priceMode shows the
	 * absolute change.
	 */
	public static final int NORMAL_MODE = 1025;
	public static final int EDIT_MODE = 1026;
	public static final int PRICE_CHANGE_MODE = 1027;
	public static final int PRICE_PERCENT_MODE = 1028;
	private int displayMode = NORMAL_MODE;
	private int priceMode = PRICE_CHANGE_MODE;
	/**
	 * Receives deletions, item taps and price-label taps from onClick; every call is null-guarded,
	 * so the adapter runs without a listener.
	 */
	private IMarketFavoriteListListener favoriteListener;
	/**
	 * In a non-normal mode it is set to each row as that row is bound, so it holds the last bound
	 * row. It is cleared when a normal-mode rebind of that same view restores big text, or when a
	 * deleted item's stored position equals getCount().
	 */
	private AnimListItemLayout currentAnimItem;
	private Winvest winvest = Winvest.getInstance();
	/**
	 * Grouped first by market, then by currency. The map is cleared by addFavoriteItems before
	 * the new sections are built.
	 */
	private Map<MarketID, Map<String, List<MarketFavoriteSectionListItem>>> favoriteSections = new HashMap<MarketID, Map<String, List<MarketFavoriteSectionListItem>>>();
	/**
	 * findItemView and the btnFDel reset loop walk this view's attached children; while it is
	 * null, findItemView returns null and mRefreshPriceHandler skips every streamed quote.
	 */
	private ttlDragSectionRefreshListView parentListView;
	/**
	 * Overwritten on every getAmazingView call, so it refers to the change label of whichever row
	 * was bound last.
	 */
	private ttlTextView priceChangeView;
	/** The market data info. */
	private MarketDataInfo marketDataInfo;
	/**
	 * Supplies skin drawables by resource name for row backgrounds and for the rise/fall
	 * background of the change label.
	 */
	private ImageCache imageCache;
	/**
	 * The constructor passes this list to the watch request, and startAAAAWatchRequest passes it
	 * again. addFavoriteItems clears and refills it, and the addItems override appends to it; a
	 * Vector's methods are synchronized, so the background start thread and the UI thread can both
	 * touch it.
	 */
	List<String> symbolList = new Vector<String>();
	/**
	 * The first successful response is always drawn, even with the streaming preference off; after
	 * that, a non-streaming preference makes the next response stop the request instead.
	 */
	private boolean firstResponse = true;
	/**
	 * Gates the order-launch and item-tap branches of onClick. onClick sets it back to true at the
	 * end, so a false from setOnClickItemEnable suppresses only the next tap.
	 */
	private boolean onClickEnabled = true;
	private boolean isPausedFromOnResume = false;
	/**
	 * A value of 0 means not yet captured; getAmazingView takes both sizes, in pixels, from the
	 * first bound row and reapplies them on every bind.
	 */
	private float codeTextSize = 0;
	private float nameTextSize = 0;

	/**
	 * The header and content layout ids tell the base class which inner layouts make up a section
	 * header and a row. watchListRequest is created only when the data source name equals
	 * "AAStock" ignoring case; start and stop test the same name before touching it.
	 */
	public MarketFavoriteSectionListAdapter(Context context, int displayMode) {
		super(context);
		this.context = context;
		this.setSectionHeaderLayoutID(R.id.table_market_selection_title_LinearLayout);
		this.setSectionContentLayoutID(R.id.LinearLayoutMarketRowDetails);
		this.displayMode = displayMode;
		marketDataInfo = winvest.getMarketDataInfo();
		if (marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock")) {
			watchListRequest = new AAWatchListRequest(context, symbolList);
			watchListRequest.setAAWatchListRequestListener(this);
		}
		this.imageCache = new ImageCache(context.getApplicationContext());
	}
	
	public void setParentListView(ttlDragSectionRefreshListView listView) {
		parentListView = listView;
	}

	/**
	 * Get current display mode
	 */
	public int getDisplayMode() {
		return displayMode;
	}

	/**
	 * Set price display mode.
	 */
	public void setPriceMode(int mode) {
		this.priceMode = mode;
	}

	/**
	 * Gets current price mode
	 */
	public int getPriceMode() {
		return this.priceMode;
	}

	/**
	 * Add Favorites items into adapter
	 * 
	 * @param favoriteItems
	 */
	public void addFavoriteItems(List<StockQuoteInfoResp> favoriteItems) {
		// remove all current items
		this.removeAllItems();
		// The base items and the section map are both emptied first, so a null or empty argument
		// leaves an empty adapter; symbolList is cleared only inside the non-empty branch.
		favoriteSections.clear();

		// add all favorite items into adapter
		if ((favoriteItems != null) && (favoriteItems.size() > 0)) {
			// clear
			symbolList.clear();
			for (StockQuoteInfoResp currentFavItem : favoriteItems) {
				symbolList.add(currentFavItem.getSymbol());
				MarketFavoriteSectionListItem favoriteItem = new MarketFavoriteSectionListItem();

				MarketID marketID = currentFavItem.getMarketID();
				// When the quote carries a null or empty currency, the market's default currency
				// code is used instead, and that code becomes both the section key and part of the
				// sequence key.
				String currencyCode = Utils.isNullOrEmpty(currentFavItem
						.getCurrency()) ? marketID.getCurrencyCode()
						: currentFavItem.getCurrency();
				favoriteItem.setCurrency(currencyCode);
				favoriteItem.setMarketID(marketID);
				favoriteItem.setInstrumentCode(currentFavItem.getSymbol());
				favoriteItem.setInstrumentName(currentFavItem.getDesp());
				favoriteItem.setLastPrice(currentFavItem.getLastPrice());
				favoriteItem.setPriceChange(currentFavItem.getPriceChange());
				favoriteItem.setPricePercentChange(currentFavItem
						.getPricePercentChange());
				favoriteItem.setFavoriteInstrument(currentFavItem);
				favoriteItem.setStockPosition(currentFavItem.getPosition());
				
				// Set adapter item index
				String key = marketID.getCode() + "_" + currencyCode + "_"
						+ currentFavItem.getSymbol();
				// The key has the same market_currency_symbol form that updateListSequence saves,
				// for example market code M, currency C and symbol S give "M_C_S". The item
				// therefore gets back the index recorded for it within its section.
				Integer adapterIndex = RuntimeData.getInstance()
						.getMarketFavoriteSequenceBy(key);
				favoriteItem.setAdapterItemIndex(adapterIndex);

				// put it into map group, keyed by market and then by currency
				MarketID market = favoriteItem.getMarketID();
				String currency = favoriteItem.getCurrency();
				if (favoriteSections.containsKey(market)) {
					Map<String, List<MarketFavoriteSectionListItem>> sections = favoriteSections
							.get(market);
					if (sections.containsKey(currency)) {
						List<MarketFavoriteSectionListItem> items = sections
								.get(currency);
						// contains and remove use the item's equals. When an equal item is already
						// in the section, the old entry is dropped and the new one appended, so a
						// later duplicate replaces the earlier one and moves to the end.
						if (items.contains(favoriteItem)) {
							items.remove(favoriteItem);
							items.add(favoriteItem);
						} else {
							items.add(favoriteItem);
						}
					} else {
						List<MarketFavoriteSectionListItem> items = new ArrayList<MarketFavoriteSectionListItem>();
						items.add(favoriteItem);
						sections.put(currency, items);
					}

				} else {
					// create a new section
					Map<String, List<MarketFavoriteSectionListItem>> sections = new HashMap<String, List<MarketFavoriteSectionListItem>>();
					// create a new item list
					List<MarketFavoriteSectionListItem> items = new ArrayList<MarketFavoriteSectionListItem>();
					// put the item into the list
					items.add(favoriteItem);
					// put the item list into section
					sections.put(currency, items);
					// add the section into sections
					favoriteSections.put(market, sections);
				}
			}
			// add all sections into the adapter
			this.addItems(favoriteSections);
		}
	}

	/**
	 * Takes the sections of another adapter, as the display and price mode toggles do; their
	 * instrument codes join the symbols the watch polls, and the sections the map the streamed
	 * prices are matched in.
	 */
	@Override
	public void addItems(List<Pair<AmazingSectionHeaderInfo, List<MarketFavoriteSectionListItem>>> items) {
		super.addItems(items);
		for (Pair<AmazingSectionHeaderInfo, List<MarketFavoriteSectionListItem>> section : items) {
			// A market seen for the first time gets an empty currency map before its section is
			// stored.
			if (!favoriteSections.containsKey(section.first.getMarketID())) {
				favoriteSections.put(section.first.getMarketID(), new HashMap<String, List<MarketFavoriteSectionListItem>>());
			}
			// The section's own list object is stored, not a copy, so findFavoriteItem searches
			// the very list held in the pair.
			favoriteSections.get(section.first.getMarketID()).put(section.first.getCurrency(), section.second);
			for (MarketFavoriteSectionListItem item : section.second) {
				symbolList.add(item.getInstrumentCode());
			}
		}
	}

	/**
	 * Sorts each section's list in place and then redraws. If anything throws, the exception is
	 * printed and swallowed, and notifyDataSetChanged is skipped.
	 */
	public void sortListSequence() {
		try {
			List<Pair<AmazingSectionHeaderInfo, List<MarketFavoriteSectionListItem>>> listItems = this
					.getSectionItems();
			if (listItems != null) {
				int sectionSize = listItems.size();
				for (int i = 0; i < sectionSize; i++) {
					List<MarketFavoriteSectionListItem> sectionItems = listItems.get(i).second;
					SequenceComparator comparator = new SequenceComparator();
					Collections.sort(sectionItems, comparator);
				}
			}

			this.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A raw comparator that delegates to the item's own compareTo, so the ordering rule lives in
	 * MarketFavoriteSectionListItem.
	 */
	final class SequenceComparator implements Comparator {

		@Override
		public final int compare(Object object1, Object object2) {
			return ((MarketFavoriteSectionListItem) object1)
					.compareTo((MarketFavoriteSectionListItem) object2);
		}
	}
	
	/**
	 * A linear search over every market and currency that returns the first item whose code equals
	 * symbol, or null. HashMap iteration order is unspecified, so if one code sits in two
	 * sections, which match comes back is not fixed.
	 */
	private MarketFavoriteSectionListItem findFavoriteItem(String symbol) {
		try {
			if (favoriteSections != null) {
				Set<MarketID> markets = favoriteSections.keySet();
				for (MarketID market : markets) {
					Map<String, List<MarketFavoriteSectionListItem>> sections = favoriteSections
							.get(market);
					Collection<List<MarketFavoriteSectionListItem>> sectionList = sections
							.values();
					for (List<MarketFavoriteSectionListItem> items : sectionList) {
						for (MarketFavoriteSectionListItem item : items) {
							if (item.getInstrumentCode().equals(symbol)) {
								return item;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public View getAmazingView(int position, View convertView, ViewGroup parent){
		// A recycled row view is reused as it is; otherwise a new row is inflated without a
		// parent.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.market_favorite_list_item,null);
		}

		MarketFavoriteAnimItemLayout view = (MarketFavoriteAnimItemLayout) convertView
				.findViewById(R.id.LinearLayoutMarketRowDetails);
		// Registers the adapter with the row layout so the layout can call back
		// setCurrentAnimItem, changeAnimItemTextStyle and setOnClickItemEnable.
		view.setAnimListItemAdapter(this);

		ttlLinearLayout linearLayout_stock  = (ttlLinearLayout) convertView
				.findViewById(R.id.linearLayout_stock);
		ttlLinearLayout right_layout  = (ttlLinearLayout) convertView
				.findViewById(R.id.right_layout);
		priceChangeView = (ttlTextView) convertView.findViewById(R.id.priceChange);
		ttlButton btnDelete = (ttlButton) convertView
				.findViewById(R.id.btnDelete);
		ttlButton btnFDel = (ttlButton) convertView
				.findViewById(R.id.btnFDel);
		ttlImageView btnGrabber = (ttlImageView) convertView
				.findViewById(R.id.btnGrabber);
		btnFDel.setLabelID("label_delete");

		// Decided this button and label display or not
		int visibility = (NORMAL_MODE == displayMode) ? View.GONE
				: View.VISIBLE;
		btnDelete.setVisibility(visibility);
		btnGrabber.setVisibility(visibility);
		view.setAnimEnable(NORMAL_MODE == displayMode);
		
		if(NORMAL_MODE != displayMode) {
			setCurrentAnimItem(view);
		}

		ttlTextView label_stock_code = (ttlTextView) convertView
				.findViewById(R.id.label_stock_code);
		ttlTextView label_stock_name = (ttlTextView) convertView
				.findViewById(R.id.label_stock_name);
		TextView label_price_value = (ttlTextView) convertView
				.findViewById(R.id.label_price_value);
		convertView.findViewById(R.id.img_enter_order);

		label_stock_code.setTextColorRscID("sys_value_text_font_color");
		label_stock_name.setTextColorRscID("sys_value_text_font_color");
					
		try{			
			btnFDel.changeLanguage();
			
			MarketFavoriteSectionListItem item = getItem(position);
			if (item != null) {
				// Stores the row position on the item so the delete branch of onClick knows which
				// position to remove.
				item.setListPosition(position);
				label_stock_code.setText(item.getInstrumentCode());
				label_stock_name.setText(item.getInstrumentName());
				this.updatePriceChangeState(convertView, item);
				
				btnDelete.setTag(item);
				btnFDel.setTag(item);
				
				btnDelete.setOnClickListener(this);
				btnFDel.setOnClickListener(this);
				

				// In normal mode every tappable part carries the item as its tag and this adapter
				// as its listener, so a tap falls through to the default branch of onClick.
				// Outside normal mode only the two delete buttons are wired here.
				if (NORMAL_MODE == displayMode) {
					view.setTag(item);
					btnGrabber.setTag(item);
					label_stock_code.setTag(item);
					label_stock_name.setTag(item);
					label_price_value.setTag(item);
					linearLayout_stock.setTag(item);
					right_layout.setTag(item);

					btnGrabber.setOnClickListener(this);
					label_stock_code.setOnClickListener(this);
					label_stock_name.setOnClickListener(this);
					label_price_value.setOnClickListener(this);
					view.setOnClickListener(this);
					convertView.setOnClickListener(this);
					linearLayout_stock.setOnClickListener(this);
					right_layout.setOnClickListener(this);					
				}
			}
			convertView.setTag(item);
			
			//Theme Changed
			MarketFavoriteAnimItemLayout layout = (MarketFavoriteAnimItemLayout) convertView.findViewById(R.id.LinearLayoutMarketRowDetails);
			// Backgrounds are fetched from the image cache on every bind, so a skin change shows
			// up once rows are rebound.
			layout.setBackgroundDrawable(imageCache
					.getDrawable("market_info_favorite_bkg"));
			((ttlButton)convertView.findViewById(R.id.btnDelete)).setBackgroundDrawable(imageCache
					.getDrawable("button_x_drawable_selector"));
			((ttlImageView)convertView.findViewById(R.id.img_enter_order)).setBackgroundDrawable(imageCache
					.getDrawable("bringorder_drawable_selector"));
			((ttlButton)convertView.findViewById(R.id.btnFDel)).setBackgroundDrawable(imageCache
					.getDrawable("market_info_favorite_delete_drawable_selectorr"));
			((ttlImageView)convertView.findViewById(R.id.btnGrabber)).setBackgroundDrawable(imageCache
					.getDrawable("favorite_grabber_drawable_selector"));
			layout.onThemeChanged();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		// When a normal-mode rebind reaches the row recorded as animated, its text returns to full
		// size and the record is cleared.
		if(view.equals(currentAnimItem) && NORMAL_MODE == displayMode) {
			changeAnimItemTextStyle(AnimListItemLayout.CHANGETEXTSIZE_BIG, view);
			setCurrentAnimItem(null);
		}
		if(codeTextSize == 0) {
			codeTextSize = label_stock_code.getTextSize();
		}
		if(nameTextSize == 0) {
			nameTextSize = label_stock_name.getTextSize();
		}
		// Reapplied on every bind, so a recycled row that changeAnimItemTextStyle shrank gets its
		// normal size back.
		label_stock_code.setTextSize(TypedValue.COMPLEX_UNIT_PX, codeTextSize);
		label_stock_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
		
		return convertView;		
	}

	/**
	 * Set price change view style
	 * 
	 * @param currentView
	 *            the view in the row
	 * @param currentItem
	 *            the favoriteListItem
	 */
	private void updatePriceChangeState(View currentView,
			MarketFavoriteSectionListItem currentItem) {
		// Called from getAmazingView with the adapter's item and from mRefreshPriceHandler with a
		// fresh copy; it does nothing when either argument is null.
		if ((currentView != null) && (currentItem != null)) {
			try {
				ttlTextView tv_priceChange = (ttlTextView) currentView
						.findViewById(R.id.priceChange);
				TextView label_stock_code = (ttlTextView) currentView
						.findViewById(R.id.label_stock_code);
				TextView label_stock_name = (ttlTextView) currentView
						.findViewById(R.id.label_stock_name);
				TextView label_price_value = (ttlTextView) currentView
						.findViewById(R.id.label_price_value);
				ttlImageView img_enter_order = (ttlImageView) currentView
						.findViewById(R.id.img_enter_order);
				ttlButton btnFDel = (ttlButton) currentView
						.findViewById(R.id.btnFDel);				
			
				label_stock_name.setText(currentItem.getInstrumentName());
				label_price_value.setText(FormatManager.PriceQtyFormatter
						.formatPrice(currentItem.getLastPrice(),
								priceFormat));
				// The arrow is cleared first, so a recycled row that showed a rise shows no arrow
				// when the change is zero or null.
				tv_priceChange.setCompoundDrawables(null, null, null, null);
				int riseFallStatus = 0;
				boolean isRise = false;
				if (currentItem.getPriceChange() != null) {
					// compareTo ignores scale, so 0.00 counts as zero. For a change of -0.15, the
					// status is -1 and isRise is false, which selects the fall arrow, fall
					// background and fall colour. A null change leaves the status at 0 and keeps
					// whatever background the label already had.
					riseFallStatus = currentItem.getPriceChange().compareTo(
							BigDecimal.ZERO);
					isRise = riseFallStatus > 0;
					if (riseFallStatus != 0) {
						int imageMaskResId = WinvestPreferenceManager
								.getInstance().getRiseFallArrowImageRscIdBy(
										isRise);
						Drawable arrowDrawable = loadDrawable(imageMaskResId);
						arrowDrawable.setBounds(0, 0, arrowDrawable
								.getMinimumWidth(), arrowDrawable
								.getMinimumHeight());
						tv_priceChange.setCompoundDrawables(arrowDrawable,
								null, null, null);
					}
					String riseFallBackgroudRscIdBy1 = WinvestPreferenceManager
							.getInstance().getRiseFallBackgroudRscIdBy1(isRise);
					tv_priceChange
							.setBackgroundDrawable(imageCache.getDrawable(riseFallBackgroudRscIdBy1));
				}

				// A zero or null change uses the skin's neutral value colour; otherwise the
				// market's rise or fall colour is used, and both the price and the change labels
				// get it.
				int priceColor = 0;
				if (riseFallStatus == 0) {
					priceColor = SkinEngineManager.getInstance()
							.getColorByRscId("sys_value_text_font_color");
				} else {
					priceColor = WinvestPreferenceManager.getInstance()
							.getPriceChangeTextColorForMarketBy(isRise);
				}
				label_price_value.setTextColor(priceColor);
				tv_priceChange.setTextColor(priceColor);
				
				// Percent mode shows the stored percent string unchanged; otherwise the change is
				// formatted through PriceQtyFormatter, and a null change passes an empty string.
				if (priceMode == MarketFavoriteSectionListAdapter.PRICE_PERCENT_MODE) {
					tv_priceChange.setText(currentItem.getPricePercentChange());
				} else {
					String priceChange = (currentItem.getPriceChange() != null) ? currentItem
							.getPriceChange().toString()
							: "";
					tv_priceChange.setText(FormatManager.PriceQtyFormatter
							.formatPrice(priceChange, 3));
				}
				

				// Set tag and setOnClickListener to the child view
				tv_priceChange.setTag(currentItem);
				img_enter_order.setTag(currentItem);
				tv_priceChange.setOnClickListener(this);
				img_enter_order.setOnClickListener(this);
				
				// The captured sizes are restored only while the row's btnFDel is hidden.
				if(codeTextSize != 0 && btnFDel.getVisibility() == View.GONE) {
					label_stock_code.setTextSize(TypedValue.COMPLEX_UNIT_PX, codeTextSize);
				}
				if(nameTextSize != 0  && btnFDel.getVisibility() == View.GONE) {
					label_stock_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
				}
			} catch (Exception e) {
				Logr.e("****************************setpricechangestate*"
						+ e.toString());
			}
		}
	}

	/**
	 * To load drawable object by passing a resource id
	 * 
	 * @param resId
	 *            the resource id of which drawable
	 * @return the drawable object
	 */
	private Drawable loadDrawable(int resId) {
		// Returns null when the resource lookup throws.
		Drawable drawable = null;
		try {
			drawable = context.getResources().getDrawable(resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return drawable;
	}
	
	@Override
	public void onClick(View view) {
		// The view id picks the action: the two delete buttons, the order button, the change
		// label, or any other tagged part of the row.
		switch (view.getId()) {
		case R.id.btnDelete:
		case R.id.btnFDel:
			MarketFavoriteSectionListItem btnTagItem = (MarketFavoriteSectionListItem) view
					.getTag();
			if (btnTagItem != null) {
				if (currentAnimItem != null) {
					currentAnimItem.setBtFlag(true);
				}
				// This is the position stored when the row was last bound.
				int currentItemPosition = btnTagItem.getListPosition();
				if(currentItemPosition == this.getCount()) {
					setCurrentAnimItem(null);
				}
				// After the item is removed and the listener notified, updateListSequence rewrites
				// the saved indexes so they match the remaining rows.
				this.remove(btnTagItem, currentItemPosition);
				if (favoriteListener != null) {
					favoriteListener.notifyFavoriteChange(btnTagItem);
				}
				updateListSequence();
			}
			// After a btnFDel delete, every attached row hides its btnFDel and shows its change
			// label again.
			if(view.getId() == R.id.btnFDel && parentListView != null) {
				for(int i = 0; i<((AmazingListView)parentListView.getRefreshableView()).getChildCount(); i++) {
					View v = (View)((AmazingListView)parentListView.getRefreshableView()).getChildAt(i);
					View btnFDel = (ttlButton)v.findViewById(R.id.btnFDel);
					if(btnFDel != null) {
						btnFDel.setVisibility(View.GONE);
					}
					View rowPriceChange = v.findViewById(R.id.priceChange);
					if(rowPriceChange != null) {
						rowPriceChange.setVisibility(View.VISIBLE);
					}
				}
			}
			break;	
		case R.id.img_enter_order:
			MarketFavoriteSectionListItem tagItem = (MarketFavoriteSectionListItem) view
					.getTag();
			// Clicks must be enabled. A missing order parameter or a false placeOrder returns at
			// once, which leaves onClick before onClickEnabled is reset to true.
			if ((tagItem != null) && onClickEnabled) {
				OrderInfoResp order = new OrderInfoResp();

				MarketID marketID = tagItem.getMarketID();
				// With a null market the order is still built and launched, only without a market
				// ID.
				if(marketID != null){
					OrderParamInfo orderParamInfo = winvest
							.getOrderParamInfo(marketID.getCode());
					if (orderParamInfo == null) {
						return;
					} else {
						if (!orderParamInfo.getPlaceOrder()) {
							// Do nothing
							return;
						} else {
							order.setMarketID(tagItem.getMarketID().getCode());
						}
					}
				}
							
				order.setCurrencyID(tagItem.getCurrency());
				order.setInstrumentID(tagItem.getInstrumentCode());
				// A null last price is sent as the string "0"; the order is then wrapped in an
				// ActivityLaunchArgument and launched through winvest.
				order
						.setPrice(tagItem.getLastPrice() == null ? "0"
								: tagItem.getLastPrice().toString());
				winvest.launchActivity(context, "000001",
						new ActivityLaunchArgument(order));
			}
			break;
		// Only forwards to the listener; this adapter never changes priceMode itself.
		case R.id.priceChange:
			if (this.favoriteListener != null) {
				favoriteListener.onFavoritePriceChange();
			}
			break;
		// Reached by row parts wired in normal mode; passes the item's code and market to the
		// listener.
		default:
			MarketFavoriteSectionListItem tag = (MarketFavoriteSectionListItem) view
					.getTag();
			if ((tag != null) && onClickEnabled) {
				if (this.favoriteListener != null) {
					favoriteListener.onFavoriteItemClickEvent(tag
							.getInstrumentCode(),tag.getMarketID());
				}
			}
		}
		this.onClickEnabled = true;
	}

	/**
	 * Sets the favorite list listener.
	 * 
	 */
	public void setMarketFavoriteListListener(
			IMarketFavoriteListListener listener) {
		this.favoriteListener = listener;
	}

	/**
	 * Stays null unless the data source is named "AAStock".
	 */
	AAWatchListRequest watchListRequest;

	/**
	 * Each call starts a new thread that hands over symbolList and starts the request. Nothing
	 * happens unless the source is "AAStock" and the streaming library is logged on.
	 */
	public void startAAAAWatchRequest() {
		if ((marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock"))
				&& (winvest.getLogonStreamingLib())) {
			Thread thread = new Thread() {
				public void run() {
					watchListRequest.setSymbols(symbolList);
					watchListRequest.start();
				}
			};
			thread.start();
		}
	}

	/**
	 * Stops the request on a new thread under the same two conditions as the start method.
	 */
	public void stopAAWatchRequest() {
		if ((marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock"))
				&& (winvest.getLogonStreamingLib())) {
			Thread thread = new Thread() {
				public void run() {
					watchListRequest.stop();
				}
			};
			thread.start();
		}
	}

	@Override
	public void quoteRequestDidResponse(AAWatchListRequest request) {
		if (request == watchListRequest) {
			if (request.isSuccess()) {
				// Check the mode
				if (!WinvestPreferenceManager.getInstance().getIsStreaming()
						&& !firstResponse) {
					Thread thread = new Thread() {
						public void run() {
							watchListRequest.stop();
						}
					};
					thread.start();
				} else {
					// Start to refresh price info
					Message msg = new Message();
					msg.obj = request.getWatchList();
					this.mRefreshPriceHandler.sendMessage(msg);
					firstResponse = false;
				}
			}
		}
	}

	@Override
	public void updateListSequence() {
		try {
			List<Pair<AmazingSectionHeaderInfo, List<MarketFavoriteSectionListItem>>> listItems = this
					.getSectionItems();
			if (listItems != null) {
				int sectionSize = listItems.size();
				ConcurrentHashMap<String, Integer> favoriteSequences = new ConcurrentHashMap<String, Integer>();
				for (int i = 0; i < sectionSize; i++) {
					Pair<AmazingSectionHeaderInfo, List<MarketFavoriteSectionListItem>> itemPair = listItems
							.get(i);
					if (itemPair != null) {
						List<MarketFavoriteSectionListItem> items = itemPair.second;
						if ((items != null) && !items.isEmpty()) {
							for (int j = 0; j < items.size(); j++) {
								MarketFavoriteSectionListItem item = items
										.get(j);
								item.setAdapterItemIndex(j);
								AmazingSectionHeaderInfo header = itemPair.first;
								String key = header.getMarketID().getCode()
										+ "_" + header.getCurrency() + "_"
										+ item.getInstrumentCode();
								// Collect the sequences
								favoriteSequences.put(key, j);
							}
						}
					}
				}
				// Save all the items
				RuntimeData.getInstance().saveMarketFavoriteSequence(
						favoriteSequences);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Created at field initialisation with the no-argument Handler constructor, so it is bound to
	 * the looper of the thread that constructs the adapter.
	 */
	private Handler mRefreshPriceHandler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			try {
				List<AAWatchListData> dataList = (List<AAWatchListData>) msg.obj;
				if ((dataList != null) && (!dataList.isEmpty())) {
					for (int i = 0; i < dataList.size(); i++) {
						AAWatchListData tempData = dataList.get(i);
						String symbol = "";
						// Only symbols longer than five characters are used,
						// with their first character stripped
						if (tempData.getSymbol().length() > 5) {
							// For example, a streamed "X12345" becomes "12345". A symbol of five
							// characters or fewer leaves symbol empty, and findItemView then
							// matches only a row whose trimmed code is empty.
							symbol = tempData.getSymbol().substring(1,
									tempData.getSymbol().length());
						}

						// A quote is applied only when both a visible row and a stored item match.
						// A row scrolled out of view is skipped, and its item keeps its old prices
						// until a quote arrives while it is on screen.
						View view = findItemView(symbol);
						MarketFavoriteSectionListItem item = findFavoriteItem(symbol);
						if (item != null && view != null) {
							// The copy carries the fields updatePriceChangeState draws and that
							// onClick reads from the row tags.
							MarketFavoriteSectionListItem marketFavItem = new MarketFavoriteSectionListItem();
							// Code, name and the streamed prices are written back to the adapter's
							// own item, so a later rebind through getAmazingView draws the
							// streamed prices.
							item.setInstrumentCode(symbol);
							item.setInstrumentName(tempData.getDesp());
							marketFavItem.setCurrency(item.getCurrency());
							marketFavItem.setMarketID(item.getMarketID());
							marketFavItem.setFavoriteInstrument(item.getFavoriteInstrument());
							marketFavItem.setStockPosition(item.getStockPosition());
							
							marketFavItem.setAdapterItemIndex(item.getAdapterItemIndex());
							marketFavItem.setInstrumentCode(symbol);
							marketFavItem.setInstrumentName(tempData.getDesp());
							
							// Streamed strings go through Float.valueOf before becoming
							// BigDecimal. A non-numeric value throws, the catch below handles it,
							// and the remaining quotes in that message are not processed.
							marketFavItem.setLastPrice(Utils.parseBigDecimal(Float.valueOf(tempData.getLast())));
							marketFavItem.setPriceChange(Utils.parseBigDecimal(Float.valueOf(tempData.getChange())));
								
							// % Change
							marketFavItem.setPricePercentChange(FormatManager.PriceQtyFormatter.toPercentageString(Utils.parseBigDecimal(Float.valueOf(tempData.getPctChange())).divide(new BigDecimal(100)), 2));
							item.setLastPrice(marketFavItem.getLastPrice());
							item.setPriceChange(marketFavItem.getPriceChange());
							item.setPricePercentChange(marketFavItem.getPricePercentChange());
							updatePriceChangeState(view, marketFavItem);
							
						}
						
						// Every quote is logged, whether or not it matched a row.
						Logr.v("quoteRequestDidResponse :"+tempData.toString());
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				Logr.i("*********ttlmarketfliper mRefreshPriceHandler************:" + ex.toString());
			}
		}
	};
	
	/**
	 * Only the list's attached children are scanned, and the first one whose trimmed code label
	 * equals stockCode is returned. Children without a code label, such as section headers, are
	 * skipped.
	 */
	private View findItemView(String stockCode) {
		if(this.parentListView != null) {
			for(int i = 0; i<((AmazingListView)parentListView.getRefreshableView()).getChildCount(); i++) {
				View v = (View)((AmazingListView)parentListView.getRefreshableView()).getChildAt(i);
				
				TextView code  = (ttlTextView) v
						.findViewById(R.id.label_stock_code);
				if(code != null && stockCode.equals(Utils.trim(code.getText()))) {
					return v;
				}
			}
		}
		return null;
	}

	@Override
	public void setCurrentAnimItem(AnimListItemLayout currentAnimItem) {
		this.currentAnimItem = currentAnimItem;
	}
	
	@Override
	public AnimListItemLayout getCurrentAnimItem() {
		return currentAnimItem;
	}
	
	@Override
	public void changeAnimItemTextStyle(int size, View view) {
		try {
			TextView label_stock_code = (ttlTextView) view
					.findViewById(R.id.label_stock_code);
			TextView label_stock_name = (ttlTextView) view
					.findViewById(R.id.label_stock_name);
			TextView label_price_value = (ttlTextView) view
					.findViewById(R.id.label_price_value);
			
			if(AnimListItemLayout.CHANGETEXTSIZE_SMALL == size) {
				int fontSize = Winvest.getInstance().getResources().getDimensionPixelSize(R.dimen.font_size_samll);
				label_stock_code.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
				label_stock_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
				label_price_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			} else if(AnimListItemLayout.CHANGETEXTSIZE_BIG == size) {				
				label_stock_code.setTextSize(TypedValue.COMPLEX_UNIT_PX, codeTextSize);
				label_stock_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
				label_price_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, codeTextSize);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setOnClickItemEnable(boolean flg) {
		onClickEnabled = flg;
	}
}
