package ttl.android.winvest.ui.adapter;

import java.io.Serializable;

import ttl.android.winvest.model.enums.MarketID;

/**
 * The class ttlBaseOrderSectionListItem is the base class for section list items and holds the Market ID, instrument code, instrument 
 * name, currency, list position and adapterItemIndex.
 */
public class ttlBaseOrderSectionListItem implements Serializable, Comparable<ttlBaseOrderSectionListItem>{
	
	/** The serial version ID. */
	private static final long serialVersionUID = -1813377838969570787L;
	
	/** The Enum market ID. */
	private MarketID marketID;
		
	/** The instrument code. */
	private String instrumentCode;
	
	/** The instrument name. */
	private String instrumentName;
	
	/** The adapter item index. */
	private Integer adapterItemIndex = 0;
	
	/** The currency. */
	private String currency;
	
	/**
	 * Defaults to 0, like adapterItemIndex, until set.
	 */
	private int listPosition;
	
	public int getListPosition() {
		return listPosition;
	}

	public void setListPosition(int listPosition) {
		this.listPosition = listPosition;
	}

	/**
	 * Gets the market ID.
	 * 
	 * @return the marketID
	 */
	public MarketID getMarketID() {
		return marketID;
	}

	/**
	 * Sets the market ID.
	 * 
	 * @param marketID
	 *            the marketID to set
	 */
	public void setMarketID(MarketID marketID) {
		this.marketID = marketID;
	}

	/**
	 * Gets the currency.
	 * 
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * Sets the currency.
	 * 
	 * @param currency
	 *            the currency to set
	 */
	public void setCurrency(String currency) {
		// Subclasses may override the currency accessors and keep the value elsewhere, as
		// TransactionHistorySectionListItem does.
		this.currency = currency;
	}

	/**
	 * Gets the instrument code.
	 * 
	 * @return the instrumentCode
	 */
	public String getInstrumentCode() {
		return instrumentCode;
	}

	/**
	 * Sets the instrument code.
	 * 
	 * @param instrumentCode
	 *            the instrumentCode to set
	 */
	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}

	/**
	 * Gets the instrument name.
	 * 
	 * @return the instrumentName
	 */
	public String getInstrumentName() {
		return instrumentName;
	}

	/**
	 * Sets the instrument name.
	 * 
	 * @param instrumentName
	 *            the instrumentName to set
	 */
	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}

	

	/**
	 * Sets the adapter item index.
	 * 
	 * @param index
	 *            the new adapter item index.
	 */
	public void setAdapterItemIndex(int index) {
		// Autoboxed into the Integer field, which starts at 0, so getAdapterItemIndex never
		// returns null.
		adapterItemIndex = index;
	}

	/**
	 * Gets the adapter item index.
	 * 
	 * @return the Adapter Item Index
	 */
	public Integer getAdapterItemIndex() {
		return adapterItemIndex;
	}
	
	/**
	 * Compare two ttlBaseOrderSectionListItem.
	 * 
	 * @param another
	 *            the ttlBaseOrderSectionListItem object.
	 * @return always 0; all items are treated as equal in order
	 */
	@Override
	public int compareTo(ttlBaseOrderSectionListItem another){
		// Every pair compares equal, so a stable sort keeps input order, and a sorted set or map
		// keeps only one item. equals is not overridden here, so list lookups such as contains
		// match by identity.
		return 0;
	}
}
