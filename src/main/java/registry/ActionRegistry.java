package registry;

import java.util.List;

/**
 * The tables of a data check: load makes a table the one the check screens work on; child tables
 * are checked with their parent table (this version registers none).
 */
public class ActionRegistry {

    private static final ActionRegistry INSTANCE = new ActionRegistry();

    public static ActionRegistry getInstance() {
        return INSTANCE;
    }

    public void load(String key) {
        data.ActionRegistry.getInstance().setTableName(key);
    }

    public List getChildKeys(String key) {
        return null;
    }
}
