/*
 * Holds one price level of a spread table, made of volume, broker-queued amount and price, all as
 * BigDecimal. Its natural ordering uses price alone.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;
import java.math.BigDecimal;

public class SpreadTableItemResp implements Serializable,
		Comparable<SpreadTableItemResp> {

	private static final long serialVersionUID = -2776606393167907685L;

	private BigDecimal volume;

	private BigDecimal brokerQueued;

	private BigDecimal price;

	public SpreadTableItemResp() {
		super();
	}

	public SpreadTableItemResp(BigDecimal volume, BigDecimal brokerQueued,
			BigDecimal price) {
		super();
		this.volume = volume;
		this.brokerQueued = brokerQueued;
		this.price = price;
	}

	public BigDecimal getVolume() {
		return volume;
	}

	public void setVolume(BigDecimal volume) {
		this.volume = volume;
	}

	public BigDecimal getBrokerQueued() {
		return brokerQueued;
	}

	public void setBrokerQueued(BigDecimal brokerQueued) {
		this.brokerQueued = brokerQueued;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	@Override
	public int compareTo(SpreadTableItemResp aItem) {
		return (price.compareTo(aItem.getPrice()));
	}
}
