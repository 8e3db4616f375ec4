package app.keypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.draderio.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.OnScreen;

/** Job 8: the number keypad docks in its host (the start command's screen), builds the value from the keys, and its validate step refuses a bad value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class NumberPanelTest {

    private final List<String> offered = new ArrayList<>();
    private int nexts;

    private NumberPanel open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NumberPanel panel = new NumberPanel();
        panel.setListener(new PanelListener() {
            @Override public boolean onResult(String value, String msg) { offered.add(value); return value.startsWith("-"); }
            @Override public boolean onValueChanged(Panel p, String action, String value) { return true; }
            @Override public void resize(int width, int height) { }
            @Override public boolean confirmClose(Panel p, String value) { return false; }
            @Override public boolean canAdvance() { return false; }
            @Override public void next() { nexts++; }
        });
        panel.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    /** A key tapped as the user taps it on the docked panel. */
    private void press(NumberPanel panel, int id) {
        OnScreen.tap(panel.getView().findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keysBuildTheValueAndSureSavesIt() {
        NumberPanel panel = open();
        for (int id : new int[]{R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5,
                R.id.num6, R.id.num7, R.id.num8, R.id.num9, R.id.num0}) {
            press(panel, id);
        }
        assertEquals("1234567890", panel.getValue());
        // the default (multi) mode leaves the point key unwired
        press(panel, R.id.point);
        assertEquals("1234567890", panel.getValue());
        press(panel, R.id.backspace);
        assertEquals("123456789", panel.getValue());
        press(panel, R.id.edit_sure);
        assertEquals("123456789", offered.get(offered.size() - 1));
        assertFalse(panel.isAdded());
    }

    @Test
    public void nextSavesTheValueAndStepsOn() {
        NumberPanel panel = open();
        press(panel, R.id.num7);
        press(panel, R.id.btn_number_next);
        assertEquals("7", offered.get(offered.size() - 1));
        assertEquals(1, nexts);
        assertFalse(panel.isAdded());
    }

    @Test
    public void validateRefusesABadValue() {
        NumberPanel panel = open();
        press(panel, R.id.num5);
        press(panel, R.id.posi_nega);
        assertEquals("-5", panel.getValue());
        assertFalse(panel.validate());
        press(panel, R.id.edit_sure);
        assertTrue(panel.isAdded());
    }
}
