package com.dradavo.lincebao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dradavo.lincebao.MainActivity;
import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.SurveySupport;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util3.AppSettings;

/** Job 3: on first run the user picks a province and its first model; the choice is stored and the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class InitAreaModelAndLocationActivityTest {

    @Test
    public void provinceAndModelChosen() {
        SurveySupport.start(null, null);
        InitAreaModelAndLocationActivity activity = Robolectric.buildActivity(InitAreaModelAndLocationActivity.class).setup().get();
        ViewGroup areas = activity.findViewById(R.id.rv_select_area);
        SurveySupport.await(() -> areas.getChildCount() > 1);
        areas.getChildAt(1).findViewById(R.id.tv_area_name).performClick();
        View[] model = new View[1];
        SurveySupport.await(() -> {
            View list = activity.findViewById(R.id.rv_model_list);
            model[0] = list == null ? null : list.findViewById(R.id.tv_model_name);
            return model[0] != null;
        });
        model[0].performClick();
        SurveySupport.await(() -> true);
        activity.findViewById(R.id.tv_sure_area_model).performClick();
        Intent[] next = new Intent[1];
        SurveySupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        ConfigParamSharedPre sp = ConfigParamSharedPre.getInstance();
        assertNotNull(sp.getString("zqCode"));
        assertEquals(sp.getString("zqCode") + "_" + sp.getString("m_id"), sp.getString("CREATE_ZQ_MID"));
        assertFalse(AppSettings.getInstance().getBoolean("FIRST_INSTALL_APP", true));
    }
}
