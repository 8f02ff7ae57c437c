/*
 * Maps one record type from a cursor row, and back into ContentValues for SQLite writes.
 */
package ttl.android.winvest.ui.common.db;

import android.content.ContentValues;
import android.database.Cursor;

public abstract class DatabaseBuilder<T> {
	public abstract T build(Cursor cursor);
	public abstract ContentValues deconstruct(T param);
}
