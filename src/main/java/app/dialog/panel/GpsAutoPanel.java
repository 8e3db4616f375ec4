/*
 * Panel that, on save, reads the last GPS fix from LocationManager, shows its longitude and
 * latitude, and hands the coordinates to a GpsEditListener. It also acts as a FormHost:
 * startLocating asks a FormCallback to validate with this panel as host. When the window detaches,
 * that callback's onFormUpdated receives this panel. Its layout is inflated into the base content
 * frame after the base constructor has finished binding.
 */
package app.dialog.panel;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.form.FormCallback;
import app.form.FormHost;

import com.lorvetec.common.R;

import java.util.List;

public class GpsAutoPanel extends BasePanelDialog implements FormHost {

    private TextView satelliteCountView;
    private TextView satellitePrecisionView;
    private TextView elevationView;
    private TextView timeView;
    private TextView locationView;
    private TextView saveView;
    private TextView saveSridView;

    private FormCallback listener;
    private GpsEditListener editListener;

    private int satelliteThreshold;
    /**
     * Number of digits after the decimal point in the displayed coordinates; with 8 the format
     * becomes "%.8f , %.8f".
     */
    private int decimalDigits = 8;

    /**
     * Initialize GPS panel
     *
     * @param context
     * @param title
     */
    public GpsAutoPanel(@NonNull Context context, String title, FormCallback listener) {
        super(context);
        this.listener = listener;
        setTitleText(title);

        setConfirmText("保存");

        // Inflated into the base content frame after the base constructor bound it. bindContentViews
        // must come after so it can find the inflated views.
        setContentView(R.layout.panel_auto_get_gps_panel_layout);
        bindContentViews();

        satelliteThreshold = 8;
    }

    private void bindContentViews() {
        satelliteCountView = findViewById(R.id.tv_satellite_size_gps_panel);
        satellitePrecisionView = findViewById(R.id.tv_satellite_precision_gps_panel);
        elevationView = findViewById(R.id.tv_elevation_gps_panel);
        timeView = findViewById(R.id.tv_time_gps_panel);
        locationView = findViewById(R.id.tv_gps_location_gps_panel);
        saveView = findViewById(R.id.tv_save_location_gps_panel);
        saveSridView = findViewById(R.id.tv_save_location_srid_gps_panel);
    }

    /**
     * Replaces the listener given to the constructor, so the onFormUpdated call at detach goes to
     * this one. With a null listener it returns false without validating.
     */
    public boolean startLocating(String label, String key, FormCallback listener, List messages) {
        this.listener = listener;

        if (listener != null)
            return listener.validate(label, key, this, messages);
        else
            return false;
    }

    public void setSatelliteThreshold(int satelliteThreshold) {
        this.satelliteThreshold = satelliteThreshold;
    }

    @Override
    public void onDetachedFromWindow() {
        // Called before the base detach handling, and only when a listener is set.
        if (listener != null) listener.onFormUpdated(this);

        super.onDetachedFromWindow();
    }

    public void setEditListener(GpsEditListener editListener) {
        this.editListener = editListener;
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    /**
     * Saves the last GPS fix: the edit listener gets longitude, latitude and altitude, and the
     * panel closes unless it returns true. Without a fix the panel stays open.
     */
    @Override
    public void onConfirmClicked() {
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        // getLastKnownLocation throws SecurityException when location permission is missing; it is
        // caught here and treated the same as having no fix.
        try {
            fix = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (fix == null) {
            Toast.makeText(getContext(), "未获取到GPS定位。", Toast.LENGTH_SHORT).show();
            return;
        }
        // The format is built at runtime from decimalDigits; with 6 it shows text like "120.123456
        // , 30.123456", using the default locale's number format.
        locationView.setText(String.format("%." + decimalDigits + "f , %." + decimalDigits + "f",
                fix.getLongitude(), fix.getLatitude()));
        // Without an edit listener, the panel closes right after showing the coordinates.
        if (editListener == null || !editListener.onCoordinatesConfirmed(fix.getLongitude(),
                fix.getLatitude(), fix.getAltitude())) {
            dismiss();
        }
    }
}
