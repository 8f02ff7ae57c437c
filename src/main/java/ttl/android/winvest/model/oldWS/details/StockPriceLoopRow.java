/*
 * Wraps one ROW of a stock price result, whose data is held as attributes on its single
 * LOOPROWVALUE child element.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ROW",strict=false)
public class StockPriceLoopRow implements Serializable {

	private static final long serialVersionUID = 6577021935239000803L;


	/**
	 * Null when the row has no LOOPROWVALUE child.
	 */
	@Element(name = "LOOPROWVALUE",required =false , type=StockPriceLoopRowValue.class)
	private StockPriceLoopRowValue mvStockPriceLoopRowValue;

	
	public StockPriceLoopRowValue getStockPriceLoopRowValue(){
		return mvStockPriceLoopRowValue;
	}
	
}
