package com.lorvetec.common.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.lorvetec.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.form.TemplateItem;
import app.form.adjunct.ResultCallback;
import app.form2.FormRegistry;

/** Job 3: a field template created (name, open type) and saved; it is then in the template list of the default handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class CreateTemplateActivityTest {

    @Test
    public void savedTemplateIsListed() {
        CreateTemplateActivity activity = Robolectric.buildActivity(CreateTemplateActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.et_template_name_create_template_fragment)).setText("样地模板");

        activity.getMenuView("保存").performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("模板创建成功。", ShadowToast.getTextOfLatestToast());
        final List<TemplateItem> groups = new ArrayList<>();
        FormRegistry.getInstance().getDefaultHandler().loadRecordGroups("", "", new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                groups.addAll((List<TemplateItem>) result);
            }

            @Override
            public void onError(String message) {
            }
        });
        assertEquals(1, groups.size());
        assertEquals("样地模板", groups.get(0).getName());
    }
}
