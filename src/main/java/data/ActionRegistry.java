package data;

import android.content.Intent;
import android.database.Cursor;

import com.dradavo.mzsurvey.base.db.DBManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import action.ActionManager;
import action.BusinessObject;
import app.util3.AppSettings;
import com.draderio.mapzone.checkrule.ui.DefaultShowCheckErrorActivity;
import com.draderio.mapzone.widget.query.QueryTask;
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

    public ActionQuery getTable(String tableName) {
        return createQuery(tableName);
    }

    /** The fields of a table with their declared types, in table order. */
    public Map<String, String> getFieldTypes(String tableName) {
        Map<String, String> types = new java.util.LinkedHashMap<>();
        try (Cursor cursor = DBManager.getInstance().userDataBaseQuery("PRAGMA table_info(" + tableName + ")", new Object[0])) {
            while (cursor.moveToNext()) {
                types.put(cursor.getString(cursor.getColumnIndexOrThrow("name")), cursor.getString(cursor.getColumnIndexOrThrow("type")));
            }
        }
        return types;
    }

    /** Opens the record in the library's record form. */
    public void showDetail(ActionQuery record) {
        Intent intent = new Intent(AppSettings.getInstance().getContext(), DefaultShowCheckErrorActivity.class)
                .putExtra("tableName", record.getName())
                .putExtra("PRIMARY_KEY", record.getPrimaryKey())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppSettings.getInstance().getContext().startActivity(intent);
    }

    /** The record at index of a result page becomes the selected one, to be located on a map. */
    public void locate(ArrayList items, int index, QueryTask.QueryBean queryBean) {
        selected = ((ActionQuery) items.get(index)).getKey();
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
