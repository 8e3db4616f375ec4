package action;

import android.database.Cursor;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.db.DBManager;

import java.util.ArrayList;

import app.database.DatabaseHandle;
import data.ActionQuery;
import data.DataManager;
import rule.CheckRule;

/**
 * The table that the check screens work on, in the user database, and the records of it that a
 * check rule finds.
 */
public class ActionRegistry {

    private static final ActionRegistry instance = new ActionRegistry();

    private String tableName;

    /** The MZGUID of the record that attachments are taken for, and that record as last read. */
    private String guid;
    private ActionQuery record;

    public static ActionRegistry getInstance() {
        return instance;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void select(String guid) {
        this.guid = guid;
    }

    /** An attachment was saved for a record of the table: the record is read again on the next find. */
    public void register(String tableId) {
        if (isRead(tableId)) {
            record = null;
        }
    }

    private boolean isRead(String tableId) {
        return record != null && record.getName().equals(tableId) && guid != null && guid.equals(record.getString("MZGUID"));
    }

    /** The registered record of the table as last read, else read now. */
    public ActionQuery find(String tableId) {
        return isRead(tableId) ? record : load(tableId);
    }

    /** Reads the registered record of the table from the record database; null without one. */
    public ActionQuery load(String tableId) {
        DatabaseHandle database = DataManager.getInstance().openDatabase();
        record = null;
        if (database != null && !TextUtils.isEmpty(tableId) && !TextUtils.isEmpty(guid)) {
            try (Cursor cursor = database.rawQuery("SELECT * FROM " + tableId + " WHERE MZGUID = ?", new String[]{guid})) {
                if (cursor.moveToFirst()) {
                    record = ActionQuery.read(tableId, cursor);
                }
            }
        }
        return record;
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
}
