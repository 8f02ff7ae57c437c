package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Company Profile Request CType
 */
@Root(name="AACompanyProfileReq_CType", strict=false)
public class CompanyProfileReqCType extends BaseRequsetCType {
	
	private static final long serialVersionUID = 3189474833628437625L;
	
	/**
	 * The only element in AACompanyProfileReq_CType. It is optional, and strict=false ignores
	 * unmapped elements when reading.
	 */
	@Element(name="instrumentID",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	private String mvInstrumentID;
	
	/**
	 * set ID for request Company Profile rpt
	 * @param key
	 */
	public void setInstrumentID(String key){
		mvInstrumentID = key;
	}
	
	/**
	 * get ID for request Company Profile rpt
	 */
	public String getInstrumentID(){
		return mvInstrumentID;
	}


}
