/*
 * Request holding a market ID and an instrument code as plain strings, filled by callers through
 * the setters with no validation.
 */
package ttl.android.winvest.model.request.vnmarket;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class VNBestPriceReqCType extends BaseRequsetCType{

	private static final long serialVersionUID = -7948377516226129419L;
	protected String marketID;
	
	protected String instrumentCode;
	
	public String getInstrumentCode() {
		return instrumentCode;
	}

	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}
	
	public String getMarketID() {
		return marketID;
	}

	/**
	 * Stores the single marketID value read back by getMarketID, despite the plural setter name.
	 */
	public void setMarketIDs(String marketID) {
		this.marketID = marketID;
	}
}
