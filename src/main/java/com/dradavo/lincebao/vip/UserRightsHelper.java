/*
 * Helpers for the rights feature: a byte-to-megabyte formatter and two fire-and-forget POST calls
 * that report function usage and update the user's rights. Each network method starts its own
 * thread, builds a query string from its arguments, and sends an empty JSON body with the token
 * from LoginSet.userInfo. The request runs synchronously on that thread, so the calling method
 * returns before any response arrives.
 */
package com.dradavo.lincebao.vip;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.mzsurvey.base.network.JsonResult;
import com.dradavo.mzsurvey.base.utils.OkHttpRequestUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

public class UserRightsHelper {

    /**
     * Created eagerly when the class loads; getInstance returns whatever this public field
     * currently holds.
     */
    public static UserRightsHelper userRightsHelper = new UserRightsHelper();
    public static UserRightsHelper getInstance(){
        return userRightsHelper;
    }
    /**
     * 字节(Byte)数转换为MB
     * 注意：1Byte = 8bit
     *      1KB = 1024Byte
     *      1MB = 1024KB
     */
    private static final int MB = 1024*1024;
    /**
     * Divides by 1048576 and rounds to at most one decimal place. For example, 1572864 bytes gives
     * 1.5, and 1048576 gives 1.0 because the #.# pattern drops a trailing zero.
     */
    public double bytes2MB(long bytes){
        String format = "#.#";
        // Locale.ROOT keeps the decimal separator a dot, so parseDouble can read the formatted
        // text back.
        DecimalFormat decimalFormat = new DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.ROOT));

        //强制保留一位小数
        double i = Double.parseDouble(decimalFormat.format(bytes / (double) MB));
        return i;
    }

    /**
     * 使用次数减少
     */
    public void reduceUsageTimes(int functionId,int times){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure, including building the URL or reading the token, is only
                    // printed; the caller gets neither a result nor an error.
                    String url = HttpConstant.getReduceUsageTimesUrl()+"?functionId="+functionId+"&usageTimes="+times;
                    JSONObject jsonObject = new JSONObject();
                    OkHttpRequestUtil.getInstance().postSync(url,jsonObject,LoginSet.userInfo.getToken());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void updateUserRights(int rightsID,String productId, Callback taskFinishListener){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = HttpConstant.getUpdateUserRightsUrl()+"?rightsId="+rightsID+"&productId="+productId;
                JSONObject jsonObject = new JSONObject();
                // Unlike reduceUsageTimes, nothing is caught here, so an exception ends the thread
                // without reaching the callback.
                JsonResult jsonResult = OkHttpRequestUtil.getInstance().postSync(url, jsonObject,LoginSet.userInfo.getToken());
                // Runs on the worker thread, not the caller's thread. onFailure is never called
                // from this method.
                taskFinishListener.onSuccess(jsonResult);
            }
        }).start();
    }
}
