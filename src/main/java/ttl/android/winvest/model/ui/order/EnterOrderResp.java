/*
 * Carries the result of an order entry: group and order IDs, a success flag, the hold amount, the
 * input and good-till times, and reason entries. Unlike CancelOrderResp, the hold amount is set
 * and returned as a BigDecimal. Both times are stored as text and parsed into Date on each read.
 */
package ttl.android.winvest.model.ui.order;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.winvest.model.ui.ReasonInfoResp;
import ttl.android.winvest.model.ui.UIModelBase;

public class EnterOrderResp extends UIModelBase {
	private static final long serialVersionUID = 1799326550411995510L;
	private String orderGroupID;
	private String orderID;
	private String isSuccess;
	private BigDecimal holdAmount;
	private String inputTimeString;
	private String goodTillDateString;
	private List<ReasonInfoResp> reasons;
	
	public BigDecimal getHoldAmount() {
		return holdAmount;
	}

	public void setHoldAmount(BigDecimal holdAmount) {
		this.holdAmount = holdAmount;
	}

	/**
	 * True only when the text is "Y" in either case; null, "N" or "yes" all give false.
	 */
	public boolean getIsSuccess() {
		return "Y".equalsIgnoreCase(isSuccess);
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getOrderGroupID() {
		return orderGroupID;
	}

	public void setOrderGroupID(String orderGroupID) {
		this.orderGroupID = orderGroupID;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
	public String getInputTimeString() {
		return inputTimeString;
	}

	public void setInputTime(String inputTimeString) {
		this.inputTimeString = inputTimeString;
	}

	public String getGoodTillDateString() {
		return goodTillDateString;
	}

	public void setGoodTillDate(String goodTillDateString) {
		this.goodTillDateString = goodTillDateString;
	}

	public void setReasons(List<ReasonInfoResp> reasons) {
		this.reasons = reasons;
	}

	public List<ReasonInfoResp> getReasons() {
		return reasons;
	}


	public Date getInputTime() {
		return FormatManager.DateFormatter.WinvestServletStringToDate(inputTimeString);
	}

	public Date getGoodTillDate() {
		// Parses on every call and keeps no result, so repeated reads repeat the conversion.
		Date dt = FormatManager.DateFormatter.WinvestServletStringToDate(goodTillDateString);
		return dt;
	}
}
