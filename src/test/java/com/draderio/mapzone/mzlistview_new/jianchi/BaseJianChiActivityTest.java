package com.draderio.mapzone.mzlistview_new.jianchi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.draderio.R;
import com.google.android.material.tabs.TabLayout;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dictionary.DictionaryStore;
import host.OnScreen;
import app.level.JianchiFragment;
import app.titlebar.ConfigBase;
import app.util3.AppSettings;

/** Part 8 job 6 (one tab per survey type): each tab tallies its own records of the plot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** A tally screen whose survey-type dictionary is empty. */
    public static class UntypedTally extends TypedTally {
        @Override
        protected String getSettingsKey() {
            return "untyped";
        }

        @Override
        protected List loadTabItems() {
            return new ArrayList();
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
        ShadowLooper.idleMainLooper();
        return (TextView) ((ViewGroup) list.getChildAt(row)).getChildAt(column);
    }

    /** A count cell tapped as the user taps it. */
    private static void tap(ListView list, int row, int column) {
        OnScreen.tap(cell(list, row, column));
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
        try (Cursor c = DBManager.getInstance().userDataBaseQuery("SELECT LX, SZ, JJ, ZS FROM JC_TREE ORDER BY LX, CAST(JJ AS INTEGER)", new Object[0])) {
            while (c.moveToNext()) {
                sb.append(c.getString(0)).append(c.getString(1)).append('/').append(c.getString(2)).append('=').append(c.getInt(3)).append(' ');
            }
        }
        return sb.toString().trim();
    }

    /** The settings dialog that opens with the screen, saved with classes 6 to 10 by 2 and the first tree species. */
    private static Dialog saveSettings() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_min_jj_jc_setting_dialog)).setText("6");
        ((EditText) dialog.findViewById(R.id.et_max_jj_jc_setting_dialog)).setText("10");
        ((EditText) dialog.findViewById(R.id.et_offset_jj_jc_setting_dialog)).setText("2");
        dialog.findViewById(R.id.num2).performClick();
        ListView tree = dialog.findViewById(R.id.lv_dic_items_tree_dictionary);
        tree.getAdapter().getView(0, null, tree).performClick();
        dialog.findViewById(R.id.btn_save_jj_jc_setting_dialog).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void eachTabTalliesItsOwnRecords() {
        TypedTally activity = Robolectric.buildActivity(TypedTally.class).setup().get();
        Dialog dialog = saveSettings();

        ListView first = tally(activity, 0);
        assertEquals("10", cell(first, 2, 0).getText().toString());
        tap(first, 0, 1);
        tap(first, 1, 1);
        tap(first, 0, 1);
        assertEquals("2", cell(first, 0, 1).getText().toString());

        OnScreen.tap(((TabLayout) activity.findViewById(R.id.tl_content_bzdjc_activity)).getTabAt(1).view);
        // the pager scrolls to the page on the frames drawn meanwhile; the host draws none, so the last one is asked for
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ViewPager pager = activity.findViewById(R.id.vp_content_bzdjc_activity);
        pager.computeScroll();
        pager.computeScroll();
        ListView second = tally(activity, 1);
        assertEquals("", cell(second, 0, 1).getText().toString());
        tap(second, 2, 1);
        OnScreen.tap(activity.getMenuView("减株"));
        tap(second, 1, 1);
        assertEquals("", cell(second, 1, 1).getText().toString());
        OnScreen.tap(activity.getMenuView("加株"));
        tap(second, 0, 1);
        assertEquals("1", cell(second, 0, 1).getText().toString());
        assertEquals("A102/6=2 A102/8=1 B102/6=1 B102/10=1", counts());
    }

    @Test
    public void settingsAreSavedWhenTheTypeDictionaryIsEmpty() {
        Robolectric.buildActivity(UntypedTally.class).setup().get();
        Dialog dialog = saveSettings();

        assertFalse(dialog.isShowing());
    }
}
