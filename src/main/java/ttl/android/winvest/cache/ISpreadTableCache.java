package ttl.android.winvest.cache;

import java.math.BigDecimal;
import java.util.List;

import ttl.android.winvest.model.ui.order.SpreadePriceResp;

/**
 *
 *          Interface for table cache to get and set price.
 *
 */
public interface ISpreadTableCache
{
    // get a match price from cache
    public SpreadePriceResp getSpreadPriceBy(String tableCode, BigDecimal price, char tickType);

    // store new price table
    public void setNewSpreadPriceTo(String tableCode, List<SpreadePriceResp> listPrice);
}
