/*
 * Holds the user, the domain, a key and a token for the server login request. Each is an optional
 * Simple XML element in the service namespace, so the XML carries only the values that were set.
 */
package ttl.android.winvest.model.request.luso;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class ServerLoginReqCType extends BaseRequsetCType {

	/** The serial version id uid. */
	private static final long serialVersionUID = 3820959496147818440L;

	/** The uid. */
	@Element(name = "uid", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String uID;
	
	/** The Domain. */
	@Element(name = "domain", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String domain;
	
	/** The key. */
	@Element(name = "key", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String key;
	
	/** The token. */
	@Element(name = "token", required = false)
	@Namespace(reference = "http://ws.trading.example/")
	private String token;
	

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	/**
	 * Reads the field uID. Note that the accessor is spelled getUID here, unlike getuID in the
	 * watch-list requests.
	 */
	public String getUID() {
		return uID;
	}

	public void setUID(String uID) {
		this.uID = uID;
	}

	/**
	 * The key and token are stored and written as given. Nothing in this class checks them,
	 * derives them or clears them after use.
	 */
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
