/*
 * Per-account message storage, with each message addressed by the pair of message ID and account
 * number; DatabaseImpl backs it with SQLite.
 */
package ttl.android.winvest.ui.common.db;

import java.util.ArrayList;

public interface IDatabase {
	int queryMessageCount(String accNo);
	MessageEntry queryMessage(String messageID,String accNo);
	boolean messageExists(String messageID,String accNo);
	ArrayList<MessageEntry> getMessages(String accNo);
	void addMessage(MessageEntry entry);
	void updateMessage(MessageEntry entry);
	void deleteMessage(String messageID,String accNo);
}
