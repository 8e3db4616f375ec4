/*
 * Builds a table-style list: a title area with an optional split line, above a list view whose
 * rows come from a GridAdapter over the current GridData. setMzList is the central path. It stores
 * the columns and rebuilds the title area. When a table name is already set, it also derives a
 * filter expression and runs a progress task that queries the table and installs a new adapter.
 * Other setters adjust padding and dividers, and the list height is recomputed on size changes
 * when a ScrollView is attached.
 */
package com.draderio.mapzone.mzlistview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import app.keypad.BasePanelFragment;

import app.grid.CellViews;
import grid.Column;
import app.grid.ColumnSpec;
import grid.DataObserver;
import app.grid.FocusChangeListener;
import app.grid.GridAdapter;
import app.grid.GridData;
import grid.ListViewListener;

import app.callback2.DebouncedItemClickListener;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import cell.CellInfo;

import data.ActionQuery;
import data.ActionRegistry;

public class MzListView extends LinearLayout {

    private String tableName; // 表名
    private String tableKey; // 测点的关键字
    /**
     * Starts null and is replaced by buildFilterExpression on each setMzList call that has a table
     * name.
     */
    private String filterExpression; // 过滤表达式
    /**
     * 视图类型
     */
    private int listViewType;
    private int titleBackgroundColor; // 标题背景色
    private int titleSplitLineColor; // 标题分隔线颜色
    private int titleSplitLineHeight; // 标题分隔线高度

    private TextView currentEditView; // 当前编辑视图

    /**
     * 测点值列表控件
     */
    private MzBaseListView listView;
    private ScrollView scrollView;

    /**
     * 面板嵌入ScrollView
     */
    private boolean showPanelScrollList;
    /**
     * Added to the panel's default height to form the list's bottom padding when panels are shown
     * inside the scroll list.
     */
    private int basePadding;
    private GridData mzList;
    private GridAdapter adapter;
    /**
     * Set true once setScrollView receives a non-null view; nothing here sets it back to false.
     */
    private boolean hasScrollView;
    private int minCount;

    private LinearLayout titleLayout; // 标题栏

    protected MzListView() {
        super(null);
    }

    /**
     * 添加表格标题栏分割线
     *
     * @param context context
     */
    private void addTitleSplitLine(Context context) {
        // A color of -1 means no split line is added.
        if (titleSplitLineColor != -1) {
            View v = new View(context);
            v.setBackgroundColor(titleSplitLineColor);
            // Full width, with a height of titleSplitLineHeight pixels.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, titleSplitLineHeight);
            this.addView(v, params);
        }
    }

    /**
     * 创建标题栏
     */
    private void setupTitleLayout(GridData mzList) {
        Context context = getContext();
        // Clearing first keeps repeated setMzList calls from stacking split lines.
        this.removeAllViews(); // 避免多次设置，出现重复标题栏
        this.addTitleSplitLine(context);

        mzList.getItems();
    }

    /**
     * 加载测点数据
     */
    private void startLoadTask(final String tableName, final String tableKey, final String defaultRow, final String table) {
        loadTask = new ProgressAsyncTask(this.getContext(), "加载数据中……", new OperateCallback() {

            @Override
            public Object doingOperate() {
                ActionRegistry.getInstance().createQuery(tableName);
                return null;
            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                // An adapter is built only from a non-null result, cast to a list of ActionQuery
                // rows; returning false otherwise leaves the current adapter in place.
                if (result != null) {
                    adapter = new GridAdapter(context, (ArrayList<ActionQuery>) result, mzList, listViewType);
                    listView.setAdapter(adapter);
                    return true;
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) {
            }
        });
        loadTask.execute();
    }

    private ProgressAsyncTask loadTask;

    /**
     * 构建过滤表达式
     * @return 过滤表达式
     */
    private String buildFilterExpression(String tableName, String tableKey, ArrayList<Column> columns) {
        // A null tableKey (no filter set yet) and "*" are returned unchanged, without checking the
        // columns.
        if (tableKey == null || tableKey.equals("*"))
            return tableKey;

        // Only the first comma-separated key is matched against each column's field name. For
        // example, "ID,NAME" is kept whole if any column's CellInfo field is "ID", and null is
        // returned otherwise. A string of only commas splits into no keys and also gives null.
        String[] keys = tableKey.split(",");
        String result = null;
        for (Column tmpColumns : columns) {
            CellInfo cellInfo = tmpColumns.getColumnName();
            if (keys.length > 0) {
                String key = keys[0];
                if (key.equals(cellInfo.getFieldName())) {
                    result = tableKey;
                    break;
                }
            }
        }

        // When no column matches, the table query is still created before null is returned.
        if (TextUtils.isEmpty(result)) {
            ActionRegistry.getInstance().createQuery(tableName);
        }

        return result;
    }

    /**
     * 设置默认数量
     */
    private void setMinCount(int count) {
        minCount = count;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (hasScrollView) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // The list height is what remains of the scroll view after this view, e.g. 1200 - 400
            // gives 800 pixels.
            layoutParams.height = scrollView.getHeight() - getHeight();
            listView.setLayoutParams(layoutParams);
        }

    }

    public ArrayList<Column> getColumns() {
        return mzList.getItems();
    }

    public ArrayList<ActionQuery> getDatas() {
        return adapter.getVisibleItems();
    }

    /**
     * Returns null until setMzList or setColumns has run.
     */
    public ArrayList<ActionQuery> getListData() {
        if (mzList == null)
            return null;
        return mzList.getVisibleItems();
    }

    public void setColumns(ArrayList<Column> columns) {
        // Takes the tableName set at this moment; if it is still empty, setMzList builds the title
        // but starts no load.
        GridData mzList = new GridData(tableName, columns);
        this.setMzList(mzList);
    }

    public void setCreateHelper(CellViews createHelper) {

    }

    public void setCurrentEditView(TextView editView) {

        if (currentEditView != null && currentEditView != editView) {
            if (currentEditView == editView)
                return;
            // Switching away from another view reads that view's tag as a ColumnSpec, so every
            // view passed here must carry one.
            ColumnSpec columnSpec = (ColumnSpec) currentEditView.getTag();
            getContext();
            columnSpec.getColumnWidth();
            columnSpec.getColumnRenderer();
            currentEditView.getText().toString();
        }
        this.currentEditView = editView;
        if (editView != null) {
            ColumnSpec columnSpec = (ColumnSpec) currentEditView.getTag();
        }
    }

    public void setDefaultCount(int count) {
        setMinCount(count);
    }

    public void setDivider(Drawable d) {
        listView.setDivider(d);
    }

    public void setDividerHeight(int height) {
        listView.setDividerHeight(height);
    }

    public void setFocusChangeListener(FocusChangeListener focusChangeListener) {

    }

    public void setItemHeight(int height) {

    }

    public void setKeyboardShowLayoutId(int layoutId) {

    }

    public void setListViewListen(ListViewListener listener) {

    }

    public void setListViewType(int listViewType) {

        this.listViewType = listViewType;
        if (mzList != null) {
            // With data already set, the list gets a fresh adapter of the new type, built with a
            // null row list rather than the rows loaded before.
            adapter = new GridAdapter(getContext(), null, mzList, listViewType);
            listView.setAdapter(adapter);
        }
    }

    /**
     * 设置展示列表
     * @param mzList 列表数据
     */
    public void setMzList(GridData mzList) {
        this.mzList = mzList;
        ArrayList<Column> columns = mzList.getItems();
        // A null or empty column list changes nothing but the stored GridData.
        if (columns != null && columns.size() > 0) {
            this.setupTitleLayout(mzList);
            if (TextUtils.isEmpty(tableName))
                return;

            // The stored filterExpression, not tableKey, is what gets checked against the columns.
            filterExpression = buildFilterExpression(tableName, filterExpression, columns);
            startLoadTask(tableName, tableKey, filterExpression, "");
        }

    }

    public void setOnItemClickListen(DebouncedItemClickListener itemClickListen) {

    }

    /**
     * 设置底部padding
     * @param bottom 底部间距(dp)
     */
    public void setPaddingBottom(int bottom) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float scale = dm.density;
        // Converts dp to pixels with truncation, e.g. 15 dp at density 1.5 gives 22 pixels.
        int intScale = (int) (bottom * scale);
        listView.setPadding(0, 0, 0, intScale);
        listView.postInvalidate();
    }

    public void setPanelParentView(FrameLayout container) {

    }

    public void setScrollView(ScrollView scrollView) {
        if (scrollView != null) {
            hasScrollView = true;
            this.scrollView = scrollView;

        }
    }

    public void setShowPanelScrollList(boolean showPanelScrollList) {
        this.showPanelScrollList = showPanelScrollList;
        if (showPanelScrollList == false) {
            // Without the panel, swiping is off and the bottom padding is a fixed 10 dp, e.g. 30
            // pixels at density 3.0.
            listView.setSwipeEnabled(false);
            listView.setClipToPadding(false);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float scale = dm.density;
            int intScale = (int) (10 * scale);
            listView.setPadding(0, 0, 0, intScale);
            listView.postInvalidate();
        } else {
            // The context must be an Activity; the padding reserves the panel's default height
            // plus basePadding below the last row.
            int defaultHeight = BasePanelFragment.defaultHeight((Activity) getContext());
            int intScale = basePadding + defaultHeight;
            listView.setPadding(0, 0, 0, intScale);
            listView.setClipToPadding(false);
        }
    }

    public void setSizeChangeListen(DataObserver listen) {
        // Ignored when no GridData is set yet, so call it after setMzList or setColumns.
        if (mzList != null) {
            mzList.setObserver(listen);
        }
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
        // Also renames any GridData already set.
        if (mzList != null)
            mzList.setTitle(tableName);
    }

    public void setTitleBackgroundColor(int titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
        // titleLayout is expected to hold one LinearLayout per title, each with a TextView first;
        // the index restarts at 0 for every column.
        if (titleLayout != null) {
            ArrayList<Column> columns = mzList.getItems();
            for (Column column : columns) {
                int titleCount = column.getColumnSize();
                for (int index = 0; index < titleCount; index++) {
                    LinearLayout linearLayout = (LinearLayout) titleLayout.getChildAt(index);
                    TextView textView = (TextView) linearLayout.getChildAt(0);
                }
            }
        }
    }

    public void setTitleHeight(int height) {

    }

    public void setTitleSplitLineColor(int titleSplitLineColor) {
        // Takes effect the next time the title area is rebuilt.
        this.titleSplitLineColor = titleSplitLineColor;
    }

    public void setTitleSplitLineHeight(int titleSplitLineHeight) {
        this.titleSplitLineHeight = titleSplitLineHeight;
    }

    public void setVerticalLineColor(int verticalLineColor) {

    }

    public void setVerticalLineWidth(int verticalLineWidth) {

    }
}
