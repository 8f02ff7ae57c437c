package ttl.android.winvest.model.ui.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One price alert row; implements Serializable directly, so every field type here must stay
 * serializable.
 */
public class PriceAlertInfoResp implements Serializable
{

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long	serialVersionUID	= 9066310258384148700L;
	/**
	 * Every field starts null, and no setter validates, trims or copies its input.
	 */
	private String				alertID;
	private String				message;
	private String				instrumentID;
	private String				instrumentSName;
	private String				instrumentSCName;
	private String				sign;
	/**
	 * BigDecimal keeps the exact decimal scale, so 10.50 and 10.5 differ under equals but compare
	 * equal under compareTo.
	 */
	private BigDecimal			alertPrice;
	/**
	 * Times are kept as strings exactly as received; nothing here parses them or checks their
	 * format.
	 */
	private String				creationTime;
	/**
	 * A string flag, not a boolean; no value of it is interpreted in this class.
	 */
	private String				notified;
	private String				notificationTime;

	/**
	 * @return the alertID
	 */
	public String getAlertID() {
		return alertID;
	}

	/**
	 * @param alertID
	 *            the alertID to set
	 */
	public void setAlertID(String alertID) {
		this.alertID = alertID;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the instrumentID
	 */
	public String getInstrumentID() {
		return instrumentID;
	}

	/**
	 * @param instrumentID
	 *            the instrumentID to set
	 */
	public void setInstrumentID(String instrumentID) {
		this.instrumentID = instrumentID;
	}

	/**
	 * @return the instrumentSName
	 */
	public String getInstrumentSName() {
		return instrumentSName;
	}

	/**
	 * @param instrumentSName
	 *            the instrumentSName to set
	 */
	public void setInstrumentSName(String instrumentSName) {
		this.instrumentSName = instrumentSName;
	}

	/**
	 * @return the instrumentSCName
	 */
	public String getInstrumentSCName() {
		return instrumentSCName;
	}

	/**
	 * @param instrumentSCName
	 *            the instrumentSCName to set
	 */
	public void setInstrumentSCName(String instrumentSCName) {
		this.instrumentSCName = instrumentSCName;
	}

	/**
	 * @return the sign
	 */
	public String getSign() {
		return sign;
	}

	/**
	 * @param sign
	 *            the sign to set
	 */
	public void setSign(String sign) {
		this.sign = sign;
	}

	/**
	 * @return the alertPrice
	 */
	public BigDecimal getAlertPrice() {
		return alertPrice;
	}

	/**
	 * @param alertPrice
	 *            the alertPrice to set
	 */
	public void setAlertPrice(BigDecimal alertPrice) {
		this.alertPrice = alertPrice;
	}

	/**
	 * @return the creationTime
	 */
	public String getCreattionTime() {
		return creationTime;
	}

	/**
	 * @param creationTime
	 *            the creationTime to set
	 */
	public void setCreattionTime(String creationTime) {
		this.creationTime = creationTime;
	}

	/**
	 * @return the notified
	 */
	public String getNotified() {
		return notified;
	}

	/**
	 * @param notified
	 *            the notified to set
	 */
	public void setNotified(String notified) {
		this.notified = notified;
	}

	/**
	 * @return the notificationTime
	 */
	public String getNotificationTime() {
		return notificationTime;
	}

	/**
	 * @param notificationTime
	 *            the notificationTime to set
	 */
	public void setNotificationTime(String notificationTime) {
		this.notificationTime = notificationTime;
	}
}
