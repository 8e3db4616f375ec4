/*
 * Shows a web-based map where the user draws or edits the polygon of one sub-compartment, then
 * stores the shape and its area in the local database. The web view's listener drives the flow:
 * once the page loads, initData sends the location state and collector settings, including any
 * stored geometry for the PLOT_ID extra. Each measure result is parsed on a worker thread,
 * inserted or updated in the geometry table, and copied as an area into the sub-compartment row.
 * Rotation sensor events and GPS fixes both push the user's position and bearing into the map,
 * sharing lastFwj, currentLocation, isWebLoadFinished and shouldRefreshCenter. Leaving by back or
 * the home button writes the area again.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.bean.InitCollecterParams;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentGraghDao;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentGragh;
import com.dradavo.mzsurvey.base.interfaces.GpsLocationCallback;
import com.dradavo.mzsurvey.base.manager.GPSLocationManager;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.map.IWebViewListen;
import com.dradavo.mzsurvey.base.map.WebMap;
import com.dradavo.mzsurvey.base.provider.GpsLocationProvider;
import com.dradavo.mzsurvey.base.sensor.ISensorProvider;
import com.dradavo.mzsurvey.base.sensor.SensorProviderA;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FormatUtil;
import com.dradavo.mzsurvey.base.utils.GpsUtils;
import com.dradavo.mzsurvey.databinding.ActivityMapNewBinding;

import java.util.UUID;

import app.util3.AppLogger;
import app.util3.DateFormatter;

public class MapActivity extends BaseActivity {

    private WebMap webview;
    /**
     * Sent to the collector as the geometry format, so stored GEOM strings are in this format.
     */
    private String geometryFormat = "wkt";
    /**
     * The geometry row being edited. It stays null until a stored row is found for PLOT_ID or the
     * first save creates one, and insertOrUpdateData uses that null check to choose insert or
     * update.
     */
    private SubCompartmentGragh plotRecordGragh;
    private String PLOT_ID;
    private SensorProviderA sensorProvider;
    /**
     * While false, neither sensor nor GPS updates move the map. It is cleared when an existing
     * plot is opened and set again when the page asks to enable location.
     */
    private boolean shouldRefreshCenter = true;
    /**
     * These three strings are the only location states passed to setLocationEnabled.
     */
    private String location_disable = "disable";
    private String location_locationing = "locationing";
    private String location_succeeded = "succeeded";
    private Location currentLocation;
    /**
     * Set by the page-load callback. Every map call from a sensor, GPS or provider event checks
     * it, so nothing reaches the map before its script is ready.
     */
    private boolean isWebLoadFinished = false;
    /**
     * Last bearing sent, in whole degrees 0 to 360. It is reused as the bearing for GPS position
     * updates.
     */
    private int lastFwj;
    /**
     * Only updated when a rotation is actually pushed to the map, so the 200 ms throttle starts
     * from the last real map update.
     */
    private long lastRefreshFWJTime;

    /**
     * Converts rotation sensor readings into map bearing updates, throttled by time and by angle.
     * The map call is posted to the UI thread because it touches the web view.
     */
    private final ISensorProvider.IGestureListen gestureListen = new ISensorProvider.IGestureListen() {
        @Override
        public void onSensorChanged(final float[] floats) {
            if (webview == null) {
                return;
            }
            if (!shouldRefreshCenter) {
                return;
            }
            //先计算时间差值，大于200毫秒才开始计算
            if (System.currentTimeMillis() - lastRefreshFWJTime < 200) {
                return;
            }

            final float fwj[] = floats;
            float azimuth = fwj[0];
            int fwjDegree;//方位角
            // Negative azimuths are shifted by 360, so -90.4 becomes 269.6 and rounds to 270.
            fwjDegree = Math.round((azimuth < 0) ? azimuth + 360 : azimuth); // 将方位角修正到0-360度之间
            if (fwjDegree == -1) {
                return;
            }
            //当方位角有一个正负2°的波动时才刷新定位，否则不刷新
            if (Math.abs(lastFwj - fwjDegree) > 2) {
                lastFwj = fwjDegree;
                MapActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //当获取到经纬度的时候才去主动触发地图旋转
                        String gpsx = GPSLocationManager.getInstance().getGpsx();
                        String gpsy = GPSLocationManager.getInstance().getGpsy();
                        // Only the longitude string is checked for emptiness; the pair is then
                        // sent as [x, y], meaning longitude before latitude.
                        if (!TextUtils.isEmpty(gpsx) && isWebLoadFinished) {

                            double doubleX = FormatUtil.convertStringToDouble(gpsx);
                            double doubleY = FormatUtil.convertStringToDouble(gpsy);
                            double point[] = {doubleX, doubleY};
                            webview.getMapController().updatePointCoordAndBearing(lastFwj, point);
                            lastRefreshFWJTime = System.currentTimeMillis();
                        }
                    }
                });
            }
        }
    };
    private ActivityMapNewBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        updatePlotRecordMianJi();
    }

    /**
     * Reads the configured decimal places for area values. The same value sets the collector
     * precision and the rounding of every area written to the sub-compartment.
     */
    private int getAreaDecimal() {
        return FormatUtil.convertStringToInt(ConfigParamSharedPre.getInstance().getString("mianJiDecimal"));
    }

    /**
     * The intent extra overrides the stored setting. The switch maps the three Chinese unit labels
     * to the collector's unit keys, and any other label is returned unchanged. The label must not
     * be null, because switching on a null String throws a NullPointerException.
     */
    private String getAreaUnit() {
        String mianjiDanwei = getIntent().getStringExtra("mianJiUnit");
        if (TextUtils.isEmpty(mianjiDanwei)) {
            mianjiDanwei = ConfigParamSharedPre.getInstance().getString("mianJiUnit");
        }
        String mianji_danwei = mianjiDanwei;
        switch (mianji_danwei) {
            case "平方米":
                mianji_danwei = "meters";
                break;
            case "公顷":
                mianji_danwei = "hectares";
                break;
            case "亩":
                mianji_danwei = "mu";
                break;
        }
        return mianji_danwei;
    }

    /**
     * 初始化部分数据
     */
    private void initData() {

        // The last known coordinates held by the GPS manager are read here. They are used both to
        // place the marker and as the initial centre.
        String gpsx = GPSLocationManager.getInstance().getGpsx();
        String gpsy = GPSLocationManager.getInstance().getGpsy();
        double doubleX = FormatUtil.convertStringToDouble(gpsx);
        double doubleY = FormatUtil.convertStringToDouble(gpsy);
        double point[] = {doubleX, doubleY};

        // Puts the map's location indicator in one of three states: disabled when GPS is off,
        // succeeded when a fix has already arrived through the callback, and locating otherwise.
        if (GpsUtils.gpsIsOpen(MapActivity.this)) {
            if (currentLocation == null) {
                binding.webViewMap.getMapController().setLocationEnabled(location_locationing);
            } else {
                binding.webViewMap.getMapController().setLocationEnabled(location_succeeded);
            }

            if (!TextUtils.isEmpty(gpsx)) {
                binding.webViewMap.getMapController().locationByPointCoordAndBearing(0, point);
            }

        } else {
            binding.webViewMap.getMapController().setLocationEnabled(location_disable);
        }

        InitCollecterParams initCollecterParams = new InitCollecterParams();
        //默认wkt
        initCollecterParams.setGeometryFormat(geometryFormat);
        initCollecterParams.setUnit(getAreaUnit());
        initCollecterParams.setPrecision(getAreaDecimal());
        if (GpsUtils.gpsIsOpen(MapActivity.this)) {
            // The centre is only set when both coordinates are non-zero, so parsed empty strings
            // do not centre the map on 0,0.
            if (point[0] != 0 && point[1] != 0) {
                initCollecterParams.setCenter(point);
            }
        }
        initCollecterParams.setZoom(16);

        PLOT_ID = getIntent().getStringExtra("PLOT_ID");
        // Opening an existing plot stops the map from following GPS so the stored shape stays in
        // view. Its geometry, if one is stored, is handed to the collector for editing.
        if (!TextUtils.isEmpty(PLOT_ID)) {
            //禁止跟随GPS
            shouldRefreshCenter = false;
            plotRecordGragh = DBManager.getInstance().getSubCompartmentGraghDao().getSubCompartmentGeomByPlotID(PLOT_ID);
            if (plotRecordGragh != null) {
                initCollecterParams.setGeometryStr(plotRecordGragh.getGEOM());
            }
            // This branch posts initCollecter to the UI thread after the database read, while the
            // new-plot branch calls it directly from the page-load callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.webViewMap.getMapController().initCollecter(initCollecterParams);
                }
            });
        } else {
            binding.webViewMap.getMapController().initCollecter(initCollecterParams);
        }
    }

    /**
     * Called when the page asks to enable location. It sends the user to the system settings if
     * GPS is off and shows a toast if coarse location permission is missing. It registers no
     * listener itself.
     */
    private void initGps() {
        //检查是否开始了GPS
        if (!GpsUtils.gpsIsOpen(MapActivity.this)) {
            openGPS();
            return;
        }
        if (!GpsUtils.selfPermissionGranted("android.permission.ACCESS_COARSE_LOCATION", MapActivity.this)) {
            Toast.makeText(MapActivity.this, "获取GNSS权限失败", Toast.LENGTH_LONG).show();
            return;
        }
    }

    /**
     * The rotation sensor is started before the permission check, so bearing updates run even when
     * location permission is missing and GPS is never registered.
     */
    private void initListener() {
        //注册旋转监听
        sensorProvider = new SensorProviderA(gestureListen);
        sensorProvider.start(MapActivity.this);
        if (!GpsUtils.selfPermissionGranted("android.permission.ACCESS_COARSE_LOCATION", context)) {
            Toast.makeText(context, "获取GNSS权限失败,请前往设置界面开启定位权限", Toast.LENGTH_LONG).show();
            return;
        }
        registerGPS();
    }

    /**
     * Must run before initListener, because the sensor callback returns early while webview is
     * still null.
     */
    private void initView() {
        webview = binding.webViewMap;
        webview.addWebViewListen(new IWebViewListen() {
            @Override
            public void onWebLoadFinish() {
                isWebLoadFinished = true;
                initData();
            }

            @Override
            public void ebableLocation() {
                shouldRefreshCenter = true;
                initGps();
            }

            // The page returns its measurement as a JSON string under this name. Empty results are
            // dropped, and all others are saved off the main thread.
            @Override
            public void listenerMeasureResult(String imgBase64) {
                AppLogger.logInfo("map绘制的图形：" + imgBase64);
                if (TextUtils.isEmpty(imgBase64)) {
                    return;
                }
                saveData(imgBase64);
            }

            @Override
            public void closePage() {
                finish();
            }

            @Override
            public void onZoomChange(int level) {

            }

            @Override
            public void onMapCenterChange(double x, double y) {

            }
        });
    }

    /**
     * Runs the database write on AsyncTask's shared thread pool so the UI thread is not blocked.
     */
    private void saveData(final String imgBase64) {
        //保存到本地
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                insertOrUpdateData(imgBase64);
            }
        });
    }

    /**
     * Synchronized with updatePlotRecordMianJi, because the worker thread here and the back or
     * home handlers on the main thread both read and modify plotRecordGragh and the
     * sub-compartment row.
     */
    private synchronized void insertOrUpdateData(String imgBase64) {
        JSONObject jsonObject = JSON.parseObject(imgBase64);
        String status = jsonObject.getString("status");
        String geom = jsonObject.getString("geometry");
        String area = jsonObject.getString("value");
        String formatValue = jsonObject.getString("formatValue");
        String perimeter = jsonObject.getString("polygonPerimeter");
        SubCompartmentGraghDao subCompartmentGraghDao = DBManager.getInstance().getSubCompartmentGraghDao();
        boolean isAdd = false;
        String date = DateFormatter.getNowTimestamp();
        // The first save for a plot without a stored shape creates a row with a random UUID key,
        // linked to PLOT_ID. Later saves in the same screen reuse that object and therefore update
        // the row.
        if (plotRecordGragh == null) {
            isAdd = true;
            plotRecordGragh = new SubCompartmentGragh();
            String MZGUID = UUID.randomUUID().toString();
            plotRecordGragh.setMZGUID(MZGUID);
            plotRecordGragh.setSUBCOMPARTMENT_ID(PLOT_ID);
            plotRecordGragh.setCREATE_TIME(date);
        }

        //删除
        if ("delete".equalsIgnoreCase(status)) {
            plotRecordGragh.setIS_DELETED("1");
            plotRecordGragh.setUPDATE_TIME(date);
            plotRecordGragh.setIS_MODIFIED("1");

            plotRecordGragh.setGEOM("");
            plotRecordGragh.setGEOM_AREA(0.0);
            plotRecordGragh.setGEOM_LENGTH(0.0);
        } else {
            plotRecordGragh.setIS_DELETED("0");
            plotRecordGragh.setUPDATE_TIME(date);
            plotRecordGragh.setIS_MODIFIED("1");

            plotRecordGragh.setGEOM(geom);
            plotRecordGragh.setGEOM_AREA(FormatUtil.convertStringToDouble(area));
            plotRecordGragh.setGEOM_LENGTH(FormatUtil.convertStringToDouble(perimeter));

        }
        // The user id must be numeric text, otherwise Integer.parseInt throws and nothing is
        // saved.
        plotRecordGragh.setUSER_ID(Integer.parseInt(MzSurveyInitManager.INSTANCE.getUserId()));

        long id = -1;
        if (isAdd) {
            id = subCompartmentGraghDao.insert(plotRecordGragh);
        } else {
            id = subCompartmentGraghDao.update(plotRecordGragh);
        }
        if (id != -1) {
            //保存成功
            AppLogger.logInfo("map图形保存成功!");
        }
        // Marks that a shape was saved in this screen, so the later back or home handling only
        // rewrites the sub-compartment area after an actual save.
        isUpdatePlotRecordGraghArea = true;
        //更新小班面积
        updatePlotRecordMianJi();
    }

    private boolean isUpdatePlotRecordGraghArea = false;

    /**
     * 更新小班面积
     */
    private synchronized void updatePlotRecordMianJi() {
        if (plotRecordGragh != null && isUpdatePlotRecordGraghArea) {
            SubCompartmentDao subCompartmentDao = DBManager.getInstance().getSubCompartmentDao();
            PLOT_ID = getIntent().getStringExtra("PLOT_ID");
            SubCompartment subCompartment = subCompartmentDao.getSubCompartmentByID(PLOT_ID);
            if (subCompartment == null) {
                return;
            }

            String surveyType = subCompartment.getSUVEY_TPYE();

            // The stored double is turned back into text, for example 1500.0 becomes "1500.0",
            // because parseGeoArea works on strings.
            String mianjiDanwei = "" + plotRecordGragh.getGEOM_AREA();
            String ploygonArea = parseGeoArea(mianjiDanwei, subCompartment);

            if (TextUtils.isEmpty(ploygonArea)) {
                subCompartment.setPLOYGON_AREA("");
            } else {
                double area = FormatUtil.convertStringToDouble(ploygonArea);
                //更新地块面积
                double totalArea = FormatUtil.convertStringToDouble(subCompartment.getTOTAL_AREA());
                if (totalArea == 0) {
                    subCompartment.setTOTAL_AREA(FormatUtil.doubleToString(area, getAreaDecimal(), false));
                    if (TextUtils.isEmpty(surveyType) || "1".equalsIgnoreCase(surveyType)) {
                        subCompartment.setSUVEY_AREA(FormatUtil.doubleToString(area, getAreaDecimal(), false));
                    }
                }
                subCompartment.setPLOYGON_AREA(FormatUtil.doubleToString(area, getAreaDecimal(), false));
            }
            subCompartment.setIS_DELETED("0");
            subCompartment.setIS_MODIFIED("1");
            subCompartment.setUPDATE_TIME(DateFormatter.getNowTimestamp());

            subCompartmentDao.update(subCompartment);
            AppLogger.logInfo("update  plotRecord--> plotRecordGragh");
        }
    }

    /**
     * Chooses the unit from the row's AREA_UNIT, falling back to the configured unit when it is
     * empty.
     */
    public String parseGeoArea(String area, SubCompartment subCompartment) {
        String mianjiDanwei_sjjc = "";
        if (subCompartment != null && !TextUtils.isEmpty(subCompartment.getAREA_UNIT())) {
            mianjiDanwei_sjjc = subCompartment.getAREA_UNIT();
        }
        if (TextUtils.isEmpty(mianjiDanwei_sjjc)) {
            mianjiDanwei_sjjc = ConfigParamSharedPre.getInstance().getString("mianJiUnit");
        }
        return parseGeoArea(mianjiDanwei_sjjc, area);
    }

    /**
     * Hectare values are the input multiplied by 0.0001 and mu values the input multiplied by
     * 0.0015, so "10000" in hectares gives about 1.0. Any other unit returns the text unchanged. A
     * null unit throws from the switch.
     */
    public String parseGeoArea(String mianjiDanwei_sjjc, String area) {
        switch (mianjiDanwei_sjjc) {
            case "公顷":
                area = "" + FormatUtil.convertStringToDouble(area) * 0.0001;
                break;
            case "亩":
                area = "" + FormatUtil.convertStringToDouble(area) * 0.0015;
                break;
        }

        return area;
    }

    /**
     * Unregistering first keeps the callback from being registered twice on the shared provider.
     */
    private void registerGPS() {
        //重新注册程序
        unRegisterGPS();
        GpsLocationProvider.getInstance(getApplicationContext()).initProvider();
        GpsLocationProvider.getInstance(getApplicationContext()).registerCallBack(callback);
    }

    /**
     * The provider is obtained through the application context, and closing it here also stops GPS
     * for any other user of that instance.
     */
    private void unRegisterGPS() {
        GpsLocationProvider.getInstance(getApplicationContext()).unRegisterCallBack(callback);
        GpsLocationProvider.getInstance(getApplicationContext()).closeGPS();
    }

    /**
     * Moves the map marker on each fix while following is on. The first fix relocates the map to
     * the point and later fixes only update the point. currentLocation is stored even before the
     * page loads, so a fix that arrives early is never used for the first-fix relocation.
     */
    private GpsLocationCallback callback = new GpsLocationCallback() {

        @Override
        public void locationChanged(Location location) {
            if (!shouldRefreshCenter) {
                return;
            }
            if (currentLocation == null && location != null) {

                if (isWebLoadFinished) {
                    double doubleX = location.getLongitude();
                    double doubleY = location.getLatitude();
                    double point[] = {doubleX, doubleY};
                    webview.getMapController().locationByPointCoordAndBearing(lastFwj, point);
                    binding.webViewMap.getMapController().setLocationEnabled(location_succeeded);
                }

                currentLocation = location;

            } else {

                currentLocation = location;
                if (currentLocation != null && isWebLoadFinished) {
                    double doubleX = location.getLongitude();
                    double doubleY = location.getLatitude();
                    double point[] = {doubleX, doubleY};
                    webview.getMapController().updatePointCoordAndBearing(lastFwj, point);
                    binding.webViewMap.getMapController().setLocationEnabled(location_succeeded);
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            // Provider enable and disable events only change the indicator state, and only after
            // the page has loaded.
            if (isWebLoadFinished) {
                binding.webViewMap.getMapController().setLocationEnabled(location_locationing);
            }

        }

        @Override
        public void onProviderDisabled(String provider) {
            if (isWebLoadFinished) {
                binding.webViewMap.getMapController().setLocationEnabled(location_disable);
            }
        }

        @Override
        public void gpsStatusChanged(int event, int signalCount) {
        }

        @Override
        public void gpsStatusNmeaChanged(long timestamp,
                                         String nmea) {
        }

    };

    @Override
    public boolean onClickMenuItem(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The area is written before the base class handles the home item, because the base
            // class may close the screen.
            updatePlotRecordMianJi();
        }
        return super.onClickMenuItem(item);
    }

    /**
     * 打开GPS开关 启动GPS
     */
    public void openGPS() {
        Intent GPSIntent = new Intent();
        GPSIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        GPSIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivityForResult(GPSIntent, GpsUtils.GPS_REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            GPSIntent.setAction(Settings.ACTION_SETTINGS);
            try {
                startActivityForResult(GPSIntent, GpsUtils.GPS_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sensorProvider != null) {
            sensorProvider.close();
        }
        // Stops both the sensor and the GPS callback so neither keeps calling into this screen
        // after it is destroyed.
        unRegisterGPS();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        //显示返回键
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toolbar's own title is blanked and this centred TextView shows the title instead.
        TextView mText = (TextView) binding.toolbar.findViewById(R.id.tv_title);
        Toolbar.LayoutParams lp = (Toolbar.LayoutParams) mText.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        mText.setText("地图");

        initView();

        initListener();

    }
}
