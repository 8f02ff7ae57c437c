/*
 * Serializable holder for one message in a list: subject, contents, URL, a read flag, a message ID
 * and the item's position in its list, each with a getter and setter.
 */
package ttl.android.winvest.ui.adapter;

import java.io.Serializable;

public class MessageListItem implements Serializable {
	private static final long serialVersionUID = -8740399142937295883L;
	
	private String subject;
	private String contents;
	private String URL;
	private boolean isRead;
	
	private String messageID;
	/**
	 * Set by callers through setListPosition; nothing here keeps it in step with the item's actual
	 * place in a list.
	 */
	private int listPosition;
	
	public int getListPosition(){
		return listPosition;
	}
	
	public void setListPosition(int listPosition){
		this.listPosition = listPosition;
	}
	
	public String getMessageID(){
		return messageID;
	}
	
	public void setMessageID(String messageID){
		this.messageID = messageID;
	}
	
	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}

	public boolean getIsRead() {
		return isRead;
	}

	public void setIsRead(boolean isRead) {
		this.isRead = isRead;
	}
}
