/*
 * Lays out a form that repeats one set of fields for each header value. Every header owns
 * spanCount adjacent columns, one per field, so column c belongs to header c / spanCount and uses
 * field c % spanCount. Records are keyed by header and row. occurrenceCounts is shared by three
 * methods: buildKeyFor assigns serial rows to cached records, loadItem records newly loaded rows,
 * and canEditCell only allows the next unfilled row. createHeaderView builds a two-row caption
 * grid with header titles spanning their field groups above the field titles.
 */
package app.excel.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.table.ListTable;
import app.table.TableField;

import adjunct3.CellDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeaderGridAdapter extends CellGridAdapter {

    private final int rowCount;
    private ListTable config;
    private final TableField headerSpec;

    /**
     * Header values, one per group of columns. A null list given to the constructor becomes empty.
     */
    private final List headers;
    private final int spanCount;

    /**
     * Highest row index seen per header, updated when records are cached and when rows are loaded.
     */
    private HashMap occurrenceCounts;   // 序列编号
    /**
     * The table's fields repeated once per header, e.g. 2 headers and 3 fields give 6 columns.
     */
    private List items;

    public HeaderGridAdapter(Context context, ListTable config, int rows, List items) {
        super(context);

        this.config = config;
        this.rowCount = rows;
        this.headerSpec = config.getPivotField();

        if (items == null)
            items = new ArrayList();
        this.headers = items;
        this.spanCount = config.getFields().size();
        this.items = buildItems(config, items);
        this.occurrenceCounts = new HashMap();
    }

    private List buildItems(ListTable table, List columns) {
        List items = new ArrayList();
        List fields = table.getFields();

        for (String column : (List<String>) columns)
            for (TableField field : (List<TableField>) fields)
                items.add(field);

        return items;
    }

    /**
     * Header labels, translated through the pivot field's dictionary when one exists and left raw
     * otherwise, followed by the title of every column's field. The header labels come first
     * because createHeaderView spans them over the first row.
     */
    public List collectDisplayItems() {
        List displayList = new ArrayList();
        ItemCollection format = getFormatter(config.getPivotField());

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

        for (TableField field : (List<TableField>) items) {
            displayList.add(field.getTitle());
        }

        return displayList;
    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true, which blocks the click, when the row lies beyond the next free row for its
     * header. For example, after two cached records (serials 0 and 1) rows 0 to 2 are allowed and
     * row 3 shows a toast. With no records only row 0 is allowed.
     */
    @Override
    public boolean canEditCell(View trigger, int row, int column) {
        String header = (String) this.headers.get(column / spanCount);

        Integer preRecord = (Integer) occurrenceCounts.get(header);
        int preRow = preRecord != null ? preRecord + 1 : 0;
        if (row > preRow) {
            showToast("请按顺序填写调查记录。");
            return true;
        }

        return false;
    }

    @Override
    protected CellDataBean loadItem(int row, int column) {
        String header = (String) headers.get(column / spanCount);
        // Marks this row as the latest row for the header, which opens the following row to
        // canEditCell.
        occurrenceCounts.put(header, row);

        HashMap criteria = new HashMap();
        criteria.put(headerSpec.getName(), header);

        CellDataBean record = null;
        // Without a listener no record is built, so getItem caches nothing and saveCellValue
        // writes nothing.
        if (cellListener != null)
            record = cellListener.buildCell(config, criteria);
        return record;
    }

    @Override
    public View createHeaderView(Context context) {
        if (headers == null || headers.isEmpty())
            return null;

        RecyclerView header = new RecyclerView(context);

        List headers = collectDisplayItems();
        if (headers == null || headers.isEmpty())
            return null;

        // Spans equal the full column count. Each header cell takes spanCount spans, so all header
        // titles fill the first row, e.g. 2 headers of 3 fields give 6 spans with positions 0 and
        // 1 spanning 3 each.
        GridLayoutManager layoutManager = new GridLayoutManager(context, getColumnCount(), GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            //返回的是每个position 跨列数
            @Override
            public int getSpanSize(int position) {
                // The local headers holds the display list, so the qualified field is needed here
                // to count header groups only.
                if (position < HeaderGridAdapter.this.headers.size()) {
                    //标题占 spanCount 列
                    return spanCount;
                } else {
                    //普通占1列
                    return 1;
                }
            }
        });

        header.setLayoutManager(layoutManager);
        if (header.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration previous = header.getItemDecorationAt(0);
            if (previous != null) {
                header.removeItemDecoration(previous);
            }
        }
        // Passes the display item count, the header group count and the column count, which the
        // decoration uses to find the row ends and the last row.
        header.addItemDecoration(new GroupDividerDecoration(headers.size(), this.headers.size(), getColumnCount(), getDividerColor(), getDividerWidth()));
        header.setAdapter(new TextListAdapter(context, headers));

        return header;
    }

    @Override
    public int getColumnCount() {
        return items.size();
    }

    @Override
    public int getRowCount() {
        return this.rowCount;
    }

    @Override
    protected String buildKey(int row, int column) {
        // columns in multiples of original count //
        String group = (String) this.headers.get(column / spanCount);
        // e.g. with spanCount 3, column 4 at row 2 under the second header "B" gives "B-2".
        return group + '-' + row;
    }

    @Override
    protected String buildKeyFor(CellDataBean dbhelper) {
        String group = dbhelper.getValue(this.headerSpec.getName());
        Integer value = (Integer) this.occurrenceCounts.get(group);

        // start from zero.
        int serial = value != null ? value + 1 : 0;
        this.occurrenceCounts.put(group, serial);

        // row adjustment (by occurrence serial).
        return group + '-' + serial;
    }

    @Override
    protected TableField getCellSpec(int row, int column) {
        return (TableField) items.get(column);
    }

    @Override
    protected int getCellType(int row, int column) {
        TableField spec = (TableField) items.get(column);
        return spec.getType();
    }

    @Override
    public int getCellKind(int row, int column) {
        // Every cell is kind 1, so all cells are clickable text views.
        return 1;
    }

    /**
     * 按列进行合并布局/分割
     */
    private class GroupDividerDecoration extends RecyclerView.ItemDecoration {

        /**
         * Number of caption cells, both header titles and field titles.
         */
        private final int totalCount;
        private final int headerCount;
        private final int dividerSize;
        private final int columnCount;

        private Paint linePaint;

        /**
         * The stroke is twice the divider size for the lines drawn in onDraw, while the offsets
         * reserve one divider size.
         */
        public GroupDividerDecoration(int total, int headerCount, int columnCount, int color, int divider) {
            this.totalCount = total;
            this.headerCount = headerCount;
            this.columnCount = columnCount;
            this.dividerSize = divider;
            this.linePaint = new Paint();
            this.linePaint.setColor(color);
            this.linePaint.setAntiAlias(true);// 抗锯齿
            this.linePaint.setStyle(Paint.Style.FILL);
            this.linePaint.setStrokeWidth(dividerSize * 2);
        }

        // 判断是否最后一行
        private boolean isInLastRow(int position) {
            // 获取最后一行索引
            int endIndex = totalCount - columnCount;
            // With 2 headers and 6 field titles, endIndex is 8 - 6 = 2, so every field-title cell
            // counts as last row and gets a bottom offset.
            return position >= endIndex;
        }

        // 边缘位置
        private boolean isEdgeCell(int position) {
            // The last header title and the last field title end their rows, so only they get a
            // right offset.
            return position == headerCount - 1 || position == totalCount - 1;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int left = dividerSize;
            int right = isEdgeCell(position) ? dividerSize : 0;
            int top = dividerSize;
            // 判断是否是最后一行
            int bottom = isInLastRow(position) ? dividerSize : 0;
            rect.set(left, top, right, bottom);
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            // Children are looked up by adapter position. The top-right view is the last header
            // title, whose right edge bounds the horizontal lines.
            View topLeftView = parent.getChildAt(0);
            View topRightView = parent.getChildAt(totalCount - columnCount - 1);
            View bottomRightView = parent.getChildAt(totalCount - 1);
            // 上下左右四根线对应的绘制坐标
            float topLineY = topLeftView.getTop();
            float bottomLineY = bottomRightView.getBottom();
            float leftLineX = topLeftView.getLeft();
            float rightLineX = topRightView.getRight();
            canvas.drawLine(leftLineX, topLineY, rightLineX, topLineY, this.linePaint);
            // Three horizontal lines are drawn: the top, one under the header row, and one under
            // the field row, followed by the left edge.
            canvas.drawLine(leftLineX, parent.getChildAt(headerCount - 1).getBottom(), rightLineX, parent.getChildAt(headerCount - 1).getBottom(), this.linePaint);
            canvas.drawLine(leftLineX, parent.getChildAt(totalCount - 1).getBottom(), rightLineX, parent.getChildAt(totalCount - 1).getBottom(), this.linePaint);
            canvas.drawLine(leftLineX, topLineY, leftLineX, bottomLineY, this.linePaint);


            // One vertical line at the right edge of each field title. The header row has no
            // separate verticals, so each title appears merged across its group.
            for (int position = headerCount; position < totalCount; position++) {
                View child = parent.getChildAt(position);
                float lineX = child.getRight();
                canvas.drawLine(lineX, topLineY, lineX, bottomLineY, this.linePaint);
            }
        }

    }


}
