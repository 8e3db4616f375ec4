package app.update2;

import grayscale.UpdateConstants;

/**
 * Update check: server path, request and answer keys, and the dialog extras (the same as the
 * dialog screen reads, see UpdateConstants).
 */
public class Constants2 {
    /** Server root of the update check; set from the current server before each check. */
    public static String baseUpdatePath = "";
    public static final String verifyAppUpdatePath = "foss/foss-service/app/v1/verifyAppUpdate";
    /** Download url of the version that the last check found. */
    public static String downloadUrl = "";

    public static final String EXTRA_DIALOG_TYPE = UpdateConstants.EXTRA_ACTION_TYPE;
    public static final String DIALOG_TYPE_UPDATE = UpdateConstants.ACTION_UPDATE;
    public static final String DIALOG_TYPE_ERROR = UpdateConstants.ACTION_MESSAGE;
    public static final String EXTRA_MESSAGE = UpdateConstants.EXTRA_MESSAGE;
    public static final String EXTRA_VERSION = UpdateConstants.EXTRA_VERSION;
    public static final String EXTRA_VERSION_DESC = UpdateConstants.EXTRA_CONTENT;

    public static final String KEY_PROJECT_CODE = "projectCode";
    public static final String KEY_SYSTEM_CODE = "systemCode";
    public static final String KEY_APP_KEY = "appKey";
    public static final String KEY_SWITCH_MODEL = "switchModel";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LOCATION_TIME = "locationTime";
    public static final String KEY_MODEL = "model";
    public static final String KEY_BRAND = "brand";
    public static final String KEY_SDK_INT = "sdkInt";
    public static final String KEY_RELEASE = "release";
    public static final String KEY_APP_VERSION_CODE = "appVersionCode";

    public static final String KEY_HAS_UPDATE = "hasUpdate";
    public static final String KEY_VERSION_URL = "versionUrl";
    public static final String KEY_VERSION_CODE = "versionCode";
    public static final String KEY_VERSION_DESC = "versionDesc";
    public static final String KEY_FORCE_UPDATE = "forceUpdate";
}
