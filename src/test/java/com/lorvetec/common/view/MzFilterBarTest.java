package com.lorvetec.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvetec.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.dialog.panel.MultiChoicePanel;
import app.form.FilterItem;

/** Filter bar (job 15): a choice picked in a filter's panel shows on its button and reaches the list; 「全部」 clears it. */
@RunWith(RobolectricTestRunner.class)
public class MzFilterBarTest {

    @Test
    public void pickedChoiceIsReportedThenReset() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MzFilterBar bar = new MzFilterBar(activity, null);
        activity.setContentView(bar);
        final List<List<FilterItem>> reported = new ArrayList<>();
        final boolean[] reset = new boolean[1];
        bar.setFilterBarListen(new MzFilterBar.FilterBarListener() {
            @Override
            public void onReset() {
                reset[0] = true;
            }

            @Override
            public void onInputChanged(List<FilterItem> items, String text) {
                reported.add(items);
            }
        });
        ItemCollection states = new ItemCollection("state");
        states.add(new DictItem("1", "审核"));
        states.add(new DictItem("2", "未审核"));
        FilterItem state = new FilterItem("state", "状态", FilterItem.TYPE_CHOICE, states);
        bar.setFilterItems(new ArrayList<>(Arrays.asList(state)));
        bar.setType(1);

        MzFilterView button = (MzFilterView) ((android.view.ViewGroup) bar.findViewById(R.id.ll_filter_top_layout_filter_view)).getChildAt(0);
        button.performClick();
        ShadowLooper.idleMainLooper();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel instanceof MultiChoicePanel);
        // what the panel's 「确定」 reports for the checked 审核
        bar.onSelect("state", new ArrayList<>(Arrays.asList(states.findByName("1"))));

        assertEquals("审核", state.getValue());
        assertEquals(Arrays.asList("1"), state.getValues());
        assertEquals(1, reported.get(reported.size() - 1).size());

        bar.findViewById(R.id.btn_all_data_filter_bar).performClick();
        assertTrue(reset[0]);
        assertEquals("", state.getValue());
    }
}
