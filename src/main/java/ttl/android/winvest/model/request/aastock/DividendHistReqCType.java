package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Dividend history Request CType
 */
@Root(name="AADividendHistReq_CType", strict=false)
public class DividendHistReqCType extends BaseRequsetCType {

	private static final long serialVersionUID = -9111300982008010390L;
	
	/**
	 * The single optional element of AADividendHistReq_CType. Changing name= here changes what the
	 * server receives.
	 */
	@Element(name="instrumentID",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	private String mvInstrumentID;
	
	/**
	 * set ID for request dividend history
	 * @param key
	 */
	public void setInstrumentID(String key){
		mvInstrumentID = key;
	}
	
	/**
	 * get ID for request dividend history
	 */
	public String getInstrumentID(){
		return mvInstrumentID;
	}

}
