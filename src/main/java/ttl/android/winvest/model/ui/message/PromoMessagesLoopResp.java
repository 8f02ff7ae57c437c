/*
 * Holds one promotional message (its ID, subject, body and URL) as plain strings stored and
 * returned unchanged; QueryPromoMessagesResp carries a list of these.
 */
package ttl.android.winvest.model.ui.message;

import java.io.Serializable;

public class PromoMessagesLoopResp implements Serializable {
	private static final long serialVersionUID = -5773797389312970680L;
	
	private String messageID;
    private String subject;
    private String body;
    /**
     * Kept as given; no URL parsing or checking happens here.
     */
    private String url;
    
	public String getMessageID() {
		return messageID;
	}
	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
