/*
 * Carries the result of an order modification: IDs, client ID, gross and net amounts, hold amount,
 * input and good-till times, a success flag and reason entries. The gross and net amounts are
 * BigDecimals stored as given. The hold amount and both times are kept as text and converted only
 * when read.
 */
package ttl.android.winvest.model.ui.order;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.ui.ReasonInfoResp;
import ttl.android.winvest.model.ui.UIModelBase;

public class ModifyOrderResp extends UIModelBase {
	private static final long serialVersionUID = 9100686157860029903L;
	
	private String orderGroupID;
	private String orderID;
	private String inputTimeString;
	private String goodTillDateString;
	private String isSuccess;
	private BigDecimal grossAmt;
	private BigDecimal netAmt;
	/**
	 * Held as text; getHoldAmount converts it with Utils.parseBigDecimal, whereas CancelOrderResp
	 * converts its hold amount through FormatManager.
	 */
	private String holdAmount;
	private String clientID;
	private List<ReasonInfoResp> reasons;
	
	public BigDecimal getHoldAmount() {
		return Utils.parseBigDecimal(holdAmount);
	}

	public void setHoldAmount(String holdAmount) {
		this.holdAmount = holdAmount;
	}

	public String getClientID() {
		return clientID;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public BigDecimal getGrossAmt() {
		return grossAmt;
	}
	
	public void setGrossAmt(BigDecimal grossAmt) {
		this.grossAmt = grossAmt;
	}
	
	public BigDecimal getNetAmt() {
		return netAmt;
	}

	public void setNetAmt(BigDecimal netAmt) {
		this.netAmt = netAmt;
	}
	
	/**
	 * Same test as isSuccess below: "Y" or "y" gives true, and anything else, including null,
	 * gives false.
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

	public List<ReasonInfoResp> getReasons() {
		return reasons;
	}

	public void setReasons(List<ReasonInfoResp> reasons) {
		this.reasons = reasons;
	}

	public Date getInputTime() {
		return FormatManager.DateFormatter.WinvestServletStringToDate(inputTimeString);
	}

	public Date getGoodTillDate() {
		return FormatManager.DateFormatter.WinvestServletStringToDate(goodTillDateString);
	}

	/**
	 * Returns the same value as getIsSuccess for every input; for example "y" gives true and ""
	 * gives false.
	 */
	public boolean isSuccess() {
		if("Y".equalsIgnoreCase(isSuccess)){
			return true;
		}else
		{
			return false;
		}
	}
}
