/*
 * Holds one market's trade-date data, filled by Simple XML from elements in the namespace it
 * declares. The deserializer writes the protected fields directly, and the getters and setters
 * expose them. getTradeDateList turns the wrapped TradeDateCType entries into plain Date values.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * With strict=false, elements that have no matching field are skipped and do not make
 * deserialization fail.
 */
@Root(name = "tradeDateInfoList", strict = false)
@NamespaceList({
    @Namespace(reference = "http://ws.itrade.com/"),
    @Namespace(prefix = "ns2", reference = "http://ws.itrade.com/")
})
public class TradeDateInfoCType  implements Serializable
{
    private static final long serialVersionUID = -3967677162403741583L;
    public TradeDateInfoCType()
    {
    }
    public String getMarketID()
    {
        return MarketID;
    }
    public void setMarketID(String marketID)
    {
        MarketID = marketID;
    }
    public Date getCurrentTradeDate()
    {
        return CurrentTradeDate;
    }
    public void setCurrentTradeDate(Date currentTradeDate)
    {
        CurrentTradeDate = currentTradeDate;
    }
    public Date getLastTradeDate()
    {
        return LastTradeDate;
    }
    public void setLastTradeDate(Date lastTradeDate)
    {
        LastTradeDate = lastTradeDate;
    }
    // Builds a new list on each call, so changes to the result never reach the field. A null field
    // gives an empty list. Each entry's getTradeDate result is added as it is, so a null date
    // shows up as a null element.
    public List<Date> getTradeDateList()
    {
        List <Date> list=new ArrayList<Date>();
        if (TradeDateList!=null)
        {
            for(TradeDateCType tradeDateCType :TradeDateList)
            {
                list.add(tradeDateCType.getTradeDate());
            }
        }
        return list;
    }
    public void setTradeDateList(List<TradeDateCType> tradeDateList)
    {
        TradeDateList = tradeDateList;
    }
    @Element(name = "marketID",required=false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected String MarketID;
    @Element(name = "currentTradeDate",required=false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected Date CurrentTradeDate;
    @Element(name = "lastTradeDate",required=false)
    @Namespace(reference = "http://ws.itrade.com/")
    protected Date LastTradeDate;
    // The list is inline, so its entries sit directly under the root element with no wrapping
    // element. Because required=false, the field stays null when no entries appear.
    @ElementList(name ="tradeDateList",inline=true,required=false,type = TradeDateCType.class)
    @Namespace(reference = "http://ws.itrade.com/")
    protected List<TradeDateCType> TradeDateList;
}
