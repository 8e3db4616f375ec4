/*
 * A singleton helper that converts byte counts to megabytes and starts two server calls on new
 * threads. One call reduces a function's usage count and the other updates the user's rights, with
 * the second reporting its result to a callback. Both pass their arguments as URL query
 * parameters, send an empty JSON body and use the user token from MzSurveyInitManager.
 */
package com.dradavo.mzsurvey.base.utils;

import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.network.Callback;
import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.mzsurvey.base.network.JsonResult;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

public class UserRightsHelper {

    public static UserRightsHelper userRightsHelper = new UserRightsHelper();

    public static UserRightsHelper getInstance() {
        return userRightsHelper;
    }

    /**
     * 1,048,576 bytes.
     */
    private static final int MB = 1024 * 1024;

    /**
     * bytes / MB is computed in floating point and formatted to one decimal place.
     * For example, 1,572,864 bytes gives 1.5 and returns 1.5.
     */
    public double bytes2MB(long bytes) {
        return (Double.parseDouble(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(bytes / (double) MB)));
    }

    /**
     * 减少用户使用权限次数
     *
     * @param functionId 方法类型
     * @param times      扣减次数
     */
    public void reduceUsageTimes(int functionId, int times) {
        //开启异步线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, functionId 3 and times 2 append ?functionId=3&usageTimes=2; any
                    // exception is printed and the caller is never told.
                    String url = HttpConstant.getReduceUsageTimesUrl() + "?functionId=" + functionId + "&usageTimes=" + times;
                    JSONObject jsonObject = new JSONObject();
                    OkHttpRequestUtil.getInstance().postSync(url, jsonObject, MzSurveyInitManager.INSTANCE.getUserToken());

                } catch (Exception pE) {
                    pE.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 更新用户权限
     *
     * @param rightsID 权限id
     * @param productId 商品ID
     */
    public void updateUserRights(final int rightsID, final String productId, final Callback taskFinishListener) {
            //开启异步线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String url = HttpConstant.getUpdateUserRightsUrl()+ "?rightsId=" + rightsID+ "&productId=" + productId;
                    JSONObject jsonObject = new JSONObject();
                    JsonResult result = OkHttpRequestUtil.getInstance().postSync(url, jsonObject, MzSurveyInitManager.INSTANCE.getUserToken());
                    // onSuccess runs on the new thread, not the caller's, and receives whatever
                    // postSync returned; this method has no separate failure path.
                    taskFinishListener.onSuccess(result);
                }
            }).start();
    }

}
