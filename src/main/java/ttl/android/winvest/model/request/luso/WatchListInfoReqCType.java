/*
 * Holds the user, the domain, a quote count and a use quota for the watch-list info request. Each
 * is an optional Simple XML element in the service namespace.
 */
package ttl.android.winvest.model.request.luso;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class WatchListInfoReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = 5725972896551780411L;

	/** The uid. */
	@Element(name = "uid", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String UID;
	
	/** The Domain. */
	@Element(name = "domain", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String Domain;
	
	/** The QuoteCount. */
	@Element(name = "quotecount", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String QuoteCount;
	
	/** The UseQuota. */
	@Element(name = "usequota", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String UseQuota;
	
	/**
	 * The element names quotecount and usequota match those in StockQuoteReqCType. Here, though,
	 * the field and accessor are spelled QuoteCount.
	 */
	public String getQuoteCount() {
		return QuoteCount;
	}

	public void setQuoteCount(String quoteCount) {
		QuoteCount = quoteCount;
	}

	public String getUseQuota() {
		return UseQuota;
	}

	/**
	 * The field UseQuota is capitalized while the parameter is not, so the plain assignment
	 * reaches the field.
	 */
	public void setUseQuota(String useQuota) {
		UseQuota = useQuota;
	}

	public String getDomain() {
		return Domain;
	}

	public void setDomain(String domain) {
		Domain = domain;
	}

	public String getUID() {
		return UID;
	}

	/**
	 * The parameter uID is stored in UID, which is written as the element uid.
	 */
	public void setUID(String uID) {
		this.UID = uID;
	}


}
