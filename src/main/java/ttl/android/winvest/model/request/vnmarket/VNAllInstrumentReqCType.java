/*
 * Request carrying only a market ID string, with no validation.
 */
package ttl.android.winvest.model.request.vnmarket;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class VNAllInstrumentReqCType extends BaseRequsetCType{

	private static final long serialVersionUID = -6904177153686420351L;
	
	protected String marketID;
	
	public String getMarketID() {
		return marketID;
	}

	/**
	 * Stores the single marketID value read back by getMarketID.
	 */
	public void setMarketIDs(String marketID) {
		this.marketID = marketID;
	}
}
