/*
 * Lets the user draw a polygon for a plot on a web map and stores its geometry, area and
 * perimeter. onCreate wires the map listener, compass and GNSS; onMapReady triggers initData,
 * which builds InitCollecterParams (unit, precision, centre, any stored geometry) and initialises
 * the map. Each drawn shape goes through saveResultAsync to saveResult on a pool thread, which
 * inserts or updates the PlotArea, then saveRecord copies the converted area onto the Plot and
 * posts an event. Location fixes and compass readings move the map's marker only once mapReady is
 * set.
 */
package com.example.lincebao.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lincebao.application.AppApplication;
import com.example.lincebao.bussBean.EventMessage;
import com.example.lincebao.bussBean.InitCollecterParams;
import com.example.lincebao.databinding.ActivityMapBinding;
import com.example.lincebao.map.WebMap;

import cache.LocationStore;

import dao.AreaDao;
import dao.PlotDao;

import db.DbHelper;

import entity.Plot;
import entity.PlotArea;

import event.EventBusHelper;

import gnss.LocationCallback;

import helper.Logger;
import helper.PreferenceHelper;

import java.util.UUID;

import sensor.OrientationListener;
import sensor.OrientationSensor;

import util.NumberUtils;
import util.PermissionUtils;
import util.TimeUtils;

import webmap.MapListener;

public class MapActivity extends BaseActivity {

    private WebMap webMap;

    ActivityMapBinding binding;
    /**
     * Geometry format requested from the map in initData.
     */
    private String formatWkt = "wkt";
    /**
     * Status strings handed to the map controller: location providers off, waiting for a fix, or
     * fix obtained.
     */
    private String statusDisabled = "disable";
    private String statusLocating = "locationing";
    private String statusSucceeded = "succeeded";

    private String plotId;
    /**
     * The stored drawing for plotId; null until initData finds one or saveResult creates one, and
     * whether it is null decides insert versus update.
     */
    private PlotArea plotRecord;
    /**
     * Set by onMapReady; every map-controller call from the location and orientation listeners is
     * skipped until then.
     */
    private boolean mapReady = false;
    /**
     * Becomes true only after saveResult has written a drawing; saveRecord returns early before
     * that, so leaving without drawing leaves the Plot unchanged.
     */
    private boolean saved = false;

    private LocationCallback locationListener = new LocationCallback() {

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {
            if (mapReady) {
                binding.webViewMap.getMapController().setStatus(statusLocating);
            }
        }

        @Override
        public void onProviderDisabled(String s) {
            if (mapReady) {
                binding.webViewMap.getMapController().setStatus(statusDisabled);
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            // The first non-null fix seen while the map is ready recentres the map; later fixes
            // only move the marker. A fix received before mapReady is still stored, so later fixes
            // then take the update branch. Coordinates go as {longitude, latitude} with the
            // current compass rotation.
            if (lastLocation == null && location != null && mapReady) {
                double[] center = {location.getLongitude(), location.getLatitude()};
                webMap.getMapController().centerOn(rotation, center);

                binding.webViewMap.getMapController().setStatus(statusSucceeded);
                lastLocation = location;
            } else {
                lastLocation = location;
                if (lastLocation != null && mapReady) {
                    double[] center = {location.getLongitude(), location.getLatitude()};
                    webMap.getMapController().updateLocation(rotation, center);

                    binding.webViewMap.getMapController().setStatus(statusSucceeded);
                }
            }

        }

        @Override
        public void onSatelliteUpdate(int gnssSatellitesCount, int gnssSatellitesUsedCount) {
        }

        @Override
        public void onTimeUpdate(long timeFromGps, String timeZone) {

        }

    };

    private OrientationSensor orientationSensor;
    private Location lastLocation;
    private long lastRotateTime;
    private int rotation;
    private final OrientationListener orientationListener = new OrientationListener() {

        @Override
        public void onOrientationChanged(float[] orientation) {
            if (webMap == null) {
                return;
            }

            // Compass updates are throttled to one map update per 200 ms, and lastRotateTime is
            // stamped only after an update is actually sent.
            if (System.currentTimeMillis() - lastRotateTime < 200) {
                return;
            }

            // Azimuth is folded into 0..360 before rounding, e.g. -30.4 becomes 329.6 and rounds
            // to 330; a change of 2 degrees or less from the last applied rotation is ignored.
            int angle = Math.round(orientation[0] < 0 ? orientation[0] + 360 : orientation[0]);
            if (angle != -1) {
                if (Math.abs(rotation - angle) > 2) {

                    rotation = angle;
                    // The map is updated on the UI thread using the position cached in
                    // LocationStore rather than lastLocation; nothing is sent while no longitude
                    // is cached.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String longitue = LocationStore.getInstance().getLongitude();
                            String latitude = LocationStore.getInstance().getLatitude();

                            if (TextUtils.isEmpty(longitue) || !mapReady) {
                                return;
                            }
                            double[] center = {NumberUtils.parseDouble(longitue), NumberUtils.parseDouble(latitude)};
                            webMap.getMapController().updateLocation(rotation, center);

                            lastRotateTime = System.currentTimeMillis();
                        }
                    });

                }
            }
        }
    };

    /**
     * Reads the mianJiDecimal setting, parsed with NumberUtils.parseInt, as the number of decimal
     * places for areas.
     */
    private int decimalPrecision()  //精度转换
    {
        String prec = AppApplication.getInstance().getDataManager().getString("mianJiDecimal");
        return NumberUtils.parseInt(prec);
    }

    /**
     * Takes the unit from the mianJiUnit intent extra, else from the stored setting, and maps the
     * Chinese names for square metres, mu and hectares to the map's tokens; any other value passes
     * through as is.
     */
    private String areaUnit() {
        String unit = getIntent().getStringExtra("mianJiUnit");

        if (TextUtils.isEmpty(unit)) {
            unit = AppApplication.getInstance().getDataManager().getString("mianJiUnit");
        }

        switch (unit) {
            case "平方米":
                return "meters";
            case "亩":
                return "mu";
            case "公顷":
                return "hectares";
        }

        return unit;
    }

    /**
     * If location services are off this opens system settings; otherwise it only warns with a
     * toast when coarse location permission is missing and does not request it.
     */
    private void checkLocationPermission() {
        if (!PermissionUtils.isLocationEnabled(this)) {
            openLocationSettings();

            return;
        }

        if (!PermissionUtils.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION, this)) {
            Toast.makeText(this, "获取GNSS权限失败", Toast.LENGTH_LONG).show();

            return;
        }
    }

    /**
     * Synchronized with saveRecord so pool-thread saves and the back or home path do not
     * interleave on plotRecord. The argument is the map's JSON, read for status, geometry, value,
     * formatValue and polygonPerimeter.
     */
    private synchronized void saveResult(String geometry) {
        JSONObject json = JSON.parseObject(geometry);

        String geoAction = json.getString("status");
        String geoWkt = json.getString("geometry");
        String areaTxt = json.getString("value");
        String areaUnit = json.getString("formatValue");
        String perimeterValue = json.getString("polygonPerimeter");

        // Insert when no PlotArea is known for this plot yet, otherwise update the one loaded in
        // initData or created by an earlier draw.
        int operType = 1; //1添加 ， 2 修改
        String date = TimeUtils.now();

        final AreaDao areaDao = DbHelper.getInstance().getAreaDao();
        if (plotRecord == null)
        {
            operType = 1;
        } else {
            operType = 2;
        }

        if (plotRecord == null) {
            plotRecord = new PlotArea();
            plotRecord.setUuid(UUID.randomUUID().toString());
            plotRecord.setPlotId(plotId);
            plotRecord.setCreateTime(date);
        }



        // A delete status, in any letter case, keeps the row but marks it deleted with empty
        // geometry and zero area and perimeter.
        if ("delete".equalsIgnoreCase(geoAction))  //删除标记
        {
            plotRecord.setDeleted("1");
            plotRecord.setUpdateTime(date);
            plotRecord.setSynced("1");
            plotRecord.setGeometry("");
            plotRecord.setArea(0);
            plotRecord.setPerimeter(0);
        } else {
            plotRecord.setDeleted("0");
            plotRecord.setUpdateTime(date);
            plotRecord.setSynced("1");
            plotRecord.setGeometry(geoWkt);
            plotRecord.setArea(NumberUtils.parseDouble(areaTxt));
            plotRecord.setPerimeter(NumberUtils.parseDouble(perimeterValue));
        }
        plotRecord.setUserId(LoginSet.userInfo.getUserID());


        long result;
        // The returned row id is stored on plotRecord, so the next draw updates this row and
        // saveRecord's event carries the id.
        if (operType == 1) {
            result = areaDao.insert(plotRecord);
            plotRecord.setId((int) result);
        } else {
            result = areaDao.update(plotRecord);
        }

        if (result != -1) {
            Logger.info("map图形保存成功!");
        }

        // Setting saved first lets saveRecord pass its guard.
        saved = true;
        saveRecord();
    }

    private void startLocation() {
        // Stopping first keeps the listener from being registered twice on the shared
        // LocationManagerHelper instance.
        stopLocation();

        //开始定位
        gps.LocationManagerHelper.getInstance(this.getApplicationContext()).start();

        gps.LocationManagerHelper.getInstance(this.getApplicationContext()).addListener(locationListener);
    }

    /**
     * Moves the database work off the UI thread so the map callback returns at once.
     */
    private void saveResultAsync(String geometry) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                saveResult(geometry);
            }
        });
    }

    private void stopLocation() {
        gps.LocationManagerHelper.getInstance(this.getApplicationContext()).removeListener(locationListener);
        gps.LocationManagerHelper.getInstance(this.getApplicationContext()).stop();
    }

    /**
     * Copies the drawn area onto the Plot named by the PLOT_ID extra: formatArea converts it, then
     * it is rounded to decimalPrecision places, and an empty result clears the area. The perimeter
     * field is written too only when the Plot's flag is empty or 1. The Plot is marked unsynced
     * with status 1, and EventMessage 1115 carrying the PlotArea id is posted.
     */
    private synchronized void saveRecord() {
        if (plotRecord == null || !saved) return;

        final PlotDao plotDao = DbHelper.getInstance().getPlotDao();
        plotId = getIntent().getStringExtra("PLOT_ID");
        Plot plotTmp = plotDao.getPlot(plotId);
        if (plotTmp == null) return;
        String flagTmp = plotTmp.getFlag();
        String areaStr = formatArea(plotRecord.getArea() + "", plotTmp);

        if (TextUtils.isEmpty(areaStr)) {
            plotTmp.setArea("");

            if (TextUtils.isEmpty(flagTmp) || "1".equalsIgnoreCase(flagTmp)) {
                plotTmp.setPerimeter("");
            }
        } else {
            double area = NumberUtils.parseDouble(areaStr);
            plotTmp.setArea(NumberUtils.format(area, decimalPrecision(),false));

            if (TextUtils.isEmpty(flagTmp) || "1".equalsIgnoreCase(flagTmp)) {
                plotTmp.setPerimeter(NumberUtils.format(area,decimalPrecision(),false));
            }
        }
        plotTmp.setSynced("0");
        plotTmp.setStatus("1");
        plotTmp.setUpdateTime(TimeUtils.now());

        plotDao.update(plotTmp);

        Logger.info("update  plotRecord--> plotRecordGragh");
        EventBusHelper.getInstance().post(new EventMessage(1115, plotRecord.getId() + ""));
    }

    /**
     * Runs from onMapReady. The shown status depends on whether location services are on and
     * whether a fix has arrived.
     */
    private void initData() {

        String longitude = LocationStore.getInstance().getLongitude();
        String latitude = LocationStore.getInstance().getLatitude();

        double[] center = {NumberUtils.parseDouble(longitude), NumberUtils.parseDouble(latitude)};

        if (PermissionUtils.isLocationEnabled(this)) {
            if (lastLocation == null) {
                binding.webViewMap.getMapController().setStatus(statusLocating);
            } else {
                binding.webViewMap.getMapController().setStatus(statusSucceeded);
            }


            if (!TextUtils.isEmpty(longitude)) {
                binding.webViewMap.getMapController().centerOn(0, center);
            }
        } else {

            binding.webViewMap.getMapController().setStatus(statusDisabled);
        }
        //小班基础记录设置
        InitCollecterParams params = new InitCollecterParams();
        params.setGeometryFormat(formatWkt);
        params.setUnit(areaUnit());
        params.setPrecision(decimalPrecision());

        // The cached position becomes the initial centre only when location is on and neither
        // coordinate is exactly 0.
        if (PermissionUtils.isLocationEnabled(this) && center[0] != 0 && center[1] != 0)  //定位开启 ，使用当前位置
        {
            params.setCenter(center);
        }

        params.setZoom(16);

        plotId = getIntent().getStringExtra("PLOT_ID");
        // With a plot id, the stored PlotArea is read off the UI thread so its geometry can be
        // preloaded, and map init then runs back on the UI thread. Setting plotRecord here is what
        // makes later saves update instead of insert.
        if (!TextUtils.isEmpty(plotId)) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    final AreaDao areaDao = DbHelper.getInstance().getAreaDao();
                    plotRecord = areaDao.getArea(plotId);
                    if (plotRecord != null) {
                        params.setGeometryStr(plotRecord.getGeometry());
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.webViewMap.getMapController().init(params);
                        }
                    });
                }
            });

        }else{
            binding.webViewMap.getMapController().init(params);
        }
    }

    private void initListener() {
        // The compass and GNSS start before the map is ready; their callbacks check mapReady
        // themselves.
        orientationSensor = new OrientationSensor(orientationListener);
        orientationSensor.register(this);
        startLocation();
    }

    private void initView() {
        webMap = binding.webViewMap;
        webMap.setListener(new MapListener() {
            @Override
            public void onDrawn(String geometry) {
                Logger.info("map绘制的图形：" + geometry);
                // Empty drawings are ignored and never reach the database.
                if (TextUtils.isEmpty(geometry)) return;

                saveResultAsync(geometry);
            }


            @Override
            public void onMapReady() {
                mapReady = true;
                initData();
            }

            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onPermissionRequest() {
                checkLocationPermission();
            }

            @Override
            public void onZoomChanged(int i) {

            }

            @Override
            public void onCenterChanged(double lat, double lon) {

            }
        });
    }

    /**
     * Opens the location settings with request code 1001, falling back to the general settings
     * screen if no activity handles the first action.
     */
    public void openLocationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivityForResult(intent, 1001);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                startActivityForResult(intent, 1001);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Treats area as square metres: mu multiplies by 0.0015 and hectares by 0.0001, so 1000
     * becomes about 1.5 mu or 0.1 ha; other units return it unchanged.
     */
    public String convertArea(String unit, String area) {
        switch (unit) {
            case "平方米":
                return area;
            case "亩":
                String result = (NumberUtils.parseDouble(area) * 0.0015) + "";
                return result;

            case "公顷":
                return (NumberUtils.parseDouble(area) * 0.0001) + "";
        }

        return area;
    }

    /**
     * The unit given to convertArea comes from the stored mianJiUnit setting unless the ACTION
     * preference is MODIFY and the Plot supplies a non-empty value.
     */
    public String formatArea(String areaStr, Plot entity) {
        String newUnit = "";
        if (PreferenceHelper.getInstance().getString("ACTION").equalsIgnoreCase("MODIFY")) {
            if (entity != null && !TextUtils.isEmpty(entity.getArea())) {
                newUnit = entity.getArea();
            }
        }

        if (TextUtils.isEmpty(newUnit)) {
            newUnit = AppApplication.getInstance().getDataManager().getString("mianJiUnit");
        }

        return convertArea(newUnit, areaStr);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The drawing is also written to the Plot on back navigation, as it is on the home button
        // below.
        saveRecord();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设置标题
        setTitle("地图");

        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the compass and the GNSS listener registered in initListener.
        if (orientationSensor != null) {
            orientationSensor.stop();
        }

        stopLocation();
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                saveRecord();
                break;
        }
        return super.handleMenuItem(item);
    }
}
