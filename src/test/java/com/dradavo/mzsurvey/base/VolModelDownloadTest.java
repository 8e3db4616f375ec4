package com.dradavo.mzsurvey.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import host.SurveyEndpoints;

/** Job 37: at start the volume models are downloaded, the user database opens, and a region lists its models. */
@RunWith(RobolectricTestRunner.class)
public class VolModelDownloadTest {
    @Test
    public void startDownloadsTheModelsAndOpensTheUserDatabase() {
        SurveySupport.start(null, null);

        assertEquals(SurveyEndpoints.MODEL_FILE, ConfigParamSharedPre.getInstance().getString("CAL_PARAM_CFG_FILE_NAME"));
        assertTrue(DBManager.getInstance().isUserBaseOpen());
        assertTrue(DBManager.getInstance().getUserDataBasePath().endsWith(SurveySupport.userId + "_test.db"));

        List<String> names = new ArrayList<>();
        for (VolModle model : new VolmodleDao().getVolModelByZQCode("21")) {
            names.add(model.getM_ID());
        }
        assertEquals(2, names.size());
        assertTrue(names.contains("C3D2E1F0A9B8476D8E5F4A3B2C1D0E9F"));
    }

    @Test
    public void theUserDatabaseOfTheOlderProgramKeepsItsSurveys() {
        SurveySupport.start(null, null);
        DBManager db = DBManager.getInstance();
        File file = new File(db.getUserDataBasePath());
        // The older program's user database (version 13): today's tables less what the steps from version 1 add.
        List<String> tables = new ArrayList<>();
        try (Cursor c = db.getUserDataBase().query("SELECT name, sql FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) {
                String name = c.getString(0), sql = c.getString(1);
                if (name.matches(".*(CORNER|STUMP|OUTTURN|room_master|sqlite|android).*")) continue;
                String added = name.equals("T1_SUBCOMPARTMENT") ? "PLOYGON_AREA|CUT_TREES_PERCENT|CUT_VOL_PERCENT|CUT_VOL|SAVE_VOL|MU_ZS|MU_XJ"
                        + "|OUTTURN_[A-Z_]+|IS_OUTTURN|DBH_TOOL|HEIGHT_COEFFICIENT|DEAD_NUM|SPECIES_CAL_METHOD|CAL_RULE"
                        : name.equals("T1_SUBCOMPARTMENT_PLOT") ? "AVG_HEIGHT" : name.equals("SIMPLE_TBPLOTRECORD") ? "NAME"
                        : name.equals("T1_SUBCOMPARTMENT_PLOTTREE") ? "IS_DEAD|CLASSIFICATION|GRADE|SPECIES_CLASSIFICATION|STOREY|TEND_CONTENT" : "-";
                tables.add(sql.replaceAll(", `(" + added + ")` [A-Z]+( NOT NULL)?( DEFAULT [^,)]+)?", ""));
            }
        }
        db.closeDBDataBase();
        for (String end : new String[]{"", "-wal", "-shm"}) new File(file.getPath() + end).delete();
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            for (String sql : tables) old.execSQL(sql);
            for (String t : new String[]{"TBPLOTRECORD", "TBPLOTTREE", "TBTREEHIGH", "TBPLOTRECORDGRAGH"}) old.execSQL("CREATE TABLE " + t + " (PK_UID INTEGER)");
            old.execSQL("INSERT INTO T1_SUBCOMPARTMENT (SUBCOMPARTMENT_ID, NAME, GPS_X, GPS_Y, AVG_DBH, TREES, CUT_TREES, SAVE_TREES, USER_ID)"
                    + " VALUES ('SC-OLD', '老地块', 0, 0, 0, 0, 0, 0, 7)");
            old.setVersion(13);
        }

        db.updateUserDataBase(file.getParent(), SurveySupport.userId);
        assertEquals("老地块", db.getSubCompartmentDao().getSubCompartmentByID("SC-OLD").getNAME());
    }
}
