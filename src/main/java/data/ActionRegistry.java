package data;

import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.db.DBManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import action.ActionManager;
import app.action.CellValueResult;
import app.database.DatabaseHandle;
import action.BusinessObject;
import app.util3.AppSettings;
import com.draderio.mapzone.checkrule.ui.DefaultShowCheckErrorActivity;
import com.draderio.mapzone.widget.query.QueryTask;
import formmodel.PanelHost;
import rule.CheckRule;

/**
 * The tables of the user database that the grid form, the query list and the check screens work on,
 * the business objects that decide which actions the records of a table may run, the values that
 * panels enter, and the data database that the host app registers (the camera's record database).
 */
public class ActionRegistry {

    private static final ActionRegistry instance = new ActionRegistry();

    private final ActionManager actions = new ActionManager();
    private final Set<String> registered = new HashSet<>();
    /** The selected key: for the camera screens the MZGUID of the record that attachments are taken for. */
    private String selected;
    /** The table that the check screens work on, and the selected record as last read. */
    private String tableName;
    private ActionQuery loaded;
    private final Map<String, ActionQuery> records = new HashMap<>();
    private DatabaseHandle database;
    private final Map<String, CellValueResult> pending = new HashMap<>();
    private final Map<String, CellValueResult> captured = new HashMap<>();

    public static ActionRegistry getInstance() {
        return instance;
    }

    /** The data database that the host app registers with the forms library (none by default). */
    public DatabaseHandle getDatabase() {
        return database;
    }

    public void setDatabase(DatabaseHandle database) {
        this.database = database;
    }

    /** The values that panels enter, by key: save keeps a pending value, capture takes it as the field's value, discard drops both. */
    public void discard(String key) {
        pending.remove(key);
        captured.remove(key);
    }

    public void save(CellValueResult result) {
        pending.put(result.getKey(), result);
    }

    public void capture(CellValueResult result) {
        pending.remove(result.getKey());
        captured.put(result.getKey(), result);
    }

    public CellValueResult getCaptured(String key) {
        return captured.get(key);
    }

    /** Takes every pending value as its field's value. */
    public void commit() {
        captured.putAll(pending);
        pending.clear();
    }

    /** The user database file: the tally settings files sit beside it. */
    public String getFilePath() {
        return DBManager.getInstance().getUserDataBasePath();
    }

    /** A record of the table (none stored yet): the list grids write their records through it. */
    public ActionQuery record(String tableName) {
        return new ActionQuery(tableName);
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

    /** An attachment saved for the read record's table makes it read again on the next find. */
    public void register(String name) {
        registered.add(name);
        if (isRead(name)) {
            loaded = null;
        }
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    private boolean isRead(String tableId) {
        return loaded != null && loaded.getName().equals(tableId) && selected != null && selected.equals(loaded.getString("MZGUID"));
    }

    /** The selected record of the table as last read, else read now from the record database; null without one. */
    public ActionQuery find(String tableId) {
        if (isRead(tableId)) {
            return loaded;
        }
        DatabaseHandle database = DataManager.getInstance().openDatabase();
        loaded = null;
        if (database != null && !TextUtils.isEmpty(tableId) && !TextUtils.isEmpty(selected)) {
            try (Cursor cursor = database.rawQuery("SELECT * FROM " + tableId + " WHERE MZGUID = ?", new String[]{selected})) {
                if (cursor.moveToFirst()) {
                    loaded = ActionQuery.read(tableId, cursor);
                }
            }
        }
        return loaded;
    }

    /** Makes the table the one the screens work on; its selected record is read again on the next find. */
    public void load(String tableName) {
        this.tableName = tableName;
        loaded = null;
    }

    /** Child tables are checked with their parent table (this version registers none). */
    public List getChildKeys(String key) {
        return null;
    }

    /**
     * The PK_UID of each record of the table (within the filter) that does not meet the rule's
     * condition, or null when there is none.
     */
    public ArrayList queryErrors(String tableName, CheckRule checkRule, String filter) {
        String sql = "SELECT PK_UID FROM " + tableName + " WHERE NOT (" + checkRule.getCondition() + ")";
        if (!TextUtils.isEmpty(filter)) {
            sql += " AND (" + filter + ")";
        }
        ArrayList errors = new ArrayList();
        try (Cursor cursor = DBManager.getInstance().userDataBaseQuery(sql, new Object[0])) {
            while (cursor.moveToNext()) {
                errors.add(cursor.getString(0));
            }
        }
        return errors.isEmpty() ? null : errors;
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
