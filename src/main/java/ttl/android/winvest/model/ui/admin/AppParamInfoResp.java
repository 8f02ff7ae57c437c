/*
 * Carries application parameters as strings: a minimum supported mobile version, an
 * encryption-method flag, a comma-separated market list, RSA key parts and a client password
 * expiry day value. Two getters derive values on read. The encryption flag goes through
 * Utils.parseBoolean, and the market string is split into a fresh list on each call. All other
 * values pass through unchanged.
 */
package ttl.android.winvest.model.ui.admin;

import java.util.ArrayList;
import java.util.List;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.ui.UIModelBase;

public class AppParamInfoResp extends UIModelBase {
	private static final long serialVersionUID = 6052620129486002337L;
	private String minSupportMobileVersion;
	private String encryptMethodByCompany;
	private String supportedMarket;
    private String rsaModulus;
    private String rsaExponents;
    private String rsaPkeys;
    private String clientPasswordExpiryDay;

	public void setMinSupportMobileVersion(String minSupportMobileVersion)
	{
	    this.minSupportMobileVersion = minSupportMobileVersion;
	}

	public void setEncryptMethodByCompany(String encryptMethodByCompany)
	{
	    this.encryptMethodByCompany = encryptMethodByCompany;
	}
	
	public String getMinSupportMobileVersion()
	{
		return minSupportMobileVersion;
	}
	
	/**
	 * Converted on every call from the setter's string. The result for null or unrecognized text
	 * is whatever Utils.parseBoolean returns.
	 */
	public boolean getEncryptMethodByCompany()
	{
		return Utils.parseBoolean(encryptMethodByCompany);
	}

	/**
	 * Builds a new list each call, so callers may change it without affecting this object. Null or
	 * empty input gives an empty list. Entries are not trimmed, so "HK, US" gives "HK" and " US".
	 * Inner empty entries stay, so "HK,,US" gives "HK", "", "US". String.split drops trailing
	 * empty entries, so "HK,," gives just "HK".
	 */
	public List<String> getSupportedMarkets()
	{
		List<String> retMarkets = new ArrayList<String>();
        if(!Utils.isNullOrEmpty(this.supportedMarket))
        {
            String[] markets = this.supportedMarket.split(",");
            for(String market : markets)
            {
                retMarkets.add(market);
            }
        }
		return retMarkets;
	}

    public void setSupportedMarket(String supportedMarket)
    {
        this.supportedMarket = supportedMarket;
        return;
    }

    /**
     * @return the rsaModulus
     */
    public String getRSAModulus() {
        return rsaModulus;
    }
    
    /**
     * @return the rsaExponents
     */
    public String getRSAExponents() {
        return rsaExponents;
    }

	public void setRSAModulus(String rsaModulus) {
		this.rsaModulus = rsaModulus;
	}

	public void setRSAExponents(String rsaExponents) {
		this.rsaExponents = rsaExponents;
	}
	
	  /**
     * @return the rsaPkeys
     */
    public String getRSAPkeys() {
        return rsaPkeys;
    }

	public void setRSAPkeys(String rsaPkeys) {
		this.rsaPkeys = rsaPkeys;
	}

	public void setClientPasswordExpiryDay(String clientPasswordExpiryDay) {
		this.clientPasswordExpiryDay = clientPasswordExpiryDay;
	}
	public String getClientPasswordExpiryDay() {
		return this.clientPasswordExpiryDay;
	}
}
