package app.keypad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.draderio.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.OnScreen;

/** Job 9: the GPS panel shows the live fix and the satellites and saves the fix into the field as longitude-latitude-altitude. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class GpsPanelFragmentTest {

    @Test
    public void savesTheCurrentFix() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final List<String> saved = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GpsPanelFragment panel = new GpsPanelFragment();
        panel.setListener(new PanelListener() {
            @Override public boolean onResult(String value, String msg) { saved.add(value); return false; }
            @Override public boolean onValueChanged(Panel p, String action, String value) { return true; }
            @Override public void resize(int width, int height) { }
            @Override public boolean confirmClose(Panel p, String value) { return false; }
            @Override public boolean canAdvance() { return false; }
            @Override public void next() { }
        });
        panel.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.1234567);
        fix.setLatitude(39.9);
        fix.setAltitude(43.456);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(locationManager).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 3, 30f, 45f, 90f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 28f, 30f, 200f, true, true, true, false, 0f, false, 0f)
                .build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("116.1234567", ((TextView) panel.getView().findViewById(R.id.long_curr)).getText().toString());
        assertEquals("2", ((TextView) panel.getView().findViewById(R.id.satellite_count)).getText().toString());
        OnScreen.tap(panel.getView().findViewById(R.id.btn_save_base_panel_fragment));
        assertEquals("116.1234567-39.9-43.46", saved.get(0));
    }
}
