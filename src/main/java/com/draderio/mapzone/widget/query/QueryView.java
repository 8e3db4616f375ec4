/*
 * Vertical container of FilterView children that turns them into a QueryCondition for its table.
 * getItems refills the items list from the child views, casting each one, so every child must be a
 * FilterView. getQueryItems walks that list, adding one entry per filter view, and wraps the list
 * with tableName and template.
 */
package com.draderio.mapzone.widget.query;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import data.ActionQuery;

public class QueryView extends LinearLayout {

    private ArrayList<FilterView> items = new ArrayList<FilterView>();
    private QueryCallback callback = new QueryCallback() {};
    private ActionQuery template;

    private String tableName;
    private Context context;

    public QueryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QueryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
    }

    private void getItems() {
        items.clear();
        int len = this.getChildCount();
        for (int i = 0; i < len; i++) {
            items.add((FilterView) this.getChildAt(i));
        }
    }

    private void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Counts child views directly rather than the items list, so the count is current even before
     * getItems runs.
     */
    public int getItemSize() {
        return this.getChildCount();
    }

    public QueryCondition getQueryItems() {
        ArrayList<FilterItem> itemList = new ArrayList<FilterItem>();
        for (FilterView filterView : items) {
            filterView.getFilterItem();
            itemList.add(null);
        }
        return new QueryCondition(tableName, itemList, this.template);
    }

    public String getTableName() {
        return tableName;
    }

}
