package com.lorvetec.common.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lorvetec.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.excel.grid.ListGridAdapter;
import com.lorvetec.common.activity.CommonApplication;
import com.lorvetec.common.activity.NewFormMainActivity;

/** Forms job 14: the 检尺 table "jian_chi_dc" from its JSON config in assets/excel, opened from the demo launcher; with no rows the range setting opens, and the grid follows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class ExcelActivityTest {

    @Test
    public void theRangeSettingBuildsTheGrid() {
        Context app = ApplicationProvider.getApplicationContext();
        NewFormMainActivity main = Robolectric.buildActivity(NewFormMainActivity.class).setup().get();
        main.findViewById(R.id.btn_excel_main_activity).performClick(); // 「表格」
        Intent intent = shadowOf(main).getNextStartedActivity();
        ExcelActivity screen = Robolectric.buildActivity(ExcelActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog(); // no rows and no setting yet
        ((EditText) dialog.findViewById(R.id.et_value_min_jj_js_setting)).setText("6");
        ((EditText) dialog.findViewById(R.id.et_value_max_jj_js_setting)).setText("10");
        ((EditText) dialog.findViewById(R.id.et_value_step_width_js_setting)).setText("2");
        RecyclerView species = dialog.findViewById(R.id.rv_show_dictionary_jcsettin_dialog_layout);
        species.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        species.layout(0, 0, 1000, 1000);
        species.getChildAt(1).performClick(); // 落叶松 (102)
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        RecyclerView body = screen.findViewById(R.id.rc_body_excel_view_content_layout);
        ListGridAdapter grid = (ListGridAdapter) body.getAdapter();
        assertEquals(3, grid.getRowCount()); // 6, 8, 10
        assertEquals(2, grid.getColumnCount()); // 径阶, 102
        assertEquals("10", grid.getCellText(2, 0));
        assertTrue(app.getSharedPreferences("data", Context.MODE_PRIVATE).getString("jcSetting", "").contains("\"codes\":\"102\""));
    }

    /** 「检尺设置」 in the title bar opens the range setting again. */
    @Test
    public void theRangeSettingMenuOpensTheSetting() {
        NewFormMainActivity main = Robolectric.buildActivity(NewFormMainActivity.class).setup().get();
        main.findViewById(R.id.btn_excel_main_activity).performClick(); // 「表格」
        ExcelActivity screen = Robolectric.buildActivity(ExcelActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog first = ShadowDialog.getLatestDialog();
        screen.getMenuView("检尺设置").performClick();
        assertNotSame(first, ShadowDialog.getLatestDialog());
    }
}
