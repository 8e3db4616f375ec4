/*
 * Opens a SQLite file named adjunct.zdb under the attachment directory from AppSettings, creating
 * the file and its folders if absent, and makes sure the FS_DOCUMENT table exists before any
 * statement runs. Callers pass raw SQL fragments to the delete and insert methods; errors are
 * printed and swallowed, so callers get no failure signal.
 */
package adjunct;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;

import app.util3.AppSettings;

public class AdjunctDatabase {

    /**
     * Opened once in the constructor and shared by every later statement.
     */
    private SQLiteDatabase database;

    public AdjunctDatabase() {
        String dbPath = AppSettings.getInstance().getAttachmentDir() + "/adjunct.zdb";
        File file = new File(dbPath);
        if (!file.exists()) {
            try {
                // createNewFile throws IOException when the parent folder is missing, so the
                // folders are made first.
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        database = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        // Runs before any caller can insert or delete, so both methods can rely on the table
        // existing.
        createTable();
    }

    /**
     * IF NOT EXISTS makes repeated construction harmless; PK_UID is filled by SQLite, so inserts
     * leave it out of their column list.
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
        database.execSQL(sb.toString());
    }

    /**
     * The clause is appended verbatim after WHERE; an empty clause gives invalid SQL, whose
     * exception is caught and printed here.
     */
    public void deleteWhere(String where) {
        try {
            StringBuffer sb = new StringBuffer("delete from " + "FS_DOCUMENT" + " WHERE " + where);
            database.execSQL(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two lists must agree in count and order, as AdjunctRecord.getColumnNames and toString
     * do.
     */
    public void insertRow(String columns, String values) {
        try {
            String sql = "insert into " + "FS_DOCUMENT" + "(" + columns + ")" + " values(" + values + ")";
            database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
