/*
 * Wraps the list of spread price rows from a response; the setter keeps the caller's list
 * reference, so later changes to that list show through the getter.
 */
package ttl.android.winvest.model.ui.order;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class SpreadTabletResp extends UIModelBase
{

	private static final long	serialVersionUID	= 4029913628093099108L;
	/**
	 * getSpreadPriceList returns null until a list is set.
	 */
	private List<SpreadePriceResp>	spreadPriceList;

	/**
	 * @return the spreadPriceList
	 */
	public List<SpreadePriceResp> getSpreadPriceList() {
		return spreadPriceList;
	}

	/**
	 * @param spreadPriceList the spreadPriceList to set
	 */
	public void setSpreadPriceList(List<SpreadePriceResp> spreadPriceList) {
		this.spreadPriceList = spreadPriceList;
	}

}
