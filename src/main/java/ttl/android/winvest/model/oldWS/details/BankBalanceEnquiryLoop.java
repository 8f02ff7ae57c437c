package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One account row under an Account element. The root is strict, so an unmapped child element makes
 * parsing fail. Names must match case exactly: CurrencyID and BuyingPower here differ from the
 * upper-case names in AccountBalanceEnquiryLoop.
 */
@Root(name = "Account")
public class BankBalanceEnquiryLoop implements Serializable {
	/**
	 * Changing this value makes instances serialized with the current value fail to load.
	 */
	private static final long serialVersionUID = 3324261815338675461L;
	
	/**
	 * All balances and amounts are stored as raw text, and a missing element leaves its field
	 * null.
	 */
	@Element(name = "SettlementAccount", required = false)
	private String mvSettlementAccount;
	
	@Element(name = "AvailBalance", required = false)
	private String mvAvailBalance;
	
	@Element(name = "CurrentBalance", required = false)
	private String mvCurrentBalance;
	
	@Element(name = "HostHoldAmount", required = false)
	private String mvHostHoldAmount;
	
	@Element(name = "SystemHoldAmount", required = false)
	private String mvSystemHoldAmount;
	
	@Element(name = "Usable", required = false)
	private String mvUsable;
	
	@Element(name = "CLIENTID", required = false)
	private String mvClientId;
	
	@Element(name = "CurrencyID", required = false)
	private String mvCurrencyID;
	
	/**
	 * CONNECTED stays as the server's text rather than a boolean, so callers compare the string
	 * themselves.
	 */
	@Element(name = "CONNECTED", required = false)
	private String mvConnected;
	
	@Element(name = "BuyingPower", required = false)
	private String mvBuyingPower;

	public String getClientId() {
		return mvClientId;
	}

	public void setClientId(String mvClientId) {
		this.mvClientId = mvClientId;
	}

	public String getCurrencyID() {
		return mvCurrencyID;
	}

	public void setCurrencyID(String mvCurrencyID) {
		this.mvCurrencyID = mvCurrencyID;
	}

	public String getSettlementAccount() {
		return mvSettlementAccount;
	}

	public void setSettlementAccount(String mvSettlementAccount) {
		this.mvSettlementAccount = mvSettlementAccount;
	}

	/**
	 * @return the mvAvailBalance
	 */
	public String getAvailBalance() {
		return mvAvailBalance;
	}

	/**
	 * @param mvAvailBalance the mvAvailBalance to set
	 */
	public void setAvailBalance(String mvAvailBalance) {
		this.mvAvailBalance = mvAvailBalance;
	}

	/**
	 * @return the mvCurrentBalance
	 */
	public String getCurrentBalance() {
		return mvCurrentBalance;
	}

	/**
	 * @param mvCurrentBalance the mvCurrentBalance to set
	 */
	public void setCurrentBalance(String mvCurrentBalance) {
		this.mvCurrentBalance = mvCurrentBalance;
	}

	/**
	 * @return the mvHostHoldAmount
	 */
	public String getHostHoldAmount() {
		return mvHostHoldAmount;
	}

	/**
	 * @param mvHostHoldAmount the mvHostHoldAmount to set
	 */
	public void setHostHoldAmount(String mvHostHoldAmount) {
		this.mvHostHoldAmount = mvHostHoldAmount;
	}

	/**
	 * @return the mvSystemHoldAmount
	 */
	public String getSystemHoldAmount() {
		return mvSystemHoldAmount;
	}

	/**
	 * @param mvSystemHoldAmount the mvSystemHoldAmount to set
	 */
	public void setSystemHoldAmount(String mvSystemHoldAmount) {
		this.mvSystemHoldAmount = mvSystemHoldAmount;
	}

	/**
	 * @return the mvUsable
	 */
	public String getUsable() {
		return mvUsable;
	}

	/**
	 * @param mvUsable the mvUsable to set
	 */
	public void setUsable(String mvUsable) {
		this.mvUsable = mvUsable;
	}

	/**
	 * @return the mvConnected
	 */
	public String getConnected() {
		return mvConnected;
	}

	/**
	 * @param mvConnected the mvConnected to set
	 */
	public void setConnected(String mvConnected) {
		this.mvConnected = mvConnected;
	}

	/**
	 * @return the mvBuyingPower
	 */
	public String getBuyingPower() {
		return mvBuyingPower;
	}

	/**
	 * @param mvBuyingPower the mvBuyingPower to set
	 */
	public void setBuyingPower(String mvBuyingPower) {
		this.mvBuyingPower = mvBuyingPower;
	}

}
