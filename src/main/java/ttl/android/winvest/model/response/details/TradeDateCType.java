/*
 * Maps one tradeDateList element to a single trade date held as java.sql.Date, a subclass of
 * java.util.Date. The element is optional, so a response row without it yields a null date, and
 * the setter lets code build rows directly.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;
import java.sql.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
    @Namespace(reference = "http://ws.itrade.com/"),
    @Namespace(prefix= "ns2", reference = "http://ws.itrade.com/")
 })
@Root(name="tradeDateList", strict=false)
public class TradeDateCType implements  Serializable { 
	private static final long serialVersionUID = -3967677162403741583L;

    @Element(required=false, name="tradeDate")
    @Namespace(reference = "http://ws.itrade.com/")
	protected Date TradeDate;
   
    public TradeDateCType() {
    }

	public Date getTradeDate() {
		return TradeDate;
	}

	public void setTradeDate(Date tradeDate) {
		this.TradeDate = tradeDate;
	} 
}
