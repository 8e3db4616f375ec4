/*
 * Displays a cross table with row captions down the first column and one column per header value.
 * Each other cell holds the check field of the record matching that row caption and column header.
 * Row and column captions are supplied after construction through setRowHeaders and
 * setColumnHeaders, and they must be set before setupGrid because they fix the grid size. All data
 * cells share one click behaviour chosen by setSpan, and alternating row colours are on from
 * construction.
 */
package app.excel.grid;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.excel.view.GridDividerDecoration;

import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.table.CrossTable;
import app.table.TableField;

import adjunct3.CellDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListGridAdapter extends CellGridAdapter {

    private CrossTable table;

    /**
     * True for decimal value fields; buildKey then appends ".0" to row captions, so caption "3"
     * matches a record whose value reads "3.0".
     */
    private boolean suffixZero;

    private List rowHeaders;
    private List columnHeaders;

    private final String columnKey;
    private final String rowKey;
    private final String headerKey;

    private int span;

    public ListGridAdapter(Context context, CrossTable table) {
        super(context);

        this.table = table;

        this.rowHeaders = new ArrayList();
        this.columnHeaders = new ArrayList();
        // Record field names used both to build lookup criteria in loadItem and to rebuild keys in
        // buildKeyFor.
        this.columnKey = table.getHeaderField().getName();
        this.rowKey = table.getValueField().getName();
        this.headerKey = table.getCheckField().getName();

        this.span = 0;
        this.setAlternatingColors(true);

        suffixZero = table.getValueField().isDecimal();
    }

    /**
     * Inserts the value field's title at index 0 of the given list itself, so column 0 becomes the
     * row-caption column. Each call inserts the title again.
     */
    public void setColumnHeaders(List columnHeaders) {
        this.columnHeaders = columnHeaders;
        String caption = table.getValueField().getTitle();
        this.columnHeaders.add(0, caption);
    }

    /**
     * Becomes the cell type of every data column, and onCellClick acts on it: 0 counts up, 1
     * counts down, 2 and 3 open a number panel. It defaults to 0.
     */
    public void setSpan(int span) {
        this.span = span;
    }

    public void setRowHeaders(List rowHeaders) {
        this.rowHeaders = rowHeaders;
    }

    /**
     * Builds criteria from the column header and row caption for the listener. Column 0 never gets
     * here from a click, because its type -1 stops onCellClick before any read.
     */
    @Override
    protected CellDataBean loadItem(int row, int column) {
        String colum = (String) this.columnHeaders.get(column);
        String rows = (String) this.rowHeaders.get(row);

        HashMap criteria = new HashMap();
        criteria.put(this.columnKey, colum);
        criteria.put(this.rowKey, rows);

        CellDataBean record = null;
        if (cellListener != null)
            record = cellListener.buildCell(this.table, criteria);
        return record;
    }

    private List buildDisplayList(TableField field, List headers) {
        List displayList = new ArrayList();
        ItemCollection format = getFormatter(field);

        if (format != null) {
            for (String s : (List<String>) headers) {
                DictItem result = format.findByName(s);
                if (result != null)
                    s = result.toString();
                displayList.add(s);
            }
        } else {
            displayList.addAll(headers);
        }

        return displayList;
    }

    @Override
    public View createHeaderView(Context context) {
        RecyclerView header = new RecyclerView(context);

        // Column captions go through the header field's dictionary when one is set. The value
        // field title at index 0 is also looked up and kept as is when no entry matches.
        List headers = buildDisplayList(table.getHeaderField(), this.columnHeaders);
        if (headers == null || headers.isEmpty())
            return null;

        RecyclerView.Adapter adapter = new TextListAdapter(context, headers);
        // One span per caption puts all column captions in a single row above the grid.
        GridLayoutManager layout = new GridLayoutManager(context, headers.size());

        if (header.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration previous = header.getItemDecorationAt(0);
            if (previous != null)
                header.removeItemDecoration(previous);
        }

        header.addItemDecoration(new GridDividerDecoration(headers.size(), getColumnCount(), getDividerColor(), getDividerWidth()));
        header.setLayoutManager(layout);
        header.setAdapter(adapter);

        return header;
    }

    @Override
    public int getColumnCount() {
        return this.columnHeaders.size();
    }

    @Override
    public int getRowCount() {
        return this.rowHeaders.size();
    }

    @Override
    public String getCellText(int row, int columns) {
        String text = "";

        // Column 0 shows the row caption itself rather than a record value.
        if (columns == 0) {
            text = (String) this.rowHeaders.get(row);
        } else {
            text = super.getCellText(row, columns);
        }

        return text;
    }

    @Override
    protected String buildKey(int row, int column) {
        String rowCaption = (String) this.rowHeaders.get(row);
        if (suffixZero)
            rowCaption = rowCaption + ".0";

        String columnCaption = (String) this.columnHeaders.get(column);
        // e.g. row caption "3" with a decimal value field and column "A" gives "3.0-A".
        return rowCaption + "-" + columnCaption;
    }

    @Override
    protected String buildKeyFor(CellDataBean dbhelper) {
        String rowCaption = dbhelper.getValue(this.rowKey);
        String columnCaption = dbhelper.getValue(this.columnKey);
        return rowCaption + "-" + columnCaption;
    }

    // 根据获取字段属性 //
    @Override
    protected TableField getCellSpec(int row, int column) {
        // Every data column edits the same check field, and only the record chosen by row and
        // column differs.
        return column == 0 ? table.getValueField() : table.getCheckField();
    }

    @Override
    protected int getCellType(int row, int column) {
        // -1 makes onCellClick ignore the caption column.
        return column == 0 ? -1 : span;
    }

    @Override
    public int getCellKind(int row, int column) {
        return 1;
    }


}
