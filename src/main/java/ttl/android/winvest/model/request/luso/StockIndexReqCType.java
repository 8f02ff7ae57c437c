/*
 * Holds the user, the domain and a class value for the stock index request. Each is an optional
 * Simple XML element in the service namespace.
 */
package ttl.android.winvest.model.request.luso;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class StockIndexReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = -8300065786546703811L;

	/** The uid. */
	@Element(name = "uid", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String uID;
	
	/** The Domain. */
	@Element(name = "domain", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String domain;
	
	/**
	 * Named classValue because class is reserved in Java. The annotation keeps the element name
	 * class on the wire.
	 */
	@Element(name = "class", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String classValue;
	
	
	public String getClassValue() {
		return classValue;
	}


	public void setClassValue(String classValue) {
		this.classValue = classValue;
	}
	
	public String getDomain() {
		return domain;
	}


	public void setDomain(String domain) {
		this.domain = domain;
	}


	public String getUID() {
		return uID;
	}


	/**
	 * The parameter uID is stored in the field uID, so this is needed to tell the field from the
	 * parameter.
	 */
	public void setUID(String uID) {
		this.uID = uID;
	}


	
}
