/*
 * Holds the list of price alert entries returned by an enquiry; the setter keeps the caller's list
 * reference without copying it, and the getter returns null until a list is set.
 */
package ttl.android.winvest.model.ui.order;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class PriceAlertEnquiryResp extends UIModelBase
{

	private static final long serialVersionUID = -4845288090927062792L;
	private List<PriceAlertInfoResp>	priceAlertElements;

	/**
	 * @return the priceAlertElements
	 */
	public List<PriceAlertInfoResp> getPriceAlertElements() {
		return priceAlertElements;
	}

	/**
	 * @param priceAlertElements the priceAlertElements to set
	 */
	public void setPriceAlertElements(List<PriceAlertInfoResp> priceAlertElements) {
		this.priceAlertElements = priceAlertElements;
	}

}
