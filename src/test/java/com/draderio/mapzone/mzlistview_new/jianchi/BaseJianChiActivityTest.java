package com.draderio.mapzone.mzlistview_new.jianchi;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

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

import java.util.ArrayList;
import java.util.List;

import app.dictionary.DictionaryStore;
import app.level.JianchiFragment;
import app.titlebar.ConfigBase;
import app.util3.AppSettings;

/** Part 8 job 6 (one tab per survey type): each tab tallies its own records of the plot. */
@RunWith(RobolectricTestRunner.class)
public class BaseJianChiActivityTest {

    static class PlotTable extends ConfigBase {
        PlotTable() {
            tableName = "JC_TREE";
            speciesField = "SZ";
            levelField = "JJ";
            countField = "ZS";
            filterField = "PLOT_ID";
            filterValue = "P1";
            typeField = "LX";
        }
    }

    /** A tally screen as a caller writes one: two survey types. */
    public static class TypedTally extends BaseJianChiActivity {
        @Override
        protected String getSettingsKey() {
            return "typed";
        }

        @Override
        public ConfigBase buildSettings() {
            return new PlotTable();
        }

        @Override
        protected DictionaryStore queryRecords(String tableName, String filterColumn) {
            return new TreeDictionaryViewTest.Species();
        }

        @Override
        protected List loadTabItems() {
            List tabs = new ArrayList();
            tabs.add(new TabItem("A", "样地内"));
            tabs.add(new TabItem("B", "样地外"));
            return tabs;
        }
    }

    @Before
    public void userDatabase() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        MMKV.initialize(app);
        DBManager.getInstance().updateUserDataBase(app.getFilesDir().getAbsolutePath(), "tally2");
        DBManager.getInstance().userDataBase().execSQL("CREATE TABLE JC_TREE (PK_UID TEXT, PLOT_ID TEXT, LX TEXT, SZ TEXT, JJ TEXT, ZS INTEGER)");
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

    private static ListView tally(TypedTally activity, int tab) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof JianchiFragment) {
                pages.add(f);
            }
        }
        ViewGroup list = pages.get(tab).getView().findViewById(R.id.lv_children_list_list_activity);
        return (ListView) list.getChildAt(2);
    }

    private static String counts() {
        StringBuilder sb = new StringBuilder();
        try (Cursor c = DBManager.getInstance().userDataBaseQuery("SELECT LX, SZ, JJ, ZS FROM JC_TREE ORDER BY LX", new Object[0])) {
            while (c.moveToNext()) {
                sb.append(c.getString(0)).append(c.getString(1)).append('/').append(c.getString(2)).append('=').append(c.getInt(3)).append(' ');
            }
        }
        return sb.toString().trim();
    }

    @Test
    public void eachTabTalliesItsOwnRecords() {
        TypedTally activity = Robolectric.buildActivity(TypedTally.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_min_jj_jc_setting_dialog)).setText("6");
        ((EditText) dialog.findViewById(R.id.et_max_jj_jc_setting_dialog)).setText("10");
        ((EditText) dialog.findViewById(R.id.et_offset_jj_jc_setting_dialog)).setText("2");
        dialog.findViewById(R.id.num2).performClick();
        ListView tree = dialog.findViewById(R.id.lv_dic_items_tree_dictionary);
        tree.getAdapter().getView(0, null, tree).performClick();
        dialog.findViewById(R.id.btn_save_jj_jc_setting_dialog).performClick();
        ShadowLooper.idleMainLooper();

        ListView first = tally(activity, 0);
        assertEquals("10", cell(first, 2, 0).getText().toString());
        cell(first, 0, 1).performClick();
        cell(first, 1, 1).performClick();
        cell(first, 0, 1).performClick();
        assertEquals("2", cell(first, 0, 1).getText().toString());

        ((ViewPager) activity.findViewById(R.id.vp_content_bzdjc_activity)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        ListView second = tally(activity, 1);
        assertEquals("", cell(second, 0, 1).getText().toString());
        cell(second, 2, 1).performClick();
        activity.getMenuView("减株").performClick();
        cell(second, 1, 1).performClick();
        assertEquals("", cell(second, 1, 1).getText().toString());
        assertEquals("A102/6=2 A102/8=1 B102/10=1", counts());
    }
}
