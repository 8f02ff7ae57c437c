/*
 * Maps one account balance entry of a web service XML reply onto a plain Serializable bean, with
 * one String for each amount in a single currency. The Simple XML framework fills the annotated
 * fields directly by reflection, so parsing never calls the getters and setters; they serve only
 * the app's own code. No value is parsed or checked: an element carrying 1,234.50 is kept as the
 * text "1,234.50", and any element missing from the reply leaves its field null.
 */
package ttl.android.winvest.model.response.details;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Declares the service namespace twice on this element when it is written, once as the default and
 * once under the ns2 prefix.
 */
@NamespaceList({
	@Namespace(reference = "http://ws.itrade.com/"),
	@Namespace(prefix = "ns2", reference = "http://ws.itrade.com/")	
})
@Root(name = "accountBalanceLoopList", strict=false)
public class AccountBalanceLoopCType implements Serializable{
	
	// Fixes the serialization identity so that saved or passed instances stay readable across
	// rebuilds, as long as the set of fields stays compatible.
	private static final long serialVersionUID = -8880500311211129450L;
	
	@Element(name = "currencyID", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String CurrencyID;
	
	@Element(name = "dueBalance", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String DueBalance;
	
	@Element(name = "hostAvailable", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String HostAvailable;
	
	@Element(name = "ledgerBalance", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String LedgerBalance;
	
	@Element(name = "toDaySettlement", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String ToDaySettlement;
	
	@Element(name = "buyingPower", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String BuyingPower;
	
	@Element(name = "buyingPowerWRG", required = false)
	@Namespace(reference = "http://ws.itrade.com/")
	protected String BuyingPowerWRG;

	public String getCurrencyID() {
		return CurrencyID;
	}

	public void setCurrencyID(String currencyID) {
		CurrencyID = currencyID;
	}

	public String getDueBalance() {
		return DueBalance;
	}

	public void setDueBalance(String dueBalance) {
		DueBalance = dueBalance;
	}

	public String getLedgerBalance() {
		return LedgerBalance;
	}

	public void setLedgerBalance(String ledgerBalance) {
		LedgerBalance = ledgerBalance;
	}

	public String getToDaySettlement() {
		return ToDaySettlement;
	}

	public void setToDaySettlement(String toDaySettlement) {
		ToDaySettlement = toDaySettlement;
	}

	public void setHostAvailable(String hostAvailable) {
		HostAvailable = hostAvailable;
	}

	public void setBuyingPower(String buyingPower) {
		BuyingPower = buyingPower;
	}

	public void setBuyingPowerWRG(String buyingPowerWRG) {
		BuyingPowerWRG = buyingPowerWRG;
	}

	public String getHostAvailable() {
		return HostAvailable;
	}

	public String getBuyingPower() {
		return BuyingPower;
	}

	public String getBuyingPowerWRG() {
		return BuyingPowerWRG;
	}

}
