package app.dialog.panel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvetec.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forms job 9: the automatic GPS panel saves the current fix (given to the location service) into the cell. */
@RunWith(RobolectricTestRunner.class)
public class GpsAutoPanelTest {

    @Test
    public void savesTheCurrentFix() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.403119);
        fix.setLatitude(39.917149);
        fix.setAltitude(43.5);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);

        final double[] saved = new double[3];
        // the panel that MzGPSView opens for a GPS cell
        GpsAutoPanel panel = new GpsAutoPanel(activity, "位置", null);
        panel.setDecimalDigits(6);
        panel.setEditListener((x, y, h) -> {
            saved[0] = x;
            saved[1] = y;
            saved[2] = h;
            return false;
        });
        panel.show();
        panel.findViewById(R.id.tv_confirm_button_base_panel).performClick();

        assertEquals(116.403119, saved[0], 1e-9);
        assertEquals(39.917149, saved[1], 1e-9);
        assertEquals(43.5, saved[2], 1e-9);
    }
}
