package celleditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import app.text.NumberPanelFragment;
import app.util3.AppSettings;

import com.draderio.R;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.app_data.LocationRecord;
import app.config.Config;
import app.text.GpsPanelFragment;
import app.text.PanelFragment;
import cellevent.CellListener;
import formmodel.CellInfo;
import formmodel.FormModel;
import formmodel.PanelHost;

/** Part 7 job 18: a grid-form cell is edited by its field's format; a REAL field gets the number panel, and the record keeps the value. */
@RunWith(RobolectricTestRunner.class)
public class CellClickBinderTest {

    @Before
    public void userDatabaseWithTrees() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        MMKV.initialize(app);
        DBManager.getInstance().updateUserDataBase(app.getFilesDir().getAbsolutePath(), "cells");
        DBManager.getInstance().userDataBase().execSQL("CREATE TABLE TREE (PK_UID TEXT, XJ REAL, SZ TEXT)");
        DBManager.getInstance().userDataBase().execSQL("INSERT INTO TREE VALUES (?, ?, ?)", new Object[]{"t1", 12.5, "杉木"});
    }

    @After
    public void close() {
        DBManager.getInstance().closeDBDataBase();
    }

    @Test
    public void aRealCellOpensTheNumberPanelAndSavesTheValue() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FormModel form = new Config().createForm("TREE", "PK_UID='t1'", "PK_UID");
        CellInfo xj = (CellInfo) ((ArrayList) form.getRows().get(0)).get(1);
        TextView view = new TextView(activity);
        view.setText(xj.getValue());
        view.setTag(xj);
        xj.view = view;

        CellClickBinder.handleClick(view, null);
        view.performClick();
        ShadowLooper.idleMainLooper();

        NumberPanelFragment panel = (NumberPanelFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.widget_frame);
        panel.getView().findViewById(R.id.num2).performClick();
        panel.getView().findViewById(R.id.point).performClick();
        panel.getView().findViewById(R.id.num5).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("2.5", view.getText().toString());
        try (Cursor c = DBManager.getInstance().userDataBaseQuery("SELECT XJ FROM TREE WHERE PK_UID = ?", new Object[]{"t1"})) {
            assertTrue(c.moveToFirst());
            assertEquals(2.5, c.getDouble(0), 0.0);
        }
    }

    @Test
    public void aGpsTimeCellTellsItsListenerTheTimeOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FormModel form = new Config().createForm("TREE", "PK_UID='t1'", "PK_UID");
        CellInfo sz = (CellInfo) ((ArrayList) form.getRows().get(1)).get(1);
        TextView view = new TextView(activity);
        view.setTag(sz);
        sz.view = view;
        List<String> told = new ArrayList<>();
        CellListener listener = new CellListener() {
            public boolean onBeforeClick(CellInfo cellInfo) { return false; }
            public void onReadOnlyClick(CellInfo cellInfo) { }
            public boolean onBeforeSave(CellInfo cellInfo, String value) { return false; }
            public void onValueChanged(CellInfo cellInfo, String value) { told.add(value); }
            public void onPanelOpened(PanelFragment panel) { }
        };
        LocationRecord record = LocationRecord.newInstance();
        record.setTime("2026-12-18");

        new NumericCallback(new NumericClickListener(PanelHost.UniValueFormatGPSTime, view, sz, listener))
                .onConfirm(new GpsPanelFragment(activity, "SZ", view), true, record);

        assertEquals(Arrays.asList("2026-12-18"), told);
    }
}
