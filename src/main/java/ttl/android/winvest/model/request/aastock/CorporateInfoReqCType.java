package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Corporate Info Request CType
 */
@Root(name="AACorporateInfoReq_CType", strict=false)
public class CorporateInfoReqCType extends BaseRequsetCType{

	private static final long serialVersionUID = 4471452213731100767L;
	
	/**
	 * This is written as "instrumentID" under root AACorporateInfoReq_CType. A null value drops
	 * the element rather than sending it empty.
	 */
	@Element(name="instrumentID",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	private String mvInstrumentID;
	
	/**
	 * set ID for request Corporate Info rpt
	 * @param key
	 */
	public void setInstrumentID(String key){
		mvInstrumentID = key;
	}
	
	/**
	 * get ID for request Corporate Info rpt
	 */
	public String getInstrumentID(){
		return mvInstrumentID;
	}
}
