/*
 * Turns a flat list of order-history responses into a sectioned list view. setTransactionItems
 * groups the orders by "market,currency" into itemsBySection, then splits each group into
 * subgroups by date string or by instrument. buildSectionItems then passes each group to the base
 * adapter's addItems as a header-plus-rows pair. bindSectionHeader and configurePinnedHeader split
 * each section key back into market and currency to draw the header. getAmazingView fills each row
 * and tags its background with the order, so onClick can open another activity for that order's
 * instrument.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import ttl.android.utility.FormatManager;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.InternalStatus;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.Side;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.common.ImageCache;
import ttl.android.winvest.ui.common.model.OrderStatusInfo;
import ttl.android.winvest.ui.common.model.OrderTypeInfo;

public class OrderHistorySectionListAdapter extends
		BaseOrderSectionListViewAdapter<OrderHistorySectionListItem> 
	implements View.OnClickListener
{
	public static final int DATE_MODE = 1027;
	public static final int STOCK_MODE = 1029;
	
	/**
	 * Shared application singleton. It supplies company price formats, status and order-type
	 * display info, and activity launching.
	 */
	private Winvest winvest = Winvest.getInstance();	
	/**
	 * Maps a section key to its rows. It is a LinkedHashMap, so sections appear in the order their
	 * first order appears in the input. It is cleared and rebuilt on every setTransactionItems
	 * call.
	 */
	private Map<String, List<OrderHistorySectionListItem>> itemsBySection = new LinkedHashMap<String, List<OrderHistorySectionListItem>>();
	
	/**
	 * Supplies the side-dependent row background drawables. It is created from the application
	 * context, so it does not hold on to an activity.
	 */
	private ImageCache imageCache;
	/**
	 * Only STOCK_MODE is tested; any other value groups rows by date.
	 */
	private int displayMode = DATE_MODE;
	public int getDisplayMode(){
		return displayMode;
	}

	 /**
	  * The header and content layout IDs are registered before any view is bound. searchtype fixes
	  * the subgrouping mode for the adapter's lifetime.
	  */
	 public OrderHistorySectionListAdapter(Context context, int searchtype){
		 super(context);
		 setSectionHeaderLayoutID(R.id.table_market_selection_title_LinearLayout);
		 setSectionContentLayoutID(R.id.transaction_item_bg_layout);
		 displayMode = searchtype;
		 this.imageCache = new ImageCache(context.getApplicationContext());
	 }
		
	 public void setTransactionItems(List<OrderInfoResp> trans)
	 {
		 // Both the local map and the base adapter's items are emptied first. A null or empty list
		 // therefore leaves an empty adapter, and buildSectionItems is never reached.
		 itemsBySection.clear();	
		 removeAll();
		 
		 Map<String, List<OrderInfoResp>> sectionTransMap	= new LinkedHashMap<String, List<OrderInfoResp>>();
		 
		 if (trans != null && trans.size()>0)
		 {
			
			 for(OrderInfoResp tran : trans)
			 {
				 // Orders with market "X" and currency "Y" share the key "X,Y". The header binders
				 // later split on the comma to recover the two parts.
				 String sectionKey = tran.getMarketIDString() + "," + tran.getCurrencyID();
				 
				 if (sectionTransMap.containsKey(sectionKey))
				 {
					 sectionTransMap.get(sectionKey).add(tran);
					 
				 }
				 else
				 {
					 List<OrderInfoResp> newList = new ArrayList<OrderInfoResp>();
					 newList.add(tran);
					 sectionTransMap.put(sectionKey, newList);
				 }
			 }
			 
			 // divide by date, or by stock in stock mode
		
			 for(Entry<String,List<OrderInfoResp>> entry: sectionTransMap.entrySet())
			 {
				 List<OrderHistorySectionListItem> sectionItems = new ArrayList<OrderHistorySectionListItem>();
				 Map<String, List<OrderInfoResp>> tempResultMap = new LinkedHashMap<String, List<OrderInfoResp>>();

				 List<OrderInfoResp> transList = entry.getValue();
				 if (transList!= null && !transList.isEmpty())
				 {
					 
					 for(OrderInfoResp tran : transList)
					 {
						 String sectionInfo ="";
						 // In stock mode the subgroup title is "<instrumentID> <name in current
						 // language>". Otherwise it is the order's history date string, so
						 // same-day orders fall together.
						 if(STOCK_MODE == displayMode){
							sectionInfo = tran.getInstrumentID()+" "+tran.getInstrumentNameBy(WinvestPreferenceManager.getInstance().getLanguage());
						}else{
							sectionInfo = tran.getHistoryDateString();
						}
						 if (tempResultMap.containsKey(sectionInfo))
						 {
							 tempResultMap.get(sectionInfo).add(tran);
						 }
						 else
						 {
							 List<OrderInfoResp> newList = new ArrayList<OrderInfoResp>();
							 newList.add(tran);
							 tempResultMap.put(sectionInfo, newList);
						 }
					 }
				 }
				 
				 for(Entry<String, List<OrderInfoResp>> tempEntry : tempResultMap.entrySet())
				 {
					 String sectionVale = tempEntry.getKey();
					 List<OrderInfoResp> tempResList = tempEntry.getValue();
					 for(int i = 0 ; i < tempResList.size() ;i++)
					 {
						 // Only the first row of each subgroup gets showTitle true. For three
						 // orders on one date, the first shows the date bar and the other two hide
						 // it.
						 sectionItems.add(i == 0? new OrderHistorySectionListItem(sectionVale, true, tempResList.get(i)):
							 new OrderHistorySectionListItem(sectionVale, false, tempResList.get(i)));
					 }
				 }
				 // The subgroup rows are flattened into one list per market/currency section, in
				 // insertion order of the subgroups.
				 itemsBySection.put(entry.getKey(), sectionItems);
			 } // end of sectionTransMap.entrySet()
			 
			 buildSectionItems();
			 
		 } // end of if (trans != null && trans.size()>0)	
	 }

	/**
	 * Wraps each section key in an AmazingSectionHeaderInfo, paired with its rows, and hands the
	 * whole list to the base adapter in map order.
	 */
	private void buildSectionItems()
	{
		List<Pair<AmazingSectionHeaderInfo, List<OrderHistorySectionListItem>>> orderList = new ArrayList<Pair<AmazingSectionHeaderInfo,List<OrderHistorySectionListItem>>>();
		
		if (itemsBySection == null)
		{
			return;
		}
		
		for(Entry<String,List<OrderHistorySectionListItem>> entry : itemsBySection.entrySet())
		{
			//header info
			String key = entry.getKey();

			List<OrderHistorySectionListItem> items = entry.getValue();
			
			orderList.add(new Pair<AmazingSectionHeaderInfo, List<OrderHistorySectionListItem>>(new AmazingSectionHeaderInfo(key), items));
		}
		
		this.addItems(orderList);
	}

	/**
	 * When displaySectionHeader is false, the header area is hidden and no lookup happens.
	 * Otherwise the section for the position is found and its key is split into market and
	 * currency.
	 */
	@Override
	public final void bindSectionHeader(View view, int position, boolean displaySectionHeader)
	{
		ttlLinearLayout tableMarketSelectionTitleLinearLayout = (ttlLinearLayout) view.findViewById(R.id.table_market_selection_title_LinearLayout);
		
		if (displaySectionHeader)
		{
			view.findViewById(this.getSectionHeaderLayoutID()).setVisibility(View.VISIBLE);
			ttlTextView labelExchange = (ttlTextView) view.findViewById(R.id.label_exchange);
			ttlTextView labelCurrencyCode = (ttlTextView) view.findViewById(R.id.label_currencyCode);

			AmazingSectionHeaderInfo header = null;
			int sectionForPosition = getSectionForPosition(position);
			AmazingSectionHeaderInfo[] sections = this.getSections();
			
			// A section index of -1 leaves header null, so the header views keep their previous
			// contents.
			if (sectionForPosition != -1)
			{
				if (sectionForPosition <= sections.length)
				{
					header = sections[sectionForPosition];
				}
			}
			else
			{
				header = null;
			}

			if (header != null)
			{
				String s = header.getHeaderStrings();
				// strings[0] is the market ID string and strings[1] is the currency ID, in the
				// order setTransactionItems joined them.
				String[] strings = s.split(",");
				
				MarketID marketID = MarketID.getMarketIDbyName(strings[0]);
				
				tableMarketSelectionTitleLinearLayout.setBackgroundDrawable(this.getMarketDrawable(marketID));
				labelExchange.setText(getExchangeLabel(marketID));
				labelCurrencyCode.setText(this.getCurrencyLabel(strings[1]));
				labelExchange.onThemeChanged();
				labelCurrencyCode.onThemeChanged();
			}
		}
		else
		{
			view.findViewById(this.getSectionHeaderLayoutID()).setVisibility(View.GONE);
		}
	}

	/**
	 * Same lookup and drawing as bindSectionHeader, but for the floating pinned header. It
	 * resolves the section through getSectionForPositionHeader, and the header is never hidden
	 * here.
	 */
	@Override
	public void configurePinnedHeader(View header, int position, int alpha)
	{
		ttlLinearLayout tableMarketSelectionTitleLinearLayout = (ttlLinearLayout) header.findViewById(R.id.table_market_selection_title_LinearLayout);
		ttlTextView labelExchange = (ttlTextView) header.findViewById(R.id.label_exchange);
		ttlTextView labelCurrencyCode = (ttlTextView) header.findViewById(R.id.label_currencyCode);

		AmazingSectionHeaderInfo info = null;
		int sectionForPosition = getSectionForPositionHeader(position);
		AmazingSectionHeaderInfo[] sections = this.getSections();
		if (sectionForPosition != -1)
		{
			if (sectionForPosition <= sections.length)
			{
				info = sections[sectionForPosition];
			}
		}
		else
		{
			info = null;
		}

		if (info != null)
		{
			String s = info.getHeaderStrings();
			String[] strings = s.split(",");
			
			MarketID marketID = MarketID.getMarketIDbyName(strings[0]);
			
			tableMarketSelectionTitleLinearLayout.setBackgroundDrawable(this.getMarketDrawable(marketID));
			labelExchange.setText(this.getExchangeLabel(marketID));
			labelCurrencyCode.setText(this.getCurrencyLabel(strings[1]));
			labelExchange.onThemeChanged();
			labelCurrencyCode.onThemeChanged();
		}
	}

	 /**
	  * Reuses convertedView when given, so every field must be reset for the current item. Views
	  * are inflated without a parent.
	  */
	 @Override
	public View getAmazingView(int position, View convertedView, ViewGroup parent)
	 {
		 View view = convertedView;
		 
		 if (view == null)
		 {
			 view = LayoutInflater.from(context).inflate(R.layout.order_history_list_item, null);
		 }
		 
		 ttlLinearLayout tableTransactionSelectionTitleLinearLayout = (ttlLinearLayout) view.findViewById(R.id.transaction_table_selection_title_LinearLayout);
		 
		 // The subgroup title bar colour comes from the current skin on every bind.
		 tableTransactionSelectionTitleLinearLayout.setBackgroundColor(SkinEngineManager.getInstance().getColorByRscId("transaction_tab_header_color"));
		 
		 TextView labelTypeText = (TextView) view.findViewById(R.id.label_type_text);
		 
		 ttlLinearLayout transactionItemBgLinearLayout = (ttlLinearLayout) view.findViewById(R.id.transaction_item_bg_layout);
		 ttlTextView labelStockCodeValue = (ttlTextView) view.findViewById(R.id.label_stock_code_value);
		 TextView labelSideValue = (ttlTextView) view.findViewById(R.id.label_side_value);
		 ttlTextView labelPriceValue = (ttlTextView) view.findViewById(R.id.label_price_value);
		 ttlTextView labelAvgPriceLabel = (ttlTextView) view.findViewById(R.id.label_avg_price);
		 ttlTextView labelAvgPriceValue = (ttlTextView) view.findViewById(R.id.label_avg_price_value);
		 ttlTextView labelStockNameValue = (ttlTextView) view.findViewById(R.id.label_stock_name_value);
		 ttlTextView labelExeQtyLabel = (ttlTextView) view.findViewById(R.id.label_exe_qty);
		 ttlTextView labelExeQtyValue = (ttlTextView) view.findViewById(R.id.label_exe_qty_value);
		 ttlTextView labelStatusValue = (ttlTextView) view.findViewById(R.id.label_status_value);
		 ttlTextView labelOrderTypeValue = (ttlTextView) view.findViewById(R.id.label_order_type_value);
		 ttlTextView labelChannelLabel = (ttlTextView) view.findViewById(R.id.label_channel);
		 ttlTextView labelChannelValue = (ttlTextView) view.findViewById(R.id.label_channel_value);
		 ttlTextView labelOrderIDLabel = (ttlTextView) view.findViewById(R.id.label_order_id);
		 ttlTextView labelOrderIDValue = (ttlTextView) view.findViewById(R.id.label_order_id_value);
		 ttlTextView labelDateTitle = (ttlTextView) view.findViewById(R.id.label_date_value);

		 OrderHistorySectionListItem item = getItem(position);
		 
		 if(item != null)
		 {
			 String title = "";
			 // The title bar is shown only for the first row of a subgroup, and hidden otherwise
			 // so recycled views don't keep a stale title.
			 if(item.isShowTitle()){
				 tableTransactionSelectionTitleLinearLayout.setVisibility(View.VISIBLE);
				 title = item.getTitle();
				 labelTypeText.setText(title);
			 }else{
				 tableTransactionSelectionTitleLinearLayout.setVisibility(View.GONE);
			 }
			 
			 
			 OrderInfoResp orderItem = getItem(position).getOrder();
			 
			 // event handler
			 transactionItemBgLinearLayout.setTag(orderItem);
			 // The order was stored as the view's tag just before this. onClick reads that tag
			 // back to know which row was tapped.
			 transactionItemBgLinearLayout.setOnClickListener(this);
			 
			 //stock code
			 labelStockCodeValue.setText(orderItem.getInstrumentID());
			 
			 // side
			 String labelSide = "";
			 // Any side other than SELL, including null, shows the buy label.
			 if (Side.SELL.equals(orderItem.getBS()))
			 {
				 labelSide = "label_sell";
			 }
			 else
			 {
				 labelSide = "label_buy";
			 }
			 
			 labelSideValue.setText(languageManager.getLabel(labelSide));
			 labelSideValue.setTextColor(WinvestPreferenceManager.getInstance().getBuySellColorBySide(orderItem.getBS()));
			 
			// check sell or buy
			 String rscOrderSellbuyItemBgColor = WinvestPreferenceManager.getInstance().getOrderBookItemBgRscBySide3(orderItem.getBS());
			 // The background resource name is chosen by side and loaded through the image cache.
			 transactionItemBgLinearLayout.setBackgroundDrawable(imageCache.getDrawable(rscOrderSellbuyItemBgColor));
	
			 // price
			 String priceFormat = (String)winvest.getCompanyProperty("PriceFormat");
			 // The price and average price formats come from company properties and are applied
			 // separately to each value.
			 labelPriceValue.setText(FormatManager.PriceQtyFormatter.formatPrice(orderItem.getPrice(), priceFormat));
			 
			 // avgPrice
			 String avgPriceFormat = (String)winvest.getCompanyProperty("AvgPriceFormat");
			 labelAvgPriceValue.setText(FormatManager.PriceQtyFormatter.formatPrice(orderItem.getAvgPrice(), avgPriceFormat));
			 
			 // stock name
			 if (WinvestPreferenceManager.getInstance().getLanguage() == Language.zh_TW || 
					WinvestPreferenceManager.getInstance().getLanguage() == Language.zh_CN)
			 {
				 // Both Chinese locales use the Chinese short name; every other language uses the
				 // default short name.
				 labelStockNameValue.setText(orderItem.getInstrumentChineseShortName());
			 }
			 else
				 
			 {
				 labelStockNameValue.setText(orderItem.getInstrumentShortName());
			 }
			 
			 // exeQty
			 labelExeQtyValue.setText(FormatManager.PriceQtyFormatter.formatQty(orderItem.getFilledQty()));
	
			 // status
			 if (null != orderItem.getUserOrderStatus())
			 {
				 // Status text is shown only when the user status is present, but the displayed
				 // info is looked up by the internal status's enum name. Background and text
				 // colours are applied only when that info enables them.
				 InternalStatus status = orderItem.getInternalStatus();
			
				 if (status != null)
				 {
					 OrderStatusInfo orderStatusInfo = Winvest.getInstance().getOrderStatusInfo(status.name());
					 
					 if (orderStatusInfo != null)
					 {
						 labelStatusValue.setLabelID(orderStatusInfo.getLabelID());
						 
						 if (orderStatusInfo.isBGEnable())
						 {
							 labelStatusValue.setBackgroundColor(orderStatusInfo.getBGColor());
						 }
						 
						 if (orderStatusInfo.isFGEnable())
						 {
							 labelStatusValue.setTextColor(orderStatusInfo.getFGColor());
						 }
					 }
					 
					 labelStatusValue.changeLanguage();
				 }
			 } // orderType
			 
			 // The order-type label ID is set only when a matching info exists. Otherwise the view
			 // keeps whatever it last showed.
			 OrderTypeInfo orderTypeInfo = Winvest.getInstance().getOrderTypeInfo(orderItem.getOrderType());
			 
			 if (orderTypeInfo != null)
			 {
				 labelOrderTypeValue.setLabelID(orderTypeInfo.getLabelID());
				 labelOrderTypeValue.changeLanguage();
			 }

			 // channelID
			 String channelLabel = "CHANNEL_" + orderItem.getChannelID();
			 // The channel caption is looked up as the label key "CHANNEL_" plus the channel ID.
			 labelChannelValue.setText(languageManager.getLabel(channelLabel));
			 
			 // orderID
			 labelOrderIDValue.setText(orderItem.getOrderID());	
			 
			 // Date
			 labelDateTitle.setText(FormatManager.DateFormatter.DateToStringFormat(orderItem.getModifiedTime(), "yyyy-MM-dd HH:mm:ss"));
		}
		 
		// the captions of the row
		 transactionItemBgLinearLayout.changeLanguage();

		// avgprice
		 labelAvgPriceLabel.changeLanguage();
		 
		// exeQty
		 labelExeQtyLabel.changeLanguage();
		
		// channel 
		 labelChannelLabel.changeLanguage();
		 
		 // orderID
		 labelOrderIDLabel.changeLanguage();
		 
		// avgprice 
		 labelAvgPriceLabel.setTextColorRscID("sys_label_text_font_color");
		 
		// exeQty 
		 labelExeQtyLabel.setTextColorRscID("sys_label_text_font_color");
		 
		// channel 
		 labelChannelLabel.setTextColorRscID("sys_label_text_font_color");
		 
		 // orderID
		 labelOrderIDLabel.setTextColorRscID("sys_label_text_font_color");
		 
		 // stock code
		 labelStockCodeValue.setTextColorRscID("sys_value_text_font_color");
		 
		 // price 
		 labelPriceValue.setTextColorRscID("sys_value_text_font_color");
		  
		 // avgprice 
		 labelAvgPriceValue.setTextColorRscID("sys_value_text_font_color");
		 
		 // stock name
		 labelStockNameValue.setTextColorRscID("sys_value_text_font_color");
		 
		 // exeQty 
		 labelExeQtyValue.setTextColorRscID("sys_value_text_font_color");
		 
		 // status
		 labelStatusValue.setTextColorRscID("sys_value_text_font_color");
		 
		 // orderType
		 labelOrderTypeValue.setTextColorRscID("sys_value_text_font_color");
		
		 // channel 
		 labelChannelValue.setTextColorRscID("sys_value_text_font_color");

		 // orderID 
		 labelOrderIDValue.setTextColorRscID("sys_value_text_font_color");
		 
		 // date
		 labelDateTitle.setTextColorRscID("sys_value_text_font_color");
		 
		 // The captions and colour resources above are applied even when the item is null. The
		 // theme is then refreshed on the row background.
		 transactionItemBgLinearLayout.onThemeChanged();
		 
		 return view;
	 }

	/**
	 * The tag is the OrderInfoResp set in getAmazingView. A null tag does nothing. Otherwise
	 * activity "000004" is launched with Boolean.TRUE and "instrumentID,marketIDString".
	 */
	@Override
	public void onClick(View v)
	{
		OrderInfoResp order = (OrderInfoResp)v.getTag();
		
		if (order != null)
		{					
			winvest.launchActivity(context, "000004",
					new ActivityLaunchArgument(Boolean.TRUE, order.getInstrumentID()+","+order.getMarketIDString()));
		}
	}
}
