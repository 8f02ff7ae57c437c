/*
 * Fetches market data for the UI and turns failed service replies into dialog messages on an
 * optional view. Each query reads the language from the shared preference singleton, then uses
 * Winvest's isVnMarket check to choose a VN path or a non-VN path. Instrument lookups go through
 * the servlet factory by servlet name, and quotes, news and suggestions go through the market
 * service. Exceptions are mostly caught and printed, so callers get null or a fallback object
 * instead of an exception. A nested background task copies a favorites change to a remote
 * watchlist, and for a removal it first looks up the stock's position on the server.
 */
package ttl.android.winvest.mvc.controller.market;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import ttl.android.view.i18n.LanguageManager;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.InstrumentInfoResp;
import ttl.android.winvest.model.ui.market.StockAllHistoryResp;
import ttl.android.winvest.model.ui.market.StockAutoResp;
import ttl.android.winvest.model.ui.market.StockNewsResp;
import ttl.android.winvest.model.ui.market.StockQuoteInfoResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.market.StocksQuoteResp;
import ttl.android.winvest.model.ui.request.GetInstrumentInfoReq;
import ttl.android.winvest.model.ui.request.StockQuoteReq;
import ttl.android.winvest.model.ui.request.StockQuotesReq;
import ttl.android.winvest.model.ui.request.UIReqBaseModel;
import ttl.android.winvest.model.ui.request.WatchListReq;
import ttl.android.winvest.mvc.view.ViewBase;
import ttl.android.winvest.service.market.MarketService;
import ttl.android.winvest.service.order.OrderService;
import ttl.android.winvest.servlet.ServletFactory;
import ttl.android.winvest.ui.common.dialog.ErrorMessage;

public class MarketQuoteController 
{
    public WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();
    public LanguageManager languageManager = LanguageManager.getInstance();
    protected MarketService marketService = new MarketService();
    public OrderService orderService = new OrderService();
    
    /**
     * Null when the no-argument constructor is used; each message push below checks for that, so
     * the controller can run without a screen.
     */
    private ViewBase view;
    public MarketQuoteController(ViewBase view) {
        this.view = view;
    }
    
    public MarketQuoteController() {
        
    }
    
    /**
     * Builds the request with the session-check flag, instrument code and market code, then runs
     * the VN or HK instrument servlet chosen by market. The servlet result is cast and returned
     * without a status check, so callers must test it themselves.
     */
    public InstrumentInfoResp getInstrumentInfo(MarketID marketID ,String instrumentID,boolean checkSession){
        InstrumentInfoResp instrumentInfoResp = null;
        UIReqBaseModel request=new GetInstrumentInfoReq();
        ((GetInstrumentInfoReq)request).setCheckSession(checkSession);
        ((GetInstrumentInfoReq)request).setInstrumentID(instrumentID);  
        ((GetInstrumentInfoReq) request).setMarketCode(marketID.getCode());
    	Language language = preferenceManager.getLanguage();
    	request.setLanguage(language);
    	
    	if(Winvest.getInstance().isVnMarket(marketID)){
    	    instrumentInfoResp = ((InstrumentInfoResp) ServletFactory.getInstance().newInstance("HKSMobileGetInstrumentVN", request).execute());
    	}else{
    	    instrumentInfoResp = ((InstrumentInfoResp) ServletFactory.getInstance().newInstance("HKSMobileGetInstrumentHK", request).execute());
    	}      
    	return instrumentInfoResp;
    }
    
    /**
     * Returns null when the service throws, so the null is the only sign of a failure.
     */
    public StockNewsResp getAAStockNews(String stockCode) {
        StockNewsResp response = null;
        try {
            response = this.marketService.getNewsByStock(20 , stockCode, preferenceManager.getLanguage());
        }catch(Exception ex) {
            ex.printStackTrace();
        }
        return response;
    } 
    
    /**
     * Same pattern: any exception is printed and null is returned.
     */
    public StockAutoResp getStockAutos(MarketID _marketID, String stockCode){
        StockAutoResp stockAutoResp=null;
        try{
            stockAutoResp=marketService.getStockAutos(_marketID, stockCode, preferenceManager.getLanguage());
        }catch (Exception e) {
            e.printStackTrace();
        }   
        return  stockAutoResp;  
    }
    
    /**
     * VN markets go straight to the VN quote call. For other markets, while the streaming library
     * is logged on, an empty quote response is returned without any query; otherwise a level-one
     * query runs and its failures are sorted below. An exception returns whatever response had
     * been assigned before it.
     */
    public StockQuoteResp getMarketStockQuote(StockQuoteReq request) {
        StockQuoteResp response = null;
        Language language = preferenceManager.getLanguage();
        try {
            if(Winvest.getInstance().isVnMarket(request.getMarketID())) {
                request.setLanguage(language);
                response = marketService.getVNStockQuote(request.getInstrumentID(), request.getMarketID());
            } else {
                request.setLanguage(language);
                if(Winvest.getInstance().getLogonStreamingLib()){
                    return new StockQuoteResp();
                }
                response = marketService.getStockQuoteLevel1(request);
                //返回103时切换为level1并重新查询
                if(!WinvestServicesValidatorManager.isSuccessStatus(response)) {
                    // A failed response with no quote yields an empty error code, which sends it
                    // to the error branch instead of the retry.
                    String errorCode = response.getQuote() != null ? response.getQuote().getErrorCode() : "";
                    if("103".equals(errorCode) && !Winvest.getInstance().getLogonStreamingLib()) {
                        // The switch is stored in the global Winvest instance before the second
                        // query, so later quotes anywhere also use level one. The retried response
                        // is returned without another status check.
                        Winvest.getInstance().setStockReal("0");
                        Winvest.getInstance().setDataFeedClientLevel("1");
                        response = marketService.getStockQuoteLevel1(request);
                    } else {
                        /*
                         * 如果市场是USEX不提示弹出框；如果Winvest.getInstance().getLogonStreamingLib()为true且有报价，清空错误继续显示报价，否则提示弹出框
                         */
                        if(MarketID.USEX == request.getMarketID() 
                                || (Winvest.getInstance().getLogonStreamingLib() && null != response.getQuote())
                           ) {
                           response.getQuote().setErrorCode("");
                           response.getQuote().setErrorMessage("");
                        } else {
                            // Failures that are not cleared reach the user only when a view was
                            // supplied.
                            if(null != view) {
                                view.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(response));
                            }
                            
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
    
    /**
     * For non-VN markets only the language and the code list are sent, so here the market ID only
     * chooses the path. Exceptions give null.
     */
    public StocksQuoteResp getFavoritesStockQuote(MarketID _marketID, List<String> listCode) {
        StocksQuoteResp  stocksQuoteResp = null;
        Language language = preferenceManager.getLanguage();
        
        try {
            if(Winvest.getInstance().isVnMarket(_marketID)){
                stocksQuoteResp = marketService.getVNStockQuotes(_marketID, listCode);
            }else{
                stocksQuoteResp = marketService.getFavoriteStockandQuote(language, listCode);
            }
        }catch(Exception ex) {
            ex.printStackTrace();
        }
        
        return stocksQuoteResp;
    }
    
    public List<StockQuoteInfoResp> getFavoritesStockQuoteList(MarketID _marketID, List<String> listCode) {
        StocksQuoteResp stocksQuoteResp = getFavoritesStockQuote(_marketID, listCode);    
        
        // VN results pass through unchanged, including null on failure.
        if(Winvest.getInstance().isVnMarket(_marketID)){
            if(stocksQuoteResp == null){
                 return null;
            }else{
                return stocksQuoteResp.getQuotes();
            }
        }else{
            // Holds one placeholder per requested code, with only the market code and symbol set,
            // so the screen can list the favorites even without prices.
            List<StockQuoteInfoResp> listStockQuote = new ArrayList<StockQuoteInfoResp> ();
            List<StockQuoteInfoResp> listFavorites = new ArrayList<StockQuoteInfoResp> ();
            for(String code : listCode) {
                StockQuoteInfoResp stockqInfoResp = new StockQuoteInfoResp();
                stockqInfoResp.setMarketID(_marketID.getCode());
                stockqInfoResp.setSymbol(code);
                listFavorites.add(stockqInfoResp);
            }
            if(stocksQuoteResp != null 
                && WinvestServicesValidatorManager.isSuccessStatus(stocksQuoteResp)
                ){
                listStockQuote.addAll(stocksQuoteResp.getQuotes());
                 
            }else{
                // Also reached when the response is null, in which case the dialog message is
                // built from null.
                if(null != view) {
                    view.setReturnMessage(WinvestServicesValidatorManager.getDialogMessage(stocksQuoteResp));
                    
                }    
            }
            //没有行情时只返回收藏的股票代码
            if(listStockQuote.isEmpty()){
                // Example: codes A and B with a failed query return two placeholders. A successful
                // query returns the server's quotes instead, whatever their count or order.
                return listFavorites;
            }else{
                return listStockQuote;  
            }
            
        }
    }

    public StockAllHistoryResp getVNAllHistoris(String stockCode,String days){
        return marketService.getVNAllHistory(stockCode,days);
    }

    public LusoWatchlistAdjustTask getLusoWatchlistAdjustTask(MarketID _marketID, String stockCode, int flag) {
        return new LusoWatchlistAdjustTask(_marketID, stockCode, flag);
    }
    
    /**
     * As an inner class, its doInBackground uses the enclosing controller's marketService. Action
     * 1 removes the stock from the remote watchlist, 2 adds it, and any other value sends nothing.
     */
    public class LusoWatchlistAdjustTask extends AsyncTask<Object, ErrorMessage, Object> {
        
        private MarketID marketId;
        private String stockCode;
        private int action = 0;
        
        public LusoWatchlistAdjustTask(MarketID _marketID, String stockCode, int action){
            this.marketId = _marketID;
            this.stockCode = stockCode;
            this.action = action;
        }
        @Override
        protected Object doInBackground(Object... params) {
            // Stays "-1" when the stock is not in the server's list, which skips the removal call.
            String position = "-1";
            WatchListReq request = new WatchListReq();
            
            request.setStockCode(stockCode);
            request.setMarketCode(marketId.getCode());
            
            if(1 == action) {
                //查询服务器上的收藏列表，找到该股票的位置
                UIReqBaseModel req = new StockQuotesReq();
                req.setLanguage(WinvestPreferenceManager.getInstance().getLanguage());
                // Removal needs the server-side position, so the full favorites list is fetched
                // first and scanned by symbol.
                StocksQuoteResp resp = (StocksQuoteResp) ServletFactory.getInstance().newInstance("HKSMobileStockFavorite", req).execute();
                List<StockQuoteInfoResp> stockQuoteList = resp.getQuotes();
                if(stockQuoteList != null && !stockQuoteList.isEmpty()) {
                    //check exist or not
                    for(StockQuoteInfoResp stockQuote : stockQuoteList) {
                        // The loop has no break, so if the symbol appears more than once, the last
                        // match's position is used.
                        if(stockCode.equals(stockQuote.getSymbol())) {
                            position = stockQuote.getPosition();
                        }
                    }   
                }
                if(!"-1".equals(position)) {
                    request.setPostion(position);
                    marketService.adjustWatchList(1, request);
                }
            }
            if(2 == action) {
                marketService.adjustWatchList(2, request);
            }
            
            return null;
        }
        
    }
}
