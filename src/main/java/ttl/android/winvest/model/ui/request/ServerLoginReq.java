/*
 * Bundles domain, pwd, uid, key and token strings with the inherited request settings. Each has a
 * plain getter and setter with no checks, so any of them may be left null.
 */
package ttl.android.winvest.model.ui.request;

public class ServerLoginReq extends UIReqBaseModel {

	private static final long serialVersionUID = 4864086379382044903L;
	private String domain;
	private String pwd;
	private String uid;
	private String key;
	private String token;
	
	public String getPwd() {
		return pwd;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	public String getDomain() {
		return domain;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	/**
	 * Callers use getUID and setUID; the backing field is the lower-case uid.
	 */
	public String getUID() {
		return uid;
	}
	public void setUID(String uid) {
		this.uid = uid;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}

}
