package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Logout request body. Its fields are private and only settable, and they are read solely by the
 * XML serializer.
 */
public class AAStockLogoutReqCType extends BaseRequsetCType {
	private static final long serialVersionUID = -7948377516226129419L;
	@Element(name="broker",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	private  String Broker;
	/**
	 * The element name keeps the underscore, matching the setter setUname_type.
	 */
	@Element(name="uname_type",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	private  String Uname_type;
	@Element(name="userid",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	private  String Userid;
	/**
	 * 设置 broker.
	 * @param broker broker to set
	 */
	public void setBroker(String broker) {
		Broker = broker;
	}
	/**
	 * 设置 userid.
	 * @param userid userid to set
	 */
	public void setUserid(String userid) {
		Userid = userid;
	}
	/**
	 * 设置 uname_type.
	 * @param uname_type uname_type to set
	 */
	public void setUname_type(String uname_type) {
		Uname_type = uname_type;
	}
	

}
