/*
 * Holds one instrument's position figures as a serializable value object, with identity and names
 * as strings and prices, quantities, costs and values as BigDecimal. Fields are set and read
 * through plain accessors with no arithmetic or cross-field checks. Consistency between figures
 * such as ledgerQty and tradableQty therefore rests on whoever fills the object. The one derived
 * read is getInstrumentNameBy, which picks the English or Chinese short name for a Language.
 */
package ttl.android.winvest.model.ui.admin;

import java.io.Serializable;
import java.math.BigDecimal;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;

/**
 * This response message contains Sellable and Tradable Stock Quantity
 *
 */
public class PortfolioInstrumentInfoResp implements Serializable {

	/**
	 * Fixed serialization version. A mismatch with the version of an already serialized instance
	 * makes deserialization fail with InvalidClassException, so keep this value when adding or
	 * removing fields if stored instances must still load.
	 */
	private static final long serialVersionUID = 7886333898704143528L;
	/**
	 * Because of this empty default, getInstrumentNameBy passes an empty string rather than null
	 * to Utils.rightTrim when no Chinese name was set. The setter can still store null.
	 */
	protected String instrumentChineseShortName = "";
	/**
	 * This and every other BigDecimal field without an initializer start as null. Their getters
	 * return null until set, so callers must check before calling arithmetic methods on them.
	 */
	protected java.math.BigDecimal closingPrice;
	protected java.math.BigDecimal costPerShare;
	protected java.math.BigDecimal costQty;
	protected String currencyID;
	protected String instrumentID;
	/**
	 * Like the Chinese name, both English names default to empty. getInstrumentName and the
	 * English branches of getInstrumentNameBy therefore return empty text rather than null for an
	 * unfilled object.
	 */
	protected String instrumentName = "";
	protected String instrumentShortName = "";
	protected java.math.BigDecimal ledgerQty;
	protected java.math.BigDecimal lotSize;
	protected java.math.BigDecimal marginPercentage;
	protected java.math.BigDecimal marginValue;
	protected String marketID;
	protected java.math.BigDecimal marketValue;
	protected java.math.BigDecimal marketValueN;
	protected java.math.BigDecimal marketValueQtyF;
	protected java.math.BigDecimal nominalPrice;
	protected String productID;
	/**
	 * The t-prefixed fields have accessors that capitalise the prefix, such as getTCostAmount and
	 * setTTodayBuy. Renaming a field leaves its accessor names unchanged, so search for both
	 * spellings when renaming.
	 */
	protected java.math.BigDecimal tCostAmount;
	protected java.math.BigDecimal tDueBuy;
	protected java.math.BigDecimal tDueSell;
	protected java.math.BigDecimal tInactiveBuy;
	protected java.math.BigDecimal tInactiveSell;
	protected java.math.BigDecimal tManualHold;
	protected java.math.BigDecimal tSettled;
	protected java.math.BigDecimal tTodayBuy;
	protected java.math.BigDecimal tTodayConfirmBuy;
	protected java.math.BigDecimal tTodayConfirmSell;
	protected java.math.BigDecimal tTodaySell;
	protected java.math.BigDecimal tUnSettleBuy;
	protected java.math.BigDecimal tUnSettleSell;
	/**
	 * Unlike the other BigDecimal fields, marketValueF starts at BigDecimal.ZERO, so
	 * getMarketValueF returns zero rather than null until the setter runs. Passing null to
	 * setMarketValueF brings the null case back.
	 */
	protected BigDecimal marketValueF = BigDecimal.ZERO;
	protected java.math.BigDecimal totalAverageCost;
	protected java.math.BigDecimal totalCostAmount;
	protected java.math.BigDecimal tradableQty;

	/**
	 * Getters return the stored reference itself. BigDecimal is immutable, so callers cannot alter
	 * this object's figures through it.
	 */
	public java.math.BigDecimal getClosingPrice() {
		return closingPrice;
	}

	public void setClosingPrice(java.math.BigDecimal closingprice) {
		closingPrice = closingprice;
	}

	public java.math.BigDecimal getCostPerShare() {
		return costPerShare;
	}

	public void setCostPerShare(java.math.BigDecimal costpershare) {
		costPerShare = costpershare;
	}

	public java.math.BigDecimal getCostQty() {
		return costQty;
	}

	public void setCostQty(java.math.BigDecimal costqty) {
		costQty = costqty;
	}

	public String getCurrencyID() {
		return currencyID;
	}

	public void setCurrencyID(String currencyid) {
		currencyID = currencyid;
	}

	/**
	 * @return the InstrumentChineseShortName
	 */
	public String getInstrumentChineseShortName() {
		return instrumentChineseShortName;
	}

	/**
	 * @param instrumentChineseShortName the InstrumentChineseShortName to set
	 */
	public void setInstrumentChineseShortName(String instrumentChineseShortName) {
		this.instrumentChineseShortName = instrumentChineseShortName;
	}

	public String getInstrumentID() {
		return instrumentID;
	}

	public void setInstrumentID(String instrumentid) {
		instrumentID = instrumentid;
	}

	public String getInstrumentName() {
		return instrumentName;
	}

	public void setInstrumentName(String instrumentname) {
		instrumentName = instrumentname;
	}

	public String getInstrumentShortName() {
		return instrumentShortName;
	}

	public void setInstrumentShortName(String instrumentshortname) {
		instrumentShortName = instrumentshortname;
	}

	public java.math.BigDecimal getLedgerQty() {
		return ledgerQty;
	}

	public void setLedgerQty(java.math.BigDecimal ledgerqty) {
		ledgerQty = ledgerqty;
	}

	public java.math.BigDecimal getLotSize() {
		return lotSize;
	}

	public void setLotSize(java.math.BigDecimal lotsize) {
		lotSize = lotsize;
	}

	public java.math.BigDecimal getMarginPercentage() {
		return marginPercentage;
	}

	public void setMarginPercentage(java.math.BigDecimal marginpercentage) {
		marginPercentage = marginpercentage;
	}

	public java.math.BigDecimal getMarginValue() {
		return marginValue;
	}

	public void setMarginValue(java.math.BigDecimal marginvalue) {
		marginValue = marginvalue;
	}

	public String getMarketID() {
		return marketID;
	}

	public void setMarketID(String marketid) {
		marketID = marketid;
	}

	public java.math.BigDecimal getMarketValue() {
		return marketValue;
	}

	public void setMarketValue(java.math.BigDecimal marketvalue) {
		marketValue = marketvalue;
	}

	public java.math.BigDecimal getMarketValueN() {
		return marketValueN;
	}

	public void setMarketValueN(java.math.BigDecimal marketvalueN) {
		marketValueN = marketvalueN;
	}

	public java.math.BigDecimal getMarketValueF() {
		return marketValueF;
	}

	public void setMarketValueF(java.math.BigDecimal marketvalueF) {
		marketValueF = marketvalueF;
	}

	public java.math.BigDecimal getMarketValueQtyF() {
		return marketValueQtyF;
	}

	public void setMarketValueQtyF(java.math.BigDecimal marketvalueqtyF) {
		marketValueQtyF = marketvalueqtyF;
	}

	public java.math.BigDecimal getNominalPrice() {
		return nominalPrice;
	}

	public void setNominalPrice(java.math.BigDecimal nominalprice) {
		nominalPrice = nominalprice;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productid) {
		productID = productid;
	}

	public java.math.BigDecimal getTCostAmount() {
		return tCostAmount;
	}

	public void setTCostAmount(java.math.BigDecimal tcostamount) {
		tCostAmount = tcostamount;
	}

	public java.math.BigDecimal getTDueBuy() {
		return tDueBuy;
	}

	public void setTDueBuy(java.math.BigDecimal tduebuy) {
		tDueBuy = tduebuy;
	}

	public java.math.BigDecimal getTDueSell() {
		return tDueSell;
	}

	public void setTDueSell(java.math.BigDecimal tduesell) {
		tDueSell = tduesell;
	}

	public java.math.BigDecimal getTInactiveBuy() {
		return tInactiveBuy;
	}

	public void setTInactiveBuy(java.math.BigDecimal tinactivebuy) {
		tInactiveBuy = tinactivebuy;
	}

	public java.math.BigDecimal getTInactiveSell() {
		return tInactiveSell;
	}

	public void setTInactiveSell(java.math.BigDecimal tinactivesell) {
		tInactiveSell = tinactivesell;
	}

	public java.math.BigDecimal getTManualHold() {
		return tManualHold;
	}

	public void setTManualHold(java.math.BigDecimal tmanualhold) {
		tManualHold = tmanualhold;
	}

	public java.math.BigDecimal getTSettled() {
		return tSettled;
	}

	public void setTSettled(java.math.BigDecimal tsettled) {
		tSettled = tsettled;
	}

	public java.math.BigDecimal getTTodayBuy() {
		return tTodayBuy;
	}

	public void setTTodayBuy(java.math.BigDecimal ttodaybuy) {
		tTodayBuy = ttodaybuy;
	}

	public java.math.BigDecimal getTTodayConfirmBuy() {
		return tTodayConfirmBuy;
	}

	public void setTTodayConfirmBuy(java.math.BigDecimal ttodayconfirmbuy) {
		tTodayConfirmBuy = ttodayconfirmbuy;
	}

	public java.math.BigDecimal getTTodayConfirmSell() {
		return tTodayConfirmSell;
	}

	public void setTTodayConfirmSell(java.math.BigDecimal ttodayconfirmsell) {
		tTodayConfirmSell = ttodayconfirmsell;
	}

	public java.math.BigDecimal getTTodaySell() {
		return tTodaySell;
	}

	public void setTTodaySell(java.math.BigDecimal ttodaysell) {
		tTodaySell = ttodaysell;
	}

	public java.math.BigDecimal getTUnSettleBuy() {
		return tUnSettleBuy;
	}

	public void setTUnSettleBuy(java.math.BigDecimal tunsettlebuy) {
		tUnSettleBuy = tunsettlebuy;
	}

	public java.math.BigDecimal getTUnSettleSell() {
		return tUnSettleSell;
	}

	public void setTUnSettleSell(java.math.BigDecimal tunsettlesell) {
		tUnSettleSell = tunsettlesell;
	}

	public java.math.BigDecimal getTotalAverageCost() {
		return totalAverageCost;
	}

	public void setTotalAverageCost(java.math.BigDecimal totalaveragecost) {
		totalAverageCost = totalaveragecost;
	}

	public java.math.BigDecimal getTotalCostAmount() {
		return totalCostAmount;
	}

	public void setTotalCostAmount(java.math.BigDecimal totalcostamount) {
		totalCostAmount = totalcostamount;
	}

	public java.math.BigDecimal getTradableQty() {
		return tradableQty;
	}

	public void setTradableQty(java.math.BigDecimal tradableqty) {
		tradableQty = tradableqty;
	}

	/**
	 * Chooses the display name for a language. en_US, and any constant without its own case, gets
	 * instrumentShortName exactly as stored. zh_CN and zh_TW get instrumentChineseShortName passed
	 * through Utils.rightTrim. For example, Language.zh_TW yields
	 * rightTrim(instrumentChineseShortName), while en_US yields instrumentShortName untouched. A
	 * null language throws NullPointerException at the switch.
	 */
	public String getInstrumentNameBy(Language language) {
		// This empty initial value is never returned, because every branch, default included,
		// overwrites it.
		String result = "";
		switch (language) {
		case en_US:
			result = instrumentShortName;
			break;
		// The zh_CN and zh_TW branches are identical, so a change for one Chinese variant must be
		// repeated in the other.
		case zh_CN:
			result = Utils.rightTrim(instrumentChineseShortName);
			break;
		case zh_TW:
			result = Utils.rightTrim(instrumentChineseShortName);
			break;
		// Covers every other Language constant, including any added later, and falls back to the
		// untrimmed English short name.
		default:
			result = instrumentShortName;
			break;
		}
		return result;
	}
}
