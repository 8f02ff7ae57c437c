package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Cash Flow Request Ctype
 */
@Root(name="AACashFlowReq_CType", strict=false)
public class CashFlowReqCType extends BaseRequsetCType{
	
	private static final long serialVersionUID = -510931220896038473L;
	
	/**
	 * This is written as "instrumentID" under root AACashFlowReq_CType. It is optional, so a null
	 * ID is left out of the XML.
	 */
	@Element(name="instrumentID",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	private String mvInstrumentID;
	
	/**
	 * set ID for request Cash Flow rpt
	 * @param key
	 */
	public void setInstrumentID(String key){
		mvInstrumentID = key;
	}
	
	/**
	 * get ID for request Cash Flow rpt
	 */
	public String getInstrumentID(){
		return mvInstrumentID;
	}

}
