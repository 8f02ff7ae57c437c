package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Request body keyed by broker and userid. All five elements are optional, and a null one is
 * omitted from the XML.
 */
public class AAStockQuoteMeterReqCType extends BaseRequsetCType {
	/**
	 * This serialVersionUID is the same as the one in AAStockAHReqCType and AAStockSectorReqCType.
	 * The number only matters per class for Java serialization.
	 */
	private static final long serialVersionUID = -9127173972290124857L;
	@Element(name="broker",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Broker;
	@Element(name="userid",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Userid;
	/**
	 * This is a free-form string, and this class does not check it against any set of values.
	 */
	@Element(name="fieldtype",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Fieldtype;
	@Element(name="validationtype",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Validationtype;
	@Element(name="token",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Token;
	/**
	 * 获取 broker.
	 *
	 * @return Value broker
	 */
	public String getBroker() {
		return Broker;
	}
	/**
	 * 设置 broker.
	 * @param broker broker to set
	 */
	public void setBroker(String broker) {
		Broker = broker;
	}
	/**
	 * 获取 userid.
	 *
	 * @return Value userid
	 */
	public String getUserid() {
		return Userid;
	}
	/**
	 * 设置 userid.
	 * @param userid userid to set
	 */
	public void setUserid(String userid) {
		Userid = userid;
	}
	/**
	 * 获取 fieldtype.
	 *
	 * @return Value fieldtype
	 */
	public String getFieldtype() {
		return Fieldtype;
	}
	/**
	 * 设置 fieldtype.
	 * @param fieldtype fieldtype to set
	 */
	public void setFieldtype(String fieldtype) {
		Fieldtype = fieldtype;
	}
	/**
	 * 获取 validationtype.
	 *
	 * @return Value validationtype
	 */
	public String getValidationtype() {
		return Validationtype;
	}
	/**
	 * 设置 validationtype.
	 * @param validationtype validationtype to set
	 */
	public void setValidationtype(String validationtype) {
		Validationtype = validationtype;
	}
	/**
	 * 获取 token.
	 *
	 * @return Value token
	 */
	public String getToken() {
		return Token;
	}
	/**
	 * 设置 token.
	 * @param token token to set
	 */
	public void setToken(String token) {
		Token = token;
	}
	

}
