package app.dialog.panel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Forms job 8: values typed before come back in the quick-input panel, newest first, capped. */
@RunWith(RobolectricTestRunner.class)
public class HistoryInputPanelTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void typedValuesComeBackNewestFirst() {
        InputHistory history = InputHistory.getInstance();
        history.setDirectory(dir.getRoot().getPath());
        // what MzEditView stores after each edit of field "bz" in form "F1"
        for (int i = 0; i < 60; i++) history.addHistory("F1-bz", "v" + i);
        history.addHistory("F1-bz", "v30");

        List stored = history.getHistory("F1-bz");
        assertEquals(50, stored.size());
        assertEquals(Arrays.asList("v30", "v59", "v58"), stored.subList(0, 3));

        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HistoryInputPanel panel = new HistoryInputPanel(activity, "bz", "备注", false);
        panel.setData(Arrays.asList("常用"), "F1-bz");
        RecyclerView list = panel.findViewById(R.id.lv_list_view_multiple_choice_panel);
        assertEquals(51, list.getAdapter().getItemCount());
    }
}
