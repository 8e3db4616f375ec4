package app.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.draderio.mapzone.mzlistview_new.ItemBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import form.cell.StatefulCell;
import form.cell.TextSourceAdapter;
import cell.CellPosition;
import app.dictionary.DictionaryStore;
import query.ActionQuery;

/**
 * Column 0 holds the row titles. Data cells are stored in nested SparseArrays, keyed first by
 * column and then by row.
 */
public class TitleDataSource extends TextSourceAdapter {


    public TitleDataSource(Context context, ConfigBase settings) {
        super(context);
        // one record per species and diameter class of the filtered records, holding the count
        rowKey = settings.tableName;
        colKey = settings.speciesField;
        valueKey = settings.levelField;
        sumKey = settings.countField;
        labelKey = settings.filterField;
        labelValue = settings.filterValue;
        columnCount = 1;
        cells = new SparseArray();
        // no range and no species until the settings are applied
        setRowTitles(new ArrayList());
        setColumnTitles(new ArrayList());
    }

    // cells grouped by column, then by row
    private SparseArray cells;
    private DictionaryStore store;
    private String rowKey;

    private List rowTitles;
    private List columnTitles;
    private HashMap columnIndex;
    private SparseArray rowIndex;

    private String colKey;

    private String valueKey;

    private String labelKey;
    private String labelValue;

    private String extraKey;
    private int columnCount;

    private String sumKey;
    /**
     * Listeners are notified in the order they were added. A listener added twice is called twice.
     */
    private List listeners = new ArrayList();

    /**
     * Returns null when the column has no map or the row has no stored cell.
     */
    private ActionQuery getCell(int col, int row) {
        SparseArray colCells = (SparseArray) cells.get(col);
        if (colCells != null) {
            return (ActionQuery) colCells.get(row);
        }
        return null;
    }

    /**
     * Parses as a double and truncates, so "12.7" gives 12. Null or unparseable text is logged and
     * gives 0.
     */
    private int parseIndex(String value) {
        int index = 0;
        try {
            index = (int) Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    private String formatTitle(String title) {
        return "";
    }

    @Override
    protected void saveValue(String key, String value, ActionQuery cell, CellPosition position) {
        // a cell whose sum drops to zero is removed
        if (key.equalsIgnoreCase(sumKey)) {
            // "0", "-3" and unparseable text all count as zero or less, so each of them removes
            // the cell.
            int sum = parseIndex(value);
            if (sum <= 0) {
                removeCell(position);
            }
        }
        // Listeners run after any removal, so a sum recomputed here already leaves out the removed
        // cell.
        if (listeners != null) {
            for (Object obj : listeners) {
                ValueListener onValueChange = (ValueListener) obj;
                onValueChange.onValueChanged(key, value, position);
            }
        }
    }

    @Override
    public ActionQuery findField(CellPosition position) {
        int row = position.getRow();
        int col = position.getColumn();
        ActionQuery cell = new ActionQuery(this.rowKey);
        // Data columns start at 1, and each column title spans columnCount grid columns. With
        // columnCount 2, columns 1 and 2 map to title 0, and columns 3 and 4 map to title 1. A
        // columnCount of 0 throws ArithmeticException.
        String rowValue = (String) columnTitles.get((col - 1) / columnCount);
        String colValue = (String) rowTitles.get(row);
        cell.setValue(colKey, rowValue);
        cell.setValue(valueKey, colValue);

        if (!TextUtils.isEmpty(extraKey)) {
            throw new NullPointerException();
        }

        if (!TextUtils.isEmpty(labelKey)) {

            cell.setValue(labelKey, labelValue);

        }
        SparseArray colCells = (SparseArray) cells.get(col);
        if (colCells == null) {
            colCells = new SparseArray();
            cells.put(col, colCells);
        }
        colCells.put(row, cell);
        return cell;
    }

    @Override
    public String getText(CellPosition position) {
        int row = position.getRow();
        int col = position.getColumn();
        // Column 0 shows the row title itself. Other columns come from the base adapter.
        if (col == 0) {
            return (String) rowTitles.get(row);
        } else {
            return super.getText(position);
        }
    }

    @Override
    public ActionQuery lookupField(CellPosition position) {
        int row = position.getRow();
        int col = position.getColumn();
        return this.getCell(col, row);
    }

    @Override
    public StatefulCell resolveItem(StatefulCell cell) {
        return null;
    }

    @Override
    public String formatText(CellPosition position) {
        int row = position.getRow();
        int col = position.getColumn();
        if (col == 0) {
            return (String) rowTitles.get(row);
        } else {
            return super.formatText(position);
        }
    }

    @Override
    public void attachHost(ItemBinder.Host host) {
        try {
            // the stored records of the filter value, each in the cell of its species and class
            cells = new SparseArray();
            for (ActionQuery record : ActionQuery.select(rowKey, labelKey, labelValue)) {
                Integer column = (Integer) columnIndex.get(record.getString(colKey));
                Integer row = (Integer) rowIndex.get(parseIndex(record.getString(valueKey)));
                if (column != null && row != null) {
                    int col = column * columnCount + 1;
                    SparseArray colCells = (SparseArray) cells.get(col);
                    if (colCells == null) {
                        colCells = new SparseArray();
                        cells.put(col, colCells);
                    }
                    colCells.put(row, record);
                }
            }
            ((android.widget.BaseAdapter) host).notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // text of the title rows: 0 column titles, 1 sub titles, 2 sum row
    @Override
    public String getText(int row, int col) {
        // Rows and columns without a case, and any failure, leave the empty string.
        String text = "";
        try {
            if (row == 0) {
                if (col == 0) {
                    text = "\u5f84\u9636";
                } else {
                    text = formatTitle((String) columnTitles.get(col - 1));
                }
            } else if (row == 1) {
                if (col != 0) {

                    throw new NullPointerException();

                }
            } else if (row == 2 && col == 0) {
                text = "\u5408\u8ba1";
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return text;
    }

    public void addListener(ValueListener l) {
        listeners.add(l);
    }

    /**
     * The cell is taken out of the column map before it is deleted. Returns the removed cell, or
     * null when nothing was stored there.
     */
    public ActionQuery removeCell(CellPosition position) {
        int col = position.getColumn();
        int row = position.getRow();
        SparseArray colCells = (SparseArray) cells.get(col);
        if (colCells != null) {
            ActionQuery cell = (ActionQuery) colCells.get(row);
            if (cell != null) {
                colCells.remove(row);
                cell.delete();
                return cell;
            }
        }
        return null;
    }

    /**
     * Adds the sumKey value of every stored cell in the given column. Returns 0 when the column
     * has no cells.
     */
    public int sumRow(int level) {
        SparseArray colCells = (SparseArray) cells.get(level);
        if (colCells != null) {
            int sum = 0;
            int count = colCells.size();
            for (int i = 0; i < count; i++) {
                ActionQuery cell = (ActionQuery) colCells.valueAt(i);
                sum += cell.getInt(sumKey);
            }
            return sum;
        }
        return 0;
    }

    public List getColumnTitles() {
        return columnTitles;
    }

    /**
     * Maps each row title's numeric value to its position, so "10","20" gives 10→0 and 20→1. For
     * duplicates the later position wins, and unparseable titles all land on key 0.
     */
    public void setRowTitles(List rows) {
        this.rowTitles = rows;
        rowIndex = new SparseArray();
        int index = 0;
        for (Object row : rows) {
            rowIndex.put(parseIndex((String) row), index++);
        }
    }

    /**
     * Maps each column title to its position. A repeated title keeps its last position.
     */
    public void setColumnTitles(List columns) {
        this.columnTitles = columns;
        columnIndex = new HashMap();
        int index = 0;
        for (Object col : columns) {
            columnIndex.put(col, index++);
        }
    }
}
