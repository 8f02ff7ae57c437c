/*
 * Holds one A/H row, filled by MarketInfoAHListAdapter.addAHItems and read back when the row is
 * drawn or an order is placed. The HK and mainland codes start as empty strings, and the prices
 * and premium stay null until they are set.
 */
package ttl.android.winvest.ui.adapter;

import java.math.BigDecimal;

public class MarketInfoAHListItem extends ttlBaseOrderSectionListItem {

	private static final long serialVersionUID = 2385421755974078653L;

	private String hkInstrumentCode = "";
    private String cnInstrumentCode = "";
    
	/**
	 * hShare fills the price1 cell and is the order price; aShare fills the price2 cell.
	 */
	private BigDecimal hShare;
	private BigDecimal aShare;
	/**
	 * The premium is shown with "%" appended and, when non-null, picks the colour for the price
	 * cells.
	 */
	private BigDecimal premium;
	

	public BigDecimal getHShare() {
		return hShare;
	}

	public void setHShare(BigDecimal hshare) {
		this.hShare = hshare;
	}

	public BigDecimal getAShare() {
		return aShare;
	}

	public void setAShare(BigDecimal ashare) {
		this.aShare = ashare;
	}
	
	public BigDecimal getPremium() {
		return premium;
	}

	public void setPremium(BigDecimal premium) {
		this.premium = premium;
	}

    public String getHkInstrumentCode() {
        return hkInstrumentCode;
    }

    public void setHkInstrumentCode(String hkInstrumentCode) {
        this.hkInstrumentCode = hkInstrumentCode;
    }

    public String getCnInstrumentCode() {
        return cnInstrumentCode;
    }

    public void setCnInstrumentCode(String cnInstrumentCode) {
        this.cnInstrumentCode = cnInstrumentCode;
    }
	

}
