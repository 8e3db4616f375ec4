package com.dradavo.mzsurvey.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.activity.AccumulateSettingActivity;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SysConfig;
import com.dradavo.mzsurvey.base.manager.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 20: the volume settings screen, started as 我的 →「使用设置」 and as the plot tally dialog starts it. */
@RunWith(RobolectricTestRunner.class)
public class AccumulateSettingTest {

    private static SysConfig config() {
        return DBManager.getInstance().getSysConfigDao().getSysConfigList().get(0);
    }

    @Test
    public void areaUnitVolumeDecimalsAndVoiceAreSaved() {
        SurveySupport.start("42", BinaryVolumeByPageTest.HUBEI_MODEL);
        AccumulateSettingActivity a = Robolectric.buildActivity(AccumulateSettingActivity.class,
                new Intent().putExtra("plotRecordPlotId", "")).setup().get();
        TextView model = a.findViewById(R.id.tv_current_used_model_name);
        SurveySupport.await(() -> model.getText().toString().startsWith("当前使用模型："));
        assertEquals("当前使用模型：湖北省立木材积模型", model.getText().toString());

        ((RadioGroup) a.findViewById(R.id.rg_mianji)).check(R.id.rb_mian_ji_gq);
        a.findViewById(R.id.jia_xsw_xj).performClick();
        ((Switch) a.findViewById(R.id.btn_switch_yuyin)).setChecked(true);
        SurveySupport.await(() -> "公顷".equals(config().getAREA_UNIT()) && config().getVOL_DIGITS() == 5);

        assertEquals("4", ((TextView) a.findViewById(R.id.tv_mianji_decimal)).getText().toString());
        assertEquals(4, config().getAREA_DIGITS());
        assertEquals("1", config().getIS_VOICED());
    }

    @Test
    public void fromThePlotTheUnitIsThePlotsOwn() {
        SurveySupport.start("42", BinaryVolumeByPageTest.HUBEI_MODEL);
        SubCompartmentPlot plot = new SubCompartmentPlot();
        plot.setPLOT_ID("P1");
        plot.setMZGUID("g-p1");
        plot.setSUBCOMPARTMENT_ID("SC1");
        plot.setAREA_UNIT("公顷");
        DBManager.getInstance().getSubCompartmentPlotDao().insert(plot);

        AccumulateSettingActivity a = Robolectric.buildActivity(AccumulateSettingActivity.class, new Intent()
                .putExtra("plotRecordPlotId", "P1").putExtra("fromNewCal", true)
                .putExtra("id", "P1").putExtra("fromPlot", true)).setup().get();
        RadioGroup units = a.findViewById(R.id.rg_mianji_one);
        SurveySupport.await(() -> units.getCheckedRadioButtonId() != View.NO_ID);

        assertEquals(R.id.rb_mian_ji_gq_one, units.getCheckedRadioButtonId());
        assertEquals(View.GONE, a.findViewById(R.id.linear_xuji_decimal).getVisibility());
    }

    @Test
    public void diameterRangeMovedFrom4To6LeavesOtherPlotRangesAlone() {
        Context app = SurveySupport.start("42", BinaryVolumeByPageTest.HUBEI_MODEL);
        SubCompartmentPlot plot = new SubCompartmentPlot();
        plot.setPLOT_ID("P1");
        plot.setMZGUID("g-p1");
        plot.setSUBCOMPARTMENT_ID("SC1");
        plot.setDBH_RANGE("{6,40}");
        DBManager.getInstance().getSubCompartmentPlotDao().insert(plot);
        SubCompartmentPlot plot4 = new SubCompartmentPlot();
        plot4.setPLOT_ID("P2");
        plot4.setMZGUID("g-p2");
        plot4.setSUBCOMPARTMENT_ID("SC1");
        plot4.setDBH_RANGE("{4,40}");
        DBManager.getInstance().getSubCompartmentPlotDao().insert(plot4);
        // a settings row stored with the old minimum diameter class 4
        SysConfig stored = config();
        stored.setDBH_RANGE("{4,40}");
        DBManager.getInstance().getSysConfigDao().update(stored);

        // the start loads the settings again
        ConfigManager.getInstance().loadSystemConfig(app);

        assertEquals("{6,40}", config().getDBH_RANGE());
        assertEquals("{6,40}", DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID("P1").getDBH_RANGE());
        assertEquals("{6,40}", DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID("P2").getDBH_RANGE());
    }
}
