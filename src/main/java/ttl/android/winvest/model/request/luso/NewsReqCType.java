/*
 * Holds a paged request: the user, the domain, a page number and a page size. Each is an optional
 * Simple XML element in the service namespace.
 */
package ttl.android.winvest.model.request.luso;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class NewsReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = -482072405057673567L;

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
	 * The page values are held as strings and written exactly as given. Nothing here checks that
	 * they are numeric or positive, and a null page value is simply left out of the XML.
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

	/**
	 * The parameter uID is stored in the field UID, which is written as the element uid.
	 */
	public void setUID(String uID) {
		this.UID = uID;
	}
}
