package com.dradavo.mzsurvey.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.receiver.NetWorkStateReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.SurveyEndpoints;

/** Job 35: on a network change the changed rows go to the sync service and their modified flags are cleared. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {
    @Test
    public void networkChangePushesChangedRowsAndClearsTheirFlags() throws Exception {
        Context app = SurveySupport.start(null, null);
        MzSurveyInitManager.INSTANCE.setNeedUploadData(true);
        SubCompartment sc = new SubCompartment();
        sc.setSUBCOMPARTMENT_ID("SYNC1");
        sc.setMZGUID("g-sync1");
        sc.setNAME("一号小班");
        sc.setSUVEY_TPYE("2");
        sc.setIS_MODIFIED("1");
        sc.setCREATE_TIME("2026-12-01 08:00:00");
        sc.setUPDATE_TIME("2026-12-01 08:00:00");
        DBManager.getInstance().getSubCompartmentDao().insert(sc);

        // a sync that the database's opening started may still run: a change that comes meanwhile is not sent again
        // until the next network change, so the network changes until the row has gone
        SurveySupport.await(() -> {
            new NetWorkStateReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            return "0".equals(DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("SYNC1").getIS_MODIFIED());
        });

        org.json.JSONObject kept = SurveyEndpoints.synced("T1_SUBCOMPARTMENT", "g-sync1");
        assertEquals("一号小班", kept.optString("name"));
    }
}
