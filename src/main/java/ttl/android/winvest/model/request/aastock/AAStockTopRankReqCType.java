package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Top-rank request body with eleven optional elements. A null field is left out of the XML, so
 * only the parameters the caller sets reach the server.
 */
public class AAStockTopRankReqCType extends BaseRequsetCType {
	/**
	 * Only Java serialization reads this number. If it changes, older serialized objects no longer
	 * load.
	 */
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
	/**
	 * Marketid and category are plain strings, and this class accepts any value, empty or null
	 * included.
	 */
	@Element(name="marketid",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Marketid;
	@Element(name="category",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Category;
	/**
	 * Max is a String, so a limit goes out as its text, for example 20 set as "20". Nothing here
	 * parses or bounds it.
	 */
	@Element(name="max",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Max;
	@Element(name="format",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Format;
	/**
	 * Real, format and errtype are passed through as text exactly as set.
	 */
	@Element(name="real",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Real;
	@Element(name="errtype",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Errtype;
	/**
	 * Validationtype and token are independent elements, and setting one leaves the other as it
	 * was.
	 */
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
	 * 获取 marketid.
	 *
	 * @return Value marketid
	 */
	public String getMarketid() {
		return Marketid;
	}
	/**
	 * 设置 marketid.
	 * @param marketid marketid to set
	 */
	public void setMarketid(String marketid) {
		Marketid = marketid;
	}
	/**
	 * 获取 category.
	 *
	 * @return Value category
	 */
	public String getCategory() {
		return Category;
	}
	/**
	 * 设置 category.
	 * @param category category to set
	 */
	public void setCategory(String category) {
		Category = category;
	}
	/**
	 * 获取 max.
	 *
	 * @return Value max
	 */
	public String getMax() {
		return Max;
	}
	/**
	 * 设置 max.
	 * @param max max to set
	 */
	public void setMax(String max) {
		Max = max;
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
