package data;

import android.database.Cursor;

import com.dradavo.mzsurvey.base.db.DBManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import action.ActionManager;
import action.BusinessObject;
import formmodel.PanelHost;

/**
 * The tables of the user database that the grid form and the query list work on, and the
 * business objects that decide which actions the records of a table may run.
 */
public class ActionRegistry {

    private static final ActionRegistry instance = new ActionRegistry();

    private final ActionManager actions = new ActionManager();
    private final Set<String> registered = new HashSet<>();
    private String selected;
    private final Map<String, ActionQuery> records = new HashMap<>();

    public static ActionRegistry getInstance() {
        return instance;
    }

    /** A query on the table, or null when the user database has no such table. */
    public ActionQuery createQuery(String tableName) {
        try (Cursor cursor = DBManager.getInstance().userDataBaseQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ? COLLATE NOCASE", new Object[]{tableName})) {
            return cursor.moveToFirst() ? new ActionQuery(cursor.getString(0)) : null;
        }
    }

    /** Makes a record known by its key, as a form does with the records it shows. */
    public void addRecord(ActionQuery record) {
        records.put(record.getKey(), record);
    }

    public ActionQuery getRecord(String recordKey) {
        return records.get(recordKey);
    }

    /** The value format of a field of a known record (text when the record is not known). */
    public PanelHost getFormat(String recordKey, String fieldName) {
        ActionQuery record = records.get(recordKey);
        return PanelHost.of(fieldName, record == null ? null : record.getFieldType(fieldName));
    }

    /** The record is read again: the values set on it are dropped. */
    public void notifyRefresh(String recordKey) {
        ActionQuery record = records.get(recordKey);
        if (record != null) {
            record.clear();
        }
    }

    /** The business object of a table (the shared default one when none is cached). */
    public BusinessObject getBusinessObject(String name) {
        return actions.getAction(name);
    }

    public void register(String name) {
        registered.add(name);
    }

    public void release(String name) {
        registered.remove(name);
    }

    public void select(String key) {
        selected = key;
    }

    /** A record can be shown in detail when its table stands in the user database. */
    public boolean canShowDetail(ActionQuery query) {
        return query != null && createQuery(query.getName()) != null;
    }

    /** A record can be located on the map when its table keeps coordinates (an X and a Y field). */
    public boolean canLocate(ActionQuery query) {
        if (!canShowDetail(query)) {
            return false;
        }
        int found = 0;
        try (Cursor cursor = DBManager.getInstance().userDataBaseQuery("PRAGMA table_info(" + query.getName() + ")", new Object[0])) {
            while (cursor.moveToNext()) {
                String field = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                if (field.equalsIgnoreCase("X") || field.equalsIgnoreCase("Y")) {
                    found++;
                }
            }
        }
        return found == 2;
    }
}
