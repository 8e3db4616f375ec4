package com.lorvetec.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lorvetec.common.R;
import com.lorvetec.common.formview.view.MzEditView;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;


/** Job 1: from the demo launcher, a form opened from its JSON definition (by id, through the form store) on the sample record; a text field edited; the record holds the edit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class FormActivityTest {

    private static final String FORM = "{\"version\":4,\"form_id\":\"new_form_demo\",\"form_name\":\"示例表单\",\"form_type\":\"SINGLE_PAGE\","
            + "\"views\":["
            + "{\"type\":\"text\",\"style\":3,\"title\":\"调查人\",\"data_key\":\"dcr\",\"state\":\"y\"},"
            + "{\"type\":\"int\",\"title\":\"年龄\",\"data_key\":\"old\",\"state\":\"y\"},"
            + "{\"type\":\"date\",\"title\":\"日期\",\"data_key\":\"date\",\"state\":\"y\",\"save_format\":\"yyyyMMdd\",\"show_format\":\"yyyy-MM-dd\"},"
            + "{\"type\":\"switch\",\"title\":\"状态\",\"data_key\":\"status\",\"on_value\":\"1\",\"off_value\":\"0\"}]}";

    @Test
    public void editedTextIsInTheRecord() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "流式表单");
        FileUtils.writeStringToFile(new File(dir, "new_form_demo.json"), FORM, "UTF-8");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        NewFormMainActivity main = Robolectric.buildActivity(NewFormMainActivity.class).setup().get();

        // 「表单」 opens "new_form_demo" through the form store, with the demo's sample record.
        main.findViewById(R.id.btn_form_main_activity).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        FormActivity activity = Robolectric.buildActivity(FormActivity.class, intent).setup().get();

        assertEquals("示例表单", activity.form.getLabel());
        MzEditView cell = find(activity.formView, MzEditView.class);
        assertNotNull(cell);
        EditText edit = find(cell, EditText.class);
        assertEquals("刘德华", edit.getText().toString());

        edit.setText("王小明");
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("王小明", activity.formData.getValue("dcr"));
        assertEquals("29", activity.formData.getValue("old"));
    }

    @Test
    public void withoutAFormDefinitionTheScreenSaysSoAndDoesNotFail() {
        // opened with no form id and no form text: the screen reports it has no form, no error report starts
        FormActivity activity = Robolectric.buildActivity(FormActivity.class, new Intent()).setup().get();

        TextView message = ShadowDialog.getLatestDialog().findViewById(com.calvira.R.id.dialog_content);
        assertEquals("初始化表单失败，没有表单到表单", message.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
