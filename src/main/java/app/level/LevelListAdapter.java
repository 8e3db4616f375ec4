/*
 * Backs the counting grid with stored records. The cell at (column, row) holds the record whose
 * rowKey value is levelValues[column] and whose colKey value is levelNames[row]. attachHost loads
 * the matching records into a column-then-row sparse map. findField creates and stores a record
 * for an empty cell, and createLevelItem removes one and deletes it. Column 0 is the header column
 * and shows the row labels from levelNames instead of record text. The filter and type fields,
 * when set, limit both the loaded records and the fields of new ones.
 */
package app.level;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.util.SparseArray;

import app.titlebar.ConfigBase;
import com.evvinor.basic.view.list.BasePanel;
import java.util.Map;

import data.ActionQuery;
import app.dictionary.DictionaryStore;
import com.draderio.mapzone.mzlistview_new.ItemBinder;
import cell.CellPosition;
import form.cell.StatefulCell;
import form.cell.TextSourceAdapter;

public class LevelListAdapter extends TextSourceAdapter {

    private DictionaryStore sourceAdapter;
    /**
     * Column keys. LevelPanel puts the header label at index 0, so record columns start at 1.
     */
    private List levelValues;
    private String extraValueName;
    private String extraKey;
    private String colKey;
    /**
     * Row labels shown in column 0. A record's colKey value is looked up here to find its row.
     */
    private List levelNames;
    private String keyName;
    private String extraName;
    private Map itemMap;
    private String levelKey;
    private String rowKey;
    private String extraValue;

    /** The stored records by column, then row. */
    private SparseArray records = new SparseArray();

    public LevelListAdapter(Context context, ConfigBase options) {
        super(context);
        // one record per species (column) and diameter class (row) of the plot and tab, holding the count
        keyName = options.tableName;
        rowKey = options.speciesField;
        colKey = options.levelField;
        levelKey = options.countField;
        extraKey = options.filterField;
        extraValue = options.filterValue;
        extraName = options.typeField;
        extraValueName = options.typeValue;
        itemMap = new HashMap();
        levelNames = new ArrayList();
        levelValues = new ArrayList();
    }

    private ActionQuery findItem(int columnIndex, int rowIndex) {
        // Returns null when nothing is stored for that column or row.
        findItemByKey((String) this.levelValues.get(columnIndex));
        SparseArray column = (SparseArray) records.get(columnIndex);
        return column == null ? null : (ActionQuery) column.get(rowIndex);
    }

    /**
     * Non-numeric or null text gives 0. For example, "12" gives 12 and "x" gives 0.
     */
    private int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value, 10);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void attachHost(ItemBinder.Host host) {
        // the stored records of the plot (and tab), each in the cell of its species and class
        records = new SparseArray();
        for (ActionQuery record : ActionQuery.selectWhere(keyName, extraKey, extraValue)) {
            // When a type field is set, records whose value there differs from extraValueName are
            // skipped. TextUtils.equals treats two nulls as equal.
            if (!TextUtils.isEmpty(extraName) && !TextUtils.equals(extraValueName, record.getString(extraName))) {
                continue;
            }
            // indexOf gives -1 for unknown values. Column 0 is the header, so only columns from 1
            // up and rows from 0 up are stored.
            int column = levelValues.indexOf(record.getString(rowKey));
            int row = levelNames.indexOf(record.getString(colKey));
            if (column > 0 && row >= 0) {
                store(column, row, record);
            }
        }
        ((android.widget.BaseAdapter) host).notifyDataSetChanged();
    }

    /**
     * Column maps are created on first use. A later record for the same cell replaces the earlier
     * one.
     */
    private void store(int column, int row, ActionQuery record) {
        SparseArray cells = (SparseArray) records.get(column);
        if (cells == null) {
            cells = new SparseArray();
            records.put(column, cells);
        }
        cells.put(row, record);
    }

    @Override
    public String getDefaultText(int index) {
        // Index 0 returns the header label. Other columns take their text from formatValue, which
        // yields an empty string.
        if (index == 0)
            return (String) this.levelValues.get(0);
        return formatValue((String) this.levelValues.get(index));
    }

    private String formatValue(String value) {
        return "";
    }

    private ItemFactory findItemByKey(String key) {
        return (ItemFactory) this.itemMap.get(key);
    }

    public void setLevelNames(List levelNames) {
        this.levelNames = levelNames;
    }

    public void setLevelValues(List levelValues) {
        this.levelValues = levelValues;
    }

    @Override
    protected void saveValue(String key, String value, ActionQuery field, CellPosition position) {
        // createLevelItem runs only as part of this condition. It runs when the key matches the
        // count field, ignoring case, and the value parses to 0 or less. For example, "0" or "x"
        // deletes the cell's record.
        if (key.equalsIgnoreCase(this.levelKey) && parseIntSafe(value) <= 0 && createLevelItem(position) != null) ;
    }

    public List getLevelValues() {
        return this.levelValues;
    }

    @Override
    public ActionQuery findField(CellPosition cellPosition) {
        int row = cellPosition.getRow();
        int column = cellPosition.getColumn();
        // The column key and row label come from the cell's position. Both must lie within the
        // lists, or get throws.
        String key = (String) this.levelValues.get(column);
        String value = (String) this.levelNames.get(row);
        ActionQuery layer = new ActionQuery(this.keyName);
        layer.put(this.rowKey, key);
        layer.put(this.colKey, value);
        if (!TextUtils.isEmpty(this.extraKey))
            layer.put(this.extraKey, this.extraValue);
        if (!TextUtils.isEmpty(this.extraName))
            layer.put(this.extraName, this.extraValueName);
        // The new record is stored right away, so lookupField finds it on later calls.
        store(column, row, layer);
        return layer;
    }

    @Override
    public ActionQuery lookupField(CellPosition cellPosition) {
        return findItem(cellPosition.getColumn(), cellPosition.getRow());
    }

    public void setListener(BasePanel panel) {
    }

    @Override
    public StatefulCell resolveItem(StatefulCell attributes) {
        return null;
    }

    @Override
    public String formatText(CellPosition cellPosition) {
        String text;
        if (cellPosition.getColumn() == 0) {
            // The header column shows the row label rather than any stored value.
            text = (String) this.levelNames.get(cellPosition.getRow());
        } else {
            text = super.formatText(cellPosition);
        }
        return text;
    }

    @Override
    public String getText(CellPosition cellPosition) {
        if (cellPosition.getColumn() == 0) {
            return (String) this.levelNames.get(cellPosition.getRow());
        }
        return super.getText(cellPosition);
    }

    /** Takes the cell's record out and deletes it (a count of 0 keeps no record); null when there is none. */
    public ActionQuery createLevelItem(CellPosition cellPosition) {
        findItemByKey((String) this.levelValues.get(cellPosition.getColumn()));
        SparseArray column = (SparseArray) records.get(cellPosition.getColumn());
        ActionQuery record = column == null ? null : (ActionQuery) column.get(cellPosition.getRow());
        if (record != null) {
            // The record is removed from the map before it is deleted, so later lookups no longer
            // return it.
            column.remove(cellPosition.getRow());
            record.delete();
        }
        return record;
    }

    private abstract static class ItemFactory {

        public abstract ActionQuery createItem(String text);

        public abstract ActionQuery createDefaultItem(String text);
    }
}
