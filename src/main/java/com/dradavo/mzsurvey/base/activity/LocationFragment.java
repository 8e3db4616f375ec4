/*
 * Fragment that gets a position fix, turns it into province and county codes, and lists the area
 * volume models for that province in a searchable list. On view creation it checks that GPS is
 * open and location permission is granted, then registers a callback with GpsLocationProvider. The
 * first fix is stored in GPSLocationManager and passed to requestZQCode, whose result goes through
 * updateWorkProvince into showLocationLayout. That method records locationStatus, which later
 * gates filterModel. volModels, locationName and locationStatus are the state shared along this
 * path, and the default selection comes from the stored "zqCode" and "m_id" values.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao;
import com.dradavo.mzsurvey.base.db.entity.StumpModel;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.interfaces.GpsLocationCallback;
import com.dradavo.mzsurvey.base.manager.GPSLocationManager;
import com.dradavo.mzsurvey.base.presenter.LocationPresenter;
import com.dradavo.mzsurvey.base.provider.GpsLocationProvider;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.GpsUtils;
import com.dradavo.mzsurvey.base.utils.NetworkUtils;
import com.dradavo.mzsurvey.base.utils.Utils;
import com.dradavo.mzsurvey.base.view.LinearDividerItemDecoration;
import com.dradavo.mzsurvey.databinding.FragmentLocationBinding;
import com.calvira.dradavo.base.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

import app.callback2.DebouncedViewClickListener;

import app.util3.AppLogger;

import dialog.DialogUtils;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

public class LocationFragment extends BaseFragment2 {

    /**
     * Status values kept in locationStatus: showLocationLayout picks its layout from them, and
     * filterModel refuses to filter unless the status is LOCATION_SUCCESS_AND_CONFIG_AREA_MODEL.
     */
    public static final int LOCATION_FAILURE = -1; // 当前位置定位失败
    public static final int LOCATION_SUCCESS_NOT_CONFIG_AREA_MODEL = 0; // 当前区域模型未配置
    public static final int LOCATION_SUCCESS_AND_CONFIG_AREA_MODEL = 1; // 当前区域模型已配置
    private FragmentLocationBinding binding;
    private ModelAdapter modelAdapter;
    private int locationStatus = LOCATION_FAILURE;
    /**
     * Only the first non-null fix triggers the code lookup; nothing sets this back to true, so
     * later lookups come only from tapping tvLocation.
     */
    private boolean isFirstRequestLocation = true; // 首次请求定位时标志
    /**
     * Held as Object lists because the adapter takes Object data; filterModel and
     * getDefaultSelectPos cast the elements back to VolModle through a raw ArrayList.
     */
    private ArrayList<Object> volModels = new ArrayList<>();
    private ArrayList<Object> filterVolModels = new ArrayList<>();
    private String locationName = "";

    @Override
    public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocationBinding.inflate(getLayoutInflater());
        initView();
        initGps(); // 启动定位
        initListener();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView_try() throws Exception {
        super.onDestroyView_try();
        unRegisterGPS();
    }

    private void initView() {
        binding.modelSearchView.setQueryHint("搜索模型");
        binding.rvModelList.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearDividerItemDecoration linearDividerItemDecoration = new LinearDividerItemDecoration(getActivity(), 1);
        linearDividerItemDecoration.setDrawable(getResources().getColor(R.color.white), 10);
        binding.rvModelList.addItemDecoration(linearDividerItemDecoration);
        modelAdapter = new ModelAdapter(getActivity());
        binding.rvModelList.setAdapter(modelAdapter);
    }

    public static LocationFragment newInstance() {
        Bundle args = new Bundle();
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns without registering when GPS is off or coarse location permission is missing; in
     * both cases locationStatus stays LOCATION_FAILURE, so filterModel only shows the "relocate"
     * message.
     */
    private void initGps() {
        if (!GpsUtils.gpsIsOpen(getActivity())) {
            return;
        }

        if (!GpsUtils.selfPermissionGranted("android.permission.ACCESS_COARSE_LOCATION", getActivity())) {
            Toast.makeText(getActivity(), "获取GNSS权限失败,请前往设置界面开启定位权限", Toast.LENGTH_LONG).show();
            return;
        }
        registerGPS();
    }

    private void registerGPS() {
        // Unregistering first keeps gpsLocationCallback from being registered twice when this runs
        // again.
        unRegisterGPS();
        GpsLocationProvider.getInstance(getActivity()).initProvider();
        GpsLocationProvider.getInstance(getActivity()).registerCallBack(gpsLocationCallback);
    }

    public void openGPS() {
        // Tries the location source settings screen first; if no activity handles that action, it
        // falls back to the general settings screen, started for a result under
        // GpsUtils.GPS_REQUEST_CODE.
        Intent GPSIntent = new Intent();
        GPSIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        GPSIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getActivity().startActivity(GPSIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            GPSIntent.setAction("android.settings.SETTINGS");
            try {
                startActivityForResult(GPSIntent, GpsUtils.GPS_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void unRegisterGPS() {
        GpsLocationProvider.getInstance(getActivity()).unRegisterCallBack(gpsLocationCallback);
        GpsLocationProvider.getInstance(getActivity()).closeGPS();
    }

    GpsLocationCallback gpsLocationCallback = new GpsLocationCallback() {
        @Override
        public void locationChanged(Location location) {
            if (location == null) {
                return;
            }
            AppLogger.logTrace("location -> 选择省份定位方式 : " + location.getProvider()
                    + " x: " + location.getLongitude() + " y :" + location.getLatitude());
            // Coordinates are stored as decimal strings, and requestZQCode reads them back from
            // GPSLocationManager rather than taking them as arguments.
            if (isFirstRequestLocation) {
                String x = location.getLongitude() + "";
                String y = location.getLatitude() + "";
                GPSLocationManager.getInstance().setGpsx(x);
                GPSLocationManager.getInstance().setGpsy(y);
                requestZQCode();
                isFirstRequestLocation = false;
            }
        }

        @Override
        public void gpsStatusChanged(int event, int gpsState) {
        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void gpsStatusNmeaChanged(long time, String nmea) {

        }
    };

    /**
     * 刷新当前区域
     *
     * @param sheng
     * @param xian
     */
    private void updateWorkProvince(final String sheng, final String xian) {
        // Each argument is expected as "code_name", split on "_": for example, sheng "A_B" gives
        // province code "A" and display name "B", and xian "C_D" gives county code "C".
        if (TextUtils.isEmpty(sheng)) {
            showLocationLayout(LOCATION_FAILURE);
            return;
        }
        String shengData[] = sheng.split("_");
        String xianData[] = xian.split("_");
        String shengZQCode = shengData[0];
        String shengZH = shengData[1];
        String xianPqCode = xianData[0];
        String xianZh = xianData[1];
        if (TextUtils.isEmpty(shengZQCode) || TextUtils.isEmpty(xianPqCode)) {
            showLocationLayout(LOCATION_FAILURE);
            return;
        }
        // Loads every model for the province code; an empty or null result means the area has no
        // models configured and leads to LOCATION_SUCCESS_NOT_CONFIG_AREA_MODEL.
        List<VolModle> vequDatas;
        VolmodleDao volmodleDao = new VolmodleDao();
        vequDatas = volmodleDao.getVolModelByZQCode(shengZQCode);
        if (vequDatas != null && vequDatas.size() != 0) {
            locationName = "";
            // The first model whose COVER_ZQCODE contains the county code as a substring names the
            // location; for example, county code "12" matches a cover value of "3124" as well as
            // "1203".
            for (int i = 0; i < vequDatas.size(); i++) {
                VolModle volModle = vequDatas.get(i);
                String cover_ZQCODE = volModle.getCOVER_ZQCODE();
                if (!TextUtils.isEmpty(xianPqCode) && (cover_ZQCODE != null) && (cover_ZQCODE.contains(xianPqCode))) {
                    locationName = volModle.getNAME();
                    break;
                }
            }
            // When no model covers the county, the province name from sheng is shown instead.
            if (TextUtils.isEmpty(locationName)) {
                locationName = shengZH;
            }
            volModels.clear();
            volModels.addAll(vequDatas);
            showLocationLayout(LOCATION_SUCCESS_AND_CONFIG_AREA_MODEL);
        } else {
            locationName = shengZH;
            showLocationLayout(LOCATION_SUCCESS_NOT_CONFIG_AREA_MODEL);
        }
    }

    /**
     * The lookup uses the coordinates last stored in GPSLocationManager. The presenter call runs
     * in doingOperate, and its result is handled in resultOperate.
     */
    public void requestZQCode() {
        String x = GPSLocationManager.getInstance().getGpsx();
        String y = GPSLocationManager.getInstance().getGpsy();
        ProgressAsyncTask progressAsyncTask = new ProgressAsyncTask(getActivity(), "定位中...", new OperateCallback() {
            @Override
            public ArrayList<String> doingOperate() throws Exception {
                return new LocationPresenter().getShengAndXianCodeByCoordinate(x, y);
            }

            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {
                ArrayList<String> infos = (ArrayList<String>) result;
                // Only a list of exactly two strings (province first, then county) counts as
                // success; anything else, including null, shows the failure layout.
                if ((infos != null) && (infos.size() == 2)) {
                    String sheng = infos.get(0);
                    String xian = infos.get(1);
                    updateWorkProvince(sheng, xian);
                } else {
                    showLocationLayout(LOCATION_FAILURE);
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }
        });

        progressAsyncTask.setShowProgress(false);
        progressAsyncTask.execute();
    }

    private void initListener() {
        // Submit and every text change both filter, so the list updates on each keystroke.
        binding.modelSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterModel(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterModel(newText);
                return false;
            }
        });

        modelAdapter.setOnModelSelectorListener(new ModelAdapter.OnModelSelectorListener() {
            @Override
            public void onItemClicked(int position, Object model) {

            }

            @Override
            public void onModelSettingClicked(int position, Object model) {
                VolModle modle = (VolModle) model;
                ((SelectAreaModelActivity2) getActivity()).skipAreaModelSettings(modle);
            }
        });

        binding.tvLocation.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) throws Exception {
                String x = GPSLocationManager.getInstance().getGpsx();
                String y =  GPSLocationManager.getInstance().getGpsy();
                if (TextUtils.isEmpty(x) || TextUtils.isEmpty(y)) {
                    DialogUtils.showMessage(getActivity(),"正在定位中...");
                    return;
                }
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    Toast.makeText(getContext(), "无网络，请检查网络是否连接！", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestZQCode();
            }
        });

        binding.tvSureAreaModel.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) throws Exception {
                VolModle model = (VolModle) modelAdapter.getSelectModel();
                ((SelectAreaModelActivity2) getActivity()).sureModel(model);
            }
        });
    }

    /**
     * 根据用户输入开始过滤模型
     *
     * @param text 模型名称
     */
    private void filterModel(String text) {
        // Filtering depends on the status set by showLocationLayout; in either non-success state a
        // message is shown on every keystroke and the list is left as it is.
        if (locationStatus == LOCATION_FAILURE) {
            DialogUtils.showMessage(getActivity(),"未获取到当前位置，请重新定位！");
            return;
        }
        if (locationStatus == LOCATION_SUCCESS_NOT_CONFIG_AREA_MODEL) {
            DialogUtils.showMessage(getActivity(), "当前地区的模型未配置完成，" +
                            "请选择其它地区尝试！");
            return;
        }
        // Clearing the search text restores the full list and its default selection.
        if (TextUtils.isEmpty(text)) {
            modelAdapter.setSelectModelPos(getDefaultSelectPos(volModels));
            modelAdapter.setData(volModels);
            return;
        }
        // Matching is a case-sensitive substring test on NAME. When nothing matches, a message is
        // shown and the adapter keeps whatever list it had before.
        if (volModels.size() > 0) {
            filterVolModels.clear();
            for (VolModle volModle : (ArrayList<VolModle>) (ArrayList) volModels) {
                if ((volModle.getNAME() != null) && (volModle.getNAME().contains(text))) {
                    filterVolModels.add(volModle);
                }
            }
            if (filterVolModels.size() == 0) {
                DialogUtils.showMessage(getActivity(), "未搜索到相匹配的地区模型！");
                return;
            }
            modelAdapter.setSelectModelPos(getDefaultSelectPos(filterVolModels));
            modelAdapter.setData(filterVolModels);
        }
    }

    /**
     * Works out which row to preselect. The list is sorted with Utils.sortData, and the index of
     * the first model whose ZQCODE matches the stored "zqCode" and whose M_ID matches the stored
     * "m_id" (both ignoring case) is returned. With no match, or an empty list, the result is 0.
     */
    private int getDefaultSelectPos(ArrayList<Object> volModelList){
        ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
        String shengCode = configParamSharedPre.getString("zqCode");
        String modlId = configParamSharedPre.getString("m_id");

        int selectPos = 0;
        if(volModelList.size()>0){
            List<VolModle> sortData = new ArrayList<>();
            if(volModelList.get(0) instanceof VolModle){
                List<VolModle> data = new ArrayList<>();
                for(VolModle volModel : (ArrayList<VolModle>) (ArrayList) volModelList){
                    data.add(volModel);
                }
                sortData = Utils.sortData(data);
            }else if(volModelList.get(0) instanceof StumpModel){
                List<StumpModel> data = new ArrayList<>();
                for(StumpModel stumpModel : (ArrayList<StumpModel>) (ArrayList) volModelList){
                    data.add(stumpModel);
                }
                Utils.sortDataByStump(data);
            }

            // The index found is a position in sortData, the sorted copy, not in the list passed
            // in.
            for (int i = 0; i < sortData.size(); i++) {
                VolModle volModle = sortData.get(i);
                if (!shengCode.equalsIgnoreCase(volModle.getZQCODE()) || !modlId.equalsIgnoreCase(volModle.getM_ID())) {
                    continue;
                }
                selectPos = i;
                break;
            }
        }
        return selectPos;
    }

    /**
     * 显示定位布局
     */
    private void showLocationLayout(int locationStatus) {
        // The status is stored before the views change so that filterModel sees the same state the
        // screen shows.
        this.locationStatus = locationStatus;
        switch (locationStatus) {
            case LOCATION_FAILURE:
                binding.tvCurrentLocation.setText("定位失败，请重新定位！");
                binding.clLocationContent.setVisibility(View.GONE);
                binding.clEmptyLocation.setVisibility(View.VISIBLE);
                binding.tvEmptyLocationWarn1.setText("未获取到当前位置，请重新定位！");
                binding.tvEmptyLocationWarn2.setVisibility(View.GONE);
                break;
            case LOCATION_SUCCESS_NOT_CONFIG_AREA_MODEL:
                binding.tvCurrentLocation.setText("您当前定位在：" + locationName);
                binding.clLocationContent.setVisibility(View.GONE);
                binding.clEmptyLocation.setVisibility(View.VISIBLE);
                binding.tvEmptyLocationWarn1.setText("糟糕，您当前地区的模型还未配置，");
                binding.tvEmptyLocationWarn2.setVisibility(View.VISIBLE);
                break;
            // Only in this state is the list shown and filled, with the default selection applied
            // after the data is set.
            case LOCATION_SUCCESS_AND_CONFIG_AREA_MODEL:
                binding.tvCurrentLocation.setText("您当前定位在：" + locationName);
                binding.clLocationContent.setVisibility(View.VISIBLE);
                binding.clEmptyLocation.setVisibility(View.GONE);
                modelAdapter.setData(volModels);
                modelAdapter.setSelectModelPos(getDefaultSelectPos(volModels));
                break;
        }
    }
}
