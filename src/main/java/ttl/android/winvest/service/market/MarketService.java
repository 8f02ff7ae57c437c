/*
 * Builds request objects for market-data, news, watch-list and IPO operations and hands each to a
 * named servlet handler obtained from ServletFactory, casting the executed result to the matching
 * response type. Most methods follow one path: check the required arguments and return null if one
 * is missing, fill a request model, then call newInstance(name, request).execute(). Two methods
 * instead assemble a chart image URL string locally from a system property, the skin's chart
 * scheme and a language code. The class declares no fields, so its methods can be called in any
 * order; shared inputs come from the preference, skin and Winvest singletons.
 */
package ttl.android.winvest.service.market;

import java.io.File;
import java.net.URL;
import java.util.Date;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.view.theme.SkinEngineManager;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestFileManager;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.ProductType;
import ttl.android.winvest.model.enums.TopRankType;
import ttl.android.winvest.model.ui.market.ApplyForIPOResp;
import ttl.android.winvest.model.ui.market.IPOAppStatusEnquiryResp;
import ttl.android.winvest.model.ui.market.IPODetailsEnquiryResp;
import ttl.android.winvest.model.ui.market.IPOOpenListEnquiryResp;
import ttl.android.winvest.model.ui.market.MarketEventCalendarEnquiryResp;
import ttl.android.winvest.model.ui.market.MarketIndexResp;
import ttl.android.winvest.model.ui.market.StockAllHistoryResp;
import ttl.android.winvest.model.ui.market.StockAutoResp;
import ttl.android.winvest.model.ui.market.StockChartUrlResp;
import ttl.android.winvest.model.ui.market.StockNewDetailResp;
import ttl.android.winvest.model.ui.market.StockNewsResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.market.StocksQuoteResp;
import ttl.android.winvest.model.ui.market.TopRankQuoteResp;
import ttl.android.winvest.model.ui.market.TradeDateResp;
import ttl.android.winvest.model.ui.market.VNStockBestPriceResp;
import ttl.android.winvest.model.ui.market.WatchListResp;
import ttl.android.winvest.model.ui.request.ApplyIpoReq;
import ttl.android.winvest.model.ui.request.IndexEnquiryReq;
import ttl.android.winvest.model.ui.request.IpoInfoReq;
import ttl.android.winvest.model.ui.request.MarketCalendarReq;
import ttl.android.winvest.model.ui.request.StockAutoReq;
import ttl.android.winvest.model.ui.request.StockBestPriceReq;
import ttl.android.winvest.model.ui.request.StockChartReq;
import ttl.android.winvest.model.ui.request.StockHistoryReq;
import ttl.android.winvest.model.ui.request.StockNewDetailsReq;
import ttl.android.winvest.model.ui.request.StockNewsReq;
import ttl.android.winvest.model.ui.request.StockQuoteReq;
import ttl.android.winvest.model.ui.request.StockQuotesReq;
import ttl.android.winvest.model.ui.request.StockTopRankReq;
import ttl.android.winvest.model.ui.request.TradeDatesReq;
import ttl.android.winvest.model.ui.request.UIReqBaseModel;
import ttl.android.winvest.model.ui.request.WatchListReq;
import ttl.android.winvest.servlet.ServletFactory;

public class MarketService {

	public TopRankQuoteResp getTopRank(TopRankType rankType, Language l,
			ProductType productType, String sortKey) {
		// All four arguments are required; a null in any of them returns null before any request
		// is built.
		if (rankType == null || l == null || productType == null ||
				sortKey == null)
			return null;
		StockTopRankReq msg = new StockTopRankReq();
		msg.setLanguage(l);
		// The rank type goes into the request's catalogue field and sortKey into its max-return
		// field, so the handler reads sortKey under that name.
		msg.setCantalog(rankType);
		msg.setProductType(productType);
		msg.setMaxReturn(sortKey);
		return (TopRankQuoteResp)ServletFactory.getInstance().newInstance("HKSMobileMarketTopRank", msg).execute();
	}
	
	public MarketEventCalendarEnquiryResp getMarketEvents(List<String> instrumentIds, Date startDate, Date endDate){
		// Null inputs return null, but an empty instrument list or a start date after the end date
		// is still sent as it is.
		if (instrumentIds == null || startDate == null || endDate == null)
			return null;
		MarketCalendarReq req = new MarketCalendarReq();
		req.setEndDate(endDate);
		req.setStartDate(startDate);
		req.setInstrumentIDs(instrumentIds);

		return (MarketEventCalendarEnquiryResp) ServletFactory.getInstance().newInstance(
				"HKSMobileMarketEventCalendarEnquiry", req).execute();
	}
	
	public IPOOpenListEnquiryResp getIPOs(Language language){
		if(language ==null){
			return null;
		}
		IpoInfoReq msg = new IpoInfoReq();
		msg.setLanguage(language);

		return (IPOOpenListEnquiryResp) ServletFactory.getInstance().newInstance(
				"HKSMobileIpoOpenEnquiry", msg).execute();
	}
	
	/**
	 * Only language is checked; a null entitlementID is copied into the request unchanged.
	 */
	public IPODetailsEnquiryResp getIPODetails(Language language, String entitlementID){
		if(language ==null){
			return null;
		}
		IpoInfoReq msg = new IpoInfoReq();
		msg.setLanguage(language);
		msg.setEntitlementID(entitlementID);

		return (IPODetailsEnquiryResp) ServletFactory.getInstance().newInstance(
				"HKSMobileIpoDetailsEnquiry", msg).execute();
	}
	
	public IPOAppStatusEnquiryResp getSubscribedIPOStatus(Language language){
		if(language ==null){
			return null;
		}
		IpoInfoReq msg = new IpoInfoReq();
		msg.setLanguage(language);

		return (IPOAppStatusEnquiryResp) ServletFactory.getInstance().newInstance(
				"HKSMobileIpoApplicationEnquiry", msg).execute();
	}
	
	public ApplyForIPOResp submitIPOApplication(String entitlementID, long qty, String contactNo, String email, Language language) {
		// qty is not checked, so zero or a negative count is still sent; it is turned into a
		// decimal string, e.g. 2000 becomes "2000".
		if ((entitlementID == null) || (contactNo == null) || (email == null) || (language == null))
			return null;
		
		ApplyIpoReq msg = new ApplyIpoReq();
		msg.setEntitlementID(entitlementID);
		msg.setEmail(email);
		msg.setLanguage(language);
		msg.setTel(contactNo);
		msg.setQty(Long.toString(qty));
		return (ApplyForIPOResp)ServletFactory.getInstance().newInstance("HKSMobileApplyIPO", msg).execute();
	}

	public StockChartUrlResp getStockChart(Language language, String instrumentId, String freq, String duration, String style, String dataType, String indicator, String height, String width ,  String titleStyle ,String colorScheme) {

		// Every string argument except language is checked for null; language is copied into the
		// request without a check.
		if ((instrumentId == null) || (freq == null) || (duration == null)|| (height == null)|| (dataType == null)|| (indicator == null)|| (width == null) || (style == null) || (titleStyle == null) || (colorScheme == null))
			return null;
		
		StockChartReq msg = new StockChartReq();
		msg.setLanguage(language);
		msg.setInstrumentID(instrumentId);
		msg.setFreq(freq);
		msg.setDuration(duration);
		msg.setHeight(height);
		msg.setWidth(width);
		msg.setStyle(style);
		msg.setDataType(dataType);
		msg.setIndicator(indicator);
		msg.setTitleStyle(titleStyle);
		msg.setColorScheme(colorScheme);
		
		return (StockChartUrlResp)ServletFactory.getInstance().newInstance("HKSMobileStockChart", msg).execute();
	}
	
	/**
	 * 
	 * @param stockID Stock ID 
	 * @param dataType chart period
	 * @param indicator chart type
	 * @param style extra query parameters, appended as they are
	 * @param height Chart Height
	 * @param width Chart Width
	 * @return Chart Url
	 */
	public String getStockChartUrl(Language language,String stockID,String dataType, String indicator, String style, String height, String width) {
		// Maps the language code to the chart server's numeric code: "TC" gives "1", "SC" gives
		// "2", any other code gives "0". The comparison ignores case, so "tc" also gives "1".
		String sAALang = "0";
		if("TC".equalsIgnoreCase(language.getAAStockLangCode())){
			sAALang = "1";
		}else if("SC".equalsIgnoreCase(language.getAAStockLangCode())){
			sAALang = "2";
		}
		// The skin constant overrides the chart colour scheme; when the skin gives null or an
		// empty string, "3" is used.
		String themsScheme = SkinEngineManager.getInstance().getConstantByRscId("market_chart_scheme");
		String themsScheme1 = "3";
		if(!Utils.isNullOrEmpty(themsScheme)){
			themsScheme1 = themsScheme;
		}
		
		// The system property "valletro.charts.url" (scheme, host and port) points the chart
		// images at another server.
		String assemble = System.getProperty("valletro.charts.url", "https://charts.valletro.com") + "/servlet/Charts?"
			+ "scheme="+themsScheme1
			+ "&com=70001"
			+ "&chartwidth="+width
			+ "&chartheight="+height
			+ "&stockid="+stockID
			+ "&subChart1=1&ref1para1=0&ref1para2=0&ref1para3=0&ref1para4=0"
			+ "&subChart2=2&ref2para1=14"
			+ "&subChart3=3&ref3para1=12&ref3para2=26&ref3para3=9&ref3para4=1"
			+ "&period=" + dataType
			+ "&type="+indicator
			+ "&"+style 
			+"&fontsize=12"
			+"&15MinDelay=T"
			+"&isGifType=T"
			+"&vol=0"
			+"&lang="+sAALang
			+"&titlestyle=2"
			;

		return assemble;
	}

	public TradeDateResp getTradeDate(Date startDate, int numberOfDays, Language language){
		// A null start date is sent as an empty string instead of a formatted "yyyy-MM-dd" date.
		String sDate = "";
		if(startDate != null){
		 sDate = FormatManager.DateFormatter.WinvestServletDateToString(startDate, "yyyy-MM-dd");
		}
		
		TradeDatesReq req = new TradeDatesReq();
		req.setLanguage(language);
		req.setStartDate(sDate);
		// The day count goes out as text, e.g. 5 becomes "5"; zero and negative counts are not
		// rejected.
		req.setNumberofDays(String.valueOf(numberOfDays));
		return (TradeDateResp)ServletFactory.getInstance().newInstance("HKSMobileTradeDates", req).execute();
	}
	
	public File getIPOPDFBy(String URLStr, URL url){
		// Delegates to the shared file manager, which is given both the string and the URL form of
		// the document's address.
		return WinvestFileManager.getInstance().getFile(URLStr, url);
	}

	public StockNewDetailResp getNewsDetailsByID(String newsID, Language language) {
		StockNewDetailsReq req = new StockNewDetailsReq();
		req.setLanguage(language);
		req.setNewID(newsID);
		return (StockNewDetailResp)ServletFactory.getInstance().newInstance("HKSMobileStockNewDetail", req).execute();
	}
	
	public StockNewsResp getNewsByStock(int pageSize, String instrumentID, Language language){
		StockNewsReq req = new StockNewsReq();
		req.setLanguage(language);
		req.setInstrumentID(instrumentID);
		req.setPageSize(pageSize);
		return (StockNewsResp)ServletFactory.getInstance().newInstance("HKSMobileStockNews", req).execute();
	}

	public StockAutoResp getStockAutos(MarketID marketID, String aaStockSymbol, Language language){
		StockAutoReq req = new StockAutoReq();
		req.setLanguage(language);
		// marketID is dereferenced for its code, so it must not be null; language and symbol are
		// not checked.
		req.setMarketCode(marketID.getCode());
		req.setAAStockSymbol(aaStockSymbol);
		return (StockAutoResp)ServletFactory.getInstance().newInstance("HKSMobileStockAuto", req).execute();
	}
	
	/**
	 * 
	 * @param instrumentID Stock ID
	 * @param width Chart Width
	 * @param height Chart Height
	 * @return Chart Url
	 */
	public StockChartUrlResp getStockChart(String instrumentID, int width,int height){

		StockChartUrlResp responce = null;

		try{

		// Uses the same skin scheme fallback of "3" as the URL builders.
		String themsScheme = SkinEngineManager.getInstance().getConstantByRscId("market_chart_scheme");
		if(Utils.isNullOrEmpty(themsScheme)){themsScheme = "3";}

		String stockId = instrumentID;
		String dataType = "5min";
		String duration = "1day";
		String style = "Line";
		String timeType = "D";
		String indicator = "";
		String scheme = themsScheme;
		String titleStyle = "3";

		String _height = String.valueOf(height);
		String _width = String.valueOf(width);

		// Only the ".HK" suffix is appended to the instrument, e.g. "00700" becomes "00700.HK";
		// the MarketID argument used elsewhere is not consulted.
		stockId = stockId + ".HK";

		// The language comes from the saved preferences, not from a caller argument.
		Language language = WinvestPreferenceManager.getInstance().getLanguage();

		// Arguments go by position into the eleven-parameter overload: "5min" as freq, "1day" as
		// duration, "Line" as style, "D" as dataType, "" as indicator, then the height and width
		// strings, titleStyle "3" and the skin scheme as colorScheme.
		responce =
		getStockChart(language,stockId,dataType,duration,style,timeType,indicator,_height,_width,titleStyle, scheme);

		}catch(Exception exception){
		// Any exception is printed and swallowed, leaving the response null.
		exception.printStackTrace();


		}
		return responce;
	}
	
	
	/**
	 * 
	 * @param stockId stock id
	 * @param width image width
	 * @param height image height
	 * @return stock image full url
	 */
	public String getAAStockDefauleChart(String stockId,int width,int height){
		// Returns an empty string rather than null when stockId is null or empty or when building
		// the URL throws.
		String result = "";
		try {
			if(!Utils.isNullOrEmpty(stockId)){
				Language language = WinvestPreferenceManager.getInstance().getLanguage();
				String sAALang = "0";
				if("TC".equalsIgnoreCase(language.getAAStockLangCode())){
					sAALang = "1";
				}else if("SC".equalsIgnoreCase(language.getAAStockLangCode())){
					sAALang = "2";
				}
				String themsScheme = SkinEngineManager.getInstance().getConstantByRscId("market_chart_scheme");
				if(Utils.isNullOrEmpty(themsScheme)){
					themsScheme = "3";
				}

				// Unlike getStockChartUrl, this URL has no sub-chart parameters and fixes period,
				// type and title style; the int width and height are written as plain digits, e.g.
				// 300 becomes "chartwidth=300".
				result = System.getProperty("valletro.charts.url", "https://charts.valletro.com") + "/servlet/Charts?"
					+ "scheme="+themsScheme
					+ "&com=70001"
					+ "&chartwidth="+width
					+ "&chartheight="+height
					+ "&stockid="+stockId
					+ "&period=20"
					+ "&type=5"
					+"&fontsize=12"
					+"&15MinDelay=T"
					+"&isGifType=T"
					+"&vol=0"
					+"&lang="+sAALang
					+"&titlestyle=3";
				}
		} catch (Exception e) {
			e.printStackTrace();
			// Logs the exception text as well as printing the stack trace.
			Logr.e("***************************getAAStockDefauleChart***************************:"+e.toString());
		}
		return result;
	}
	
	public StockQuoteResp getStockQuoteLevel1(StockQuoteReq msg){
		// The request must carry both an instrument ID and a market ID; otherwise null is returned
		// without contacting the handler.
		if (msg == null ||msg.getInstrumentID() == null || msg.getMarketID() == null)
			return null;

		return (StockQuoteResp) ServletFactory.getInstance().newInstance(
				"HKSMobileStockQuote", msg).execute();
	}

	/**
	 * Same checks as getStockQuoteLevel1; only the handler name differs.
	 */
	public StockQuoteResp getMAMKStockQuote(StockQuoteReq msg){
		if (msg == null ||msg.getInstrumentID() == null || msg.getMarketID() == null)
			return null;

		return (StockQuoteResp) ServletFactory.getInstance().newInstance(
				"HKSMobileMAMKStockQuote", msg).execute();
	}
	
	public StockQuoteResp getVNStockQuote(String instrumentID,MarketID marketID){
		// No language is set on this request; only the instrument and the market code taken from
		// marketID are filled.
		StockQuoteReq msg = new StockQuoteReq();
		msg.setInstrumentID(instrumentID);
		msg.setMarketCode(marketID.getCode());
		return (StockQuoteResp) ServletFactory.getInstance().newInstance("HKSMobileStockInfoVN", msg).execute();
	}

	public StocksQuoteResp getVNStockQuotes(MarketID marketID, List<String> iids){
		// An empty list returns null; the list itself is passed into the request as the same
		// reference.
		if(iids.isEmpty()){
			return null;
		}
		StockQuotesReq msg = new StockQuotesReq();
		msg.setInstrumentIDs(iids);
		msg.setMarketCode(marketID.getCode());
		return (StocksQuoteResp) ServletFactory.getInstance().newInstance("HKSMobileStockInfosVN", msg).execute();
	}
	
	public StocksQuoteResp getFavoriteStockandQuote(Language language, List<String> instrumentIDs){
		// Only a null list is rejected; an empty list is still sent to the favourites handler.
		if(instrumentIDs == null){
			return null;
		}
		StockQuotesReq msg = new StockQuotesReq();
		msg.setInstrumentIDs(instrumentIDs);
		msg.setLanguage(language);
		return (StocksQuoteResp) ServletFactory.getInstance().newInstance("HKSMobileStockFavorite", msg).execute();
	}

	public WatchListResp adjustWatchList(int action, WatchListReq request) {
		String servlet = "HKSMobileAddWatchList";
		// Only action 1 selects removal; every other value, including 0 or negative numbers, adds
		// to the watch list.
		if(1 == action) {
			servlet = "HKSMobileRemoveWatchList";
		}
		return (WatchListResp) ServletFactory.getInstance().newInstance(servlet, request).execute();	
	}
	
	public VNStockBestPriceResp getVNStockBestPrice(String marketCode, String instrumentID){
		StockBestPriceReq msg = new StockBestPriceReq();
		msg.setMarketCode(marketCode);
		msg.setInstrumentID(instrumentID);
		return (VNStockBestPriceResp) ServletFactory.getInstance().newInstance("HKSMobileBestPriceVN", msg).execute();
	}
	
	
	public MarketIndexResp getIndexByMarket(List<String> symbols, Language language,MarketID marketID){
		// Symbols must be non-empty and language non-null before dispatch, even though the VN
		// branch does not use language.
		if(symbols != null && !symbols.isEmpty() && language != null){
			// Winvest decides from marketID whether the VN index handler or the HK index handler
			// serves the request.
			if(Winvest.getInstance().isVnMarket(marketID)){
				return getAllVNIndexs(symbols);
			}else{
				return getHKIndex(symbols, language);
			}
		}
		return null;
	}
	
	public MarketIndexResp getHKIndex(List<String> symbols, Language language){
		if(symbols != null && !symbols.isEmpty() && language != null){
			 IndexEnquiryReq msg = new IndexEnquiryReq();
			 msg.setSymbols(symbols);
			 msg.setLanguage(language);
			 
			 return (MarketIndexResp)ServletFactory.getInstance().newInstance("HKSMobileIndexEnquiry", msg).execute();
		}
		return null;
	}
	
	public MarketIndexResp getAllVNIndexs(List<String> symbols){
		if(symbols != null && !symbols.isEmpty() ){
			IndexEnquiryReq msg = new IndexEnquiryReq();
			// The market code is always taken from MarketID.HA, whatever symbols are passed.
			msg.setMarketCode(MarketID.HA.getCode());
			msg.setSymbols(symbols);
			
			return (MarketIndexResp)ServletFactory.getInstance().newInstance("HKSMobileIndexsVN", msg).execute();
		}
		return null;
	}
	public MarketIndexResp getVNIndexByMarket(List<String> symbols){
	UIReqBaseModel msg = new IndexEnquiryReq();
	// Only the first element of symbols is read, and it is sent as the market code; the list must
	// have at least one element or get(0) throws.
	msg.setMarketCode(symbols.get(0));
	return (MarketIndexResp) ServletFactory.getInstance().newInstance("HKSMobileIndexVN", msg).execute();
	}

	public StockAllHistoryResp getVNAllHistory(String marketCode, String instrumentID){
		// Neither argument is checked; both are copied into the request as they are.
		StockHistoryReq msg = new StockHistoryReq();
		msg.setMarketCode(marketCode);
		msg.setInstrumentID(instrumentID);
		return (StockAllHistoryResp) ServletFactory.getInstance().newInstance("HKSMobileAllHistoryVN", msg).execute();	
	}
}
