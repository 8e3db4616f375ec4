package app.dialog.panel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.lorvetec.common.activity.TextTemplateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import adjunct3.TemplateItem;

/** Forms job 4: the text templates of a multi-line field: a tap inserts one; 「新增」 opens the editor. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePanelTest {

    @Test
    public void aTappedTemplateIsInsertedAndAddOpensTheEditor() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final StringBuilder inserted = new StringBuilder();
        // as MzMultiLineEditView opens it on an empty field (select mode)
        TemplatePanel panel = new TemplatePanel(activity, "beizhu", "备注");
        panel.setData(Arrays.asList(new TemplateItem("长势", "林木长势良好"), new TemplateItem("病虫害", "未见病虫害")),
                "F1-beizhu", true);
        panel.setListener(new TemplatePanel.TemplateListener() {
            public boolean onTemplateSelected(String key, String value) { inserted.append(value); return false; }
            public boolean onTemplateChosen(String key, String value) { return false; }
        });
        panel.show();
        ShadowLooper.idleMainLooper();

        RecyclerView list = panel.findViewById(R.id.lv_list_view_multiple_choice_panel);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        assertEquals("未见病虫害", inserted.toString());

        panel.findViewById(R.id.btn_add).performClick();
        assertEquals(TextTemplateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
