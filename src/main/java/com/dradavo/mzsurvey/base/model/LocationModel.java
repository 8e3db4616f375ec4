/*
 * Turns a coordinate pair into administrative-area data by calling the geolocation service through
 * the shared Retrofit client. getLocationInfoList is the one network path.
 * getLocationInfoByCoordinate sorts that list and returns its first entry.
 * getShengAndXianCodeByCoordinate instead scans the list for level "1" and level "3" entries and
 * packs each as a code_name string. The class keeps no state between calls.
 */
package com.dradavo.mzsurvey.base.model;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.bean.ZQByGeolocationBean;
import com.dradavo.mzsurvey.base.network.HttpRetrofit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

import app.util3.AppLogger;

public class LocationModel implements LocationModelInfc {
    /**
     * Level values are matched case-insensitively against each bean's level string.
     */
    public static final String SHENG_LEVEL = "1";
    public static final String XIAN_LEVEL = "3";
    public static final String CUN_LEVEL = "5";

    /**
     * When the name contains 全国 anywhere, the first two characters are cut by position.
     * getLocationInfoByCoordinate uses replace instead.
     */
    private String getName(String name) {
        return name.contains("全国") ? name.substring(2, name.length()) : name;
    }

    @Override
    public ZQByGeolocationBean getLocationInfoByCoordinate(String gpsx, String gpsy) throws Exception {
        ZQByGeolocationBean bestLocationBean;
        List<ZQByGeolocationBean> locationInfoList = getLocationInfoList(gpsx, gpsy);
        if (locationInfoList == null || locationInfoList.size() == 0) {
            return null;
        }

        // The order comes from the bean's own comparison. The entry sorted first is returned,
        // after every 全国 occurrence is removed from its name in place.
        Collections.sort(locationInfoList);
        bestLocationBean = locationInfoList.get(0);
        String name = bestLocationBean.getName();
        if (!TextUtils.isEmpty(name) && name.contains("全国")) {
            name = name.replace("全国", "");
            bestLocationBean.setName(name);
        }

        AppLogger.logTrace("定位信息: " + bestLocationBean.getCode() + "-" + bestLocationBean.getName());
        return bestLocationBean;
    }

    public List<ZQByGeolocationBean> getLocationInfoList(String gpsx, String gpsy) throws Exception {
        if (TextUtils.isEmpty(gpsx) || TextUtils.isEmpty(gpsy)) {
            return null;
        }

        try {
            // execute() runs synchronously and blocks the calling thread. A non-200 status or any
            // caught exception falls through to the null return, so callers see the same null as
            // for empty coordinates.
            Response<List<ZQByGeolocationBean>> result = HttpRetrofit.getApiService().queryAddressAll(gpsx, gpsy).execute();
            AppLogger.logTrace("response result code: " + result.code() + " ,  " + result.body());
            if (result.code() == 200) {
                return result.body();
            }
        } catch (Exception e) {
            AppLogger.logTrace("位置获取失败," + e.toString());
        }

        return null;
    }

    @Override
    public ArrayList<String> getShengAndXianCodeByCoordinate(String gpsx, String gpsy) throws Exception {
        ArrayList<String> locationList = new ArrayList<>();
        String xianCode = "";
        String shengCode = "";
        List<ZQByGeolocationBean> locationInfoList = getLocationInfoList(gpsx, gpsy);
        if (locationInfoList == null || locationInfoList.size() == 0) {
            return locationList;
        }

        // A later bean at the same level overwrites an earlier one. Example: (level "1", code
        // "110000", name "A") and (level "3", code "110101", name "B") give ["110000_A",
        // "110101_B"]. With no level-"3" bean, the second slot stays "".
        for (ZQByGeolocationBean bean : locationInfoList) {
            AppLogger.logTrace("url request-bean:" + bean.toString());
            String code = bean.getCode();
            String name = getName(bean.getName());
            if(bean.getLevel().equalsIgnoreCase(SHENG_LEVEL)){
                shengCode = code+"_"+name;
            }else if(bean.getLevel().equalsIgnoreCase(XIAN_LEVEL)){
                xianCode = code+"_"+name;
            }
        }

        AppLogger.logTrace("定位获取的省code: " + shengCode+" 县code: "+xianCode);
        locationList.add(shengCode);
        locationList.add(xianCode);
        return locationList;
    }
}
