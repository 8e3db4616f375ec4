package com.draderio.mapzone.checkrule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.keypad.HistoryPanelFragment;
import app.keypad.NumberPanel;
import app.keypad.PanelManager;
import app.util3.AppSettings;

import com.draderio.R;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import formmodel.CellInfo;
import formmodel.CellModel;
import rule.CheckRule;

/** Jobs 4–5: a record failing a rule opens in the grid form; a cell is edited with the keypad, the record keeps the value, and 下一项 steps to the next cell. */
@RunWith(RobolectricTestRunner.class)
public class DefaultShowCheckErrorActivityTest {

    @Before
    public void userDatabaseWithTrees() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        MMKV.initialize(app);
        DBManager.getInstance().updateUserDataBase(app.getFilesDir().getAbsolutePath(), "checks");
        DBManager.getInstance().userDataBase().execSQL("CREATE TABLE TREE (PK_UID TEXT, XJ REAL, SZ TEXT)");
        DBManager.getInstance().userDataBase().execSQL("INSERT INTO TREE VALUES ('t1', 12.5, '杉木'), ('t2', NULL, '马尾松')");
    }

    @After
    public void close() {
        PanelManager.closeCurrent();
        DBManager.getInstance().closeDBDataBase();
    }

    @Test
    public void editsTheFailingRecordWithTheKeypad() {
        CheckRule rule = new CheckRule("R1", "胸径不能为空", "每株样木必须填写胸径", "XJ IS NOT NULL");
        ArrayList<CheckRule> rules = new ArrayList<>();
        rules.add(rule);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DefaultShowCheckErrorActivity.class)
                .putExtra("tableName", "TREE").putExtra("PRIMARY_KEY", "t2")
                .putExtra("checkRule", rule).putExtra("checkRuleList", rules);
        DefaultShowCheckErrorActivity activity = Robolectric.buildActivity(DefaultShowCheckErrorActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();

        ArrayList rows = activity.formData.getRows();
        ArrayList firstRow = (ArrayList) rows.get(0);
        assertEquals("XJ", ((CellModel) firstRow.get(0)).getText());
        CellInfo xj = (CellInfo) firstRow.get(1);
        TextView sz = (TextView) ((CellInfo) ((ArrayList) rows.get(rows.size() - 1)).get(1)).view;
        assertEquals("马尾松", sz.getText().toString());

        xj.view.performClick();
        ShadowLooper.idleMainLooper();
        NumberPanel panel = (NumberPanel) PanelManager.current();
        panel.getView().findViewById(R.id.num1).performClick();
        panel.getView().findViewById(R.id.num8).performClick();
        // 下一项 saves the value and steps to the next editable cell: the text field opens its history panel.
        panel.getView().findViewById(R.id.btn_number_next).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PanelManager.current() instanceof HistoryPanelFragment);

        assertEquals("18", ((TextView) xj.view).getText().toString());
        try (Cursor c = DBManager.getInstance().userDataBaseQuery("SELECT XJ FROM TREE WHERE PK_UID = 't2'", new Object[0])) {
            assertTrue(c.moveToFirst());
            assertEquals(18.0, c.getDouble(0), 0.0);
        }
    }
}
