package com.draderio.mapzone.widget.listview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import com.draderio.R;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: a table of the user database shown as a paged list of 10 rows a page. */
@RunWith(RobolectricTestRunner.class)
public class MZListviewTest {

    @Before
    public void tableOf25Trees() {
        Application app = ApplicationProvider.getApplicationContext();
        MMKV.initialize(app);
        DBManager.getInstance().updateUserDataBase(app.getFilesDir().getAbsolutePath(), "lists");
        DBManager.getInstance().userDataBase().execSQL("CREATE TABLE TREE (PK_UID TEXT, XJ REAL)");
        for (int i = 1; i <= 25; i++) {
            DBManager.getInstance().userDataBase().execSQL("INSERT INTO TREE VALUES (?, ?)", new Object[]{"t" + i, i});
        }
    }

    @After
    public void close() {
        DBManager.getInstance().closeDBDataBase();
    }

    private MZListview show(MZListview.LoadMode mode) {
        MZListview list = new MZListview(ApplicationProvider.getApplicationContext(), null);
        list.table = "TREE";
        list.setLoadMode(mode);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        list.getViewTreeObserver().dispatchOnPreDraw();
        return list;
    }

    private static ExpandableListView rows(MZListview list) {
        return ((PullToRefreshExpandableListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    @Test
    public void pagesThroughTheTable() {
        MZListview list = show(MZListview.LoadMode.LoadMode_Page);
        assertEquals(2, ((LinearLayout) list.findViewById(R.id.heading_row)).getChildCount());
        assertEquals(10, rows(list).getExpandableListAdapter().getGroupCount());
        assertEquals("1/3", ((Button) list.findViewById(R.id.listview_page_indicator_button)).getText().toString());

        list.findViewById(R.id.listview_next_page_button).performClick();
        assertArrayEquals(new String[]{"t11", "11"}, (String[]) rows(list).getExpandableListAdapter().getGroup(0));
        list.findViewById(R.id.listview_end_page_button).performClick();
        assertEquals(5, rows(list).getExpandableListAdapter().getGroupCount());
        assertEquals("3/3", ((Button) list.findViewById(R.id.listview_page_indicator_button)).getText().toString());
    }

    @Test
    public void aPullLoadsTheNextPageBelow() {
        MZListview list = show(MZListview.LoadMode.LoadMode_Pull);
        assertEquals(View.GONE, list.findViewById(R.id.bottom_ll).getVisibility());
        PullToRefreshExpandableListView refresh = list.findViewById(R.id.pull_refresh_list);
        // a drag down from the top of the list
        refresh.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        refresh.onInterceptTouchEvent(MotionEvent.obtain(0, 25, MotionEvent.ACTION_MOVE, 300, 250, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 300, 400, 0));
        assertEquals(20, rows(list).getExpandableListAdapter().getGroupCount());
    }
}
