package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Quote request body. Every element is optional, so fields left null, the client level included,
 * do not appear in the XML.
 */
public class AAStockQuoteReqCType extends BaseRequsetCType {
	private static final long serialVersionUID = -7948377516226129419L;
	@Element(name="broker",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Broker;
	/**
	 * The accessors below are not in field order. Each one reads or writes only its own field.
	 */
	@Element(name="userid",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Userid;
	@Element(name="language",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Language;
	@Element(name="symbol",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Symbol;
	@Element(name="real",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Real;
	@Element(name="token",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Token;
	
	/**
	 * The field DataFeedClientLevel is written under the short element name "QL", which is what
	 * the server matches on. Renaming the field is harmless, but changing the name attribute is
	 * not.
	 */
	@Element(name="QL",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String DataFeedClientLevel;
	
	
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
	 * 获取 dataFeedClientLevel.
	 *
	 * @return Value dataFeedClientLevel
	 */
	public String getDataFeedClientLevel() {
		return DataFeedClientLevel;
	}
	/**
	 * 设置 dataFeedClientLevel.
	 * @param dataFeedClientLevel dataFeedClientLevel to set
	 */
	public void setDataFeedClientLevel(String dataFeedClientLevel) {
		DataFeedClientLevel = dataFeedClientLevel;
	}
	

	

}
