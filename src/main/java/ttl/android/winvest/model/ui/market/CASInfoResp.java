/*
 * Serializable holder for five strings: a reference price, lower and upper prices, and an order
 * imbalance direction and quantity. Values are stored and returned unchanged; no check orders
 * lower against upper or parses any of them.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

public class CASInfoResp implements Serializable{
	private static final long serialVersionUID = -8066802583779320257L;
	private String referencePrice;
	private String lowerPrice;
	private String upperPrice;
	/**
	 * The direction is free text rather than an enum, so any value passed to its setter, including
	 * null or an empty string, is kept.
	 */
	private String orderImbalanceDirection;
	private String orderImbalanceQuantity;
	
	
	public String getReferencePrice() {
		return referencePrice;
	}
	public void setReferencePrice(String referencePrice) {
		this.referencePrice = referencePrice;
	}
	public String getLowerPrice() {
		return lowerPrice;
	}
	public void setLowerPrice(String lowerPrice) {
		this.lowerPrice = lowerPrice;
	}
	public String getUpperPrice() {
		return upperPrice;
	}
	public void setUpperPrice(String upperPrice) {
		this.upperPrice = upperPrice;
	}
	public String getOrderImbalanceDirection() {
		return orderImbalanceDirection;
	}
	public void setOrderImbalanceDirection(String orderImbalanceDirection) {
		this.orderImbalanceDirection = orderImbalanceDirection;
	}
	public String getOrderImbalanceQuantity() {
		return orderImbalanceQuantity;
	}
	public void setOrderImbalanceQuantity(String orderImbalanceQuantity) {
		this.orderImbalanceQuantity = orderImbalanceQuantity;
	}

}
