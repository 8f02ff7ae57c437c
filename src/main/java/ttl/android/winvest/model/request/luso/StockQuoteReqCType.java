/*
 * Holds the parameters of a stock quote request: the user, the domain, the stock code and type,
 * four chart fields, a class value, a data level, a quote count and a use quota. Each value is a
 * string written by Simple XML as an optional element in the service namespace. Any field left
 * null is omitted from the XML, so callers set only what a given request needs.
 */
package ttl.android.winvest.model.request.luso;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class StockQuoteReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = -7251029801453566065L;

	/** The uid. */
	@Element(name = "uid", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String UID;
	
	/** The Domain. */
	@Element(name = "domain", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String domain;
	
	/** The stock code. */
	@Element(name = "code", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String code;
	
	/** The stock type. */
	@Element(name = "type", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String type;
	
	/** The stock chart1W. */
	@Element(name = "chart1W", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String chart1W;
	
	/** The stock chart2W. */
	@Element(name = "chart2W", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String chart2W;
	
	/** The stock chart1H. */
	@Element(name = "chart1H", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String chart1H;
	
	/** The stock chart2H. */
	@Element(name = "chart2H", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String chart2H;
	
	/**
	 * Named classValue because class is a Java keyword. The annotation maps it to the element
	 * called class.
	 */
	@Element(name = "class", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String classValue;
	
	/** The data level. */
	@Element(name = "datalevel", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String dataLevel;
	
	/** The quote count. */
	@Element(name = "quotecount", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String quotecCount;
	
	/** The use quota. */
	@Element(name = "usequota", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String useQuota;

	
	
	/**
	 * The code and type are sent as raw strings. Nothing here checks their format.
	 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getClassValue() {
		return classValue;
	}

	public void setClassValue(String classValue) {
		this.classValue = classValue;
	}

	/**
	 * The data level is passed through unparsed. Its allowed values are not defined in this class.
	 */
	public String getDataLevel() {
		return dataLevel;
	}

	public void setDataLevel(String dataLevel) {
		this.dataLevel = dataLevel;
	}

	/**
	 * The accessor and field are spelled quotecCount, while the element written is quotecount.
	 * Callers must use the quotecCount spelling.
	 */
	public String getQuotecCount() {
		return quotecCount;
	}

	public void setQuotecCount(String quotecCount) {
		this.quotecCount = quotecCount;
	}

	/**
	 * The use quota is serialized as the element usequota, the same name WatchListInfoReqCType
	 * uses.
	 */
	public String getUseQuota() {
		return useQuota;
	}

	public void setUseQuota(String useQuota) {
		this.useQuota = useQuota;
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

	public String getChart1H() {
		return chart1H;
	}

	/**
	 * The parameter chart1h differs in case from the field chart1H, so the assignment needs no
	 * this. The same pattern holds for the other chart setters.
	 */
	public void setChart1H(String chart1h) {
		chart1H = chart1h;
	}

	public String getChart1W() {
		return chart1W;
	}

	public void setChart1W(String chart1w) {
		chart1W = chart1w;
	}

	public String getChart2H() {
		return chart2H;
	}

	public void setChart2H(String chart2h) {
		chart2H = chart2h;
	}

	public String getChart2W() {
		return chart2W;
	}

	public void setChart2W(String chart2w) {
		chart2W = chart2w;
	}
	
	
}
