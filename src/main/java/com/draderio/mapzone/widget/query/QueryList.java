/*
 * Shows one page of query results as a grid: a title bar of column names, a ListView of
 * ActionQuery rows, and a bottom pager with first, previous, next and last buttons around a
 * "page/total" label. All paging state lives in the shared QueryTask.QueryBean (offset, pageSize,
 * totalCount). The pager handlers change offset and call executeQuery, whose QueryTask reports
 * back through resultCallback into onQueryResult. Nothing is built from the bean until
 * onSizeChanged has measured the list, derived the page size and column count, and set
 * initialized. Before that, applyQueryBean only stores and normalizes the bean, and onSizeChanged
 * reapplies it once a table and show fields are present.
 */
package com.draderio.mapzone.widget.query;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.draderio.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback2.DebouncedItemClickListener;
import app.callback2.DebouncedViewClickListener;
import data.ActionQuery;
import data.ActionRegistry;
import data.ListDataSource;
import app.util3.AppSettings;

public class QueryList extends LinearLayout {

    /**
     * Display density (pixels per dp), read once in initDefaults; it turns dp values into pixels
     * and the measured width back into dp.
     */
    private float density = 0;
    private int dividerHeight = 0;
    /**
     * Column titles, one per kept show field; setShowFields sets them as a copy of the trimmed
     * field names, and fillTitles reads them by index.
     */
    private String[] titles;

    /**
     * 标题栏的高度
     */
    private int titleHeight = 32;
    /**
     * 底部pagerbar 的高度
     */
    private int bottomBarHeight = 48;
    /**
     * 每行的高度
     */
    private double itemHeight;

    /**
     * 标题的字体大小
     */
    private int titleSize = 14;
    /**
     * 标题的颜色
     */
    private int titleTextColor = Color.BLACK;

    /**
     * 显示信息的宽度是多少列
     */
    private int visibleColumnCount = 0;

    /**
     * 要显示的字段
     */
    private String[] showFields = new String[0];
    /**
     * 是否已经初始化
     */
    private boolean initialized = false;

    private LinearLayout titleBar;
    private LinearLayout bottomBar;
    private ListView listView;
    private TextView pageLabel;
    /**
     * Most recently started page query; each executeQuery replaces it with a fresh task, because
     * an AsyncTask can be executed only once.
     */
    private QueryTask queryTask;
    /**
     * Shared paging and query state. The pager, the count task and QueryTask all read and write
     * this one object, so replacing it through setQueryBean or applyQueryBean switches all of them
     * to the new bean.
     */
    private QueryTask.QueryBean queryBean;
    private QueryItemAdapter adapter;

    /**
     * When false, row taps are ignored instead of opening the detail view.
     */
    private boolean itemClickable = true;

    /**
     * Pager entries in layout order. The button labels also serve as view tags that
     * pagerClickListener switches on, so renaming one needs the matching case changed. Index 2 is
     * the page label, whose text must keep the x/y form that updatePageLabel and setPageLabel
     * split on '/'.
     */
    private String[] pagerLabels = {"首页", "上一页", "1/1", "下一页", "尾页"};

    /**
     * Receives each QueryTask result on the UI thread and hands it to onQueryResult.
     */
    private QueryTask.QueryResultCallback resultCallback = new QueryTask.QueryResultCallback() {

        @Override
        public void onResult(ListDataSource listDataSource) {
            onQueryResult(listDataSource);
        }
    };

    /**
     * Debounced handler for the four pager buttons; it dispatches on the tag string set in
     * createPagerBar.
     */
    View.OnClickListener pagerClickListener = new DebouncedViewClickListener() {

        @Override
        public void onClick_try(View v) {
            Object tag = v.getTag();
            // Views without a String tag are ignored, and a tag that matches no case falls through
            // the switch without effect.
            if (tag == null || !(tag instanceof String))
                return;

            switch ((String) tag) {
                case "首页":
                    firstPage();
                    break;
                case "上一页":
                    previousPage();
                    break;
                case "下一页":
                    nextPage();
                    break;
                case "尾页":
                    lastPage();
                    break;
            }
        }

    };

    /**
     * Inflation constructor; forwards with a default style of 0.
     */
    public QueryList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QueryList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Defaults must come first, because initDefaults creates the queryBean and the density
        // that initViews (for example, the divider height) and later callbacks rely on.
        initDefaults(context);
        initViews(context);
    }

    private void onQueryResult(ListDataSource listDataSource) {
        ArrayList<ActionQuery> listData = new ArrayList<ActionQuery>();
        // A null source yields an empty list rather than keeping the previous page's rows.
        if (listDataSource != null) {
            listData.addAll(listDataSource.getRecords());
        }
        adapter.setItems(listData);
        // Only the page index is updated here; the total after the slash comes from the separate
        // count task.
        updatePageLabel();
    }

    /**
     * Fits as many whole rows as the list height allows, then stretches itemHeight so those rows
     * fill it exactly. For example, 500 px with 96 px rows gives 5 rows and an itemHeight of about
     * 100 px. onSizeChanged checks that the height holds at least one row before calling this.
     */
    private void computePageSize(double listviewHeight) {
        int pageSize = (int) (listviewHeight / itemHeight);
        this.itemHeight = listviewHeight / pageSize;
        this.queryBean.pageSize = pageSize;
    }

    /**
     * 下一页
     */
    private void nextPage() {
        int pagerSize = getPageSize();
        int offset = this.queryBean.offset;
        // The last page is reached when no full page remains past the current offset. With 25 rows
        // and pageSize 10, offset 10 advances to 20, while offset 20 is at or past 15 and shows
        // the toast.
        if (offset >= this.queryBean.totalCount - pagerSize) {
            showToast("当前已经是最后一页了");
            return;
        }
        this.queryBean.offset = offset + pagerSize;
        executeQuery();
    }

    /**
     * Builds the vertical stack in order: title bar, a list view weighted to take the remaining
     * height, a thin divider, then the pager bar. The adapter is created last and bound to the
     * list.
     */
    private void initViews(Context context) {
        titleBar = createTitleBar(context);
        LayoutParams titleParam = new LayoutParams(LayoutParams.MATCH_PARENT, (int) context.getResources()
                .getDimension(R.dimen.query_list_item_height));
        addView(titleBar, titleParam);

        // 设置list view.
        listView = createListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Captured once from the freshly created list; exposed through getDividerHeight.
        this.dividerHeight = listView.getDividerHeight();
        // Zero height with weight 1 lets the list fill whatever the title and pager bars leave.
        LayoutParams lpListview = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        lpListview.weight = 1;
        addView(listView, lpListview);
        // 加入分割线
        TextView divider = new TextView(context);
        divider.setBackgroundColor(getResources().getColor(R.color.item_line_backgraound));
        // The divider height is 0.6 dp converted to pixels through density, which initDefaults has
        // already set.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (density * 0.6)));
        // #2. 添加分页条
        LayoutParams ly = null;
        bottomBar = createPagerBar(context);
        bottomBar.setBackgroundColor(Color.WHITE);

        ly = new LayoutParams(LayoutParams.MATCH_PARENT, this.getBottomBarHeight());
        addView(bottomBar, ly);

        // setTableName and setQueryOrderby later configure this same adapter instance.
        adapter = new QueryItemAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DebouncedItemClickListener() {

            @Override
            public void onItemClick_try(AdapterView<?> parent, View view, int position, long id) {
                Object obj = adapter.getItem(position);
                if (obj instanceof ActionQuery) {
                    // Taps are honoured only for ActionQuery items while itemClickable is set. A
                    // record with an empty primary key gets an alert instead of the detail view.
                    if (itemClickable) {
                        ActionQuery actionQuery = (ActionQuery) obj;
                        String primaryKey = actionQuery.getPrimaryKey();
                        if (TextUtils.isEmpty(primaryKey)) {
                            showAlert(view.getContext(), "当前记录的主键为空，无法跳到详情界面。");
                        } else {
                            ActionRegistry.getInstance().showDetail(actionQuery);
                        }
                    }
                }

            }
        });
    }

    /**
     * Rounds the row count up to whole pages: 25 rows at pageSize 10 give 3 pages, and 0 rows give
     * 0, which setPageLabel shows as 1.
     */
    private void computePageCount(int rowCount, int pageSize) {
        int pageCount = (int) Math.ceil(1.0 * rowCount / pageSize);
        this.setPageLabel(pageCount);
    }

    /**
     * Grows or shrinks the title bar so it holds exactly one TextView per show field, reusing
     * existing views. fillTitles depends on this count matching titles.
     */
    private void adjustTitleViews() {
        int newSize = this.showFields.length;
        int childCount = titleBar.getChildCount();
        if (newSize > childCount) {
            Context context = getContext();
            int textSize = getTitleSize();
            int color = getTitleTextColor();
            // Every added title shares this one LayoutParams object, width 0 with weight 1, so the
            // columns split the bar evenly.
            LayoutParams layoutParam = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParam.weight = 1;
            TextView txtView;
            int delta = newSize - childCount;
            for (int i = 0; i < delta; i++) {
                txtView = new TextView(context);
                txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                txtView.setMaxLines(1);
                txtView.setEllipsize(TextUtils.TruncateAt.END);
                txtView.setTextColor(color);
                txtView.setGravity(Gravity.CENTER);
                titleBar.addView(txtView, layoutParam);
            }
        }
        else if (newSize < childCount) {
            // Removes children from the end so the indexes of the remaining children stay valid.
            for (int i = childCount; i > newSize; i--) {
                titleBar.removeViewAt(i - 1);
            }
        }
    }

    private void showAlert(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog title is the project name from AppSettings; the OK button does nothing beyond
        // closing the dialog.
        builder.setTitle(AppSettings.getInstance().getProjectName()).setMessage(msg).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.show();
    }

    private void fillTitles() {
        // Assumes titleBar has no more children than titles has entries. adjustTitleViews ensures
        // this when it runs first, as it does in refresh.
        int len = titleBar.getChildCount();
        for (int i = 0; i < len; i++) {
            ((TextView) titleBar.getChildAt(i)).setText(getTitle(i));
        }
    }

    private void showToast(String toastMsg) {
        Toast.makeText(getContext(), toastMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void updatePageLabel() {
        // Recomputes the current page from offset while keeping the existing total after the
        // slash. For example, offset 20 with pageSize 10 gives page ceil(2.0)+1 = 3, so "1/3"
        // becomes "3/3". A label without a slash is left unchanged.
        String[] pages = pageLabel.getText().toString().split("/");
        if (pages.length < 2)
            return;

        int pageIndex = (int) Math.ceil(getFirstDataIndex() * 1.0 / getPageSize()) + 1;
        String pageLabelTxt = Integer.toString(pageIndex) + "/" + pages[1];
        pageLabel.setText(pageLabelTxt);
    }

    /**
     * 执行查询.
     */
    private void executeQuery() {
        // No query runs without a table name, and the page and titles stay unchanged.
        if (TextUtils.isEmpty(queryBean.tableName))
            return;// 如果没有表名, 则不执行查询.

        // A new task is created for each query; it shows a blocking progress dialog until the
        // result is delivered.
        queryTask = new QueryTask(getContext(), queryBean, resultCallback);
        queryTask.execute();
    }

    private void setPageLabel(int pageCount) {
        // The label shows the current page over the page count, never showing a total below 1.
        int shownPageCount = Math.max(pageCount, 1);

        // 如果格式不正确, 则直接跳过.
        String[] pages = pageLabel.getText().toString().split("/");
        if (pages.length < 2)
            return;

        int pageIndex = (int) Math.ceil(getFirstDataIndex() * 1.0 / getPageSize()) + 1;
        String pageLabelTxt = Integer.toString(pageIndex) + "/" + Integer.toString(shownPageCount);
        pageLabel.setText(pageLabelTxt);
    }

    /**
     * Counts matching rows on a background thread. Then, on the UI thread, it stores the count in
     * totalCount and refreshes the page total.
     */
    @SuppressLint("StaticFieldLeak")
    private void getPagerCount() {
        // 执行获取总数量的AsyncTask.
        AsyncTask<String, Void, Integer> asc = new AsyncTask<String, Void, Integer>() {

            @Override
            protected Integer doInBackground(String... params) {
                return countRows(params);
            }

            protected Integer countRows(String... params) {
                String tableName = queryBean.tableName;
                // The table name is wrapped in brackets unless it already contains '[', so Roads
                // becomes [Roads]. The optional whereClause is appended verbatim after a where
                // keyword.
                String countSql = "SELECT COUNT(*) as count FROM "
                        + (tableName.indexOf('[') < 0 ? ('[' + tableName + ']') : tableName);

                // 如果存在过滤条件.
                if (!TextUtils.isEmpty(queryBean.whereClause)) {
                    countSql += " where " + queryBean.whereClause;
                }

                ActionQuery table = ActionRegistry.getInstance().getTable(queryBean.tableName);
                // An unknown table counts as 0 rows.
                return table == null ? 0 : table.count(countSql);
            }

            @Override
            protected void onPostExecute(Integer rowCount) {
                queryBean.totalCount = rowCount;
                setQueryResultSize(rowCount);
            }
        };
        asc.execute();
    }

    /**
     * Builds a lookup of the given names; only key presence is used, and every value is true.
     */
    private HashMap toSet(String[] array) {
        HashMap set = new HashMap();
        for (String key : array) {
            set.put(key, true);
        }
        return set;
    }

    private ListView createListView(Context context) {
        return new ListView(context);
    }

    /**
     * Lays out five pager entries in one row: buttons at indexes 0, 1, 3 and 4, wired to
     * pagerClickListener, and the page label TextView at index 2, which is kept in pageLabel.
     */
    private LinearLayout createPagerBar(Context context) {
        LinearLayout linear = new LinearLayout(context);
        LayoutParams ly = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        int marginLR = (int) context.getResources().getDimension(R.dimen.query_result_btn_marginlorr);
        int marginTB = (int) context.getResources().getDimension(R.dimen.query_result_btn_margintorb);
        int pageMagin = (int) context.getResources().getDimension(R.dimen.page_magin);
        int len = pagerLabels.length;
        TextView txtv = null;
        LayoutParams itemParams = ly;
        Button btn = null;
        for (int i = 0; i < len; i++) {
            if (i == 2) {
                // 如果是第三个 pagerlabel
                txtv = new TextView(getContext());
                txtv.setTextColor(Color.BLACK);
                txtv.setGravity(Gravity.CENTER);
                this.pageLabel = txtv;
                itemParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                itemParams.setMargins((int) context.getResources().getDimension(R.dimen.uni_panel_common_padding), 0, pageMagin, 0);
            }
            else if (i == 0) {
                // 如果是第一个
                btn = new Button(context);
                btn.setTextColor(Color.WHITE);
                btn.setPadding(0, 0, 0, 0);
                btn.setGravity(Gravity.CENTER);
                btn.setBackgroundResource(R.drawable.button_selector_query_menu);
                btn.setOnClickListener(pagerClickListener);
                // The four buttons share the single ly object, so the margins and weight set on
                // the last pass apply to all of them.
                ly.setMargins(0, 0, marginLR, 0);
                ly.weight = 1;
                itemParams = ly;
                txtv = btn;
            }
            else if (i == 3) {
                // 如果是第四个
                btn = new Button(context);
                btn.setTextColor(Color.WHITE);
                btn.setPadding(0, 0, 0, 0);
                btn.setGravity(Gravity.CENTER);
                btn.setBackgroundResource(R.drawable.button_selector_query_menu);
                btn.setOnClickListener(pagerClickListener);
                ly.setMargins(0, 0, marginLR, 0);
                ly.weight = 1;
                itemParams = ly;
                txtv = btn;
            }
            else if (i == 4) {
                // 如果是第5个
                btn = new Button(context);
                btn.setTextColor(Color.WHITE);
                btn.setPadding(0, 0, 0, 0);
                btn.setGravity(Gravity.CENTER);
                btn.setBackgroundResource(R.drawable.button_selector_query_menu);
                btn.setOnClickListener(pagerClickListener);
                ly.setMargins(0, 0, marginLR, 0);
                ly.weight = 1;
                itemParams = ly;
                txtv = btn;
            }
            else if (i == 1) {
                // 如果是第二个
                btn = new Button(context);
                btn.setTextColor(Color.WHITE);
                btn.setPadding(0, 0, 0, 0);
                btn.setGravity(Gravity.CENTER);
                btn.setBackgroundResource(R.drawable.button_selector_query_menu);
                btn.setOnClickListener(pagerClickListener);
                ly.setMargins(0, 0, 0, 0);
                ly.weight = 1;
                itemParams = ly;
                txtv = btn;
            }

            // Each entry's text and tag are the same string; the tag drives pagerClickListener.
            txtv.setText(pagerLabels[i]);
            // 写入数据.
            txtv.setTag(pagerLabels[i]);
            txtv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            txtv.setSingleLine(true);
            linear.addView(txtv, itemParams);
        }

        linear.setPadding(marginLR, marginTB, 0, marginTB);
        return linear;
    }

    /**
     * Returns a new array filled element by element, so replacing entries in titles does not
     * change showFields.
     */
    private String[] copyFields(String tableName, String[] fields) {
        ActionRegistry.getInstance().getFieldTypes(tableName);
        int len = fields.length;
        String[] copy = new String[len];
        for (int i = 0; i < len; i++) {
            copy[i] = fields[i];
        }
        return copy;
    }

    private LinearLayout createTitleBar(Context context) {
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundResource(R.drawable.titlesview_bg);
        return titleBar;
    }

    /**
     * 跳到最后一页
     */
    private void lastPage() {
        // Takes the first index of the last page, floored at 0. For example, 25 rows at pageSize
        // 10 give 20, 30 rows also give 20, and 0 rows give -10, which is clamped to 0. If that
        // equals the current offset, the list is already on the last page.
        int pageFirst = Math.max(getEndPagerFirstIndex(), 0);
        if (pageFirst == this.queryBean.offset) {
            showToast("当前已经是尾页了");
            return;
        }
        this.queryBean.offset = pageFirst;
        executeQuery();
    }

    /**
     * 跳到第一页
     */
    private void firstPage() {
        // Offset 0 is the first page; otherwise the list jumps there and queries again.
        if (this.queryBean.offset == 0) {
            showToast("当前已经是首页了");
            return;
        }
        this.queryBean.offset = 0;
        executeQuery();
    }

    /**
     * Converts a width in dp to columns of 100 dp each, truncating: 360 dp gives 3.
     */
    public static int toColumnCount(int columnWidth) {
        return columnWidth / 100;
    }

    /**
     * Throws if index is outside titles; callers stay within the title bar's child count.
     */
    private String getTitle(int index) {
        return titles[index];
    }

    /**
     * Sets pixel sizes from density: a 32 dp title height and a 48 dp item height, both truncated
     * to whole pixels, plus the pager height from the query_btn_height dimension. A fresh default
     * QueryBean gives pageSize 10 until onSizeChanged recomputes it.
     */
    private void initDefaults(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        this.setOrientation(VERTICAL);
        titleHeight = (int) (density * 32);
        bottomBarHeight = (int) context.getResources().getDimension(R.dimen.query_btn_height);
        itemHeight = (int) (density * 48);
        queryBean = new QueryTask.QueryBean();
    }

    /**
     * Stores the select list, widened by buildSelectFields so every show field is fetched.
     */
    private void setQueryFields(String queryFields) {
        queryFields = buildSelectFields(queryFields);
        queryBean.queryFields = queryFields;
    }

    /**
     * Keeps only as many show fields as fit the visible columns and uses their names as titles.
     * visibleColumnCount must already be set by onSizeChanged; while it is 0, no fields are kept.
     */
    private void setShowFields(String showFields) {

        String[] trimmedFields = trimShowFields(showFields);

        this.showFields = trimmedFields;
        this.titles = copyFields(queryBean.tableName, trimmedFields);
    }

    /**
     * An empty value or "*" means select all. Otherwise, each show field missing from the select
     * list (compared case-insensitively) is appended in upper case: "id,name" with show fields
     * "NAME,age" becomes "id,name,AGE". The method reads queryBean.showFields, so the bean must
     * hold the show fields first.
     */
    private String buildSelectFields(String selectFields) {

        if (TextUtils.isEmpty(selectFields))
            selectFields = "*";

        // 如果查询的是全部, 则直接.
        if (selectFields.equalsIgnoreCase("*"))
            return selectFields;

        // 如果不是*, 则至少列上被查询的列和字段.
        ActionRegistry.getInstance().getFieldTypes(queryBean.tableName);

        // 获取字段.
        String[] selectNames = selectFields.toUpperCase().split(",");
        String[] showNames = queryBean.showFields.toUpperCase().split(",");

        // 把缺少的显示字段追加到查询字段后面
        StringBuffer sb = new StringBuffer(selectFields);
        HashMap set = toSet(selectNames);
        for (String key : showNames) {
            if (set.containsKey(key))
                continue;
            sb.append(",").append(key);
            set.put(key, true);
        }

        return sb.toString();
    }

    private String[] trimShowFields(String showFields) {

        // A "*" show list is rejected with a NullPointerException.
        if (showFields.equals("*")) {
            ActionRegistry.getInstance().getFieldTypes(queryBean.tableName);
            // 不支持 "*" 作为显示字段
            throw new NullPointerException();
        }

        String[] showFieldsArray = showFields.split(",");
        // Truncates to the visible column count: "A,B,C,D" with 3 columns keeps A, B and C.
        int maxColumnCount = Math.min(showFieldsArray.length, this.visibleColumnCount);
        String[] keptFields = new String[maxColumnCount];
        for (int i = 0; i < maxColumnCount; i++) {
            keptFields[i] = showFieldsArray[i];
        }
        return keptFields;
    }

    /**
     * Reuses a known positive totalCount; otherwise it starts the asynchronous count, which fills
     * totalCount when it finishes.
     */
    private void ensureResultCount() {
        int rowCount = this.queryBean.totalCount;
        if (rowCount <= 0) {
            getPagerCount();
        }
        else {
            setQueryResultSize(rowCount);
        }
    }

    /**
     * Order matters: the count is requested first, the title bar is rebuilt for the current show
     * fields, then the page query starts. The count and the page query run independently, so
     * either may finish first.
     */
    private void reload() {
        ensureResultCount();
        refresh();
        executeQuery();
    }

    /**
     * Returns true when the registry can locate records of this table; setTableName uses this to
     * decide on the location column.
     */
    private boolean checkTableName(String tableName) {
        ActionRegistry.getInstance().getTable(tableName);
        return ActionRegistry.getInstance().canLocate(new ActionQuery(tableName));
    }

    /**
     * 上一页
     */
    private void previousPage() {
        int offset = this.queryBean.offset;
        // Offset 0 means the first page. Otherwise the list steps back one page, clamped at 0, so
        // offset 5 with pageSize 10 returns to 0.
        if (offset == 0) {
            showToast("当前已经是第一页了");
            return;
        }

        this.queryBean.offset = Math.max(offset - getPageSize(), 0);
        executeQuery();
    }

    // ////////////////// 以下是外部可用的函数. //////////////////

    public void applyQueryBean(QueryTask.QueryBean queryBean) {
        // A null bean is ignored and the current bean is kept.
        if (queryBean == null)
            return;

        // The bean is adopted and normalized even before layout. normalize can throw a
        // NullPointerException when a table is set but the show or query fields are unusable.
        this.queryBean = queryBean;

        // #2. 预处理
        queryBean.normalize();

        // Before the first measured size, the column count and page size are unknown, so applying
        // the bean is deferred to onSizeChanged.
        if (initialized) {
            // Show fields are set before the query fields and table, so titles exist and the
            // select list includes them. reload then counts, redraws titles and queries.
            setQueryOrderby(queryBean.getOrderby());
            setShowFields(queryBean.showFields);

            setQueryFields(queryBean.queryFields);
            setTableName(queryBean.tableName);

            reload();
        }
    }

    public int getBottomBarHeight() {
        return bottomBarHeight;

    }

    public ArrayList<ActionQuery> getData() {
        return adapter.getItems();
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

    public double getItemHeight() {
        return itemHeight;
    }

    /**
     * Rows per page, stored in the bean; it stays 10 until onSizeChanged fits it to the list
     * height.
     */
    public int getPageSize() {
        return queryBean.pageSize;
    }

    public QueryTask.QueryBean getQueryBean() {
        return queryBean;
    }

    public int getShowFieldSize() {
        return showFields.length;
    }

    public String[] getShowFields() {
        return showFields;
    }

    public String getTableName() {
        return queryBean.tableName;
    }

    public int getTitleHeight() {
        return titleHeight;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Width is taken from this view and height from the list, which excludes the title and
        // pager bars.
        double listviewWidth = getMeasuredWidth(), listviewHeight = listView.getMeasuredHeight();
        // Skips when both sizes are non-positive, or when the list cannot hold one row.
        if ((listviewWidth <= 0) && (listviewHeight <= 0))
            return;
        // Nothing is computed until the list can hold at least one row, which keeps
        // computePageSize from producing a page size of 0.
        if (listviewHeight < itemHeight)
            return;

        // #1. 查询可用的宽度.
        this.visibleColumnCount = toColumnCount((int) (getMeasuredWidth() / density));

        // #2. 分页
        computePageSize(listviewHeight);
        // From here on, applyQueryBean applies fields immediately instead of only storing the
        // bean.
        initialized = true;

        // #3. 如果存在限定,
        if (this.queryBean != null) {
            // Runs on every size change once the bean names a table and show fields. The offset
            // and a known count are kept, but titles and the current page are reloaded.
            if (!this.queryBean.isIncomplete()) {
                applyQueryBean(this.queryBean);
            }
        }
    }

    /**
     * @param itemClickable the itemClickable to set
     */
    public void setItemClickable(boolean itemClickable) {
        this.itemClickable = itemClickable;
    }

    /**
     * Sets the page size and rounds offset down to a page boundary: offset 25 with pageSize 10
     * becomes 20. pageSize must be positive, because the modulo divides by it. The method then
     * updates the page total and queries again.
     */
    public void setPageSize(int pageSize) {
        // #1. 重新分页.
        queryBean.pageSize = pageSize;
        // #2. 重新计算分页.
        queryBean.offset = queryBean.offset - (queryBean.offset % pageSize);

        // #3. 重新计算分页大小.
        computePageCount(queryBean.totalCount, pageSize);
        // #4. 重新查询.
        executeQuery();
    }

    /**
     * Replaces the bean without normalizing or reloading; the next query or size change uses it.
     */
    public void setQueryBean(QueryTask.QueryBean queryBean) {
        this.queryBean = queryBean;
    }

    /**
     * Empty values are ignored. The sort order itself is read from queryBean.orderby by QueryTask;
     * this method only marks the adapter dirty, creating the adapter if needed.
     */
    public void setQueryOrderby(String queryOrderby) {
        if (TextUtils.isEmpty(queryOrderby))
            return;

        if (adapter == null) {
            adapter = new QueryItemAdapter(this);
        }
        adapter.markDirty();
    }

    public void setQueryResultSize(int queryResultSize) {
        // 重新计算分页大小.
        computePageCount(queryResultSize, getPageSize());
    }

    /**
     * 设置表名.
     *
     * @param tableName
     */
    public void setTableName(String tableName) {

        // Locatable tables reserve 54 dp on the right of the title bar and have the adapter show a
        // location button; other tables get no padding.
        boolean editable = checkTableName(tableName);
        float density = getContext().getResources().getDisplayMetrics().density;
        int paddingRight = editable ? (int) (density * 54) : 0;
        titleBar.setPadding(0, 0, paddingRight, 0);
        // 为适配器设置是否显示定位按钮
        adapter.setShowLocationButton(editable);
    }

    /**
     * Takes the height in dp and converts it with density. The title bar must already be added, as
     * the constructor does.
     */
    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;

        LayoutParams ly = (LayoutParams) titleBar.getLayoutParams();
        ly.height = (int) (titleHeight * density);

        titleBar.invalidate();
        titleBar.requestLayout();
    }

    // ////////////////// 以下是公共函数////////////

    public void refresh() {
        // 调整标题栏的显示组件
        adjustTitleViews();
        // 填写标题
        fillTitles();
    }

    private int getEndPagerFirstIndex() {
        int pageSize = getPageSize();
        // The last page holds totalCount % pageSize rows, or a full page when that remainder is 0.
        int lastPageSize = queryBean.totalCount % pageSize;
        if (lastPageSize == 0) {
            lastPageSize = pageSize;
        }
        return queryBean.totalCount - lastPageSize;
    }

    /**
     * The current page's first row index is the bean's offset.
     */
    private int getFirstDataIndex() {
        return queryBean.offset;
    }
}
