package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The host app's data database, through which the attachment rows are also kept.
 */
public class DatabaseHandle {

    private final SQLiteDatabase database;

    public DatabaseHandle(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public Cursor rawQuery(String sql, String[] args) {
        return database.rawQuery(sql, args);
    }
}
