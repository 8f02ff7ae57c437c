/*
 * Holds a buying power enquiry result for one currency ID: a buying power and a T-plus-X buying
 * power. Both are stored directly as BigDecimal, so no string parsing takes place.
 */
package ttl.android.winvest.model.ui.admin;

import java.math.BigDecimal;

import ttl.android.winvest.model.ui.UIModelBase;

public class BuyingPowerEnquiryResp extends UIModelBase {
	private static final long serialVersionUID = 3088586348796729160L;
	private String currencyId;
	/**
	 * Null until setTPlusXBuyingPower is called. The getter returns it unchanged, so callers must
	 * handle null.
	 */
	private BigDecimal tPlusXBuyingPower;
	private BigDecimal buyingPower;
	
	public String getCurrencyId()
	{
		return currencyId;
	}

	public void setCurrencyId(String currencyId)
	{
		this.currencyId = currencyId;
	}
	
	public BigDecimal getTPlusXBuyingPower()
	{
		return tPlusXBuyingPower;
	}

	public void setTPlusXBuyingPower(BigDecimal tPlusXBuyingPower)
	{
		this.tPlusXBuyingPower = tPlusXBuyingPower;
	}

	public BigDecimal getBuyingPower()
	{
		return buyingPower;
	}

	public void setBuyingPower(BigDecimal buyingPower)
	{
		this.buyingPower = buyingPower;
	}

}
