package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Request body written as XML. Every element is optional, so a field left null is left out of the
 * message instead of being sent empty.
 */
public class AAStockAHReqCType extends BaseRequsetCType {
	/**
	 * Only Java serialization reads this number. Changing it makes instances serialized under the
	 * old value unreadable.
	 */
	private static final long serialVersionUID = -9127173972290124857L;
	@Element(name="broker",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Broker;
	/**
	 * The element name keeps a capital S while the others here are lowercase. XML names are
	 * case-sensitive, so the server sees exactly this spelling.
	 */
	@Element(name="Symbol",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Symbol;
	@Element(name="encoding",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Encoding;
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
	 * 获取 symbol.
	 *
	 * @return Value symbol
	 */
	public String getSymbol() {
		return Symbol;
	}
	/**
	 * 设置 symbol.
	 * @param symbol symbol to set
	 */
	public void setSymbol(String symbol) {
		Symbol = symbol;
	}
	/**
	 * 获取 encoding.
	 *
	 * @return Value encoding
	 */
	public String getEncoding() {
		return Encoding;
	}
	/**
	 * 设置 encoding.
	 * @param encoding encoding to set
	 */
	public void setEncoding(String encoding) {
		Encoding = encoding;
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
