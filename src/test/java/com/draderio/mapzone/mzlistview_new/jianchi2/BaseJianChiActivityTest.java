package com.draderio.mapzone.mzlistview_new.jianchi2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.dictionary.DictionaryStore;
import app.titlebar.ConfigBase;
import app.util3.AppSettings;

/** Part 8 job 6 (single tab): tally trees by diameter class in a plot; the sum row follows. */
@RunWith(RobolectricTestRunner.class)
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (TextView) ((ViewGroup) list.getChildAt(row)).getChildAt(column);
    }

    @Test
    public void tapsAddAndTakeTreesNeverBelowZeroAndTheSumFollows() {
        PlotTally activity = Robolectric.buildActivity(PlotTally.class).setup().get();
        // no settings yet: the setting dialog asks for the range and the species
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

        ViewGroup tally = activity.findViewById(R.id.lv_children_list_list_activity);
        ListView list = (ListView) tally.getChildAt(2);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("8", cell(list, 1, 0).getText().toString());

        cell(list, 0, 1).performClick();
        cell(list, 1, 1).performClick();
        cell(list, 0, 1).performClick();
        assertEquals("2", cell(list, 0, 1).getText().toString());
        ViewGroup sums = activity.findViewById(R.id.zs_sum_title_jian_chi_view);
        assertEquals("3", ((TextView) sums.getChildAt(1)).getText().toString());

        activity.getMenuView("减株").performClick();
        cell(list, 1, 1).performClick();
        cell(list, 0, 1).performClick();
        cell(list, 1, 1).performClick();
        // a count that falls to 0 drops its record and shows blank
        assertEquals("", cell(list, 1, 1).getText().toString());
        assertEquals("1", ((TextView) sums.getChildAt(1)).getText().toString());

        try (Cursor c = DBManager.getInstance().userDataBaseQuery("SELECT SZ, JJ, ZS FROM JC_TREE WHERE PLOT_ID = 'P1'", new Object[0])) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("101 6 1", c.getString(0) + " " + c.getString(1) + " " + c.getInt(2));
        }
    }
}
