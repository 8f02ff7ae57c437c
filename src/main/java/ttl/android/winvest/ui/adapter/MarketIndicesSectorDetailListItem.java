/*
 * Section list item for a sector's instrument detail, adding change price, last price and change
 * percent, all kept as strings with plain accessors.
 */
package ttl.android.winvest.ui.adapter;

public class MarketIndicesSectorDetailListItem extends ttlBaseOrderSectionListItem {

	private static final long serialVersionUID = 8366384463859163863L;
	
	private String changePrice;
	private String lastPrice;
	private String changePercent;

	public String getChangePrice() {
		return changePrice;
	}

	public void setChangePrice(String changePrice) {
		this.changePrice = changePrice;
	}

	public String getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}

	public String getChangePercent() {
		return changePercent;
	}

	public void setChangePercent(String changePercent) {
		this.changePercent = changePercent;
	}

	
	
	
}
