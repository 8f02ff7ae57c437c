/*
 * Holds the user, the domain, a class value, a ranking and a category for the top-rank request.
 * Each is an optional Simple XML element in the service namespace.
 */
package ttl.android.winvest.model.request.luso;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class StockTopRankReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = 7670790770406832315L;

	/** The uid. */
	@Element(name = "uid", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String UID;
	
	/** The Domain. */
	@Element(name = "domain", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String Domain;
	
	/**
	 * The field names here start with capitals, as in ClassValue. Only the annotation names, such
	 * as class and ranking, appear in the XML.
	 */
	@Element(name = "class", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String ClassValue;
	
	/**
	 * The ranking is a string sent as given. This class does not check its values.
	 */
	@Element(name = "ranking", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String Ranking;
	
	/**
	 * The category is sent only when set, because a null value leaves the element out.
	 */
	@Element(name = "category", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String Category;
	
	public String getClassValue() {
		return ClassValue;
	}

	/**
	 * The parameter classValue differs in case from the field ClassValue, so the assignment works
	 * without this. The same holds for the setters of Ranking, Category and Domain.
	 */
	public void setClassValue(String classValue) {
		ClassValue = classValue;
	}

	public String getRanking() {
		return Ranking;
	}

	public void setRanking(String ranking) {
		Ranking = ranking;
	}

	public String getCategory() {
		return Category;
	}

	public void setCategory(String category) {
		Category = category;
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

	public void setUID(String uID) {
		this.UID = uID;
	}


}
