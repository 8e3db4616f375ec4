/*
 * Holds the settings and paging arithmetic for a table-backed list built around a pull-to-refresh
 * expandable list. The view tracks a zero-based current page, page size, record and page counts,
 * edit and selection flags, and counts of blank and added rows. getPageCount turns recordCount and
 * pageSize into the last page index, and the next and previous helpers step currentPage within 0
 * and that index. Column widths come from the measured width, less the action column's dimension
 * when the more-action menu is shown, divided over the visible fields. A single static CellFormat
 * is shared by every instance and is sized at class load from a stored setting when one exists.
 */
package com.draderio.mapzone.widget.listview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.draderio.R;
import com.draderio.library.PullToRefreshBase;
import com.draderio.library.PullToRefreshExpandableListView;

import listcell.CellFormat;
import listcell.CellInfo;
import listcell.ListViewHost;

import device.DeviceUtil;

import data.ActionQuery;
import tabledata.TableDataManager;

import app.util3.AppSettings;

import java.util.Iterator;
import java.util.Map;

public class UniListView extends LinearLayout implements ListViewHost{
    /**
     * String keys with Integer values. Any visible field that is missing from the map adds a
     * weight of 1 in getSumWeight.
     */
    Map fieldWeights;
    private float[] columnsWidth;
    private Scroller scroller;


    private int currentPage;// 当前 页码
    private int pageSize;
    public int recordCount ;
    public int pageCount;
    public boolean editable;
    public String table;
    private int totalWidth;
    private PullToRefreshExpandableListView expandableListView;
    private Context context;
    private LoadMode loadMode;
    private int initBlankRows;
    private int addNewRowsStep;
    private boolean isShowMoreActionMenu;

    private boolean expandableListViewChildClick;

    public boolean itemSelectable;
    public boolean addMoreButtonShow;

    /**
     * One format shared by all instances. It is null until setDefaultValueFormatSize first runs.
     */
    private static CellFormat defaultValueFormat;

    static
    {
        // -1 is the default for "no stored size". Only a saved size creates and resizes the shared
        // format.
        int i = AppSettings.getInstance().getIntOrDefault(DeviceUtil.KEY_VALUE_FORMAT_SIZE, -1);
        if (i != -1)
            UniListView.setDefaultValueFormatSize(i);
    }

    public enum LoadMode
    {
        LoadMode_Page,
        LoadMode_Pull,
        LoadMode_None;
    }

    protected UniListView() {
        super(null);
    }

    @Override
    public void onCellValueChanged(final CellInfo cellInfo, final String value) {
        throw null;
    }

    @Override
    public ActionQuery getActionQuery(final String name, final int index) {
        throw null;
    }


    public static CellFormat getDefaultValueFormat()
    {
        // Returns null when no size has ever been set.
        return UniListView.defaultValueFormat;
    }

    /**
     * Scrolls vertically only, with x pinned to 0; postInvalidate asks for another frame until the
     * scroller finishes. Does nothing while scroller is unset.
     */
    @Override
    public void computeScroll()
    {
        super.computeScroll();
        if (this.scroller != null && this.scroller.computeScrollOffset())
        {
            scrollTo(0, this.scroller.getCurrY());
            postInvalidate();
        }
    }



    private boolean hasPrePage()// 判断当前页面能否再向前翻
    {
        boolean result = false;

        // The first page is 0, so a step back is possible only from page 1 on.
        if (currentPage - 1 < 0)
        {
            result = false;
        }
        else
        {
            result = true;
        }

        return result;
    }


    private boolean hasNextPage()// 判断当前页面能否再向后翻
    {
        boolean result = false;

        // The comparison uses the last zero-based index from getPageCount. At that index there is
        // no next page.
        if (currentPage + 1 > getPageCount())
        {
            result = false;
        }
        else
        {
            result = true;
        }

        return result;
    }

    private void getNextData()
    {
        throw null;
    }

    private int getNextPage()// 下一页
    {
        // Changes currentPage itself. Callers get the new page, or the same page when already at
        // the end.
        int nextPage = currentPage;
        if (hasNextPage())
        {
            currentPage += 1;
            nextPage = currentPage;
        }
        return nextPage;
    }

    private int getPageCount()
    {
        // With zero records the result is 0. Otherwise it is the zero-based last page: 30 records
        // at 10 per page give 30 / 10 - 1 = 2, and 31 give 31 / 10 = 3. pageSize of 0 with records
        // throws ArithmeticException.
        if (pageCount < 0 || recordCount == 0)
        {
            return 0;
        }
        else
        {
            if (recordCount % pageSize == 0)
            {
                pageCount = recordCount / pageSize - 1;
            }
            else
            {
                pageCount = recordCount / pageSize;
            }
        }
        return pageCount;
    }

    private int getPrePage()
    {
        // Steps currentPage back in place and stops at 0.
        int prePage = currentPage;
        if (hasPrePage())
        {
            currentPage -= 1;
            prePage = currentPage;
        }
        return prePage;
    }

    private int getTotalCount()
    {
        // An empty name clears recordCount to 0. A null name throws NullPointerException on
        // equals.
        if (!table.equals(""))
        {
            TableDataManager.getInstance().findTable(table);
            throw null;
        }
        recordCount = 0;
        return 0;
    }

    private int getSumWeight() {
        int aFieldWeight;

        int result;

        String aField;
        Iterator iterator;

        result = 0;

        // The sum of the explicit weights plus 1 for each unweighted visible field: {x=4} with 3
        // visible fields gives 4 + (3 - 1) = 6.
        iterator = fieldWeights.keySet().iterator();
        while (iterator.hasNext()) {
            aField = (String) iterator.next();

            aFieldWeight = ((Integer) fieldWeights.get(aField)).intValue();
            result += aFieldWeight;
        }
        result += getVisibleFieldCount() - fieldWeights.size();

        return result;
    }

    public boolean isShowMoreActionMenu() {
        return this.isShowMoreActionMenu;
    }

    public int getAddNewRowsStep()
    {
        return this.addNewRowsStep;
    }

    public int getAllWidth() {

        int allWidth = getMeasuredWidth();

        if (isShowMoreActionMenu())
        {
            // The float dimension is subtracted and then truncated back to int by the compound
            // assignment.
            allWidth -= context.getResources().getDimension(R.dimen.listview_action_width);
        }

        return allWidth;
    }

    public boolean getEditable() {
        return this.editable;
    }

    public int getFieldCount() {
        int result = 0;
        return result;
    }

    public int getInitBlankRows()
    {
        return this.initBlankRows;
    }

    public ListViewListener getListViewListener() {
        return null;
    }

    public int getMoreActionWidth()
    {
        // Unlike the width that is subtracted in getAllWidth, this result is truncated to whole
        // pixels straight from the dimension resource.
        int result = (int)context.getResources().getDimension(R.dimen.listview_action_width);

        return result;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    /**
     * Same field as getPageSize. The two setters write it too.
     */
    public int getRowsPerPage() {
        return this.pageSize;
    }

    public String getTable() {
        return this.table;
    }

    public int getVisibleFieldCount() {
        int result;

        result = 0;

        return result;
    }

    private int getDefaultColumnWidth()
    {
        int result;

        result = 0;
        totalWidth = getAllWidth();

        // An unmeasured view reports a width of 0, which selects the 160 fallback from
        // DefaultSizes instead of a division.
        if (totalWidth != 0)
        {
            int numberOfVisibleFields = getVisibleFieldCount();
            int seq_width = 0;

            // With seq_width at 0, this is an even integer split of the usable width, so any
            // remainder pixels are dropped.
            result = (totalWidth + seq_width) / numberOfVisibleFields;
        }
        else
        {
            result = (int) DefaultSizes.defaultColumnWidth;
        }

        return result;
    }

    public void setAddMoreButtonShow(boolean addMoreButtonShow) {

        this.addMoreButtonShow = addMoreButtonShow;

        // Showing the add-more button disables pulling. Hiding it leaves the pull mode unchanged.
        // expandableListView must already be set.
        if (this.addMoreButtonShow)
            this.expandableListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    public void setAddNewRowsStep(int addStep) {
        this.addNewRowsStep = addStep;
    }

    public void setColumnsWith(float[] beans) {
        this.columnsWidth = beans;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setExpandableListViewChildClick(boolean childClick)
    {
        this.expandableListViewChildClick = childClick;
    }

    public void setInitBlankRows(int rows) {
        this.initBlankRows = rows;
    }

    public void setIsShowMoreActionMenu(boolean show) {
        this.isShowMoreActionMenu = show;
    }

    public void setItemSelectable(boolean selectable) {
        this.itemSelectable = selectable;
    }

    public void setListViewListener(ListViewListener listener) {
    }


    public void setLoadMode(LoadMode loadMode) {

        this.loadMode = loadMode;
    }

    public void setPageSize(int size) {

        this.pageSize = size;
    }

    public void setRowsPerPage(int rowsPerPage) {
        this.pageSize = rowsPerPage;
    }

    public void setSelectItem(int position)
    {
        throw null;
    }

    public static void setDefaultValueFormatSize(int i)
    {
        // The shared format is created on the first call and only resized on later calls. Every
        // instance sees the change.
        if (defaultValueFormat == null)
            defaultValueFormat = CellFormat.create();
        defaultValueFormat.setSize(i);
    }
}
