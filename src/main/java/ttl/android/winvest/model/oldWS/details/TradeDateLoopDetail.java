/*
 * Lists the trade dates of one market, read by Simple XML from a LoopDetail element together with
 * that market's current trade date.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LoopDetail",strict=false)
public class TradeDateLoopDetail implements Serializable {
	private static final long serialVersionUID = 2263978917608673815L;

	/**
	 * The explicit null matches the default, so a missing MARKETID leaves the field null.
	 */
	@Element(name = "MARKETID",required = false)
	private String Market = null;
	
	@Element(name = "CURRENTTRADEDATE",required = false)
	private Date CurrentTradeDate;
	
	/**
	 * inline=true means the TRADEDATE elements sit directly under LoopDetail with no wrapping list
	 * element. Each one's text is converted by Simple's Date transform, and the list stays null
	 * when no TRADEDATE element appears.
	 */
	@ElementList(entry = "TRADEDATE", inline=true,required = false, type=Date.class)
	private List<Date> TradeDates;
	
	public String getMarket() {
		return Market;
	}

	public Date getCurrentTradeDate() {
		return CurrentTradeDate;
	}

	public List<Date> getTradeDates() {
		return TradeDates;
	}
}
