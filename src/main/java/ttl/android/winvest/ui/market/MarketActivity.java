/*
 * Runs a market screen with four tabs (favourites, single-stock quote, top-ranking galleries and
 * indices) inside one shared content container, keeping each tab's inflated layout in a cache.
 * Each tab radio carries a tag read from the app's tab info. onCheckedChanged routes by that tag
 * through switchTab, which shows the cached or newly inflated layout and then wires its widgets
 * again. Data comes back in two ways: through the MarketDataView callbacks (setQuote, setIndex,
 * setTop20DataBy and others), or through small background tasks whose doStuffWithResult feeds
 * those same methods. Many callbacks first compare currentTab, so a result that arrives for a tab
 * no longer shown is dropped. Streaming for the favourites adapter and the quote queue starts when
 * a tab is set up or the activity resumes, and stops on pause, on destroy, and whenever a
 * non-favourites tab is entered.
 */
package ttl.android.winvest.ui.market;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valletro.model.AAQuoteData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.view.AmazingListView;
import ttl.android.view.drag.DragLayer;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.WinvestFileManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.custom_control.HeaderTab;
import ttl.android.winvest.custom_control.IAAStockStreamQuoteListener;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnQueueChangedListener;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.ttlDisclaimerNoteLayout;
import ttl.android.winvest.custom_control.ttlDragSectionRefreshListView;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlKeyBoardEditText;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlMarketQuoteQueueControl;
import ttl.android.winvest.model.enums.IndexMarket;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.ProductType;
import ttl.android.winvest.model.enums.TopRankType;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.model.ui.market.StockChartUrlResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.market.TopRankQuoteLoopResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.model.ui.request.StockQuoteReq;
import ttl.android.winvest.mvc.controller.market.MarketDataController;
import ttl.android.winvest.mvc.view.market.MarketDataView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.AmazingSectionHeaderInfo;
import ttl.android.winvest.ui.adapter.BaseAmazingSectionListViewAdapter;
import ttl.android.winvest.ui.adapter.EnterOrderWheelStockAdapter;
import ttl.android.winvest.ui.adapter.MarketFavoriteSectionListAdapter;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.adapter.MarketInfoIndicesListAdapter;
import ttl.android.winvest.ui.adapter.MarketInfoIndicesListItem;
import ttl.android.winvest.ui.adapter.MarketInfoTopGalleryAdapter;
import ttl.android.winvest.ui.adapter.ttlBaseFlingAdapter;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.model.MarketTabInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

public class MarketActivity extends ttlBaseDragActivity implements MarketDataView, OnQueueChangedListener, View.OnClickListener, AdapterView.OnItemClickListener, 
	AdapterView.OnItemLongClickListener, RadioGroup.OnCheckedChangeListener, OnWheelHorizontalChangedListener, OnKeyBoardQuoteListner
{
	/**
	 * Overlay shown while a favourites or indices load is in flight. FavoritesTask and IndicesTask
	 * hide it when their result arrives, and the quote and top-ranking buttons in onCheckedChanged
	 * hide it at once.
	 */
	private ttlLinearLayout loadingLayout;
	/**
	 * Holds exactly the current tab's view. showTabView empties it and then adds the cached or
	 * freshly inflated layout for the chosen tab.
	 */
	private ttlLinearLayout contentLayout;
	/**
	 * Takes focus at start-up. The stock code edit shows its keypad only while it holds focus (see
	 * the focus listener in setupQuoteTab), so focus must start somewhere else.
	 */
	private ttlLinearLayout focusLayout;
	/**
	 * Indices list. It is looked up again by updateLoginStatus each time the indices tab is set
	 * up, and setIndex binds a new adapter to it.
	 */
	private ttlDragSectionRefreshListView bannerListView;
	/**
	 * Favourites list. It is looked up again by setupFavoriteTab, and every updateFavoriteList
	 * call binds a new adapter to it.
	 */
	private ttlDragSectionRefreshListView favoriteListView;
	/**
	 * A tab button's tag comes from its tab info, not from its id. The button with the favourites
	 * id may therefore carry any of the four tab tags, and code that wants a tab searches the
	 * buttons by tag.
	 */
	private ttlRadioButton favoriteRadio;
	private ttlRadioButton quoteRadio;
	private ttlRadioButton top20Radio;
	private ttlRadioButton indicesRadio;
	/**
	 * Receives the small chart drawable loaded by setStockSmallImage once StockChartTask has
	 * fetched the chart address.
	 */
	private ttlImageView chartImage;
	private ttlButton toolButton;
	private ttlImageView searchImage;
	/**
	 * Custom keypad area. It is visible while the stock code edit has focus, and made INVISIBLE
	 * (its space kept) on focus loss or on an unconsumed touch on the quote tab.
	 */
	private ttlLinearLayout keyBoardLayout;
	private ttlDisclaimerNoteLayout disclaimerLayout;
	private ttlKeyBoardEditText stockCodeEdit;
	/**
	 * Market for the quote tab: its id, symbol length, label and image. setupQuoteTab sets it from
	 * the preference market. The launch intent, setMarketID and afterSearchStockListener can then
	 * replace it before a quote is taken.
	 */
	private MarketFling marketFling;
	private ttlButton addFavoriteButton;
	private ttlMarketQuoteQueueControl quoteQueueControl;
	/**
	 * Chart width and height in pixels, computed once in onCreate and passed to getStockChart by
	 * StockChartTask.
	 */
	private int halfScreenWidth;
	private int chartHeight;
	private String spreadTableCode;
	private String currencyCode;
	/**
	 * Adapter currently bound to the favourites list and streaming prices. Whoever replaces it
	 * stops the previous one's watch first, so only one adapter streams at a time.
	 */
	private MarketFavoriteSectionListAdapter favoriteAdapter;
	
	/**
	 * Tab keys, compared case-insensitively with currentTab and with the radio tags. A tab info
	 * tag that matches none of the other three spellings falls into the favourites branches of
	 * onCreate and switchTab.
	 */
	private final String favoriteTag = "FAVORITE";
	private final String quoteTag = "QUOTE";
	private final String top20Tag = "TOP20";
	private final String indicesTag = "INDICES";
	/**
	 * Tag of the tab on screen. Data callbacks check it before touching views that only exist
	 * inside that tab's layout.
	 */
	private String currentTab = favoriteTag;

	/**
	 * Inflated tab layouts keyed by tab tag. A tab inflated once is reused on later switches, so
	 * its widgets keep their state and the setup methods run again on the same view objects.
	 */
	private Map<String, View>  viewCache = new HashMap<String, View>();
	/**
	 * Receives a clicked top-ranking item. It checks whichever radio carries the quote tag, which
	 * leads to the quote tab being built, then puts the item's id into the code edit and quotes
	 * it. The Handler is created with the activity and uses that thread's looper, so the work runs
	 * in a later message rather than inside the gallery's click dispatch.
	 */
	Handler topRankHandler = new Handler() 
	{

		@Override
		public final void handleMessage(Message msg)
		{
			try
			{
				if (msg.obj != null && msg.obj instanceof TopRankQuoteLoopResp)
				{
					// Go quote
					TopRankQuoteLoopResp topRankQuoteLoopResp = (TopRankQuoteLoopResp) msg.obj;
					// The first button found with the quote tag is checked. Checking it fires
					// onCheckedChanged, which switches to and sets up the quote tab, so
					// stockCodeEdit exists by the time it is used below.
					if (quoteTag.equalsIgnoreCase((String) quoteRadio.getTag())) 
					{
						quoteRadio.setChecked(true);
					} 
					else
					if (quoteTag.equalsIgnoreCase((String) top20Radio.getTag())) 
					{
						top20Radio.setChecked(true);
					} 
					else
					if (quoteTag.equalsIgnoreCase((String) indicesRadio.getTag())) 
					{
						indicesRadio.setChecked(true);
					} 
					else
					{
						favoriteRadio.setChecked(true);
					}					

					// stockCodeEdit stays null until setupQuoteTab has run at least once, so the
					// quote is skipped if no quote tab was ever built.
					if (topRankQuoteLoopResp != null && stockCodeEdit != null)
					{
						stockCodeEdit.setText(topRankQuoteLoopResp.getID());
						onQuote();
					}
				}
				
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	private MarketDataController dataController;

	/**
	 * The boolean goes to the base drag activity. The inherited root view id must be set before
	 * the base class uses it. The controller gets this activity as its view and exists before
	 * onCreate.
	 */
	public MarketActivity()
	{
		super(true);
		rootViewId = R.id.rootMarketLayout;
		
		// Cleared cached views.
		viewCache.clear();
		
		this.dataController = new MarketDataController(this);
	}	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.market_layout);
		
		int[] screenSize = Utils.getScreenPix(this);
		halfScreenWidth = screenSize[0] / 2;
		// Both sizes come from the pixel size returned by Utils.getScreenPix, with width at index
		// 0 and height at index 1. For 1080 by 1920, halfScreenWidth is 540 and chartHeight is
		// (1920 - 80) * 2 / 3 = 1226 after integer division.
		chartHeight = (screenSize[1] - 80) * 2 / 3;

		loadingLayout = (ttlLinearLayout) findViewById(R.id.first_loading_layout);
		// Starts hidden. setupFavoriteTab and updateLoginStatus show it again while their first
		// load runs.
		loadingLayout.setVisibility(View.GONE);
		
		contentLayout = (ttlLinearLayout) findViewById(R.id.linearLayoutContent);

		focusLayout = (ttlLinearLayout) findViewById(R.id.linearLayout_focus);
		focusLayout.requestFocus();

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.marketHeader);
		searchImage = (ttlImageView) mainHeader.findViewById(R.id.imgSearch);
		toolButton = (ttlButton) mainHeader.findViewById(R.id.imgTool);
		toolButton.setOnClickListener(this);
		// The tool button only acts on the favourites tab, where it toggles the list's display
		// mode. The favourites branch below shows it again.
		toolButton.setVisibility(View.GONE); // Hide
		searchImage.setVisibility(View.GONE);
		searchImage.setVisibility(View.VISIBLE);		
		// Set tab content layout
		HeaderTab headerTab = new HeaderTab(R.layout.market_info_tab_layout);
		// Installs the market tab strip into the shared header. The radio group looked up next
		// lives in that strip.
		mainHeader.addHeaderTabs(headerTab);
		try
		{
			// Setup radio group
			RadioGroup rg = (RadioGroup) findViewById(R.id.market_tab_radiogrp);
			rg.setOnCheckedChangeListener(this);

			// Each of the four tabs reads its visibility, top icon and tag from the named tab
			// info. A disabled tab is GONE but its button still exists, so code that calls
			// setChecked on it still works.
			MarketTabInfo tab1Info = winvest.getMarketTabInfo("Tab1");
			int tab1Enable = tab1Info.isEnable() ? View.VISIBLE : View.GONE;
			Drawable tab1Drawable = getResources().getDrawable(tab1Info.getDrawableTopRscId());

			favoriteRadio = (ttlRadioButton) rg.findViewById(R.id.btnFavorite);
			favoriteRadio.setVisibility(tab1Enable);
			favoriteRadio.setCompoundDrawablesWithIntrinsicBounds(null, tab1Drawable, null, null);
			favoriteRadio.setTag(tab1Info.getTag());

			MarketTabInfo tab2Info = winvest.getMarketTabInfo("Tab2");
			Drawable tab2Drawable = getResources().getDrawable(tab2Info.getDrawableTopRscId());
			int tab2Enable = tab2Info.isEnable() ? View.VISIBLE : View.GONE;
			quoteRadio = (ttlRadioButton) rg.findViewById(R.id.btnQuote);
			quoteRadio.setVisibility(tab2Enable);
			quoteRadio.setCompoundDrawablesWithIntrinsicBounds(null, tab2Drawable, null, null);
			quoteRadio.setTag(tab2Info.getTag());
			
			MarketTabInfo tab3Info = winvest.getMarketTabInfo("Tab3");
			Drawable tab3Drawable = getResources().getDrawable(tab3Info.getDrawableTopRscId());
			int tab3Enable = tab3Info.isEnable() ? View.VISIBLE : View.GONE;			
			top20Radio = (ttlRadioButton) rg.findViewById(R.id.btnTop20);
			top20Radio.setVisibility(tab3Enable);					
			top20Radio.setCompoundDrawablesWithIntrinsicBounds(null, tab3Drawable, null, null);
			top20Radio.setTag(tab3Info.getTag());
			
			MarketTabInfo tab4Info = winvest.getMarketTabInfo("Tab4");
			Drawable tab4Drawable = getResources().getDrawable(tab4Info.getDrawableTopRscId());
			int tab4Enable = tab4Info.isEnable() ? View.VISIBLE : View.GONE;			
			indicesRadio = (ttlRadioButton) rg.findViewById(R.id.btnIndices);
			indicesRadio.setVisibility(tab4Enable);					
			indicesRadio.setCompoundDrawablesWithIntrinsicBounds(null, tab4Drawable, null, null);
			indicesRadio.setTag(tab4Info.getTag());			
			
			// Initial navigation
			currentTab = (String) favoriteRadio.getTag();
			// The first button's tag picks the start tab. Its layout is inflated straight into the
			// empty container and cached, matching what showTabView does later, and then that
			// tab's setup runs.
			if (quoteTag.equalsIgnoreCase(currentTab))
			{
				// Show quote, initial template
				View contentView = LayoutInflater.from(MarketActivity.this).inflate(R.layout.market_quote_layout, contentLayout, false);
				contentLayout.addView(contentView);				
				viewCache.put(quoteTag, contentView);
				
				// Show header label (data binding)
				mainHeader.setHeaderTitle(R.string.label_market_quote);
				mainHeader.setHeaderLabelID("label_market_quote");
				// Setup runs after the layout is added because it finds the tab's widgets by id
				// through the activity's view tree.
				setupQuoteTab();
			}
			else 
			if (top20Tag.equalsIgnoreCase(currentTab))
			{
				// Show top 20, initial template
				View contentView = LayoutInflater.from(MarketActivity.this).inflate(R.layout.market_top20_layout, contentLayout, false);
				contentLayout.addView(contentView);
				viewCache.put(top20Tag, contentView);
				
				// Show header label (data binding)
				mainHeader.setHeaderTitle(R.string.label_market_top20);
				mainHeader.setHeaderLabelID("label_market_top20");
				setupTop20Tab();
			}
			else
			if (indicesTag.equalsIgnoreCase(currentTab))
			{
				View contentView = LayoutInflater.from(MarketActivity.this).inflate(R.layout.market_indices_layout, contentLayout, false);				
				contentLayout.addView(contentView);
				viewCache.put(indicesTag, contentView);
				
				mainHeader.setHeaderTitle(R.string.label_market_indices);
				mainHeader.setHeaderLabelID("label_market_indices");
				// Sets up the indices list and starts its first load.
				updateLoginStatus();
			}
			else
			{
				// Show favorites, initial template
				View contentView = LayoutInflater.from(MarketActivity.this).inflate(R.layout.market_favorite_layout, contentLayout, false);				
				contentLayout.addView(contentView);
				// Add into cache
				viewCache.put(favoriteTag, contentView);				
				// Show header label (data binding)
				mainHeader.setHeaderTitle(R.string.label_market_favorite);
				mainHeader.setHeaderLabelID("label_market_favorite");
				setupFavoriteTab();
				// Only the favourites tab shows the tool button; switchTab hides it for every
				// other tab.
				toolButton.setVisibility(View.VISIBLE);
				searchImage.setVisibility(View.VISIBLE);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}	    
		
		// Init disclaimer note layout
		disclaimerLayout = (ttlDisclaimerNoteLayout) findViewById(R.id.ttlDisclaimerNotelayout1);
		// Inherited bottom layout setup; it runs after the tab content so the disclaimer layout
		// has already been looked up.
		initBottomLayout();
		
		// Account type header indicator
		final ttlTextView warningLabel = (ttlTextView) findViewById(R.id.label_account_type);		
		// The preference manager supplies a colour resource id for the account type, and getColor
		// resolves it for the header strip.
		int sessionType = preferenceManager.getAccountTypeColor();
		warningLabel.setBackgroundColor(getResources().getColor(sessionType));
		
		// Launch to specific stock
		try 
		{
			// An optional string array extra opens the screen on a quote. Index 0 is the stock
			// code and index 1 the market code. An array with fewer than two entries ends in the
			// catch after the tab has switched.
			String[] arguments = getIntent().getStringArrayExtra("FUNCTION_ARGUMENT_ARRY");
			if (arguments != null) 
			{
				// Same search as in topRankHandler: the button carrying the quote tag is checked
				// so the visible tab becomes the quote tab.
				if (quoteTag.equalsIgnoreCase((String) quoteRadio.getTag())) 
				{
					quoteRadio.setChecked(true);
				} 
				else
				if (quoteTag.equalsIgnoreCase((String) top20Radio.getTag())) 
				{
					top20Radio.setChecked(true);
				} 
				else
				if (quoteTag.equalsIgnoreCase((String) indicesRadio.getTag())) 
				{
					indicesRadio.setChecked(true);
				} 
				else
				{
					favoriteRadio.setChecked(true);
				}
				// Force setup quote tab
				this.setupQuoteTab();				
				
				String stockCode = arguments[0];
				String market = arguments[1];
				
				// setupQuoteTab has just set marketFling from the preference market. The launch
				// market replaces it here, before the code is entered and quoted.
				this.marketFling = winvest.getMarketFling(market);
				this.stockCodeEdit.setText(stockCode);
				// Take quote immediately
				this.onQuote();
			}			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Only on the quote tab with a code entered: turning the device to landscape launches the
	 * screen registered under "100007", passing the trimmed code.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		
		// Any other tab, or an empty code edit, leaves a rotation with no effect beyond the base
		// handling.
		if (quoteTag.equalsIgnoreCase(currentTab))
		{
			if (!Utils.isNullOrEmpty(this.stockCodeEdit.getText())) 
			{
				if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) 
				{
					winvest.launchActivity(this, "100007", new ActivityLaunchArgument(Utils.trim(stockCodeEdit.getText())));					 
				}
				else
				if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
				{
				}		 
			}
		}
	}
	
	/**
	 * Shows the loading overlay, sets the header search type to "F", wires pull-to-refresh to
	 * reload favourites and starts the first load. FavoritesTask later fills the list and hides
	 * the overlay. Because the layout is cached, this runs again on every switch to favourites and
	 * reloads each time.
	 */
	private void setupFavoriteTab()
	{
		this.loadingLayout.setVisibility(View.VISIBLE);		
		this.mainHeader.setSearchStockType("F");		
		this.favoriteListView = (ttlDragSectionRefreshListView) findViewById(R.id.favoriteTable);
		AmazingListView amazingListView = (AmazingListView) this.favoriteListView.getRefreshableView();
		// Long click listener
        amazingListView.setOnItemLongClickListener(this);
		// Initial pull to refresh
		favoriteListView.setScrollingWhileRefreshingEnabled(false);        
        // Scrolling is disabled while a refresh runs. Each pull stamps the current date and time
        // as the last-updated label and starts a new FavoritesTask.
        favoriteListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() 
       	{
			@Override
			public final void onRefresh(PullToRefreshBase<AmazingListView> refreshView)
			{
				String label = DateUtils.formatDateTime(MarketActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME |
						DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				new FavoritesTask().execute();
			}
		});
        
        // Add list footer
        if (amazingListView.getFooterViewsCount() == 0)
        {
        	// The footer is added only when none exists, because the cached list view survives tab
        	// switches while this setup repeats. notifyFavoriteCountChange later finds the
        	// footer's text view.
        	View view = LayoutInflater.from(this).inflate(R.layout.table_footer_layout, (ViewGroup) amazingListView, false);
        	amazingListView.addFooterView(view);
        }
        
        // Initial
        new FavoritesTask().execute();
	}

	/**
	 * Rebuilds the favourites adapter from a fresh list rather than updating the old one.
	 * Streaming is stopped on the old adapter, the new one is bound with the drag layer, and
	 * streaming restarts. Nothing happens if the favourites list view has not been looked up yet.
	 */
	private void updateFavoriteList(List<StockQuoteInfoResp> favoriteList)
	{
		if (favoriteListView != null)
		{			
			// Stop previously request
			if (favoriteAdapter != null) favoriteAdapter.stopAAWatchRequest();
			// Dragger for item move
			DragLayer dl = (DragLayer) findViewById(R.id.drag_layer_favorite);
			// Adapter for quote
			favoriteAdapter = new MarketFavoriteSectionListAdapter(this, 1025);
			// The adapter gets its parent list view before binding, the same order used by the
			// tool button's mode toggle.
			favoriteAdapter.setParentListView(this.favoriteListView);
			favoriteAdapter.addFavoriteItems(favoriteList);
			// Default sorting
			favoriteAdapter.sortValue(25);

			// The pinned header is inflated again on each rebuild and replaces any earlier one on
			// the list.
			AmazingListView amazingListView = (AmazingListView) this.favoriteListView.getRefreshableView();
			// Set sticky header
			amazingListView.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.table_market_selection_title, this.favoriteListView, false));
			// Bind the UI
			this.favoriteListView.setAdapter(favoriteAdapter);
			// Attach dragger
			this.favoriteListView.setDragger(dl);
			// Resume monitoring
			favoriteAdapter.startAAAAWatchRequest();
			
			// A null list counts as zero, so the footer then shows the no-favourites label.
			final int totalGroupCount = favoriteList == null ? 0 : favoriteList.size();
			// Notify the total items
			this.notifyFavoriteCountChange(totalGroupCount);
		}
	}

	/**
	 * Footer text is the count, two spaces, then a label. For example 1 in en_US gives "1  " plus
	 * label_favorite; 3 gives "3  " plus label_favorites. In any other language the plural label
	 * is used even for 1, and 0 shows label_no_favorite alone.
	 */
	public void notifyFavoriteCountChange(int totalGroupCount)
	{
		if (this.favoriteListView != null) 
		{
			// The footer text view is looked up under the list view, where setupFavoriteTab added
			// the footer layout.
			ttlTextView footer = (ttlTextView) this.favoriteListView.findViewById(R.id.footer_text);
			String text = null;
			if (totalGroupCount == 0) 
			{
				text = this.languageManager.getLabel("label_no_favorite");
			} 
			else 
			{
				String itemLabel = 
						totalGroupCount == 1 && this.preferenceManager.getLanguage() == Language.en_US 
						? this.languageManager.getLabel("label_favorite") 
						: this.languageManager.getLabel("label_favorites");
				text = totalGroupCount + "  " + itemLabel;
			}
			footer.setText(text);
		}
	}
	
	/**
	 * Attaches click handling to the gallery of each rank type and resets the product sub-tabs.
	 * clearCheck followed by check makes the group report btnStock as a new choice even if it was
	 * already checked. onCheckedChanged therefore requests stock ranking data every time this tab
	 * is set up.
	 */
	private void setupTop20Tab()
	{
		try 
		{
			// set onitem
			Gallery gleryGainers = (Gallery)findViewById(R.id.galleryGainers);
			gleryGainers.setOnItemClickListener(this);
			Gallery gleryLosers = (Gallery)findViewById(R.id.galleryLosers);
			gleryLosers.setOnItemClickListener(this);
			Gallery gleryGainersP = (Gallery)findViewById(R.id.galleryGainersPercent);
			gleryGainersP.setOnItemClickListener(this);
			Gallery galleryLosersP = (Gallery)findViewById(R.id.galleryLosersPercent);
			galleryLosersP.setOnItemClickListener(this);
			Gallery gleryTurnover = (Gallery)findViewById(R.id.galleryTurnover);
			gleryTurnover.setOnItemClickListener(this);
			Gallery gleryVolume = (Gallery)findViewById(R.id.galleryvolume);
			gleryVolume.setOnItemClickListener(this);
			
			// Setup sub-tab
			RadioGroup rgTop20 = (RadioGroup) findViewById(R.id.top_type_radiogrp);
			// The sub-tab group shares onCheckedChanged with the main tab group. The -1 reported
			// by clearCheck matches no case there.
			rgTop20.setOnCheckedChangeListener(this);
			rgTop20.clearCheck();
			rgTop20.check(R.id.btnStock);
		} 
		catch (Exception e) 
		{			
			e.printStackTrace();
		}		
	}
	
	/**
	 * Wires the indices list: pull-to-refresh restarts IndicesTask, a footer is added once, and
	 * the first load starts with the loading overlay showing. IndicesTask hides the overlay when
	 * its result arrives.
	 */
	private void updateLoginStatus()
	{
		try
		{
			this.loadingLayout.setVisibility(View.VISIBLE);
			
			// Looked up again on each setup because the cached indices layout may have been
			// re-added to the container.
			this.bannerListView = (ttlDragSectionRefreshListView) findViewById(R.id.listViewBanner);	 
			// Initial pull to refresh
			bannerListView.setScrollingWhileRefreshingEnabled(false);
			bannerListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>()
			{
				@Override
				public final void onRefresh(PullToRefreshBase<AmazingListView> refreshView)
				{
					String label = DateUtils.formatDateTime(MarketActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
							| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
					// Update the LastUpdatedLabel
					refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
					new IndicesTask().execute();
				}
			});
			
			AmazingListView amazingListView = (AmazingListView) this.bannerListView.getRefreshableView();
			// Add list footer
	        if (amazingListView.getFooterViewsCount() == 0)
	        {
	        	// Footer added only when absent, for the same reason as in the favourites list;
	        	// notifyIndicesCountChange writes its text.
	        	View view = LayoutInflater.from(this).inflate(R.layout.table_footer_layout, (ViewGroup) amazingListView, false);
	        	amazingListView.addFooterView(view);
	        }
			
			// Initial
	        new IndicesTask().execute();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Same footer format as the favourites count, with item labels: 1 in en_US gives "1  " plus
	 * label_item, other counts or languages use label_items, and 0 shows label_no_items.
	 */
	public void notifyIndicesCountChange(int totalGroupCount)
	{
		if (this.bannerListView != null) 
		{
			ttlTextView footer = (ttlTextView) this.bannerListView.findViewById(R.id.footer_text);
			String text = null;
			if (totalGroupCount == 0) 
			{
				text = this.languageManager.getLabel("label_no_items");
			} 
			else 
			{
				String itemLabel = 
						totalGroupCount == 1 && this.preferenceManager.getLanguage() == Language.en_US 
						? this.languageManager.getLabel("label_item") 
						: this.languageManager.getLabel("label_items");
				text = totalGroupCount + "  " + itemLabel;
			}
			footer.setText(text);
		}
	}

	/**
	 * Looks up and wires every widget of the quote layout: market label and image, enter-order and
	 * add-favourite buttons, the price and broker queue, the chart, the code edit with its custom
	 * keypad, and column widths. It runs on each switch to the quote tab and before any
	 * programmatic quote, because stockCodeEdit, marketFling and quoteQueueControl are needed by
	 * onQuote and setQuote.
	 */
	private void setupQuoteTab()
	{
		this.keyBoardLayout = (ttlLinearLayout) findViewById(R.id.linearLayoutKeyBoard);
		this.mainHeader.setSearchStockType("N");
		this.addFavoriteButton = (ttlButton) findViewById(R.id.btnAddFavorite);
		this.addFavoriteButton.setOnClickListener(this);
		
		ttlTextView marketImageLabel = (ttlTextView) findViewById(R.id.label_market_image);
		ttlTextView marketLabel = (ttlTextView) findViewById(R.id.label_market);
		// Resets the market to the preference market each time. Callers wanting another market,
		// such as the launch intent or a search result, override it after this call.
		marketFling = winvest.getMarketFling(preferenceManager.getMarketID().getCode());
		
		if (marketFling != null)
		{
			// Market code
			marketLabel.setLabelID(marketFling.getFlingLabelID());
			// Market image
			marketImageLabel.setBackgroundResource(marketFling.getFlingImgRscId());
		}

		// enterOrderButton
		ttlButton enterOrderButton = (ttlButton) findViewById(R.id.btnEnterOrder);
		// Routed to onClick, which opens the order screen with the current code and displayed last
		// price.
		enterOrderButton.setOnClickListener(this);

		// Init market quote queue control, inner price queue and broker queue
		quoteQueueControl = (ttlMarketQuoteQueueControl) findViewById(R.id.ttlMarketQuoteQueueControl1);
		// Update the color from preference
		quoteQueueControl.setPriceQueueColor(preferenceManager.getBuyIsGreen());
		// Bind queue change listener
		quoteQueueControl.setOnQueueChangedListener(this);	    
	    
	    // Chart image
	    this.chartImage = (ttlImageView) findViewById(R.id.imageViewChart);
	    
		// Init stock code edit
		this.stockCodeEdit = (ttlKeyBoardEditText) findViewById(R.id.txtStockCode);
		// Override on touch to showup
		this.stockCodeEdit.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public final boolean onTouch(View v, MotionEvent event)
			{
				/* switch input type for appearing soft keyboard in HK market & MAMK */
				MarketID marketID = marketFling.getMarketID();
				// The current input type is saved so it can be restored once this touch is
				// handled. In the HKEX and MAMK markets the touch is handled with TYPE_NULL; other
				// markets keep their input type throughout.
				int inputType = stockCodeEdit.getInputType();
				if (MarketID.HKEX.equals(marketID) || MarketID.MAMK.equals(marketID))
					stockCodeEdit.setInputType(InputType.TYPE_NULL);
				
				stockCodeEdit.onTouchEvent(event);
				stockCodeEdit.setInputType(inputType);
				
				// Select all to replace
				stockCodeEdit.selectAll();
				// Returning true consumes the touch, so the edit receives it only through the
				// explicit onTouchEvent call above.
				return true;
			}
		});
		// Marks the code edit for wheel updates from the custom keypad.
		this.stockCodeEdit.setKeyBoardWheelUpdate(true);
		// The keypad is tied to the edit's focus. INVISIBLE rather than GONE keeps the layout from
		// shifting when focus leaves.
		this.stockCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public final void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus) 
				{
					keyBoardLayout.setVisibility(View.VISIBLE);	
				}
				else 
				{
					keyBoardLayout.setVisibility(View.INVISIBLE);
				}				
			}
		});
		

		// The custom keypad shows its quote option and reports quote requests to this activity
		// through onQuote. Its wheel lists the codes already quoted in the current market, taken
		// from RuntimeData, and typing through it goes into stockCodeEdit.
		View chartLayout = (ttlEnterOrderKeyBoard) findViewById(R.id.ttlEnterOrderKeyBoard1);
		((ttlEnterOrderKeyBoard) chartLayout).displayQuote(true);
		((ttlEnterOrderKeyBoard) chartLayout).setQuoteEvent(this);
		
		// Get quote stock codes
		List<String> stockCodes = RuntimeData.getInstance().getQuoteStockCodes(marketFling.getMarketID());
		
		// Setup keyboard wheel with the quoted stock codes
		EnterOrderWheelStockAdapter amAdapter = new EnterOrderWheelStockAdapter(this, stockCodes);
		((ttlEnterOrderKeyBoard) chartLayout).setKeyBoardWheelViewAdapter(amAdapter);
		((ttlEnterOrderKeyBoard) chartLayout).addKeyBoardListener(EnterOrderWheelStockAdapter.class.getName(), this.stockCodeEdit);
		
	    // Edit text symbol limit in length
		InputFilter[] filterArray = new InputFilter[2];
		// Input is forced to upper case and capped at the market's symbol length. For example,
		// with a length of 5, "ab1" shows as "AB1", and characters typed after the fifth are
		// dropped.
		filterArray[0] = new InputFilter.AllCaps();
        filterArray[1] = new InputFilter.LengthFilter(marketFling.getSymbolLength());
        stockCodeEdit.setFilters(filterArray);
		
		// Adjust layout
		int midScreenWidth = (int) (Utils.getScreenPix(this)[0] / 2);		
		View stockLayout = (ttlLinearLayout) findViewById(R.id.linearLayoutStock);
		View leftLayout = (ttlLinearLayout) findViewById(R.id.linearLayoutDetailsLeft);
		View rightLayout = (ttlLinearLayout) findViewById(R.id.linearLayoutDetailsRight);
		// Splits the screen around its midpoint with a 20 pixel shift. For a width of 1080, the
		// midpoint is 540, the left detail column is 520, and the right column and stock block are
		// 560.
		leftLayout.getLayoutParams().width = midScreenWidth - 20;
		rightLayout.getLayoutParams().width = midScreenWidth + 20;
		stockLayout.getLayoutParams().width = midScreenWidth + 20;		
		// Re-applies language labels to the content after the quote widgets have been wired.
		contentLayout.changeLanguage();
	}
	
	/**
	 * Touches that reach the activity, meaning no child view consumed them, dismiss the keypad on
	 * the quote tab. The null check covers the case where the quote tab was never set up.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event)
    {
		if (quoteTag.equalsIgnoreCase(currentTab) && keyBoardLayout != null) 
		{
			this.keyBoardLayout.setVisibility(View.INVISIBLE);			
		}
		return super.onTouchEvent(event);
    }
	
	/**
	 * Looks up the tab's view in viewCache or inflates and caches it, then makes it the
	 * container's only child. Reusing the cached view means setup methods find the same widgets as
	 * before.
	 */
	private void showTabView(String tabName, int tabRscId)
	{
		try
		{
			View tabContentView = null;
			if (viewCache.containsKey(tabName)) 
			{
				tabContentView = viewCache.get(tabName);	
			}
			else
			{				
				tabContentView = LayoutInflater.from(this).inflate(tabRscId, contentLayout, false);
				// Add into cache
				viewCache.put(tabName, tabContentView);
			}
			// The cached view is detached along with everything else and then re-added, so it
			// never has two parents.
			contentLayout.removeAllViews();
			contentLayout.addView(tabContentView);
			contentLayout.changeLanguage();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}	
	}
	
	/**
	 * Sets currentTab first, then shows the tab's layout and runs its setup. The tool and search
	 * icons are adjusted for the tab, and favourites streaming is stopped on every non-favourites
	 * tab.
	 */
	private void switchTab(String tab)
	{
		try 
		{
			// currentTab must change before setup because setup starts requests whose callbacks
			// check it. For example, setupTop20Tab triggers getTop20Data_asyn, and setTop20DataBy
			// ignores data unless the current tab is the ranking tab.
			currentTab = tab;
			if (quoteTag.equalsIgnoreCase(tab))
			{
				toolButton.setVisibility(View.GONE);
				searchImage.setVisibility(View.GONE);
				
				// Refresh label resource ID
				mainHeader.setHeaderLabelID("label_market_quote");
				showTabView(quoteTag, R.layout.market_quote_layout);
				setupQuoteTab();
				searchImage.setVisibility(View.VISIBLE);
				
				// Stop previous update
				if (favoriteAdapter != null) favoriteAdapter.stopAAWatchRequest();
			} 
			else 
			if (top20Tag.equalsIgnoreCase(tab))
			{
				toolButton.setVisibility(View.GONE);
				searchImage.setVisibility(View.GONE);				
				
				// Refresh label resource ID
				mainHeader.setHeaderLabelID("label_market_top20");
				showTabView(top20Tag, R.layout.market_top20_layout);				
				setupTop20Tab();
				
				// Stop previous update
				if (favoriteAdapter != null) favoriteAdapter.stopAAWatchRequest();				
			} 
			else
			if (indicesTag.equalsIgnoreCase(tab))
			{
				toolButton.setVisibility(View.GONE);
				searchImage.setVisibility(View.GONE);				
				
				// Refresh label resource ID
				mainHeader.setHeaderLabelID("label_market_indices");
				showTabView(indicesTag, R.layout.market_indices_layout);				
				updateLoginStatus();
				
				// Stop previous update
				if (favoriteAdapter != null) favoriteAdapter.stopAAWatchRequest();
			} 
			else
			{
				toolButton.setVisibility(View.VISIBLE); 
				searchImage.setVisibility(View.VISIBLE);

				mainHeader.setHeaderLabelID("label_market_favorite");
				showTabView(favoriteTag, R.layout.market_favorite_layout);
				// No stop call in this branch: setupFavoriteTab reloads the list, and
				// updateFavoriteList stops the old adapter before binding the new one.
				setupFavoriteTab();
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	// Check which tab to load 
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Handles both the main tab group and the ranking sub-tab group. Main buttons switch by
		// the tag they carry, not by their id, so btnQuote opens whichever tab its tab info names.
		ProductType productType = ProductType.Stock;
		
		switch (checkedId) 
		{
		// Quote
		case R.id.btnQuote: loadingLayout.setVisibility(View.GONE); switchTab((String) quoteRadio.getTag()); break;
		
		// Top 20
		case R.id.btnTop20: loadingLayout.setVisibility(View.GONE); switchTab((String) top20Radio.getTag()); break;
		// Each product sub-tab asks the controller for ranking data in the preference market. The
		// answer is drawn only if currentTab is still the ranking tab when setTop20DataBy runs.
		case R.id.btnStock:	productType = ProductType.Stock; dataController.getTop20Data_asyn(productType, WinvestPreferenceManager.getInstance().getMarketID()); break;
		case R.id.btnWarrnat: productType = ProductType.Warrant; dataController.getTop20Data_asyn(productType, WinvestPreferenceManager.getInstance().getMarketID()); break;
		case R.id.btnCBBC: productType = ProductType.CBBC; dataController.getTop20Data_asyn(productType, WinvestPreferenceManager.getInstance().getMarketID()); break;

		// Favorites
		case R.id.btnFavorite: switchTab((String) favoriteRadio.getTag()); break;
		case R.id.btnIndices: switchTab((String) indicesRadio.getTag()); break;
		}
		// Align layout
		mainHeader.changeLanguage();
	}
	
	@Override
	public void onWheelHorizontalChanged(View v, int newValue, ttlBaseFlingAdapter adapter)
	{
	}

	/**
	 * Handles the tool, enter-order and add-favourite buttons. super.onClick is called after the
	 * switch, so the base activity also sees every click.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId()) 
		{
		case R.id.imgTool:
		{
			// Change favorite table layout
			try 
			{
				if (favoriteTag.equalsIgnoreCase(currentTab) && favoriteListView != null)
				{
					// Toggles between display modes 1025 and 1026 by building a new adapter over
					// the same section items; any mode other than 1025 goes to 1025. Streaming on
					// the old adapter is stopped before the swap and the new one's started after it.
					favoriteAdapter = (MarketFavoriteSectionListAdapter) favoriteListView.getAdapter();
					// Stop previously request
					if (favoriteAdapter != null) favoriteAdapter.stopAAWatchRequest(); 
					
					if (favoriteAdapter != null) 
					{
						if (1025 == favoriteAdapter.getDisplayMode()) 
						{
							MarketFavoriteSectionListAdapter adapter = new MarketFavoriteSectionListAdapter(this, 1026);
							adapter.addItems(favoriteAdapter.getSectionItems());
							favoriteAdapter.sortValue(25);
							// Bind the UI
							favoriteListView.setAdapter(adapter);	
							favoriteAdapter = adapter;
						} 
						else
						{
							MarketFavoriteSectionListAdapter adapter = new MarketFavoriteSectionListAdapter(this, 1025);							
							adapter.addItems(favoriteAdapter.getSectionItems());
							favoriteAdapter.sortValue(25);
							// Bind the UI
							favoriteListView.setAdapter(adapter);	
							favoriteAdapter = adapter;
						}
						// Resume monitoring
						favoriteAdapter.setParentListView(favoriteListView);
						favoriteAdapter.startAAAAWatchRequest();
					}
				}
			} 
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}
		} break;
		// Builds order details from the trimmed code, the current market and its currency, and the
		// last price as displayed, then launches the screen registered under "000001". An empty
		// code does nothing.
		case R.id.btnEnterOrder:
		{
			String stockCode = Utils.trim(stockCodeEdit.getText());
			if (!Utils.isNullOrEmpty(stockCode))
			{
				OrderInfoResp info = new OrderInfoResp();
				if (marketFling.getMarketID() != null)
				{
					info.setMarketID(marketFling.getMarketID().getCode());
					info.setCurrencyID(marketFling.getMarketID().getCurrencyCode());
				}
				
				info.setInstrumentID(stockCode);
				ttlTextView priceValue = (ttlTextView)findViewById(R.id.label_lastPrice_value);
				// The price is the label's text as shown, so it carries whatever formatting
				// formatPrice applied in setQuote or the streaming listener.
				info.setPrice(priceValue.getText().toString());
				
				winvest.launchActivity(this, "000001", new ActivityLaunchArgument(info));				
			}
		} break;
		case R.id.btnAddFavorite:
		{
			String stockCode = Utils.trim(stockCodeEdit.getText());
			if (!Utils.isNullOrEmpty(stockCode))
			{
				// Uses the market currently held in marketFling, which may differ from the
				// preference market after a launch or search.
				dataController.addCurrentStockToFavorite(marketFling.getMarketID(), stockCode);
			}			
		} break;
		}
		
		super.onClick(v);
	}
	
	/************************************************************************
	 * Top 20 gainers, losers, volume, turnover, year high, year low
	 ************************************************************************/
	@Override
	public void setTop20DataBy(MarketID marketId, TopRankType topRankType, ProductType productType, List<TopRankQuoteLoopResp> itemList)
	{
		// Each rank type fills its own gallery with a fresh adapter and selects position 1 with
		// animation. For year high and year low the selection falls back to 0 when the list has
		// one item or none: 3 items select 1, 1 item selects 0, and null selects 0. Any rank type
		// outside these eight is ignored.
		if (top20Tag.equalsIgnoreCase(currentTab))
		{
			MarketInfoTopGalleryAdapter amIndictorAdapter = null;
			int selectedItemPosition = 0;
			if (topRankType == TopRankType.Gainer)
			{
				Gallery gleryGalleryGainers = (Gallery) findViewById(R.id.galleryGainers);
				amIndictorAdapter = new MarketInfoTopGalleryAdapter(this, itemList);
				gleryGalleryGainers.setAdapter(amIndictorAdapter);
				selectedItemPosition = 1;
				gleryGalleryGainers.setSelection(selectedItemPosition, true);
			}
			else if (topRankType == TopRankType.Loser)
			{
				Gallery gleryGalleryLose = (Gallery) findViewById(R.id.galleryLosers);
				amIndictorAdapter = new MarketInfoTopGalleryAdapter(this, itemList);
				gleryGalleryLose.setAdapter(amIndictorAdapter);	
				
				selectedItemPosition = 1;
				gleryGalleryLose.setSelection(selectedItemPosition, true);
			}
			else if (topRankType == TopRankType.PerGainer)
			{
				Gallery gleryGainersPercent = (Gallery) findViewById(R.id.galleryGainersPercent);
				amIndictorAdapter = new MarketInfoTopGalleryAdapter(this, itemList);
				gleryGainersPercent.setAdapter(amIndictorAdapter);
				selectedItemPosition = 1;
				gleryGainersPercent.setSelection(selectedItemPosition, true);
			}
			else if (topRankType == TopRankType.PerLoser)
			{
				Gallery galleryLosersPercent = (Gallery) findViewById(R.id.galleryLosersPercent);
				amIndictorAdapter = new MarketInfoTopGalleryAdapter(this, itemList);
				galleryLosersPercent.setAdapter(amIndictorAdapter);
				selectedItemPosition = 1;
				galleryLosersPercent.setSelection(selectedItemPosition, true);
			}
			else if (topRankType == TopRankType.Turnover)
			{
				Gallery galleryTurnover = (Gallery) findViewById(R.id.galleryTurnover);
				amIndictorAdapter = new MarketInfoTopGalleryAdapter(this, itemList);
				galleryTurnover.setAdapter(amIndictorAdapter);
				selectedItemPosition = 1;
				galleryTurnover.setSelection(selectedItemPosition, true);
			}
			else if (topRankType == TopRankType.Volume)
	        {
	        	Gallery galleryLosersPercent = (Gallery) findViewById(R.id.galleryvolume);
	        	amIndictorAdapter = new MarketInfoTopGalleryAdapter(this, itemList);
	        	galleryLosersPercent.setAdapter(amIndictorAdapter);    
	        	selectedItemPosition = 1;		        	
	        	galleryLosersPercent.setSelection(selectedItemPosition, true);    	
	        }
			else if (topRankType == TopRankType.YearHigh)
	        {
	        	Gallery galleryLosersPercent = (Gallery) findViewById(R.id.galleryyearhigh);
	        	amIndictorAdapter = new MarketInfoTopGalleryAdapter(this, itemList);
	        	galleryLosersPercent.setAdapter(amIndictorAdapter);    
	        	selectedItemPosition = itemList == null ? 0 : itemList.size() > 1 ? 1 : 0;
	        	galleryLosersPercent.setSelection(selectedItemPosition, true);    	      	
	        } 
			else if (topRankType == TopRankType.YearLow)
	        {
	        	Gallery galleryLosersPercent = (Gallery) findViewById(R.id.galleryyearlow);
	        	amIndictorAdapter = new MarketInfoTopGalleryAdapter(this, itemList);
	        	galleryLosersPercent.setAdapter(amIndictorAdapter);    
	        	selectedItemPosition = itemList == null ? 0 : itemList.size() > 1 ? 1 : 0;
	        	galleryLosersPercent.setSelection(selectedItemPosition, true);    	   	
	        }
		}
	}

	/************************************************************************
	 * Main index
	 ************************************************************************/
	private static List<MarketInfoIndicesListItem> toIndexListItems(List<MarketIndexLoopResp> itemDatas)
	{
		// A null list becomes an empty one, so every index section is still built, just with no
		// rows.
		List<MarketInfoIndicesListItem> indexItems = new ArrayList<MarketInfoIndicesListItem>();
		if (itemDatas != null)
		{
			for (MarketIndexLoopResp itemData : itemDatas)
			{
				indexItems.add(new MarketInfoIndicesListItem(itemData));
			}			
		}
		return indexItems;
	}
	
	@Override
	public void setIndex(Map<IndexMarket, List<MarketIndexLoopResp>> indexMap)
	{
		// Builds three sections in fixed order: Hong Kong, China and world, each with its banner
		// drawable and label key. A key missing from the map becomes an empty section. A new
		// adapter and pinned header replace the previous ones on each call, and the result is
		// dropped unless the indices tab is showing.
		if (indicesTag.equalsIgnoreCase(currentTab))
		{
			if (indexMap == null) 
			{
				return;
			}
			// Dragger for item move
			DragLayer dl = (DragLayer) findViewById(R.id.drag_layer_indices);			
			// Create adapter
			BaseAmazingSectionListViewAdapter<MarketInfoIndicesListItem> adapter = new MarketInfoIndicesListAdapter(this);
			
			List<MarketIndexLoopResp> hkIndices = indexMap.get(IndexMarket.HKI);
			List<MarketIndexLoopResp> chIndices = indexMap.get(IndexMarket.CNI);
			List<MarketIndexLoopResp> globalIndices = indexMap.get(IndexMarket.I18N);			

			List<Pair<AmazingSectionHeaderInfo, List<MarketInfoIndicesListItem>>> hierarchyItems = 
					new ArrayList<Pair<AmazingSectionHeaderInfo, List<MarketInfoIndicesListItem>>>();			
			hierarchyItems.add(new Pair<AmazingSectionHeaderInfo, List<MarketInfoIndicesListItem>>(new AmazingSectionHeaderInfo(
					IndexMarket.HKI.getBackgroundDrawableIdBy(), "label_hk_banner"), toIndexListItems(hkIndices)));			
			hierarchyItems.add(new Pair<AmazingSectionHeaderInfo, List<MarketInfoIndicesListItem>>(new AmazingSectionHeaderInfo(
					IndexMarket.CNI.getBackgroundDrawableIdBy(), "label_china_banner"), toIndexListItems(chIndices)));
			hierarchyItems.add(new Pair<AmazingSectionHeaderInfo, List<MarketInfoIndicesListItem>>(new AmazingSectionHeaderInfo(
					IndexMarket.I18N.getBackgroundDrawableIdBy(), "label_world_banner"), toIndexListItems(globalIndices)));
						
			AmazingListView amazingListView = (AmazingListView) this.bannerListView.getRefreshableView();
			// Set sticky header
			amazingListView.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.amazingsection_list_view_header, this.bannerListView, false));
			// Add actual items
			adapter.addItems(hierarchyItems);
			// Attach dragger
			bannerListView.setDragger(dl);
			// Binds adapter
			bannerListView.setAdapter(adapter);
			
			// Returns the list to its top after each reload, including pull-to-refresh.
			amazingListView.setSelection(0);
			
			// The footer count is the adapter's getCount after the three sections were added.
			final int totalGroupCount = indexMap == null ? 0 : adapter.getCount();
			// Notify the total items
			this.notifyIndicesCountChange(totalGroupCount);
		}
	}
	
	/************************************************************************
	 * View implementation
	 ************************************************************************/
	@Override
	public void setHeaderText(String changeLabel)
	{
		// Sets the header title from a plain string, unlike the resource-id titles set in
		// onCreate.
		this.mainHeader.setHeaderTitle(changeLabel);
	}

	@Override
	public void setInstrumentShortName(String value)
	{
		// The name label only exists in the quote layout, hence the tab check.
		if (quoteTag.equalsIgnoreCase(currentTab))
		{
			ttlTextView stockName = (ttlTextView) findViewById(R.id.label_stock_name);
			stockName.setText(value);
		}
	}

	@Override
	public void setMarketID(MarketID value)
	{
		// Looks up the market by its code. Later quotes, chart requests, favourites additions and
		// order details use this market.
		this.marketFling = winvest.getMarketFling(value.getCode());		
	}
	
	@Override
	public void setCurrencyCode(String value)
	{
		this.currencyCode = value;
	}	

	@Override
	public void setSpreadTableCode(String value)
	{
		this.spreadTableCode = value;
		// The value is always stored, but it is passed on to the price queue only while the quote
		// tab is showing.
		if (quoteTag.equalsIgnoreCase(currentTab))
		{
			this.quoteQueueControl.setSpreadTableCode(value);	
		}		
	}

	@Override
	public void setLotSize(int value)
	{
	}

	@Override
	public void setPriceChangeImgaeColor(BigDecimal lastPrice, BigDecimal prevClosePrice)
	{
		// Rise is strictly greater than the previous close. A last price of 10.00 against a
		// previous close of 10.00 counts as not rising and gets the fall arrow and colour. Nothing
		// changes when either price is null.
		if (quoteTag.equalsIgnoreCase(currentTab))
		{
			ttlTextView changePriceValue = (ttlTextView) findViewById(R.id.label_price_change_value);
			ttlTextView changePriceValuePercent = (ttlTextView) findViewById(R.id.label_price_percent_change_value);
			ttlImageView imgArrow = (ttlImageView)findViewById( R.id.imgArrow);		
			if (lastPrice != null && prevClosePrice != null)
			{
				boolean isRise = lastPrice.compareTo(prevClosePrice) > 0 ? true : false;
				imgArrow.setBackgroundResource(WinvestPreferenceManager.getInstance().getRiseFallArrowImageRscIdBy(isRise));
				int changeColor = WinvestPreferenceManager.getInstance().getRiseFallColorBy(isRise);
				changePriceValue.setTextColor(changeColor);
				changePriceValuePercent.setTextColor(changeColor);	
			}			
		}
	}

	@Override
	public void setQuote(StockQuoteResp response)
	{
		// Fills the price labels from the snapshot, sets the disclaimer's quote type, and restarts
		// the queue stream for the current code. It then installs a listener that redraws the
		// price labels from each streamed tick. With a null response or quote, the labels keep
		// their old text, the quote type is 0, and streaming still restarts.
		if (quoteTag.equalsIgnoreCase(currentTab))
		{
			int quoteType = 0;
			if (response != null && response.getQuote() != null)
			{			
				quoteType = response.getReal();
				
				StockQuoteInfoResp quote = response.getQuote();
				// Symbol last price
				ttlTextView lastPriceValue = (ttlTextView) findViewById(R.id.label_lastPrice_value);
				lastPriceValue.setText(FormatManager.PriceQtyFormatter.formatPrice(quote.getLastPrice(), this.priceFormat));
				// Symbol change price
				ttlTextView changePriceValue = (ttlTextView) findViewById(R.id.label_price_change_value);
				ttlTextView changePercentValue = (ttlTextView) findViewById(R.id.label_price_percent_change_value);
				// The percentage change is wrapped in brackets as it arrives, without local
				// formatting; the streaming listener writes the same bracket form.
				String changeLabel = "(" + quote.getPricePercentChange() + ")";
				changePriceValue.setText(Utils.trim(quote.getPriceChange()));
				changePercentValue.setText(changeLabel);
				// Symbol L: Low, H: High
				ttlTextView hightLowValue = (ttlTextView) findViewById(R.id.label_Lo_hi_value);
				String hlLabel = FormatManager.PriceQtyFormatter.formatPrice(
						quote.getLowestPrice(), this.priceFormat) + "-" + FormatManager.PriceQtyFormatter.formatPrice(quote.getHighestPrice(), 
								this.priceFormat);
				hightLowValue.setText(hlLabel);
				
				setPriceChangeImgaeColor(quote.getLastPrice(), quote.getPrevClosePrice());
			}				
			
			disclaimerLayout.setQuoteType(quoteType);			
			// Lot size Queue
			if (quoteQueueControl != null)
			{
				// The old stream is stopped before the new one starts, so only the code now in the
				// edit is monitored. The code is trimmed the same way as in onResume.
				String stockCode = Utils.trim(this.stockCodeEdit.getText());
				quoteQueueControl.stopAAStockQuoteRequest();
				
				if (response != null)
				{
					StockQuoteInfoResp quote = response.getQuote();
					quoteQueueControl.setQuote(quote);
				}
				
				// Start AA monitoring
				quoteQueueControl.startAAStockQuoteRequest(stockCode);
				
				// Override listener to update last price
				quoteQueueControl.setQuotePriceListener(new IAAStockStreamQuoteListener() 
				{
					@Override
					public final void quoteStreamingResponse(AAQuoteData response)
					{
						// Each streamed tick recomputes the change locally from last price and
						// previous close. Every field goes through Float, then
						// Utils.parseBigDecimal.
						if (response != null) 
						{
							try 
							{
								ttlTextView lastPriceValue = (ttlTextView) findViewById(R.id.label_lastPrice_value);
								TextView changePriceValue = (ttlTextView) findViewById(R.id.label_price_change_value);
								TextView changePercentValue = (ttlTextView) findViewById(R.id.label_price_percent_change_value);
								ttlTextView hightLowValue = (ttlTextView) findViewById(R.id.label_Lo_hi_value);
								
								BigDecimal last = Utils.parseBigDecimal(Float.valueOf(response.getLast())); 
								Utils.parseBigDecimal(Float.valueOf(response.getOpen()));
								BigDecimal prevClose = Utils.parseBigDecimal(Float.valueOf(response.getPrevClose()));
								BigDecimal hight = Utils.parseBigDecimal(Float.valueOf(response.getHigh()));
								BigDecimal low = Utils.parseBigDecimal(Float.valueOf(response.getLow()));
								
								// When either price is missing, the change stays zero, so the
								// label shows a zero change rather than going blank.
								BigDecimal priceChange = BigDecimal.ZERO;
								if (last != null && prevClose != null) 
								{
									priceChange = last.subtract(prevClose);
								}
								
								String defaultChangePercent = "-";
								// The percentage is only computed when the previous close is
								// present and non-zero; otherwise "(-)" is shown. For example,
								// last 10.50 and previous close 10.00 give a change of 0.50.
								// Dividing by 10.00 gives 0.050000 at scale 6 with HALF_UP, which
								// toPercentageString formats with 3.
								if (prevClose != null && prevClose.compareTo(BigDecimal.ZERO) != 0 && priceChange != null) 
								{
									try 
									{
										defaultChangePercent = FormatManager.PriceQtyFormatter.toPercentageString(priceChange.divide(prevClose, 6, RoundingMode.HALF_UP), 3);
									} 
									catch (Exception e) 
									{
										e.printStackTrace();
									}
								}
								
								// Symbol last price
								lastPriceValue.setText(FormatManager.PriceQtyFormatter.formatPrice(last, priceFormat));
								// Symbol change price
								changePriceValue.setText(Utils.trim(priceChange));
								changePercentValue.setText("(" + defaultChangePercent + ")");
								// Symbol L: Low, H: High
								hightLowValue.setText(FormatManager.PriceQtyFormatter.formatPrice(low, priceFormat) + "-"
										+ FormatManager.PriceQtyFormatter.formatPrice(hight, priceFormat));
								// Re-colours the change labels and arrow for the streamed prices,
								// with the same rule as the snapshot.
								setPriceChangeImgaeColor(last, prevClose);
							} 
							catch (Exception e) 
							{
								e.printStackTrace();
							}
						}

					}
				});
			}		
		}
	}

	@Override
	public void setStockTextBox(String value)
	{
		// On the quote tab only: the code is written to the edit and remembered for the market's
		// keypad wheel, the wheel moves to it, and StockQuoteTask fetches the snapshot that
		// setQuote then draws.
		if (quoteTag.equalsIgnoreCase(currentTab) && stockCodeEdit != null)
		{
			this.stockCodeEdit.setText(value);
			// Cache for re-used
			RuntimeData.getInstance().addQuoteStockCode(marketFling.getMarketID(), value);			
			ttlEnterOrderKeyBoard keyBoard = (ttlEnterOrderKeyBoard) findViewById(R.id.ttlEnterOrderKeyBoard1);
			if (keyBoard != null)
			{
				keyBoard.setKeyBoardWheelItemByItem(value);
			}
			(new StockQuoteTask(marketFling.getMarketID(), value)).execute();			
			// Highlight all string
			stockCodeEdit.selectAll();
		}
	}

	@Override
	public void setStockSmallImage(String value)
	{
		// Skipped when the quote tab was never set up. The value is not checked against the
		// current tab.
		if (chartImage != null)
		{
			// Load the chart over https, off the UI thread
			final String url = Utils.isNullOrEmpty(value) ? value : value.replace("http://", "https://");
			new RefreshListAsyncTask()
			{
				@Override
				public final Object doInBackground(Object... params)
				{
					return WinvestFileManager.getInstance().loadImageFromWebOperations(url);
				}

				@Override
				public final void doStuffWithResult(Object resource)
				{
					// The loader's result is cast straight to a Drawable and set as the chart's
					// background.
					chartImage.setBackgroundDrawable((Drawable) resource);
				}
			}.execute();
		}		
	}

	@Override
	public void setStockLargeImage(String value)
	{
	}

	@Override
	public void setIsStockShortCutButtonEnable(Boolean value)
	{
		// True shows the yellow favourite drawable, and false restores the selector. Nothing
		// happens before the quote tab has been set up.
		if (addFavoriteButton != null)
		{
			if (value)
			{
				addFavoriteButton.setBackgroundResource(R.drawable.market_favorite_yellow);
			}
			else 
			{
				addFavoriteButton.setBackgroundResource(R.drawable.button_favorite_drawable_selector);
			}
		}
	}

	@Override
	public void setFavoriteList(List<StockQuoteInfoResp> itemList)
	{		
		// Controller results for favourites go through the same rebuild as FavoritesTask results.
		this.updateFavoriteList(itemList);
	}
	
	@Override
	public void enableTop20ProgressBar(TopRankType topRankType, boolean enabled)
	{
		// On the ranking tab, each rank type swaps its spinner and gallery. While loading, the
		// spinner is 50 by 50 and the gallery 0 by 0; when done, the spinner collapses to 0 by 0
		// and the gallery returns to wrap-content height and match-parent width. A rank type whose
		// spinner is missing from the layout is skipped.
		synchronized (this)
		{
			if (top20Tag.equalsIgnoreCase(currentTab)) 
			{
				if (TopRankType.Gainer == topRankType && findViewById(R.id.top20_gainers_pg) != null)
				{
					if (enabled) 
					{						
						findViewById(R.id.top20_gainers_pg).getLayoutParams().height = 50;
						findViewById(R.id.top20_gainers_pg).getLayoutParams().width = 50;
						findViewById(R.id.galleryGainers).getLayoutParams().height = 0;
						findViewById(R.id.galleryGainers).getLayoutParams().width = 0;
					} 
					else 
					{
						findViewById(R.id.top20_gainers_pg).getLayoutParams().height = 0;
						findViewById(R.id.top20_gainers_pg).getLayoutParams().width = 0;
						findViewById(R.id.galleryGainers).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
						findViewById(R.id.galleryGainers).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;	
					}				
				}
				if (TopRankType.Loser == topRankType && findViewById(R.id.top20_losers_pg) != null) 
				{
					if (enabled) 
					{
						findViewById(R.id.top20_losers_pg).getLayoutParams().height = 50;
						findViewById(R.id.top20_losers_pg).getLayoutParams().width = 50;
						findViewById(R.id.galleryLosers).getLayoutParams().height = 0;
						findViewById(R.id.galleryLosers).getLayoutParams().width = 0;
					} 
					else 
					{
						findViewById(R.id.top20_losers_pg).getLayoutParams().height = 0;
						findViewById(R.id.top20_losers_pg).getLayoutParams().width = 0;
						findViewById(R.id.galleryLosers).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
						findViewById(R.id.galleryLosers).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
					}				
				}
				if (TopRankType.PerGainer == topRankType && findViewById(R.id.top20_gainer_percent_pg) != null)
				{
					if (enabled) 
					{
						findViewById(R.id.top20_gainer_percent_pg).getLayoutParams().height = 50;
						findViewById(R.id.top20_gainer_percent_pg).getLayoutParams().width = 50;
						findViewById(R.id.galleryGainersPercent).getLayoutParams().height = 0;
						findViewById(R.id.galleryGainersPercent).getLayoutParams().width = 0;
					} 
					else 
					{
						findViewById(R.id.top20_gainer_percent_pg).getLayoutParams().height = 0;
						findViewById(R.id.top20_gainer_percent_pg).getLayoutParams().width = 0;
						findViewById(R.id.galleryGainersPercent).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
						findViewById(R.id.galleryGainersPercent).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
					}				
				}
				if (TopRankType.PerLoser == topRankType && findViewById(R.id.top20_losers_percent_pg) != null) 
				{
					if (enabled) 
					{
						findViewById(R.id.top20_losers_percent_pg).getLayoutParams().height = 50;
						findViewById(R.id.top20_losers_percent_pg).getLayoutParams().width = 50;
						findViewById(R.id.galleryLosersPercent).getLayoutParams().height = 0;
						findViewById(R.id.galleryLosersPercent).getLayoutParams().width = 0;
					} 
					else 
					{
						findViewById(R.id.top20_losers_percent_pg).getLayoutParams().height = 0;
						findViewById(R.id.top20_losers_percent_pg).getLayoutParams().width = 0;
						findViewById(R.id.galleryLosersPercent).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
						findViewById(R.id.galleryLosersPercent).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
					}				
				}
				if (TopRankType.Turnover == topRankType && findViewById(R.id.top20_turnover_pg) != null) 
				{
					if (enabled) 
					{
						findViewById(R.id.top20_turnover_pg).getLayoutParams().height = 50;
						findViewById(R.id.top20_turnover_pg).getLayoutParams().width = 50;
						findViewById(R.id.galleryTurnover).getLayoutParams().height = 0;
						findViewById(R.id.galleryTurnover).getLayoutParams().width = 0;
					} 
					else 
					{
						findViewById(R.id.top20_turnover_pg).getLayoutParams().height = 0;
						findViewById(R.id.top20_turnover_pg).getLayoutParams().width = 0;
						findViewById(R.id.galleryTurnover).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
						findViewById(R.id.galleryTurnover).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
					}				
				}
				if (TopRankType.Volume == topRankType && findViewById(R.id.top20_volumn_pg) != null) 
				{
					if (enabled) 
					{
						findViewById(R.id.top20_volumn_pg).getLayoutParams().height = 50;
						findViewById(R.id.top20_volumn_pg).getLayoutParams().width = 50;
						findViewById(R.id.galleryvolume).getLayoutParams().height = 0;
						findViewById(R.id.galleryvolume).getLayoutParams().width = 0;
					} 
					else 
					{
						findViewById(R.id.top20_volumn_pg).getLayoutParams().height = 0;
						findViewById(R.id.top20_volumn_pg).getLayoutParams().width = 0;
						findViewById(R.id.galleryvolume).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
						findViewById(R.id.galleryvolume).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
					}				
				}
				if (TopRankType.YearHigh == topRankType && findViewById(R.id.top20_yearhigh_pg) != null) 
				{
					if (enabled) 
					{
						findViewById(R.id.top20_yearhigh_pg).getLayoutParams().height = 50;
						findViewById(R.id.top20_yearhigh_pg).getLayoutParams().width = 50;
						findViewById(R.id.galleryyearhigh).getLayoutParams().height = 0;
						findViewById(R.id.galleryyearhigh).getLayoutParams().width = 0;
					} 
					else 
					{
						findViewById(R.id.top20_yearhigh_pg).getLayoutParams().height = 0;
						findViewById(R.id.top20_yearhigh_pg).getLayoutParams().width = 0;
						findViewById(R.id.galleryyearhigh).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
						findViewById(R.id.galleryyearhigh).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
					}				
				}
				
				if (TopRankType.YearLow == topRankType && findViewById(R.id.top20_yearlow_pg) != null) 
				{
					if (enabled) 
					{
						findViewById(R.id.top20_yearlow_pg).getLayoutParams().height = 50;
						findViewById(R.id.top20_yearlow_pg).getLayoutParams().width = 50;
						findViewById(R.id.galleryyearlow).getLayoutParams().height = 0;
						findViewById(R.id.galleryyearlow).getLayoutParams().width = 0;
					} 
					else 
					{
						findViewById(R.id.top20_yearlow_pg).getLayoutParams().height = 0;
						findViewById(R.id.top20_yearlow_pg).getLayoutParams().width = 0;
						findViewById(R.id.galleryyearlow).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
						findViewById(R.id.galleryyearlow).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
					}				
				}
			}
		}

	}
	
	@Override
	public void setStockExist(Boolean status)
	{
		// INVISIBLE rather than GONE keeps the space of the chart, price and queue blocks, so the
		// quote layout does not jump when a code is not found.
		final int visibility = status ? View.VISIBLE : View.INVISIBLE;
		// Hide all relative UI
		ttlLinearLayout stockChart = (ttlLinearLayout)findViewById(R.id.stockChartLayout);		
		ttlLinearLayout stockPrice = (ttlLinearLayout)findViewById(R.id.stockPriceLayout);
		ttlMarketQuoteQueueControl quoteQueue = (ttlMarketQuoteQueueControl)findViewById(R.id.ttlMarketQuoteQueueControl1);
		if (stockChart != null) stockChart.setVisibility(visibility);
		if (stockPrice != null) stockPrice.setVisibility(visibility);
		if (quoteQueue != null) quoteQueue.setVisibility(visibility);	
	}
	
	/************************************************************************
	 * Listener
	 ************************************************************************/
	// Take quote for the entered stock code
	@Override
	public void onQuote()
	{
		// Nothing happens for an empty edit. Otherwise the trimmed code is formatted for the
		// current market, the controller is asked for the instrument, and StockChartTask fetches
		// the chart for the same formatted code.
		if (!Utils.isNullOrEmpty(stockCodeEdit.getText()))
		{
			String stockCode = Utils.trim(stockCodeEdit.getText());
			stockCode = formatSymbol(stockCode, marketFling.getMarketID());
			dataController.getInstrumentBy(marketFling.getMarketID(), stockCode, true);
			(new StockChartTask(stockCode)).execute();
		}
	}

	// Buy sell from broker queue
	@Override
	public void onChanged(BigDecimal value)
	{
		// A price picked in the queue opens the order screen registered under "000001" at that
		// price. The instrument is the edit's raw text, not trimmed as in onClick.
		if (quoteTag.equalsIgnoreCase(currentTab)) 
		{
			if (stockCodeEdit != null && value != null) 
			{
				OrderInfoResp info = new OrderInfoResp();
				if (marketFling.getMarketID() != null)
				{
					info.setMarketID(marketFling.getMarketID().getCode());
					info.setCurrencyID(marketFling.getMarketID().getCurrencyCode());
				}
				
				info.setInstrumentID(stockCodeEdit.getText().toString());
				info.setPrice(value.toString());
				
				winvest.launchActivity(this, "000001", new ActivityLaunchArgument(info));					
			}			
		}
	}
	
	// On item click: top20 
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The selected row is handed to topRankHandler, which moves to the quote tab and quotes
		// it.
		if (top20Tag.equalsIgnoreCase(currentTab))
		{
			TopRankQuoteLoopResp topRankQuoteLoopResp = null;
			MarketInfoTopGalleryAdapter adapter = (MarketInfoTopGalleryAdapter)parent.getAdapter();
			// The clicked gallery's own adapter supplies the item at the tapped position, so each
			// rank gallery works the same way.
			if (adapter != null)
			{
				topRankQuoteLoopResp = (TopRankQuoteLoopResp) adapter.getItem(position);			
				// Go quote
				Message msg = new Message();
				msg.obj = topRankQuoteLoopResp;
				topRankHandler.sendMessage(msg);
			}			
		}		
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Do nothing
		return false;
	}

	@Override
	public void setEnterOrderButtonEnable(Boolean value)
	{
		// Looked up by id each time, so the call does nothing while the quote layout is not
		// present.
		ttlButton enterOrderButton = (ttlButton) findViewById(R.id.btnEnterOrder);
		if (enterOrderButton != null)
		{
			enterOrderButton.setEnabled(value);
		}
	}
		
	@Override
	public void afterSearchStockListener(String stockCode, MarketID marketCode)
	{
		try 
		{
			// An empty code from the search is ignored, leaving the current tab unchanged.
			if (!Utils.isNullOrEmpty(stockCode))
			{
				if (quoteTag.equalsIgnoreCase((String)quoteRadio.getTag())) 
				{
					quoteRadio.setChecked(true);
				} 
				else
				if (quoteTag.equalsIgnoreCase((String)top20Radio.getTag())) 
				{
					top20Radio.setChecked(true);
				}
				else
				if (quoteTag.equalsIgnoreCase((String)indicesRadio.getTag())) 
				{
					indicesRadio.setChecked(true);
				} 
				else
				{
					favoriteRadio.setChecked(true);
				}		
				
				// Force setup quote tab
				this.setupQuoteTab();
				// The picked stock's market replaces the preference market that setupQuoteTab set,
				// so the quote and chart are asked for the code in that market.
				this.setMarketID(marketCode);
				
				// Set text and take snapshort
				stockCodeEdit.setText(stockCode);
				// Taking focus shows the custom keypad through the focus listener installed by
				// setupQuoteTab.
				stockCodeEdit.requestFocus();
				// Get quote
				this.onQuote();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroy()
	{		
		// Both streams are stopped here as well as in onPause; each stop only runs when its object
		// was created.
		super.onDestroy();
		if (quoteQueueControl != null) quoteQueueControl.stopAAStockQuoteRequest();
		if (favoriteAdapter != null) favoriteAdapter.stopAAWatchRequest();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Only the stream for the visible tab restarts. The quote stream uses the code currently
		// in the edit, which may be empty.
		if (favoriteAdapter != null && currentTab.equalsIgnoreCase(favoriteTag)) 
		{
			favoriteAdapter.startAAAAWatchRequest();
		}
		if (quoteQueueControl != null && currentTab.equalsIgnoreCase(quoteTag)) 
		{
			quoteQueueControl.startAAStockQuoteRequest(Utils.trim(this.stockCodeEdit.getText()));
		}
	}
	
	@Override
	public void onPause()
	{
		// Both streams stop whichever tab is showing, and onResume restarts the one that matches
		// currentTab.
		super.onPause();
		if (quoteQueueControl != null) quoteQueueControl.stopAAStockQuoteRequest();
		if (favoriteAdapter != null) favoriteAdapter.stopAAWatchRequest();
	}
	
	/************************************************************************
	 * Thread for stock quote
	 ************************************************************************/
	final class StockChartTask extends RefreshListAsyncTask
	{
		/**
		 * Formatted code passed in by onQuote; the chart is requested for it at the size computed
		 * in onCreate.
		 */
		private String stockCode;
		
		public StockChartTask(String stockCode)
		{
			this.stockCode = stockCode;
		}
		
		@Override
		public final Object doInBackground(Object... params)
		{
			return this.fetchStockChart();
		}

		@Override
		public final void doStuffWithResult(Object result)
		{
			StockChartUrlResp chartUrl = (StockChartUrlResp) result;
			// A failed fetch hands null to this method, and the chart is loaded only when the
			// validator accepts the response.
			if (WinvestServicesValidatorManager.isSuccessStatus(chartUrl))
			{
				String fitImageUrl = chartUrl.getChartUrl();
				setStockSmallImage(fitImageUrl);	
			}
		}
		
		private StockChartUrlResp fetchStockChart()
		{
			StockChartUrlResp ret = null;
			try
			{
				ret = dataController.getStockChart(this.stockCode, halfScreenWidth, chartHeight);
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return ret;
		}
	}
	
	final class StockQuoteTask extends RefreshListAsyncTask
	{
		private MarketID marketId;
		private String stockCode;
		
		public StockQuoteTask(MarketID marketId, String stockCode)
		{
			this.marketId = marketId;
			this.stockCode = stockCode;
		}
		
		@Override
		public final Object doInBackground(Object... params)
		{
			return this.fetchQuote();
		}

		@Override
		public final void doStuffWithResult(Object result)
		{
			StockQuoteResp response = (StockQuoteResp) result;
			// A null result from a failed fetch still reaches setQuote, which then sets quote type
			// 0 and restarts streaming for the current code.
			setQuote(response);			
		}
		
		private StockQuoteResp fetchQuote()
		{
			StockQuoteResp ret = null;
			try
			{
				StockQuoteReq request = new StockQuoteReq();
				request.setInstrumentID(this.stockCode);
				request.setMarketCode(this.marketId.getCode());
				
				ret = dataController.getMarketStockQuote(request);
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return ret;
		}
	}

	final class IndicesTask extends RefreshListAsyncTask
	{		
		@Override
		public final Object doInBackground(Object... params)
		{
			return fetchIndices();
		}

		@Override
		public final void doStuffWithResult(Object result)
		{
			@SuppressWarnings("unchecked")
			Map<IndexMarket, List<MarketIndexLoopResp>> indexMap = (Map<IndexMarket, List<MarketIndexLoopResp>>) result;
			// Update the local item
			setIndex(indexMap);
			// Stop pull to refresh
			bannerListView.onRefreshComplete();
			// Disable loading after load data
			loadingLayout.setVisibility(View.GONE);
		}
		
		private Map<IndexMarket, List<MarketIndexLoopResp>> fetchIndices()
		{
			Map<IndexMarket, List<MarketIndexLoopResp>> ret = null;
			try
			{
				ret = dataController.getIndicesDatas();
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return ret;
		}
	}	
	
	final class FavoritesTask extends RefreshListAsyncTask
	{
		@Override
		public final Object doInBackground(Object... params)
		{
			return fetchFavorites();
		}

		@Override
		public final void doStuffWithResult(Object result)
		{
			@SuppressWarnings("unchecked")
			List<StockQuoteInfoResp> favorites = (List<StockQuoteInfoResp>) result;
			// Update the local item
			updateFavoriteList(favorites);
			// Stop pull to refresh
			favoriteListView.onRefreshComplete();
			// Disable loading after load data
			loadingLayout.setVisibility(View.GONE);			
		}
		
		private List<StockQuoteInfoResp> fetchFavorites()
		{
			List<StockQuoteInfoResp> ret = null;
			try
			{
				ret = dataController.getFavoriteInstruments();
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return ret;
		}
	}	
}
