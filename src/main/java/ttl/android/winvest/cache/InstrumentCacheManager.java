/*
 * Caches instrument search results from the server so repeated lookups skip the network. It keeps
 * three separate stores: whole keyword search responses, instruments by exact code per market, and
 * a flat map of every instrument from the HA and HO markets, loaded in one go.
 * searchInstrumentBykeyword sends HKEX searches to the server and filters the flat map locally for
 * Vietnamese markets. The flat map is filled lazily on first use. The lookups by code and by
 * keyword each call the "HKSMobileStockSearch" servlet when the cache misses.
 */
package ttl.android.winvest.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.market.StockSearchInfoResp;
import ttl.android.winvest.model.ui.market.StockSearchResp;
import ttl.android.winvest.model.ui.request.GetInstrumentInfoReq;
import ttl.android.winvest.model.ui.request.StockSearchReq;
import ttl.android.winvest.model.ui.request.UIReqBaseModel;
import ttl.android.winvest.servlet.ServletFactory;

public class InstrumentCacheManager
{
    private static volatile InstrumentCacheManager instance = null;

    /**
     * Whole search responses keyed by the exact keyword string, so "abc" and "ABC" are cached
     * separately; guarded by locking this map itself.
     */
    private HashMap<String, StockSearchResp> keywordResults = new HashMap<String, StockSearchResp>();

    // VN Instrument
    private HashMap<String, StockSearchInfoResp> vnInstruments = new HashMap<String, StockSearchInfoResp>();

    /**
     * Per-market map from symbol to instrument, filled one symbol at a time by getInstrumentByCode
     * under the class lock.
     */
    private final HashMap<MarketID, HashMap<String, StockSearchInfoResp>> instrumentsByMarket = new HashMap<MarketID, HashMap<String, StockSearchInfoResp>>();

    InstrumentCacheManager()
    {
    }

    public static InstrumentCacheManager getInstance()
    {
        if (instance == null)
        {
            synchronized (InstrumentCacheManager.class)
            {
                if (instance == null)
                {
                    instance = new InstrumentCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Get instrument by Code
     * 
     * @param instrumentCode
     * @param marketId
     * @return the cached or newly loaded instrument, or null if not found
     */
    public StockSearchInfoResp getInstrumentByCode(String instrumentCode, MarketID marketId)
    {
        if (instrumentCode == null || marketId == null) return null;

        // The class lock is held across the server call, so concurrent lookups by code wait for
        // one another and the check-then-fill on instrumentsByMarket cannot interleave.
        synchronized (InstrumentCacheManager.class)
        {
            StockSearchInfoResp stockSearchInfoResp = null;
            if (instrumentsByMarket.containsKey(marketId) && instrumentsByMarket.get(marketId).containsKey(instrumentCode))
            {
                stockSearchInfoResp = instrumentsByMarket.get(marketId).get(instrumentCode);
            }
            else
            {
                // On a miss the code itself is sent as the search keyword; the market is not part
                // of the request and only selects which cache map receives the result.
                StockSearchReq stockSearchReq = new StockSearchReq();
                stockSearchReq.setInstrumentKeyword(instrumentCode);

                StockSearchResp stockSearchResp = ((StockSearchResp) ServletFactory.getInstance().newInstance(
                        "HKSMobileStockSearch", stockSearchReq).execute());

                if (stockSearchResp != null && stockSearchResp.getStockList() != null)
                {
                    if (!instrumentsByMarket.containsKey(marketId))
                    {
                        instrumentsByMarket.put(marketId, new HashMap<String, StockSearchInfoResp>());
                    }
                    // add to cache
                    for (StockSearchInfoResp result : stockSearchResp.getStockList())
                    {
                        // Only a result whose symbol equals the code exactly is kept; other
                        // matches are dropped, and if none match nothing is cached, so the same
                        // code queries the server again next time. Example: asking for "5" when
                        // the server returns "5" and "55" caches only "5".
                        if (instrumentCode.equals(result.getSymbol()))
                        {
                            instrumentsByMarket.get(marketId).put(result.getSymbol(), result);
                            stockSearchInfoResp = result;
                            break;
                        }
                    }
                }
            }
            return stockSearchInfoResp;
        }
    }

    /**
     * Load all instrument codes by keyword from server
     * 
     * @param keyword
     *            : the key to search
     * @return the search result, or null if none
     */
    public StockSearchResp getInstrumentCodesBykeyword(String keyword)
    {
        if (keyword == null) return null;

        // The lock is released before the server call, so two threads missing on the same keyword
        // can both fetch it; the later put replaces the earlier response.
        synchronized (keywordResults)
        {
            if (keywordResults.containsKey(keyword)) { return keywordResults.get(keyword); }
        }
        UIReqBaseModel stockSearchReq = new StockSearchReq();
        String keywordReq = keyword;
        ((StockSearchReq) stockSearchReq).setInstrumentKeyword(keywordReq);
        ((StockSearchReq) stockSearchReq).setLanguage(WinvestPreferenceManager.getInstance().getLanguage());

        // Unlike getInstrumentByCode, this request also carries the preferred language, so a
        // cached response stays in the language current at fetch time until clearInstrumentCache.
        StockSearchResp stockSearchResp = ((StockSearchResp) ServletFactory.getInstance().newInstance(
                "HKSMobileStockSearch", stockSearchReq).execute());

        // A null response, or one without a stock list, is not cached, so that keyword is tried on
        // the server again on the next call.
        if (stockSearchResp != null && stockSearchResp.getStockList() != null)
        {
            synchronized (keywordResults)
            {
                keywordResults.put(keywordReq, stockSearchResp);
            }

            return stockSearchResp;
        }
        return null;
    }

    /**
     * Load all VN instruments from server
     */
    public void downLoadAllVNInstruments()
    {
        try
        {
            // Runs only while the VN map is empty. If both server calls yield nothing, the map
            // stays empty and every later VN lookup tries the download again.
            if (!vnInstruments.isEmpty()) return;

            vnInstruments.clear();
            UIReqBaseModel uiRequest = new GetInstrumentInfoReq();
            ((GetInstrumentInfoReq) uiRequest).setMarketCode(MarketID.HA.getCode());

            // Load all HA Instruments
            StockSearchResp stockSearchResp = ((StockSearchResp) ServletFactory.getInstance().newInstance(
                    "HKSMobileGetAllInstrumentVN", uiRequest).execute());
            if (stockSearchResp != null && stockSearchResp.getStockList() != null)
            {
                for (final StockSearchInfoResp result : stockSearchResp.getStockList())
                {
                    // Where a symbol appears in both markets, the HA entry loaded first is kept
                    // and the HO one is skipped.
                    if (!vnInstruments.containsKey(result.getSymbol()))
                    {
                        vnInstruments.put(result.getSymbol(), result);
                    }
                }
            }

            ((GetInstrumentInfoReq) uiRequest).setMarketCode(MarketID.HO.getCode());

            // Load all HO instrument
            stockSearchResp = ((StockSearchResp) ServletFactory.getInstance().newInstance(
                    "HKSMobileGetAllInstrumentVN", uiRequest).execute());
            if (stockSearchResp != null && stockSearchResp.getStockList() != null)
            {
                for (final StockSearchInfoResp result : stockSearchResp.getStockList())
                {
                    if (!vnInstruments.containsKey(result.getSymbol()))
                    {
                        vnInstruments.put(result.getSymbol(), result);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Whatever was put before an exception is removed, so a later call loads again.
            vnInstruments.clear();
            ex.printStackTrace();
        }
    }

    /**
     * Get the VN instrument of the Code, loading all VN instruments first if needed
     * 
     * @param code
     *            : the key to search
     */
    public StockSearchInfoResp getVNInstrument(String code)
    {
        if (code == null) return null;

        StockSearchInfoResp stockSearchResps = null;

        // check if the vnInstruments is empty,load all instruments from server
        if (vnInstruments.isEmpty()) downLoadAllVNInstruments();

        if (vnInstruments.containsKey(code)) stockSearchResps = vnInstruments.get(code);

        return stockSearchResps;
    }

    /**
     * Load all VN instruments from server with data contain name of instrument
     * have the keyword
     */
    public StockSearchResp getVNInstrumentBykeyword(String keyword)
    {
        if (keyword == null) return null;

        StockSearchResp stockSearchResp = null;

        // check if the vnInstruments is empty,load all instruments from server
        if (vnInstruments.isEmpty()) downLoadAllVNInstruments();

        // get and fill VN instrument matching the keyword into stockSearchResps
        List<StockSearchInfoResp> searchInfoResps = new ArrayList<StockSearchInfoResp>();
        // Matching is a case-insensitive substring test on the default name, not the symbol; for
        // example "bank" matches "Asia Commercial Bank". Result order follows HashMap iteration,
        // so it is unspecified.
        String keywordLowerCase = keyword.toLowerCase();
        for (StockSearchInfoResp searchInfoResp : vnInstruments.values())
        {
            if (searchInfoResp.getDefaultName().toLowerCase().contains(keywordLowerCase))
            {
                searchInfoResps.add(searchInfoResp);
            }
        }
        // A response is always returned, with an empty list when nothing matches, whereas the HKEX
        // path returns null when it finds no results.
        stockSearchResp = new StockSearchResp();
        stockSearchResp.setStockList(searchInfoResps);

        return stockSearchResp;
    }

    /**
     * Markets other than HKEX and the VN markets recognised by Winvest get null; any exception
     * from either path is printed and also yields null.
     */
    public StockSearchResp searchInstrumentBykeyword(String keyword, MarketID marketId)
    {
        StockSearchResp result = null;
        try
        {
            if (MarketID.HKEX == marketId)
            {
                result = getInstrumentCodesBykeyword(keyword);
            }
            else if (Winvest.getInstance().isVnMarket(marketId))
            {
                result = getVNInstrumentBykeyword(keyword);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Clear the cache
     */
    public void clearInstrumentCache()
    {
        // Only the keyword results are cleared; instruments cached by code and the VN map are
        // kept.
        synchronized (keywordResults)
        {
            keywordResults.clear();
        }
    }
}
