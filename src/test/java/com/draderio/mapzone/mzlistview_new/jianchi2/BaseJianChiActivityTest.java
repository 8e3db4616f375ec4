package com.draderio.mapzone.mzlistview_new.jianchi2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.draderio.R;
import com.draderio.mapzone.mzform.panel.TreeDictionaryViewTest;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.dictionary.DictionaryStore;
import host.OnScreen;
import app.titlebar.ConfigBase;
import app.util3.AppSettings;

/** Part 8 job 6 (single tab): tally trees by diameter class in a plot; the sum row follows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseJianChiActivityTest {

    /** The plot's tally table, as a caller describes it. */
    static class PlotTable extends ConfigBase {
        PlotTable() {
            tableName = "JC_TREE";
            speciesField = "SZ";
            levelField = "JJ";
            countField = "ZS";
            filterField = "PLOT_ID";
            filterValue = "P1";
        }
    }

    /** A tally screen as a caller writes one. */
    public static class PlotTally extends BaseJianChiActivity {
        @Override
        protected String getSettingsKey() {
            return "P1";
        }

        @Override
        public ConfigBase buildSettings() {
            return new PlotTable();
        }

        @Override
        protected DictionaryStore queryRecords(String tableName, String filterColumn) {
            return new TreeDictionaryViewTest.Species();
        }
    }

    @Before
    public void userDatabase() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        MMKV.initialize(app);
        DBManager.getInstance().updateUserDataBase(app.getFilesDir().getAbsolutePath(), "tally");
        DBManager.getInstance().userDataBase().execSQL("CREATE TABLE JC_TREE (PK_UID TEXT, PLOT_ID TEXT, SZ TEXT, JJ TEXT, ZS INTEGER)");
    }

    @After
    public void close() {
        DBManager.getInstance().closeDBDataBase();
    }

    private static TextView cell(ListView list, int row, int column) {
        ShadowLooper.idleMainLooper();
        return (TextView) ((ViewGroup) list.getChildAt(row)).getChildAt(column);
    }

    /** A count cell tapped as the user taps it. */
    private static void tap(ListView list, int row, int column) {
        OnScreen.tap(cell(list, row, column));
    }

    /** Opens the tally; the setting dialog it asks with takes 6–10 by 2 and the species 101. */
    private static PlotTally openWithSettings() {
        PlotTally activity = Robolectric.buildActivity(PlotTally.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_min_jj_jc_setting_dialog)).setText("6");
        ((EditText) dialog.findViewById(R.id.et_max_jj_jc_setting_dialog)).setText("10");
        ((EditText) dialog.findViewById(R.id.et_offset_jj_jc_setting_dialog)).setText("2");
        dialog.findViewById(R.id.num1).performClick();
        dialog.findViewById(R.id.num0).performClick();
        ListView tree = dialog.findViewById(R.id.lv_dic_items_tree_dictionary);
        tree.getAdapter().getView(0, null, tree).performClick();
        dialog.findViewById(R.id.btn_save_jj_jc_setting_dialog).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void tapsAddAndTakeTreesNeverBelowZeroAndTheSumFollows() {
        PlotTally activity = openWithSettings();
        ViewGroup tally = activity.findViewById(R.id.lv_children_list_list_activity);
        ListView list = (ListView) tally.getChildAt(2);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("8", cell(list, 1, 0).getText().toString());

        tap(list, 0, 1);
        tap(list, 1, 1);
        tap(list, 0, 1);
        assertEquals("2", cell(list, 0, 1).getText().toString());
        ViewGroup sums = activity.findViewById(R.id.zs_sum_title_jian_chi_view);
        assertEquals("3", ((TextView) sums.getChildAt(1)).getText().toString());

        OnScreen.tap(activity.getMenuView("减株"));
        tap(list, 1, 1);
        tap(list, 0, 1);
        tap(list, 1, 1);
        // a count that falls to 0 drops its record and shows blank
        assertEquals("", cell(list, 1, 1).getText().toString());
        assertEquals("1", ((TextView) sums.getChildAt(1)).getText().toString());
        OnScreen.tap(activity.getMenuView("加株"));
        tap(list, 0, 1);
        assertEquals("2", ((TextView) sums.getChildAt(1)).getText().toString());

        try (Cursor c = DBManager.getInstance().userDataBaseQuery("SELECT SZ, JJ, ZS FROM JC_TREE WHERE PLOT_ID = 'P1'", new Object[0])) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("101 6 2", c.getString(0) + " " + c.getString(1) + " " + c.getInt(2));
        }

        // opened again, the tally shows the stored count and its sum
        PlotTally again = Robolectric.buildActivity(PlotTally.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView stored = (ListView) ((ViewGroup) again.findViewById(R.id.lv_children_list_list_activity)).getChildAt(2);
        assertEquals("2", cell(stored, 0, 1).getText().toString());
        assertEquals("2", ((TextView) ((ViewGroup) again.findViewById(R.id.zs_sum_title_jian_chi_view)).getChildAt(1)).getText().toString());
    }

    /** Part 7 job 19: in 输入 mode a tap opens the keypad on the cell; the confirmed value is saved. */
    @Test
    public void inputModeTypesACountOnTheKeypad() {
        PlotTally activity = openWithSettings();
        ViewGroup tally = activity.findViewById(R.id.lv_children_list_list_activity);
        ListView list = (ListView) tally.getChildAt(2);
        OnScreen.tap(activity.getMenuView("输入"));
        tap(list, 2, 1);
        ShadowLooper.idleMainLooper();
        OnScreen.tap(activity.findViewById(R.id.num1));
        OnScreen.tap(activity.findViewById(R.id.num2));
        OnScreen.tap(activity.findViewById(R.id.edit_sure));
        ShadowLooper.idleMainLooper();
        assertEquals("12", cell(list, 2, 1).getText().toString());
        ViewGroup sums = activity.findViewById(R.id.zs_sum_title_jian_chi_view);
        assertEquals("12", ((TextView) sums.getChildAt(1)).getText().toString());
        try (Cursor c = DBManager.getInstance().userDataBaseQuery("SELECT JJ, ZS FROM JC_TREE", new Object[0])) {
            c.moveToFirst();
            assertEquals("10 12", c.getString(0) + " " + c.getInt(1));
        }
    }
}
