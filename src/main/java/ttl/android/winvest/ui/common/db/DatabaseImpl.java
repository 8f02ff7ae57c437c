/*
 * Stores per-account message state in a private SQLite database. The constructor creates the
 * tables if they are absent. Each method then opens the database, runs one query or write, and
 * closes it, so no connection is held between calls. Rows are keyed by message ID plus account
 * number, and MessageDatabaseBuilder converts between rows and MessageEntry objects.
 */
package ttl.android.winvest.ui.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DatabaseImpl implements IDatabase {
	private Context context;
	
	public DatabaseImpl(Context context) {
		this.context = context;
		SQLiteDatabase db = this.context.openOrCreateDatabase("awinvest_db", Context.MODE_PRIVATE, null);
		
		db.execSQL("CREATE TABLE IF NOT EXISTS acc_info" +
				" (table_id INTEGER PRIMARY KEY" +
				", acc_no VARCHAR " +
				",login_date INTEGER );");
		
		// The composite primary key allows one row per message per account, which addMessage
		// relies on.
		db.execSQL("CREATE TABLE IF NOT EXISTS messagelist" +
				" (message_id VARCHAR" +
				", acc_no VARCHAR" +
				", is_read VARCHAR" +
				", read_date INTEGER " +
				",is_remove VARCHAR" +
				", PRIMARY KEY(message_id , acc_no));");
		
		db.close();
	}

	@Override
	public int queryMessageCount(String accNo) {
		int result = 0;
		SQLiteDatabase db = this.context.openOrCreateDatabase("awinvest_db", Context.MODE_PRIVATE, null);
		// COUNT(*) always yields one row, so the first moveToNext lands on it, and an account with
		// no messages gives 0. Rows whose is_remove is not N are counted too, unlike in
		// getMessages.
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM messagelist WHERE acc_no =?",new String[] {accNo});
		cursor.moveToNext();
		result = cursor.getInt(0);
		cursor.close();
		db.close();
		return result;
	}
	
	@Override
	public MessageEntry queryMessage(String messageID, String accNo) {
		MessageEntry entry = null;
		
		SQLiteDatabase db = this.context.openOrCreateDatabase("awinvest_db", Context.MODE_PRIVATE, null);
		Cursor cursor = db.rawQuery("SELECT * FROM messagelist WHERE message_id = ? and acc_no = ? ", new String[] {messageID,accNo});
		
		if (cursor != null) { 
			// Only the first row is read, and the key allows at most one; when nothing matches,
			// entry stays null.
			if (cursor.moveToNext()) { 
				entry = new MessageDatabaseBuilder().build(cursor); 
			} 
			
			cursor.close(); 
		}
		
		db.close();
		
		return entry;
	}
	
	@Override
	public ArrayList<MessageEntry> getMessages(String accNo) {
		ArrayList<MessageEntry> entries = new ArrayList<MessageEntry>();
		
		SQLiteDatabase db = this.context.openOrCreateDatabase("awinvest_db", Context.MODE_PRIVATE, null);
		// Only rows whose is_remove is exactly N are returned; any other value, including null,
		// hides the message.
		Cursor cursor = db.rawQuery("SELECT * FROM messagelist WHERE acc_no = ? and is_remove = ? ",  new String[] {accNo,"N"});
		
		if (cursor != null) { 
			// On an empty result the cursor already counts as after the last row, so the loop
			// never runs and an empty list is returned.
			cursor.moveToFirst();
			
			while(!cursor.isAfterLast()) {
				entries.add(new MessageDatabaseBuilder().build(cursor));
				cursor.moveToNext();
			}
			
			cursor.close(); 
		}
		
		db.close();
		
		return entries;
	}
	
	@Override
	public boolean messageExists(String messageID, String accNo) {
		boolean exists = false;
		
		SQLiteDatabase db = this.context.openOrCreateDatabase("awinvest_db", Context.MODE_PRIVATE, null);
		String[] args = new String[] { messageID, accNo };
		Cursor cursor = db.rawQuery("SELECT * FROM messagelist WHERE message_id = ? and acc_no = ? ", new String[] {messageID,accNo});

		if (cursor != null) {
			// Existence depends on the row count alone, so removed rows still count.
			if (cursor.getCount() > 0) {
				exists = true;
			}
			cursor.close(); 
		}
		
		db.close();

		return exists;
	}

	@Override
	public void addMessage(MessageEntry entry) {

		SQLiteDatabase db = this.context.openOrCreateDatabase("awinvest_db", Context.MODE_PRIVATE, null);
		try {
			ContentValues values = new MessageDatabaseBuilder().deconstruct(entry);
			String[] args = new String[] { entry.getMessageID(),entry.getAccNo() };
			// Update first, and insert only when no row changed, so repeated calls for the same
			// message and account never collide with the primary key.
			int count = db.update("messagelist", values,"message_id=? and acc_no=?", args);
			if (count == 0) {
				db.insert("messagelist", null, values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		db.close();
	}
	
	@Override
	public void updateMessage(MessageEntry entry) {
		SQLiteDatabase db = this.context.openOrCreateDatabase("awinvest_db", Context.MODE_PRIVATE, null);
		try {
			ContentValues values = new MessageDatabaseBuilder().deconstruct(entry);
			String[] args = new String[] { entry.getMessageID(), entry.getAccNo() };
			// When no row matches, nothing changes; unlike addMessage, this never inserts.
			db.update("messagelist",values , "message_id=? and acc_no=?", args);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		db.close();
	}
	
	@Override
	public void deleteMessage(String messageID , String accNo) {
		SQLiteDatabase db = this.context.openOrCreateDatabase("awinvest_db",Context.MODE_PRIVATE, null);
		try {
			String[] args = new String[] { messageID , accNo};
			db.delete("messagelist", "message_id=? and acc_no=?", args);
		} catch (Exception e) {
			e.printStackTrace();
		}
		db.close();
	}
}
