package com.dradavo.lincebao.activity;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dradavo.lincebao.R;
import com.dradavo.mzsurvey.base.SurveySupport;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.interfaces.CalculateImpl;
import com.dradavo.mzsurvey.base.manager.CalculateManager;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import cn.dradavo.mapzone.login.bean.LoginSet;

/** Job 24: the parameter self-test opens the user's test.db, recalculates each stored plot and lists 质检值 against 计算值. */
@RunWith(RobolectricTestRunner.class)
public class CanShuTestActivityTest {

    @Test
    public void testDatabaseRecalculated() throws Exception {
        SurveySupport.start("42", "B1E4D1C6A7F2430E9C5D8A1F2B3C4D5E");
        LoginSet.userInfo.setUserID(MzSurveyInitManager.INSTANCE.getUserId());
        // As the program's start and login do.
        CalculateManager.getInstance().setCalcDataImpl(new CalculateImpl());
        // The test.db the developer places in the user folder: one angle-gauge plot with its checked values.
        SubCompartment sc = new SubCompartment();
        sc.setSUBCOMPARTMENT_ID("SC24");
        sc.setMZGUID("g-SC24");
        sc.setNAME("检测地块");
        sc.setZQCODE("42");
        sc.setM_ID("B1E4D1C6A7F2430E9C5D8A1F2B3C4D5E");
        sc.setSUVEY_TPYE("3");
        sc.setTOTAL_AREA("10");
        sc.setAREA_UNIT("亩");
        sc.setIS_DELETED("0");
        sc.setSPCIES_COMPOSE("");
        sc.setSPCIES_COMPOSE_ZS("");
        sc.setCUT_VOL("");
        sc.setSAVE_VOL("");
        sc.setCUT_TREES_PERCENT("");
        sc.setCUT_VOL_PERCENT("");
        DBManager.getInstance().getSubCompartmentDao().insert(sc);
        File userDb = new File(DBManager.getInstance().getUserDataBasePath());
        DBManager.getInstance().closeDataBase();
        Files.copy(userDb.toPath(), new File(userDb.getParentFile(), "test.db").toPath(), StandardCopyOption.REPLACE_EXISTING);

        CanShuTestActivity activity = Robolectric.buildActivity(CanShuTestActivity.class).setup().get();
        SurveySupport.await(() -> DBManager.getInstance().isUserBaseOpen());
        activity.findViewById(R.id.btn_test).performClick();

        String result = ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
        assertTrue(result, result.contains("地块：检测地块"));
        assertTrue(result, result.contains("-----测试完成-----"));
        assertTrue(DBManager.getInstance().getUserDataBasePath().endsWith("temptest.db"));
    }
}
