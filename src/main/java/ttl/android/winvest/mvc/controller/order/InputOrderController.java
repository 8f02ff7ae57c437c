/*
 * Drives the order-entry screen by extending the market quote controller and pushing results into
 * an InputOrderView. Instrument details and favorite toggles are started on the background task
 * manager and hand their results to the view's runUI, so the view setters run there. Buying power
 * and tradable quantity are fetched on the caller's thread. Favorites live in the RuntimeData
 * singleton, and the view's add-favorite flag is set to match whether the stock is in them. When
 * the configured market data name matches, a favorite change is also sent to the remote watchlist
 * through the inherited task.
 */
package ttl.android.winvest.mvc.controller.order;

import java.math.BigDecimal;
import java.util.List;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestBackgroundTaskManager;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.cache.RuntimeData;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.enums.ResponseStatus;
import ttl.android.winvest.model.ui.admin.BuyingPowerEnquiryResp;
import ttl.android.winvest.model.ui.admin.PortfolioEnquiryResp;
import ttl.android.winvest.model.ui.admin.PortfolioInstrumentInfoResp;
import ttl.android.winvest.model.ui.market.InstrumentInfoResp;
import ttl.android.winvest.model.ui.market.StockAutoLoopResp;
import ttl.android.winvest.model.ui.market.StockAutoResp;
import ttl.android.winvest.model.ui.market.StockQuoteResp;
import ttl.android.winvest.model.ui.request.StockQuoteReq;
import ttl.android.winvest.model.ui.sys.DialogMessage;
import ttl.android.winvest.mvc.controller.market.MarketQuoteController;
import ttl.android.winvest.mvc.view.order.InputOrderView;

public class InputOrderController extends MarketQuoteController{

    private InputOrderView orderView;
    
    public InputOrderController(InputOrderView orderView){
        // Passing the view up lets the inherited quote methods show their error dialogs on this
        // screen.
        super(orderView);
        this.orderView = orderView;
    }

    /**
     * Wraps the inherited quote call with a log line; that call already catches its own
     * exceptions, so this mostly returns its result unchanged.
     */
    public StockQuoteResp getStockQuoteResponse(StockQuoteReq stockQuoteReq) {
    	 StockQuoteResp response = null;
         try {
        	response = getMarketStockQuote(stockQuoteReq);
         }catch(Exception ex) {
        	Logr.e("*************getStockQuoteResponse**********");
             ex.printStackTrace();
         }
        return response;
    }

    public List<StockAutoLoopResp> getStockAutoComplete(MarketID marketID, String instrumentID) {
        List<StockAutoLoopResp> list = null;
        try {
            StockAutoResp response = getStockAutos(marketID, instrumentID);
            // Null when the lookup failed or threw, because the inherited call returns null in
            // both cases.
            list = response != null ? response.getStockAutoList():null;
        }catch(Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }
    
    public void getInstrumentBy(final MarketID marketId,final String instrumentCode){
        WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {

            @Override
            public void run() {
                try {
                    // Runs off the UI thread with the session check on; the view is only touched
                    // inside the posted runnable.
                    final InstrumentInfoResp instrumentInfo = getInstrumentInfo(marketId, instrumentCode, true);

                    orderView.runUI(new Runnable() {

                        @Override
                        public void run() {
                            MarketID _marketId=marketId;
                            if(WinvestServicesValidatorManager.isSuccessStatus(instrumentInfo)){
                                // The server's market ID replaces the requested one when present,
                                // and that ID is also used for the favorites check below. The
                                // view's market is changed only for VN markets, tested with the
                                // requested ID.
                                _marketId=(instrumentInfo.getMarketID()!=null?instrumentInfo.getMarketID():_marketId);
                                
                                if(Winvest.getInstance().isVnMarket(marketId)){
                                    orderView.setMarketID(_marketId);
                                }
                                
                                orderView.setCurrencyCode(instrumentInfo.getCurrencyID());
                                orderView.setSpreadTableCode(instrumentInfo.getSpreadTableCode());

                                orderView.setLotSize(instrumentInfo.getLotSize());

                                String instrumentShortName = null;
                                // Uses the Chinese short name for either Chinese locale and the
                                // plain short name otherwise. The trimmed name also builds the
                                // header, so code ABC with name Foo gives "ABC Foo".
                                if(preferenceManager.getLanguage() == Language.zh_CN 
                                        || preferenceManager.getLanguage() == Language.zh_TW) {
                                    instrumentShortName = instrumentInfo.getChineseShortName();
                                }else {
                                    instrumentShortName = instrumentInfo.getShortName();
                                }
                                orderView.setInstrumentShortName(Utils.trim(instrumentShortName));
                                
                                orderView.setHeaderText(instrumentCode+ " "+ Utils.trim(instrumentShortName));
                                orderView.setInstrumentCode(instrumentCode);
                            }else{
                                // Clearing the code marks the screen as having no valid instrument
                                // before the error dialog shows.
                                orderView.setInstrumentCode("");
                                DialogMessage message = WinvestServicesValidatorManager.getDialogMessage(instrumentInfo);
                                orderView.setReturnMessage(message);
                            }
                                                        
                            // Runs on both paths, so the favorite toggle is refreshed even when
                            // the lookup failed; in that case the requested market is used.
                            if(RuntimeData.getInstance().containsFavorite(_marketId, instrumentCode)){
                                orderView.setIsAddFavoriteEnable(true);
                            }else{
                                orderView.setIsAddFavoriteEnable(false);
                            }
                        }
                    });
                } catch (Exception e) {
                    Logr.e(Thread.currentThread().getName(), e.toString());
                }
            }
        });
    }

    /**
     * Returns zero when the enquiry fails, so a zero result cannot be told apart from a failure.
     * On success the value is the T+X buying power from the response.
     */
    public BigDecimal getBuyingPower(String instrumentCode) {
        BigDecimal buyingPower = BigDecimal.ZERO;
        
        Language language = preferenceManager.getLanguage();
        BuyingPowerEnquiryResp buyingPowerResp = orderService.getBuyingPower(instrumentCode, language);
        if(WinvestServicesValidatorManager.isSuccessStatus(buyingPowerResp)) {
            buyingPower = buyingPowerResp.getTPlusXBuyingPower();
        }
        return buyingPower;
    }

    /**
     * 根据代码和市场代码，查询用户在这个股票上的可用数量
     * @param marketCode
     * @param stockCode
     * @return
     */
    public long getAvailableQty(MarketID marketCode, String stockCode) {
        PortfolioEnquiryResp portfolioResp;
        Language language = preferenceManager.getLanguage();
        
        // The query is for one instrument, but the returned list may still hold several rows.
        portfolioResp = orderService.getPortfolioEnquiryByInstrument(language, marketCode.getCode(), stockCode);
        long availableQty = 0;
        if(WinvestServicesValidatorManager.isSuccessStatus(portfolioResp)) {
           List<PortfolioInstrumentInfoResp> list =  portfolioResp.getInstrumentInfoList();
           if(list != null ) {
               Number f = BigDecimal.ZERO;
               // Each row overwrites f, so the result is the last row's tradable quantity; an
               // empty list leaves zero.
               for(PortfolioInstrumentInfoResp portInfo : list) {
                   f = portInfo.getTradableQty();
               }
               // longValue drops any fraction, so a quantity of 1500.7 becomes 1500.
               availableQty = f.longValue();  
           }
        }
        return availableQty;
    }
    
    public void addCurrentStockToFavorite(final MarketID marketId, final String instrumentCode) {
        // The work is posted to the UI thread at once, so the RuntimeData reads and writes and the
        // dialogs all happen there.
        WinvestBackgroundTaskManager.getInstance().runTask(new Runnable() {

            @Override
            public void run() {
                try {
                    orderView.runUI(new Runnable() {

                        @Override
                        public void run() {
                            // An empty code turns the toggle off and skips both the local change
                            // and the remote sync.
                            if(Utils.isNullOrEmpty(instrumentCode)) {
                                orderView.setIsAddFavoriteEnable(false);
                                return;
                            }
                            int action = 0; // 0,nothing changed; 1=remove stock; 2=add stock.
                            if(RuntimeData.getInstance().containsFavorite(marketId, instrumentCode)){
                                RuntimeData.getInstance().removeFavoriteInstrument(marketId, instrumentCode);
                                orderView.setIsAddFavoriteEnable(false);
                                action = 1;
                            }else{
                                // Saves the whole list with the new code appended. A failed save
                                // leaves action at 0, so the remote sync below sends nothing.
                                List<String> favoriteCodes = RuntimeData.getInstance().getFavoriteInstrumentCodes(marketId);
                                favoriteCodes.add(instrumentCode);
                                boolean flag = RuntimeData.getInstance().saveFavoriteInstrumentList(marketId, favoriteCodes);
                                
                                if(!flag) {
                                    orderView.setIsAddFavoriteEnable(false);
                                    String message = languageManager.getLabel("MARKETDATA005");
                                    orderView.setReturnMessage(new DialogMessage(ResponseStatus.Error, null, message));
                                }else{ 
                                    String message = languageManager.getLabel("MARKETDATA004");
                                    orderView.setIsAddFavoriteEnable(true);
                                    orderView.setReturnMessage(new DialogMessage(ResponseStatus.Success, null, message));
                                    action = 2;
                                }
                            }
                            // sync the favorite change to the Luso server
                            if(Winvest.getInstance().getMarketDataInfo().getMarketDataName().equalsIgnoreCase("Luso")){
                                // Started from the UI thread. An action of 0 also starts the task,
                                // but its background step then makes no call.
                                new LusoWatchlistAdjustTask(marketId, instrumentCode, action).execute();
                            }
                        }
                    });
                } catch (Exception e) {
                    Logr.e(Thread.currentThread().getName(), e.toString());
                }
            }
        });
    }

}
