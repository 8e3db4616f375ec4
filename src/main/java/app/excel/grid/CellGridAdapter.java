/*
 * Shows a grid of form values in a RecyclerView and edits them in place when a cell is clicked.
 * Each flat adapter position maps to a (row, column) pair through indexToCell. The row and column
 * pick a cached record through buildKey and loadItem, and pick a field through getCellSpec.
 * Subclasses supply the grid size, keys, field specs and cell kinds. A click goes through
 * onCellClick, which either bumps a counter stored as text or opens a number panel. The panel's
 * result comes back through editCallback, which writes it with saveCellValue and refreshes the
 * cell. setupGrid must run after the subclass can report a column count, because that count sets
 * the span.
 */
package app.excel.grid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.lorvetec.common.excel.view.CellBackgroundDrawable;
import com.lorvetec.common.excel.view.ExcelListener;
import com.lorvetec.common.excel.view.GridDividerDecoration;

import app.adjunct.model.ItemCollection;
import app.callback2.DebouncedViewClickListener;
import app.dialog.panel.BasePanelDialog;
import app.dialog.panel.NumberPanel;
import app.form.adjunct.DictionaryProvider;
import app.form.format.AppInfo;
import app.form.value.FormValueSource;
import app.table.TableField;
import app.table.TextStyle;

import adjunct3.CellDataBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class CellGridAdapter extends RecyclerView.Adapter {

    private TextStyle headerStyle = TextStyle.HEADER;
    private TextStyle bodyStyle = TextStyle.DEFAULT;
    private TextStyle emptyStyle = TextStyle.CENTERED;

    private Context context;
    private DictionaryProvider valueFormatter;

    /**
     * Flat position of the highlighted cell, or -1 when nothing is selected; bindCell compares
     * each bound position against it to decide whether the border shows.
     */
    private int selectedPosition;
    private View selectedView;

    private int dividerColor;
    /**
     * Screen density truncated to an int (2.75 becomes 2), reused as the divider width in pixels
     * by both divider decorations.
     */
    private int density;
    private ViewGroup.LayoutParams headerParams;
    private ViewGroup.LayoutParams cellParams;

    /**
     * Row background colours used when alternatingColors is on; colorAt cycles through them by row
     * index.
     */
    private int[] colorPalette;
    private boolean alternatingColors;

    /**
     * Records keyed by the subclass's buildKey/buildKeyFor strings, filled by cacheRows and by
     * getItem's lazy loads.
     */
    protected HashMap cache;
    protected ExcelListener cellListener;

    /**
     * Shared by all clickable cell views; the position comes from the tag that bindCell set, so it
     * always reflects the last bind of a recycled view.
     */
    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View view) {
            int position = (Integer) view.getTag(R.string.tag_excel_item_position);
            onCellClick(view, position);
        }
    };

    /**
     * Receives the number panel's result; it is passed to every panel opened by showDetailDialog.
     */
    private BasePanelDialog.ValidationTask editCallback = new BasePanelDialog.ValidationTask(null) {
        @Override
        public boolean check(String key, String value) {
            return false;
        }

        @Override
        public boolean verify(String key, String value) {
            // The key is the panel name that showDetailDialog set from the flat position, so
            // parsing it recovers the cell being edited.
            int position = Integer.parseInt(key);

            Point point = indexToCell(position);
            int row = point.x;
            int column = point.y;
            saveCellValue(row, column, value);
            // Update the remembered view directly when possible; otherwise rebind the position so
            // bindCellText shows the new value.
            if (selectedView != null && selectedView instanceof TextView) {
                ((TextView) selectedView).setText(getDisplayText(row, column));
            } else {
                CellGridAdapter.this.notifyItemChanged(position);
            }
            return false;
        }
    };

    public CellGridAdapter(Context context) {
        this.cache = new HashMap();
        this.context = context;

        // Pixel sizes are derived from the density, e.g. a ratio of 2.75 gives 48 * 2.75 = 132 px
        // row height.
        float ratio = context.getResources().getDisplayMetrics().density;

        this.dividerColor = Color.LTGRAY;
        this.density = (int) ratio;

        int height = (int) (48 * ratio);    // dp
        headerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        cellParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

        alternatingColors = false;
        colorPalette = new int[]{0xFFFFFFFF, 0xFFF8F8F8, 0xFFEFEFEF, 0xFFE8E8E8};

        // -1 marks no selection, so no position matches it in bindCell until a cell is clicked.
        this.selectedPosition = -1;

        editCallback.setContext(context);
    }

    /**
     * Sets text size, colour and gravity from the style. When style.getSize() is non-zero, a
     * CellBackgroundDrawable built from that value becomes the background, and bindCell later
     * reuses it instead of making one.
     */
    public static void applyStyle(TextView textView, TextStyle style) {
        textView.setTextSize(style.getSpacing());
        textView.setTextColor(style.getColor());
        textView.setGravity(style.getGravity());

        if (style.getSize() != 0) {
            textView.setBackgroundDrawable(new CellBackgroundDrawable(style.getSize()));
        }
    }

    public String getDisplayText(int row, int column) {
        return getCellText(row, column);
    }

    public void setupGrid(Context context, RecyclerView grid) {
        // GridLayoutManager needs a span count of at least one, so a grid with no columns is left
        // without a layout manager or adapter.
        if (getColumnCount() <= 0)
            return;

        grid.setLayoutManager(new GridLayoutManager(context, getColumnCount()));

        // 获取指定位置 分割线
        if (grid.getItemDecorationCount() > 0) {
            // Removing the first decoration lets repeated calls replace the previous divider
            // instead of stacking another one, as long as that divider is still the first
            // decoration.
            RecyclerView.ItemDecoration iterator = grid.getItemDecorationAt(0);
            if (iterator != null)
                grid.removeItemDecoration(iterator);
        }
        grid.addItemDecoration(new GridDividerDecoration(getItemCount(), getColumnCount(), dividerColor, density));
        grid.setAdapter(this);
    }

    public void bindCellText(View view, int row, int column) {
        int cellType = getCellKind(row, column);
        // Kinds 10 and above are not bound as text, because their views come from createCustomView
        // and need not be TextViews.
        if (cellType >= 10)
            return;

        TextView text = (TextView) view;
        text.setText(this.getDisplayText(row, column));
    }

    public boolean canEditCell(View trigger, int row, int column) {
        return false;
    }

    /**
     * Binds the text, then recolours and re-borders the background. The position tag it stores is
     * what clickListener reads back on a click.
     */
    public void bindCell(CellHolder holder, int position) {
        View view = holder.itemView;
        Point point = indexToCell(position);
        bindCellText(view, point.x, point.y);

        // With alternation the fill follows the row, e.g. row 5 uses palette index 5 % 4 = 1;
        // without it every cell is white.
        int color = this.alternatingColors ? colorAt(point.x) : Color.WHITE;
        Drawable drawable = view.getBackground();
        if (drawable == null) {
            CellBackgroundDrawable cellBackgroundDrawable = new CellBackgroundDrawable(color);
            cellBackgroundDrawable.setBorderVisible(position == selectedPosition);
            view.setBackgroundDrawable(cellBackgroundDrawable);
        } else if (drawable instanceof CellBackgroundDrawable) {
            CellBackgroundDrawable cellBackground = (CellBackgroundDrawable) drawable;
            cellBackground.setBorderVisible(position == selectedPosition);
            cellBackground.setFillColor(color);
        }

        view.setTag(R.string.tag_excel_item_position, position);
    }

    /**
     * Runs only for kind-1 views, which are the only ones given clickListener. The steps run in
     * order: a listener can consume the click, type -1 ignores it, canEditCell returning true
     * vetoes it, and only then does the cell become selected and act on its type.
     */
    public void onCellClick(View trigger, int position) {
        Point point = indexToCell(position);
        int row = point.x;
        int column = point.y;
        int cellType = getCellType(row, column);

        if (cellListener != null && cellListener.onCellLongClick(trigger, row, column, cellType)) {
            // 不处理额外内容//
            return;
        }

        if (cellType == -1)
            return;

        // A true result stops the click before selection, so a vetoed cell neither gains the
        // border nor changes its value.
        if (canEditCell(trigger, row, column))
            return;

        this.setSelectedCell(trigger, cellType, position);

        switch (cellType) {
            case 1:
                // Type 1 counts down and shows blank at zero, e.g. "3" becomes "2", while "1", ""
                // or unparsable text all become 0 and show "". readCellValue loads the record if
                // needed.
                int current = toZeroBased(parseCount(readCellValue(row, column)));
                String value = current > 0 ? Integer.toString(current) : "";

                saveCellValue(row, column, value);
                ((TextView) trigger).setText(value);
                break;

            // Type 0 counts up from the stored value, e.g. "" becomes "1" and "4" becomes "5".
            case 0:
                // 1 based.
                current = toOneBased(parseCount(readCellValue(row, column)));

                value = Integer.toString(current);
                saveCellValue(row, column, value);
                ((TextView) trigger).setText(value);
                break;

            // Types 2 and 3 open a number panel seeded with the cell's current text. The value is
            // saved later by editCallback, not here.
            case 2:
            case 3:
                TableField spec = getCellSpec(row, column);

                // trigger 有可能是 TextView object
                Context context = trigger.getContext();
                String init = getCellText(row, column);
                showDetailDialog(context, position, spec, init);
                break;
        }
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // view 样式
        View view = createViewForType(context, container, viewType);

        return new CellHolder(view);
    }

    /**
     * Each record is stored under its buildKeyFor key in lower case. Subclasses whose keys depend
     * on call order, such as serial numbers, get them assigned in list order. A null list is
     * ignored.
     */
    public void cacheRows(List cursor) {
        if (cursor != null) {
            Iterator iterator = cursor.iterator();
            while (iterator.hasNext()) {
                CellDataBean record = (CellDataBean) iterator.next();
                String key = buildKeyFor(record);
                // 全部设置为 小写
                cache.put(key.toLowerCase(), record);
            }
        }
    }

    public void setFormatter(DictionaryProvider provider) {
        valueFormatter = provider;
    }

    public void setCellListener(ExcelListener listener) {
        cellListener = listener;
    }

    public void setAlternatingColors(boolean value) {
        alternatingColors = value;
    }

    /**
     * Loads the record if needed. Nothing is written when there is no record or no field spec for
     * the cell.
     */
    public void saveCellValue(int row, int column, String value) {
        FormValueSource record = this.getItem(row, column, true);
        TableField spec = getCellSpec(row, column);
        if (record == null || spec == null)
            return;

        record.setValue(spec.getName(), value);
    }

    /**
     * Clamps at zero, so 0 stays 0 rather than becoming -1.
     */
    public int toZeroBased(int value) {
        int ret = value - 1;
        return ret < 0 ? 0 : ret;
    }

    public int toOneBased(int value) {
        return value + 1;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getDividerWidth() {
        return density;
    }

    public DebouncedViewClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Reads without loading, so displaying a cell never creates a record. A missing record shows
     * as "".
     */
    public String getCellText(int row, int colum) {
        FormValueSource record = this.getItem(row, colum, false);
        if (record == null)
            return "";
        TableField spec = getCellSpec(row, colum);

        return record.getValue(spec.getName());
    }

    protected abstract CellDataBean loadItem(int row, int column);

    public Context getContext() {
        return context;
    }

    /**
     * A miss with autoLoad asks loadItem for a record and caches only non-null results. A null
     * result is therefore retried on the next call.
     */
    public CellDataBean getItem(int row, int column, boolean autoLoad) {
        String key = this.buildKey(row, column);
        CellDataBean record = (CellDataBean) this.cache.get(key);

        if (record == null && autoLoad) {
            record = this.loadItem(row, column);
            if (record != null)
                cache.put(key, record);
        }
        return record;
    }

    protected abstract String buildKey(int row, int column);

    protected abstract String buildKeyFor(CellDataBean dbhelper);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindCell((CellHolder) holder, position);
    }

    /**
     * Returns null unless the field has a dictionary and a provider was set with setFormatter.
     * Callers then fall back to the raw values.
     */
    protected ItemCollection getFormatter(TableField field) {
        ItemCollection formatter = null;

        if (field.hasDictionary() && valueFormatter != null) {
            String code = field.getDictionaryCode();
            formatter = valueFormatter.getDictionary(code, "");
        }
        return formatter;
    }

    protected abstract TableField getCellSpec(int row, int col);

    public abstract int getColumnCount();

    public View createCustomView(Context context, ViewGroup parent, int viewType) {
        return null;
    }

    public TextView createEditText(Context context) {
        EditText view = new EditText(context, null, 0);
        view.clearFocus();
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);

        view.setLayoutParams(cellParams);
        applyStyle(view, bodyStyle);

        return view;
    }

    /**
     * The viewType is the cell kind from getItemViewType. Kinds 0 to 3 get built-in views, and any
     * other kind goes to createCustomView, which returns null unless overridden.
     */
    public View createViewForType(Context context, ViewGroup parent, int viewType) {
        View itemView;

        switch (viewType) {
            case 0: // Header View
                itemView = createHeaderText(context);
                break;

            case 1: // Cell View
                itemView = createCellText(context);
                // Only kind-1 cells get clickListener, so only they reach onCellClick.
                itemView.setOnClickListener(getClickListener());
                break;
            case 2:
                // Editable View
                itemView = createEditText(context);
                break;
            case 3:
                // Layout View
                itemView = createCellText(context);
                // Same look as a kind-1 cell, but it is not clickable and has no listener.
                itemView.setClickable(false);
                break;
            default: // Custom View
                itemView = createCustomView(context, parent, viewType);
                break;
        }

        return itemView;
    }

    public abstract View createHeaderView(Context context);

    @Override
    public int getItemCount() {
        // One item per cell, e.g. 4 rows by 3 columns gives 12 positions.
        return getRowCount() * getColumnCount();
    }

    @Override
    public int getItemViewType(int position) {
        Point point = indexToCell(position);
        return getCellKind(point.x, point.y);
    }

    protected abstract int getCellType(int row, int col);

    public TextView createHeaderText(Context context) {
        TextView view = new TextView(context, null, 0);

        view.setLayoutParams(headerParams);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);

        applyStyle(view, headerStyle);

        return view;
    }

    public TextView createCellText(Context context) {
        // 样式配置， TextStyle
        TextView view = new TextView(context, null, 0);

        view.setLayoutParams(headerParams);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);

        applyStyle(view, bodyStyle);

        return view;
    }

    /**
     * 判断单元格类型 //
     */
    public abstract int getCellKind(int row, int column);

    /**
     * 行号 / 行列长度 //
     */
    public Point indexToCell(int position) {
        // Row-major mapping with x as row and y as column, e.g. position 7 with 3 columns gives
        // row 2, column 1.
        int row = position / getColumnCount();
        int column = position % getColumnCount();
        return new Point(row, column);
    }

    public abstract int getRowCount();

    /**
     * Moves the highlight from the previous view to this one. Clicking the same view at the same
     * position again changes nothing.
     */
    private void setSelectedCell(View view, int type, int position) {
        if (selectedView != null) {
            if (selectedView == view) {
                if (this.selectedPosition == position)
                    return;     // 相同，返回
            }

            // The type checked is that of the newly clicked cell. For counter types the old view's
            // border is switched off directly; otherwise the old position is rebound.
            if (type == 0 || type == 1) {
                Drawable drawable = selectedView.getBackground();
                if (drawable instanceof CellBackgroundDrawable) {
                    CellBackgroundDrawable cellBackgroundDrawable = (CellBackgroundDrawable) drawable;
                    cellBackgroundDrawable.setBorderVisible(false);
                    cellBackgroundDrawable.invalidateSelf();
                }
            } else {
                // The rebind happens after selectedPosition has moved on, so bindCell draws the
                // old cell without a border.
                notifyItemChanged(selectedPosition);
            }

            selectedPosition = -1;
            selectedView = null;
        }

        selectedPosition = position;
        selectedView = view;

        Drawable drawable = view.getBackground();
        if (drawable instanceof CellBackgroundDrawable) {
            CellBackgroundDrawable cellBackground = (CellBackgroundDrawable) drawable;
            cellBackground.setBorderVisible(true);
            cellBackground.invalidateSelf();
        }
    }

    /**
     * The flat position becomes the panel name, which editCallback.verify parses back into a row
     * and column.
     */
    private void showDetailDialog(Context context, int position, TableField spec, String init) {
        String title = spec.getTitle();
        int type = spec.getType();
        int limits = spec.getLimit();

        String value = AppInfo.normalize(init);
        NumberPanel dialog = new NumberPanel(context, title, value, null);
        dialog.setIntegerLimit(limits);
        dialog.setName(Integer.toString(position));
        dialog.setInputMode(inputTypeFor(type));
        dialog.setValidator(editCallback);
        dialog.show();
    }

    private String readCellValue(int row, int column) {
        FormValueSource record = this.getItem(row, column, true);
        if (record == null)
            return "";
        TableField spec = getCellSpec(row, column);

        return record.getValue(spec.getName());
    }

    /**
     * Empty or unparsable text yields 0, and the parse error is only printed.
     */
    private int parseCount(String s) {
        int current = 0;

        if (!TextUtils.isEmpty(s)) {
            try {
                current = Integer.parseInt(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return current;
    }

    private int colorAt(int position) {
        return colorPalette[position % colorPalette.length];
    }

    /**
     * Field type 2 maps to input mode 2, and every other type maps to 3.
     */
    private int inputTypeFor(int poi) {
        if (poi == 2)
            return 2;
        else
            return 3;
    }

    public static class CellHolder extends RecyclerView.ViewHolder {
        public CellHolder(View view) {
            super(view);
        }
    }
}
