/*
 * Holds one order parameter's ID and label ID plus three switches for placing, cancelling and
 * modifying orders. Each switch is stored as text and converted when read.
 */
package ttl.android.winvest.ui.common.model;

import ttl.android.utility.Utils;

public class OrderParamInfo {

	private String paramID;
	private String placeOrder;
	private String cancelOrder;
	private String modifyOrder;
	private String labelID;

	public String getParamID() {
		return paramID;
	}

	public void setParamID(String paramID) {
		this.paramID = paramID;
	}

	/**
	 * Conversion goes through Utils.parseBoolean on every call and the result is never cached, so
	 * a later setPlaceOrder takes effect on the next read. The same holds for the cancel and
	 * modify getters.
	 */
	public boolean getPlaceOrder() {
		return Utils.parseBoolean(placeOrder);
	}

	public void setPlaceOrder(String placeOrder) {
		this.placeOrder = placeOrder;
	}

	public boolean getCancelOrder() {
		return Utils.parseBoolean(cancelOrder);
	}

	public void setCancelOrder(String cancelOrder) {
		this.cancelOrder = cancelOrder;
	}

	public boolean getModifyOrder() {
		return Utils.parseBoolean(modifyOrder);
	}

	public void setModifyOrder(String modifyOrder) {
		this.modifyOrder = modifyOrder;
	}

	public String getLabelID() {
		return labelID;
	}

	public void setLabelID(String labelID) {
		this.labelID = labelID;
	}

}
