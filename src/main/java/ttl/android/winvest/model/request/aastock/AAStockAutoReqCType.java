package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Request body with only a symbol and a language. Both are optional, so either may stay null and
 * is then absent from the XML.
 */
public class AAStockAutoReqCType extends BaseRequsetCType {
	private static final long serialVersionUID = -7948377516226129419L;
	/**
	 * This element is lowercase "symbol", unlike the capitalized one in AAStockAHReqCType.
	 */
	@Element(name="symbol",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Symbol;
	@Element(name="language",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Language;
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
	

	

}
