package app.action;

import com.dradavo.mzsurvey.base.db.DBManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the values that panels enter, by key: save keeps a pending value, capture takes it as
 * the field's value, discard drops both.
 */
public class ActionRegistry {

    private static final ActionRegistry instance = new ActionRegistry();

    private final Map<String, CellValueResult> pending = new HashMap<>();
    private final Map<String, CellValueResult> captured = new HashMap<>();

    public static ActionRegistry getInstance() {
        return instance;
    }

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

    /** The user database file: the tally settings files sit beside it. */
    public String getFilePath() {
        return DBManager.getInstance().getUserDataBasePath();
    }

    /** A record of the table (none stored yet): the list grids write their records through it. */
    public query.ActionQuery record(String tableName) {
        return new query.ActionQuery(tableName);
    }

    /** Takes every pending value as its field's value. */
    public void commit() {
        captured.putAll(pending);
        pending.clear();
    }
}
