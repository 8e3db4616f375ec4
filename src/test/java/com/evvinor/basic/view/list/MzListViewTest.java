package com.evvinor.basic.view.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvinor.basic.R;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.PullRefreshListener;

/** Job 15: the pull-to-refresh list as the order list uses it: rows from its panel, a pull down asks for a reload. */
@RunWith(RobolectricTestRunner.class)
public class MzListViewTest {

    private int pulls;

    @Test
    public void showsRowsAndReloadsOnPullDown() {
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<String> rows = Arrays.asList("订单1", "订单2", "订单3");
        final MzListView list = new MzListView(context, null);
        list.setRefreshListener(new PullRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                pulls++;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            }
        });
        list.setAdapter(new BasePanel() {
            @Override public int getDataCount() { return rows.size(); }
            @Override public Object getItem(int position) { return rows.get(position); }
            @Override public MzListView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
                return new MzListView.ViewHolder(new TextView(parent.getContext())) { };
            }
            @Override public void bindView(MzListView.ViewHolder holder, int position) {
                ((TextView) holder.contentView).setText(rows.get(position));
            }
        });
        list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        shadowOf(Looper.getMainLooper()).idle();

        PullToRefreshListView pull = list.findViewById(R.id.pull_refresh_list);
        assertEquals(3, pull.getRefreshableView().getAdapter().getCount());

        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300, 0));
        assertEquals(1, pulls);
        assertTrue(pull.isRefreshing());

        list.completeRefresh();
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void aRowAddedAfterSelectAllShowsUnchecked() {
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<String> rows = new ArrayList<>(Arrays.asList("订单1", "订单2"));
        BasePanel panel = new BasePanel() {
            @Override public int getDataCount() { return rows.size(); }
            @Override public Object getItem(int position) { return rows.get(position); }
            @Override public MzListView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
                return new MzListView.ViewHolder(new TextView(parent.getContext())) { };
            }
            @Override public void bindView(MzListView.ViewHolder holder, int position) { }
        };
        new MzListView(context, null).setAdapter(panel);
        panel.setSelectable(true);
        panel.setSelectMode(BasePanel.SELECT_MODE_SELECT_BOX);
        panel.setAllSelected(true);
        rows.add("订单3");
        CheckBox box = panel.getView(2, null, new FrameLayout(context)).findViewById(R.id.cb_select);
        assertFalse(box.isChecked());
    }
}
