package formmodel;

import java.util.ArrayList;

import data.ActionQuery;
import data.ActionRegistry;

/**
 * A grid form: its rows of cells, its number of grid columns and its width before scaling. In
 * large mode each cell is drawn nearly square. It holds the records that its value cells show,
 * and makes them known to the registry.
 */
public class FormModel implements ListViewHost {

    private final ArrayList rows;
    private final int columnCount;
    private final int totalWidth;
    private boolean largeMode;

    public FormModel(ArrayList rows, int columnCount, int totalWidth) {
        this.rows = rows;
        this.columnCount = columnCount;
        this.totalWidth = totalWidth;
        for (Object row : rows) {
            for (Object cell : (ArrayList) row) {
                if (cell instanceof CellInfo) {
                    CellInfo info = (CellInfo) cell;
                    info.setHost(this);
                    if (ActionRegistry.getInstance().getRecord(info.getRecordKey()) == null) {
                        ActionRegistry.getInstance().addRecord(new ActionQuery(info.getTableName(),
                                info.getPrimaryKeyName(), info.getPrimaryKeyValue()));
                    }
                }
            }
        }
    }

    @Override
    public ActionQuery getActionQuery(String recordKey, String tableName) {
        return ActionRegistry.getInstance().getRecord(recordKey);
    }

    public FormModel getDataSource() {
        return this;
    }

    /** The rows that hold a value cell of the record. */
    public ArrayList getRows(String recordKey) {
        ArrayList found = new ArrayList();
        for (Object row : rows) {
            for (Object cell : (ArrayList) row) {
                if (cell instanceof CellInfo && ((CellInfo) cell).getRecordKey().equals(recordKey)) {
                    found.add(row);
                    break;
                }
            }
        }
        return found;
    }

    public ArrayList getRows() {
        return rows;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public boolean isLargeMode() {
        return largeMode;
    }
}
