package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Every element is optional and bound to the same namespace, so a null field is simply absent from
 * the XML. All values, flags included, travel as text that the caller formats.
 */
public class AAStockIndexReqCType extends BaseRequsetCType {
	private static final long serialVersionUID = -7948377516226129419L;
	@Element(name="broker",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Broker;
	@Element(name="language",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Language;
	@Element(name="encoding",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Encoding;
	@Element(name="symbol",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Symbol;
	/**
	 * The server reads the element name, not the field name. Renaming the field keeps the XML the
	 * same, but changing name= does not.
	 */
	@Element(name="format",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Format;
	/**
	 * This is sent as a string, not a boolean. Whatever text the caller sets goes out unchanged.
	 */
	@Element(name="real",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Real;
	@Element(name="errtype",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Errtype;	
	@Element(name="validationtype",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Validationtype;	
	
	/**
	 * Token and validationtype are separate optional elements. Setting one neither sets nor checks
	 * the other.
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
	 * 获取 format.
	 *
	 * @return Value format
	 */
	public String getFormat() {
		return Format;
	}
	/**
	 * 设置 format.
	 * @param format format to set
	 */
	public void setFormat(String format) {
		Format = format;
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
	 * 获取 errtype.
	 *
	 * @return Value errtype
	 */
	public String getErrtype() {
		return Errtype;
	}
	/**
	 * 设置 errtype.
	 * @param errtype errtype to set
	 */
	public void setErrtype(String errtype) {
		Errtype = errtype;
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
