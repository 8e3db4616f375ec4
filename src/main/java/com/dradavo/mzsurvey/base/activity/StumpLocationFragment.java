/*
 * Lets the user pick a stump area model for where the device is. On view creation it builds the
 * model list, starts GPS when GPS is on and coarse location permission is held, and wires up the
 * search box, the list and the buttons. The first location fix stores longitude and latitude in
 * GPSLocationManager and calls requestZQCode. Its result goes to updateWorkProvince, which loads
 * StumpModel rows for the work area code into volModels and calls showLocationLayout. That method
 * records locationStatus and switches between the model list and the empty or failure view;
 * searching and confirming depend on that status and list.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.db.dao.StumpModelDao;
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

import app.callback2.DebouncedViewClickListener;
import app.util3.AppLogger;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogUtils;

public class StumpLocationFragment extends BaseFragment2 {

    private FragmentLocationBinding binding;

    /**
     * Created in initView and used by initListener and showLocationLayout. It shows either
     * volModels or the filtered list and tracks the selected position.
     */
    private ModelAdapter modelAdapter;

    /**
     * 定位失败
     */
    public static final int LOCATION_FAILURE = -1;

    /**
     * 定位成功,但当前地区未配置地区模型
     */
    public static final int LOCATION_SUCCESS_NOT_CONFIG_AREA_MODEL = 0;

    /**
     * 定位成功,且当前地区已配置地区模型
     */
    public static final int LOCATION_SUCCESS_AND_CONFIG_AREA_MODEL = 1;

    /**
     * 定位成功与否的状态
     */
    private int locationStatus = LOCATION_FAILURE;

    /**
     * 是否首次进行定位
     */
    private boolean isFirstRequestLocation = true;

    /**
     * 当前定位下所有可选的地区模型列表
     */
    private ArrayList<Object> volModels = new ArrayList<Object>();

    /**
     * 搜索中匹配的地区模型列表
     */
    private ArrayList<Object> filterVolModels = new ArrayList<Object>();

    /**
     * 定位的地区名称
     */
    private String locationName = "";

    /**
     * The arguments bundle is empty; it only gives the fragment a non-null argument set.
     */
    public static StumpLocationFragment newInstance() {
        Bundle args = new Bundle();
        StumpLocationFragment fragment = new StumpLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater rather than the one passed in, and not
        // attached to the container.
        this.binding = FragmentLocationBinding.inflate(getLayoutInflater());
        // initView must run before initListener, because initListener sets listeners on the
        // adapter that initView creates.
        initView();
        initGps();
        initListener();
        return this.binding.getRoot();
    }

    private void initGps() {
        // When GPS is off nothing is registered, so no fix arrives. The locate button then only
        // reports that locating is in progress, unless coordinates are already stored in
        // GPSLocationManager.
        if (!GpsUtils.gpsIsOpen(getActivity())) {
            return;
        }
        // 请求GNSS权限
        if (!GpsUtils.selfPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION, getActivity())) {
            // Only coarse permission is checked. When it is missing the user is told by a toast,
            // and no permission request is made here.
            Toast.makeText(getActivity(), "获取GNSS权限失败,请前往设置界面开启定位权限", Toast.LENGTH_LONG).show();

        } else {
            registerGPS();
        }
    }

    @Override
    public void onDestroyView_try() throws Exception {
        super.onDestroyView_try();
        // Drops the GPS callback when the view is destroyed, so later fixes no longer reach this
        // fragment's binding.
        unRegisterGPS();
    }

    private void initView() {
        this.binding.modelSearchView.setQueryHint("搜索模型");
        this.binding.rvModelList.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearDividerItemDecoration dividerItemDecoration = new LinearDividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getColor(R.color.white), 10);
        this.binding.rvModelList.addItemDecoration(dividerItemDecoration);
        this.modelAdapter = new ModelAdapter(getActivity());
        this.binding.rvModelList.setAdapter(this.modelAdapter);
    }

    private void initListener() {
        // Submitting and every text change run the same filter, so the list updates as the user
        // types. Returning false leaves the SearchView's default handling in place.
        this.binding.modelSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                filterModel(newText);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterModel(newText);
                return false;
            }
        });

        this.modelAdapter.setOnModelSelectorListener(new ModelAdapter.OnModelSelectorListener() {
            @Override
            public void onItemClicked(int position, Object clickedModel) {
                // The tip follows the adapter's current selection, not the clicked-item argument.
                StumpModel model = (StumpModel) StumpLocationFragment.this.modelAdapter.getSelectModel();
                setTieLingTip(model);
            }

            @Override
            public void onModelSettingClicked(int position, Object clickedModel) {
                // The settings action goes to the host activity, which is cast to
                // SelectStumpAreaModelActivity, so the fragment must be hosted there.
                StumpModel model = (StumpModel) clickedModel;
                ((SelectStumpAreaModelActivity)StumpLocationFragment.this.getActivity()).skipAreaModelSettings(model);
            }
        });

        this.binding.tvLocation.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) throws Exception {
                // A manual relocate reuses the stored coordinates. Empty values mean there is no
                // fix yet; otherwise the area lookup runs again, but only when the network is
                // connected.
                String lon = GPSLocationManager.getInstance().getGpsx();
                String lat = GPSLocationManager.getInstance().getGpsy();
                if (TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat)) {
                    DialogUtils.showMessage(getActivity(), "正在定位中...");
                } else {
                    if (!NetworkUtils.isNetworkConnected(getActivity())) {
                        Toast.makeText(getContext(), "无网络，请检查网络是否连接！", Toast.LENGTH_SHORT).show();
                    } else {
                        requestZQCode();
                    }
                }
            }
        });

        this.binding.tvSureAreaModel.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) throws Exception {
                // Confirms whatever the adapter currently has selected and hands it to the host
                // activity.
                StumpModel model = (StumpModel) StumpLocationFragment.this.modelAdapter.getSelectModel();
                ((SelectStumpAreaModelActivity)StumpLocationFragment.this.getActivity()).sureModel(model);
            }
        });
    }

    /**
     * 过滤模型: 模糊匹配方式
     * @param selectModelName
     *          选中的模型名称
     */
    private void filterModel(String selectModelName) {
        // Search works only after a lookup that found models. Because locationStatus starts as
        // failure, typing before the first fix only shows this message.
        if (this.locationStatus == LOCATION_FAILURE) {
            DialogUtils.showMessage(getActivity(), "未获取到当前位置，请重新定位！");
            return;
        }

        if (this.locationStatus == LOCATION_SUCCESS_NOT_CONFIG_AREA_MODEL) {
            DialogUtils.showMessage(getActivity(), "当前地区的模型未配置完成，请选择其它地区尝试！");
            return;
        }

        // An empty query restores the full list but keeps the adapter's current selection
        // position.
        if (TextUtils.isEmpty(selectModelName)) {
            // 模型名称输入为空,则恢复所有模型列表
            this.modelAdapter.setData(this.volModels);
            return;
        }

        if (this.volModels.size() > 0) {
            // 允许进行搜索的条件:
            // 所选地区下必须存在地区模型
            this.filterVolModels.clear();
            for (StumpModel volModel : (ArrayList<StumpModel>) (ArrayList) this.volModels) {
                // Matching is a case-sensitive substring test on the name. For example, names
                // "North Farm", "South Farm" and "Lake" with the query "Farm" keep the first two.
                if (volModel.getNAME() != null && volModel.getNAME().contains(selectModelName)) {
                    this.filterVolModels.add(volModel);
                }
            }

            // When nothing matches, the previously shown list stays on screen and only a message
            // appears.
            if (this.filterVolModels.size() == 0) {
                DialogUtils.showMessage(getActivity(), "未搜索到相匹配的地区模型！");
                return;
            }

            // 默认选中上次所选的模型
            this.modelAdapter.setSelectModelPos(getDefaultSelectPos(this.filterVolModels));
            this.modelAdapter.setData(this.filterVolModels);
        }
    }

    /**
     * 获取所选地区的默认选中的地区模型位置(选中上次所选的地区模型)
     */
    private int getDefaultSelectPos(ArrayList<Object> volModels) {
        // Falls back to position 0 when nothing matches the last saved choice, so a non-empty list
        // always yields a usable index.
        int defaultPos = 0;
        ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
        String lastSelectVolModelAreaCode = configParamSharedPre
                .getString("STUMP_ZQCODE");
        // A match needs both the saved area code and the saved model id, each compared ignoring
        // case.
        String lastSelectVoModelCode = configParamSharedPre.getString("STUMP_M_ID");

        if (volModels.size() > 0) {
            List<VolModle> modelList = new ArrayList<VolModle>();
            // The element type is judged from the first item only. For VolModle lists the search
            // runs over the order returned by Utils.sortData, so the index refers to that sorted
            // order.
            if (volModels.get(0) instanceof VolModle) {
                List<VolModle> vModels = new ArrayList<VolModle>();
                for (VolModle item : (ArrayList<VolModle>) (ArrayList) volModels) {
                    vModels.add(item);
                }
                modelList = Utils.sortData(vModels);
            } else if (volModels.get(0) instanceof StumpModel) {
                List<StumpModel> sModels = new ArrayList<StumpModel>();
                for (StumpModel item : (ArrayList<StumpModel>) (ArrayList) volModels) {
                    sModels.add(item);
                }
                Utils.sortDataByStump(sModels);
                // ModelAdapter shows stump models in the order given (it sorts only VolModle), and
                // sortDataByStump leaves sModels in that order, so the position is taken there.
                for (int i = 0; i < sModels.size(); i++) {
                    StumpModel stumpModel = sModels.get(i);
                    if (lastSelectVolModelAreaCode.equalsIgnoreCase(stumpModel.getZQCODE()) && lastSelectVoModelCode.equalsIgnoreCase(stumpModel.getM_ID())) {
                        defaultPos = i;
                        break;
                    }
                }
            }

            // For StumpModel input, modelList stays empty, so this loop applies only to VolModle
            // lists.
            for (int i = 0; i < modelList.size(); i++) {
                VolModle volModle = modelList.get(i);
                if (lastSelectVolModelAreaCode.equalsIgnoreCase(volModle.getZQCODE()) && lastSelectVoModelCode.equalsIgnoreCase(volModle.getM_ID())) {
                    defaultPos = i;
                    break;
                }
            }
        }
        return defaultPos;
    }

    /**
     * GPS定位
     */
    private void registerGPS() {
        // Clears any earlier registration of this callback and closes GPS before setting up the
        // provider again.
        unRegisterGPS();
        GpsLocationProvider.getInstance(getActivity()).initProvider();
        GpsLocationProvider.getInstance(getActivity()).registerCallBack(gpsLocationCallback);
    }

    /**
     * 定位回调
     */
    GpsLocationCallback gpsLocationCallback = new GpsLocationCallback() {
        @Override
        public void locationChanged(Location location) {
            // Null fixes are ignored.
            if (location == null) {
                return;
            }
            AppLogger.logTrace("location -> 选择省份定位方式 : " + location.getProvider() + " x: "
                    + location.getLongitude() + " y :" + location.getLatitude());
            // Only the first fix stores coordinates and starts the area lookup; later fixes are
            // only logged, and refreshing is left to the locate button. Coordinates are stored as
            // decimal strings made by concatenating the doubles, so 123.45 becomes "123.45".
            if (isFirstRequestLocation) {
                String x = location.getLongitude() + "";
                String y = location.getLatitude() + "";
                GPSLocationManager.getInstance().setGpsx(x);
                GPSLocationManager.getInstance().setGpsy(y);

                StumpLocationFragment.this.requestZQCode();
                isFirstRequestLocation = false;
            }
        }

        @Override
        public void gpsStatusChanged(int status, int svCount) {
        }

        @Override
        public void gpsStatusNmeaChanged(long timestamp, String nmea) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    private void unRegisterGPS() {
        GpsLocationProvider.getInstance(getActivity()).unRegisterCallBack(gpsLocationCallback);
        GpsLocationProvider.getInstance(getActivity()).closeGPS();
    }

    public void openGPS() {
        Intent myIntent = new Intent();
        myIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Opens location settings through the activity. If no activity handles that action,
            // the same intent is retried with general settings through the fragment using
            // GpsUtils.GPS_REQUEST_CODE, and any error there is only printed.
            getActivity().startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            myIntent.setAction(Settings.ACTION_SETTINGS);
            try {
                startActivityForResult(myIntent, GpsUtils.GPS_REQUEST_CODE);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    public void requestZQCode() {
        // The coordinates are read once here, so the lookup uses the values stored when this
        // method is called.
        final String lon = GPSLocationManager.getInstance().getGpsx();
        final String lat = GPSLocationManager.getInstance().getGpsy();
        ProgressAsyncTask task = new ProgressAsyncTask(getActivity(), "定位中...", new OperateCallback() {
            @Override
            public ArrayList<String> doingOperate() throws Exception {
                LocationPresenter locationPresenter = new LocationPresenter();
                // Expected to return two strings, the work area and then the cover area, each in
                // the code_name form that updateWorkProvince splits.
                return locationPresenter.getShengAndXianCodeByCoordinate(lon, lat);
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }

            @Override
            public boolean resultOperate(Context context, Object operateResult) throws Exception {
                ArrayList<String> result = (ArrayList<String>) operateResult;
                // A null result, or any size other than exactly two, counts as a location failure.
                if (result != null && result.size() == 2) {
                    String workProvince = result.get(0);
                    String coverProvince = result.get(1);
                    updateWorkProvince(workProvince, coverProvince);
                } else {
                    showLocationLayout(LOCATION_FAILURE);
                }
                return false;
            }
        });
        task.setShowProgress(false);
        task.execute();
    }

    /**
     * 根据省工作区和覆盖范围,查询地区模型,并展示地区模型
     */
    private void updateWorkProvince(String workZQCOde, String coverProvince) {
        if (TextUtils.isEmpty(workZQCOde)) {
            showLocationLayout(LOCATION_FAILURE);
            return;
        }
        // Both strings are split on the underscore, and parts 0 and 1 are taken. For example,
        // "A1_Alpha" gives the code "A1" and the name "Alpha".
        String[] workZQCOdes = workZQCOde.split("_");
        String[] coverProvinces = coverProvince.split("_");
        String workProvince = workZQCOdes[0];
        String workProvinceName = workZQCOdes[1];
        String coverProvinceZQCode = coverProvinces[0];
        String coverProvinceZQName = coverProvinces[1];

        // An empty code counts as a failure even when a name is present.
        if (TextUtils.isEmpty(workProvince) || TextUtils.isEmpty(coverProvinceZQCode)) {
            showLocationLayout(LOCATION_FAILURE);
            return;
        }

        // Models are loaded by the work area code alone; the cover code only chooses which name is
        // displayed.
        List<StumpModel> stumpModels = new StumpModelDao().getStumpModelByZQCode(workProvince);
        // No models means a successful fix without configured models, shown with the work area
        // name.
        if (stumpModels == null || stumpModels.size() == 0) {
            // 当前地区的模型未配置完成，请选择其它地区尝试！
            this.locationName = workProvinceName;
            showLocationLayout(LOCATION_SUCCESS_NOT_CONFIG_AREA_MODEL);
            return;
        }

        // 获取定位的精确地区名称（市/县）
        this.locationName = "";
        // The first model whose COVER_ZQCODE contains the cover code supplies the name. For
        // example, cover code "C7" matches a model whose COVER_ZQCODE is "C7_C8". With no match,
        // the work area name is used below.
        for (int i = 0; i < stumpModels.size(); i++) {
            StumpModel model = stumpModels.get(i);
            String areaZQCode = model.getCOVER_ZQCODE();
            if (TextUtils.isEmpty(coverProvinceZQCode) || areaZQCode == null) {
                continue;
            }
            if (areaZQCode.contains(coverProvinceZQCode)) {
                this.locationName = model.getNAME();
                break;
            }
        }
        if (TextUtils.isEmpty(this.locationName)) {
            this.locationName = workProvinceName;
        }

        // volModels is refilled in place before showLocationLayout runs, because that method and
        // filterModel both read this list.
        this.volModels.clear();
        this.volModels.addAll(stumpModels);
        showLocationLayout(LOCATION_SUCCESS_AND_CONFIG_AREA_MODEL);
    }

    private void showLocationLayout(int locationStatus) {
        // The status is stored before the UI changes, so filterModel's guards reflect the latest
        // lookup.
        this.locationStatus = locationStatus;
        switch (locationStatus) {
            case LOCATION_SUCCESS_AND_CONFIG_AREA_MODEL:
                // 显示定位成功,且已配置地区模型的显示内容
                this.binding.tvCurrentLocation.setText("您当前定位在：" + this.locationName);
                this.binding.clLocationContent.setVisibility(View.VISIBLE);
                this.binding.clEmptyLocation.setVisibility(View.GONE);

                this.modelAdapter.setData(volModels);
                // The selection restores the last saved model. The model at that position then
                // drives the tip, which needs volModels to be non-empty, as updateWorkProvince
                // ensures on this path.
                int defaultPos = getDefaultSelectPos(volModels);
                this.modelAdapter.setSelectModelPos(defaultPos);
                StumpModel model = (StumpModel) volModels.get(defaultPos);
                setTieLingTip(model);
                break;
            case LOCATION_SUCCESS_NOT_CONFIG_AREA_MODEL:
                this.binding.tvCurrentLocation.setText("您当前定位在：" + this.locationName);
                // Shows the empty view with the second warning line, which is visible only in this
                // unconfigured case.
                this.binding.clLocationContent.setVisibility(View.GONE);
                this.binding.clEmptyLocation.setVisibility(View.VISIBLE);
                this.binding.tvEmptyLocationWarn1.setText("糟糕，您当前地区的模型还未配置，");
                this.binding.tvEmptyLocationWarn2.setVisibility(View.VISIBLE);
                break;
            case LOCATION_FAILURE:
                // 显示定位失败的内容
                this.binding.tvCurrentLocation.setText("定位失败，请重新定位！");
                this.binding.clLocationContent.setVisibility(View.GONE);
                this.binding.clEmptyLocation.setVisibility(View.VISIBLE);
                this.binding.tvEmptyLocationWarn1.setText("未获取到当前位置，请重新定位！");
                this.binding.tvEmptyLocationWarn2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置模型适用地区提示
     */
    private void setTieLingTip(StumpModel model) {
        // The tip with the cover area names appears only for models whose name contains this
        // marker text. For every other model it is hidden, so changing the selection clears a
        // stale tip.
        if (model.getNAME().contains("不含昌图县")) {
            this.binding.tvTielingAreaTip.setText("适用地区：" + model.getCOVER_ZQNAME());
            this.binding.tvTielingAreaTip.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.tvTielingAreaTip.setVisibility(View.GONE);
        return;
    }
}
