package com.example.lincebao.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.base.SurveySupport;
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

    private static SelectAreaModelActivity open() {
        SurveySupport.start("42", HUBEI);
        SelectAreaModelActivity a = Robolectric.buildActivity(SelectAreaModelActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_select_area_model);
        SurveySupport.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        return a;
    }

    @Test
    public void theChosenModelOfAnotherAreaIsSaved() {
        SelectAreaModelActivity a = open();
        RecyclerView list = a.findViewById(R.id.rv_select_area_model);
        // 辽宁省 comes first and has two models; the second is 大连市's.
        RecyclerView models = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.listview_area_model);
        SurveySupport.await(() -> models.findViewHolderForAdapterPosition(1) != null);
        models.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_list_area_model).performClick();
        a.findViewById(R.id.tv_sure_area).performClick();
        SurveySupport.await(a::isFinishing);

        ConfigParamSharedPre prefs = ConfigParamSharedPre.getInstance();
        assertEquals("21", prefs.getString("zqCode"));
        assertEquals(DALIAN, prefs.getString("m_id"));
        assertEquals("21_" + DALIAN, prefs.getString("CREATE_ZQ_MID"));
    }

    @Test
    public void leavingRestoresTheModelActiveOnEntry() {
        SelectAreaModelActivity a = open();
        ConfigParamSharedPre prefs = ConfigParamSharedPre.getInstance();
        prefs.setString("zqCode", "21");
        prefs.setString("m_id", DALIAN);
        a.onBackPressed();
        SurveySupport.await(() -> HUBEI.equals(prefs.getString("m_id")));

        assertEquals("42", prefs.getString("zqCode"));
    }
}
