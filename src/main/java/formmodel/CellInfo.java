package formmodel;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.db.DBManager;

/**
 * A value cell: one field of one record of a table in the user database. Its key is
 * "F<table>.<field>-<primary key>"; the part between the first character and the last '-' names
 * the field's input history. commit writes the value back into the record.
 */
public class CellInfo extends Cell {

    private String tableName;
    private String fieldName;
    private final String type;
    private final String primaryKeyName;
    private final String primaryKeyValue;
    private ListViewHost host;

    public CellInfo(int row, int column, ColumnInfo columnInfo, String tableName, String fieldName, String type,
                    String primaryKeyName, String primaryKeyValue, String value) {
        super(row, column, columnInfo);
        this.tableName = tableName;
        this.fieldName = fieldName;
        this.type = type;
        this.primaryKeyName = primaryKeyName;
        this.primaryKeyValue = primaryKeyValue;
        this.text = value == null ? "" : value;
    }

    public String getKey() {
        return "F" + tableName + "." + fieldName + "-" + primaryKeyValue;
    }

    public String getSuid() {
        return getKey();
    }

    public String getName() {
        return fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getTableName() {
        return tableName;
    }

    /** The declared type of the field in its table (INTEGER, REAL, TEXT...). */
    public String getType() {
        return type;
    }

    public String getValue() {
        return text;
    }

    public void setValue(String value) {
        this.text = value == null ? "" : value;
    }

    /** The key of the record this cell belongs to: "<table>-<primary key>". */
    public String getRecordKey() {
        return tableName + "-" + primaryKeyValue;
    }

    public String getPrimaryKeyName() {
        return primaryKeyName;
    }

    public String getPrimaryKeyValue() {
        return primaryKeyValue;
    }

    public ListViewHost getHost() {
        return host;
    }

    public void setHost(ListViewHost host) {
        this.host = host;
    }

    public CellInfo getValueField() {
        return this;
    }

    public void bind(String tableName, String fieldName) {
        this.tableName = tableName;
        this.fieldName = fieldName;
    }

    /** Writes the value into the record; an empty value is stored as NULL. */
    public void commit() {
        String sql = "UPDATE " + tableName + " SET " + fieldName + " = ? WHERE " + primaryKeyName + " = ?";
        DBManager.getInstance().userDataBase().execSQL(sql,
                new Object[]{TextUtils.isEmpty(text) ? null : text, primaryKeyValue});
    }
}
