/*
 * Caches spread tables, each a list of price bands keyed by table code, along with the table code
 * to use for each market. Callers resolve a code with getSpeedPriceTableCode, then find the band
 * containing a price. getSpreadPriceBy loads a missing table synchronously. getSpreadPrice returns
 * null on a miss and loads the table on a background thread for later calls. Every store uses
 * putIfAbsent, so the first table or code stored for a key stays until clearCache.
 */
package ttl.android.winvest.cache;

import android.os.Handler;
import android.os.Message;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ttl.android.utility.Logr;
import ttl.android.utility.Utils;
import ttl.android.winvest.WinvestServicesValidatorManager;
import ttl.android.winvest.model.enums.MarketID;
import ttl.android.winvest.model.ui.order.SpreadTableCodeEnquiryResp;
import ttl.android.winvest.model.ui.order.SpreadTabletResp;
import ttl.android.winvest.model.ui.order.SpreadePriceResp;
import ttl.android.winvest.notification.IMessage;
import ttl.android.winvest.notification.INotifiable;
import ttl.android.winvest.notification.MessageType;
import ttl.android.winvest.service.order.OrderService;

public class SpreadPriceCacheManager implements INotifiable<Boolean>, ISpreadTableCache
{

    private static volatile SpreadPriceCacheManager instance = null;

    private OrderService orderService = new OrderService();

    /**
     * Table code to its price bands; ConcurrentHashMap lets the background load in getSpreadPrice
     * write while other threads read.
     */
    private ConcurrentHashMap<String, List<SpreadePriceResp>> spreadPriceTables = new ConcurrentHashMap<String, List<SpreadePriceResp>>();

    private ConcurrentHashMap<String, String> tableCodeByMarket = new ConcurrentHashMap<String, String>();

    // default spread table code.
    public static final String DEFAULT_SPREADTABLE_CODE = "1";

    SpreadPriceCacheManager()
    {
    }

    public static SpreadPriceCacheManager getInstance()
    {
        if (instance == null)
        {
            synchronized (SpreadPriceCacheManager.class)
            {
                if (instance == null)
                {
                    instance = new SpreadPriceCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clear all cached spread tables and table codes.
     * 
     */
    public void clearCache()
    {
        if (spreadPriceTables != null)
        {
            spreadPriceTables.clear();
        }
        if (tableCodeByMarket != null)
        {
            tableCodeByMarket.clear();
        }
    }

    /**
     * Download All spread table from server.
     * 
     */
    public void downLoadAllSpreadTable()
    {
        try
        {
            // Skipped when any table is cached, including one added singly by getSpreadPrice or
            // getSpreadPriceBy, so after that the bulk load adds nothing.
            if (spreadPriceTables != null && !spreadPriceTables.isEmpty()) return;

            // The returned list is split by each band's own table code: bands coded "1", "1", "2"
            // become two tables, of two bands and one band, in server order.
            SpreadTabletResp resp = orderService.getSpreadPriceTableBy("");
            if (WinvestServicesValidatorManager.isSuccessStatus(resp))
            {

                List<SpreadePriceResp> list = resp.getSpreadPriceList();
                if (list != null && !list.isEmpty())
                {
                    for (SpreadePriceResp price : list)
                    {
                        String sTableCode = price.getSpreadTableCode();
                        if (spreadPriceTables.containsKey(sTableCode))
                        {
                            spreadPriceTables.get(sTableCode).add(price);
                        }
                        else
                        {
                            List<SpreadePriceResp> newList = new ArrayList<SpreadePriceResp>();
                            newList.add(price);
                            spreadPriceTables.putIfAbsent(sTableCode, newList);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public SpreadePriceResp getSpreadPrice(final String tableCode, final BigDecimal price)
    {
        SpreadePriceResp spreadePriceResp = null;
        if (Utils.isNullOrEmpty(tableCode)) return null;
        if (spreadPriceTables.containsKey(tableCode))
        {
            List<SpreadePriceResp> list = spreadPriceTables.get(tableCode);
            for (SpreadePriceResp spreadePrice : list)
            {
                // A band matches when fromPrice <= price < toPrice; the first match in list order
                // wins, and a price at or above every toPrice gives null.
                if (price.compareTo(spreadePrice.getFromPrice()) >= 0 && price.compareTo(spreadePrice.getToPrice()) < 0)
                {
                    spreadePriceResp = spreadePrice;
                    break;
                }
            }
        }
        else
        {
            // get more from server
            final Handler handler = new Handler()
            {
                @Override
                public final void handleMessage(Message msg)
                {
                    // catch message that send from thread
                    SpreadTabletResp resp = (SpreadTabletResp) msg.obj;
                    if (WinvestServicesValidatorManager.isSuccessStatus(resp))
                    {
                        List<SpreadePriceResp> list = resp.getSpreadPriceList();
                        if (list != null && !list.isEmpty())
                        {
                            // putIfAbsent keeps a table stored meanwhile by another path; repeated
                            // misses before a load finishes each start their own thread.
                            spreadPriceTables.putIfAbsent(tableCode, list);
                        }
                    }
                }
            };
            new Thread()
            {
                @Override
                public final void run()
                {
                    SpreadTabletResp resp = orderService.getSpreadPriceTableBy(tableCode);
                    Message msg = handler.obtainMessage(0, resp);
                    handler.sendMessage(msg);
                }
            }.start();
        }
        return spreadePriceResp;
    }

    public String getSpeedPriceTableCode(MarketID marketID, String accountId)
    {
        // Falls back to DEFAULT_SPREADTABLE_CODE "1" when the server call fails or returns no
        // code; the fallback is not cached, so the next call asks again.
        String result = DEFAULT_SPREADTABLE_CODE;
        if (!tableCodeByMarket.containsKey(marketID.getCode()))
        {
            SpreadTableCodeEnquiryResp resp = orderService.getSpreadTableCodeBy(accountId, marketID);
            if (WinvestServicesValidatorManager.isSuccessStatus(resp) && resp.getSpreadTableCode() != null)
            {
                // add code to cache
                setSpeedPriceTableCode(marketID.getCode(), resp.getSpreadTableCode());
                result = resp.getSpreadTableCode();
            }
        }
        else
        {
            result = tableCodeByMarket.get(marketID.getCode());
        }
        return result;
    }

    public void setSpeedPriceTableCode(String marketCode, String speedPriceTableCode)
    {
        if (marketCode == null || speedPriceTableCode == null) return;
        // The first code stored for a market wins; a different later code is ignored until
        // clearCache.
        tableCodeByMarket.putIfAbsent(marketCode, speedPriceTableCode);
    }

    @Override
    public SpreadePriceResp getSpreadPriceBy(String tableCode, BigDecimal price, char tickType)
    {
        SpreadePriceResp resultPrice = null;
        if (tableCode == null || price == null) return null;

        // Loads a missing table synchronously; a response without a list leaves the table absent,
        // and the method then returns null.
        if (!spreadPriceTables.containsKey(tableCode))
        {
            final SpreadTabletResp spreadTabletResp = orderService.getSpreadPriceTableBy(tableCode);
            if (spreadTabletResp != null)
            {
                final List<SpreadePriceResp> list = spreadTabletResp.getSpreadPriceList();
                setNewSpreadPriceTo(tableCode, list);
            }
        }
        // 'C' and 'N' match bands with fromPrice <= price < toPrice, and 'L' matches bands with
        // fromPrice < price <= toPrice. Example: with bands 0.01–0.25 and 0.25–0.50, a price of
        // 0.25 gives the second band for 'C' and the first for 'L'. Any other tickType returns
        // null.
        switch (tickType)
        {
            case 'C':
                if (spreadPriceTables.containsKey(tableCode))
                {
                    List<SpreadePriceResp> list = spreadPriceTables.get(tableCode);
                    for (SpreadePriceResp spreadePrice : list)
                    {
                        if (price.compareTo(spreadePrice.getFromPrice()) >= 0
                                && price.compareTo(spreadePrice.getToPrice()) < 0)
                        {
                            resultPrice = spreadePrice;
                            break;
                        }
                    }
                }
                break;
            case 'L':
                if (spreadPriceTables.containsKey(tableCode))
                {
                    List<SpreadePriceResp> list = spreadPriceTables.get(tableCode);
                    for (SpreadePriceResp spreadePrice : list)
                    {
                        if (price.compareTo(spreadePrice.getFromPrice()) > 0
                                && price.compareTo(spreadePrice.getToPrice()) <= 0)
                        {
                            resultPrice = spreadePrice;
                            break;
                        }
                    }
                }
                break;
            case 'N':
                if (spreadPriceTables.containsKey(tableCode))
                {
                    List<SpreadePriceResp> list = spreadPriceTables.get(tableCode);
                    for (SpreadePriceResp spreadePrice : list)
                    {
                        if (price.compareTo(spreadePrice.getFromPrice()) >= 0
                                && price.compareTo(spreadePrice.getToPrice()) < 0)
                        {
                            resultPrice = spreadePrice;
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }

        return resultPrice;
    }

    @Override
    public void setNewSpreadPriceTo(String tableCode, List<SpreadePriceResp> listPrice)
    {
        if (listPrice == null || tableCode == null) return;

        // An existing table for the same code is never replaced; a null list or code is ignored.
        spreadPriceTables.putIfAbsent(tableCode, listPrice);
    }

    @Override
    public void setMessage(IMessage<Boolean> message)
    {

        // Acts only on a TOPIC_LOGIN message whose Boolean payload is true; when the default table
        // is absent it only logs and loads nothing.
        if (message.getMessageType() == MessageType.TOPIC_LOGIN && message.getMessageObject())
        {
            if (!spreadPriceTables.containsKey(DEFAULT_SPREADTABLE_CODE))
            {
                Logr.d(getClass().toString(), "get Spread Table");
            }
        }
    }

}
