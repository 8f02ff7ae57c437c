/*
 * Drives a market screen with favourite, quote, top-ranked and indices tabs, inflating one layout
 * at a time into a shared content area. A tab change reaches isServiceRunning, which records
 * currentView and builds that screen; callbacks and loader tasks test currentView first because
 * findViewById only finds views of the current layout. onQuote asks MarketDataController to
 * resolve the typed code, and setStockTextBox runs a StockQuoteLoadTask whose result reaches
 * setQuote, which fills the fields and starts a stream on the market flipper. Loaders extend
 * RefreshListAsyncTask, fetch through the controller and apply their results in doStuffWithResult.
 */
package ttl.android.winvest.ui.market;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valletro.model.AAQuoteData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ttl.android.utility.DateUtils;
import ttl.android.utility.FormatManager;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.AmazingListView;
import ttl.android.view.drag.DragLayer;
import ttl.android.view.ttlButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlRadioButton;
import ttl.android.view.ttlRadioGroup;
import ttl.android.view.ttlScrollView;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.custom_control.HeaderTab;
import ttl.android.winvest.custom_control.IAAStockStreamQuoteListener;
import ttl.android.winvest.custom_control.IBidAskUpdateListener;
import ttl.android.winvest.custom_control.OnKeyBoardQuoteListner;
import ttl.android.winvest.custom_control.OnQueueChangedListener;
import ttl.android.winvest.custom_control.OnWheelHorizontalChangedListener;
import ttl.android.winvest.custom_control.ttlDisclaimerNoteLayout;
import ttl.android.winvest.custom_control.ttlDragSectionRefreshListView;
import ttl.android.winvest.custom_control.ttlEnterOrderKeyBoard;
import ttl.android.winvest.custom_control.ttlKeyBoardEditText;
import ttl.android.winvest.custom_control.ttlKeyPadDialog;
import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.custom_control.ttlMarketFliperControl;
import ttl.android.winvest.model.enums.IndexMarket;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.ProductType;
import ttl.android.winvest.model.enums.TopRankType;
import ttl.android.winvest.model.ui.admin.QuoteMeterResp;
import ttl.android.winvest.model.ui.market.AHQuoteResp;
import ttl.android.winvest.model.ui.market.CASInfoResp;
import ttl.android.winvest.model.ui.market.MarketIndexLoopResp;
import ttl.android.winvest.model.ui.market.SectorType;
import ttl.android.winvest.model.ui.market.SectorTypesResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.market.TopRankQuoteLoopResp;
import ttl.android.winvest.model.ui.market.VCMInfoResp;
import ttl.android.winvest.model.ui.order.OrderInfoResp;
import ttl.android.winvest.model.ui.request.StockQuoteReq;
import ttl.android.winvest.mvc.controller.market.MarketDataController;
import ttl.android.winvest.mvc.view.market.MarketDataView;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.AmazingSectionHeaderInfo;
import ttl.android.winvest.ui.adapter.EnterOrderWheelStockAdapter;
import ttl.android.winvest.ui.adapter.IMarketFavoriteListListener;
import ttl.android.winvest.ui.adapter.MarketFavoriteSectionListAdapter;
import ttl.android.winvest.ui.adapter.MarketFavoriteSectionListItem;
import ttl.android.winvest.ui.adapter.MarketFling;
import ttl.android.winvest.ui.adapter.MarketInfoAHListAdapter;
import ttl.android.winvest.ui.adapter.MarketInfoIndicesListAdapter;
import ttl.android.winvest.ui.adapter.MarketInfoIndicesListItem;
import ttl.android.winvest.ui.adapter.MarketInfoSectorListAdapter;
import ttl.android.winvest.ui.adapter.MarketInfoSectorListItem;
import ttl.android.winvest.ui.adapter.MarketInfoTopGalleryAdapter;
import ttl.android.winvest.ui.adapter.ttlBaseFlingAdapter;
import ttl.android.winvest.ui.common.DialogType;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.dialog.MarketSelectDialog;
import ttl.android.winvest.ui.common.model.MarketIndexTabInfo;
import ttl.android.winvest.ui.common.model.MarketTabInfo;
import ttl.android.winvest.ui.common.ttlBaseDragActivity;

/**
 * The activity is its own listener for the tabs, the inner radio groups, clicks, list and gallery
 * taps, the keypad and the data controller, so onCheckedChanged, onClick and onItemClick dispatch
 * on the view id or on currentView to tell the sources apart.
 */
public class MarketNewActivity extends ttlBaseDragActivity implements MarketDataView, IMarketFavoriteListListener, OnQueueChangedListener,
View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, RadioGroup.OnCheckedChangeListener, OnWheelHorizontalChangedListener, OnKeyBoardQuoteListner{

	/**
	 * Tab tags and currentView are compared with these values case-insensitively; the tab tags
	 * come from MarketTabInfo configuration, so a tab is routed by its tag and not by its button
	 * id.
	 */
	private static final String favoriteType = "FAVORITE";
	private static final String quoteType = "QUOTE";
	private static final String top20Type = "TOP20";
	private static final String indicesType = "INDICES";
	/**
	 * IndicesLoadTask, SectorLoadTask, AhIndicesLoadTask and onItemClick compare currentIndexType
	 * with the literals "WORLD", "SELECTOR" and "AH" rather than with these constants, so changing
	 * a value here also means changing those literals.
	 */
	private static final String worldIndexType = "WORLD";
	private static final String sectorType = "SELECTOR";
	private static final String ahType = "AH";

	/**
	 * Sub-tab chosen on the indices screen, taken from the checked index radio button's tag. The
	 * loader tasks test it when they finish so that a result for a sub-tab the user has left is
	 * not shown. It starts as the world type, which matches the radio button checked by default.
	 */
	String currentIndexType = worldIndexType;
	/**
	 * Name of the screen now inflated. isServiceRunning sets it, and nearly every callback tests
	 * it before touching views, because findViewById only finds ids of the current layout.
	 */
	private String currentView = favoriteType;
	private ttlLinearLayout focusLayout;
	private ttlDragSectionRefreshListView favoriteListView;
	private Map<String, View> viewCache = new HashMap<String, View>();
	private MarketDataController dataController;
	private ttlLinearLayout contentLayout;
	private ttlRadioButton favoriteTabButton;
	private ttlRadioButton quoteTabButton;
	private ttlRadioButton top20TabButton;
	private ttlRadioButton indicesTabButton;

	private ttlDisclaimerNoteLayout disclaimerLayout;
	
	/**
	 * Market used for quoting, the market image, the symbol length filter and order entry. It is
	 * replaced by launch intents, favourite taps, searches, setMarketID and the market selector
	 * dialog.
	 */
	private MarketFling currentMarketFling;

	private ttlLinearLayout stockSearchLayout;
	
	private ttlTextView toolButton;
	private ttlTextView favoriteButton;
	private ttlTextView casVcmButton;
	/**
	 * Quote widget holding the stream for the stock on screen. setQuote stops the previous stream
	 * before starting one for the new code, and onDestroy stops it.
	 */
	private ttlMarketFliperControl marketFlipper;
	/**
	 * Both are created on each touch-down of the code box in HKEX or MAMK markets. They stay null
	 * for other markets, which the focus and touch handlers check.
	 */
	private ttlEnterOrderKeyBoard enterOrderKeyBoard;
	private ttlKeyPadDialog keyPadDialog;
	private PullToRefreshScrollView quoteRefreshView;
	private PullToRefreshScrollView top20RefreshView;

	private ttlLinearLayout stockQuoteLayout;
	/**
	 * Code of the stock now quoted. setStockTextBox and the top-ranked handler set it;
	 * clearQuoteDisplay, and showQuoteScreen with auto quote off, reset it to an empty string. An
	 * empty value blocks pull-refresh quoting, adding to favourites and order entry.
	 */
	private String stockCode;
	/**
	 * Short name on screen; an empty value or a lone "-" lets the next quote or stream message
	 * fill it in.
	 */
	private String instrumentName = "";
	private ttlDragSectionRefreshListView indicesListView;

	/**
	 * Product filter for top-ranked requests, set by the Stock, Warrant and CBBC buttons and
	 * reused by pull refresh.
	 */
	private ProductType productType = ProductType.Stock;
	private MarketFavoriteSectionListAdapter favoriteAdapter;
	private ttlKeyBoardEditText stockCodeEditText;
	private ttlImageView marketImage;
	private String currencyCode;
	private String spreadTableCode;
	/**
	 * Gallery position to pre-select on the top-ranked screen, computed in showTop20Screen from
	 * the screen width; a list only gets this selection when it has more items than this count.
	 */
	private int galleryVisibleCount = 1;
	/**
	 * When false, returning to the quote tab or resuming the activity clears the last stock
	 * instead of quoting it again.
	 */
	private boolean autoQuoteEnabled = false;
	/**
	 * Whether the displayed quote is kept when the activity is resumed.
	 */	
	private boolean needsQuoteRefresh = false;
	
	/**
	 * Eligibility flags parsed by setCasVcmVisibility, with the data last received for each;
	 * onClick hands all four to the CAS/VCM popup.
	 */
	private boolean casEligible = false;
	private boolean vcmEligible = false;
	private CASInfoResp casInfo = null;
	private VCMInfoResp vcmInfo = null;

	private ttlTextView remainingLabel;
	private ttlTextView remainingValueLabel;

	/**
	 * Link from the last quote response; onConfigurationChanged passes it with activity 100007
	 * when a non-VN quote is turned to landscape.
	 */
	private String chart2Url;

	/**
	 * Market from preferences, fixed at construction. It drives the tab set-up and every
	 * top-ranked request, unlike currentMarketFling, which follows the user's market choice.
	 */
	private MarketFling marketFling;

	/**
	 * Runs before onCreate and already reads the inherited winvest, preferenceManager and
	 * marketDataInfo, so they must be usable at this point. Both market fields start on the
	 * preference market. Auto quote is forced on when the streaming library is logged on;
	 * otherwise it follows the market data setting.
	 */
	public MarketNewActivity() {
		super(true);
		rootViewId = R.id.rootMarketLayout;
		viewCache.clear();
		dataController = new MarketDataController(this);
		marketFling = winvest.getMarketFling(preferenceManager.getMarketID().getCode());
		currentMarketFling = marketFling;
		autoQuoteEnabled = winvest.getLogonStreamingLib() ? true : marketDataInfo.getMarketAutoQuote();
	}

	/**
	 * Builds the header and applies the tab configuration. Checking the default tab builds that
	 * tab's screen through onCheckedChanged. If the launch carried a stock and market, it then
	 * switches to the quote tab and quotes that stock. Each stage has its own catch, so a failure
	 * in one stage only logs a stack trace and the next stage still runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.market_layout);
		attachSlidingMenu(true);
		// The loading overlay is set up here and hidden at once; the favourite and indices screens
		// show it again while they load.
		initFirstLoadingLayout();
		hideFirstLoadingLayout();
		contentLayout = (ttlLinearLayout) findViewById(R.id.linearLayoutContent);
		focusLayout = (ttlLinearLayout) findViewById(R.id.linearLayout_focus);
		focusLayout.requestFocus();

		mainHeader = (ttlMainHeaderControl) findViewById(R.id.marketHeader);
		favoriteButton = (ttlTextView) mainHeader.findViewById(R.id.txtFavoriteBtn);
		favoriteButton.setOnClickListener(this);
		toolButton = (ttlTextView) mainHeader.findViewById(R.id.txtToolBtn);
		toolButton.setOnClickListener(this);
		// Both header buttons start hidden; each screen method sets its own visibility for them.
		toolButton.setVisibility(View.GONE);
		favoriteButton.setVisibility(View.GONE);

		disclaimerLayout = (ttlDisclaimerNoteLayout) findViewById(R.id.ttlDisclaimerNotelayout1);

		initBottomLayout();
		HeaderTab market = new HeaderTab(R.layout.market_info_tab_layout);
		mainHeader.addHeaderTabs(market);
		try {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			RadioGroup radiogrp = (RadioGroup) findViewById(R.id.market_tab_radiogrp);
			radiogrp.setOnCheckedChangeListener(this);

			// The skin constant decides how the tab selectors are applied. With "Y" they are used
			// as the background. Otherwise they are set as the drawable resource, and the top
			// icons are removed again further down.
			boolean showTabTopDrawable = "Y".equalsIgnoreCase(skinEngineManager.getConstantByRscId("market_tab_top_drawable"));

			MarketTabInfo tab1 = winvest.getMarketTabInfo("Tab1");
			int tab1Visibility = (tab1.isEnable() ? View.VISIBLE : View.GONE);
			Drawable top1 = getResources().getDrawable(tab1.getDrawableTopRscId());

			MarketTabInfo tab2 = winvest.getMarketTabInfo("Tab2");
			int tab2Visibility = (tab2.isEnable() ? View.VISIBLE : View.GONE);
			Drawable top2 = getResources().getDrawable(tab2.getDrawableTopRscId());
			MarketTabInfo tab3 = winvest.getMarketTabInfo("Tab3");
			Drawable top3 = getResources().getDrawable(tab3.getDrawableTopRscId());
			tab3.isEnable();
			boolean isVN = winvest.isVnMarket(marketFling.getMarketID());
			// the top 20 tab is hidden only for VN markets
			int tab3Visibility = (isVN ? View.GONE : View.VISIBLE);
			MarketTabInfo tab4 = winvest.getMarketTabInfo("Tab4");
			int tab4Visibility = (tab4.isEnable() ? View.VISIBLE : View.GONE);
			Drawable top4 = getResources().getDrawable(tab4.getDrawableTopRscId());
			// Favourites is the fallback default. Tabs two to four replace it when their
			// configuration marks them default, checked in that order, so the last one marked
			// wins. Tab one's own default flag is not read.
			View currentTab = null;
			
			favoriteTabButton = (ttlRadioButton) radiogrp.findViewById(R.id.btnFavorite);
			currentTab = favoriteTabButton;
			favoriteTabButton.setBackgroundDrawable(null);
			if (showTabTopDrawable) {
				favoriteTabButton.setBackgroundRscID(tab1.getTabDrawableSelector());
			} else {
				favoriteTabButton.setDrawableRscID(tab1.getTabDrawableSelector());
			}				
			favoriteTabButton.setVisibility(tab1Visibility);
			favoriteTabButton.setCompoundDrawablesWithIntrinsicBounds(null, top1, null, null);
			favoriteTabButton.setTag(tab1.getTag());

			quoteTabButton = (ttlRadioButton) radiogrp.findViewById(R.id.btnQuote);	
			quoteTabButton.setBackgroundDrawable(null);
			if (showTabTopDrawable) {
				quoteTabButton.setBackgroundRscID(tab2.getTabDrawableSelector());
			} else {
				quoteTabButton.setDrawableRscID(tab2.getTabDrawableSelector());
			}				
			quoteTabButton.setVisibility(tab2Visibility);
			quoteTabButton.setCompoundDrawablesWithIntrinsicBounds(null, top2, null, null);
			quoteTabButton.setTag(tab2.getTag());
			if (tab2.isDefault()) {
				currentTab = quoteTabButton;
			}
				
			top20TabButton = (ttlRadioButton) radiogrp.findViewById(R.id.btnTop20);
			top20TabButton.setBackgroundDrawable(null);
			if (showTabTopDrawable) {
				top20TabButton.setBackgroundRscID(tab3.getTabDrawableSelector());
			} else {
				top20TabButton.setDrawableRscID(tab3.getTabDrawableSelector());
			}				
			top20TabButton.setVisibility(tab3Visibility);
			top20TabButton.setCompoundDrawablesWithIntrinsicBounds(null, top3, null, null);
			top20TabButton.setTag(tab3.getTag());
			if (tab3.isDefault()) {
				currentTab = top20TabButton;
			}
				
			indicesTabButton = (ttlRadioButton) radiogrp.findViewById(R.id.btnIndices);
			indicesTabButton.setBackgroundDrawable(null);
			if (showTabTopDrawable) {
				indicesTabButton.setBackgroundRscID(tab4.getTabDrawableSelector());
			} else {
				indicesTabButton.setDrawableRscID(tab4.getTabDrawableSelector());
			}				
			indicesTabButton.setVisibility(tab4Visibility);
			indicesTabButton.setCompoundDrawablesWithIntrinsicBounds(null, top4, null, null);
			indicesTabButton.setTag(tab4.getTag());
			if (tab4.isDefault()) {
				currentTab = indicesTabButton;
			}
			// With the selectors applied as drawable resources, the top icons set above are
			// removed from every tab.
			if (!showTabTopDrawable) {
				favoriteTabButton.setCompoundDrawables(null, null, null, null);
				quoteTabButton.setCompoundDrawables(null, null, null, null);
				top20TabButton.setCompoundDrawables(null, null, null, null);
				indicesTabButton.setCompoundDrawables(null, null, null, null);
			}
			
			// RadioGroup ignores check() for the id it already holds. Clearing first makes check()
			// fire onCheckedChanged, and that call is what inflates the first screen. The clear
			// itself fires the listener with -1, which falls to its default branch.
			radiogrp.clearCheck();
			radiogrp.check(currentTab.getId());
			// Same tag that onCheckedChanged passed to isServiceRunning for the checked tab.
			currentView = (String)currentTab.getTag();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Intent intent = this.getIntent();
			String stockCode = "";
			String marketCode = "";
			// A stock can arrive in two forms: a string array extra holding the code and then the
			// market, or a second launch argument written as "code,market". A value without a
			// comma makes arr[1] throw, which the catch below logs.
			if (intent.hasExtra("FUNCTION_ARGUMENT_ARRY")) {
				String[] codes = intent.getStringArrayExtra("FUNCTION_ARGUMENT_ARRY");
				stockCode = codes[0];
				marketCode = codes[1];
			} else {
				// The first launch argument, parsed as a boolean, chooses between a back button
				// and a home button in the header.
				if (Utils.parseBoolean(launchArgument.getArgumentValue())) {
					mainHeader.enableBack(true);
				} else {
					mainHeader.enableHome(true);
				}
				if (launchArgument.getArgumentValue2() != null) {
					String[] arr = ((String) launchArgument.getArgumentValue2()).split(",");
					stockCode = arr[0];
					marketCode = arr[1];
				}
			}
			// Checks whichever tab is tagged QUOTE, falling back to favourites; a tab that changes
			// state builds its screen through onCheckedChanged. updateLoginStatus then binds the
			// quote views and listeners before the code is typed in and quoted.
			if (!Utils.isNullOrEmpty(stockCode)) {				
				// Set before updateLoginStatus so that the symbol length filter and the market
				// image follow the launched market.
				currentMarketFling = winvest.getMarketFling(marketCode);
				if (quoteType.equalsIgnoreCase((String)quoteTabButton.getTag())) {
					quoteTabButton.setChecked(true);
				} else if (quoteType.equalsIgnoreCase((String)top20TabButton.getTag())) {
					top20TabButton.setChecked(true);
				} else if (quoteType.equalsIgnoreCase((String)indicesTabButton.getTag())) {
					indicesTabButton.setChecked(true);
				} else {
					favoriteTabButton.setChecked(true);
				}
				updateLoginStatus();
				stockCodeEditText.setText(stockCode);
				onQuote();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			ttlLinearLayout root = (ttlLinearLayout) findViewById(R.id.market_layout);
			root.setBackgroundDrawable(null);
			
			ttlLinearLayout content = (ttlLinearLayout)getContentView();
			content.setBackgroundRscID("bg_market_quote");		
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only handles rotation on the quote screen with a stock shown. Landscape launches activity
	 * 100011 with the stock and market code on VN markets, or 100007 with the stock and chart2Url
	 * elsewhere, and then requests portrait again. Portrait unlocks the orientation.
	 * needsQuoteRefresh is set so that onResume keeps the quote. Any other landscape turn is
	 * forced back to portrait.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (quoteType.equalsIgnoreCase(currentView)) {
			if (!Utils.isNullOrEmpty(stockCode)) {
				Logr.e("onConfigurationChanged:"+getResources().getConfiguration().orientation);
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					MarketID marketID = currentMarketFling.getMarketID();
					boolean isVNMarket = winvest.isVnMarket(marketID);
					if (isVNMarket) {
						winvest.launchActivity(this, "100011", new ActivityLaunchArgument(stockCode, marketID.getCode()));
					} else {
						winvest.launchActivity(this, "100007", new ActivityLaunchArgument(stockCode, chart2Url));
					}
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				}
				needsQuoteRefresh  = true;
			}
		}
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	/**
	 * While the quote screen shows, a touch that no view consumes closes the keypad dialog and
	 * moves focus to the index marquee.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (quoteType.equalsIgnoreCase(currentView)) {
			if (keyPadDialog != null) {
				keyPadDialog.dismiss();
				indexMarquee.requestFocus();
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Replaces everything in the content area with the new layout, so the views and listeners of
	 * the previous tab are dropped and later lookups reach only the new ids. changeLanguage
	 * applies labels to the fresh views. A failed inflation is logged and leaves the old content,
	 * because removal runs only after inflation succeeds.
	 */
	private void inflateLayout(int resource) {
		try {
			View sub = LayoutInflater.from(this).inflate(resource, contentLayout, false);
			contentLayout.removeAllViews();
			contentLayout.addView(sub);
			contentLayout.changeLanguage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any tag other than QUOTE, TOP20 or INDICES shows favourites. Without a login it also
	 * launches activity 100001, but the favourite screen is still built.
	 */
	private void isServiceRunning(String viewType) {
		// switch the content to the view selected by the user
		try {
			currentView = viewType;
			if (quoteType.equalsIgnoreCase(viewType)) {
				showQuoteScreen();
			} else if (top20Type.equalsIgnoreCase(viewType)) {
				showTop20Screen();
			} else if (indicesType.equalsIgnoreCase(viewType)) {
				showIndicesScreen();
			} else {
				if (!WinvestLoginManager.getInstance().isLogin()) {
					winvest.launchActivity(this, "100001", new ActivityLaunchArgument(Boolean.FALSE));
				}
				showFavoriteScreen();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Apply theme settings for quote.
	 */
	private void applyQuoteTheme() {
		// Looks up views of the quote layout by id and uses marketFlipper and stockCodeEditText,
		// so it must run after updateLoginStatus has bound them. A missing view throws, and the
		// rest of the styling is skipped.
		try {
			stockCodeEditText.setBackgroundRscID("enterorder_stock");

			ttlTextView txtStockName = (ttlTextView) findViewById(R.id.txtStockName);
			ttlTextView labelStockCode = (ttlTextView) findViewById(R.id.labelStockCode);
			txtStockName.setTextColorRscID("sys_value_text_font_color");
			labelStockCode.setTextColorRscID("sys_value_text_font_color");

			ttlTextView labelOpen = (ttlTextView) findViewById(R.id.labelOpen);
			ttlTextView labelOpenValue = (ttlTextView) findViewById(R.id.labelOpenValue);
			labelOpen.setTextColorRscID("sys_label_text_font_color");
			labelOpenValue.setTextColorRscID("sys_value_text_font_color");

			ttlTextView labelPrevClose = (ttlTextView) findViewById(R.id.labelPrevClose);
			ttlTextView labelPrevCloseValue = (ttlTextView) findViewById(R.id.labelPrevCloseValue);
			labelPrevClose.setTextColorRscID("sys_label_text_font_color");
			labelPrevCloseValue.setTextColorRscID("sys_value_text_font_color");

			ttlTextView label_Lo_hi = (ttlTextView) findViewById(R.id.label_Lo_hi);
			ttlTextView label_Lo_hi_value = (ttlTextView) findViewById(R.id.label_Lo_hi_value);
			label_Lo_hi.setTextColorRscID("sys_label_text_font_color");
			label_Lo_hi_value.setTextColorRscID("sys_value_text_font_color");

			ttlTextView label52WLH = (ttlTextView) findViewById(R.id.label52WLH);
			ttlTextView label_52_Lo_hi_value = (ttlTextView) findViewById(R.id.label_52_Lo_hi_value);
			label52WLH.setTextColorRscID("sys_label_text_font_color");
			label_52_Lo_hi_value.setTextColorRscID("sys_value_text_font_color");

			ttlTextView labelBestBid = (ttlTextView) findViewById(R.id.labelBestBid);
			ttlTextView labelAsk = (ttlTextView) findViewById(R.id.labelAsk);
			labelBestBid.setBackgroundRscID("bid_ask_price_drawable_selector");
			labelAsk.setBackgroundRscID("bid_ask_price_drawable_selector");

			ttlTextView labelBestBidValue = (ttlTextView) findViewById(R.id.labelBestBidValue);
			ttlTextView labelBestAskValue = (ttlTextView) findViewById(R.id.labelBestAskValue);
			labelBestBidValue.setBackgroundRscID("bid_ask_price_drawable_selector");
			labelBestAskValue.setBackgroundRscID("bid_ask_price_drawable_selector");

			ttlTextView label_lastPrice_value = (ttlTextView) findViewById(R.id.label_lastPrice_value);
			label_lastPrice_value.setBackgroundRscID("last_price_drawable_selector");

			marketFlipper.setBackgroundRscID("bg_widget");
			ttlLinearLayout root = (ttlLinearLayout) findViewById(R.id.market_quote_layout_root);
			root.onThemeChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Binds and wires the quote screen after its layout is inflated. It hides the disclaimer and
	 * bottom bar, prepares the CAS/VCM button, starts a quota refresh, colours bid and ask with
	 * the user's buy and sell colours, installs the code box handlers and pull refresh, and sizes
	 * the bid/ask cells. Callers are onCreate, showQuoteScreen and afterSearchStockListener, and
	 * each call attaches fresh listeners and another QuoteMeterLoadTask.
	 */
	private void updateLoginStatus() {
		disclaimerLayout.setVisibility(View.GONE);
		ttlLinearLayout quoteBottomLayout = (ttlLinearLayout) findViewById(R.id.linearLayoutBottom);
		quoteBottomLayout.setVisibility(View.GONE);

		View enter_order_top = findViewById(R.id.label_lastPrice_value);
		casVcmButton = (ttlTextView) findViewById(R.id.btnCasVcm);
		casVcmButton.setBackgroundRscID("btn_cas_vcm");
		casVcmButton.setTextColorRscID("sys_font_color_white");
		casVcmButton.setOnClickListener(this);
		casVcmButton.setVisibility(View.GONE);
		stockQuoteLayout = (ttlLinearLayout) findViewById(R.id.stockquotelayout);
		remainingLabel = (ttlTextView) findViewById(R.id.label_remaining);		
		remainingValueLabel = (ttlTextView) findViewById(R.id.label_remaining_value);
		remainingLabel.setTextColorRscID("sys_label_text_font_color");
		remainingValueLabel.setTextColorRscID("sys_value_text_font_color");
		QuoteMeterLoadTask quoteMeterTask = new QuoteMeterLoadTask();
		quoteMeterTask.execute((Object[]) null);
		asyncTasks.add(quoteMeterTask);
		ttlTextView enterOrderButton = (ttlTextView) findViewById(R.id.labelBestBid);
		ttlTextView labelAsk = (ttlTextView) findViewById(R.id.labelAsk);
		ttlTextView labelBestBidValue = (ttlTextView) findViewById(R.id.labelBestBidValue);
		ttlTextView labelBestAskValue = (ttlTextView) findViewById(R.id.labelBestAskValue);

		// The last price, best bid and best ask open order entry in onClick, using the price held
		// in their tag.
		enter_order_top.setOnClickListener(this);
		labelBestAskValue.setOnClickListener(this);
		labelBestBidValue.setOnClickListener(this);

		int bid = preferenceManager.getBuyColor();
		int ask = preferenceManager.getSellColor();

		enterOrderButton.setTextColor(bid);
		labelAsk.setTextColor(ask);
		labelBestBidValue.setTextColor(bid);
		labelBestAskValue.setTextColor(ask);

		// sub market state initialized
		marketImage = (ttlImageView) findViewById(R.id.imgMarket);
		// Tapping the market image opens the market selector when it is enabled. The image follows
		// currentMarketFling, which can be null here only before any market is set.
		marketImage.setOnClickListener(this);
		if (currentMarketFling != null) {
			marketImage.setBackgroundRscID(currentMarketFling.getImgRscId());
		}

		// stock code edit text initialized
		stockCodeEditText = (ttlKeyBoardEditText) findViewById(R.id.edtStockCode);
		// The editor and key listeners below both quote on Enter, Done or Search. In HKEX they
		// return false, which leaves the key unhandled, so no quote is sent from the soft
		// keyboard.
		stockCodeEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		stockCodeEditText.changeLanguage();
		stockCodeEditText.setKeyBoardWheelUpdate(true);
		stockCodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
						|| ((event != null) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
					if (MarketID.HKEX == currentMarketFling.getMarketID()) {
						return false;
					}
					Context con = v.getContext();
					InputMethodManager inputStockCodeImm = (InputMethodManager) con.getSystemService(Context.INPUT_METHOD_SERVICE);
					// The quote is sent only while the input method is active; otherwise the
					// action is still consumed and nothing is quoted.
					if (inputStockCodeImm.isActive()) {
						inputStockCodeImm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
						onQuote();
					}
					return true;
				}
				return false;
			}
		});

		stockCodeEditText.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
					if (MarketID.HKEX == currentMarketFling.getMarketID()) {
						return false;
					}
					Context con = v.getContext();
					InputMethodManager inputStockCodeImm = (InputMethodManager) con.getSystemService(Context.INPUT_METHOD_SERVICE);
					if (inputStockCodeImm.isActive()) {
						inputStockCodeImm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
						onQuote();
					}
					return true;
				}
				return false;
			}
		});

		stockCodeEditText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				MarketID currMarketID = currentMarketFling.getMarketID();
				int inputType = stockCodeEditText.getInputType(); // backup the
				// input
				// type
				if (MarketID.HKEX.equals(currMarketID) || MarketID.MAMK.equals(currMarketID)) {
					stockCodeEditText.setInputType(InputType.TYPE_NULL); // disable
					// soft
					// input
				}
				stockCodeEditText.onTouchEvent(event); // call native handler
				stockCodeEditText.setInputType(inputType); // restore input type
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// In those markets every touch-down shows a fresh keypad dialog. Its wheel is
					// filled with the codes RuntimeData keeps for the current market, and it is
					// bound to the code box. In every market the text is selected so that typing
					// replaces it. Returning true consumes all touch events on the box.
					if (MarketID.HKEX.equals(currMarketID) || MarketID.MAMK.equals(currMarketID)) {
						keyPadDialog = new ttlKeyPadDialog(MarketNewActivity.this);
						enterOrderKeyBoard = keyPadDialog.getKeyBoard();
						keyPadDialog.show();
						enterOrderKeyBoard.displayQuote(true);
						enterOrderKeyBoard.setQuoteEvent(MarketNewActivity.this);
						enterOrderKeyBoard.setKeyBoardWheelViewAdapter(new EnterOrderWheelStockAdapter(MarketNewActivity.this,
								RuntimeData.getInstance().getQuoteStockCodes(currentMarketFling.getMarketID())));
						enterOrderKeyBoard.addKeyBoardListener(EnterOrderWheelStockAdapter.class.getName(), stockCodeEditText);
					}
					stockCodeEditText.selectAll();
					break;
				}
				return true;
			}
		});

		stockCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On gaining focus, an existing keypad wheel is refilled and moved to the code now
				// in the box. On losing focus, a keypad dialog that is showing is closed.
				if (hasFocus) {
					if (enterOrderKeyBoard != null) {
						enterOrderKeyBoard.setKeyBoardWheelViewAdapter(new EnterOrderWheelStockAdapter(MarketNewActivity.this,
								RuntimeData.getInstance().getQuoteStockCodes(currentMarketFling.getMarketID())));
						String currStockCode = Utils.trim(stockCodeEditText.getText());
						enterOrderKeyBoard.setKeyBoardWheelItemByItem(currStockCode);
					}
				} else {
					if (keyPadDialog != null) {
						if (keyPadDialog.isShowing()) {
							keyPadDialog.dismiss();
						}
					}
				}
			}
		});
		// Input is upper-cased and capped at the market's symbol length; onAfterDismiss rebuilds
		// the same filters when the market changes.
		InputFilter[] FilterArray = new InputFilter[2];
		FilterArray[0] = new InputFilter.AllCaps();
		FilterArray[1] = new InputFilter.LengthFilter(currentMarketFling.getSymbolLength());
		stockCodeEditText.setFilters(FilterArray);
		// top market initialized

		marketFlipper = (ttlMarketFliperControl) findViewById(R.id.ttlMarketFliperControl1);
		marketFlipper.setOnQueueChangedListener(this);

		quoteRefreshView = (PullToRefreshScrollView) findViewById(R.id.quote_refresh);
		quoteRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ttlScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ttlScrollView> refreshView) {
				String label = android.text.format.DateUtils.formatDateTime(MarketNewActivity.this, System.currentTimeMillis(),
						android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_SHOW_DATE
								| android.text.format.DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// With a stock shown, pull refresh re-quotes it through the pull-refresh
				// constructor, whose task ends the pull animation after setQuote. With no stock
				// the pull ends at once.
				if (!Utils.isNullOrEmpty(stockCode)) {
					stockCodeEditText.selectAll();
					new StockQuoteLoadTask(currentMarketFling.getMarketID(), stockCode, (byte) 0).execute();
				} else {
					quoteRefreshView.onRefreshComplete();
				}
			}
		});
		applyQuoteTheme();
		// Each bid/ask column is half the screen width less 10dp. On a 1080 px screen where 10dp
		// is 30 px this gives 510. Taking off 12dp (36 px) leaves 474, so the bid label and the
		// ask label get 237 each, and the best ask value gets 510 minus 237, which is 273.
		int screen = Utils.getScreenPix(winvest)[0] / 2 - Utils.dip2px(winvest, 10.0F);

		ttlLinearLayout bidAskLayout1 = (ttlLinearLayout) findViewById(R.id.layoutOpen);
		ttlLinearLayout bidAskLayout2 = (ttlLinearLayout) findViewById(R.id.layoutPreClose);
		ttlLinearLayout bidAskLayout3 = (ttlLinearLayout) findViewById(R.id.layoutBid);
		bidAskLayout1.getLayoutParams().width = screen;
		bidAskLayout2.getLayoutParams().width = screen;
		bidAskLayout3.getLayoutParams().width = screen;
		int size = screen - Utils.dip2px(winvest, 12.0F);
		int size1 = size / 2;
		enterOrderButton.getLayoutParams().width = size1;
		labelAsk.getLayoutParams().width = size1;
		labelBestAskValue.getLayoutParams().width = screen - size1;

		// Tapping the remaining-quota area starts another quota refresh.
		ttlLinearLayout remainingLayout = (ttlLinearLayout) findViewById(R.id.remainingLayout);
		remainingLayout.setOnClickListener(this);
	}

	/**
	 * Display the quote view
	 */
	private void showQuoteScreen() {
		toolButton.setVisibility(View.GONE);
		favoriteButton.setVisibility(View.GONE);
		mainHeader.setHeaderLabelID("label_market_quote");
		// Inflating replaces the content area, so updateLoginStatus has to follow at once to bind
		// the new quote views before anything else uses them.
		inflateLayout(R.layout.market_quote_layout_ii);
		updateLoginStatus();
		// Of the four screens, only the quote screen leaves the add-to-favourites button visible.
		favoriteButton.setVisibility(View.VISIBLE);
		indexMarquee.requestFocus();
		// Switching away from favourites stops the favourite adapter's stream; the indices and
		// top-ranked screens do the same.
		if (favoriteAdapter != null) {
			favoriteAdapter.stopAAWatchRequest();
		}

		disclaimerLayout.setVisibility(View.GONE);
		ttlLinearLayout quoteBottomLayout = (ttlLinearLayout) findViewById(R.id.linearLayoutBottom);
		quoteBottomLayout.setVisibility(View.GONE);
		// Orientation is unlocked only when a stock is shown, so that the landscape handling in
		// onConfigurationChanged can run. With auto quote off the previous stock is cleared;
		// otherwise it is quoted again.
		if (Utils.isNullOrEmpty(stockCode)) {

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			if (!autoQuoteEnabled) {
				setIsStockShortCutButtonEnable(false);
				stockCodeEditText.setText("");
				stockCode = "";
			} else {
				stockCodeEditText.setText(stockCode);
				onQuote();
			}
		}
	}

	/**
	 * Display the top 20 view
	 */
	private void showTop20Screen() {
		toolButton.setVisibility(View.GONE);
		favoriteButton.setVisibility(View.GONE);
		mainHeader.setHeaderLabelID("label_market_top20");
		inflateLayout(R.layout.market_top20_layout);
		try {
			ttlLinearLayout marketTop20Layout = (ttlLinearLayout) findViewById(R.id.marketTop20Layout);
			top20RefreshView = (PullToRefreshScrollView) marketTop20Layout.findViewById(R.id.top20_refresh);
			// Pull refresh reloads the rankings for the current product type in the background.
			top20RefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ttlScrollView>() {

				@Override
				public void onRefresh(PullToRefreshBase<ttlScrollView> refreshView) {
					String label = android.text.format.DateUtils.formatDateTime(MarketNewActivity.this, System.currentTimeMillis(),
							android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_ABBREV_ALL);

					top20RefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
					Top20RefreshTask refreshTask = new Top20RefreshTask();
					refreshTask.execute();
				}
			});
			// All eight sections start hidden. Only those whose rank type is listed by
			// marketDataInfo are shown; a type that is not listed keeps its section hidden.
			ttlLinearLayout layout_gainers = (ttlLinearLayout) marketTop20Layout.findViewById(R.id.layout_gainers);
			layout_gainers.setVisibility(View.GONE);
			ttlLinearLayout layout_losers = (ttlLinearLayout) marketTop20Layout.findViewById(R.id.layout_losers);
			layout_losers.setVisibility(View.GONE);
			ttlLinearLayout layout_gainers_percent_gallery = (ttlLinearLayout) marketTop20Layout.findViewById(R.id.top20_up_layout);
			layout_gainers_percent_gallery.setVisibility(View.GONE);
			ttlLinearLayout layout_losers_percent_gallery = (ttlLinearLayout) marketTop20Layout.findViewById(R.id.top20_down_layout);
			layout_losers_percent_gallery.setVisibility(View.GONE);
			ttlLinearLayout layout_turnover = (ttlLinearLayout) marketTop20Layout.findViewById(R.id.top20_turnover_layout);
			layout_turnover.setVisibility(View.GONE);
			ttlLinearLayout layout_volumn = (ttlLinearLayout) marketTop20Layout.findViewById(R.id.top20_volume_layout);
			layout_volumn.setVisibility(View.GONE);
			ttlLinearLayout layout_year_high = (ttlLinearLayout) marketTop20Layout.findViewById(R.id.top20_yearhigh_layout);
			layout_year_high.setVisibility(View.GONE);
			ttlLinearLayout layout_year_low = (ttlLinearLayout) marketTop20Layout.findViewById(R.id.top20_yearlow_layout);
			layout_year_low.setVisibility(View.GONE);
			for (TopRankType str : marketDataInfo.getTopRankType()) {
				if (TopRankType.Gainer == str) {
					layout_gainers.setVisibility(View.VISIBLE);
				} else if (TopRankType.Loser == str) {
					layout_losers.setVisibility(View.VISIBLE);
				} else if (TopRankType.PerGainer == str) {
					layout_gainers_percent_gallery.setVisibility(View.VISIBLE);
				} else if (TopRankType.PerLoser == str) {
					layout_losers_percent_gallery.setVisibility(View.VISIBLE);
				} else if (TopRankType.Turnover == str) {
					layout_turnover.setVisibility(View.VISIBLE);
				} else if (TopRankType.Volume == str) {
					layout_volumn.setVisibility(View.VISIBLE);
				} else if (TopRankType.YearHigh == str) {
					layout_year_high.setVisibility(View.VISIBLE);
				} else if (TopRankType.YearLow == str) {
					layout_year_low.setVisibility(View.VISIBLE);
				}
			}
			// Dividing the screen width by 320dp gives the number of whole gallery widths. One
			// more is added when the leftover after those widths exceeds the leftover after whole
			// 105dp items. For a 1440 px screen where 320dp is 960 px and 105dp is 315 px:
			// 1440/960 is 1, 1440%960 is 480, 1440%315 is 180, and 480 minus 180 is above zero, so
			// the count is 2. At 1080 px the leftovers are 120 and 135, so the count stays 1.
			int itemWidth = Utils.dip2px(Winvest.getInstance(), 105.0F);
			int galleryWidth = Utils.dip2px(winvest, 320.0F);
			int screenArray[] = Utils.getScreenPix(winvest);
			int count = screenArray[0] / galleryWidth;
			galleryVisibleCount = screenArray[0] % galleryWidth - screenArray[0] % itemWidth > 0 ? count + 1 : count;
			Gallery gainersGallery = (Gallery) marketTop20Layout.findViewById(R.id.galleryGainers);
			Gallery losersGallery = (Gallery) marketTop20Layout.findViewById(R.id.galleryLosers);
			Gallery gainersPercentGallery = (Gallery) marketTop20Layout.findViewById(R.id.galleryGainersPercent);
			Gallery losersPercentGallery = (Gallery) marketTop20Layout.findViewById(R.id.galleryLosersPercent);
			Gallery turnoverGallery = (Gallery) marketTop20Layout.findViewById(R.id.galleryTurnover);
			Gallery volumnGallery = (Gallery) marketTop20Layout.findViewById(R.id.galleryvolume);
			Gallery yearHightGallery = (Gallery) marketTop20Layout.findViewById(R.id.galleryyearhigh);
			Gallery yearLowGallery = (Gallery) marketTop20Layout.findViewById(R.id.galleryyearlow);

			gainersGallery.setOnItemClickListener(this);
			losersGallery.setOnItemClickListener(this);
			gainersPercentGallery.setOnItemClickListener(this);
			losersPercentGallery.setOnItemClickListener(this);
			turnoverGallery.setOnItemClickListener(this);
			volumnGallery.setOnItemClickListener(this);
			yearHightGallery.setOnItemClickListener(this);
			yearLowGallery.setOnItemClickListener(this);

			// The galleries were just inflated and have no adapter, so these calls select 0.
			// setTop20DataBy applies the real selection as each list arrives.
			gainersGallery.setSelection(gainersGallery.getCount() > galleryVisibleCount ? galleryVisibleCount : 0, true);
			losersGallery.setSelection(losersGallery.getCount() > galleryVisibleCount ? galleryVisibleCount : 0, true);
			gainersPercentGallery.setSelection(gainersPercentGallery.getCount() > galleryVisibleCount ? galleryVisibleCount : 0, true);
			losersPercentGallery.setSelection(losersPercentGallery.getCount() > galleryVisibleCount ? galleryVisibleCount : 0, true);
			turnoverGallery.setSelection(turnoverGallery.getCount() > galleryVisibleCount ? galleryVisibleCount : 0, true);
			volumnGallery.setSelection(volumnGallery.getCount() > galleryVisibleCount ? galleryVisibleCount : 0, true);
			yearHightGallery.setSelection(yearHightGallery.getCount() > galleryVisibleCount ? galleryVisibleCount : 0, true);
			yearLowGallery.setSelection(yearLowGallery.getCount() > galleryVisibleCount ? galleryVisibleCount : 0, true);

			// Checking Stock after clearing fires onCheckedChanged for btnStock, which resets
			// productType to Stock and requests the rankings; that request is what first loads
			// this screen.
			ttlRadioGroup radioGroup = (ttlRadioGroup) marketTop20Layout.findViewById(R.id.top_type_radiogrp);
			radioGroup.setOnCheckedChangeListener(this);
			radioGroup.clearCheck();
			radioGroup.check(R.id.btnStock);
			radioGroup.setBackgroundRscID("search_stock_type_bg");

			ttlRadioButton btnStock = (ttlRadioButton) marketTop20Layout.findViewById(R.id.btnStock);
			ttlRadioButton btnWarrant = (ttlRadioButton) marketTop20Layout.findViewById(R.id.btnWarrnat);
			ttlRadioButton btnCBBC = (ttlRadioButton) marketTop20Layout.findViewById(R.id.btnCBBC);

			btnStock.setBackgroundDrawable(null);
			btnWarrant.setBackgroundDrawable(null);
			btnCBBC.setBackgroundDrawable(null);

			btnStock.setBackgroundRscID("button_search_s_drawable_selector");
			btnWarrant.setBackgroundRscID("button_search_w_drawable_selector");
			btnCBBC.setBackgroundRscID("button_search_d_drawable_selector");

			ttlTextView labelGainers = (ttlTextView) marketTop20Layout.findViewById(R.id.label_gainers);
			ttlTextView labelLosers = (ttlTextView) marketTop20Layout.findViewById(R.id.label_losers);
			ttlTextView labelGainersPercent = (ttlTextView) marketTop20Layout.findViewById(R.id.label_up);
			ttlTextView labeLosersPercent = (ttlTextView) marketTop20Layout.findViewById(R.id.label_down);
			ttlTextView labelTurnover = (ttlTextView) marketTop20Layout.findViewById(R.id.label_turnover);
			ttlTextView labelVolumn = (ttlTextView) marketTop20Layout.findViewById(R.id.label_volume);
			ttlTextView labelYearHigh = (ttlTextView) marketTop20Layout.findViewById(R.id.label_yearhigh);
			ttlTextView labeYearLow = (ttlTextView) marketTop20Layout.findViewById(R.id.label_yearlow);

			labelGainers.setTextColorRscID("market_top20_details_title_font_color");
			labelLosers.setTextColorRscID("market_top20_details_title_font_color");
			labelGainersPercent.setTextColorRscID("market_top20_details_title_font_color");
			labeLosersPercent.setTextColorRscID("market_top20_details_title_font_color");
			labelTurnover.setTextColorRscID("market_top20_details_title_font_color");
			labelVolumn.setTextColorRscID("market_top20_details_title_font_color");
			labelYearHigh.setTextColorRscID("market_top20_details_title_font_color");
			labeYearLow.setTextColorRscID("market_top20_details_title_font_color");

			marketTop20Layout.onThemeChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
		indexMarquee.requestFocus();
		if (favoriteAdapter != null) {
			favoriteAdapter.stopAAWatchRequest();
		}

		// The disclaimer and bottom bar, hidden on the quote screen, are shown again here and on
		// the favourite and indices screens.
		disclaimerLayout.setVisibility(View.VISIBLE);
		ttlLinearLayout quoteBottomLayout = (ttlLinearLayout) findViewById(R.id.linearLayoutBottom);
		quoteBottomLayout.setVisibility(View.VISIBLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * Runs the controller's top-ranked request off the main thread for the current productType and
	 * the preference market, then ends the pull animation. It returns no data itself.
	 */
	final class Top20RefreshTask extends AsyncTask<Object, Void, Object> {

		private Top20RefreshTask() {
		}

		@Override
		protected Object doInBackground(Object... params) {
			dataController.getTop20Data_asyn(productType, marketFling.getMarketID());
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {

			top20RefreshView.onRefreshComplete();
			super.onPostExecute(result);
		}

	}

	/**
	 * Display the favorite view
	 */
	private void showFavoriteScreen() {
		toolButton.setVisibility(View.VISIBLE);
		favoriteButton.setVisibility(View.VISIBLE);
		favoriteButton.setVisibility(View.GONE);
		mainHeader.setHeaderLabelID("label_market_favorite");
		// inflate favorite layout
		inflateLayout(R.layout.market_favorite_layout);
		// init stock search layout
		stockSearchLayout = (ttlLinearLayout) findViewById(R.id.stockSearchLayout);
		stockSearchLayout.setOnClickListener(this);

		// The overlay stays until FavoriteLoadTask finishes or is cancelled.
		showFirstLoadingLayout();

		favoriteListView = (ttlDragSectionRefreshListView) findViewById(R.id.favoriteTable);
		favoriteListView.setShowIndicator(false);
		((AmazingListView) favoriteListView.getRefreshableView()).setOnItemLongClickListener(this);
		favoriteListView.setScrollingWhileRefreshingEnabled(false);

		// Pull refresh starts a separate load task that is not stored in favoriteLoadTask, so the
		// cancel further down does not reach it.
		favoriteListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
				FavoriteLoadTask favoriteLoadTask = new FavoriteLoadTask();
				favoriteLoadTask.execute();
			}
		});
		// The footer that holds the item count is added only when the list has no footer yet;
		// notifyFavoriteCountChange writes into it.
		if (((AmazingListView) favoriteListView.getRefreshableView()).getFooterViewsCount() == 0) {
			// Default Footer View
			LayoutInflater theInflater = LayoutInflater.from(MarketNewActivity.this);
			ViewGroup theParent = (ViewGroup) favoriteListView.getRefreshableView();
			View theView = theInflater.inflate(R.layout.table_footer_layout, theParent, false);
			((AmazingListView) favoriteListView.getRefreshableView()).addFooterView(theView);
		}

		// A load still running from an earlier visit is cancelled before a new one starts; its
		// onCancelled ends the pull and hides the overlay.
		if (favoriteLoadTask != null) {
			favoriteLoadTask.cancel(true);
		}
		favoriteLoadTask = new FavoriteLoadTask();
		favoriteLoadTask.execute();

		indexMarquee.requestFocus();
		disclaimerLayout.setVisibility(View.VISIBLE);
		ttlLinearLayout quoteBottomLayout = (ttlLinearLayout) findViewById(R.id.linearLayoutBottom);
		quoteBottomLayout.setVisibility(View.VISIBLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * The last load started by showFavoriteScreen, kept so the next visit can cancel it.
	 */
	FavoriteLoadTask favoriteLoadTask;

	/**
	 * Notify the number of favorite list as the footer text
	 * 
	 * @param size
	 */
	public void notifyFavoriteCountChange(int size) {
		// Footer wording: zero shows label_no_items; one with English as the language uses
		// label_item; any other count uses label_items, prefixed by the count and two spaces, so 3
		// gives "3  " followed by the label_items text. The footer is found inside the list, so it
		// must have been added first.
		if (favoriteListView != null) {
			ttlTextView textView = (ttlTextView) ((AmazingListView) favoriteListView.getRefreshableView()).findViewById(R.id.footer_text);
			textView.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
			String footerMsg;
			if (size == 0) {
				footerMsg = languageManager.getLabel("label_no_items");
			} else {
				footerMsg = (size == 1 && preferenceManager.getLanguage() == Language.en_US) ? languageManager.getLabel("label_item") : languageManager
						.getLabel("label_items");
				footerMsg = size + "  " + footerMsg;
			}
			textView.setText(footerMsg);
		}
	}

	@Override
	public void notifyFavoriteChange(MarketFavoriteSectionListItem item) {
		// Removes the item through the controller by position, market and code. The footer is then
		// recounted from the favourite codes RuntimeData holds for that item's market, with a null
		// list counted as zero.
		try {
			dataController.removeFavorites(item.getStockPosition(),item.getMarketID(), item.getInstrumentCode());
			List<String> codes = RuntimeData.getInstance().getFavoriteInstrumentCodes(item.getMarketID());
			int size = codes == null ? 0 : codes.size();
			notifyFavoriteCountChange(size);
		} catch (Exception e) {
			e.printStackTrace();
			Logr.e("******notifyFavoriteChange********:" + e.toString());
		}
	}

	/**
	 * Rebuilds the favourite adapter from a fresh quote list and keeps the previous adapter's
	 * display mode, or 1025 on first use. Mode 1025 enables pull-to-refresh and shows the stock
	 * search row; any other mode disables pull and hides the row. The old adapter's stream is
	 * stopped before the swap, and the new one's starts after it is attached. Nothing happens
	 * before the favourite screen exists.
	 */
	private void setupFavoriteList(List<StockQuoteInfoResp> favoriteQuotes) {
		if (favoriteListView != null) {
			if (favoriteAdapter != null) {
				// remove subscribe
				favoriteAdapter.stopAAWatchRequest();
			}
			DragLayer dragLayer = (DragLayer) findViewById(R.id.drag_layer_favorite);
			int mode = favoriteAdapter == null ? 1025 : favoriteAdapter.getDisplayMode();
			favoriteListView.setMode(1025 == mode ? PullToRefreshBase.Mode.PULL_FROM_START
					: PullToRefreshBase.Mode.DISABLED);

			favoriteAdapter = new MarketFavoriteSectionListAdapter(MarketNewActivity.this, mode);
			favoriteAdapter.setMarketFavoriteListListener(this);
			favoriteAdapter.setParentListView(favoriteListView);
			favoriteAdapter.addFavoriteItems(favoriteQuotes);

			AmazingListView amazingListView = (AmazingListView) favoriteListView.getRefreshableView();

			View headerTitle = LayoutInflater.from(this).inflate(R.layout.table_market_selection_title, favoriteListView, false);
			amazingListView.setPinnedHeaderView(headerTitle);
			favoriteAdapter.sortListSequence();
			favoriteListView.setAdapter(favoriteAdapter);
			favoriteListView.setDragger(dragLayer);

			favoriteAdapter.startAAAAWatchRequest();
			int size = favoriteQuotes == null ? 0 : favoriteQuotes.size();
			notifyFavoriteCountChange(size);

			if (1025 == favoriteAdapter.getDisplayMode()) {
				stockSearchLayout.setVisibility(View.VISIBLE);
			} else {
				stockSearchLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onFavoriteItemClickEvent(String instrumentCode, MarketID marketID) {
		// A tapped favourite is handled like a search result: the tab switches to quote and the
		// stock is quoted.
		afterSearchStockListener(instrumentCode, marketID);
	}

	@Override
	public void onFavoritePriceChange() {
		// Switches the favourite price display between modes 1027 and 1028 by building a new
		// adapter with the other price mode, the same display mode and the same section items. The
		// stream is stopped on the old adapter and started on the new one. Nothing happens unless
		// the favourite screen is current.
		try {
			if (favoriteType.equalsIgnoreCase(currentView)) {
				if (favoriteListView != null) {
					favoriteAdapter = (MarketFavoriteSectionListAdapter) favoriteListView.getAdapter();

					if (favoriteAdapter != null) {
						favoriteAdapter.stopAAWatchRequest();
					}

					if (favoriteAdapter != null) {
						int displayMode = favoriteAdapter.getDisplayMode();
						// toggle between the two price modes
						int priceMode = 1027 == favoriteAdapter.getPriceMode() ? 1028 : 1027;
						MarketFavoriteSectionListAdapter nextFavoriteAdapter = new MarketFavoriteSectionListAdapter(MarketNewActivity.this, displayMode);
						nextFavoriteAdapter.setPriceMode(priceMode);
						nextFavoriteAdapter.setParentListView(favoriteListView);
						nextFavoriteAdapter.setMarketFavoriteListListener(this);
						nextFavoriteAdapter.addItems(favoriteAdapter.getSectionItems());
						
						// The count is read from the old adapter before it is replaced.
						notifyFavoriteCountChange(favoriteAdapter.getCount());
						favoriteListView.setAdapter(nextFavoriteAdapter);
						favoriteAdapter = nextFavoriteAdapter;
						favoriteAdapter.startAAAAWatchRequest();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logr.e("******onFavoritePriceChange********:" + e.toString());
		}
	}

	/**
	 * Display the indices view
	 */
	private void showIndicesScreen() {
		toolButton.setVisibility(View.GONE);
		favoriteButton.setVisibility(View.GONE);
		mainHeader.setHeaderLabelID("label_market_indices");
		inflateLayout(R.layout.market_indices_layout);
		try {
			ttlLinearLayout indicesLayout = (ttlLinearLayout) findViewById(R.id.indices_LinearLayout);

			// The overlay stays until the first index loader finishes.
			showFirstLoadingLayout();
			DragLayer dragLayer = (DragLayer) findViewById(R.id.drag_layer_indices);

			indicesListView = (ttlDragSectionRefreshListView) findViewById(R.id.listViewBanner);

			indicesListView.setOnItemClickListener(this);
			indicesListView.setShowIndicator(false);
			((AmazingListView) indicesListView.getRefreshableView()).setOnItemLongClickListener(this);
			indicesListView.setScrollingWhileRefreshingEnabled(false);
			indicesListView.setDragger(dragLayer);

			indicesListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AmazingListView>() {
				@Override
				public void onRefresh(PullToRefreshBase<AmazingListView> refreshView) {
					// Pull refresh reloads whichever sub-tab currentIndexType names; a value that
					// matches none of the three starts no loader, so the pull is not ended.
					if (worldIndexType.equalsIgnoreCase(currentIndexType)) {
						IndicesLoadTask indicesLoadTask = new IndicesLoadTask();
						indicesLoadTask.execute((Object[]) null);
						asyncTasks.add(indicesLoadTask);
					} else if (ahType.equalsIgnoreCase(currentIndexType)) {
						AhIndicesLoadTask ahIndicesLoadTask = new AhIndicesLoadTask();
						ahIndicesLoadTask.execute((Object[]) null);
						asyncTasks.add(ahIndicesLoadTask);
					} else if (sectorType.equalsIgnoreCase(currentIndexType)) {
						SectorLoadTask sectorLoadTask = new SectorLoadTask();
						sectorLoadTask.execute((Object[]) null);
						asyncTasks.add(sectorLoadTask);
					}
				}
			});

			// As on the favourite screen, a count footer is added only once.
			if (((AmazingListView) indicesListView.getRefreshableView()).getFooterViewsCount() == 0) {
				// Default Footer View
				LayoutInflater theInflater = LayoutInflater.from(MarketNewActivity.this);
				ViewGroup theParent = (ViewGroup) indicesListView.getRefreshableView();
				View theView = theInflater.inflate(R.layout.table_footer_layout, theParent, false);
				((AmazingListView) indicesListView.getRefreshableView()).addFooterView(theView);
			}

			ttlRadioGroup radioGroup = (ttlRadioGroup) indicesLayout.findViewById(R.id.indices_radiogrp);
			radioGroup.setBackgroundRscID("search_stock_type_bg");
			ttlRadioButton btnWorld = (ttlRadioButton) indicesLayout.findViewById(R.id.btnWorld);
			ttlRadioButton btnSector = (ttlRadioButton) indicesLayout.findViewById(R.id.btnSector);
			ttlRadioButton btnAh = (ttlRadioButton) indicesLayout.findViewById(R.id.btnAH);

			btnWorld.setBackgroundDrawable(null);
			btnSector.setBackgroundDrawable(null);
			btnAh.setBackgroundDrawable(null);
			// Without the index tab section the buttons show the top 20 type tabs' art, on which the
			// chosen one's white font reads, and keep the layout's tags (WORLD, SELECTOR, AH).
			btnWorld.setBackgroundRscID("button_search_s_drawable_selector");
			btnSector.setBackgroundRscID("button_search_s_drawable_selector");
			btnAh.setBackgroundRscID("button_search_s_drawable_selector");
			// Each sub-tab's tag, visibility and selector come from MarketIndexTabInfo when it is
			// configured; a missing entry keeps the defaults set just above. onCheckedChanged
			// reads currentIndexType from these tags.
			MarketIndexTabInfo tab1 = winvest.getMarketIndexTab("Tab1");
			if (tab1 != null) {
				btnWorld.setTag(tab1.getTag());
				btnWorld.setVisibility(tab1.isEnable() ? View.VISIBLE : View.GONE);
				btnWorld.setBackgroundRscID(tab1.getTabDrawableSelector());
			}

			MarketIndexTabInfo tab2 = winvest.getMarketIndexTab("Tab2");
			if (tab2 != null) {
				btnSector.setTag(tab2.getTag());
				btnSector.setVisibility(tab2.isEnable() ? View.VISIBLE : View.GONE);
				btnSector.setBackgroundRscID(tab2.getTabDrawableSelector());
			}

			MarketIndexTabInfo tab3 = winvest.getMarketIndexTab("Tab3");
			if (tab3 != null) {
				btnAh.setTag(tab3.getTag());
				btnAh.setVisibility(tab3.isEnable() ? View.VISIBLE : View.GONE);
				btnAh.setBackgroundRscID(tab3.getTabDrawableSelector());
			}

			// Checking World after clearing fires onCheckedChanged for btnWorld, which sets
			// currentIndexType and starts its own IndicesLoadTask, in addition to the one started
			// below.
			radioGroup.setOnCheckedChangeListener(this);
			radioGroup.clearCheck();
			radioGroup.check(R.id.btnWorld); // set world index as default radio
			// button
			indicesLayout.onThemeChanged();

			IndicesLoadTask indicesLoadTask = new IndicesLoadTask();
			indicesLoadTask.execute((Object[]) null);
			asyncTasks.add(indicesLoadTask);
		} catch (Exception e) {
			e.printStackTrace();
		}
		indexMarquee.requestFocus();
		if (favoriteAdapter != null) {
			favoriteAdapter.stopAAWatchRequest();
		}

		disclaimerLayout.setVisibility(View.VISIBLE);
		ttlLinearLayout quoteBottomLayout = (ttlLinearLayout) findViewById(R.id.linearLayoutBottom);
		quoteBottomLayout.setVisibility(View.VISIBLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// One listener serves three groups: the main tabs, the top-ranked product buttons and the
		// index sub-tabs. The main tabs act only when their button is checked, because clearCheck
		// also fires the listener with -1. Quote and top-ranked hide the loading overlay because
		// neither of them shows it, while favourites and indices show their own.
		Logr.e("*************onCheckedChanged************:" + checkedId + "Date:" + new Date());
		switch (checkedId) {
		case R.id.btnFavorite:
			if (favoriteTabButton.isChecked()) {
				isServiceRunning((String) favoriteTabButton.getTag());
			}
			break;
		case R.id.btnQuote:
			if (quoteTabButton.isChecked()) {
				hideFirstLoadingLayout();
				isServiceRunning((String) quoteTabButton.getTag());
			}
			break;
		case R.id.btnTop20:
			if (top20TabButton.isChecked()) {
				hideFirstLoadingLayout();
				isServiceRunning((String) top20TabButton.getTag());
			}
			break;
		case R.id.btnIndices:
			if (indicesTabButton.isChecked()) {
				isServiceRunning((String) indicesTabButton.getTag());
			}
			break;
		case R.id.btnCBBC:
			// The product buttons record the product type and request the rankings for the
			// preference market straight away.
			productType = ProductType.CBBC;
			selectTabButton((ttlRadioButton) findViewById(R.id.btnCBBC), (ttlRadioButton) findViewById(R.id.btnWarrnat), (ttlRadioButton) findViewById(R.id.btnStock));
			dataController.getTop20Data_asyn(productType, marketFling.getMarketID());
			break;
		case R.id.btnWorld:
			// The index sub-tabs highlight the choice, show the overlay, store the button's tag as
			// currentIndexType, reset the footer to zero, install an empty adapter of the matching
			// kind and start that kind's loader.
			selectTabButton((ttlRadioButton) findViewById(R.id.btnWorld), (ttlRadioButton) findViewById(R.id.btnSector), (ttlRadioButton) findViewById(R.id.btnAH));
			showFirstLoadingLayout();
			currentIndexType = (String) findViewById(R.id.btnWorld).getTag();
			notifyIndicesCountChange(0);
			indicesListView.setAdapter(new MarketInfoIndicesListAdapter(this));
			{
				IndicesLoadTask indicesLoadTask = new IndicesLoadTask();
				indicesLoadTask.execute((Object[]) null);
				asyncTasks.add(indicesLoadTask);
			}
			break;
		case R.id.btnSector:
			selectTabButton((ttlRadioButton) findViewById(R.id.btnSector), (ttlRadioButton) findViewById(R.id.btnWorld), (ttlRadioButton) findViewById(R.id.btnAH));
			showFirstLoadingLayout();
			currentIndexType = (String) findViewById(R.id.btnSector).getTag();
			notifyIndicesCountChange(0);
			indicesListView.setAdapter(new MarketInfoSectorListAdapter(this));
			{
				SectorLoadTask sectorLoadTask = new SectorLoadTask();
				sectorLoadTask.execute((Object[]) null);
				asyncTasks.add(sectorLoadTask);
			}
			break;
		case R.id.btnAH:
			selectTabButton((ttlRadioButton) findViewById(R.id.btnAH), (ttlRadioButton) findViewById(R.id.btnSector), (ttlRadioButton) findViewById(R.id.btnWorld));
			showFirstLoadingLayout();
			currentIndexType = (String) findViewById(R.id.btnAH).getTag();
			notifyIndicesCountChange(0);
			indicesListView.setAdapter(new MarketInfoAHListAdapter(this));
			{
				AhIndicesLoadTask ahIndicesLoadTask = new AhIndicesLoadTask();
				ahIndicesLoadTask.execute((Object[]) null);
				asyncTasks.add(ahIndicesLoadTask);
			}
			break;
		case R.id.btnStock:
			productType = ProductType.Stock;
			selectTabButton((ttlRadioButton) findViewById(R.id.btnStock), (ttlRadioButton) findViewById(R.id.btnWarrnat), (ttlRadioButton) findViewById(R.id.btnCBBC));
			dataController.getTop20Data_asyn(productType, marketFling.getMarketID());
			break;
		case R.id.btnWarrnat:
			productType = ProductType.Warrant;
			selectTabButton((ttlRadioButton) findViewById(R.id.btnWarrnat), (ttlRadioButton) findViewById(R.id.btnStock), (ttlRadioButton) findViewById(R.id.btnCBBC));
			dataController.getTop20Data_asyn(productType, marketFling.getMarketID());
			break;
		default:
			break;
		}
		// Runs on every change, including the -1 that clearCheck reports.
		mainHeader.changeLanguage();
	}

	/**
	 * Colours the chosen button's text white and the others with the normal font colour;
	 * onThemeChanged applies each new colour. A null button throws and ends the loop, which the
	 * catch logs.
	 */
	private static void selectTabButton(ttlRadioButton click, ttlRadioButton... beRemoved) {
		try {
			click.setTextColorRscID("sys_font_color_white");
			click.onThemeChanged();
			int length = beRemoved.length;
			for (int index = 0; index < length; index++) {
				ttlRadioButton btn = beRemoved[index];
				btn.setTextColorRscID("sys_font_color");
				btn.onThemeChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Wheel changes need no action on this screen.
	 */
	@Override
	public void onWheelHorizontalChanged(View view, int position, ttlBaseFlingAdapter adapter) {

	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id. Every click, including those handled here, then reaches the base
		// class's onClick.
		switch (v.getId()) {
		case R.id.btnCasVcm:
			// The popup gets the CAS and VCM data kept from the last quote or stream message,
			// either of which may be null.
			showCasVcmPopup(stockQuoteLayout, casInfo, vcmInfo, casEligible, vcmEligible);
			break;
		case R.id.txtFavoriteBtn:
			// Adding to favourites needs a login; without one, activity 100001 is launched and
			// nothing is added.
			if (!WinvestLoginManager.getInstance().isLogin()) {
				winvest.launchActivity(this, "100001", new ActivityLaunchArgument(Boolean.FALSE));
				break;
			}
			if (!Utils.isNullOrEmpty(stockCode)) {
				dataController.addCurrentStockToFavorite(currentMarketFling.getMarketID(), stockCode);
			}
			break;
		case R.id.txtToolBtn:
			// Switches the favourite display between modes 1025 and 1026. Leaving 1025 sets the
			// label to label_done and disables pull; going back sets label_edit and enables pull
			// again. The adapter is rebuilt with the same items, the search row follows the new
			// mode, and the stream is stopped before the swap and restarted after it.
			try {
				if (favoriteType.equalsIgnoreCase(currentView)) {
					if (favoriteListView != null) {
						favoriteAdapter = (MarketFavoriteSectionListAdapter) favoriteListView.getAdapter();
						if (favoriteAdapter != null) {
							// remove subscribes in order to add the new
							// instruments' subscribes.
							favoriteAdapter.stopAAWatchRequest();
						}
						if (favoriteAdapter != null) {
							if (1025 == favoriteAdapter.getDisplayMode()) {
								toolButton.setLabelID("label_done");
								favoriteListView.setMode(PullToRefreshBase.Mode.DISABLED);
								MarketFavoriteSectionListAdapter nextFavoriteAdapter = new MarketFavoriteSectionListAdapter(MarketNewActivity.this,
										1026);
								nextFavoriteAdapter.setParentListView(favoriteListView);
								nextFavoriteAdapter.setMarketFavoriteListListener(this);
								nextFavoriteAdapter.addItems(favoriteAdapter.getSectionItems());
								notifyFavoriteCountChange(favoriteAdapter.getCount());
								favoriteListView.setAdapter(nextFavoriteAdapter);
								favoriteAdapter = nextFavoriteAdapter;
							} else {
								toolButton.setLabelID("label_edit");
								favoriteListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								MarketFavoriteSectionListAdapter nextFavoriteAdapter = new MarketFavoriteSectionListAdapter(MarketNewActivity.this,1025);
								nextFavoriteAdapter.setParentListView(favoriteListView);
								nextFavoriteAdapter.setMarketFavoriteListListener(this);
								nextFavoriteAdapter.addItems(favoriteAdapter.getSectionItems());
								notifyFavoriteCountChange(favoriteAdapter.getCount());
								favoriteListView.setAdapter(nextFavoriteAdapter);
								favoriteAdapter = nextFavoriteAdapter;
							}

							toolButton.changeLanguage();
							if (1025 == favoriteAdapter.getDisplayMode()) {
								stockSearchLayout.setVisibility(View.VISIBLE);
							} else {
								stockSearchLayout.setVisibility(View.GONE);
							}
							favoriteAdapter.startAAAAWatchRequest();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.labelBestBidValue:
		case R.id.labelBestAskValue:
		case R.id.label_lastPrice_value:
			// open order entry with the tapped price
			if (!Utils.isNullOrEmpty(stockCode)) {
				OrderInfoResp orderInfResp = new OrderInfoResp();
				if (currentMarketFling.getMarketID() != null) {
					orderInfResp.setMarketID(currentMarketFling.getMarketID().getCode());
					orderInfResp.setCurrencyID(currentMarketFling.getMarketID().getCurrencyCode());
				}
				orderInfResp.setInstrumentID(stockCode);
				orderInfResp.setPrice(Utils.trim(v.getTag()));
				// With the flag cleared, onResume clears the quote when order entry returns,
				// unless auto quote is on.
				needsQuoteRefresh = false;
				winvest.launchActivity(this, "000001", new ActivityLaunchArgument(orderInfResp));
			}
			break;
		case R.id.imgMarket:
			// The chosen market comes back through onAfterDismiss, because this activity is
			// registered as the dismiss listener.
			if (winvest.getMarketSeletionEnable()) {
				MarketSelectDialog dialog = new MarketSelectDialog(this);
				dialog.setDismissListener(this);
				dialog.show();
			}
			break;
		case R.id.remainingLayout:
			QuoteMeterLoadTask quoteMeterLoadTask = new QuoteMeterLoadTask();
			quoteMeterLoadTask.execute((Object[]) null);
			asyncTasks.add(quoteMeterLoadTask);
			break;
		case R.id.stockSearchLayout:
			Winvest.getInstance().launchActivity(this,"100006",new ActivityLaunchArgument("F"));
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	public void setTop20DataBy(MarketID marketId, TopRankType type, ProductType productType, List<TopRankQuoteLoopResp> list) {
		// Applies one ranking list to its gallery, and only while the top-ranked screen is shown.
		// The selection moves to galleryVisibleCount when the list is longer, and to 0 otherwise:
		// with galleryVisibleCount 2, a 20-item list selects position 2 and a 2-item list selects
		// 0. A null list still replaces the adapter. The disclaimer takes its quote type from the
		// first item of a non-empty list.
		if (top20Type.equalsIgnoreCase(currentView)) {
			int selectionIndex = 0;
			if (list != null && list.size() > galleryVisibleCount) {
				selectionIndex = galleryVisibleCount;
			}
			if (type == TopRankType.Gainer) {
				Gallery gainersGallery = (Gallery) findViewById(R.id.galleryGainers);
				gainersGallery.setAdapter(new MarketInfoTopGalleryAdapter(this, list));
				gainersGallery.setSelection(selectionIndex, true);
			} else if (type == TopRankType.Loser) {
				Gallery losersGallery = (Gallery) findViewById(R.id.galleryLosers);
				losersGallery.setAdapter(new MarketInfoTopGalleryAdapter(this, list));
				losersGallery.setSelection(selectionIndex, true);
			} else if (type == TopRankType.PerGainer) {
				Gallery gainersPercentGallery = (Gallery) findViewById(R.id.galleryGainersPercent);
				gainersPercentGallery.setAdapter(new MarketInfoTopGalleryAdapter(this, list));
				gainersPercentGallery.setSelection(selectionIndex, true);
			} else if (type == TopRankType.PerLoser) {
				Gallery losersPercentGallery = (Gallery) findViewById(R.id.galleryLosersPercent);
				losersPercentGallery.setAdapter(new MarketInfoTopGalleryAdapter(this, list));
				losersPercentGallery.setSelection(selectionIndex, true);
			} else if (type == TopRankType.Turnover) {
				Gallery turnoverGallery = (Gallery) findViewById(R.id.galleryTurnover);
				turnoverGallery.setAdapter(new MarketInfoTopGalleryAdapter(this, list));
				turnoverGallery.setSelection(selectionIndex, true);
			} else if (type == TopRankType.Volume) {
				Gallery volumeGallery = (Gallery) findViewById(R.id.galleryvolume);
				volumeGallery.setAdapter(new MarketInfoTopGalleryAdapter(this, list));
				volumeGallery.setSelection(selectionIndex, true);
			} else if (type == TopRankType.YearHigh) {
				Gallery yearHighGallery = (Gallery) findViewById(R.id.galleryyearhigh);
				yearHighGallery.setAdapter(new MarketInfoTopGalleryAdapter(this, list));
				yearHighGallery.setSelection(selectionIndex, true);
			} else if (type == TopRankType.YearLow) {
				Gallery yearLowGallery = (Gallery) findViewById(R.id.galleryyearlow);
				yearLowGallery.setAdapter(new MarketInfoTopGalleryAdapter(this, list));
				yearLowGallery.setSelection(selectionIndex, true);
			}
			if (!Utils.isNullOrEmpty(list)) {
				disclaimerLayout.setQuoteType(list.get(0).getReal(), false);
			}
		}
	}

	/**
	 * Wraps each response in a list item, keeping the order; a null list gives an empty list.
	 */
	private static List<MarketInfoIndicesListItem> toIndicesListItems(List<MarketIndexLoopResp> respItems) {
		List<MarketInfoIndicesListItem> items = new ArrayList<MarketInfoIndicesListItem>();
		if (respItems != null) {
			for (MarketIndexLoopResp respItem : respItems) {
				items.add(new MarketInfoIndicesListItem(respItem));
			}
		}
		return items;
	}

	@Override
	public void setIndex(Map<IndexMarket, List<MarketIndexLoopResp>> indices) {
		// Builds one section per index market, in the map's iteration order, each with that
		// market's header drawable and label. real is overwritten for each group, so the
		// disclaimer uses the first item of the last group. An empty group makes get(0) throw; the
		// catch logs it and the list keeps its previous adapter. A null map, or any screen other
		// than indices, changes nothing.
		if (indicesType.equalsIgnoreCase(currentView)) {
			if (indices == null) {
				return;
			}
			DragLayer dragLayer = (DragLayer) findViewById(R.id.drag_layer_indices);
			try {
				int real = 0;
				List<Pair<AmazingSectionHeaderInfo, List<MarketInfoIndicesListItem>>> headedItems = new ArrayList<Pair<AmazingSectionHeaderInfo, List<MarketInfoIndicesListItem>>>();
				for (Map.Entry<IndexMarket, List<MarketIndexLoopResp>> group : indices.entrySet()) {
					IndexMarket indexMarket = group.getKey();
					List<MarketIndexLoopResp> resps = group.getValue();
					real = resps.get(0).getReal();

					Pair<AmazingSectionHeaderInfo, List<MarketInfoIndicesListItem>> headerItem = new Pair<AmazingSectionHeaderInfo, List<MarketInfoIndicesListItem>>(
							new AmazingSectionHeaderInfo(indexMarket.getBackgroundDrawableIdBy(), indexMarket.getIndexLabelID()), toIndicesListItems(resps));
					headedItems.add(headerItem);
				}

				disclaimerLayout.setQuoteType(real, false);
				AmazingListView amazingListView = (AmazingListView) indicesListView.getRefreshableView();

				View headerTitle = LayoutInflater.from(this).inflate(R.layout.amazingsection_list_view_header, indicesListView, false);
				amazingListView.setPinnedHeaderView(headerTitle);

				MarketInfoIndicesListAdapter adapter = new MarketInfoIndicesListAdapter(this);
				adapter.removeAll();
				adapter.addItems(headedItems);
				indicesListView.setDragger(dragLayer);
				amazingListView.setSelection(0);

				int size = indices == null ? 0 : adapter.getCount();
				
				notifyIndicesCountChange(size);
				indicesListView.setAdapter(adapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Notify the number of indices list as the footer text
	 * 
	 * @param size
	 */
	public void notifyIndicesCountChange(int size) {
		// Uses the same footer wording as notifyFavoriteCountChange, written into the indices
		// list's footer; before that list exists it does nothing.
		if (indicesListView != null) {
			ttlTextView textView = (ttlTextView) indicesListView.findViewById(R.id.footer_text);
			textView.setTextColor(skinEngineManager.getColorByRscId("sys_font_color"));
			String footerMsg;
			if (size == 0) {
				footerMsg = languageManager.getLabel("label_no_items");
			} else {
				footerMsg = (size == 1 && preferenceManager.getLanguage() == Language.en_US) ? languageManager.getLabel("label_item") : languageManager
						.getLabel("label_items");
				footerMsg = size + "  " + footerMsg;
			}
			textView.setText(footerMsg);
		}
	}

	@Override
	public void setHeaderText(String headerText) {
	}

	@Override
	public void setInstrumentShortName(String shortName) {
		// The name is stored only on the quote screen, so the empty-or-dash tests in setQuote and
		// in the stream listener see what is shown there.
		if (quoteType.equalsIgnoreCase(currentView)) {
			this.instrumentName = shortName;
			ttlTextView txtStockName = (ttlTextView) findViewById(R.id.txtStockName);
			txtStockName.setText(instrumentName);
		}
	}

	@Override
	public void setMarketID(MarketID marketID) {
		// currentMarketFling changes whatever the screen; only on the quote screen is the flipper
		// moved to that market's first page.
		currentMarketFling = winvest.getMarketFling(marketID.getCode());
		if (quoteType.equalsIgnoreCase(currentView)) {
			marketFlipper.setFirstPageByMarket(currentMarketFling.getMarketID());
		}
	}

	@Override
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	@Override
	public void setSpreadTableCode(String spreadTableCode) {
		// The code is kept on every screen but passed to the flipper only on the quote screen.
		this.spreadTableCode = spreadTableCode;
		if (quoteType.equalsIgnoreCase(currentView)) {
			marketFlipper.setSpreadTableCode(spreadTableCode);
		}
	}

	@Override
	public void setLotSize(int lotSize) {

	}

	@Override
	public void setPriceChangeImgaeColor(BigDecimal lastPrice, BigDecimal prevClosePrice) {
		// Compares the last price with the previous close. For example, 10.50 against 10.00 gives
		// 1, so the rise arrow and rise colour are used. Equal prices clear the arrow and use the
		// neutral value colour. Change, percent change and last price share the chosen colour. If
		// either price is null, the views are left untouched.
		if (quoteType.equalsIgnoreCase(currentView)) {
			TextView lastPriceText = (ttlTextView) findViewById(R.id.label_lastPrice_value);
			TextView priceChangeText = (ttlTextView) findViewById(R.id.label_price_change_value);
			TextView pricePercentChangeText = (ttlTextView) findViewById(R.id.label_price_percent_change_value);
			View riseFallImg = (ttlImageView) findViewById(R.id.imageViewRiseFall);

			if (lastPrice != null && prevClosePrice != null) {
				int rising = lastPrice.compareTo(prevClosePrice);
				boolean isRise = rising > 0;

				riseFallImg.setBackgroundDrawable(null);
				if (rising != 0) {
					riseFallImg.setBackgroundResource(WinvestPreferenceManager.getInstance().getRiseFallArrowImageRscIdBy(isRise));
				}
				int textColor;
				if (rising == 0) {
					textColor = skinEngineManager.getColorByRscId("sys_value_text_font_color");
				} else {
					textColor = WinvestPreferenceManager.getInstance().getRiseFallColorBy(isRise);
				}
				priceChangeText.setTextColor(textColor);
				pricePercentChangeText.setTextColor(textColor);
				lastPriceText.setTextColor(textColor);
			}
		}
	}

	private void clearQuoteDisplay() {
		// Empties the quote screen, for callers such as onAfterDismiss and onResume. The stockCode
		// field is cleared first because the local TextView named stockCode below hides the field
		// for the rest of the block. Price tags are set to null, and the flipper's quote data is
		// reset.
		if (quoteType.equalsIgnoreCase(currentView)) {
			stockCode = "";
			ttlTextView lastPriceText = (ttlTextView) findViewById(R.id.label_lastPrice_value);
			TextView priceChangeText = (ttlTextView) findViewById(R.id.label_price_change_value);
			TextView pricePercentChangeText = (ttlTextView) findViewById(R.id.label_price_percent_change_value);
			TextView loHitext = (ttlTextView) findViewById(R.id.label_Lo_hi_value);
			TextView lo_hi_52_text = (ttlTextView) findViewById(R.id.label_52_Lo_hi_value);
			TextView open_text = (ttlTextView) findViewById(R.id.labelOpenValue);
			TextView prev_close_text = (ttlTextView) findViewById(R.id.labelPrevCloseValue);
			ttlTextView labelBestBidValue = (ttlTextView) findViewById(R.id.labelBestBidValue);
			ttlTextView labelBestAskValue = (ttlTextView) findViewById(R.id.labelBestAskValue);
			TextView stockCode = (ttlTextView) findViewById(R.id.labelStockCode);
			TextView stockDesp = (ttlTextView) findViewById(R.id.txtStockName);
			View riseFallImg = (ttlImageView) findViewById(R.id.imageViewRiseFall);

			lastPriceText.setText("");
			priceChangeText.setText("");
			pricePercentChangeText.setText("");
			lastPriceText.setCompoundDrawables(null, null, null, null);
			loHitext.setText("");
			lo_hi_52_text.setText("");
			open_text.setText("");
			prev_close_text.setText("");
			labelBestBidValue.setText("");
			labelBestAskValue.setText("");
			stockCode.setText("");
			stockDesp.setText("");
			stockCodeEditText.setText("");
			riseFallImg.setBackgroundDrawable(null);

			lastPriceText.setTag(null);
			labelBestBidValue.setTag(null);
			labelBestAskValue.setTag(null);
			mainHeader.setHeaderLabelID("label_market_quote");
			mainHeader.changeLanguage();
			setIsStockShortCutButtonEnable(false);

			marketFlipper.resetQuoteData();
		}
	}

	/**
	 * Display the stock quote on the screen
	 * @param resp	Returned stock quote from backend server
	 */
	@Override
	public void setQuote(StockQuoteResp resp) {
		// Fills the quote screen from a response and starts the stream for it; other screens
		// ignore the call. Every call also starts a quota refresh, even with a null response.
		if (quoteType.equalsIgnoreCase(currentView)) {
			int real = 0;
			QuoteMeterLoadTask quoteMeterLoadTask = new QuoteMeterLoadTask();
			quoteMeterLoadTask.execute((Object[]) null);
			asyncTasks.add(quoteMeterLoadTask);
			if (resp != null) {
				if (resp.getQuote() != null) {
					real = resp.getReal();
					StockQuoteInfoResp data = resp.getQuote();
					ttlTextView lastPriceText = (ttlTextView) findViewById(R.id.label_lastPrice_value);
					// The tags keep the raw BigDecimal so that onClick can pass the unformatted
					// price to order entry.
					lastPriceText.setTag(data.getLastPrice());
					lastPriceText.setText(FormatManager.PriceQtyFormatter.formatPrice(data.getLastPrice(), priceFormat));
					TextView priceChangeText = (ttlTextView) findViewById(R.id.label_price_change_value);
					TextView pricePercentChangeText = (ttlTextView) findViewById(R.id.label_price_percent_change_value);
					String priceChangePercent = " " + data.getPricePercentChange() + " ";
					priceChangeText.setText(FormatManager.PriceQtyFormatter.formatPrice(Utils.trim(data.getPriceChange()), priceFormat));
					pricePercentChangeText.setText(priceChangePercent);
					TextView loHitext = (ttlTextView) findViewById(R.id.label_Lo_hi_value);
					loHitext.setText(FormatManager.PriceQtyFormatter.formatPrice(data.getLowestPrice(), priceFormat, false, true) + "-"
							+ FormatManager.PriceQtyFormatter.formatPrice(data.getHighestPrice(), priceFormat, false, true));
					TextView lo_hi_52_text = (ttlTextView) findViewById(R.id.label_52_Lo_hi_value);
					lo_hi_52_text.setText(FormatManager.PriceQtyFormatter.formatPrice(data.getWeekLow52W(), priceFormat, false, true) + "-"
							+ FormatManager.PriceQtyFormatter.formatPrice(data.getWeekHigh52W(), priceFormat, false, true));

					TextView open_text = (ttlTextView) findViewById(R.id.labelOpenValue);
					open_text.setText(FormatManager.PriceQtyFormatter.formatPrice(data.getOpenPrice(), priceFormat));
					TextView prev_close_text = (ttlTextView) findViewById(R.id.labelPrevCloseValue);
					prev_close_text.setText(FormatManager.PriceQtyFormatter.formatPrice(data.getPrevClosePrice(), priceFormat));
					
					// CAS and VCM data from the response replace any earlier values; later stream
					// messages replace them again.
					casInfo = data.getCASInfo();
					vcmInfo = data.getVCMInfoResp();
					setCasVcmVisibility(data.getIsCAS(), data.getIsVCM());
					
					ttlTextView labelBestBidValue = (ttlTextView) findViewById(R.id.labelBestBidValue);
					ttlTextView labelBestAskValue = (ttlTextView) findViewById(R.id.labelBestAskValue);
					labelBestBidValue.setText(FormatManager.PriceQtyFormatter.formatPrice(data.getBidPrice(), priceFormat));
					labelBestAskValue.setText(FormatManager.PriceQtyFormatter.formatPrice(data.getAskPrice(), priceFormat));
					labelBestBidValue.setTag(data.getBidPrice());
					labelBestAskValue.setTag(data.getAskPrice());

					setPriceChangeImgaeColor(data.getLastPrice(), data.getPrevClosePrice());

					// Update the instrument short name for VN markets, when no login is required,
					// or when no name is shown yet.
					boolean stockQuoteEnquiryFlag = marketDataInfo.getLoginRequire();
					if (winvest.isVnMarket(currentMarketFling.getMarketID()) || !stockQuoteEnquiryFlag || Utils.isNullOrEmpty(instrumentName)
							|| "-".equals(instrumentName)) {
						setInstrumentShortName(data.getDesp());
					}
					
					String remaining = data.getRemaining();
					data.getTotal();
					setRemainingQuota(remaining);
					chart2Url = data.getChart2();
				}
			}
			marketFlipper.setQuoteType(real);
			if (marketFlipper != null) {
				// The previous stream is stopped before the new one starts. The new one is keyed
				// by the code now in the edit box, not by stockCode.
				String currStockCode = Utils.trim(stockCodeEditText.getText());
				marketFlipper.stopAAStockQuoteRequest();
				if (resp != null) {
					disclaimerLayout.setQuoteType(resp.getReal());
					StockQuoteInfoResp data = resp.getQuote();
					marketFlipper.setQuote(data);
				}
				marketFlipper.startAAStockQuoteRequest(currStockCode);
				
				// Each setQuote installs a new stream callback in place of the old one. Each
				// message rebuilds the CAS and VCM data, then rewrites open, previous close, bid,
				// ask, last, change, percent change and both low-high ranges.
				marketFlipper.setQuotePriceListener(new IAAStockStreamQuoteListener() {
					@Override
					public void quoteStreamingResponse(AAQuoteData aaquote) {
						if (aaquote != null) {
							if (quoteType.equalsIgnoreCase(currentView)) {
								try {
									// CAS data is rebuilt from the message when the stock is
									// eligible, and cleared otherwise.
									if (Utils.parseBoolean(aaquote.getIsCASEligible())) {
										casInfo = new CASInfoResp();
										casInfo.setLowerPrice(aaquote.getCASLowerPrice());
										casInfo.setUpperPrice(aaquote.getCASUpperPrice());
										casInfo.setReferencePrice(aaquote.getCASReferencePrice());
										casInfo.setOrderImbalanceDirection(aaquote.getCASOrderImbalanceDirection());
										casInfo.setOrderImbalanceQuantity(aaquote.getCASOrderImbalanceQuantity());
									} else {
										casInfo = null;
									}
									if (Utils.parseBoolean(aaquote.getIsVCMEligible())) {
										// With no VCM entries the data is cleared, and with one,
										// index 0 is used. With two or more, only the first two
										// start times are compared: index 0 when it is strictly
										// later, otherwise index 1, so a tie picks 1. The other
										// VCM arrays are read at the same index, so they need at
										// least that many entries.
										String[] coolingOffStartTime = aaquote.getVCMCoolingOffStartTime();
										if (coolingOffStartTime.length == 0) {
											vcmInfo = null;
										}
										else if (coolingOffStartTime.length == 1) {
											vcmInfo = new VCMInfoResp();
											vcmInfo.setVCMLowerPrice(aaquote.getVCMLowerPrice()[0]);
											vcmInfo.setVCMUpperPrice(aaquote.getVCMUpperPrice()[0]);
											vcmInfo.setVCMReferencePrice(aaquote.getVCMReferencePrice()[0]);
											vcmInfo.setCoolingOffStartTime(aaquote.getVCMCoolingOffStartTime()[0]);
											vcmInfo.setCoolingOffEndTime(aaquote.getVCMCoolingOffEndTime()[0]);
										} else {
								    		vcmInfo = new VCMInfoResp();
											Date aDate = DateUtils.strToDate(coolingOffStartTime[0], "yyyy-MM-dd HH:mm:ss");
								    		Date bDate = DateUtils.strToDate(coolingOffStartTime[1], "yyyy-MM-dd HH:mm:ss");
								    		int idx = aDate.after(bDate) ? 0 : 1;
											vcmInfo.setVCMLowerPrice(aaquote.getVCMLowerPrice()[idx]);
											vcmInfo.setVCMUpperPrice(aaquote.getVCMUpperPrice()[idx]);
											vcmInfo.setVCMReferencePrice(aaquote.getVCMReferencePrice()[idx]);
											vcmInfo.setCoolingOffStartTime(aaquote.getVCMCoolingOffStartTime()[idx]);
											vcmInfo.setCoolingOffEndTime(aaquote.getVCMCoolingOffEndTime()[idx]);
										}
									} else {
										vcmInfo = null;
									}
									setCasVcmVisibility(aaquote.getIsCASEligible(), aaquote.getIsVCMEligible());

									ttlTextView lastPriceText = (ttlTextView) findViewById(R.id.label_lastPrice_value);
									TextView priceChangeText = (ttlTextView) findViewById(R.id.label_price_change_value);
									TextView pricePercentChangeText = (ttlTextView) findViewById(R.id.label_price_percent_change_value);
									TextView loHitext = (ttlTextView) findViewById(R.id.label_Lo_hi_value);
									TextView open_text = (ttlTextView) findViewById(R.id.labelOpenValue);
									TextView prev_close_text = (ttlTextView) findViewById(R.id.labelPrevCloseValue);
									ttlTextView labelBestBidValue = (ttlTextView) findViewById(R.id.labelBestBidValue);
									ttlTextView labelBestAskValue = (ttlTextView) findViewById(R.id.labelBestAskValue);

									BigDecimal bidPrice = Utils.parseBigDecimal(aaquote.getBid());
									BigDecimal askPrice = Utils.parseBigDecimal(aaquote.getAsk());
									BigDecimal lastPrice = Utils.parseBigDecimal(aaquote.getLast());
									Utils.parseBigDecimal(aaquote.getOpen());
									BigDecimal prevClosePrice = Utils.parseBigDecimal(aaquote.getPrevClose());
									BigDecimal highestPrice = Utils.parseBigDecimal(aaquote.getHigh());
									BigDecimal lowestPrice = Utils.parseBigDecimal(aaquote.getLow());
									
									// The change defaults to zero and the percentage to "-" when a
									// price is missing. For a last price of 10.50 and a previous
									// close of 10.00, the change is 0.50, and 0.50 divided by
									// 10.00 at scale 10 is 0.0500000000, which goes to
									// toPercentageString with 3. A zero previous close skips the
									// division.
									BigDecimal priceChange = BigDecimal.ZERO;
									String percentage = "-";
									
									if (lastPrice != null && prevClosePrice != null) {
										priceChange = lastPrice.subtract(prevClosePrice);
									}
									if (prevClosePrice != null && prevClosePrice.compareTo(BigDecimal.ZERO) != 0 && priceChange != null) {
										try {
											percentage = FormatManager.PriceQtyFormatter.toPercentageString(priceChange.divide(prevClosePrice, 10, RoundingMode.HALF_UP), 3);
										} catch (Exception e1) {
											e1.printStackTrace();
										}
									}
									
									open_text.setText(FormatManager.PriceQtyFormatter.formatPrice(aaquote.getOpen(), priceFormat));
									prev_close_text.setText(FormatManager.PriceQtyFormatter.formatPrice(aaquote.getPrevClose(), priceFormat));
									labelBestBidValue.setText(FormatManager.PriceQtyFormatter.formatPrice(bidPrice, priceFormat));
									labelBestAskValue.setText(FormatManager.PriceQtyFormatter.formatPrice(askPrice, priceFormat));
									
									lastPriceText.setText(FormatManager.PriceQtyFormatter.formatPrice(lastPrice, priceFormat));
									priceChangeText.setText(FormatManager.PriceQtyFormatter.formatPrice(Utils.trim(priceChange), priceFormat));
									pricePercentChangeText.setText(" " + percentage + " ");

									loHitext.setText(FormatManager.PriceQtyFormatter.formatPrice(lowestPrice, priceFormat, false, true) + "-"
											+ FormatManager.PriceQtyFormatter.formatPrice(highestPrice, priceFormat, false, true));
									TextView lo_hi_52_text = (ttlTextView) findViewById(R.id.label_52_Lo_hi_value);
									lo_hi_52_text.setText(FormatManager.PriceQtyFormatter.formatPrice(aaquote.getWeekLow52W(), priceFormat, false, true) + "-"
											+ FormatManager.PriceQtyFormatter.formatPrice(aaquote.getWeekHigh52W(), priceFormat, false, true));

									setPriceChangeImgaeColor(lastPrice, prevClosePrice);
									
									// Stream messages fill the name only when none is shown, a
									// narrower rule than the one in setQuote.
									if (Utils.isNullOrEmpty(instrumentName) || "-".equals(instrumentName)) {
										setInstrumentShortName(aaquote.getDesp());
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				});
				// Bid and ask updates also refresh the price tags that order entry reads; the
				// stream quote listener above sets the text only.
				marketFlipper.setOnBidAskUpdateListener(new IBidAskUpdateListener() {
					@Override
					public void onBidAskPriceUpdate(BigDecimal bidPrice, BigDecimal askPrice) {
						if (quoteType.equalsIgnoreCase(currentView)) {
							ttlTextView labelBestBidValue = (ttlTextView) findViewById(R.id.labelBestBidValue);
							ttlTextView labelBestAskValue = (ttlTextView) findViewById(R.id.labelBestAskValue);
							labelBestBidValue.setText(FormatManager.PriceQtyFormatter.formatPrice(bidPrice, priceFormat));
							labelBestAskValue.setText(FormatManager.PriceQtyFormatter.formatPrice(askPrice, priceFormat));
							labelBestBidValue.setTag(bidPrice);
							labelBestAskValue.setTag(askPrice);
						}
					}
				});
			}
		}
	}
	
	private void setCasVcmVisibility(String casEligible, String vcmEligible) {
		// Stores both flags. When neither applies, the button is set INVISIBLE, which keeps its
		// space; updateLoginStatus starts it as GONE. setStockTextBox passes "N" for both before
		// each new quote.
		this.casEligible = Utils.parseBoolean(casEligible);
		this.vcmEligible = Utils.parseBoolean(vcmEligible);
		if (!this.casEligible && !this.vcmEligible) {
			casVcmButton.setVisibility(View.INVISIBLE);
		} else {
			casVcmButton.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void setStockTextBox(String stockCode) {
		// Starts quoting a resolved code on the quote screen. It stores and shows the code, adds
		// it to the RuntimeData codes that fill the keypad wheel, moves an open wheel to it,
		// resets CAS/VCM and runs a StockQuoteLoadTask whose result goes to setQuote. Orientation
		// is unlocked because a stock is now shown.
		if (quoteType.equalsIgnoreCase(currentView)) {
			if (stockCodeEditText != null) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				this.stockCode = stockCode;
				stockCodeEditText.setText(stockCode);
				TextView stockCodeText = (ttlTextView) findViewById(R.id.labelStockCode);
				if (stockCodeText != null) {
					stockCodeText.setText(stockCode);
				}
				if (!Utils.isNullOrEmpty(stockCode)) {
					RuntimeData.getInstance().addQuoteStockCode(currentMarketFling.getMarketID(), stockCode);
				}
				if (enterOrderKeyBoard != null) {
					enterOrderKeyBoard.setKeyBoardWheelItemByItem(stockCode);
				}
				setCasVcmVisibility("N", "N");
				StockQuoteLoadTask stockQuoteLoadTask = new StockQuoteLoadTask(currentMarketFling.getMarketID(), stockCode);
				stockQuoteLoadTask.execute((Object[]) null);
				asyncTasks.add(stockQuoteLoadTask);
				stockCodeEditText.selectAll();
			}
		}
	}

	@Override
	public void setStockSmallImage(String smallImagePath) {

	}

	@Override
	public void setStockLargeImage(String largeImagePath) {

	}

	@Override
	public void setEnterOrderButtonEnable(Boolean isEnable) {
		// Does nothing when the current layout has no btnEnterOrder.
		ttlButton button = (ttlButton) findViewById(R.id.btnEnterOrder);
		if (button != null) {
			button.setEnabled(isEnable);
		}
	}

	@Override
	public void setIsStockShortCutButtonEnable(Boolean isEnable) {
		// Only recolours the favourite button: true picks market_add_watch_disable_font_color and
		// false picks the enable colour. onResume passes true when the stock is already a
		// favourite. The button stays clickable either way.
		if (favoriteButton != null) {
			final String colorId = isEnable ? "market_add_watch_disable_font_color" : "market_add_watch_enable_font_color";
			favoriteButton.setTextColorRscID(colorId);
			favoriteButton.onThemeChanged();
		}
	}

	@Override
	public void setFavoriteList(List<StockQuoteInfoResp> favoriteList) {
		setupFavoriteList(favoriteList);
	}

	@Override
	public void enableTop20ProgressBar(TopRankType type, boolean isLoading) {
		// Swaps a ranking's progress bar and gallery, but only on the top-ranked screen and only
		// when that bar exists in the current layout. The synchronized block keeps overlapping
		// calls from interleaving their size changes.
		synchronized (this) {
			if (top20Type.equalsIgnoreCase(currentView)) {
				if (TopRankType.Gainer == type && findViewById(R.id.top20_gainers_pg) != null) {
					switchTop20ProgressBar(R.id.top20_gainers_pg, R.id.galleryGainers, isLoading);
				}
				if (TopRankType.Loser == type && findViewById(R.id.top20_losers_pg) != null) {
					switchTop20ProgressBar(R.id.top20_losers_pg, R.id.galleryLosers, isLoading);
				}
				if (TopRankType.PerGainer == type && findViewById(R.id.top20_gainer_percent_pg) != null) {
					switchTop20ProgressBar(R.id.top20_gainer_percent_pg, R.id.galleryGainersPercent, isLoading);
				}
				if (TopRankType.PerLoser == type && findViewById(R.id.top20_losers_percent_pg) != null) {
					switchTop20ProgressBar(R.id.top20_losers_percent_pg, R.id.galleryLosersPercent, isLoading);
				}
				if (TopRankType.Turnover == type && findViewById(R.id.top20_turnover_pg) != null) {
					switchTop20ProgressBar(R.id.top20_turnover_pg, R.id.galleryTurnover, isLoading);
				}
				if (TopRankType.Volume == type && findViewById(R.id.top20_volumn_pg) != null) {
					switchTop20ProgressBar(R.id.top20_volumn_pg, R.id.galleryvolume, isLoading);
				}
				if (TopRankType.YearHigh == type && findViewById(R.id.top20_yearhigh_pg) != null) {
					switchTop20ProgressBar(R.id.top20_yearhigh_pg, R.id.galleryyearhigh, isLoading);
				}
				if (TopRankType.YearLow == type && findViewById(R.id.top20_yearlow_pg) != null) {
					switchTop20ProgressBar(R.id.top20_yearlow_pg, R.id.galleryyearlow, isLoading);
				}
			}
		}
	}

	/**
	 * Show the progress bar and collapse the gallery while loading, or the reverse.
	 */
	private void switchTop20ProgressBar(int progressBarId, int galleryId, boolean isLoading) {
		// Sizes are set in raw pixels. While loading, the bar is 50 by 50 and the gallery 0 by 0;
		// when done, the bar is 0 by 0 and the gallery is wrap-content high and full width.
		if (isLoading) {
			findViewById(progressBarId).getLayoutParams().height = 50;
			findViewById(progressBarId).getLayoutParams().width = 50;
			findViewById(galleryId).getLayoutParams().height = 0;
			findViewById(galleryId).getLayoutParams().width = 0;
		} else {
			findViewById(progressBarId).getLayoutParams().height = 0;
			findViewById(progressBarId).getLayoutParams().width = 0;
			findViewById(galleryId).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			findViewById(galleryId).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
		}
	}

	@Override
	public void setStockExist(Boolean isStockExist) {

	}

	@Override
	public void onQuote() {
		// Quotes the code in the edit box, not stockCode. The code is trimmed, formatted for the
		// current market by formatSymbol, and then resolved by the controller with the login
		// requirement. An empty box does nothing. The soft keyboard is hidden except on HKEX,
		// where the keypad dialog is used.
		if (!Utils.isNullOrEmpty(stockCodeEditText.getText())) {
			String currStockCode = Utils.trim(stockCodeEditText.getText());
			currStockCode = formatSymbol(currStockCode, currentMarketFling.getMarketID());
			dataController.getInstrumentBy(currentMarketFling.getMarketID(), currStockCode, marketDataInfo.getLoginRequire());
			
			if (!MarketID.HKEX.equals(currentMarketFling.getMarketID())) {
				Utils.hideSoftInput(this, stockCodeEditText);
			}
		}
	}

	@Override
	public void onChanged(BigDecimal price) {
		// A price picked on the keypad opens order entry for the quoted stock. A null price or an
		// empty stockCode does nothing. Unlike the price taps in onClick, this leaves
		// needsQuoteRefresh as it is.
		if (quoteType.equalsIgnoreCase(currentView)) {
			if (stockCodeEditText != null) {
				if (price != null) {
					if (!Utils.isNullOrEmpty(stockCode)) {
						OrderInfoResp orderInfResp = new OrderInfoResp();
						if (currentMarketFling.getMarketID() != null) {
							orderInfResp.setMarketID(currentMarketFling.getMarketID().getCode());
							orderInfResp.setCurrencyID(currentMarketFling.getMarketID().getCurrencyCode());
						}
						orderInfResp.setInstrumentID(stockCode);
						orderInfResp.setPrice(price.toString());
						winvest.launchActivity(this, "000001", new ActivityLaunchArgument(orderInfResp));
					}
				}
			}
		}
	}

	@Override
	public void afterSearchStockListener(String instrumentCode, MarketID marketID) {
		// Moves to the result's market, checks the QUOTE-tagged tab and quotes the code, the same
		// way onCreate handles launch arguments; an empty code changes only the market.
		// requestFocus on the code box lets the focus handler move an open keypad wheel to the
		// code.
		try {
			currentMarketFling = winvest.getMarketFling(marketID.getCode());
			if (!Utils.isNullOrEmpty(instrumentCode)) {
				if (quoteType.equalsIgnoreCase((String) quoteTabButton.getTag())) {
					quoteTabButton.setChecked(true);
				} else if (quoteType.equalsIgnoreCase((String) top20TabButton.getTag())) {
					top20TabButton.setChecked(true);
				} else if (quoteType.equalsIgnoreCase((String) indicesTabButton.getTag())) {
					indicesTabButton.setChecked(true);
				} else {
					favoriteTabButton.setChecked(true);
				}
				updateLoginStatus();
				stockCodeEditText.setText(instrumentCode);
				stockCodeEditText.requestFocus();
				onQuote();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// Stops both streams this screen may have started: the quote stream on the flipper and the
		// favourite watch.
		super.onDestroy();

		if (marketFlipper != null) {
			marketFlipper.stopAAStockQuoteRequest();
		}
		if (favoriteAdapter != null) {
			favoriteAdapter.stopAAWatchRequest();
		}
		Logr.e("**********************************market onDestroy***************");
	}

	@Override
	public void onAfterDismiss(DialogType dialogType, Object extra) {
		// Only the market selector is handled, and its extra is the chosen MarketFling. A null
		// choice sets currentMarketFling to null and skips the rest. Otherwise the flipper, the
		// symbol filters, the currency and the market image follow the new market, and the quote
		// shown is cleared because it belongs to the previous market.
		if (DialogType.MARKET_SELECTOR_DIALOG.equals(dialogType)) {
			currentMarketFling = (MarketFling) extra;
			if (currentMarketFling != null) {
				marketFlipper.setFirstPageByMarket(currentMarketFling.getMarketID());
				InputFilter[] FilterArray = new InputFilter[2];
				FilterArray[0] = new InputFilter.AllCaps();
				FilterArray[1] = new InputFilter.LengthFilter(currentMarketFling.getSymbolLength());
				stockCodeEditText.setFilters(FilterArray);

				if (currentMarketFling.getMarketID() != null) {
					currencyCode = currentMarketFling.getMarketID().getCurrencyCode();
				}
				marketImage.setBackgroundRscID(currentMarketFling.getImgRscId());
				marketImage.onThemeChanged();
				clearQuoteDisplay();
			}
		}
		super.onAfterDismiss(dialogType, extra);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// A drag starts only for world indices and for favourites; returning false leaves the long
		// press unconsumed.
		if (indicesType.equalsIgnoreCase(currentView)) {
			if (worldIndexType.equalsIgnoreCase(currentIndexType)) {
				indicesListView.OnDragStarting(view, position);
			}
		} else if (favoriteType.equalsIgnoreCase(currentView)) {
			favoriteListView.OnDragStarting(view, position);
		}

		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tapped ranking item is posted to top20Handler rather than handled here; the handler
		// switches tabs and quotes the item.
		if (top20Type.equalsIgnoreCase(currentView)) {
			MarketInfoTopGalleryAdapter adapter = (MarketInfoTopGalleryAdapter) parent.getAdapter();
			if (adapter != null) {
				TopRankQuoteLoopResp item = adapter.getItem(position);

				Message message = new Message();
				message.obj = item;
				top20Handler.sendMessage(message);
			}
		} else if (indicesType.equalsIgnoreCase(currentView)) {
			// Sector items open their detail screen only while currentIndexType is "SELECTOR". The
			// footer carries no item and opens nothing.
			if (currentIndexType.equalsIgnoreCase("SELECTOR") && view.getTag() != null) {
				MarketInfoSectorListItem item = (MarketInfoSectorListItem) view.getTag();
				Winvest.getInstance().launchActivity(this,
						"100031",
						new ActivityLaunchArgument(item));
			}
		}
	}

	/**
	 * The handler is created with the activity, so handleMessage runs on the looper of the thread
	 * that constructed it. Messages without a TopRankQuoteLoopResp are ignored.
	 */
	Handler top20Handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			try {
				if (message.obj != null) {
					if (message.obj instanceof TopRankQuoteLoopResp) {
						TopRankQuoteLoopResp resp = (TopRankQuoteLoopResp) message.obj;
						// The Quote tab quotes stockCode again, so it takes the tapped code first.
						stockCode = resp.getID();
						if (quoteType.equalsIgnoreCase((String) quoteTabButton.getTag())) {
							quoteTabButton.setChecked(true);
						} else if (quoteType.equalsIgnoreCase((String) top20TabButton.getTag())) {
							top20TabButton.setChecked(true);
						} else if (quoteType.equalsIgnoreCase((String) indicesTabButton.getTag())) {
							indicesTabButton.setChecked(true);
						} else {
							favoriteTabButton.setChecked(true);
						}

						// When the quote tab was already checked, no tab change runs, so this
						// onQuote is what quotes the tapped stock in that case.
						if (resp != null && stockCodeEditText != null) {
							stockCodeEditText.setText(resp.getID());
							onQuote();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Fetches the quote quota off the main thread. A null response, including one caught as an
	 * exception in fetchQuoteMeter, changes nothing. With an empty error code the remaining count
	 * is shown. Unless the streaming library is logged on, the data feed level becomes "2" and
	 * stock real "1" on success, or "1" and "0" when an error code is present.
	 */
	final class QuoteMeterLoadTask extends RefreshListAsyncTask {
		@Override
		public Object doInBackground(Object[] objects) {
			return fetchQuoteMeter();
		}

		@Override
		public void doStuffWithResult(Object result) {
			QuoteMeterResp resp = (QuoteMeterResp) result;
			if (resp != null) {
				try {
					if (Utils.isNullOrEmpty(resp.getErrorCode())) {
						String remaining = resp.getRemaining();
						resp.getTotal();
						setRemainingQuota(remaining);
					}
					if (!Winvest.getInstance().getLogonStreamingLib()) {
						Winvest.getInstance().setDataFeedClientLevel(Utils.isNullOrEmpty(resp.getErrorCode()) ? "2" : "1");
						Winvest.getInstance().setStockReal(Utils.isNullOrEmpty(resp.getErrorCode()) ? "1" : "0");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		private QuoteMeterResp fetchQuoteMeter() {
			QuoteMeterResp resp = null;
			try {
				resp = dataController.getQuoteMeter();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return resp;
		}
	}

	/**
	 * Loads favourite quotes and rebuilds the list. A failed load passes null, which
	 * setupFavoriteList accepts and counts as zero. Both completion and cancellation end the pull
	 * animation and hide the overlay. The disclaimer uses the first quote's real flag and quote
	 * time.
	 */
	final class FavoriteLoadTask extends RefreshListAsyncTask {
		@Override
		public Object doInBackground(Object[] objects) {
			return fetchFavorites();
		}

		@Override
		public void doStuffWithResult(Object result) {
			List<StockQuoteInfoResp> favoriteQuotes = (List<StockQuoteInfoResp>) result;
			setupFavoriteList(favoriteQuotes);
			if (!Utils.isNullOrEmpty(favoriteQuotes)) {
				disclaimerLayout.setQuoteType(favoriteQuotes.get(0).getReal(), favoriteQuotes.get(0).getQuoteTime(), true);
			}
			favoriteListView.onRefreshComplete();
			hideFirstLoadingLayout();
		}

		@Override
		protected void onCancelled() {
			Logr.d("onCancelled() called");
			favoriteListView.onRefreshComplete();
			hideFirstLoadingLayout();
		}

		private List<StockQuoteInfoResp> fetchFavorites() {
			List<StockQuoteInfoResp> favoriteQuotes = null;
			try {
				Logr.d("**********LoadFavoriteTask run**********");
				favoriteQuotes = dataController.getFavoriteInstruments();
			} catch (Exception e) {
				e.printStackTrace();
				Logr.e("***************load favorite exception:" + e.toString());
			}
			return favoriteQuotes;
		}
	}

	/**
	 * Loads world indices. The overlay is hidden whatever the result, and setIndex runs only if
	 * World is still the chosen sub-tab; the pull is ended in every case.
	 */
	final class IndicesLoadTask extends RefreshListAsyncTask {
		@Override
		public Object doInBackground(Object[] objects) {
			return fetchIndicesData();
		}

		@Override
		public void doStuffWithResult(Object result) {
			Map<IndexMarket, List<MarketIndexLoopResp>> indexList = (Map<IndexMarket, List<MarketIndexLoopResp>>) result;
			hideFirstLoadingLayout();
			if (currentIndexType.equalsIgnoreCase("WORLD")) {
				setIndex(indexList);
			}
			indicesListView.onRefreshComplete();
		}

		private Map<IndexMarket, List<MarketIndexLoopResp>> fetchIndicesData() {
			Map<IndexMarket, List<MarketIndexLoopResp>> indexList = null;
			try {
				indexList = dataController.getIndicesDatas();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return indexList;
		}
	}

	/**
	 * Loads sector types and shows them as a single HKI section with no pinned header. A null
	 * response, or a sub-tab change while loading, leaves the list as it was but still ends the
	 * pull.
	 */
	final class SectorLoadTask extends RefreshListAsyncTask {
		@Override
		public Object doInBackground(Object[] objects) {
			return fetchSectorTypes();
		}

		@Override
		public void doStuffWithResult(Object result) {
			SectorTypesResp resp = (SectorTypesResp) result;
			hideFirstLoadingLayout();
			if (resp != null && currentIndexType.equalsIgnoreCase("SELECTOR")) {
				Map<IndexMarket, List<SectorType>> sectors = new LinkedHashMap<IndexMarket, List<SectorType>>();
				sectors.put(IndexMarket.HKI, resp.getSectorTypes());

				MarketInfoSectorListAdapter sectorAdapter = new MarketInfoSectorListAdapter(MarketNewActivity.this);
				sectorAdapter.addSectorItems(sectors);

				((AmazingListView) indicesListView.getRefreshableView()).setPinnedHeaderView(null);
				((AmazingListView) indicesListView.getRefreshableView()).setSelection(0);

				int size = sectorAdapter.getCount();
				notifyIndicesCountChange(size);

				indicesListView.setAdapter(sectorAdapter);
			}
			indicesListView.onRefreshComplete();
		}

		private SectorTypesResp fetchSectorTypes() {
			SectorTypesResp resp = null;
			Map<IndexMarket, List<SectorType>> sectors = new LinkedHashMap<IndexMarket, List<SectorType>>();
			try {
				resp = dataController.getSectorTypes();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return resp;
		}
	}

	/**
	 * Loads the AH quotes and, if AH is still the chosen sub-tab, shows them under their own
	 * pinned header; a null response installs an empty adapter with a zero count.
	 */
	final class AhIndicesLoadTask extends RefreshListAsyncTask {
		@Override
		public Object doInBackground(Object[] objects) {
			return fetchAhQuote();
		}

		@Override
		public void doStuffWithResult(Object result) {
			AHQuoteResp resp = (AHQuoteResp) result;

			hideFirstLoadingLayout();
			if (currentIndexType.equalsIgnoreCase("AH")) {
				AmazingListView amazingListView = (AmazingListView) indicesListView.getRefreshableView();

				View headerTitle = LayoutInflater.from(MarketNewActivity.this).inflate(R.layout.amazingsection_ah_list_view_header, indicesListView,
						false);
				amazingListView.setPinnedHeaderView(headerTitle);

				MarketInfoAHListAdapter adapter = new MarketInfoAHListAdapter(MarketNewActivity.this);
				adapter.removeAll();
				if (resp != null) {
					adapter.addAHItems(resp.getAHLoops());
				}
				amazingListView.setSelection(0);

				int size = resp == null ? 0 : adapter.getCount();
				notifyIndicesCountChange(size);
				indicesListView.setAdapter(adapter);
			}
			indicesListView.onRefreshComplete();
		}

		private AHQuoteResp fetchAhQuote() {
			AHQuoteResp resp = null;
			try {
				resp = dataController.getAHQuote();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return resp;
		}
	}

	/**
	 * Requests a full quote with chart sizes and hands the response to setQuote. The market and
	 * code are held through weak references and read back in the background. A failed fetch is
	 * logged and yields null, which setQuote treats as having no data.
	 */
	final class StockQuoteLoadTask extends RefreshListAsyncTask {
		private WeakReference<MarketID> marketIdRef;
		private WeakReference<String> instrumentCodeRef;

		/**
		 * Only the pull-refresh constructor sets this; when set, the quote pull animation is ended
		 * after setQuote.
		 */
		private boolean isPullRefresh = false;

		@Override
		public Object doInBackground(Object[] objects) {
			return fetchStockQuote();
		}

		@Override
		public void doStuffWithResult(Object result) {
			StockQuoteResp resp = (StockQuoteResp) result;
			setQuote(resp);
			if (isPullRefresh) {
				quoteRefreshView.onRefreshComplete();
			}
		}

		/**
		 * Used by setStockTextBox; this form leaves the pull animation alone.
		 */
		public StockQuoteLoadTask(MarketID marketId, String instrumentCode) {
			this.marketIdRef = new WeakReference<MarketID>(marketId);
			this.instrumentCodeRef = new WeakReference<String>(instrumentCode);
		}

		public StockQuoteLoadTask(MarketID marketId, String instrumentCode, byte val) {
			// The overload used by the quote pull refresh, marking the task so that it ends the
			// pull.
			isPullRefresh = true;

			this.marketIdRef = new WeakReference<MarketID>(marketId);
			this.instrumentCodeRef = new WeakReference<String>(instrumentCode);
		}

		/** A pull refresh of the stock on screen (MarketNewScrollRefreshListener). */
		StockQuoteLoadTask(byte val) {
			this(currentMarketFling.getMarketID(), stockCode, val);
		}

		private StockQuoteResp fetchStockQuote() {
			StockQuoteResp stockQuoteResp = null;
			try {
				StockQuoteReq stockQuoteReq = new StockQuoteReq();
				stockQuoteReq.setInstrumentID(this.instrumentCodeRef.get());
				stockQuoteReq.setMarketCode(this.marketIdRef.get().getCode());

				// The first chart size comes from the flipper, and the second from the display's
				// width and height.
				int widgetWidth[] = marketFlipper.getChartSize();
				stockQuoteReq.setChartW(widgetWidth[0]);
				stockQuoteReq.setChartH(widgetWidth[1]);
				int w = MarketNewActivity.this.getWindowManager().getDefaultDisplay().getWidth();
				int h = MarketNewActivity.this.getWindowManager().getDefaultDisplay().getHeight();
				stockQuoteReq.setChart2H(w);
				stockQuoteReq.setChart2W(h);
				stockQuoteResp = dataController.getMarketStockQuote(stockQuoteReq);
			} catch (Exception e) {
				Logr.e(MarketNewActivity.class.getName() + "********StockQuoteEnquiryLoaderTask***********");
				e.printStackTrace();
			}
			return stockQuoteResp;
		}
	}

	/**
	 * Update the text of the remaining quote quota
	 * 
	 * @param remaining
	 */
	private void setRemainingQuota(String remaining) {
		// Shows the formatted remaining count. Above zero uses the enable colour; zero or below
		// uses the disable colour, so "120" shows as enabled and "0" as disabled. A null or empty
		// value changes nothing.
		if (!Utils.isNullOrEmpty(remaining) || !Utils.isNullOrEmpty(remaining)) {
			int value = Utils.parseInt(remaining);
			String text = FormatManager.PriceQtyFormatter.formatQty(value);
			if (value > 0) {
				remainingLabel.setTextColorRscID("remaining_enable_font_color");
				remainingValueLabel.setTextColorRscID("remaining_enable_font_color");
			} else {
				remainingLabel.setTextColorRscID("remaining_disable_font_color");
				remainingValueLabel.setTextColorRscID("remaining_disable_font_color");
			}
			remainingLabel.onThemeChanged();
			remainingValueLabel.onThemeChanged();
			remainingValueLabel.setText(text);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Only acts on the quote screen with a stock shown. The quote is cleared unless auto quote
		// is on or needsQuoteRefresh is set. Otherwise, when logged in, the favourite button
		// colour is set by whether the stock is already a favourite in currentMarketFling's
		// market. needsQuoteRefresh is not reset here.
		if (quoteType.equalsIgnoreCase(currentView)) {
			if (!Utils.isNullOrEmpty(stockCode)) {
				// Clear the quote unless auto quote is enabled or the quote is to be kept.
				if (!autoQuoteEnabled && !needsQuoteRefresh) {
					clearQuoteDisplay();
				} else if (WinvestLoginManager.getInstance().isLogin()) {
					if (RuntimeData.getInstance().containsFavorite(currentMarketFling.getMarketID(), stockCode)) {
						setIsStockShortCutButtonEnable(true);
					} else {
						setIsStockShortCutButtonEnable(false);
					}
				}
			}
		}
	}
}
