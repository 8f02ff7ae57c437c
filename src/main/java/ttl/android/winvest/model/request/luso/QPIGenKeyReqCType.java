/*
 * A plain holder for a domain, a uid and a pwd value. Unlike the other requests in this package,
 * its fields carry no Simple XML annotations, so no element mapping is declared for them here.
 */
package ttl.android.winvest.model.request.luso;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class QPIGenKeyReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = -1048286173906292865L;

	/** The domain. */
	private String domain;
	
	/** The uid. */
	private String uid;
	
	/** The pwd. */
	private String pwd;

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPwd() {
		return pwd;
	}

	/**
	 * Stores the value as given, with no check for null or empty input.
	 */
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	
	
}
