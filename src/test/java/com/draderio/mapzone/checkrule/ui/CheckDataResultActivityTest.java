package com.draderio.mapzone.checkrule.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.util3.AppSettings;
import host.OnScreen;

import com.draderio.R;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import lookup.CheckError;
import rule.CheckRule;

/** Job 1: the check results of a record in the not-passed, passed and ignored tabs; ignore a rule for the record; check again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckDataResultActivityTest {

    @Before
    public void settingsAsTheApplicationMakesThem() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
    }

    private static ListView list(CheckDataResultActivity activity, int id) {
        ShadowLooper.idleMainLooper();
        return activity.findViewById(id);
    }

    /** The tab that shows the word, as the user finds it. */
    private static View tab(CheckDataResultActivity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(word)) {
                return v;
            }
        }
        throw new AssertionError("no tab shows " + word);
    }

    @Test
    public void reCheckRunsTheRulesAgainOnTheCurrentData() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        MMKV.initialize(app);
        DBManager.getInstance().updateUserDataBase(app.getFilesDir().getAbsolutePath(), "recheck");
        DBManager.getInstance().userDataBase().execSQL("CREATE TABLE TREE (PK_UID TEXT, XJ REAL, SG REAL, PLOT TEXT)");
        DBManager.getInstance().userDataBase().execSQL("INSERT INTO TREE VALUES ('t1', NULL, 0, 'P1'), ('t2', 9, NULL, 'P1'), ('t3', 8, 0, 'P2')");
        HashMap<String, ArrayList<CheckError>> checkRules = new HashMap<>();
        checkRules.put("TREE", new ArrayList<>(Arrays.asList(
                new CheckError(new CheckRule("R1", "胸径不能为空", "", "XJ IS NOT NULL"), false),
                new CheckError(new CheckRule("R2", "树高大于0", "", "SG > 0"), false),
                new CheckError(new CheckRule("R3", "树高不能为空", "", "SG IS NOT NULL"), false))));
        Intent intent = new Intent(app, CheckDataResultActivity.class)
                .putExtra("tableName", "TREE")
                .putExtra("filter", "PLOT='P1'")
                .putExtra("checkRules", checkRules);
        CheckDataResultActivity activity = Robolectric.buildActivity(CheckDataResultActivity.class, intent).setup().get();
        assertEquals(3, list(activity, R.id.elv_check_data_resut_activity).getCount());

        DBManager.getInstance().userDataBase().execSQL("UPDATE TREE SET XJ = 10 WHERE PK_UID = 't1'");
        OnScreen.tap(tab(activity, "重新检查"));
        for (int i = 0; i < 100 && activity.getPassErrors().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        DBManager.getInstance().closeDBDataBase();
        assertEquals(2, list(activity, R.id.elv_check_data_resut_activity).getCount());
        OnScreen.tap(tab(activity, "通过"));
        assertEquals(1, list(activity, R.id.elv_check_data_resut_activity).getCount());
        assertEquals("胸径不能为空", ((CheckError) activity.getPassErrors().get(0)).getRule().getName());
    }

    @Test
    public void sortsTheResultsIntoTabsAndIgnoresARuleForTheRecord() {
        HashMap<String, ArrayList<CheckError>> checkRules = new HashMap<>();
        checkRules.put("TREE", new ArrayList<>(Arrays.asList(
                new CheckError(new CheckRule("R1", "胸径不能为空", "", "XJ IS NOT NULL"), false),
                new CheckError(new CheckRule("R2", "树高大于0", "", "SG > 0"), true))));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CheckDataResultActivity.class)
                .putExtra("tableName", "TREE")
                .putExtra("pk_uid", "t2")
                .putExtra("checkRules", checkRules);
        CheckDataResultActivity activity = Robolectric.buildActivity(CheckDataResultActivity.class, intent).setup().get();

        ListView notPassed = list(activity, R.id.elv_check_data_resut_activity);
        assertEquals(1, notPassed.getCount());
        assertEquals("胸径不能为空", ((CheckError) activity.getNotPassErrors().get(0)).getRule().getName());

        // the row menu: 在当前记录中忽略此规则
        OnScreen.shown(notPassed);
        OnScreen.tap(notPassed.getChildAt(0).findViewById(R.id.imb_menu_item_check_rule_list));
        ListPopupWindow menu = ShadowListPopupWindow.getLatestListPopupWindow();
        menu.performItemClick(1);
        assertEquals(0, activity.getNotPassErrors().size());

        OnScreen.tap(tab(activity, "忽略"));
        assertEquals(1, list(activity, R.id.elv_current_data_ignore_resut_activity).getCount());
        OnScreen.shown(list(activity, R.id.elv_current_data_ignore_resut_activity));
        assertEquals(0, list(activity, R.id.elv_all_data_ignore_resut_activity).getCount());
        OnScreen.tap(tab(activity, "通过"));
        assertEquals(1, list(activity, R.id.elv_check_data_resut_activity).getCount());
        OnScreen.tap(tab(activity, "未通过"));
        assertEquals(0, list(activity, R.id.elv_check_data_resut_activity).getCount());
    }
}
