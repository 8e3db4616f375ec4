package com.lorvetec.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorvetec.common.R;
import com.lorvetec.common.formview.view.DynamicSplitBar;
import com.lorvetec.common.formview.view.MzCreateFieldView;
import com.lorvetec.common.formview.view.MzFormView;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import adjunct3.Cell;
import host.OnScreen;

/**
 * Job 2: the dynamic form, opened from the demo launcher; a data category created, then a custom field (name and
 * type) added to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class, qualifiers = OnScreen.PHONE)
public class Test2FormActivityTest {

    @Test
    public void customFieldAddedToANewCategory() throws Exception {
        // The point form's definition, under the form type id that the local handler gives it.
        File dir = new File(Environment.getExternalStorageDirectory(), "流式表单");
        FileUtils.writeStringToFile(new File(dir, "8420D5B1-4674-475B-909D-D88F7CB9B84A.json"),
                "{\"version\":4,\"form_id\":\"ZY_POINT_T\",\"form_name\":\"调查点\",\"views\":["
                        + "{\"type\":\"text\",\"title\":\"点号\",\"data_key\":\"dh\",\"state\":\"y\"}],"
                        + "\"dic_source\":{\"dictionaries\":[{\"dictionary_id\":\"dl\",\"items\":[\"1,林地\",\"2,耕地\"]}]}}", "UTF-8");
        // The launcher, its storage and location permissions granted; its 动态表单 button opens the dynamic form.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        NewFormMainActivity main = Robolectric.buildActivity(NewFormMainActivity.class).setup().get();
        OnScreen.tap(main.findViewById(R.id.btn_dynamic_form_main_activity));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Test2FormActivity.class.getName(), open.getComponent().getClassName());
        Test2FormActivity activity = Robolectric.buildActivity(Test2FormActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        MzFormView form = activity.findViewById(R.id.fv_form_view_dynamic_form_fragment);

        // With no category yet, 「添加字段」 first asks for a new category. (The demo's LocalFormHandler answers
        // false to isUploadEnabled, so the bar keeps this button INVISIBLE on the demo's screen: it is clicked here,
        // not tapped.)
        find(form, DynamicSplitBar.class).findViewById(R.id.btn_add_field_dynamic_bar).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("样地调查");
        OnScreen.tap(dialog.findViewById(com.calvira.R.id.dialog_sure));
        ShadowLooper.idleMainLooper();

        find(form, DynamicSplitBar.class).findViewById(R.id.btn_add_field_dynamic_bar).performClick();
        ShadowLooper.idleMainLooper();
        MzCreateFieldView row = find(form, MzCreateFieldView.class);
        assertNotNull(row);
        ((EditText) row.findViewById(R.id.et_field_name_cell_view)).setText("坡度");
        ((Spinner) row.findViewById(R.id.sp_field_type_cell_view)).setSelection(2);
        ShadowLooper.idleMainLooper();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        OnScreen.tap(row.findViewById(R.id.im_save_field_icon_cell_view));
        ShadowLooper.idleMainLooper();

        Cell field = null;
        for (Cell cell : form.getForm().getCells()) {
            if ("坡度".equals(cell.getTitle())) {
                field = cell;
            }
        }
        assertNotNull(field);
        assertEquals(3, field.getType());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
