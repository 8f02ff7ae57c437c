/*
 * One row of an IPO lot spread: an applied quantity and an overrideAmount, both strings stored as
 * given. IPODetailsEnquiryResp collects these rows in its lotSpreadDetails list.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;

public class IPOLotSpreadDetail implements Serializable{
	private static final long serialVersionUID = -6484203880645384242L;
	
	/**
	 * Neither value is parsed, so quantities and amounts must be converted by callers before any
	 * arithmetic.
	 */
	private String appliedQty;
	private String overrideAmount;
	
	public String getAppliedQty() {
		return appliedQty;
	}
	public void setAppliedQty(String appliedQty) {
		this.appliedQty = appliedQty;
	}
	public String getOverrideAmount() {
		return overrideAmount;
	}
	public void setOverrideAmount(String overrideAmount) {
		this.overrideAmount = overrideAmount;
	}
}
