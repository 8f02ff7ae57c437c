/*
 * Builds a swipeable market-quote panel for one stock. Pages held in a ttlViewFlipper show a
 * bid/ask queue, key figures with a chart, and a news list, and a page indicator is kept in step
 * with the displayed page. setQuote fills the pages from a StockQuoteInfoResp and starts
 * background tasks for news and the chart, plus best prices and price history for VN markets.
 * updateLayoutByMarket adds or removes the queue and news pages to suit the market and streaming
 * state. For the streaming data source, start and stop requests go through a single-thread
 * executor, responses arrive in quoteRequestDidResponse and refreshPriceHandler applies each quote
 * to the views; queue buttons carry their price as a tag, so a tap reports that price to the
 * OnQueueChangedListener.
 */
package ttl.android.winvest.custom_control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valletro.datafeed.AAQuoteRequest;
import com.valletro.datafeed.listener.AAQuoteRequestListener;
import com.valletro.model.AAQuoteData;
import com.zalvalin.ChartView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ttl.android.utility.FormatManager;
import ttl.android.utility.FormatterUtil;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.i18n.LanguageManager;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.view.ttlViewFlipper;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestFileManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.cache.SpreadPriceCacheManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.SpreadPriceTableResp;
import ttl.android.winvest.model.ui.market.SpreadTableItemResp;
import ttl.android.winvest.model.ui.market.StockAllHistoryResp;
import ttl.android.winvest.model.ui.market.StockNewDetailResp;
import ttl.android.winvest.model.ui.market.StockNewLoopResp;
import ttl.android.winvest.model.ui.market.StockNewsResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.VNStockBestPriceResp;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;
import ttl.android.winvest.mvc.controller.market.MarketQuoteController;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.service.market.MarketService;
import ttl.android.winvest.ui.adapter.MarketFilperNewsAdapter;
import ttl.android.winvest.ui.adapter.MarketFilperNewsListItem;
import ttl.android.winvest.ui.common.RefreshListAsyncTask;
import ttl.android.winvest.ui.common.model.MarketDataInfo;

/**
 * Registers itself as click listener of every queue button, item-click listener of the news list,
 * gesture listener for flings, touch listener of the page indicator and listener of its quote
 * request, so all of those callbacks land in this one object.
 */
public class ttlMarketFliperControl extends ttlLinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener, GestureDetector.OnGestureListener, View.OnTouchListener, AAQuoteRequestListener{

	/**
	 * Service used by the background tasks for best prices, news lists, news details and the
	 * default chart URL.
	 */
	private MarketService marketService = new MarketService();
	/**
	 * Shared singletons read for the market, language, buy and sell colours and the streaming
	 * preference.
	 */
	private WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();
    private LanguageManager languageManager = LanguageManager.getInstance();
	/**
	 * Application object that supplies company formats, market data info, the logon streaming flag
	 * and the VN market test.
	 */
	private Winvest winvest = Winvest.getInstance();
	/**
	 * Ten buttons per side; button n+1 shows book level n (counting from 0) and its tag holds that
	 * level's price for onClick.
	 */
	private ttlMarketFilperAskBidButton bidButton1,bidButton2,bidButton3,bidButton4;
	private ttlMarketFilperAskBidButton bidButton5,bidButton6,bidButton7,bidButton8;
	private ttlMarketFilperAskBidButton bidButton9,bidButton10;
    private ttlMarketFilperAskBidButton askButton1,askButton2,askButton3,askButton4;
    private ttlMarketFilperAskBidButton askButton5,askButton6,askButton7,askButton8;
    private ttlMarketFilperAskBidButton askButton9,askButton10;
    private ttlTextView lotSizeLabel;
    private ttlTextView marketCapValue;
    private ttlTextView lotSizeValue;
    private ttlTextView volumeValue;
    
    private ttlTextView turnoverLabel;
    private ttlTextView turnoverValue;
    private ttlTextView refPriceValue;
    private ttlTextView refPriceLabel;
    private ttlTextView avgPriceValue;
    private ttlTextView avgPriceLabel;
    private ttlTextView vnVolumeValue;
    private ttlTextView vnVolumeLabel;
    private ttlTextView roomValue;
    private ttlTextView roomLabel;
    private ttlTextView floorPriceValue;
    private ttlTextView floorPriceLabel;
    private ttlTextView ceilPriceValue;
    private ttlTextView ceilPriceLabel;
    private ttlTextView forBuyValue;
    private ttlTextView forBuyLabel;
    private ttlTextView forSellValue;
    private ttlTextView forSellLabel;
    
    private ttlTextView divPayoutLabel;
    private ttlTextView divPayoutValue;
    private ttlTextView epsValue;
    private ttlTextView epsCurrency;
    private ttlTextView yieldLabel;
    private ttlTextView yieldValue;
    private ttlTextView peValue;
    private ttlTextView marketCapLabel;
    private ttlTextView epsLabel;
    private ttlTextView peLabel;
    private ttlTextView volumeLabel;
    
    /**
     * Shows the chart bitmap as its background drawable, set only through setChartImage and
     * resetQuoteData.
     */
    private ttlImageView chartImage;
    /**
     * Hidden at setup and made visible on every page change made by a tap or a fling.
     */
    private ttlDisclaimerNoteLayout disclaimerNote;
    private ttlTextView newContentLabel;
    private ttlLinearLayout newDetailLayout;
    private ttlTextView backButton;
    private ttlTextView newHeaderLabel;
    private ttlTextView newHeader2Label;
    /**
     * Pull-to-refresh news list; each pull runs a new NewsListTask, and the field is replaced
     * whenever initNewsPanel rebinds a freshly inflated news page.
     */
    private PullToRefreshListView newsListView;

    /**
     * Symbol shared with every background task, which read it when they run, not when they are
     * created; empty after resetQuoteData, which makes news and chart tasks return nothing.
     */
    String stockCode;
    /**
     * Market code for VN history and best-price requests; empty string when the quote carries no
     * market ID.
     */
    private String marketCode;
    /**
     * Price step between adjacent bid levels, taken from the quote in setQuote and from the spread
     * cache in updateStreamingQuote.
     */
    private BigDecimal bidSpread;
    private BigDecimal askSpread;
    /**
     * Loading overlay shown while news or a news detail is fetched, hidden when the task finishes
     * or the back button is pressed.
     */
    private ttlLinearLayout firstLoadingLayout;
    private OnQueueChangedListener queueChangedListener;
    /**
     * Optional listener handed every streaming quote before the views are updated.
     */
    private IAAStockStreamQuoteListener quotePriceListener;
    /**
     * Size used for chart URLs and rendered history charts; written by setQuote and getChartSize,
     * read later by the chart tasks.
     */
    private int chartWidth;
    private int chartHeight;
    /**
     * Key for SpreadPriceCacheManager lookups in updateStreamingQuote; stays null until
     * setSpreadTableCode is called.
     */
    private String spreadTableCode;
    /**
     * True from each start of the stream until its first successful response; volatile because the
     * stream thread sets it while the response callback reads and clears it.
     */
    private volatile boolean firstResponsePending = true;
    /**
     * Holds the pages; pages are found by the root view IDs they contain, and their count drives
     * the page indicator.
     */
    private ttlViewFlipper viewFlipper;
    private ttlPageIndicatorView pageIndicator;
    /**
     * Fed from dispatchTouchEvent and reporting to this control's onDown and onFling.
     */
    private GestureDetector gestureDetector;
    /**
     * Company-level formats read once in the constructors and passed to the price formatters.
     */
    private String priceFormat;
    private String amountFormat;
    /**
     * Current market; starts as HKEX and is replaced during setup with the preferred market, and
     * streaming starts only while it is MarketID.HKEX.
     */
    private MarketID marketId = MarketID.HKEX;
    /**
     * Number of news items in the list last shown; 0 after a failed load or a reset.
     */
    private int newsCount = 0;
    private IBidAskUpdateListener bidAskUpdateListener;
    private Context context;
    /**
     * Its market data name selects the streaming source; setupLayout, initNewsPanel,
     * startAAStockQuoteRequest, updateStreamingState and ChartImageTask act on the stream only
     * when it matches the same name.
     */
    private MarketDataInfo marketDataInfo;

    // streaming quotes arrive off the UI thread and are applied here
    private Handler refreshPriceHandler = new Handler(){
        // Runs for each message posted by quoteRequestDidResponse.
        @Override
        public void handleMessage(Message msg) {
            try{
                // msg.obj is an AAQuoteData because quoteRequestDidResponse is the only sender of
                // messages to this handler in this code.
                AAQuoteData quoteData = (AAQuoteData) msg.obj;
                // The external listener gets the raw quote first; updateStreamingQuote then
                // redraws the figures and both queue sides.
                if(quotePriceListener != null){
                    quotePriceListener.quoteStreamingResponse(quoteData);
                }
                updateStreamingQuote(quoteData);
                Logr.i("quoteRequestDidResponse:" + quoteData.toString());
                Logr.i("****** quoteRequestDidResponse cas ******");
                Logr.i("Im Direction:" + quoteData.getCASOrderImbalanceDirection() + ",Im Quantity:" + quoteData.getCASOrderImbalanceQuantity());
                Logr.i("Ref Price:" + quoteData.getCASReferencePrice());
                Logr.i("L/H Price:" + quoteData.getCASLowerPrice() + "-" + quoteData.getCASUpperPrice());
            }catch(Exception e){
                e.printStackTrace();
                Logr.i("*********ttlmarketfliper mRefreshPriceHandler************:" + e.toString());
            }
        }
    };

	/**
	 * Formats and market data info must be set before setupLayout, which reads marketDataInfo on
	 * its first line and builds the pages through setFirstPageByMarket.
	 */
	public ttlMarketFliperControl(Context context) {
		super(context);
		this.context = context;
		this.priceFormat = (String) winvest.getCompanyProperty("PriceFormat");
		this.amountFormat = (String) winvest.getCompanyProperty("AmountFormat");
		this.marketDataInfo = winvest.getMarketDataInfo();
		setupLayout();
	}

	/**
	 * Same steps as the one-argument constructor, used when the control is inflated from XML.
	 */
	public ttlMarketFliperControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.priceFormat = (String) winvest.getCompanyProperty("PriceFormat");
		this.amountFormat = (String) winvest.getCompanyProperty("AmountFormat");
		this.marketDataInfo = winvest.getMarketDataInfo();
		setupLayout();
	}

    /**
     * Inflates the base layout, wires paging, binds the views of every page, then lets
     * setFirstPageByMarket add or remove pages for the preferred market.
     */
    private void setupLayout(){
        // The quote request exists only for this data source; every later use of quoteRequest in
        // this code sits behind the same name check, so a null request is not touched.
        if(marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock")){
        	quoteRequest = new AAQuoteRequest(this.context, "");
        	quoteRequest.setAAQuoteRequestListener(this);
        }
    	LayoutInflater inflater = LayoutInflater.from(this.context);
    	View mView = inflater.inflate(R.layout.market_fliper_layout, null);
        addView(mView);
    	// Fills both directions so the flipper takes the whole control.
    	mView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    	// The detector receives events from dispatchTouchEvent and reports flings to onFling.
    	gestureDetector = new GestureDetector(context, this);

        viewFlipper = (ttlViewFlipper) mView.findViewById(R.id.MarketQuoteFliper);
        pageIndicator = (ttlPageIndicatorView) mView.findViewById(R.id.pageIndicatorView);
        // Taps on the indicator are turned into page changes by onTouch.
        pageIndicator.setOnTouchListener(this);
        pageIndicator.setPointSize(3);
        // Page count is taken from the inflated flipper now and refreshed whenever
        // updateLayoutByMarket adds or removes a page.
        pageIndicator.setPageSize(viewFlipper.getChildCount());
        pageIndicator.getLayoutParams().height = Utils.dip2px(winvest, 15);
        disclaimerNote = (ttlDisclaimerNoteLayout) mView.findViewById(R.id.marketFilperDisclaimerNote);
        // Stays hidden until the user changes page.
        disclaimerNote.setDisclaimerNoteVisibility(false);
        // Binding happens before setFirstPageByMarket because that method hides and shows views
        // that must already be found.
        initQuoteFields();
        initQueueButtons();
        initNewsPanel();

        // The first page is shown before market-specific pages are added, and updateLayoutByMarket
        // resets to page 0 again after any change.
        viewFlipper.setDisplayedChild(0);
        pageIndicator.setPageIndex(0);
        setFirstPageByMarket(preferenceManager.getMarketID());
    }

    /**
     * Binds the key-figure page: value and label text views, four half-width rows and four divider
     * lines, all coloured from skin resource IDs.
     */
    private void initQuoteFields(){
    	marketCapValue = (ttlTextView) viewFlipper.findViewById(R.id.label_market_cap_value);
    	lotSizeValue = (ttlTextView) viewFlipper.findViewById(R.id.label_lot_size_value);
    	volumeValue = (ttlTextView) viewFlipper.findViewById(R.id.label_volume_value);
    	turnoverValue = (ttlTextView) viewFlipper.findViewById(R.id.label_turnover_value);
    	divPayoutValue = (ttlTextView) viewFlipper.findViewById(R.id.label_div_payout_value);
    	epsValue = (ttlTextView) viewFlipper.findViewById(R.id.label_eps_value);
    	epsCurrency = (ttlTextView) viewFlipper.findViewById(R.id.label_eps_currency);
    	yieldValue = (ttlTextView) viewFlipper.findViewById(R.id.label_yield_value);
		peValue = (ttlTextView) viewFlipper.findViewById(R.id.label_pe_value);
    	
		// Chart image view on the same page, filled later by setChartImage.
		chartImage = (ttlImageView) viewFlipper.findViewById(R.id.imgChart);
    	
    	// Each row is half the screen minus a margin: if Utils.getScreenPix reports 1080 and
    	// Utils.dip2px(winvest, 15) gives 45, rows are 540 - 45 = 495 px wide.
    	int width = Utils.getScreenPix(winvest)[0]/2 - Utils.dip2px(winvest, 15);
    	
    	// These rows are looked up from the whole control rather than from the flipper.
    	ttlLinearLayout layoutMarketCap = (ttlLinearLayout) findViewById(R.id.layoutMarketCap);
    	ttlLinearLayout layoutVolume = (ttlLinearLayout) findViewById(R.id.layoutVolume);
		ttlLinearLayout layoutDivPayout = (ttlLinearLayout) findViewById(R.id.layoutDivPayout);
		ttlLinearLayout layoutYield = (ttlLinearLayout) findViewById(R.id.layoutYield);
		
		layoutMarketCap.getLayoutParams().width = width;
		layoutVolume.getLayoutParams().width = width;
		layoutDivPayout.getLayoutParams().width = width;
		layoutYield.getLayoutParams().width = width;
		
		// Values and labels use different skin colour IDs so the two can be themed apart.
		marketCapValue.setTextColorRscID("sys_value_text_font_color");
		lotSizeValue.setTextColorRscID("sys_value_text_font_color");
		volumeValue.setTextColorRscID("sys_value_text_font_color");
		turnoverValue.setTextColorRscID("sys_value_text_font_color");
		divPayoutValue.setTextColorRscID("sys_value_text_font_color");
		epsValue.setTextColorRscID("sys_value_text_font_color");
		epsCurrency.setTextColorRscID("sys_value_text_font_color");
		yieldValue.setTextColorRscID("sys_value_text_font_color");
		peValue.setTextColorRscID("sys_value_text_font_color");
   	
		 View dividingView1 = (View) viewFlipper.findViewById(R.id.dividingview1);
		 View dividingView2 = (View) viewFlipper.findViewById(R.id.dividingview2);
		 View dividingView3 = (View) viewFlipper.findViewById(R.id.dividingview3);
		 View dividingView4 = (View) viewFlipper.findViewById(R.id.dividingview4);
			
		// One skin colour is shared by all four dividers.
		int color = SkinEngineManager.getInstance().getColorByRscId("dividing_view_color");
		dividingView1.setBackgroundColor(color);
		dividingView2.setBackgroundColor(color);
		dividingView3.setBackgroundColor(color);    	
		dividingView4.setBackgroundColor(color);
		   	
    	marketCapLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_market_cap);
    	lotSizeLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_lot_size);
    	volumeLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_volume);
    	turnoverLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_turnover);
    	divPayoutLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_div_payout);
    	epsLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_eps);
    	yieldLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_yield);
    	peLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_pe);
    	
		marketCapLabel.setTextColorRscID("sys_label_text_font_color");
		lotSizeLabel.setTextColorRscID("sys_label_text_font_color");
		volumeLabel.setTextColorRscID("sys_label_text_font_color");
		turnoverLabel.setTextColorRscID("sys_label_text_font_color");
		divPayoutLabel.setTextColorRscID("sys_label_text_font_color");
		epsLabel.setTextColorRscID("sys_label_text_font_color");
		yieldLabel.setTextColorRscID("sys_label_text_font_color");
		peLabel.setTextColorRscID("sys_label_text_font_color");
    }

    /**
     * Binds the VN figure panel the same way as initQuoteFields, then shows either the HK or the
     * VN figure panel and trims the queue rows for VN markets.
     */
    private void initVnViews(){
    	this.refPriceValue = (ttlTextView) viewFlipper.findViewById(R.id.label_ref_price_value);
    	this.avgPriceValue = (ttlTextView) viewFlipper.findViewById(R.id.label_avg_price_value);
    	this.vnVolumeValue = (ttlTextView) viewFlipper.findViewById(R.id.label_vn_volume_value);
    	this.roomValue = (ttlTextView) viewFlipper.findViewById(R.id.label_room_value);
    	this.floorPriceValue = (ttlTextView) viewFlipper.findViewById(R.id.label_floor_price_value);
    	this.ceilPriceValue = (ttlTextView) viewFlipper.findViewById(R.id.label_ceil_price_value);
    	this.forBuyValue = (ttlTextView) viewFlipper.findViewById(R.id.label_for_buy_value);
    	this.forSellValue = (ttlTextView) viewFlipper.findViewById(R.id.label_for_sell_value);
    	
    	int width = Utils.getScreenPix(winvest)[0]/2 - Utils.dip2px(winvest, 15);
    	
    	ttlLinearLayout layoutRef = (ttlLinearLayout) findViewById(R.id.layoutRef);
    	ttlLinearLayout layoutVNVolume = (ttlLinearLayout) findViewById(R.id.layoutVNVolume);
    	ttlLinearLayout layoutVNFloor = (ttlLinearLayout) findViewById(R.id.layoutVNFloor);
		ttlLinearLayout layoutVNfor = (ttlLinearLayout) findViewById(R.id.layoutVNfor);
		
		// Same half-screen width as the HK rows, so both panels line up.
		layoutRef.getLayoutParams().width = width;
		layoutVNVolume.getLayoutParams().width = width;
		layoutVNFloor.getLayoutParams().width = width;
		layoutVNfor.getLayoutParams().width = width;
		
		
		refPriceValue.setTextColorRscID("sys_value_text_font_color");
		avgPriceValue.setTextColorRscID("sys_value_text_font_color");
		vnVolumeValue.setTextColorRscID("sys_value_text_font_color");
		roomValue.setTextColorRscID("sys_value_text_font_color");
		floorPriceValue.setTextColorRscID("sys_value_text_font_color");
		ceilPriceValue.setTextColorRscID("sys_value_text_font_color");
		forBuyValue.setTextColorRscID("sys_value_text_font_color");
		forSellValue.setTextColorRscID("sys_value_text_font_color");
		
   	
    	 View dividingView1 = (View) viewFlipper.findViewById(R.id.vndividingview1);
		 View dividingView2 = (View) viewFlipper.findViewById(R.id.vndividingview2);
		 View dividingView3 = (View) viewFlipper.findViewById(R.id.vndividingview3);
		 View dividingView4 = (View) viewFlipper.findViewById(R.id.vndividingview4);
			
		int color = SkinEngineManager.getInstance().getColorByRscId("dividing_view_color");
		dividingView1.setBackgroundColor(color);
		dividingView2.setBackgroundColor(color);
		dividingView3.setBackgroundColor(color);    	
		dividingView4.setBackgroundColor(color);
		   	
		refPriceLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_ref_price);
		avgPriceLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_avg_price);
		vnVolumeLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_vn_volume);
		roomLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_room);
		floorPriceLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_floor_price);
		ceilPriceLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_ceil_price);
		forBuyLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_for_buy);
		forSellLabel = (ttlTextView) viewFlipper.findViewById(R.id.label_for_sell);
		
		refPriceLabel.setTextColorRscID("sys_label_text_font_color");
		avgPriceLabel.setTextColorRscID("sys_label_text_font_color");
		vnVolumeLabel.setTextColorRscID("sys_label_text_font_color");
		roomLabel.setTextColorRscID("sys_label_text_font_color");
		floorPriceLabel.setTextColorRscID("sys_label_text_font_color");
		ceilPriceLabel.setTextColorRscID("sys_label_text_font_color");
		forBuyLabel.setTextColorRscID("sys_label_text_font_color");
		forSellLabel.setTextColorRscID("sys_label_text_font_color");
		
		// VN markets keep only rows 1 to 3 of the queue, matching the three bid and ask levels
		// BestPriceTask fills.
		if(winvest.isVnMarket(marketId)){
			 ttlLinearLayout bidAskLayout4 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout4);
			 ttlLinearLayout bidAskLayout5 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout5);
			 ttlLinearLayout bidAskLayout6 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout6);
			 ttlLinearLayout bidAskLayout7 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout7);
			 ttlLinearLayout bidAskLayout8 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout8);
			 ttlLinearLayout bidAskLayout9 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout9);
			 ttlLinearLayout bidAskLayout10 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout10);
			 
			 bidAskLayout4.setVisibility(View.GONE);
			 bidAskLayout5.setVisibility(View.GONE);
			 bidAskLayout6.setVisibility(View.GONE);
			 bidAskLayout7.setVisibility(View.GONE);
			 bidAskLayout8.setVisibility(View.GONE);
			 bidAskLayout9.setVisibility(View.GONE);
			 bidAskLayout10.setVisibility(View.GONE);
		}
		
		// Exactly one of the two figure panels is visible at a time, chosen by the current
		// marketId.
		boolean hkMarketVisibility = !winvest.isVnMarket(marketId);
		boolean vnMarketVisibility = winvest.isVnMarket(marketId);

		View layoutHk1 = viewFlipper.findViewById(R.id.layoutMarketDataHk);
		if(null != layoutHk1){
			layoutHk1.setVisibility(hkMarketVisibility?View.VISIBLE:View.GONE);
		}
		ttlLinearLayout layoutVn = (ttlLinearLayout) viewFlipper.findViewById(R.id.layoutMarketDataVn);
		if(null != layoutVn){
			layoutVn.setVisibility(vnMarketVisibility?View.VISIBLE:View.GONE);
		}
		layoutVn.onThemeChanged();
    }
    
    /**
     * Binds the twenty queue buttons, routes their clicks to onClick, colours bids with the buy
     * colour and asks with the sell colour, and sizes them; it runs again each time
     * updateLayoutByMarket inflates a fresh queue page, replacing the button fields.
     */
    private void initQueueButtons(){
    	WinvestPreferenceManager settingManager = WinvestPreferenceManager.getInstance();
    	bidButton1 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueBid1);
		bidButton2 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueBid2);
		bidButton3 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueBid3);
		bidButton4 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueBid4);
		bidButton5 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueBid5);
		bidButton6 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueBid6);
		bidButton7 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueBid7);
		bidButton8 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueBid8);
		bidButton9 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueBid9);
		bidButton10 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueBid10);
		
		bidButton1.setOnClickListener(this);
		bidButton2.setOnClickListener(this);
		bidButton3.setOnClickListener(this);
		bidButton4.setOnClickListener(this);
		bidButton5.setOnClickListener(this);
		bidButton6.setOnClickListener(this);
		bidButton7.setOnClickListener(this);
		bidButton8.setOnClickListener(this);
		bidButton9.setOnClickListener(this);
		bidButton10.setOnClickListener(this);
		
		askButton1 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueAsk1);
		askButton2 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueAsk2);
		askButton3 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueAsk3);
		askButton4 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueAsk4);
		askButton5 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueAsk5);
		askButton6 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueAsk6);
		askButton7 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueAsk7);
		askButton8 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueAsk8);
		askButton9 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueAsk9);
		askButton10 = (ttlMarketFilperAskBidButton) viewFlipper.findViewById(R.id.marketQueueAsk10);
		
		askButton1.setOnClickListener(this);
		askButton2.setOnClickListener(this);
		askButton3.setOnClickListener(this);
		askButton4.setOnClickListener(this);
		askButton5.setOnClickListener(this);
		askButton6.setOnClickListener(this);
		askButton7.setOnClickListener(this);
		askButton8.setOnClickListener(this);
		askButton9.setOnClickListener(this);
		askButton10.setOnClickListener(this);
		
		// Colours come from user preferences at bind time; a later preference change shows only
		// after the queue page is rebound.
		int colorBuy = settingManager.getBuyColor();
		int colorSell = settingManager.getSellColor();			
		bidButton1.setBidAskTextColor(colorBuy);
		bidButton2.setBidAskTextColor(colorBuy);
		bidButton3.setBidAskTextColor(colorBuy);
		bidButton4.setBidAskTextColor(colorBuy);
		bidButton5.setBidAskTextColor(colorBuy);
		bidButton6.setBidAskTextColor(colorBuy);
		bidButton7.setBidAskTextColor(colorBuy);
		bidButton8.setBidAskTextColor(colorBuy);
		bidButton9.setBidAskTextColor(colorBuy);
		bidButton10.setBidAskTextColor(colorBuy);
		
		askButton1.setBidAskTextColor(colorSell);
		askButton2.setBidAskTextColor(colorSell);
		askButton3.setBidAskTextColor(colorSell);
		askButton4.setBidAskTextColor(colorSell);
		askButton5.setBidAskTextColor(colorSell);
		askButton6.setBidAskTextColor(colorSell);
		askButton7.setBidAskTextColor(colorSell);
		askButton8.setBidAskTextColor(colorSell);
		askButton9.setBidAskTextColor(colorSell);
		askButton10.setBidAskTextColor(colorSell);
		
		// Bid and ask buttons share one skin selector for their background.
		bidButton1.setBackgroundRscID("queue_price_drawable_selector");
		askButton1.setBackgroundRscID("queue_price_drawable_selector");
		bidButton2.setBackgroundRscID("queue_price_drawable_selector");
		askButton2.setBackgroundRscID("queue_price_drawable_selector");
		bidButton3.setBackgroundRscID("queue_price_drawable_selector");
		askButton3.setBackgroundRscID("queue_price_drawable_selector");
		bidButton4.setBackgroundRscID("queue_price_drawable_selector");
		askButton4.setBackgroundRscID("queue_price_drawable_selector");
		bidButton5.setBackgroundRscID("queue_price_drawable_selector");
		askButton5.setBackgroundRscID("queue_price_drawable_selector");
		bidButton6.setBackgroundRscID("queue_price_drawable_selector");
		askButton6.setBackgroundRscID("queue_price_drawable_selector");
		bidButton7.setBackgroundRscID("queue_price_drawable_selector");
		askButton7.setBackgroundRscID("queue_price_drawable_selector");
		bidButton8.setBackgroundRscID("queue_price_drawable_selector");
		askButton8.setBackgroundRscID("queue_price_drawable_selector");
		bidButton9.setBackgroundRscID("queue_price_drawable_selector");
		askButton9.setBackgroundRscID("queue_price_drawable_selector");
		bidButton10.setBackgroundRscID("queue_price_drawable_selector");
		askButton10.setBackgroundRscID("queue_price_drawable_selector");
			
		// Theme is applied to the whole queue layout once the buttons have their colours and
		// backgrounds.
		ttlLinearLayout bidAskContentLayout = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskQueueLayout);
		bidAskContentLayout.onThemeChanged();
		
		// For this data-feed client ID levels 6 to 10 are hidden on both sides, leaving five
		// visible levels.
		if(winvest.getMarketDataInfo().getDataFeedClientID().equalsIgnoreCase("CISI")){
			bidButton6.setVisibility(View.GONE);
			bidButton7.setVisibility(View.GONE);
			bidButton8.setVisibility(View.GONE);
			bidButton9.setVisibility(View.GONE);
			bidButton10.setVisibility(View.GONE);
	
			askButton6.setVisibility(View.GONE);
			askButton7.setVisibility(View.GONE);
			askButton8.setVisibility(View.GONE);
			askButton9.setVisibility(View.GONE);
			askButton10.setVisibility(View.GONE);
		}
    	
    	// Only the bid buttons get an explicit width, with the same half-screen formula as
    	// initQuoteFields.
    	int width = Utils.getScreenPix(winvest)[0]/2 - Utils.dip2px(winvest, 15);
    	
    	bidButton1.getLayoutParams().width = width;
		bidButton2.getLayoutParams().width = width;
		bidButton3.getLayoutParams().width = width;
		bidButton4.getLayoutParams().width = width;
		bidButton5.getLayoutParams().width = width;
		bidButton6.getLayoutParams().width = width;
		bidButton7.getLayoutParams().width = width;
		bidButton8.getLayoutParams().width = width;
		bidButton9.getLayoutParams().width = width;
		bidButton10.getLayoutParams().width = width;
		
		// The VN views live on the queue page, so they are rebound together with the buttons.
		initVnViews();
		
		// Theme is applied again after initVnViews changed visibilities and colours inside the
		// same layout.
		ttlLinearLayout bidAskContentLayout2 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskQueueLayout);
		bidAskContentLayout2.onThemeChanged();
    }
    
	/**
	 * Binds the news page: detail view hidden, back button returning to the list, pull-to-refresh
	 * list, loading overlay and text colours; rerun whenever updateLayoutByMarket inflates a new
	 * news page.
	 */
	private void initNewsPanel(){

        // The refreshing label may be absent from the layout, so it is styled only when found.
        ttlTextView refreshLayoutText = (ttlTextView) viewFlipper.findViewById(R.id.pull_to_refresh_refreshing_label);
        if(refreshLayoutText !=null){
        	refreshLayoutText.setTextColorRscID("sys_font_color");
        	refreshLayoutText.onThemeChanged();
        }
    	newDetailLayout = (ttlLinearLayout) viewFlipper.findViewById(R.id.newDetail_layout);
		newDetailLayout.setBackgroundColorRscID("market_filper_new_bg_color");
		newDetailLayout.onThemeChanged();

        // The list is shown first; the detail view appears only through setDetailVisible(true)
        // from onItemClick.
        newDetailLayout.setVisibility(View.GONE);
		
		newContentLabel = (ttlTextView) viewFlipper.findViewById(R.id.newContentLabel);
		backButton = (ttlTextView) viewFlipper.findViewById(R.id.txtBackBtn);
		newHeaderLabel = (ttlTextView) viewFlipper.findViewById(R.id.newContentHeader);
		newHeader2Label = (ttlTextView) viewFlipper.findViewById(R.id.newContentHeader2);

		backButton.setTextColorStateRscID("top_toolbar_text_font_color_select");
		// Bounds are set to the drawable's minimum size before setCompoundDrawables, which draws a
		// drawable at the bounds it already has.
		Drawable backDrawable = SkinEngineManager.getInstance().getBitmapDrawable4Internal("button_home_left");
		backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
		backButton.setCompoundDrawables(backDrawable, null, null, null);
		// Going back also hides the overlay, so a detail load still running no longer covers the
		// list.
		backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
            	if(firstLoadingLayout !=null){
                    firstLoadingLayout.setVisibility(View.GONE);
                }
            	setDetailVisible(false);
            }
        });

        newsListView = (PullToRefreshListView) viewFlipper.findViewById(R.id.listNews);
        // Only pulling from the start is enabled, so in this mode onPullDownToRefresh is the
        // handler reached; both handlers do the same thing.
        newsListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        newsListView.setShowIndicator(false);

        newsListView.setVisibility(View.VISIBLE);
        // Item clicks open news details only for this data source; otherwise tapping an item does
        // nothing.
        if(winvest.getMarketDataInfo().getMarketDataName().equalsIgnoreCase("AAStock")){
        	newsListView.setOnItemClickListener(this);
        }
        
        // Scrolling is blocked while a refresh runs.
        newsListView.setScrollingWhileRefreshingEnabled(false);
        newsListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The last-updated label shows the current date and time with abbreviated fields.
                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                new NewsListTask().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                new NewsListTask().execute();
            }
        });

        // Reaching the end of the list only writes a log line; no further page of news is loaded.
        newsListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                Logr.e("************last************");
            }
        });
        
        // The overlay starts hidden and is shown by setQuote, startAAStockQuoteRequest and
        // onItemClick while loading.
        firstLoadingLayout = (ttlLinearLayout) viewFlipper.findViewById(R.id.first_loading_layout);
        if(firstLoadingLayout != null){
        	firstLoadingLayout.setVisibility(View.GONE);
        }

        ((ListView)newsListView.getRefreshableView()).setDivider(getResources().getDrawable(R.drawable.setting_list_divide_line_color));
        ((ListView)newsListView.getRefreshableView()).setDividerHeight(2);
        
        newHeaderLabel.setTextColorRscID("sys_font_color");
        newHeader2Label.setTextColorRscID("sys_font_color");
        newContentLabel.setTextColorRscID("sys_font_color");
        
        // Colours are set by resource ID and take effect when onThemeChanged runs.
        newHeaderLabel.onThemeChanged();
        newHeader2Label.onThemeChanged();
        newContentLabel.onThemeChanged();        
    }
    
    /**
     * Treats taps on the page indicator as page buttons; it returns false on every path, so the
     * indicator's own touch handling still runs.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if(v.getId() == R.id.pageIndicatorView){
            if(event != null){
	        	// Positions are in indicator pixels measured from its left edge.
	        	int width = pageIndicator.getWidth();
	
	    		int halfWidth = width/2;
	            int needChildPosition = 0;
	            // a tap just right of the centre pages forward, just left of it pages back
	            if(halfWidth < event.getX() && event.getX() < halfWidth + 160){
	            	int childCount = viewFlipper.getChildCount();
	            	int settingChildPosition = pageIndicator.getPageIndex() + 1;
	            	if(settingChildPosition >= childCount){
	            		needChildPosition = childCount - 1;
	            	}else{
	            		needChildPosition = settingChildPosition;
	            	}
	                viewFlipper.setDisplayedChild(needChildPosition);
	                pageIndicator.setPageIndex(needChildPosition);
	            	disclaimerNote.setVisibility(View.VISIBLE);
	            }else if(halfWidth - 100 < event.getX() && event.getX() < halfWidth){
	            	int settingChildPosition = pageIndicator.getPageIndex() - 1;
	            	if(settingChildPosition <= 0){
	            		needChildPosition = 0;
	            	}else{
	            		needChildPosition = settingChildPosition;
	            	}
	                viewFlipper.setDisplayedChild(needChildPosition);
	                pageIndicator.setPageIndex(needChildPosition);
	            	disclaimerNote.setVisibility(View.VISIBLE);
	            }
            }
            return false;
        }

        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int count = viewFlipper.getChildCount();
        if(count > 1){
        	super.dispatchTouchEvent(motionEvent);
        	return gestureDetector.onTouchEvent(motionEvent);
        }
    	return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Returning true keeps the detector tracking the gesture so onFling can fire.
     */
    public boolean onDown(MotionEvent e) {
        return true;
    }

    /**
     * A horizontal move of more than 100 px changes page: with e1.x = 400 and e2.x = 250 the
     * difference is 150, so the next page is shown with the left_in and left_out animations; a
     * difference below -100 shows the previous page with the right pair. Velocity is not used.
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling without a start or end event is ignored.
        if(e1 == null || e2 == null){
            return false;
        }

        int count = viewFlipper.getChildCount();
        if(count > 1){
	        if(e1.getX() - e2.getX() > 100){
	        	
	            viewFlipper.setInAnimation(AnimationUtils.loadAnimation(Winvest.getInstance().getApplicationContext(), R.anim.left_in));
	            viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(Winvest.getInstance().getApplicationContext(), R.anim.left_out));
	            viewFlipper.showNext();
	            // The indicator follows the flipper's own index after the move instead of
	            // computing it.
	            pageIndicator.setPageIndex(viewFlipper.getDisplayedChild());
	        	disclaimerNote.setVisibility(View.VISIBLE);
	            return true;
	        }else if(e1.getX() - e2.getX() < -100){
	            viewFlipper.setInAnimation(AnimationUtils.loadAnimation(Winvest.getInstance().getApplicationContext(), R.anim.right_in));
	            viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(Winvest.getInstance().getApplicationContext(), R.anim.right_out));
	            viewFlipper.showPrevious();
	            pageIndicator.setPageIndex(viewFlipper.getDisplayedChild());
	        	disclaimerNote.setVisibility(View.VISIBLE);
	            return true;
	        }
        }

        return false;
    }

    /**
     * Passes the quote type straight to the disclaimer note.
     */
    public void setQuoteType(int quoteType){
    	disclaimerNote.setQuoteType(quoteType);
    }
	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	

	/**
	 * A queue button's tag is the price of its level, set when the queue is filled; tags that are
	 * null, as after resetQuoteData, or not a BigDecimal report nothing.
	 */
	public void onClick(View v){
		Object tagObj = v.getTag();
		if(tagObj != null && tagObj instanceof BigDecimal){
			BigDecimal price = (BigDecimal) v.getTag();
			// Logs the price before it is passed on.
			Logr.d("Market Filper Quote price", "price:" + price);
			if(queueChangedListener != null && price != null){
				queueChangedListener.onChanged(price);
			}
		}
	}
	
	/**
	 * Records the market, queues a stop of the stream, rebuilds the pages for the market, then
	 * toggles queue rows, figure panels and the disclaimer's powered-by line; it runs during setup
	 * with the preferred market and may be called again later.
	 */
	public void setFirstPageByMarket(MarketID marketID){
		marketId  = marketID;
		// Passing true takes the branch of updateStreamingState that queues a stop whenever the
		// data source matches.
		updateStreamingState(true);
		// Here the page set follows the logon streaming flag, not the quote contents as in
		// setQuote.
		updateLayoutByMarket(winvest.getLogonStreamingLib(), marketID);
		if(winvest.isVnMarket(marketID)){
			 // Same row trimming as initVnViews, repeated because the market may have changed
			 // since the queue page was bound.
			 ttlLinearLayout bidAskLayout4 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout4);
			 ttlLinearLayout bidAskLayout5 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout5);
			 ttlLinearLayout bidAskLayout6 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout6);
			 ttlLinearLayout bidAskLayout7 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout7);
			 ttlLinearLayout bidAskLayout8 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout8);
			 ttlLinearLayout bidAskLayout9 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout9);
			 ttlLinearLayout bidAskLayout10 = (ttlLinearLayout) viewFlipper.findViewById(R.id.BidAskLayout10);
			 
			 bidAskLayout4.setVisibility(View.GONE);
			 bidAskLayout5.setVisibility(View.GONE);
			 bidAskLayout6.setVisibility(View.GONE);
			 bidAskLayout7.setVisibility(View.GONE);
			 bidAskLayout8.setVisibility(View.GONE);
			 bidAskLayout9.setVisibility(View.GONE);
			 bidAskLayout10.setVisibility(View.GONE);
		}
		
		boolean hkMarketVisibility = !winvest.isVnMarket(marketID);
		boolean vnMarketVisibility = winvest.isVnMarket(marketID);

		// Same panel toggle as initVnViews, using the market passed in.
		ttlLinearLayout layoutHk = (ttlLinearLayout) viewFlipper.findViewById(R.id.layoutMarketDataHk);
		if(null != layoutHk){
			layoutHk.setVisibility(hkMarketVisibility?View.VISIBLE:View.GONE);
		}
		ttlLinearLayout layoutVn = (ttlLinearLayout) viewFlipper.findViewById(R.id.layoutMarketDataVn);
		if(null != layoutVn){
			layoutVn.setVisibility(vnMarketVisibility?View.VISIBLE:View.GONE);
		}

        // The powered-by line shows only outside VN markets.
        disclaimerNote.setPowerByVisibility(!winvest.isVnMarket(marketID));
	}

	/**
	 * Keeps the page set in line with market and streaming: VN markets get the queue page at index
	 * 0 and no news page; other markets get the queue page only when streaming and always a news
	 * page at the end. After each change the indicator is resized, e.g. queue, chart and news make
	 * 3 pages, and removing news for VN leaves 2.
	 */
	private void updateLayoutByMarket(boolean isStreaming, MarketID marketID) {
		// Presence of each page is detected by looking up its root view ID in the flipper.
		View queueViewCount = viewFlipper.findViewById(R.id.BidAskQueueLayout);
		View newsLayout = viewFlipper.findViewById(R.id.MarketNewsLayout);
		
		if(winvest.isVnMarket(marketID)){
			if(newsLayout !=null){
				// Removing the news page while it is shown would leave the flipper on a missing
				// index, so it jumps back to page 0.
				viewFlipper.removeView(newsLayout);
				viewFlipper.invalidate();
				viewFlipper.setDisplayedChild(0);
				pageIndicator.setPageIndex(0);
				pageIndicator.setPageSize(viewFlipper.getChildCount());
			}
			
			if(queueViewCount == null){
				LayoutInflater inflaterQueue = LayoutInflater.from(this.context);
		    	View queueV = inflaterQueue.inflate(R.layout.market_fliper_queue_layout, null);
		    	// Inserted at index 0 so the queue is the first page; its views are new objects,
		    	// so the button and VN fields must be rebound by initQueueButtons.
		    	viewFlipper.addView(queueV,0);
		    	viewFlipper.invalidate();

		    	initQueueButtons();

		    	viewFlipper.setDisplayedChild(0);
		    	pageIndicator.setPageIndex(0);
		    	pageIndicator.setPageSize(viewFlipper.getChildCount());
		    }
    	}else{
    		if(isStreaming){
    			// A queue page is added only if none exists, so repeated streaming quotes do not
    			// stack pages.
    			if(queueViewCount == null){
        			LayoutInflater inflaterQueue = LayoutInflater.from(this.context);
		        	View queueV = inflaterQueue.inflate(R.layout.market_fliper_queue_layout, null);
		        	viewFlipper.addView(queueV,0);
		        	viewFlipper.invalidate();

		        	initQueueButtons();

		        	viewFlipper.setDisplayedChild(0);
		            pageIndicator.setPageIndex(0);
		            pageIndicator.setPageSize(viewFlipper.getChildCount());
        		}
    		}else{
    			// A non-streaming quote removes the queue page only when the logon streaming flag
    			// is also off, so a streaming login keeps the queue even for a quote without queue
    			// data.
    			if(queueViewCount!=null && !winvest.getLogonStreamingLib()){
		        	viewFlipper.removeView(queueViewCount);
		        	viewFlipper.invalidate();
		        	viewFlipper.setDisplayedChild(0);
		            pageIndicator.setPageIndex(0);
		            pageIndicator.setPageSize(viewFlipper.getChildCount());
        		}
    		}
	        if(newsLayout == null){
	        	LayoutInflater inflaterNews = LayoutInflater.from(this.context);
		    	View newsV = inflaterNews.inflate(R.layout.market_fliper_news_layout, null);
		    	// Added without an index, so the news page comes after all other pages.
		    	viewFlipper.addView(newsV);
		    	viewFlipper.invalidate();
		    	
		    	// Only the indicator is reset to 0 here; the flipper keeps whatever page it was
		    	// showing.
		    	pageIndicator.setPageIndex(0);
		    	pageIndicator.setPageSize(viewFlipper.getChildCount());
		    	
		    	// New news views replace the old ones, so the list, detail view and back button
		    	// are rebound.
		    	initNewsPanel();
	        }
	        
	        // Outside VN markets the indicator is always shown.
	        pageIndicator.setVisibility(View.VISIBLE);
    	}
	}

	/**
	 * Returns width and half the height minus 15 px, also storing them for the chart tasks: an 800
	 * px tall control gives 400 - 15 = 385.
	 */
	public int[] getChartSize(){
		this.chartWidth = getWidth();
		this.chartHeight = getHeight()/2 - 15;
    	int [] size = new int[]{chartWidth, chartHeight};
    	
		return size;
	}

	/**
	 * Entry point for a snapshot quote: stores symbol and market, then either fills the VN panel
	 * and starts best-price and history tasks, or decides whether queue data exists, fills queue
	 * and key figures and starts chart and news tasks. A null quote is ignored.
	 */
	public void setQuote(StockQuoteInfoResp stockBaseQuote){
		if(stockBaseQuote != null){
			this.chartWidth = getWidth();
			// The chart takes half the control height outside VN and the full height for VN;
			// getWidth and getHeight are 0 before the control has been laid out.
			this.chartHeight = getHeight()/2;
			this.stockCode = stockBaseQuote.getSymbol();
			this.marketCode = stockBaseQuote.getMarketID()==null?"":stockBaseQuote.getMarketID().getCode();

        	if(winvest.isVnMarket(stockBaseQuote.getMarketID())){
				this.chartHeight = getHeight();
				// VN always counts as streaming, so the queue page is ensured before its VN fields
				// are written.
				this.updateLayoutByMarket(true, stockBaseQuote.getMarketID());
	        	try{
		        	// All eight VN values sit in one try block, so one failure leaves the
		        	// remaining fields unchanged.
		        	this.refPriceValue.setText(FormatManager.PriceQtyFormatter.formatPrice(stockBaseQuote.getReferencePrice(), this.amountFormat));
		        	this.avgPriceValue.setText(FormatManager.PriceQtyFormatter.formatPrice(stockBaseQuote.getAveragePrice(), this.amountFormat));
		        	this.vnVolumeValue.setText(FormatManager.PriceQtyFormatter.formatQty(stockBaseQuote.getVolume()));
		        	// Room and foreign quantities are boxed into Long before formatting.
		        	this.roomValue.setText(FormatManager.PriceQtyFormatter.formatQty(Long.valueOf(stockBaseQuote.getCurrentRoom())));
		        	this.floorPriceValue.setText(FormatManager.PriceQtyFormatter.formatPrice(stockBaseQuote.getFloorPrice(), this.priceFormat));
		        	this.ceilPriceValue.setText(FormatManager.PriceQtyFormatter.formatPrice(stockBaseQuote.getCeilingPrice(), this.priceFormat));
		        	this.forBuyValue.setText(FormatManager.PriceQtyFormatter.formatQty(Long.valueOf(stockBaseQuote.getBuyForeignQty())));
		        	this.forSellValue.setText(FormatManager.PriceQtyFormatter.formatQty(Long.valueOf(stockBaseQuote.getSellForeignQty())));
	        	}catch(Exception e){
	        		e.printStackTrace();
	        	}
	        	
	        	// Both tasks read stockCode, marketCode and the chart size when they run.
	        	new BestPriceTask().execute();
	        	
	        	new HistoryChartTask().execute();
        	}else{
        		// The quote counts as streaming when the first bid queue entry carries a broker
        		// count, price or volume; a missing table or an empty bid queue counts as not
        		// streaming.
        		boolean isStreaming = false;
        		SpreadPriceTableResp spreadPriceTable = stockBaseQuote.getSpreadPriceTable();
                if(spreadPriceTable != null){
                	CopyOnWriteArrayList<SpreadTableItemResp> countList = spreadPriceTable.getBidQueue();
                	if(countList != null && countList.size() > 0){
                		SpreadTableItemResp orderCountResp = countList.get(0);
                        if(orderCountResp.getBrokerQueued() != null
                                || orderCountResp.getPrice()!=null
                                || orderCountResp.getVolume()!=null ){
                            isStreaming = true;
                        }
                    }
                }

                // The page set is fixed before any button is written, so the buttons written below
                // belong to the current queue page.
                this.updateLayoutByMarket(isStreaming, stockBaseQuote.getMarketID());
                if(isStreaming){
	        		try{
		        		BigDecimal bidPrice = stockBaseQuote.getBidPrice();
		        		BigDecimal askPrice = stockBaseQuote.getAskPrice();
		        		SpreadPriceTableResp spreadPriceTableResp = stockBaseQuote.getSpreadPriceTable();
		        		List<SpreadTableItemResp> bidList = null;
			        	List<SpreadTableItemResp> askList = null;
			        	if(spreadPriceTableResp != null){
			        		bidList = spreadPriceTableResp.getBidQueue();
			        		askList = spreadPriceTableResp.getAskQueue();
			        	}
		                
		        		// The spread comes from the quote itself here, not from the spread cache
		        		// used for streaming.
		        		this.bidSpread = stockBaseQuote.getBidSpread();
		            	
		        		// Level 0 is the bid price itself; level n is bidPrice - n x bidSpread,
		        		// e.g. bid 10.00 and spread 0.02 give 9.96 for bidButton3 (n = 2). A
		        		// missing price or spread leaves the tag null for every level past 0.
		        		setSpreadQueueButton(bidList, bidPrice, bidButton1, 0);
		        		setSpreadQueueButton(bidList, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(1))):null, bidButton2, 1);
		        		setSpreadQueueButton(bidList, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(2))):null, bidButton3, 2);
		        		setSpreadQueueButton(bidList, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(3))):null, bidButton4, 3);
		        		setSpreadQueueButton(bidList, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(4))):null, bidButton5, 4);
		        		setSpreadQueueButton(bidList, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(5))):null, bidButton6, 5);
		        		setSpreadQueueButton(bidList, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(6))):null, bidButton7, 6);
		        		setSpreadQueueButton(bidList, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(7))):null, bidButton8, 7);
		        		setSpreadQueueButton(bidList, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(8))):null, bidButton9, 8);
		        		setSpreadQueueButton(bidList, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(9))):null, bidButton10, 9);
		        		
		        		this.askSpread = stockBaseQuote.getAskSpread();
		        		// Ask levels climb instead, askPrice + n x askSpread, so ask 10.02 with
		        		// spread 0.02 gives 10.06 on askButton3.
		        		setSpreadQueueButton(askList, askPrice, askButton1, 0);
		        		setSpreadQueueButton(askList, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(1))):null, askButton2, 1);
		        		setSpreadQueueButton(askList, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(2))):null, askButton3, 2);
		        		setSpreadQueueButton(askList, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(3))):null, askButton4, 3);
		        		setSpreadQueueButton(askList, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(4))):null, askButton5, 4);
		        		setSpreadQueueButton(askList, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(5))):null, askButton6, 5);
		        		setSpreadQueueButton(askList, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(6))):null, askButton7, 6);
		        		setSpreadQueueButton(askList, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(7))):null, askButton8, 7);
		        		setSpreadQueueButton(askList, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(8))):null, askButton9, 8);
		        		setSpreadQueueButton(askList, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(9))):null, askButton10, 9);
	        		}catch(Exception e){
	        			e.printStackTrace();
	            	}
                }

	        	try{
	            	// Labels are reset first, so switching between warrant and non-warrant quotes
	            	// relabels the same six fields.
	            	this.setLabelsByQuoteType(stockBaseQuote.getQuoteType());
	        		
	        		// Market cap, volume and turnover use the long-number formatter with two
	        		// decimals; lot size is formatted as a quantity.
	        		this.marketCapValue.setText(FormatterUtil.formatLongBigDecimal(stockBaseQuote.getMarketCap(), "#,##0.00"));
	        		this.lotSizeValue.setText(FormatManager.PriceQtyFormatter.formatQty(Long.valueOf(stockBaseQuote.getLotSize())));
	        		this.volumeValue.setText(FormatterUtil.formatLongBigDecimal(stockBaseQuote.getVolume(), "#,##0.00"));
	        		this.turnoverValue.setText(FormatterUtil.formatLongBigDecimal(stockBaseQuote.getTurnover(), "#,##0.00"));
	        		
	        		// A non-empty DPS text is shown as it is; otherwise the payout is computed
	        		// from dividend and EPS.
	        		if(!Utils.isNullOrEmpty(stockBaseQuote.getDPS())){
	        			this.divPayoutValue.setText(stockBaseQuote.getDPS());
	        		}else{
	        			this.divPayoutValue.setText(FormatManager.PriceQtyFormatter.calculatePercentageString(stockBaseQuote.getDividend(), stockBaseQuote.getEPS()));
	        		}
	        		
	        		this.epsValue.setText(FormatManager.PriceQtyFormatter.formatPrice(stockBaseQuote.getEPS(), this.priceFormat));
	        		// The currency is shown in parentheses next to EPS, localised by
	        		// getCurrencyLabel.
	        		this.epsCurrency.setText("("+getCurrencyLabel(stockBaseQuote.getCurrency())+")");
	        		// Yield is divided by 100 before formatting, so a yield of 4.5 is passed as
	        		// 0.045.
	        		this.yieldValue.setText(FormatManager.PriceQtyFormatter.toPercentageString(stockBaseQuote.getYield().divide(new BigDecimal(100)), 3));
	        		this.peValue.setText(FormatManager.PriceQtyFormatter.formatPrice(stockBaseQuote.getPERatio(), this.priceFormat,false,true));
	        		
	        		// For quote type W the six fields are overwritten with delta, strike, implied
	        		// volatility, underlying, effective gearing and premium, matching the labels
	        		// set above.
	        		if("W".equalsIgnoreCase(stockBaseQuote.getQuoteType())){
	        			this.marketCapValue.setText(FormatManager.PriceQtyFormatter.formatPrice(stockBaseQuote.getDelta(), this.priceFormat,false,true));
	            		this.lotSizeValue.setText(FormatManager.PriceQtyFormatter.formatPrice(stockBaseQuote.getStrike(), this.priceFormat));
	            		this.divPayoutValue.setText(FormatManager.PriceQtyFormatter.formatPrice(stockBaseQuote.getImpVolatility(), this.priceFormat,false,true));
	            		this.epsValue.setText(FormatManager.PriceQtyFormatter.formatPrice(stockBaseQuote.getUnderlying(), this.priceFormat,false,true));
	            		this.yieldValue.setText(FormatManager.PriceQtyFormatter.formatPrice(stockBaseQuote.getEffGearing(), this.priceFormat,false,true));
	            		this.peValue.setText(FormatManager.PriceQtyFormatter.formatPrice(stockBaseQuote.getPremium(), this.priceFormat,false,true));
	        		}
	        		
	        		// A non-empty chart URL from the quote takes precedence over the one
	        		// ChartImageTask would otherwise fetch.
	        		new ChartImageTask(stockBaseQuote.getChart1()).execute();
	        	}catch(Exception e){
	        		e.printStackTrace();
	        	}
	        	try{
		            // News is reloaded only for a non-empty symbol, and the list is brought back
		            // first if a detail view was showing.
		            if(stockBaseQuote != null && !Utils.isNullOrEmpty(stockBaseQuote.getSymbol())){
	                    if(firstLoadingLayout !=null){
		                    firstLoadingLayout.setVisibility(View.VISIBLE);
		                }
		            	if(View.VISIBLE != newsListView.getVisibility()){
		            		setDetailVisible(false);
		            	}
		            	new NewsListTask().execute();
		            }
	        	}catch(Exception e){
	        		e.printStackTrace();
	        	}
        	}
		}
	}
	
	/**
	 * Clears the background first, so a null bitmap leaves the chart empty rather than showing the
	 * previous one.
	 */
	public void setChartImage(Bitmap bm){
		Logr.e("******************set image:"+bm);
		this.chartImage.setBackgroundDrawable(null);
		if(bm != null){
			BitmapDrawable drawable=new BitmapDrawable(bm);
			this.chartImage.setBackgroundDrawable(drawable);
		}
	}
	
	/**
	 * Sets label IDs on the HK figure labels; changeLanguage on the panel then re-reads the texts
	 * for the IDs now set.
	 */
	private void setLabelsByQuoteType(String quoteType) {
		marketCapLabel.setLabelID("label_market_cap");
		lotSizeLabel.setLabelID("label_lot_size");
		divPayoutLabel.setLabelID("label_div_payout");
		epsLabel.setLabelID("label_eps");
		yieldLabel.setLabelID("label_yield");
		peLabel.setLabelID("label_pe");
		// EPS currency is shown for ordinary quotes and hidden for warrants, where that field
		// shows the underlying.
		epsCurrency.setVisibility(View.VISIBLE);
		
		if("W".equalsIgnoreCase(quoteType)){
			marketCapLabel.setLabelID("label_delta");
			lotSizeLabel.setLabelID("label_strike");
			divPayoutLabel.setLabelID("label_imp_volatility");
			epsLabel.setLabelID("label_underlying");
			yieldLabel.setLabelID("label_eff_gearing");
			peLabel.setLabelID("label_premium");
			epsCurrency.setVisibility(View.GONE);
		}

		ttlLinearLayout fliperLayout = (ttlLinearLayout) viewFlipper.findViewById(R.id.layoutMarketDataHk);
		fliperLayout.changeLanguage();
	 }

	/**
	 * Maps ten currency codes to localised labels, matching case-insensitively; any other code,
	 * including null, is returned unchanged.
	 */
	private String getCurrencyLabel(String orgCurrency) {
		if("HKD".equalsIgnoreCase(orgCurrency)){
			return languageManager.getLabel("label_currency_hkd");
		}else if("USD".equalsIgnoreCase(orgCurrency)){
			return languageManager.getLabel("label_currency_usd");
		}else if("VND".equalsIgnoreCase(orgCurrency)){
			return languageManager.getLabel("label_currency_vnd");
		}else if("CNY".equalsIgnoreCase(orgCurrency)){
			return languageManager.getLabel("label_currency_cny");
		}else if("AUD".equalsIgnoreCase(orgCurrency)){
			return languageManager.getLabel("label_currency_aud");
		}else if("JPY".equalsIgnoreCase(orgCurrency)){
			return languageManager.getLabel("label_currency_jpy");
		}else if("PHP".equalsIgnoreCase(orgCurrency)){
			return languageManager.getLabel("label_currency_php");
		}else if("SGD".equalsIgnoreCase(orgCurrency)){
			return languageManager.getLabel("label_currency_sgd");
		}else if("THB".equalsIgnoreCase(orgCurrency)){
			return languageManager.getLabel("label_currency_thd");
		}else if("MYR".equalsIgnoreCase(orgCurrency)){
			return languageManager.getLabel("label_currency_myr");
		}else{
			return orgCurrency;
		}
	}
	
	/**
	 * Fills one queue button from entry order of a queue list, showing volume text and the broker
	 * count in parentheses. Static, so it touches only the button passed in.
	 */
	private static void setSpreadQueueButton(List<SpreadTableItemResp> subQueue,BigDecimal position, ttlMarketFilperAskBidButton thisButton, int order) {
		try{
			// The tag is set before any data check, so the button reports its price even when no
			// volume is shown.
			thisButton.setTag(position);
    		int brokerQueued = 0;
    		// Defaults shown for a missing list, a list shorter than order + 1, or a null entry.
    		String vol_021 = "0K";
    		if(subQueue != null && !subQueue.isEmpty()){
    			if(subQueue.size() > order){
    				SpreadTableItemResp priceItem = subQueue.get(order);
                	if(priceItem != null){
		    			// Null volume and null broker count are both treated as zero.
		    			vol_021 = FormatterUtil.formatLongBigDecimal(priceItem.getVolume()==null?BigDecimal.ZERO : priceItem.getVolume(),"#,##0.0", true);
		    			brokerQueued = priceItem.getBrokerQueued()==null?0:priceItem.getBrokerQueued().intValue();
	    			}
    			}
    		}
    		// Broker count goes in parentheses, e.g. 3 shows as (3).
    		thisButton.setBidAskText(vol_021, "("+String.valueOf(brokerQueued)+")");
    	}catch(Exception e){
			e.printStackTrace();
    	}
	}

	/**
	 * Shows the detail view at once with the item's title and an empty body, then NewsDetailTask
	 * fills in title, date and content; rows whose tag is not a news item are ignored.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object tagObj = view.getTag();
		if(tagObj instanceof MarketFilperNewsListItem){
	        if(firstLoadingLayout !=null){
	            firstLoadingLayout.setVisibility(View.VISIBLE);
	        }
	        setDetailVisible(true);
	        MarketFilperNewsListItem newsItem = (MarketFilperNewsListItem)tagObj;
	        newHeaderLabel.setText(newsItem.getNewDetails());
	        newContentLabel.setText("");
	        String newId = newsItem.getNewId();
	        // The ID is taken from the tapped item, so each tap starts its own request.
	        new NewsDetailTask(newId).execute();
			
		}
	}
	
	/**
	 * The detail view and the list always get opposite visibility; the one becoming visible gets
	 * the push-in animation and the other the push-out one.
	 */
	private void setDetailVisible(boolean newsDetailVisible){

        int newsDetailVisibility = newsDetailVisible ? View.VISIBLE : View.GONE;
        int newsListVisibility = newsDetailVisible ? View.GONE : View.VISIBLE;
        Animation in = AnimationUtils.loadAnimation(Winvest.getInstance().getApplicationContext(), R.anim.shaking_push_left_in);
        Animation out = AnimationUtils.loadAnimation(Winvest.getInstance().getApplicationContext(), R.anim.shaking_push_right_out);
        newDetailLayout.setAnimation(newsDetailVisibility == View.VISIBLE ? in : out);
        newDetailLayout.setVisibility(newsDetailVisibility);
        newsListView.setAnimation(newsListVisibility == View.GONE ? out : in);
        newsListView.setVisibility(newsListVisibility);
	}
	
	/**
	 * Should be set before streaming quotes arrive, or the spread lookups in updateStreamingQuote
	 * pass a null code.
	 */
	public void setSpreadTableCode(String spreadCode ){
		this.spreadTableCode = spreadCode; 
	}

	public void setOnQueueChangedListener(OnQueueChangedListener queueChangedlistener ){
		this.queueChangedListener = queueChangedlistener; 
	}
	
	/**
	 * The listener receives every streaming quote before the control's own views are updated.
	 */
	public void setQuotePriceListener(IAAStockStreamQuoteListener quotePriceListener){
		this.quotePriceListener = quotePriceListener;
	}
	
	/**
	 * The listener receives the top bid and ask from each BestPriceTask result.
	 */
	public void setOnBidAskUpdateListener(IBidAskUpdateListener bidAskUpdateListener){
		this.bidAskUpdateListener = bidAskUpdateListener;
	}

	// for aastock quote start
	AAQuoteRequest quoteRequest;
	// the stream's starts and stops run off the UI thread, one after the other in the order called (its
	// one thread ends while idle)
	private final ExecutorService streamingThread = new ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>());
	/**
	 * Index responses are ignored; only quote responses are handled.
	 */
	public void indicesRequestDidResponse(AAQuoteRequest request) {
		
	}

	/**
	 * Starts streaming for a symbol only when it is non-empty, the market is MarketID.HKEX, the
	 * streaming data source is active and the login has the streaming library. The symbol is
	 * stored even when those checks fail.
	 */
	public void startAAStockQuoteRequest(String stockCode){
		this.stockCode = stockCode;
    	if(!Utils.isNullOrEmpty(this.stockCode) && MarketID.HKEX == this.marketId){
    		if(this.marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock")){
        		if(winvest.getLogonStreamingLib()){
		        	// Ensures the queue page exists before quotes start filling it.
		        	this.updateLayoutByMarket(winvest.getLogonStreamingLib(), this.marketId);
		        	// An empty URL makes ChartImageTask fetch the default chart URL from the
		        	// service.
		        	new ChartImageTask("").execute();

		            try{
			            if(this.firstLoadingLayout !=null){
		                    this.firstLoadingLayout.setVisibility(View.VISIBLE);
		                }
		            	if(View.VISIBLE != newsListView.getVisibility()){
		            		setDetailVisible(false);
		            	}
		            	// News for the new symbol loads alongside the stream.
		            	new NewsListTask().execute();
		            }catch(Exception e){
		        		e.printStackTrace();
		        	}
	    	        // The request is set and started on the stream's thread, off the UI thread.
	    	        // firstResponsePending goes back to true before start
	    	        // is called.
	    	        Thread thread = new Thread() {
	                    public void run() {
	                    	quoteRequest.setSymbol(ttlMarketFliperControl.this.stockCode);
	                    	firstResponsePending = true;
	                    	quoteRequest.start();
	                    }
	                };
	    	        // Passed as a Runnable, so run executes on the executor's thread after any
	    	        // stop queued earlier, keeping a stop-then-start pair in order.
	    	        streamingThread.execute(thread);
        		}
        	}
    	}
	}

	/**
	 * Queues a stop through the branch of updateStreamingState that checks the logon flag and the
	 * market.
	 */
	public void stopAAStockQuoteRequest(){
		this.updateStreamingState(false);
	}
	
	/**
	 * Both branches only queue quoteRequest.stop on the stream executor; true stops whenever the
	 * data source matches, false only when the login has the streaming library and the market is
	 * MarketID.HKEX. Nothing here starts the stream.
	 */
	private void updateStreamingState(boolean isStreaming){
		if(this.marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock")){
    		if(isStreaming){
                Thread thread = new Thread() {
                    public void run() {
                    	quoteRequest.stop();
                    }
                };
                streamingThread.execute(thread);
    		}else{
        		if(winvest.getLogonStreamingLib() && MarketID.HKEX == marketId){
	    	        Thread thread = new Thread() {
	                    public void run() {
	                    	quoteRequest.stop();
	                    }
	                };
	    	        streamingThread.execute(thread);
        		}
        	}
    	}
	}

	public void quoteRequestDidResponse(AAQuoteRequest request) {
		try{
			// Responses from any request other than this control's own are dropped.
			if(request == quoteRequest){
				if(request.isSuccess()){
					AAQuoteData quoteData = request.quoteData();
					// When the streaming preference is off and this is not the first response since
					// the last start, a stop is issued on a worker thread. The quote that just
					// arrived is still posted below.
					if(!WinvestPreferenceManager.getInstance().getIsStreaming() && !firstResponsePending){
						Thread thread = new Thread() {
							public void run() {
								quoteRequest.stop();
							}
						};
						streamingThread.execute(thread);
						Logr.e("**************aastock streaming stop**************");
					}
					// The quote travels as a message so the views are updated on the handler's
					// thread rather than on the caller's.
					Message message = new Message();
					message.obj = quoteData;
					refreshPriceHandler.sendMessage(message);
					// Cleared after each success, so with the streaming preference off, every
					// later success before the next start queues another stop.
					firstResponsePending = false;
					return;
				}
				// Failures are only logged; the views keep their last values.
				Logr.i("quoteRequestDidResponse:" + request.getAAError().getMessage());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Applies one streaming quote: figures first, in their own try block so a formatting failure
	 * still lets the queue update, then both sides of the ten-level queue using spreads looked up
	 * for the current bid and ask.
	 */
	private void updateStreamingQuote(AAQuoteData quoteData){
		if(quoteData != null){
			try{
				try{
					this.setLabelsByQuoteType(quoteData.getQuoteType());
					// Market cap is last x share issue x 1E06 in float, e.g. last 2.5 and share
					// issue 4 give 10,000,000; float carries only about seven significant digits.
					float marketCap = quoteData.getLast() * quoteData.getShareIssue() * 1E06F;
					this.marketCapValue.setText(FormatterUtil.formatLongBigDecimal(Utils.parseBigDecimal(Float.valueOf(marketCap)), "#,##0.00"));
					this.lotSizeValue.setText(FormatManager.PriceQtyFormatter.formatQty(Float.valueOf(quoteData.getLotSize())));
					this.volumeValue.setText(FormatterUtil.formatLongBigDecimal(Utils.parseBigDecimal(Long.valueOf(quoteData.getVolume())), "#,##0.00"));
					this.turnoverValue.setText(FormatterUtil.formatLongBigDecimal(Utils.parseBigDecimal(Long.valueOf(quoteData.getTurnover())), "#,##0.00"));
					this.divPayoutValue.setText(FormatManager.PriceQtyFormatter.calculatePercentageString(Float.valueOf(quoteData.getDividend()), Float.valueOf(quoteData.getEPS())));
					this.epsValue.setText(FormatManager.PriceQtyFormatter.formatPrice(Float.valueOf(quoteData.getEPS()), this.priceFormat));
					this.epsCurrency.setText("("+getCurrencyLabel(quoteData.getCurrency())+")");
					// Yield is divided by 100 before formatting, as in setQuote.
					this.yieldValue.setText(FormatManager.PriceQtyFormatter.toPercentageString(Utils.parseBigDecimal(quoteData.getYield()).divide(new BigDecimal(100)), 3));
					this.peValue.setText(FormatManager.PriceQtyFormatter.formatPrice(Float.valueOf(quoteData.getPERatio()), this.priceFormat));

					if("W".equalsIgnoreCase(quoteData.getQuoteType())){
						this.marketCapValue.setText(FormatManager.PriceQtyFormatter.formatPrice(quoteData.getDelta(), this.priceFormat,false,true));
						this.lotSizeValue.setText(FormatManager.PriceQtyFormatter.formatPrice(quoteData.getStrike()));
						this.divPayoutValue.setText(FormatManager.PriceQtyFormatter.formatPrice(quoteData.getImpVolatility(), this.priceFormat,false,true));
						this.epsValue.setText(FormatManager.PriceQtyFormatter.formatPrice(quoteData.getUnderlying(), this.priceFormat,false,true));
						this.yieldValue.setText(FormatManager.PriceQtyFormatter.formatPrice(quoteData.getEffGearing(), this.priceFormat,false,true));
						this.peValue.setText(FormatManager.PriceQtyFormatter.formatPrice(quoteData.getPremium(), this.priceFormat,false,true));
					}
				}catch(Exception e){
					e.printStackTrace();
				}

				// The four arrays hold order counts and shares per level, indexed like the buttons
				// from 0.
				float[] bidOrders = (float[]) quoteData.getBidOrder();
				float[] askOrders = (float[]) quoteData.getAskOrder();
				float[] bidShares = (float[]) quoteData.getBidShare();
				float[] askShares = (float[]) quoteData.getAskShare();
				BigDecimal bidPrice = Utils.parseBigDecimal(Float.valueOf(quoteData.getBid()));
				BigDecimal askPrice = Utils.parseBigDecimal(Float.valueOf(quoteData.getAsk()));

				// Each side's spread comes from the cache by spreadTableCode and that side's top
				// price; a missing entry gives zero, so every level repeats the top price, e.g.
				// bid 10.00 with spread 0 tags all ten bid buttons 10.00.
				SpreadePriceResp bidSpreadResp = SpreadPriceCacheManager.getInstance().getSpreadPrice(this.spreadTableCode, bidPrice);
				this.bidSpread = bidSpreadResp != null ? bidSpreadResp.getSpreadPrice() : BigDecimal.ZERO;
				SpreadePriceResp askSpreadResp = SpreadPriceCacheManager.getInstance().getSpreadPrice(this.spreadTableCode, askPrice);
				this.askSpread = askSpreadResp != null ? askSpreadResp.getSpreadPrice() : BigDecimal.ZERO;

				// Same ladder as setQuote: bids step down by bidSpread and asks step up by
				// askSpread.
				setStreamingQueueButton(bidOrders, bidShares, bidPrice, bidButton1, 0);
				setStreamingQueueButton(bidOrders, bidShares, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(1))):null, bidButton2, 1);
				setStreamingQueueButton(bidOrders, bidShares, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(2))):null, bidButton3, 2);
				setStreamingQueueButton(bidOrders, bidShares, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(3))):null, bidButton4, 3);
				setStreamingQueueButton(bidOrders, bidShares, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(4))):null, bidButton5, 4);
				setStreamingQueueButton(bidOrders, bidShares, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(5))):null, bidButton6, 5);
				setStreamingQueueButton(bidOrders, bidShares, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(6))):null, bidButton7, 6);
				setStreamingQueueButton(bidOrders, bidShares, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(7))):null, bidButton8, 7);
				setStreamingQueueButton(bidOrders, bidShares, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(8))):null, bidButton9, 8);
				setStreamingQueueButton(bidOrders, bidShares, (bidPrice != null && this.bidSpread != null)?bidPrice.subtract(this.bidSpread.multiply(new BigDecimal(9))):null, bidButton10, 9);

				setStreamingQueueButton(askOrders, askShares, askPrice, askButton1, 0);
				setStreamingQueueButton(askOrders, askShares, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(1))):null, askButton2, 1);
				setStreamingQueueButton(askOrders, askShares, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(2))):null, askButton3, 2);
				setStreamingQueueButton(askOrders, askShares, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(3))):null, askButton4, 3);
				setStreamingQueueButton(askOrders, askShares, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(4))):null, askButton5, 4);
				setStreamingQueueButton(askOrders, askShares, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(5))):null, askButton6, 5);
				setStreamingQueueButton(askOrders, askShares, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(6))):null, askButton7, 6);
				setStreamingQueueButton(askOrders, askShares, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(7))):null, askButton8, 7);
				setStreamingQueueButton(askOrders, askShares, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(8))):null, askButton9, 8);
				setStreamingQueueButton(askOrders, askShares, (askPrice != null && this.askSpread != null)?askPrice.add(this.askSpread.multiply(new BigDecimal(9))):null, askButton10, 9);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * The tag is always updated, but the text only when both arrays reach index order; otherwise
	 * the button keeps its earlier text. The order count is shown as an int in parentheses, e.g.
	 * 12.0 shows (12).
	 */
	private static void setStreamingQueueButton(float[] orders, float[] shares, BigDecimal price, ttlMarketFilperAskBidButton thisButton, int order) {
		try{
			thisButton.setTag(price);
			if(orders != null && shares != null && orders.length > order && shares.length > order){
				BigDecimal orderCount = Utils.parseBigDecimal(Float.valueOf(orders[order]));
				String volume = FormatterUtil.formatLongBigDecimal(Utils.parseBigDecimal(Float.valueOf(shares[order])), "#,##0.0", true);
				int brokerQueued = orderCount != null ? orderCount.intValue() : 0;
				thisButton.setBidAskText(volume, "("+String.valueOf(brokerQueued)+")");
			}
			Logr.v("tag", ":"+price);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	// for aastock quote end

	private static void setBestPriceButton(BigDecimal price, int qty, ttlMarketFilperAskBidButton thisButton) {
		// Shows the price and, in parentheses, the quantity for one VN best-price level and tags
		// the button with that price for onClick; errors are swallowed per button.
		try{
			thisButton.setTag(price);
			BigDecimal volumeAccum = Utils.parseBigDecimal(Integer.valueOf(qty));
			String priceText = FormatManager.PriceQtyFormatter.formatPrice(price, FormatterUtil.PATTERN_PRICE1);
			String volumeText = FormatterUtil.formatLongBigDecimal(volumeAccum, "#,##0.0");
			thisButton.setBidAskText(priceText, "("+String.valueOf(volumeText)+")");
			Logr.v("tag", ":"+price);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Clears symbol and market, then blanks whichever pages exist: queue texts go back to 0.0K (0)
	 * with null tags so taps report nothing, VN values are emptied, key figures and chart are
	 * cleared, and the news adapter is removed.
	 */
	public void resetQuoteData(){
		try{
			// An empty stockCode also makes later NewsListTask and ChartImageTask runs return
			// nothing and keeps onAttachedToWindow from restarting the stream.
			this.stockCode = "";
			this.marketCode = "";
			View queueLayout = viewFlipper.findViewById(R.id.BidAskQueueLayout);
			View chartLayout = viewFlipper.findViewById(R.id.marketChartLayout);
			View newsLayout = viewFlipper.findViewById(R.id.MarketNewsLayout);
			if(queueLayout != null){
				bidButton1.setBidAskText("0.0K", "(0)");
				bidButton2.setBidAskText("0.0K", "(0)");
				bidButton3.setBidAskText("0.0K", "(0)");
				bidButton4.setBidAskText("0.0K", "(0)");
				bidButton5.setBidAskText("0.0K", "(0)");
				bidButton6.setBidAskText("0.0K", "(0)");
				bidButton7.setBidAskText("0.0K", "(0)");
				bidButton8.setBidAskText("0.0K", "(0)");
				bidButton9.setBidAskText("0.0K", "(0)");
				bidButton10.setBidAskText("0.0K", "(0)");
				askButton1.setBidAskText("0.0K", "(0)");
				askButton2.setBidAskText("0.0K", "(0)");
				askButton3.setBidAskText("0.0K", "(0)");
				askButton4.setBidAskText("0.0K", "(0)");
				askButton5.setBidAskText("0.0K", "(0)");
				askButton6.setBidAskText("0.0K", "(0)");
				askButton7.setBidAskText("0.0K", "(0)");
				askButton8.setBidAskText("0.0K", "(0)");
				askButton9.setBidAskText("0.0K", "(0)");
				askButton10.setBidAskText("0.0K", "(0)");

				bidButton1.setTag(null);
				bidButton2.setTag(null);
				bidButton3.setTag(null);
				bidButton4.setTag(null);
				bidButton5.setTag(null);
				bidButton6.setTag(null);
				bidButton7.setTag(null);
				bidButton8.setTag(null);
				bidButton9.setTag(null);
				bidButton10.setTag(null);
				askButton1.setTag(null);
				askButton2.setTag(null);
				askButton3.setTag(null);
				askButton4.setTag(null);
				askButton5.setTag(null);
				askButton6.setTag(null);
				askButton7.setTag(null);
				askButton8.setTag(null);
				askButton9.setTag(null);
				askButton10.setTag(null);

				// The VN values live on the queue page, so they are cleared only when that page
				// exists.
				refPriceValue.setText("");
				avgPriceValue.setText("");
				vnVolumeValue.setText("");
				roomValue.setText("");
				floorPriceValue.setText("");
				ceilPriceValue.setText("");
				forBuyValue.setText("");
				forSellValue.setText("");
			}
			if(chartLayout != null){
				marketCapValue.setText("");
				lotSizeValue.setText("");
				volumeValue.setText("");
				turnoverValue.setText("");
				divPayoutValue.setText("");
				epsValue.setText("");
				epsCurrency.setText("");
				yieldValue.setText("");
				peValue.setText("");
				chartImage.setBackgroundDrawable(null);
			}
			// The adapter is removed only when the news page exists, and the count is reset with
			// it.
			if(newsLayout != null){
				newsListView.setAdapter(null);
				newsCount = 0;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * On reattach with a known symbol the stream is stopped and restarted; both calls queue on the
	 * same serial executor, so the stop runs first.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Logr.e("***************onAttachedToWindow*****************" + this.getContext().toString());
		if(!Utils.isNullOrEmpty(this.stockCode)){
			this.stopAAStockQuoteRequest();
			this.startAAStockQuoteRequest(this.stockCode);
		}
	}

	/**
	 * Leaving the window queues a stop, subject to the logon and market checks in
	 * updateStreamingState.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Logr.e("***************onDetachedFromWindow*****************" + this.getContext().toString());
		this.stopAAStockQuoteRequest();
	}


    /**
     * Loads VN price history for the current market and symbol and renders it into a bitmap
     * through an off-screen ChartView sized chartWidth x chartHeight.
     */
    final class HistoryChartTask extends RefreshListAsyncTask{

        @Override
        public Object doInBackground(Object[] params) {
        	StockAllHistoryResp stockAllHistoryResp = null;
            try{
            	// A new controller is created for each run.
            	MarketQuoteController quoteController = new MarketQuoteController();
            	stockAllHistoryResp = quoteController.getVNAllHistoris(marketCode,stockCode);
            }catch (Exception e) {
            	Logr.e("**************ttlMarketFliper********VNStockChartLoaderTask:"+e.toString());
            	e.printStackTrace();
            }
            return stockAllHistoryResp;
        }

        @Override
        public void doStuffWithResult(Object result) {
        	
        	StockAllHistoryResp allHistoryResp = (StockAllHistoryResp) result;
            // A failed fetch returns null and leaves the current chart as it is.
            if(null==allHistoryResp) return;
            
            try{
	            if(allHistoryResp.getHistorys()!=null){
	            	
	            	ChartView chartView = new ChartView(context);
	            	chartView.setChartData(allHistoryResp.getHistorys());
	            	// The size used is whatever setQuote stored last, full control height for VN.
	            	chartView.init(chartWidth, chartHeight);
	            	setChartImage(chartView.getBitMap());
	            }
            }catch(Exception e){
        		e.printStackTrace();
        	}

        }

    }

	// for vn market
    final class BestPriceTask extends RefreshListAsyncTask {
        /**
         * Fetches VN best bid and ask for the current market and symbol; the top bid and ask go to
         * bidAskUpdateListener, and three levels per side fill buttons 1 to 3.
         */
        @Override
        public Object doInBackground(Object[] params) {
        	VNStockBestPriceResp stockBestPriceResp = null;
            try{
            	stockBestPriceResp = marketService.getVNStockBestPrice(marketCode,stockCode);
            }catch (Exception e) {
            	e.printStackTrace();
            }
            return stockBestPriceResp;
        }

        @Override
        public void doStuffWithResult(Object result) {
        	VNStockBestPriceResp vnStockBestPriceResp = (VNStockBestPriceResp) result;
        	// A null result changes nothing on the queue page.
        	if(vnStockBestPriceResp !=null){
	            try{
            		if(bidAskUpdateListener!=null){
            			bidAskUpdateListener.onBidAskPriceUpdate(vnStockBestPriceResp.getBestBid1Price(),vnStockBestPriceResp.getBestAsk1Price());
            		}

            		setBestPriceButton(vnStockBestPriceResp.getBestBid1Price(), vnStockBestPriceResp.getBestBid1Qty(), bidButton1);
            		setBestPriceButton(vnStockBestPriceResp.getBestBid2Price(), vnStockBestPriceResp.getBestBid2Qty(), bidButton2);
            		setBestPriceButton(vnStockBestPriceResp.getBestBid3Price(), vnStockBestPriceResp.getBestBid3Qty(), bidButton3);
            		setBestPriceButton(vnStockBestPriceResp.getBestAsk1Price(), vnStockBestPriceResp.getBestAsk1Qty(), askButton1);
            		setBestPriceButton(vnStockBestPriceResp.getBestAsk2Price(), vnStockBestPriceResp.getBestAsk2Qty(), askButton2);
            		setBestPriceButton(vnStockBestPriceResp.getBestAsk3Price(), vnStockBestPriceResp.getBestAsk3Qty(), askButton3);
	            }catch(Exception e){
	        		e.printStackTrace();
	        	}
        	}
        }

    }
	
    /**
     * Requests 20 news items for stockCode in the preferred language and replaces the list
     * adapter; an empty symbol or a failure leaves the old adapter but still ends the refresh and
     * hides the overlay.
     */
    final class NewsListTask extends RefreshListAsyncTask{
		StockNewsResp stockNewsResp;
        @Override
        public Object doInBackground(Object[] params) {
        	stockNewsResp = null;
            try{
                if(!Utils.isNullOrEmpty(stockCode)){
                	stockNewsResp = marketService.getNewsByStock(20, stockCode,preferenceManager.getLanguage());
                }
            }catch (Exception e) {
            	e.printStackTrace();
            }
            return stockNewsResp;
        }

        @Override
        public void doStuffWithResult(Object result) {
            stockNewsResp =(StockNewsResp) result;
            // Reset first, so newsCount is 0 whenever no list arrives.
            newsCount = 0;
            
            if(stockNewsResp!=null&&stockNewsResp.getStockNewList()!=null){
                MarketFilperNewsAdapter newsAdapter = new MarketFilperNewsAdapter(context);

                List<MarketFilperNewsListItem> newItems = new ArrayList<MarketFilperNewsListItem>();
                // Each row keeps the stock code, title, news ID, date and source; the ID is what
                // onItemClick later passes to NewsDetailTask.
                for(StockNewLoopResp newsResp:stockNewsResp.getStockNewList()){

                    MarketFilperNewsListItem item = new MarketFilperNewsListItem();
                    item.setStockCode(stockCode);
                    item.setNewDetails(newsResp.getTitle());
                    item.setNewId(newsResp.getNewsid());
                    item.setNewDate(newsResp.getDatetime());
                    item.setSource(newsResp.getSource());
                    newItems.add(item);
                }
                newsCount = newItems.size();
                newsAdapter.addNews(newItems);
                newsListView.setAdapter(newsAdapter);
            }
            // Called on every result so the pull-to-refresh header does not stay in its refreshing
            // state.
            newsListView.onRefreshComplete();
            if(firstLoadingLayout!=null){
            	firstLoadingLayout.setVisibility(View.GONE);
            }   
        }
    }
    
    /**
     * Fetches one article by ID and fills title, formatted date and HTML body; the overlay is
     * hidden whether or not the fetch succeeded.
     */
    final class NewsDetailTask extends RefreshListAsyncTask {
        private WeakReference<String> newsIdRef;
        private StockNewDetailResp getNewsDetailsByID;
        
		public NewsDetailTask(String newsId) {
			super();
			this.newsIdRef = new WeakReference<String>(newsId);
		}

		@Override
        public Object doInBackground(Object[] params) {
			getNewsDetailsByID = null;
            try{
                // Details are requested with Language.zh_TW, not the language preference used for
                // the list.
                getNewsDetailsByID = marketService.getNewsDetailsByID(newsIdRef.get(), Language.zh_TW);

            }catch (Exception e) {
            	e.printStackTrace();
            }
            return getNewsDetailsByID;
		}

        @Override
        public void doStuffWithResult(Object result) {
        	getNewsDetailsByID =(StockNewDetailResp) result;

            if(getNewsDetailsByID!=null){
                newHeaderLabel.setText(getNewsDetailsByID.getTitle());
                // The date is shown with the pattern yyyy-MM-dd HH:mm:ss.
                newHeader2Label.setText(FormatManager.DateFormatter.DateToStringFormat(getNewsDetailsByID.getDatetime(),"yyyy-MM-dd HH:mm:ss"));
                // The body is parsed as HTML, and LinkMovementMethod lets its links be tapped.
                newContentLabel.setText(Html.fromHtml(getNewsDetailsByID.getContent()));
                newContentLabel.setAutoLinkMask(Linkify.WEB_URLS);
                newContentLabel.setMovementMethod(LinkMovementMethod.getInstance());
            }
            
            if(firstLoadingLayout!=null){
            	firstLoadingLayout.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * Downloads the chart bitmap and shows it; the URL passed in wins when non-empty, otherwise
     * the service's default chart URL for stockCode and the chart size is used under the streaming
     * data source.
     */
    final class ChartImageTask extends RefreshListAsyncTask{
        private WeakReference<String> chartUrlRef;
        private Bitmap chartbitmap;
		public ChartImageTask(String chartUrl) {
			super();
			this.chartUrlRef = new WeakReference<String>(chartUrl);
		}

		@Override
        public Object doInBackground(Object[] params) {
        	chartbitmap = null;
        	String chartUrl = "";
            try{
            	// No symbol means a null result, which setChartImage turns into an empty chart.
            	if(Utils.isNullOrEmpty(stockCode)) return null;
            	if(marketDataInfo.getMarketDataName().equalsIgnoreCase("AAStock")){
                	chartUrl = marketService.getAAStockDefauleChart(stockCode, chartWidth, chartHeight);
            	}
            	
            	// The URL given to the constructor overrides the service URL fetched just above.
            	if(!Utils.isNullOrEmpty(this.chartUrlRef.get())){
            		chartUrl = this.chartUrlRef.get();
            	}

            	Logr.e("Image Url:"+chartUrl);

            	if(!Utils.isNullOrEmpty(chartUrl)){
                	BitmapFactory.Options options = new BitmapFactory.Options();
                	// A sample size of 1 decodes the image at full resolution.
                	options.inSampleSize = 1;
                	
                	chartbitmap = WinvestFileManager.getInstance().getBitmapFormUrl(chartUrl, options);
            	}
            }catch (Exception e) {
            	e.printStackTrace();
            }
            return chartbitmap;
        }

        @Override
        public void doStuffWithResult(Object result) {
        	Bitmap chartBitmap = (Bitmap) result;

        	// Runs with null as well, clearing the chart when the download fails.
        	setChartImage(chartBitmap);
        }
    }
}
