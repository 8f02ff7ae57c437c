/*
 * Holds one message's per-account state, with one field per messagelist column.
 */
package ttl.android.winvest.ui.common.db;

import java.io.Serializable;

public class MessageEntry implements Serializable{
	
	private static final long serialVersionUID = 1444536210800726265L;
	
	private String messageID;
	private String accNo;
	private String isRead;
	/**
	 * Milliseconds since the epoch whenever the value was written through
	 * MessageDatabaseBuilder.deconstruct.
	 */
	private long readDate;
	/**
	 * Flags are kept as strings; getMessages lists a message only when its isRemove is exactly N.
	 */
	private String isRemove;
	
	public MessageEntry() {
	}

	public String getMessageID() {
		return messageID;
	}

	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}

	public String getAccNo() {
		return accNo;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public String getIsRead() {
		return isRead;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public long getReadDate() {
		return readDate;
	}

	public void setReadDate(long readDate) {
		this.readDate = readDate;
	}

	public String getIsRemove() {
		return isRemove;
	}

	public void setIsRemove(String isRemove) {
		this.isRemove = isRemove;
	}
	
}
