/*
 * Runs one paged select for a QueryBean off the UI thread and hands the resulting ListDataSource
 * to a QueryResultCallback. onPreExecute shows a non-cancelable spinner dialog, doInBackground
 * builds the limit and offset text and asks the registry's table to select, and onPostExecute
 * delivers the result and then dismisses the dialog. QueryBean is the serializable description of
 * table, fields, filter, order and paging that QueryList changes between runs.
 */
package com.draderio.mapzone.widget.query;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.Serializable;

import data.ActionRegistry;
import data.ListDataSource;

public class QueryTask extends AsyncTask<String, Integer, Object> {
    private Context context;
    private QueryBean queryBean;
    private ProgressDialog progressDialog;

    private QueryResultCallback resultCallback;

    public QueryTask(Context context, QueryBean queryBean, QueryResultCallback callback) {
        this.context = context;
        this.queryBean = queryBean;
        this.resultCallback = callback;
    }

    protected ListDataSource doQuery(String... params) {
        // Passed to select as its paging argument: pageSize 10 and offset 20 give "10 OFFSET 20".
        String offset = Integer.toString(queryBean.pageSize) + " OFFSET " + Integer.toString(queryBean.offset);

        ActionRegistry actionRegistry = ActionRegistry.getInstance();
        data.ActionQuery table = actionRegistry.getTable(queryBean.tableName);
        // An unknown table yields null, which QueryList shows as an empty page.
        if (table == null) {
            return null;
        }
        return table.select(queryBean.queryFields, queryBean.whereClause, queryBean.orderby, offset);
    }

    /**
     * The callback runs before the dialog is dismissed; without a callback, the dialog is only
     * dismissed.
     */
    protected void deliverResult(ListDataSource listDataSource) {
        super.onPostExecute(listDataSource);
        if (resultCallback != null) {
            resultCallback.onResult(listDataSource);
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected Object doInBackground(String... params) {
        return doQuery(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // doInBackground returns only a ListDataSource or null, so the cast holds.
        deliverResult((ListDataSource) result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("加载数据");
        progressDialog.setMessage("加载数据中...请稍候 ！");
        progressDialog.setIndeterminate(false);
        // The dialog is not cancelable, so the user waits until deliverResult dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static interface QueryResultCallback {
        /**
         * 结果回调.
         *
         * @param listDataSource
         */
        void onResult(ListDataSource listDataSource);
    }

    /**
     * Defaults are an empty table, show, filter and order, select all fields, pageSize 10, offset
     * 0 and totalCount 0. A totalCount of 0 makes QueryList request a fresh count.
     */
    public static class QueryBean implements Serializable {
        /**
         * 待查询的字段.
         */
        public String queryFields = "*";

        /**
         * 待显示的字段.
         */
        public String showFields;

        /**
         * 通过查询条件来获取符合条件的记录。
         */
        public String whereClause;

        /**
         * 待查询的表名称
         */
        public String tableName;

        /**
         * 查询的每行记录的排序字段和排序类型
         */
        public String orderby;

        /**
         * 查询结果分页大小,<br>
         * 若无输入值,则分页大小为10
         */
        public int pageSize;
        /**
         * 查询结果偏移, <br>
         * 提供查询的偏移.
         */
        public int offset;
        /**
         * 记录总条数. 在满足查询条件下总计的记录数.
         */
        public int totalCount;

        public QueryBean() {
            tableName = "";
            queryFields = "*";
            showFields = "";
            whereClause = "";
            orderby = "";

            pageSize = 10;
            offset = 0;
        }

        /**
         * Does nothing without a table name. Otherwise it trims showFields and drops one leading
         * comma, so " ,A,B " becomes "A,B", and empty showFields throws a NullPointerException. An
         * empty queryFields becomes "*" only when showFields is "*"; any other showFields throws a
         * NullPointerException.
         */
        public void normalize() {
            // 如果表为空, 则不执行操作.
            if (TextUtils.isEmpty(tableName))
                return;

            // #1. 如果要展示的字段为空.
            if (TextUtils.isEmpty(showFields)) {
                ActionRegistry actionRegistry = ActionRegistry.getInstance();
                actionRegistry.getFieldTypes(tableName);
                // 不支持空的显示字段
                throw new NullPointerException();
            }
            else {
                // 去掉左边的 , 符号.
                showFields = showFields.trim();
                if (showFields.startsWith(",")) {
                    showFields = showFields.substring(1);
                }
            }

            // #2. 如果查询字段为空
            if (TextUtils.isEmpty(queryFields)) {
                ActionRegistry actionRegistry = ActionRegistry.getInstance();
                actionRegistry.getFieldTypes(tableName);

                if (showFields.equals("*")) {
                    // 如果要展示的字段是所有的, 则与*相同
                    queryFields = showFields;
                }
                else {
                    showFields.toUpperCase();
                    // 只有 "*" 的显示字段才能推出查询字段
                    throw new NullPointerException();
                }
            }
        }

        public String getOrderby() {
            return orderby;
        }

        /**
         * True while either the table or the show fields is empty; QueryList waits for both before
         * applying the bean on resize.
         */
        public boolean isIncomplete() {
            return TextUtils.isEmpty(tableName) || TextUtils.isEmpty(showFields);
        }

    }
}
