package app.dialog.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.lorvetec.common.activity.TextTemplateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import adjunct3.TemplateItem;
import host.OnScreen;

/**
 * Forms job 4: the text templates of a multi-line field: a tap inserts one; 添加 and 编辑 open the editor,
 * 关闭 closes; with text already in the field the bottom buttons append or replace the chosen template.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class TemplatePanelTest {
    private final StringBuilder selected = new StringBuilder();
    private final StringBuilder chosen = new StringBuilder();

    private TemplatePanel open(Activity activity, boolean selectMode) {
        TemplatePanel panel = new TemplatePanel(activity, "beizhu", "备注");
        panel.setData(Arrays.asList(new TemplateItem("长势", "林木长势良好"), new TemplateItem("病虫害", "未见病虫害")),
                "F1-beizhu", selectMode);
        panel.setListener(new TemplatePanel.TemplateListener() {
            public boolean onTemplateSelected(String key, String value) { selected.append(value); return false; }
            public boolean onTemplateChosen(String key, String value) { chosen.append(value); return false; }
        });
        panel.show();
        return panel;
    }

    @Test
    public void aTappedTemplateIsInsertedAndTheButtonsOpenTheEditor() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // as MzMultiLineEditView opens it on an empty field (select mode)
        TemplatePanel panel = open(activity, true);
        RecyclerView list = panel.findViewById(R.id.lv_list_view_multiple_choice_panel);
        OnScreen.shown(list);
        OnScreen.tap(list.getChildAt(1));
        assertEquals("未见病虫害", selected.toString());

        panel = open(activity, true);
        OnScreen.tap(panel.findViewById(R.id.btn_add));
        assertEquals(TextTemplateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // 编辑 needs a chosen template first
        OnScreen.tap(panel.findViewById(R.id.btn_edit));
        assertNull(shadowOf(activity).getNextStartedActivity());
        OnScreen.tap(panel.findViewById(R.id.btn_close));
        assertFalse(panel.isShowing());
    }

    @Test
    public void onAFilledFieldTheBottomButtonsAppendOrReplace() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // as MzMultiLineEditView opens it on a field with text: a tap only picks
        TemplatePanel panel = open(activity, false);
        RecyclerView list = panel.findViewById(R.id.lv_list_view_multiple_choice_panel);
        OnScreen.shown(list);
        OnScreen.tap(list.getChildAt(0));
        OnScreen.tap(panel.findViewById(R.id.btn_edit));
        assertEquals(TextTemplateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        OnScreen.tap(panel.findViewById(R.id.tv_cancel_button_base_panel));
        assertEquals("林木长势良好", chosen.toString());
        assertEquals("", selected.toString());

        panel = open(activity, false);
        list = panel.findViewById(R.id.lv_list_view_multiple_choice_panel);
        OnScreen.shown(list);
        OnScreen.tap(list.getChildAt(1));
        OnScreen.tap(panel.findViewById(R.id.tv_confirm_button_base_panel));
        assertEquals("未见病虫害", selected.toString());
        assertFalse(panel.isShowing());
    }
}
