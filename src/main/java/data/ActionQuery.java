package data;

import android.database.Cursor;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.db.DBManager;

import java.io.Serializable;
import java.util.ArrayList;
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

    /** The record's PK_UID as read. */
    public String getId() {
        return getString("PK_UID");
    }

    /** The value of a field as read (field names in any case). */
    public String getString(String field) {
        return values.get(field.toUpperCase());
    }

    /** True when the value differs from the one held. */
    public boolean setValue(String field, String value) {
        String old = values.put(field.toUpperCase(), value);
        changed.add(field);
        return old == null ? value != null : !old.equals(value);
    }

    public void put(String field, String value) {
        values.put(field.toUpperCase(), value);
    }

    public int getInt(String field) {
        try {
            return Integer.parseInt(getString(field));
        } catch (Exception e) {
            return 0;
        }
    }

    /** A changed value is written at once: a new record is inserted with a new PK_UID, a stored one updated. */
    public void onValueChanged(String field) {
        if (primaryKey == null) {
            primaryKeyName = "PK_UID";
            primaryKey = java.util.UUID.randomUUID().toString();
            put(primaryKeyName, primaryKey);
            StringBuilder fields = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            for (String column : values.keySet()) {
                fields.append(fields.length() == 0 ? "" : ",").append(column);
                marks.append(marks.length() == 0 ? "?" : ",?");
            }
            DBManager.getInstance().userDataBase().execSQL("INSERT INTO " + name + " (" + fields + ") VALUES (" + marks + ")",
                    values.values().toArray());
            changed.clear();
        } else {
            save(field);
        }
    }

    /** Removes the record from its table. */
    public void delete() {
        if (primaryKey != null) {
            DBManager.getInstance().userDataBase().execSQL("DELETE FROM " + name + " WHERE " + primaryKeyName + " = ?", new Object[]{primaryKey});
            primaryKey = null;
        }
    }

    /** The records of the table whose field holds the value, each keeping its PK_UID as its key. */
    public static ArrayList<ActionQuery> selectWhere(String table, String field, String value) {
        ArrayList<ActionQuery> records = new ArrayList<>();
        try (Cursor cursor = DBManager.getInstance().userDataBaseQuery(
                "SELECT * FROM " + table + " WHERE " + field + " = ?", new Object[]{value})) {
            while (cursor.moveToNext()) {
                records.add(read(table, cursor));
            }
        }
        return records;
    }

    /** The record of the table at the cursor's row (of whichever database the cursor reads), keeping its PK_UID as its key. */
    public static ActionQuery read(String table, Cursor cursor) {
        ActionQuery record = new ActionQuery(table, "PK_UID", null);
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            record.put(cursor.getColumnName(i), cursor.getString(i));
        }
        record.primaryKey = record.getString("PK_UID");
        return record;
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
        String value = values.get(field.toUpperCase());
        DBManager.getInstance().userDataBase().execSQL(
                "UPDATE " + name + " SET " + field + " = ? WHERE " + primaryKeyName + " = ?",
                new Object[]{TextUtils.isEmpty(value) ? null : value, primaryKey});
        changed.remove(field);
    }

    /**
     * The records of the table that the where clause finds, in the given order, one page (limit:
     * "<size> OFFSET <first>"); each keeps its PK_UID as its key.
     */
    public ListDataSource select(String fields, String whereClause, String orderby, String limit) {
        String sql = "SELECT " + fields + " FROM " + name;
        if (!TextUtils.isEmpty(whereClause)) {
            sql += " WHERE " + whereClause;
        }
        if (!TextUtils.isEmpty(orderby)) {
            sql += " ORDER BY " + orderby;
        }
        sql += " LIMIT " + limit;
        ArrayList<ActionQuery> records = new ArrayList<>();
        try (Cursor cursor = DBManager.getInstance().userDataBaseQuery(sql, new Object[0])) {
            while (cursor.moveToNext()) {
                records.add(read(name, cursor));
            }
        }
        return new ListDataSource(records);
    }

    /** The first number that a counting query of this table gives. */
    public int count(String countSql) {
        try (Cursor cursor = DBManager.getInstance().userDataBaseQuery(countSql, new Object[0])) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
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
