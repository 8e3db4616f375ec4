/*
 * Adapts a tally table to the list view. Rows are diameter classes built from a start, end and
 * step range, columns are species taken from a comma-separated list, and column 0 holds the class
 * labels. The title area has three rows: column titles, a second title row, and a summary row
 * whose text views show each column's total. The adapter registers itself as a ValueListener on
 * its TitleDataSource, so every saved value makes updateSum recompute that column's total.
 */
package app.titlebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderio.R;

import java.util.ArrayList;
import java.util.List;

import form.cell.FormListAdapter;
import form.cell.TextSourceAdapter;
import app.callback2.DebouncedViewClickListener;
import app.level.JcConfig;
import cell.CellPosition;
import cell.CountCallback;
import data.ActionRegistry;
import app.action.CellValueResult;

public class TitleBar2 extends FormListAdapter implements ValueListener {
    private ValueListener listener;
    private TextView[] cellViews;

    /**
     * Builds the row labels inclusively: begin 6, end 12 and step 2 give "6", "8", "10" and "12".
     */
    private List rangeList(int begin, int end, int step) {
        List list = new ArrayList();
        for (int i = begin; i <= end; i += step) {
            list.add(Integer.toString(i));
        }
        return list;
    }

    /** The options of every count cell: they hold the count field. */
    private CellValueResult buildHeader(ConfigBase config) {
        ActionRegistry.getInstance();
        return new CellValueResult(config.countField, null, 0, 0, config.countField, null);
    }

    /** The width of the grid for so many species: 60 dp for the 径阶 column and 160 dp each, at most the screen. */
    private int clampCount(int count) {
        // Example: with density 2 and 3 species the grid asks for 2 × (60 + 480) = 1080 px, which
        // is then cut to the screen width if the screen is narrower. A negative count is treated
        // as 0.
        count = Math.max(0, count);
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) Math.min((float) metrics.widthPixels, metrics.density * (60 + count * 160));
    }

    private List splitCsv(String levelList) {
        List list = new ArrayList();
        // String.split drops trailing empty entries, so "A,B," yields two species, while an empty
        // string yields one empty title.
        String[] nums = levelList.split(",");
        for (String level : nums) {
            list.add(level);
        }
        return list;
    }

    public TitleBar2(Context context, ConfigBase config) {
        super(context, new CellFactory(context), new TitleDataSource(context, config));
        // getDataSource returns the CellFactory passed to super, so the first-column width and the
        // header options are set on the same factory that later creates the cells.
        CellFactory factory = (CellFactory) this.getDataSource();
        float density = context.getResources().getDisplayMetrics().density;
        factory.setColumnWidth(0, (int) (density * 60));
        factory.bindHeader(this.buildHeader(config));
    }

    @Override
    public void setChangeListener(CountCallback callback) {
        TitleDataSource dataSource = this.getTitleDataSource();
        if (dataSource != null) {
            // The content width is set from the current species count before the callback is
            // handed to the base class.
            callback.setContentWidth(this.clampCount(dataSource.getColumnTitles().size()));
        }
        super.setChangeListener(callback);
    }

    @Override
    public void setDataHandler(TextSourceAdapter handler) {
        super.setDataHandler(handler);
        TitleDataSource dataHandler = (TitleDataSource) handler;
        if (listener != null) {
            dataHandler.addListener(listener);
        }
        // The outside listener is added before this adapter, so on each save it is notified first
        // and the summary row is updated afterwards.
        dataHandler.addListener(this);
    }

    @Override
    public LinearLayout.LayoutParams createCellParams(int row, int column) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        if (row == 0 && column > 0) {
            params.setMargins(cellMargin, 0, 0, 0);
        } else {
            params.setMargins(cellMargin, 0, 0, 0);
        }
        return params;
    }

    public TitleDataSource getTitleDataSource() {
        return (TitleDataSource) super.getDataHandler();
    }

    @Override
    public List getAllItems() {
        List items = super.getAllItems();
        // Drops the first item of the base list; on an empty list remove(0) throws.
        items.remove(0);
        return items;
    }

    public void setRowData(List rows) {
        this.getTitleDataSource().setRowTitles(rows);
        this.dataSource.setRowCount(rows.size());
    }

    public void setColumnData(List columns) {
        this.getTitleDataSource().setColumnTitles(columns);
        // the 径阶 column and one count column per species
        this.dataSource.setColumnCount(columns.size() + 1);
    }

    public void setData(List data, List columns) {
        // Rows are set before columns. The width is refreshed here only if a change listener is
        // already attached; otherwise setChangeListener sets it later.
        initSelectedDrawable();
        this.setRowData(data);
        this.setColumnData(columns);
        if (this.changeListener != null) {
            this.changeListener.setContentWidth(this.clampCount(columns.size()));
        }
    }

    public void loadData(JcConfig config) {
        // An invalid config leaves the current rows and columns unchanged.
        if (config.isInvalid()) {
            return;
        }
        List data = rangeList(config.getStart(), config.getEnd(), config.getStep());
        List columns = splitCsv(config.getLevelList());
        setData(data, columns);
    }

    public void setValueListener(ValueListener listener) {
        this.listener = listener;
        TitleDataSource dataSource = this.getTitleDataSource();
        if (listener != null) {
            dataSource.addListener(listener);
        }
    }

    @Override
    public void onValueChanged(String oldValue, String newValue, CellPosition position) {
        int col = position.getColumn();
        updateSum(col);
    }

    private void updateSum(int col) {
        int value = this.getTitleDataSource().sumRow(col);
        // cellViews exists only after fillTitle has built the summary row, and col must be below
        // the column count it was built with.
        TextView cellView = this.cellViews[col];
        String text;
        // A zero or negative total shows as blank rather than as 0.
        if (value <= 0) {
            text = "";
        } else {
            text = Integer.toString(value);
        }
        cellView.setText(text);
    }

    // builds the sum row, one text view per column
    private void fillSummaryRow(LinearLayout layout)
    {
        layout.removeAllViews();
        layout.setBackgroundColor(this.backgroundColor);
        layout.setPadding(0, 0, this.cellMargin, 0);
        int count = this.getDataSource().getColumnCount();
        this.cellViews = new TextView[count];
        for (int col = 0; col < count; col++) {
            // Row index 2 matches the summary row in TitleDataSource.getText, which labels only
            // column 0 and leaves the other cells for the sums.
            TextView cellView = this.createCell(2, col, this.cellStyle, null);
            layout.addView(cellView);
            this.cellViews[col] = cellView;
        }
    }

    @Override
    public void fillTitle(LinearLayout layout, DebouncedViewClickListener listener) {
        try {
            LayoutInflater inflater = LayoutInflater.from(layout.getContext());
            // each refresh builds the three title rows anew
            layout.removeAllViews();
            android.view.View view = inflater.inflate(R.layout.jian_chi_view_title_bar, layout, true);
            LinearLayout szTitle = (LinearLayout) view.findViewById(R.id.sz_title_jian_chi_view);
            LinearLayout dclxDjTitle = (LinearLayout) view.findViewById(R.id.dclx_title_jian_chi_view);
            LinearLayout hjTitle = (LinearLayout) view.findViewById(R.id.zs_sum_title_jian_chi_view);
            // The first title row spans the label column plus one cell per species; the second row
            // uses the data source's column count.
            super.fillRow(szTitle, 0, this.getTitleDataSource().getColumnTitles().size() + 1, listener);
            super.fillRow(dclxDjTitle, 1, this.getDataSource().getColumnCount(), listener);
            this.fillSummaryRow(hjTitle);
        } catch (Exception ee) {
            // Any failure while building the title is printed and can leave the title partly
            // built.
            ee.printStackTrace();
        }

    }
}
