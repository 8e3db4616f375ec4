package com.lorvetec.common.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.lorvetec.common.formview.view.MzEditView;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import store.FormStore;

/** Forms job 10: a form's rule workbook (yn_infor, .xls beside the form): entering 女 in 性别 makes 兵役情况 read-only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class FormRuleTest {

    private static final String FORM = "{\"version\":4,\"form_id\":\"rule_demo\",\"form_name\":\"人员\",\"form_type\":\"SINGLE_PAGE\",\"yn_infor\":\"rules.xls\","
            + "\"views\":[{\"type\":\"text\",\"style\":3,\"title\":\"性别\",\"data_key\":\"xb\",\"state\":\"y\"},"
            + "{\"type\":\"text\",\"style\":3,\"title\":\"兵役情况\",\"data_key\":\"byqk\",\"state\":\"y\"}]}";

    @Test
    public void aRuleMakesTheTargetReadOnly() throws Exception {
        FormActivity form = openWithRule(FORM, "#1-xb", "#1-xb='女'", "#2-byqk");
        List<MzEditView> cells = new ArrayList<>();
        collect(form.formView, cells);
        EditText sex = find(cells.get(0));
        assertTrue(find(cells.get(1)).isEnabled());

        sex.setText("女");
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        cells.clear();
        collect(form.formView, cells);
        assertFalse(find(cells.get(1)).isEnabled());
    }

    /** Two tag keys where one begins the other (xb, xbdm): the condition reads both fields' values. */
    @Test
    public void aKeyThatBeginsAnotherKeepsTheLongerOnesValue() throws Exception {
        FormActivity form = openWithRule(FORM.replace("\"views\":[",
                "\"views\":[{\"type\":\"text\",\"style\":3,\"title\":\"性别代码\",\"data_key\":\"xbdm\",\"state\":\"y\"},"),
                "#1-xb,#2-xbdm", "#1-xb='女' and #2-xbdm='2'", "#3-byqk");
        List<MzEditView> cells = new ArrayList<>();
        collect(form.formView, cells);
        find(cells.get(0)).setText("2");
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        find(cells.get(1)).setText("女");
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        cells.clear();
        collect(form.formView, cells);
        assertFalse(find(cells.get(2)).isEnabled());
    }

    /** Writes the form and its rule workbook (one rule a column: tags, condition, then a flag for the field in column 1) and opens the form from the demo launcher. */
    private static FormActivity openWithRule(String formJson, String tags, String condition, String target) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "流式表单");
        FileUtils.writeStringToFile(new File(dir, "rule_demo.json"), formJson, "UTF-8");
        WritableWorkbook book = Workbook.createWorkbook(new File(dir, "rules.xls"));
        WritableSheet sheet = book.createSheet("规则", 0);
        sheet.addCell(new Label(2, 0, tags));
        sheet.addCell(new Label(2, 1, condition));
        sheet.addCell(new Label(1, 2, target));
        sheet.addCell(new Label(2, 2, "r"));
        book.write();
        book.close();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        NewFormMainActivity main = Robolectric.buildActivity(NewFormMainActivity.class).setup().get();

        FormStore.openForm(main, "rule_demo", "{}");
        return Robolectric.buildActivity(FormActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<MzEditView> cells) {
        if (view instanceof MzEditView) {
            cells.add((MzEditView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }
}
