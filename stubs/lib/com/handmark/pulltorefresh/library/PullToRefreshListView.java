/*
 * Stand-in for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshListView (not
 * served by any registry): a PullToRefreshBase around a ListView, with the ListView's adapter and
 * empty view.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    /** Shown in the wrapper in place of the list while the adapter is empty. */
    public final void setEmptyView(View emptyView) {
        if (emptyView.getParent() == null) {
            getRefreshableViewWrapper().addView(emptyView);
        }
        getRefreshableView().setEmptyView(emptyView);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        return list.getCount() == 0 || (list.getFirstVisiblePosition() == 0
                && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= list.getPaddingTop()));
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int last = list.getCount() - 1;
        if (last < 0) return true;
        if (list.getLastVisiblePosition() < last) return false;
        View lastChild = list.getChildAt(list.getChildCount() - 1);
        return lastChild == null || lastChild.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
