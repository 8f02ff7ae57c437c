/*
 * Maps an ItradeWS reply holding one optional RESULTSET element, parsed as a StockPirceResultSet;
 * the getter returns null when it is missing, and unmapped elements are ignored.
 */
package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.oldWS.details.StockPirceResultSet;

@Root(name="ItradeWS", strict=false)
public class OldWSStockPriceInfoResp extends OldWSBaseModel {

	private static final long serialVersionUID = 951642413131979441L;
	@Element(name="RESULTSET", required=false, type=StockPirceResultSet.class)
	private StockPirceResultSet mvStockPirceResultSet;

	public StockPirceResultSet getStockPirceResultset() {
		return mvStockPirceResultSet;
	}
}
