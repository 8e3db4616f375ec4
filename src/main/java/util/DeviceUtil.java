package util;

/**
 * Device-wide settings of the data check: checkMode 0 shows the not-passed, passed and ignored
 * tabs of the check results; any other mode shows the not-passed results only, without row menus.
 */
public class DeviceUtil {

    public static int checkMode = 0;
}
