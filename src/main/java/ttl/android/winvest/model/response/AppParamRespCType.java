/*
 * Holds the application-parameter reply read from XML by the Simple XML framework: four optional
 * text settings, each stored as received and exposed through getters. strict=false lets unknown
 * tags pass, and because no element is required, any getter may return null when the reply omits
 * that tag.
 */
package ttl.android.winvest.model.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "AppParamInfoResp_CType", strict = false)
public class AppParamRespCType extends BaseResponseCType {
	private static final long serialVersionUID = 6058863469466981984L;

	/**
	 * The method name is returned as given; nothing here checks it against a set of known methods.
	 */
	@Element(name = "encryptMethod", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvEncryptMethod;

	/**
	 * Kept as text, so versions must be parsed before ordering them: as strings, "1.10" sorts
	 * before "1.9" because '1' is less than '9'.
	 */
	@Element(name = "minSupportAppVersion", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvMinSupportAppVersion;

	/**
	 * Private with only a getter, so in this class it is filled only by the XML reader.
	 */
	@Element(name = "clientPasswordExpiryDay", required = false)
	private String mvClientPasswordExpiryDay;
	
	/**
	 * One string as sent; this class does not split it into separate markets.
	 */
	@Element(name = "mobileSupportedMarket", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvMobileSupportedMarket;
			
	/**
	 * @return the mvEncryptMethod
	 */
	public String getEncryptMethod() {
		return mvEncryptMethod;
	}

	/**
	 * @param mvEncryptMethod
	 *            the mvEncryptMethod to set
	 */
	public void setEncryptMethod(String mvEncryptMethod) {
		this.mvEncryptMethod = mvEncryptMethod;
	}

	/**
	 * @return the mvMinSupportAppVersion
	 */
	public String getMinSupportAppVersion() {
		return mvMinSupportAppVersion;
	}

	/**
	 * @param mvMinSupportAppVersion
	 *            the mvMinSupportAppVersion to set
	 */
	public void setMinSupportAppVersion(String mvMinSupportAppVersion) {
		this.mvMinSupportAppVersion = mvMinSupportAppVersion;
	}

	
	/**
	 * @return the mvMobileSupportedMarket
	 */
	public String getMobileSupportedMarket() {
		return mvMobileSupportedMarket;
	}

	
	/**
	 * @param mvMobileSupportedMarket the mvMobileSupportedMarket to set
	 */
	public void setMobileSupportedMarket(String mvMobileSupportedMarket) {
		this.mvMobileSupportedMarket = mvMobileSupportedMarket;
	}

	/**
	 * @return the mvClientPasswordExpiryDay
	 */
	public String getClientPasswordExpiryDay() {
		return mvClientPasswordExpiryDay;
	}

	
	
}
