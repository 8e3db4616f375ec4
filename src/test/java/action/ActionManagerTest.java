package action;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.util3.AppSettings;

import com.dradavo.mzsurvey.base.db.DBManager;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.ActionQuery;
import data.ActionRegistry;

/** Part 7 job 20: which actions a record may run, decided by the business object of its table. */
@RunWith(RobolectricTestRunner.class)
public class ActionManagerTest {

    @Before
    public void userDatabaseWithATable() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        MMKV.initialize(app);
        DBManager.getInstance().updateUserDataBase(app.getFilesDir().getAbsolutePath(), "actions");
        DBManager.getInstance().userDataBase().execSQL("CREATE TABLE TREE (PK_UID TEXT, XJ REAL)");
    }

    @After
    public void close() {
        DBManager.getInstance().closeDBDataBase();
    }

    @Test
    public void detailViewRunsOnlyForARecordOfAKnownTable() {
        BusinessObject tree = ActionRegistry.getInstance().getBusinessObject("TREE");
        ActionItem detail = new ActionItem("Action_DetailView", "详情", tree);
        assertTrue(tree.matches(new ActionQuery("TREE")));
        assertTrue(detail.execute(new ActionQuery("TREE")));
        assertFalse(detail.execute(new ActionQuery("PLOT")));
        assertFalse(new ActionItem("Action_LocateOnMap", "定位", tree).execute(new ActionQuery("TREE")));
        assertFalse(tree.hasSubAction("XJ"));
    }
}
