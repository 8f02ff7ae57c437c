/*
 * Top level of a stock price response: Simple XML maps the LOOPROWS list inside a RESULTSET
 * element onto StockPriceLoopRow objects, one per row.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "RESULTSET",strict=false)
public class StockPirceResultSet implements Serializable {

	private static final long serialVersionUID = -322652185681147343L;

	/**
	 * Null, not empty, when LOOPROWS is absent, so callers must check for null before iterating.
	 */
	@ElementList(name = "LOOPROWS",required = false, type=StockPriceLoopRow.class)
	private  List<StockPriceLoopRow> mvStockPriceLoopRowList;
	
	
	public List<StockPriceLoopRow> getStockPriceLoopRowList(){
		return mvStockPriceLoopRowList;
	}
	
}
