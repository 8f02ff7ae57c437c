/*
 * Maps one bank balance entry of the service's XML reply onto a Serializable bean of String fields
 * for a client, a settlement account and a currency. Simple XML fills the annotated fields
 * directly, and the accessor pairs serve only the app's own code. Every element is optional and
 * the root is non-strict, so missing amounts stay null and extra elements are ignored.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
	@Namespace(reference = "http://ws.itrade.com/"),
	@Namespace(prefix = "ns2", reference = "http://ws.itrade.com/")
})
@Root(name = "bankBalanceList", strict=false)
public class BankBalanceLoopCType implements Serializable{
	
	// Pins the serialization identity for instances that are saved or passed between components.
	private static final long serialVersionUID = -715843694084059722L;
	
	@Element(name = "clientID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvClientID;
	
	@Element(name = "settlementAccount", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvSettlementAccount;

	@Element(name = "currencyID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvCurrencyID;
	
	// The available, current and hold amounts are separate texts from the reply. None is computed
	// from another, so nothing here ties availBalance to currentBalance minus the holds.
	@Element(name = "availBalance", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvAvailBalance;
	
	@Element(name = "currentBalance", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvCurrentBalance;
	
	@Element(name = "hostHoldAmount", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvHostHoldAmount;
	
	@Element(name = "systemHoldAmount", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvSystemHoldAmount;
	
	// Kept as raw text; this class gives its values no meaning.
	@Element(name = "usable", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String mvUsable;

	public String getClientID() {
		return mvClientID;
	}

	public void setClientID(String clientID) {
		this.mvClientID = clientID;
	}
	
	public String getCurrencyID() {
		return mvCurrencyID;
	}

	public void setCurrencyID(String currencyID) {
		this.mvCurrencyID = currencyID;
	}

	public String getSettlementAccount() {
		return mvSettlementAccount;
	}

	public void setSettlementAccount(String settlementAccount) {
		this.mvSettlementAccount = settlementAccount;
	}

	// Returns the text as sent, for example "5,000.00", which callers must parse before adding it
	// to anything.
	public String getAvailBalance() {
		return mvAvailBalance;
	}

	public void setAvailBalance(String availBalance) {
		this.mvAvailBalance = availBalance;
	}

	public String getCurrentBalance() {
		return mvCurrentBalance;
	}

	public void setCurrentBalance(String currentBalance) {
		this.mvCurrentBalance = currentBalance;
	}

	public String getHostHoldAmount() {
		return mvHostHoldAmount;
	}

	public void setHostHoldAmount(String hostHoldAmount) {
		this.mvHostHoldAmount = hostHoldAmount;
	}

	public String getSystemHoldAmount() {
		return mvSystemHoldAmount;
	}

	public void setSystemHoldAmount(String systemHoldAmount) {
		this.mvSystemHoldAmount = systemHoldAmount;
	}

	public String getUsable() {
		return mvUsable;
	}

	// Overwrites the value without checks; null clears it, just as a missing element would.
	public void setUsable(String usable) {
		this.mvUsable = usable;
	}

}
