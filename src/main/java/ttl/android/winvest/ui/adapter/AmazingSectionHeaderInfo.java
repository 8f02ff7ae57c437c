/*
 * Holds the data for one section header. Each of the five constructors sets only its own fields,
 * so every other field stays null, or zero for the background id. Callers must read back the
 * getters that match the constructor they used. Sorting compares only headerStrings.
 */
package ttl.android.winvest.ui.adapter;

import ttl.android.winvest.model.enums.MarketID;

public class AmazingSectionHeaderInfo implements Comparable<AmazingSectionHeaderInfo> {
	private int headerBgRscId;
	private MarketID marketId;
	private String currency;
	private String headerLabelId;
	private String[] args;
	private String headerStrings;
	private String headerDrawableRscId;

	public AmazingSectionHeaderInfo(int headerBgRscId, String headerLabelId) {
		this.headerBgRscId = headerBgRscId;
		this.headerLabelId = headerLabelId;
	}

	public AmazingSectionHeaderInfo(String headerDrawableRscId,
			String headerLabelId) {
		this.headerDrawableRscId = headerDrawableRscId;
		this.headerLabelId = headerLabelId;
	}

	public AmazingSectionHeaderInfo(MarketID marketId, String currency) {
		this.marketId = marketId;
		this.currency = currency;
	}

	public AmazingSectionHeaderInfo(String[] args) {
		this.args = args;
	}

	public AmazingSectionHeaderInfo(String headerStrings) {
		this.headerStrings = headerStrings;
	}

	public int getHeaderBgRscId() {
		return headerBgRscId;
	}

	public String getHeaderLabelID() {
		return headerLabelId;
	}

	public MarketID getMarketID() {
		return marketId;
	}

	public String getCurrency() {
		return currency;
	}

	public String[] getArgs() {
		return args;
	}

	public String getHeaderStrings() {
		return headerStrings;
	}
	
	public String getHeaderDrawableRscId() {
		return this.headerDrawableRscId;
	}

	@Override
	public int compareTo(AmazingSectionHeaderInfo rhs) {
		return this.getHeaderStrings().compareTo(rhs.getHeaderStrings());
	}
}
