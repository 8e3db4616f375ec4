package com.draderio.mapzone.widget.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.util3.AppSettings;

import com.draderio.mapzone.checkrule.ui.DefaultShowCheckErrorActivity;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import data.ActionQuery;

/** Part 8 job 12: records found by a filter condition, shown a page at a time; a row opens the record. */
@RunWith(RobolectricTestRunner.class)
public class QueryListTest {

    @Before
    public void userDatabaseWithTrees() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        MMKV.initialize(app);
        DBManager.getInstance().updateUserDataBase(app.getFilesDir().getAbsolutePath(), "query");
        DBManager.getInstance().userDataBase().execSQL("CREATE TABLE TREE (PK_UID TEXT, XJ REAL, SZ TEXT)");
        for (int i = 1; i <= 30; i++) {
            DBManager.getInstance().userDataBase().execSQL("INSERT INTO TREE VALUES (?, ?, ?)",
                    new Object[]{"t" + i, i, i % 2 == 0 ? "杉木" : "马尾松"});
        }
    }

    @After
    public void close() {
        DBManager.getInstance().closeDBDataBase();
    }

    private void settle(QueryList list) {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The query of the TREE rows of one species, PK_UID and XJ shown, by XJ. */
    private static QueryTask.QueryBean treesOf(String species) {
        QueryTask.QueryBean bean = new QueryTask.QueryBean();
        bean.tableName = "TREE";
        bean.showFields = "PK_UID,XJ";
        bean.whereClause = "SZ = '" + species + "'";
        bean.orderby = "XJ";
        return bean;
    }

    /** A QueryList of bean filling a screen, once its count and first page are in. */
    private QueryList shown(QueryTask.QueryBean bean) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QueryList list = new QueryList(activity, null);
        list.setQueryBean(bean);
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settle(list);
        return list;
    }

    @Test
    public void pagesTheRecordsOfTheConditionAndOpensOne() {
        QueryTask.QueryBean bean = treesOf("杉木");
        QueryList list = shown(bean);

        int pageSize = list.getPageSize();
        assertTrue(pageSize > 0 && pageSize < 15);
        assertEquals(15, bean.totalCount);
        assertEquals(pageSize, list.getData().size());
        assertEquals("2", ((ActionQuery) list.getData().get(0)).getString("XJ"));

        ViewGroup pager = (ViewGroup) list.getChildAt(list.getChildCount() - 1);
        pager.getChildAt(3).performClick();
        settle(list);
        assertEquals(pageSize, bean.offset);
        ActionQuery first = (ActionQuery) list.getData().get(0);
        assertEquals(String.valueOf(2 * (pageSize + 1)), first.getString("XJ"));

        ListView rows = (ListView) list.getChildAt(1);
        rows.performItemClick(null, 0, 0);
        Intent detail = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(DefaultShowCheckErrorActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getPrimaryKey(), detail.getStringExtra("PRIMARY_KEY"));
    }

    @Test
    public void theLastPageOfAnEmptyResultIsTheFirst() {
        QueryTask.QueryBean bean = treesOf("柏木");
        QueryList list = shown(bean);
        assertEquals(0, bean.totalCount);

        ViewGroup pager = (ViewGroup) list.getChildAt(list.getChildCount() - 1);
        pager.getChildAt(4).performClick();
        settle(list);
        assertEquals(0, bean.offset);
        assertEquals("1/1", ((TextView) pager.getChildAt(2)).getText().toString());
    }
}
