package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.draderio.R;
import com.draderio.mapzone.mzform.panel.TreeDictionaryViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.level.JcConfig;
import app.util3.AppSettings;

/** Part 7 job 17: the tally species and diameter range; a species taken out asks first. */
@RunWith(RobolectricTestRunner.class)
public class TreeCodeSettingDialogTest {

    @Test
    public void speciesPickedAndRemovedAreSavedAfterTheWarning() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppSettings.init(activity.getApplication());
        List<Object> saved = new ArrayList<>();
        TreeCodeSettingDialog dialog = new TreeCodeSettingDialog(activity, new TreeDictionaryViewTest.Species(),
                new JcConfig(6, 30, 2, "101,102"));
        dialog.setCallback(new TreeCodeSettingDialog.SettingCallback() {
            @Override
            public void onConfigSaved(JcConfig config) {
                saved.add(config);
            }

            @Override
            public void onCodesChanged(List list) {
                saved.add(list);
            }
        });
        dialog.show();
        assertEquals("6", ((EditText) dialog.findViewById(R.id.et_min_jj_jc_setting_dialog)).getText().toString());
        GridView grid = dialog.findViewById(R.id.gv_select_tree_codes_jc_setting_dialog);
        ListAdapter chosen = grid.getAdapter();
        assertEquals(2, chosen.getCount());

        // 杉木 out, 栎类 in (found by its code), the range widened
        chosen.getView(1, null, grid).findViewById(R.id.icon_delete_item_show_select_tree_gridview).performClick();
        dialog.findViewById(R.id.num2).performClick();
        dialog.findViewById(R.id.num0).performClick();
        assertEquals("20", ((TextView) dialog.findViewById(R.id.tv_filter_text_jianchi_dialog)).getText().toString());
        ListView tree = dialog.findViewById(R.id.lv_dic_items_tree_dictionary);
        tree.getAdapter().getView(0, null, tree).performClick();
        assertEquals("马尾松", chosen.getItem(0).toString());
        assertEquals("栎类", chosen.getItem(1).toString());
        ((EditText) dialog.findViewById(R.id.et_max_jj_jc_setting_dialog)).setText("40");
        dialog.findViewById(R.id.btn_save_jj_jc_setting_dialog).performClick();

        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) warning.findViewById(R.id.dialog_content)).getText().toString().contains("\"杉木\""));
        assertTrue(saved.isEmpty());
        warning.findViewById(R.id.dialog_sure).performClick();
        JcConfig config = (JcConfig) saved.get(0);
        assertEquals(40, config.getEnd());
        assertEquals("101,201", config.getLevelList());
        assertEquals(List.of("102"), saved.get(1));
        assertTrue(!dialog.isShowing());
    }
}
