package com.dradavo.mzsurvey.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;

import com.dradavo.mzsurvey.base.activity.MapActivity;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentGragh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.R;

/**
 * Job 14: the plot boundary drawn on the map page is saved with the plot, and its area, worked out by
 * the page on the earth's surface, is stored in the plot's area unit.
 */
@RunWith(RobolectricTestRunner.class)
public class PlotBoundaryMapTest {
    @Test
    public void drawnBoundaryGivesThePlotAreaInHectares() {
        SurveySupport.start("42", BinaryVolumeByPageTest.HUBEI_MODEL);
        SubCompartment sc = new SubCompartment();
        sc.setSUBCOMPARTMENT_ID("MAP1");
        sc.setMZGUID("g-map1");
        sc.setAREA_UNIT("公顷");
        sc.setSUVEY_TPYE("1");
        DBManager.getInstance().getSubCompartmentDao().insert(sc);

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MapActivity.class)
                .putExtra("PLOT_ID", "MAP1").putExtra("mianJiUnit", "公顷");
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, intent).setup();
        WebView map = controller.get().findViewById(R.id.web_view_map);
        SurveySupport.await(() -> true);
        // The user taps four corners (about 100 m x 100 m near 30.5 N) and presses 完成.
        map.evaluateJavascript("web3dController.addVertex(114.300, 30.500);web3dController.addVertex(114.301044, 30.500);"
                + "web3dController.addVertex(114.301044, 30.500899);web3dController.addVertex(114.300, 30.500899);"
                + "web3dController.finishDraw();", null);
        SurveySupport.await(() -> DBManager.getInstance().getSubCompartmentGraghDao().getSubCompartmentGeomByPlotID("MAP1") != null
                && !android.text.TextUtils.isEmpty(DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("MAP1").getPLOYGON_AREA()));

        double squareMeters = sphericalArea(new double[][]{{114.300, 30.500}, {114.301044, 30.500}, {114.301044, 30.500899}, {114.300, 30.500899}});
        SubCompartmentGragh geom = DBManager.getInstance().getSubCompartmentGraghDao().getSubCompartmentGeomByPlotID("MAP1");
        assertEquals(squareMeters, geom.getGEOM_AREA(), 0.01);
        SubCompartment after = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("MAP1");
        assertEquals(squareMeters * 0.0001, Double.parseDouble(after.getPLOYGON_AREA()), 0.01);
    }

    /** The area of a lon/lat ring on the sphere of radius 6378137 m, worked by hand. */
    static double sphericalArea(double[][] ring) {
        double sum = 0;
        for (int i = 0; i < ring.length; i++) {
            double[] p1 = ring[i], p2 = ring[(i + 1) % ring.length];
            sum += Math.toRadians(p2[0] - p1[0]) * (2 + Math.sin(Math.toRadians(p1[1])) + Math.sin(Math.toRadians(p2[1])));
        }
        return Math.abs(sum * 6378137.0 * 6378137.0 / 2);
    }
}
