/*
 * Central list of server endpoints. Every URL getter goes through getServiceUrl, which reads the
 * SWITCHMODEL preference on each call, picks the production or test root, and then appends a fixed
 * path. Because both roots end in '/', the appended paths start without one. getRightsId applies
 * the same switch to choose a rights id.
 */
package com.dradavo.mzsurvey.base.network;

import com.dradavo.mzsurvey.base.config.Constants;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

public class HttpConstant {
     public static final String GEOLOCATION_BASE_URL = "http://geo.survey-cloud.example/online/geoLocation/rest/zq/";
     public static final String TOKEN = "YOUR_TOKEN";
     public static final String REQUEST_SUCCESS_CODE = "1000";
    public static final String REQUEST_SUCCESS_NO_LOGIN = "1042";
     private static String BASE_URL = "https://www.survey-cloud.example/";//地址
     private static String BASE_URL_TEST = "http://product.survey-cloud.example:8080/";//测试地址

    /**
     * Only the exact, case-sensitive value "test" selects the test id. The default "official" and
     * any other value, such as "TEST", keep the free id.
     */
    public static int getRightsId() {
        int rightsId = Constants.RIGHTS_ID_FREE;
        String model = ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official");
        if (model.equals("test")) {
            rightsId = Constants.RIGHTS_ID_FREE_TEST;
        }
        return rightsId;
    }
    /**
     * The root is resolved on each call, so a mode change affects the next URL built here.
     * HttpRetrofit, by contrast, captures this value only once, when it first builds its client.
     */
    public static String getServiceUrl() {
        String appUrl = BASE_URL;
        String model = ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official");
        if (model.equals("test")) {
            appUrl = BASE_URL_TEST;
        }
        return appUrl;
    }
    /**
     * Login uses the bare root with no path appended.
     */
    public static String getLoginUrl() {
        return getServiceUrl();
    }
     public static String getUploadTimeUrl() {
        return getServiceUrl() + "sso-service/app/access";
    }
     public static String getUserFeedbackUrl() {
        return getServiceUrl() + "foss/usercenter/mobile/feedback/";
    }
     public static String getGetUserInfoAndRights() {
        return getServiceUrl() + "foss/foss-service/access/getUserInfoAndRights";
    }
     public static String getGetOrderList() {
        return getServiceUrl() + "foss/foss-service/product/getOrderList";
    }
     public static String getPayAddProductOrder() {
        return getServiceUrl() + "foss/foss-service/product/addProductOrder";
    }
    public static String getPayCloseOrder() {
        return getServiceUrl() + "foss/foss-service/product/closeOrderTrading";
    }
    public static String getGetProductRightsInfo() {
        return getServiceUrl() + "foss/foss-service/product/getProductRightsInfo";
    }
     public static String getReduceUsageTimesUrl() {
        return getServiceUrl() + "foss/foss-service/access/reduceUsageTimes";
    }
     /**
      * In test mode this yields the test root followed directly by
      * foss/foss-service/userBehaviorLog/v1/add.
      */
     public static String getUploadLogUrl() {
        return getServiceUrl() + "foss/foss-service/userBehaviorLog/v1/add";
    }
    public static String getUpdateUserRightsUrl() {
        return getServiceUrl() + "foss/foss-service/access/updateUserRights";
    }

     public static String getSendLogPath() {
        return getServiceUrl() + "foss/foss-service/app/v1/uploadAppLog";
    }
     public static String getSendSoftInfoPath() {
        return getServiceUrl() + "foss/foss-service/app/v1/uploadAppDeviceInfo";
    }
     public static String getHasNoReadPath() {
        return getServiceUrl() + "foss/foss-service/feedback/hasRead";
    }
     /**
      * Unlike the foss endpoints, data sync sits under the lcb service path.
      */
     public static String getUpdataPath() {
        return getServiceUrl() + "lcb/lcb-sync-service/msp/dataSync/pushData";
    }
     public static String getSendFilePath() {
        return getServiceUrl() + "foss/foss-service/fileServer/AppService/uploadFile.do";
    }
}
