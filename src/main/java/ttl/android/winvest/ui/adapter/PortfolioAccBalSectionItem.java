/*
 * Holds one account-balance row for a portfolio section: settlement account, currency, cash
 * balance and buying-power values. It extends the base order section item, and each field is read
 * and written only through its own getter and setter.
 */
package ttl.android.winvest.ui.adapter;

import java.math.BigDecimal;

public class PortfolioAccBalSectionItem extends ttlBaseOrderSectionListItem 
{
	private static final long serialVersionUID = 7095795291146439349L;
	
	private String settlementAccount;
	/**
	 * The amounts are BigDecimal and stay null until set.
	 */
	private BigDecimal cashBalance;
	private BigDecimal buyingpower;
	private String currencyID;
	private BigDecimal buyingpowerWRG;

	public String getSettlementAccount()
	{
		return settlementAccount;
	}

	public void setSettlementAccount(String settlementAccount)
	{
		this.settlementAccount = settlementAccount;
	}

	public BigDecimal getCashBalance()
	{
		return cashBalance;
	}

	public void setCashBalance(BigDecimal cashBalance)
	{
		this.cashBalance = cashBalance;
	}

	public BigDecimal getBuyingpower()
	{
		return buyingpower;
	}

	public void setBuyingpower(BigDecimal buyingpower)
	{
		this.buyingpower = buyingpower;
	}

	public String getCurrencyID()
	{
		return currencyID;
	}

	public void setCurrencyID(String currencyID)
	{
		this.currencyID = currencyID;
	}

	public void setBuyingpowerWRG(BigDecimal buyingpowerWRG)
	{
		this.buyingpowerWRG = buyingpowerWRG;
	}

	public BigDecimal getBuyingpowerWRG()
	{
		return buyingpowerWRG;
	}
	
}
