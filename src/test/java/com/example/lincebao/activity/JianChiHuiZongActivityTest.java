package com.example.lincebao.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.dradavo.mzsurvey.base.SurveySupport;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.example.lincebao.R;
import com.example.lincebao.bussBean.JianChiHuiZongBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the tally summary of one plot, by species in first-seen order, from the user database. */
@RunWith(RobolectricTestRunner.class)
public class JianChiHuiZongActivityTest {

    private static void tree(String guid, String species, String dbh, int trees, String unary, String binary) {
        SubCompartmentPlotTree t = new SubCompartmentPlotTree();
        t.setMZGUID(guid);
        t.setPLOT_ID("P1");
        t.setSPECIES(species);
        t.setDBH(dbh);
        t.setCUT_TREES(trees);
        t.setVOL_UNARY(unary);
        t.setVOL_BINARY(binary);
        DBManager.getInstance().getSubCompartmentPlotTreeDao().insert(t);
    }

    @Test
    public void countsAndVolumeSumsBySpecies() {
        SurveySupport.start("42", "B1E4D1C6A7F2430E9C5D8A1F2B3C4D5E");
        tree("t1", "310", "12", 3, "0.1", "0.2");
        tree("t2", "220", "20", 2, "0.5", "0.6");
        tree("t3", "310", "12", 1, "0.3", "0.4");
        tree("t4", "310", "16", 4, "0.25", "0.5");

        JianChiHuiZongActivity a = Robolectric.buildActivity(JianChiHuiZongActivity.class,
                new Intent().putExtra("PLOT_ID", "P1")).setup().get();
        ExpandableListView list = a.findViewById(R.id.listView);
        SurveySupport.await(() -> list.getExpandableListAdapter().getGroupCount() == 2);

        JianChiHuiZongBean fir = (JianChiHuiZongBean) list.getExpandableListAdapter().getGroup(0);
        assertEquals("杉木", fir.getShuZhong());
        assertEquals("8", fir.getZhuShu());
        assertEquals("0.65", fir.getYiYuanXuJiSum());
        assertEquals("1.1", fir.getErYuanXuJiSum());
        // The two rows of DBH 12 are one row of 4 trees.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(4, ((SubCompartmentPlotTree) list.getExpandableListAdapter().getChild(0, 0)).getCUT_TREES());
        assertEquals("马尾松", ((JianChiHuiZongBean) list.getExpandableListAdapter().getGroup(1)).getShuZhong());
    }
}
