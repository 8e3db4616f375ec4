package com.dradavo.mzsurvey.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
