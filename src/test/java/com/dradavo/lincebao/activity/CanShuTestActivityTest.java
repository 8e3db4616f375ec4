package com.dradavo.lincebao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dradavo.lincebao.R;
import com.dradavo.mzsurvey.base.SurveySupport;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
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

/** Job 24: the parameter self-test opens the user's test.db, recalculates each stored survey and lists 质检值 against 计算值 with the result of each comparison. */
@RunWith(RobolectricTestRunner.class)
public class CanShuTestActivityTest {

    @Test
    public void testDatabaseRecalculated() throws Exception {
        SurveySupport.start("42", "B1E4D1C6A7F2430E9C5D8A1F2B3C4D5E");
        LoginSet.userInfo.setUserID(MzSurveyInitManager.INSTANCE.getUserId());
        // As the program's start and login do.
        CalculateManager.getInstance().setCalcDataImpl(new CalculateImpl());
        // The test.db the developer places in the user folder: a standard-plot survey with its trees, its results
        // stored by the program's own calculation (the 质检值), one stored total then changed.
        SubCompartment sc = new SubCompartment();
        sc.setSUBCOMPARTMENT_ID("SC24");
        sc.setMZGUID("g-SC24");
        sc.setNAME("检测地块");
        sc.setZQCODE("42");
        sc.setM_ID("B1E4D1C6A7F2430E9C5D8A1F2B3C4D5E");
        sc.setSUVEY_TPYE("2");
        sc.setTOTAL_AREA("10");
        sc.setAREA_UNIT("亩");
        sc.setIS_DELETED("0");
        DBManager.getInstance().getSubCompartmentDao().insert(sc);
        SubCompartmentPlot plot = new SubCompartmentPlot();
        plot.setPLOT_ID("P24");
        plot.setMZGUID("g-P24");
        plot.setSUBCOMPARTMENT_ID("SC24");
        plot.setPLOT_NAME("1号标准地");
        plot.setPLOT_AREA("1");
        plot.setAREA_UNIT("亩");
        plot.setIS_DELETED("0");
        DBManager.getInstance().getSubCompartmentPlotDao().insert(plot);
        tree("T1", "20", "15", 2, "0.6326");
        tree("T2", "16", "12", 3, "0.4581");
        AreaUtils.calPlotRecordFinal(DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("SC24"));
        SubCompartment stored = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("SC24");
        assertTrue(stored.getTREES() > 0);
        stored.setTREES(stored.getTREES() + 1);
        DBManager.getInstance().getSubCompartmentDao().update(stored);
        File userDb = new File(DBManager.getInstance().getUserDataBasePath());
        DBManager.getInstance().closeDataBase();
        Files.copy(userDb.toPath(), new File(userDb.getParentFile(), "test.db").toPath(), StandardCopyOption.REPLACE_EXISTING);

        CanShuTestActivity activity = Robolectric.buildActivity(CanShuTestActivity.class).setup().get();
        SurveySupport.await(() -> DBManager.getInstance().isUserBaseOpen());
        activity.findViewById(R.id.btn_test).performClick();

        String result = ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
        assertTrue(result, result.contains("地块：检测地块"));
        assertTrue(result, result.contains("-----测试完成-----"));
        // each recalculated value equals the stored one, but the changed total
        int compared = 0;
        for (String line : result.split("\n")) {
            if (line.contains("结果:")) {
                compared++;
                assertEquals(line, line.startsWith("总株数") ? "false" : "true", line.substring(line.indexOf("结果:") + 3));
            }
        }
        assertEquals(17, compared);
        assertTrue(DBManager.getInstance().getUserDataBasePath().endsWith("temptest.db"));
    }

    private static void tree(String id, String dbh, String height, int trees, String volume) {
        SubCompartmentPlotTree tree = new SubCompartmentPlotTree();
        tree.setMZGUID("g-" + id);
        tree.setPLOT_ID("P24");
        tree.setSPECIES("220");
        tree.setSPECIES_NAME("马尾松");
        tree.setDBH(dbh);
        tree.setHEIGHT(height);
        tree.setCUT_TREES(trees);
        tree.setVOL_BINARY(volume);
        tree.setIS_DELETED("0");
        DBManager.getInstance().getSubCompartmentPlotTreeDao().insert(tree);
    }
}
