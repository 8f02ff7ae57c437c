/*
 * Converts messagelist rows to MessageEntry objects and back.
 */
package ttl.android.winvest.ui.common.db;

import android.content.ContentValues;
import android.database.Cursor;

public class MessageDatabaseBuilder extends DatabaseBuilder<MessageEntry> {
	@Override
	public MessageEntry build(Cursor cursor) {
		// Columns are looked up by name, so the cursor must include all five; the SELECT * queries
		// supply them. The cursor's current row is read without moving the cursor.
		int idx_messageid = cursor.getColumnIndex("message_id");
		int idx_accno = cursor.getColumnIndex("acc_no");
		int idx_isread = cursor.getColumnIndex("is_read");
		int idx_readdate = cursor.getColumnIndex("read_date");
		int idx_isremove = cursor.getColumnIndex("is_remove");

		MessageEntry entry = new MessageEntry();
		entry.setMessageID(cursor.getString(idx_messageid));
		entry.setAccNo(cursor.getString(idx_accno));
		entry.setIsRead(cursor.getString(idx_isread));
		entry.setReadDate(cursor.getLong(idx_readdate));
		entry.setIsRemove(cursor.getString(idx_isremove));

		return entry;
	}

	@Override
	public ContentValues deconstruct(MessageEntry messageEntry) {
		ContentValues values = new ContentValues();
		values.put("message_id", messageEntry.getMessageID());
		values.put("acc_no", messageEntry.getAccNo());
		values.put("is_read", messageEntry.getIsRead());
		// Every write stamps read_date with the current time and ignores the entry's own readDate,
		// so addMessage and updateMessage both refresh it.
		values.put("read_date", System.currentTimeMillis());
		values.put("is_remove", messageEntry.getIsRemove());
		return values;
	}
}
