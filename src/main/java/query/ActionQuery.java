package query;

import android.database.Cursor;

import com.dradavo.mzsurvey.base.db.DBManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One record of a table of the user database as a list grid keeps it: its values by field name
 * (any case). A changed value is written at once: a new record is inserted with a new PK_UID, a
 * stored one updated; delete removes it.
 */
public class ActionQuery {
    private final String table;
    private final Map<String, String> values = new LinkedHashMap<>();
    private String primaryKey;

    public ActionQuery(String table) {
        this.table = table;
    }

    /** The records of the table whose field holds the value. */
    public static List<ActionQuery> select(String table, String field, String value) {
        List<ActionQuery> records = new ArrayList<>();
        try (Cursor cursor = DBManager.getInstance().userDataBaseQuery(
                "SELECT * FROM " + table + " WHERE " + field + " = ?", new Object[]{value})) {
            while (cursor.moveToNext()) {
                ActionQuery record = new ActionQuery(table);
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    record.put(cursor.getColumnName(i), cursor.getString(i));
                }
                record.primaryKey = record.getString("PK_UID");
                records.add(record);
            }
        }
        return records;
    }

    public void put(String field, String value) {
        values.put(field.toUpperCase(), value);
    }

    /** True when the value differs from the one held. */
    public boolean setValue(String field, String value) {
        String old = values.put(field.toUpperCase(), value);
        return old == null ? value != null : !old.equals(value);
    }

    public String getString(String field) {
        return values.get(field.toUpperCase());
    }

    public int getInt(String field) {
        try {
            return Integer.parseInt(getString(field));
        } catch (Exception e) {
            return 0;
        }
    }

    public void onValueChanged(String field) {
        if (primaryKey == null) {
            primaryKey = UUID.randomUUID().toString();
            put("PK_UID", primaryKey);
            StringBuilder fields = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            for (String name : values.keySet()) {
                fields.append(fields.length() == 0 ? "" : ",").append(name);
                marks.append(marks.length() == 0 ? "?" : ",?");
            }
            DBManager.getInstance().userDataBase().execSQL("INSERT INTO " + table + " (" + fields + ") VALUES (" + marks + ")",
                    values.values().toArray());
        } else {
            DBManager.getInstance().userDataBase().execSQL("UPDATE " + table + " SET " + field + " = ? WHERE PK_UID = ?",
                    new Object[]{getString(field), primaryKey});
        }
    }

    public void delete() {
        if (primaryKey != null) {
            DBManager.getInstance().userDataBase().execSQL("DELETE FROM " + table + " WHERE PK_UID = ?", new Object[]{primaryKey});
            primaryKey = null;
        }
    }
}
