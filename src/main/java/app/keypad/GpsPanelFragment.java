/*
 * Shows live GPS fixes and, optionally, a running average of them, and saves the chosen
 * coordinates. buildContent inflates the layout, starts location and GNSS updates, binds the
 * average checkbox, finds the views and restores the shared average mode, in that order. Each fix
 * goes through onLocationChanged to updateAll, which refreshes the current values and, with the
 * checkbox checked, adds a sample and recomputes the averages. save reads the coordinates back
 * from the shown text and either submits them to the listener as one string or writes them into
 * ActionRegistry. Closing or destroying the panel clears the samples and stops the updates.
 */
package app.keypad;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.draderio.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.action.ActionQuery;
import data.ActionRegistry;
import app.action.CellValueResult;
import app.callback2.DebouncedCheckedChangeListener;
import app.util3.AppLogger;
import app.util3.TimeUtils2;

public class GpsPanelFragment extends BasePanelFragment implements LocationListener, GpsStatus.Listener {

    /**
     * When this is null, save reports through submitValue. Otherwise save writes the coordinates
     * into ActionRegistry.
     */
    private ActionQuery query;
    /**
     * Null until the first fix arrives. save and updateAll check it before reading a position.
     */
    private Location lastLocation;
    private LocationManager locationManager;
    private CheckBox averageCheckBox;
    private LinearLayout averageLayout;
    /**
     * Grows together with the three sample lists in addSample, and is reset with them in
     * clearSamples, so it equals each list's size.
     */
    private int sampleCount = 0;
    private List<Double> longSamples = new ArrayList<Double>();
    private List<Double> latSamples = new ArrayList<Double>();
    private List<Double> altSamples = new ArrayList<Double>();
    private Context context;
    /**
     * Formats latitude and longitude with up to 7 decimals and altitude with up to 2. Trailing
     * zeros are dropped, for example 12.50 becomes "12.5".
     */
    DecimalFormat currentAvgFormat = new DecimalFormat("##.#######");
    DecimalFormat altFormat = new DecimalFormat("##.##");

    private TextView longView;
    private TextView latView;
    private TextView projXView;
    private TextView projYView;
    private TextView altView;
    private TextView projectionView;
    private TextView avgLongView;
    private TextView avgLatView;
    private TextView avgProjXView;
    private TextView avgProjYView;
    private TextView avgAltView;
    private TextView avgProjectionView;
    private TextView avgCountView;
    private TextView timeView;
    private TextView accuracyView;
    private TextView satelliteView;

    /**
     * Reads lastLocation, so it is only called after updateAll has checked that a fix exists.
     */
    private void addSample() {
        sampleCount++;
        longSamples.add(lastLocation.getLongitude());
        latSamples.add(lastLocation.getLatitude());
        altSamples.add(lastLocation.getAltitude());
    }

    private void clearSamples() {
        sampleCount = 0;
        if (longSamples != null) {
            longSamples.clear();
        }
        if (latSamples != null) {
            latSamples.clear();
        }
        if (altSamples != null) {
            altSamples.clear();
        }
    }

    /**
     * Used on every exit path: close, save and destroy.
     */
    private void reset() {
        clearSamples();
        stopLocationUpdates();
    }

    /**
     * Returns 0 when either operand is 0, so a zero sum or zero count never reaches the division.
     */
    private double safeDivide(double a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return a / b;
    }

    /**
     * Sums the list and divides by sampleCount. For example, longitudes 120.0 and 120.2 with a
     * count of 2 give 120.1.
     */
    private double average(List<Double> values) {
        int size = values.size();
        if (size == 0) {
            return 0;
        }

        double add = 0;
        for (Double value : values) {
            add += value;
        }

        return safeDivide(add, sampleCount);
    }

    /**
     * Applies the shared flag to the checkbox and the layout, so a new panel opens in the mode the
     * last panel left. It needs the views from initView.
     */
    private void restoreAverageMode() {
        AverageModeConfig config = AverageModeConfig.getInstance();
        boolean isAverage = config.isAverage();
        averageCheckBox.setChecked(isAverage);
        toggleAverageLayout(isAverage);
    }

    /**
     * Returns silently unless fine location permission is granted. A minimum time and
     * distance of 0 deliver every GPS fix. Both listeners registered here are removed in
     * stopLocationUpdates.
     */
    private void startLocationUpdates() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            // GpsStatus listeners are refused from Android 12 on; satellites come from GnssStatus.
            locationManager.registerGnssStatusCallback(gnssCallback, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * Returns null when the platform throws SecurityException for missing permission.
     */
    public GpsStatus getGpsStatus() {
        GpsStatus s = null;
        try {
            s = locationManager.getGpsStatus(null);
        } catch (SecurityException e) {
        }

        return s;
    }

    /**
     * Updates the satellite count shown on screen, delivered on the main looper as registered in
     * startLocationUpdates.
     */
    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            satelliteView.setText(status.getSatelliteCount() + "");
        }
    };

    @Override
    public void onGpsStatusChanged(int event) {
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            GpsStatus gpsStatus = getGpsStatus();
            int satelliteCount = 0;
            int maxCount = 0;
            if (gpsStatus != null) {
                Iterable<GpsSatellite> allSatellites = gpsStatus.getSatellites();
                for (Object satellite : allSatellites) {
                    satelliteCount++;
                }
                maxCount = gpsStatus.getMaxSatellites();
                satelliteCount = Math.min(maxCount, satelliteCount);
            }
            satelliteView.setText(satelliteCount + "");
        }
    }

    public void setCoordinates(double longValue, double latValue, TextView tvValue, TextView tvLatidue) {
        String longString = currentAvgFormat.format(longValue);
        String latString = currentAvgFormat.format(latValue);
        tvValue.setText(longString);
        tvLatidue.setText(latString);
    }

    /**
     * Sets both labels to the same fixed WGS84 longitude and latitude text.
     */
    private void showProjectionLabel(double longitude) {
        projectionView.setText("WGS84坐标系 经纬度");
        avgProjectionView.setText("WGS84坐标系 经纬度");
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        AppLogger.logTrace("时间:" + sdf.format(System.currentTimeMillis()) + " " + "gps面板经纬度:" + location.getLongitude() + "," + location.getLatitude());
        updateAll();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Makes the save button and the checkbox visible. Toggling the box switches the average layout
     * and stores the choice in AverageModeConfig, which save reads later.
     */
    private void initAverageCheckBox() {
        rootView.findViewById(R.id.btn_save_base_panel_fragment).setVisibility(View.VISIBLE);
        averageCheckBox = (CheckBox) rootView.findViewById(R.id.cb_choice_model);
        averageCheckBox.setVisibility(View.VISIBLE);
        averageCheckBox.setText("使用均值");
        averageCheckBox.setOnCheckedChangeListener(new DebouncedCheckedChangeListener() {
            @Override
            public void onCheckedChanged_try(CompoundButton buttonView, boolean isChecked) {
                toggleAverageLayout(isChecked);
                // 更新全局的均值状态
                AverageModeConfig.getInstance().setAverage(isChecked);
            }
        });
    }

    /**
     * Unchecking discards all samples and puts the placeholder text back in every average field.
     * save checks for that placeholder, so it will not accept an average until new samples arrive.
     */
    private void toggleAverageLayout(boolean isChecked) {
        if (isChecked) {
            averageLayout.setVisibility(View.VISIBLE);
        } else {
            clearSamples();
            averageLayout.setVisibility(View.GONE);

            avgLongView.setText(getResources().getString(R.string.txt_is_getting));
            avgLatView.setText(getResources().getString(R.string.txt_is_getting));
            avgProjXView.setText(getResources().getString(R.string.txt_is_getting));
            avgProjYView.setText(getResources().getString(R.string.txt_is_getting));
            avgAltView.setText(getResources().getString(R.string.txt_is_getting));
            avgCountView.setText(getResources().getString(R.string.txt_is_getting));
        }
    }

    /**
     * Drops any stored entry for the key, then builds a result with an empty value, fills in the
     * GPS coordinates, and saves and captures it in ActionRegistry.
     */
    private void submitQuery(ActionQuery query, String longitude, String latitude, String altitude) {
        String key = query.getKey();
        ActionRegistry.getInstance().discard(key);
        CellValueResult result = new CellValueResult(key, query.getDictionary(), query.getRow(), query.getCol(),
                query.getField(), "");
        CellValueResult.applyGps(result, longitude, latitude, altitude);
        ActionRegistry.getInstance().save(result);
        ActionRegistry.getInstance().capture(result);
    }

    /**
     * The projection X and Y fields are filled with the same formatted longitude and latitude
     * through setCoordinates.
     */
    private void updateCurrent() {

        longView.setText(currentAvgFormat.format(lastLocation.getLongitude()));
        latView.setText(currentAvgFormat.format(lastLocation.getLatitude()));
        altView.setText(altFormat.format(lastLocation.getAltitude()));

        setCoordinates(lastLocation.getLongitude(), lastLocation.getLatitude(), projXView, projYView);

        String currentAvgTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(
                TimeUtils2.adjustToNearestDay(lastLocation.getTime())));
        timeView.setText(currentAvgTime);
        accuracyView.setText(lastLocation.getAccuracy() + "");
    }

    /**
     * Each fix adds one sample only while the checkbox is checked. With 3 samples the count field
     * shows "3".
     */
    private void updateAverage() {
        boolean isAverage = averageCheckBox.isChecked();
        if (!isAverage) {
            return;
        }
        addSample();

        double longAverage = average(longSamples);
        double latAverage = average(latSamples);
        double altAverage = average(altSamples);

        avgLongView.setText(currentAvgFormat.format(longAverage));
        avgLatView.setText(currentAvgFormat.format(latAverage));
        avgAltView.setText(altFormat.format(altAverage));
        avgCountView.setText(sampleCount + "");

        setCoordinates(longAverage, latAverage, avgProjXView, avgProjYView);
    }

    /**
     * Only rewrites the label while it still shows the placeholder text.
     */
    private void refreshLabel() {
        if (projectionView.getText().toString().equals(getResources().getString(R.string.txt_is_getting))) {
            showProjectionLabel(lastLocation.getLongitude());
        }
    }

    /**
     * Without a fix it shows a short "no GNSS signal" toast and leaves the views unchanged.
     */
    private void updateAll() {
        if (lastLocation == null) {
            Toast.makeText(context, "未获取到GNSS信号！", Toast.LENGTH_SHORT).show();
            return;
        }
        updateCurrent();
        updateAverage();
        refreshLabel();
    }

    /**
     * Removes both the location listener and the GNSS callback. It is safe to call before updates
     * start, because the manager is null then.
     */
    private void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.unregisterGnssStatusCallback(gnssCallback);
        }
    }

    /**
     * Must run after initView, because restoring the mode touches the average views.
     */
    private void initData() {
        restoreAverageMode();
        showProjectionLabel(0);
    }

    private void initView() {
        longView = (TextView) rootView.findViewById(R.id.long_curr);
        latView = (TextView) rootView.findViewById(R.id.lati_curr);
        projXView = (TextView) rootView.findViewById(R.id.projX_curr);
        projYView = (TextView) rootView.findViewById(R.id.projY_curr);
        altView = (TextView) rootView.findViewById(R.id.alti_curr);
        projectionView = (TextView) rootView.findViewById(R.id.projection_coordinate_system_curr);
        averageLayout = (LinearLayout) rootView.findViewById(R.id.avg_select_ll);
        avgLongView = (TextView) rootView.findViewById(R.id.long_avg_coordinate);
        avgLatView = (TextView) rootView.findViewById(R.id.lati_avg_coordinate);
        avgProjXView = (TextView) rootView.findViewById(R.id.projX_curr_avg);
        avgProjYView = (TextView) rootView.findViewById(R.id.projY_curr_avg);
        avgAltView = (TextView) rootView.findViewById(R.id.haiba_avg);
        avgProjectionView = (TextView) rootView.findViewById(R.id.projection_coordinate_system_avg_tv);
        avgCountView = (TextView) rootView.findViewById(R.id.count_avg);
        satelliteView = (TextView) rootView.findViewById(R.id.satellite_count);
        accuracyView = (TextView) rootView.findViewById(R.id.gps_accuracy);
        timeView = (TextView) rootView.findViewById(R.id.gps_get_time);
    }

    @Override
    void buildContent(ViewGroup rootView) {
        inflateContent(R.layout.layout_gps_panel_base);
        context = getContext();
        startLocationUpdates();
        initAverageCheckBox();
        initView();
        initData();
    }

    @Override
    public void onDestroy_try() {
        super.onDestroy_try();
        reset();
        PanelManager.clearGpsPanel();
    }

    public void finishPanel() {
        reset();
        dismiss();
    }

    @Override
    public boolean close() {
        finishPanel();
        return true;
    }

    @Override
    public void save() {
        if (lastLocation == null) {
            Toast.makeText(getContext(), "未定位成功，无法获取当前坐标", Toast.LENGTH_SHORT).show();
            finishPanel();
            return;
        }

        boolean isAverage = AverageModeConfig.getInstance().isAverage();
        String longitude, latitude, altitude;
        if (isAverage) {
            longitude = avgProjXView.getText().toString();
            latitude = avgProjYView.getText().toString();
            altitude = avgAltView.getText().toString();

            String gettingText = getResources().getString(R.string.txt_is_getting);
            if (longitude.equals(gettingText)
                    || longitude.equals(gettingText) || altitude.equals(gettingText)) {
                Toast.makeText(getContext(), "均值未定位成功，无法获取当前坐标", Toast.LENGTH_SHORT).show();
                finishPanel();
                return;
            }

            longitude = TextUtils.isEmpty(longitude) ? "0" : longitude;
            latitude = TextUtils.isEmpty(latitude) ? "0" : latitude;
            altitude = TextUtils.isEmpty(altitude) ? "0" : altitude;
        } else {
            longitude = projXView.getText().toString();
            latitude = projYView.getText().toString();
            altitude = altView.getText().toString();

            String gettingText = getResources().getString(R.string.txt_is_getting);
            if (longitude.equals(gettingText)
                    || latitude.equals(gettingText) || altitude.equals(gettingText)) {
                Toast.makeText(getContext(), "未定位成功，无法获取当前坐标", Toast.LENGTH_SHORT).show();
                finishPanel();
                return;
            }

            longitude = TextUtils.isEmpty(longitude) ? "0" : longitude;
            latitude = TextUtils.isEmpty(latitude) ? "0" : latitude;
            altitude = TextUtils.isEmpty(altitude) ? "0" : altitude;
        }

        if (query == null) {
            String value = longitude + "-" + latitude + "-" + altitude;
            submitValue(value, value);
        } else {
            submitQuery(query, longitude, latitude, altitude);
        }

        finishPanel();
    }
}
