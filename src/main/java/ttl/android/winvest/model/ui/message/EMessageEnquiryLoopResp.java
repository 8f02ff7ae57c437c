/*
 * Holds one price-alert entry from a message enquiry; every field, including the price and the
 * times, is kept as text and passed through its setter and getter unchanged.
 */
package ttl.android.winvest.model.ui.message;

import java.io.Serializable;

public class EMessageEnquiryLoopResp implements Serializable {
	private static final long serialVersionUID = 5879545036738431684L;
	
	private String alertID;
    private String message;
    private String instrumentID;
    private String instrumentSName;
    private String instrumentSCName;
    private String sign;
    /**
     * Kept as a string; nothing here parses it, so callers must convert it to a number themselves.
     */
    private String alertPrice;
    /**
     * Read and written through getCreattionTime and setCreattionTime, whose spelling differs from
     * this field's name.
     */
    private String creationTime;
    /**
     * Stored as raw text with no boolean conversion, unlike the flags that other responses parse.
     */
    private String notified;
    private String notificationTime;
	
    public String getAlertID() {
		return alertID;
	}
	public void setAlertID(String alertID) {
		this.alertID = alertID;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getInstrumentID() {
		return instrumentID;
	}
	public void setInstrumentID(String instrumentID) {
		this.instrumentID = instrumentID;
	}
	public String getInstrumentSName() {
		return instrumentSName;
	}
	public void setInstrumentSName(String instrumentSName) {
		this.instrumentSName = instrumentSName;
	}
	public String getInstrumentSCName() {
		return instrumentSCName;
	}
	public void setInstrumentSCName(String instrumentSCName) {
		this.instrumentSCName = instrumentSCName;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getAlertPrice() {
		return alertPrice;
	}
	public void setAlertPrice(String alertPrice) {
		this.alertPrice = alertPrice;
	}
	public String getCreattionTime() {
		return creationTime;
	}
	public void setCreattionTime(String creattionTime) {
		this.creationTime = creattionTime;
	}
	public String getNotified() {
		return notified;
	}
	public void setNotified(String notified) {
		this.notified = notified;
	}
	public String getNotificationTime() {
		return notificationTime;
	}
	public void setNotificationTime(String notificationTime) {
		this.notificationTime = notificationTime;
	}
    
    
}
