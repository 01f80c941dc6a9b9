/*
 * The constructor opens a writable handle once and keeps it in database, and addEntry and
 * getEntries both go through that handle. After database has been closed, refresh must run before
 * either of them is used.
 */
package blocker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The block list: numbers with their names in the "blacklist" table of blocklist.db. A number is
 * listed at most once.
 */
public class BlockList extends SQLiteOpenHelper {

    public SQLiteDatabase database;

    public BlockList(Context context) {
        // Version 1 with the file blocklist.db; onCreate runs only when the file does not yet
        // exist.
        super(context, "blocklist.db", null, 1);
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE blacklist (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT NOT NULL UNIQUE, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Opens database again after a database.close(). */
    public void refresh() {
        database = getWritableDatabase();
    }

    /** Returns the new row id, or -1 when the number is already listed. */
    public long addEntry(String number, String name) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("name", name);
        // CONFLICT_IGNORE keeps the first row. For example, addEntry("555", "A") returns a new id;
        // a second addEntry("555", "B") returns -1 and the name stays "A".
        return database.insertWithOnConflict("blacklist", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** Every entry, oldest first, with the columns _id, number and name. */
    public Cursor getEntries() {
        // The caller owns the returned Cursor and must close it.
        return database.query("blacklist", new String[]{"_id", "number", "name"}, null, null, null, null, "_id");
    }
}
