package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Request body with broker, language, symbol, real, name and token. Every element is optional, and
 * a null field is left out of the XML.
 */
public class AAStockNewsReqCType extends BaseRequsetCType {
	private static final long serialVersionUID = -7948377516226129419L;
	@Element(name="broker",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Broker;
	@Element(name="language",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Language;
	@Element(name="symbol",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Symbol;
	/**
	 * This is passed as text, and the caller decides its string form.
	 */
	@Element(name="real",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Real;
	/**
	 * getName and setName refer to this "name" element, a request parameter, not a name for the
	 * request itself.
	 */
	@Element(name="name",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Name;
	/**
	 * The token is carried as a plain element in the body alongside the other parameters.
	 */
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
	 * 获取 name.
	 *
	 * @return Value name
	 */
	public String getName() {
		return Name;
	}
	/**
	 * 设置 name.
	 * @param name name to set
	 */
	public void setName(String name) {
		Name = name;
	}
	/**
	 * 获取 real.
	 *
	 * @return Value real
	 */
	public String getReal() {
		return Real;
	}
	/**
	 * 设置 real.
	 * @param real real to set
	 */
	public void setReal(String real) {
		Real = real;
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
