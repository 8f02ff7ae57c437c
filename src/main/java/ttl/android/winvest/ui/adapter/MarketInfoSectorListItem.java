/*
 * Wraps one SectorType as a list item for MarketInfoSectorListAdapter, which creates it in
 * addSectorItems and reads it when binding rows.
 */
package ttl.android.winvest.ui.adapter;

import ttl.android.winvest.model.ui.market.SectorType;

public class MarketInfoSectorListItem extends ttlBaseOrderSectionListItem {
	
	private static final long serialVersionUID = 2385421755974078653L;

	private SectorType sectorType;
	
	

	public SectorType getSectorType() {
		return sectorType;
	}

	public void setSectorType(SectorType sectorType) {
		this.sectorType = sectorType;
	}
}
