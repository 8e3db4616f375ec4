package tabledata;

import java.util.HashMap;
import java.util.Map;

/**
 * The tables of the user database that lists show, one record set a table.
 */
public class TableDataManager {

    private static final TableDataManager instance = new TableDataManager();

    private final Map<String, RecordSet> tables = new HashMap<>();

    public static TableDataManager getInstance() {
        return instance;
    }

    public synchronized RecordSet getTable(String table) {
        RecordSet recordSet = tables.get(table);
        if (recordSet == null) {
            recordSet = new RecordSet(table);
            tables.put(table, recordSet);
        }
        return recordSet;
    }
}
