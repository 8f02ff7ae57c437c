package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Request body for one item chosen by its id. All elements are optional and omitted from the XML
 * when null.
 */
public class AAStockNewDetailReqCType extends BaseRequsetCType {
	private static final long serialVersionUID = -7948377516226129419L;
	@Element(name="broker",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Broker;
	@Element(name="language",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Language;
	@Element(name="token",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Token;
	/**
	 * The Java field NewID is written as the element "id". The accessors follow the field name,
	 * while the XML uses the element name.
	 */
	@Element(name="id",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String NewID;
	
	/**
	 * 获取 newID.
	 *
	 * @return Value newID
	 */
	public String getNewID() {
		return NewID;
	}
	/**
	 * 设置 newID.
	 * @param newID newID to set
	 */
	public void setNewID(String newID) {
		NewID = newID;
	}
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
	 * 获取 language.
	 *
	 * @return Value language
	 */
	public String getLanguage() {
		return Language;
	}
	/**
	 * 设置 language.
	 * @param language language to set
	 */
	public void setLanguage(String language) {
		Language = language;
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
