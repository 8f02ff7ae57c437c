/*
 * Holds one currency's cash amounts for PortfolioCashSectionListAdapter, which fills the ledger,
 * settled and due balances from a balance response and displays the settled and ledger ones.
 */
package ttl.android.winvest.ui.adapter;

import java.math.BigDecimal;

public class PortfolioCashSectionItem extends ttlBaseOrderSectionListItem {

	private static final long serialVersionUID = 7095795291146439349L;
	
	/**
	 * Filled from the response's due balance.
	 */
	private BigDecimal dueBalance;
	/**
	 * Filled from the response's today-settlement value.
	 */
	private BigDecimal settledBalance;
	private BigDecimal ledgerBalance;
	
	private String currencyID;

	public BigDecimal getDueBalance() {
		return dueBalance;
	}

	public void setDueBalance(BigDecimal dueBalance) {
		this.dueBalance = dueBalance;
	}

	public BigDecimal getSettledBalance() {
		return settledBalance;
	}

	public void setSettledBalance(BigDecimal settledBalance) {
		this.settledBalance = settledBalance;
	}

	public BigDecimal getLedgerBalance() {
		return ledgerBalance;
	}

	public void setLedgerBalance(BigDecimal ledgerBalance) {
		this.ledgerBalance = ledgerBalance;
	}

	public String getCurrencyID() {
		return currencyID;
	}

	public void setCurrencyID(String currencyID) {
		this.currencyID = currencyID;
	}

}
