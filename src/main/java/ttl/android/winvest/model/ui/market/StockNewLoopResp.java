/*
 * Holds one entry of a news list: an id, a timestamp, a title, a source and the related instrument
 * code and name. Getters return the stored values unchanged.
 */
package ttl.android.winvest.model.ui.market;

import java.io.Serializable;
import java.util.Date;

public class StockNewLoopResp implements Serializable {
	private static final long serialVersionUID = -6939216248859310921L;
	private String newsid;
	/**
	 * The setter keeps the caller's Date object itself, so later changes to that object show up
	 * here.
	 */
	private Date datetime;
	private String title;
	private String source;
	/**
	 * The instrument code and name are set independently; nothing here checks that they belong
	 * together.
	 */
	private String instrumentCode;
	private String instrumentName;
	
	
	public String getInstrumentCode() {
		return instrumentCode;
	}

	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}

	public String getInstrumentName() {
		return instrumentName;
	}

	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}

	public String getNewsid() {
		return newsid;
	}

	public void setNewsid(String newsid) {
		this.newsid = newsid;
	}

	public Date getDatetime() {
		return datetime;
	}

	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}	
}
