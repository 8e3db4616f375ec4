package app.dialog.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.lorvetec.common.formview.view.MzNumberView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import adjunct3.Cell;
import rule.RangeRule;

/** Forms job 5: the keypad panel as a number cell opens it; "完成" checks the range before it commits. */
@RunWith(RobolectricTestRunner.class)
public class NumberPanelTest {

    private NumberPanel panel;
    private final StringBuilder saved = new StringBuilder();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // as MzNumberView.showNumberPanel builds it
        panel = new NumberPanel(activity, "年龄", "", null);
        panel.addChoice(new RangeRule(0, 150));
        panel.setName("old");
        panel.setInputMode(2);
        panel.setValidator(new BasePanelDialog.ValidationTask(activity) {
            public boolean check(String key, String value) { return false; }
            public boolean verify(String key, String value) { saved.append(key).append('=').append(value); return true; }
        });
        panel.show();
        ShadowLooper.idleMainLooper();
    }

    private void press(String... keys) {
        RecyclerView keypad = panel.findViewById(R.id.rv_recycler_view_number_panel);
        keypad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        keypad.layout(0, 0, 1080, 1920);
        for (String key : keys) {
            for (int i = 0; i < keypad.getChildCount(); i++) {
                if (key.equals(keypad.getChildAt(i).getTag())) keypad.getChildAt(i).performClick();
            }
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aNumberCellsPanelKeepsItsLengthAsTheIntegerLimitAndItsDecimals() {
        // a double field of at most 3 integer digits and 1 decimal, opened from its cell
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Cell cell = new Cell(3, 1, "胸径", "", 0, "xj");
        cell.setMaxLen(3);
        cell.setDecimalDigits(1);
        MzNumberView view = new MzNumberView(activity, 1);
        view.setNumberType(3); // as CellViewFactory makes a double cell's view
        view.setCell(cell);
        view.findViewById(R.id.ll_content_cell_view_layout).performClick();
        ShadowLooper.idleMainLooper();
        panel = (NumberPanel) ShadowDialog.getLatestDialog();

        press("1", "2", ".", "5", "完成");
        assertFalse(panel.isShowing());
        assertEquals("12.5", view.getText());
    }

    @Test
    public void aValueInRangeIsCommitted() {
        press("4", "2", "完成");
        assertEquals("old=42", saved.toString());
        assertFalse(panel.isShowing());
    }

    @Test
    public void aValueOutOfRangeAsksBeforeSaving() {
        press("2", "0", "0", "完成");
        assertEquals("", saved.toString());
        assertTrue(panel.isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotSame(panel, ask);
        assertTrue(ask.isShowing());
    }
}
