package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Sector request body with ten optional elements. Any field left null is left out of the XML, and
 * all values, sort and order included, go as text.
 */
public class AAStockSectorReqCType extends BaseRequsetCType {
	/**
	 * Only Java serialization reads this number. Changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = -9127173972290124857L;
	@Element(name="broker",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Broker;
	/**
	 * IndustrySymbol and Symbol are separate elements, both capitalized in the XML, and element
	 * names are case-sensitive.
	 */
	@Element(name="IndustrySymbol",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String IndustrySymbol;
	/**
	 * Setting Symbol leaves IndustrySymbol untouched, and the reverse is also true, so either may
	 * be sent alone.
	 */
	@Element(name="Symbol",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Symbol;
	@Element(name="order",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Order;
	@Element(name="sort",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Sort;	
	@Element(name="Showlist",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Showlist;	

	/**
	 * Encoding is sent as a text value set by the caller, and this class does not validate it.
	 */
	@Element(name="encoding",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Encoding;
	@Element(name="validationtype",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Validationtype;
	/**
	 * Token and validationtype travel as separate optional elements, and neither setter touches
	 * the other.
	 */
	@Element(name="token",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Token;
	@Element(name="language",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Language;
	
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
	 * 获取 Symbol.
	 *
	 * @return Value Symbol
	 */
	public String getSymbol() {
		return Symbol;
	}
	/**
	 * 设置 Symbol.
	 * @param symbol Symbol to set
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
	 * 获取 industrySymbol.
	 *
	 * @return Value industrySymbol
	 */
	public String getIndustrySymbol() {
		return IndustrySymbol;
	}
	/**
	 * 设置 industrySymbol.
	 * @param industrySymbol industrySymbol to set
	 */
	public void setIndustrySymbol(String industrySymbol) {
		IndustrySymbol = industrySymbol;
	}
	/**
	 * 获取 sort.
	 *
	 * @return Value sort
	 */
	public String getSort() {
		return Sort;
	}
	/**
	 * 设置 sort.
	 * @param sort sort to set
	 */
	public void setSort(String sort) {
		Sort = sort;
	}
	/**
	 * 获取 showlist.
	 *
	 * @return Value showlist
	 */
	public String getShowlist() {
		return Showlist;
	}
	/**
	 * 设置 showlist.
	 * @param showlist showlist to set
	 */
	public void setShowlist(String showlist) {
		Showlist = showlist;
	}
	/**
	 * 获取 order.
	 *
	 * @return Value order
	 */
	public String getOrder() {
		return Order;
	}
	/**
	 * 设置 order.
	 * @param order order to set
	 */
	public void setOrder(String order) {
		Order = order;
	}
	


}
