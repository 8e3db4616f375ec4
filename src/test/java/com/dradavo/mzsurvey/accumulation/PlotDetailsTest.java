package com.dradavo.mzsurvey.accumulation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import host.OnScreen;

import java.util.List;

/** Job 13: the 地块 tab of a new survey: name, area, tally method and date are saved and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class PlotDetailsTest {

    @Test
    public void newSurveyDetailsAreSaved() {
        VolumeSupport.start();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("type", "add");
        AccumulateActivity activity = Robolectric.buildActivity(AccumulateActivity.class, intent).setup().get();
        VolumeSupport.idle();
        String id = activity.getId();
        SubCompartment stored = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(id);
        assertEquals("2", stored.getSUVEY_TPYE());
        assertEquals(VolumeSupport.HUBEI_MODEL, stored.getM_ID());

        ((EditText) activity.findViewById(R.id.tv_cal_result_location_info_name)).setText("一号地块");
        ((EditText) activity.findViewById(R.id.edt_total)).setText("12.5");
        VolumeSupport.await(() -> "12.5".equals(DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(id).getTOTAL_AREA()));
        assertEquals("一号地块", DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(id).getNAME());

        // 检尺方式: 全林检尺, confirmed in the prompt.
        OnScreen.tap(activity.findViewById(R.id.rl_layout_jc_method));
        VolumeSupport.idle();
        DialogFragment modes = lastDialog(activity);
        OnScreen.tap(modes.getDialog().findViewById(R.id.rl_jc_model_quan_lin));
        OnScreen.tap(modes.getDialog().findViewById(R.id.btn_sure));
        VolumeSupport.idle();
        VolumeSupport.clickDialogButton(com.calvira.R.id.dialog_sure);
        assertEquals("1", DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(id).getSUVEY_TPYE());

        // 调查日期 through the date panel: a day of the calendar, then confirm.
        OnScreen.tap(activity.findViewById(R.id.tv_cal_result_time));
        VolumeSupport.idle();
        android.app.Dialog panel = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Date day = new java.util.Date();
        ((com.dradavo.mzsurvey.accumulation.view.CalendarList) panel.findViewById(R.id.rv_calendar_list_date_select_panel)).initData(day, null);
        OnScreen.tap(panel.findViewById(R.id.tv_confirm_button_base_panel));
        VolumeSupport.idle();
        assertEquals(app.util3.DateFormatter.formatDate(1, day), DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(id).getINVESTIGATION_DATA());

        // Opened again from the history, the plot page shows what was saved.
        Intent again = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("id", id);
        AccumulateActivity reopened = Robolectric.buildActivity(AccumulateActivity.class, again).setup().get();
        VolumeSupport.idle();
        assertEquals("一号地块", ((EditText) reopened.findViewById(R.id.tv_cal_result_location_info_name)).getText().toString());
        assertEquals("全林检尺", ((android.widget.TextView) reopened.findViewById(R.id.tv_jc_method_model)).getText().toString());
    }

    @Test
    public void switchingToAngleGaugeDeletesThePlots() {
        VolumeSupport.start();
        VolumeSupport.survey("SC13", "一号地块", "2");
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("id", "SC13");
        AccumulateActivity survey = Robolectric.buildActivity(AccumulateActivity.class, open).setup().get();
        survey.viewPager.setCurrentItem(1, false);
        VolumeSupport.idle();
        survey.findViewById(R.id.ll_item_add_jian_chi).performClick();
        VolumeSupport.idle();
        DialogFragment plotDialog = lastDialog(survey);
        ((EditText) plotDialog.getDialog().findViewById(R.id.tv_area)).setText("1");
        plotDialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        VolumeSupport.idle();
        assertEquals(1, DBManager.getInstance().getSubCompartmentPlotDao().getPlotTrees("SC13").size());

        // 检尺方式: 角规检尺; the prompt says the recorded tally data is deleted.
        survey.viewPager.setCurrentItem(0, false);
        VolumeSupport.idle();
        OnScreen.tap(survey.findViewById(R.id.rl_layout_jc_method));
        VolumeSupport.idle();
        DialogFragment modes = lastDialog(survey);
        OnScreen.tap(modes.getDialog().findViewById(R.id.rl_jc_model_corner));
        OnScreen.tap(modes.getDialog().findViewById(R.id.btn_sure));
        VolumeSupport.idle();
        VolumeSupport.clickDialogButton(com.calvira.R.id.dialog_sure);
        assertEquals("3", DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("SC13").getSUVEY_TPYE());
        assertEquals(0, DBManager.getInstance().getSubCompartmentPlotDao().getPlotTrees("SC13").size());
    }

    @Test
    public void theVolumeMethodDialogOutlivesARotation() {
        DialogFragment methods = rotatedWithDialog("SC13V", R.id.rl_layout_vol_method);
        OnScreen.tap(methods.getDialog().findViewById(R.id.rl_jc_model_bzd));
        OnScreen.tap(methods.getDialog().findViewById(R.id.btn_sure));
        assertEquals("2", DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("SC13V").getCAL_RULE());
    }

    @Test
    public void theHeightMethodDialogOutlivesARotation() {
        DialogFragment methods = rotatedWithDialog("SC13H", R.id.rl_layout_measure_method);
        OnScreen.tap(methods.getDialog().findViewById(R.id.rl_jc_model_line));
        OnScreen.tap(methods.getDialog().findViewById(R.id.btn_sure));
        VolumeSupport.idle();
        assertEquals("2", DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("SC13H").getHEIGHT_TPYE());
    }

    @Test
    public void theHeightFactorDialogOutlivesARotation() {
        DialogFragment factors = rotatedWithDialog("SC13F", R.id.rl_layout_height_constant, sc -> sc.setZQCODE("22"));
        AccumulateActivity survey = (AccumulateActivity) factors.requireActivity();
        OnScreen.tap(factors.getDialog().findViewById(R.id.rl_jc_factor_four));
        OnScreen.tap(factors.getDialog().findViewById(R.id.btn_sure));
        VolumeSupport.clickDialogButton(com.calvira.R.id.dialog_sure);
        assertEquals("0.85", DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("SC13F").getHEIGHT_COEFFICIENT());
        assertEquals("0.85", ((android.widget.TextView) survey.findViewById(R.id.tv_measure_constant_model)).getText().toString());
    }

    @Test
    public void theTallyMethodDialogOutlivesARotation() {
        DialogFragment modes = rotatedWithDialog("SC13M", R.id.rl_layout_jc_method);
        AccumulateActivity survey = (AccumulateActivity) modes.requireActivity();
        OnScreen.tap(modes.getDialog().findViewById(R.id.rl_jc_model_corner));
        OnScreen.tap(modes.getDialog().findViewById(R.id.btn_sure));
        VolumeSupport.idle();
        VolumeSupport.clickDialogButton(com.calvira.R.id.dialog_sure);
        assertEquals("角规检尺", ((android.widget.TextView) survey.findViewById(R.id.tv_jc_method_model)).getText().toString());
        // A later edit on the page keeps the new method.
        ((EditText) survey.findViewById(R.id.tv_cal_result_location_info_name)).setText("二号地块");
        assertEquals("3", DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("SC13M").getSUVEY_TPYE());
    }

    @Test
    public void theDbhToolDialogOutlivesARotation() {
        DialogFragment tools = rotatedWithDialog("SC13D", R.id.rl_layout_measure_dbh, sc -> sc.setZQCODE("22"));
        AccumulateActivity survey = (AccumulateActivity) tools.requireActivity();
        OnScreen.tap(tools.getDialog().findViewById(R.id.rl_jc_model_bzd));
        OnScreen.tap(tools.getDialog().findViewById(R.id.btn_sure));
        VolumeSupport.clickDialogButton(com.calvira.R.id.dialog_sure);
        assertEquals("1", DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID("SC13D").getDBH_TOOL());
        assertEquals("围尺", ((android.widget.TextView) survey.findViewById(R.id.tv_measure_dbh_model)).getText().toString());
    }

    /** The plot page of a new standard-plot survey, the row's dialog opened and the screen rotated. */
    private static DialogFragment rotatedWithDialog(String id, int row) {
        return rotatedWithDialog(id, row, sc -> sc.setHEIGHT_TPYE("3"));
    }

    private static DialogFragment rotatedWithDialog(String id, int row, java.util.function.Consumer<SubCompartment> setup) {
        VolumeSupport.start();
        VolumeSupport.survey(id, "一号地块", "2");
        SubCompartment sc = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(id);
        setup.accept(sc);
        DBManager.getInstance().getSubCompartmentDao().update(sc);
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), AccumulateActivity.class).putExtra("id", id);
        ActivityController<AccumulateActivity> survey = Robolectric.buildActivity(AccumulateActivity.class, open).setup();
        VolumeSupport.idle();
        OnScreen.tap(survey.get().findViewById(row));
        VolumeSupport.idle();
        survey.recreate();
        VolumeSupport.idle();
        return lastDialog(survey.get());
    }

    static DialogFragment lastDialog(androidx.fragment.app.FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment) return (DialogFragment) fragments.get(i);
        }
        throw new AssertionError("no dialog");
    }
}
