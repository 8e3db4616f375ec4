package com.lorvetec.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorvetec.common.formview.view.MzEditView;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import store.FormStore;

/** Job 1: a form opened from its JSON definition (by id, through the form store); a text field edited; the record holds the edit. */
@RunWith(RobolectricTestRunner.class)
public class FormActivityTest {

    private static final String FORM = "{\"version\":4,\"form_id\":\"new_form_demo\",\"form_name\":\"示例表单\",\"form_type\":\"SINGLE_PAGE\","
            + "\"views\":["
            + "{\"type\":\"text\",\"style\":3,\"title\":\"调查人\",\"data_key\":\"dcr\",\"state\":\"y\"},"
            + "{\"type\":\"int\",\"title\":\"年龄\",\"data_key\":\"old\",\"state\":\"y\"},"
            + "{\"type\":\"date\",\"title\":\"日期\",\"data_key\":\"date\",\"state\":\"y\"},"
            + "{\"type\":\"switch\",\"title\":\"状态\",\"data_key\":\"status\",\"on_value\":\"1\",\"off_value\":\"0\"}]}";

    @Test
    public void editedTextIsInTheRecord() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "流式表单");
        FileUtils.writeStringToFile(new File(dir, "new_form_demo.json"), FORM, "UTF-8");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        FormStore.openForm(caller, "new_form_demo", "{\"dcr\":\"刘德华\",\"old\":\"29\"}");
        Intent intent = shadowOf(caller).getNextStartedActivity();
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
