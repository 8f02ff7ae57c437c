/*
 * Holds the full detail of one news item. The title, source and content getters pass the stored
 * text through Utils.trim.
 */
package ttl.android.winvest.model.ui.market;

import java.util.Date;

import ttl.android.utility.Utils;
import ttl.android.winvest.model.ui.UIModelBase;

public class StockNewDetailResp extends UIModelBase {

	private static final long serialVersionUID = 4288977104990653692L;
	
	private String newsid;
	/**
	 * Stored and returned as the same Date object, so changes made to it by a caller show up here.
	 */
	private Date datetime;
	private String title;
	private String source;
	private String content;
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
		// Only reads are trimmed; the field keeps whatever text the setter received.
		return Utils.trim(title);
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSource() {
		return Utils.trim(source);
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getContent() {
		return Utils.trim(content);
	}
	public void setContent(String content) {
		this.content = content;
	}
}
