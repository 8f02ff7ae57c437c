package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Chart request body. Language and symbol are both optional, and a null one is omitted from the
 * XML.
 */
public class AAStockChartReqCType extends BaseRequsetCType {
	private static final long serialVersionUID = 419230576893624425L;
	/**
	 * The name and namespace decide the wire format. The Java field name can change freely.
	 */
	@Element(name="language",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Language;
	@Element(name="symbol",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Symbol;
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
