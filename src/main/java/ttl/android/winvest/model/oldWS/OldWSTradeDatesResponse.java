/*
 * Maps an ItradeWS reply by collecting each LoopDetail child, which appears directly under the
 * root without a wrapper, into a list of TradeDateLoopDetail; the list is null when no such child
 * exists.
 */
package ttl.android.winvest.model.oldWS;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.TradeDateLoopDetail;

@Root(name="ItradeWS", strict = false)
public class OldWSTradeDatesResponse extends OldWSBaseModel {
	private static final long serialVersionUID = -326152801153215740L;
	
	@ElementList(inline = true, name = "LoopDetail", required = false, type = TradeDateLoopDetail.class) 
	private List<TradeDateLoopDetail> mvMarketTradeDates;

	public List<TradeDateLoopDetail> getMarketTradeDates() {
		return mvMarketTradeDates;
	}
}
