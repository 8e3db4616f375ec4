package com.lorvetec.common.formview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lorvetec.common.R;
import com.lorvetec.common.activity.CommonApplication;
import com.lorvetec.common.activity.FormActivity;
import com.lorvetec.common.activity.ShowAdjunctActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


/** Job 12: a record's attachment cell; 「更多」 opens the full attachment list of the table, whose 「管理」 switches to multi-select. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class MzAdjunctViewTest {

    private static final String FORM = "{\"version\":4,\"form_id\":\"zy_point\",\"form_name\":\"调查点\",\"form_type\":\"SINGLE_PAGE\","
            + "\"views\":[{\"type\":\"adjunct\",\"title\":\"照片\",\"data_key\":\"photos\",\"state\":\"y\"}]}";

    @Test
    public void moreOpensTheAttachmentList() {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), FormActivity.class)
                .putExtra("jsonForm", FORM).putExtra("jsonData", "{}");
        FormActivity form = Robolectric.buildActivity(FormActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        MzAdjunctView cell = find(form.getWindow().getDecorView(), MzAdjunctView.class);

        cell.findViewById(R.id.btn_more_adjunct).performClick();
        Intent list = shadowOf(form).getNextStartedActivity();
        assertEquals(ShowAdjunctActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("zy_point", list.getStringExtra("tableId"));
        assertFalse(list.getBooleanExtra("readonly", true));

        ShowAdjunctActivity screen = Robolectric.buildActivity(ShowAdjunctActivity.class, list).setup().get();
        TextView manage = (TextView) screen.getMenuView("管理");
        manage.performClick();
        assertEquals("退出管理", manage.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_manager).getVisibility());
    }

    @Test
    public void anAdjunctViewFieldShowsTheAttachmentCell() {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), FormActivity.class)
                .putExtra("jsonForm", FORM.replace("\"adjunct\"", "\"adjunct_view\"")).putExtra("jsonData", "{}");
        FormActivity form = Robolectric.buildActivity(FormActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(find(form.getWindow().getDecorView(), MzAdjunctView.class));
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
