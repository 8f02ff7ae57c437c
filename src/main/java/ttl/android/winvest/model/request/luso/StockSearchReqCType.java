/*
 * Holds a paged stock search request: the user, the domain, a page number and a page size, plus
 * the search criteria and search word. Each is an optional Simple XML element in the service
 * namespace, and null values are not written.
 */
package ttl.android.winvest.model.request.luso;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class StockSearchReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = -8486385511088399367L;

	/** The uid. */
	@Element(name = "uid", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String UID;
	
	/** The Domain. */
	@Element(name = "domain", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String domain;
	
	/** The page number. */
	@Element(name = "pageNumber", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String pageNumber;
	
	/** The page size. */
	@Element(name = "pageSize", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String pageSize;
	
	/**
	 * The criteria are a free string sent as given. This class defines no allowed values for them.
	 */
	@Element(name = "searchCriteria", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String searchCriteria;
	
	/**
	 * The search word is not trimmed, escaped or checked here. Simple XML escapes special XML
	 * characters when it writes the element.
	 */
	@Element(name = "searchWord", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String searchWord;
	
	
	public String getSearchWord() {
		return searchWord;
	}

	public void setSearchWord(String searchWord) {
		this.searchWord = searchWord;
	}

	public String getSearchCriteria() {
		return searchCriteria;
	}

	public void setSearchCriteria(String searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	/**
	 * The paging values are strings, so a value such as 1 or 20 is sent as text. No numeric check
	 * is done here.
	 */
	public String getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(String pageNumber) {
		this.pageNumber = pageNumber;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getUID() {
		return UID;
	}

	public void setUID(String uID) {
		this.UID = uID;
	}


}
