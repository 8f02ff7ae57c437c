/*
 * Holds balance figures tagged with a currency ID, all stored as strings through plain setters.
 * The BigDecimal getters pass the stored string to Utils.parseBigDecimal on every call, so no
 * parsed value is cached. It is Serializable, so its fields make up the serialized shape.
 */
package ttl.android.winvest.model.ui.admin;

import java.io.Serializable;
import java.math.BigDecimal;

import ttl.android.utility.Utils;

public class AccountBalanceLoopResp implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms compatible while it stays the same. Changing
	 * it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -9113060752269912704L;
	private String currencyID;
	private String ledgerBalance;
	private String hostAvailable;
	private String dueBalance;
	private String toDaySettlement;
	private String buyingPower;
	private String settlementAccount;
	private String buyingPowerWRG;
	
	public String getCurrencyID() {
		return currencyID;
	}
	public void setCurrencyID(String currencyID) {
		this.currencyID = currencyID;
	}
	public String getDueBalance() {
		return dueBalance;
	}
	public void setDueBalance(String dueBalance) {
		this.dueBalance = dueBalance;
	}
	public String getLedgerBalance() {
		return ledgerBalance;
	}
	public void setLedgerBalance(String ledgerBalance) {
		this.ledgerBalance = ledgerBalance;
	}
	public String getToDaySettlement() {
		return toDaySettlement;
	}
	public void setToDaySettlement(String toDaySettlement) {
		this.toDaySettlement = toDaySettlement;
	}
	public String getBuyingPower() {
		return buyingPower;
	}
	public void setBuyingPower(String buyingPower) {
		this.buyingPower = buyingPower;
	}
	public String getSettlementAccount() {
		return settlementAccount;
	}
	public void setSettlementAccount(String settlementAccount) {
		this.settlementAccount = settlementAccount;
	}
    /**
     * hostAvailable and buyingPowerWRG have no String getters, so they are read only through their
     * BigDecimal getters.
     */
    public void setHostAvailable(String hostAvailable) {
        this.hostAvailable = hostAvailable;
    }
    public void setBuyingPowerWRG(String buyingPowerWRG) {
        this.buyingPowerWRG = buyingPowerWRG;
    }
    
    /**
     * Parsed again from the stored text on each call. What comes back for null or non-numeric text
     * is decided by Utils.parseBigDecimal.
     */
    public BigDecimal getLedgerBalanceBigDec() {
        return Utils.parseBigDecimal(this.ledgerBalance);
    }
    
    public BigDecimal getDueBalanceBigDec() {
        return Utils.parseBigDecimal(this.dueBalance);
    }

    public BigDecimal getHostAvailableBigDec() {
        return Utils.parseBigDecimal(this.hostAvailable);
    }

    public BigDecimal getBuyingPowerBigDec() {
        return Utils.parseBigDecimal(this.buyingPower);
    }

    public BigDecimal getBuyingPowerWRGBigDec() {
        return Utils.parseBigDecimal(this.buyingPowerWRG);
    }
    
    
}
