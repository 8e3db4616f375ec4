package com.draderio.mapzone.checkrule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.util3.AppSettings;

import com.draderio.R;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rule.CheckRule;

/** Job 3: the records of a table that fail one rule, from a table of the user database. */
@RunWith(RobolectricTestRunner.class)
public class CheckRuleErrorListActivityTest {

    @Before
    public void userDatabaseWithTrees() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        MMKV.initialize(app);
        DBManager.getInstance().updateUserDataBase(app.getFilesDir().getAbsolutePath(), "checks");
        DBManager.getInstance().userDataBase().execSQL("CREATE TABLE TREE (PK_UID TEXT, XJ REAL, PLOT TEXT)");
        DBManager.getInstance().userDataBase().execSQL("INSERT INTO TREE VALUES ('t1', 12.5, 'A'), ('t2', NULL, 'A'), ('t3', NULL, 'B')");
    }

    @After
    public void close() {
        DBManager.getInstance().closeDBDataBase();
    }

    private CheckRuleErrorListActivity open(String filter) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CheckRuleErrorListActivity.class)
                .putExtra("checkRule", new CheckRule("R1", "胸径不能为空", "每株样木必须填写胸径", "XJ IS NOT NULL"))
                .putExtra("tableName", "TREE")
                .putExtra("filter", filter);
        CheckRuleErrorListActivity activity = Robolectric.buildActivity(CheckRuleErrorListActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && !activity.isFinishing()
                && ((ListView) activity.findViewById(R.id.lv_error_list_activity)).getCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void listsTheFailingRecordsWithinTheFilter() {
        CheckRuleErrorListActivity activity = open("PLOT='A'");
        assertEquals("胸径不能为空", ((TextView) activity.findViewById(R.id.tv_check_rule_name_error_list_activity)).getText().toString());
        ListView list = activity.findViewById(R.id.lv_error_list_activity);
        assertEquals(1, list.getCount());
        assertEquals("t2", list.getItemAtPosition(0));
    }

    @Test
    public void closesWhenNoRecordFails() {
        DBManager.getInstance().userDataBase().execSQL("UPDATE TREE SET XJ = 8");
        assertTrue(open(null).isFinishing());
    }
}
