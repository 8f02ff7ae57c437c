/*
 * Holds application parameters from an ItradeWS reply: a minimum supported mobile version, an
 * encryption method, supported markets and RSA key parts. All are optional Strings exposed only
 * through getters.
 */
package ttl.android.winvest.model.oldWS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ItradeWS", strict = false)
public class OldWSAppParamResp extends OldWSBaseModel {

	private static final long serialVersionUID = -4649645770695715674L;
	
	@Element(name="MinSupportMobileVersion",required = false)
	private String mvMinSupportMobileVersion;
	
	@Element(name="EncryptMethodByCompany",required = false)
	private String mvEncryptMethodByCompany;
	
	@Element(name="MobileSupportedMarket",required = false)
	private String mvMobileSupportedMarket;
	
	/**
	 * The RSA modulus and exponents arrive as separate strings and are returned unchanged, so any
	 * conversion into a key happens in the caller.
	 */
	@Element(name="RSAModulus",required = false)
	private String mvRSAModulus;
	@Element(name="RSAExponents",required = false)
	private String mvRSAExponents;
	
	@Element(name="RSAPKey",required = false)
	private String mvRSAPKey;
	
	public String getMinSupportMobileVersion() {
		return mvMinSupportMobileVersion;
	}
	public String getEncryptMethodByCompany() {
		return mvEncryptMethodByCompany;
	}
	public String getMobileSupportedMarket() {
		return mvMobileSupportedMarket;
	}
	public String getRSAModulus() {
		return mvRSAModulus;
	}
	public String getRSAExponents() {
		return mvRSAExponents;
	}
	public String getRSAPKey() {
		return mvRSAPKey;
	}
	
	
	
}
