/*
 * Holds one dividend-history row with every value stored as a string, and adds Date getters that
 * parse the five date strings on each call with the pattern yyyy-MM-dd. The date setters are named
 * without the Str suffix, yet they store text, while the same names without Str on the getters
 * return a parsed Date. A bean property such as announceDate therefore has a String setter and a
 * Date getter, and code that needs the raw text must call the getters ending in Str.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;
import java.util.Date;

import ttl.android.utility.DateUtils;

public class DividendHistLoopResp implements Serializable {
	private static final long serialVersionUID = 7861564014624453958L;
	
	private String eventId;
	/**
	 * Raw yyyy-MM-dd text; it is written by setAnnounceDate and parsed by getAnnounceDate.
	 */
	private String announceDateStr;
	private String event;
	private String yearEnd;
	private String particular;
	private String currency;
	private String option;
	private String exDateStr;
	private String bookCloseStartStr;
	private String bookCloseEndStr;
	private String payDateStr;
	
	public String getEventId() {
		return eventId;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	public String getAnnounceDateStr() {
		return announceDateStr;
	}
	/**
	 * Takes text, not a Date; a later getAnnounceDate call is where the text is parsed.
	 */
	public void setAnnounceDate(String announceDate) {
		this.announceDateStr = announceDate;
	}
	public String getYearEnd() {
		return yearEnd;
	}
	public void setYearEnd(String yearEnd) {
		this.yearEnd = yearEnd;
	}
	public String getEvent() {
		return event;
	}
	public void setEvent(String event) {
		this.event = event;
	}
	public String getParticular() {
		return particular;
	}
	public void setParticular(String particular) {
		this.particular = particular;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getOption() {
		return option;
	}
	public void setOption(String option) {
		this.option = option;
	}
	public String getExDateStr() {
		return exDateStr;
	}
	public void setExDate(String exDate) {
		this.exDateStr = exDate;
	}
	public String getBookCloseStartStr() {
		return bookCloseStartStr;
	}
	public void setBookCloseStart(String bookCloseStart) {
		this.bookCloseStartStr = bookCloseStart;
	}
	public String getBookCloseEndStr() {
		return bookCloseEndStr;
	}
	public void setBookCloseEnd(String bookCloseEnd) {
		this.bookCloseEndStr = bookCloseEnd;
	}
	public String getPayDateStr() {
		return payDateStr;
	}
	public void setPayDate(String payDate) {
		this.payDateStr = payDate;
	}
	
	/**
	 * Parses again on every call rather than caching, so a later setAnnounceDate changes the
	 * result straight away. What comes back for null or malformed text is whatever
	 * DateUtils.strToDate returns.
	 */
	public Date getAnnounceDate() {
		return DateUtils.strToDate(this.announceDateStr, "yyyy-MM-dd");
	}
	
	/**
	 * Uses the same fixed yyyy-MM-dd pattern as the other Date getters, so text in another layout,
	 * such as yyyy/MM used by EarnSummResp, will not match it.
	 */
	public Date getExDate() {
		return DateUtils.strToDate(this.exDateStr, "yyyy-MM-dd");
	}
	public Date getPayDate() {
		return DateUtils.strToDate(this.payDateStr, "yyyy-MM-dd");
	}
	public Date getBookCloseStart() {
		return DateUtils.strToDate(this.bookCloseStartStr, "yyyy-MM-dd");
	}
	public Date getBookCloseEnd() {
		return DateUtils.strToDate(this.bookCloseEndStr, "yyyy-MM-dd");
	}
	
}
