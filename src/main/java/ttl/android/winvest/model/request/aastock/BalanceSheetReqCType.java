package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Balance Sheet Request CType
 */
@Root(name="AABalanceSheetReq_CType", strict=false)
public class BalanceSheetReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -812357491529081979L;
	
	/**
	 * This is written as the element "instrumentID" inside root AABalanceSheetReq_CType.
	 * strict=false lets reading skip any elements not mapped here.
	 */
	@Element(name="instrumentID",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	private String mvInstrumentID;
	
	/**
	 * set ID for request balance sheet rpt
	 * @param key
	 */
	public void setInstrumentID(String key){
		mvInstrumentID = key;
	}
	
	/**
	 * get ID for request balance sheet rpt
	 */
	public String getInstrumentID(){
		return mvInstrumentID;
	}

}
