package action;

import android.database.Cursor;

import java.util.Map;
import java.util.TreeMap;

/**
 * One record of a table as the registry reads it: its id (PK_UID) and its field values by name.
 */
public class ActionQuery {

    private final String tableId;
    private final String guid;
    private final Map<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public ActionQuery(String tableId, String guid, Cursor cursor) {
        this.tableId = tableId;
        this.guid = guid;
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            values.put(cursor.getColumnName(i), cursor.getString(i));
        }
    }

    boolean isOf(String tableId, String guid) {
        return this.tableId.equals(tableId) && this.guid.equals(guid);
    }

    public String getId() {
        return getString("PK_UID");
    }

    public String getString(String field) {
        return values.get(field);
    }
}
