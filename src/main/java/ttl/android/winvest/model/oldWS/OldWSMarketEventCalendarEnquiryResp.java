/*
 * Reads market event rows from an ItradeWS reply and returns them through one getter.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.MarketEventRow;

@Root(name="ItradeWS", strict = false)
public class OldWSMarketEventCalendarEnquiryResp extends OldWSBaseModel{

	private static final long serialVersionUID = 1706361465140385904L;

	/**
	 * Inline, so rows sit directly under the root with no wrapping element; a reply with no rows
	 * leaves the list null.
	 */
	@ElementList(inline=true,name="LoopRowValue", type=MarketEventRow.class, required = false)
	private List<MarketEventRow> mvMarketEvents;
	


	/**
	 * @return the mvMarketEvents
	 */
	public List<MarketEventRow> getMarketEvents() {
		return mvMarketEvents;
	}
	

}
