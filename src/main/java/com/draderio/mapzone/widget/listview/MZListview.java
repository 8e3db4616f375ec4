/*
 * Shows one table from TableDataManager as a paged or pull-to-load grid. The constructor inflates
 * the layout and registers a pre-draw hook. On the first pre-draw, setupLayout builds a heading
 * row of equal-width field names and attaches a lazily built adapter that reads rows straight from
 * the table's RecordSet. In page mode, five buttons share one debounced click listener that moves
 * the zero-based currentPage and reloads. In every other mode the bottom bar is hidden and each
 * pull appends the next page. Every navigation step recounts records under the current filter
 * before it bounds the page, and the indicator shows pages starting from 1.
 */
package com.draderio.mapzone.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderio.R;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import app.network2.ActionListener;

import tabledata.RecordSet;
import tabledata.TableDataManager;

import app.callback2.DebouncedViewClickListener;

public class MZListview extends LinearLayout {

    /**
     * Set once setupLayout has run, whether or not any columns existed. A table assigned after
     * that will not rebuild the heading row.
     */
    private boolean headerBuilt;
    private MZListViewListener.ListAdapterBase listAdapter;
    private Button pageIndicator;
    private PullToRefreshExpandableListView refreshView;


    public boolean selectItemExist = false;
    private int selectGroupPosition = 0;
    private int currentPage;// 当前 页码
    private int pageSize = 10;
    /**
     * -1 until the first count. getPageCount still yields 0 from it, because -1 % 10 is -1 and -1
     * / 10 is 0.
     */
    public int recordCount = -1;
    public int pageCount;
    public String table = "";
    /**
     * Read only once, in setupLayout, so setLoadMode must be called before the first pre-draw.
     */
    private LoadMode loadMode = LoadMode.LoadMode_Page;
    private boolean expandableListViewChildClick = true;

    private String order = "";
    public EditMode editMode = EditMode.EditModeClose;
    private int measuredWidth = 0;


    private boolean autoFitColumns = true;
    private String filter;



    private Context context;
    private LinearLayout headingRow;
    private boolean widthMeasured = false;
    private int defualtRecordCount = 1;
    private int addListViewRecord = 1;
    public boolean addMoreButtonShow = false;

    public MZListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        inflate(context, R.layout.mz_paged_listview, this);
        refreshView = (PullToRefreshExpandableListView) findViewById(R.id.pull_refresh_list);
        pageIndicator = (Button) findViewById(R.id.listview_page_indicator_button);

        // The layout is built on pre-draw rather than here, so that a measured width is available
        // for the columns.
        registerPreDrawListener();
    }

    private void registerPreDrawListener()
    {
        // The listener is never removed and fires before every frame. The headerBuilt guard in
        // setupLayout keeps the later calls cheap. Returning true lets the frame draw.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            public boolean onPreDraw()
            {
                // Records the width once, and again whenever the earlier reading was 0, for
                // example before the first layout pass.
                if ((!widthMeasured) || (measuredWidth == 0)) {
                    measuredWidth = getMeasuredWidth();
                    widthMeasured = true;
                }

                setupLayout();
                return true;
            }
        });
    }

    private void setupLayout()
    {
        // Looked up on every call, even after the guard would return.
        headingRow = (LinearLayout)findViewById(R.id.heading_row);

        if (this.headerBuilt)
        {
            return;
        }

        this.headingRow.removeAllViews();
        int columnCount = getColumnCount();
        // A table with no fields, or an empty table name, gets no headings and no adapter.
        if (columnCount > 0)
        {
            int width = getDefaultColumnWidth();
            for (String name : getRecordSet().getFieldNames()) {
                TextView heading = new TextView(context);
                heading.setText(name);
                this.headingRow.addView(heading, new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
            }
            // The adapter is attached only after the headings, so both use the same width from
            // getDefaultColumnWidth.
            refreshView.getRefreshableView().setAdapter(getListAdapter());
        }

        if (this.loadMode == LoadMode.LoadMode_Page)
        {
            initPagerView();
        }
        else
        {
            View bottomPagerThird = null;

            // The layout must contain bottom_ll, because findViewById returns null otherwise and
            // setVisibility throws.
            bottomPagerThird = findViewById(R.id.bottom_ll);
            bottomPagerThird.setVisibility(View.GONE);

            setupRefreshListener();
            loadPage(currentPage);
        }
        headerBuilt = true;
    }

    public enum LoadMode
    {
        LoadMode_Page,
        LoadMode_Pull,
        LoadMode_None;
    }


    public enum EditMode
    {
        EditModeOpen,  EditModeClose;
    }


    private void setupRefreshListener()
    {
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener()
        {
            public void onRefresh(PullToRefreshBase refreshView)
            {
                // Appends the next page first, then notifies the adapter so the new rows appear.
                // onRefreshComplete then ends the pull.
                MZListview.this.getNextData();
                MZListview.this.getListAdapter().notifyDataSetChanged();
                MZListview.this.getRecordSet();
                refreshView.onRefreshComplete();
            }
        });
    }

    /**
     * 记录表格内的行操作按钮展开状态
     */
    private boolean actionIsOpen;

    public void setActionIsOpen(boolean actionIsOpen){
        this.actionIsOpen=actionIsOpen;
    }

    /** One group a record of the loaded rows, a cell a field; a group has no children. */
    private MZListViewListener.ListAdapterBase getListAdapter() {
        if (listAdapter == null) {
            listAdapter = new MZListViewListener.ListAdapterBase() {
                @Override
                public int getGroupCount() {
                    // The RecordSet is fetched again on every call, so the count follows the
                    // latest load or append.
                    return getRecordSet().getRows().size();
                }

                @Override
                public int getChildrenCount(int groupPosition) {
                    return 0;
                }

                @Override
                public Object getGroup(int groupPosition) {
                    return getRecordSet().getRows().get(groupPosition);
                }

                @Override
                public Object getChild(int groupPosition, int childPosition) {
                    return null;
                }

                @Override
                public long getGroupId(int groupPosition) {
                    return groupPosition;
                }

                @Override
                public long getChildId(int groupPosition, int childPosition) {
                    return childPosition;
                }

                @Override
                public boolean hasStableIds() {
                    // The ids are plain positions, which change when rows are added, so they are
                    // not reported as stable.
                    return false;
                }

                @Override
                public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                    LinearLayout row = new LinearLayout(context);
                    int width = getDefaultColumnWidth();
                    // Each row must be a String[], or this cast throws ClassCastException. A new
                    // row is built on every call and convertView is not reused. All cells share
                    // the heading width.
                    for (String value : (String[]) getGroup(groupPosition)) {
                        TextView cell = new TextView(context);
                        cell.setText(value);
                        row.addView(cell, new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
                    }
                    return row;
                }

                @Override
                public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                    return null;
                }

                @Override
                public boolean isChildSelectable(int groupPosition, int childPosition) {
                    return expandableListViewChildClick;
                }

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return false;
                }
            };
        }
        return listAdapter;
    }

    private RecordSet getRecordSet() {
        // Looks the table up by name on every call and keeps no cached copy.
        return TableDataManager.getInstance().getTable(table);
    }

    /** A pull loads the next page below the rows already shown. */
    private void getNextData()
    {
        // Recounts first, so hasNextPage bounds against the current total. getNextPage advances
        // currentPage before the call uses it, so the loaded page is the new one.
        recordCount = getTotalCount();
        if (hasNextPage()) {
            getRecordSet().loadPage(filter, order, pageSize, getNextPage(), true);
        }
    }

    private void loadPage(int page)
    {
        // With no table name nothing is loaded and the indicator is not touched.
        if (table.equals("")) {
            return;
        }
        // The rows are loaded before notifyDataSetChanged so the adapter sees them. The indicator
        // is updated last, which recounts as it goes.
        getRecordSet().loadPage(filter, order, pageSize, page, false);
        getListAdapter().notifyDataSetChanged();
        updatePageIndicator(page);
    }

    private void initPagerView()
    {
        // All five buttons share one listener, which dispatches on the view id. The indicator
        // button falls through to the final refresh branch.
        for (int id : new int[]{R.id.listview_home_page_button, R.id.listview_previous_page_button,
                R.id.listview_next_page_button, R.id.listview_end_page_button, R.id.listview_page_indicator_button}) {
            findViewById(id).setOnClickListener(onClickListener);
        }
        loadPage(currentPage);
    }

    private boolean hasPrePage()
    {
        return this.currentPage - 1 >= 0;
    }

    private boolean hasNextPage()
    {
        // getPageCount is the last zero-based index, so with last index 2 the next page exists
        // only from pages 0 and 1.
        return this.currentPage + 1 <= getPageCount();
    }

    private void updatePageIndicator(int page) {
        // The recount must come before getPageCount, which derives from recordCount. 25 records at
        // 10 per page on page 0 show "1/3", and 0 records show "1/1".
        recordCount = getTotalCount();
        pageCount = getPageCount();
        pageIndicator.setText(page + 1 + "/" + (pageCount + 1));
    }

    private int getPageCount() {
        if ((pageCount < 0) || (recordCount == 0)) {
            return 0;
        } else {
            if (recordCount % pageSize == 0)
                pageCount = (recordCount / pageSize - 1);
            else
                pageCount = (recordCount / pageSize);
        }

        return pageCount;
    }

    private int getTotalCount() {
        if (!table.equals("")) {
            // Counts the records that match the current filter, which may be null when no filter
            // was set.
            recordCount = TableDataManager.getInstance().getTable(table).getRecordCount(filter);
            return recordCount;
        }
        recordCount = 0;

        return 0;
    }

    private int getPrePage()
    {
        int prePage = currentPage;
        if (hasPrePage()) {
            currentPage -= 1;
            prePage = currentPage;
        }

        return prePage;
    }


    private int getNextPage()
    {
        if (hasNextPage()) {
            // Advances currentPage in place and returns the new value. On the last page it returns
            // the current page unchanged.
            return ++currentPage;
        }

        return currentPage;
    }

    public PannelListener getPannelListener()
    {
        return null;
    }

    public DebouncedViewClickListener onClickListener = new DebouncedViewClickListener() {
        public void onClick_try(View v) {
            TableDataManager.getInstance().getTable(MZListview.this.table);
            // Counts are refreshed before any branch, so the home, previous, next and end bounds
            // reflect the current data.
            recordCount = getTotalCount();
            pageCount = getPageCount();

            if (v.getId() == R.id.listview_home_page_button) {
                currentPage = 0;

                String filter = MZListview.this.filter;
                String order = MZListview.this.order;
                int pageSize = MZListview.this.pageSize;
                int currentPage = MZListview.this.currentPage;
                loadPage(currentPage);
            } else {
                if (v.getId() == R.id.listview_previous_page_button) {
                    currentPage = getPrePage();

                    String filter = MZListview.this.filter;
                    String order = MZListview.this.order;
                    int pageSize = MZListview.this.pageSize;
                    int currentPage = MZListview.this.currentPage;
                    loadPage(currentPage);
                } else {

                    if (v.getId() == R.id.listview_next_page_button) {
                        currentPage = getNextPage();

                        String filter = MZListview.this.filter;
                        String order = MZListview.this.order;
                        int pageSize = MZListview.this.pageSize;
                        int currentPage = MZListview.this.currentPage;
                        loadPage(currentPage);
                    } else {
                        if (v.getId() == R.id.listview_end_page_button) {
                            // The end button jumps to the last zero-based index, for example page
                            // 2 when there are 25 records at 10 per page.
                            currentPage = getPageCount();

                            String filter = MZListview.this.filter;
                            String order = MZListview.this.order;
                            int pageSize = MZListview.this.pageSize;
                            int currentPage = MZListview.this.currentPage;
                            loadPage(currentPage);
                        } else {
                            // Any other id, in practice the indicator button, only recounts and
                            // redraws without changing the page.
                            updatePageIndicator(currentPage);
                            MZListview.this.getListAdapter().notifyDataSetChanged();
                            MZListview.this.getRecordSet();
                        }
                    }
                }
            }
        }
    };

    public int getColumnCount()
    {
        // An empty table name gives 0 without asking TableDataManager.
        return table.equals("") ? 0 : getRecordSet().getFieldNames().size();
    }

    protected int getDefaultColumnWidth()
    {
        int result;

        result = 0;

        // Also refreshes the cached measuredWidth on every call.
        measuredWidth = getMeasuredWidth();
        if ((autoFitColumns) && (measuredWidth != 0))
        {
            int showFieldColumnCount;

            showFieldColumnCount = getShowFieldColumnCount();
            int seq_nw = 0;

            // With auto-fit on, the measured width is split evenly: 720 pixels over 4 fields gives
            // 180. Otherwise the fixed 160 is used. Headings already built keep their widths.
            result = (measuredWidth + seq_nw) / showFieldColumnCount;
        }
        else
        {
            result = (int) DefaultSizes.defaultColumnWidth;
        }

        return result;
    }

    public int getShowFieldColumnCount() {
        // Overridable. By default every field of the table counts as a shown column.
        return getColumnCount();
    }



    public void setDefalutListViewRecord(int defualtRecordCount)
    {
        this.defualtRecordCount = defualtRecordCount;
    }

    public int getDefalutListViewRecord()
    {
        return defualtRecordCount;
    }

    public void setAddListViewRecord(int addListViewRecord)
    {
        this.addListViewRecord = addListViewRecord;
    }

    public int getAddListViewRecord()
    {
        return addListViewRecord;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public ActionListener getActionListener() {
        return null;
    }

    public EditMode getEditMode()
    {
        return editMode;
    }

    public int getSelectGroupPosition()
    {
        return selectGroupPosition;
    }

    public void setAddMoreButtonShow(boolean addMoreButtonShow)
    {
        this.addMoreButtonShow = addMoreButtonShow;
    }

    public void setAutoFitColumns(boolean autoFitColumns)
    {
        this.autoFitColumns = autoFitColumns;
    }

    public void setEditModeOpen(boolean open)
    {
        // This can only open edit mode. Passing false leaves the current mode as it is.
        if (open) {
            editMode = EditMode.EditModeOpen;
        }
    }

    public void setExpandableListViewChildClick(boolean expandableListViewChildClick)
    {
        this.expandableListViewChildClick = expandableListViewChildClick;
    }

    public void setLoadMode(LoadMode loadMode)
    {
        this.loadMode = loadMode;
    }

    public void setMZListViewListener(MZListViewListener listener) {}

    public void setPageSize(int pageSize)
    {
        // Used at the next load and count. A page size of 0 with records present makes
        // getPageCount throw ArithmeticException.
        this.pageSize = pageSize;
    }

    public void setPannelListener(PannelListener listener) {}

    public void setSelectGroupPosition(int selectGroupPosition)
    {
        this.selectGroupPosition = selectGroupPosition;
    }

    public void setSelectItemExist(boolean selectItemExist)
    {
        this.selectItemExist = selectItemExist;
    }
}
