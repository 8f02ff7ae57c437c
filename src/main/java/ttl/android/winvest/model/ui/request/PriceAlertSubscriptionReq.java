/*
 * Carries one instrument id, a PriceWarningConditionOperater and an alert price on top of the
 * inherited session, language and market settings. No setter checks its input.
 */
package ttl.android.winvest.model.ui.request;

import ttl.android.winvest.model.order.PriceWarningConditionOperater;

public class PriceAlertSubscriptionReq extends UIReqBaseModel {

	private static final long serialVersionUID = -5528732649283494765L;
	private String instrumentId;
	private PriceWarningConditionOperater alertSign;
	/**
	 * The price is kept as a String, so nothing is parsed or range-checked here.
	 */
	private String alertPrice;
	
	public String getInstrumentId() {
		return instrumentId;
	}
	public void setInstrumentId(String instrumentId) {
		this.instrumentId = instrumentId;
	}
	public PriceWarningConditionOperater getAlertSign() {
		return alertSign;
	}
	public void setAlertSign(PriceWarningConditionOperater alertSign) {
		this.alertSign = alertSign;
	}
	public String getAlertPrice() {
		return alertPrice;
	}
	public void setAlertPrice(String alertPrice) {
		this.alertPrice = alertPrice;
	}
	
	
}
