package ttl.android.winvest.ui.adapter;

import java.math.BigDecimal;
import java.util.Date;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.winvest.WinvestPreferenceManager;
import ttl.android.winvest.model.enums.Language;
import ttl.android.winvest.model.ui.admin.TransactionHistoryItemResp;

/**
 * The Class TransactionHistorySectionListItem holds one transaction history
 * entry: the transaction quantity, average price, description, settled date,
 * type and other properties.
 */
public class TransactionHistorySectionListItem extends ttlBaseOrderSectionListItem {

	/**
	 * The class is Serializable through its base class. Changing this ID makes instances
	 * serialized with the old one unreadable.
	 */
	private static final long serialVersionUID = 1853063480919874898L;

	/** The preference manager, used to read the current language. */
	private WinvestPreferenceManager preferenceManager = WinvestPreferenceManager.getInstance();

	/** The average price. */
	private String avgPrice;

	/** The quantity. */
	private String qty;

	/** The descriptor. */
	private String desc;

	/** The trade date. */
	private String tradeDate;

	/** The settled date. */
	private String settledDate;

	/** The type. */
	private String type;
	
	/**
	 * Drives the row background and the type label, separately from type, which the adapter uses
	 * as the TYPE_MODE section key.
	 */
	private String txnTypeId;
	
	private String amt;
	
	/**
	 * Holds the value given to the overridden setCurrency, so the base class currency field is
	 * never set by this class.
	 */
	private String currency3;
	
	/**
	 * Instantiates a transaction history.
	 * 
	 * @param item
	 *            the transaction history item
	 */
	public TransactionHistorySectionListItem(TransactionHistoryItemResp item) {
		// A null response leaves every field null.
		if (item != null) {
			setInstrumentCode(item.getStockID());
			// The name language is fixed at construction: the Chinese short name for zh_TW or
			// zh_CN, otherwise the default name. After a language change, new items are needed.
			setInstrumentName(preferenceManager.getLanguage() == Language.zh_TW || preferenceManager.getLanguage() == Language.zh_CN? item.getCShortName() : item.getName());
			setAmt(item.getAmt());
			setAvgPrice(item.getAvgPrice());
			setCurrency(item.getCurrencyID());
			setDesc(item.getDesc());
			setTradeDate(item.getTradeDate());
			setQty(item.getQty());
			setSettledDate(item.getSettledDate());
			setType(item.getType());
			setTxnTypeID(item.getTxnTypeID());
		}
	}

	/**
	 * Sets the 3-letter currency.
	 * 
	 * @param currency
	 *            the new currency
	 */
	@Override
	public void setCurrency(String currency) {
		this.currency3 = currency;
	}

	/**
	 * Gets the currency3.
	 * 
	 * @return the currency3
	 */
	@Override
	public String getCurrency() {
		return currency3;
	}
	
	/**
	 * Gets the amt.
	 * 
	 * @return the amt
	 */
	public BigDecimal getAmt() {
		// Parsed from the stored string on every call. No parsed value is kept.
		return Utils.parseBigDecimal(amt);
	}

	/**
	 * Sets the amt.
	 * 
	 * @param amt
	 *            the new amt
	 */
	public void setAmt(String amt) {
		this.amt = amt;
	}
	
	/**
	 * Gets the average price.
	 * 
	 * @return the averagePrice
	 */
	public BigDecimal getAvgPrice() {
		return Utils.parseBigDecimal(avgPrice);
	}

	/**
	 * Sets the average price.
	 * 
	 * @param avgPrice
	 *            the New average price.
	 */
	public void setAvgPrice(String avgPrice) {
		this.avgPrice = avgPrice;
	}

	/**
	 * Gets the descriptor.
	 * 
	 * @return the descriptor
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * Sets the descriptor.
	 * 
	 * @param desc
	 *            the New descriptor.
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Gets the trade date.
	 * 
	 * @return the trade date
	 */
	public Date getTradeDate() {
		// A null or empty trade date returns null without parsing.
		return !Utils.isNullOrEmpty(tradeDate) ? FormatManager.DateFormatter.WinvestServletStringToDate(tradeDate) : null;
	}

	/**
	 * Sets the trade date.
	 * 
	 * @param tradeDate
	 *            the new trade date
	 */
	public void setTradeDate(String tradeDate) {
		this.tradeDate = tradeDate;
	}

	/**
	 * Gets the quantity.
	 * 
	 * @return the qty
	 */
	public String getQty() {
		return qty;
	}

	/**
	 * Sets the quantity.
	 * 
	 * @param qty
	 *            the New quantity.
	 */
	public void setQty(String qty) {
		this.qty = qty;
	}

	/**
	 * Gets the settled date.
	 * 
	 * @return the Settled Date
	 */
	public String getSettledDate() {
		return settledDate;
	}

	/**
	 * Sets the settled date.
	 * 
	 * @param settledDate
	 *            the new settled date
	 */
	public void setSettledDate(String settledDate) {
		this.settledDate = settledDate;
	}

	/**
	 * Gets the type.
	 * 
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the type.
	 * 
	 * @param type
	 *            the new type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the txnType
	 */
	public String getTxnTypeID() {
		return txnTypeId;
	}

	/**
	 * @param txnType the txnType to set
	 */
	public void setTxnTypeID(String txnType) {
		this.txnTypeId = txnType;
	}
	
}
