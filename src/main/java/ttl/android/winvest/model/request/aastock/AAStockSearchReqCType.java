package ttl.android.winvest.model.request.aastock;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

/**
 * Search request body holding a language and a keyword. Both are optional and omitted from the XML
 * when null.
 */
public class AAStockSearchReqCType extends BaseRequsetCType {
	private static final long serialVersionUID = -7948377516226129419L;
	@Element(name="language",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Language;
	@Element(name="keyword",required=false)
	@Namespace(reference="http://ws.itrade.com/")
	protected  String Keyword;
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
	 * 获取 keyword.
	 *
	 * @return Value keyword
	 */
	public String getKeyword() {
		return Keyword;
	}
	/**
	 * 设置 keyword.
	 * @param keyword keyword to set
	 */
	public void setKeyword(String keyword) {
		Keyword = keyword;
	}

}
