/*
 * Keeps a second copy of the FS_DOCUMENT table inside whatever database handle ActionRegistry
 * currently exposes. Each operation fetches that handle again through openDatabase and checks it
 * first. A missing handle turns delete and insert into false and count into -1, while the table
 * itself is created only from the constructor, and only if a handle exists at that moment.
 * Exceptions are caught and printed, so every public method reports failure through its return
 * value.
 */
package adjunct;

import android.database.Cursor;
import android.util.Log;

import app.database.DatabaseHandle;
import data.ActionRegistry;

public class AdjunctDbHelper {

    /**
     * Used only by the log call in insertRow.
     */
    private final String tag = "AjunctDBHelper";

    public AdjunctDbHelper() {
        initialize();
    }


    /**
     * Called only through the constructor, so if no handle is registered then, nothing in this
     * class creates the table afterwards.
     */
    private void createTable() {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE IF NOT EXISTS ").append("FS_DOCUMENT").append(" (");
        sb.append("PK_UID").append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append("ADJUNCT_TYPE").append(" INTEGER,");
        sb.append("MZGUID").append(" varchar(200),");
        sb.append("PROJECT_ID").append(" varchar(200),");
        sb.append("PROJECT_NAME").append(" varchar(200),");
        sb.append("MAIN_BODY_TABLE_ID").append(" varchar(200),");
        sb.append("MAIN_BODY_GUID").append(" varchar(200),");
        sb.append("ADJUNCT_PATH").append(" varchar(200),");
        sb.append("ADJUNCT_NAME_FORMAT").append(" varchar(200),");
        sb.append("ADJUNCT_NAME").append(" varchar(200),");
        sb.append("ADJUNCT_LON").append(" double,");
        sb.append("ADJUNCT_LAT").append(" double,");
        sb.append("ADJUNCT_TIME").append(" long,");
        sb.append("ADJUNCT_UPLOAD_TIME").append(" varchar(200),");
        sb.append("ADJUNCT_ORDER").append(" INTEGER,");
        sb.append("ADJUNCT_INFO").append(" varchar(200),");
        sb.append("ADJUNCT_AUTH").append(" varchar(200)");
        sb.append(")");
        if (isReady()) {
            openDatabase().execSQL(sb.toString());
        }
    }

    /**
     * Not cached, so a database registered after this helper was built is still picked up.
     */
    private DatabaseHandle openDatabase() {
        return ActionRegistry.getInstance().getDatabase();
    }


    /**
     * Returns true whether or not the table could be created.
     */
    private boolean initialize() {
        createTable();
        return true;
    }

    public boolean deleteByWhere(String where) {
        boolean bResult = false;
        try {
            if (!isReady()) {
                // Caught just below, so a missing handle ends as a false return plus a printed
                // trace.
                throw new IllegalStateException("db is null");
            }
            StringBuffer sb = new StringBuffer("delete from " + "FS_DOCUMENT" + " WHERE " + where);
            openDatabase().execSQL(sb.toString());
            bResult = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bResult;
    }

    /**
     * Returns -1 when no handle is registered, when the query throws, or when the cursor has no
     * row; count(*) yields one row, so 0 means nothing matched.
     */
    public int countWhere(String where) {
        int bResult = -1;
        try {
            if (!isReady()) {
                throw new IllegalStateException("db is null");
            }
            Cursor cursor = openDatabase().rawQuery("select count(*) from " + "FS_DOCUMENT" + " WHERE " + where, null);
            try {
                if (cursor.moveToFirst()) {
                    bResult = cursor.getInt(0);
                }
            } finally {
                // In finally so the cursor is closed even when getInt throws.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bResult;
    }


    /**
     * Same contract as deleteByWhere, with the exception message also written to the Android log.
     */
    public boolean insertRow(String columns, String values) {
        boolean bResult = false;
        try {
            if (!isReady()) {
                throw new IllegalStateException("db is null");
            }
            String sql = "insert into " + "FS_DOCUMENT" + "(" + columns + ")" + " values(" + values + ")";
            openDatabase().execSQL(sql);
            bResult = true;
        } catch (Exception e) {
            Log.e(tag, "Exception:" + e.getMessage());
            e.printStackTrace();
        }
        return bResult;
    }

    /**
     * False while the host app has registered no database, so AdjunctManager skips the helper insert.
     */
    public boolean isReady() {
        return openDatabase() != null;
    }


}
