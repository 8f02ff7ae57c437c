/*
 * Holds the user, the domain, a class value and a sector for the sector enquiry. Each is an
 * optional Simple XML element in the service namespace, and null values are left out of the
 * output.
 */
package ttl.android.winvest.model.request.luso;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class SectorEnquiryReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = 4141135292153736294L;

	/** The uid. */
	@Element(name = "uid", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String uID;
	
	/** The Domain. */
	@Element(name = "domain", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String domain;
	
	/**
	 * The field is named classValue because class is a Java keyword. The annotation still maps it
	 * to the element named class.
	 */
	@Element(name = "class", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String classValue;
	
	/**
	 * The sector is sent as the string it holds. A null sector leaves the element out of the
	 * request.
	 */
	@Element(name = "sector", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String sector;
	
	public String getClassValue() {
		return classValue;
	}

	public void setClassValue(String classValue) {
		this.classValue = classValue;
	}

	public String getSector() {
		return sector;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	/**
	 * The accessors use getuID and setuID, which differs from the getUID spelling used in other
	 * luso requests.
	 */
	public String getuID() {
		return uID;
	}

	public void setuID(String uID) {
		this.uID = uID;
	}


}
