package app.dialog.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvetec.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/** Forms job 9: x, y and height typed into the GPS panel of a GPS cell. */
@RunWith(RobolectricTestRunner.class)
public class GpsEditPanelTest {

    private final double[] confirmed = new double[3];

    private GpsEditPanel open(String x, String y, String h) {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // as MzGPSView.showGpsDialog builds it
        GpsEditPanel panel = new GpsEditPanel(activity, "位置", true);
        panel.setValues("", "", "");
        panel.setListener((px, py, ph) -> {
            confirmed[0] = px;
            confirmed[1] = py;
            confirmed[2] = ph;
            return false;
        });
        panel.show();
        ((EditText) panel.findViewById(R.id.et_x_value_gps_panel)).setText(x);
        ((EditText) panel.findViewById(R.id.et_y_value_gps_panel)).setText(y);
        ((EditText) panel.findViewById(R.id.et_h_value_gps_panel)).setText(h);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        panel.findViewById(R.id.tv_confirm_button_base_panel).performClick();
        ShadowLooper.idleMainLooper();
        return panel;
    }

    @Test
    public void typedCoordinatesAreSaved() {
        GpsEditPanel panel = open("116.403119", "39.917149", "");
        assertEquals(116.403119, confirmed[0], 1e-9);
        assertEquals(39.917149, confirmed[1], 1e-9);
        assertEquals(0, confirmed[2], 0);
        assertFalse(panel.isShowing());
    }

    @Test
    public void aMissingYKeepsThePanelOpen() {
        GpsEditPanel panel = open("116.4", "", "");
        assertEquals(0, confirmed[0], 0);
        assertTrue(panel.isShowing());
    }
}
