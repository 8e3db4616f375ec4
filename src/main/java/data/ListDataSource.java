package data;

import java.util.ArrayList;

/**
 * One page of records that a query found.
 */
public class ListDataSource {

    private final ArrayList<ActionQuery> records;

    public ListDataSource(ArrayList<ActionQuery> records) {
        this.records = records;
    }

    public ArrayList<ActionQuery> getRecords() {
        return records;
    }
}
