package app.dialog.panel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;

/** Forms job 7: the dictionary panel of a single-choice cell, searched by pinyin letters. */
@RunWith(RobolectricTestRunner.class)
public class SingleChoicePanelTest {

    @Test
    public void pinyinLettersFilterTheDictionary() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ItemCollection depts = new ItemCollection("dept", "dept", Arrays.asList(
                new DictItem("1", "人事部"), new DictItem("2", "财务部"), new DictItem("3", "商务部")));
        // as MzSingleSelectionView opens it
        SingleChoicePanel panel = new SingleChoicePanel(activity, "bumen", "部门");
        panel.loadDictionary(depts, "");
        panel.show();
        RecyclerView list = panel.findViewById(R.id.lv_list_view_multiple_choice_panel);
        assertEquals(3, list.getAdapter().getItemCount());

        ((EditText) panel.findViewById(R.id.et_input_multiple_choice_panel)).setText("swb");
        assertEquals(1, list.getAdapter().getItemCount());
        ((EditText) panel.findViewById(R.id.et_input_multiple_choice_panel)).setText("bu");
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
