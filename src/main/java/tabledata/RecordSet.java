package tabledata;

import android.database.Cursor;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.db.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of one table of the user database that a list shows: its field names, its record
 * count under a filter, and the rows of the pages loaded so far.
 */
public class RecordSet {

    private final String table;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<String[]> rows = new ArrayList<>();

    RecordSet(String table) {
        this.table = table;
    }

    public List<String> getFieldNames() {
        if (fieldNames.isEmpty()) {
            try (Cursor cursor = DBManager.getInstance().userDataBaseQuery("SELECT * FROM " + table + " LIMIT 0", new Object[0])) {
                for (String name : cursor.getColumnNames()) {
                    fieldNames.add(name);
                }
            }
        }
        return fieldNames;
    }

    public int getRecordCount(String filter) {
        try (Cursor cursor = DBManager.getInstance().userDataBaseQuery("SELECT COUNT(*) FROM " + table + where(filter), new Object[0])) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * Loads page number page (zero-based) of pageSize rows; append keeps the rows loaded before,
     * as a pull for more does.
     */
    public void loadPage(String filter, String order, int pageSize, int page, boolean append) {
        String sql = "SELECT * FROM " + table + where(filter) + (TextUtils.isEmpty(order) ? "" : " ORDER BY " + order) + " LIMIT ? OFFSET ?";
        if (!append) {
            rows.clear();
        }
        try (Cursor cursor = DBManager.getInstance().userDataBaseQuery(sql, new Object[]{pageSize, page * pageSize})) {
            while (cursor.moveToNext()) {
                String[] row = new String[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = cursor.getString(i);
                }
                rows.add(row);
            }
        }
    }

    public List<String[]> getRows() {
        return rows;
    }

    private static String where(String filter) {
        return TextUtils.isEmpty(filter) ? "" : " WHERE " + filter;
    }
}
