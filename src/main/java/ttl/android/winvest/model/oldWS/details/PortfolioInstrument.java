/*
 * Holds one portfolio position read by the Simple XML framework from an Instrument element, which
 * fills the private fields directly from child elements through their annotations. Every mapping
 * is optional, so a child element missing from the response leaves its field null and its getter
 * returns null. Quantities, prices and amounts mostly arrive as BigDecimal, with a few kept as raw
 * strings. Apart from the price status, values cannot be changed after parsing.
 */
package ttl.android.winvest.model.oldWS.details;

import java.io.Serializable;
import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Instrument")
public class PortfolioInstrument implements Serializable{

	private static final long serialVersionUID = 400867910846479558L;

	/**
	 * Simple converts the element text to BigDecimal, so text that is not a decimal number makes
	 * the whole read fail rather than leaving this field null. The same holds for every BigDecimal
	 * field below.
	 */
	@Element(name = "ClosingPrice",required =false )
	private BigDecimal mvClosingPrice;
	
	@Element(name = "CostPerShare",required =false )
	private BigDecimal mvCostPerShare;
	 
	@Element(name = "CostQty",required =false )
	private BigDecimal mvCostQty;
	 
	@Element(name = "InstrumentId",required =false )
	private String mvInstrumentID;
	 
	@Element(name = "InstrumentName",required =false )
	private String mvInstrumentName;
	 
	@Element(name = "InstrumentShortName",required =false )
	private String mvInstrumentShortName;
	 
	@Element(name = "InstrumentChineseShortName",required =false )
	private String mvInstrumentChineseShortName;
	 
	@Element(name = "CurrencyID",required =false )
	private String mvCurrencyID;
	
	
	@Element(name = "LedgerID",required =false )
	private String mvLedgerID;
	
    @Element(name = "LedgerQty",required =false )
    private BigDecimal  mvLedgerQty;
    
    
    @Element(name = "MarginPercentage",required =false )
    private BigDecimal  mvMarginPercentage;
    
    @Element(name = "MarginValue",required =false )
    private BigDecimal  mvMarginValue;
    
    
    @Element(name = "MarketID",required =false )
    private String mvMarketID;
	 
    
    @Element(name = "MarketValue",required =false )
    private BigDecimal mvMarketValue;
	 
    
    @Element(name = "MarketValueN",required =false )
    private BigDecimal mvMarketValueN;
    
    
    @Element(name = "MarketValueQtyF",required =false )
    private BigDecimal mvMarketValueQtyF;
    
    
    
    @Element(name = "NominalPrice",required =false )
    private BigDecimal mvNominalPrice;
	
	
    @Element(name = "ProductID",required =false )
    private String mvProductID;
	
	
    @Element(name = "TDueBuy",required =false )
    private BigDecimal mvTDueBuy;
	
    @Element(name = "TDueSell",required =false )
    private BigDecimal mvTDueSell;
	
    @Element(name = "TInactiveBuy",required =false )
    private BigDecimal mvTInactiveBuy;
	
    
	 /**
	  * The TInactiveSell element is stored in mvInactiveSell and returned by getInactiveSell,
	  * without the T prefix that the neighbouring fields keep.
	  */
	 @Element(name = "TInactiveSell",required =false )
    private BigDecimal mvInactiveSell;
    
	 
	 @Element(name = "TManualHold",required =false )
    private BigDecimal mvTManualHold;
	 
	 /**
	  * Kept as raw element text rather than a BigDecimal, so callers must parse it themselves and
	  * may receive non-numeric text that would otherwise fail the read. TTODAYCOSTQTY and
	  * TUnSettleBuy below are handled the same way.
	  */
	 @Element(name = "TNomineeQty",required =false )
    private String mvTNomineeQty;
	 
	 @Element(name = "TotalAverageCost",required =false )
    private BigDecimal mvTotalAverageCost;
	 
	 @Element(name = "TotalCostAmount",required =false )
    private BigDecimal mvTotalCostAmount;
	 
	 @Element(name = "TradableQty",required =false )
    private BigDecimal mvTradableQty;
	 
	 
	 @Element(name = "TSettled",required =false )
    private BigDecimal mvTSettled;
	 
	 
	 @Element(name = "TTodayBuy",required =false )
    private BigDecimal mvTTodayBuy;
	 
	 @Element(name = "TTodayConfirmBuy",required =false )
    private BigDecimal mvTTodayConfirmBuy;
	 
	 
	 @Element(name = "TTodayConfirmSell",required =false )
    private BigDecimal mvTTodayConfirmSell;
	 
	 
	 /**
	  * Element names are matched case-sensitively, so these all-capital names must appear exactly
	  * like this in the XML, unlike the mixed-case names used for most other fields.
	  */
	 @Element(name = "TTODAYCOSTAMOUNT",required =false )
    private BigDecimal mvTTodayCostAmount;
	 
	 @Element(name = "TTODAYCOSTQTY",required =false )
    private String mvTTodayCostQty;
	 
	 
	 @Element(name = "TTodaySell",required =false )
    private BigDecimal mvTTodaySell;
 
	 
	 @Element(name = "TUnSettleBuy",required =false )
    private String mvTUnSettleBuy;
	 
	 
	 @Element(name = "TUnSettleSell",required =false )
    private BigDecimal mvTUnSettleSell;
	 
	 /**
	  * PRICESTATUS is the only value with a setter, so it is the one field that code can change
	  * after parsing.
	  */
	 @Element(name = "PRICESTATUS",required = false)
	 private String mvPriceStatus;

	/**
	 * Getters return the stored BigDecimal itself; because BigDecimal is immutable, callers cannot
	 * alter the position through it.
	 */
	public BigDecimal getLedgerQty() {
		return mvLedgerQty;
	}

	public BigDecimal getTTodayCostAmount() {
		return mvTTodayCostAmount;
	}

	public String getTTodayCostQty() {
		return mvTTodayCostQty;
	}

	public BigDecimal getMarketValueQtyF() {
		return mvMarketValueQtyF;
	}

	
	public BigDecimal getMarketValueN() {
		return mvMarketValueN;
	}

	public BigDecimal getClosingPrice() {
		return mvClosingPrice;
	}

	public BigDecimal getCostPerShare() {
		return mvCostPerShare;
	}

	public BigDecimal getCostQty() {
		return mvCostQty;
	}

	public String getInstrumentID() {
		return mvInstrumentID;
	}

	public String getInstrumentName() {
		return mvInstrumentName;
	}

	public String getInstrumentShortName() {
		return mvInstrumentShortName;
	}
	
	public String getInstrumentChineseShortName() {
		return mvInstrumentChineseShortName;
	}
	
	public String getCurrencyID() {
		return mvCurrencyID;
	}

	public String getLedgerID() {
		return mvLedgerID;
	}

	public BigDecimal getMarginPercentage() {
		return mvMarginPercentage;
	}

	public BigDecimal getMarginValue() {
		return mvMarginValue;
	}

	public String getMarketID() {
		return mvMarketID;
	}

	
	public BigDecimal getMarketValue() {
		return mvMarketValue;
	}

	public BigDecimal getNominalPrice() {
		return mvNominalPrice;
	}

	public String getProductID() {
		return mvProductID;
	}

	public BigDecimal getTDueBuy() {
		return mvTDueBuy;
	}

	public BigDecimal getTDueSell() {
		return mvTDueSell;
	}

	public BigDecimal getTInactiveBuy() {
		return mvTInactiveBuy;
	}

	public BigDecimal getInactiveSell() {
		return mvInactiveSell;
	}

	public BigDecimal getTManualHold() {
		return mvTManualHold;
	}

	public String getTNomineeQty() {
		return mvTNomineeQty;
	}

	public BigDecimal getTotalAverageCost() {
		return mvTotalAverageCost;
	}

	public BigDecimal getTotalCostAmount() {
		return mvTotalCostAmount;
	}

	public BigDecimal getTradableQty() {
		return mvTradableQty;
	}

	public BigDecimal getTSettled() {
		return mvTSettled;
	}

	public BigDecimal getTTodayBuy() {
		return mvTTodayBuy;
	}

	public BigDecimal getTTodayConfirmBuy() {
		return mvTTodayConfirmBuy;
	}

	public BigDecimal getTTodayConfirmSell() {
		return mvTTodayConfirmSell;
	}

	public BigDecimal getTTodaySell() {
		return mvTTodaySell;
	}

	public String getTUnSettleBuy() {
		return mvTUnSettleBuy;
	}

	public BigDecimal getTUnSettleSell() {
		return mvTUnSettleSell;
	}

	
	
	public String getPriceStatus() {
		return mvPriceStatus;
	}

	/**
	 * Replaces the value parsed from PRICESTATUS. Passing null clears it, and callers then see the
	 * same result as when the element was missing.
	 */
	public void setPriceStatus(String mvPriceStatus) {
		this.mvPriceStatus = mvPriceStatus;
	}

	
	
}
