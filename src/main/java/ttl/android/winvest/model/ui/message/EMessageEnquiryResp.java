/*
 * Collects a message enquiry result: a list of price-alert entries, a notification ID, and lists
 * of order IDs and message IDs. Each setter keeps the list reference it is given, and each getter
 * returns that same reference, so a list that was never set reads as null.
 */
package ttl.android.winvest.model.ui.message;

import java.util.List;

import ttl.android.winvest.model.ui.UIModelBase;

public class EMessageEnquiryResp extends UIModelBase {
	private static final long serialVersionUID = -3190080625886404864L;
	
	private List<EMessageEnquiryLoopResp> priceAlertElements;
    private String notificationID;
    private List<String> orderIDs;
	private List<String> msgIDs;
	
	public String getNotificationID() {
		return notificationID;
	}
	public void setNotificationID(String notificationID) {
		this.notificationID = notificationID;
	}
	public List<String> getOrderIDs() {
		return orderIDs;
	}
	public void setOrderIDs(List<String> orderIDs) {
		this.orderIDs = orderIDs;
	}
	public List<EMessageEnquiryLoopResp> getPriceAlertElements() {
		return priceAlertElements;
	}
	public void setPriceAlertElements(List<EMessageEnquiryLoopResp> priceAlertElements) {
		this.priceAlertElements = priceAlertElements;
	}
	public List<String> getMsgIDs() {
		return msgIDs;
	}
	public void setMsgIDs(List<String> msgIDs) {
		this.msgIDs = msgIDs;
	}
		
}
