/*
 * Holds news lists and portfolio instrument lists per account, each keyed by the account id that
 * Winvest reports as current at call time. The adjust methods store a list for the current account
 * and the get methods read it back. If the account changes between those calls, the read returns
 * the other account's entry. Nothing is fetched here; callers supply the lists.
 */
package ttl.android.winvest.cache;

import java.util.HashMap;
import java.util.List;

import ttl.android.winvest.Winvest;
import ttl.android.winvest.model.ui.admin.PortfolioInstrumentInfoResp;
import ttl.android.winvest.model.ui.market.StockNewLoopResp;

public class NewsCacheManager
{
    private static volatile NewsCacheManager instance = null;

    /**
     * The maps hold the caller's list references as passed, so later changes the caller makes to a
     * list show through the cache.
     */
    private HashMap<String, List<PortfolioInstrumentInfoResp>> portfolioInstruments = null;
    private HashMap<String, List<StockNewLoopResp>> portfolioNews = null;
    private HashMap<String, List<StockNewLoopResp>> favoriteNews = null;

    private NewsCacheManager()
    {
        portfolioInstruments = new HashMap<String, List<PortfolioInstrumentInfoResp>>();
        portfolioNews = new HashMap<String, List<StockNewLoopResp>>();
        favoriteNews = new HashMap<String, List<StockNewLoopResp>>();
    }

    public static NewsCacheManager getInstance()
    {
        if (instance == null)
        {
            // Creation locks on InstrumentCacheManager.class, so it shares a lock with
            // InstrumentCacheManager's own creation and with its getInstrumentByCode.
            synchronized (InstrumentCacheManager.class)
            {
                if (instance == null)
                {
                    instance = new NewsCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clear the cache
     */
    public void clearCache()
    {
        // Removes the entries of every account, not only the current one.
        if (portfolioInstruments != null)
        {
            portfolioInstruments.clear();
        }
        if (portfolioNews != null)
        {
            portfolioNews.clear();
        }
        if (favoriteNews != null)
        {
            favoriteNews.clear();
        }
    }

    public void adjustFavoriteInstrumentNews(List<StockNewLoopResp> favoriteNews)
    {
        final String currentAccId = Winvest.getInstance().getCurrentAccId();
        // A null or empty list is ignored, so the account keeps its previous entry rather than
        // being emptied; adjustPortfolioNews and adjustInstruments follow the same rule.
        if (favoriteNews != null && !favoriteNews.isEmpty())
        {
            if (this.favoriteNews.containsKey(currentAccId))
            {
                this.favoriteNews.remove(currentAccId);
                this.favoriteNews.put(currentAccId, favoriteNews);
            }
            else
            {
                this.favoriteNews.put(currentAccId, favoriteNews);
            }
        }
    }

    public void adjustPortfolioNews(List<StockNewLoopResp> instrumentNews)
    {
        final String currentAccId = Winvest.getInstance().getCurrentAccId();
        if (instrumentNews != null && !instrumentNews.isEmpty())
        {
            if (this.portfolioNews.containsKey(currentAccId))
            {
                this.portfolioNews.remove(currentAccId);
                this.portfolioNews.put(currentAccId, instrumentNews);
            }
            else
            {
                this.portfolioNews.put(currentAccId, instrumentNews);
            }
        }
    }

    public void adjustInstruments(List<PortfolioInstrumentInfoResp> instruments)
    {
        final String currentAccId = Winvest.getInstance().getCurrentAccId();
        if (instruments != null && !instruments.isEmpty())
        {
            if (this.portfolioInstruments.containsKey(currentAccId))
            {
                this.portfolioInstruments.remove(currentAccId);
                this.portfolioInstruments.put(currentAccId, instruments);
            }
            else
            {
                this.portfolioInstruments.put(currentAccId, instruments);
            }
        }
    }

    /**
     * Get the list of portfolio News for the current account
     */
    public List<StockNewLoopResp> getInstrumentNews()
    {
        final String currentAccId = Winvest.getInstance().getCurrentAccId();
        // Null means nothing was stored for the current account, which includes an account whose
        // updates were all empty.
        if (portfolioNews.containsKey(currentAccId)) { return portfolioNews.get(currentAccId); }
        return null;
    }

    /**
     * Get the list of favorite instruments News for the current account
     */
    public List<StockNewLoopResp> getFavoriteInstrumentNews()
    {
        final String currentAccId = Winvest.getInstance().getCurrentAccId();
        if (favoriteNews.containsKey(currentAccId)) { return favoriteNews.get(currentAccId); }
        return null;
    }

    public List<PortfolioInstrumentInfoResp> getPortfoliosInstruments()
    {
        final String currentAccId = Winvest.getInstance().getCurrentAccId();
        if (portfolioInstruments.containsKey(currentAccId)) { return portfolioInstruments
                .get(currentAccId); }
        return null;
    }

    /**
     * Clears favorite news for every account; clearPortfolioNews does the same for portfolio news,
     * and neither touches portfolio instruments.
     */
    public void clearFavoriteNews()
    {
        this.favoriteNews.clear();
    }

    public void clearPortfolioNews()
    {
        this.portfolioNews.clear();
    }
}
