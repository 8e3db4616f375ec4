package com.example.lincebao.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.base.SurveySupport;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.example.lincebao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: choosing the active area model, version 1 (every area with its models in one list). */
@RunWith(RobolectricTestRunner.class)
public class SelectAreaModelActivityTest {
    static final String HUBEI = "B1E4D1C6A7F2430E9C5D8A1F2B3C4D5E";
    static final String DALIAN = "C3D2E1F0A9B8476D8E5F4A3B2C1D0E9F";

    private static SelectAreaModelActivity open(Intent intent) {
        SelectAreaModelActivity a = Robolectric.buildActivity(SelectAreaModelActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_select_area_model);
        SurveySupport.await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        return a;
    }

    /** Taps 大连市's model (the second of 辽宁省, the first row) and confirms. */
    private static void chooseDalian(SelectAreaModelActivity a) {
        RecyclerView list = a.findViewById(R.id.rv_select_area_model);
        RecyclerView models = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.listview_area_model);
        SurveySupport.await(() -> models.findViewHolderForAdapterPosition(1) != null);
        models.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_list_area_model).performClick();
        a.findViewById(R.id.tv_sure_area).performClick();
    }

    @Test
    public void theChosenModelOfAnotherAreaIsSaved() {
        SurveySupport.start("42", HUBEI);
        SelectAreaModelActivity a = open(new Intent());
        chooseDalian(a);
        SurveySupport.await(a::isFinishing);

        ConfigParamSharedPre prefs = ConfigParamSharedPre.getInstance();
        assertEquals("21", prefs.getString("zqCode"));
        assertEquals(DALIAN, prefs.getString("m_id"));
        assertEquals("21_" + DALIAN, prefs.getString("CREATE_ZQ_MID"));
    }

    @Test
    public void leavingRestoresTheModelActiveOnEntry() {
        SurveySupport.start("42", HUBEI);
        SelectAreaModelActivity a = open(new Intent());
        ConfigParamSharedPre prefs = ConfigParamSharedPre.getInstance();
        prefs.setString("zqCode", "21");
        prefs.setString("m_id", DALIAN);
        a.onBackPressed();
        SurveySupport.await(() -> HUBEI.equals(prefs.getString("m_id")));

        assertEquals("42", prefs.getString("zqCode"));
    }

    @Test
    public void aPlotWithTreesAsksBeforeSwitching() {
        SurveySupport.start("42", HUBEI);
        SubCompartmentPlot plot = new SubCompartmentPlot();
        plot.setPLOT_ID("P1");
        plot.setMZGUID("g-p1");
        plot.setSUBCOMPARTMENT_ID("SC1");
        DBManager.getInstance().getSubCompartmentPlotDao().insert(plot);
        SubCompartmentPlotTree tree = new SubCompartmentPlotTree();
        tree.setMZGUID("g-t1");
        tree.setPLOT_ID("P1");
        tree.setSPECIES("220");
        DBManager.getInstance().getSubCompartmentPlotTreeDao().insert(tree);

        SelectAreaModelActivity a = open(new Intent().putExtra("PLOT_ID", "P1"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_remind).getVisibility());
        chooseDalian(a);
        SurveySupport.await(() -> a.getSupportFragmentManager().findFragmentByTag("settingRemindFragment") != null);
        ConfigParamSharedPre prefs = ConfigParamSharedPre.getInstance();
        assertEquals(HUBEI, prefs.getString("m_id"));

        DialogFragment warning = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("settingRemindFragment");
        warning.getDialog().findViewById(R.id.btn_sure).performClick();
        SurveySupport.await(a::isFinishing);
        assertEquals(DALIAN, prefs.getString("m_id"));
    }
}
