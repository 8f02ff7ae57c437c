/*
 * Request carrying one marketIDs string; the getter returns exactly what the setter stored, null
 * included.
 */
package ttl.android.winvest.model.request.vnmarket;

import ttl.android.winvest.model.request.BaseRequsetCType;

public class VNIndexReqCType extends BaseRequsetCType{

	private static final long serialVersionUID = -7948377516226129419L;
	/**
	 * Kept as a single String, not as a list.
	 */
	protected String marketIDs;

	public String getMarketIDs() {
		return marketIDs;
	}

	public void setMarketIDs(String marketIDs) {
		this.marketIDs = marketIDs;
	}
}
