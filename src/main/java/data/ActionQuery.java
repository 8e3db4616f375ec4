package data;

import android.database.Cursor;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.db.DBManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One record of a table of the user database (or, without a key, the table itself): the values
 * set on it since it was read, and which of them are not saved yet.
 */
public class ActionQuery implements Serializable {

    private final String name;
    private String primaryKeyName;
    private String primaryKey;
    private final HashMap<String, String> values = new HashMap<>();
    private final HashSet<String> changed = new HashSet<>();

    public ActionQuery(String tableName) {
        this.name = tableName;
    }

    public ActionQuery(String tableName, String primaryKeyName, String primaryKey) {
        this(tableName);
        this.primaryKeyName = primaryKeyName;
        this.primaryKey = primaryKey;
    }

    public String getName() {
        return name;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    /** The key of the record among the records of all tables. */
    public String getKey() {
        return name + "-" + primaryKey;
    }

    public void setValue(String field, String value) {
        values.put(field, value);
        changed.add(field);
    }

    public boolean isChanged(String field) {
        return changed.contains(field);
    }

    public void clear() {
        values.clear();
        changed.clear();
    }

    /** Writes the field's value into the record; an empty value is stored as NULL. */
    public void save(String field) {
        String value = values.get(field);
        DBManager.getInstance().userDataBase().execSQL(
                "UPDATE " + name + " SET " + field + " = ? WHERE " + primaryKeyName + " = ?",
                new Object[]{TextUtils.isEmpty(value) ? null : value, primaryKey});
        changed.remove(field);
    }

    /** The declared type of a field of the table, or null when it has none. */
    public String getFieldType(String field) {
        try (Cursor cursor = DBManager.getInstance().userDataBaseQuery("PRAGMA table_info(" + name + ")", new Object[0])) {
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndexOrThrow("name")).equalsIgnoreCase(field)) {
                    return cursor.getString(cursor.getColumnIndexOrThrow("type"));
                }
            }
        }
        return null;
    }
}
