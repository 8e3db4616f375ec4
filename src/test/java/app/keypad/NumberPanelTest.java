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

/** Job 8: the number keypad docks in its host, builds the value from the keys, and its validate step refuses a bad value. */
@RunWith(RobolectricTestRunner.class)
public class NumberPanelTest {

    private final List<String> offered = new ArrayList<>();

    private NumberPanel open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NumberPanel panel = new NumberPanel();
        panel.setListener(new PanelListener() {
            @Override public boolean onResult(String value, String msg) { offered.add(value); return value.startsWith("-"); }
            @Override public boolean onValueChanged(Panel p, String action, String value) { return true; }
            @Override public void resize(int width, int height) { }
            @Override public boolean confirmClose(Panel p, String value) { return false; }
            @Override public boolean canAdvance() { return false; }
            @Override public void next() { }
        });
        panel.show4(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    private void press(NumberPanel panel, int id) {
        panel.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keysBuildTheValueAndSureSavesIt() {
        NumberPanel panel = open();
        press(panel, R.id.num1);
        press(panel, R.id.num2);
        assertEquals("12", panel.getValue());
        press(panel, R.id.edit_sure);
        assertEquals("12", offered.get(offered.size() - 1));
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
