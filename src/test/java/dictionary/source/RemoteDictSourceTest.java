package dictionary.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.lorvetec.common.R;
import com.lorvetec.common.activity.CommonApplication;
import com.lorvetec.common.activity.FormActivity;
import com.lorvetec.common.activity.NewFormMainActivity;
import com.lorvetec.common.formview.view.MzSingleSelectionView;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.StubServer;

/**
 * Forms job 11: in the forms demo (its own Application), a form whose cell takes its dictionary from a REMOTE source
 * (the region lookup, test mode) is drawn, and the cell's list shows the regions from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class RemoteDictSourceTest {

    private static final String FORM = "{\"version\":4,\"form_id\":\"new_form_demo\",\"form_name\":\"示例表单\",\"form_type\":\"SINGLE_PAGE\","
            + "\"views\":[{\"type\":\"single_selection\",\"title\":\"省\",\"data_key\":\"sheng\",\"state\":\"y\","
            + "\"dictionary_key\":\"0\",\"dic_source_id\":\"zq\"}],"
            + "\"dic_source\":{\"dependencies\":[{\"source_id\":\"zq\",\"source_type\":\"REMOTE\",\"param\":\"\"}]}}";

    @Test
    public void remoteCellListsTheServersRegions() throws Exception {
        StubServer.ensureStarted();
        ConfigParamSharedPre.getInstance().setString("SWITCHMODEL", "test");
        FileUtils.writeStringToFile(new File(Environment.getExternalStorageDirectory(), "流式表单/new_form_demo.json"), FORM, "UTF-8");
        Application app = ApplicationProvider.getApplicationContext();
        // as the system grants them: the network at install, storage and location when asked
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        NewFormMainActivity main = Robolectric.buildActivity(NewFormMainActivity.class).setup().get();
        main.findViewById(R.id.btn_form_main_activity).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        FormActivity form = Robolectric.buildActivity(FormActivity.class, intent).setup().get();

        // the drawn cell asks the server for the regions below "0"; its list shows them once they are in
        MzSingleSelectionView cell = find(form.getWindow().getDecorView(), MzSingleSelectionView.class);
        assertNotNull(cell);
        cell.findViewById(R.id.ll_content_cell_view_layout).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list_view_multiple_choice_panel);
        long end = System.currentTimeMillis() + 20000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        texts(list, shown);
        assertTrue(shown.toString(), shown.contains("辽宁省") && shown.contains("湖北省"));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
