/*
 * Carries one price alert row for the adapter. Its plain fields are set from the server response,
 * and the display name is chosen by language. Times are kept as server strings and parsed into
 * Date on each read, and the two-key comparison is the one the adapter's sort reverses.
 */
package ttl.android.winvest.ui.adapter;

import java.math.BigDecimal;
import java.util.Date;

import ttl.android.utility.FormatManager;
import ttl.android.utility.Utils;
import ttl.android.winvest.model.enums.Language;

public class PriceAlertSectionItem extends ttlBaseOrderSectionListItem {
	private static final long serialVersionUID = 5217572838560942841L;
	private String alertID;
	private String message;
	private String instrumentSName;
	private String instrumentSCName; 
	private String sign;
	private BigDecimal alertPrice;
	/**
	 * Kept as the server's string; getCreattionTime parses it on every call, so each call returns
	 * a new Date.
	 */
	private String creattionTime;
	private String notified;
	private String notificationTime;

	public PriceAlertSectionItem() {}

	/**
	 * English and any unlisted language get the short name as is; both Chinese languages get the
	 * SC name with trailing whitespace trimmed.
	 */
	public String getInstrumentNameBy(Language language) {
		switch (language) {
		case en_US:
			return instrumentSName;
		case zh_CN:
			return Utils.rightTrim(instrumentSCName);
		case zh_TW:
			return Utils.rightTrim(instrumentSCName);
		default:
			return instrumentSName;
		}
	}

	public String getAlertID() {
		return alertID;
	}

	public String getMessage() {
		return message;
	}

	public String getInstrumentSName() {
		return instrumentSName;
	}

	public String getInstrumentSCName() {
		return instrumentSCName;
	}

	public String getSign() {
		return sign;
	}

	public BigDecimal getAlertPrice() {
		return alertPrice;
	}
	
	public Date getCreattionTime() {
		return FormatManager.DateFormatter.WinvestServletStringToDate(creattionTime);
	}

	public String getNotified() {
		return notified;
	}
	
	public Date getNotificationTime() {
		return FormatManager.DateFormatter.WinvestServletStringToDate(notificationTime);
	}

	public void setAlertID(String alertID) {
		this.alertID = alertID;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setInstrumentSName(String instrumentSName) {
		this.instrumentSName = instrumentSName;
	}

	public void setInstrumentSCName(String instrumentSCName) {
		this.instrumentSCName = instrumentSCName;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setAlertPrice(BigDecimal alertPrice) {
		this.alertPrice = alertPrice;
	}

	public void setCreattionTime(String creattionTime) {
		this.creattionTime = creattionTime;
	}

    public void setNotified(String notified) {
		this.notified = notified;
	}
    
	public void setNotificationTime(String notificationTime) {
		this.notificationTime = notificationTime;
	}

	/**
	 * Sort type 252 compares by instrument code, any other type by alert price.
	 * @param o
	 * @return
	 */
	public int compareTo(PriceAlertSectionItem o, int sortType) {
		// A null other item counts as equal. Code order is String order, so "00700" against
		// "00005" is positive. Price order is BigDecimal value order, which ignores scale, so 1.0
		// against 1.00 gives 0.
		if (o != null) {
			/**
			 * sort by code
			 */
			if (252 == sortType) {
				return this.getInstrumentCode().compareTo(o.getInstrumentCode());
			} else {
				return alertPrice.compareTo(o.getAlertPrice());
			}

		}

		return 0;
	}
}
