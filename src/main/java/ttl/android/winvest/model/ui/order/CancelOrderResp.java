/*
 * Carries the result of an order cancel: the order identifiers, a success flag, the hold amount,
 * the modified time and a list of reason entries. The amount and the time arrive as text through
 * setHoldAmount and setModifiedTime. getHoldAmount and getModifiedTime convert that text through
 * FormatManager on every call, while the getters ending in String return it raw.
 */
package ttl.android.winvest.model.ui.order;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.ui.ReasonInfoResp;
import ttl.android.winvest.model.ui.UIModelBase;

public class CancelOrderResp extends UIModelBase {
	private static final long serialVersionUID = -8999980589431035982L;

	private String clientID;
	private String orderGroupID;
	private String orderID;
	/**
	 * Raw success text; getIsSuccess returns it as is, and isSccuess turns it into a boolean.
	 */
	private String isSuccess;
	private String modifiedTimeString;
	private String holdAmountString;
	private List<ReasonInfoResp> reasons;
	
	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getClientID() {
		return clientID;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public String getHoldAmountString() {
		return holdAmountString;
	}

	public void setHoldAmount(String holdAmount) {
		this.holdAmountString = holdAmount;
	}

	public String getModifiedTimeString() {
		return modifiedTimeString;
	}

	public void setModifiedTime(String modifiedTimeString) {
		this.modifiedTimeString = modifiedTimeString;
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

	public BigDecimal getHoldAmount() {
		return FormatManager.PriceQtyFormatter.WinvestServletStringtoBigDecimal(holdAmountString);
	}
	
	public Date getModifiedTime() {
		return FormatManager.DateFormatter.WinvestServletStringToDate(modifiedTimeString);
	}
	
	public boolean isSccuess() {
		// Uses Utils.parseBoolean, not the case-insensitive "Y" comparison that EnterOrderResp and
		// ModifyOrderResp use.
		return Utils.parseBoolean(isSuccess);
	}

	public List<ReasonInfoResp> getReasons() {
		return reasons;
	}

	public void setReasons(List<ReasonInfoResp> reasons) {
		this.reasons = reasons;
	}
	
}
