package com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dradavo.mzsurvey.R;

/**
 * A ListView that can be pulled to refresh; with the end line shown, the list closes with a line
 * telling that nothing more is loaded.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private View endLine;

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

    @Override
    protected boolean isReadyForPullStart() {
        return isAtStart(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return isAtEnd(getRefreshableView());
    }

    /** The list is empty or shows its first row whole (the expandable list asks the same). */
    static boolean isAtStart(ListView list) {
        return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= 0);
    }

    /** The list is empty or shows its last row whole. */
    static boolean isAtEnd(ListView list) {
        int count = list.getCount();
        return count == 0 || (list.getLastVisiblePosition() == count - 1
                && list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight());
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public final void setEmptyView(View emptyView) {
        if (emptyView.getParent() == null) {
            getRefreshableViewWrapper().addView(emptyView);
        }
        getRefreshableView().setEmptyView(emptyView);
    }

    public void addEndLine() {
        if (endLine == null) {
            endLine = LayoutInflater.from(getContext()).inflate(R.layout.mzsurvey_view_list_end_line, getRefreshableView(), false);
            getRefreshableView().addFooterView(endLine, null, false);
        }
    }

    public void removeEndLine() {
        if (endLine != null) {
            getRefreshableView().removeFooterView(endLine);
            endLine = null;
        }
    }
}
