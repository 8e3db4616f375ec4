package formmodel;

import data.ActionQuery;

/**
 * What holds the records that the cells of a form or list show: the record behind a cell.
 */
public interface ListViewHost {

    ActionQuery getActionQuery(String recordKey, String tableName);
}
