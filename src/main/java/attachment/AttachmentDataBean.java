package attachment;

import android.database.Cursor;

import com.calvira.dradavo.base.adjunct.AdjunctMarker;
import com.calvira.dradavo.base.data.IDataBean;

import java.util.LinkedHashMap;
import java.util.Map;

import data.ActionQuery;
import app.database.DatabaseHandle;
import data.DataManager;

/**
 * The record a photo is taken for: its values as the record query reads them, the values the
 * camera sets on it, and their saving into the record's table (row PK_UID = the record's id).
 */
public class AttachmentDataBean implements IDataBean {

    private final String tableId;
    private final ActionQuery query;
    private final Map<String, String> changes = new LinkedHashMap<>();

    public AttachmentDataBean(String tableId, ActionQuery query) {
        this.tableId = tableId;
        this.query = query;
    }

    @Override
    public String getId() {
        return query.getId();
    }

    @Override
    public String getTitle() {
        return tableId;
    }

    @Override
    public String getField(String text) {
        return getValue(text);
    }

    @Override
    public AdjunctMarker getAdjunct() {
        return null;
    }

    @Override
    public String getValue(String key) {
        return changes.containsKey(key) ? changes.get(key) : query.getString(key);
    }

    @Override
    public boolean setValue(String key, String value) {
        changes.put(key, value);
        return true;
    }

    @Override
    public boolean isChanged() {
        return !changes.isEmpty();
    }

    /** Writes the values set since the record was read; false without a record database. */
    public boolean save() {
        DatabaseHandle database = DataManager.getInstance().openDatabase();
        if (database == null || changes.isEmpty()) {
            return false;
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(tableId).append(" SET ");
        String[] args = new String[changes.size() + 1];
        int i = 0;
        for (Map.Entry<String, String> change : changes.entrySet()) {
            sql.append(i == 0 ? "" : ", ").append(change.getKey()).append(" = ?");
            args[i++] = change.getValue();
        }
        sql.append(" WHERE PK_UID = ?");
        args[i] = getId();
        try (Cursor cursor = database.rawQuery(sql.toString(), args)) {
            cursor.moveToFirst();
        }
        changes.clear();
        return true;
    }
}
